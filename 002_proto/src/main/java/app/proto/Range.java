/*
 * Holds two ints, start in field 1 and end in field 2, and reports itself complete only when both
 * are set. RangeBuilder fills it, and parseFrom reads bytes through that builder and buildChecked,
 * so input lacking either field is rejected. Writing and sizing follow the same has-flags and then
 * add whatever c_() holds.
 */
package app.proto;

public final class Range extends com.google.a.bg {
    Range() {}

    private static final app.proto.Range DEFAULT_INSTANCE =
    new app.proto.Range();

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

public static app.proto.Range getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

public app.proto.Range getDefaultInstanceForType() {
  return DEFAULT_INSTANCE;
}

public static final com.google.a.an
    getDescriptor() {
  return app.proto.ProtoDescriptors.messageDescriptor1;
}

protected com.google.a.bl
    q() {
  return app.proto.ProtoDescriptors.messageAccessorTable1;
}

// field 1
boolean hasStart;
int start_ = 0;
public boolean hasStart() { return hasStart; }
public int getStart() { return start_; }

// field 2
boolean hasEnd;
int end_ = 0;
public boolean hasEnd() { return hasEnd; }
public int getEnd() { return end_; }

// both fields are required
public final boolean b() {
  // With only start set, say start = 3, hasEnd is false and this returns false; the values
  // themselves are never compared, so start may exceed end.
  return hasStart && hasEnd;
}

public void a(com.google.a.g output)
                    {
  if (hasStart()) {
    output.h(1, getStart());
  }
  // An end explicitly set to 0 is still written, because presence comes from hasEnd rather than
  // the value.
  if (hasEnd()) {
    output.h(2, getEnd());
  }
  c_().a(output);
}

private int memoizedSize = -1;
public int a() {
  int size = memoizedSize;
  // The first call stores the size; -1 is the not-yet-computed marker.
  if (size != -1) return size;

  size = 0;
  if (hasStart()) {
    size += com.google.a.g
      .c(1, getStart());
  }
  if (hasEnd()) {
    size += com.google.a.g
      .c(2, getEnd());
  }
  size += c_().a();
  memoizedSize = size;
  return size;
}

public static app.proto.Range parseFrom(
    byte[] data)
    {
  return ((RangeBuilder) newBuilder().a(data)).buildChecked();
}



public static RangeBuilder newBuilder() { return RangeBuilder.newInstance(); }
public RangeBuilder createBuilder() { return newBuilder(); }
public static RangeBuilder mergeFrom(app.proto.Range other) {
  return newBuilder().mergeFrom(other);
}
public RangeBuilder toBuilder() { return mergeFrom(this); }

    
}
