/*
 * Builds Profile5 messages by filling the package-private fields of one Profile5, from setters,
 * from another message through mergeRecord, or from encoded input through mergeFromStream. Scalar
 * and string setters overwrite a value and raise its presence flag. The four nested-message fields
 * are merged into any non-default value already present, and the four lists only grow by
 * appending. buildUnchecked wraps every list that is not Collections.EMPTY_LIST as unmodifiable
 * before releasing result.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for Profile5. It owns one mutable Profile5 in result until buildUnchecked hands it out and
 * nulls the field. After that, every setter, merge and copyBuilder call fails with a
 * NullPointerException.
 */
public final class RecordBuilder4 extends com.google.a.bh<RecordBuilder4> {
	private Profile5 result;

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

	private RecordBuilder4() {
		
	}

	static RecordBuilder4 newBuilder() {
		RecordBuilder4 builder = new RecordBuilder4();
		builder.result = new Profile5();
		return builder;
	}

	protected Profile5 getResult() {
		return this.result;
	}

	public RecordBuilder4 copyBuilder() {
		return RecordBuilder4.newBuilder().mergeRecord(this.result);
	}

	public com.google.a.an g() {
		return Profile5.getDescriptor();
	}

	public boolean k() {
		return this.result.b();
	}

	public Profile5 build() {
		// On a builder already built, result is null, so the check is skipped and buildUnchecked
		// reports the repeated build with IllegalStateException; otherwise a failing k() throws
		// what a(result) returns.
		if ((this.result != null) && (!this.k())) {
			throw this.a(this.result);
		}

		return this.buildUnchecked();
	}

	final Profile5 buildOrThrow() {
		// A second call fails inside k() with a NullPointerException, since result is already
		// null.
		if (!this.k()) {
			throw this.a(this.result).a();
		}

		return this.buildUnchecked();
	}

	public Profile5 buildUnchecked() {
		if (this.result == null) {
			throw new IllegalStateException(
					"build() has already been called on this Builder.");
		}
		// Freeze the repeated fields before handing the message out.
		if (this.result.items_ != Collections.EMPTY_LIST) {
			this.result.items_ = Collections.unmodifiableList(this.result.items_);
		}
		if (this.result.records_ != Collections.EMPTY_LIST) {
			this.result.records_ = Collections
					.unmodifiableList(this.result.records_);
		}
		if (this.result.extras_ != Collections.EMPTY_LIST) {
			this.result.extras_ = Collections.unmodifiableList(this.result.extras_);
		}
		if (this.result.attachments_ != Collections.EMPTY_LIST) {
			this.result.attachments_ = Collections
					.unmodifiableList(this.result.attachments_);
		}
		Profile5 built = this.result;
		// Clearing result stops this builder's setters from changing the message after it is
		// returned.
		this.result = null;
		return built;
	}

	/**
	 * A Profile5 takes the field-by-field path; any other message type goes through the generic
	 * merge in the base class.
	 */
	public RecordBuilder4 mergeFromAny(com.google.a.br other) {
		RecordBuilder4 merged;
		if ((other instanceof Profile5)) {
			merged = this.mergeRecord(((Profile5) other));
		} else {
			super.b(other);
			merged = this;
		}

		return merged;
	}

	public RecordBuilder4 mergeRecord(Profile5 other) {
		// Scalars and strings overwrite, the four nested messages go through the merge methods,
		// and the lists append: items [A] merged with other's [B, C] gives [A, B, C].
		if (other != Profile5.getDefaultInstance()) {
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
			if (!other.items_.isEmpty()) {
				// Any empty list is swapped for a new ArrayList before appending, so an immutable
				// empty list such as Collections.EMPTY_LIST is never the target of addAll.
				if (this.result.items_.isEmpty()) {
					this.result.items_ = new ArrayList();
				}

				this.result.items_.addAll(other.items_);
			}
			if (!other.records_.isEmpty()) {
				if (this.result.records_.isEmpty()) {
					this.result.records_ = new ArrayList();
				}

				this.result.records_.addAll(other.records_);
			}
			if (!other.extras_.isEmpty()) {
				if (this.result.extras_.isEmpty()) {
					this.result.extras_ = new ArrayList();
				}

				this.result.extras_.addAll(other.extras_);
			}
			if (other.hasSummary()) {
				this.setLimit(other.getSummaryCount());
			}
			if (other.hasLabel()) {
				this.setName(other.getLabel());
			}
			// Setter names differ from the flags they raise: setOffset raises hasTitle, setLabel
			// raises hasOwner and setName raises hasLabel, so each value lands under the flag
			// tested here.
			if (other.hasTitle()) {
				this.setOffset(other.getPriority());
			}
			if (other.hasOwner()) {
				this.setLabel(other.getOwner());
			}
			if (other.hasHostname()) {
				// Nested messages are merged, not replaced: mergeOptions combines other's value
				// with a non-default hostname_ already present.
				this.mergeOptions(other.getSource());
			}
			if (other.hasTarget()) {
				this.mergeDetails(other.getTarget());
			}
			if (!other.attachments_.isEmpty()) {
				if (this.result.attachments_.isEmpty()) {
					this.result.attachments_ = new ArrayList();
				}

				this.result.attachments_.addAll(other.attachments_);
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
			this.b(other.c_());
		}

		return this;
	}

	public RecordBuilder4 mergeFromStream(com.google.a.f input,
			com.google.a.bd extensionRegistry) {
		com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());

		while (true) {
			// Each tag is the field number times 8 plus a wire type: varint fields use type 0 (8
			// is field 1, 216 is field 27) and length-delimited ones use type 2 (26 is field 3,
			// 154 is field 19). Tags with no case, such as those of field 13, fall to default.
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
				// The existing header, if present, is loaded into the sub-builder first, so a
				// second occurrence of field 3 merges into the first instead of replacing it;
				// buildPartial then stores the combined value through setHeader.
				FeatureSetBuilder subBuilder = CacheOptions.newBuilder();
				if (this.hasHeader()) {
					subBuilder.mergeFromFeatureSet(this.getHeader());
				}

				input.a(subBuilder, extensionRegistry);
				this.setHeader(subBuilder.buildPartial());
				break;
			}
			case 34: {
				FeatureSetBuilder subBuilder = CacheOptions.newBuilder();
				if (this.hasFooter()) {
					subBuilder.mergeFromFeatureSet(this.getFooter());
				}

				input.a(subBuilder, extensionRegistry);
				this.setFooter(subBuilder.buildPartial());
				break;
			}
			case 40: {
				this.setEnabled(input.c());
				break;
			}
			case 50: {
				// Repeated message field: each occurrence is parsed into a fresh sub-builder and
				// appended to items_, with no pre-merge.
				OptionsBuilder5 subBuilder = Options2.newBuilderStatic();
				input.a(subBuilder, extensionRegistry);
				this.addItem(subBuilder.buildPartial());
				break;
			}
			case 58: {
				// Tags 58 and 66 both carry Snapshot8 messages but feed different lists: records_
				// through addEntry and extras_ through addExtra.
				ProfileBuilder4 subBuilder = Snapshot8.newBuilder();
				input.a(subBuilder, extensionRegistry);
				this.addEntry(subBuilder.buildPartial());
				break;
			}
			case 66: {
				ProfileBuilder4 subBuilder = Snapshot8.newBuilder();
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
				// stored Record7.
				RecordBuilder10 subBuilder = Record7.newBuilder();
				if (this.hasOptions()) {
					subBuilder.mergeRecord(this.getOptions());
				}

				input.a(subBuilder, extensionRegistry);
				this.setOptions(subBuilder.takeResult());
				break;
			}
			case 122: {
				RecordBuilder10 subBuilder = Record7.newBuilder();
				if (this.hasDetails()) {
					subBuilder.mergeRecord(this.getDetails());
				}

				input.a(subBuilder, extensionRegistry);
				this.setDetails(subBuilder.takeResult());
				break;
			}
			case 154: {
				// Appended to attachments_, the same list mergeRecord appends other.attachments_
				// to.
				SyncStateBuilder2 subBuilder = SyncState4.newBuilder();
				input.a(subBuilder, extensionRegistry);
				this.addRecord(subBuilder.i());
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

	public RecordBuilder4 setTimestamp(long value) {
		this.result.hasTimestamp = true;
		this.result.timestamp_ = value;
		return this;
	}

	public RecordBuilder4 setPriority(int value) {
		// Raises hasLevel, the flag mergeRecord checks before copying getLevel through this
		// setter.
		this.result.hasLevel = true;
		this.result.level_ = value;
		return this;
	}

	public boolean hasHeader() {
		return this.result.hasHeader();
	}

	public CacheOptions getHeader() {
		return this.result.getHeader();
	}

	public RecordBuilder4 setHeader(CacheOptions value) {
		// Null is rejected before result is touched, so a failed call leaves hasHeader and header_
		// unchanged.
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasHeader = true;
		this.result.header_ = value;
		return this;
	}

	public RecordBuilder4 mergeHeader(CacheOptions value) {
		// A present, non-default header is copied into a builder, value is merged over it, and the
		// partial build replaces header_; otherwise value is stored as it is.
		if (this.result.hasHeader()
				&& (this.result.header_ != CacheOptions.getDefaultInstance())) {
			this.result.header_ = CacheOptions.toBuilderFrom(this.result.header_)
					.mergeFromFeatureSet(value).buildPartial();
		} else {
			this.result.header_ = value;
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

	public RecordBuilder4 setFooter(CacheOptions value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasFooter = true;
		this.result.footer_ = value;
		return this;
	}

	public RecordBuilder4 mergeFooter(CacheOptions value) {
		if (this.result.hasFooter()
				&& (this.result.footer_ != CacheOptions.getDefaultInstance())) {
			this.result.footer_ = CacheOptions.toBuilderFrom(this.result.footer_)
					.mergeFromFeatureSet(value).buildPartial();
		} else {
			this.result.footer_ = value;
		}
		this.result.hasFooter = true;
		return this;
	}

	public RecordBuilder4 setEnabled(boolean value) {
		this.result.hasOrigin = true;
		this.result.origin_ = value;
		return this;
	}

	public RecordBuilder4 addItem(Options2 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		// An empty list is replaced before the first add, so the add never lands in an immutable
		// empty list; null is rejected before the list is touched.
		if (this.result.items_.isEmpty()) {
			this.result.items_ = new ArrayList();
		}

		this.result.items_.add(value);
		return this;
	}

	public RecordBuilder4 addEntry(Snapshot8 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		if (this.result.records_.isEmpty()) {
			this.result.records_ = new ArrayList();
		}

		this.result.records_.add(value);
		return this;
	}

	public RecordBuilder4 addExtra(Snapshot8 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		if (this.result.extras_.isEmpty()) {
			this.result.extras_ = new ArrayList();
		}

		this.result.extras_.add(value);
		return this;
	}

	public RecordBuilder4 setLimit(int value) {
		this.result.hasSummary = true;
		this.result.summary_ = value;
		return this;
	}

	public RecordBuilder4 setName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasLabel = true;
		this.result.label_ = value;
		return this;
	}

	public RecordBuilder4 setOffset(int value) {
		this.result.hasTitle = true;
		this.result.title_ = value;
		return this;
	}

	public RecordBuilder4 setLabel(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasOwner = true;
		this.result.owner_ = value;
		return this;
	}

	public boolean hasOptions() {
		// Options in this builder live in Profile5's hostname_: hasOptions and setOptions use
		// hasHostname, and mergeOptions merges into hostname_.
		return this.result.hasHostname();
	}

	public Record7 getOptions() {
		return this.result.getSource();
	}

	public RecordBuilder4 setOptions(Record7 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasHostname = true;
		this.result.hostname_ = value;
		return this;
	}

	public RecordBuilder4 mergeOptions(Record7 value) {
		if (this.result.hasHostname()
				&& (this.result.hostname_ != Record7.getDefaultInstance())) {
			this.result.hostname_ = Record7.newBuilderFrom(this.result.hostname_)
					.mergeRecord(value).takeResult();
		} else {
			this.result.hostname_ = value;
		}
		this.result.hasHostname = true;
		return this;
	}

	public boolean hasDetails() {
		// Details live in target_: hasDetails, setDetails and mergeDetails all use hasTarget and
		// target_.
		return this.result.hasTarget();
	}

	public Record7 getDetails() {
		return this.result.getTarget();
	}

	public RecordBuilder4 setDetails(Record7 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.result.hasTarget = true;
		this.result.target_ = value;
		return this;
	}

	public RecordBuilder4 mergeDetails(Record7 value) {
		if (this.result.hasTarget()
				&& (this.result.target_ != Record7.getDefaultInstance())) {
			this.result.target_ = Record7.newBuilderFrom(this.result.target_)
					.mergeRecord(value).takeResult();
		} else {
			this.result.target_ = value;
		}
		this.result.hasTarget = true;
		return this;
	}

	public RecordBuilder4 addRecord(SyncState4 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		if (this.result.attachments_.isEmpty()) {
			this.result.attachments_ = new ArrayList();
		}

		this.result.attachments_.add(value);
		return this;
	}

	public RecordBuilder4 setWidth(int value) {
		this.result.hasRegion = true;
		this.result.region_ = value;
		return this;
	}

	public RecordBuilder4 setHeight(int value) {
		this.result.hasRank = true;
		this.result.rank_ = value;
		return this;
	}

	public RecordBuilder4 setDeadline(long value) {
		// Raises hasSeed, the flag mergeRecord tests before calling this setter; setSeed raises
		// hasTotal instead.
		this.result.hasSeed = true;
		this.result.seed_ = value;
		return this;
	}

	public RecordBuilder4 setDepth(int value) {
		this.result.hasDepth = true;
		this.result.depth_ = value;
		return this;
	}

	public RecordBuilder4 setSize(int value) {
		// Raises hasWidth, while setWidth raises hasRegion and setMode raises hasHeight, matching
		// the pairs mergeRecord copies.
		this.result.hasWidth = true;
		this.result.width_ = value;
		return this;
	}

	public RecordBuilder4 setMode(int value) {
		this.result.hasHeight = true;
		this.result.height_ = value;
		return this;
	}

	public RecordBuilder4 setFlags(int value) {
		this.result.hasDuration = true;
		this.result.duration_ = value;
		return this;
	}

	public RecordBuilder4 setSeed(long value) {
		this.result.hasTotal = true;
		this.result.total_ = value;
		return this;
	}
}
