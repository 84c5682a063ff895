/*
 * Holds two optional scalars, an int page count and a boolean flag, each paired with a presence
 * flag that decides whether it is passed to an output and counted in the size. PreferencesBuilder
 * sets the package-private fields of a fresh instance and hands it over on build, and the computed
 * size is cached in memoizedSize.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Preferences2 extends bg {
    private static final Preferences2 DEFAULT_INSTANCE = new Preferences2();
    /**
     * Presence flags stay apart from the values, so an explicitly set enabled=false is still
     * output while an unset flag is skipped.
     */
    boolean hasEnabled;
    boolean hasPageCount;
    boolean enabled = false;
    int pageCount = 0;
    private int memoizedSize = -1;

    static {
        // Loading this class runs ProtoDescriptors6's initialization before type11Descriptor and
        // type11AccessorTable are read.
        ProtoDescriptors6.getDescriptor();
        ProtoDescriptors6.initialize();
    }

    // Library-typed overrides that delegate to the typed methods below
    public bs t() {
        // toBuilder() returns an empty builder; v() is the one that copies this message.
        return toBuilder();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderFromThis();
    }

    /**
     * No field is required, so PreferencesBuilder.k() always sees true.
     */
    public final boolean b() {
        return true;
    }

    /**
     * Passes pageCount under number 1, then enabled under 2, each only when its flag is set; a()
     * must sum the same two fields under the same checks.
     */
    public void a(g output) {
        if (hasPageCount()) {
            output.h(1, getPageCount());
        }
        if (hasEnabled()) {
            output.b(2, isEnabled());
        }
        c_().a(output);
    }

    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasPageCount()) {
            size = 0 + g.c(1, getPageCount());
        }
        if (hasEnabled()) {
            size += g.a(2, isEnabled());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Preferences2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Preferences2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors6.type11Descriptor;
    }

    protected bl q() {
        return ProtoDescriptors6.type11AccessorTable;
    }

    Preferences2() {
    }

    public boolean hasPageCount() {
        return this.hasPageCount;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public boolean hasEnabled() {
        return this.hasEnabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public static Preferences2 parseFrom(byte[] data) {
        return ((PreferencesBuilder) newBuilder().a(data)).buildParsed();
    }

    public static PreferencesBuilder newBuilder() {
        return PreferencesBuilder.create();
    }

    public PreferencesBuilder toBuilder() {
        return newBuilder();
    }

    public static PreferencesBuilder newBuilder(Preferences2 proto) {
        return newBuilder().mergeFrom(proto);
    }

    public PreferencesBuilder toBuilderFromThis() {
        return newBuilder(this);
    }
}
