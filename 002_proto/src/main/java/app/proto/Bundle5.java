/*
 * Holds a message with two repeated fields, Snapshot8 items and Record7 records, and one optional
 * int level whose presence is tracked by hasLevel. BundleBuilder3 writes the package-private
 * fields directly and then hands the object out, so readers see only getters. a(output) writes
 * fields 1, 2 and 3 in that order, and a() computes and caches the matching byte size.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Bundle5 extends com.google.a.bg {
    /**
     * Built with no fields set. BundleBuilder3.mergeBundle compares against this exact object and
     * treats a merge from it as a no-op.
     */
    private static final Bundle5 defaultInstance = new Bundle5();

    // Make sure the descriptors are loaded before use.
    static {
        DescriptorHolder2.getDescriptor();
        DescriptorHolder2.initialize();
    }

    @Override
    public com.google.a.bs t() {
        return toBuilder();
    }

    @Override
    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.bu v() {
        return copyBuilder();
    }

    public static Bundle5 getDefaultInstance() {
        return defaultInstance;
    }

    public Bundle5 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorHolder2.statsDescriptor;
    }

    @Override
    protected com.google.a.bl q() {
        return DescriptorHolder2.statsAccessorTable;
    }

    /**
     * Presence flag for level. A level of 0 set through the builder is still written, while an
     * unset level is skipped.
     */
    boolean hasLevel;

    int level = 0;

    List<Snapshot8> items = Collections.emptyList();

    List<Record7> records = Collections.emptyList();

    Bundle5() {}

    public List<Snapshot8> getItemsList() {
        return items;
    }

    public List<Record7> getRecordsList() {
        return records;
    }

    public boolean hasLevel() {
        return hasLevel;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public final boolean b() {
        for (final Snapshot8 element : getItemsList()) {
            if (!element.b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void a(final com.google.a.g output) {
        for (final Snapshot8 element : getItemsList()) {
            output.e(1, element);
        }
        for (final Record7 element : getRecordsList()) {
            output.e(2, element);
        }
        if (hasLevel()) {
            output.h(3, getLevel());
        }
        c_().a(output);
    }

    private int memoizedSize = -1;

    @Override
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        for (final Snapshot8 element : getItemsList()) {
            size += com.google.a.g.c(1, element);
        }
        for (final Record7 element : getRecordsList()) {
            size += com.google.a.g.c(2, element);
        }
        if (hasLevel()) {
            size += com.google.a.g.c(3, getLevel());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Bundle5 parseFrom(final byte[] data) {
        return ((BundleBuilder3) newBuilder().a(data)).buildChecked();
    }

    public static BundleBuilder3 newBuilder() {
        return BundleBuilder3.create();
    }

    public BundleBuilder3 toBuilder() {
        return newBuilder();
    }

    public static BundleBuilder3 newBuilderFrom(final Bundle5 prototype) {
        return newBuilder().mergeBundle(prototype);
    }

    public BundleBuilder3 copyBuilder() {
        return newBuilderFrom(this);
    }
}
