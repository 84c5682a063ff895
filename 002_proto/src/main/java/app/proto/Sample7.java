/*
 * Holds an optional int count and an optional long timestamp, each with a presence flag. Unlike
 * Checkpoint4 and Snapshot10, count is written first with number 1 and timestamp with number 2.
 * a() sums only the flagged fields plus c_().a() and caches the total. Descriptors come from
 * MessageDescriptors, and building goes through SettingsBuilder17.
 */
package app.proto;

public final class Sample7 extends com.google.a.bg 
{
    private static final Sample7 defaultInstance;
    boolean hasCount;
    int count;
    boolean hasTimestamp;
    long timestamp;
    /**
     * -1 marks the size as not yet computed. a() fills it on the first call.
     */
    private int memoizedSize;
    
    static {
        // The default instance is created before the MessageDescriptors calls in the same block.
        defaultInstance = new Sample7();
        MessageDescriptors.getDescriptor();
        MessageDescriptors.registerAllExtensions();
    }
    
    // Base-class overrides that delegate to the typed methods below.
    public com.google.a.bs t() {
        return this.newBuilderForType();
    }
    
    public com.google.a.br u() {
        return this.getDefaultInstanceForType();
    }
    
    public com.google.a.bu v() {
        return this.toBuilder();
    }
    
    Sample7() {
        this.count = 0;
        this.timestamp = 0L;
        this.memoizedSize = -1;
    }
    
    public static Sample7 getDefaultInstance() {
        return Sample7.defaultInstance;
    }
    
    public Sample7 getDefaultInstanceForType() {
        return Sample7.defaultInstance;
    }
    
    public static final com.google.a.an getDescriptor() {
        return MessageDescriptors.nodeAccessorM;
    }
    
    protected com.google.a.bl q() {
        return MessageDescriptors.nodeFieldN;
    }
    
    public boolean hasCount() {
        return this.hasCount;
    }
    
    public int getCount() {
        return this.count;
    }
    
    public boolean hasTimestamp() {
        return this.hasTimestamp;
    }
    
    public long getTimestamp() {
        return this.timestamp;
    }
    
    /**
     * Always true, so no Sample7 fails a validity check.
     */
    public final boolean b() {
        return true;
    }
    
    public void a(final com.google.a.g output) {
        // Fields are written in number order, count then timestamp, and only when flagged.
        // Unflagged zeros are not written.
        if (this.hasCount()) {
            output.h(1, this.getCount());
        }
        if (this.hasTimestamp()) {
            output.f(2, this.getTimestamp());
        }
        this.c_().a(output);
    }
    
    public int a() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if (this.hasCount()) {
            // Example: with only timestamp set, this branch is skipped and size stays 0 until the
            // timestamp term is added.
            size = 0 + com.google.a.g.c(1, this.getCount());
        }
        if (this.hasTimestamp()) {
            size += com.google.a.g.c(2, this.getTimestamp());
        }
        final int total = size + this.c_().a();
        this.memoizedSize = total;
        return total;
    }
    
    public static Sample7 parseFrom(final byte[] array) throws java.io.IOException {
        // Unlike the other messages here, this declares IOException and finishes with buildChecked
        // on SettingsBuilder17.
        return ((SettingsBuilder17)newBuilder().a(array)).buildChecked();
    }
    
    public static SettingsBuilder17 newBuilder() {
        return SettingsBuilder17.create();
    }
    
    public SettingsBuilder17 newBuilderForType() {
        return newBuilder();
    }
    
    public static SettingsBuilder17 newBuilderFrom(final Sample7 sample7) {
        // Copies through mergeSettings instead of a mergeFrom overload.
        return newBuilder().mergeSettings(sample7);
    }
    
    public SettingsBuilder17 toBuilder() {
        return newBuilderFrom(this);
    }
}
