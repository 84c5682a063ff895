/*
 * Message with five value fields, each written or counted only when its companion boolean flag is
 * set, so presence is tracked apart from the value. Serialization in a(out) and size in a() apply
 * the same five conditions in field order 1 to 5, and the size is cached after the first call.
 * Loading the class forces ProtoDescriptors5 to initialize, and parsing and copying go through
 * SettingsBuilder14.
 */
package app.proto;

public final class Settings6 extends com.google.a.bg {
    /**
     * Flag pairs: enabled gates timestamp (field 1), verbose gates name (2), secure gates label
     * (3), cached gates level (4), and flagged gates count (5).
     */
    boolean enabled;
    long timestamp = 0L;
    boolean verbose;
    String name = "";
    boolean secure;
    String label = "";
    boolean cached;
    int level = 0;
    boolean flagged;
    int count = 0;
    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSize = -1;

    public com.google.a.bs t() { return newBuilderInstance(); }

    public com.google.a.br u() { return getDefaultInstanceForType(); }

    public com.google.a.bu v() { return toBuilder(); }

    Settings6() {}

    /**
     * All flags are false here, so none of the five fields is written for the default instance.
     */
    private static final Settings6 DEFAULT_INSTANCE = new Settings6();

    public static Settings6 getDefaultInstance() { return DEFAULT_INSTANCE; }

    public Settings6 getDefaultInstanceForType() { return DEFAULT_INSTANCE; }

    public static final com.google.a.an getDescriptor() { return ProtoDescriptors5.settingsDescriptor; }

    protected com.google.a.bl q() { return ProtoDescriptors5.settingsAccessor; }

    static {
        // Touching ProtoDescriptors5 runs its static initializer before any descriptor or accessor
        // is read.
        ProtoDescriptors5.getDescriptor();
        ProtoDescriptors5.ensureInit();
    }

    public boolean getEnabled() { return enabled; }

    public long getTimestamp() { return timestamp; }

    public boolean getVerbose() { return verbose; }

    public String getName() { return name; }

    public boolean getSecure() { return secure; }

    public String getLabel() { return label; }

    public boolean getCached() { return cached; }

    public int getLevel() { return level; }

    public boolean getFlagged() { return flagged; }

    public int getCount() { return count; }

    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g out) {
        // A clear flag skips its field even when the value is not the default: verbose false with
        // name "x" writes no field 2.
        if (getEnabled()) {
            out.f(1, getTimestamp());
        }
        if (getVerbose()) {
            out.b(2, getName());
        }
        if (getSecure()) {
            out.b(3, getLabel());
        }
        if (getCached()) {
            out.h(4, getLevel());
        }
        if (getFlagged()) {
            out.h(5, getCount());
        }
        c_().a(out);
    }

    public int a() {
        int size = memoizedSize;
        if (size == -1) {
            int nameSize = 0;
            // Must use the same flags as a(out) so the size matches the bytes written; with only
            // enabled and cached set, the sum is c(1, timestamp) + c(4, level) + c_().a().
            if (getEnabled()) {
                nameSize += com.google.a.g.c(1, getTimestamp());
            }
            if (getVerbose()) {
                nameSize += com.google.a.g.a(2, getName());
            }
            if (getSecure()) {
                nameSize += com.google.a.g.a(3, getLabel());
            }
            if (getCached()) {
                nameSize += com.google.a.g.c(4, getLevel());
            }
            if (getFlagged()) {
                nameSize += com.google.a.g.c(5, getCount());
            }
            nameSize += c_().a();
            size = nameSize;
            memoizedSize = size;
        }
        return size;
    }

    public static Settings6 parseFrom(byte[] data) { return ((SettingsBuilder14) newBuilder().a(data)).buildStrict(); }

    public static SettingsBuilder14 newBuilder() { return SettingsBuilder14.newBuilder(); }

    public SettingsBuilder14 newBuilderInstance() { return newBuilder(); }

    public static SettingsBuilder14 newBuilderFrom(Settings6 other) { return newBuilder().mergeFromSettings(other); }

    public SettingsBuilder14 toBuilder() { return newBuilderFrom(this); }
}
