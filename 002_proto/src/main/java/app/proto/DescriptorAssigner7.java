package app.proto;

// Handed to the file descriptor builder in AppProto's static initializer.
class DescriptorAssigner7 implements com.google.a.aw {
}
