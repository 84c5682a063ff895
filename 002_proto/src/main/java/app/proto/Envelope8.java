/*
 * Message with three optional fields, an int count, a Summary2 tile and a Preferences header, each
 * paired with a has flag that EnvelopeBuilder8 raises when it assigns the field. b() requires the
 * count and, when a tile is present, the tile's own b(); the header is never checked. a(g) writes
 * only flagged fields as fields 1 to 3, followed by the c_() content. a() sizes that same layout
 * and caches it in memoizedSize.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.io.IOException;

public final class Envelope8 extends bg {
    private static final Envelope8 defaultInstance = new Envelope8();
    /**
     * Unset fields hold 0 or the other types' default instances, so the getters never return null
     * even when the has flag is false.
     */
    int count = 0;
    Summary2 tile = Summary2.getDefaultInstance();
    Preferences header = Preferences.getDefault();
    private int memoizedSize = -1;
    /**
     * Presence is tracked apart from the value, so a count set explicitly to 0 still counts as
     * present and is written.
     */
    boolean hasCount;
    boolean hasTile;
    boolean hasHeader;

    static {
        Descriptors3.getDescriptor();
        Descriptors3.registerAllExtensions();
    }

    public bs t() {
        // Here the instance method is named newBuilder and the static factory newBuilderInstance,
        // the reverse of the sibling message classes.
        return newBuilder();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderInstance();
    }

    Envelope8() {
    }

    public static Envelope8 getDefaultInstance() {
        return defaultInstance;
    }

    public Envelope8 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return Descriptors3.pageDescriptor;
    }

    protected bl q() {
        return Descriptors3.pageFieldAccessorTable;
    }

    public boolean hasCountField() {
        return hasCount;
    }

    public int getCountValue() {
        return count;
    }

    public boolean hasTileField() {
        return hasTile;
    }

    public Summary2 getTile() {
        return this.tile;
    }

    public boolean hasHeaderField() {
        return hasHeader;
    }

    public Preferences getHeader() {
        return this.header;
    }

    public final boolean b() {
        // Example: a count with no tile passes; a count with a tile whose b() is false fails; no
        // count fails whatever else is set.
        return this.hasCount && (!hasTileField() || getTile().b());
    }

    public void a(g output) throws IOException {
        if (hasCountField()) {
            output.h(1, getCountValue());
        }
        if (hasTileField()) {
            output.e(2, getTile());
        }
        if (hasHeaderField()) {
            output.e(3, getHeader());
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasCountField()) {
            // Each present field adds its own size for fields 1, 2 and 3, so an envelope with only
            // a count costs g.c(1, count) plus c_().a().
            size = 0 + g.c(1, getCountValue());
        }
        if (hasTileField()) {
            size += g.c(2, getTile());
        }
        if (hasHeaderField()) {
            size += g.c(3, getHeader());
        }
        size += c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static Envelope8 parseFrom(byte[] data) throws IOException {
        return ((EnvelopeBuilder8) newBuilderInstance().a(data)).buildParsed();
    }

    public static EnvelopeBuilder8 newBuilderInstance() {
        return EnvelopeBuilder8.create();
    }

    public EnvelopeBuilder8 newBuilder() {
        return Envelope8.newBuilderInstance();
    }

    public static EnvelopeBuilder8 newBuilderFrom(Envelope8 prototype) {
        return newBuilderInstance().mergeFromEnvelope(prototype);
    }

    public EnvelopeBuilder8 toBuilderInstance() {
        return Envelope8.newBuilderFrom(this);
    }
}
