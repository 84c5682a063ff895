package app.proto;

/**
 * Builder for Limits3. It fills one Limits3 in place and hands that same object out on build.
 */
public final class SettingsBuilder4 extends com.google.a.bh<SettingsBuilder4> {
	// Construction

	private SettingsBuilder4() {
	}

	static SettingsBuilder4 newBuilderInstance() {
		SettingsBuilder4 r = new SettingsBuilder4();
		r.settings = new Limits3();
		return r;
	}

	// Library builder methods, delegating to the typed versions below

	public com.google.a.b a(final com.google.a.f stream, final com.google.a.bd registry) {
		return mergeFromStream(stream, registry);
	}

	@Override
	public com.google.a.b b(final com.google.a.br msg) {
		return mergeFromMessage(msg);
	}

	public com.google.a.bu b(final com.google.a.f stream, final com.google.a.bd registry) {
		return mergeFromStream(stream, registry);
	}

	public com.google.a.bs c(final com.google.a.br msg) {
		return mergeFromMessage(msg);
	}

	protected com.google.a.bg l() {
		return getMessage();
	}

	public com.google.a.bt m() {
		return buildChecked();
	}

	public com.google.a.br n() {
		return buildChecked();
	}

	public com.google.a.bh o() {
		return copyBuilder();
	}

	protected Limits3 getMessage() {
		return settings;
	}

	public SettingsBuilder4 copyBuilder() {
		return SettingsBuilder4.newBuilderInstance().mergeFromSettings(settings);
	}

	public com.google.a.an g() {
		return Limits3.getDescriptor();
	}

	public boolean k() {
		return settings.b();
	}

	/**
	 * When settings is already null the check is skipped, and buildWithoutCheck then reports the
	 * repeated build.
	 */
	public Limits3 buildChecked() {
		if (settings != null && !k()) {
			throw a((com.google.a.br) settings);
		}
		return buildWithoutCheck();
	}

	final Limits3 buildOrFail() {
		if (!k()) {
			throw a((com.google.a.br) settings).a();
		}
		return buildWithoutCheck();
	}

	/**
	 * Hands out the object itself and drops the reference. A second build then throws, and any
	 * setter called afterwards fails on the null settings.
	 */
	public Limits3 buildWithoutCheck() {
		if (settings == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Limits3 r = settings;
		settings = null;
		return r;
	}

	public SettingsBuilder4 mergeFromMessage(final com.google.a.br msg) {
		if (msg instanceof Limits3)
			return mergeFromSettings((Limits3)msg);
		super.b(msg);
		return this;
	}

	// Building logic

	public SettingsBuilder4 mergeFromSettings(final Limits3 value) {
		// Merging the default instance changes nothing. Otherwise only fields whose set flag is on
		// overwrite this builder's values.
		if (value != Limits3.getDefaultInstanceStatic()) {
			if (value.hasMaxItems())
				setLayout(value.getMaxItems());
			if (value.hasMaxBytes())
				setAlignment(value.getMaxBytes());
			if (value.hasMaxDepth())
				setWeight(value.getMaxDepth());
			if (value.hasMaxTime())
				setFormat(value.getMaxTime());
			if (value.hasMaxRetries())
				setRange(value.getMaxRetries());
			b(value.c_());
		}
		return this;
	}

	/**
	 * Reads until tag 0, or until an unrecognised tag is refused, and stores the collected unknown
	 * fields on either exit. Tags 8 to 40 map in order to the five setters, so a repeated tag
	 * overwrites the earlier value.
	 */
	public SettingsBuilder4 mergeFromStream(final com.google.a.f stream,
			final com.google.a.bd registry) {
		final com.google.a.ca builder =
			com.google.a.bz.a(super.d_());
		for (;;) {
			final int tag = stream.v();
			switch (tag) {
			case 0:
				c(builder.a());
				return this;
			case 8:
				setLayout(stream.j());
				continue;
			case 16:
				setAlignment(stream.j());
				continue;
			case 24:
				setWeight(stream.j());
				continue;
			case 32:
				setFormat(stream.j());
				continue;
			case 40:
				setRange(stream.j());
				continue;
			default: {
				if (!a(stream, builder, registry, tag)) {
					c(builder.a());
					return this;
				}
				continue;
			}
			}
		}
	}

	// Setters

	private Limits3 settings;

	/**
	 * The setter names differ from the fields they write: setLayout writes maxItems, setAlignment
	 * maxBytes, setWeight maxDepth, setFormat maxTime and setRange maxRetries.
	 */
	public SettingsBuilder4 setLayout(final int value) {
		settings.hasMaxItems = true;
		settings.maxItems = value;
		return this;
	}

	public SettingsBuilder4 setAlignment(final int value) {
		settings.hasMaxBytes = true;
		settings.maxBytes = value;
		return this;
	}

	public SettingsBuilder4 setWeight(final int value) {
		settings.hasMaxDepth = true;
		settings.maxDepth = value;
		return this;
	}

	public SettingsBuilder4 setFormat(final int value) {
		settings.hasMaxTime = true;
		settings.maxTime = value;
		return this;
	}

	public SettingsBuilder4 setRange(final int value) {
		settings.hasMaxRetries = true;
		settings.maxRetries = value;
		return this;
	}
}
