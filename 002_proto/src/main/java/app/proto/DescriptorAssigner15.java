/*
 * Empty aw implementation that FileDescriptors3 subclasses anonymously to capture its registry.
 */
package app.proto;

import com.google.a.aw;

class DescriptorAssigner15 implements aw {
    DescriptorAssigner15() {
    }
}
