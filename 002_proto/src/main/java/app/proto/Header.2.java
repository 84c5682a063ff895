package app.proto;

/**
 * Message with five optional scalar fields. Each value is paired with a separate presence boolean,
 * and only the boolean decides whether the value is written: active gates verbose, locked gates
 * timestamp, hasHeaderFlag gates offset, hasFooterFlag gates count, and enabled gates strict.
 */
public final class Header extends com.google.a.bg {
	private static final Header DEFAULT_INSTANCE;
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
		DEFAULT_INSTANCE = new Header();
		ConfigProto.initialize();
		ConfigProto.completeInitialization();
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
	 * All presence booleans start false, so a new Header writes nothing but its unknown fields.
	 */
	Header() {
		
		this.verbose = false;
		this.timestamp = (long) 0;
		this.offset = (long) 0;
		this.count = 0;
		this.strict = false;
		this.memoizedSize = -1;
	}

	public static Header getDefaultInstance() {
		return Header.DEFAULT_INSTANCE;
	}

	public Header getDefaultInstanceForType() {
		return Header.DEFAULT_INSTANCE;
	}

	public static final com.google.a.an getDescriptor() {
		return ConfigProto.headerDescriptor;
	}

	protected com.google.a.bl q() {
		return ConfigProto.headerAccessorTable;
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
	 * Always true, so build and parseFrom never reject a Header on this check.
	 */
	public final boolean b() {
		return true;
	}

	/**
	 * Fields are written in field-number order 1 to 5, followed by the unknown fields.
	 */
	public void a(com.google.a.g output) {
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

	/**
	 * The size is computed once and cached in memoizedSize. Fields must not change after the first
	 * call, or the cached value goes stale.
	 */
	public int a() {
		int total;
		int size = this.memoizedSize;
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

	/**
	 * Uses buildOrThrow, so a failed initialization check becomes the exception produced by the
	 * base class.
	 */
	public static Header parseFrom(byte[] data) {
		return ((HeaderBuilder) Header
				.newBuilderInstance().a(data)).buildOrThrow();
	}

	public static HeaderBuilder newBuilderInstance() {
		return HeaderBuilder.newBuilder();
	}

	public HeaderBuilder newBuilder() {
		return Header.newBuilderInstance();
	}

	public static HeaderBuilder newBuilderFrom(Header prototype) {
		return Header.newBuilderInstance().mergeSettings(prototype);
	}

	public HeaderBuilder toBuilderCopy() {
		return Header.newBuilderFrom(this);
	}
}
