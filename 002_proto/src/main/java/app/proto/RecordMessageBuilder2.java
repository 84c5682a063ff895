package app.proto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder that fills one Config7 in place; after i() hands that object out, the builder holds null
 * and cannot be used again.
 */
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
     * The only way to create a builder, since the constructor is private; each builder starts with
     * its own fresh Config7.
     */
    static RecordMessageBuilder2 newBuilder() {
        RecordMessageBuilder2 builder = new RecordMessageBuilder2();
        builder.config = new Config7();
        return builder;
    }

    private Config7 config;

    protected Config7 getConfig() {
        return config;
    }

    @Override
    public RecordMessageBuilder2 clone() {
        // The copy is made by merging, so it holds only fields whose has-flag is set and elements
        // of non-empty lists, appended into the new builder's lists.
        return newBuilder().mergeConfig(config);
    }

    public com.google.a.an g() {
        return Config7.getDescriptor();
    }

    
    public boolean k() {
        return config.b();
    }

    
    /**
     * A null config skips the check and falls through to i(), which throws IllegalStateException
     * for a builder that was already built.
     */
    public Config7 buildParsed() {
        if (config != null && !k()) {
            throw a((com.google.a.br) config);
        }
        return i();
    }

    
    /**
     * Unlike buildParsed there is no null guard, so this must run before i() has cleared config.
     */
    final Config7 buildStrict () {
        if (!k()) {
            throw a((com.google.a.br) config).a();
        }
        return i();
    }

    
    /**
     * One-shot build: the second call throws IllegalStateException because config was set to null
     * by the first.
     */
    public Config7 i() {
        if (config == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The identity comparison leaves a shared Collections.EMPTY_LIST untouched and wraps every
        // other list, so callers of the built message cannot change its lists.
        if (config.values != Collections.EMPTY_LIST) {
            config.values = Collections.unmodifiableList(config.values);
        }
        if (config.buckets != Collections.EMPTY_LIST) {
            config.buckets = Collections.unmodifiableList(config.buckets);
        }
        if (config.slots != Collections.EMPTY_LIST) {
            config.slots = Collections.unmodifiableList(config.slots);
        }
        if (config.batches != Collections.EMPTY_LIST) {
            config.batches = Collections.unmodifiableList(config.batches);
        }
        Config7 result = config;
        // Dropping the reference keeps later setter calls from changing a message that is already
        // handed out; those calls now fail on the null config.
        config = null;
        return result;
    }

    
    /**
     * A Config7 is merged field by field; any other message type goes to the library's generic
     * merge.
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
     * Identity check: merging the shared default instance changes nothing. Scalar fields overwrite
     * only when other's has-flag is set, nested messages merge recursively, and repeated lists are
     * appended.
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
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasSize()) {
            setSize(other.getSize());
        }
        if (other.hasDepth()) {
            setDepth(other.getDepth());
        }
        if (other.hasWeight()) {
            setWeight(other.getWeight());
        }
        if (other.hasLimit()) {
            setLimit(other.getLimit());
        }
        if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
        }
        if (other.hasActive()) {
            setActive(other.getActive());
        }
        if (other.hasOffset()) {
            setOffset(other.getOffset());
        }
        if (other.hasWindow()) {
            setWindow(other.getWindow());
        }
        if (other.hasRate()) {
            setRate(other.getRate());
        }
        if (other.hasTimeout()) {
            setTimeout(other.getTimeout());
        }
        if (other.hasNested()) {
            mergeNested(other.getNested());
        }
        if (other.hasRetries()) {
            setRetries(other.getRetries());
        }
        if (other.hasPort()) {
            setPort(other.getPort());
        }
        if (other.hasBuffer()) {
            setBuffer(other.getBuffer());
        }
        if (other.hasQuota()) {
            setQuota(other.getQuota());
        }
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        if (other.hasMode()) {
            setMode(other.getMode());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        if (other.hasRevision()) {
            setRevision(other.getRevision());
        }
        if (other.hasPriority()) {
            setPriority(other.getPriority());
        }
        if (other.hasDuration()) {
            setDuration(other.getDuration());
        }
        if (other.hasHeight()) {
            setHeight(other.getHeight());
        }
        if (other.hasSpeed()) {
            setSpeed(other.getSpeed());
        }
        if (other.hasScale()) {
            setScale(other.getScale());
        }
        if (other.hasAlpha()) {
            setAlpha(other.getAlpha());
        }
        if (other.hasBias()) {
            setBias(other.getBias());
        }
        if (!other.values.isEmpty()) {
            // An empty list is swapped for a new ArrayList before appending, so a shared or
            // immutable empty list is never written to.
            if (config.values.isEmpty()) {
                config.values = new ArrayList<Integer>();
            }
            // Appending keeps duplicates and order: [1] merged with [3, 1] gives [1, 3, 1].
            config.values.addAll(other.values);
        }
        if (other.hasPadding()) {
            setPadding(other.getPadding());
        }
        if (other.hasMargin()) {
            setMargin(other.getMargin());
        }
        if (other.hasBorder()) {
            setBorder(other.getBorder());
        }
        if (other.hasWidth()) {
            setWidth(other.getWidth());
        }
        if (other.hasStep()) {
            setStep(other.getStep());
        }
        if (other.hasPhase()) {
            setPhase(other.getPhase());
        }
        if (other.hasMaxCount()) {
            setMaxCount(other.getMaxCount());
        }
        if (!other.buckets.isEmpty()) {
            if (config.buckets.isEmpty()) {
                config.buckets = new ArrayList<Integer>();
            }
            config.buckets.addAll(other.buckets);
        }
        if (!other.slots.isEmpty()) {
            if (config.slots.isEmpty()) {
                config.slots = new ArrayList<Integer>();
            }
            config.slots.addAll(other.slots);
        }
        if (other.hasOptions()) {
            mergeOptions(other.getOptions());
        }
        if (other.hasPeriod()) {
            setPeriod(other.getPeriod());
        }
        if (other.hasCompact()) {
            setCompact(other.getCompact());
        }
        if (!other.batches.isEmpty()) {
            if (config.batches.isEmpty()) {
                config.batches = new ArrayList<Integer>();
            }
            config.batches.addAll(other.batches);
        }
        b(other.c_());
        return this;
    }

    
    /**
     * Reads tags until tag 0, or until the default branch's handler returns false; both exits pass
     * unknownFields.a() to c() before returning.
     */
    public RecordMessageBuilder2 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            int tag = input.v();
            // Each tag is field number times 8 plus wire type, for example 8 is field 1 as a
            // varint, 18 is field 2 length-delimited, and 306 is field 38 length-delimited.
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
                    // Seeding the sub-builder with the current value makes a repeated occurrence
                    // of field 14 merge into the earlier one instead of replacing it.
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
                // Each occurrence of tag 240 appends one element, so the list keeps the stream
                // order and count.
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
                    // Same merge-on-repeat rule as field 14, here for field 38.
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
                // Tags not listed above go to the handler together with unknownFields; a false
                // result ends parsing the same way tag 0 does.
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
     * Null is rejected before the has-flag is set, so a failed call leaves the field unchanged.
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

    
    public RecordMessageBuilder2 setCount(int value) {
        config.hasCount = true;
        config.count = value;
        return this;
    }

    
    public RecordMessageBuilder2 setSize(int value) {
        config.hasSize = true;
        config.size = value;
        return this;
    }

    
    public RecordMessageBuilder2 setDepth(int value) {
        config.hasDepth = true;
        config.depth = value;
        return this;
    }

    
    public RecordMessageBuilder2 setWeight(int value) {
        config.hasWeight = true;
        config.weight = value;
        return this;
    }

    
    public RecordMessageBuilder2 setLimit(int value) {
        config.hasLimit = true;
        config.limit = value;
        return this;
    }

    
    public RecordMessageBuilder2 setEnabled(boolean value) {
        config.hasEnabled = true;
        config.enabled = value;
        return this;
    }

    
    public RecordMessageBuilder2 setActive(boolean value) {
        config.hasActive = true;
        config.active = value;
        return this;
    }

    
    public RecordMessageBuilder2 setOffset(int value) {
        config.hasOffset = true;
        config.offset = value;
        return this;
    }

    
    public RecordMessageBuilder2 setWindow(int value) {
        config.hasWindow = true;
        config.window = value;
        return this;
    }

    
    public RecordMessageBuilder2 setRate(int value) {
        config.hasRate = true;
        config.rate = value;
        return this;
    }

    
    public RecordMessageBuilder2 setTimeout(int value) {
        config.hasTimeout = true;
        config.timeout = value;
        return this;
    }

    public int getLevel() {
        return config.getRate();
    }
    
    public RecordMessageBuilder2 setRetries(int value) {
        config.hasRetries = true;
        config.retries = value;
        return this;
    }

    
    public RecordMessageBuilder2 setPort(int value) {
        config.hasPort = true;
        config.port = value;
        return this;
    }

    
    public RecordMessageBuilder2 setBuffer(int value) {
        config.hasBuffer = true;
        config.buffer = value;
        return this;
    }

    
    public RecordMessageBuilder2 setQuota(int value) {
        config.hasQuota = true;
        config.quota = value;
        return this;
    }

    
    public RecordMessageBuilder2 setLevel(int value) {
        config.hasLevel = true;
        config.level = value;
        return this;
    }

    
    public RecordMessageBuilder2 setMode(int value) {
        config.hasMode = true;
        config.mode = value;
        return this;
    }

    
    public RecordMessageBuilder2 setIndex(int value) {
        config.hasIndex = true;
        config.index = value;
        return this;
    }

    
    public RecordMessageBuilder2 setRevision(int value) {
        config.hasRevision = true;
        config.revision = value;
        return this;
    }

    
    public RecordMessageBuilder2 setPriority(int value) {
        config.hasPriority = true;
        config.priority = value;
        return this;
    }

    
    public RecordMessageBuilder2 setDuration(int value) {
        config.hasDuration = true;
        config.duration = value;
        return this;
    }

    
    public RecordMessageBuilder2 setHeight(int value) {
        config.hasHeight = true;
        config.height = value;
        return this;
    }

    
    public RecordMessageBuilder2 setSpeed(int value) {
        config.hasSpeed = true;
        config.speed = value;
        return this;
    }

    
    public RecordMessageBuilder2 setScale(int value) {
        config.hasScale = true;
        config.scale = value;
        return this;
    }

    
    public RecordMessageBuilder2 setAlpha(int value) {
        config.hasAlpha = true;
        config.alpha = value;
        return this;
    }

    
    public RecordMessageBuilder2 setBias(int value) {
        config.hasBias = true;
        config.bias = value;
        return this;
    }

    
    /**
     * Same empty-list swap as in mergeConfig, so the first add never writes into a shared empty
     * list.
     */
    public RecordMessageBuilder2 addValue(int value) {
        if (config.values.isEmpty()) {
            config.values = new ArrayList<Integer>();
        }
        config.values.add(value);
        return this;
    }

    
    public RecordMessageBuilder2 setPadding(int value) {
        config.hasPadding = true;
        config.padding = value;
        return this;
    }

    
    public RecordMessageBuilder2 setMargin(int value) {
        config.hasMargin = true;
        config.margin = value;
        return this;
    }

    
    public RecordMessageBuilder2 setBorder(int value) {
        config.hasBorder = true;
        config.border = value;
        return this;
    }

    
    public RecordMessageBuilder2 setWidth(int value) {
        config.hasWidth = true;
        config.width = value;
        return this;
    }

    
    public RecordMessageBuilder2 setStep(int value) {
        config.hasStep = true;
        config.step = value;
        return this;
    }

    
    public RecordMessageBuilder2 setPhase(int value) {
        config.hasPhase = true;
        config.phase = value;
        return this;
    }

    
    public RecordMessageBuilder2 setMaxCount(int value) {
        config.hasMaxCount = true;
        config.maxCount = value;
        return this;
    }

    
    public RecordMessageBuilder2 addBucket(int value) {
        if (config.buckets.isEmpty()) {
            config.buckets = new ArrayList<Integer>();
        }
        config.buckets.add(value);
        return this;
    }

    
    public RecordMessageBuilder2 addSlot(int value) {
        if (config.slots.isEmpty()) {
            config.slots = new ArrayList<Integer>();
        }
        config.slots.add(value);
        return this;
    }

    
    public boolean hasNested() {
        return config.hasNested();
    }

    
    public Settings8 getNested() {
        return config.getNested();
    }

    
    public RecordMessageBuilder2 setNested(Settings8 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        config.hasNested = true;
        config.nested = value;
        return this;
    }

    
    /**
     * When the current value is set and is not the default instance, the two are merged through a
     * builder; otherwise other replaces it. In both cases the has-flag ends up true.
     */
    public RecordMessageBuilder2 mergeNested(Settings8 other) {
        if (config.hasNested() && config.nested != Settings8.getDefaultInstance()) {
            config.nested =
                    Settings8.builderFrom(config.nested).mergeFrom(other).i();
        } else {
            config.nested = other;
        }
        config.hasNested = true;
        return this;
    }

    
    public boolean hasOptions() {
        return config.hasOptions();
    }

    
    public Settings7 getOptions() {
        return config.getOptions();
    }

    
    public RecordMessageBuilder2 setOptions(Settings7 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        config.hasOptions = true;
        config.options = value;
        return this;
    }

    
    /**
     * Same merge rule as mergeNested, applied to the options field.
     */
    public RecordMessageBuilder2 mergeOptions(Settings7 other) {
        if (config.hasOptions() && config.options != Settings7.getDefaultInstance()) {
            config.options =
                    Settings7.builderFrom(config.options).mergeFrom(other).i();
        } else {
            config.options = other;
        }
        config.hasOptions = true;
        return this;
    }

    
    public RecordMessageBuilder2 setPeriod(int value) {
        config.hasPeriod = true;
        config.period = value;
        return this;
    }

    
    public RecordMessageBuilder2 setCompact(boolean value) {
        config.hasCompact = true;
        config.compact = value;
        return this;
    }

    
    public RecordMessageBuilder2 addBatch(int value) {
        if (config.batches.isEmpty()) {
            config.batches = new ArrayList<Integer>();
        }
        config.batches.add(value);
        return this;
    }

}
