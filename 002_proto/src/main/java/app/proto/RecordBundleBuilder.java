/*
 * Builds a Snapshot11 by mutating one private instance in place and releasing it on build. Fields
 * come from setters, from mergeBundle, or from mergeFromStream, which reads tags in a loop. For
 * each nested message, mergeFromStream merges into any existing value through a child builder.
 * Three nested fields have set and merge methods. The records list holds whatever empty list
 * Snapshot11 starts with until the first add swaps in an ArrayList; buildPartial then freezes it.
 */
package app.proto;

public final class RecordBundleBuilder extends com.google.a.bh<RecordBundleBuilder> {

  // Library-facing overrides that delegate to the typed methods below.
  public com.google.a.b a(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getMessage();
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() {
    return clone();
  }

  private RecordBundleBuilder() {}
  
  static RecordBundleBuilder newBuilder() {
    RecordBundleBuilder builder = new RecordBundleBuilder();
    // Each builder gets a new Snapshot11, because every setter writes the message's fields
    // directly.
    builder.message = new Snapshot11();
    return builder;
  }

  private Snapshot11 message;

  protected Snapshot11 getMessage() {
    return message;
  }

  @Override
  public RecordBundleBuilder clone() {
    // Copies through mergeBundle into a new builder. Records go into a fresh ArrayList by addAll,
    // so later adds on either builder do not reach the other.
    return newBuilder().mergeBundle(message);
  }


  public com.google.a.an g() {
    return Snapshot11.getDescriptor();
  }

  public boolean k() {
    return message.b();
  }
  
  public Snapshot11 build() {
    if (message != null && !k()) {
      // Skipped when message is null, so buildPartial can raise its IllegalStateException.
      throw a(message);
    }
    return buildPartial();
  }
  
  final Snapshot11 buildChecked() throws com.google.a.ak {
    if (!k()) {
      throw a(message).a();
    }
    return buildPartial();
  }
  
  public Snapshot11 buildPartial() {
    if (message == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // The shared EMPTY_LIST is left as is. Any other list is wrapped read-only, so the returned
    // message's records cannot be changed through it.
    if (message.records != java.util.Collections.EMPTY_LIST) {
      message.records =
        java.util.Collections.unmodifiableList(message.records);
    }
    Snapshot11 returnMe = message;
    message = null;
    return returnMe;
  }

  public RecordBundleBuilder mergeFromMessage(com.google.a.br other) {
    if (other instanceof Snapshot11) {
      return mergeBundle((Snapshot11)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public RecordBundleBuilder mergeBundle(Snapshot11 other) {
    // Only the shared default short-circuits; any other instance is merged field by field.
    if (other == Snapshot11.getDefaultInstance()) return this;
    if (other.hasVersion()) {
      setVersion(other.getVersion());
    }
    // Nested fields merge into what is already set rather than replace it, while the scalar
    // version is simply overwritten.
    if (other.hasState()) {
      mergeState(other.getState());
    }
    if (other.hasHeader()) {
      mergeHeader(other.getHeader());
    }
    if (other.hasPayload()) {
      mergePayload(other.getPayload());
    }
    if (!other.records.isEmpty()) {
      // An empty list is replaced before addAll, so appending never targets the shared empty
      // default that buildPartial recognizes.
      if (message.records.isEmpty()) {
        message.records = new java.util.ArrayList<app.proto.Entry>();
      }
      // Appends after the existing entries. For example, 2 held plus 3 from other gives 5, with
      // this builder's 2 first.
      message.records.addAll(other.records);
    }
    this.b(other.c_());
    return this;
  }

  public RecordBundleBuilder mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(
          this.d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        // Each tag value is the field number times eight plus a wire type. So 8 is field 1 as type
        // 0, while 18, 26, 34 and 42 are fields 2 to 5 as type 2.
        case 8: {
          setVersion(input.x());
          break;
        }
        case 18: {
          app.proto.ProfileBuilder4 subBuilder = app.proto.Snapshot8.newBuilder();
          // When state is already set, the sub-builder starts from it, so data read here merges
          // into the existing value instead of replacing it.
          if (hasState()) {
            subBuilder.mergeFrom(getState());
          }
          input.a(subBuilder, extensionRegistry);
          setState(subBuilder.buildPartial());
          break;
        }
        case 26: {
          app.proto.RecordBuilder2 subBuilder = app.proto.Preferences.newBuilderInstance();
          if (hasHeader()) {
            subBuilder.mergeRecord(getHeader());
          }
          input.a(subBuilder, extensionRegistry);
          setHeader(subBuilder.buildTarget());
          break;
        }
        case 34: {
          app.proto.LedgerBuilder subBuilder = app.proto.Ledger.newBuilder();
          if (hasPayload()) {
            subBuilder.mergeFrom(getPayload());
          }
          input.a(subBuilder, extensionRegistry);
          setPayload(subBuilder.buildPartial());
          break;
        }
        case 42: {
          // Records get no pre-merge. Each occurrence of tag 42 appends a new Entry, so three
          // occurrences add three records.
          app.proto.SpanBuilder subBuilder = app.proto.Entry.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addRecord(subBuilder.buildNoCheck());
          break;
        }
      }
    }
  }


  public RecordBundleBuilder setVersion(long value) {
    message.hasVersion = true;
    message.version = value;
    return this;
  }

  public boolean hasState() {
    return message.hasState();
  }
  public app.proto.Snapshot8 getState() {
    return message.getState();
  }
  public RecordBundleBuilder setState(app.proto.Snapshot8 value) {
    // Null is rejected before any flag changes, so a failed call leaves the message untouched.
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasState = true;
    message.state = value;
    return this;
  }
  public RecordBundleBuilder mergeState(app.proto.Snapshot8 value) {
    // Merges only when a non-default state is already present. Otherwise value is stored by
    // reference as is, and the flag is set either way.
    if (message.hasState() &&
        message.state !=
          app.proto.Snapshot8.getDefaultInstance()) {
      message.state =
        app.proto.Snapshot8.toBuilderFrom(message.state).mergeFrom(value).buildPartial();
    } else {
      message.state = value;
    }
    message.hasState = true;
    return this;
  }
  
  public boolean hasHeader() {
    return message.hasHeader();
  }
  public app.proto.Preferences getHeader() {
    return message.getHeader();
  }
  public RecordBundleBuilder setHeader(app.proto.Preferences value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasHeaderSet = true;
    message.header = value;
    return this;
  }
  public RecordBundleBuilder mergeHeader(app.proto.Preferences value) {
    if (message.hasHeader() &&
        message.header !=
          app.proto.Preferences.getDefault()) {
      message.header =
        app.proto.Preferences.copyToBuilder(message.header).mergeRecord(value).buildTarget();
    } else {
      message.header = value;
    }
    message.hasHeaderSet = true;
    return this;
  }
  
  public boolean hasPayload() {
    return message.hasPayload();
  }
  public app.proto.Ledger getPayload() {
    return message.getPayload();
  }
  public RecordBundleBuilder setPayload(app.proto.Ledger value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasPayload = true;
    message.payload = value;
    return this;
  }
  public RecordBundleBuilder mergePayload(app.proto.Ledger value) {
    if (message.hasPayload() &&
        message.payload !=
          app.proto.Ledger.defaultInstance()) {
      message.payload =
        app.proto.Ledger.newBuilderFrom(message.payload).mergeFrom(value).buildPartial();
    } else {
      message.payload = value;
    }
    message.hasPayload = true;
    return this;
  }
  
  public RecordBundleBuilder addRecord(app.proto.Entry value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Adding to an empty list first swaps in a new ArrayList. This way the first add never lands
    // in a shared empty list such as Collections.EMPTY_LIST, whose add would throw.
    if (message.records.isEmpty()) {
      message.records = new java.util.ArrayList<app.proto.Entry>();
    }
    message.records.add(value);
    return this;
  }
  
}
