/*
 * Empty named base for the anonymous class in ProtoDescriptorsB that stores the root.
 */
package app.proto;

class DescriptorAssignerB
    implements com.google.a.aw {
}
