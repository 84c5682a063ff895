/*
 * Builds Config7 messages: a private Config7 held in config is filled by chainable setters, by
 * mergeConfig from another Config7, or by mergeFromStream decoding protobuf wire data, and is
 * handed out once by i(). Each scalar setter raises a presence flag and stores the value, repeated
 * int fields are appended to lists, and two nested message fields are merged rather than replaced.
 * buildParsed and buildStrict check k() before calling i(), which freezes the lists and nulls
 * config, so a builder yields at most one message and later setter or build calls fail.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class RecordMessageBuilder2 extends com.google.a.bh<RecordMessageBuilder2> {

    // Overrides of the library's builder methods, forwarding to the typed implementations below.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    protected com.google.a.bg l() {
        return getConfig();
    }

    /**
     * Both m and n build through buildParsed, so both run the k() check.
     */
    public com.google.a.bt m() {
        return buildParsed();
    }

    public com.google.a.br n() {
        return buildParsed();
    }

    public com.google.a.bh o() {
        return clone();
    }

    private RecordMessageBuilder2() {
    }

    /**
     * The only way to get an instance, since the constructor is private; each builder starts with
     * its own new Config7.
     */
    static RecordMessageBuilder2 newBuilder() {
        RecordMessageBuilder2 builder = new RecordMessageBuilder2();
        builder.config = new Config7();
        return builder;
    }

    /**
     * The message under construction; null once i() has handed it out.
     */
    private Config7 config;

    protected Config7 getConfig() {
        return config;
    }

    @Override
    public RecordMessageBuilder2 clone() {
        // Copies by merging into a fresh builder rather than sharing config; an empty target list
        // is replaced with a new ArrayList before addAll, so later adds on either builder do not
        // reach the other's lists. Nested message values are carried over by reference.
        return newBuilder().mergeConfig(config);
    }

    public com.google.a.an g() {
        return Config7.getDescriptor();
    }

    
    /**
     * Delegates to the message's own b(); buildParsed and buildStrict throw when it returns false.
     */
    public boolean k() {
        return config.b();
    }

    
    /**
     * A null config skips the check and falls through to i(), which throws IllegalStateException,
     * so a repeated build reports reuse rather than a failed check.
     */
    public Config7 buildParsed() {
        if (config != null && !k()) {
            throw a((com.google.a.br) config);
        }
        return i();
    }

    
    /**
     * Calls k() with no null test, so config must still be set; it throws the result of a() on
     * what a(config) returns, not that value itself.
     */
    final Config7 buildStrict () {
        if (!k()) {
            throw a((com.google.a.br) config).a();
        }
        return i();
    }

    
    /**
     * Hands config out once: lists other than the shared Collections.EMPTY_LIST are wrapped
     * unmodifiable so the built message's lists cannot be changed through them, the empty constant
     * is left as is, and config is then nulled so this builder holds no reference to the returned
     * object.
     */
    public Config7 i() {
        if (config == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        if (config.listA != Collections.EMPTY_LIST) {
            config.listA = Collections.unmodifiableList(config.listA);
        }
        if (config.listD != Collections.EMPTY_LIST) {
            config.listD = Collections.unmodifiableList(config.listD);
        }
        if (config.listB != Collections.EMPTY_LIST) {
            config.listB = Collections.unmodifiableList(config.listB);
        }
        if (config.listC != Collections.EMPTY_LIST) {
            config.listC = Collections.unmodifiableList(config.listC);
        }
        Config7 result = config;
        config = null;
        return result;
    }

    
    /**
     * Config7 values take the field-by-field path in mergeConfig; any other message goes to the
     * superclass's b.
     */
    public RecordMessageBuilder2 mergeFromMessage(com.google.a.br other) {
        if (other instanceof Config7) {
            return mergeConfig((Config7) other);
        } else {
            super.b(other);
            return this;
        }
    }

    
    /**
     * The identity check against the default instance skips all work for the empty message.
     * Otherwise each field present in other overwrites this builder's value, repeated lists are
     * appended after existing elements (existing [1, 2] merged with [3] gives [1, 2, 3]), and the
     * two nested messages are combined through mergeNested and mergeOptions.
     */
    public RecordMessageBuilder2 mergeConfig(Config7 other) {
        if (other == Config7.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasName()) {
            setName(other.getName());
        }
        if (other.hasLabel()) {
            setLabel(other.getLabel());
        }
        // Each field goes through the setter that writes that same Config7 field, whatever its
        // name: hasLevel/getLevel pair with setCount, which writes level and hasLevel.
        if (other.hasLevel()) {
            setCount(other.getLevel());
        }
        if (other.hasWidth()) {
            setSize(other.getWidth());
        }
        if (other.hasHeight()) {
            setDepth(other.getHeight());
        }
        if (other.hasDepth()) {
            setWeight(other.getDepth());
        }
        if (other.hasWeight()) {
            setLimit(other.getWeight());
        }
        if (other.hasFlagD()) {
            setEnabled(other.getFlagD());
        }
        if (other.hasFlagE()) {
            setActive(other.getFlagE());
        }
        if (other.hasCountA()) {
            setOffset(other.getCountA());
        }
        if (other.hasCountB()) {
            setWindow(other.getCountB());
        }
        if (other.hasCountC()) {
            setRate(other.getCountC());
        }
        if (other.hasCountD()) {
            setTimeout(other.getCountD());
        }
        if (other.hasOptions()) {
            mergeNested(other.getOptions());
        }
        if (other.hasCountE()) {
            setRetries(other.getCountE());
        }
        if (other.hasCountF()) {
            setPort(other.getCountF());
        }
        if (other.hasCountG()) {
            setBuffer(other.getCountG());
        }
        if (other.hasCountH()) {
            setQuota(other.getCountH());
        }
        if (other.hasCountI()) {
            setLevel(other.getCountI());
        }
        if (other.hasCountJ()) {
            setMode(other.getCountJ());
        }
        if (other.hasCountK()) {
            setIndex(other.getCountK());
        }
        if (other.hasCountL()) {
            setRevision(other.getCountL());
        }
        if (other.hasCountM()) {
            setPriority(other.getCountM());
        }
        if (other.hasCountN()) {
            setDuration(other.getCountN());
        }
        if (other.hasCountO()) {
            setHeight(other.getCountO());
        }
        if (other.hasCountP()) {
            setSpeed(other.getCountP());
        }
        if (other.hasCountQ()) {
            setScale(other.getCountQ());
        }
        if (other.hasCountR()) {
            setAlpha(other.getCountR());
        }
        if (other.hasCountS()) {
            setBias(other.getCountS());
        }
        // An empty target list is swapped for a new ArrayList before addAll, since an empty list
        // may be Collections.EMPTY_LIST (i() tests for it), which rejects additions.
        if (!other.listA.isEmpty()) {
            if (config.listA.isEmpty()) {
                config.listA = new ArrayList<Integer>();
            }
            config.listA.addAll(other.listA);
        }
        // Flags and values pair up by what the setters write: setPadding raises hasCountAg and
        // stores countY, so reading getCountY under hasCountAg copies that same field back.
        if (other.hasCountAg()) {
            setPadding(other.getCountY());
        }
        if (other.hasCountAh()) {
            setMargin(other.getCountZ());
        }
        if (other.hasCountAi()) {
            setBorder(other.getCountV());
        }
        if (other.hasCountAd()) {
            setWidth(other.getCountW());
        }
        if (other.hasCountAe()) {
            setStep(other.getCountX());
        }
        if (other.hasCountAf()) {
            setPhase(other.getCountT());
        }
        if (other.hasCountAc()) {
            setMaxCount(other.getCountU());
        }
        if (!other.listD.isEmpty()) {
            if (config.listD.isEmpty()) {
                config.listD = new ArrayList<Integer>();
            }
            config.listD.addAll(other.listD);
        }
        if (!other.listB.isEmpty()) {
            if (config.listB.isEmpty()) {
                config.listB = new ArrayList<Integer>();
            }
            config.listB.addAll(other.listB);
        }
        if (other.hasNestedOptions()) {
            mergeOptions(other.getNestedOptions());
        }
        if (other.hasCountAb()) {
            setPeriod(other.getCountAa());
        }
        if (other.hasFlagG()) {
            setCompact(other.getFlagF());
        }
        if (!other.listC.isEmpty()) {
            if (config.listC.isEmpty()) {
                config.listC = new ArrayList<Integer>();
            }
            config.listC.addAll(other.listC);
        }
        b(other.c_());
        return this;
    }

    
    /**
     * Loops over tags until a 0 tag, or until the superclass's a(...) returns false for an
     * unrecognised tag; both exits pass unknownFields.a() to c before returning. Per the protobuf
     * wire format each tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is
     * field 2 length-delimited, 352 is field 44 as a varint. A scalar tag seen twice keeps its
     * last value; a repeated tag appends.
     */
    public RecordMessageBuilder2 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                case 8: {
                    setTimestamp(input.x());
                    break;
                }
                case 18: {
                    setName(input.u());
                    break;
                }
                case 26: {
                    setLabel(input.u());
                    break;
                }
                case 32: {
                    setCount(input.j());
                    break;
                }
                case 40: {
                    setSize(input.j());
                    break;
                }
                case 48: {
                    setDepth(input.j());
                    break;
                }
                case 56: {
                    setWeight(input.j());
                    break;
                }
                case 64: {
                    setLimit(input.j());
                    break;
                }
                case 72: {
                    setEnabled(input.c());
                    break;
                }
                case 80: {
                    setOffset(input.j());
                    break;
                }
                case 88: {
                    setWindow(input.j());
                    break;
                }
                case 96: {
                    setRate(input.j());
                    break;
                }
                case 104: {
                    setTimeout(input.j());
                    break;
                }
                case 114: {
                    // Tag 114 is field 14, wire type 2. The sub-builder is seeded with the current
                    // nested value, so a second occurrence merges into the first instead of
                    // replacing it; input.a then fills it, and i() produces the value that
                    // setNested stores.
                    SettingsBuilder15 subBuilder = Settings8.newBuilderStatic();
                    if (hasNested()) {
                        subBuilder.mergeFrom(getNested());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setNested(subBuilder.i());
                    break;
                }
                case 120: {
                    setRetries(input.j());
                    break;
                }
                case 128: {
                    setPort(input.j());
                    break;
                }
                case 136: {
                    setBuffer(input.j());
                    break;
                }
                case 144: {
                    setQuota(input.j());
                    break;
                }
                case 152: {
                    setLevel(input.j());
                    break;
                }
                case 160: {
                    setMode(input.j());
                    break;
                }
                case 168: {
                    setIndex(input.j());
                    break;
                }
                case 176: {
                    setRevision(input.j());
                    break;
                }
                case 184: {
                    setPriority(input.j());
                    break;
                }
                case 192: {
                    setDuration(input.j());
                    break;
                }
                case 200: {
                    setHeight(input.j());
                    break;
                }
                case 208: {
                    setSpeed(input.j());
                    break;
                }
                case 216: {
                    setScale(input.j());
                    break;
                }
                case 224: {
                    setAlpha(input.j());
                    break;
                }
                case 232: {
                    setBias(input.j());
                    break;
                }
                // Tag 240 is field 30 read as one varint; each occurrence appends one element, so
                // listA keeps wire order.
                case 240: {
                    addValue(input.j());
                    break;
                }
                case 248: {
                    setPadding(input.j());
                    break;
                }
                case 256: {
                    setMargin(input.j());
                    break;
                }
                case 264: {
                    setBorder(input.j());
                    break;
                }
                case 272: {
                    setWidth(input.j());
                    break;
                }
                case 280: {
                    setStep(input.j());
                    break;
                }
                case 288: {
                    setPhase(input.j());
                    break;
                }
                case 296: {
                    addSlot(input.j());
                    break;
                }
                case 306: {
                    // Tag 306 is field 38 (38 * 8 + 2); same seed-then-merge pattern as tag 114,
                    // but for the Settings7 value held in nestedOptions.
                    StatsBuilder8 subBuilder = Settings7.newBuilder();
                    if (hasOptions()) {
                        subBuilder.mergeFrom(getOptions());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setOptions(subBuilder.i());
                    break;
                }
                case 312: {
                    setPeriod(input.j());
                    break;
                }
                case 320: {
                    setActive(input.c());
                    break;
                }
                case 328: {
                    setMaxCount(input.j());
                    break;
                }
                case 336: {
                    addBucket(input.j());
                    break;
                }
                case 344: {
                    setCompact(input.c());
                    break;
                }
                case 352: {
                    addBatch(input.j());
                    break;
                }
                default: {
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }


    

    
    public RecordMessageBuilder2 setTimestamp(long value) {
        config.hasTimestamp = true;
        config.timestamp = value;
        return this;
    }

    
    /**
     * Null is rejected before the presence flag is raised, so a failed call leaves the builder
     * unchanged.
     */
    public RecordMessageBuilder2 setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        config.hasName = true;
        config.name = value;
        return this;
    }

    
    public RecordMessageBuilder2 setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        config.hasLabel = true;
        config.label = value;
        return this;
    }

    
    /**
     * Writes config.level, not a count field; both tag 32 and mergeConfig's hasLevel branch route
     * here.
     */
    public RecordMessageBuilder2 setCount(int value) {
        config.hasLevel = true;
        config.level = value;
        return this;
    }

    
    public RecordMessageBuilder2 setSize(int value) {
        config.hasWidth = true;
        config.width = value;
        return this;
    }

    
    public RecordMessageBuilder2 setDepth(int value) {
        config.hasHeight = true;
        config.height = value;
        return this;
    }

    
    public RecordMessageBuilder2 setWeight(int value) {
        config.hasDepth = true;
        config.depth = value;
        return this;
    }

    
    public RecordMessageBuilder2 setLimit(int value) {
        config.hasWeight = true;
        config.weight = value;
        return this;
    }

    
    public RecordMessageBuilder2 setEnabled(boolean value) {
        config.hasFlagD = true;
        config.flagD = value;
        return this;
    }

    
    public RecordMessageBuilder2 setActive(boolean value) {
        config.hasFlagE = true;
        config.flagE = value;
        return this;
    }

    
    public RecordMessageBuilder2 setOffset(int value) {
        config.hasCountA = true;
        config.countA = value;
        return this;
    }

    
    public RecordMessageBuilder2 setWindow(int value) {
        config.hasCountB = true;
        config.countB = value;
        return this;
    }

    
    public RecordMessageBuilder2 setRate(int value) {
        config.hasCountC = true;
        config.countC = value;
        return this;
    }

    
    public RecordMessageBuilder2 setTimeout(int value) {
        config.hasCountD = true;
        config.countD = value;
        return this;
    }

    /**
     * Reads countI, the field that setLevel writes, not config.level, which setCount writes.
     */
    public int getLevel() {
        return config.getCountI();
    }
    
    public RecordMessageBuilder2 setRetries(int value) {
        config.hasCountE = true;
        config.countE = value;
        return this;
    }

    
    public RecordMessageBuilder2 setPort(int value) {
        config.hasCountF = true;
        config.countF = value;
        return this;
    }

    
    public RecordMessageBuilder2 setBuffer(int value) {
        config.hasCountG = true;
        config.countG = value;
        return this;
    }

    
    public RecordMessageBuilder2 setQuota(int value) {
        config.hasCountH = true;
        config.countH = value;
        return this;
    }

    
    public RecordMessageBuilder2 setLevel(int value) {
        config.hasCountI = true;
        config.countI = value;
        return this;
    }

    
    public RecordMessageBuilder2 setMode(int value) {
        config.hasCountJ = true;
        config.countJ = value;
        return this;
    }

    
    public RecordMessageBuilder2 setIndex(int value) {
        config.hasCountK = true;
        config.countK = value;
        return this;
    }

    
    public RecordMessageBuilder2 setRevision(int value) {
        config.hasCountL = true;
        config.countL = value;
        return this;
    }

    
    public RecordMessageBuilder2 setPriority(int value) {
        config.hasCountM = true;
        config.countM = value;
        return this;
    }

    
    public RecordMessageBuilder2 setDuration(int value) {
        config.hasCountN = true;
        config.countN = value;
        return this;
    }

    
    public RecordMessageBuilder2 setHeight(int value) {
        config.hasCountO = true;
        config.countO = value;
        return this;
    }

    
    public RecordMessageBuilder2 setSpeed(int value) {
        config.hasCountP = true;
        config.countP = value;
        return this;
    }

    
    public RecordMessageBuilder2 setScale(int value) {
        config.hasCountQ = true;
        config.countQ = value;
        return this;
    }

    
    public RecordMessageBuilder2 setAlpha(int value) {
        config.hasCountR = true;
        config.countR = value;
        return this;
    }

    
    public RecordMessageBuilder2 setBias(int value) {
        config.hasCountS = true;
        config.countS = value;
        return this;
    }

    
    /**
     * While the list is empty it is swapped for a fresh ArrayList before adding, since the empty
     * list may be the immutable Collections.EMPTY_LIST that i() checks for; once non-empty, the
     * list is this builder's own and is appended to directly.
     */
    public RecordMessageBuilder2 addValue(int value) {
        if (config.listA.isEmpty()) {
            config.listA = new ArrayList<Integer>();
        }
        config.listA.add(value);
        return this;
    }

    
    public RecordMessageBuilder2 setPadding(int value) {
        config.hasCountAg = true;
        config.countY = value;
        return this;
    }

    
    public RecordMessageBuilder2 setMargin(int value) {
        config.hasCountAh = true;
        config.countZ = value;
        return this;
    }

    
    public RecordMessageBuilder2 setBorder(int value) {
        config.hasCountAi = true;
        config.countV = value;
        return this;
    }

    
    public RecordMessageBuilder2 setWidth(int value) {
        config.hasCountAd = true;
        config.countW = value;
        return this;
    }

    
    public RecordMessageBuilder2 setStep(int value) {
        config.hasCountAe = true;
        config.countX = value;
        return this;
    }

    
    public RecordMessageBuilder2 setPhase(int value) {
        config.hasCountAf = true;
        config.countT = value;
        return this;
    }

    
    public RecordMessageBuilder2 setMaxCount(int value) {
        config.hasCountAc = true;
        config.countU = value;
        return this;
    }

    
    public RecordMessageBuilder2 addBucket(int value) {
        if (config.listD.isEmpty()) {
            config.listD = new ArrayList<Integer>();
        }
        config.listD.add(value);
        return this;
    }

    
    public RecordMessageBuilder2 addSlot(int value) {
        if (config.listB.isEmpty()) {
            config.listB = new ArrayList<Integer>();
        }
        config.listB.add(value);
        return this;
    }

    
    /**
     * hasNested, getNested, setNested and mergeNested work on config.options (Settings8, tag 114),
     * while hasOptions and its siblings work on config.nestedOptions (Settings7, tag 306).
     */
    public boolean hasNested() {
        return config.hasOptions();
    }

    
    public Settings8 getNested() {
        return config.getOptions();
    }

    
    /**
     * Replaces any earlier value outright; mergeNested is the path that combines values.
     */
    public RecordMessageBuilder2 setNested(Settings8 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        config.hasOptions = true;
        config.options = value;
        return this;
    }

    
    /**
     * Merges only when a non-default value is already present, building a new Settings8 from the
     * current one plus other; otherwise other is stored by reference. Either way hasOptions
     * becomes true, even when other is the default instance.
     */
    public RecordMessageBuilder2 mergeNested(Settings8 other) {
        if (config.hasOptions() && config.options != Settings8.getDefaultInstance()) {
            config.options =
                    Settings8.builderFrom(config.options).mergeFrom(other).i();
        } else {
            config.options = other;
        }
        config.hasOptions = true;
        return this;
    }

    
    public boolean hasOptions() {
        return config.hasNestedOptions();
    }

    
    public Settings7 getOptions() {
        return config.getNestedOptions();
    }

    
    public RecordMessageBuilder2 setOptions(Settings7 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        config.hasNestedOptions = true;
        config.nestedOptions = value;
        return this;
    }

    
    /**
     * Same rule as mergeNested, applied to nestedOptions: with nothing set, other is stored as is;
     * with a non-default value set, the two are merged into a newly built Settings7.
     */
    public RecordMessageBuilder2 mergeOptions(Settings7 other) {
        if (config.hasNestedOptions() && config.nestedOptions != Settings7.getDefaultInstance()) {
            config.nestedOptions =
                    Settings7.newBuilderFrom(config.nestedOptions).mergeFrom(other).i();
        } else {
            config.nestedOptions = other;
        }
        config.hasNestedOptions = true;
        return this;
    }

    
    /**
     * Writes countAa under flag hasCountAb, the pair that mergeConfig reads as
     * hasCountAb/getCountAa.
     */
    public RecordMessageBuilder2 setPeriod(int value) {
        config.hasCountAb = true;
        config.countAa = value;
        return this;
    }

    
    /**
     * Writes flagF under hasFlagG, while setActive writes flagE under hasFlagE.
     */
    public RecordMessageBuilder2 setCompact(boolean value) {
        config.hasFlagG = true;
        config.flagF = value;
        return this;
    }

    
    /**
     * Fills listC from tag 352 and from mergeConfig's last list, with the same empty-list swap as
     * addValue.
     */
    public RecordMessageBuilder2 addBatch(int value) {
        if (config.listC.isEmpty()) {
            config.listC = new ArrayList<Integer>();
        }
        config.listC.add(value);
        return this;
    }

}
