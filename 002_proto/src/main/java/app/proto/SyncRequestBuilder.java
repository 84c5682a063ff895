/*
 * Assembles a HandlerState3 by writing into one private instance that it owns until a build call
 * hands it out. The message has a long timestamp whose flag is active, a boolean forced whose flag
 * is timestampSet, a repeated list of int ids, and a Preferences header whose flag is headerSet.
 * Values come from the setters, from mergeFromMessage, or from mergeFromStream reading tags 8, 16,
 * 24 and 34. The header merges through Preferences builders rather than being replaced, and
 * buildUnchecked freezes the id list and drops the builder's reference.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for {@link HandlerState3} messages.
 */
public final class SyncRequestBuilder extends
    com.google.a.bh<SyncRequestBuilder> {

  private HandlerState3 message;

  public com.google.a.b a(com.google.a.f input,
                          com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromRaw(other);
  }

  public com.google.a.bu b(com.google.a.f input,
                           com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromRaw(other);
  }

  protected com.google.a.bg l() {
    return getInternal();
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() {
    return copy();
  }

  private SyncRequestBuilder() {}

  /**
   * The private constructor leaves this as the only way in. The new builder holds its own fresh
   * HandlerState3, so the shared default is never modified.
   */
  static SyncRequestBuilder create() {
    final SyncRequestBuilder builder = new SyncRequestBuilder();
    builder.message = new HandlerState3();
    return builder;
  }

  protected HandlerState3 getInternal() {
    return message;
  }

  /**
   * A fresh builder receives this one's values. Ids are copied into a new ArrayList, and the
   * header is merged in as in mergeHeader.
   */
  public SyncRequestBuilder copy() {
    return create().mergeFromMessage(message);
  }

  public com.google.a.an g() {
    return HandlerState3.getDescriptor();
  }

  public boolean k() {
    return this.message.b();
  }

  /**
   * HandlerState3.b() is called through k(). If it reports false, this throws what the
   * superclass's a(...) returns. After a build, message is null, so the check is skipped and
   * buildUnchecked throws IllegalStateException.
   */
  public HandlerState3 build() {
    if ((this.message != null &&
         !this.k())) {
      throw a((com.google.a.br) message);
    }
    return this.buildUnchecked();
  }

  final HandlerState3 buildChecked() {
    if (!this.k()) {
      throw a((com.google.a.br) message).a();
    }
    return this.buildUnchecked();
  }

  public HandlerState3 buildUnchecked() {
    if ((this.message == null)) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }

    // An untouched list is still the shared Collections.EMPTY_LIST. A filled ArrayList is wrapped,
    // so the returned message's ids cannot be modified.
    if ((this.message.dirtyHandlers != Collections.EMPTY_LIST)) {
      this.message.dirtyHandlers = Collections.unmodifiableList(this.message.dirtyHandlers);
    }

    HandlerState3 built = this.message;
    this.message = null;
    return built;
  }

  public SyncRequestBuilder mergeFromRaw(com.google.a.br other) {
    if ((other instanceof HandlerState3)) {
      return mergeFromMessage((HandlerState3) other);
    }
    super.b(other);
    return this;
  }

  public SyncRequestBuilder mergeFromMessage(HandlerState3 other) {
    // The shared default instance is skipped by identity. Each flag guards its own value:
    // getActive guards the timestamp and getTimestampSet guards forced, so absent values in other
    // leave ours unchanged. Ids are appended, and a present header is merged into ours, not
    // swapped for it.
    if ((other == HandlerState3.getDefaultInstance())) {
      // do nothing
    } else {
      if ((other.getActive())) {
        this.setTimestamp(other.getTimestamp());
      }
      if ((other.getTimestampSet())) {
        this.setEnabled(other.isForced());
      }
      if ((!other.dirtyHandlers.isEmpty())) {
        // The shared empty list rejects addAll, so a new ArrayList replaces it first.
        if ((this.message.dirtyHandlers.isEmpty())) {
          this.message.dirtyHandlers = new ArrayList<Integer>();
        }

        this.message.dirtyHandlers.addAll(other.dirtyHandlers);
      }
      if ((other.getHeaderSet())) {
        this.mergeHeader(other.getHeader());
      }

      super.b(other.c_());
    }

    return this;
  }

  public SyncRequestBuilder mergeFromStream(com.google.a.f input,
                                            com.google.a.bd extensionRegistry)
    {
    com.google.a.ca fields = com.google.a.bz.a(this.d_());

    // Tags are the field number shifted left three bits plus a wire type. 8, 16 and 24 are fields
    // 1 to 3 with type 0, and 34 is field 4 with type 2. Tag 0 ends the read, and unknown tags go
    // to the superclass's a(...), which stops the loop when it returns false.
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 0:
          this.c(fields.a());
          return this;
        default:
          if (!this.a(input, fields, extensionRegistry, tag)) {
            this.c(fields.a());
            return this;
          }
          break;
        case 8: {
          this.setTimestamp(input.x());
          break;
        }
        case 16: {
          this.setEnabled(input.c());
          break;
        }
        case 24: {
          this.addDirtyHandler(input.j());
          break;
        }
        case 34: {
          // Any header already held is merged into subBuilder before input.a fills it, so a header
          // that arrives twice combines both parts instead of keeping only the second.
          RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
          if ((this.hasHeader())) {
            subBuilder.mergeRecord(this.getHeader());
          }

          input.a(subBuilder, extensionRegistry);
          this.setHeader(subBuilder.buildTarget());
          break;
        }
      }
    }
  }

  /**
   * Field 1.
   */
  public SyncRequestBuilder setTimestamp(long value) {
    // The active flag is what mergeFromMessage checks before copying the timestamp, so it must be
    // set together with the value.
    message.active = true;
    message.timestamp = value;
    return this;
  }

  /**
   * Field 2.
   */
  public SyncRequestBuilder setEnabled(boolean value) {
    // timestampSet is the presence flag for forced. mergeFromMessage copies forced only when it is
    // true.
    message.timestampSet = true;
    message.forced = value;
    return this;
  }

  /**
   * Field 3, repeated.
   */
  public SyncRequestBuilder addDirtyHandler(int value) {
    // The shared empty list cannot take add, so the first id replaces it with an ArrayList.
    if ((this.message.dirtyHandlers.isEmpty())) {
      this.message.dirtyHandlers = new ArrayList<Integer>();
    }

    this.message.dirtyHandlers.add(value);
    return this;
  }

  /**
   * Field 4.
   */
  public boolean hasHeader() {
    return message.getHeaderSet();
  }

  /**
   * Field 4.
   */
  public Preferences getHeader() {
    return message.getHeader();
  }

  /**
   * Field 4.
   */
  public SyncRequestBuilder setHeader(Preferences value) {
    // A null header is rejected before any state changes, so headerSet is never left true with a
    // null header.
    if ((value == null)) {
      throw new NullPointerException();
    }

    message.headerSet = true;
    message.header = value;
    return this;
  }

  /**
   * Field 4.
   */
  public SyncRequestBuilder mergeHeader(Preferences value) {
    // The existing header is combined with value only when it is present and is not the shared
    // Preferences default. For example, a header holding field X merged with one holding field Y
    // keeps both. Otherwise value simply becomes the header.
    if ((message.getHeaderSet()) && (message.header != Preferences.getDefault())) {
      message.header = Preferences.copyToBuilder(message.header).mergeRecord(value).buildTarget();
    } else {
      message.header = value;
    }

    message.headerSet = true;
    return this;
  }
}
