/*
 * Message holding three repeated fields, pages, markers and dirtyHandlers, plus an optional header
 * with its set flag. The lists start as the shared empty list and are replaced by SyncStateBuilder
 * on the first add; the builder also makes them unmodifiable when it hands the message over.
 * a(output) writes every list element under its field number and then the header, and a() computes
 * the matching size once and caches it. b() reports whether every page passes its own b() check.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final  class SyncState extends com.google.a.bg {

    static {
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    public SyncStateBuilder newBuilderForType() {
        return newBuilder();
    }

    public com.google.a.bs t() {
        return newBuilderForType();
    }

    public SyncState getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public SyncStateBuilder toBuilder() {
        return newBuilder(this);
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    SyncState() {
    }


    private static final SyncState DEFAULT_INSTANCE = new SyncState();

    public static SyncState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return ProviderRegistry.descriptor21;
    }

    protected com.google.a.bl q() {
        return ProviderRegistry.accessorTable21;
    }


    List<SyncState2> pages = Collections.emptyList();


    public List<SyncState2> getPagesList() {
        return pages;
    }


    List<Marker> markers = Collections.emptyList();


    public List<Marker> getMarkersList() {
        return markers;
    }


    List<Integer> dirtyHandlers = Collections.emptyList();


    public List<Integer> getDirtyHandlersList() {
        return dirtyHandlers;
    }


    /**
     * headerSet tells an explicitly set header apart from the default Preferences that getHeader
     * returns when none was set.
     */
    boolean headerSet;
    Preferences header = Preferences.getDefault();


    public boolean hasHeader() {
        return headerSet;
    }


    public Preferences getHeader() {
        return header;
    }


    /**
     * Only pages are checked; markers, dirtyHandlers and the header are not looked at, so a
     * message with no pages always passes.
     */
    public final boolean b() {
        {
            for ( SyncState2 p : getPagesList() ) {
                if ( !p.b() ) {
                    return false;
                }
            }


        }
        return true;
    }

    public void a(com.google.a.g output) {
        {
            for ( SyncState2 part : getPagesList() ) {
                output.e(1, part);
            }
        }
        {
            for ( Marker part : getMarkersList() ) {
                output.e(2, part);
            }
        }
        {
            // Each handler goes out separately with field number 3, so each one carries its own
            // key, which a() counts as one byte per element.
            for ( Integer part : getDirtyHandlersList() ) {
                output.h(3, part);
            }
        }
        if ( hasHeader() ) {
            output.e(4, getHeader());
        }
        c_().a(output);
    }

    private int memoizedSize = -1;

    public int a() {
        int size = memoizedSize;
        if ( size != -1 ) {
            return size;
        }

        size = 0;
        {
            for ( SyncState2 element : getPagesList() ) {
                size += com.google.a.g.c(1, element);
            }
        }
        {
            for ( Marker element : getMarkersList() ) {
                size += com.google.a.g.c(2, element);
            }
        }
        {
            int dataSize = 0;

            for ( Integer element : getDirtyHandlersList() ) {
                dataSize += com.google.a.g.c(element.intValue());
            }
            size += dataSize;
            // Adds one byte of key per element, because field 3 with wire type 0 gives key 24,
            // which fits in one byte. For handlers [5, 7] this adds 2 on top of dataSize.
            size += 1 * getDirtyHandlersList().size();
        }
        if ( hasHeader() ) {
            size += com.google.a.g.c(4, getHeader());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }


    public static SyncState parseFrom(byte[] data)
            throws com.google.a.a {
        return ((SyncStateBuilder) newBuilder().a(data)).buildParsed();
    }

    public static SyncStateBuilder newBuilder() {
        return SyncStateBuilder.createBuilder();
    }

    public static SyncStateBuilder newBuilder(SyncState prototype) {
        return newBuilder().mergeFrom(prototype);
    }

}
