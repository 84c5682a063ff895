/*
 * Accumulates fields into one SyncOptions object that it mutates in place, then hands that object
 * out from i(), build() or buildChecked() and drops its reference. Fields arrive in three ways:
 * through the setters, through mergeFrom of a message, which copies only the fields the other
 * message has set, or through mergeFrom of a stream, which dispatches on each tag it reads.
 */
package app.proto;

public final class SyncOptionsBuilder extends
        com.google.a.bh<SyncOptionsBuilder> {

    /**
     * Null after i() has run, which is how i() detects a second build.
     */
    private SyncOptions result;

    // Base-class entry points, delegating to the typed methods.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFrom(other);
    }

    protected com.google.a.bg l() {
        return getResult();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bh o() {
        return cloneBuilder();
    }

    private SyncOptionsBuilder() {
    }

    static SyncOptionsBuilder create() {
        SyncOptionsBuilder builder = new SyncOptionsBuilder();
        builder.result = new SyncOptions();
        return builder;
    }

    protected SyncOptions getResult() {
        return result;
    }

    public SyncOptionsBuilder cloneBuilder() {
        // Merges the current message into a new builder, so the set fields are copied and the
        // clone has its own result object.
        return create().mergeFrom(result);
    }

    @Override
    public com.google.a.an
    g() {
        return SyncOptions.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public SyncOptions build() {
        // The null test lets a repeated call reach i(), which reports the repeat, instead of
        // failing inside k().
        if (result != null && !k()) {
            throw a(
                    (com.google.a.br) result);
        }
        return i();
    }

    final SyncOptions buildChecked() {
        if (!k()) {
            throw a(
                    (com.google.a.br) result)
                    .a();
        }
        return i();
    }

    // Returns the message without checking required fields; the builder is unusable afterwards.
    public SyncOptions i() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        SyncOptions returnMe = result;
        result = null;
        return returnMe;
    }

    public SyncOptionsBuilder mergeFrom(com.google.a.br other) {
        if (other instanceof SyncOptions) {
            return mergeFrom((SyncOptions) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public SyncOptionsBuilder mergeFrom(SyncOptions other) {
        // Merging the default instance adds nothing, so the identity check returns early.
        if (other == SyncOptions.getDefaultInstance()) return this;
        // Only set fields overwrite. Merging a message that has only revision 7 set keeps any
        // timestamp already set here.
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasRevision()) {
            setRevision(other.getRevision());
        }
        b(other.c_());
        return this;
    }

    public SyncOptionsBuilder mergeFrom(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(
                        this.d_());
        while (true) {
            // A tag is the field number << 3 | the wire type, so 8 is field 1 and 16 is field 2,
            // both with wire type 0. A tag of 0 returns from the loop.
            int tag = input.v();
            switch (tag) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                // Matched only when no case equals the tag, even though it comes first in the
                // switch. A false result ends parsing through the same c(...) step as tag 0.
                default: {
                    if (!a(input, unknownFields,
                            extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 8: {
                    setTimestamp(input.x());
                    break;
                }
                case 16: {
                    setRevision(input.j());
                    break;
                }
            }
        }
            }


    public SyncOptionsBuilder setTimestamp(long value) {
        // The flag makes hasTimestamp true even for 0, so a set zero is still serialized.
        result.timestampSet = true;
        result.timestamp_ = value;
        return this;
    }

    public SyncOptionsBuilder setRevision(int value) {
        result.revisionSet = true;
        result.revision_ = value;
        return this;
    }
}
