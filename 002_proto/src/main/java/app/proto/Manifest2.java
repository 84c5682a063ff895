/*
 * Message with two repeated lists, entries of Snapshot8 and extras of Stats9, and one shared empty
 * default instance. b() checks only the entries and returns false as soon as one Snapshot8 fails
 * its b(); extras are not consulted. a(output) emits all entries under number 1, then all extras
 * under number 2, then calls c_().a. a() adds up the same per-element figures in that order and
 * caches the result. ManifestBuilder2 creates and fills instances, and parseFrom runs buildParsed
 * on the bytes it is given.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Manifest2 extends com.google.a.bg {
    Manifest2() {}
    private static final Manifest2 defaultInstance = new Manifest2();
    public static Manifest2 getDefaultInstance() {
        return defaultInstance;
    }

    public com.google.a.bs t() {
        return getBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }
    
    public Manifest2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getFieldAccessorTable() {
        
        return ProviderRegistry.descriptor03;
    }

    protected com.google.a.bl q() {
        return ProviderRegistry.accessorTable03;
    }

    
    /**
     * Both lists begin as the shared empty list. ManifestBuilder2 swaps each for an ArrayList on
     * its first add and wraps it unmodifiable when the message is built.
     */
    List<Snapshot8> entries = Collections.emptyList();
    public List<Snapshot8> getEntriesList() { return entries; }
    
    List<Stats9> extras = Collections.emptyList();
    public List<Stats9> getExtrasList() { return extras; }
    
    public final boolean b() {
        for (Snapshot8 element : getEntriesList()) {
            if (!element.b()) return false;
        }
        return true;
    }
    
    public void a(com.google.a.g output) throws java.io.IOException {
        
        for (Snapshot8 element : getEntriesList()) {
            output.e(1, element);
        }
        for (Stats9 element : getExtrasList()) {
            output.e(2, element);
        }
        c_().a(output);
    }
    
    /**
     * -1 means no size has been stored yet. Once stored, the size is returned without walking
     * either list again.
     */
    private int memoizedSize = -1;
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (Snapshot8 element : getEntriesList()) {
            size += com.google.a.g
                    .c(1, element);
        }
        for (Stats9 element : getExtrasList()) {
            size += com.google.a.g
                    .c(2, element);
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }
    
    public static Manifest2 parseFrom(byte[] bb) throws com.google.a.aq {
        return ((ManifestBuilder2) newBuilder().a(bb)).buildParsed();
    }
    
    public static ManifestBuilder2 newBuilder() {
        return ManifestBuilder2.create();
    }
    public ManifestBuilder2 getBuilder() {
        return newBuilder();
    }
    public static ManifestBuilder2 newBuilderFrom(Manifest2 prototype) {
        return newBuilder().mergeManifest(prototype);
    }
    public ManifestBuilder2 toBuilder() { return newBuilderFrom(this); }
    
    static {
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }
}
