/*
 * Builds Heartbeat4 messages from one private instance that buildPartial releases once and then
 * forgets. Since Heartbeat4 has no fields, mergeFrom only forwards other's c_(). mergeFromStream
 * sends every non-zero tag through a(...) into unknownFields and stores them with c(...) when it
 * stops. k() mirrors Heartbeat4.b(), which is always true, so buildChecked and buildStrict never
 * throw for missing fields.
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

public final class HeartbeatBuilder4 extends bh<HeartbeatBuilder4>
{
    /**
     * This is null after buildPartial, so the builder cannot build a second time.
     */
    private Heartbeat4 result;
    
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
    
    private HeartbeatBuilder4() {
    }
    
    /**
     * Each builder gets its own Heartbeat4, because the constructor is private and this is the
     * only factory.
     */
    static HeartbeatBuilder4 create() {
        final HeartbeatBuilder4 builder = new HeartbeatBuilder4();
        builder.result = new Heartbeat4();
        return builder;
    }
    
    protected Heartbeat4 getResult() {
        return this.result;
    }
    
    public HeartbeatBuilder4 cloneBuilder() {
        return create().mergeFrom(this.result);
    }
    
    public an g() {
        return Heartbeat4.getDescriptor();
    }
    
    public boolean k() {
        return this.result.b();
    }
    
    public Heartbeat4 buildChecked() {
        // The result null test lets a used builder reach the IllegalStateException in
        // buildPartial.
        if (this.result != null && !this.k()) {
            throw a((br)this.result);
        }
        return this.buildPartial();
    }
    
    final Heartbeat4 buildStrict() {
        if (!this.k()) {
            throw a((br)this.result).a();
        }
        return this.buildPartial();
    }
    
    public Heartbeat4 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        final Heartbeat4 result = this.result;
        // Clearing result means later merges on this builder cannot change the returned message.
        this.result = null;
        return result;
    }
    
    public HeartbeatBuilder4 mergeFromMessage(final br message) {
        if (message instanceof Heartbeat4) {
            return this.mergeFrom((Heartbeat4)message);
        }
        super.b(message);
        return this;
    }
    
    public HeartbeatBuilder4 mergeFrom(final Heartbeat4 other) {
        // The shared default has nothing to contribute, so it is skipped by identity.
        if (other == Heartbeat4.getDefaultInstance()) {
            return this;
        }
        this.b(other.c_());
        return this;
    }
    
    public HeartbeatBuilder4 mergeFromStream(final f input, final bd extensionRegistry) {
        final ca unknownFields = bz.a(((bh)this).d_());
        // Reads tagged fields until end of input (tag 0) or an unparsable field.
        while (true) {
            final int tag = input.v();
            // Any non-zero tag lands in default, since no numbered case exists.
            switch (tag) {
                case 0: {
                    this.c(unknownFields.a());
                    return this;
                }
                default: {
                    // A false return from a(...) stops parsing early. The unknownFields read so
                    // far are still stored.
                    if (!this.a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    continue;
                }
            }
        }
    }
}
