/*
 * Holds five optional fields, three of object types (Preferences, Config4, Record3) and two ints,
 * each paired with a presence flag that SpanBuilder2 sets directly. Writing and sizing visit only
 * the flagged fields, numbers 2 to 6, and the size is cached after its first computation. The
 * object fields start at their types' default instances, so an unset field reads as that default
 * rather than null.
 */
package app.proto;

public final class Span2 extends com.google.a.bg {
	private static final Span2 DEFAULT_INSTANCE = new Span2();
	/**
	 * Package-private so SpanBuilder2, in the same package, can set flags and values in place on
	 * the Span2 it owns.
	 */
	boolean hasHeader;
	boolean hasLabels;
	boolean hasDepth;
	boolean hasRange;
	boolean hasId;
	Preferences header = Preferences.getDefault();
	Config4 labels = Config4.getDefaultInstanceStatic();
	int depth = 0;
	Record3 range = Record3.getDefaultInstance();
	int id = 0;

	/**
	 * -1 means not computed yet; with no flags set, the first a() call stores just c_().a().
	 */
	private int memoizedSize = -1;

	public com.google.a.bs t() {
		return newBuilderInstance();
	}

	public com.google.a.br u() {
		return getDefaultInstanceForType();
	}

	public com.google.a.bu v() {
		return toBuilder();
	}

	Span2() {
	}

	static {
		// Calling a static method of MetricsProto2 runs its initializer first, so that class is
		// initialized before getDescriptor or q read its fields.
		MetricsProto2.getFileDescriptor();
		MetricsProto2.registerAllExtensions();
	}

	public static Span2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Span2 getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final com.google.a.an getDescriptor() {
		return MetricsProto2.spanDescriptor;
	}

	protected com.google.a.bl q() {
		return MetricsProto2.spanAccessors;
	}

	public boolean hasHeaderValue() {
		return hasHeader;
	}

	public Preferences getHeader() {
		return header;
	}

	public boolean hasLabelsValue() {
		return hasLabels;
	}

	public Config4 getLabels() {
		return labels;
	}

	public boolean hasDepthValue() {
		return hasDepth;
	}

	public int getDepth() {
		return depth;
	}

	public boolean hasRangeValue() {
		return hasRange;
	}

	public Record3 getRange() {
		return range;
	}

	public boolean hasIdValue() {
		return hasId;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns true without checking any flag, which makes SpanBuilder2's k() check pass even for
	 * an empty span.
	 */
	public final boolean b() {
		return true;
	}

	/**
	 * Fields are written in ascending number: object fields through output.e, ints through
	 * output.h, then c_().
	 */
	public void a(com.google.a.g output) {
		if (hasHeaderValue()) {
			output.e(2, getHeader());
		}
		if (hasLabelsValue()) {
			output.e(3, getLabels());
		}
		if (hasDepthValue()) {
			output.h(4, getDepth());
		}
		if (hasRangeValue()) {
			output.e(5, getRange());
		}
		if (hasIdValue()) {
			output.h(6, getId());
		}
		c_().a(output);
	}

	public int a() {
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if (hasHeaderValue()) {
			size += com.google.a.g.c(2, getHeader());
		}
		if (hasLabelsValue()) {
			size += com.google.a.g.c(3, getLabels());
		}
		if (hasDepthValue()) {
			size += com.google.a.g.c(4, getDepth());
		}
		if (hasRangeValue()) {
			size += com.google.a.g.c(5, getRange());
		}
		if (hasIdValue()) {
			size += com.google.a.g.c(6, getId());
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}

	public static Span2 parseFrom(byte[] data) {
		// buildPartial runs k() before handing the span over; since b() returns true, that check
		// passes.
		return ((SpanBuilder2) newBuilder().a(data)).buildPartial();
	}

	public static SpanBuilder2 newBuilder() {
		return SpanBuilder2.create();
	}

	public SpanBuilder2 newBuilderInstance() {
		return newBuilder();
	}

	public static SpanBuilder2 newBuilderFrom(Span2 prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public SpanBuilder2 toBuilder() {
		return newBuilderFrom(this);
	}

}
