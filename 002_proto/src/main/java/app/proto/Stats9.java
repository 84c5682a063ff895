/*
 * Message with three optional int fields, count, level and size, each paired with a presence flag.
 * It writes the present fields under numbers 1 to 3 and caches its computed size. Its descriptor
 * and accessor table are read from DescriptorHolder2, whose static setup this class's own static
 * block forces. Builders are ItemBuilder3 instances, and parseFrom finishes with buildChecked
 * rather than the buildStrict the other message classes use.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Stats9 extends bg {

    private static final Stats9 defaultInstance = new Stats9();

    static {
        // Calling these static methods makes DescriptorHolder2 run its static initializer, once,
        // when Stats9 is first initialized.
        DescriptorHolder2.getDescriptor();
        DescriptorHolder2.initialize();
    }

    boolean countSet;
    int count = 0;
    boolean levelSet;
    int level = 0;
    /**
     * Inside a() a local variable named size hides this field, so that method reads it only
     * through getSize().
     */
    boolean sizeSet;
    int size = 0;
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

    Stats9() {
    }

    public static Stats9 getDefaultInstance() {
        return defaultInstance;
    }

    public Stats9 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return DescriptorHolder2.recordDescriptor;
    }

    protected bl q() {
        return DescriptorHolder2.recordAccessorTable;
    }

    public boolean hasCount() {
        return countSet;
    }

    public int getCount() {
        return count;
    }

    public boolean hasLevel() {
        return levelSet;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasSize() {
        return sizeSet;
    }

    public int getSize() {
        return size;
    }

    /**
     * No field is required, so this always returns true.
     */
    public final boolean b() {
        return true;
    }

    /**
     * Writes count, level and size in that order under 1, 2 and 3, skips any field whose flag is
     * unset, and then writes c_().
     */
    public void a(g output) {
        if (hasCount()) {
            output.h(1, getCount());
        }
        if (hasLevel()) {
            output.h(2, getLevel());
        }
        if (hasSize()) {
            output.h(3, getSize());
        }
        c_().a(output);
    }

    /**
     * Here size is the running total, not the field. It starts from memoizedSize, where -1 means
     * no size has been cached yet.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (hasCount()) {
            size += g.c(1, getCount());
        }
        if (hasLevel()) {
            size += g.c(2, getLevel());
        }
        if (hasSize()) {
            size += g.c(3, getSize());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Stats9 parseFrom(byte[] data) {
        // Finishes with buildChecked, unlike the other message classes here, which use
        // buildStrict.
        return ((ItemBuilder3) newBuilder().a(data)).buildChecked();
    }

    public static ItemBuilder3 newBuilder() {
        return ItemBuilder3.create();
    }

    public ItemBuilder3 createBuilder() {
        return newBuilder();
    }

    public static ItemBuilder3 builderFrom(Stats9 prototype) {
        return newBuilder().mergeItem(prototype);
    }

    public ItemBuilder3 toBuilder() {
        return builderFrom(this);
    }

}
