/*
 * An empty package-private base implementing aw, which ConfigProto extends anonymously to supply
 * its callback.
 */
package app.proto;

import com.google.a.aw;

class DescriptorAssigner8 implements aw {
    DescriptorAssigner8() {
    }
}
