package app.proto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for Profile. It owns one mutable Profile in result until buildUnchecked hands it out and
 * nulls the field. After that, every setter, merge and copyBuilder call fails with a
 * NullPointerException.
 */
public final class ProfileBuilder extends com.google.a.bh<ProfileBuilder> {
	private Profile result;

	/**
	 * The letter-named overrides below only forward the base class hooks to the named methods. A
	 * change of return type must keep both sides in step.
	 */
	public com.google.a.b a(com.google.a.f input,
			com.google.a.bd extensionRegistry) {
		return this.mergeFromStream(input, extensionRegistry);
	}

	@Override
	public com.google.a.b b(com.google.a.br other) {
		return this.mergeFromAny(other);
	}

	public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return this.mergeFromStream(input, extensionRegistry);
	}

	public com.google.a.bs c(com.google.a.br other) {
		return this.mergeFromAny(other);
	}

	protected com.google.a.bg l() {
		return this.getResult();
	}

	public com.google.a.bt m() {
		return this.build();
	}

	public com.google.a.br n() {
		return this.build();
	}

	public com.google.a.bh o() {
		return this.copyBuilder();
	}

	/**
	 * Private so that newBuilder is the only entry point; result is therefore non-null until the
	 * first build.
	 */
	private ProfileBuilder() {
		
	}

	static ProfileBuilder newBuilder() {
		ProfileBuilder builder = new ProfileBuilder();
		builder.result = new Profile();
		return builder;
	}

	protected Profile getResult() {
		return this.result;
	}

	/**
	 * Copies by merging into a fresh builder, so lists are appended into new ArrayLists rather
	 * than shared with this builder.
	 */
	public ProfileBuilder copyBuilder() {
		return ProfileBuilder.newBuilder().mergeRecord(this.result);
	}

	public com.google.a.an g() {
		return Profile.getDescriptor();
	}

	public boolean k() {
		return this.result.b();
	}

	/**
	 * The check is skipped when result is null, so that a second build reaches the
	 * IllegalStateException in buildUnchecked.
	 */
	public Profile build() {
		if ((this.result != null) && (!this.k())) {
			throw this.a(this.result);
		}

		return this.buildUnchecked();
	}

	/**
	 * Unlike build, there is no null guard here; a call after a build fails inside k().
	 */
	final Profile buildOrThrow() {
		if (!this.k()) {
			throw this.a(this.result).a();
		}

		return this.buildUnchecked();
	}

	/**
	 * Nulls result before returning, so the builder can no longer change the message it gave away.
	 */
	public Profile buildUnchecked() {
		if (this.result == null) {
			throw new IllegalStateException(
					"build() has already been called on this Builder.");
		}
		// Freeze the repeated fields before handing the message out.
		if (this.result.items != Collections.EMPTY_LIST) {
			// Lists still holding the shared EMPTY_LIST are left alone; only lists that were
			// replaced by an ArrayList get wrapped.
			this.result.items = Collections.unmodifiableList(this.result.items);
		}
		if (this.result.records != Collections.EMPTY_LIST) {
			this.result.records = Collections
					.unmodifiableList(this.result.records);
		}
		if (this.result.extras != Collections.EMPTY_LIST) {
			this.result.extras = Collections.unmodifiableList(this.result.extras);
		}
		if (this.result.attachments != Collections.EMPTY_LIST) {
			this.result.attachments = Collections
					.unmodifiableList(this.result.attachments);
		}
		Profile built = this.result;
		this.result = null;
		return built;
	}

	/**
	 * A Profile takes the field-by-field path; any other message type goes through the generic
	 * merge in the base class.
	 */
	public ProfileBuilder mergeFromAny(com.google.a.br other) {
		ProfileBuilder merged;
		if ((other instanceof Profile)) {
			merged = this.mergeRecord(((Profile) other));
		} else {
			super.b(other);
			merged = this;
		}

		return merged;
	}

	/**
	 * A no-op for the default instance, checked by identity. Scalar and string fields present in
	 * other overwrite ours, message fields merge recursively, and repeated fields append, so
	 * other's values win.
	 */
	public ProfileBuilder mergeRecord(Profile other) {
		if (other != Profile.getDefaultInstance()) {
			if (other.hasTimestamp()) {
				this.setTimestamp(other.getTimestamp());
			}
			if (other.hasLevel()) {
				this.setPriority(other.getLevel());
			}
			if (other.hasHeader()) {
				this.mergeHeader(other.getHeader());
			}
			if (other.hasFooter()) {
				this.mergeFooter(other.getFooter());
			}
			if (other.hasOrigin()) {
				this.setEnabled(other.isEnabled());
			}
			if (!other.items.isEmpty()) {
				// The initial list can be the shared EMPTY_LIST, which rejects addAll. It is
				// replaced before the first append; an empty ArrayList is replaced too, which is
				// harmless.
				if (this.result.items.isEmpty()) {
					this.result.items = new ArrayList();
				}

				this.result.items.addAll(other.items);
			}
			if (!other.records.isEmpty()) {
				if (this.result.records.isEmpty()) {
					this.result.records = new ArrayList();
				}

				this.result.records.addAll(other.records);
			}
			if (!other.extras.isEmpty()) {
				if (this.result.extras.isEmpty()) {
					this.result.extras = new ArrayList();
				}

				this.result.extras.addAll(other.extras);
			}
			if (other.hasSummary()) {
				this.setLimit(other.getSummaryCount());
			}
			if (other.hasLabel()) {
				this.setName(other.getLabel());
			}
			if (other.hasTitle()) {
				this.setOffset(other.getPriority());
			}
			if (other.hasOwner()) {
				this.setLabel(other.getOwner());
			}
			if (other.hasHostname()) {
				this.mergeOptions(other.getSource());
			}
			if (other.hasTarget()) {
				this.mergeDetails(other.getTarget());
			}
			if (!other.attachments.isEmpty()) {
				if (this.result.attachments.isEmpty()) {
					this.result.attachments = new ArrayList();
				}

				this.result.attachments.addAll(other.attachments);
			}
			if (other.hasRegion()) {
				this.setWidth(other.getRegion());
			}
			if (other.hasRank()) {
				this.setHeight(other.getRank());
			}
			if (other.hasSeed()) {
				this.setDeadline(other.getSeed());
			}
			if (other.hasDepth()) {
				this.setDepth(other.getDepth());
			}
			if (other.hasWidth()) {
				this.setSize(other.getWidth());
			}
			if (other.hasHeight()) {
				this.setMode(other.getHeight());
			}
			if (other.hasDuration()) {
				this.setFlags(other.getDuration());
			}
			if (other.hasTotal()) {
				this.setSeed(other.getTotal());
			}
			// Unknown fields of other are merged last, after all known fields.
			this.b(other.c_());
		}

		return this;
	}

	/**
	 * Reads tags until tag 0 or an unhandled tag that ends the message. Each case value is field
	 * number * 8 + wire type; for example, 26 is field 3 with type 2 and 216 is field 27 with type
	 * 0. Unknown fields start from the current ones and are stored back on both exits.
	 */
	public ProfileBuilder mergeFromStream(com.google.a.f input,
			com.google.a.bd extensionRegistry) {
		com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

		while (true) {
			int tag = input.v();
			switch (tag) {
			case 0: {
				// Tag 0 marks the end of the input.
				this.c(unknownFields.a());
				return this;
			}
			case 8: {
				this.setTimestamp(input.x());
				break;
			}
			case 16: {
				this.setPriority(input.j());
				break;
			}
			case 26: {
				// An existing header is fed into the sub-builder first, so a field that occurs
				// twice in the stream merges instead of replacing the earlier value.
				FeatureSetBuilder subBuilder = CacheOptions.newBuilder();
				if (this.hasHeader()) {
					subBuilder.mergeFromFeatureSet(this.getHeader());
				}

				input.a(subBuilder, extensionRegistry);
				this.setHeader(subBuilder.buildUnchecked());
				break;
			}
			case 34: {
				FeatureSetBuilder subBuilder = CacheOptions.newBuilder();
				if (this.hasFooter()) {
					subBuilder.mergeFromFeatureSet(this.getFooter());
				}

				input.a(subBuilder, extensionRegistry);
				this.setFooter(subBuilder.buildUnchecked());
				break;
			}
			case 40: {
				this.setEnabled(input.c());
				break;
			}
			case 50: {
				// Each occurrence of a repeated message field builds one new element and appends
				// it. buildPartial skips the initialization check.
				OptionsBuilder subBuilder = Options.newBuilderStatic();
				input.a(subBuilder, extensionRegistry);
				this.addItem(subBuilder.buildPartial());
				break;
			}
			case 58: {
				SnapshotBuilder subBuilder = Snapshot.newBuilder();
				input.a(subBuilder, extensionRegistry);
				this.addEntry(subBuilder.buildPartial());
				break;
			}
			case 66: {
				SnapshotBuilder subBuilder = Snapshot.newBuilder();
				input.a(subBuilder, extensionRegistry);
				this.addExtra(subBuilder.buildPartial());
				break;
			}
			case 72: {
				this.setLimit(input.j());
				break;
			}
			case 82: {
				this.setName(input.u());
				break;
			}
			case 88: {
				this.setOffset(input.j());
				break;
			}
			case 98: {
				this.setLabel(input.u());
				break;
			}
			case 114: {
				// Same pre-merge as the header case, so a repeated occurrence combines with the
				// stored RecordEntry.
				RecordEntryBuilder subBuilder = RecordEntry.newBuilder();
				if (this.hasOptions()) {
					subBuilder.mergeRecord(this.getOptions());
				}

				input.a(subBuilder, extensionRegistry);
				this.setOptions(subBuilder.takeResult());
				break;
			}
			case 122: {
				RecordEntryBuilder subBuilder = RecordEntry.newBuilder();
				if (this.hasDetails()) {
					subBuilder.mergeRecord(this.getDetails());
				}

				input.a(subBuilder, extensionRegistry);
				this.setDetails(subBuilder.takeResult());
				break;
			}
			case 154: {
				SyncStateBuilder subBuilder = SyncState.newBuilder();
				input.a(subBuilder, extensionRegistry);
				// Tag 154 appends to the attachments list through addRecord.
				this.addRecord(subBuilder.buildPartial());
				break;
			}
			case 160: {
				this.setWidth(input.j());
				break;
			}
			case 168: {
				this.setHeight(input.j());
				break;
			}
			case 176: {
				this.setDeadline(input.x());
				break;
			}
			case 184: {
				this.setDepth(input.j());
				break;
			}
			case 192: {
				this.setSize(input.j());
				break;
			}
			case 200: {
				this.setMode(input.j());
				break;
			}
			case 208: {
				this.setFlags(input.j());
				break;
			}
			case 216: {
				this.setSeed(input.k());
				break;
			}
			default: {
				// Unknown tags are kept; a false result ends the message.
				if (!this.a(input, unknownFields, extensionRegistry, tag)) {
					this.c(unknownFields.a());
					return this;
				}

				break;
			}
			}
		}
	}

	public ProfileBuilder setTimestamp(long value) {
		this.result.hasTimestamp = true;
		this.result.timestamp = value;
		return this;
	}

	public ProfileBuilder setPriority(int value) {
		this.result.hasLevel = true;
		this.result.level = value;
		return this;
	}

	public boolean hasHeader() {
		return this.result.hasHeader();
	}

	public CacheOptions getHeader() {
		return this.result.getHeader();
	}

	public ProfileBuilder setHeader(CacheOptions value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasHeader = true;
		this.result.header = value;
		return this;
	}

	/**
	 * When no header is present, or it is the default instance, value is stored as is. Otherwise
	 * the two are merged through a builder copy, with value's fields winning, and the presence
	 * flag is always left set.
	 */
	public ProfileBuilder mergeHeader(CacheOptions value) {
		if (this.result.hasHeader()
				&& (this.result.header != CacheOptions.getDefaultInstance())) {
			this.result.header = CacheOptions.toBuilderFrom(this.result.header)
					.mergeFromFeatureSet(value).buildUnchecked();
		} else {
			this.result.header = value;
		}
		this.result.hasHeader = true;
		return this;
	}

	public boolean hasFooter() {
		return this.result.hasFooter();
	}

	public CacheOptions getFooter() {
		return this.result.getFooter();
	}

	public ProfileBuilder setFooter(CacheOptions value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasFooter = true;
		this.result.footer = value;
		return this;
	}

	/**
	 * Same rules as mergeHeader, applied to the footer.
	 */
	public ProfileBuilder mergeFooter(CacheOptions value) {
		if (this.result.hasFooter()
				&& (this.result.footer != CacheOptions.getDefaultInstance())) {
			this.result.footer = CacheOptions.toBuilderFrom(this.result.footer)
					.mergeFromFeatureSet(value).buildUnchecked();
		} else {
			this.result.footer = value;
		}
		this.result.hasFooter = true;
		return this;
	}

	public ProfileBuilder setEnabled(boolean value) {
		this.result.hasOrigin = true;
		this.result.enabled = value;
		return this;
	}

	/**
	 * Null is rejected before the list is touched, so a failed call leaves the list unchanged. On
	 * the first add the shared empty list is swapped for an ArrayList.
	 */
	public ProfileBuilder addItem(Options value) {
		if (value == null) {
			throw new NullPointerException();
		}
		if (this.result.items.isEmpty()) {
			this.result.items = new ArrayList();
		}

		this.result.items.add(value);
		return this;
	}

	public ProfileBuilder addEntry(Snapshot value) {
		if (value == null) {
			throw new NullPointerException();
		}
		if (this.result.records.isEmpty()) {
			this.result.records = new ArrayList();
		}

		this.result.records.add(value);
		return this;
	}

	public ProfileBuilder addExtra(Snapshot value) {
		if (value == null) {
			throw new NullPointerException();
		}
		if (this.result.extras.isEmpty()) {
			this.result.extras = new ArrayList();
		}

		this.result.extras.add(value);
		return this;
	}

	public ProfileBuilder setLimit(int value) {
		this.result.hasSummary = true;
		this.result.summaryCount = value;
		return this;
	}

	public ProfileBuilder setName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasLabel = true;
		this.result.label = value;
		return this;
	}

	public ProfileBuilder setOffset(int value) {
		this.result.hasTitle = true;
		this.result.priority = value;
		return this;
	}

	public ProfileBuilder setLabel(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasOwner = true;
		this.result.owner = value;
		return this;
	}

	public boolean hasOptions() {
		return this.result.hasHostname();
	}

	public RecordEntry getOptions() {
		return this.result.getSource();
	}

	public ProfileBuilder setOptions(RecordEntry value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasHostname = true;
		this.result.source = value;
		return this;
	}

	/**
	 * Same rules as mergeHeader, applied to source and the hasHostname flag.
	 */
	public ProfileBuilder mergeOptions(RecordEntry value) {
		if (this.result.hasHostname()
				&& (this.result.source != RecordEntry.getDefaultInstance())) {
			this.result.source = RecordEntry.newBuilderFrom(this.result.source)
					.mergeRecord(value).takeResult();
		} else {
			this.result.source = value;
		}
		this.result.hasHostname = true;
		return this;
	}

	public boolean hasDetails() {
		return this.result.hasTarget();
	}

	public RecordEntry getDetails() {
		return this.result.getTarget();
	}

	public ProfileBuilder setDetails(RecordEntry value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasTarget = true;
		this.result.target = value;
		return this;
	}

	public ProfileBuilder mergeDetails(RecordEntry value) {
		if (this.result.hasTarget()
				&& (this.result.target != RecordEntry.getDefaultInstance())) {
			this.result.target = RecordEntry.newBuilderFrom(this.result.target)
					.mergeRecord(value).takeResult();
		} else {
			this.result.target = value;
		}
		this.result.hasTarget = true;
		return this;
	}

	/**
	 * Appends to attachments, which is the list that buildUnchecked freezes last.
	 */
	public ProfileBuilder addRecord(SyncState value) {
		if (value == null) {
			throw new NullPointerException();
		}
		if (this.result.attachments.isEmpty()) {
			this.result.attachments = new ArrayList();
		}

		this.result.attachments.add(value);
		return this;
	}

	public ProfileBuilder setWidth(int value) {
		this.result.hasRegion = true;
		this.result.region = value;
		return this;
	}

	public ProfileBuilder setHeight(int value) {
		this.result.hasRank = true;
		this.result.rank = value;
		return this;
	}

	public ProfileBuilder setDeadline(long value) {
		this.result.hasSeed = true;
		this.result.seed = value;
		return this;
	}

	public ProfileBuilder setDepth(int value) {
		this.result.hasDepth = true;
		this.result.depth = value;
		return this;
	}

	public ProfileBuilder setSize(int value) {
		this.result.hasWidth = true;
		this.result.width = value;
		return this;
	}

	public ProfileBuilder setMode(int value) {
		this.result.hasHeight = true;
		this.result.height = value;
		return this;
	}

	public ProfileBuilder setFlags(int value) {
		this.result.hasDuration = true;
		this.result.duration = value;
		return this;
	}

	public ProfileBuilder setSeed(long value) {
		this.result.hasTotal = true;
		this.result.total = value;
		return this;
	}
}
