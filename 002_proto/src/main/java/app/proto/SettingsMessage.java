/*
 * Holds five fields: a repeated Event list as field 1, optional ints limit, count and level as
 * fields 2, 3 and 5, each guarded by a has-flag, and a repeated Integer list codes as field 4.
 * SettingsBuilder6 writes the package-private fields directly and wraps the lists as unmodifiable
 * when building. Serialization writes the fields in number order and skips unflagged scalars, and
 * the size method follows the same order and the same conditions before caching the total in
 * memoizedSize.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

/**
 * SettingsMessage - Message with multiple field types.
 */
public final class SettingsMessage extends com.google.a.bg {

    /**
     * The shared empty instance; mergeSettings treats it, by identity, as a source that changes
     * nothing.
     */
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSize;

    /**
     * Presence flags for the three scalars: a scalar is written, sized and merged only when its
     * flag is true, so a limit of 0 that was set explicitly is still written.
     */
    boolean hasLimit;
    boolean hasCount;
    boolean hasLevel;
    /**
     * List<Event> items
     */
    List<Event> items;
    /**
     * int limit
     */
    int limit;
    /**
     * int count
     */
    int count;
    /**
     * List<Integer> codes
     */
    List<Integer> codes;
    /**
     * int level
     */
    int level;

    static { DescriptorTable.getFileDescriptor();DescriptorTable.initialize(); }
    SettingsMessage() {

        // Lists start as the shared empty list, so the identity check in
        // SettingsBuilder6.buildUnchecked can tell untouched lists apart from the ones it
        // allocated.
        items = Collections.emptyList();
        limit = 0;
        count = 0;
        codes = Collections.emptyList();
        level = 0;
        memoizedSize = -1;
    }

    /**
     * com.google.a.an getDescriptor()
     */
    public static final com.google.a.an getDescriptor() {
        return DescriptorTable.descriptor4;
    }

    /**
     * List<Event> getItemsList()
     */
    public List<Event> getItemsList() {
        return items;
    }

    /**
     * Event getItem(int index)
     */
    public Event getItem(int index) {
        // Delegates to the list, so an out-of-range index throws from List.get.
        return items.get(index);
    }

    /**
     * boolean hasLimit()
     */
    public boolean hasLimit() {
        return hasLimit;
    }

    /**
     * int getLimit()
     */
    public int getLimit() {
        return limit;
    }

    /**
     * boolean hasCount()
     */
    public boolean hasCount() {
        return hasCount;
    }

    /**
     * int getCount()
     */
    public int getCount() {
        return count;
    }

    /**
     * List<Integer> getCodesList()
     */
    public List<Integer> getCodesList() {
        return codes;
    }

    /**
     * boolean hasLevel()
     */
    public boolean hasLevel() {
        return hasLevel;
    }

    /**
     * int getLevel()
     */
    public int getLevel() {
        return level;
    }

    /**
     * No required fields, so always initialized.
     */
    public final boolean b() {
        return true;
    }

    /**
     * SettingsMessage defaultInstance()
     */
    public SettingsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * SettingsBuilder6 newBuilderInstance()
     */
    public static SettingsBuilder6 newBuilderInstance() {
        return SettingsBuilder6.create();
    }

    public com.google.a.bs t() {
        return toBuilder();
    }

    /**
     * SettingsBuilder6 toBuilder()
     */
    public SettingsBuilder6 toBuilder() {
        // Returns an empty builder, not a copy of this message; toBuilderFromThis is the one that
        // copies.
        return newBuilderInstance();
    }

    /**
     * Serializes the set fields followed by the unknown fields.
     */
    public void a(com.google.a.g output) {
        // Each Event becomes its own field-1 entry, in list order.
        for (Event item : getItemsList()) {
            output.e(1, item);
        }
        if(hasLimit()) {
            output.h(2, getLimit());
        }
        if(hasCount()) {
            output.h(3, getCount());
        }
        // Each code is written separately with field number 4, so there is one tag per element.
        for (Integer item : getCodesList()) {
            output.h(4, item);
        }
        if(hasLevel()) {
            output.h(5, getLevel());
        }
        c_().a(output);
    }

    /**
     * Serialized size, computed once and cached.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        for (Event item : getItemsList()) {
            size += com.google.a.g.c(1, item);
        }
        if (hasLimit()) {
            size += com.google.a.g.c(2, getLimit());
        }
        if (hasCount()) {
            size += com.google.a.g.c(3, getCount());
        }
        // dataSize sums the per-value figures for codes; the tag bytes are added separately below.
        int dataSize = 0;
        for (Integer item : getCodesList()) {
            dataSize += com.google.a.g.c(item.intValue());
        }
        size += dataSize;
        // Adds one byte per element for the field-4 tag, since tag 32 (field 4 × 8, wire type 0)
        // fits in a single byte. Example: three codes add 3 here on top of dataSize.
        size += 1 * getCodesList().size();
        if (hasLevel()) {
            size += com.google.a.g.c(5, getLevel());
        }
        size += c_().a();
        // Cached once computed, so later calls return it from the check at the top.
        memoizedSize = size;
        return size;
    }

    /**
     * SettingsMessage parseFrom(byte[] bs)
     */
    public static SettingsMessage parseFrom(byte[] bs) {
        // b() is true for this type, so the check in buildStrict cannot fail here.
        return ((SettingsBuilder6) newBuilderInstance()
                .a(bs)).buildStrict();
    }

    /**
     * SettingsBuilder6 builderFrom(SettingsMessage src)
     */
    public static SettingsBuilder6 builderFrom(SettingsMessage src) {
        // Copies through mergeSettings, which gives the builder fresh ArrayLists that share the
        // Event elements.
        return SettingsMessage.newBuilderInstance()
                                          .mergeSettings(src);
    }

    /**
     * SettingsBuilder6 toBuilderFromThis()
     */
    public SettingsBuilder6 toBuilderFromThis() {
        return builderFrom(this);
    }

    /**
     * SettingsMessage getDefaultInstance()
     */
    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Field accessor table of this message type.
     */
    protected com.google.a.bl q() {
        return DescriptorTable.accessors4;
    }

    @Override
    public com.google.a.br u() {
        return defaultInstance();
    }

    @Override
    public com.google.a.bu v() {
        return toBuilderFromThis();
    }

}
