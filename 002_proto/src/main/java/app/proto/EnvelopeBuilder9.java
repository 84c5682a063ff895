/*
 * Fills one Envelope9, kept in result, through setters, merges from another message and a parsing
 * loop over tagged input. build hands that same object to the caller and clears result, so each
 * builder yields one message. The short-named overrides only forward, so mergeFromStream and
 * mergeFromBuilder carry the logic. Repeated merges keep the later scalar values and combine
 * headers instead of replacing them.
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

public final class EnvelopeBuilder9 extends bh<EnvelopeBuilder9> {
    private Envelope9 result;

    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromBuilder(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromBuilder(other);
    }

    protected bg l() {
        return getMessageForBuild();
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

    private EnvelopeBuilder9() {
    }

    static EnvelopeBuilder9 create() {
        EnvelopeBuilder9 builder = new EnvelopeBuilder9();
        builder.result = new Envelope9();
        return builder;
    }

    protected Envelope9 getMessageForBuild() {
        return this.result;
    }

    public EnvelopeBuilder9 clone() {
        return create().mergeFrom(this.result);
    }

    public an g() {
        return Envelope9.getDescriptor();
    }

    public boolean k() {
        return this.result.b();
    }

    public Envelope9 build() {
        // The null test lets a spent builder fall through to buildPartial's IllegalStateException;
        // k() holds for this type because Envelope9.b() returns true.
        if ((this.result != null) && (!k())) {
            throw a((br) this.result);
        }
        return buildPartial();
    }

    Envelope9 buildChecked() {
        if (!k()) {
            throw a((br) this.result).a();
        }
        return buildPartial();
    }

    public Envelope9 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Envelope9 returnMe = this.result;
        // Clearing result gives the message to the caller, so this builder can no longer change
        // it, and a second build reaches the exception above.
        this.result = null;
        return returnMe;
    }

    public EnvelopeBuilder9 mergeFromBuilder(br other) {
        if ((other instanceof Envelope9)) {
            return mergeFrom((Envelope9)other);
        }
        super.b(other);
        return this;
    }

    public EnvelopeBuilder9 mergeFrom(Envelope9 other) {
        // Identity check: the shared default has no has flag set, so the field copies below would
        // do nothing for it.
        if (other == Envelope9.getDefaultInstance()) {
            return this;
        }
        if (other.hasSequenceNumber()) {
            setSequenceNumber(other.getSequenceNumber());
        }
        if (other.hasHeader()) {
            mergeHeader(other.getHeader());
        }
        if (other.hasFlags()) {
            setFlags(other.getFlags());
        }
        b(other.c_());
        return this;
    }

    /**
     * Reads tags until 0, or until the fallback call returns false. Each tag is the field number
     * shifted left three bits plus a wire type. So 8 is field 1 as a varint, 18 is field 2
     * length-delimited and 24 is field 3 as a varint, matching the numbers Envelope9 writes.
     */
    public EnvelopeBuilder9 mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(
          d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
              case 0:
                c(unknownFields.a());
                return this;
              case 8:
                setSequenceNumber(input.j());
                break;
              case 18:
                RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
                // Starting from the current header means a second field-2 entry in the same input
                // is merged into the first rather than replacing it.
                if (hasHeader()) {
                    subBuilder.mergeRecord(getHeader());
                }
                input.a(subBuilder, extensionRegistry);
                setHeader(subBuilder.buildTarget());
                break;
              case 24:
                setFlags(input.j());
                break;
              default:
                // Tags not listed go to the inherited fallback along with unknownFields; a false
                // result ends the read the same way tag 0 does.
                if (!a(input, unknownFields, extensionRegistry, tag)) {
                    c(unknownFields.a());
                    return this;
                }
            }
        }
    }

    public EnvelopeBuilder9 setSequenceNumber(int value) {
        this.result.hasSequenceNumber = true;
        this.result.sequenceNumber = value;
        return this;
    }

    public boolean hasHeader() {
        return this.result.hasHeader();
    }

    public Preferences getHeader() {
        return this.result.getHeader();
    }

    public EnvelopeBuilder9 setHeader(Preferences value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasHeader = true;
        this.result.header = value;
        return this;
    }

    public EnvelopeBuilder9 mergeHeader(Preferences value) {
        // An existing non-default header is combined with value through a Preferences builder;
        // otherwise value is stored as given, and no builder is made.
        if ((this.result.hasHeader()) && (this.result.header != Preferences.getDefault())) {
            this.result.header = Preferences.copyToBuilder(this.result.header).mergeRecord(value).buildTarget();
        } else {
            this.result.header = value;
        }
        this.result.hasHeader = true;
        return this;
    }

    public EnvelopeBuilder9 setFlags(int value) {
        this.result.hasFlags = true;
        this.result.flags = value;
        return this;
    }
}
