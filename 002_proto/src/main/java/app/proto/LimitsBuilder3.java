/*
 * Builds a Limits4 by setting fields on one private instance, then releasing it once through
 * buildPartial. Values come from setMinCount, setMaxCount and setTimeout, from mergeFrom of
 * another Limits4, or from mergeFromStream, which reads tags from an f input. Each field keeps the
 * last value given, and every setter also raises its presence flag. k() is Limits4.b(), which is
 * always true, so the checked builds never fail for missing fields.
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

public final class LimitsBuilder3 extends bh<LimitsBuilder3>
{
    /**
     * Holds the message under construction, which is null after buildPartial.
     */
    private Limits4 result;
    
    // Library-facing overrides delegating to the typed methods below.
    public b a(final f input, final bd extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }
    
    @Override
    public b b(final br message) {
        return this.mergeFromMessage(message);
    }
    
    public bu b(final f input, final bd extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }
    
    public bs c(final br message) {
        return this.mergeFromMessage(message);
    }
    
    protected bg l() {
        return this.getResult();
    }
    
    public bt m() {
        return this.buildChecked();
    }
    
    public br n() {
        return this.buildChecked();
    }
    
    public bh o() {
        return this.cloneBuilder();
    }
    
    private LimitsBuilder3() {
    }
    
    static LimitsBuilder3 create() {
        final LimitsBuilder3 builder = new LimitsBuilder3();
        builder.result = new Limits4();
        return builder;
    }
    
    protected Limits4 getResult() {
        return this.result;
    }
    
    public LimitsBuilder3 cloneBuilder() {
        // The copy carries over only the fields whose flags are set, since mergeFrom copies
        // nothing else.
        return create().mergeFrom(this.result);
    }
    
    public an g() {
        return Limits4.getDescriptor();
    }
    
    public boolean k() {
        return this.result.b();
    }
    
    public Limits4 buildChecked() {
        // A result of null skips the check and hits the IllegalStateException in buildPartial.
        if (this.result != null && !this.k()) {
            throw a((br)this.result);
        }
        return this.buildPartial();
    }
    
    final Limits4 buildStrict() {
        if (!this.k()) {
            throw a((br)this.result).a();
        }
        return this.buildPartial();
    }
    
    public Limits4 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Limits4 result = this.result;
        // The builder is cleared here, so later setters throw NullPointerException instead of
        // changing the returned message.
        this.result = null;
        return result;
    }
    
    public LimitsBuilder3 mergeFromMessage(final br message) {
        if (message instanceof Limits4) {
            return this.mergeFrom((Limits4)message);
        }
        super.b(message);
        return this;
    }
    
    public LimitsBuilder3 mergeFrom(final Limits4 other) {
        // Example: the builder holds minCount 1 and maxCount 10, and other holds maxCount 20 and
        // timeout 5. The merge gives minCount 1, maxCount 20 and timeout 5. The shared default is
        // skipped.
        if (other == Limits4.getDefaultInstance()) {
            return this;
        }
        if (other.hasMinCount()) {
            this.setMinCount(other.getMinCount());
        }
        if (other.hasMaxCount()) {
            this.setMaxCount(other.getMaxCount());
        }
        if (other.hasTimeout()) {
            this.setTimeout(other.getTimeout());
        }
        this.b(other.c_());
        return this;
    }
    
    public LimitsBuilder3 mergeFromStream(final f input, final bd extensionRegistry) {
        final ca unknownFields = bz.a(((bh)this).d_());
        // Reads tagged fields until end of input (tag 0) or an unparsable field.
        while (true) {
            final int tag = input.v();
            // Labels match by value, so 8, 16 and 24 are still taken even though default comes
            // first.
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                default: {
                    // An unhandled tag is kept in unknownFields. A false return ends parsing with
                    // what has been read so far.
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    continue;
                }
                case 8: {
                    // Each of these three cases reads an int with input.j() and goes through a
                    // setter, so a repeated tag overwrites the earlier value.
                    this.setMinCount(input.j());
                    continue;
                }
                case 16: {
                    this.setMaxCount(input.j());
                    continue;
                }
                case 24: {
                    this.setTimeout(input.j());
                    continue;
                }
            }
        }
    }
    
    /**
     * Each setter raises its flag along with the value, so even a value of 0 is written by
     * a(output).
     */
    public LimitsBuilder3 setMinCount(final int minCount) {
        this.result.hasMinCount = true;
        this.result.minCount = minCount;
        return this;
    }
    
    public LimitsBuilder3 setMaxCount(final int maxCount) {
        this.result.hasMaxCount = true;
        this.result.maxCount = maxCount;
        return this;
    }
    
    public LimitsBuilder3 setTimeout(final int timeout) {
        this.result.hasTimeout = true;
        this.result.timeout = timeout;
        return this;
    }
}
