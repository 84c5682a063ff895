/*
 * Represents a message of five scalar fields, each stored as a presence flag plus a value, and
 * writes out only the fields whose flag is set. HeaderBuilder3 fills instances by writing the
 * package-private fields directly; callers get one from parseFrom, from the shared default
 * instance or from a builder. a(output) writes fields 1 to 5 in ascending order, and a() computes
 * the matching byte count once and caches it in memoizedSize.
 */
package app.proto;

public final class Header3 extends com.google.a.bg {
	private static final Header3 DEFAULT_INSTANCE;
	/**
	 * Flags and values pair up by field number: active guards verbose (field 1), locked guards
	 * timestamp (2), hasHeaderFlag guards offset (3), hasFooterFlag guards count (4) and enabled
	 * guards strict (5).
	 */
	boolean active;
	boolean locked;
	boolean hasHeaderFlag;
	boolean hasFooterFlag;
	boolean enabled;
	boolean verbose;
	long timestamp;
	long offset;
	int count;
	boolean strict;
	// Cached serialized size; -1 until first computed.
	private int memoizedSize;

	static {
		// Shared by getDefaultInstance and getDefaultInstanceForType; it has no flag set, and
		// mergeSettings skips it by identity.
		DEFAULT_INSTANCE = new Header3();
		ConfigProto.getDescriptor();
		ConfigProto.assignDescriptors();
	}

	public com.google.a.bs t() {
		return this.newBuilder();
	}

	public com.google.a.br u() {
		return this.getDefaultInstanceForType();
	}

	public com.google.a.bu v() {
		return this.toBuilderCopy();
	}

	/**
	 * All presence booleans start false, so a new Header3 writes nothing but its unknown fields.
	 */
	Header3() {
		
		this.verbose = false;
		this.timestamp = (long) 0;
		this.offset = (long) 0;
		this.count = 0;
		this.strict = false;
		this.memoizedSize = -1;
	}

	public static Header3 getDefaultInstance() {
		return Header3.DEFAULT_INSTANCE;
	}

	public Header3 getDefaultInstanceForType() {
		return Header3.DEFAULT_INSTANCE;
	}

	public static final com.google.a.an getDescriptor() {
		return ConfigProto.descriptor1;
	}

	protected com.google.a.bl q() {
		return ConfigProto.accessorTable1;
	}

	public boolean isActive() {
		return this.active;
	}

	public boolean isVerbose() {
		return this.verbose;
	}

	public boolean isLocked() {
		return this.locked;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public boolean hasHeader() {
		return this.hasHeaderFlag;
	}

	public long getOffset() {
		return this.offset;
	}

	public boolean hasFooter() {
		return this.hasFooterFlag;
	}

	public int getCount() {
		return this.count;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean isStrict() {
		return this.strict;
	}

	/**
	 * Always true, so build and parseFrom never reject a Header3 on this check.
	 */
	public final boolean b() {
		return true;
	}

	public void a(com.google.a.g output) {
		// Each field is written only when its flag is set, so after setActive(false) field 1 is
		// still written, carrying false.
		if (this.isActive()) {
			output.b(1, this.isVerbose());
		}

		if (this.isLocked()) {
			output.f(2, this.getTimestamp());
		}

		if (this.hasHeader()) {
			output.f(3, this.getOffset());
		}

		if (this.hasFooter()) {
			output.h(4, this.getCount());
		}

		if (this.isEnabled()) {
			output.b(5, this.isStrict());
		}

		this.c_().a(output);
	}

	public int a() {
		int total;
		int size = this.memoizedSize;
		// -1 means not yet computed; later calls return the stored total without rereading the
		// fields. Example: with only field 4 set, the total is the size of field 4 holding count
		// plus c_().a().
		if (size == -1) {
			size = 0;
			if (this.isActive()) {
				size = 0 + com.google.a.g.a(1, this.isVerbose());
			}

			if (this.isLocked()) {
				size += com.google.a.g.c(2, this.getTimestamp());
			}

			if (this.hasHeader()) {
				size += com.google.a.g.c(3, this.getOffset());
			}

			if (this.hasFooter()) {
				size += com.google.a.g.c(4, this.getCount());
			}

			if (this.isEnabled()) {
				size += com.google.a.g.a(5, this.isStrict());
			}

			total = size + this.c_().a();
			this.memoizedSize = total;
		} else {
			total = size;
		}

		return total;
	}

	public static Header3 parseFrom(byte[] data) {
		// The result of a(data) is cast back so buildOrThrow can run; its check passes because b()
		// always returns true.
		return ((HeaderBuilder3) Header3
				.newBuilderInstance().a(data)).buildOrThrow();
	}

	public static HeaderBuilder3 newBuilderInstance() {
		return HeaderBuilder3.newBuilder();
	}

	public HeaderBuilder3 newBuilder() {
		return Header3.newBuilderInstance();
	}

	public static HeaderBuilder3 newBuilderFrom(Header3 prototype) {
		return Header3.newBuilderInstance().mergeSettings(prototype);
	}

	public HeaderBuilder3 toBuilderCopy() {
		return Header3.newBuilderFrom(this);
	}
}
