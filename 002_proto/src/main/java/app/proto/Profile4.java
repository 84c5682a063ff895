/*
 * Message with three optional string fields, name, email and phone, numbered 1 to 3, each paired
 * with a has-flag that ProfileBuilder3 sets. Serialization and sizing skip any field whose flag is
 * false, and a() caches its total after the first call. The static block forces AppProto to
 * initialize before its descriptor fields are read.
 */
package app.proto;

public final class Profile4 extends com.google.a.bg {
	Profile4() {
	}

	private static final Profile4 defaultInstance = new Profile4();

	public static Profile4 getDefaultInstance() {
		return defaultInstance;
	}

	public Profile4 getDefaultInstanceForType() {
		return defaultInstance;
	}

	public static final com.google.a.an getDescriptor() {
		return AppProto.profileDescriptor;
	}

	@Override
	protected com.google.a.bl q() {
		return AppProto.profileAccessorTable;
	}

	/**
	 * The flag, not the value, decides presence: a field set to "" is still written and counted,
	 * while an unset one reads as "" but is skipped.
	 */
	boolean hasName;
	String name = "";

	public boolean hasName() {
		return hasName;
	}

	public String getName() {
		return name;
	}

	boolean hasEmail;
	String email = "";

	public boolean hasEmail() {
		return hasEmail;
	}

	public String getEmail() {
		return email;
	}

	boolean hasPhone;
	String phone = "";

	public boolean hasPhone() {
		return hasPhone;
	}

	public String getPhone() {
		return phone;
	}

	@Override
	public final boolean b() {
		return true;
	}

	@Override
	public void a(com.google.a.g out) {
		if (hasName()) {
			out.b(1, getName());
		}
		if (hasEmail()) {
			out.b(2, getEmail());
		}
		if (hasPhone()) {
			out.b(3, getPhone());
		}
		c_().a(out);
	}

	/**
	 * -1 means not yet computed; later calls return the stored total, so fields must not change
	 * after the first a() call.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int a() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (hasName()) {
			size += com.google.a.g.a(1, getName());
		}
		if (hasEmail()) {
			size += com.google.a.g.a(2, getEmail());
		}
		if (hasPhone()) {
			size += com.google.a.g.a(3, getPhone());
		}
		size += c_().a();
		memoizedSerializedSize = size;
		return size;
	}

	public static Profile4 parseFrom(byte[] data) {
		return ((ProfileBuilder3) newBuilder().a(data)).buildChecked();
	}

	public static ProfileBuilder3 newBuilder() {
		return ProfileBuilder3.create();
	}

	public ProfileBuilder3 newBuilderForType() {
		return newBuilder();
	}

	public static ProfileBuilder3 newBuilderFrom(Profile4 prototype) {
		return newBuilder().mergeProfile(prototype);
	}

	public ProfileBuilder3 toBuilder() {
		return newBuilderFrom(this);
	}

	static {
		AppProto.getDescriptor();
		AppProto.registerAllExtensions();
	}

	@Override
	public com.google.a.bs t() {
		return newBuilderForType();
	}

	@Override
	public com.google.a.br u() {
		return getDefaultInstanceForType();
	}

	@Override
	public com.google.a.bu v() {
		return toBuilder();
	}
}
