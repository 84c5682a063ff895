/*
 * Holds five optional numbers, four longs and one int, each with a presence flag that
 * StatsBuilder4 sets in place. Only flagged fields are written or sized, in field order 1 to 5,
 * and the size is computed once and cached. parseFrom reaches StatsBuilder4.buildExact, and the
 * static block makes MetricsProto2 initialize before its descriptor fields are read.
 */
package app.proto;

public final class Stats5 extends com.google.a.bg {
	private static final Stats5 DEFAULT_INSTANCE = new Stats5();
	boolean hasStartTime;
	boolean hasEndTime;
	boolean hasWaitTime;
	boolean hasCpuTime;
	boolean hasCount;
	/**
	 * Values default to 0; a 0 with its flag set is still written, a 0 without it is not.
	 */
	long startTime = 0L;
	long endTime = 0L;
	long waitTime = 0L;
	long cpuTime = 0L;
	int count = 0;
	/**
	 * -1 means unset; the first a() call stores the sum of the flagged fields' sizes plus
	 * c_().a().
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

	Stats5() {
	}

	static {
		// Calling a static method of MetricsProto2 runs its initializer first, before
		// getDescriptor or q read its fields.
		MetricsProto2.getFileDescriptor();
		MetricsProto2.registerAllExtensions();
	}

	public static Stats5 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Stats5 getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final com.google.a.an getDescriptor() {
		return MetricsProto2.statsDescriptor;
	}

	protected com.google.a.bl q() {
		return MetricsProto2.statsAccessors;
	}

	public boolean hasStartTimeValue() {
		return hasStartTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public boolean hasEndTimeValue() {
		return hasEndTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public boolean hasWaitTimeValue() {
		return hasWaitTime;
	}

	public long getWaitTime() {
		return waitTime;
	}

	public boolean hasCpuTimeValue() {
		return hasCpuTime;
	}

	public long getCpuTime() {
		return cpuTime;
	}

	public boolean hasCountValue() {
		return hasCount;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Returns true without looking at any flag, so StatsBuilder4's k() check passes for an empty
	 * Stats5.
	 */
	public final boolean b() {
		return true;
	}

	/**
	 * Longs go out through output.f and the int count through output.h, fields 1 to 5 in order,
	 * then c_().
	 */
	public void a(com.google.a.g output) {
		if (hasStartTimeValue()) {
			output.f(1, getStartTime());
		}
		if (hasEndTimeValue()) {
			output.f(2, getEndTime());
		}
		if (hasWaitTimeValue()) {
			output.f(3, getWaitTime());
		}
		if (hasCpuTimeValue()) {
			output.f(4, getCpuTime());
		}
		if (hasCountValue()) {
			output.h(5, getCount());
		}
		c_().a(output);
	}

	public int a() {
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if (hasStartTimeValue()) {
			size += com.google.a.g.c(1, getStartTime());
		}
		if (hasEndTimeValue()) {
			size += com.google.a.g.c(2, getEndTime());
		}
		if (hasWaitTimeValue()) {
			size += com.google.a.g.c(3, getWaitTime());
		}
		if (hasCpuTimeValue()) {
			size += com.google.a.g.c(4, getCpuTime());
		}
		if (hasCountValue()) {
			size += com.google.a.g.c(5, getCount());
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}

	public static Stats5 parseFrom(byte[] data) {
		return ((StatsBuilder4) newBuilder().a(data)).buildExact();
	}

	public static StatsBuilder4 newBuilder() {
		return StatsBuilder4.create();
	}

	public StatsBuilder4 newBuilderInstance() {
		return newBuilder();
	}

	public static StatsBuilder4 newBuilderFrom(Stats5 prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public StatsBuilder4 toBuilder() {
		return newBuilderFrom(this);
	}

}
