/*
 * Mutable builder for LayoutSettings. create() attaches a fresh message, and the setters,
 * mergeFrom and parseFromStream write its fields and has-flags directly. buildPartial returns that
 * same message and clears the reference, so a second build throws IllegalStateException. The
 * single-letter overrides connect the base class's generic calls to these typed methods.
 */
package app.proto;

public final class LayoutSettingsBuilder extends com.google.a.bh<LayoutSettingsBuilder> {

    /**
     * The message being filled. It is null after buildPartial has handed it out.
     */
    private LayoutSettings message;

    // Overrides of the base builder methods, delegating to the typed versions below
    public com.google.a.b a(final com.google.a.f inputStream, final com.google.a.bd extensionRegistryLite) {
        return parseFromStream(inputStream, extensionRegistryLite);
    }

    @Override
    public com.google.a.b b(final com.google.a.br otherMessage) {
        return mergeFromMessage(otherMessage);
    }

    public com.google.a.bu b(final com.google.a.f inputStream, final com.google.a.bd extensionRegistryLite) {
        return parseFromStream(inputStream, extensionRegistryLite);
    }

    public com.google.a.bs c(final com.google.a.br otherMessage) {
        return mergeFromMessage(otherMessage);
    }

    protected com.google.a.bg l() {
        return getMessage();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public com.google.a.bh o() {
        return copyBuilder();
    }

    // Instances are obtained through create()
    private LayoutSettingsBuilder() {}

    /**
     * Pairs every builder with a new message, so the setters never see null before a build.
     */
    static LayoutSettingsBuilder create() {
        final LayoutSettingsBuilder builder = new LayoutSettingsBuilder();
        builder.message = new LayoutSettings();
        return builder;
    }

    protected LayoutSettings getMessage() {
        return message;
    }

    /**
     * Copies through mergeFrom into a new builder. It only works while message has not yet been
     * built.
     */
    public LayoutSettingsBuilder copyBuilder() {
        return create().mergeFrom(message);
    }

    @Override
    public com.google.a.an g() {
        return LayoutSettings.getDescriptor();
    }

    /**
     * Returns the message's b(), which is always true.
     */
    @Override
    public boolean k() {
        return message.b();
    }

    /**
     * The null guard means a repeated build ends in buildPartial's IllegalStateException.
     */
    public LayoutSettings build() {
        if (message != null && !k()) throw a(message);
        return buildPartial();
    }

    /**
     * Used by LayoutSettings.parseFrom. It evaluates k() first, so the builder must still hold its
     * message.
     */
    final LayoutSettings buildChecked() {
        if (!k()) throw a(message).a();
        return buildPartial();
    }

    /**
     * There are no lists to wrap. Clearing message stops later setters from altering the returned
     * object.
     */
    public LayoutSettings buildPartial() {
        if (message == null) throw new IllegalStateException("build() has already been called on this Builder.");
        final LayoutSettings builtMessage = message;
        message = null;
        return builtMessage;
    }

    /**
     * A LayoutSettings is merged field by field. Other message types go to the base class's b.
     */
    public LayoutSettingsBuilder mergeFromMessage(final com.google.a.br otherMessage) {
        if (otherMessage instanceof LayoutSettings) return mergeFrom((LayoutSettings) otherMessage);
        super.b(otherMessage);
        return this;
    }

    /**
     * Only fields set in otherSettings overwrite this builder; unset ones leave current values
     * alone. Example: this holds first=5, second=9, and other has only first=7 set; the result is
     * first=7, second=9.
     */
    public LayoutSettingsBuilder mergeFrom(final LayoutSettings otherSettings) {
        if (otherSettings == LayoutSettings.getDefaultInstance()) return this;
        if (otherSettings.hasFirst()) setFirst(otherSettings.getFirst());
        if (otherSettings.hasSecond()) setSecond(otherSettings.getSecond());
        if (otherSettings.hasThird()) setThird(otherSettings.getThird());
        if (otherSettings.hasFourth()) setFourth(otherSettings.getFourth());
        b(otherSettings.c_());
        return this;
    }

    /**
     * Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0 (n << 3). A field seen twice keeps
     * its last value. Tag 0, or a false return from a(...), ends parsing after passing
     * unknownFields to c.
     */
    public LayoutSettingsBuilder parseFromStream(final com.google.a.f inputStream, final com.google.a.bd extensionRegistryLite) {
        final com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            final int currentTag = inputStream.v();
            switch (currentTag) {
                case 0: {
                    c(unknownFields.a());
                    return this;
                }
                case 8: {
                    setFirst(inputStream.j());
                    break;
                }
                case 16: {
                    setSecond(inputStream.j());
                    break;
                }
                case 24: {
                    setThird(inputStream.j());
                    break;
                }
                case 32: {
                    setFourth(inputStream.j());
                    break;
                }
                default: {
                    if (!a(inputStream, unknownFields, extensionRegistryLite, currentTag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    // field 1
    public LayoutSettingsBuilder setFirst(final int value) {
        // Sets the flag as well as the value, so setFirst(0) still marks field 1 as present for
        // writing and sizing.
        message.hasFirst = true;
        message.first = value;
        return this;
    }

    // field 2
    public LayoutSettingsBuilder setSecond(final int value) {
        // Marks field 2 present even for 0.
        message.hasSecond = true;
        message.second = value;
        return this;
    }

    // field 3
    public LayoutSettingsBuilder setThird(final int value) {
        // Marks field 3 present even for 0.
        message.hasThird = true;
        message.third = value;
        return this;
    }

    // field 4
    public LayoutSettingsBuilder setFourth(final int value) {
        // Marks field 4 present even for 0.
        message.hasFourth = true;
        message.fourth = value;
        return this;
    }

}
