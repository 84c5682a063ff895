/*
 * Builds one Record7. Setters mark a field's flag together with its value, list methods grow items
 * and extras, mergeRecord copies set fields from another Record7, and mergeFromStream reads tagged
 * input into the same setters. takeResult makes the lists read-only, hands the object over and
 * clears the builder's reference, so each builder yields one message. The short overridden methods
 * forward to the named ones.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class RecordBuilder10 extends com.google.a.bh<RecordBuilder10> {
    /**
     * Null after takeResult, which is how a second build is detected.
     */
    private Record7 result;

    @Override
    public com.google.a.b a(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(final com.google.a.br other) {
        return mergeFrom(other);
    }

    @Override
    public com.google.a.bu b(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.bs c(final com.google.a.br other) {
        return mergeFrom(other);
    }

    @Override
    protected com.google.a.bg l() {
        return getResult();
    }

    @Override
    public com.google.a.bt m() {
        return buildOrThrow();
    }

    @Override
    public com.google.a.br n() {
        return buildOrThrow();
    }

    @Override
    public com.google.a.bh o() {
        return copy();
    }

    private RecordBuilder10() {}

    static RecordBuilder10 create() {
        RecordBuilder10 builder = new RecordBuilder10();
        builder.result = new Record7();
        return builder;
    }

    protected Record7 getResult() {
        return result;
    }

    public RecordBuilder10 copy() {
        // Creates a fresh builder and merges the current fields in, so the copy has its own lists
        // while sharing the Stats9 elements.
        return create().mergeRecord(result);
    }

    @Override
    public com.google.a.an g() {
        return Record7.getDescriptor();
    }

    @Override
    public boolean k() {
        return result.b();
    }

    public Record7 buildOrThrow() {
        // b() on Record7 returns true, so a non-null result always goes on to takeResult.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return takeResult();
    }

    final Record7 buildChecked() {
        if (!k()) {
            throw a((com.google.a.br) result).a();
        }
        return takeResult();
    }

    public Record7 takeResult() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Lists still identical to Collections.EMPTY_LIST stay as they are. Filled ArrayLists are
        // wrapped read-only, so the lists returned by getItemsList and getExtrasList reject
        // changes.
        if (result.items != Collections.EMPTY_LIST) {
            result.items = Collections.unmodifiableList(result.items);
        }
        if (result.extras != Collections.EMPTY_LIST) {
            result.extras = Collections.unmodifiableList(result.extras);
        }
        final Record7 returnMe = result;
        result = null;
        return returnMe;
    }

    public RecordBuilder10 mergeFrom(final com.google.a.br other) {
        if (other instanceof Record7) {
            return mergeRecord((Record7) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public RecordBuilder10 mergeRecord(final Record7 other) {
        // The shared default instance has nothing set, so a merge from it is skipped by identity.
        if (other == Record7.getDefaultInstance()) return this;
        // Scalars are copied only when set on the other side. A target with width 3 merged with
        // width 8 gets 8, and merged with an unset width it keeps 3.
        if (other.hasCode()) {
            setCode(other.getCode());
        }
        if (other.hasTitle()) {
            setTitle(other.getTitle());
        }
        if (other.hasWidth()) {
            setWidth(other.getWidth());
        }
        if (other.hasHeight()) {
            setHeight(other.getHeight());
        }
        if (other.hasDepth()) {
            setDepth(other.getDepth());
        }
        if (other.hasColor()) {
            setColor(other.getColor());
        }
        if (other.hasScale()) {
            setScale(other.getScale());
        }
        if (other.hasVisible()) {
            setVisible(other.isVisible());
        }
        if (other.hasPriority()) {
            setPriority(other.isPriority());
        }
        if (other.hasExtra()) {
            setExtra(other.getExtra());
        }
        // Lists append rather than replace: extras [X] merged with [Y, Z] gives [X, Y, Z]. An
        // empty target list is first replaced by an ArrayList, because it may be the shared
        // immutable empty list.
        if (!other.items.isEmpty()) {
            if (result.items.isEmpty()) {
                result.items = new ArrayList<Stats9>();
            }
            result.items.addAll(other.items);
        }
        if (!other.extras.isEmpty()) {
            if (result.extras.isEmpty()) {
                result.extras = new ArrayList<Stats9>();
            }
            result.extras.addAll(other.extras);
        }
        b(other.c_());
        return this;
    }

    public RecordBuilder10 mergeFromStream(final com.google.a.f input, final com.google.a.bd extensionRegistry) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while (true) {
            // Each tag is field number × 8 + wire type. 18 is field 2 with wire type 2 for the
            // title, and 90 and 98 are fields 11 and 12 with wire type 2 for nested Stats9
            // messages. The remaining cases, 8 and 24 to 80, are fields 1 and 3 to 10 with wire
            // type 0. Tag 0 ends reading.
            final int tag = input.v();
            switch (tag) {
                case 0: {
                    c(unknownFields.a());
                    return this;
                }
                default: {
                    // Other tags go to a(...). A false result stops reading, and both exits store
                    // unknownFields through c(...).
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }
                    c(unknownFields.a());
                    return this;
                }
                case 8: {
                    // Scalar tags overwrite, so if field 1 occurs twice the later code is kept.
                    setCode(input.j());
                    continue;
                }
                case 18: {
                    setTitle(input.u());
                    continue;
                }
                case 24: {
                    setWidth(input.j());
                    continue;
                }
                case 32: {
                    setHeight(input.j());
                    continue;
                }
                case 40: {
                    setDepth(input.j());
                    continue;
                }
                case 48: {
                    setColor(input.j());
                    continue;
                }
                case 56: {
                    setScale(input.j());
                    continue;
                }
                case 64: {
                    setVisible(input.c());
                    continue;
                }
                case 72: {
                    setPriority(input.c());
                    continue;
                }
                case 80: {
                    setExtra(input.j());
                    continue;
                }
                case 90: {
                    // Each field-11 entry is read into a fresh ItemBuilder3 and appended, so
                    // repeated entries accumulate in stream order. Field 12 does the same for
                    // extras.
                    final ItemBuilder3 subBuilder = Stats9.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addItem(subBuilder.takeResult());
                    continue;
                }
                case 98: {
                    final ItemBuilder3 subBuilder = Stats9.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addExtra(subBuilder.takeResult());
                    continue;
                }
            }
        }
    }

    public RecordBuilder10 setCode(final int value) {
        result.hasCode = true;
        result.code = value;
        return this;
    }

    public RecordBuilder10 setTitle(final String value) {
        // A null title throws before any state changes, so hasTitle and title stay as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasTitle = true;
        result.title = value;
        return this;
    }

    public RecordBuilder10 setWidth(final int value) {
        result.hasWidth = true;
        result.width = value;
        return this;
    }

    public RecordBuilder10 setHeight(final int value) {
        result.hasHeight = true;
        result.height = value;
        return this;
    }

    public RecordBuilder10 setDepth(final int value) {
        result.hasDepth = true;
        result.depth = value;
        return this;
    }

    public RecordBuilder10 setColor(final int value) {
        result.hasColor = true;
        result.color = value;
        return this;
    }

    public RecordBuilder10 setScale(final int value) {
        result.hasScale = true;
        result.scale = value;
        return this;
    }

    public RecordBuilder10 setVisible(final boolean value) {
        result.hasVisible = true;
        result.visible = value;
        return this;
    }

    public RecordBuilder10 setPriority(final boolean value) {
        result.hasPriority = true;
        result.priority = value;
        return this;
    }

    public RecordBuilder10 setExtra(final int value) {
        result.hasExtra = true;
        result.extra = value;
        return this;
    }

    public RecordBuilder10 setItem(final int index, final Stats9 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // List.set does not grow the list, so index must address an existing element.
        result.items.set(index, value);
        return this;
    }

    public RecordBuilder10 setItemBuilder(final int index, final ItemBuilder3 subBuilder) {
        // buildOrThrow consumes subBuilder, which cannot be built again afterwards.
        result.items.set(index, subBuilder.buildOrThrow());
        return this;
    }

    public RecordBuilder10 addItem(final Stats9 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same empty-list swap as in mergeRecord, so the first add does not land on the shared
        // immutable list.
        if (result.items.isEmpty()) {
            result.items = new ArrayList<Stats9>();
        }
        result.items.add(value);
        return this;
    }

    public RecordBuilder10 addAllItems(final Iterable<? extends Stats9> values) {
        // The list is swapped before it is handed to a(values, ...), so the values go into an
        // ArrayList even when the builder had no items yet.
        if (result.items.isEmpty()) {
            result.items = new ArrayList<Stats9>();
        }
        a(values, result.items);
        return this;
    }

    public RecordBuilder10 clearItems() {
        // Resets to the shared empty list, which takeResult leaves unwrapped and the next add
        // replaces.
        result.items = Collections.emptyList();
        return this;
    }

    public RecordBuilder10 addExtra(final Stats9 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.extras.isEmpty()) {
            result.extras = new ArrayList<Stats9>();
        }
        result.extras.add(value);
        return this;
    }

    public RecordBuilder10 addAllExtras(final Iterable<? extends Stats9> values) {
        if (result.extras.isEmpty()) {
            result.extras = new ArrayList<Stats9>();
        }
        a(values, result.extras);
        return this;
    }

    public RecordBuilder10 clearExtras() {
        // Same reset as clearItems, applied to extras.
        result.extras = Collections.emptyList();
        return this;
    }
}
