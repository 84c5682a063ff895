/*
 * Builds an IdList by appending ints to its ids list, following the same steps as IntListBuilder3:
 * the builder edits one message in place, hands that object out on build and keeps null
 * afterwards. Values come from addValue, mergeMessage or mergeFromStreamInto, where each tag 8
 * appends one value and tag 0 or a rejected tag ends the read. The single-letter overrides forward
 * to these typed methods.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class RootListBuilder extends com.google.a.bh<app.proto.RootListBuilder> {
  /**
   * Non-null from newBuilder until buildUnchecked sets it to null; later calls that reach it
   * throw.
   */
  private app.proto.IdList message;
  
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
  
  private RootListBuilder() {}
  
  static final app.proto.RootListBuilder newBuilder() {
    final app.proto.RootListBuilder builder =
        new app.proto.RootListBuilder();
    builder.message = new app.proto.IdList();
    return builder;
  }
  
  protected final app.proto.IdList getMessage() {
    return message;
  }
  
  public final app.proto.RootListBuilder copyBuilder() {
    return newBuilder().mergeMessage(message);
  }
  
  public final com.google.a.an g() {
    return app.proto.IdList.getDescriptor();
  }
  
  public final boolean k() {
    return message.b();
  }
  
  public app.proto.IdList build() {
    // With a null message the check is skipped so buildUnchecked can throw the reuse error.
    if (message != null && !k()) {
      throw a(message);
    }
    return buildUnchecked();
  }
  
  final app.proto.IdList buildChecked() {
    if (!k()) {
      throw a(message).a();
    }
    return buildUnchecked();
  }
  
  public app.proto.IdList buildUnchecked() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // ids left at the shared empty constant is kept; any other list is wrapped unmodifiable before
    // the message leaves the builder.
    if (message.ids != Collections.EMPTY_LIST) {
      message.ids = Collections.unmodifiableList(message.ids);
    }
    final app.proto.IdList buildMessage = message;
    message = null;
    return buildMessage;
  }
  
  public app.proto.RootListBuilder mergeFromBuilder(com.google.a.br other) {
    if (other instanceof app.proto.IdList) {
      return mergeMessage((app.proto.IdList)other);
    }
    
    super.b(other);
    return this;
  }
  
  public app.proto.RootListBuilder mergeMessage(app.proto.IdList other) {
    // Identity with the shared default short-circuits the merge.
    if (other == app.proto.IdList.getDefaultInstance()) return this;
    if (!other.ids.isEmpty()) {
      // An empty ids list is swapped for a new ArrayList before addAll, so the add never lands on
      // the starting list; merging [1,2] into [3] gives [3,1,2].
      if (message.ids.isEmpty()) {
        message.ids = new ArrayList<Integer>();
      }
      message.ids.addAll(other.ids);
    }
    this.b(other.c_());
    return this;
  }
  
  public app.proto.RootListBuilder mergeFromStreamInto(final com.google.a.f input,
      final com.google.a.bd extensionRegistry) {
    final com.google.a.ca unknownFields =
        com.google.a.bz.a(this.d_());
    
    // Tag 0 marks the end of the input.
    final int DEFAULT = 0;
    
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 8: {
          // Repeated tag-8 entries accumulate in arrival order.
          this.addValue(input.j());
          break;
        }
        case DEFAULT: {
          this.c(unknownFields.a());
          return this;
        }
        default: {
          // A false result from a ends the loop as tag 0 does, with c given unknownFields.a()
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
  
  public app.proto.RootListBuilder addValue(int value) {
    // Same swap as in mergeMessage, done before an add whenever the list is empty.
    if (message.ids.isEmpty()) {
      message.ids = new ArrayList<Integer>();
    }
    message.ids.add(value);
    return this;
  }
}
