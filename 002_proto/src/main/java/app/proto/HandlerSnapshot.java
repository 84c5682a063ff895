/*
 * Carries eight repeated lists of RecordMessage, one per handler stage from created to restored,
 * numbered 1 to 8 in that order. Each list starts as the shared empty list and is replaced only by
 * HandlerSnapshotBuilder, which turns it into an ArrayList while building and wraps it
 * unmodifiable on build. a(output) passes every element of list 1, then list 2, and so on, and a()
 * adds up sizes for the same lists and numbers in the same order, caching the total.
 */
package app.proto;

public final class HandlerSnapshot extends
    com.google.a.bg {
  
  HandlerSnapshot() {}
  
  /**
   * Shared empty message; HandlerSnapshotBuilder.mergeSnapshot compares against it by identity to
   * skip merging.
   */
  private static final HandlerSnapshot DEFAULT_INSTANCE = new HandlerSnapshot();
  
  // Library-facing entry points that forward to the typed methods below.
  public com.google.a.bs t() {
    return createBuilder();
  }
  
  public com.google.a.br u() {
    return defaultInstance();
  }
  
  public com.google.a.bu v() {
    return toBuilder();
  }
  
  public HandlerSnapshot defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static HandlerSnapshot getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static final com.google.a.an
      getDescriptor() {
    return DescriptorHolder.descriptor12;
  }
  
  protected com.google.a.bl
      q() {
    return DescriptorHolder.accessorTable12;
  }
  
  /**
   * Package-private so the builder can swap the list object; the getters return the stored list
   * itself, so after build callers see an unmodifiable view, or the shared empty list when nothing
   * was added.
   */
  java.util.List<RecordMessage> createdHandlers_ =
    java.util.Collections.emptyList();
  public java.util.List<RecordMessage> getCreatedHandlersList() {
    return createdHandlers_;
  }
  
  java.util.List<RecordMessage> startedHandlers_ =
    java.util.Collections.emptyList();
  public java.util.List<RecordMessage> getStartedHandlersList() {
    return startedHandlers_;
  }
  
  java.util.List<RecordMessage> resumedHandlers_ =
    java.util.Collections.emptyList();
  public java.util.List<RecordMessage> getResumedHandlersList() {
    return resumedHandlers_;
  }
  
  java.util.List<RecordMessage> pausedHandlers_ =
    java.util.Collections.emptyList();
  public java.util.List<RecordMessage> getPausedHandlersList() {
    return pausedHandlers_;
  }
  
  java.util.List<RecordMessage> stoppedHandlers_ =
    java.util.Collections.emptyList();
  public java.util.List<RecordMessage> getStoppedHandlersList() {
    return stoppedHandlers_;
  }
  
  java.util.List<RecordMessage> destroyedHandlers_ =
    java.util.Collections.emptyList();
  public java.util.List<RecordMessage> getDestroyedHandlersList() {
    return destroyedHandlers_;
  }
  
  java.util.List<RecordMessage> savedHandlers_ =
    java.util.Collections.emptyList();
  public java.util.List<RecordMessage> getSavedHandlersList() {
    return savedHandlers_;
  }
  
  java.util.List<RecordMessage> restoredHandlers_ =
    java.util.Collections.emptyList();
  public java.util.List<RecordMessage> getRestoredHandlersList() {
    return restoredHandlers_;
  }
  
  public final boolean b() {
    return true;
  }
  public void a(com.google.a.g output)
                      {
    // Lists are handed to output.e one after another in field order 1 to 8, each in its own list
    // order, before the c_() part.
    for (RecordMessage element : getCreatedHandlersList()) {
      output.e(1, element);
    }
    for (RecordMessage element : getStartedHandlersList()) {
      output.e(2, element);
    }
    for (RecordMessage element : getResumedHandlersList()) {
      output.e(3, element);
    }
    for (RecordMessage element : getPausedHandlersList()) {
      output.e(4, element);
    }
    for (RecordMessage element : getStoppedHandlersList()) {
      output.e(5, element);
    }
    for (RecordMessage element : getDestroyedHandlersList()) {
      output.e(6, element);
    }
    for (RecordMessage element : getSavedHandlersList()) {
      output.e(7, element);
    }
    for (RecordMessage element : getRestoredHandlersList()) {
      output.e(8, element);
    }
    c_().a(output);
  }
  
  /**
   * -1 means not yet computed; once set it is never reset, so the total reflects the lists as they
   * stood at the first call.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each list adds one c(n, element) per element and an empty list adds nothing, so a snapshot
    // with all eight lists empty sizes to just c_().a().
    for (RecordMessage element : getCreatedHandlersList()) {
      size += com.google.a.g
        .c(1, element);
    }
    for (RecordMessage element : getStartedHandlersList()) {
      size += com.google.a.g
        .c(2, element);
    }
    for (RecordMessage element : getResumedHandlersList()) {
      size += com.google.a.g
        .c(3, element);
    }
    for (RecordMessage element : getPausedHandlersList()) {
      size += com.google.a.g
        .c(4, element);
    }
    for (RecordMessage element : getStoppedHandlersList()) {
      size += com.google.a.g
        .c(5, element);
    }
    for (RecordMessage element : getDestroyedHandlersList()) {
      size += com.google.a.g
        .c(6, element);
    }
    for (RecordMessage element : getSavedHandlersList()) {
      size += com.google.a.g
        .c(7, element);
    }
    for (RecordMessage element : getRestoredHandlersList()) {
      size += com.google.a.g
        .c(8, element);
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }
  
  public static HandlerSnapshot parseFrom(byte[] data)
      {
    // Finishes with buildStrict, as Flag2 and Timing do; StateReport uses buildChecked instead.
    return newBuilder().a(data).buildStrict();
  }
  
  public static HandlerSnapshotBuilder newBuilder() { return HandlerSnapshotBuilder.create(); }
  public HandlerSnapshotBuilder createBuilder() { return newBuilder(); }
  
  public static HandlerSnapshotBuilder
      newBuilderFrom(HandlerSnapshot snapshot) {
    return newBuilder().mergeSnapshot(snapshot);
  }
  
  public HandlerSnapshotBuilder toBuilder() { return newBuilderFrom(this); }
  
  
  static {
    // Runs when the class loads, before getDescriptor() or q() read fields of
    // DescriptorHolder.
    DescriptorHolder.getDescriptor();
    DescriptorHolder.initDescriptors();
  }
}
