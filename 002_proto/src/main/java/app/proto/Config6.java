/*
 * Config6 is a message with four optional string fields, title, author, summary and url, numbered
 * 1 to 4, each paired with a flag that records whether it was set. The flags and values are
 * package-private and are written only by ConfigBuilder10's setters, so a Config6 is filled in
 * through a builder and then handed out. Writing with a(g) and sizing with a() both visit only
 * flagged fields, in field-number order, and then add the c_() part. parseFrom runs the bytes
 * through a new builder and finishes with buildChecked.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Config6 extends bg {
    /**
     * Shared instance with every flag false; ConfigBuilder10.mergeFrom(Config6) skips it by
     * identity rather than by comparing fields.
     */
    private static final Config6 DEFAULT_INSTANCE = new Config6();
    /**
     * When a flag is false, the matching getter still returns the field's initial value, so
     * callers must check hasX to tell "unset" from "set to that value".
     */
    boolean hasTitle;
    String title = "";
    boolean hasAuthor;
    String author = "";
    boolean hasSummary;
    String summary = "";
    boolean hasUrl;
    String url = "";
    /**
     * -1 means the size has not been computed yet; a() replaces it on first use and never resets
     * it, so the cached value reflects the fields as they were at that first call.
     */
    private int memoizedSize = -1;

    // Makes sure the file descriptor is built before this message is used.
    static {
        AppProto.getDescriptor();
        AppProto.registerAllExtensions();
    }

    // Library-facing overrides that return the supertypes.
    public bs t() {
        return newBuilderForType();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    /**
     * Adds one g.a term per flagged field, using that field's number, plus c_().a(), then caches
     * the sum. For example, with only title and url set, the result is g.a(1, title) + g.a(4, url)
     * + c_().a().
     */
    public int a() {
        int serializedSize = this.memoizedSize;
        if (serializedSize == -1) {
            serializedSize = 0;
            if (hasTitle()) {
                serializedSize = 0 + g.a(1, getTitle());
            }
            if (hasAuthor()) {
                serializedSize += g.a(2, getAuthor());
            }
            if (hasSummary()) {
                serializedSize += g.a(3, getSummary());
            }
            if (hasUrl()) {
                serializedSize += g.a(4, getUrl());
            }
            serializedSize += c_().a();
            this.memoizedSize = serializedSize;
        }
        return serializedSize;
    }

    Config6() {
    }

    public static Config6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Config6 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return AppProto.fifteenthDescriptor;
    }

    protected bl q() {
        return AppProto.fifteenthAccessorTable;
    }

    public boolean hasTitle() {
        return this.hasTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean hasAuthor() {
        return this.hasAuthor;
    }

    public String getAuthor() {
        return this.author;
    }

    public boolean hasSummary() {
        return this.hasSummary;
    }

    public String getSummary() {
        return this.summary;
    }

    public boolean hasUrl() {
        return this.hasUrl;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Always true, and ConfigBuilder10.k() returns this value, so build() and buildChecked() never
     * take their throw branch for this type.
     */
    public final boolean b() {
        return true;
    }

    /**
     * The field numbers 1 to 4 must match the tags read in ConfigBuilder10.mergeFrom(f, bd): field
     * 1 with wire type 2 gives 1<<3|2 = 10, and field 4 gives 34.
     */
    public void a(g output) {
        if (hasTitle()) {
            output.b(1, getTitle());
        }
        if (hasAuthor()) {
            output.b(2, getAuthor());
        }
        if (hasSummary()) {
            output.b(3, getSummary());
        }
        if (hasUrl()) {
            output.b(4, getUrl());
        }
        c_().a(output);
    }

    public ConfigBuilder10 newBuilderForType() {
        return ConfigBuilder10.create();
    }

    public static ConfigBuilder10 newBuilder() {
        return ConfigBuilder10.create();
    }

    public static ConfigBuilder10 newBuilder(Config6 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ConfigBuilder10 toBuilder() {
        return ConfigBuilder10.create().mergeFrom(this);
    }

    public static Config6 parseFrom(byte[] data) {
        // The builder returned by a(data) is cast back and finished with buildChecked, so the
        // message returned is that builder's own config object.
        return ((ConfigBuilder10) newBuilder().a(data)).buildChecked();
    }
}
