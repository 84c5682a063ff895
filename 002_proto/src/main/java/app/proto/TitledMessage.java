/*
 * Immutable message with a single optional string, the name in field 1, built by
 * TitledMessageBuilder. parseFrom sends bytes through a new builder and buildChecked, and
 * toBuilder returns a builder seeded through mergeFromTitled. Both a(g) and a() consider the name
 * only when hasName is set, then add the unknown fields, and the computed size is cached in
 * memoizedSize.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class TitledMessage extends bg {
    private static final TitledMessage defaultInstance;

    /**
     * -1 marks an uncomputed size; real sizes are never negative.
     */
    private int memoizedSize = -1;

    /**
     * Default value returned by getName while no name is set.
     */
    String name = "";

    /**
     * Presence is kept apart from the value, so a name equal to the default is still written once
     * set.
     */
    boolean hasName;

    // Bridges for the library's message interfaces.
    public bs t() {
        return newBuilderInstance();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    @Override
    public final boolean b() {
        // No field is required, so the builder's k() check always passes.
        return true;
    }

    @Override
    protected bl q() {
        return ProtoDescriptors4.tenthFieldAccessors;
    }

    /**
     * Field 1 is written only when hasName is set; the unknown fields always follow, matching
     * computeSerializedSize.
     */
    @Override
    public void a(g output) {
        if (hasName()) {
            output.b(1, getName());
        }
        c_().a(output);
    }

    public static TitledMessage parseFrom(byte[] data) {
        return ((TitledMessageBuilder) newBuilder().a(data)).buildChecked();
    }

    TitledMessage() {}

    public static TitledMessageBuilder newBuilder() {
        return TitledMessageBuilder.create();
    }

    public TitledMessageBuilder newBuilderInstance() {
        return newBuilder();
    }

    static {
        TitledMessage defaultInstance2 = new TitledMessage();
        defaultInstance = defaultInstance2;

        ProtoDescriptors4.getDescriptor();
        ProtoDescriptors4.init();
    }

    public static TitledMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors4.tenthDescriptor;
    }

    @Override
    public int a() {
        int size = memoizedSize;
        if (size == -1) {
            size = computeSerializedSize();
            memoizedSize = size;
        }
        return size;
    }

    public static TitledMessageBuilder builderFrom(TitledMessage prototype) {
        return newBuilder().mergeFromTitled(prototype);
    }

    public String getName() {
        return name;
    }

    public TitledMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public TitledMessageBuilder toBuilder() {
        return builderFrom(this);
    }

    public boolean hasName() {
        return hasName;
    }

	private int computeSerializedSize() {
		int size = 0;
		if (hasName()) {
		    // An unset name adds nothing, so only the unknown fields' size remains.
		    size = 0 + g.a(1, getName());
		}
		return size + c_().a();
	}
}
