/*
 * Builds one Manifest2 in result, appending to entries and extras through addEntry, addExtra,
 * mergeManifest and mergeFromStream. mergeFromStream loops over tags: tag 10 becomes a Snapshot8
 * and tag 18 a Stats9, each parsed through its own builder. Tag 0, or a tag for which a(...)
 * returns false, ends the loop after unknownFields are passed to this.c. build and buildParsed run
 * the entries check in Manifest2.b() before buildPartial freezes both lists and releases result.
 * The one-letter overrides forward to the named methods.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class ManifestBuilder2
        extends com.google.a.bh<ManifestBuilder2> {

    public com.google.a.b a(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFromMessage(other);
    }

    public com.google.a.bu b(com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFromMessage(other);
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

    private ManifestBuilder2() {}

    private Manifest2 result;

    static ManifestBuilder2 create() {
        ManifestBuilder2 builder = new ManifestBuilder2();
        builder.result = new Manifest2();
        return builder;
    }

    protected Manifest2 getResult() {
        return result;
    }

    /**
     * mergeManifest copies into fresh lists, so the clone and this builder do not share a list
     * afterwards.
     */
    public ManifestBuilder2 cloneBuilder() {
        return create().mergeManifest(result);
    }

    public com.google.a.an g() {
        return Manifest2.getFieldAccessorTable();
    }

    public boolean k() {
        return result.b();
    }

    /**
     * Fails when any Snapshot8 in entries reports b() false. A null result skips the check, so
     * buildPartial reports the repeated build.
     */
    public Manifest2 build() {
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildPartial();
    }

    final Manifest2 buildParsed()
            throws com.google.a.aq {
        if (!k()) {
            throw a((com.google.a.br) result).a();
        }
        return buildPartial();
    }

    /**
     * Each list is wrapped only if it was replaced by an ArrayList; a list that is still the
     * shared empty one needs no wrapper. Both lists are wrapped before result is cleared, so the
     * returned message exposes neither of the builder's ArrayLists.
     */
    public Manifest2 buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        if (result.entries != Collections.EMPTY_LIST) {
            result.entries =
                    Collections.unmodifiableList(result.entries);
        }
        if (result.extras != Collections.EMPTY_LIST) {
            result.extras =
                    Collections.unmodifiableList(result.extras);
        }
        Manifest2 returnMe = result;
        result = null;
        return returnMe;
    }

    public ManifestBuilder2 mergeFromMessage(com.google.a.br other) {
        if (other instanceof Manifest2) {
            return mergeManifest((Manifest2)other);
        } else {
            super.b(other);
            return this;
        }
    }

    /**
     * Lists are appended to, not replaced. Merging a manifest with 2 entries and 1 extra into a
     * builder holding 3 entries gives 5 entries and 1 extra, with the existing elements first and
     * the merged ones after.
     */
    public ManifestBuilder2 mergeManifest(Manifest2 other) {
        if (other == Manifest2.getDefaultInstance()) return this;
        if (!other.entries.isEmpty()) {
            if (result.entries.isEmpty()) {
              result.entries = new ArrayList<Snapshot8>();
            }
            result.entries.addAll(other.entries);
        }
        // Same lazy swap as for entries: result.extras becomes a new ArrayList only while it is
        // empty, so existing elements are kept.
        if (!other.extras.isEmpty()) {
            if (result.extras.isEmpty()) {
              result.extras = new ArrayList<Stats9>();
            }
            result.extras.addAll(other.extras);
        }
        this.b(other.c_());
        return this;
    }

    public ManifestBuilder2 mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        com.google.a.ca unknownFields =
            com.google.a.bz.a(this.d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:
                    this.c(unknownFields.a());
                    return this;
                default: {
                    if (!a(input, unknownFields,
                                                extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 10: {
                    // The nested Snapshot8 is finished with buildPartial, so an incomplete entry
                    // is accepted here and rejected only later, by the b() check in build or
                    // buildParsed.
                    ProfileBuilder4 subBuilder = Snapshot8.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addEntry(subBuilder.buildPartial());
                    break;
                }
                case 18: {
                    ItemBuilder3 subBuilder = Stats9.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addExtra(subBuilder.takeResult());
                    break;
                }
            }
        }
    }

    
    /**
     * Rejects null before any change. The first add replaces the shared empty list, so after two
     * adds entries is an ArrayList of size 2.
     */
    public ManifestBuilder2 addEntry(Snapshot8 element) {
        if (element == null) {
          throw new NullPointerException();
        }
        if (result.entries.isEmpty()) {
          result.entries = new ArrayList<Snapshot8>();
        }
        result.entries.add(element);
        return this;
    }
    
    /**
     * Works the same way as addEntry, but for extras. Extras never affect Manifest2.b(), so any
     * non-null Stats9 is kept as given.
     */
    public ManifestBuilder2 addExtra(Stats9 element) {
        if (element == null) {
          throw new NullPointerException();
        }
        if (result.extras.isEmpty()) {
          result.extras = new ArrayList<Stats9>();
        }
        result.extras.add(element);
        return this;
    }
}
