/*
 * Empty implementation of the library's aw interface, which ProtoDescriptors5 subclasses
 * anonymously.
 */
package app.proto;

class DescriptorAssigner11 implements com.google.a.aw {}
