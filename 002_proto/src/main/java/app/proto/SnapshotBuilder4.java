/*
 * Builds Snapshot5 messages by writing straight into one private Snapshot5. The setters,
 * mergeFromMessage, mergeFromStream and copyBuilder fill it, and buildPartial hands it out while
 * clearing the reference. Input tags 16, 26 and 32 map to fields 2, 3 and 4, which matches what
 * Snapshot5 writes. A header that already holds a non-default value is merged, the list always
 * appends, and count always overwrites.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class SnapshotBuilder4 extends com.google.a.bh<SnapshotBuilder4> {
    /**
     * Null after a build; setters and merges then throw NullPointerException.
     */
    private Snapshot5 snapshot;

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

    private SnapshotBuilder4()
       {}

    /**
     * The constructor is private, so each builder comes from here with its own new Snapshot5.
     */
    static SnapshotBuilder4 create() {
        final SnapshotBuilder4 builder = new SnapshotBuilder4();
        builder.snapshot = new Snapshot5();
        return builder;}

    protected Snapshot5 getMessage()
       {return this.snapshot;}

    public SnapshotBuilder4 copyBuilder()
       {return create().mergeFromMessage(this.snapshot);}

    @Override public com.google.a.an g()
       {return Snapshot5.getDescriptor();}

    @Override public boolean k()
       {return this.snapshot.b();}

    public Snapshot5 buildChecked() {
        if (this.snapshot != null && !k())
           {throw a((com.google.a.br) this.snapshot);}
        return buildPartial();}

    /**
     * Unlike buildChecked, this has no null test in front of k().
     */
    final Snapshot5 buildExact() throws com.google.a.bq {
        if (!k())
           {throw a((com.google.a.br) this.snapshot).a();}
        return buildPartial();}

    public Snapshot5 buildPartial() {
        if (this.snapshot == null)
           {throw new IllegalStateException("build() has already been called on this Builder.");}
        // Any list other than the shared empty one is wrapped so that the built message's list
        // cannot be changed through getDirtyHandlersList.
        if (this.snapshot.dirtyHandlers != Collections.EMPTY_LIST)
           {this.snapshot.dirtyHandlers = Collections.unmodifiableList(this.snapshot.dirtyHandlers);}
        final Snapshot5 msg = this.snapshot;
        this.snapshot = null;
        return msg;}

    public SnapshotBuilder4 mergeFromAny(final com.google.a.br _that) {
        if (_that instanceof Snapshot5)
           {return mergeFromMessage((Snapshot5)_that);}
        super.b(_that);
        return this;}

    public SnapshotBuilder4 mergeFromMessage(final Snapshot5 _that) {
        // Merging the shared default is skipped. The list appends: [4] here plus [5, 6] there
        // gives [4, 5, 6], held in this builder's own ArrayList. A header set in _that is merged,
        // and a count set in _that overwrites ours.
        if (_that != Snapshot5.getDefaultInstance()) {
            if (!_that.dirtyHandlers.isEmpty()) {
                if (this.snapshot.dirtyHandlers.isEmpty())
                   {this.snapshot.dirtyHandlers = new ArrayList<Integer>();}
                this.snapshot.dirtyHandlers.addAll(_that.dirtyHandlers);}
            if (_that.hasHeader())
               {mergeHeader(_that.getHeader());}
            if (_that.hasCount())
               {setCount(_that.getCount());}
            b(_that.c_());}
        return this;}

    // Reads tagged fields until end of input; unknown tags are kept in the unknown field set
    public SnapshotBuilder4 mergeFromStream(
            final com.google.a.f _in, final com.google.a.bd _reg)
            throws IOException {
        final com.google.a.ca _unk = com.google.a.bz.a(d_());
        while (true) {
            final int tag = _in.v();
            switch (tag) {
                // Tag 16 is field 2 with wire type 0 and adds one element per occurrence; tag 32
                // is field 4; tag 0 ends the loop after c(_unk.a()).
                case 0: { c(_unk.a()); return this;
                }case 16: { addDirtyHandler(_in.j());
                }break;
                // Tag 26 is field 3 with wire type 2. Seeding the sub-builder with the current
                // header makes a repeated field 3 in the input combine with the earlier one.
                case 26: { final RecordBuilder2 _sub = Preferences.newBuilderInstance();
                    if (hasHeader())
                       {_sub.mergeRecord(getHeader());}
                    _in.a(_sub, _reg);
                    setHeader(_sub.buildTarget());
                }break;
                case 32: { setCount(_in.j());
                }break;
                // Unmatched tags go to the inherited a(...); when it returns false, reading ends
                // as for tag 0.
                default: { if (a(_in, _unk, _reg, tag)) {continue;}
                    c(_unk.a());
                    return this;
                }}}}

    /**
     * The isEmpty test swaps the immutable starting list for an ArrayList before the first add.
     */
    public SnapshotBuilder4 addDirtyHandler(final int dirtyHandler) {
        if (this.snapshot.dirtyHandlers.isEmpty())
           {this.snapshot.dirtyHandlers = new ArrayList<Integer>();}
        this.snapshot.dirtyHandlers.add(dirtyHandler);
        return this;}

    public boolean hasHeader() {
        return this.snapshot.hasHeader();}

    public Preferences getHeader() {
        return this.snapshot.getHeader();}

    /**
     * Rejects null up front and replaces any current header.
     */
    public SnapshotBuilder4 setHeader(final Preferences header) {
        if (header == null) {
            throw new NullPointerException();}
        this.snapshot.headerSet = true;
        this.snapshot.header = header;
        return this;}

    public SnapshotBuilder4 mergeHeader(final Preferences header) {
        // When a non-default header is already set, a builder copied from it has the new one
        // merged in through mergeRecord, and the result of buildTarget replaces it. Otherwise the
        // given object is stored by reference.
        if (this.snapshot.hasHeader() && this.snapshot.header != Preferences.getDefault()) {
            this.snapshot.header = Preferences.copyToBuilder(this.snapshot.header)
                .mergeRecord(header)
                .buildTarget();
        } else {
            this.snapshot.header = header;}
        this.snapshot.headerSet = true;
        return this;}

    /**
     * Count has no merge step, so a later value always overwrites an earlier one.
     */
    public SnapshotBuilder4 setCount(final int count) {
        this.snapshot.countSet = true;
        this.snapshot.count = count;
        return this;}

}
