/*
 * Empty implementation of aw, subclassed anonymously by FileDescriptors2's static initializer.
 */
package app.proto;

class DescriptorAssigner9 implements com.google.a.aw
{
}
