/*
 * Builds a Document by writing straight into its package-visible fields: each scalar setter raises
 * a has-flag and stores the value, each add method appends to one of four lists, and setStatus,
 * setDetail, mergeStatus and mergeDetail handle the embedded Headers and Config3. The stream
 * mergeFrom maps each tag to one of these methods, recursing through a fresh RecordBuilder for
 * nested Documents, while mergeFrom(Document) copies only what other reports as present and
 * appends its lists. buildPartial freezes the lists and hands the Document out once, leaving
 * message null.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class RecordBuilder extends
        com.google.a.bh<
          RecordBuilder> {

  /**
   * Null after buildPartial; setters and add methods dereference it directly, so calling them
   * after a build throws NullPointerException.
   */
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

  static RecordBuilder create() {
    RecordBuilder builder = new RecordBuilder();
    builder.message = new Document();
    return builder;
  }

  protected Document getMessageBeingBuilt() {
    return message;
  }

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

  public Document buildChecked() {
    // Null is tested first so a repeat build reaches buildPartial's IllegalStateException instead
    // of k() failing on null.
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
    // Lists still identical to the shared empty list are left alone; the rest are wrapped so the
    // built Document's lists cannot be changed through them.
    if (message.names_ != Collections.EMPTY_LIST) {
      message.names_ = Collections.unmodifiableList(message.names_);
    }
    if (message.ids_ != Collections.EMPTY_LIST) {
      message.ids_ = Collections.unmodifiableList(message.ids_);
    }
    if (message.children_ != Collections.EMPTY_LIST) {
      message.children_ = Collections.unmodifiableList(message.children_);
    }
    if (message.tags_ != Collections.EMPTY_LIST) {
      message.tags_ = Collections.unmodifiableList(message.tags_);
    }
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

  public RecordBuilder mergeFrom(Document other) {
    // Only the exact default instance is skipped; for any other Document each present field
    // overwrites the value here, lists are appended and the two embedded messages are merged.
    if (other == Document.getDefaultInstance()) return this;
    if (other.hasName()) {
      // These are the setters the stream parser uses too, and each checked hasX on other leads to
      // a setter that raises the flag of the same name on message, e.g. hasRank leads to setLimit,
      // which writes hasRank and rank_; the setter, its tag case and its line here must stay in
      // step.
      setPriority(other.getStoredNameCount());
    }
    if (other.hasRank()) {
      setLimit(other.getRank());
    }
    if (other.hasScore()) {
      setOffset(other.getScore());
    }
    if (other.hasLevel()) {
      setSize(other.getLevel());
    }
    if (other.hasDepth()) {
      setFlags(other.getDepth());
    }
    if (other.hasSize()) {
      setDepth(other.getSize());
    }
    if (other.hasWeight()) {
      setWidth(other.getWeight());
    }
    if (other.hasWidth()) {
      setHeight(other.getWidth());
    }
    if (other.hasHeight()) {
      setStride(other.getHeight());
    }
    if (other.hasMode()) {
      setMode(other.getMode());
    }
    if (other.hasKind()) {
      setKind(other.getKind());
    }
    if (!other.names_.isEmpty()) {
      // Lists are appended, not replaced, so merging the same Document twice doubles its entries;
      // the shared empty list is swapped for an ArrayList first because it cannot grow.
      if (message.names_.isEmpty()) {
        message.names_ = new ArrayList<String>();
      }
      message.names_.addAll(other.names_);
    }
    if (other.hasLabel()) {
      setName(other.getLabel());
    }
    if (other.hasOrigin()) {
      setEnabled(other.getOrigin());
    }
    if (other.hasPinned()) {
      setVisible(other.getPinned());
    }
    if (other.hasVisible()) {
      setLocked(other.getVisible());
    }
    if (other.hasTimeout()) {
      setRevision(other.getTimeout());
    }
    if (other.hasOptions()) {
      // The embedded messages go through mergeStatus and mergeDetail, so they are combined with
      // what is already held rather than overwritten.
      mergeStatus(other.getOptions());
    }
    if (other.hasExtras()) {
      mergeDetail(other.getExtras());
    }
    if (other.hasEnabled()) {
      setHidden(other.isEnabled());
    }
    if (other.hasStart()) {
      setStart(other.getStart());
    }
    if (other.hasEnd()) {
      setEnd(other.getEnd());
    }
    if (!other.ids_.isEmpty()) {
      if (message.ids_.isEmpty()) {
        message.ids_ = new ArrayList<Long>();
      }
      message.ids_.addAll(other.ids_);
    }
    if (!other.children_.isEmpty()) {
      if (message.children_.isEmpty()) {
        message.children_ = new ArrayList<Document>();
      }
      message.children_.addAll(other.children_);
    }
    if (!other.tags_.isEmpty()) {
      if (message.tags_.isEmpty()) {
        message.tags_ = new ArrayList<Integer>();
      }
      message.tags_.addAll(other.tags_);
    }
    if (other.hasHash()) {
      setRank(other.getHash());
    }
    if (other.hasCode()) {
      setScore(other.getCode());
    }
    b(other.c_());
    return this;
  }

  public RecordBuilder mergeFrom(com.google.a.f input, com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        // Placed first, but only tags with no numbered case reach it; if a(...) returns false
        // reading stops, and both exits hand unknownFields.a() to c(...).
        default: {
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        // Tags follow the protobuf layout field × 8 + wire type: 8 = 1 × 8 + 0 is field 1 as a
        // varint, and 98 = 12 × 8 + 2 is field 12, length-delimited, read with u() and added
        // through addTag to names_.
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
        // A repeated occurrence merges into the Headers already held rather than replacing it,
        // because the sub-builder starts from getStatus() when hasStatus() is true.
        case 146: {
          app.proto.HeadersBuilder subBuilder = Headers.builder();
          if (hasStatus()) {
            subBuilder.mergeFrom(getStatus());
          }
          input.a(subBuilder, extensionRegistry);
          setStatus(subBuilder.buildImpl());
          break;
        }
        // Same merge-on-repeat rule for Config3, though this branch finishes with buildPartial
        // where the Headers branch uses buildImpl.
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
        // addTimestamp appends to ids_ and tag 200 below appends through addCode to tags_; 184 =
        // 23 × 8 and 200 = 25 × 8 are fields 23 and 25 as varints.
        case 184:
          addTimestamp(input.x());
          break;
        // Nested Documents recurse through a new RecordBuilder and are appended to children_ via
        // addRecord without a b() check.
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
        
    // Like each scalar setter here it raises its flag along with storing the value, so setting 0
    // still leaves hasName true; this one writes hasName and nameCount.
    message.hasName = true;
    message.nameCount = value;
    return this;
  }

  public RecordBuilder setLimit(int value) {
        
    message.hasRank = true;
    message.rank_ = value;
    return this;
  }

  public RecordBuilder setOffset(int value) {
        
    message.hasScore = true;
    message.score_ = value;
    return this;
  }

  public RecordBuilder setSize(int value) {
        
    message.hasLevel = true;
    message.level_ = value;
    return this;
  }

  public RecordBuilder setFlags(int value) {
        
    message.hasDepth = true;
    message.depth_ = value;
    return this;
  }

  public RecordBuilder setDepth(int value) {
        
    message.hasSize = true;
    message.size_ = value;
    return this;
  }

  public RecordBuilder setWidth(int value) {
        
    message.hasWeight = true;
    message.weight_ = value;
    return this;
  }

  public RecordBuilder setHeight(int value) {
        
    message.hasWidth = true;
    message.width_ = value;
    return this;
  }

  public RecordBuilder setStride(int value) {
        
    message.hasHeight = true;
    message.height_ = value;
    return this;
  }

  public RecordBuilder setMode(int value) {
        
    message.hasMode = true;
    message.mode_ = value;
    return this;
  }

  public RecordBuilder setKind(int value) {
        
    message.hasKind = true;
    message.kind_ = value;
    return this;
  }

  /**
   * Appends to names_ after refusing null; the stream parser calls it for tag 98, while
   * mergeFrom(Document) adds other.names_ directly.
   */
  public RecordBuilder addTag(String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  if (message.names_.isEmpty()) {
    message.names_ = new ArrayList<String>();
  }
  message.names_.add(value);

    return this;
  }

  /**
   * Refuses null before touching message, so a failed call leaves hasLabel and label_ unchanged.
   */
  public RecordBuilder setName(String value) {
          if (value == null) {
    throw new NullPointerException();
  }

    message.hasLabel = true;
    message.label_ = value;
    return this;
  }

  public RecordBuilder setEnabled(boolean value) {
        
    message.hasOrigin = true;
    message.origin_ = value;
    return this;
  }

  public RecordBuilder setVisible(boolean value) {
        
    message.hasPinned = true;
    message.pinned_ = value;
    return this;
  }

  public RecordBuilder setLocked(boolean value) {
        
    message.hasVisible = true;
    message.visible_ = value;
    return this;
  }

  public RecordBuilder setRevision(int value) {
        
    message.hasTimeout = true;
    message.timeout_ = value;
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

    message.hasOptions = true;
    message.options_ = value;
    return this;
  }
  public RecordBuilder setStatus(
      HeadersBuilder builderForValue) {

    message.hasOptions = true;
    message.options_ = builderForValue.buildChecked();
    return this;
  }
  public RecordBuilder mergeStatus(Headers value) {
    // Merges only when a non-default Headers is already set: a builder started from the current
    // one via toBuilder takes value over it and buildImpl gives the result; otherwise value itself
    // is assigned. Either way hasOptions ends true.
    if (message.hasOptions() &&
        message.options_ !=
        Headers.getDefaultInstance()) {
      message.options_ =
        Headers.toBuilder(message.options_)
        .mergeFrom(value)
        .buildImpl();
    } else {
      message.options_ = value;
    }
    message.hasOptions = true;
    return this;
  }

  public boolean hasDetail() {
    return message.hasExtras();
  }
  public Config3 getDetail() {
    return message.getExtras();
  }
  public RecordBuilder setDetail(Config3 value) {
          if (value == null) {
    throw new NullPointerException();
  }

    message.hasExtras = true;
    message.extras_ = value;
    return this;
  }
  public RecordBuilder setDetail(
      OptionsBuilder3 builderForValue) {

    message.hasExtras = true;
    message.extras_ = builderForValue.buildChecked();
    return this;
  }
  public RecordBuilder mergeDetail(Config3 value) {
    // Same rule as mergeStatus for Config3: a non-default current value is merged with value
    // through newBuilderFrom and buildPartial, otherwise value replaces it.
    if (message.hasExtras() &&
        message.extras_ !=
        Config3.getDefaultInstance()) {
      message.extras_ =
        Config3.newBuilderFrom(message.extras_)
        .mergeFrom(value)
        .buildPartial();
    } else {
      message.extras_ = value;
    }
    message.hasExtras = true;
    return this;
  }

  public RecordBuilder setHidden(boolean value) {
        
    message.hasEnabled = true;
    message.enabled_ = value;
    return this;
  }

  public RecordBuilder setStart(long value) {
        
    message.hasStart = true;
    message.start_ = value;
    return this;
  }

  public RecordBuilder setEnd(long value) {
        
    message.hasEnd = true;
    message.end_ = value;
    return this;
  }

  /**
   * Appends to ids_, the list mergeFrom(Document) extends from other.ids_; a primitive long needs
   * no null check.
   */
  public RecordBuilder addTimestamp(long value) {
          if (message.ids_.isEmpty()) {
    message.ids_ = new ArrayList<Long>();
  }
  message.ids_.add(value);

    return this;
  }

  /**
   * Appends a child Document; the stream parser uses it for tag 194, so children nested inside
   * children are finished by the recursive RecordBuilder first.
   */
  public RecordBuilder addRecord(Document value) {
          if (value == null) {
    throw new NullPointerException();
  }
  if (message.children_.isEmpty()) {
    message.children_ = new ArrayList<Document>();
  }
  message.children_.add(value);

    return this;
  }

  /**
   * Appends to tags_ as a boxed Integer, for tag 200 in the stream.
   */
  public RecordBuilder addCode(int value) {
          if (message.tags_.isEmpty()) {
    message.tags_ = new ArrayList<Integer>();
  }
  message.tags_.add(value);

    return this;
  }

  /**
   * Writes hasHash and hash_, reached from tag 208 and from other.hasHash() in
   * mergeFrom(Document).
   */
  public RecordBuilder setRank(int value) {
        
    message.hasHash = true;
    message.hash_ = value;
    return this;
  }

  /**
   * Writes hasCode and code_, reached from tag 216 and from other.hasCode().
   */
  public RecordBuilder setScore(int value) {
        
    message.hasCode = true;
    message.code_ = value;
    return this;
  }
}
