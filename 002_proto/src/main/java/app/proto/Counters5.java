/*
 * Holds four optional counters, each a value paired with a presence flag, and writes or sizes only
 * the flagged ones. One shared default instance stands for the empty record. parseFrom and
 * newBuilderFrom both go through a SettingsBuilder8, and the static block forces MetricsProto2's
 * class initialization before any descriptor or accessor lookup.
 */
package app.proto;

public final class Counters5 extends com.google.a.bg {
	private static final Counters5 DEFAULT_INSTANCE = new Counters5();
	/**
	 * The has flags, not the values, decide presence: a total of 0 with hasTotal true is still
	 * written, while an unset field stays 0 and is skipped.
	 */
	boolean hasTotal;
	boolean hasErrors;
	boolean hasRetries;
	boolean hasSkipped;
	long total = 0L;
	long errors = 0L;
	int retries = 0;
	int skipped = 0;

	/**
	 * -1 means the size is not yet computed; a() fills it on its first call and returns the stored
	 * value on later calls.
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

	Counters5() {
	}

	static {
		// Calling a static method of MetricsProto2 runs its static initializer first, so that
		// class is initialized before getDescriptor or q read its fields.
		MetricsProto2.getFileDescriptor();
		MetricsProto2.registerAllExtensions();
	}

	public static Counters5 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Counters5 getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final com.google.a.an getDescriptor() {
		return MetricsProto2.countersDescriptor;
	}

	protected com.google.a.bl q() {
		return MetricsProto2.countersAccessors;
	}

	public boolean hasTotalValue() {
		return hasTotal;
	}

	public long getTotal() {
		return total;
	}

	public boolean hasErrorsValue() {
		return hasErrors;
	}

	public long getErrors() {
		return errors;
	}

	public boolean hasRetriesValue() {
		return hasRetries;
	}

	public int getRetries() {
		return retries;
	}

	public boolean hasSkippedValue() {
		return hasSkipped;
	}

	public int getSkipped() {
		return skipped;
	}

	/**
	 * Returns true with no look at the has flags, so a record with nothing set passes it too.
	 */
	public final boolean b() {
		return true;
	}

	/**
	 * Fields go out in ascending number, 1 to 4, longs through output.f and ints through output.h,
	 * then whatever c_() holds.
	 */
	public void a(com.google.a.g output) {
		if (hasTotalValue()) {
			output.f(1, getTotal());
		}
		if (hasErrorsValue()) {
			output.f(2, getErrors());
		}
		if (hasRetriesValue()) {
			output.h(3, getRetries());
		}
		if (hasSkippedValue()) {
			output.h(4, getSkipped());
		}
		c_().a(output);
	}

	public int a() {
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (hasTotalValue()) {
			size += com.google.a.g.c(1, getTotal());
		}
		if (hasErrorsValue()) {
			size += com.google.a.g.c(2, getErrors());
		}
		if (hasRetriesValue()) {
			size += com.google.a.g.c(3, getRetries());
		}
		if (hasSkippedValue()) {
			size += com.google.a.g.c(4, getSkipped());
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}

	public static Counters5 parseFrom(byte[] data) {
		return ((SettingsBuilder8) newBuilder().a(data)).buildChecked();
	}

	public static SettingsBuilder8 newBuilder() {
		return SettingsBuilder8.create();
	}

	public SettingsBuilder8 newBuilderInstance() {
		return newBuilder();
	}

	public SettingsBuilder8 toBuilder() {
		return newBuilderFrom(this);
	}

	public static SettingsBuilder8 newBuilderFrom(Counters5 prototype) {
		return newBuilder().mergeFromSettings(prototype);
	}

}
