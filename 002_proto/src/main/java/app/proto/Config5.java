/*
 * Config5 carries one nested Document (config) and one int limit, each with a presence flag, and
 * ConfigBuilder8 builds and parses it. It counts as complete only when both fields are set and the
 * Document's own b() passes, so parseFrom throws on bytes missing either field. a(output) writes
 * config, then limit, then c_(). a() adds up the same parts once and caches the sum in
 * memoizedSize.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Config5 extends com.google.a.bg
{
    private static final Config5 defaultInstance = new Config5();
    
    boolean hasConfig;
    boolean hasLimit;
    Document config;
    int limit;
    private int memoizedSize;
    
    // Library-facing overrides delegating to the typed methods below.
    public bs t() {
        // toBuilder() returns a fresh empty builder that does not copy this message, while v()
        // goes through toBuilder2(), which does copy it.
        return this.toBuilder();
    }
    
    public br u() {
        return this.getDefaultInstanceForType();
    }
    
    public bu v() {
        return this.toBuilder2();
    }
    
    Config5() {
        // An unset config reads as the shared Document default, so getConfig() on a message
        // without config returns that default instead of null.
        this.config = Document.getDefaultInstance();
        this.limit = 0;
        this.memoizedSize = -1;
    }
    
    public static Config5 getDefaultInstance() {
        return Config5.defaultInstance;
    }
    
    public Config5 getDefaultInstanceForType() {
        return Config5.defaultInstance;
    }
    
    public static final an getDescriptor() {
        return Descriptors2.sixthDescriptor;
    }
    
    protected bl q() {
        return Descriptors2.sixthAccessorTable;
    }
    
    public boolean hasConfig() {
        return this.hasConfig;
    }
    
    public Document getConfig() {
        return this.config;
    }
    
    public boolean hasLimit() {
        return this.hasLimit;
    }
    
    public int getLimit() {
        return this.limit;
    }
    
    /**
     * Example: with config set and limit unset, this returns false and the build methods throw.
     * With both set and a Document whose b() is true, it returns true. The Document check comes
     * last, so it runs only when both flags hold.
     */
    public final boolean b() {
        return this.hasConfig && this.hasLimit && this.getConfig().b();
    }
    
    public void a(final g output) {
        if (this.hasConfig()) {
            output.e(1, this.getConfig());
        }
        if (this.hasLimit()) {
            output.h(2, this.getLimit());
        }
        ((bg)this).c_().a(output);
    }
    
    public int a() {
        int size = this.memoizedSize;
        if (size == -1) {
            size = 0;
            if (this.hasConfig()) {
                size += g.c(1, this.getConfig());
            }
            if (this.hasLimit()) {
                size += g.c(2, this.getLimit());
            }
            size += ((bg)this).c_().a();
            this.memoizedSize = size;
        }
        return size;
    }
    
    public static Config5 parseFrom(final byte[] array) {
        return ((ConfigBuilder8)((bh<ConfigBuilder8>)newBuilder()).a(array)).buildStrict();
    }
    
    public static ConfigBuilder8 newBuilder() {
        return ConfigBuilder8.create();
    }
    
    /**
     * This ignores the fields of this message and returns newBuilder() unchanged.
     */
    public ConfigBuilder8 toBuilder() {
        return newBuilder();
    }
    
    public ConfigBuilder8 toBuilder2() {
        return toBuilderFrom(this);
    }
    
    public static ConfigBuilder8 toBuilderFrom(final Config5 message) {
        return newBuilder().mergeFrom(message);
    }
    
    static {
        // Runs when the class is first initialized, so Descriptors2 is loaded before
        // getDescriptor() or q() use it.
        Descriptors2.getFileDescriptor();
        Descriptors2.initialize();
    }
}
