/*
 * Holds a small message with three optional fields, start, label and level, each stored as a value
 * plus a presence flag. It supports writing, size counting with a cached total, and builder
 * creation through SettingBuilder. Request keeps a Span as its range field, and RequestBuilder
 * merges it through the same builder.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Span extends bg {
    /**
     * Shared instance with no field present. It is returned by getDefaultInstance, and
     * RequestBuilder.mergeRange compares against it by identity.
     */
    private static final Span defaultInstance = new Span();
    boolean hasLabel;
    boolean hasLevel;
    boolean hasStart;
    String label = "";
    int level = 0;
    long start = 0;
    private int memoizedSize = -1;

    static {
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    // Library message entry points, delegating to the typed implementations below.
    public bs t() {
        return newBuilderInternal();
    }

    public br u() {
        return getDefault();
    }

    public bu v() {
        return toBuilder();
    }

    public static Span getDefaultInstance() {
        return defaultInstance;
    }

    public Span getDefault() {
        return defaultInstance;
    }

    Span() {
    }

    public static final an getDescriptor() {
        return ProviderRegistry.descriptor17;
    }

    protected bl q() {
        return ProviderRegistry.accessorTable17;
    }

    public boolean hasStart() {
        return this.hasStart;
    }

    public long getStart() {
        return this.start;
    }

    public boolean hasLabel() {
        return this.hasLabel;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean hasLevel() {
        return this.hasLevel;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Always true, so no Span value can make a completeness check fail, and a range never blocks
     * building a Request.
     */
    public final boolean b() {
        return true;
    }

    public void a(g output) {
        if (hasStart()) {
            output.e(1, getStart());
        }
        if (hasLabel()) {
            output.b(2, getLabel());
        }
        if (hasLevel()) {
            output.h(3, getLevel());
        }
        c_().a(output);
    }

    /**
     * Returns the cached size after the first call, with -1 marking it as not yet computed. Only
     * present fields add to the total, so a Span with no flags set counts just c_().a().
     */
    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (hasStart()) {
            total = 0 + g.b(1, getStart());
        }
        if (hasLabel()) {
            total += g.a(2, getLabel());
        }
        if (hasLevel()) {
            total += g.c(3, getLevel());
        }
        int serializedSize = total + c_().a();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Parses through a fresh SettingBuilder and finishes with its buildChecked.
     */
    public static Span parseFrom(byte[] data) throws com.google.a.bq {
        return ((SettingBuilder) newBuilder().a(data)).buildChecked();
    }

    public static SettingBuilder newBuilder() {
        return SettingBuilder.newBuilder();
    }

    public SettingBuilder newBuilderInternal() {
        return newBuilder();
    }

    public static SettingBuilder newBuilderFrom(Span prototype) {
        return newBuilder().mergeSetting(prototype);
    }

    public SettingBuilder toBuilder() {
        return newBuilderFrom(this);
    }
}
