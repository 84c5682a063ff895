/*
 * Empty class implementing aw, subclassed anonymously in ProtoDescriptors4 to override a.
 */
package app.proto;

class DescriptorAssigner10
        implements com.google.a.aw {
}
