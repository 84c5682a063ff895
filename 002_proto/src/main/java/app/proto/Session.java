/*
 * Holds one message with a repeated Header3 list and six optional fields, each optional stored as
 * a value plus a ...Set presence flag. SessionBuilder fills instances by writing these
 * package-private fields directly, and readers use the has/get pairs. Serialization writes only
 * fields whose flag is set, in field-number order, and the size computation mirrors the same
 * checks and caches its result. A shared default instance and the ConfigProto descriptor setup are
 * prepared once, when the class is initialized.
 */
package app.proto;

import java.util.Collections;

public final class Session
        extends com.google.a.bg {
    /**
     * Every optional starts unset, with 0 or the Settings5 default; items starts as an empty list;
     * memoizedSize starts at -1, so the first a() call computes the size.
     */
    Session() {
        this.items
                =
                Collections
                        .emptyList();
        this.count
                =
                0;
        this.countSet
                =
                false;
        this.offset
                =
                0;
        this.offsetSet
                =
                false;
        this.label
                =
                app.proto.Settings5
                        .getDefaultInstance();
        this.labelSet
                =
                false;
        this.extra
                =
                app.proto.Settings5
                        .getDefaultInstance();
        this.extraSet
                =
                false;
        this.limit
                =
                0;
        this.limitSet
                =
                false;
        this.timeout
                =
                0;
        this.timeoutSet
                =
                false;
        this.memoizedSize
                =
                -1;
    }

    /**
     * Shared empty instance, returned by defaultInstance() and instance() and compared by identity
     * in mergeSession to skip merging.
     */
    private static final app.proto.Session defaultInstance = new app.proto.Session();

    static {
        // Runs once at class initialization, after defaultInstance has been built, because static
        // initializers run in textual order.
        ConfigProto.getDescriptor();
        ConfigProto.assignDescriptors();
    }

    /* base message overrides, forwarding to the typed methods below */
    public com.google.a.bs t() {
        // These base overrides map to createBuilder, instance and toBuilder; u() returns the
        // shared default, not this object.
        return createBuilder();
    }

    public com.google.a.br u() {
        return instance();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    public static app.proto.Session defaultInstance() {
        return defaultInstance;
    }

    public app.proto.Session instance() {
        return defaultInstance;
    }

    public static final com.google.a.an descriptor() {
        return ConfigProto.descriptor2;
    }

    protected com.google.a.bl
    q() {
        return ConfigProto.accessorTable6;
    }

    // repeated items = 1;
    java.util.List<app.proto.Header3>
            items;

    /**
     * Returns the stored list itself; after SessionBuilder.i() it is either the shared EMPTY_LIST
     * or a read-only wrapper.
     */
    public java.util.List<app.proto.Header3> getItems() {
        return items;
    }

    // optional count = 2;
    boolean
            countSet;
    /**
     * The value has meaning only when countSet is true; a(output) and a() skip it otherwise, so a
     * count explicitly set to 0 is still written.
     */
    int
            count;

    public boolean hasCount() {
        return
                countSet;
    }

    public int getCount() {
        return
                count;
    }

    // optional offset = 3;
    boolean
            offsetSet;
    int
            offset;

    public boolean hasOffset() {
        return
                offsetSet;
    }

    public int getOffset() {
        return
                offset;
    }

    // optional label = 4;
    boolean
            labelSet;
    app.proto.Settings5
            label;

    public boolean hasLabel() {
        return
                labelSet;
    }

    public app.proto.Settings5 getLabel() {
        return
                label;
    }

    // optional extra = 5;
    boolean
            extraSet;
    app.proto.Settings5
            extra;

    public boolean hasExtra() {
        return
                extraSet;
    }

    public app.proto.Settings5 getExtra() {
        return
                extra;
    }

    // optional limit = 6;
    boolean
            limitSet;
    int
            limit;

    public boolean hasLimit() {
        return
                limitSet;
    }

    public int getLimit() {
        return
                limit;
    }

    // optional timeout = 7;
    boolean
            timeoutSet;
    int
            timeout;

    public boolean hasTimeout() {
        return
                timeoutSet;
    }

    public int getTimeout() {
        return
                timeout;
    }

    /**
     * Final and always true, so this message reports itself complete whatever it holds, and
     * SessionBuilder's k() check cannot fail.
     */
    public final boolean b() {
        return true;
    }

    /**
     * Writes field 1 once per list element, then each set optional in ascending number from 2 to
     * 7, and calls c_().a(output) last.
     */
    public void a(
            com.google.a.g output
    ) {
        for (app.proto.Header3
                element
                : getItems())
            output
                    .e(
                            1,
                            element
                    );
        if (hasCount())
            output.h(
                    2,
                    getCount()
            );
        if (hasOffset())
            output.h(
                    3,
                    getOffset()
            );
        if (hasLabel())
            output
                    .e(
                            4,
                            getLabel()
                    );
        if (hasExtra())
            output
                    .e(
                            5,
                            getExtra()
                    );
        if (hasLimit())
            output.h(
                    6,
                    getLimit()
            );
        if (hasTimeout())
            output.h(
                    7,
                    getTimeout()
            );
        c_()
                .a(
                        output
                );
    }

    /**
     * Cached serialized size; -1 means it has not been computed yet.
     */
    private int memoizedSize;

    /**
     * Sums the per-field sizes using the same presence checks as a(output), adds c_().a(), and
     * stores the total. Example: one item with count set gives g.c(1, item) + g.c(2, count) +
     * c_().a(). Later calls return the cached value without recomputing, so the fields must not
     * change after the first call.
     */
    public int a() {
        int size
                =
                memoizedSize;
        if (size
                !=
                -1)
            return
                    size;
        size
                =
                0;
        for (app.proto.Header3
                element
                : getItems())
            size
                    +=
                    com.google.a.g
                            .c(
                                    1,
                                    element
                            );
        if (hasCount())
            size
                    +=
                    com.google.a.g
                            .c(
                                    2,
                                    getCount()
                            );
        if (hasOffset())
            size
                    +=
                    com.google.a.g
                            .c(
                                    3,
                                    getOffset()
                            );
        if (hasLabel())
            size
                    +=
                    com.google.a.g
                            .c(
                                    4,
                                    getLabel()
                            );
        if (hasExtra())
            size
                    +=
                    com.google.a.g
                            .c(
                                    5,
                                    getExtra()
                            );
        if (hasLimit())
            size
                    +=
                    com.google.a.g
                            .c(
                                    6,
                                    getLimit()
                            );
        if (hasTimeout())
            size
                    +=
                    com.google.a.g
                            .c(
                                    7,
                                    getTimeout()
                            );
        size
                +=
                c_()
                        .a();
        memoizedSize
                =
                size;
        return
                size;
    }

    /**
     * Parses the bytes through a fresh builder and finishes with buildStrict; the cast is needed
     * because a(byte[]) comes from the base type and returns that type.
     */
    public static app.proto.Session parseFrom(
            byte[] data
    ) {
        return
                ((app.proto.SessionBuilder)
                        newBuilder()
                                .a(
                                        data
                                ))
                        .buildStrict();
    }

    public static app.proto.SessionBuilder newBuilder() {
        return app.proto.SessionBuilder.create();
    }

    public app.proto.SessionBuilder createBuilder() {
        return newBuilder();
    }

    /**
     * Copies prototype into a new builder through mergeSession; passing the default instance gives
     * an empty builder.
     */
    public static app.proto.SessionBuilder newBuilder(
            app.proto.Session prototype
    ) {
        return
                newBuilder()
                        .mergeSession(
                                prototype
                        );
    }

    public app.proto.SessionBuilder toBuilder() {
        return newBuilder(this);
    }
}
