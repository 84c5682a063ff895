/*
 * Named empty implementation of aw that ProtoDescriptors6 extends anonymously for its descriptor
 * callback.
 */
package app.proto;

import com.google.a.aw;

class DescriptorAssigner14 implements aw {
}
