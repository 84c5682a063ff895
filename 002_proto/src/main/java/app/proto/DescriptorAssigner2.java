/*
 * Empty class implementing aw, used as a base for an anonymous subclass.
 */
package app.proto;

class DescriptorAssigner2 implements com.google.a.aw {

}
