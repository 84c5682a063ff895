/*
 * Message with four optional integer fields numbered 1 to 4. Each field has a has-flag that
 * records whether it was set. Presence depends on the flag, not the value, so a field set to 0 is
 * still written and sized. LayoutSettingsBuilder sets the flags and values directly through
 * package-private fields. The computed size is cached in memoizedSize.
 */
package app.proto;

public final class LayoutSettings extends com.google.a.bg {

    /**
     * Default instance with every flag false and every value 0. The builder's mergeFrom returns
     * early when given it.
     */
    private static final LayoutSettings defaultInstance = new LayoutSettings();

    // field 1
    boolean hasFirst;
    /**
     * Zero is returned by getFirst when hasFirst is false. The same pattern applies to second,
     * third and fourth.
     */
    int first = 0;

    // field 2
    boolean hasSecond;
    int second = 0;

    // field 3
    boolean hasThird;
    int third = 0;

    // field 4
    boolean hasFourth;
    int fourth = 0;

    /**
     * -1 means the size has not been computed yet. a() fills it on first use.
     */
    private int memoizedSize = -1;

    static {
        // Make sure the descriptors are initialized
        DescriptorHolder.getDescriptor();
        DescriptorHolder.initDescriptors();
    }

    // Overrides of the base message methods, delegating to the typed versions below
    public com.google.a.bs t() {
        return newBuilderForType();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    /**
     * Package-private, so instances come from LayoutSettingsBuilder.create() or the default
     * instance.
     */
    LayoutSettings() {}

    public static LayoutSettings getDefaultInstance() {
        return defaultInstance;
    }

    public LayoutSettings getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorHolder.descriptor5;
    }

    @Override
    protected com.google.a.bl q() {
        return DescriptorHolder.accessorTable5;
    }

    public boolean hasFirst() {
        return hasFirst;
    }
    public int getFirst() {
        return first;
    }

    public boolean hasSecond() {
        return hasSecond;
    }
    public int getSecond() {
        return second;
    }

    public boolean hasThird() {
        return hasThird;
    }
    public int getThird() {
        return third;
    }

    public boolean hasFourth() {
        return hasFourth;
    }
    public int getFourth() {
        return fourth;
    }

    /**
     * True without any checks, so the builder's build methods never throw for missing fields.
     */
    public final boolean b() {
        return true;
    }

    /**
     * Only fields whose has-flag is set are passed to output.h, in field-number order 1 to 4,
     * followed by c_()'s output.
     */
    public void a(final com.google.a.g output) {
        if (hasFirst()) output.h(1, getFirst());
        if (hasSecond()) output.h(2, getSecond());
        if (hasThird()) output.h(3, getThird());
        if (hasFourth()) output.h(4, getFourth());
        c_().a(output);
    }

    /**
     * Sums com.google.a.g.c(fieldNumber, value) for each present field, then c_().a(). Example:
     * with only the first and fourth fields set, it adds two terms; unset fields add nothing even
     * when their value is non-zero.
     */
    public int a() {
        if (memoizedSize != -1) return memoizedSize;

        int size = 0;
        if (hasFirst()) size += com.google.a.g.c(1, getFirst());
        if (hasSecond()) size += com.google.a.g.c(2, getSecond());
        if (hasThird()) size += com.google.a.g.c(3, getThird());
        if (hasFourth()) size += com.google.a.g.c(4, getFourth());
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * Parsing goes through a fresh builder, and any exception from a(bytes) or buildChecked
     * propagates.
     */
    public static LayoutSettings parseFrom(byte[] bytes) {
        return newBuilder().a(bytes).buildChecked();
    }

    public static LayoutSettingsBuilder newBuilder() {
        return LayoutSettingsBuilder.create();
    }

    public LayoutSettingsBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only the prototype's set fields into the new builder, keeping their has-flags.
     */
    public static LayoutSettingsBuilder newBuilderFrom(final LayoutSettings prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public LayoutSettingsBuilder toBuilder() {
        return newBuilderFrom(this);
    }

}
