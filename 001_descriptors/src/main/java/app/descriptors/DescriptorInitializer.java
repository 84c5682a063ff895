/*
 * Empty package-private class implementing com.google.a.aw; FileDescriptors subclasses it
 * anonymously.
 */
package app.descriptors;

class DescriptorInitializer implements com.google.a.aw {
}
