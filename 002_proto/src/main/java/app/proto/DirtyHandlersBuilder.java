/*
 * Builds a DirtyHandlers by mutating one private message, which buildPartial freezes and hands
 * over. The list is appended to by addDirtyHandlers, by mergeFrom and by tag 8 in mergeFromStream.
 * The first time the list is empty it is replaced with a fresh ArrayList, so lists belonging to
 * other messages are never altered. The header is replaced by setHeader or combined by
 * mergeHeader, which mergeFrom uses; the stream reader seeds a sub-builder and then calls
 * setHeader. After build the builder holds no message and further calls fail.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class DirtyHandlersBuilder extends com.google.a.bh<DirtyHandlersBuilder>
{
  /**
   * Null after buildPartial.
   */
  private DirtyHandlers message;

  // Typed bridges for the library's builder interfaces.
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return messageBeingBuilt();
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

  private DirtyHandlersBuilder()
  {
  }

  static DirtyHandlersBuilder create()
  {
    DirtyHandlersBuilder builder = new DirtyHandlersBuilder();
    builder.message = new DirtyHandlers();
    return builder;
  }

  protected DirtyHandlers messageBeingBuilt()
  {
    return this.message;
  }
  public DirtyHandlersBuilder copy() {
    return create().mergeFrom(this.message);
  }

  public com.google.a.an g() {
    return DirtyHandlers.getDescriptor();
  }

  public boolean k() {
    return this.message.b();
  }

  public DirtyHandlers build() {
    if ((this.message != null) && (!k())) {
      throw a(this.message);
    }
    return buildPartial();
  }

  final DirtyHandlers buildChecked()
  {
    if (!k()) {
      throw a(this.message).a();
    }
    return buildPartial();
  }

  public DirtyHandlers buildPartial()
  {
    if (this.message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // Identity test against the shared empty list, which needs no wrapping. Any list the builder
    // created is wrapped so that the returned message's list cannot change.
    if (this.message.dirtyHandlers != Collections.EMPTY_LIST) {
      this.message.dirtyHandlers = Collections.unmodifiableList(this.message.dirtyHandlers);
    }
    DirtyHandlers returnMe = this.message;
    this.message = null;
    return returnMe;
  }

  public DirtyHandlersBuilder mergeFrom(com.google.a.br other) {
    if ((other instanceof DirtyHandlers)) {
      return mergeFrom((DirtyHandlers)other);
    }
    super.b(other);
    return this;
  }

  public DirtyHandlersBuilder mergeFrom(DirtyHandlers other)
  {
    if (other == DirtyHandlers.getDefaultInstance()) {
      return this;
    }
    // Appends other's elements after the current ones: merging [3] into [1,2] gives [1,2,3].
    if (!other.dirtyHandlers.isEmpty()) {
      // An empty list here may be the shared immutable one, so it is replaced before addAll.
      if (this.message.dirtyHandlers.isEmpty()) {
        this.message.dirtyHandlers = new ArrayList<>();
      }
      this.message.dirtyHandlers.addAll(other.dirtyHandlers);
    }
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    b(other.c_());
    return this;
  }

  public DirtyHandlersBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry)
  {
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
      default:
        if (!a(input, unknownFields, extensionRegistry, tag)) {
          c(unknownFields.a());
          return this;
        }
        break;
      case 0:
        // Tag 0 marks the end of the input.
        c(unknownFields.a());
        return this;
      // Tag 8 is field 1 with wire type 0, giving one element per occurrence. Tag 18 is field 2
      // with wire type 2, used for the embedded header.
      case 8:
        addDirtyHandlers(input.j());
        break;
      case 18:
        // Starts from the header read so far, so a repeated field 2 is read on top of it; the
        // result is then stored with setHeader.
        RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
        if (hasHeader()) {
          subBuilder.mergeRecord(getHeader());
        }
        input.a(subBuilder, extensionRegistry);
        setHeader(subBuilder.buildTarget());
      }
    }
  }

  public DirtyHandlersBuilder addDirtyHandlers(int value) {
    // Tests isEmpty rather than identity: any empty list is swapped for a new ArrayList before
    // adding.
    if (this.message.dirtyHandlers.isEmpty()) {
      this.message.dirtyHandlers = new ArrayList<>();
    }
    this.message.dirtyHandlers.add(Integer.valueOf(value));
    return this;
  }

  public boolean hasHeader()
  {
    return this.message.hasHeader();
  }

  public Preferences getHeader()
  {
    return this.message.getHeader();
  }

  public DirtyHandlersBuilder setHeader(Preferences value)
  {
    // Null is rejected before the set flag is touched, so a failed call leaves the message
    // unchanged.
    if (value == null)
      throw new NullPointerException();
    this.message.headerSet = true;
    this.message.header = value;
    return this;
  }

  public DirtyHandlersBuilder mergeHeader(Preferences value)
  {
    // Combines only when a real header is present. If the current header is unset or is the shared
    // default, value is stored as is and the message keeps that same reference.
    if ((this.message.hasHeader()) && (this.message.header != Preferences.getDefault())) {
      this.message.header = Preferences.copyToBuilder(this.message.header).mergeRecord(value).buildTarget();
    }
    else
      this.message.header = value;
    this.message.headerSet = true;
    return this;
  }
}
