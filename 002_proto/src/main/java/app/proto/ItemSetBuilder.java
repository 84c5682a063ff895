/*
 * Builds an ItemSet2 by appending Config4 entries from addItem, from mergeItemSet or from a
 * stream. It hands the message over on build after wrapping a list that holds entries as
 * unmodifiable. ItemSet2.newBuilder returns this type, so parseFrom and the copy methods on
 * ItemSet2 run through it. After a build the message field is null, and buildChecked or
 * buildPartial then throw IllegalStateException.
 */
package app.proto;

public final class ItemSetBuilder extends com.google.a.bh<ItemSetBuilder>
{
	public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry)
	{
		return mergeFromStream(input, extensionRegistry);
	}

	@Override
	public com.google.a.b b(com.google.a.br other)
	{
		return mergeFromMessage(other);
	}

	public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry)
	{
		return mergeFromStream(input, extensionRegistry);
	}

	public com.google.a.bs c(com.google.a.br other)
	{
		return mergeFromMessage(other);
	}

	protected com.google.a.bg l()
	{
		return currentMessage();
	}

	public com.google.a.bt m()
	{
		return buildChecked();
	}

	public com.google.a.bh o()
	{
		return cloneBuilder();
	}

	private ItemSetBuilder()
	{
	}

	static ItemSetBuilder create()
	{
		ItemSetBuilder b = new ItemSetBuilder();
		b.message = new ItemSet2();
		return b;
	}

	private ItemSet2 message;

	protected ItemSet2 currentMessage()
	{
		return message;
	}

	public ItemSetBuilder cloneBuilder()
	{
		// Copies the entries into a new builder with its own list, so the two builders stay
		// independent.
		return ItemSetBuilder.create().mergeItemSet(message);
	}

	@Override
	public com.google.a.an g()
	{
		return ItemSet2.getDescriptor();
	}

	@Override
	public com.google.a.br n()
	{
		return buildChecked();
	}

	@Override
	public boolean k()
	{
		return message.b();
	}

	public ItemSet2 buildChecked() {
		// A null message skips the check, which lets buildPartial report the reuse.
		if (message != null)
		{
			if (!k()) {
				throw a((com.google.a.br) message);
			}
		}
		return buildPartial();
	}

	final ItemSet2 buildStrict() {
		if (!k()) {
			throw a((com.google.a.br) message).a();
		}
		return buildPartial();
	}

	public ItemSet2 buildPartial() {
		if (message == null) {
			throw new IllegalStateException(
					"build() has already been called on this Builder.");
		}
		// The shared empty list stays as it is, and any other list is wrapped so the built
		// message's entries cannot be changed through it.
		if (message.items != java.util.Collections.EMPTY_LIST) {
			message.items =
					java.util.Collections.unmodifiableList(message.items);
		}
		ItemSet2 built = message;
		message = null;
		return built;
	}

	public ItemSetBuilder mergeFromMessage(com.google.a.br prototype)
	{
		if (prototype instanceof ItemSet2)
			return mergeItemSet((ItemSet2)prototype);
		else
		{
			super.b(prototype);
			return this;
		}
	}

	public ItemSetBuilder mergeItemSet(ItemSet2 prototype)
	{
		// Identity check: merging the shared default adds no entries and returns at once.
		if (prototype == ItemSet2.getDefaultInstance()) return this;
		if (!prototype.items.isEmpty()) {
			// An empty list, the shared immutable one included, is replaced first, so addAll never
			// writes into the shared empty list or aliases the prototype's list.
			if (message.items.isEmpty()) {
				message.items =
						new java.util.ArrayList<Config4>();
			}
			message.items.addAll(prototype.items);
		}
		this.b(prototype.c_());
		return this;
	}

	public ItemSetBuilder mergeFromStream(
			com.google.a.f input,
			com.google.a.bd extensionRegistry)
	{
		com.google.a.ca unknownFields =
				com.google.a.bz.a(this.d_());
		while (true) {
			// Tag 0 ends the input. Tag 10 holds one nested Config4, and other tags go to
			// this.a(...), whose false result also stops reading.
			int tag = input.v();
			switch (tag) {
				case 0:
					this.c(unknownFields.a());
					return this;
				default: {
					if (!this.a(input, unknownFields, extensionRegistry, tag))
					{
						this.c(unknownFields.a());
						return this;
					}
					break;
				}
				case 10: {
					ConfigBuilder3 subBuilder = Config4.newBuilder();
					// The nested entry is read into its own ConfigBuilder3 and finished with
					// buildPartial, so no completeness check runs on it before it is appended.
					input.a(subBuilder, extensionRegistry);
					addItem(subBuilder.buildPartial());
					break;
				}

			}
		}
	}

	public ItemSetBuilder addItem(Config4 value) {
		// The null check comes before any change, so a rejected value leaves the list exactly as
		// it was.
		if (value == null) {
			throw new NullPointerException();
		}
		if (message.items.isEmpty()) {
			message.items =
					new java.util.ArrayList<Config4>();
		}
		message.items.add(value);

		return this;
	}

}
