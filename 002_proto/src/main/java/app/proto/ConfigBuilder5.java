/*
 * Accumulates field values for one Event and hands that Event out once. Callers fill the held
 * Event through the typed setters, through mergeFrom with another Event, or through
 * mergeFromStream, which maps each wire tag to the matching setter or add method. The generic
 * overrides at the top only forward to those methods. buildPartial makes the three repeated lists
 * read-only, returns the Event and drops the builder's reference to it, so a later build() call
 * throws IllegalStateException. clone copies the current state into a new builder through
 * mergeFrom.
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

public final class ConfigBuilder5 extends bh<ConfigBuilder5> {
    /**
     * The Event under construction. newDefaultInstance sets it, every setter changes it in place,
     * and buildPartial sets it to null once the Event is handed out.
     */
    private Event message;

    /**
     * The overrides from here down to o() hold no logic of their own; each forwards to
     * mergeFromStream, mergeFromMessage, getMessage, build or clone, so changes belong in those
     * methods.
     */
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
        return getMessage();
    }

    public bt m() {
        return build();
    }

    public br n() {
        return build();
    }

    public bh o() {
        return clone();
    }

    /**
     * Private so that builders come only from newDefaultInstance, which also installs a fresh
     * Event; a builder made any other way would hold a null message.
     */
    private ConfigBuilder5() {
    }

    static ConfigBuilder5 newDefaultInstance() {
        ConfigBuilder5 builder = new ConfigBuilder5();
        builder.message = new Event();
        return builder;
    }

    protected Event getMessage() {
        return this.message;
    }

    /**
     * Builds a fresh builder and replays this builder's state through mergeFrom. When the new
     * Event starts with empty lists, mergeFrom appends into newly made ArrayLists, so later adds
     * on either builder do not show up in the other.
     */
    public ConfigBuilder5 clone() {
        return newDefaultInstance().mergeFrom(this.message);
    }

    public an g() {
        return Event.getDescriptor();
    }

    /**
     * Delegates to the Event's own check; build and buildChecked consult it before handing the
     * message out.
     */
    public boolean k() {
        return this.message.b();
    }

    /**
     * The null test comes first so that k(), which dereferences message, is never reached after an
     * earlier build; buildPartial then throws IllegalStateException for that case. When k() is
     * false, the exception made from the message is thrown and the builder keeps its message.
     */
    public Event build() {
        if (this.message == null || k()) {
            return buildPartial();
        }
        throw a((br) this.message);
    }

    /**
     * Package-private variant of build that throws the result of calling a() on the exception. It
     * has no null guard, so it expects a builder that has not been built yet.
     */
    final Event buildChecked() {
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.message).a();
    }

    /**
     * Skips k(), so it returns the message even when that check would fail. The identity test
     * against Collections.EMPTY_LIST leaves the shared empty list as it is, while every other
     * list, even an empty ArrayList, gets wrapped.
     */
    public Event buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Repeated fields are frozen before the message is handed out.
        if (this.message.codes != Collections.EMPTY_LIST) {
            Event parent = this.message;
            parent.codes = Collections.unmodifiableList(parent.codes);
        }
        if (this.message.tags != Collections.EMPTY_LIST) {
            Event parent2 = this.message;
            parent2.tags = Collections.unmodifiableList(parent2.tags);
        }
        if (this.message.ids != Collections.EMPTY_LIST) {
            Event parent3 = this.message;
            parent3.ids = Collections.unmodifiableList(parent3.ids);
        }
        Event result = this.message;
        // Dropping the reference makes the builder single-use: a second call hits the
        // IllegalStateException above, and setters called afterwards have no Event to write to.
        this.message = null;
        return result;
    }

    /**
     * Dispatches on the runtime type: an Event takes the field-by-field path below, and any other
     * message goes to the superclass's generic merge.
     */
    public ConfigBuilder5 mergeFromMessage(br other) {
        if (other instanceof Event) {
            return mergeFrom((Event) other);
        }
        super.b(other);
        return this;
    }

    /**
     * Copies only the fields the other Event marks as present, so fields left unset there never
     * clear values here. A present scalar overwrites: this revision 3 with other revision 7 gives
     * 7, while an other without a revision keeps 3. Extras merge recursively, and the three lists
     * are appended, so merging [1,2] into [5] gives [5,1,2].
     */
    public ConfigBuilder5 mergeFrom(Event other) {
        // Identity comparison only: the shared default instance is skipped outright, while a
        // distinct but empty Event still runs through every check below.
        if (other == Event.getDefaultInstanceValue()) {
            return this;
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasLabel()) {
            setLabel(other.getLabel());
        }
        if (other.hasRevision()) {
            setRevision(other.getRevision());
        }
        if (other.hasPriority()) {
            setPriority(other.getPriority());
        }
        if (other.hasWidth()) {
            setWidth(other.getWidth());
        }
        if (other.hasHeight()) {
            setHeight(other.getHeight());
        }
        if (other.hasDepth()) {
            setDepth(other.getDepth());
        }
        if (other.hasQuality()) {
            setQuality(other.getQuality());
        }
        if (other.hasScale()) {
            setScale(other.getScale());
        }
        if (other.hasEnabled()) {
            setEnabled(other.isEnabled());
        }
        if (other.hasOffset()) {
            setOffset(other.getOffset());
        }
        // Uses mergeExtras instead of setExtras, so nested fields already set here survive when
        // the other Event's extras lacks them.
        if (other.hasExtras()) {
            mergeExtras(other.getExtras());
        }
        if (other.hasRetries()) {
            setRetries(other.getRetries());
        }
        if (other.hasTimeout()) {
            setTimeout(other.getTimeout());
        }
        if (other.hasLimit()) {
            setLimit(other.getLimit());
        }
        if (other.hasBatchSize()) {
            setBatchSize(other.getBatchSize());
        }
        if (other.hasWindow()) {
            setWindow(other.getWindow());
        }
        if (other.hasThreshold()) {
            setThreshold(other.getThreshold());
        }
        if (other.hasGain()) {
            setGain(other.getGain());
        }
        if (other.hasBias()) {
            setBias(other.getBias());
        }
        if (other.hasRate()) {
            setRate(other.getRate());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasDeadline()) {
            setDeadline(other.getDeadline());
        }
        if (other.hasSeed()) {
            setSeed(other.getSeed());
        }
        if (other.hasStrict()) {
            setStrict(other.isStrict());
        }
        if (other.hasMode()) {
            setMode(other.getMode());
        }
        // Lists are appended, not replaced. When this list is empty it is first swapped for a new
        // ArrayList, so addAll never targets an empty list that cannot take elements, such as the
        // shared immutable one.
        if (!other.codes.isEmpty()) {
            if (this.message.codes.isEmpty()) {
                Event parent = this.message;
                parent.codes = new ArrayList();
            }
            this.message.codes.addAll(other.codes);
        }
        if (!other.tags.isEmpty()) {
            if (this.message.tags.isEmpty()) {
                Event parent2 = this.message;
                parent2.tags = new ArrayList();
            }
            this.message.tags.addAll(other.tags);
        }
        if (!other.ids.isEmpty()) {
            if (this.message.ids.isEmpty()) {
                Event parent3 = this.message;
                parent3.ids = new ArrayList();
            }
            this.message.ids.addAll(other.ids);
        }
        if (other.hasOrdinal()) {
            setOrdinal(other.getOrdinal());
        }
        if (other.hasShift()) {
            setShift(other.getShift());
        }
        if (other.hasSpan()) {
            setSpan(other.getSpan());
        }
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        if (other.hasGroup()) {
            setGroup(other.getGroup());
        }
        if (other.hasSerial()) {
            setSerial(other.getSerial());
        }
        if (other.hasSlot()) {
            setSlot(other.getSlot());
        }
        if (other.hasStatus()) {
            setStatus(other.getStatus());
        }
        if (other.hasVisible()) {
            setVisible(other.isVisible());
        }
        if (other.hasActive()) {
            setActive(other.isActive());
        }
        b(other.c_());
        return this;
    }

    // Reads tagged fields until the end tag or an unknown field that cannot be kept.
    public ConfigBuilder5 mergeFromStream(f input, bd extensionRegistry) {
        // Tags with no case below are gathered in unknownFields, which is passed to c(...) on both
        // exit paths before returning.
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            // Each case value is a field number times eight plus a wire type. For example, 8 is
            // field 1 as a varint, 106 is field 13 as a length-delimited nested message, and 264
            // is field 33 with one varint per occurrence. A scalar tag seen twice simply
            // overwrites the earlier value, so the last one in the stream wins.
            switch (tag) {
                // Field number 0 is never valid, so a tag of 0 ends parsing; this is the loop's
                // normal exit.
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    setTimestamp(input.x());
                    break;
                case 18:
                    setLabel(input.u());
                    break;
                case 24:
                    setRevision(input.j());
                    break;
                case 32:
                    setPriority(input.j());
                    break;
                case 40:
                    setWidth(input.j());
                    break;
                case 48:
                    setHeight(input.j());
                    break;
                case 56:
                    setDepth(input.j());
                    break;
                case 64:
                    setQuality(input.j());
                    break;
                case 72:
                    setScale(input.j());
                    break;
                case 88:
                    setEnabled(input.c());
                    break;
                case 96:
                    setOffset(input.j());
                    break;
                case 106:
                    // When extras is already present, the sub-builder starts from it, so a
                    // repeated occurrence of this nested field merges into the held value instead
                    // of replacing it, which matches mergeExtras.
                    OptionsBuilder3 subBuilder = Config3.newBuilder();
                    if (hasExtras()) {
                        subBuilder.mergeFrom(getExtras());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setExtras(subBuilder.buildPartialValue());
                    break;
                case 152:
                    setRetries(input.j());
                    break;
                case 160:
                    setTimeout(input.j());
                    break;
                case 168:
                    setLimit(input.j());
                    break;
                case 176:
                    setBatchSize(input.j());
                    break;
                case 184:
                    setWindow(input.j());
                    break;
                case 192:
                    setThreshold(input.j());
                    break;
                case 200:
                    setGain(input.j());
                    break;
                case 208:
                    setBias(input.j());
                    break;
                case 216:
                    setRate(input.j());
                    break;
                case 224:
                    setCount(input.j());
                    break;
                case 232:
                    setDeadline(input.x());
                    break;
                case 240:
                    setSeed(input.j());
                    break;
                case 248:
                    setStrict(input.c());
                    break;
                case 256:
                    setMode(input.j());
                    break;
                // Repeated fields arrive as one element per tag, and each is appended through
                // addCode, addTag or addId in stream order.
                case 264:
                    addCode(input.j());
                    break;
                case 272:
                    addTag(input.j());
                    break;
                case 280:
                    addId(input.j());
                    break;
                case 288:
                    setOrdinal(input.j());
                    break;
                case 296:
                    setShift(input.j());
                    break;
                case 304:
                    setSpan(input.j());
                    break;
                case 312:
                    setLevel(input.j());
                    break;
                case 320:
                    setGroup(input.j());
                    break;
                case 328:
                    setSerial(input.k());
                    break;
                case 336:
                    setSlot(input.j());
                    break;
                case 344:
                    setVisible(input.c());
                    break;
                case 352:
                    setActive(input.c());
                    break;
                case 360:
                    setStatus(input.j());
                    break;
                // Any other tag goes to a(...). A true result keeps the loop going, and a false
                // one ends parsing with the same steps as tag 0.
                default:
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    } else {
                        c(unknownFields.a());
                        return this;
                    }
            }
        }
    }

    /**
     * Presence is recorded apart from the value, so setting 0 or false still counts as set; every
     * scalar setter below follows this pattern.
     */
    public ConfigBuilder5 setTimestamp(long v) {
        this.message.timestampSet = true;
        this.message.timestamp = v;
        return this;
    }

    /**
     * Null is rejected before the presence flag is touched, so a failed call leaves the Event
     * unchanged.
     */
    public ConfigBuilder5 setLabel(String v) {
        if (v == null) {
            throw new NullPointerException();
        }
        this.message.labelSet = true;
        this.message.label = v;
        return this;
    }

    public ConfigBuilder5 setRevision(int v) {
        this.message.revisionSet = true;
        this.message.revision = v;
        return this;
    }

    public ConfigBuilder5 setPriority(int v) {
        this.message.prioritySet = true;
        this.message.priority = v;
        return this;
    }

    public ConfigBuilder5 setWidth(int v) {
        this.message.widthSet = true;
        this.message.width = v;
        return this;
    }

    public ConfigBuilder5 setHeight(int v) {
        this.message.heightSet = true;
        this.message.height = v;
        return this;
    }

    public ConfigBuilder5 setDepth(int v) {
        this.message.depthSet = true;
        this.message.depth = v;
        return this;
    }

    public ConfigBuilder5 setQuality(int v) {
        this.message.qualitySet = true;
        this.message.quality = v;
        return this;
    }

    public ConfigBuilder5 setScale(int v) {
        this.message.scaleSet = true;
        this.message.scale = v;
        return this;
    }

    /**
     * Presence flags use two naming patterns here, such as labelSet and hasEnabled; each setter
     * writes only its own flag.
     */
    public ConfigBuilder5 setEnabled(boolean v) {
        this.message.hasEnabled = true;
        this.message.enabled = v;
        return this;
    }

    public ConfigBuilder5 setOffset(int v) {
        this.message.hasOffset = true;
        this.message.offset = v;
        return this;
    }

    public boolean hasExtras() {
        return this.message.hasExtras();
    }

    public Config3 getExtras() {
        return this.message.getExtras();
    }

    /**
     * Replaces the whole nested message, unlike mergeExtras; null is rejected before hasExtras
     * changes.
     */
    public ConfigBuilder5 setExtras(Config3 v) {
        if (v == null) {
            throw new NullPointerException();
        }
        this.message.hasExtras = true;
        this.message.extras = v;
        return this;
    }

    /**
     * When extras is already present and is not the Config3 default instance, the old value and v
     * are merged through a fresh Config3 builder, so fields set in v overwrite and the others keep
     * their old values. Otherwise v is stored as is. Either way hasExtras ends up true.
     */
    public ConfigBuilder5 mergeExtras(Config3 v) {
        // The default instance is treated like an absent value: v is stored directly instead of
        // being merged onto it.
        if (this.message.hasExtras() && this.message.extras != Config3.getDefaultInstance()) {
            Event event = this.message;
            event.extras = Config3.newBuilderFrom(event.extras).mergeFrom(v).buildPartialValue();
        } else {
            this.message.extras = v;
        }
        this.message.hasExtras = true;
        return this;
    }

    public ConfigBuilder5 setRetries(int v) {
        this.message.hasRetries = true;
        this.message.retries = v;
        return this;
    }

    public ConfigBuilder5 setTimeout(int v) {
        this.message.hasTimeout = true;
        this.message.timeout = v;
        return this;
    }

    public ConfigBuilder5 setLimit(int v) {
        this.message.hasLimit = true;
        this.message.limit = v;
        return this;
    }

    public ConfigBuilder5 setBatchSize(int v) {
        this.message.hasBatchSize = true;
        this.message.batchSize = v;
        return this;
    }

    public ConfigBuilder5 setWindow(int v) {
        this.message.hasWindow = true;
        this.message.window = v;
        return this;
    }

    public ConfigBuilder5 setThreshold(int v) {
        this.message.hasThreshold = true;
        this.message.threshold = v;
        return this;
    }

    public ConfigBuilder5 setGain(int v) {
        this.message.hasGain = true;
        this.message.gain = v;
        return this;
    }

    public ConfigBuilder5 setBias(int v) {
        this.message.hasBias = true;
        this.message.bias = v;
        return this;
    }

    public ConfigBuilder5 setRate(int v) {
        this.message.hasRate = true;
        this.message.rate = v;
        return this;
    }

    public ConfigBuilder5 setCount(int v) {
        this.message.countSet = true;
        this.message.count = v;
        return this;
    }

    public ConfigBuilder5 setDeadline(long v) {
        this.message.hasDeadline = true;
        this.message.deadline = v;
        return this;
    }

    public ConfigBuilder5 setSeed(int v) {
        this.message.hasSeed = true;
        this.message.seed = v;
        return this;
    }

    public ConfigBuilder5 setStrict(boolean v) {
        this.message.hasStrict = true;
        this.message.strict = v;
        return this;
    }

    public ConfigBuilder5 setMode(int v) {
        this.message.hasMode = true;
        this.message.mode = v;
        return this;
    }

    // The shared empty list is swapped for a mutable one before the first add.
    public ConfigBuilder5 addCode(int v) {
        // The test is on emptiness, not identity, so an empty ArrayList is also replaced. That
        // costs one allocation but never loses elements.
        if (this.message.codes.isEmpty()) {
            Event event = this.message;
            event.codes = new ArrayList();
        }
        this.message.codes.add(Integer.valueOf(v));
        return this;
    }

    /**
     * Same swap-before-first-add rule as addCode, applied to tags; each value is boxed with
     * Integer.valueOf.
     */
    public ConfigBuilder5 addTag(int v) {
        if (this.message.tags.isEmpty()) {
            Event event = this.message;
            event.tags = new ArrayList();
        }
        this.message.tags.add(Integer.valueOf(v));
        return this;
    }

    /**
     * Same swap-before-first-add rule, applied to ids.
     */
    public ConfigBuilder5 addId(int v) {
        if (this.message.ids.isEmpty()) {
            Event event = this.message;
            event.ids = new ArrayList();
        }
        this.message.ids.add(Integer.valueOf(v));
        return this;
    }

    public ConfigBuilder5 setOrdinal(int v) {
        this.message.hasOrdinal = true;
        this.message.ordinal = v;
        return this;
    }

    public ConfigBuilder5 setShift(int v) {
        this.message.hasShift = true;
        this.message.shift = v;
        return this;
    }

    public ConfigBuilder5 setSpan(int v) {
        this.message.hasSpan = true;
        this.message.span = v;
        return this;
    }

    public ConfigBuilder5 setLevel(int v) {
        this.message.hasLevel = true;
        this.message.level = v;
        return this;
    }

    public ConfigBuilder5 setGroup(int v) {
        this.message.hasGroup = true;
        this.message.group = v;
        return this;
    }

    public ConfigBuilder5 setSerial(long v) {
        this.message.hasSerial = true;
        this.message.serial = v;
        return this;
    }

    public ConfigBuilder5 setSlot(int v) {
        this.message.hasSlot = true;
        this.message.slot = v;
        return this;
    }

    /**
     * Status is field 45 on the wire (tag 360), yet mergeFrom handles it before visible and
     * active; the order does not matter because each field is independent.
     */
    public ConfigBuilder5 setStatus(int v) {
        this.message.hasStatus = true;
        this.message.status = v;
        return this;
    }

    public ConfigBuilder5 setVisible(boolean v) {
        this.message.hasVisible = true;
        this.message.visible = v;
        return this;
    }

    public ConfigBuilder5 setActive(boolean v) {
        this.message.hasActive = true;
        this.message.active = v;
        return this;
    }
}
