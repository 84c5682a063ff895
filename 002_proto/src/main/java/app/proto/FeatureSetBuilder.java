/*
 * Builds CacheOptions messages by writing straight into one CacheOptions the builder owns, from
 * setters, from another CacheOptions, or from input read tag by tag. Most setter and accessor
 * names differ from the fields they fill (setTimestampSeconds fills id, setTitle fills label, the
 * Owner accessors fill metadata), so merge and parse pair each field with its setter by what it
 * writes, not by name. Numbers, booleans and strings are overwritten, the six sub-messages are
 * merged into any value already present, and codes are appended. buildPartial freezes codes and
 * gives the message away.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class FeatureSetBuilder extends com.google.a.bh<FeatureSetBuilder> {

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

  private FeatureSetBuilder() {}

  static FeatureSetBuilder create() {
    FeatureSetBuilder builder = new FeatureSetBuilder();
    builder.message = new CacheOptions();
    return builder;
  }

  private CacheOptions message;

  protected CacheOptions getResult() {
    return message;
  }

  /**
   * copy fills a fresh builder through mergeFromFeatureSet; its codes go into a new ArrayList, so
   * adding codes to one builder leaves the other's list unchanged.
   */
  public FeatureSetBuilder copy() {
    return create().mergeFromFeatureSet(message);
  }

  public com.google.a.an g() {
    return CacheOptions.getDescriptor();
  }

  public boolean k() {
    return message.b();
  }

  public CacheOptions build() {
    // A null message means buildPartial already ran; the check is then skipped so that
    // buildPartial throws IllegalStateException.
    if (message != null && !k()) {
      throw a((com.google.a.br) message);
    }
    return buildPartial();
  }

  final CacheOptions buildParsed() {
    if (!k()) {
      throw a((com.google.a.br) message).a();
    }
    return buildPartial();
  }

  public CacheOptions buildPartial() {

    if (message == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }

    // Identity test: the shared empty list needs no wrapper, while an ArrayList filled by addTag
    // or a merge is wrapped so the built message's codes cannot change.
    if (message.codes != Collections.EMPTY_LIST) {
      message.codes =
        Collections.unmodifiableList(message.codes);
    }

    CacheOptions returnMe = message;
    message = null;
    return returnMe;
  }

  public FeatureSetBuilder mergeFromGeneric(com.google.a.br other) {
    if (other instanceof CacheOptions) {
      return mergeFromFeatureSet((CacheOptions)other);
    } else {
      // super.b rather than b, because this class overrides b(source) to come back here and the
      // call would recurse.
      super.b(other);
      return this;
    }
  }

  public FeatureSetBuilder mergeFromFeatureSet(CacheOptions other) {
    // Identity test on the default instance: it returns at once without touching the builder.
    if (other == CacheOptions.getDefaultInstance()) return this;
    // Each has-flag of other decides one step, and each value goes through the setter that writes
    // the same field whatever its name: id through setTimestampSeconds, label through setTitle,
    // tag through setDescription, description through setUrl.
    if (other.hasId()) {
      setTimestampSeconds(other.getId());
    }
    if (other.hasName()) {
      setName(other.getName());
    }
    // Sub-messages merge rather than replace: metadata goes to mergeOwner, primaryRange to
    // mergeLabel, secondaryRange to mergeExtra.
    if (other.hasMetadata()) {
      mergeOwner(other.getMetadata());
    }
    if (other.hasPrimaryRange()) {
      mergeLabel(other.getPrimaryRange());
    }
    if (other.hasSecondaryRange()) {
      mergeExtra(other.getSecondaryRange());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasSize()) {
      setLimit(other.getSize());
    }
    if (other.hasLevel()) {
      setOffset(other.getLevel());
    }
    if (other.hasLabel()) {
      setTitle(other.getLabel());
    }
    if (other.hasRetries()) {
      setWidth(other.getRetries());
    }
    if (other.hasDelay()) {
      setHeight(other.getDelay());
    }
    if (other.hasTag()) {
      setDescription(other.getTag());
    }
    if (other.hasDeadline()) {
      setCreatedAt(other.getDeadline());
    }
    if (other.hasDescription()) {
      setUrl(other.getDescription());
    }
    if (other.hasPriority()) {
      setPriority(other.getPriority());
    }
    if (other.hasTimestamp()) {
      setUpdatedAt(other.getTimestamp());
    }
    // extras and policy merge too, through mergeSettings and mergeDetails.
    if (other.hasExtras()) {
      mergeSettings(other.getExtras());
    }
    if (other.hasPolicy()) {
      mergeDetails(other.getPolicy());
    }
    // codes are appended: other's [3] merged into a builder holding [1, 2] gives [1, 2, 3]. An
    // empty list is first swapped for an ArrayList because the shared empty list cannot grow.
    if (!other.codes.isEmpty()) {
      if (message.codes.isEmpty()) {
        message.codes = new ArrayList<Integer>();
      }
      message.codes.addAll(other.codes);
    }
    if (other.hasCount2()) {
      setRevision(other.getCount2());
    }
    if (other.hasLimit()) {
      setVersion(other.getLimit());
    }
    if (other.hasOffset()) {
      setMinVersion(other.getOffset());
    }
    if (other.hasWindow()) {
      setMaxVersion(other.getWindow());
    }
    if (other.hasEnabled()) {
      setEnabled(other.isEnabled());
    }
    if (other.hasVerbose()) {
      setVisible(other.isVerbose());
    }
    if (other.hasTimeout()) {
      mergeSchedule(other.getTimeout());
    }
    if (other.hasBatch()) {
      setStartIndex(other.getBatch());
    }
    if (other.hasStrict()) {
      setArchived(other.isStrict());
    }
    if (other.hasRetryCount()) {
      setEndIndex(other.getRetryCount());
    }
    if (other.hasForce()) {
      setLocked(other.isForce());
    }
    b(other.c_());
    return this;
  }

  public FeatureSetBuilder mergeFromWire(
      com.google.a.f input,
      com.google.a.bd extensions)
      {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(d_());

    while (true) {
      // Each tag is (field number << 3) | low bits, the low bits being 0 for the number and
      // boolean fields here and 2 for strings and sub-messages. So 8 is field 1 read with x into
      // id, and 18 is field 2 read with u into name.
      int tag = input.v();
      switch (tag) {
        // Tag 0 ends the loop: the unknownFields set is handed to c and the builder is returned.
        case 0:
          this.c(unknownFields.a());
          return this;
        case 8: {
          setTimestampSeconds((long)(input.x()));
          break;
        }
        case 18: {
          setName(input.u());
          break;
        }
        // Field 3: a metadata already present is merged into the sub-builder before reading, so
        // repeated occurrences combine; fields 4, 5, 17, 18 and 26 follow the same pattern.
        case 26: {
          OptionsBuilder3 subBuilder = Config3.newBuilder();
          if (hasOwner()) {
            subBuilder.mergeFrom(getOwner());
          }
          input.a(subBuilder, extensions);
          setOwner(subBuilder.buildPartialValue());
          break;
        }
        // Field 4 fills primaryRange through the hasLabel, getLabel and setLabel wrappers.
        case 34: {
          HeadersBuilder subBuilder = Headers.builder();
          if (hasLabel()) {
            subBuilder.mergeFrom(getLabel());
          }
          input.a(subBuilder, extensions);
          setLabel(subBuilder.buildImpl());
          break;
        }
        // Field 5 fills secondaryRange through the Extra wrappers.
        case 42: {
          HeadersBuilder subBuilder = Headers.builder();
          if (hasExtra()) {
            subBuilder.mergeFrom(getExtra());
          }
          input.a(subBuilder, extensions);
          setExtra(subBuilder.buildImpl());
          break;
        }
        // Fields 6 to 8 (tags 48, 56, 64) are read with j, cast to int, and stored in count, size
        // and level.
        case 48: {
          setCount((int)(input.j()));
          break;
        }
        case 56: {
          setLimit((int)(input.j()));
          break;
        }
        case 64: {
          setOffset((int)(input.j()));
          break;
        }
        case 74: {
          setTitle(input.u());
          break;
        }
        // Tags 80 and 88 are fields 10 and 11, stored in retries and delay.
        case 80: {
          setWidth((int)(input.j()));
          break;
        }
        case 88: {
          setHeight((int)(input.j()));
          break;
        }
        case 98: {
          setDescription(input.u());
          break;
        }
        // Fields 13 and 16 (tags 104 and 128) are read with x as longs into deadline and
        // timestamp.
        case 104: {
          setCreatedAt((long)(input.x()));
          break;
        }
        case 114: {
          setUrl(input.u());
          break;
        }
        case 120: {
          setPriority((int)(input.j()));
          break;
        }
        case 128: {
          setUpdatedAt((long)(input.x()));
          break;
        }
        // Field 17 merges into extras, the Profile2 sub-message behind the Settings wrappers.
        case 138: {
          PartialConfigBuilder subBuilder = Profile2.newBuilder();
          if (hasSettings()) {
            subBuilder.mergeFromPartial(getSettings());
          }
          input.a(subBuilder, extensions);
          setSettings(subBuilder.buildInternal());
          break;
        }
        // Field 18 merges into policy, the Manifest2 behind the Details wrappers.
        case 146: {
          ManifestBuilder2 subBuilder = Manifest2.newBuilder();
          if (hasDetails()) {
            subBuilder.mergeManifest(getDetails());
          }
          input.a(subBuilder, extensions);
          setDetails(subBuilder.buildPartial());
          break;
        }
        // Tag 152 is field 19 with low bits 0; each occurrence appends one value to codes, so
        // three codes take three such tags.
        case 152: {
          addTag((int)(input.j()));
          break;
        }
        // Fields 20 to 23 go to count2, limit, offset and window through setRevision, setVersion,
        // setMinVersion and setMaxVersion.
        case 160: {
          setRevision((int)(input.j()));
          break;
        }
        case 168: {
          setVersion((int)(input.j()));
          break;
        }
        case 176: {
          setMinVersion((int)(input.j()));
          break;
        }
        case 184: {
          setMaxVersion((int)(input.j()));
          break;
        }
        // Fields 24 and 25 are booleans read with c into enabled and verbose.
        case 192: {
          setEnabled((boolean)(input.c()));
          break;
        }
        case 200: {
          setVisible((boolean)(input.c()));
          break;
        }
        // Field 26 merges into timeout, the Span behind the Schedule wrappers.
        case 210: {
          SettingBuilder subBuilder = Span.newBuilder();
          if (hasSchedule()) {
            subBuilder.mergeSetting(getSchedule());
          }
          input.a(subBuilder, extensions);
          setSchedule(subBuilder.buildPartial());
          break;
        }
        // Fields 27 to 30 go to batch, strict, retryCount and force.
        case 216: {
          setStartIndex((int)(input.j()));
          break;
        }
        case 224: {
          setArchived((boolean)(input.c()));
          break;
        }
        case 232: {
          setEndIndex((int)(input.j()));
          break;
        }
        case 240: {
          setLocked((boolean)(input.c()));
          break;
        }
        // Any other tag goes to a together with unknownFields; a false result ends parsing the
        // same way as tag 0.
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

  /**
   * Writes id and its flag hasId; tag 8 and the hasId step of a merge both come here.
   */
  public FeatureSetBuilder setTimestampSeconds(long value) {
    message.hasId = true;
    message.id = value;
    return this;
  }

  /**
   * Strings reject null before any flag is set, so a failed call leaves the message unchanged.
   */
  public FeatureSetBuilder setName(String value) {
    if (value == null) { throw new NullPointerException(); }
    message.nameSet = true;
    message.name = value;
    return this;
  }

  /**
   * The Owner accessors read and write metadata, and hasOwner reports hasMetadata.
   */
  public boolean hasOwner() {
    return message.hasMetadata();
  }
  public Config3 getOwner() {
    return message.getMetadata();
  }
  public FeatureSetBuilder setOwner(Config3 value) {
    if (value == null) { throw new NullPointerException(); }
    message.metadataSet = true;
    message.metadata = value;
    return this;
  }
  /**
   * With a set metadata other than the default instance, value is merged on top of a copy of it;
   * otherwise value replaces it. metadataSet ends true either way, so merging even the default
   * instance marks the field present.
   */
  public FeatureSetBuilder mergeOwner(Config3 value) {
    if (message.hasMetadata()
        && message.metadata != Config3.getDefaultInstance()) {
      message.metadata =
        Config3.newBuilderFrom(
            message.metadata).mergeFrom(value).buildPartialValue();
    } else {
      message.metadata = value;
    }

    message.metadataSet = true;
    return this;
  }

  /**
   * The Label accessors act on primaryRange, not on label.
   */
  public boolean hasLabel() {
    return message.hasPrimaryRange();
  }
  public Headers getLabel() {
    return message.getPrimaryRange();
  }
  public FeatureSetBuilder setLabel(Headers value) {
    if (value == null) { throw new NullPointerException(); }
    message.primaryRangeSet = true;
    message.primaryRange = value;
    return this;
  }
  /**
   * Same merge rule as mergeOwner, applied to primaryRange through the Headers builder.
   */
  public FeatureSetBuilder mergeLabel(Headers value) {
    if (message.hasPrimaryRange()
        && message.primaryRange != Headers.getDefaultInstance()) {
      message.primaryRange =
        Headers.toBuilder(
            message.primaryRange).mergeFrom(value).buildImpl();
    } else {
      message.primaryRange = value;
    }

    message.primaryRangeSet = true;
    return this;
  }

  /**
   * The Extra accessors act on secondaryRange, with the same merge rule in mergeExtra.
   */
  public boolean hasExtra() {
    return message.hasSecondaryRange();
  }
  public Headers getExtra() {
    return message.getSecondaryRange();
  }
  public FeatureSetBuilder setExtra(Headers value) {
    if (value == null) { throw new NullPointerException(); }
    message.secondaryRangeSet = true;
    message.secondaryRange = value;
    return this;
  }
  public FeatureSetBuilder mergeExtra(Headers value) {
    if (message.hasSecondaryRange()
        && message.secondaryRange != Headers.getDefaultInstance()) {
      message.secondaryRange =
        Headers.toBuilder(
            message.secondaryRange).mergeFrom(value).buildImpl();
    } else {
      message.secondaryRange = value;
    }

    message.secondaryRangeSet = true;
    return this;
  }

  /**
   * setCount, setLimit and setOffset write count, size and level with their flags.
   */
  public FeatureSetBuilder setCount(int value) {
    message.countSet = true;
    message.count = value;
    return this;
  }

  public FeatureSetBuilder setLimit(int value) {
    message.sizeSet = true;
    message.size = value;
    return this;
  }

  public FeatureSetBuilder setOffset(int value) {
    message.levelSet = true;
    message.level = value;
    return this;
  }

  /**
   * setTitle writes label, filled by tag 74 and by other's label in a merge.
   */
  public FeatureSetBuilder setTitle(String value) {
    if (value == null) { throw new NullPointerException(); }
    message.labelSet = true;
    message.label = value;
    return this;
  }

  /**
   * setWidth and setHeight write retries and delay.
   */
  public FeatureSetBuilder setWidth(int value) {
    message.retriesSet = true;
    message.retries = value;
    return this;
  }

  public FeatureSetBuilder setHeight(int value) {
    message.delaySet = true;
    message.delay = value;
    return this;
  }

  /**
   * setDescription writes tag, and setUrl writes description.
   */
  public FeatureSetBuilder setDescription(String value) {
    if (value == null) { throw new NullPointerException(); }
    message.tagSet = true;
    message.tag = value;
    return this;
  }

  /**
   * setCreatedAt writes deadline, filled by tag 104.
   */
  public FeatureSetBuilder setCreatedAt(long value) {
    message.deadlineSet = true;
    message.deadline = value;
    return this;
  }

  public FeatureSetBuilder setUrl(String value) {
    if (value == null) { throw new NullPointerException(); }
    message.descriptionSet = true;
    message.description = value;
    return this;
  }

  public FeatureSetBuilder setPriority(int value) {
    message.prioritySet = true;
    message.priority = value;
    return this;
  }

  /**
   * setUpdatedAt writes timestamp, filled by tag 128.
   */
  public FeatureSetBuilder setUpdatedAt(long value) {
    message.timestampSet = true;
    message.timestamp = value;
    return this;
  }

  /**
   * The Settings accessors act on extras, a Profile2.
   */
  public boolean hasSettings() {
    return message.hasExtras();
  }
  public Profile2 getSettings() {
    return message.getExtras();
  }
  public FeatureSetBuilder setSettings(Profile2 value) {
    if (value == null) { throw new NullPointerException(); }
    message.extrasSet = true;
    message.extras = value;
    return this;
  }
  /**
   * Merges into extras by the same rule as mergeOwner, through Profile2's builder.
   */
  public FeatureSetBuilder mergeSettings(Profile2 value) {
    if (message.hasExtras()
        && message.extras != Profile2.getDefaultInstance()) {
      message.extras =
        Profile2.builderFrom(
            message.extras).mergeFromPartial(value).buildInternal();
    } else {
      message.extras = value;
    }

    message.extrasSet = true;
    return this;
  }

  /**
   * The Details accessors act on policy, a Manifest2.
   */
  public boolean hasDetails() {
    return message.hasPolicy();
  }
  public Manifest2 getDetails() {
    return message.getPolicy();
  }
  public FeatureSetBuilder setDetails(Manifest2 value) {
    if (value == null) { throw new NullPointerException(); }
    message.policySet = true;
    message.policy = value;
    return this;
  }
  public FeatureSetBuilder mergeDetails(Manifest2 value) {
    if (message.hasPolicy()
        && message.policy != Manifest2.getDefaultInstance()) {
      message.policy =
        Manifest2.newBuilderFrom(
            message.policy).mergeManifest(value).buildPartial();
    } else {
      message.policy = value;
    }

    message.policySet = true;
    return this;
  }

  /**
   * codes has no has-flag: an empty list means no codes. The shared empty list is replaced by an
   * ArrayList before the first add.
   */
  public FeatureSetBuilder addTag(int value) {
    if (message.codes.isEmpty()) {
      message.codes = new ArrayList<Integer>();
    }
    message.codes.add(value);
    return this;
  }

  /**
   * setRevision, setVersion, setMinVersion and setMaxVersion write count2, limit, offset and
   * window in turn.
   */
  public FeatureSetBuilder setRevision(int value) {
    message.count2Set = true;
    message.count2 = value;
    return this;
  }

  public FeatureSetBuilder setVersion(int value) {
    message.limitSet = true;
    message.limit = value;
    return this;
  }

  public FeatureSetBuilder setMinVersion(int value) {
    message.offsetSet = true;
    message.offset = value;
    return this;
  }

  public FeatureSetBuilder setMaxVersion(int value) {
    message.windowSet = true;
    message.window = value;
    return this;
  }

  /**
   * setEnabled writes enabled, and setVisible writes verbose.
   */
  public FeatureSetBuilder setEnabled(boolean value) {
    message.enabledSet = true;
    message.enabled = value;
    return this;
  }

  public FeatureSetBuilder setVisible(boolean value) {
    message.verboseSet = true;
    message.verbose = value;
    return this;
  }

  /**
   * The Schedule accessors act on timeout, a Span, merged in mergeSchedule by the same rule as
   * mergeOwner.
   */
  public boolean hasSchedule() {
    return message.hasTimeout();
  }
  public Span getSchedule() {
    return message.getTimeout();
  }
  public FeatureSetBuilder setSchedule(Span value) {
    if (value == null) { throw new NullPointerException(); }
    message.timeoutSet = true;
    message.timeout = value;
    return this;
  }
  public FeatureSetBuilder mergeSchedule(Span value) {
    if (message.hasTimeout()
        && message.timeout != Span.getDefaultInstance()) {
      message.timeout =
        Span.newBuilderFrom(
            message.timeout).mergeSetting(value).buildPartial();
    } else {
      message.timeout = value;
    }

    message.timeoutSet = true;
    return this;
  }

  /**
   * setStartIndex, setArchived, setEndIndex and setLocked write batch, strict, retryCount and
   * force.
   */
  public FeatureSetBuilder setStartIndex(int value) {
    message.batchSet = true;
    message.batch = value;
    return this;
  }

  public FeatureSetBuilder setArchived(boolean value) {
    message.strictSet = true;
    message.strict = value;
    return this;
  }

  public FeatureSetBuilder setEndIndex(int value) {
    message.retryCountSet = true;
    message.retryCount = value;
    return this;
  }

  public FeatureSetBuilder setLocked(boolean value) {
    message.forceSet = true;
    message.force = value;
    return this;
  }

}
