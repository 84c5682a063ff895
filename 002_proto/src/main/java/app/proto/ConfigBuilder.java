/*
 * Collects field values into one Report instance held in `message`, filled by the setters and add
 * methods, by a field-by-field merge from another Report, or by a loop that reads tags from an
 * input and dispatches on each one. Scalar fields overwrite, nested Manifest fields merge, and
 * repeated fields append, so the same rules apply whether data comes from a Report or from a
 * stream. buildPartial hands the instance over and nulls `message`, so a builder yields one
 * Report. Instances come only from create, which allocates the message before any other call.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class ConfigBuilder extends com.google.a.bh<ConfigBuilder> {
    /**
     * The Report under construction; every setter, add and merge method writes into it directly.
     * It is null once buildPartial has run.
     */
    private Report message;

    /**
     * The overloads a, b and c and the accessors l, m, n and o below only forward to the named
     * methods. Both stream overloads reach mergeFromStream and both message overloads reach
     * mergeMessage, so changes in behaviour belong in those methods.
     */
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeMessage(other);
    }

    protected com.google.a.bg l() {
        return getMessage();
    }

    /**
     * m and n both go through build, so they throw on a message that fails k, unlike buildPartial.
     */
    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bh o() {
        return cloneBuilder();
    }

    /**
     * Private so that a builder is only obtained through create; a builder with a null message
     * would fail on its first setter.
     */
    private ConfigBuilder() { }

    static ConfigBuilder create() {
        ConfigBuilder builder = new ConfigBuilder();
        builder.message = new Report();
        return builder;
    }

    protected Report getMessage() { return message; }

    /**
     * Replays the current message into a new builder through mergeFromConfig, so list elements are
     * appended into the clone's own lists. Called after a build, it passes null to
     * mergeFromConfig, which fails on other.hasKind().
     */
    public ConfigBuilder cloneBuilder() {
        return create().mergeFromConfig(message);
    }

    public com.google.a.an g() {
        return Report.getDescriptor();
    }

    /**
     * Delegates to the message's own b(); build and buildChecked both consult this before handing
     * the message over.
     */
    public boolean k() {
        return message.b();
    }

    /**
     * The null guard matters once the message has been built: the check is skipped and
     * buildPartial throws IllegalStateException, rather than k failing on a null message.
     */
    public Report build() {
        if (message != null && !k()) {
            throw a((com.google.a.br) message);
        }
        return buildPartial();
    }

    /**
     * Package-private variant that throws the result of calling a() on what a(message) returns, so
     * callers see a different exception type than from build.
     */
    final Report buildChecked() {
        if (!k()) {
            throw a((com.google.a.br) message).a();
        }
        return buildPartial();
    }

    /**
     * Skips the k check, so it can return a message that build would reject; the nested-field
     * parsing in mergeFromStream relies on the same kind of unchecked build.
     */
    public Report buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Lists still identical to the shared Collections.EMPTY_LIST are left alone. Any other
        // list, for example the ArrayList holding [5] after addId(5), is wrapped read-only so that
        // holders of the built Report cannot add to it.
        if (this.message.ids != Collections.EMPTY_LIST) {
            this.message.ids = Collections.unmodifiableList(this.message.ids);
        }
        if (this.message.labels != Collections.EMPTY_LIST) {
            this.message.labels = Collections.unmodifiableList(this.message.labels);
        }
        if (this.message.itemsA != Collections.EMPTY_LIST) {
            this.message.itemsA = Collections.unmodifiableList(this.message.itemsA);
        }
        if (this.message.itemsB != Collections.EMPTY_LIST) {
            this.message.itemsB = Collections.unmodifiableList(this.message.itemsB);
        }
        Report built = this.message;
        // Clearing the field transfers ownership. A second build then hits the
        // IllegalStateException above, and later setters fail on the null message, so this builder
        // never alters the returned Report.
        this.message = null;
        return built;
    }

    /**
     * A Report takes the typed field merge; any other message goes to the superclass b, and this
     * builder is returned either way.
     */
    public ConfigBuilder mergeMessage(com.google.a.br other) {
        ConfigBuilder result = this;
        if (other instanceof Report) {
            result = mergeFromConfig((Report)other);
        } else {
            super.b(other);
        }
        return result;
    }

    public ConfigBuilder mergeFromConfig(Report other) {
        // Identity check: merging the shared default instance changes nothing. Any other Report,
        // even one with no fields present, goes through every check below.
        if (other != Report.getDefaultInstance()) {
            // Scalars are copied only when the other message marks them present. Example: ours has
            // count 3 and the other has no count, so 3 stays; if the other has count 7, the result
            // is 7.
            if (other.hasKind()) {
                setKind(other.getKind());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasSize()) {
                setSize(other.getSize());
            }
            if (other.hasOffset()) {
                setOffset(other.getOffset());
            }
            if (other.hasLimit()) {
                setLimit(other.getLimit());
            }
            if (other.hasDepth()) {
                setDepth(other.getDepth());
            }
            if (other.hasScale()) {
                setScale(other.getScale());
            }
            if (other.hasMode()) {
                setMode(other.getMode());
            }
            // Nested messages are merged into ours rather than replaced; see mergeMessageA for how
            // the merged value is made.
            if (other.hasMessageA()) {
                mergeMessageA(other.getMessageA());
            }
            if (other.hasMessageB()) {
                mergeMessageB(other.getMessageB());
            }
            if (other.hasMessageC()) {
                mergeMessageC(other.getMessageC());
            }
            if (other.hasMessageD()) {
                mergeMessageD(other.getMessageD());
            }
            // Repeated fields append the other's elements after ours, e.g. our ids [1,2] and other
            // ids [3] give [1,2,3]. An empty list is first swapped for a new ArrayList, so addAll
            // writes to a list this builder allocated.
            if (!other.ids.isEmpty()) {
                if (this.message.ids.isEmpty()) {
                    this.message.ids = new ArrayList();
                }
                this.message.ids.addAll(other.ids);
            }
            if (!other.labels.isEmpty()) {
                if (this.message.labels.isEmpty()) {
                    this.message.labels = new ArrayList();
                }
                this.message.labels.addAll(other.labels);
            }
            if (!other.itemsA.isEmpty()) {
                if (this.message.itemsA.isEmpty()) {
                    this.message.itemsA = new ArrayList();
                }
                this.message.itemsA.addAll(other.itemsA);
            }
            if (!other.itemsB.isEmpty()) {
                if (this.message.itemsB.isEmpty()) {
                    this.message.itemsB = new ArrayList();
                }
                this.message.itemsB.addAll(other.itemsB);
            }
            if (other.hasRank()) {
                setRank(other.getRank());
            }
            if (other.hasPriority()) {
                setPriority(other.getPriority());
            }
            if (other.hasWeight()) {
                setWeight(other.getWeight());
            }
            if (other.hasLength()) {
                setLength(other.getLength());
            }
            if (other.hasIndex()) {
                setIndex(other.getIndex());
            }
            if (other.hasTotal()) {
                setTotal(other.getTotal());
            }
            // Runs after all known fields, passing the other's c_() value to b.
            b(other.c_());
        }
        return this;
    }

    public ConfigBuilder mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry) {
        // The set made from d_() is handed to the default branch and given back through c on each
        // of the two exits, so fields left to that branch are kept.
        com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        // Reads one tag per pass until tag 0 or until the default branch returns false. When a
        // field number repeats, scalars keep the last value and list fields gain one element per
        // occurrence.
        while (true) {
            int tag = input.v();
            switch (tag) {
                // tag 0 marks the end of the input
                case 0:
                    this.c(unknownFields.a());
                    return this;
                // Scalar cases each read one value with j and store it through the setter,
                // overwriting any earlier occurrence.
                case 8: {
                    setKind(input.j());
                    break;
                }
                case 16: {
                    setCount(input.j());
                    break;
                }
                case 24: {
                    setSize(input.j());
                    break;
                }
                case 32: {
                    setOffset(input.j());
                    break;
                }
                case 40: {
                    setLimit(input.j());
                    break;
                }
                case 48: {
                    setDepth(input.j());
                    break;
                }
                case 56: {
                    setScale(input.j());
                    break;
                }
                case 64: {
                    setMode(input.j());
                    break;
                }
                // If messageA is already present, the sub-builder starts from it, so a second
                // occurrence merges into the first instead of discarding it. The unchecked build
                // result then replaces the field through setMessageA.
                case 74: {
                    ManifestBuilder subBuilder = Manifest.newBuilder();
                    if (hasMessageA()) {
                        subBuilder.mergeFields(getMessageA());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setMessageA(subBuilder.buildUnchecked());
                    break;
                }
                case 82: {
                    ManifestBuilder subBuilder = Manifest.newBuilder();
                    if (hasMessageB()) {
                        subBuilder.mergeFields(getMessageB());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setMessageB(subBuilder.buildUnchecked());
                    break;
                }
                case 90: {
                    ManifestBuilder subBuilder = Manifest.newBuilder();
                    if (hasMessageC()) {
                        subBuilder.mergeFields(getMessageC());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setMessageC(subBuilder.buildUnchecked());
                    break;
                }
                case 98: {
                    ManifestBuilder subBuilder = Manifest.newBuilder();
                    if (hasMessageD()) {
                        subBuilder.mergeFields(getMessageD());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setMessageD(subBuilder.buildUnchecked());
                    break;
                }
                // Cases 104 and 114 append one element per occurrence: an int read with j for ids,
                // and a String read with u for labels.
                case 104: {
                    addId(input.j());
                    break;
                }
                case 114: {
                    addLabel(input.u());
                    break;
                }
                // Unlike the Manifest cases, each occurrence gets a fresh sub-builder and becomes
                // a new list element, with no merging. buildPartial skips the k check, so elements
                // are not validated here.
                case 122: {
                    SettingsBuilder2 subBuilder = Settings2.newBuilderInstance();
                    input.a(subBuilder, extensionRegistry);
                    addItemA(subBuilder.buildPartial());
                    break;
                }
                case 130: {
                    SettingsBuilder2 subBuilder = Settings2.newBuilderInstance();
                    input.a(subBuilder, extensionRegistry);
                    addItemB(subBuilder.buildPartial());
                    break;
                }
                case 136: {
                    setRank(input.j());
                    break;
                }
                case 144: {
                    setPriority(input.j());
                    break;
                }
                case 152: {
                    setWeight(input.j());
                    break;
                }
                case 160: {
                    setLength(input.j());
                    break;
                }
                case 168: {
                    setIndex(input.j());
                    break;
                }
                case 176: {
                    setTotal(input.j());
                    break;
                }
                // Any other tag goes to a together with the unknown-field set; a false result ends
                // the read just as tag 0 does.
                default: {
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Each scalar setter sets the presence flag and then the value, so an explicit 0 still counts
     * as present. After a build, message is null and the first assignment throws
     * NullPointerException.
     */
    public ConfigBuilder setKind(int value) {
        this.message.hasKind = true;
        this.message.kind = value;
        return this;
    }

    public ConfigBuilder setCount(int value) {
        this.message.hasCount = true;
        this.message.count = value;
        return this;
    }

    public ConfigBuilder setSize(int value) {
        this.message.hasSize = true;
        this.message.size = value;
        return this;
    }

    public ConfigBuilder setOffset(int value) {
        this.message.hasOffset = true;
        this.message.offset = value;
        return this;
    }

    public ConfigBuilder setLimit(int value) {
        this.message.hasLimit = true;
        this.message.limit = value;
        return this;
    }

    public ConfigBuilder setDepth(int value) {
        this.message.hasDepth = true;
        this.message.depth = value;
        return this;
    }

    public ConfigBuilder setScale(int value) {
        this.message.hasScale = true;
        this.message.scale = value;
        return this;
    }

    public ConfigBuilder setMode(int value) {
        this.message.hasMode = true;
        this.message.mode = value;
        return this;
    }

    public boolean hasMessageA() { return this.message.hasMessageA(); }

    public Manifest getMessageA() { return this.message.getMessageA(); }

    /**
     * Null is rejected before the presence flag is touched, so a failed call leaves the message as
     * it was.
     */
    public ConfigBuilder setMessageA(Manifest value) {
        if (value == null) { throw new NullPointerException(); }
        this.message.hasMessageA = true;
        this.message.messageA = value;
        return this;
    }

    /**
     * If messageA is present and is not the shared default, a new Manifest is built from the
     * current value merged with the argument. Otherwise the argument is stored as is. Both
     * branches set the presence flag.
     */
    public ConfigBuilder mergeMessageA(Manifest value) {
        if (this.message.hasMessageA()
                && this.message.messageA != Manifest.getDefaultInstance()) {
            this.message.messageA =
                    Manifest.newBuilderFrom(
                            this.message.messageA).mergeFields(value).buildUnchecked();
        } else {
            this.message.messageA = value;
        }
        this.message.hasMessageA = true;
        return this;
    }

    public boolean hasMessageB() { return this.message.hasMessageB(); }

    public Manifest getMessageB() { return this.message.getMessageB(); }

    public ConfigBuilder setMessageB(Manifest value) {
        if (value == null) { throw new NullPointerException(); }
        this.message.hasMessageB = true;
        this.message.messageB = value;
        return this;
    }

    public ConfigBuilder mergeMessageB(Manifest value) {
        if (this.message.hasMessageB()
                && this.message.messageB != Manifest.getDefaultInstance()) {
            this.message.messageB =
                    Manifest.newBuilderFrom(
                            this.message.messageB).mergeFields(value).buildUnchecked();
        } else {
            this.message.messageB = value;
        }
        this.message.hasMessageB = true;
        return this;
    }

    public boolean hasMessageC() { return this.message.hasMessageC(); }

    public Manifest getMessageC() { return this.message.getMessageC(); }

    public ConfigBuilder setMessageC(Manifest value) {
        if (value == null) { throw new NullPointerException(); }
        this.message.hasMessageC = true;
        this.message.messageC = value;
        return this;
    }

    public ConfigBuilder mergeMessageC(Manifest value) {
        if (this.message.hasMessageC()
                && this.message.messageC != Manifest.getDefaultInstance()) {
            this.message.messageC =
                    Manifest.newBuilderFrom(
                            this.message.messageC).mergeFields(value).buildUnchecked();
        } else {
            this.message.messageC = value;
        }
        this.message.hasMessageC = true;
        return this;
    }

    public boolean hasMessageD() { return this.message.hasMessageD(); }

    public Manifest getMessageD() { return this.message.getMessageD(); }

    public ConfigBuilder setMessageD(Manifest value) {
        if (value == null) { throw new NullPointerException(); }
        this.message.hasMessageD = true;
        this.message.messageD = value;
        return this;
    }

    public ConfigBuilder mergeMessageD(Manifest value) {
        if (this.message.hasMessageD()
                && this.message.messageD != Manifest.getDefaultInstance()) {
            this.message.messageD =
                    Manifest.newBuilderFrom(
                            this.message.messageD).mergeFields(value).buildUnchecked();
        } else {
            this.message.messageD = value;
        }
        this.message.hasMessageD = true;
        return this;
    }

    /**
     * An empty list is replaced by a new ArrayList before the add, so the value goes into a list
     * this builder allocated; the int is boxed on the way in.
     */
    public ConfigBuilder addId(int value) {
        if (this.message.ids.isEmpty()) {
            this.message.ids = new ArrayList();
        }
        this.message.ids.add(value);
        return this;
    }

    /**
     * The null check comes before the list swap, so a rejected call changes nothing.
     */
    public ConfigBuilder addLabel(String value) {
        if (value == null) { throw new NullPointerException(); }
        if (this.message.labels.isEmpty()) {
            this.message.labels = new ArrayList();
        }
        this.message.labels.add(value);
        return this;
    }

    /**
     * Same order as addLabel: null is rejected first, then an empty list is replaced, then the
     * element is appended.
     */
    public ConfigBuilder addItemA(Settings2 value) {
        if (value == null) { throw new NullPointerException(); }
        if (this.message.itemsA.isEmpty()) {
            this.message.itemsA = new ArrayList();
        }
        this.message.itemsA.add(value);
        return this;
    }

    public ConfigBuilder addItemB(Settings2 value) {
        if (value == null) { throw new NullPointerException(); }
        if (this.message.itemsB.isEmpty()) {
            this.message.itemsB = new ArrayList();
        }
        this.message.itemsB.add(value);
        return this;
    }

    /**
     * The remaining scalar setters follow the setKind rule: flag first, then value, with
     * NullPointerException once the builder has been built.
     */
    public ConfigBuilder setRank(int value) {
        this.message.hasRank = true;
        this.message.rank = value;
        return this;
    }

    public ConfigBuilder setPriority(int value) {
        this.message.hasPriority = true;
        this.message.priority = value;
        return this;
    }

    public ConfigBuilder setWeight(int value) {
        this.message.hasWeight = true;
        this.message.weight = value;
        return this;
    }

    public ConfigBuilder setLength(int value) {
        this.message.hasLength = true;
        this.message.length = value;
        return this;
    }

    public ConfigBuilder setIndex(int value) {
        this.message.hasIndex = true;
        this.message.index = value;
        return this;
    }

    public ConfigBuilder setTotal(int value) {
        this.message.hasTotal = true;
        this.message.total = value;
        return this;
    }
}
