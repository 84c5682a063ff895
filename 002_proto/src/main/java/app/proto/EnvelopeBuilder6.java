/*
 * Builds an Envelope6 by writing straight into one private instance and then giving that instance
 * away. setSample and mergeSample change the message in place; take() detaches it so the builder
 * cannot touch it again, and buildPartial and buildChecked first require the sample to be present.
 * mergeFrom(in, extensions) reads tagged input and folds repeated occurrences of field 2 into one
 * sample.
 */
package app.proto;

public final class EnvelopeBuilder6 extends com.google.a.bh<EnvelopeBuilder6> {

    private Envelope6 envelope;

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

    private EnvelopeBuilder6() {}

    static EnvelopeBuilder6 create() {
        EnvelopeBuilder6 builder = new EnvelopeBuilder6();
        builder.envelope = new Envelope6();
        return builder;
    }

    protected Envelope6 getMessage() {
        return envelope;
    }

    public EnvelopeBuilder6 clone() {
        // The copy shares the same Sample4 object, because mergeSample on a fresh builder stores
        // the incoming reference instead of copying it.
        return create().mergeFrom(envelope);
    }

    public com.google.a.an g() {
        return Envelope6.getDescriptor();
    }

    public boolean hasSample() {
        return envelope.hasSample();
    }

    public Sample4 getSample() {
        return envelope.getSample();
    }

    public EnvelopeBuilder6 setSample(Sample4 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        envelope.hasSample = true;
        envelope.sample = value;
        return this;
    }

    public EnvelopeBuilder6 mergeSample(Sample4 incoming) {
        // Merges field by field only when a non-default sample is already there, building the
        // result through a fresh SampleBuilder4; otherwise the incoming sample is stored by
        // reference. Either way the flag ends up true, even for a default incoming sample.
        if (envelope.hasSample() && envelope.sample != Sample4.getDefaultInstance()) {
            envelope.sample = Sample4.builderFrom(envelope.sample).mergeFrom(incoming).take();
        } else {
            envelope.sample = incoming;
        }
        envelope.hasSample = true;
        return this;
    }

    public boolean k() {
        return envelope.b();
    }

    public Envelope6 buildPartial() {
        // The null test lets a second call skip the check and reach take(), which reports the
        // reuse with IllegalStateException.
        if (envelope != null && !k()) {
            throw a((com.google.a.br) envelope);
        }
        return take();
    }

    final Envelope6 buildChecked() {
        if (!k()) {
            throw a((com.google.a.br) envelope).a();
        }
        return take();
    }

    public Envelope6 take() {
        if (envelope == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Clearing the field hands ownership to the caller; a later setter on this builder meets
        // the null message instead of changing a built envelope.
        Envelope6 result = envelope;
        envelope = null;
        return result;
    }

    public EnvelopeBuilder6 mergeFrom(com.google.a.br other) {
        if (other instanceof Envelope6) {
            return mergeFrom((Envelope6) other);
        }
        super.b(other);
        return this;
    }

    public EnvelopeBuilder6 mergeFrom(Envelope6 other) {
        if (other != Envelope6.getDefaultInstance()) {
            if (other.hasSample()) {
                mergeSample(other.getSample());
            }
            b(other.c_());
        }
        return this;
    }

    public EnvelopeBuilder6 mergeFrom(com.google.a.f in, com.google.a.bd extensions) {
        com.google.a.ca builder = com.google.a.bz.a(d_());
        while (true) {
            // Each key is field number times 8 plus a wire type: 18 is field 2 with wire type 2. A
            // key of 0 ends the loop, and that exit passes builder.a() to c before returning.
            int tag = in.v();
            switch (tag) {
                case 0:
                    c(builder.a());
                    return this;
                case 18:
                    SampleBuilder4 subBuilder = Sample4.newBuilder();
                    // Seeding the sub-builder with the current sample makes a second field-2 entry
                    // merge into the first instead of replacing it.
                    if (hasSample()) {
                        subBuilder.mergeFrom(getSample());
                    }
                    in.a(subBuilder, extensions);
                    setSample(subBuilder.take());
                    break;
                default:
                    if (!a(in, builder, extensions, tag)) {
                        c(builder.a());
                        return this;
                    }
                    break;
            }
        }
    }
}
