package app.proto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for Document that changes a single Document in place and hands it out on build. After
 * that it holds null and every further build throws.
 */
public final class RecordBuilder extends
        com.google.a.bh<
          RecordBuilder> {

  private Document message;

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

  private RecordBuilder() {}

  /**
   * Builders come only from here, and each owns a fresh Document rather than the shared default
   * instance.
   */
  static RecordBuilder create() {
    RecordBuilder builder = new RecordBuilder();
    builder.message = new Document();
    return builder;
  }

  protected Document getMessageBeingBuilt() {
    return message;
  }

  /**
   * The copy goes through mergeFrom, so scalars are set and repeated fields are appended to the
   * new builder's empty lists.
   */
  public RecordBuilder cloneBuilder() {
    return create().mergeFrom(message);
  }

  @Override
  public com.google.a.an g() {
    return Document.getDescriptor();
  }

  @Override
  public boolean k() {
    return message.b();
  }

  /**
   * A null message goes straight to buildPartial, so reuse after build reports
   * IllegalStateException instead of failing inside k().
   */
  public Document buildChecked() {
    if (message == null || k()) {
      return buildPartial();
    }

    throw a((com.google.a.br) message);
  }

  final Document buildRequired() {
    if (k()) {
      return buildPartial();
    }

    throw a((com.google.a.br) message).a();
  }

  public Document buildPartial() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // Collections.emptyList() always returns the EMPTY_LIST instance, so this identity check tells
    // an untouched list from one this builder allocated. Only allocated lists need wrapping.
    if (message.names != Collections.EMPTY_LIST) {
      message.names = Collections.unmodifiableList(message.names);
    }
    if (message.ids != Collections.EMPTY_LIST) {
      message.ids = Collections.unmodifiableList(message.ids);
    }
    if (message.children != Collections.EMPTY_LIST) {
      message.children = Collections.unmodifiableList(message.children);
    }
    if (message.tags != Collections.EMPTY_LIST) {
      message.tags = Collections.unmodifiableList(message.tags);
    }
    // Dropping the reference hands the message to the caller, so the builder can no longer change
    // the lists it just froze.
    Document built = message;
    message = null;
    return built;
  }

  public RecordBuilder mergeFromMessage(com.google.a.br other) {
    if (other instanceof Document) {
      return mergeFrom((Document)other);
    } else {
      super.b(other);
      return this;
    }
  }

  /**
   * Merging the default instance is skipped by identity. Present scalars in other overwrite,
   * repeated fields append after existing entries, and the two message fields merge recursively.
   */
  public RecordBuilder mergeFrom(Document other) {
    if (other == Document.getDefaultInstance()) return this;
    if (other.hasPriority()) {
      setPriority(other.getPriority());
    }
    if (other.hasLimit()) {
      setLimit(other.getLimit());
    }
    if (other.hasOffset()) {
      setOffset(other.getOffset());
    }
    if (other.hasSize()) {
      setSize(other.getSize());
    }
    if (other.hasFlags()) {
      setFlags(other.getFlags());
    }
    if (other.hasDepth()) {
      setDepth(other.getDepth());
    }
    if (other.hasWidth()) {
      setWidth(other.getWidth());
    }
    if (other.hasHeight()) {
      setHeight(other.getHeight());
    }
    if (other.hasStride()) {
      setStride(other.getStride());
    }
    if (other.hasMode()) {
      setMode(other.getMode());
    }
    if (other.hasKind()) {
      setKind(other.getKind());
    }
    if (!other.names.isEmpty()) {
      // A list that is still empty may be the shared immutable one, so it is replaced with an
      // ArrayList before any add.
      if (message.names.isEmpty()) {
        message.names = new ArrayList<String>();
      }
      message.names.addAll(other.names);
    }
    if (other.hasLabel()) {
      setName(other.getLabel());
    }
    if (other.hasTag()) {
      setEnabled(other.getTag());
    }
    if (other.hasAlias()) {
      setVisible(other.getAlias());
    }
    if (other.hasLocked()) {
      setLocked(other.getLocked());
    }
    if (other.hasRevision()) {
      setRevision(other.getRevision());
    }
    // This merges into the current value instead of replacing it.
    if (other.hasOptions()) {
      mergeStatus(other.getOptions());
    }
    if (other.hasDetail()) {
      mergeDetail(other.getDetail());
    }
    if (other.hasStatus()) {
      setHidden(other.getStatus());
    }
    if (other.hasConfig()) {
      setStart(other.getConfig());
    }
    if (other.hasHidden()) {
      setEnd(other.getHidden());
    }
    if (!other.ids.isEmpty()) {
      if (message.ids.isEmpty()) {
        message.ids = new ArrayList<Long>();
      }
      message.ids.addAll(other.ids);
    }
    if (!other.children.isEmpty()) {
      if (message.children.isEmpty()) {
        message.children = new ArrayList<Document>();
      }
      message.children.addAll(other.children);
    }
    if (!other.tags.isEmpty()) {
      if (message.tags.isEmpty()) {
        message.tags = new ArrayList<Integer>();
      }
      message.tags.addAll(other.tags);
    }
    if (other.hasRank()) {
      setRank(other.getRank());
    }
    if (other.hasScore()) {
      setScore(other.getScore());
    }
    b(other.c_());
    return this;
  }

  /**
   * Tags are read until end of input. A tag is the field number shifted left three bits plus the
   * wire type: 8 is field 1 as a varint, 98 is field 12 length-delimited, 194 is field 24
   * length-delimited.
   */
  public RecordBuilder mergeFrom(com.google.a.f input, com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        // Tag 0 marks the end of input.
        case 0:
          c(unknownFields.a());
          return this;
        // Java matches every case label wherever default sits, so the cases below are still
        // reached. Unlisted tags go to this fallback, and a false result stops parsing with what
        // was read so far kept.
        default: {
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8:
          setPriority(input.j());
          break;
        case 16:
          setLimit(input.j());
          break;
        case 24:
          setOffset(input.j());
          break;
        case 32:
          setSize(input.j());
          break;
        case 40:
          setFlags(input.j());
          break;
        case 48:
          setDepth(input.j());
          break;
        case 56:
          setWidth(input.j());
          break;
        case 64:
          setHeight(input.j());
          break;
        case 72:
          setStride(input.j());
          break;
        case 80:
          setMode(input.j());
          break;
        case 88:
          setKind(input.j());
          break;
        case 98:
          addTag(input.u());
          break;
        case 106:
          setName(input.u());
          break;
        case 112:
          setEnabled(input.c());
          break;
        case 120:
          setVisible(input.c());
          break;
        case 128:
          setLocked(input.c());
          break;
        case 136:
          setRevision(input.j());
          break;
        // If the field is already set, the new bytes merge into the existing value, so a singular
        // message seen twice in the input accumulates rather than being replaced.
        case 146: {
          app.proto.HeadersBuilder subBuilder = Headers.builder();
          if (hasStatus()) {
            subBuilder.mergeFrom(getStatus());
          }
          input.a(subBuilder, extensionRegistry);
          setStatus(subBuilder.buildImpl());
          break;
        }
        case 154: {
          app.proto.OptionsBuilder3 subBuilder = Config3.newBuilder();
          if (hasDetail()) {
            subBuilder.mergeFrom(getDetail());
          }
          input.a(subBuilder, extensionRegistry);
          setDetail(subBuilder.buildPartial());
          break;
        }
        case 160:
          setHidden(input.c());
          break;
        case 168:
          setStart(input.k());
          break;
        case 176:
          setEnd(input.x());
          break;
        case 184:
          addTimestamp(input.x());
          break;
        // Each occurrence is parsed into a fresh Document and appended, never merged into an
        // earlier entry.
        case 194: {
          app.proto.RecordBuilder subBuilder = Document.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addRecord(subBuilder.buildPartial());
          break;
        }
        case 200:
          addCode(input.j());
          break;
        case 208:
          setRank(input.j());
          break;
        case 216:
          setScore(input.j());
          break;
      }
    }

  }

  public RecordBuilder setPriority(int value) {
        
    message.hasName = true;
    message.nameCount = value;
    return this;
  }

  public RecordBuilder setLimit(int value) {
        
    message.hasLimit = true;
    message.limit = value;
    return this;
  }

  public RecordBuilder setOffset(int value) {
        
    message.hasOffset = true;
    message.offset = value;
    return this;
  }

  public RecordBuilder setSize(int value) {
        
    message.hasSize = true;
    message.size = value;
    return this;
  }

  public RecordBuilder setFlags(int value) {
        
    message.hasFlags = true;
    message.flags = value;
    return this;
  }

  public RecordBuilder setDepth(int value) {
        
    message.hasDepth = true;
    message.depth = value;
    return this;
  }

  public RecordBuilder setWidth(int value) {
        
    message.hasWidth = true;
    message.width = value;
    return this;
  }

  public RecordBuilder setHeight(int value) {
        
    message.hasHeight = true;
    message.height = value;
    return this;
  }

  public RecordBuilder setStride(int value) {
        
    message.hasStride = true;
    message.stride = value;
    return this;
  }

  public RecordBuilder setMode(int value) {
        
    message.hasMode = true;
    message.mode = value;
    return this;
  }

  public RecordBuilder setKind(int value) {
        
    message.hasKind = true;
    message.kind = value;
    return this;
  }

  /**
   * Null is rejected before the list is touched, so a failed call leaves the builder unchanged.
   */
  public RecordBuilder addTag(String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  if (message.names.isEmpty()) {
    message.names = new ArrayList<String>();
  }
  message.names.add(value);

    return this;
  }

  public RecordBuilder setName(String value) {
          if (value == null) {
    throw new NullPointerException();
  }

    message.hasLabel = true;
    message.label = value;
    return this;
  }

  public RecordBuilder setEnabled(boolean value) {
        
    message.hasEnabled = true;
    message.enabled = value;
    return this;
  }

  public RecordBuilder setVisible(boolean value) {
        
    message.hasVisible = true;
    message.visible = value;
    return this;
  }

  public RecordBuilder setLocked(boolean value) {
        
    message.hasLocked = true;
    message.locked = value;
    return this;
  }

  public RecordBuilder setRevision(int value) {
        
    message.hasRevision = true;
    message.revision = value;
    return this;
  }

  public boolean hasStatus() {
    return message.hasOptions();
  }
  public Headers getStatus() {
    return message.getOptions();
  }
  public RecordBuilder setStatus(Headers value) {
          if (value == null) {
    throw new NullPointerException();
  }

    message.hasStatus = true;
    message.options = value;
    return this;
  }
  public RecordBuilder setStatus(
      HeadersBuilder builderForValue) {

    message.hasStatus = true;
    message.options = builderForValue.buildChecked();
    return this;
  }
  /**
   * The existing value is merged only when it is set and is not the default instance; otherwise
   * value is stored as given. Either way the presence flag ends up true.
   */
  public RecordBuilder mergeStatus(Headers value) {
    if (message.hasOptions() &&
        message.options !=
        Headers.getDefaultInstance()) {
      message.options =
        Headers.toBuilder(message.options)
        .mergeFrom(value)
        .buildPartial();
    } else {
      message.options = value;
    }
    message.hasStatus = true;
    return this;
  }

  public boolean hasDetail() {
    return message.hasDetail();
  }
  public Config3 getDetail() {
    return message.getDetail();
  }
  public RecordBuilder setDetail(Config3 value) {
          if (value == null) {
    throw new NullPointerException();
  }

    message.hasDetail = true;
    message.extras = value;
    return this;
  }
  public RecordBuilder setDetail(
      OptionsBuilder3 builderForValue) {

    message.hasDetail = true;
    message.extras = builderForValue.buildChecked();
    return this;
  }
  public RecordBuilder mergeDetail(Config3 value) {
    if (message.hasDetail() &&
        message.extras !=
        Config3.getDefaultInstance()) {
      message.extras =
        Config3.newBuilderFrom(message.extras)
        .mergeFrom(value)
        .buildPartial();
    } else {
      message.extras = value;
    }
    message.hasDetail = true;
    return this;
  }

  public RecordBuilder setHidden(boolean value) {
        
    message.hasHidden = true;
    message.hidden = value;
    return this;
  }

  public RecordBuilder setStart(long value) {
        
    message.hasStart = true;
    message.start = value;
    return this;
  }

  public RecordBuilder setEnd(long value) {
        
    message.hasEnd = true;
    message.end = value;
    return this;
  }

  public RecordBuilder addTimestamp(long value) {
          if (message.ids.isEmpty()) {
    message.ids = new ArrayList<Long>();
  }
  message.ids.add(value);

    return this;
  }

  public RecordBuilder addRecord(Document value) {
          if (value == null) {
    throw new NullPointerException();
  }
  if (message.children.isEmpty()) {
    message.children = new ArrayList<Document>();
  }
  message.children.add(value);

    return this;
  }

  public RecordBuilder addCode(int value) {
          if (message.tags.isEmpty()) {
    message.tags = new ArrayList<Integer>();
  }
  message.tags.add(value);

    return this;
  }

  public RecordBuilder setRank(int value) {
        
    message.hasRank = true;
    message.rank = value;
    return this;
  }

  public RecordBuilder setScore(int value) {
        
    message.hasScore = true;
    message.score = value;
    return this;
  }
}
