/*
 * Assembles a SyncState by changing one private SyncState instance in place and handing it over on
 * build. Repeated fields grow through the add methods or mergeFrom, which append rather than
 * replace. The header is either set outright by setHeader or combined with the current one by
 * mergeHeader. mergeFrom with an input reads tagged fields, building each nested page, marker or
 * header in its own sub-builder before adding it here. buildPartial freezes the lists, clears
 * result and returns the message, so each builder yields one message.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final  class SyncStateBuilder extends com.google.a.bh<SyncStateBuilder> {

    private SyncState result;


    // Construct using app.proto.SyncState.newBuilder()
    private SyncStateBuilder() {
    }

    /**
     * Only this method sets up result; a builder made by the bare constructor has none.
     */
    static SyncStateBuilder createBuilder() {
        SyncStateBuilder builder = new SyncStateBuilder();
        builder.result = new SyncState();
        return builder;
    }

    protected SyncState getMessageInstance() {
        return result;
    }

    protected com.google.a.bg l() {
        return getMessageInstance();
    }

    @Override
    public SyncStateBuilder clone() {
        return createBuilder().mergeFrom(result);
    }

    public com.google.a.bh o() {
        return clone();
    }

    public com.google.a.an g() {
        return SyncState.getDescriptor();
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public boolean k() {
        return result.b();
    }

    /**
     * k() checks every page, and when one fails, a(result) is thrown. A builder that was already
     * used skips that check and falls through to buildPartial's IllegalStateException.
     */
    public SyncState build() {
        if ( result != null && !k() ) {
            throw a((com.google.a.br) result);
        }
        return buildPartial();
    }

    final SyncState buildParsed()
            throws com.google.a.a {
        if ( !k() ) {
            throw a((com.google.a.br) result).a();
        }
        return buildPartial();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public SyncState buildPartial() {
        if ( result == null ) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Lists still holding the shared empty list are left as they are; the others are wrapped
        // so the returned message cannot be changed through them.
        if ( result.pages != Collections.EMPTY_LIST )
            result.pages = Collections.unmodifiableList(result.pages);
        if ( result.markers != Collections.EMPTY_LIST )
            result.markers = Collections.unmodifiableList(result.markers);
        if ( result.dirtyHandlers != Collections.EMPTY_LIST )
            result.dirtyHandlers = Collections.unmodifiableList(result.dirtyHandlers);
        SyncState returnMe = result;
        result = null;
        return returnMe;
    }

    public SyncStateBuilder mergeFrom(com.google.a.br other) {
        if ( other instanceof SyncState ) {
            return mergeFrom((SyncState) other);
        } else {
            super.b(other);
            return this;
        }
    }

    /**
     * Lists are appended, not replaced: merging a message with 3 pages into a builder holding 2
     * leaves 5. A list that is still empty is first swapped for a new ArrayList, because the
     * shared empty list cannot be added to.
     */
    public SyncStateBuilder mergeFrom(SyncState other) {
        if ( other == SyncState.getDefaultInstance() ) return this;
        if ( !other.pages.isEmpty() ) {
            if ( result.pages.isEmpty() ) {
                result.pages = new ArrayList<>();
            }
            result.pages.addAll(other.pages);
        }
        if ( !other.markers.isEmpty() ) {
            if ( result.markers.isEmpty() ) {
                result.markers = new ArrayList<>();
            }
            result.markers.addAll(other.markers);
        }
        if ( !other.dirtyHandlers.isEmpty() ) {
            if ( result.dirtyHandlers.isEmpty() ) {
                result.dirtyHandlers = new ArrayList<>();
            }
            result.dirtyHandlers.addAll(other.dirtyHandlers);
        }
        // Only a header that other has set is merged, so an unset header in other never clears the
        // one here.
        if ( other.hasHeader() ) {
            mergeHeader(other.getHeader());
        }
        this.b(other.c_());
        return this;
    }

    public SyncStateBuilder mergeFrom(com.google.a.f input, com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while ( true ) {
            // Tags 10, 18, 24 and 34 carry fields 1 to 4, the same numbers SyncState.a(output)
            // writes. A tag of 0 ends the input, and any other tag is passed with unknownFields to
            // a, whose false result ends the loop.
            int tag = input.v();
            switch ( tag ) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                default: {
                    if ( !a(input, unknownFields,
                            extensionRegistry, tag) ) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 10: {
                    PageBuilder subBuilder = SyncState2.newBuilder();

                    // The page is built with buildPartial, so it is not checked here;
                    // SyncState.b() checks pages later, when build or buildParsed is called.
                    input.a(subBuilder, extensionRegistry);
                    addPages(subBuilder.buildPartial());
                    break;
                }
                case 18: {
                    MarkerBuilder subBuilder = Marker.newBuilder();
                    input.a(subBuilder, extensionRegistry);
                    addMarkers(subBuilder.buildPartial());

                    break;
                }
                case 24: {
                    addDirtyHandlers(input.j());
                    break;
                }
                case 34: {
                    RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
                    // Starting from the current header makes a repeated field 4 merge into the
                    // earlier one rather than replace it.
                    if ( hasHeader() ) {
                        subBuilder.mergeRecord(getHeader());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setHeader(subBuilder.buildTarget());

                    break;
                }
            }
        }
    }


    public SyncStateBuilder addPages(SyncState2 value) {
        if ( value == null ) {
            throw new NullPointerException();
        }
        // Replaces the shared empty list with a mutable one on the first add; an empty ArrayList
        // is replaced too, which loses nothing.
        if ( result.pages.isEmpty() ) {
            result.pages = new ArrayList<>();
        }
        result.pages.add(value);
        return this;
    }

    public SyncStateBuilder addMarkers(Marker value) {
        if ( value == null ) {
            throw new NullPointerException();
        }
        if ( result.markers.isEmpty() ) {
            result.markers = new ArrayList<>();
        }
        result.markers.add(value);
        return this;
    }


    public SyncStateBuilder addDirtyHandlers(int value) {
        if ( result.dirtyHandlers.isEmpty() ) {
            result.dirtyHandlers = new ArrayList<>();
        }
        result.dirtyHandlers.add(value);
        return this;
    }


    public boolean hasHeader() {
        return result.hasHeader();
    }


    public Preferences getHeader() {
        return result.getHeader();
    }


    public SyncStateBuilder setHeader(Preferences value) {
        if ( value == null ) {
            throw new NullPointerException();
        }
        result.headerSet = true;
        result.header = value;
        return this;
    }


    /**
     * Merges into a copy only when a non-default header is already set; otherwise value is stored
     * as it is, so a first mergeHeader call simply keeps value. In both cases headerSet becomes
     * true.
     */
    public SyncStateBuilder mergeHeader(Preferences value) {
        if ( result.hasHeader() &&
                result.header != Preferences.getDefault() ) {
            result.header = Preferences.copyToBuilder(result.header)
                    .mergeRecord(value).buildTarget();
        } else {
            result.header = value;
        }
        result.headerSet = true;
        return this;
    }


}
