/*
 * Holds a long id and two strings, name and title, each paired with a presence flag that
 * RecordBuilder7 in this package sets. a(g) passes only the flagged fields to output, under
 * numbers 1, 2 and 3. a() adds up their sizes once and caches the total in memoizedSize.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Record4 extends bg {

    /**
     * Shared instance with every has-flag false. RecordBuilder7.mergeFrom compares against it by
     * identity to skip the merge.
     */
    private static final Record4 DEFAULT_INSTANCE = new Record4();
    /**
     * -1 means the size is not yet computed. a() fills it on the first call and never recomputes
     * it, so the fields must not change after that.
     */
    private int memoizedSize;
    boolean hasName;
    boolean hasTitle;
    boolean hasId;
    long id;
    String name;
    String title;

    static {
        ProtoDescriptors5.getDescriptor();
        ProtoDescriptors5.ensureInit();
    }

    // Library-facing entry points that delegate to the typed implementations below.
    public bs t() {
        return toBuilder();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderFrom();
    }

    /**
     * Sets value defaults and leaves every has-flag false. An id of 0 or an empty name set through
     * the builder is still written, because its flag is then true.
     */
    Record4() {
        this.id = 0L;
        this.name = "";
        this.title = "";
        this.memoizedSize = -1;
    }

    public static Record4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Record4 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors5.descriptor13;
    }

    @Override
    protected bl q() {
        return ProtoDescriptors5.accessor13;
    }

    public boolean hasId() {
        return this.hasId;
    }

    public long getId() {
        return this.id;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasTitle() {
        return this.hasTitle;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Always true, so the build checks in RecordBuilder7 never reject a Record4.
     */
    public final boolean b() {
        return true;
    }

    public void a(g output) {
        if (hasId()) {
            output.f(1, getId());
        }
        if (hasName()) {
            output.b(2, getName());
        }
        if (hasTitle()) {
            output.b(3, getTitle());
        }
        c_().a(output);
    }

    /**
     * After the first call, returns the cached size. Otherwise it sums the size of each flagged
     * field, using the same numbers as a(g), adds c_().a() and stores the total.
     */
    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (hasId()) {
            size2 = 0 + g.c(1, getId());
        }
        if (hasName()) {
            size2 += g.a(2, getName());
        }
        if (hasTitle()) {
            size2 += g.a(3, getTitle());
        }
        int size3 = size2 + c_().a();
        this.memoizedSize = size3;
        return size3;
    }

    /**
     * Parses into a new RecordBuilder7 and finishes with buildStrict. The cast relies on a(data)
     * returning that builder type.
     */
    public static Record4 parseFrom(byte[] data) {
        return ((RecordBuilder7) newBuilder().a(data)).buildStrict();
    }

    public static RecordBuilder7 newBuilder() {
        return RecordBuilder7.newBuilder();
    }

    /**
     * Returns an empty builder, not one holding this record's values; toBuilderFrom is the copying
     * form.
     */
    public RecordBuilder7 toBuilder() {
        return newBuilder();
    }

    public static RecordBuilder7 newBuilder(Record4 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public RecordBuilder7 toBuilderFrom() {
        return newBuilder(this);
    }
}
