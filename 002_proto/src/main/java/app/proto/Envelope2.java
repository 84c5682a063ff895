/*
 * Carries a required int code in field 1 and an optional Preferences header in field 2, built and
 * merged through EnvelopeBuilder2. b() checks only the code, so a message with no header is still
 * complete, and the header's own completeness is not consulted. Writing and sizing emit each field
 * only when its flag is set, then add whatever c_() holds, and the size is cached on first
 * computation.
 */
package app.proto;

public final class Envelope2 extends com.google.a.bg {
    Envelope2() {}

    private static final app.proto.Envelope2 DEFAULT_INSTANCE =
    new app.proto.Envelope2();

    static {
        // make sure the descriptors are set up before first use
        app.proto.ProtoDescriptors.getDescriptor();
        app.proto.ProtoDescriptors.initialize();
    }

public com.google.a.bs t() {
  return createBuilder();
}

public com.google.a.br u() {
  return getDefaultInstanceForType();
}

public com.google.a.bu v() {
  return toBuilder();
}

public static app.proto.Envelope2 getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

public app.proto.Envelope2 getDefaultInstanceForType() {
  return DEFAULT_INSTANCE;
}

public static final com.google.a.an
    getDescriptor() {
  return app.proto.ProtoDescriptors.messageDescriptor9;
}

protected com.google.a.bl
    q() {
  return app.proto.ProtoDescriptors.messageAccessorTable9;
}

// field 1
boolean hasCode;
int code_ = 0;
public boolean hasCode() { return hasCode; }
public int getCode() { return code_; }

// field 2
boolean hasHeader;
/**
 * The header starts as Preferences.getDefault() rather than null, so getHeader returns that
 * default when hasHeader is false.
 */
Preferences header_ = Preferences.getDefault();
public boolean hasHeader() { return hasHeader; }
public Preferences getHeader() { return header_; }

// only the code field is required
public final boolean b() {

  
  
    return hasCode;
  
}

public void a(com.google.a.g output)
                    {
  if (hasCode()) {
    output.h(1, getCode());
  }
  if (hasHeader()) {
    output.e(2, getHeader());
  }
  c_().a(output);
}

private int memoizedSize = -1;
public int a() {
  int size = memoizedSize;
  // -1 means uncomputed; the total is stored on the first call and reused after that.
  if (size != -1) return size;

  size = 0;
  if (hasCode()) {
    size += com.google.a.g
      .c(1, getCode());
  }
  if (hasHeader()) {
    size += com.google.a.g
      .c(2, getHeader());
  }
  size += c_().a();
  memoizedSize = size;
  return size;
}

public static app.proto.Envelope2 parseFrom(
    byte[] data)
    {
  // buildChecked makes parsing reject bytes that never set field 1.
  return ((EnvelopeBuilder2) newBuilder().a(data)).buildChecked();
}




public static EnvelopeBuilder2 newBuilder() { return EnvelopeBuilder2.newInstance(); }
public EnvelopeBuilder2 createBuilder() { return newBuilder(); }
public static EnvelopeBuilder2 mergeFrom(app.proto.Envelope2 other) {
  return newBuilder().mergeFrom(other);
}
public EnvelopeBuilder2 toBuilder() { return mergeFrom(this); }


}
