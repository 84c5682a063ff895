/*
 * Message holding one optional boolean, enabled, whose presence is tracked separately in
 * enabledSet so that an explicit false can be told apart from unset. FlagBuilder4 writes the
 * package-private fields directly. The message writes field 1 only when it is present and caches
 * its computed size. mergeFromFlag compares against the one shared defaultInstance by identity.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Flag4 extends bg {

    private static final Flag4 defaultInstance = new Flag4();

    static {
        // Calling into ConfigDescriptors runs its static setup when Flag4 is first initialized,
        // before getDescriptor and q read its fields.
        ConfigDescriptors.getFileDescriptor();
        ConfigDescriptors.registerAllExtensions();
    }

    /**
     * Set by FlagBuilder4.setEnabled. While it is unset, getEnabled returns false.
     */
    boolean enabledSet;
    boolean enabled = false;
    private int memoizedSize = -1;

    /**
     * t returns an empty builder, u returns the shared default instance and v returns a builder
     * prefilled from this message.
     */
    public bs t() {
        return createBuilder();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    Flag4() {
    }

    public static Flag4 getDefaultInstance() {
        return defaultInstance;
    }

    public Flag4 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ConfigDescriptors.itemEntryDescriptor;
    }

    protected bl q() {
        return ConfigDescriptors.itemEntryFieldAccessors;
    }

    public boolean hasEnabled() {
        return enabledSet;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * No field is required, so this always returns true and the build checks in FlagBuilder4 never
     * throw.
     */
    public final boolean b() {
        return true;
    }

    public void a(g output) {
        if (hasEnabled()) {
            output.b(1, getEnabled());
        }
        c_().a(output);
    }

    /**
     * The value -1 in memoizedSize means not yet computed. With enabled unset, the size is
     * c_().a() alone.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (hasEnabled()) {
            size += g.a(1, getEnabled());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Flag4 parseFrom(byte[] data) {
        return ((FlagBuilder4) newBuilder().a(data)).buildStrict();
    }

    public static FlagBuilder4 newBuilder() {
        return FlagBuilder4.createBuilder();
    }

    public FlagBuilder4 createBuilder() {
        return newBuilder();
    }

    public static FlagBuilder4 builderFrom(Flag4 prototype) {
        return newBuilder().mergeFromFlag(prototype);
    }

    public FlagBuilder4 toBuilder() {
        return builderFrom(this);
    }

}
