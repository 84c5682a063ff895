/*
 * Builds one StateMessage by writing directly into a single owned instance, then hands that
 * instance out once. Values arrive by three paths: typed setters and adders, mergeEvent or
 * mergeFromMessage for another message, and mergeFromStream, which sends each wire tag to those
 * same setters. The short-named overrides at the top only forward to these typed methods, so the
 * base builder class reaches the same code. i() freezes the repeated list, returns the message and
 * clears the builder's reference, so a builder yields at most one message.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Final, with a private constructor, so every instance comes from create(), which attaches a
 * message before any setter can run.
 */
public final class EventBuilder extends com.google.a.bh
<app.proto.EventBuilder> {

    /**
     * The message under construction; set by create(), read and written by every accessor below,
     * and set to null by i() once the result has been handed out.
     */
    private StateMessage
            message;

    /* base builder overrides, forwarding to the typed methods below */
    public com.google.a.b a(
            com.google.a.f
                    input,
            com.google.a.bd
                    extensionRegistry
    ) {
        // Both stream overloads, this one and b(f, bd) below, route to mergeFromStream, so wire
        // parsing has a single implementation.
        return this.mergeFromStream(
                input,
                extensionRegistry
        );
    }

    /**
     * Message merges that arrive through the base type go to mergeFromMessage, which chooses
     * between the typed merge and the base class's generic merge.
     */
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

    /**
     * Exposes the message under construction to the base class; after a build this returns null.
     */
    protected com.google.a.bg l() {
        return this.getMessage();
    }

    /**
     * m() and n() both use buildChecked, so callers through either base type get the same k()
     * check.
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

    /**
     * Private, so create() is the only way to get a builder with a message already in place.
     */
    private EventBuilder() {}

    /**
     * Package-private factory that pairs a fresh builder with a fresh StateMessage, so setters
     * never see a null message before the first build.
     */
    static app.proto.EventBuilder create() {
        app.proto.EventBuilder builder = new app.proto.EventBuilder();
        builder.message = new StateMessage();
        return builder;
    }


    protected app.proto.StateMessage getMessage() {
        return this.message;
    }

    /**
     * Makes a second builder by merging this message into a fresh one: repeated values land in a
     * new ArrayList, while the header and state pass through mergeHeader and mergeDetails, which
     * store the given object itself when the target has none set.
     */
    public app.proto.EventBuilder copy() {
        return app.proto.EventBuilder
                .create()
                .mergeEvent(
                    this.message
                );
    }

    public com.google.a.an
            g() {
        return app.proto.StateMessage.getDescriptor();
    }

    /**
     * Completeness check shared by both build methods; it delegates to the message's own b().
     */
    public boolean k() {
        return message.b();
    }

    /**
     * When message is already null, the k() check is skipped, so i() raises its
     * IllegalStateException instead of k() failing on the missing message.
     */
    public app.proto.StateMessage buildChecked() {
        if (this.message != null)
            if (!k())
                throw a(
                        this.message
                );
        return this.i();
    }

    /**
     * Same flow as buildChecked, except that on a failed k() it throws a(message).a() rather than
     * a(message) itself.
     */
    final app.proto.StateMessage buildStrict() {
        if (!k())
            throw a(
                    this.message
            ).a();
        return this.i();
    }

    /**
     * Finishing step: reject reuse, freeze the repeated list, then hand the message over.
     */
    public app.proto.StateMessage i() {
        if (this.message
                == null)
            throw
                    new
                    IllegalStateException(
                            "build() has already been called on this Builder."
                    );
        // The shared EMPTY_LIST is left as it is; any other list is wrapped read-only, so the
        // returned message's dirtyHandlers cannot be changed through it. Example: after
        // addValue(3), the ArrayList [3] becomes an unmodifiable view of [3].
        if (this.message
                .dirtyHandlers
                != Collections.EMPTY_LIST)
            this.message
                    .dirtyHandlers
                    =
                    Collections.unmodifiableList(
                            this.message
                                    .dirtyHandlers
                    );
        app.proto.StateMessage returnMe
                =
                this.message;
        // Clearing the field makes a second i() call hit the IllegalStateException above instead
        // of returning the same object, and keeps this builder's setters from reaching the
        // returned message.
        this.message
                =
                null;
        return
                returnMe;
    }

    /**
     * StateMessage input uses the typed merge. Any other type goes to the base class's b(...)
     * through super, which avoids recursing into this class's own b override, since that override
     * calls back here.
     */
    public app.proto.EventBuilder mergeFromMessage(
            com.google.a.br
                    mergeMe
    ) {
        if (mergeMe
                instanceof app.proto.StateMessage)
            return
                    this.mergeEvent(
                            (app.proto.StateMessage) mergeMe
                    );
        super.b(
                mergeMe
        );
        return
                this;
    }

    /**
     * Reads tags until a 0 tag arrives or until the base handler refuses a tag. Each tag is the
     * field number times 8 plus the wire type, so 18 is field 2 with wire type 2 (a
     * length-delimited sub-message) and 32 is field 4 as a varint.
     */
    public app.proto.EventBuilder mergeFromStream(
            com.google.a.f
                    input,
            com.google.a.bd
                    extensionRegistry
    ) {
        // Collector for tags that no case handles; it is built from d_() and passed back through
        // c(...) on both exit paths, whether the stream ends or a tag is refused.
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
                // A tag of 0 marks the end of input, which is the normal exit.
                case 0:
                    this.c(
                            unknownFields.a()
                    );
                    return
                            this;
                // Case order has no effect in a Java switch, so this default still catches only
                // tags with no case below. Every case ends in break or return, so nothing falls
                // through, and a false result from a(...) ends parsing early.
                default: {
                    if (!this.a(
                            input,
                            unknownFields,
                            extensionRegistry,
                            tag
                    )) {
                        this.c(
                                unknownFields.a()
                        );
                        return
                                this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint; each occurrence appends one value to the repeated
                // list.
                case 8: {
                    this.addValue(
                            input.j()
                    );
                    break;
                }
                // Field 2 sub-message: the builder is seeded with the header already present, so a
                // second occurrence of field 2 merges into the first instead of replacing it.
                case 18: {
                    app.proto.RecordBuilder2 subBuilder
                            =
                            app.proto.Preferences.newBuilderInstance();
                    if (this.hasHeader()) {
                        subBuilder
                                .mergeRecord(
                                        this.getHeader()
                                );
                    }
                    input.a(
                            subBuilder,
                            extensionRegistry
                    );
                    this.setHeader(
                            subBuilder.i()
                    );
                    break;
                }
                // Stored through setTimestamp; a later occurrence of field 4 overwrites the
                // earlier one.
                case 32: {
                    this.setTimestamp(
                            input.x()
                    );
                    break;
                }
                // Field 5 follows the same seed-then-read pattern as field 2, using the Stats4
                // builder and the details accessors.
                case 42: {
                    app.proto.StatsBuilder3 subBuilder
                            =
                            app.proto.Stats4.builder();
                    if (this.hasDetails()) {
                        subBuilder
                                .mergeFrom(
                                        this.getDetails()
                                );
                    }
                    input.a(
                            subBuilder,
                            extensionRegistry
                    );
                    this.setDetails(
                            subBuilder.i()
                    );
                    break;
                }
                // Fields 6, 7 and 8 (tags 48, 56 and 64) are plain scalars written through
                // setSeverity, setCode and setDuration; the last occurrence wins.
                case 48: {
                    this.setSeverity(
                            input.j()
                    );
                    break;
                }
                case 56: {
                    this.setCode(
                            input.j()
                    );
                    break;
                }
                case 64: {
                    this.setDuration(
                            input.x()
                    );
                    break;
                }
            }
        }
    }

    /**
     * Merging the shared default instance is a no-op, checked by identity rather than by contents.
     * Otherwise every field set on mergeMe is applied: the list is appended, the sub-messages are
     * merged field-wise, and scalars are overwritten.
     */
    public app.proto.EventBuilder mergeEvent(
            app.proto.StateMessage mergeMe
    ) {
        if (mergeMe
                != app.proto.StateMessage
                .getDefaultInstance()) {
            // Appends rather than replaces: merging [1,2] into a builder holding [5] gives
            // [5,1,2]. An empty target list is first swapped for a new ArrayList, because the list
            // it holds may not accept additions.
            if (!mergeMe.dirtyHandlers.isEmpty()) {
                if (this.message
                        .dirtyHandlers
                        .isEmpty()
                )
                    this.message
                            .dirtyHandlers
                            =
                            new
                                    ArrayList<Integer>();
                this.message
                        .dirtyHandlers
                        .addAll(
                                mergeMe
                                        .dirtyHandlers
                        );
            }
            if (mergeMe.hasHeader()) {
                this.mergeHeader(
                        mergeMe
                                .getHeader()
                );
            }
            // A scalar is copied only when it is set on mergeMe, so an unset field never clears a
            // value this builder already holds.
            if (mergeMe.hasTimestamp()) {
                this.setTimestamp(
                        mergeMe
                                .getTimestamp()
                );
            }
            // Message getters and builder setters use different names here: state feeds
            // mergeDetails, count feeds setSeverity, index feeds setCode and deadline feeds
            // setDuration.
            if (mergeMe.hasState()) {
                this.mergeDetails(
                        mergeMe
                                .getState()
                );
            }
            if (mergeMe.hasCount()) {
                this.setSeverity(
                        mergeMe
                                .getCount()
                );
            }
            if (mergeMe.hasIndex()) {
                this.setCode(
                        mergeMe
                                .getIndex()
                );
            }
            if (mergeMe.hasDeadline()) {
                this.setDuration(
                        mergeMe
                                .getDeadline()
                );
            }
            this.b(
                    mergeMe.c_()
            );
        }
        return
                this;
    }

    /**
     * Appends one repeated value. An empty list is first replaced by a fresh ArrayList, so add is
     * never called on a possibly immutable empty list; a non-empty list is appended to in place.
     */
    public app.proto.EventBuilder addValue(
            int value
    ) {
        if (this.message
                .dirtyHandlers
                .isEmpty()
        )
            this.message
                    .dirtyHandlers
                    =
                    new
                            ArrayList<Integer>();
        this.message
                .dirtyHandlers
                .add(
                        value
                );
        return
                this;
    }

    public boolean hasHeader() {
        return
                this.message
                        .hasHeader();
    }

    public app.proto.Preferences getHeader() {
        return
                this.message
                        .getHeader();
    }

    /* optional header = 2; */
    public app.proto.EventBuilder setHeader(
            app.proto.Preferences setMe
    ) {
        // Null is rejected before any state changes, so a failed call leaves both the flag and the
        // header as they were.
        if (setMe
                ==
                null)
            throw new NullPointerException();
        this.message.hasHeader = true;
        this.message.header = setMe;
        return
                this;
    }

    /* optional header = 2; */
    public app.proto.EventBuilder mergeHeader(
            app.proto.Preferences mergeMe
    ) {
        // The merge is field-wise only when a real header is already present: that header is
        // copied into a builder, mergeMe is merged on top, and the result is rebuilt. With no
        // header, or only the shared default, mergeMe is stored directly. The presence flag is set
        // in both cases.
        if (this.message
                .hasHeader()
                &&
                this.message.header
                        !=
                        app.proto.Preferences
                                .getDefault()
                )
            this.message.header
                    =
                    app.proto.Preferences
                            .copyToBuilder(
                                    this.message.header
                            )
                            .mergeRecord(
                                    mergeMe
                            )
                            .i();
        else
            this.message.header
                    =
                    mergeMe;
        this.message.hasHeader = true;
        return
                this;
    }

    /**
     * Sets the presence flag together with the value, so an explicit 0 still counts as set.
     */
    public app.proto.EventBuilder setTimestamp(
            long value
    ) {
        this.message.hasTimestamp = true;
        this.message.timestamp = value;
        return
                this;
    }

    public boolean hasDetails() {
        return
                this.message
                        .hasState();
    }

    public app.proto.Stats4
    getDetails() {
        return
                this.message
                        .getState();
    }

    /* optional state = 5; */
    public app.proto.EventBuilder setDetails(
            app.proto.Stats4
                    setMe
    ) {
        if (setMe
                ==
                null)
            throw
                    new
                            NullPointerException();
        this.message.hasState = true;
        this.message.state = setMe;
        return
                this;
    }

    /* optional state = 5; */
    public app.proto.EventBuilder mergeDetails(
            app.proto.Stats4
                    mergeMe
    ) {
        // Same rule as mergeHeader, applied to the state field with Stats4: merge onto an existing
        // non-default value, otherwise store mergeMe itself.
        if (this.message
                .hasState()
                &&
                this.message.state
                        !=
                        app.proto.Stats4
                                .getDefaultInstance()
                )
            this.message.state
                    =
                    app.proto.Stats4
                            .toBuilder(
                                    this.message.state
                            )
                            .mergeFrom(
                                    mergeMe
                            )
                            .i();
        else
            this.message.state
                    =
                    mergeMe;
        this.message.hasState = true;
        return
                this;
    }

    /* optional count = 6; */
    public app.proto.EventBuilder setSeverity(
            int value
    ) {
        // The builder-side name differs from the message field: the value goes into count.
        this.message.hasCount = true;
        this.message.count = value;
        return
                this;
    }

    /* optional index = 7; */
    public app.proto.EventBuilder setCode(
            int value
    ) {
        this.message.hasIndex = true;
        this.message.index = value;
        return
                this;
    }

    /* optional deadline = 8; */
    public app.proto.EventBuilder setDuration(
            long value
    ) {
        this.message.hasDeadline = true;
        this.message.deadline = value;
        return
                this;
    }

}
