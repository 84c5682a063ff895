/*
 * Owns one mutable IntLists in result, appends to its four lists, merges from other messages or a
 * stream, and hands the instance out on build. Each list starts as the immutable empty list and is
 * swapped for a fresh ArrayList on the first append or merge into it. buildPartial wraps the grown
 * lists unmodifiable and clears result, so a builder builds once; create() is what puts a result
 * in place.
 */
package app.proto;

public final class IntListsBuilder extends com.google.a.bh<IntListsBuilder> {
	private IntLists result;

	private IntListsBuilder() {
	}

	static IntListsBuilder create() {
		IntListsBuilder builder = new IntListsBuilder();
		builder.result = new IntLists();
		return builder;
	}

	protected IntLists internalGetResult() {
		return result;
	}

	/**
	 * The clone receives new ArrayLists filled by addAll, so later appends to either builder don't
	 * show in the other.
	 */
	public IntListsBuilder cloneBuilder() {
		return create().mergeFromIntLists(result);
	}

	@Override
	public com.google.a.an g() {
		return IntLists.getDescriptor();
	}

	@Override
	public boolean k() {
		return result.b();
	}

	public IntLists build() {
		if (result != null && !k()) {
			throw a((com.google.a.br) result);
		}
		return buildPartial();
	}

	IntLists buildChecked() {
		if (!k()) {
			throw a((com.google.a.br) result).a();
		}
		return buildPartial();
	}

	public IntLists buildPartial() {
		if (result == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		// Lists still identical to Collections.EMPTY_LIST are left as is; any other list is
		// wrapped so the built message's getters return views that reject changes.
		if (result.firstValues != java.util.Collections.EMPTY_LIST) {
			result.firstValues = java.util.Collections.unmodifiableList(result.firstValues);
		}
		if (result.secondValues != java.util.Collections.EMPTY_LIST) {
			result.secondValues = java.util.Collections.unmodifiableList(result.secondValues);
		}
		if (result.thirdValues != java.util.Collections.EMPTY_LIST) {
			result.thirdValues = java.util.Collections.unmodifiableList(result.thirdValues);
		}
		if (result.fourthValues != java.util.Collections.EMPTY_LIST) {
			result.fourthValues = java.util.Collections.unmodifiableList(result.fourthValues);
		}
		IntLists returnMe = result;
		// Clearing result ends this builder: a second build throws the IllegalStateException
		// above, and further adds or merges need a new builder.
		result = null;
		return returnMe;
	}

	public IntListsBuilder mergeFromMessage(com.google.a.br other) {
		if (other instanceof IntLists)
			return mergeFromIntLists((IntLists) other);
		else {
			super.b(other);
			return this;
		}
	}

	public IntListsBuilder mergeFromIntLists(IntLists other) {
		if (other == IntLists.getDefaultInstance())
			return this;
		if (!other.firstValues.isEmpty()) {
			// An empty target is replaced before addAll because the initial empty list can't be
			// added to; elements are appended, so [1, 2] merged with [3] gives [1, 2, 3].
			if (result.firstValues.isEmpty()) {
				result.firstValues = new java.util.ArrayList<java.lang.Integer>();
			}
			result.firstValues.addAll(other.firstValues);
		}
		if (!other.secondValues.isEmpty()) {
			if (result.secondValues.isEmpty()) {
				result.secondValues = new java.util.ArrayList<java.lang.Integer>();
			}
			result.secondValues.addAll(other.secondValues);
		}
		if (!other.thirdValues.isEmpty()) {
			if (result.thirdValues.isEmpty()) {
				result.thirdValues = new java.util.ArrayList<java.lang.Integer>();
			}
			result.thirdValues.addAll(other.thirdValues);
		}
		if (!other.fourthValues.isEmpty()) {
			if (result.fourthValues.isEmpty()) {
				result.fourthValues = new java.util.ArrayList<java.lang.Integer>();
			}
			result.fourthValues.addAll(other.fourthValues);
		}
		this.b(other.c_());
		return this;
	}

	public IntListsBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
		com.google.a.ca unknownFields = com.google.a.bz.a(d_());
		// Reads tags until input.v() returns 0; each case value is eight times the field number
		// IntLists.a(g) writes, e.g. 24 reads a value into field 3.
		while (true) {
			int tag = input.v();
			switch (tag) {
			case 0:
				this.c(unknownFields.a());
				return this;
			// Other tags go to a(input, unknownFields, extensionRegistry, tag); a false result
			// ends the read like tag 0, and both exits store the collected unknownFields with
			// c(...) first. Java matches case labels regardless of order, so default placed first
			// still only takes unmatched tags.
			default: {
				if (!a(input, unknownFields, extensionRegistry, tag)) {

					this.c(unknownFields.a());
					return this;
				}
				break;
			}
			case 8: {
				this.addFirstValues(input.j());
				break;
			}
			case 16: {
				this.addSecondValues(input.j());
				break;
			}
			case 24: {
				this.addThirdValues(input.j());
				break;
			}
			case 32: {
				this.addFourthValues(input.j());
				break;
			}
			}
		}
	}

	/**
	 * Swaps in an ArrayList while the list is empty, since the initial empty list rejects add; the
	 * int is boxed on insert.
	 */
	public IntListsBuilder addFirstValues(int value) {
		if (result.firstValues.isEmpty()) {
			result.firstValues = new java.util.ArrayList<java.lang.Integer>();
		}
		result.firstValues.add(value);
		return this;
	}

	public IntListsBuilder addSecondValues(int value) {
		if (result.secondValues.isEmpty()) {
			result.secondValues = new java.util.ArrayList<java.lang.Integer>();
		}
		result.secondValues.add(value);
		return this;
	}

	public IntListsBuilder addThirdValues(int value) {
		if (result.thirdValues.isEmpty()) {
			result.thirdValues = new java.util.ArrayList<java.lang.Integer>();
		}
		result.thirdValues.add(value);
		return this;
	}

	public IntListsBuilder addFourthValues(int value) {
		if (result.fourthValues.isEmpty()) {
			result.fourthValues = new java.util.ArrayList<java.lang.Integer>();
		}
		result.fourthValues.add(value);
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
