/*
 * Package-private type that implements com.google.a.aw and adds no members of its own.
 */
package app.proto;

class DescriptorAssigner12 implements com.google.a.aw {
}
