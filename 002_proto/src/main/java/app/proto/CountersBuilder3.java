/*
 * Builds Counters4 messages in place: the setters, mergeFromMessage, mergeFromStream and
 * copyBuilder all write set-flags and values straight into one private Counters4. Reading maps
 * tags 8, 32 and 40 to fields 1, 4 and 5, which matches what Counters4 writes. Any build hands out
 * that same object and clears the reference, so each builder produces one message.
 */
package app.proto;

import java.io.IOException;

public final class CountersBuilder3 extends com.google.a.bh<CountersBuilder3> {
    /**
     * Null after a build; setters and merges then throw NullPointerException.
     */
    private Counters4 counters;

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

    private CountersBuilder3()
       {}

    /**
     * The constructor is private, so this is the only way to get a builder, and each builder gets
     * its own new Counters4.
     */
    static CountersBuilder3 create() {
        final CountersBuilder3 builder = new CountersBuilder3();
        builder.counters = new Counters4();
        return builder;}

    protected Counters4 getMessage()
       {return this.counters;}

    public CountersBuilder3 copyBuilder()
       {return create().mergeFromMessage(this.counters);}

    @Override public com.google.a.an g()
       {return Counters4.getDescriptor();}

    /**
     * Counters4.b() is final and returns true, so this is true whenever a message is held.
     */
    @Override public boolean k()
       {return this.counters.b();}

    /**
     * The null test makes a spent builder reach buildPartial's IllegalStateException rather than
     * an exception inside k().
     */
    public Counters4 buildChecked() {
        if (this.counters != null && !k())
           {throw a((com.google.a.br) this.counters);}
        return buildPartial();}

    final Counters4 buildExact() throws com.google.a.bq {
        if (!k())
           {throw a((com.google.a.br) this.counters).a();}
        return buildPartial();}

    /**
     * The held object itself is returned, and the field is then nulled, so a second build throws
     * IllegalStateException.
     */
    public Counters4 buildPartial() {
        if (this.counters == null)
           {throw new IllegalStateException("build() has already been called on this Builder.");}
        final Counters4 msg = this.counters;
        this.counters = null;
        return msg;}

    public CountersBuilder3 mergeFromAny(final com.google.a.br _that) {
        if (_that instanceof Counters4)
           {return mergeFromMessage((Counters4)_that);}
        super.b(_that);
        return this;}

    public CountersBuilder3 mergeFromMessage(final Counters4 _that) {
        // Merging the shared default is skipped. Otherwise each field set in _that overwrites
        // ours: with first 2 here and 9 there, the result is 9, while an unset second there leaves
        // ours.
        if (_that != Counters4.getDefaultInstance()) {
            if (_that.hasFirst())
               {setFirst(_that.getFirst());}
            if (_that.hasSecond())
               {setSecond(_that.getSecond());}
            if (_that.hasThird())
               {setThird(_that.getThird());}
            b(_that.c_());}
        return this;}

    // Reads tagged fields until end of input; unknown tags are kept in the unknown field set
    public CountersBuilder3 mergeFromStream(
            final com.google.a.f _in, final com.google.a.bd _reg)
            throws IOException {
        final com.google.a.ca _unk = com.google.a.bz.a(d_());
        while (true) {
            final int tag = _in.v();
            switch (tag) {
                // Tags are field << 3 | wire type, so 8, 32 and 40 are fields 1, 4 and 5 with wire
                // type 0; tag 0 ends the loop after c(_unk.a()).
                case 0: { c(_unk.a()); return this;
                }case 8: { setFirst(_in.j());
                }break;
                case 32: { setSecond(_in.j());
                }break;
                case 40: { setThird(_in.j());
                }break;
                // Other tags go to the inherited a(...); when it returns false, reading ends as
                // for tag 0.
                default: { if (a(_in, _unk, _reg, tag)) {continue;}
                    c(_unk.a());
                    return this;
                }}}}

    /**
     * Each setter raises the set-flag first, so setFirst(0) still makes field 1 count as present.
     */
    public CountersBuilder3 setFirst(final int first) {
        this.counters.firstSet = true;
        this.counters.first = first;
        return this;}

    public CountersBuilder3 setSecond(final int second) {
        this.counters.secondSet = true;
        this.counters.second = second;
        return this;}

    public CountersBuilder3 setThird(final int third) {
        this.counters.thirdSet = true;
        this.counters.third = third;
        return this;}

}
