/*
 * An empty base type that FileDescriptors extends anonymously to receive its root descriptor.
 */
package app.proto;

class DescriptorAssigner5 implements com.google.a.aw {}
