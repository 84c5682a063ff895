/*
 * Holds one message with two optional ints, an optional label and three repeated lists of Group,
 * Value and Metrics3 entries. Each scalar has a has-flag, so an explicitly set 0 or empty label
 * can be told apart from an unset one. SnapshotBuilder7 creates, parses and copies instances. a(g)
 * writes only the set fields in field-number order, and a() computes the matching byte count once
 * and caches it.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.util.Collections;
import java.util.List;

public final class Bundle4 extends bg {
	private static final Bundle4 DEFAULT_INSTANCE = new Bundle4();

	// Makes sure the descriptors of this file are set up before first use.
	static {
		FileDescriptors2.getDescriptor();
		FileDescriptors2.internalForceInit();
	}

	// Library-facing entry points that forward to the typed methods below.
	public bs t() {
		return newBuilderForThis();
	}

	public br u() {
		return getDefaultInstanceForType();
	}

	public bu v() {
		return toBuilder();
	}

	Bundle4() {}

	public static Bundle4 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Bundle4 getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final an getDescriptor() {
		return FileDescriptors2.extraDescriptor1;
	}

	protected bl q() {
		return FileDescriptors2.extraAccessorTable1;
	}

	public boolean hasMajor() {
		return hasMajor;
	}

	/**
	 * Only this flag decides whether major is written and counted, so a set value of 0 is still
	 * encoded.
	 */
	boolean hasMajor;
	int major = 0;

	public int getMajor() {
		return major;
	}

	public boolean hasMinor() {
		return hasMinor;
	}

	boolean hasMinor;
	int minor = 0;

	public int getMinor() {
		return minor;
	}

	public boolean hasLabel() {
		return hasLabel;
	}

	boolean hasLabel;
	String label = "";

	public String getLabel() {
		return label;
	}

	/**
	 * Returns the field itself, not a copy; until something replaces it, this is the shared empty
	 * list.
	 */
	public List<Group> getGroupsList() {
		return groups;
	}

	List<Group> groups = Collections.emptyList();

	public List<Value> getValuesList() {
		return values;
	}

	List<Value> values = Collections.emptyList();

	public List<Metrics3> getAnnotationsList() {
		return annotations;
	}

	List<Metrics3> annotations = Collections.emptyList();

	public final boolean b() {
		return true;
	}

	public void a(g output) {
		if (hasMajor()) {
			output.h(1, getMajor());
		}
		if (hasMinor()) {
			output.h(2, getMinor());
		}
		if (hasLabel()) {
			output.b(3, getLabel());
		}
		// Each element is written as its own field-4 entry in list order, and an empty list writes
		// nothing.
		for (Group element : getGroupsList()) {
			output.e(4, element);
		}
		for (Value element : getValuesList()) {
			output.e(5, element);
		}
		for (Metrics3 element : getAnnotationsList()) {
			output.e(6, element);
		}
		c_().a(output);
	}

	/**
	 * A value of -1 means the size has not been computed yet; a() stores its first result here and
	 * returns it on every later call.
	 */
	private int memoizedSize = -1;

	public int a() {
		int size = memoizedSize;
		if (size != -1)
			return size;

		// Example: with only major = 5 set and all lists empty, the size is g.c(1, 5) plus
		// c_().a(), because absent fields add nothing.
		size = 0;
		if (hasMajor()) {
			size += g.c(1, getMajor());
		}
		if (hasMinor()) {
			size += g.c(2, getMinor());
		}
		if (hasLabel()) {
			size += g.a(3, getLabel());
		}
		for (Group element : getGroupsList()) {
			size += g.c(4, element);
		}
		for (Value element : getValuesList()) {
			size += g.c(5, element);
		}
		for (Metrics3 element : getAnnotationsList()) {
			size += g.c(6, element);
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}

	/**
	 * Unlike the other message classes here, this one finishes through buildChecked on
	 * SnapshotBuilder7 rather than buildStrict.
	 */
	public static Bundle4 parseFrom(byte[] data) {
		return ((SnapshotBuilder7) newBuilder().a(data)).buildChecked();
	}

	public static SnapshotBuilder7 newBuilder() {
		return SnapshotBuilder7.createBuilder();
	}

	public SnapshotBuilder7 newBuilderForThis() {
		return newBuilder();
	}

	public static SnapshotBuilder7 builderFrom(Bundle4 prototype) {
		return newBuilder().mergeFromSnapshot(prototype);
	}

	public SnapshotBuilder7 toBuilder() {
		return builderFrom(this);
	}
}
