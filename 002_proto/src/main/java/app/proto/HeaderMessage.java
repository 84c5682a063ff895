/*
 * Holds eight optional fields, each stored as a value plus a boolean presence flag, and serializes
 * or sizes only the fields whose flag is set, under field numbers 1 to 8. Both static and instance
 * accessors return one shared default instance. Builders come from ConfigBuilder13, and parseFrom
 * runs a byte array through such a builder. Descriptor and accessor lookups go to
 * ProtoDescriptors5, which class initialization loads. The encoded size is computed on the first
 * call and cached.
 */
package app.proto;

public final class HeaderMessage extends com.google.a.bg {

    /**
     * Created during class initialization before the static block below runs, since static
     * initializers run in textual order.
     */
    private static final HeaderMessage defaultInstance =
            new HeaderMessage();

    // Make sure the descriptors of this proto file are loaded.
    static {
        ProtoDescriptors5.getDescriptor();
        ProtoDescriptors5.ensureInit();
    }

    // Overrides of the library's message methods, forwarding to the typed implementations below.
    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return newBuilderForType();
    }

    HeaderMessage() {
    }

    public static HeaderMessage getDefaultInstance() {
        return defaultInstance;
    }

    public HeaderMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors5.descriptor11;
    }

    protected com.google.a.bl q() {
        return ProtoDescriptors5.accessor11;
    }

    /**
     * Presence flag for field 1: the value written under field 1 is timestamp, but getEnabled
     * returns this flag and a(output) writes the field only when it is true.
     */
    boolean hasEnabled;
    long timestamp = 0L;
    public boolean getEnabled() {
        return hasEnabled;
    }

    public long getTimestamp() {
        return timestamp;
    }
    boolean hasName;
    String name =  "";

    public boolean hasName() {
        return hasName;
    }

    public String getName() {
        return name;
    }
    boolean hasRange;
    Config3 range = Config3.getDefaultInstance();

    public boolean hasRange() {
        return hasRange;
    }

    public Config3 getRange() {
        return range;
    }
    boolean hasTiming;
    Headers timing = Headers.getDefaultInstance();

    public boolean hasTiming() {
        return hasTiming;
    }

    public Headers getTiming() {
        return timing;
    }
    boolean hasWindowTiming;
    Headers windowTiming = Headers.getDefaultInstance();

    public boolean hasWindowTiming() {
        return hasWindowTiming;
    }

    public Headers getWindowTiming() {
        return windowTiming;
    }
    boolean hasStats;
    Profile2 stats = Profile2.getDefaultInstance();

    public boolean hasStats() {
        return hasStats;
    }

    public Profile2 getStats() {
        return stats;
    }
    boolean hasDuration;
    long duration = 0L;

    public boolean hasDuration() {
        return hasDuration;
    }

    public long getDuration() {
        return duration;
    }
    boolean hasLevel;
    int level = 0;

    public boolean hasLevel() {
        return hasLevel;
    }

    public int getLevel() {
        return level;
    }

    
    /**
     * Unconditionally true; no field state is consulted.
     */
    public final boolean b() {
        return true;
    }

    
    /**
     * Writes the set fields in ascending field order 1 to 8, so the output order is fixed by this
     * sequence of checks, then hands the stream to c_()'s a. A message with no flags set writes
     * only what that last call adds.
     */
    public void a(com.google.a.g output) {
        if (getEnabled()) {
            output.f(1, getTimestamp());
        }
        if (hasName()) {
            output.b(2, getName());
        }
        if (hasRange()) {
            output.e(3, getRange());
        }
        if (hasTiming()) {
            output.e(4, getTiming());
        }
        if (hasWindowTiming()) {
            output.e(5, getWindowTiming());
        }
        if (hasStats()) {
            output.e(6, getStats());
        }
        if (hasDuration()) {
            output.f(7, getDuration());
        }
        if (hasLevel()) {
            output.h(8, getLevel());
        }
        c_().a(output);
    }

    /**
     * -1 means not yet computed; a() stores its sum here and returns it on later calls. Nothing in
     * this class resets it, so field values must not change after the first a() call.
     */
    private int memoizedSize = -1;

    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Sums the same fields that a(output) writes, gated by the same flags, so the cached size
        // matches the written output; e.g. with only name set, the total is the field 2 term plus
        // c_().a().
        size = 0;
        if (getEnabled()) {
            size += com.google.a.g
                    .c(1, getTimestamp());
        }
        if (hasName()) {
            size += com.google.a.g
                    .a(2, getName());
        }
        if (hasRange()) {
            size += com.google.a.g
                    .c(3, getRange());
        }
        if (hasTiming()) {
            size += com.google.a.g
                    .c(4, getTiming());
        }
        if (hasWindowTiming()) {
            size += com.google.a.g
                    .c(5, getWindowTiming());
        }
        if (hasStats()) {
            size += com.google.a.g
                    .c(6, getStats());
        }
        if (hasDuration()) {
            size += com.google.a.g
                    .c(7, getDuration());
        }
        if (hasLevel()) {
            size += com.google.a.g
                    .c(8, getLevel());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    
    public static HeaderMessage parseFrom(byte[] data) {
        return ((ConfigBuilder13) newBuilder().a(data)).buildChecked();
    }

    public static ConfigBuilder13 newBuilder() {
        return ConfigBuilder13.newBuilder();
    }

    public ConfigBuilder13 toBuilder() {
        return newBuilder();
    }

    /**
     * Merges the prototype into a fresh builder, so the result starts out with that message's
     * values.
     */
    public static ConfigBuilder13 newBuilderFrom(HeaderMessage prototype) {
        return newBuilder().mergeConfig(prototype);
    }

    public ConfigBuilder13 newBuilderForType() {
        return newBuilderFrom(this);
    }



}
