/*
 * Carries an optional timestamp, a boolean forced value, a list of integer handler entries and an
 * optional Preferences header. Presence flags decide which of these reach the output and the size
 * total. Its builder type is SyncRequestBuilder, reached through newBuilder and newBuilderFrom.
 * Setup runs from MessageDescriptors, and b() returns true, so builds never reject this message
 * for missing fields.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class HandlerState3 extends com.google.a.bg
{
    HandlerState3()
    {
    }

    private static final HandlerState3 defaultInstance =
            new HandlerState3();
    static
    {
        MessageDescriptors.getDescriptor();
        MessageDescriptors.registerAllExtensions();
    }

    public static HandlerState3 getDefaultInstance() {
        return defaultInstance;
    }
    public HandlerState3 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an
    getDescriptor() {
        return MessageDescriptors.itemsAccessorC;
    }

    @Override
    protected com.google.a.bl
    q() {
        return MessageDescriptors.nodeFieldD;
    }

    boolean active;
    public boolean getActive() { return active; }
    long timestamp = 0L;
    public long getTimestamp() { return timestamp; }
    boolean timestampSet;
    public boolean getTimestampSet() { return timestampSet; }
    boolean forced = false;
    public boolean isForced() { return forced; }
    /**
     * Starts as the shared empty list. The field is package-visible, so a builder in this package
     * can put its own list in place.
     */
    List<Integer> dirtyHandlers = Collections.emptyList();
    public List<Integer> getDirtyHandlersList() { return dirtyHandlers; }
    boolean headerSet;
    public boolean getHeaderSet() { return headerSet; }
    Preferences header = Preferences.getDefault();
    public Preferences getHeader() { return header; }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public void a(com.google.a.g output) {
        if (getActive()) {
            output.f(1, getTimestamp());
        }
        if (getTimestampSet()) {
            // forced is written only when timestampSet is true. The active flag alone does not
            // cause it to be written.
            output.b(2, isForced());
        }
        // Each list entry is sent separately with number 3 in list order, so an empty list writes
        // nothing.
        for (int element : getDirtyHandlersList()) {
            output.h(3, element);
        }
        if (getHeaderSet()) {
            output.e(4, getHeader());
        }
        c_().a(output);
    }

    private int memoizedSize = -1;
    @Override
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (getActive()) {
            size += com.google.a.g.c(1, getTimestamp());
        }
        if (getTimestampSet()) {
            size += com.google.a.g.a(2, isForced());
        }
        {
            int dataSize = 0;
            for (int element : getDirtyHandlersList()) {
                dataSize += com.google.a.g
                        .c(element);
            }
            size += dataSize;
            // Adds 1 per entry on top of the summed g.c(element) values. Three entries therefore
            // add 3 more to dataSize.
            size += 1 * getDirtyHandlersList().size();
        }
        if (getHeaderSet()) {
            size += com.google.a.g.c(4, getHeader());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static HandlerState3 parseFrom(byte[] data) {
        // This parse finishes with buildChecked rather than buildStrict. Because b() is true,
        // neither check can fail here.
        return ((SyncRequestBuilder) HandlerState3
                        .newBuilder().a(data)).buildChecked();
    }
    public static SyncRequestBuilder newBuilder() {
        return SyncRequestBuilder.create();
    }
    /**
     * toBuilder returns an empty builder, while toBuilderCopy merges this message's fields into
     * the new one.
     */
    public SyncRequestBuilder toBuilder() { return newBuilder(); }
    public static SyncRequestBuilder
    newBuilderFrom(HandlerState3 prototype) {
        return (SyncRequestBuilder) newBuilder().mergeFromMessage(prototype);
    }
    public SyncRequestBuilder toBuilderCopy() {
        return HandlerState3.newBuilderFrom(this);
    }

    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilderCopy();
    }
}
