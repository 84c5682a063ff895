/*
 * Empty named base for the anonymous class in ProtoDescriptorsA that stores the root.
 */
package app.proto;

class DescriptorAssignerA
    implements com.google.a.aw {
}
