/*
 * Builds a Telemetry message by writing has-flags and values straight into one private Telemetry.
 * That instance is filled by the setters, by merging another message, or by reading tags 8, 16, 24
 * and 32 from input. Every build ends in buildPartial, which hands out that same instance and
 * clears the field, so each builder yields one message.
 */
package app.proto;

import java.io.IOException;

// Builder for Telemetry messages
public final class ConfigBuilder7 extends com.google.a.bh<ConfigBuilder7> {
    /**
     * Null after a build; setters and merges then throw NullPointerException.
     */
    private Telemetry config;

    // Overrides of the shrunk protobuf builder contract, all forwarding to the typed methods below
    public com.google.a.b a(final com.google.a.f _in, final com.google.a.bd _reg)
            throws IOException
       {return mergeFromStream(_in, _reg);}
    @Override public com.google.a.b b(final com.google.a.br _that)
       {return mergeFromAny(_that);}
    public com.google.a.bu b(final com.google.a.f _in, final com.google.a.bd _reg)
            throws IOException
       {return mergeFromStream(_in, _reg);}
    public com.google.a.bs c(final com.google.a.br _that)
       {return mergeFromAny(_that);}
    protected com.google.a.bg l()
       {return this.getMessage();}
    public com.google.a.bt m()
       {return buildChecked();}
    public com.google.a.br n()
       {return buildChecked();}
    public com.google.a.bh o()
       {return copyBuilder();}

    private ConfigBuilder7()
       {}

    /**
     * The constructor is private, so this is the only way to get a builder, and each builder gets
     * its own new Telemetry.
     */
    static ConfigBuilder7 create() {
        final ConfigBuilder7 builder = new ConfigBuilder7();
        builder.config = new Telemetry();
        return builder;
    }

    protected Telemetry getMessage()
       {return config;}

    /**
     * Copies by merging the held message into a new builder, so only fields whose has-flag is set
     * carry over.
     */
    public ConfigBuilder7 copyBuilder()
       {return create().mergeFromMessage(config);}

    public com.google.a.an g()
       {return Telemetry.getDescriptor();}

    public boolean k()
       {return config.b();}

    /**
     * The null test lets a spent builder reach buildPartial's IllegalStateException instead of
     * failing inside k().
     */
    public Telemetry buildChecked() {
        if (config != null && !k())
           {throw a((com.google.a.br) config);}
        return buildPartial();}

    final Telemetry buildExact() throws com.google.a.bq {
        if (!k())
           {throw a((com.google.a.br) config).a();}
        return buildPartial();}

    public Telemetry buildPartial() {
        if (config == null)
           {throw new IllegalStateException("build() has already been called on this Builder.");}
        final Telemetry msg = config;
        config = null;
        return msg;}

    public ConfigBuilder7 mergeFromAny(final com.google.a.br _that) {
        if (_that instanceof Telemetry)
           {return mergeFromMessage((Telemetry)_that);}
        super.b(_that);
        return this;}

    public ConfigBuilder7 mergeFromMessage(final Telemetry _that) {
        // Merging the shared default is skipped by an identity test. Otherwise each field set in
        // _that overwrites ours: with index 3 here and 7 there, index becomes 7, while an unset
        // timestamp there leaves ours alone.
        if (_that != Telemetry.getDefaultInstance()) {
            if (_that.hasIndex())
               {setIndex(_that.getIndex());}
            if (_that.hasTimestamp())
               {setTimestamp(_that.getTimestamp());}
            if (_that.hasRevision())
               {setRevision(_that.getRevision());}
            if (_that.hasSize())
               {setSize(_that.getSize());}
            b(_that.c_());}
        return this;}

    // Reads tagged fields until end of input; unknown tags are kept in the unknown field set
    public ConfigBuilder7 mergeFromStream(final com.google.a.f _in, final com.google.a.bd _reg)
            throws IOException {
        final com.google.a.ca _unk = com.google.a.bz.a(d_());
        while (true) {
            final int tag = _in.v();
            switch (tag) {
                // Tags are field number << 3 | wire type, so 8, 16, 24 and 32 are fields 1 to 4
                // with wire type 0; tag 0 ends the loop after c(_unk.a()).
                case 0: { c(_unk.a()); return this;
                }case 8: { setIndex(_in.j());
                }break;
                case 16: { setTimestamp(_in.x());
                }break;
                case 24: { setRevision(_in.j());
                }break;
                case 32: { setSize(_in.j());
                }break;
                // Unmatched tags go to the inherited a(...); when it returns false, reading stops
                // as for tag 0.
                default: { if (a(_in, _unk, _reg, tag)) {continue;}
                    c(_unk.a());
                    return this;
                }}}}

    public ConfigBuilder7 setIndex(final int index) {
        // Each setter raises the matching has-flag before storing the value, so even a value of 0
        // counts as set.
        config.hasIndex = true;
        this.config.index = index;
        return this;}

    public ConfigBuilder7 setTimestamp(final long timestamp) {
        config.hasTimestamp = true;
        this.config.timestamp = timestamp;
        return this;}

    public ConfigBuilder7 setRevision(final int revision) {
        config.hasRevision = true;
        this.config.revision = revision;
        return this;}

    public ConfigBuilder7 setSize(final int size) {
        config.hasSize = true;
        this.config.size = size;
        return this;}

}
