/*
 * Builds Batch messages by writing straight into one Batch the builder owns, from setters, from
 * another Batch, or from input read tag by tag. Items are appended, the owner sub-message is
 * merged into any owner already present, and count is overwritten. buildPartial freezes the item
 * list and gives the Batch away, after which a second build fails; copy starts a new builder from
 * the current contents.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class BatchBuilder extends com.google.a.bh<BatchBuilder> {

  /**
   * These a, b and c overloads route to mergeFromWire or mergeFromGeneric, so every superclass
   * entry point ends in the typed merge code below.
   */
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensions) {
    return mergeFromWire(input, extensions);
  }

  @Override
  public com.google.a.b b(com.google.a.br source) {
    return mergeFromGeneric(source);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensions) {
    return mergeFromWire(input, extensions);
  }

  public com.google.a.bs c(com.google.a.br source) {
    return mergeFromGeneric(source);
  }

  protected com.google.a.bg l() {
    return getResult();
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

  private BatchBuilder() {}

  static BatchBuilder create() {
    BatchBuilder builder = new BatchBuilder();
    builder.message = new Batch();
    return builder;
  }

  private Batch message;

  protected Batch getResult() {
    return message;
  }

  public BatchBuilder copy() {
    return create().mergeFromBatch(message);
  }

  public com.google.a.an g() {
    return Batch.getDescriptor();
  }

  public boolean k() {
    return message.b();
  }

  public Batch build() {
    // A null message means buildPartial already ran; the check is then skipped so that
    // buildPartial throws IllegalStateException. Batch.b() returns true, so k() always passes
    // here.
    if (message != null && !k()) {
      throw a((com.google.a.br) message);
    }
    return buildPartial();
  }

  final Batch buildParsed() {
    if (!k()) {
      throw a((com.google.a.br) message).a();
    }
    return buildPartial();
  }

  public Batch buildPartial() {

    if (message == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }

    // Identity test: the shared empty list needs no wrapper, while a list made by addItem or a
    // merge is wrapped so the built Batch's items cannot change.
    if (message.itemList != Collections.EMPTY_LIST) {
      message.itemList =
        Collections.unmodifiableList(message.itemList);
    }

    Batch returnMe = message;
    message = null;
    return returnMe;
  }

  public BatchBuilder mergeFromGeneric(com.google.a.br other) {
    if (other instanceof Batch) {
      return mergeFromBatch((Batch)other);
    } else {
      // super.b rather than b, because this class overrides b(source) to come back here and the
      // call would recurse.
      super.b(other);
      return this;
    }
  }

  public BatchBuilder mergeFromBatch(Batch other) {
    if (other == Batch.getDefaultInstance()) return this;
    // Items are appended: merging a Batch holding [x] into a builder holding [y] leaves [y, x].
    if (!other.itemList.isEmpty()) {
      if (message.itemList.isEmpty()) {
        message.itemList = new ArrayList<Options2>();
      }
      message.itemList.addAll(other.itemList);
    }
    if (other.hasOwnerField()) {
      mergeOwner(other.getOwner());
    }
    if (other.hasCountField()) {
      setCount(other.getCount());
    }
    b(other.c_());
    return this;
  }

  public BatchBuilder mergeFromWire(
      com.google.a.f input,
      com.google.a.bd extensions)
      {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(d_());

    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        // Tag 10 is (1 << 3) | 2, field 1 with the low bits 2 used for sub-messages; each
        // occurrence adds one Options2 item.
        case 10: {
          OptionsBuilder5 subBuilder = Options2.newBuilderStatic();
          input.a(subBuilder, extensions);
          addItem(subBuilder.buildPartial());
          break;
        }
        case 18: {
          PartialConfigBuilder subBuilder = Profile2.newBuilder();
          // An owner already set is merged into the sub-builder first, so two owner fields in one
          // input combine instead of the later one replacing the earlier.
          if (hasOwner()) {
            subBuilder.mergeFromPartial(getOwner());
          }
          input.a(subBuilder, extensions);
          setOwner(subBuilder.buildInternal());
          break;
        }
        case 24: {
          setCount((long)(input.x()));
          break;
        }
        default: {
          if (!a(input, unknownFields,
                                     extensions, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }

  public BatchBuilder addItem(Options2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // An empty list may be the shared one that cannot grow, so it is swapped for an ArrayList
    // first; while the builder holds the message, any non-empty list is its own ArrayList.
    if (message.itemList.isEmpty()) {
      message.itemList = new ArrayList<Options2>();
    }
    message.itemList.add(value);
    return this;
  }

  public boolean hasOwner() {
    return message.hasOwnerField();
  }
  public Profile2 getOwner() {
    return message.getOwner();
  }
  public BatchBuilder setOwner(Profile2 value) {
    if (value == null) { throw new NullPointerException(); }
    message.hasOwner = true;
    message.owner = value;
    return this;
  }
  /**
   * A set owner other than the default instance gets value merged on top of a copy of it;
   * otherwise value replaces it. The has-flag ends true either way.
   */
  public BatchBuilder mergeOwner(Profile2 value) {
    if (message.hasOwnerField()
        && message.owner != Profile2.getDefaultInstance()) {
      message.owner =
        Profile2.builderFrom(
            message.owner).mergeFromPartial(value).buildInternal();
    } else {
      message.owner = value;
    }

    message.hasOwner = true;
    return this;
  }

  public BatchBuilder setCount(long value) {
    message.hasCount = true;
    message.count = value;
    return this;
  }

}
