/*
 * Empty class implementing aw; Descriptors2 subclasses it anonymously to capture the root
 * descriptor handed back by av.a.
 */
package app.proto;

import com.google.a.aw;

class DescriptorInitializer2 implements aw 
{
}
