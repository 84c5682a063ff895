/*
 * Builds an ItemSet2 by appending Config4 entries, either one at a time through addItem, by
 * merging another ItemSet2, or by reading nested entries from an input stream. The message's list
 * starts as the shared empty list. Any empty list is swapped for a new ArrayList before entries
 * are added, so the shared one is never written to. buildPartial wraps a list that holds entries
 * as unmodifiable before the message leaves the builder.
 */
package app.proto;

/**
 * Builder that fills one ItemSet2 in place and hands that same object over on build. After a build
 * the builder holds null and cannot be used again.
 */
public final class ItemListBuilder3 extends com.google.a.bh<ItemListBuilder3>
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

    private ItemListBuilder3()
    {
    }

    /**
     * The constructor is private, so this is the only way to get a builder, and each builder
     * starts with its own new ItemSet2.
     */
    static ItemListBuilder3 create()
    {
        ItemListBuilder3 b = new ItemListBuilder3();
        b.message = new ItemSet2();
        return b;
    }

    private ItemSet2 message;

    protected ItemSet2 currentMessage()
    {
        return message;
    }

    public ItemListBuilder3 cloneBuilder()
    {
        // The new builder gets its own ArrayList through mergeItemList, so the clone and this
        // builder do not share a list.
        return ItemListBuilder3.create().mergeItemList(message);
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
        // ItemSet2.b() returns true, so the build checks fail only through the null-message path.
        return message.b();
    }

    public ItemSet2 buildChecked() {
        // When the message was already handed over, the check is skipped so buildPartial can throw
        // IllegalStateException for the reuse.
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
        // The shared empty list is left as it is, and any other list is wrapped. After two addItem
        // calls, for example, the built message holds an unmodifiable view of that two-entry
        // ArrayList.
        if (message.items != java.util.Collections.EMPTY_LIST) {
            message.items =
                    java.util.Collections.unmodifiableList(message.items);
        }
        ItemSet2 built = message;
        message = null;
        return built;
    }

    public ItemListBuilder3 mergeFromMessage(com.google.a.br prototype)
    {
        if (prototype instanceof ItemSet2)
            return mergeItemList((ItemSet2)prototype);
        else
        {
            super.b(prototype);
            return this;
        }
    }

    public ItemListBuilder3 mergeItemList(ItemSet2 prototype)
    {
        // Identity check: the shared default holds no entries, so merging it returns at once.
        if (prototype == ItemSet2.getDefaultInstance()) return this;
        if (!prototype.items.isEmpty())
        {
            // Any empty list, the shared immutable one included, is replaced by a new ArrayList
            // before addAll. The prototype's entries are copied in and its list is not aliased.
            if (message.items.isEmpty())
            {
                message.items =
                        new java.util.ArrayList<Config4>();
            }
            message.items.addAll(prototype.items);

        }
        this.b(prototype.c_());
        return this;
    }

    public ItemListBuilder3 mergeFromStream(
            com.google.a.f input,
            com.google.a.bd extensionRegistry)
    {
        com.google.a.ca unknownFields =
                com.google.a.bz.a(this.d_());
        while (true) {
            // Tag 0 ends the input. Tag 10 carries one nested Config4, and other tags go to
            // this.a(...), whose false result also stops reading. Each tag 10 appends one entry,
            // so entries keep the order in which they arrive.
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
                    input.a(subBuilder, extensionRegistry);
                    // buildPartial runs no completeness check, so a nested entry is added even if
                    // its own fields are incomplete.
                    addItem(subBuilder.buildPartial());
                    break;
                }

            }
        }
    }

    public ItemListBuilder3 addItem(Config4 value)
    {
        // A null value is rejected before the list is touched, so a failed call leaves the
        // builder's entries unchanged.
        if (value==null)
            throw new NullPointerException();
        if (message.items.isEmpty())
        {
            message.items = new java.util.ArrayList<Config4>();
        }
        message.items.add(value);
        return this;
    }
}
