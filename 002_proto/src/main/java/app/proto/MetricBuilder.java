/*
 * Builds one SyncState3 by writing directly into a single owned instance and handing it out once.
 * Values enter through typed setters, through mergeMetric for another SyncState3, or through
 * mergeFromStream, which maps wire tags onto those same setters. In the message, presence flags
 * and values are separate fields, paired as timestamp/timestamp_, sessionl/header_,
 * snapshot/retry, flag/count_ and state/state_, and every setter writes both fields of its pair.
 * i() freezes the repeated list, returns the instance and clears the reference, so any later build
 * throws.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class MetricBuilder extends com.google.a.bh
<app.proto.MetricBuilder> {

    /**
     * The single message being filled; it is null once i() has returned it.
     */
    private SyncState3
            message;

    /* base builder overrides, forwarding to the typed methods below */
    public com.google.a.b a(
            com.google.a.f
                    input,
            com.google.a.bd
                    extensionRegistry
    ) {
        // Stream input and message merges from the base class all funnel into mergeFromStream and
        // mergeFromMessage.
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
     * Both base build methods take the checked path.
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

    private MetricBuilder() {}

    /**
     * The only way to obtain a builder; attaching a new SyncState3 here lets every setter assume a
     * non-null message until the build.
     */
    static app.proto.MetricBuilder create() {
        app.proto.MetricBuilder builder = new app.proto.MetricBuilder();
        builder.message = new SyncState3();
        return builder;
    }

    protected app.proto.SyncState3 getMessage() {
        return this.message;
    }

    /**
     * An independent builder seeded by merging the current message: the repeated list is copied
     * into a new ArrayList, and sub-messages carry over as references when the new message has
     * none set.
     */
    public app.proto.MetricBuilder copy() {
        return app.proto.MetricBuilder
                .create()
                .mergeMetric(
                    this.message
                );
    }

    public com.google.a.an
            g() {
        return app.proto.SyncState3.getDescriptor();
    }

    public boolean k() {
        return message.b();
    }

    /**
     * On an already-built builder the k() check is skipped, so i() reports the reuse with its
     * IllegalStateException.
     */
    public app.proto.SyncState3 buildChecked() {
        if (this.message != null)
            if (!k())
                throw a(
                        this.message
                );
        return this.i();
    }

    /**
     * Strict variant: a failure is signalled by throwing a(message).a() instead of a(message).
     */
    final app.proto.SyncState3 buildStrict() {
        if (!k())
            throw a(
                    this.message
            ).a();
        return this.i();
    }

    public app.proto.SyncState3 i() {
        if (this.message
                == null)
            throw
                    new
                            IllegalStateException(
                            "build() has already been called on this Builder."
                    );
        // The shared EMPTY_LIST stays as it is; anything else is wrapped read-only, so the message
        // handed out cannot have dirtyHandlers_ changed through it afterwards.
        if (this.message
                .dirtyHandlers_
                != Collections.EMPTY_LIST)
            this.message
                    .dirtyHandlers_
                    =
                    Collections.unmodifiableList(
                            this.message
                                    .dirtyHandlers_
                    );
        app.proto.SyncState3 returnMe
                =
                this.message;
        // Clearing the field ends this builder's use: a second i() throws, and setters can no
        // longer reach the returned message.
        this.message
                =
                null;
        return
                returnMe;
    }

    /**
     * SyncState3 input uses the typed merge. Other message types go to the base class merge
     * through super.b, not through this class's b override, which would loop back here.
     */
    public app.proto.MetricBuilder mergeFromMessage(
            com.google.a.br
                    mergeMe
    ) {
        if (mergeMe
                instanceof app.proto.SyncState3)
            return
                    this.mergeMetric(
                            (app.proto.SyncState3) mergeMe
                    );
        super.b(
                mergeMe
        );
        return
                this;
    }

    /**
     * The shared default instance is skipped by identity. Otherwise timestamp is overwritten,
     * dirtyHandlers_ is appended, header and state are merged field-wise, and the snapshot and
     * flag values are copied.
     */
    public app.proto.MetricBuilder mergeMetric(
            app.proto.SyncState3 mergeMe
    ) {
        if (mergeMe
                != app.proto.SyncState3
                .getDefaultInstance()) {
            if (mergeMe
                    .hasTimestamp()) {
                this.setTimestamp(
                        mergeMe
                                .getTimestamp()
                );
            }
            // Appending: [4] merged into [7,8] gives [7,8,4]. An empty target is replaced by a new
            // ArrayList before addAll, since the empty list may be read-only.
            if (!mergeMe.dirtyHandlers_.isEmpty()) {
                if (this.message
                        .dirtyHandlers_
                        .isEmpty()
                )
                    this.message
                            .dirtyHandlers_
                            =
                            new
                                    ArrayList<Integer>();
                this.message
                        .dirtyHandlers_
                        .addAll(
                                mergeMe
                                        .dirtyHandlers_
                        );
            }
            if (mergeMe.hasHeader()) {
                this.mergeHeader(
                        mergeMe
                                .getHeader()
                );
            }
            // Presence is read from hasSnapshot and hasFlag, but the values come from isRetry and
            // getCount. This matches the snapshot/retry and flag/count_ pairs that setActive and
            // setPriority write.
            if (mergeMe.hasSnapshot()) {
                this.setActive(
                        mergeMe.isRetry()
                );
            }
            if (mergeMe.hasFlag()) {
                this.setPriority(
                        mergeMe.getCount()
                );
            }
            if (mergeMe.hasState()) {
                this.mergeDetails(
                        mergeMe
                                .getState()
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
     * The loop ends on tag 0, or when a(...) refuses a tag no case handles; in both cases the
     * collected unknown fields are stored through c(...) before returning.
     */
    public app.proto.MetricBuilder mergeFromStream(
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
                            unknownFields.a()
                    );
                    return
                            this;
                // Although listed first, default matches only tags that have no case. Every case
                // ends in break or return, so none falls through.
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
                // Tag 8 is field 1 shifted left by 3 with wire type 0, so timestamp arrives as a
                // varint; tag 16 below is field 2 and adds one repeated value per occurrence.
                case 8: {
                    this.setTimestamp(
                            input.x()
                    );
                    break;
                }
                case 16: {
                    this.addValue(
                            input.j()
                    );
                    break;
                }
                // Tag 26 is field 3, length-delimited; the existing header seeds the sub-builder,
                // so repeated occurrences merge into one header.
                case 26: {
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
                // Tag 32 is field 4 as a varint, passed to setActive as a boolean; tag 40 is field
                // 5, passed to setPriority.
                case 32: {
                    this.setActive(
                            input.c()
                    );
                    break;
                }
                case 40: {
                    this.setPriority(
                            input.j()
                    );
                    break;
                }
                // Tag 50 is field 6: a Ledger sub-message merged onto any current details, the
                // same way as the header.
                case 50: {
                    app.proto.LedgerBuilder
                            subBuilder
                            =
                            app.proto.Ledger
                                    .newBuilder();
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
            }
        }
    }

    /* optional timestamp = 1; */
    public app.proto.MetricBuilder setTimestamp(
            long value
    ) {
        // Here timestamp is the boolean presence flag and timestamp_ holds the value. The flag is
        // set even for 0, so an explicit zero stays distinct from an unset field.
        this.message.timestamp = true;
        this.message.timestamp_ = value;
        return
                this;
    }

    /* repeated dirtyHandlers = 2; */
    public app.proto.MetricBuilder addValue(
            int value
    ) {
        // An empty list is replaced before adding, so add is never called on a possibly immutable
        // empty list; a non-empty list is appended to in place.
        if (this.message
                .dirtyHandlers_
                .isEmpty()
        )
            this.message
                    .dirtyHandlers_
                    =
                    new
                            ArrayList<Integer>();
        this.message
                .dirtyHandlers_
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

    public app.proto.Preferences
    getHeader() {
        return
                this.message
                        .getHeader();
    }

    /* optional header = 3; */
    public app.proto.MetricBuilder setHeader(
            app.proto.Preferences
                    setMe
    ) {
        // Throws before touching the message, so a null header never sets the sessionl flag.
        if (setMe
                ==
                null)
            throw
                    new
                            NullPointerException();
        this.message.sessionl = true;
        this.message.header_ = setMe;
        return
                this;
    }

    /* optional header = 3; */
    public app.proto.MetricBuilder mergeHeader(
            app.proto.Preferences mergeMe
    ) {
        // With an existing non-default header, header_ is rebuilt with mergeMe merged in through
        // copyToBuilder and mergeRecord. Otherwise mergeMe replaces header_. sessionl is set
        // either way.
        if (this.message
                .hasHeader()
                &&
                this.message.header_
                        !=
                        app.proto.Preferences
                                .getDefault()
                )
            this.message.header_
                    =
                    app.proto.Preferences
                            .copyToBuilder(
                                    this.message.header_
                            )
                            .mergeRecord(
                                    mergeMe
                            )
                            .i();
        else
            this.message.header_
                    =
                    mergeMe;
        this.message.sessionl = true;
        return
                this;
    }

    /* optional snapshot = 4; */
    public app.proto.MetricBuilder setActive(
            boolean value
    ) {
        // snapshot is the presence flag and retry holds the stored value.
        this.message.snapshot = true;
        this.message.retry = value;
        return
                this;
    }

    /* optional flag = 5; */
    public app.proto.MetricBuilder setPriority(
            int value
    ) {
        // flag marks presence; the int goes into count_.
        this.message.flag = true;
        this.message.count_ = value;
        return
                this;
    }

    public boolean hasDetails() {
        return
                this.message
                        .hasState();
    }

    public app.proto.Ledger
    getDetails() {
        return
                this.message
                        .getState();
    }

    /* optional state = 6; */
    public app.proto.MetricBuilder setDetails(
            app.proto.Ledger
                    setMe
    ) {
        if (setMe
                ==
                null)
            throw
                    new
                            NullPointerException();
        this.message.state = true;
        this.message.state_ = setMe;
        return
                this;
    }

    /* optional state = 6; */
    public app.proto.MetricBuilder mergeDetails(
            app.proto.Ledger
                    mergeMe
    ) {
        // Same shape as mergeHeader, using Ledger: merge onto an existing non-default state_
        // through newBuilderFrom, otherwise store mergeMe; the state flag is then set.
        if (this.message
                .hasState()
                &&
                this.message.state_
                        !=
                        app.proto.Ledger
                                .defaultInstance()
                )
            this.message.state_
                    =
                    app.proto.Ledger
                            .newBuilderFrom(
                                    this.message.state_
                            )
                            .mergeFrom(
                                    mergeMe
                            )
                            .i();
        else
            this.message.state_
                    =
                    mergeMe;
        this.message.state = true;
        return
                this;
    }

}
