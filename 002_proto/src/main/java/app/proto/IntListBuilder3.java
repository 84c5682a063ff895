/*
 * Fills an IntList2 in place and hands that same object out on build, after which the builder
 * holds null and any further build or edit fails. Values arrive by addValue, by mergeMessage from
 * another IntList2, or by mergeFromStreamInto, which appends one value per tag 8 until tag 0 or
 * until the superclass's a declines a tag. The overrides named with single letters forward to
 * these typed methods.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class IntListBuilder3 extends com.google.a.bh<app.proto.IntListBuilder3> {
  /**
   * Non-null from newBuilder until build; null afterwards marks the builder as used.
   */
  private app.proto.IntList2 message;
  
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
  
  private IntListBuilder3() {}
  
  static final app.proto.IntListBuilder3 newBuilder() {
    final app.proto.IntListBuilder3 builder =
        new app.proto.IntListBuilder3();
    builder.message = new app.proto.IntList2();
    return builder;
  }
  
  protected final app.proto.IntList2 getMessage() {
    return message;
  }
  
  public final app.proto.IntListBuilder3 copyBuilder() {
    return newBuilder().mergeMessage(message);
  }
  
  public final com.google.a.an g() {
    return app.proto.IntList2.getDescriptor();
  }
  
  public final boolean k() {
    return message.b();
  }
  
  public app.proto.IntList2 build() {
    // A null message skips the check so buildUnchecked can report the reuse with its
    // IllegalStateException.
    if (message != null && !k()) {
      throw a(message);
    }
    return buildUnchecked();
  }
  
  final app.proto.IntList2 buildChecked() {
    if (!k()) {
      throw a(message).a();
    }
    return buildUnchecked();
  }
  
  public app.proto.IntList2 buildUnchecked() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // A list still at the shared empty constant is kept; any other list is wrapped so holders of
    // the built message cannot change it.
    if (message.values != Collections.EMPTY_LIST) {
      message.values = Collections.unmodifiableList(message.values);
    }
    final app.proto.IntList2 buildMessage = message;
    // Clearing the field hands the object to the caller; without it the builder could keep
    // changing a built message.
    message = null;
    return buildMessage;
  }
  
  public app.proto.IntListBuilder3 mergeFromBuilder(com.google.a.br other) {
    if (other instanceof app.proto.IntList2) {
      return mergeMessage((app.proto.IntList2)other);
    }
    
    super.b(other);
    return this;
  }
  
  public app.proto.IntListBuilder3 mergeMessage(app.proto.IntList2 other) {
    // Identity check against the shared default, which has no values to add.
    if (other == app.proto.IntList2.getDefaultInstance()) return this;
    if (!other.values.isEmpty()) {
      // The starting list is the immutable empty one, which rejects add, so an empty list is
      // replaced first; merging [1,2] into [3] gives [3,1,2].
      if (message.values.isEmpty()) {
        message.values = new ArrayList<Integer>();
      }
      message.values.addAll(other.values);
    }
    this.b(other.c_());
    return this;
  }
  
  public app.proto.IntListBuilder3 mergeFromStreamInto(final com.google.a.f input,
      final com.google.a.bd extensionRegistry) {
    final com.google.a.ca unknownFields =
        com.google.a.bz.a(this.d_());
    
    // Tag 0 marks the end of the input.
    final int DEFAULT = 0;
    
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 8: {
          // Each tag-8 entry appends one value, so repeated entries accumulate in arrival order
          // rather than overwrite.
          this.addValue(input.j());
          break;
        }
        case DEFAULT: {
          this.c(unknownFields.a());
          return this;
        }
        default: {
          // When a returns false the loop ends just as on tag 0, passing unknownFields.a() to c
          // first.
          if (!this.a(input, unknownFields, extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }
  
  public app.proto.IntListBuilder3 addValue(int value) {
    if (message.values.isEmpty()) {
      message.values = new ArrayList<Integer>();
    }
    message.values.add(value);
    return this;
  }
}
