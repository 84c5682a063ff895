/*
 * Empty implementation of aw that DescriptorHolder2 subclasses anonymously to capture its
 * descriptor.
 */
package app.proto;

import com.google.a.aw;

class DescriptorAssigner13 implements aw {
}
