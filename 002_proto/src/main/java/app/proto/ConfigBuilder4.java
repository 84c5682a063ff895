/*
 * Assembles a Record one field at a time: each setter writes a value and its presence flag
 * straight into the builder's single Record, mergeFromConfig copies only the fields the source
 * marks present, and mergeFromStreamImpl reads tagged fields from an input until a zero tag or a
 * stop result. Nested Config3 and Headers fields are merged through their own builders instead of
 * being overwritten. buildImpl hands the Record out and clears the builder, so calls made after
 * building fail. create() is the only method that attaches a Record, and the single-letter
 * overrides route inherited calls to these named methods.
 */
package app.proto;

public final class ConfigBuilder4
    extends com.google.a.bh<ConfigBuilder4> {

  /**
   * The Record under construction. It becomes null once buildImpl has handed it out, and from then
   * on every setter, getter and merge here dereferences null and throws NullPointerException.
   */
  private Record message;

  public com.google.a.b a(final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStreamImpl(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(final com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStreamImpl(input, extensionRegistry);
  }

  public com.google.a.bs c(final com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return internalGetMessage();
  }

  public com.google.a.bt m() {
    return buildChecked();
  }

  public com.google.a.br n() {
    return buildChecked();
  }

  public com.google.a.bh o() {
    return copy();
  }

  /**
   * Private, so instances come only from create(), which supplies the message; a builder made by
   * this constructor alone would hold a null message.
   */
  private ConfigBuilder4() {
  }

  /**
   * create() attaches a fresh Record. internalGetMessage returns that same live instance, so
   * changes made through it appear in the Record that is built later.
   */
  static ConfigBuilder4 create() {    ConfigBuilder4 builder = new ConfigBuilder4();    builder.message = new Record();    return builder;  }  protected Record internalGetMessage() {    return message;  }

  /**
   * Starts a new builder and copies every present field of the current message into it through
   * mergeFromConfig, so setters called later on one builder do not reassign fields of the other's
   * Record. It throws if this builder was already built, because the merge then reads a null
   * message.
   */
  public ConfigBuilder4 copy() {
    return create().mergeFromConfig(message);
  }

  public com.google.a.an g() {
    return Record.getDescriptorLite();
  }

  public boolean k() {
    return message.b();
  }

  /**
   * Validates through k() before handing the Record over. When message is already null the check
   * is skipped, so buildImpl reports the repeated build with IllegalStateException.
   */
  public Record buildChecked() {
    if (message != null && !k()) {
      throw a(message);
    }
    return buildImpl();
  }

  /**
   * Package-private variant of buildChecked that throws a(message).a() instead of a(message) when
   * k() reports false.
   */
  final Record buildStrict() {
    if (!k()) {
      throw a(message).a();
    }
    return buildImpl();
  }

  /**
   * Transfers ownership: the Record is returned and the field is cleared. A second call therefore
   * throws IllegalStateException, and the caller's Record can no longer be reassigned through this
   * builder.
   */
  public Record buildImpl() {
    if (message == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Record returnMe = message;
    message = null;
    return returnMe;
  }

  /**
   * Record sources take the field-by-field path in mergeFromConfig; any other message type is
   * handed to the superclass b overload.
   */
  public ConfigBuilder4 mergeFrom(final com.google.a.br other) {
    if (other instanceof Record) {
      return mergeFromConfig((Record)other);
    } else {
      super.b(other);
      return this;
    }
  }

  /**
   * Copies only the fields whose presence flag is set in other, so absent fields never clear
   * values already held here; a merge with the shared default instance is skipped by identity.
   * Scalars and strings overwrite, while the two Config3 and two Headers fields go through their
   * merge methods. Example: if this builder has count 3 and other carries only timestamp 9, the
   * result has count 3 and timestamp 9.
   */
  public ConfigBuilder4 mergeFromConfig(final Record other) {
    if (other == Record.getDefaultInstance()) return this;
    if (other.hasTimestampValue()) {
      setTimeMillis(other.getTimestampValue());
    }
    if (other.hasCountValue()) {
      setCount(other.getCountValue());
    }
    if (other.hasDurationValue()) {
      setSize(other.getDurationValue());
    }
    if (other.hasActiveValue()) {
      setActive(other.getActiveValue());
    }
    if (other.hasEnabledValue()) {
      setEnabled(other.getEnabledValue());
    }
    if (other.hasPriorityValue()) {
      setLimit(other.getPriorityValue());
    }
    if (other.hasHiddenValue()) {
      mergeSpan(other.getSource());
    }
    if (other.hasLabelValue()) {
      setName(other.getLabel());
    }
    if (other.hasSizeValue()) {
      mergeHeaders(other.getSize());
    }
    if (other.hasDeltaValue()) {
      setDuration(other.getDeltaValue());
    }
    if (other.hasMetaValue()) {
      mergeStart(other.getMeta());
    }
    if (other.hasTagValue()) {
      setLabel(other.getTag());
    }
    if (other.hasFlagsValue()) {
      mergeEnd(other.getFlags());
    }
    if (other.hasNoteValue()) {
      setFlags(other.getNoteValue());
    }
    this.b(other.c_());
    return this;
  }

  /**
   * A tag is the field number times eight plus the protobuf wire type, so field 1 read as a varint
   * arrives as 8 and field 7, which is length-delimited, arrives as 7*8+2 = 58. A zero tag ends
   * the input. Unrecognised tags go to the inherited a helper, and a false result from it also
   * ends the loop.
   */
  public ConfigBuilder4 mergeFromStreamImpl(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    final com.google.a.ca unknownFieldsCodedBuilder =
        com.google.a.bz.a(
            this.d_());
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 0:
          // Both exits pass the unknownFieldsCodedBuilder result to c before returning, so the
          // value gathered in the default branch is stored whichever way the loop ends.
          this.c(unknownFieldsCodedBuilder.a());
          return this;
        default: {
          if (!a(input, unknownFieldsCodedBuilder,
              extensionRegistry, tag)) {
            this.c(unknownFieldsCodedBuilder.a());
            return this;
          }
          break;
        }
        // A scalar tag that appears again overwrites the earlier value, because each occurrence
        // calls the setter again.
        case 8: {
          this.setTimeMillis(input.x());
          break;
        }
        case 16: {
          this.setCount(input.j());
          break;
        }
        case 24: {
          this.setSize(input.x());
          break;
        }
        case 32: {
          this.setActive(input.c());
          break;
        }
        case 40: {
          this.setEnabled(input.c());
          break;
        }
        case 48: {
          this.setLimit(input.x());
          break;
        }
        // Repeated occurrences of tag 58 merge: an existing span seeds the sub-builder, the new
        // bytes are read into it, and the partial build replaces the field. Without the hasSpan
        // check, a second occurrence would drop the first one's fields.
        case 58: {
          final OptionsBuilder3 subBuilder =
            Config3.newBuilder();
          if (hasSpan()) {
            subBuilder.mergeFrom(getSpan());
          }
          input.a(subBuilder, extensionRegistry);
          setSpan(subBuilder.buildPartialValue());
          break;
        }
        case 66: {
          this.setName(
              input.u());
          break;
        }
        case 72: {
          this.setDuration(input.x());
          break;
        }
        // Uses the same merge-on-repeat pattern as tag 58, applied to the start Config3 held in
        // meta.
        case 82: {
          final OptionsBuilder3 subBuilder =
            Config3.newBuilder();
          if (hasStart()) {
            subBuilder.mergeFrom(getStart());
          }
          input.a(subBuilder, extensionRegistry);
          setStart(subBuilder.buildPartialValue());
          break;
        }
        case 90: {
          this.setLabel(
              input.u());
          break;
        }
        case 96: {
          this.setFlags(input.x());
          break;
        }
        // Headers sub-messages finish with buildImpl, which does no k() check; for Headers that
        // check would pass anyway, because Headers.b() returns true.
        case 106: {
          final HeadersBuilder subBuilder =
            Headers.builder();
          if (hasHeaders()) {
            subBuilder.mergeFrom(getHeaders());
          }
          input.a(subBuilder, extensionRegistry);
          setHeaders(subBuilder.buildImpl());
          break;
        }
        case 114: {
          final HeadersBuilder subBuilder =
            Headers.builder();
          if (hasEnd()) {
            subBuilder.mergeFrom(getEnd());
          }
          input.a(subBuilder, extensionRegistry);
          setEnd(subBuilder.buildImpl());
          break;
        }
      }
    }
  }

  /**
   * Each setter writes the value and its presence flag together and returns this for chaining.
   */
  public ConfigBuilder4 setTimeMillis(final long newValue) {
    message.hasTimestamp = true;
    message.timestamp = newValue;
    return this;
  }

  public ConfigBuilder4 setCount(final int newValue) {
    message.hasCount = true;
    message.count = newValue;
    return this;
  }

  public ConfigBuilder4 setSize(final long newValue) {
    message.hasDuration = true;
    message.duration = newValue;
    return this;
  }

  public ConfigBuilder4 setActive(final boolean newValue) {
    message.hasActive = true;
    message.active = newValue;
    return this;
  }

  public ConfigBuilder4 setEnabled(final boolean newValue) {
    message.hasEnabled = true;
    message.enabled = newValue;
    return this;
  }

  public ConfigBuilder4 setLimit(final long newValue) {
    message.hasPriority = true;
    message.priority = newValue;
    return this;
  }

  public boolean hasSpan() {
    return message.hasHiddenValue();
  }

  public Config3 getSpan() {
    return message.getSource();
  }

  /**
   * Rejects null so the presence flag is never set over a null submessage. Unlike mergeSpan, this
   * replaces the value outright.
   */
  public ConfigBuilder4 setSpan(final Config3 newValue) {
    if (newValue == null) {
      throw new NullPointerException();
    }
    message.hasHidden = true;
    message.source = newValue;
    return this;
  }

  /**
   * Merges into an existing non-default span through a Config3 builder. When no span is set, or
   * the current value is the default instance, other's reference is stored directly. The flag is
   * set in both branches, so merging even the default instance marks the field present.
   */
  public ConfigBuilder4 mergeSpan(final Config3 other) {
    if (message.hasHiddenValue() &&
        message.source != Config3.getDefaultInstance()) {
      message.source =
        Config3.newBuilderFrom(message.source).mergeFrom(other).buildPartialValue();
    } else {
      message.source = other;
    }
    message.hasHidden = true;
    return this;
  }

  /**
   * Stores the string in label and sets hasLabel; null is refused before either field is touched.
   */
  public ConfigBuilder4 setName(final String newValue) {
    if (newValue == null) {
      throw new NullPointerException();
    }
    message.hasLabel = true;
    message.label = newValue;
    return this;
  }

  public boolean hasHeaders() {
    return message.hasSizeValue();
  }

  public Headers getHeaders() {
    return message.getSize();
  }

  public ConfigBuilder4 setHeaders(final Headers newValue) {
    if (newValue == null) {
      throw new NullPointerException();
    }
    message.hasSize = true;
    message.size = newValue;
    return this;
  }

  /**
   * Follows the mergeSpan logic, but through Headers.toBuilder, whose merge copies only present
   * fields. Example: if the current size has first=1 and other has second=2, the result has
   * first=1 and second=2.
   */
  public ConfigBuilder4 mergeHeaders(final Headers other) {
    if (message.hasSizeValue() &&
        message.size != Headers.getDefaultInstance()) {
      message.size =
        Headers.toBuilder(message.size).mergeFrom(other).buildImpl();
    } else {
      message.size = other;
    }
    message.hasSize = true;
    return this;
  }

  public ConfigBuilder4 setDuration(final long newValue) {
    message.hasDelta = true;
    message.delta = newValue;
    return this;
  }

  public boolean hasStart() {
    return message.hasMetaValue();
  }

  public Config3 getStart() {
    return message.getMeta();
  }

  public ConfigBuilder4 setStart(final Config3 newValue) {
    if (newValue == null) {
      throw new NullPointerException();
    }
    message.hasMeta = true;
    message.meta = newValue;
    return this;
  }

  /**
   * Mirror of mergeSpan for the meta field.
   */
  public ConfigBuilder4 mergeStart(final Config3 other) {
    if (message.hasMetaValue() &&
        message.meta != Config3.getDefaultInstance()) {
      message.meta =
        Config3.newBuilderFrom(message.meta).mergeFrom(other).buildPartialValue();
    } else {
      message.meta = other;
    }
    message.hasMeta = true;
    return this;
  }

  public ConfigBuilder4 setLabel(final String newValue) {
    if (newValue == null) {
      throw new NullPointerException();
    }
    message.hasTag = true;
    message.tag = newValue;
    return this;
  }

  public boolean hasEnd() {
    return message.hasFlagsValue();
  }

  public Headers getEnd() {
    return message.getFlags();
  }

  public ConfigBuilder4 setEnd(final Headers newValue) {
    if (newValue == null) {
      throw new NullPointerException();
    }
    message.hasFlags = true;
    message.flags = newValue;
    return this;
  }

  /**
   * Mirror of mergeHeaders for the flags field.
   */
  public ConfigBuilder4 mergeEnd(final Headers other) {
    if (message.hasFlagsValue() &&
        message.flags != Headers.getDefaultInstance()) {
      message.flags =
        Headers.toBuilder(message.flags).mergeFrom(other).buildImpl();
    } else {
      message.flags = other;
    }
    message.hasFlags = true;
    return this;
  }

  /**
   * Writes note and hasNote; both tag 96 and the note branch of mergeFromConfig arrive here.
   */
  public ConfigBuilder4 setFlags(final long newValue) {
    message.hasNote = true;
    message.note = newValue;
    return this;
  }
}
