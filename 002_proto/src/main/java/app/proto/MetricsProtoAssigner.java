/*
 * An empty com.google.a.aw implementation, which MetricsProto subclasses anonymously.
 */
package app.proto;

class MetricsProtoAssigner implements com.google.a.aw {
}
