/*
 * Holds a message with one int and one String, each tied to a presence flag, plus a shared default
 * instance and a size computed once. SettingsBuilder2 fills it; b() always passes, so this message
 * never blocks a checked build.
 */
package app.proto;

public final class Settings2 extends com.google.a.bg {
    /**
     * Serves as the presence marker for count: hasFlag returns it, setFlagValue sets both
     * together, and count is written only when it is true.
     */
    boolean flag;
    boolean hasLabel;
    int count = 0;
    String label = "";
    private int memoizedSize = -1;

    public com.google.a.bs t() {
        return toBuilderInstance();
    }

    public com.google.a.br u() {
        return getInstance();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    Settings2() {}

    private static final Settings2 defaultInstance = new Settings2();
    public static Settings2 getDefaultInstance() { return defaultInstance; }
    public Settings2 getInstance() { return defaultInstance; }

    public static final com.google.a.an descriptor() {
        return ProviderRegistry.descriptor16;
    }
    protected com.google.a.bl q() {
        return ProviderRegistry.accessorTable16;
    }

    static {
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    public boolean hasFlag() { return flag; }
    public int getCount() { return count; }

    public boolean hasLabel() { return hasLabel; }
    public String getLabel() { return label; }

    /**
     * Has no required fields or nested checks, so build and buildChecked on SettingsBuilder2
     * always get past the check.
     */
    public final boolean b() {
        return true;
    }

    /**
     * count is written under number 1 only when flag is set, and label under 2 only when hasLabel
     * is set; c_() is written last.
     */
    public void a(com.google.a.g output) {
        if (hasFlag()) {
            output.h(1, getCount());
        }
        if (hasLabel()) {
            output.b(2, getLabel());
        }
        c_().a(output);
    }

    /**
     * Computed once and cached in memoizedSize; fields must not change after the first call.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (hasFlag()) {
            size += com.google.a.g.c(1, getCount());
        }
        if (hasLabel()) {
            size += com.google.a.g.a(2, getLabel());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * Parses through a fresh builder and finishes with buildChecked.
     */
    public static Settings2 parseFrom(byte[] data) {
        return ((SettingsBuilder2) newBuilderInstance().a(data)).buildChecked();
    }

    public static SettingsBuilder2 newBuilderInstance() {
        return SettingsBuilder2.create();
    }
    public SettingsBuilder2 toBuilderInstance() {
        return newBuilderInstance();
    }
    public static SettingsBuilder2 toBuilderFrom(Settings2 prototype) {
        return newBuilderInstance().mergeSettings(prototype);
    }
    public SettingsBuilder2 toBuilder() { return toBuilderFrom(this); }
}
