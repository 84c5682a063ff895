/*
 * Builds a Profile6 by writing straight into one instance, then hands that instance out on build
 * and keeps null. Each setter turns on the matching has-flag and stores the value, and
 * mergeMessage and mergeFromStreamInto both go through those setters, so any field they touch
 * becomes present. Stream parsing maps tags 8, 16, 24, 32, 40 and 48 to stamp, count, level,
 * score, rank and depth, eight times the field numbers 1 to 6 that Profile6 writes them under, and
 * ends on tag 0 or when the superclass's a rejects a tag.
 */
package app.proto;

public final class ProfileBuilder5 extends com.google.a.bh<app.proto.ProfileBuilder5> {
  /**
   * Set by newBuilder, nulled by buildUnchecked; getters and setters reach through it, so they
   * throw NullPointerException after build.
   */
  private app.proto.Profile6 message;
  
  public final com.google.a.b a(
                                                  com.google.a.f input,
                                                  com.google.a.bd extensionRegistry) {
    return mergeFromStreamInto(input, extensionRegistry);
  }
  
  @Override
  public final com.google.a.b b(com.google.a.br defaultInstance) {
    return mergeFromBuilder(defaultInstance);
  }
  
  public final com.google.a.bu b(
                                                  com.google.a.f input,
                                                  com.google.a.bd extensionRegistry) {
    return mergeFromStreamInto(input, extensionRegistry);
  }
  
  public final com.google.a.bs c(
                                                   com.google.a.br defaultInstance) {
    return mergeFromBuilder(defaultInstance);
  }
  
  protected final com.google.a.bg l() {
    return getMessage();
  }
  
  public final com.google.a.bt m() {
    return build();
  }
  
  public final com.google.a.br n() {
    return build();
  }
  
  public final com.google.a.bh o() {
    return copyBuilder();
  }
  
  private ProfileBuilder5() {}
  
  static final app.proto.ProfileBuilder5 newBuilder() {
    final app.proto.ProfileBuilder5 builder =
        new app.proto.ProfileBuilder5();
    builder.message = new app.proto.Profile6();
    return builder;
  }
  
  protected final app.proto.Profile6 getMessage() {
    return message;
  }
  
  public final app.proto.ProfileBuilder5 copyBuilder() {
    return newBuilder().mergeMessage(message);
  }
  
  public final com.google.a.an g() {
    return app.proto.Profile6.getDescriptor();
  }
  
  public final boolean k() {
    return message.b();
  }
  
  public app.proto.Profile6 build() {
    // A null message skips the check so buildUnchecked raises its IllegalStateException for the
    // reused builder.
    if (message != null && !k()) {
      throw a(message);
    }
    return buildUnchecked();
  }
  
  final app.proto.Profile6 buildChecked() {
    // k() forwards to Profile6.b(), which returns true, so this branch is not taken for Profile6.
    if (!k()) {
      throw a(message).a();
    }
    return buildUnchecked();
  }
  
  public app.proto.Profile6 buildUnchecked() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    final app.proto.Profile6 buildMessage = message;
    // Clearing the field passes the object to the caller; without it later setter calls would
    // change the returned message.
    message = null;
    return buildMessage;
  }
  
  public app.proto.ProfileBuilder5 mergeFromBuilder(com.google.a.br other) {
    if (other instanceof app.proto.Profile6) {
      return mergeMessage((app.proto.Profile6)other);
    }
    
    super.b(other);
    return this;
  }
  
  public app.proto.ProfileBuilder5 mergeMessage(app.proto.Profile6 other) {
    // The shared default has every flag off, so merging it would change nothing.
    if (other == app.proto.Profile6.getDefaultInstance()) return this;
    // Only present fields overwrite: if this builder has count 5 and other has count 0 with its
    // flag on, count becomes 0 and present, while an other without the flag leaves 5.
    if (other.hasStamp()) {
      this.setStamp(other.getStamp());
    }
    if (other.hasCount()) {
      this.setCount(other.getCount());
    }
    if (other.hasLevel()) {
      this.setLevel(other.getLevel());
    }
    if (other.hasScore()) {
      this.setScore(other.getScore());
    }
    if (other.hasRank()) {
      this.setRank(other.getRank());
    }
    if (other.hasDepth()) {
      this.setDepth(other.getDepth());
    }
    this.b(other.c_());
    return this;
  }
  
  public app.proto.ProfileBuilder5 mergeFromStreamInto(final com.google.a.f input,
      final com.google.a.bd extensionRegistry) {
    final com.google.a.ca unknownFields =
        com.google.a.bz.a(this.d_());
    
    // Tag 0 marks the end of the input.
    final int DEFAULT = 0;
    
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 8: {
          // stamp is read with x as a long; the int fields use j.
          this.setStamp(input.x());
          break;
        }
        // A repeated tag overwrites the earlier value, since the setters replace rather than add.
        case 16: {
          this.setCount(input.j());
          break;
        }
        case 24: {
          this.setLevel(input.j());
          break;
        }
        case 32: {
          this.setScore(input.j());
          break;
        }
        case 40: {
          this.setRank(input.j());
          break;
        }
        case 48: {
          this.setDepth(input.j());
          break;
        }
        case DEFAULT: {
          this.c(unknownFields.a());
          return this;
        }
        default: {
          // A false result ends parsing as tag 0 does; c receives unknownFields.a() on both exits.
          if (!this.a(input, unknownFields, extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }
  
  public long getStamp() {
    return message.getStamp();
  }
  
  public app.proto.ProfileBuilder5 setStamp(long value) {
    message.hasStamp = true;
    message.stamp = value;
    return this;
  }
  
  public int getCount() {
    return message.getCount();
  }
  
  public app.proto.ProfileBuilder5 setCount(int value) {
    message.hasCount = true;
    message.count = value;
    return this;
  }
  
  public int getLevel() {
    return message.getLevel();
  }
  
  public app.proto.ProfileBuilder5 setLevel(int value) {
    message.hasLevel = true;
    message.level = value;
    return this;
  }
  
  public int getScore() {
    return message.getScore();
  }
  
  public app.proto.ProfileBuilder5 setScore(int value) {
    message.hasScore = true;
    message.score = value;
    return this;
  }
  
  public int getRank() {
    return message.getRank();
  }
  
  public app.proto.ProfileBuilder5 setRank(int value) {
    message.hasRank = true;
    message.rank = value;
    return this;
  }
  
  public int getDepth() {
    return message.getDepth();
  }
  
  public app.proto.ProfileBuilder5 setDepth(int value) {
    message.hasDepth = true;
    message.depth = value;
    return this;
  }
}
