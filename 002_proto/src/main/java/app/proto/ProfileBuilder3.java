/*
 * Owns one mutable Profile4 in result, sets its fields and flags through the setters, merges from
 * another message or a stream, and gives the instance away on build. buildPartial clears result,
 * so each builder yields one message; create() supplies the fresh instance.
 */
package app.proto;

public final class ProfileBuilder3 extends com.google.a.bh<ProfileBuilder3> {
	private Profile4 result;

	private ProfileBuilder3() {
	}

	static ProfileBuilder3 create() {
		ProfileBuilder3 builder = new ProfileBuilder3();
		builder.result = new Profile4();
		return builder;
	}

	protected Profile4 internalGetResult() {
		return result;
	}

	public ProfileBuilder3 cloneBuilder() {
		return create().mergeProfile(result);
	}

	@Override
	public com.google.a.an g() {
		return Profile4.getDescriptor();
	}

	@Override
	public boolean k() {
		return result.b();
	}

	public Profile4 build() {
		if (result != null && !k()) {
			throw a((com.google.a.br) result);
		}
		return buildPartial();
	}

	Profile4 buildChecked() {
		if (!k()) {
			throw a((com.google.a.br) result).a();
		}
		return buildPartial();
	}

	public Profile4 buildPartial() {
		if (result == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Profile4 returnMe = result;
		result = null;
		return returnMe;
	}

	public ProfileBuilder3 mergeFromMessage(com.google.a.br other) {
		if (other instanceof Profile4)
			return mergeProfile((Profile4) other);
		else {
			super.b(other);
			return this;
		}
	}

	/**
	 * Only fields flagged in other overwrite this builder's, so merging a profile with just an
	 * email into one holding a name keeps the name and sets the email. The identity check skips
	 * the shared default instance, which has no flags set.
	 */
	public ProfileBuilder3 mergeProfile(Profile4 other) {
		if (other == Profile4.getDefaultInstance())
			return this;
		if (other.hasName()) {
			setName(other.getName());
		}
		if (other.hasEmail()) {
			setEmail(other.getEmail());
		}
		if (other.hasPhone()) {
			setPhone(other.getPhone());
		}
		this.b(other.c_());
		return this;
	}

	public ProfileBuilder3 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
		com.google.a.ca unknownFields = com.google.a.bz.a(d_());
		// Reads tags until input.v() returns 0; each case value is eight times the field number
		// plus 2, e.g. 18 = 8 * 2 + 2 reads the email, field 2. Other tags go to a(input,
		// unknownFields, extensionRegistry, tag), and a false result also ends the loop; both
		// exits store unknownFields with c(...) first.
		while (true) {
			int tag = input.v();
			switch (tag) {
			case 0:
				this.c(unknownFields.a());
				return this;
			default: {
				if (!a(input, unknownFields, extensionRegistry, tag)) {

					this.c(unknownFields.a());
					return this;
				}
				break;
			}
			case 10: {
				this.setName(input.u());
				break;
			}
			case 18: {
				this.setEmail(input.u());
				break;
			}
			case 26: {
				this.setPhone(input.u());
				break;
			}
			}
		}
	}

	/**
	 * Null is rejected before anything changes; a non-null value, even "", sets the has-flag so
	 * the field gets written.
	 */
	public ProfileBuilder3 setName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		result.hasName = true;
		result.name = value;
		return this;
	}

	public ProfileBuilder3 setEmail(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		result.hasEmail = true;
		result.email = value;
		return this;
	}

	public ProfileBuilder3 setPhone(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		result.hasPhone = true;
		result.phone = value;
		return this;
	}

	@Override
	public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	@Override
	public com.google.a.b b(com.google.a.br other) {
		return mergeFromMessage(other);
	}

	@Override
	public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	@Override
	public com.google.a.bs c(com.google.a.br other) {
		return mergeFromMessage(other);
	}

	@Override
	protected com.google.a.bg l() {
		return internalGetResult();
	}

	@Override
	public com.google.a.bt m() {
		return build();
	}

	@Override
	public com.google.a.br n() {
		return build();
	}

	@Override
	public com.google.a.bh o() {
		return cloneBuilder();
	}
}
