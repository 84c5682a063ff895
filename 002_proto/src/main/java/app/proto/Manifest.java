/*
 * Holds an optional int version, tracked by the versionSet flag, plus a list of string labels, and
 * writes and sizes them for the protobuf runtime. ManifestBuilder fills instances by writing the
 * package-private fields directly. After that, the size computed by a() is cached in memoizedSize.
 * parseFrom feeds the bytes through a fresh builder and finishes it with buildStrict.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.util.Collections;
import java.util.List;

public final class Manifest extends bg {
    /**
     * The presence flag for version. Because the flag decides and not the value, an explicitly set
     * 0 still reaches output in a(g) and still counts in a().
     */
    boolean versionSet;
    private static final Manifest defaultInstance = new Manifest();
    int version = 0;
    List<String> labels = Collections.emptyList();
    /**
     * -1 means the size has not been computed yet. a() stores its first result here and returns
     * that result on every later call.
     */
    private int memoizedSize = -1;

    static {
        // Static initialisers run in textual order, so defaultInstance already exists before these
        // registry calls run.
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    // Entry points required by the protobuf runtime's message contract.
    public bs t() {
        return newBuilderInstance();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    Manifest() {
    }

    public static Manifest getDefaultInstance() {
        return defaultInstance;
    }

    public Manifest getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ProviderRegistry.descriptor07;
    }

    protected bl q() {
        return ProviderRegistry.accessorTable07;
    }

    public boolean isVersionSet() {
        return this.versionSet;
    }

    public int getVersion() {
        return this.version;
    }

    public List<String> getLabels() {
        return this.labels;
    }

    /**
     * Returns true unconditionally. ManifestBuilder.k() defers to it, so the checks in
     * buildChecked and buildStrict pass for any Manifest.
     */
    public final boolean b() {
        return true;
    }

    public void a(g output) {
        if (isVersionSet()) {
            output.h(1, getVersion());
        }
        for (String element : getLabels()) {
            output.b(2, element);
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int totalSize;
        size = 0;
        if (isVersionSet()) {
            totalSize = com.google.a.g.c(1, getVersion()) + 0;
        } else {
            totalSize = 0;
        }
        for (String element : getLabels()) {
            size += com.google.a.g.a(element);
        }
        // Each label adds one byte on top of what g.a returns for it, matching the one-byte tag of
        // field 2 (2 << 3 | 2 = 18). Two labels add 2 to their summed sizes.
        totalSize = ((totalSize + size) + (getLabels().size() * 1)) + c_().a();
        this.memoizedSize = totalSize;
        return totalSize;
    }

    public static Manifest parseFrom(byte[] data) {
        return ((ManifestBuilder) newBuilder().a(data)).buildStrict();
    }

    public static ManifestBuilder newBuilder() {
        return ManifestBuilder.newBuilder();
    }

    public ManifestBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static ManifestBuilder newBuilderFrom(Manifest prototype) {
        return newBuilder().mergeFields(prototype);
    }

    public ManifestBuilder toBuilder() {
        return newBuilderFrom(this);
    }
}
