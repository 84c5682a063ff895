/*
 * Builds a Preferences message by writing straight into one target object that the builder owns
 * until buildTarget hands it out and clears the reference, after which buildTarget throws
 * IllegalStateException. Values arrive in three ways: setters replace a field, merge methods
 * combine a sub-message with any existing non-default one, and parseFields reads encoded input tag
 * by tag, merging repeated sub-message fields the same way. mergeRecord copies every present field
 * of another Preferences through those same setters and merge methods. buildChecked and
 * buildStrict test target.b() before calling buildTarget, which also makes the optionCodes list
 * unmodifiable.
 */
package app.proto;

public final class RecordBuilder2 extends
    com.google.a.bh<RecordBuilder2> {
  /**
   * Each short-named override below only forwards to a named method of this class: the parse
   * overloads go to parseFields, the message overloads go to mergeTarget, and the rest go to
   * getTarget, buildChecked or cloneBuilder.
   */
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry)
      {
    return parseFields(input, extensionRegistry);
  }


  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeTarget(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry)
      {
    return parseFields(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeTarget(other);
  }

  protected com.google.a.bg l() {
    return getTarget();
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

  private RecordBuilder2() {}

  /**
   * The constructor is private and leaves target null, so this factory must assign a fresh
   * Preferences before any setter or has-method is called.
   */
  static RecordBuilder2 newRecordBuilder() {
    RecordBuilder2 builder = new RecordBuilder2();
    builder.target = new Preferences();
    return builder;
  }

  /**
   * Owned by this builder until buildTarget returns it, and null afterwards.
   */
  private Preferences target;

  protected Preferences getTarget() {
    return target;
  }

  /**
   * Copies by merging the current target into a new builder. Sub-message fields end up referring
   * to the same objects, because an empty target takes each value as is, while optionCodes is
   * copied into a new ArrayList.
   */
  public RecordBuilder2 cloneBuilder() {
    return newRecordBuilder().mergeRecord(target);
  }

  public com.google.a.an
      g() {
    return Preferences.getDescriptor();
  }

  /**
   * Delegates the completeness check to the target's own b().
   */
  public boolean k() {
    return target.b();
  }

  /**
   * Skips the check when target is null, so that buildTarget throws its IllegalStateException
   * instead of a() receiving null.
   */
  public Preferences buildChecked() {
    if (target != null && !k()) {
      throw a((com.google.a.br) target);
    }
    return buildTarget();
  }

  /**
   * Like {@link #buildChecked}, but throws the converted form of the missing-fields exception.
   */
  final Preferences buildStrict() {
    if (!k()) {
      throw a((com.google.a.br) target)
          .a();
    }
    return buildTarget();
  }

  /**
   * Called by both checking methods after their test passes; a direct call skips the b() check.
   */
  public Preferences buildTarget() {
    if (target == null) {
      throw
          new IllegalStateException(
              "build() has already been called on this Builder.");
    }
    // The shared empty list is left as it is; any other list is wrapped as unmodifiable, so the
    // built message cannot be changed through the list this builder filled.
    if (target.optionCodes != java.util.Collections.EMPTY_LIST) {
      target.optionCodes =
          java.util.Collections.unmodifiableList(target.optionCodes);
    }
    Preferences returnMe = target;
    // Clearing target makes the builder single-use, so later calls cannot alter the object just
    // returned.
    target = null;
    return returnMe;
  }

  /**
   * A Preferences goes field by field through mergeRecord, and any other message goes to the
   * superclass b(). Calling this.b(other) here instead would loop back into mergeTarget, because
   * this class's b(br) override forwards to it.
   */
  public RecordBuilder2 mergeTarget(com.google.a.br other) {
    if (other instanceof Preferences) {
      return mergeRecord((Preferences) other);
    }
    super.b(other);
    return this;
  }

  public RecordBuilder2 mergeRecord(
      Preferences other) {
    // Merging the shared default adds nothing, so it returns at once. The comparison is by
    // identity, so an equal but distinct empty message still runs every check below.
    if (other == Preferences.getDefault()) {
      return this;
    }
    // Sub-message fields go through the merge methods so that existing values combine; the four
    // boolean fields go through setters, so other's value simply overwrites.
    if (other.hasLayout()) {
      mergeInfo(other.getLayout());
    }
    if (other.hasAlignment()) {
      mergeDetail(other.getAlignment());
    }
    if (other.hasWeight()) {
      mergeStats(other.getWeight());
    }
    if (other.hasFormat()) {
      mergeConfig(other.getFormat());
    }
    if (other.hasRange()) {
      mergePayload(other.getRange());
    }
    if (other.hasMode()) {
      mergeExtras(other.getMode());
    }
    if (other.hasEnabled()) {
      setFlagOne(other.isEnabled());
    }
    if (other.hasVisible()) {
      setFlagTwo(other.isVisible());
    }
    if (other.hasExpanded()) {
      setFlagThree(other.isExpanded());
    }
    if (other.hasPinned()) {
      setFlagFour(other.isPinned());
    }
    if (other.hasBorder()) {
      mergeItem(other.getBorder());
    }
    if (other.hasShadow()) {
      mergeMeta(other.getShadow());
    }
    if (other.hasSettings()) {
      mergeRef(other.getSettings());
    }
    if (other.hasSpacing()) {
      mergeLink(other.getSpacing());
    }
    if (other.hasTiming()) {
      mergeAnchor(other.getTiming());
    }
    if (other.hasFont()) {
      mergeTags(other.getFont());
    }
    if (other.hasDelay()) {
      mergeTail(other.getDelay());
    }
    if (other.hasPadding()) {
      mergeNote(other.getPadding());
    }
    if (other.hasExtent()) {
      mergeTrail(other.getExtent());
    }
    // Codes are appended after those already in target, and duplicates are kept. An empty target
    // list is first replaced with a fresh ArrayList, since it may be the immutable shared empty
    // list. Example: target [1, 2] merged with other [2, 3] gives [1, 2, 2, 3].
    if (!other.optionCodes.isEmpty()) {
      if (target.optionCodes.isEmpty()) {
        target.optionCodes = new java.util.ArrayList<>();
      }
      target.optionCodes.addAll(other.optionCodes);
    }
    // Runs after all known fields have been merged.
    this.b(other.c_());
    return this;
  }

  /**
   * Reads tags until it reaches tag 0, or until the default handler returns false, then passes
   * unknownFields.a() to c(...) and returns. Each tag is the field number times 8 plus the wire
   * type: 10 to 50 are fields 1 to 6 and 90 to 154 are fields 11 to 19, all length-delimited; 56
   * to 80 are varint fields 7 to 10, and 160 is varint field 20.
   */
  public RecordBuilder2 parseFields(com.google.a.f input,
                                        com.google.a.bd extensionRegistry)
                                 {
    // Built from this.d_() and handed back through c(...) on both exit paths.
    com.google.a.ca unknownFields =
        com.google.a.bz.a(this.d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        // Tag 0 marks the end of the input.
        case 0:
          this.c(
              unknownFields.a());
          return this;
        default: {
          // Tags with no case here go to a(...) together with unknownFields; a false result ends
          // parsing the same way tag 0 does.
          if (!this.a(input, unknownFields, extensionRegistry, tag)) {
            this.c(
                unknownFields.a());
            return this;
          }
          break;
        }
        case 10: {
          // Each sub-message case seeds a local builder with the current value, if any, before
          // reading into it, so a field that appears twice is merged rather than replaced.
          HeaderBuilder localInfoBuilder = Header.newBuilder();
            if (hasInfo()) {
              localInfoBuilder.mergeFrom(getInfo());
          }
          input.a(localInfoBuilder,
              extensionRegistry);
          setInfo(localInfoBuilder.buildPartial());
          break;
        }
        case 18: {
          PingBuilder localDetailBuilder = Ping.builder();
            if (hasDetail()) {
              localDetailBuilder.mergeFrom(getDetail());
          }
          input.a(localDetailBuilder,
              extensionRegistry);
          setDetail(localDetailBuilder.buildImpl());
          break;
        }
        case 26: {
          ToggleBuilder localStatsBuilder = Toggle.newToggleBuilder();
            if (hasStats()) {
              localStatsBuilder.mergeToggle(getStats());
          }
          input.a(localStatsBuilder,
              extensionRegistry);
          setStats(localStatsBuilder.buildPartial());
          break;
        }
        case 34: {
          ThrottleBuilder localConfigBuilder = Throttle.newBuilder();
            if (hasConfig()) {
              localConfigBuilder.mergeFrom(getConfig());
          }
          input.a(localConfigBuilder,
              extensionRegistry);
          setConfig(localConfigBuilder.buildUnchecked());
          break;
        }
        case 42: {
          FlagBuilder localPayloadBuilder = Flag.newFlagBuilder();
            if (hasPayload()) {
              localPayloadBuilder.mergeFlag(getPayload());
          }
          input.a(localPayloadBuilder,
              extensionRegistry);
          setPayload(localPayloadBuilder.buildPartial());
          break;
        }
        case 50: {
          SampleBuilder localExtrasBuilder = Sample.newBuilder();
            if (hasExtras()) {
              localExtrasBuilder.mergeValue(getExtras());
          }
          input.a(localExtrasBuilder,
              extensionRegistry);
          setExtras(localExtrasBuilder.buildNoCheck());
          break;
        }
        // Cases 56 to 80 each read one value with input.c() and overwrite the flag, so the last
        // occurrence wins.
        case 56: {
          setFlagOne(input.c());
          break;
        }
        case 64: {
          setFlagTwo(input.c());
          break;
        }
        case 72: {
          setFlagThree(input.c());
          break;
        }
        case 80: {
          setFlagFour(input.c());
          break;
        }
        // Fields 11 and 12 both hold a Record and both use ConfigBuilder4; an existing Record is
        // merged in first, as with the other sub-messages.
        case 90: {
          ConfigBuilder4 localItemBuilder = Record.newRecordBuilderLite();
            if (hasItem()) {
              localItemBuilder.mergeFromConfig(getItem());
          }
          input.a(localItemBuilder,
              extensionRegistry);
          setItem(localItemBuilder.buildImpl());
          break;
        }
        case 98: {
          ConfigBuilder4 localMetaBuilder = Record.newRecordBuilderLite();
            if (hasMeta()) {
              localMetaBuilder.mergeFromConfig(getMeta());
          }
          input.a(localMetaBuilder,
              extensionRegistry);
          setMeta(localMetaBuilder.buildImpl());
          break;
        }
        case 106: {
          SettingsBuilder4 localRefBuilder = Limits3.newBuilder();
            if (hasRef()) {
              localRefBuilder.mergeFromSettings(getRef());
          }
          input.a(localRefBuilder,
              extensionRegistry);
          setRef(localRefBuilder.buildWithoutCheck());
          break;
        }
        case 114: {
          HeaderBuilder2 localLinkBuilder = Header2.newBuilder();
            if (hasLink()) {
              localLinkBuilder.mergeValue(getLink());
          }
          input.a(localLinkBuilder,
              extensionRegistry);
          setLink(localLinkBuilder.buildNoCheck());
          break;
        }
        case 122: {
          CountersBuilder localAnchorBuilder = Counters.newBuilder();
            if (hasAnchor()) {
              localAnchorBuilder.mergeFrom(getAnchor());
          }
          input.a(localAnchorBuilder,
              extensionRegistry);
          setAnchor(localAnchorBuilder.buildPartial());
          break;
        }
        case 130: {
          CountBuilder localTagsBuilder = Count.newCountBuilder();
            if (hasTags()) {
              localTagsBuilder.mergeCount(getTags());
          }
          input.a(localTagsBuilder,
              extensionRegistry);
          setTags(localTagsBuilder.buildPartial());
          break;
        }
        case 138: {
          CountersBuilder localTailBuilder = Counters.newBuilder();
            if (hasTail()) {
              localTailBuilder.mergeFrom(getTail());
          }
          input.a(localTailBuilder,
              extensionRegistry);
          setTail(localTailBuilder.buildPartial());
          break;
        }
        case 146: {
          HeartbeatBuilder localNoteBuilder = Heartbeat.newBuilder();
            if (hasNote()) {
              localNoteBuilder.mergeFrom(getNote());
          }
          input.a(localNoteBuilder,
              extensionRegistry);
          setNote(localNoteBuilder.buildUnchecked());
          break;
        }
        case 154: {
          FlagBuilder localTrailBuilder = Flag.newFlagBuilder();
            if (hasTrail()) {
              localTrailBuilder.mergeFlag(getTrail());
          }
          input.a(localTrailBuilder,
              extensionRegistry);
          setTrail(localTrailBuilder.buildPartial());
          break;
        }
        // Each occurrence of tag 160 appends one value, so repeated codes build up in the order
        // they are read.
        case 160: {
          addCode(input.j());
          break;
        }
      }
    }
  }


  /**
   * Builder accessors map onto differently named target fields: info is layout, detail is
   * alignment, stats is weight, config is format, payload is range, extras is mode, item is
   * border, meta is shadow, ref is settings, link is spacing, anchor is timing, tags is font, tail
   * is delay, note is padding and trail is extent.
   */
  public boolean hasInfo() {
    return target.hasLayout();
  }

  public Header getInfo() {
    return target.getLayout();
  }

  /**
   * Every sub-message setter rejects null with NullPointerException before it touches target, so a
   * rejected call leaves both the value and its flag unchanged.
   */
  public RecordBuilder2 setInfo(Header value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasLayout = true;
    target.layout = value;
    return this;
  }

  /**
   * Merges value into the current layout through a builder only when one is present and is not the
   * shared default; otherwise value replaces it. Example: with layout unset, mergeInfo(x) stores x
   * itself; with a non-default layout y set, it stores y merged with x.
   */
  public RecordBuilder2 mergeInfo(Header value) {
    if (target.hasLayout() &&
        target.layout !=
            Header.getDefaultInstanceStatic()) {
      target.layout =
          Header.newBuilderFrom(target.layout).mergeFrom(value).buildPartial();
    } else {
      target.layout = value;
    }
    // The flag is set in both branches, so a merge always marks the field as present.
    target.hasLayout = true;
    return this;
  }

  public boolean hasDetail() {
    return target.hasAlignment();
  }

  public Ping getDetail() {
    return target.getAlignment();
  }

  public RecordBuilder2 setDetail(Ping value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasAlignment = true;
    target.alignment = value;
    return this;
  }

  public RecordBuilder2 mergeDetail(Ping value) {
    if (target.hasAlignment() &&
        target.alignment !=
            Ping.getDefaultInstance()) {
      target.alignment =
          Ping.toBuilder(target.alignment).mergeFrom(value).buildImpl();
    } else {
      target.alignment = value;
    }
    target.hasAlignment = true;
    return this;
  }

  public boolean hasStats() {
    return target.hasWeight();
  }

  public Toggle getStats() {
    return target.getWeight();
  }

  public RecordBuilder2 setStats(Toggle value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasWeight = true;
    target.weight = value;
    return this;
  }

  public RecordBuilder2 mergeStats(Toggle value) {
    if (target.hasWeight() &&
        target.weight !=
            Toggle.defaultInstance()) {
      target.weight =
          Toggle.mergeToggle(target.weight).mergeToggle(value).buildPartial();
    } else {
      target.weight = value;
    }
    target.hasWeight = true;
    return this;
  }

  public boolean hasConfig() {
    return target.hasFormat();
  }

  public Throttle getConfig() {
    return target.getFormat();
  }

  public RecordBuilder2 setConfig(Throttle value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasFormat = true;
    target.format = value;
    return this;
  }

  public RecordBuilder2 mergeConfig(Throttle value) {
    if (target.hasFormat() &&
        target.format !=
            Throttle.getDefaultInstance()) {
      target.format =
          Throttle.toBuilder(target.format).mergeFrom(value).buildUnchecked();
    } else {
      target.format = value;
    }
    target.hasFormat = true;
    return this;
  }

  public boolean hasPayload() {
    return target.hasRange();
  }

  public Flag getPayload() {
    return target.getRange();
  }

  public RecordBuilder2 setPayload(Flag value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasRange = true;
    target.range = value;
    return this;
  }

  /**
   * mergePayload and mergeTrail share the Flag type and the same merge path, working on range and
   * extent respectively.
   */
  public RecordBuilder2 mergePayload(Flag value) {
    if (target.hasRange() &&
        target.range !=
            Flag.defaultInstance()) {
      target.range =
          Flag.mergeFlag(target.range).mergeFlag(value).buildPartial();
    } else {
      target.range = value;
    }
    target.hasRange = true;
    return this;
  }

  public boolean hasExtras() {
    return target.hasMode();
  }

  public Sample getExtras() {
    return target.getMode();
  }

  public RecordBuilder2 setExtras(Sample value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasMode = true;
    target.mode = value;
    return this;
  }

  public RecordBuilder2 mergeExtras(Sample value) {
    if (target.hasMode() &&
        target.mode !=
            Sample.getDefaultInstance()) {
      target.mode =
          Sample.builderFrom(target.mode).mergeValue(value).buildNoCheck();
    } else {
      target.mode = value;
    }
    target.hasMode = true;
    return this;
  }

  /**
   * The four flag setters take primitives, so they have no null check. Each one sets the presence
   * flag together with the value; setFlagOne to setFlagFour write enabled, visible, expanded and
   * pinned in that order.
   */
  public RecordBuilder2 setFlagOne(boolean value) {
    target.hasEnabled = true;
    target.enabled = value;
    return this;
  }

  public RecordBuilder2 setFlagTwo(boolean value) {
    target.hasVisible = true;
    target.visible = value;
    return this;
  }

  public RecordBuilder2 setFlagThree(boolean value) {
    target.hasExpanded = true;
    target.expanded = value;
    return this;
  }

  public RecordBuilder2 setFlagFour(boolean value) {
    target.hasPinned = true;
    target.pinned = value;
    return this;
  }

  public boolean hasItem() {
    return target.hasBorder();
  }

  public Record getItem() {
    return target.getBorder();
  }

  public RecordBuilder2 setItem(Record value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasBorder = true;
    target.border = value;
    return this;
  }

  /**
   * Combines two Record values by copying the current one into a ConfigBuilder4 with
   * Record.toRecordBuilder and merging value on top of it.
   */
  public RecordBuilder2 mergeItem(Record value) {
    if (target.hasBorder() &&
        target.border !=
            Record.getDefaultInstance()) {
      target.border =
          Record.toRecordBuilder(target.border).mergeFromConfig(value).buildImpl();
    } else {
      target.border = value;
    }
    target.hasBorder = true;
    return this;
  }

  /**
   * Resets border to the shared default and clears its flag, so hasItem reports false and a later
   * mergeItem replaces the value rather than combining with it.
   */
  public RecordBuilder2 clearItem() {
    target.hasBorder = false;
    target.border =
        Record.getDefaultInstance();
        return this;
  }

  public boolean hasMeta() {
    return target.hasShadow();
  }

  public Record getMeta() {
    return target.getShadow();
  }

  public RecordBuilder2 setMeta(Record value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasShadow = true;
    target.shadow = value;
    return this;
  }

  public RecordBuilder2 mergeMeta(Record value) {
    if (target.hasShadow() &&
        target.shadow !=
            Record.getDefaultInstance()) {
      target.shadow =
          Record.toRecordBuilder(target.shadow).mergeFromConfig(value).buildImpl();
    } else {
      target.shadow = value;
    }
    target.hasShadow = true;
    return this;
  }

  /**
   * Same reset as clearItem, applied to shadow.
   */
  public RecordBuilder2 clearMeta() {
    target.hasShadow = false;
    target.shadow =
        Record.getDefaultInstance();
        return this;
  }

  public boolean hasRef() {
    return target.hasSettings();
  }

  public Limits3 getRef() {
    return target.getSettings();
  }

  public RecordBuilder2 setRef(Limits3 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasSettings = true;
    target.settings = value;
    return this;
  }

  /**
   * Settings values are of type Limits3; they are combined through SettingsBuilder4 and finished
   * with buildWithoutCheck.
   */
  public RecordBuilder2 mergeRef(Limits3 value) {
    if (target.hasSettings() &&
        target.settings !=
            Limits3.getDefaultInstanceStatic()) {
      target.settings =
          Limits3.newBuilderFrom(target.settings).mergeFromSettings(value).buildWithoutCheck();
    } else {
      target.settings = value;
    }
    target.hasSettings = true;
    return this;
  }

  public boolean hasLink() {
    return target.hasSpacing();
  }

  public Header2 getLink() {
    return target.getSpacing();
  }

  public RecordBuilder2 setLink(Header2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasSpacing = true;
    target.spacing = value;
    return this;
  }

  public RecordBuilder2 mergeLink(Header2 value) {
    if (target.hasSpacing() &&
        target.spacing !=
            Header2.getDefaultInstance()) {
      target.spacing =
          Header2.builderFrom(target.spacing).mergeValue(value).buildNoCheck();
    } else {
      target.spacing = value;
    }
    target.hasSpacing = true;
    return this;
  }

  public boolean hasAnchor() {
    return target.hasTiming();
  }

  public Counters getAnchor() {
    return target.getTiming();
  }

  public RecordBuilder2 setAnchor(Counters value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasTiming = true;
    target.timing = value;
    return this;
  }

  /**
   * mergeAnchor and mergeTail share the Counters type and the same merge path, working on timing
   * and delay respectively.
   */
  public RecordBuilder2 mergeAnchor(Counters value) {
    if (target.hasTiming() &&
        target.timing !=
            Counters.getDefaultInstance()) {
      target.timing =
          Counters.newBuilderFrom(target.timing).mergeFrom(value).buildPartial();
    } else {
      target.timing = value;
    }
    target.hasTiming = true;
    return this;
  }

  public boolean hasTags() {
    return target.hasFont();
  }

  public Count getTags() {
    return target.getFont();
  }

  public RecordBuilder2 setTags(Count value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasFont = true;
    target.font = value;
    return this;
  }

  public RecordBuilder2 mergeTags(Count value) {
    if (target.hasFont() &&
        target.font !=
            Count.defaultInstance()) {
      target.font =
          Count.mergeCount(target.font).mergeCount(value).buildPartial();
    } else {
      target.font = value;
    }
    target.hasFont = true;
    return this;
  }

  public boolean hasTail() {
    return target.hasDelay();
  }

  public Counters getTail() {
    return target.getDelay();
  }

  public RecordBuilder2 setTail(Counters value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasDelay = true;
    target.delay = value;
    return this;
  }

  public RecordBuilder2 mergeTail(Counters value) {
    if (target.hasDelay() &&
        target.delay !=
            Counters.getDefaultInstance()) {
      target.delay =
          Counters.newBuilderFrom(target.delay).mergeFrom(value).buildPartial();
    } else {
      target.delay = value;
    }
    target.hasDelay = true;
    return this;
  }

  public boolean hasNote() {
    return target.hasPadding();
  }

  public Heartbeat getNote() {
    return target.getPadding();
  }

  public RecordBuilder2 setNote(Heartbeat value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasPadding = true;
    target.padding = value;
    return this;
  }

  public RecordBuilder2 mergeNote(Heartbeat value) {
    if (target.hasPadding() &&
        target.padding !=
            Heartbeat.getDefaultInstance()) {
      target.padding =
          Heartbeat.toBuilder(target.padding).mergeFrom(value).buildUnchecked();
    } else {
      target.padding = value;
    }
    target.hasPadding = true;
    return this;
  }

  public boolean hasTrail() {
    return target.hasExtent();
  }

  public Flag getTrail() {
    return target.getExtent();
  }

  public RecordBuilder2 setTrail(Flag value) {
    if (value == null) {
      throw new NullPointerException();
    }
    target.hasExtent = true;
    target.extent = value;
    return this;
  }

  public RecordBuilder2 mergeTrail(Flag value) {
    if (target.hasExtent() &&
        target.extent !=
            Flag.defaultInstance()) {
      target.extent =
          Flag.mergeFlag(target.extent).mergeFlag(value).buildPartial();
    } else {
      target.extent = value;
    }
    target.hasExtent = true;
    return this;
  }

  /**
   * An empty list is replaced with a fresh ArrayList before adding, since it may be the immutable
   * shared empty list that buildTarget checks for.
   */
  public RecordBuilder2 addCode(int value) {
    if (target.optionCodes.isEmpty()) {
      target.optionCodes = new java.util.ArrayList<>();
    }
    target.optionCodes.add(value);
    return this;
  }
}
