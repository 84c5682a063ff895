/*
 * Empty class implementing aw; DescriptorTable subclasses it anonymously to capture the root it is
 * handed.
 */
package app.proto;

class DescriptorAssigner3
        implements com.google.a.aw {
}
