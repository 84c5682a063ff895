/*
 * Stores three optional numbers (time, count, limit), each paired with a has-flag, and converts
 * them to bytes. MetricsBuilder3 assigns the package-private fields directly while building.
 * a(output) writes only flagged fields, in field order 1 to 3. a() computes the same byte count
 * once and caches it. parseFrom passes bytes to a fresh builder and returns the result of its
 * buildChecked.
 */
package app.proto;

public final class Metrics2 extends
        com.google.a.bg {

    public com.google.a.bs t() {
        return createBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    // Use Metrics2.newBuilder() to construct.
    Metrics2() {
    }

    public static Metrics2 getDefaultInstance() {
        return defaultInstance;
    }

    public Metrics2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * One shared empty instance, created in the static block below. MetricsBuilder3.mergeFrom
     * compares against it by identity and returns at once.
     */
    private static final Metrics2 defaultInstance;

    static {
        defaultInstance = new Metrics2();
        ConfigProto.getDescriptor();
        ConfigProto.assignDescriptors();
    }

    public static final com.google.a.an getDescriptor() {
        return ConfigProto.descriptor16;
    }

    protected com.google.a.bl q() {
        return ConfigProto.accessorTable16;
    }

    /**
     * The has-flag records whether time_ was set, so a set value of 0 is still written. Both
     * fields stay package-private so MetricsBuilder3 can assign them.
     */
    boolean hasTime;
    long time_ = 0L;

    public boolean hasTime() {
        return hasTime;
    }

    public long getTime() {
        return time_;
    }

    boolean hasCount;
    int count_ = 0;

    public boolean hasCount() {
        return hasCount;
    }

    public int getCount() {
        return count_;
    }

    boolean hasLimit;
    int limit_ = 0;

    public boolean hasLimit() {
        return hasLimit;
    }

    public int getLimit() {
        return limit_;
    }

    /**
     * Always returns true because no field here is a nested message to check. MetricsBuilder3's
     * build methods therefore never fail this check for this type.
     */
    public final boolean b() {
        return true;
    }

    /**
     * Writes flagged fields in ascending field number, then passes output on through c_(). A field
     * whose flag is false is skipped entirely.
     */
    public void a(com.google.a.g output)
            throws java.io.IOException {
        if (hasTime()) {
            output.f(1, getTime());
        }
        if (hasCount()) {
            output.h(2, getCount());
        }
        if (hasLimit()) {
            output.h(3, getLimit());
        }
        c_()
                .a(output);
    }

    /**
     * -1 means the size is not yet computed. A real size is 0 or more, so it never collides with
     * this value.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Tests the same has-flags as a(output), so the total matches what it writes. The result is
     * cached on the first call and returned unchanged from then on, so fields must not change
     * after that.
     */
    public int a() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (hasTime()) {
            size += com.google.a.g
                    .c(1, getTime());
        }
        if (hasCount()) {
            size += com.google.a.g
                    .c(2, getCount());
        }
        if (hasLimit()) {
            size += com.google.a.g
                    .c(3, getLimit());
        }
        size += c_().a();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Uses buildChecked rather than build, so a failed check surfaces as the declared checked
     * exception.
     */
    public static Metrics2 parseFrom(byte[] data)
            throws com.google.a.bq {
        return ((MetricsBuilder3) newBuilder().a(data))
                .buildChecked();
    }

    public static MetricsBuilder3 newBuilder() {
        return MetricsBuilder3.create();
    }

    public MetricsBuilder3 createBuilder() {
        return newBuilder();
    }

    public static MetricsBuilder3 newBuilderFrom(final Metrics2 prototype) {
        return newBuilder()
                .mergeFrom(prototype);
    }

    public MetricsBuilder3 toBuilder() {
        return newBuilderFrom(this);
    }

}
