/*
 * Holds one optional int in field 1 and pairs with AckBuilder, which fills a fresh Ack through
 * setValue and hands it out once by build, buildChecked or buildPartial. b() reports the message
 * complete only when that value was set, so parsing bytes that never carry field 1 fails in
 * buildChecked. Writing and sizing both skip the value when it is unset and then add whatever c_()
 * holds.
 */
package app.proto;

public final class Ack extends com.google.a.bg {
    Ack() {}

    private static final app.proto.Ack DEFAULT_INSTANCE =
    new app.proto.Ack();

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

public static app.proto.Ack getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

public app.proto.Ack getDefaultInstanceForType() {
  return DEFAULT_INSTANCE;
}

public static final com.google.a.an
    getDescriptor() {
  return app.proto.ProtoDescriptors.messageDescriptor4;
}

protected com.google.a.bl
    q() {
  return app.proto.ProtoDescriptors.messageAccessorTable4;
}

// field 1
  boolean hasValue;
  /**
   * Presence comes from the hasValue flag, not the number, so a value explicitly set to 0 is still
   * written and sized.
   */
  int value_ = 0;
  public boolean hasValue() { return hasValue; }
  public int getValue() { return value_; }
  
  // the value field is required
  public final boolean b() {
  
    
    
      return hasValue;
    
  }
  
  public void a(com.google.a.g output)
                      {
    if (hasValue()) {
      output.h(1, getValue());
    }
    c_().a(output);
  }
  
  /**
   * -1 marks the size as not yet computed; the first call stores the sum and every later call
   * returns it without walking the fields again.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
  
    size = 0;
    if (hasValue()) {
      size += com.google.a.g
        .c(1, getValue());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static app.proto.Ack parseFrom(
      byte[] data)
      {
    // Going through buildChecked means input lacking field 1 throws here instead of yielding an
    // incomplete Ack.
    return ((AckBuilder) newBuilder().a(data)).buildChecked();
  }


  
  public static AckBuilder newBuilder() { return AckBuilder.newInstance(); }
  public AckBuilder createBuilder() { return newBuilder(); }
  public static AckBuilder mergeFrom(app.proto.Ack other) {
    return newBuilder().mergeFrom(other);
  }
  public AckBuilder toBuilder() { return mergeFrom(this); }

  
}
