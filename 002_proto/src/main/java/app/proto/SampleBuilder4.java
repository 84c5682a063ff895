/*
 * Builds a Sample4 by writing into one private instance and then detaching it with take(). Setters
 * overwrite scalars and set the flag their getter pair reads, addWeight and addAllWeights grow the
 * weight list, and mergeTag merges the nested tag. mergeFrom(Sample4) overwrites the scalars that
 * are set, appends weights and merges the tag; mergeFrom(in, extensions) feeds tagged input into
 * the same setters.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class SampleBuilder4 extends com.google.a.bh<SampleBuilder4> {

    private Sample4 sample;

    // Overloads declared by the message library, delegating to the typed methods below.
    public com.google.a.b a(com.google.a.f in, com.google.a.bd extensions) {
        return mergeFrom(in, extensions);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f in, com.google.a.bd extensions) {
        return mergeFrom(in, extensions);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFrom(other);
    }

    protected com.google.a.bg l() {
        return getMessage();
    }

    public com.google.a.bt m() {
        return buildPartial();
    }

    public com.google.a.br n() {
        return buildPartial();
    }

    public com.google.a.bh o() {
        return clone();
    }

    private SampleBuilder4() {}

    static SampleBuilder4 create() {
        SampleBuilder4 builder = new SampleBuilder4();
        // Each builder gets a fresh Sample4, so setters never write into the shared default
        // instance.
        builder.sample = new Sample4();
        return builder;
    }

    protected Sample4 getMessage() {
        return sample;
    }

    public SampleBuilder4 clone() {
        return create().mergeFrom(sample);
    }

    public com.google.a.an g() {
        return Sample4.getDescriptor();
    }

    public boolean k() {
        return sample.b();
    }

    public Sample4 buildPartial() {
        // When the message was already taken, the check is skipped so take() can report the reuse.
        if (sample != null && !k()) {
            throw a((com.google.a.br) sample);
        }
        return take();
    }

    final Sample4 buildChecked() {
        if (!k()) {
            throw a((com.google.a.br) sample).a();
        }
        return take();
    }

    public Sample4 take() {
        if (sample == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The shared empty list is left alone; any list the builder created is wrapped
        // unmodifiable, so the built sample's weights cannot be changed through getWeights.
        if (sample.weights != Collections.EMPTY_LIST) {
            sample.weights = Collections.unmodifiableList(sample.weights);
        }
        Sample4 result = sample;
        sample = null;
        return result;
    }

    public SampleBuilder4 mergeFrom(com.google.a.br other) {
        if (other instanceof Sample4) {
            return mergeFrom((Sample4) other);
        }
        super.b(other);
        return this;
    }

    public SampleBuilder4 mergeFrom(Sample4 other) {
        if (other != Sample4.getDefaultInstance()) {
            if (other.hasSample()) {
                setSampleId(other.getSampleId());
            }
            if (!other.weights.isEmpty()) {
                // The starting list may be the immutable shared empty list, so an ArrayList
                // replaces it before adding; the new list holds copies of other's element
                // references, so the two samples never share one list.
                if (sample.weights.isEmpty()) {
                    sample.weights = new ArrayList();
                }
                sample.weights.addAll(other.weights);
            }
            if (other.hasTag()) {
                mergeTag(other.getTag());
            }
            if (other.hasNote()) {
                setNote(other.getNote());
            }
            if (other.hasRate()) {
                setRate(other.getRate());
            }
            if (other.hasUnit()) {
                setUnit(other.getUnit());
            }
            if (other.hasKind()) {
                setKind(other.getKind());
            }
            b(other.c_());
        }
        return this;
    }

    public SampleBuilder4 mergeFrom(com.google.a.f in, com.google.a.bd extensions) {
        com.google.a.ca builder = com.google.a.bz.a(d_());
        while (true) {
            int tag = in.v();
            switch (tag) {
                case 0:
                    c(builder.a());
                    return this;
                case 8:
                    // Each key is field number times 8 plus a wire type: 8 is field 1, 24 field 3,
                    // 34 field 4, 42 field 5, 48 field 6, 58 field 7 and 64 field 8, matching the
                    // numbers a(out) writes.
                    setSampleId(in.x());
                    break;
                case 24:
                    // Each occurrence of key 24 appends one weight, so repeats add up rather than
                    // replace.
                    addWeight(in.x());
                    break;
                case 34:
                    ConfigBuilder14 subBuilder = Config8.newBuilder();
                    // Starting the sub-builder from the present tag makes a repeated field 4 merge
                    // into the earlier value.
                    if (hasTag()) {
                        subBuilder.mergeFromConfig(getTag());
                    }
                    in.a(subBuilder, extensions);
                    setTag(subBuilder.buildUnchecked());
                    break;
                case 42:
                    setNote(in.u());
                    break;
                case 48:
                    setRate(in.k());
                    break;
                case 58:
                    setUnit(in.u());
                    break;
                case 64:
                    setKind(in.j());
                    break;
                default:
                    // Other keys go to a(...); a false result ends reading, and like key 0 this
                    // exit passes builder.a() to c first.
                    if (!a(in, builder, extensions, tag)) {
                        c(builder.a());
                        return this;
                    }
                    break;
            }
        }
    }

    public SampleBuilder4 setSampleId(long value) {
        sample.hasSample = true;
        sample.sampleId = value;
        return this;
    }

    public SampleBuilder4 addWeight(long value) {
        if (sample.weights.isEmpty()) {
            sample.weights = new ArrayList();
        }
        sample.weights.add(Long.valueOf(value));
        return this;
    }

    public SampleBuilder4 addAllWeights(Iterable<? extends Long> items) {
        if (sample.weights.isEmpty()) {
            sample.weights = new ArrayList();
        }
        com.google.a.bh.a(items, sample.weights);
        return this;
    }

    public boolean hasTag() {
        return sample.hasTag();
    }

    public Config8 getTag() {
        return sample.getTag();
    }

    public SampleBuilder4 setTag(Config8 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The tag's presence flag on Sample4 is hasWeight, which hasTag() reads; likewise setRate
        // sets hasTag, setNote hasRate, setUnit hasBlob and setKind hasFlag.
        sample.hasWeight = true;
        sample.tag = value;
        return this;
    }

    public SampleBuilder4 mergeTag(Config8 incoming) {
        // Merges only into a present non-default tag, through a fresh Config8 builder; otherwise
        // incoming is stored by reference and marked present even if it is the default.
        if (sample.hasTag() && sample.tag != Config8.defaultInstance()) {
            sample.tag = Config8.newBuilderFrom(sample.tag).mergeFromConfig(incoming).buildUnchecked();
        } else {
            sample.tag = incoming;
        }
        sample.hasWeight = true;
        return this;
    }

    public SampleBuilder4 setRate(long value) {
        sample.hasTag = true;
        sample.rate = value;
        return this;
    }

    public SampleBuilder4 setNote(String value) {
        // A null string is refused before any field changes, so a failed call leaves the presence
        // flag untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        sample.hasRate = true;
        sample.note = value;
        return this;
    }

    public SampleBuilder4 setUnit(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sample.hasBlob = true;
        sample.unit = value;
        return this;
    }

    public SampleBuilder4 setKind(int value) {
        sample.hasFlag = true;
        sample.kind = value;
        return this;
    }
}
