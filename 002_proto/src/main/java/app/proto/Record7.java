/*
 * Holds a message with ten optional scalar fields and two repeated Stats9 lists. Fields 1 to 10
 * are seven ints, the String title and the booleans visible and priority, and the lists are items
 * as field 11 and extras as field 12. Each scalar has its own has-flag, set by RecordBuilder10,
 * and a(output) writes a scalar only when its flag is true. Output goes in field-number order,
 * followed by all items and then all extras. a() computes and caches the matching size, and b()
 * accepts every instance.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Record7 extends com.google.a.bg {
    /**
     * Built with every flag false and empty lists. RecordBuilder10.mergeRecord skips a merge from
     * this exact object.
     */
    private static final Record7 defaultInstance = new Record7();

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

    public static Record7 getDefaultInstance() {
        return defaultInstance;
    }

    public Record7 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return DescriptorHolder2.flagDescriptor;
    }

    @Override
    protected com.google.a.bl q() {
        return DescriptorHolder2.flagAccessorTable;
    }

    /**
     * Each has-flag marks its field as set even when the value equals the default, so setting code
     * to 0 still writes field 1. A field whose flag is false is left out of the output whatever
     * its value.
     */
    boolean hasCode;

    int code = 0;

    boolean hasTitle;

    /**
     * Starts as an empty string rather than null. RecordBuilder10.setTitle rejects null.
     */
    String title = "";

    boolean hasWidth;

    int width = 0;

    boolean hasHeight;

    int height = 0;

    boolean hasDepth;

    int depth = 0;

    boolean hasColor;

    int color = 0;

    boolean hasScale;

    int scale = 0;

    boolean hasVisible;

    boolean visible = false;

    boolean hasPriority;

    boolean priority = false;

    boolean hasExtra;

    int extra = 0;

    /**
     * Both lists start as the shared immutable empty list. The builder swaps in an ArrayList on
     * the first add, and takeResult wraps it read-only.
     */
    List<Stats9> items = Collections.emptyList();

    List<Stats9> extras = Collections.emptyList();

    Record7() {}

    public boolean hasCode() {
        return hasCode;
    }

    public int getCode() {
        return code;
    }

    public boolean hasTitle() {
        return hasTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasWidth() {
        return hasWidth;
    }

    public int getWidth() {
        return width;
    }

    public boolean hasHeight() {
        return hasHeight;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasDepth() {
        return hasDepth;
    }

    public int getDepth() {
        return depth;
    }

    public boolean hasColor() {
        return hasColor;
    }

    public int getColor() {
        return color;
    }

    public boolean hasScale() {
        return hasScale;
    }

    public int getScale() {
        return scale;
    }

    public boolean hasVisible() {
        return hasVisible;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean hasPriority() {
        return hasPriority;
    }

    public boolean isPriority() {
        return priority;
    }

    public boolean hasExtra() {
        return hasExtra;
    }

    public int getExtra() {
        return extra;
    }

    public List<Stats9> getItemsList() {
        return items;
    }

    public int getItemsCount() {
        // Counts items only, not extras.
        return items.size();
    }

    public Stats9 getItem(final int index) {
        // index must be from 0 to getItemsCount() - 1; otherwise List.get throws
        // IndexOutOfBoundsException.
        return items.get(index);
    }

    public List<Stats9> getExtrasList() {
        return extras;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public void a(final com.google.a.g output) {
        // Fields are written in the order 1 to 12, the same order a() uses to sum their sizes.
        if (hasCode()) {
            output.h(1, getCode());
        }
        if (hasTitle()) {
            output.b(2, getTitle());
        }
        if (hasWidth()) {
            output.h(3, getWidth());
        }
        if (hasHeight()) {
            output.h(4, getHeight());
        }
        if (hasDepth()) {
            output.h(5, getDepth());
        }
        if (hasColor()) {
            output.h(6, getColor());
        }
        if (hasScale()) {
            output.h(7, getScale());
        }
        if (hasVisible()) {
            output.b(8, isVisible());
        }
        if (hasPriority()) {
            output.b(9, isPriority());
        }
        if (hasExtra()) {
            output.h(10, getExtra());
        }
        for (final Stats9 element : getItemsList()) {
            output.e(11, element);
        }
        for (final Stats9 element : getExtrasList()) {
            output.e(12, element);
        }
        c_().a(output);
    }

    private int memoizedSize = -1;

    @Override
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if (hasCode()) {
            size += com.google.a.g.c(1, getCode());
        }
        if (hasTitle()) {
            size += com.google.a.g.a(2, getTitle());
        }
        if (hasWidth()) {
            size += com.google.a.g.c(3, getWidth());
        }
        if (hasHeight()) {
            size += com.google.a.g.c(4, getHeight());
        }
        if (hasDepth()) {
            size += com.google.a.g.c(5, getDepth());
        }
        if (hasColor()) {
            size += com.google.a.g.c(6, getColor());
        }
        if (hasScale()) {
            size += com.google.a.g.c(7, getScale());
        }
        if (hasVisible()) {
            size += com.google.a.g.a(8, isVisible());
        }
        if (hasPriority()) {
            size += com.google.a.g.a(9, isPriority());
        }
        if (hasExtra()) {
            size += com.google.a.g.c(10, getExtra());
        }
        for (final Stats9 element : getItemsList()) {
            size += com.google.a.g.c(11, element);
        }
        for (final Stats9 element : getExtrasList()) {
            size += com.google.a.g.c(12, element);
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Record7 parseFrom(final byte[] data) {
        // Casts the base builder back to RecordBuilder10 so that buildChecked can run. Since b()
        // returns true, that check does not fail.
        return ((RecordBuilder10) newBuilder().a(data)).buildChecked();
    }

    public static RecordBuilder10 newBuilder() {
        return RecordBuilder10.create();
    }

    public RecordBuilder10 toBuilder() {
        return newBuilder();
    }

    public static RecordBuilder10 newBuilderFrom(final Record7 prototype) {
        return newBuilder().mergeRecord(prototype);
    }

    public RecordBuilder10 copyBuilder() {
        return newBuilderFrom(this);
    }
}
