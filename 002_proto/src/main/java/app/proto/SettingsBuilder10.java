/*
 * Builds ProfileSettings messages: each builder owns one ProfileSettings in result, which the
 * setters, add methods and merge methods write directly, and buildPartial hands it over after
 * making its lists read-only. Values arrive through single setters, through mergeMessage from
 * another ProfileSettings, or through mergeFromStream, which reads tags from an input and routes
 * each one to the matching setter or adder. Scalar and string fields are overwritten, nested
 * message fields are merged into any value already present, and repeated fields are appended.
 * After buildPartial has run, a second buildPartial or build100 throws IllegalStateException.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;
import java.util.ArrayList;
import java.util.Collections;

public final class SettingsBuilder10 extends bh<SettingsBuilder10> {
  /**
   * The message under construction; null once buildPartial has handed it out.
   */
  private ProfileSettings result;

  // Base-class entry points delegating to the typed implementations below.
  public b a(f input, bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public b b(br other) {
    return mergeFromMessage(other);
  }

  public bu b(f input, bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public bs c(br other) {
    return mergeFromMessage(other);
  }

  protected bg l() {
    return getResult();
  }

  public bt m() {
    return build100();
  }

  public br n() {
    return build100();
  }

  public bh o() {
    return copyBuilder();
  }

  private SettingsBuilder10() {}

  static SettingsBuilder10 newBuilder() {
    SettingsBuilder10 builder = new SettingsBuilder10();
    // Each builder starts with its own new ProfileSettings, so two builders never share a result.
    builder.result = new ProfileSettings();
    return builder;
  }

  protected ProfileSettings getResult() {
    return result;
  }

  public SettingsBuilder10 copyBuilder() {
    // Copies by merging result into a new builder; the lists are appended into fresh ArrayLists,
    // so the copy shares no list objects with this builder, though the elements themselves are the
    // same references.
    return newBuilder().mergeMessage(result);
  }

  @Override
  public an g() {
    return ProfileSettings.descriptor();
  }

  @Override
  public boolean k() {
    return result.b();
  }

  public ProfileSettings build100() {
    // When result is already null the check is skipped and buildPartial raises
    // IllegalStateException; otherwise a false k() throws the value returned by a(result) before
    // anything is handed over.
    if (result != null && !k()) {
      throw a((br) result);
    }
    return buildPartial();
  }

  final ProfileSettings buildChecked() {
    if (!k()) {
      // Same check as build100, but what it throws is a(result).a() instead of a(result).
      throw a((br) result).a();
    }
    return buildPartial();
  }

  public ProfileSettings buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // All nine list fields get the same test: a list that is still the Collections.EMPTY_LIST
    // object is left alone, and any other list is wrapped with unmodifiableList so the built
    // message cannot gain or lose entries through it. A new list field needs a block here as well
    // as in mergeMessage and an add method.
    if (result.items != Collections.EMPTY_LIST) {
      result.items =
        Collections.unmodifiableList(result.items);
    }
    if (result.chunks != Collections.EMPTY_LIST) {
      result.chunks =
        Collections.unmodifiableList(result.chunks);
    }
    if (result.unusedChunks != Collections.EMPTY_LIST) {
      result.unusedChunks =
        Collections.unmodifiableList(result.unusedChunks);
    }
    if (result.notes != Collections.EMPTY_LIST) {
      result.notes =
        Collections.unmodifiableList(result.notes);
    }
    if (result.rules != Collections.EMPTY_LIST) {
      result.rules =
        Collections.unmodifiableList(result.rules);
    }
    if (result.ruleSet != Collections.EMPTY_LIST) {
      result.ruleSet =
        Collections.unmodifiableList(result.ruleSet);
    }
    if (result.firstGroup != Collections.EMPTY_LIST) {
      result.firstGroup =
        Collections.unmodifiableList(result.firstGroup);
    }
    if (result.secondGroup != Collections.EMPTY_LIST) {
      result.secondGroup =
        Collections.unmodifiableList(result.secondGroup);
    }
    if (result.thirdGroup != Collections.EMPTY_LIST) {
      result.thirdGroup =
        Collections.unmodifiableList(result.thirdGroup);
    }
    ProfileSettings returnMe = result;
    // Clearing result makes the builder single-use: the caller now owns the returned object, and
    // no later call on this builder can change it.
    result = null;
    return returnMe;
  }

  public SettingsBuilder10 mergeFromMessage(br other) {
    // Only a ProfileSettings gets the field-by-field merge below; any other message type is passed
    // to super.b.
    if (other instanceof ProfileSettings) {
      return mergeMessage((ProfileSettings)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public SettingsBuilder10 mergeMessage(ProfileSettings other) {
    // Identity check against the shared default instance, which has nothing to add; an equal but
    // distinct empty message still runs through every test below.
    if (other == ProfileSettings.getDefaultInstance()) return this;
    // Singular message fields such as primaryMode go through merge methods, so their sub-fields
    // combine with what result already holds, while scalar and string fields go through setters
    // and take other's value outright.
    if (other.hasPrimaryValue()) {
      mergePrimaryMode(other.getPrimaryMode());
    }
    if (other.hasSecondaryValue()) {
      mergeSecondaryMode(other.getSecondaryMode());
    }
    if (other.hasTertiaryValue()) {
      setLegacyMode(other.isLegacyMode());
    }
    // Repeated fields append: with result.items [A] and other.items [B, C] the result becomes [A,
    // B, C], so merging the same message twice duplicates entries. An empty list is swapped for a
    // new ArrayList before addAll, so the list object the message started with is never written to
    // and other.items is never shared.
    if (!other.items.isEmpty()) {
      if (result.items.isEmpty()) {
        result.items = new ArrayList<Options2>();
      }
      result.items.addAll(other.items);
    }
    if (!other.chunks.isEmpty()) {
      if (result.chunks.isEmpty()) {
        result.chunks = new ArrayList<Snapshot8>();
      }
      result.chunks.addAll(other.chunks);
    }
    if (!other.unusedChunks.isEmpty()) {
      if (result.unusedChunks.isEmpty()) {
        result.unusedChunks = new ArrayList<Snapshot8>();
      }
      result.unusedChunks.addAll(other.unusedChunks);
    }
    if (!other.notes.isEmpty()) {
      if (result.notes.isEmpty()) {
        result.notes = new ArrayList<Session>();
      }
      result.notes.addAll(other.notes);
    }
    // Presence flags here do not share names with their values: hasQuota guards count, hasRetry
    // guards title and hasTimeout guards label.
    if (other.hasQuota()) {
      setCount(other.getCount());
    }
    if (other.hasRetry()) {
      setTitle(other.getTitle());
    }
    if (other.hasTimeout()) {
      setLabel(other.getLabel());
    }
    if (!other.rules.isEmpty()) {
      if (result.rules.isEmpty()) {
        result.rules = new ArrayList<Stats9>();
      }
      result.rules.addAll(other.rules);
    }
    if (!other.ruleSet.isEmpty()) {
      if (result.ruleSet.isEmpty()) {
        result.ruleSet = new ArrayList<Stats9>();
      }
      result.ruleSet.addAll(other.ruleSet);
    }
    // hasDebug is the presence test for extent, and hasVerbose the one for mark.
    if (other.hasDebug()) {
      mergeExtent(other.getExtent());
    }
    if (other.hasVerbose()) {
      setMark(other.getMark());
    }
    if (!other.firstGroup.isEmpty()) {
      if (result.firstGroup.isEmpty()) {
        result.firstGroup = new ArrayList<Record2>();
      }
      result.firstGroup.addAll(other.firstGroup);
    }
    if (!other.secondGroup.isEmpty()) {
      if (result.secondGroup.isEmpty()) {
        result.secondGroup = new ArrayList<Record2>();
      }
      result.secondGroup.addAll(other.secondGroup);
    }
    if (!other.thirdGroup.isEmpty()) {
      if (result.thirdGroup.isEmpty()) {
        result.thirdGroup = new ArrayList<Record2>();
      }
      result.thirdGroup.addAll(other.thirdGroup);
    }
    if (other.hasStamp()) {
      setStamp(other.getStamp());
    }
    if (other.hasStartSpec()) {
      mergeStartSpec(other.getStartSpec());
    }
    if (other.hasFinishSpec()) {
      mergeFinishSpec(other.getFinishSpec());
    }
    if (other.hasLevel()) {
      setLevel(other.getLevel());
    }
    if (other.hasRank()) {
      setRank(other.getRank());
    }
    if (other.isReady()) {
      setReady(other.getReady());
    }
    if (other.hasActive()) {
      setActive(other.getActive());
    }
    if (other.hasDepth()) {
      setDepth(other.getDepth());
    }
    if (other.hasWidth()) {
      setWidth(other.getWidth());
    }
    this.b(other.c_());
    return this;
  }

  public SettingsBuilder10 mergeFromStream(
      f input,
      bd extensionRegistry) {
    // unknownFields is seeded from bz.a(this.d_()) and written back with this.c(unknownFields.a())
    // on both exits of the loop, tag 0 and a false return from the default branch, so tags
    // collected before an early stop are kept.
    ca unknownFields =
      bz.a(this.d_());
    while (true) {
      // In the cases below every tag that reads a nested builder or a string is 2 modulo 8, and
      // every one that reads a single number or boolean is 0 modulo 8; the tag shifted right by
      // three gives the field number, e.g. 170 >> 3 = 21 and 226 >> 3 = 28.
      int tag = input.v();
      switch (tag) {
        // Tag 0 stores the collected unknown fields and returns; apart from exceptions, the only
        // other way out of the loop is a false from the default branch.
        case 0:
          this.c(unknownFields.a());
          return this;
        case 10: {
          FeatureSetBuilder subBuilder = CacheOptions.newBuilder();
          // If primaryMode is already set, its value seeds the sub-builder, so a second occurrence
          // of this tag merges into the first instead of replacing it; setPrimaryMode then stores
          // the result and sets the presence flag.
          if (hasPrimaryValue()) {
            subBuilder.mergeFromFeatureSet(getPrimaryMode());
          }
          input.a(subBuilder, extensionRegistry);
          setPrimaryMode(subBuilder.buildPartial());
          break;
        }
        case 18: {
          FeatureSetBuilder subBuilder = CacheOptions.newBuilder();
          if (hasSecondaryValue()) {
            subBuilder.mergeFromFeatureSet(getSecondaryMode());
          }
          input.a(subBuilder, extensionRegistry);
          setSecondaryMode(subBuilder.buildPartial());
          break;
        }
        case 24: {
          // Scalar and string tags call plain setters, so when such a tag repeats in the input the
          // last value wins.
          setLegacyMode(input.c());
          break;
        }
        case 34: {
          // Repeated entries start from an empty sub-builder and are appended, so each occurrence
          // of tag 34 adds one Options2 to items, in input order.
          OptionsBuilder5 subBuilder = Options2.newBuilderStatic();
          input.a(subBuilder, extensionRegistry);
          addItem(subBuilder.buildPartial());
          break;
        }
        case 42: {
          ProfileBuilder4 subBuilder = Snapshot8.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addChunk(subBuilder.buildPartial());
          break;
        }
        case 50: {
          ProfileBuilder4 subBuilder = Snapshot8.newBuilder();
          input.a(subBuilder, extensionRegistry);
          // Tag 50 fills unusedChunks through addExtra, while tag 42 fills chunks; both parse a
          // Snapshot8.
          addExtra(subBuilder.buildPartial());
          break;
        }
        case 58: {
          SessionBuilder subBuilder = Session.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addNote(subBuilder.i());
          break;
        }
        case 64: {
          setCount(input.j());
          break;
        }
        case 74: {
          setTitle(input.u());
          break;
        }
        case 90: {
          setLabel(input.u());
          break;
        }
        case 106: {
          ItemBuilder3 subBuilder = Stats9.newBuilder();
          input.a(subBuilder, extensionRegistry);
          // Stats9 entries are finished with takeResult rather than buildPartial; tag 106 fills
          // rules and tag 114 fills ruleSet.
          addRule(subBuilder.takeResult());
          break;
        }
        case 114: {
          ItemBuilder3 subBuilder = Stats9.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addRuleSet(subBuilder.takeResult());
          break;
        }
        case 170: {
          MetricsBuilder subBuilder = Metrics.newBuilder();
          // hasDebug is the presence test for extent, so an existing extent seeds the sub-builder
          // just as in case 10.
          if (hasDebug()) {
            subBuilder.mergeFrom(getExtent());
          }
          input.a(subBuilder, extensionRegistry);
          setExtent(subBuilder.buildPartialImpl());
          break;
        }
        case 176: {
          setMark(input.j());
          break;
        }
        case 186: {
          RecordBuilder5 subBuilder = Record2.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addFirstGroup(subBuilder.buildPartial());
          break;
        }
        case 194: {
          RecordBuilder5 subBuilder = Record2.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addSecondGroup(subBuilder.buildPartial());
          break;
        }
        case 202: {
          RecordBuilder5 subBuilder = Record2.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addThirdGroup(subBuilder.buildPartial());
          break;
        }
        case 208: {
          setStamp(input.x());
          break;
        }
        case 218: {
          // Tags 218 and 226 both parse a Settings5 and merge into any value already present, the
          // first into startSpec and the second into finishSpec.
          SettingsBuilder11 subBuilder = Settings5.newBuilder();
          if (hasStartSpec()) {
            subBuilder.mergeFrom(getStartSpec());
          }
          input.a(subBuilder, extensionRegistry);
          setStartSpec(subBuilder.buildPartial2());
          break;
        }
        case 226: {
          SettingsBuilder11 subBuilder = Settings5.newBuilder();
          if (hasFinishSpec()) {
            subBuilder.mergeFrom(getFinishSpec());
          }
          input.a(subBuilder, extensionRegistry);
          setFinishSpec(subBuilder.buildPartial2());
          break;
        }
        case 232: {
          setLevel(input.j());
          break;
        }
        case 240: {
          setRank(input.j());
          break;
        }
        case 248: {
          setReady(input.c());
          break;
        }
        case 256: {
          setActive(input.c());
          break;
        }
        case 264: {
          setDepth(input.j());
          break;
        }
        case 272: {
          setWidth(input.j());
          break;
        }
        default: {
          // Any tag without a case goes to a(...) together with unknownFields; a false return ends
          // the read just as tag 0 does, after storing unknownFields.
          if (!a(
                input, unknownFields,
                extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }

  public boolean hasPrimaryValue() {
    return result.hasPrimaryValue();
  }
  public CacheOptions getPrimaryMode() {
    return result.getPrimaryMode();
  }
  public SettingsBuilder10 setPrimaryMode(CacheOptions primaryMode) {
    // Replaces any earlier primaryMode outright; mergePrimaryMode is the variant that combines
    // with it.
    if (primaryMode == null) {
      throw new NullPointerException();
    }
    result.hasPrimary = true;
    result.primaryMode = primaryMode;
    return this;
  }
  public SettingsBuilder10 mergePrimaryMode(CacheOptions primaryMode) {
    // Merges only when a non-default value is present: the existing value is rebuilt through
    // CacheOptions.toBuilderFrom with the incoming fields layered on top. When nothing is set, or
    // result holds the shared default instance, the argument is stored as is; the presence flag is
    // set either way.
    if (result.hasPrimaryValue() &&
      result.primaryMode != CacheOptions.getDefaultInstance()) {
      result.primaryMode =
        CacheOptions.toBuilderFrom(result.primaryMode).mergeFromFeatureSet(primaryMode).buildPartial();
    } else {
      result.primaryMode = primaryMode;
    }
    result.hasPrimary = true;
    return this;
  }

  public boolean hasSecondaryValue() {
    return result.hasSecondaryValue();
  }
  public CacheOptions getSecondaryMode() {
    return result.getSecondaryMode();
  }
  public SettingsBuilder10 setSecondaryMode(CacheOptions secondaryMode) {
    if (secondaryMode == null) {
      throw new NullPointerException();
    }
    result.hasSecondary = true;
    result.secondaryMode = secondaryMode;
    return this;
  }
  public SettingsBuilder10 mergeSecondaryMode(CacheOptions secondaryMode) {
    // Same rule as mergePrimaryMode, applied to secondaryMode and hasSecondary.
    if (result.hasSecondaryValue() &&
      result.secondaryMode != CacheOptions.getDefaultInstance()) {
      result.secondaryMode =
        CacheOptions.toBuilderFrom(result.secondaryMode).mergeFromFeatureSet(secondaryMode).buildPartial();
    } else {
      result.secondaryMode = secondaryMode;
    }
    result.hasSecondary = true;
    return this;
  }

  public SettingsBuilder10 setLegacyMode(boolean legacyMode) {
    // legacyMode's presence flag is hasTertiary.
    result.hasTertiary = true;
    result.legacyMode = legacyMode;
    return this;
  }

  public SettingsBuilder10 addItem(Options2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The first add swaps the empty starting list for a new ArrayList, and later adds append to
    // it, so the order of calls becomes the order in the built message.
    if (result.items.isEmpty()) {
      result.items = new ArrayList<Options2>();
    }
    result.items.add(value);
    return this;
  }

  public SettingsBuilder10 addChunk(Snapshot8 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.chunks.isEmpty()) {
      result.chunks = new ArrayList<Snapshot8>();
    }
    result.chunks.add(value);
    return this;
  }

  public SettingsBuilder10 addExtra(Snapshot8 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.unusedChunks.isEmpty()) {
      result.unusedChunks = new ArrayList<Snapshot8>();
    }
    result.unusedChunks.add(value);
    return this;
  }

  public SettingsBuilder10 addNote(Session value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.notes.isEmpty()) {
      result.notes = new ArrayList<Session>();
    }
    result.notes.add(value);
    return this;
  }

  public SettingsBuilder10 setCount(int count) {
    result.hasQuota = true;
    result.count = count;
    return this;
  }

  public SettingsBuilder10 setTitle(String title) {
    if (title == null) {
      throw new NullPointerException();
    }
    result.hasRetry = true;
    result.title = title;
    return this;
  }

  public SettingsBuilder10 setLabel(String label) {
    if (label == null) {
      throw new NullPointerException();
    }
    result.hasTimeout = true;
    result.label = label;
    return this;
  }

  public SettingsBuilder10 addRule(Stats9 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.rules.isEmpty()) {
      result.rules = new ArrayList<Stats9>();
    }
    result.rules.add(value);
    return this;
  }

  public SettingsBuilder10 addRuleSet(Stats9 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.ruleSet.isEmpty()) {
      result.ruleSet = new ArrayList<Stats9>();
    }
    result.ruleSet.add(value);
    return this;
  }

  public boolean hasDebug() {
    return result.hasDebug();
  }
  public Metrics getExtent() {
    return result.getExtent();
  }
  public SettingsBuilder10 setExtent(Metrics extent) {
    if (extent == null) {
      throw new NullPointerException();
    }
    // extent's presence flag is hasDebug.
    result.hasDebug = true;
    result.extent = extent;
    return this;
  }
  public SettingsBuilder10 mergeExtent(Metrics extent) {
    // Same merge rule as mergePrimaryMode, using Metrics.newBuilder(existing) and
    // buildPartialImpl.
    if (result.hasDebug() &&
      result.extent != Metrics.getDefaultInstance()) {
      result.extent =
        Metrics.newBuilder(result.extent).mergeFrom(extent).buildPartialImpl();
    } else {
      result.extent = extent;
    }
    result.hasDebug = true;
    return this;
  }

  public SettingsBuilder10 setMark(int mark) {
    // mark's presence flag is hasVerbose.
    result.hasVerbose = true;
    result.mark = mark;
    return this;
  }

  public SettingsBuilder10 addFirstGroup(Record2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.firstGroup.isEmpty()) {
      result.firstGroup = new ArrayList<Record2>();
    }
    result.firstGroup.add(value);
    return this;
  }

  public SettingsBuilder10 addSecondGroup(Record2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.secondGroup.isEmpty()) {
      result.secondGroup = new ArrayList<Record2>();
    }
    result.secondGroup.add(value);
    return this;
  }

  public SettingsBuilder10 addThirdGroup(Record2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.thirdGroup.isEmpty()) {
      result.thirdGroup = new ArrayList<Record2>();
    }
    result.thirdGroup.add(value);
    return this;
  }

  public SettingsBuilder10 setStamp(long stamp) {
    result.hasStamp = true;
    result.stamp = stamp;
    return this;
  }

  public boolean hasStartSpec() {
    return result.hasStartSpec();
  }
  public Settings5 getStartSpec() {
    return result.getStartSpec();
  }
  public SettingsBuilder10 setStartSpec(Settings5 startSpec) {
    if (startSpec == null) {
      throw new NullPointerException();
    }
    result.hasStartSpec = true;
    result.startSpec = startSpec;
    return this;
  }
  public SettingsBuilder10 mergeStartSpec(Settings5 startSpec) {
    // Same merge rule as mergePrimaryMode, through Settings5.newBuilder(existing) and
    // buildPartial2; mergeFinishSpec below does the same for finishSpec.
    if (result.hasStartSpec() &&
      result.startSpec != Settings5.getDefaultInstance()) {
      result.startSpec =
        Settings5.newBuilder(result.startSpec).mergeFrom(startSpec).buildPartial2();
    } else {
      result.startSpec = startSpec;
    }
    result.hasStartSpec = true;
    return this;
  }

  public boolean hasFinishSpec() {
    return result.hasFinishSpec();
  }
  public Settings5 getFinishSpec() {
    return result.getFinishSpec();
  }
  public SettingsBuilder10 setFinishSpec(Settings5 finishSpec) {
    if (finishSpec == null) {
      throw new NullPointerException();
    }
    result.hasFinishSpec = true;
    result.finishSpec = finishSpec;
    return this;
  }
  public SettingsBuilder10 mergeFinishSpec(Settings5 finishSpec) {
    if (result.hasFinishSpec() &&
      result.finishSpec != Settings5.getDefaultInstance()) {
      result.finishSpec =
        Settings5.newBuilder(result.finishSpec).mergeFrom(finishSpec).buildPartial2();
    } else {
      result.finishSpec = finishSpec;
    }
    result.hasFinishSpec = true;
    return this;
  }

  public SettingsBuilder10 setLevel(int level) {
    // These plain setters each set their own presence flag, so storing 0 or false still marks the
    // field present and mergeMessage will copy it.
    result.hasLevel = true;
    result.level = level;
    return this;
  }

  public SettingsBuilder10 setRank(int rank) {
    result.hasRank = true;
    result.rank = rank;
    return this;
  }

  public SettingsBuilder10 setReady(boolean ready) {
    result.hasReady = true;
    result.ready = ready;
    return this;
  }

  public SettingsBuilder10 setActive(boolean active) {
    result.hasActive = true;
    result.active = active;
    return this;
  }

  public SettingsBuilder10 setDepth(int depth) {
    result.hasDepth = true;
    result.depth = depth;
    return this;
  }

  public SettingsBuilder10 setWidth(int width) {
    result.hasWidth = true;
    result.width = width;
    return this;
  }
}
