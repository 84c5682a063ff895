/*
 * Named base type for the descriptor callback built in ProtoDescriptors.
 */
package app.proto;

class DescriptorAssigner
        implements com.google.a.aw {
}
