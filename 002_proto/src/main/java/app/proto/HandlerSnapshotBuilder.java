/*
 * Builds a HandlerSnapshot by filling one instance held in result, across its eight handler lists.
 * Elements arrive three ways: one at a time through the add methods, by copying another snapshot's
 * lists in mergeSnapshot, or by decoding tagged sub-messages in mergeFromStream, which calls the
 * same add methods. buildPartial freezes each list that was ever added to and gives up result, so
 * only the first build on a builder returns a message. Every path that writes a list keeps one
 * rule: an empty list is replaced by a new ArrayList before the first element goes in.
 */
package app.proto;

public final class HandlerSnapshotBuilder extends
    com.google.a.bh<HandlerSnapshotBuilder> {
  
  /**
   * Null once a build method has returned; every setter, merge and copy() reads it, so they belong
   * before the build.
   */
  private HandlerSnapshot result;
  
  // Library-facing entry points that forward to the typed methods below.
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }
  
  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }
  
  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }
  
  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }
  
  protected com.google.a.bg l() {
    return getResult();
  }
  
  public com.google.a.bt m() {
    return buildChecked();
  }
  
  public com.google.a.br n() {
    return buildChecked();
  }
  
  public com.google.a.bh o() {
    return copy();
  }
  
  // Use HandlerSnapshot.newBuilder() to construct.
  private HandlerSnapshotBuilder() {}
  
  static HandlerSnapshotBuilder create() {
    HandlerSnapshotBuilder builder = new HandlerSnapshotBuilder();
    builder.result = new HandlerSnapshot();
    return builder;
  }
  
  protected HandlerSnapshot getResult() {
    return result;
  }
  
  public HandlerSnapshotBuilder copy() {
    // Merges result into a fresh builder, so the copy gets new ArrayLists holding the same
    // RecordMessage references, and later adds to either builder do not show in the other.
    return create().mergeSnapshot(result);
  }
  
  public com.google.a.an g() {
    return HandlerSnapshot.getDescriptor();
  }
  
  public boolean k() {
    return result.b();
  }
  
  public HandlerSnapshot buildChecked()  {
    // k() returns HandlerSnapshot.b(), which is always true, so a live result goes straight to
    // buildPartial and a spent one gets its IllegalStateException there.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }
  
  final HandlerSnapshot buildStrict() {
    // Same check as buildChecked but without the null test on result, and the exception comes from
    // a(result).a() rather than a(result).
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }
  
  public HandlerSnapshot buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // Identity check against Collections.EMPTY_LIST, the object Collections.emptyList() returns,
    // so lists never written keep the shared empty list and only builder-made ArrayLists get
    // wrapped. Wrapping stops getter callers from changing the built message, and the builder
    // drops its own reference below.
    if (result.createdHandlers_ != java.util.Collections.EMPTY_LIST) {
      result.createdHandlers_ =
        java.util.Collections.unmodifiableList(result.createdHandlers_);
    }
    if (result.startedHandlers_ != java.util.Collections.EMPTY_LIST) {
      result.startedHandlers_ =
        java.util.Collections.unmodifiableList(result.startedHandlers_);
    }
    if (result.resumedHandlers_ != java.util.Collections.EMPTY_LIST) {
      result.resumedHandlers_ =
        java.util.Collections.unmodifiableList(result.resumedHandlers_);
    }
    if (result.pausedHandlers_ != java.util.Collections.EMPTY_LIST) {
      result.pausedHandlers_ =
        java.util.Collections.unmodifiableList(result.pausedHandlers_);
    }
    if (result.stoppedHandlers_ != java.util.Collections.EMPTY_LIST) {
      result.stoppedHandlers_ =
        java.util.Collections.unmodifiableList(result.stoppedHandlers_);
    }
    if (result.destroyedHandlers_ != java.util.Collections.EMPTY_LIST) {
      result.destroyedHandlers_ =
        java.util.Collections.unmodifiableList(result.destroyedHandlers_);
    }
    if (result.savedHandlers_ != java.util.Collections.EMPTY_LIST) {
      result.savedHandlers_ =
        java.util.Collections.unmodifiableList(result.savedHandlers_);
    }
    if (result.restoredHandlers_ != java.util.Collections.EMPTY_LIST) {
      result.restoredHandlers_ =
        java.util.Collections.unmodifiableList(result.restoredHandlers_);
    }
    HandlerSnapshot returnMe = result;
    // Dropping result makes this builder single-use; a second buildPartial throws the
    // IllegalStateException above.
    result = null;
    return returnMe;
  }
  
  public HandlerSnapshotBuilder mergeFromMessage(com.google.a.br other) {
    // Snapshots merge list by list here; any other message type goes to the inherited b(other).
    if (other instanceof HandlerSnapshot) {
      return mergeSnapshot((HandlerSnapshot)other);
    } else {
      super.b(other);
      return this;
    }
  }
  
  public HandlerSnapshotBuilder mergeSnapshot(HandlerSnapshot other) {
    // Identity test only: an empty snapshot that is not the shared default still runs the checks
    // below, each of which skips its empty list.
    if (other == HandlerSnapshot.getDefaultInstance()) return this;
    // Appends rather than replaces: result created [A] merged with other created [B, C] gives [A,
    // B, C]. An empty result list is first swapped for a new ArrayList, because the shared empty
    // list cannot take addAll; the same steps repeat for all eight lists.
    if (!other.createdHandlers_.isEmpty()) {
      if (result.createdHandlers_.isEmpty()) {
        result.createdHandlers_ = new java.util.ArrayList<RecordMessage>();
      }
      result.createdHandlers_.addAll(other.createdHandlers_);
    }
    if (!other.startedHandlers_.isEmpty()) {
      if (result.startedHandlers_.isEmpty()) {
        result.startedHandlers_ = new java.util.ArrayList<RecordMessage>();
      }
      result.startedHandlers_.addAll(other.startedHandlers_);
    }
    if (!other.resumedHandlers_.isEmpty()) {
      if (result.resumedHandlers_.isEmpty()) {
        result.resumedHandlers_ = new java.util.ArrayList<RecordMessage>();
      }
      result.resumedHandlers_.addAll(other.resumedHandlers_);
    }
    if (!other.pausedHandlers_.isEmpty()) {
      if (result.pausedHandlers_.isEmpty()) {
        result.pausedHandlers_ = new java.util.ArrayList<RecordMessage>();
      }
      result.pausedHandlers_.addAll(other.pausedHandlers_);
    }
    if (!other.stoppedHandlers_.isEmpty()) {
      if (result.stoppedHandlers_.isEmpty()) {
        result.stoppedHandlers_ = new java.util.ArrayList<RecordMessage>();
      }
      result.stoppedHandlers_.addAll(other.stoppedHandlers_);
    }
    if (!other.destroyedHandlers_.isEmpty()) {
      if (result.destroyedHandlers_.isEmpty()) {
        result.destroyedHandlers_ = new java.util.ArrayList<RecordMessage>();
      }
      result.destroyedHandlers_.addAll(other.destroyedHandlers_);
    }
    if (!other.savedHandlers_.isEmpty()) {
      if (result.savedHandlers_.isEmpty()) {
        result.savedHandlers_ = new java.util.ArrayList<RecordMessage>();
      }
      result.savedHandlers_.addAll(other.savedHandlers_);
    }
    if (!other.restoredHandlers_.isEmpty()) {
      if (result.restoredHandlers_.isEmpty()) {
        result.restoredHandlers_ = new java.util.ArrayList<RecordMessage>();
      }
      result.restoredHandlers_.addAll(other.restoredHandlers_);
    }
    // The c_() part of other goes to the inherited b(...) only after all eight lists are merged.
    b(other.c_());
    return this;
  }
  
  public HandlerSnapshotBuilder mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    // unknownFields starts from d_() and is handed to c(...) at both exits, tag 0 and a false
    // return from the inherited a(...).
    com.google.a.ca unknownFields =
      com.google.a.bz.a(d_());
    while (true) {
      // Tags are field number times 8 plus wire type 2: 10 is field 1, created, and 66 is 8*8+2,
      // field 8, restored, matching the numbers HandlerSnapshot.a(output) writes under.
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        case 10: {
          // A fresh sub-builder per element is passed with the registry to input.a, built by
          // buildRaw and appended, so repeated tags for one field append in stream order.
          RecordMessageBuilder subBuilder = RecordMessage.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addCreatedHandler(subBuilder.buildRaw());
          break;
        }
        case 18: {
          RecordMessageBuilder subBuilder = RecordMessage.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addStartedHandler(subBuilder.buildRaw());
          break;
        }
        case 26: {
          RecordMessageBuilder subBuilder = RecordMessage.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addResumedHandler(subBuilder.buildRaw());
          break;
        }
        case 34: {
          RecordMessageBuilder subBuilder = RecordMessage.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addPausedHandler(subBuilder.buildRaw());
          break;
        }
        case 42: {
          RecordMessageBuilder subBuilder = RecordMessage.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addStoppedHandler(subBuilder.buildRaw());
          break;
        }
        case 50: {
          RecordMessageBuilder subBuilder = RecordMessage.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addDestroyedHandler(subBuilder.buildRaw());
          break;
        }
        case 58: {
          RecordMessageBuilder subBuilder = RecordMessage.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addSavedHandler(subBuilder.buildRaw());
          break;
        }
        case 66: {
          RecordMessageBuilder subBuilder = RecordMessage.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addRestoredHandler(subBuilder.buildRaw());
          break;
        }
      }
    }
  }
  
  
  /**
   * Rejects null with NullPointerException before touching the list, so a failed call leaves the
   * list as it was.
   */
  public HandlerSnapshotBuilder addCreatedHandler(RecordMessage value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // isEmpty() rather than an identity test: the first element replaces the shared empty list with
  // a new ArrayList, and later ones append to it. The other seven add methods follow the same
  // steps for their own lists.
  if (result.createdHandlers_.isEmpty()) {
    result.createdHandlers_ = new java.util.ArrayList<RecordMessage>();
  }
  result.createdHandlers_.add(value);
    return this;
  }
  
  
  public HandlerSnapshotBuilder addStartedHandler(RecordMessage value) {
    if (value == null) {
    throw new NullPointerException();
  }
  if (result.startedHandlers_.isEmpty()) {
    result.startedHandlers_ = new java.util.ArrayList<RecordMessage>();
  }
  result.startedHandlers_.add(value);
    return this;
  }
  
  
  public HandlerSnapshotBuilder addResumedHandler(RecordMessage value) {
    if (value == null) {
    throw new NullPointerException();
  }
  if (result.resumedHandlers_.isEmpty()) {
    result.resumedHandlers_ = new java.util.ArrayList<RecordMessage>();
  }
  result.resumedHandlers_.add(value);
    return this;
  }
  
  
  public HandlerSnapshotBuilder addPausedHandler(RecordMessage value) {
    if (value == null) {
    throw new NullPointerException();
  }
  if (result.pausedHandlers_.isEmpty()) {
    result.pausedHandlers_ = new java.util.ArrayList<RecordMessage>();
  }
  result.pausedHandlers_.add(value);
    return this;
  }
  
  
  public HandlerSnapshotBuilder addStoppedHandler(RecordMessage value) {
    if (value == null) {
    throw new NullPointerException();
  }
  if (result.stoppedHandlers_.isEmpty()) {
    result.stoppedHandlers_ = new java.util.ArrayList<RecordMessage>();
  }
  result.stoppedHandlers_.add(value);
    return this;
  }
  
  
  public HandlerSnapshotBuilder addDestroyedHandler(RecordMessage value) {
    if (value == null) {
    throw new NullPointerException();
  }
  if (result.destroyedHandlers_.isEmpty()) {
    result.destroyedHandlers_ = new java.util.ArrayList<RecordMessage>();
  }
  result.destroyedHandlers_.add(value);
    return this;
  }
  
  
  public HandlerSnapshotBuilder addSavedHandler(RecordMessage value) {
    if (value == null) {
    throw new NullPointerException();
  }
  if (result.savedHandlers_.isEmpty()) {
    result.savedHandlers_ = new java.util.ArrayList<RecordMessage>();
  }
  result.savedHandlers_.add(value);
    return this;
  }
  
  
  public HandlerSnapshotBuilder addRestoredHandler(RecordMessage value) {
    if (value == null) {
    throw new NullPointerException();
  }
  if (result.restoredHandlers_.isEmpty()) {
    result.restoredHandlers_ = new java.util.ArrayList<RecordMessage>();
  }
  result.restoredHandlers_.add(value);
    return this;
  }
  
}
