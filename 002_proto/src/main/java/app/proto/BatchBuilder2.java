/*
 * Accumulates a Batch2 in the private message field: the add methods and both mergeFrom overloads
 * append to its lists, and buildPartial freezes those lists, hands the object out and nulls the
 * field. buildChecked and buildRequired run k(), which is the message's b(), before buildPartial.
 * The stream mergeFrom reads tags until 0, turning each recognised tag into a Document built by
 * RecordBuilder and appended through the matching add method. The short-named overrides near the
 * top only forward to these named methods.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class BatchBuilder2 extends
        com.google.a.bh<
          BatchBuilder2> {

  /**
   * Null once buildPartial has run; a second buildPartial then throws IllegalStateException, and
   * the add methods throw NullPointerException.
   */
  private Batch2 message;

  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getMessageBeingBuilt();
  }

  public com.google.a.bt m() {
    return buildChecked();
  }

  public com.google.a.br n() {
    return buildChecked();
  }

  public com.google.a.bh o() {
    return cloneBuilder();
  }

  private BatchBuilder2() {}

  static BatchBuilder2 create() {
    BatchBuilder2 builder = new BatchBuilder2();
    builder.message = new Batch2();
    return builder;
  }

  protected Batch2 getMessageBeingBuilt() {
    return message;
  }

  /**
   * Copies by merging the current message into a new builder, so the clone gets its own ArrayLists
   * holding the same Document and Long objects.
   */
  public BatchBuilder2 cloneBuilder() {
    return create().mergeFrom(message);
  }

  @Override
  public com.google.a.an g() {
    return Batch2.getDescriptor();
  }

  @Override
  public boolean k() {
    return message.b();
  }

  public Batch2 buildChecked() {
    // The null test comes first so that a second build reaches buildPartial's
    // IllegalStateException rather than calling k() on a null message.
    if (message == null || k()) {
      return buildPartial();
    }

    throw a((com.google.a.br) message);
  }

  final Batch2 buildRequired() {
    if (k()) {
      return buildPartial();
    }

    throw a((com.google.a.br) message).a();
  }

  public Batch2 buildPartial() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // The identity check leaves never-replaced lists as the shared empty list; filled lists are
    // wrapped so the getters on the built Batch2 cannot change it, and nulling message below keeps
    // later builder calls from touching it.
    if (message.items != Collections.EMPTY_LIST) {
      message.items = Collections.unmodifiableList(message.items);
    }
    if (message.subItems != Collections.EMPTY_LIST) {
      message.subItems = Collections.unmodifiableList(message.subItems);
    }
    if (message.extraItems != Collections.EMPTY_LIST) {
      message.extraItems = Collections.unmodifiableList(message.extraItems);
    }
    if (message.timestamps != Collections.EMPTY_LIST) {
      message.timestamps = Collections.unmodifiableList(message.timestamps);
    }
    if (message.nestedItems != Collections.EMPTY_LIST) {
      message.nestedItems = Collections.unmodifiableList(message.nestedItems);
    }
    Batch2 built = message;
    message = null;
    return built;
  }

  public BatchBuilder2 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Batch2) {
      return mergeFrom((Batch2)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public BatchBuilder2 mergeFrom(Batch2 other) {
    // Identity test only; an empty Batch2 that is not the default instance still runs the loops,
    // which then add nothing, and still has its c_() merged.
    if (other == Batch2.getDefaultInstance()) return this;
    if (!other.items.isEmpty()) {
      // An empty target list may be the shared immutable empty list, so it is replaced by an
      // ArrayList before addAll; elements from other go after the existing ones.
      if (message.items.isEmpty()) {
        message.items = new ArrayList<Document>();
      }
      message.items.addAll(other.items);
    }
    if (!other.subItems.isEmpty()) {
      if (message.subItems.isEmpty()) {
        message.subItems = new ArrayList<Document>();
      }
      message.subItems.addAll(other.subItems);
    }
    if (!other.extraItems.isEmpty()) {
      if (message.extraItems.isEmpty()) {
        message.extraItems = new ArrayList<Document>();
      }
      message.extraItems.addAll(other.extraItems);
    }
    if (!other.timestamps.isEmpty()) {
      if (message.timestamps.isEmpty()) {
        message.timestamps = new ArrayList<Long>();
      }
      message.timestamps.addAll(other.timestamps);
    }
    if (!other.nestedItems.isEmpty()) {
      if (message.nestedItems.isEmpty()) {
        message.nestedItems = new ArrayList<Document>();
      }
      message.nestedItems.addAll(other.nestedItems);
    }
    b(other.c_());
    return this;
  }

  public BatchBuilder2 mergeFrom(com.google.a.f input, com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        // Listed first, but a Java switch still picks the numbered cases; only tags with no case
        // reach here, and reading stops when a(...) returns false.
        default: {
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        // Tags follow the protobuf layout field × 8 + wire type and match the numbers
        // Batch2.a(output) writes: 10 = 1 × 8 + 2 is field 1 (items), 32 = 4 × 8 + 0 is field 4 as
        // a varint (timestamps).
        case 10: {
          app.proto.RecordBuilder subBuilder = Document.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addItems(subBuilder.buildPartial());
          break;
        }
        case 18: {
          app.proto.RecordBuilder subBuilder = Document.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addSubItems(subBuilder.buildPartial());
          break;
        }
        case 26: {
          app.proto.RecordBuilder subBuilder = Document.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addExtraItems(subBuilder.buildPartial());
          break;
        }
        case 32:
          addTimestamp(input.x());
          break;
        case 42: {
          app.proto.RecordBuilder subBuilder = Document.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addNestedItems(subBuilder.buildPartial());
          break;
        }
      }
    }

  }

  public BatchBuilder2 addItems(Document value) {
          // Refuses null, then swaps the shared empty list for an ArrayList on the first add,
          // since the shared one cannot be added to.
          if (value == null) {
    throw new NullPointerException();
  }
  if (message.items.isEmpty()) {
    message.items = new ArrayList<Document>();
  }
  message.items.add(value);

    return this;
  }

  public BatchBuilder2 addSubItems(Document value) {
          if (value == null) {
    throw new NullPointerException();
  }
  if (message.subItems.isEmpty()) {
    message.subItems = new ArrayList<Document>();
  }
  message.subItems.add(value);

    return this;
  }

  public BatchBuilder2 addExtraItems(Document value) {
          if (value == null) {
    throw new NullPointerException();
  }
  if (message.extraItems.isEmpty()) {
    message.extraItems = new ArrayList<Document>();
  }
  message.extraItems.add(value);

    return this;
  }

  public BatchBuilder2 addTimestamp(long value) {
          if (message.timestamps.isEmpty()) {
    message.timestamps = new ArrayList<Long>();
  }
  message.timestamps.add(value);

    return this;
  }

  public BatchBuilder2 addNestedItems(Document value) {
          if (value == null) {
    throw new NullPointerException();
  }
  if (message.nestedItems.isEmpty()) {
    message.nestedItems = new ArrayList<Document>();
  }
  message.nestedItems.add(value);

    return this;
  }
}
