/*
 * Builds HandlerState2 messages by writing straight into one private HandlerState2. Setters and
 * add methods change it, mergeFromMessage and mergeFromStream combine other data into it, and
 * buildPartial hands it out and clears the reference. A nested field that already holds a
 * non-default value is merged, not replaced. Here this.state is the message being built, and
 * this.state.state is its field 1 HandlerSnapshot.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class HandlerStateBuilder2 extends com.google.a.bh<HandlerStateBuilder2> {
    /**
     * Null after a build; the accessors, setters and merges below then throw NullPointerException.
     */
    private HandlerState2 state;

    // Overrides of the shrunk protobuf builder contract, all forwarding to the typed methods below
    @Override public com.google.a.b a(final com.google.a.f _in, final com.google.a.bd _reg)
            throws IOException
       {return mergeFromStream(_in, _reg);}
    @Override public com.google.a.b b(final com.google.a.br _that)
       {return mergeFromAny(_that);}
    @Override public com.google.a.bu b(final com.google.a.f _in, final com.google.a.bd _reg)
            throws IOException
       {return mergeFromStream(_in, _reg);}
    @Override public com.google.a.bs c(final com.google.a.br _that)
       {return mergeFromAny(_that);}
    @Override protected com.google.a.bg l()
       {return this.getMessage();}
    @Override public com.google.a.bt m()
       {return buildChecked();}
    @Override public com.google.a.br n()
       {return buildChecked();}
    @Override public com.google.a.bh o()
       {return copyBuilder();}

    private HandlerStateBuilder2()
       {}

    static HandlerStateBuilder2 create() {
        final HandlerStateBuilder2 builder = new HandlerStateBuilder2();
        builder.state = new HandlerState2();
        return builder;}

    protected HandlerState2 getMessage()
       {return this.state;}

    public HandlerStateBuilder2 copyBuilder()
       {return create().mergeFromMessage(this.state);}

    @Override public com.google.a.an g()
       {return HandlerState2.getDescriptor();}

    @Override public boolean k()
       {return this.state.b();}

    public HandlerState2 buildChecked() {
        if (this.state != null && !k())
           {throw a((com.google.a.br) this.state);}
        return buildPartial();}

    final HandlerState2 buildExact() throws com.google.a.bq {
        if (!k())
           {throw a((com.google.a.br) this.state).a();}
        return buildPartial();}

    public HandlerState2 buildPartial() {
        if (this.state == null)
           {throw new IllegalStateException("build() has already been called on this Builder.");}
        // The shared empty list is kept as is; any other list is wrapped so that callers of
        // getDirtyHandlersList on the built message cannot change it.
        if (this.state.dirtyHandlers != Collections.EMPTY_LIST)
           {this.state.dirtyHandlers = Collections.unmodifiableList(this.state.dirtyHandlers);}
        final HandlerState2 msg = this.state;
        this.state = null;
        return msg;}

    public HandlerStateBuilder2 mergeFromAny(final com.google.a.br _that) {
        if (_that instanceof HandlerState2)
           {return mergeFromMessage((HandlerState2)_that);}
        super.b(_that);
        return this;}

    public HandlerStateBuilder2 mergeFromMessage(final HandlerState2 _that) {
        if (_that != HandlerState2.getDefaultInstance()) {
            if (_that.hasState())
               {mergeState(_that.getState());}
            // Elements are copied into this builder's own ArrayList rather than sharing _that's
            // list: [1, 2] here plus [3] there gives [1, 2, 3]. An empty list is replaced first,
            // because the shared empty list rejects add.
            if (!_that.dirtyHandlers.isEmpty()) {
                if (this.state.dirtyHandlers.isEmpty())
                   {this.state.dirtyHandlers = new ArrayList<Integer>();}
                this.state.dirtyHandlers.addAll(_that.dirtyHandlers);}
            if (_that.hasHeader())
               {mergeHeader(_that.getHeader());}
            b(_that.c_());}
        return this;}

    // Reads tagged fields until end of input; unknown tags are kept in the unknown field set
    public HandlerStateBuilder2 mergeFromStream(
            final com.google.a.f _in, final com.google.a.bd _reg)
            throws IOException {
        final com.google.a.ca _unk = com.google.a.bz.a(d_());
        while (true) {
            final int tag = _in.v();
            switch (tag) {
                case 0: { c(_unk.a()); return this;
                }case 10: { final HandlerSnapshotBuilder _sub = HandlerSnapshot.newBuilder();
                    if (hasState())
                       {_sub.mergeSnapshot(getState());}
                    _in.a(_sub, _reg);
                    setState(_sub.buildPartial());
                }break;
                // Appends one value per occurrence, so the list keeps input order and duplicates.
                case 16: { addDirtyHandler(_in.j());
                }break;
                // Tag 26 is field 3 with wire type 2 and is handled the same way, seeded with the
                // current header.
                case 26: { final RecordBuilder2 _sub = Preferences.newBuilderInstance();
                    if (hasHeader())
                       {_sub.mergeRecord(getHeader());}
                    _in.a(_sub, _reg);
                    setHeader(_sub.buildTarget());
                }break;
                // Unmatched tags go to the inherited a(...); when it returns false, reading ends
                // as for tag 0.
                default: { if (a(_in, _unk, _reg, tag)) {continue;}
                    c(_unk.a());
                    return this;
                }}}}

    public boolean hasState() {
        return this.state.hasState();}

    public HandlerSnapshot getState() {
        return this.state.getState();}

    /**
     * Rejects null up front and always replaces the current value.
     */
    public HandlerStateBuilder2 setState(final HandlerSnapshot state) {
        if (state == null) {
            throw new NullPointerException();}
        this.state.stateSet = true;
        this.state.state = state;
        return this;}

    public HandlerStateBuilder2 mergeState(final HandlerSnapshot state) {
        // When the field is unset or holds the default, the incoming object itself is stored.
        // Otherwise a builder copied from the current snapshot has the new one merged in, and its
        // partial build replaces the field.
        if (this.state.hasState() && this.state.state != HandlerSnapshot.getDefaultInstance()) {
            this.state.state = HandlerSnapshot.newBuilderFrom(this.state.state)
                .mergeSnapshot(state)
                .buildPartial();
        } else {
            this.state.state = state;}
        this.state.stateSet = true;
        return this;}

    /**
     * The isEmpty test catches the immutable list set at construction, which would reject add.
     */
    public HandlerStateBuilder2 addDirtyHandler(final int dirtyHandler) {
        if (this.state.dirtyHandlers.isEmpty())
           {this.state.dirtyHandlers = new ArrayList<Integer>();}
        this.state.dirtyHandlers.add(dirtyHandler);
        return this;}

    public boolean hasHeader() {
        return this.state.hasHeader();}

    public Preferences getHeader() {
        return this.state.getHeader();}

    public HandlerStateBuilder2 setHeader(final Preferences header) {
        if (header == null) {
            throw new NullPointerException();}
        this.state.headerSet = true;
        this.state.header = header;
        return this;}

    public HandlerStateBuilder2 mergeHeader(final Preferences header) {
        // Follows the same pattern as mergeState: a set, non-default header is combined through
        // copyToBuilder and mergeRecord; otherwise the given header is stored as is.
        if (this.state.hasHeader() && this.state.header != Preferences.getDefault()) {
            this.state.header = Preferences.copyToBuilder(this.state.header)
                .mergeRecord(header)
                .buildTarget();
        } else {
            this.state.header = header;}
        this.state.headerSet = true;
        return this;}

}
