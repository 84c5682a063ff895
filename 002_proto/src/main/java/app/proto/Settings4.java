/*
 * Carries three optional fields: timeout (field 1) and limit (field 3) as longs flagged by enabled
 * and active, and data_ (field 2) flagged by data. a(g) and a() walk the fields in that order, and
 * the size is cached after its first computation. b() treats a Settings4 as complete only when
 * both the timeout and limit flags are set. Instances are filled in through SettingsBuilder9,
 * which parseFrom finishes with buildStrict.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.e;
import com.google.a.g;

public final class Settings4 extends bg {
    private static final Settings4 defaultInstance = new Settings4();
    boolean active;
    boolean data;
    e data_;
    boolean enabled;
    long limit_;
    private int memoizedSize;
    long timeout;

    public bs t() {
        return newBuilderInstance();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderInstance();
    }

    static {
        AppProto.getDescriptor();
        AppProto.registerAllExtensions();
    }

    /**
     * All flags start false, so a new instance is incomplete until a builder sets both timeout and
     * limit.
     */
    Settings4() {
        this.timeout = 0;
        this.data_ = e.a;
        this.limit_ = 0;
        this.memoizedSize = -1;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public boolean hasData() {
        return this.data;
    }

    public e getData() {
        return this.data_;
    }

    public boolean isActive() {
        return this.active;
    }

    public long getLimit() {
        return this.limit_;
    }

    /**
     * For example, timeout set but limit unset gives false, which also makes an enclosing
     * Envelope7 that has these settings incomplete.
     */
    public final boolean b() {
        return this.enabled && this.active;
    }

    /**
     * Each value is written only under its own flag; limit is gated by active, and timeout by
     * enabled.
     */
    public void a(g output) {
        if (isEnabled()) {
            output.f(1, getTimeout());
        }
        if (hasData()) {
            output.c(2, getData());
        }
        if (isActive()) {
            output.f(3, getLimit());
        }
        c_().a(output);
    }

    // Computed once and cached in memoizedSize.
    public int a() {
        int size = this.memoizedSize;
        if (size == -1) {
            int total = 0;
            if (isEnabled()) {
                total = 0 + g.c(1, getTimeout());
            }
            if (hasData()) {
                total += g.a(2, getData());
            }
            // Limit and then c_().a() close the sum in write order before it is cached.
            size = (isActive() ? total + g.c(3, getLimit()) : total) + c_().a();
            this.memoizedSize = size;
        }
        return size;
    }

    public static Settings4 parseFrom(byte[] data) {
        return ((SettingsBuilder9) createBuilderStatic().a(data)).buildStrict();
    }

    public static SettingsBuilder9 createBuilderStatic() {
        return SettingsBuilder9.create();
    }

    public SettingsBuilder9 newBuilderInstance() {
        return createBuilderStatic();
    }

    public static SettingsBuilder9 newBuilderFrom(Settings4 prototype) {
        return createBuilderStatic().mergeFromSettings(prototype);
    }

    public SettingsBuilder9 toBuilderInstance() {
        return newBuilderFrom(this);
    }

    public static Settings4 getDefaultInstance() {
        return defaultInstance;
    }

    public Settings4 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return AppProto.thirdDescriptor;
    }

    protected bl q() {
        return AppProto.thirdAccessorTable;
    }
}
