/*
 * Immutable message with one optional string, the label in field 1, built by LabelMessageBuilder.
 * parseFrom goes through a new builder and buildChecked, and toBuilder copies back through
 * mergeFromLabel. a(g) and a() look at the label only when hasLabel is set, then add the unknown
 * fields, and the size is cached after its first computation.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class LabelMessage extends bg {
    private static final LabelMessage defaultInstance;

    /**
     * -1 marks an uncomputed size, which can't collide with a real one.
     */
    private int memoizedSize = -1;

    /**
     * Default value returned by getLabel while no label has been set.
     */
    String label = "";

    /**
     * Presence is tracked here rather than by the value, so a label equal to the default is still
     * written once it has been set.
     */
    boolean hasLabel;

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
        // No field is required, so build and parseFrom never reject this message as uninitialized.
        return true;
    }

    @Override
    protected bl q() {
        return ProtoDescriptors4.themeFieldAccessors;
    }

    /**
     * Field 1 is left out entirely when unset; the unknown fields always follow.
     */
    @Override
    public void a(g output) {
        if (hasLabel()) {
            output.b(1, getLabel());
        }
        c_().a(output);
    }

    public static LabelMessage parseFrom(byte[] data) {
        return ((LabelMessageBuilder) newBuilder().a(data)).buildChecked();
    }

    LabelMessage() {}

    public static LabelMessageBuilder newBuilder() {
        return LabelMessageBuilder.create();
    }

    public LabelMessageBuilder newBuilderInstance() {
        return newBuilder();
    }

    static {
        LabelMessage defaultInstance2 = new LabelMessage();
        defaultInstance = defaultInstance2;

        ProtoDescriptors4.getDescriptor();
        ProtoDescriptors4.init();
    }

    public static LabelMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ProtoDescriptors4.themeDescriptor;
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

    public static LabelMessageBuilder builderFrom(LabelMessage prototype) {
        return newBuilder().mergeFromLabel(prototype);
    }

    public LabelMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public LabelMessageBuilder toBuilder() {
        return builderFrom(this);
    }

    public String getLabel() {
        return label;
    }

    public boolean hasLabel() {
        return hasLabel;
    }

	private int computeSerializedSize() {
		int size = 0;
		if (hasLabel()) {
		    // An unset label contributes nothing, leaving only the unknown fields' size.
		    size = 0 + g.a(1, getLabel());
		}
		return size + c_().a();
	}
}
