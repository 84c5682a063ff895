/*
 * Fills one Session in place and hands it out once. Values arrive through setters and adders,
 * through mergeSession for another Session, or through mergeFromStream, which maps each wire tag
 * to the same methods; mergeFromMessage and the short base-class overrides only forward to these.
 * All writes go straight to the Session's package-private value fields and their ...Set flags. i()
 * makes the items list read-only, returns the Session and clears the builder's reference, so one
 * builder produces at most one Session.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class SessionBuilder extends com.google.a.bh
<app.proto.SessionBuilder> {

    /**
     * The owned Session: non-null from create() until i(), and null afterwards.
     */
    private Session
            message;

    /* base builder overrides, forwarding to the typed methods below */
    public com.google.a.b a(
            com.google.a.f
                    input,
            com.google.a.bd
                    extensionRegistry
    ) {
        // Both stream overloads and both message-merge overloads forward, keeping parsing and
        // merging in one place each.
        return this.mergeFromStream(
                input,
                extensionRegistry
        );
    }

    @Override
    public com.google.a.b b(
            com.google.a.br
                    mergeMe
    ) {
        return this.mergeFromMessage(
                mergeMe
        );
    }

    public com.google.a.bu b(
            com.google.a.f
                    input,
            com.google.a.bd
                    extensionRegistry
    ) {
        return this.mergeFromStream(
                input,
                extensionRegistry
        );
    }

    public com.google.a.bs c(
            com.google.a.br
                    mergeMe
    ) {
        return this.mergeFromMessage(
                mergeMe
        );
    }

    protected com.google.a.bg l() {
        return this.getMessage();
    }

    /**
     * m() and n() both go through buildChecked.
     */
    public com.google.a.bt m() {
        return this.buildChecked();
    }

    public com.google.a.br n() {
        return this.buildChecked();
    }

    public com.google.a.bh o() {
        return this.copy();
    }

    private SessionBuilder() {}

    /**
     * A fresh builder holding a fresh Session; this is the only path, since the constructor is
     * private.
     */
    static app.proto.SessionBuilder create() {
        app.proto.SessionBuilder builder = new app.proto.SessionBuilder();
        builder.message = new Session();
        return builder;
    }

    protected app.proto.Session getMessage() {
        return this.message;
    }

    /**
     * Copies through mergeSession into a new builder: items go into a new ArrayList, while label
     * and extra are reused as references when the new Session has none set.
     */
    public app.proto.SessionBuilder copy() {
        return app.proto.SessionBuilder
                .create()
                .mergeSession(this.message);
    }

    public com.google.a.an
            g() {
        return app.proto.Session.descriptor();
    }

    /**
     * Session.b() is final and returns true, so this always returns true and neither build method
     * throws for incompleteness.
     */
    public boolean k() {
        return message.b();
    }

    /**
     * A null message skips the check, so i() reports the repeated build.
     */
    public app.proto.Session buildChecked() {
        if (this.message != null)
            if (!k())
                throw a(this.message);
        return this.i();
    }

    /**
     * Called by Session.parseFrom once the bytes have been read; it finishes through i(), just as
     * buildChecked does.
     */
    final app.proto.Session buildStrict() {
        if (!k())
            throw a(this.message).a();
        return this.i();
    }

    /**
     * Finishing step: reject reuse, freeze items, then hand the Session over.
     */
    public app.proto.Session i() {
        if (this.message
                == null)
            throw
                    new
                            IllegalStateException(
                            "build() has already been called on this Builder.");
        // EMPTY_LIST is kept as it is; any other list is wrapped with unmodifiableList, so the
        // built Session's items cannot be changed through it.
        if (this.message
                .items
                != Collections.EMPTY_LIST)
            this.message
                    .items
                    =
                    Collections.unmodifiableList(
                            this.message
                                    .items
                    );
        Session
                returnMe
                =
                this.message;
        // Dropping the reference makes a second i() throw and stops setters from altering the
        // Session already handed out.
        this.message
                =
                null;
        return
                returnMe;
    }

    /**
     * Session instances use the typed merge. Other types go to super.b, bypassing this class's b
     * override, which would call back into this method.
     */
    public app.proto.SessionBuilder mergeFromMessage(
            com.google.a.br
                    mergeMe
    ) {
        if (mergeMe
                instanceof Session)
            return
                    this.mergeSession((Session) mergeMe);
        super.b(
                mergeMe
        );
        return
                this;
    }

    /**
     * The default instance is skipped by identity. Otherwise items are appended, scalars
     * overwritten, label and extra merged field-wise, and other.c_() is then passed to b(...).
     */
    public app.proto.SessionBuilder mergeSession(
            Session other
    ) {
        if (other
                != Session
                .defaultInstance()) {
            // Example: other.items [h1] merged into a builder holding [] creates a new ArrayList
            // [h1]; merged into one holding [h0], it appends to give [h0, h1]. Replacing an empty
            // target first avoids adding to a possibly immutable empty list.
            if (!other.items.isEmpty()) {
                if (this.message
                        .items
                        .isEmpty()
                )
                    this.message
                            .items
                            =
                            new
                                    ArrayList<Header3>();
                this.message
                        .items
                        .addAll(
                                other
                                        .items
                        );
            }
            // Scalars are copied only when set on other, so an unset field never clears a value
            // already in this builder.
            if (other
                    .hasCount())
                this.setCount(
                        other
                                .getCount()
                );
            if (other
                    .hasOffset())
                this.setOffset(
                        other
                                .getOffset()
                );
            // label and extra are merged, not replaced, through mergeLabel and mergeExtra.
            if (other
                    .hasLabel()) {
                this.mergeLabel(
                        other
                                .getLabel()
                );
            }
            if (other
                    .hasExtra()) {
                this.mergeExtra(
                        other
                                .getExtra()
                );
            }
            if (other
                    .hasLimit())
                this.setLimit(
                        other
                                .getLimit()
                );
            if (other
                    .hasTimeout())
                this.setTimeout(
                        other
                                .getTimeout()
                );
            this.b(
                    other
                            .c_()
            );
        }
        return
                this;
    }

    /**
     * Tag loop: 0 ends the input, and tags 10, 16, 24, 34, 42, 48 and 56 go to the setters. Any
     * other tag is offered to a(...), and a false result stops parsing. Either exit first stores
     * unknownFields through c(...).
     */
    public app.proto.SessionBuilder mergeFromStream(
            com.google.a.f
                    input,
            com.google.a.bd
                    extensionRegistry
    ) {
        com.google.a.ca unknownFields
                =
                com.google.a.bz
                        .a(
                                this.d_()
                        );
        while (true) {
            int tag
                    =
                    input.v();
            switch (tag) {
                case 0:
                    this.c(
                            unknownFields
                                    .a()
                    );
                    return
                            this;
                // Its position before the cases does not matter in a Java switch: default receives
                // only tags with no matching case.
                default: {
                    if (!this.a(
                            input,
                            unknownFields,
                            extensionRegistry,
                            tag))
                    {
                        this.c(
                                unknownFields
                                        .a()
                        );
                        return
                                this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited. Unlike label and extra, each occurrence
                // builds a new Header3 with nothing seeded and appends it, because items is
                // repeated: three occurrences give three elements.
                case 10: {
                    HeaderBuilder3
                            subBuilder
                            =
                            Header3.newBuilderInstance();
                    input.a(
                            subBuilder,
                            extensionRegistry
                    );
                    addItem(
                            subBuilder.i()
                    );
                    break;
                }
                // Tags 16 and 24 are fields 2 and 3 as varints; a repeated occurrence overwrites
                // the earlier value.
                case 16: {
                    this.setCount(
                            input.j()
                    );
                    break;
                }
                case 24: {
                    this.setOffset(
                            input.j()
                    );
                    break;
                }
                // Tag 34 is field 4: the sub-builder is seeded with the current label, so multiple
                // occurrences merge into one label.
                case 34: {
                    SettingsBuilder11
                            subBuilder
                            =
                            Settings5.newBuilder();
                    if (this.hasLabel()) {
                        subBuilder
                                .mergeFrom(
                                        this.getLabel()
                                );
                    }
                    input.a(
                            subBuilder,
                            extensionRegistry
                    );
                    this.setLabel(
                            subBuilder.i()
                    );
                    break;
                }
                // Tag 42 is field 5 and follows the same pattern for extra.
                case 42: {
                    SettingsBuilder11
                            subBuilder
                            =
                            Settings5.newBuilder();
                    if (this.hasExtra()) {
                        subBuilder
                                .mergeFrom(
                                        this.getExtra()
                                );
                    }
                    input.a(
                            subBuilder,
                            extensionRegistry
                    );
                    this.setExtra(
                            subBuilder.i()
                    );
                    break;
                }
                // Tags 48 and 56 carry limit and timeout; the last occurrence wins.
                case 48: {
                    this.setLimit(
                            input.j()
                    );
                    break;
                }
                case 56: {
                    this.setTimeout(
                            input.j()
                    );
                    break;
                }
            }
        }
    }

    /* repeated items = 1; */
    public app.proto.SessionBuilder addItem(
            Header3
                    value
    ) {
        // Null elements are rejected before the list changes.
        if (value
                ==
                null)
            throw new NullPointerException();
        // An empty list is replaced by a new ArrayList before the add, since the
        // Collections.emptyList() set by the Session constructor rejects additions.
        if (this.message
                .items
                .isEmpty()
        )
            this.message
                    .items
                    = new
                            ArrayList<Header3>();
        this.message
                .items
                .add(
                        value
                );
        return
                this;
    }

    /* optional count = 2; */
    public app.proto.SessionBuilder setCount(
            int value
    ) {
        // Flag and value are set together; setting 0 still marks the field present, so a(output)
        // writes it.
        this.message.countSet = true;
        this.message.count = value;
        return
                this;
    }

    /* optional offset = 3; */
    public app.proto.SessionBuilder setOffset(
            int value
    ) {
        this.message.offsetSet = true;
        this.message.offset = value;
        return
                this;
    }

    public boolean hasLabel() {
        return
                this.message
                        .hasLabel();
    }

    public app.proto.Settings5
    getLabel() {
        return
                this.message
                        .getLabel();
    }

    /* optional label = 4; */
    public app.proto.SessionBuilder setLabel(
            app.proto.Settings5
                    setMe
    ) {
        // Null is rejected before either field changes.
        if (setMe
                ==
                null)
            throw
                    new
                            NullPointerException();
        this.message.labelSet = true;
        this.message.label = setMe;
        return
                this;
    }

    /* optional label = 4; */
    public app.proto.SessionBuilder mergeLabel(
            app.proto.Settings5
                    mergeMe
    ) {
        // Merges onto an existing label only if one is set and it is not the shared default:
        // newBuilder(label).mergeFrom(mergeMe).i() produces a combined Settings5. Otherwise
        // mergeMe is stored as it is. labelSet ends true either way.
        if (this.message
                .hasLabel()
                &&
                this.message
                        .label
                        !=
                        app.proto.Settings5
                                .getDefaultInstance())
            this.message
                    .label
                    =
                    app.proto.Settings5
                            .newBuilder(
                                    this.message
                                            .label
                            )
                            .mergeFrom(
                                    mergeMe
                            )
                            .i();
        else
            this.message
                    .label
                    =
                    mergeMe;
        this.message.labelSet = true;
        return
                this;
    }

    public boolean hasExtra() {
        return
                this.message
                        .hasExtra();
    }

    public app.proto.Settings5
    getExtra() {
        return
                this.message
                        .getExtra();
    }

    /* optional extra = 5; */
    public app.proto.SessionBuilder setExtra(
            app.proto.Settings5
                    setMe
    ) {
        if (setMe
                ==
                null)
            throw
                    new
                            NullPointerException();
        this.message.extraSet = true;
        this.message.extra = setMe;
        return
                this;
    }

    /* optional extra = 5; */
    public app.proto.SessionBuilder mergeExtra(
            app.proto.Settings5
                    mergeMe
    ) {
        // Same rule as mergeLabel, applied to extra and extraSet.
        if (this.message
                .hasExtra()
                &&
                this.message
                        .extra
                        !=
                        app.proto.Settings5
                                .getDefaultInstance()
                )
            this.message
                    .extra
                    =
                    app.proto.Settings5
                            .newBuilder(
                                    this.message
                                            .extra
                            )
                            .mergeFrom(
                                    mergeMe
                            )
                            .i();
        else
            this.message
                    .extra
                    =
                    mergeMe;
        this.message.extraSet = true;
        return
                this;
    }

    /* optional limit = 6; */
    public app.proto.SessionBuilder setLimit(
            int value
    ) {
        // limit and timeout follow setCount's pattern: the flag and the value are written
        // together.
        this.message.limitSet = true;
        this.message.limit = value;
        return
                this;
    }

    /* optional timeout = 7; */
    public app.proto.SessionBuilder setTimeout(
            int value
    ) {
        this.message.timeoutSet = true;
        this.message.timeout = value;
        return
                this;
    }

}
