/*
 * Holds one message with a single int, level, guarded by the boolean enabled; HeaderBuilder sets
 * both together. a(output) writes level under number 1 only when enabled is true, a() caches a
 * size computed under the same condition, and parseFrom builds an instance from bytes through
 * HeaderBuilder.
 */
package app.proto;

public final class Header extends com.google.a.bg {
    Header() {
    }

    /**
     * -1 means a() has not computed the size yet.
     */
    private int memoizedSize = -1;
    private static final Header DEFAULT_INSTANCE = new Header();
    /**
     * enabled records whether level was set; level stays 0 until HeaderBuilder.setEnabled stores a
     * value.
     */
    boolean enabled;
    int level = 0;

    static {
        DependencyDescriptors.getFileDescriptor();
        DependencyDescriptors.init();
    }

    // Runtime-facing overrides; each delegates to the typed method below.
    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstance();
    }

    public com.google.a.bu v() {
        return toBuilderValue();
    }

    public static Header getDefaultInstanceStatic() {
        return DEFAULT_INSTANCE;
    }

    public Header getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an
    getDescriptor() {
        return DependencyDescriptors.descriptor20;
    }

    protected com.google.a.bl
    q() {
        return DependencyDescriptors.accessorTable20;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output)
            {
        // The test is on enabled, not on the value, so a level explicitly set to 0 is still
        // written.
        if (this.getEnabled()) {
            output.h(1, this.getLevel());
        }
        c_().a(output);
    }

    public int a() {
        // Cached after the first call and based on the same enabled test as a(output), so the size
        // matches what is written.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (this.getEnabled()) {
            size += com.google.a.g.c(1, this.getLevel());
        }
        size += this.c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static Header
    parseFrom(byte[] data) {
        return ((HeaderBuilder) HeaderBuilder.newBuilder().a(data))
                .buildChecked();
    }

    public static HeaderBuilder newBuilder() {
        return HeaderBuilder.newBuilder();
    }

    public HeaderBuilder toBuilder() {
        // Returns an empty builder; toBuilderValue is the form that copies this message's level.
        return Header.newBuilder();
    }

    public static HeaderBuilder newBuilderFrom(Header prototype) {
        return Header.newBuilder().mergeFrom(prototype);
    }

    public HeaderBuilder toBuilderValue() {
        return Header.newBuilderFrom(this);
    }
}
