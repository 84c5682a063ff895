/*
 * Message combining a required int, a repeated int list, a nested Preferences header, an optional
 * counter, and repeated Range and ResultStatus lists. SnapshotBuilder fills these package-private
 * fields. It swaps the shared empty lists for ArrayLists on the first add and wraps them
 * unmodifiable on build. b() checks field 1 and each handler's own b(). a(g) and a() walk the
 * fields in number order, writing or sizing each repeated element under its field number.
 */
package app.proto;

import com.google.a.an;
import com.google.a.be;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.io.IOException;

public final class Snapshot extends bg {
  Snapshot() {}
  
  private static final Snapshot defaultInstance;
  static {
    defaultInstance = new Snapshot();
    ProtoDescriptors.initialize();
    ProtoDescriptors.getDescriptor();
  }
  
  // Untyped views required by the base message.
  public bs t() {
    return newBuilderInstance();
  }
  
  public br u() {
    return getDefaultInstanceForType();
  }
  
  public bu v() {
    return toBuilderInstance();
  }
  
  public static Snapshot getDefaultInstance() {
    return defaultInstance;
  }
  
  public Snapshot getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final an
      getDescriptor() {
    return ProtoDescriptors.messageDescriptor14;
  }
  
  protected bl
      q() {
    return ProtoDescriptors.messageAccessorTable14;
  }
  
  boolean hasFirst;
  int first_ = 0;
  public boolean hasFirst() { return hasFirst; }
  public int getFirst() { return first_; }
  
  /**
   * Starts as the shared immutable empty list, so adding to it directly throws; the builder swaps
   * in an ArrayList first.
   */
  java.util.List<Integer> dirtyHandlers_ = java.util.Collections.emptyList();
  public java.util.List<Integer>
      getDirtyHandlersList() {
    return dirtyHandlers_;
  }
  
  boolean hasHeader;
  /**
   * Defaults to Preferences.getDefault(), so getHeader returns that object while hasHeader is
   * false.
   */
  Preferences header_ = Preferences.getDefault();
  public boolean hasHeader() { return hasHeader; }
  public Preferences getHeader() { return header_; }
  
  boolean hasCounter;
  int counter_ = 0;
  public boolean hasCounter() { return hasCounter; }
  public int getCounter() { return counter_; }
  
  java.util.List<Range> handlers_ = java.util.Collections.emptyList();
  public java.util.List<Range> getHandlersList() {
    return handlers_;
  }
  public int getHandlersCount() { return handlers_.size(); }
  
  java.util.List<ResultStatus> entries_ = java.util.Collections.emptyList();
  public java.util.List<ResultStatus> getEntriesList() {
    return entries_;
  }
  
  // Field 1 is required and every handler must be complete.
  public final boolean b() {
    if (!hasFirst) return false;
    // Header and entries are not checked, so only handler completeness reaches into nested
    // messages; an empty handler list passes.
    for (Range element : getHandlersList()) {
      if (!element.b()) return false;
    }
    return true;
  }
  
  public void a(g output)
                      throws IOException {
    if (hasFirst()) {
      output.h(1, getFirst());
    }
    // Each repeated element is written separately under the same field number, so dirty handlers
    // [4, 7] produce two field-2 entries.
    for (int element : getDirtyHandlersList()) {
      output.h(2, element);
    }
    if (hasHeader()) {
      output.e(3, getHeader());
    }
    if (hasCounter()) {
      output.h(4, getCounter());
    }
    for (Range element : getHandlersList()) {
      output.e(5, element);
    }
    for (ResultStatus element : getEntriesList()) {
      output.e(6, element);
    }
    c_().a(output);
  }
  
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;
    
    size = 0;
    if (hasFirst()) {
      size += g
        .c(1, getFirst());
    }
    {
      int dataSize = 0;
      for (int element : getDirtyHandlersList()) {
        dataSize += g
          .c(element);
      }
      size += dataSize;
      // Besides dataSize, each element adds one byte for its field-2 tag, so three dirty handlers
      // add 3.
      size += 1 * getDirtyHandlersList().size();
    }
    if (hasHeader()) {
      size += g
        .c(3, getHeader());
    }
    if (hasCounter()) {
      size += g
        .c(4, getCounter());
    }
    // Nested messages are sized per element with their field number, mirroring the writes in a(g).
    for (Range element : getHandlersList()) {
      size += g
        .c(5, element);
    }
    for (ResultStatus element : getEntriesList()) {
      size += g
        .c(6, element);
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static Snapshot parseFrom(byte[] data)
      throws be {
    // buildThrowing here also fails when any decoded handler is incomplete, since b() checks each
    // one.
    return ((SnapshotBuilder) newBuilder().a(data)).buildThrowing();
  }
  
  public static SnapshotBuilder newBuilder() { return SnapshotBuilder.create(); }
  public SnapshotBuilder newBuilderInstance() { return newBuilder(); }
  public static SnapshotBuilder toBuilder(Snapshot other) { return newBuilder().mergeFrom(other); }
  public SnapshotBuilder toBuilderInstance() { return toBuilder(this); }
}
