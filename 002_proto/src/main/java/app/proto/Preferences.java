package app.proto;

import java.util.Collections;
import java.util.List;

/**
 * Message with fields 1 to 20. Each single field is paired with a has flag, and only flagged
 * fields are written or counted in the size.
 */
public final class Preferences extends com.google.a.bg {
	/** Message fields. */
	boolean hasLayout;
	Header layout = Header.getDefaultInstanceStatic();
	boolean hasAlignment;
	Ping alignment = Ping.getDefaultInstance();
	boolean hasWeight;
	Toggle weight = Toggle.defaultInstance();
	boolean hasFormat;
	Throttle format = Throttle.getDefaultInstance();
	boolean hasRange;
	Flag range = Flag.defaultInstance();
	boolean hasMode;
	Sample mode = Sample.getDefaultInstance();

	/** Some scalar keys. */
	boolean hasEnabled;
	boolean enabled = false;
	boolean hasVisible;
	boolean visible = false;
	boolean hasExpanded;
	boolean expanded = false;
	boolean hasPinned;
	boolean pinned = false;

	/** Pointers to some messages. */
	boolean hasBorder;
	Record border = Record.getDefaultInstance();
	boolean hasShadow;
	Record shadow = Record.getDefaultInstance();
	boolean hasSettings;
	Limits3 settings = Limits3.getDefaultInstanceStatic();
	boolean hasSpacing;
	Header2 spacing = Header2.getDefaultInstance();
	boolean hasTiming;
	Counters timing = Counters.getDefaultInstance();
	boolean hasFont;
	Count font = Count.defaultInstance();
	boolean hasDelay;
	Counters delay = Counters.getDefaultInstance();
	boolean hasPadding;
	Heartbeat padding = Heartbeat.getDefaultInstance();
	boolean hasExtent;
	Flag extent = Flag.defaultInstance();

	/** Option codes. */
	List<Integer> optionCodes = Collections.emptyList();

	/** Default instance and constructor. */
	private static final Preferences DEFAULT_INSTANCE = new Preferences();

	static {
		// Static initializers run in textual order. DEFAULT_INSTANCE, and the default sub-messages
		// its field initializers fetch, are therefore created before this block runs.
		DependencyDescriptors.getFileDescriptor();
		DependencyDescriptors.init();
	}

	/** Library methods, delegating to the typed versions below. */

	public com.google.a.bs t() {
		return createBuilder();
	}

	public com.google.a.br u() {
		return getDefaultMessage();
	}

	public com.google.a.bu v() {
		return toBuilder();
	}

	Preferences() {
	}

	public static Preferences getDefault() {
		return DEFAULT_INSTANCE;
	}

	public static Preferences getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Preferences getDefaultMessage() {
		return DEFAULT_INSTANCE;
	}

	public static final com.google.a.an getDescriptor() {
		return DependencyDescriptors.descriptor16;
	}

	protected com.google.a.bl q() {
		return DependencyDescriptors.accessorTable16;
	}

	/** Getters */

	public boolean hasLayout() {
		return hasLayout;
	}

	public Header getLayout() {
		return layout;
	}

	public boolean hasAlignment() {
		return hasAlignment;
	}

	public Ping getAlignment() {
		return alignment;
	}

	public Ping getTokens() {
		return getAlignment();
	}

	public boolean hasWeight() {
		return hasWeight;
	}

	public Toggle getWeight() {
		return weight;
	}

	public boolean hasFormat() {
		return hasFormat;
	}

	public Throttle getFormat() {
		return format;
	}

	public boolean hasRange() {
		return hasRange;
	}

	public Flag getRange() {
		return range;
	}

	public boolean hasMode() {
		return hasMode;
	}

	public Sample getMode() {
		return mode;
	}

	public boolean hasEnabled() {
		return hasEnabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean hasVisible() {
		return hasVisible;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean hasExpanded() {
		return hasExpanded;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public boolean hasPinned() {
		return hasPinned;
	}

	public boolean isPinned() {
		return pinned;
	}

	public boolean hasBorder() {
		return hasBorder;
	}

	public Record getBorder() {
		return border;
	}

	public boolean hasShadow() {
		return hasShadow;
	}

	public Record getShadow() {
		return shadow;
	}

	public boolean hasSettings() {
		return hasSettings;
	}

	public Limits3 getSettings() {
		return settings;
	}

	public boolean hasSpacing() {
		return hasSpacing;
	}

	public Header2 getSpacing() {
		return spacing;
	}

	public boolean hasTiming() {
		return hasTiming;
	}

	public Counters getTiming() {
		return timing;
	}

	public boolean hasFont() {
		return hasFont;
	}

	public Count getFont() {
		return font;
	}

	public boolean hasDelay() {
		return hasDelay;
	}

	public Counters getDelay() {
		return delay;
	}

	public boolean hasPadding() {
		return hasPadding;
	}

	public Heartbeat getPadding() {
		return padding;
	}

	public boolean hasExtent() {
		return hasExtent;
	}

	public Flag getExtent() {
		return extent;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<Integer> getOptionCodes() {
		return optionCodes;
	}

	/** Initialization check and serialization. */

	public final boolean b() {
		// Always true: no field is checked, so this message never reports itself as incomplete.
		return true;
	}

	/**
	 * Writes fields 1 to 19 in number order, then one separate entry per option code under number
	 * 20, then the unknown fields last. The conditions here must stay in step with the size
	 * method, or the computed size will not match the bytes written.
	 */
	public void a(final com.google.a.g stream) {
		if (hasLayout()) {
			stream.e(1, getLayout());
		}
		if (hasAlignment()) {
			stream.e(2, getAlignment());
		}
		if (hasWeight()) {
			stream.e(3, getWeight());
		}
		if (hasFormat()) {
			stream.e(4, getFormat());
		}
		if (hasRange()) {
			stream.e(5, getRange());
		}
		if (hasMode()) {
			stream.e(6, getMode());
		}
		if (hasEnabled()) {
			stream.b(7, isEnabled());
		}
		if (hasVisible()) {
			stream.b(8, isVisible());
		}
		if (hasExpanded()) {
			stream.b(9, isExpanded());
		}
		if (hasPinned()) {
			stream.b(10, isPinned());
		}
		if (hasBorder()) {
			stream.e(11, getBorder());
		}
		if (hasShadow()) {
			stream.e(12, getShadow());
		}
		if (hasSettings()) {
			stream.e(13, getSettings());
		}
		if (hasSpacing()) {
			stream.e(14, getSpacing());
		}
		if (hasTiming()) {
			stream.e(15, getTiming());
		}
		if (hasFont()) {
			stream.e(16, getFont());
		}
		if (hasDelay()) {
			stream.e(17, getDelay());
		}
		if (hasPadding()) {
			stream.e(18, getPadding());
		}
		if (hasExtent()) {
			stream.e(19, getExtent());
		}
		for (final Integer element : getOptionCodes()) {
			stream.h(20, element);
		}
		c_().a(stream);
	}

	/** Something that's calculated only once */
	private int memoizedSize = -1;

	public int a() {
		int r = memoizedSize;
		if (r != -1)
			return r;
		r = 0;
		if (hasLayout()) {
			r += com.google.a.g.c(1, getLayout());
		}
		if (hasAlignment()) {
			r += com.google.a.g.c(2, getAlignment());
		}
		if (hasWeight()) {
			r += com.google.a.g.c(3, getWeight());
		}
		if (hasFormat()) {
			r += com.google.a.g.c(4, getFormat());
		}
		if (hasRange()) {
			r += com.google.a.g.c(5, getRange());
		}
		if (hasMode()) {
			r += com.google.a.g.c(6, getMode());
		}
		if (hasEnabled()) {
			r += com.google.a.g.a(7, isEnabled());
		}
		if (hasVisible()) {
			r += com.google.a.g.a(8, isVisible());
		}
		if (hasExpanded()) {
			r += com.google.a.g.a(9, isExpanded());
		}
		if (hasPinned()) {
			r += com.google.a.g.a(10, isPinned());
		}
		if (hasBorder()) {
			r += com.google.a.g.c(11, getBorder());
		}
		if (hasShadow()) {
			r += com.google.a.g.c(12, getShadow());
		}
		if (hasSettings()) {
			r += com.google.a.g.c(13, getSettings());
		}
		if (hasSpacing()) {
			r += com.google.a.g.c(14, getSpacing());
		}
		if (hasTiming()) {
			r += com.google.a.g.c(15, getTiming());
		}
		if (hasFont()) {
			r += com.google.a.g.c(16, getFont());
		}
		if (hasDelay()) {
			r += com.google.a.g.c(17, getDelay());
		}
		if (hasPadding()) {
			r += com.google.a.g.c(18, getPadding());
		}
		if (hasExtent()) {
			r += com.google.a.g.c(19, getExtent());
		}
		{
			// Each option code counts its value size plus 2 bytes. Three codes whose values take 1
			// byte each come to 3 + 6 = 9.
			int dataSize = 0;
			for (final Integer element : getOptionCodes()) {
				dataSize += com.google.a.g.c(element.intValue());
			}
			r += dataSize;
			r += 2 * getOptionCodes().size();
		}
		// Unknown fields are counted too, matching their write at the end of serialization.
		r += c_().a();
		memoizedSize = r;
		return r;
	}

	/** Helper methods */
	public static Preferences parseFrom(final byte[] buffer) {
		return ((RecordBuilder2) newBuilderInstance().a(buffer)).buildStrict();
	}

	public static RecordBuilder2 newBuilderInstance() {
		return RecordBuilder2.newRecordBuilder();
	}

	public RecordBuilder2 createBuilder() {
		return newBuilderInstance();
	}

	public static RecordBuilder2 copyToBuilder(final Preferences copyFrom) {
		return newBuilderInstance().mergeRecord(copyFrom);
	}

	public RecordBuilder2 toBuilder() {
		return copyToBuilder(this);
	}
}
