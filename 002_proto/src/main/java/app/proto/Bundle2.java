/*
 * Message holding a list of Request items, with one shared empty default instance. b() reports it
 * complete only when every item's own b() is true. a(output) passes each item to output.e under
 * number 1 and then hands output to c_().a; a() adds up the same per-item figures and caches the
 * total. Instances come from BundleBuilder: parseFrom feeds bytes into a new builder and finishes
 * with buildParsed, while toBuilder copies this message into a fresh builder.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Bundle2 extends com.google.a.bg {
    Bundle2() {}
    private static final Bundle2 defaultInstance = new Bundle2();
    public static Bundle2 getDefaultInstance() {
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
    
    public Bundle2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getFieldAccessorTable() {
        
        return ProviderRegistry.descriptor20;
    }

    protected com.google.a.bl q() {
        return ProviderRegistry.accessorTable20;
    }

    
    /**
     * Starts as the shared empty list. BundleBuilder swaps in a new ArrayList on the first add and
     * wraps it unmodifiable in buildPartial.
     */
    List<Request> items = Collections.emptyList();
    public List<Request> getItems() { return items; }
    
    public final boolean b() {
        for (Request element : getItems()) {
            if (!element.b()) return false;
        }
        return true;
    }
    
    public void a(com.google.a.g output) throws java.io.IOException {
        
        for (Request element : getItems()) {
            output.e(1, element);
        }
        c_().a(output);
    }
    
    /**
     * -1 means the size has not been computed yet; the first call to a() stores the total and
     * later calls return it directly.
     */
    private int memoizedSize = -1;
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (Request element : getItems()) {
            size += com.google.a.g
                    .c(1, element);
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }
    
    public static Bundle2 parseFrom(byte[] bb) throws com.google.a.aq {
        return ((BundleBuilder) newBuilder().a(bb)).buildParsed();
    }
    
    public static BundleBuilder newBuilder() {
        return BundleBuilder.create();
    }
    public BundleBuilder getBuilder() {
        return newBuilder();
    }
    public static BundleBuilder newBuilderFrom(Bundle2 prototype) {
        return newBuilder().mergeBundle(prototype);
    }
    public BundleBuilder toBuilder() { return newBuilderFrom(this); }
    
    static {
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }
}
