/*
 * Carries an optional id and kind plus a repeated list of Value items, each scalar with a has-flag
 * so a set 0 is still encoded. GroupBuilder fills the package-private fields and releases the
 * object through finishBuild. a(g) writes the set fields in field-number order, and a() computes
 * the matching size once and caches it.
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

public final class Group extends bg {
	private static final Group DEFAULT_INSTANCE = new Group();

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

	Group() {}

	public static Group getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Group getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public static final an getDescriptor() {
		return FileDescriptors2.extraDescriptor4;
	}

	protected bl q() {
		return FileDescriptors2.extraAccessorTable4;
	}

	public boolean hasId() {
		return hasId;
	}

	/**
	 * Set only by GroupBuilder.setId; both a(g) and a() test this flag rather than comparing id
	 * with 0.
	 */
	boolean hasId;
	int id = 0;

	public int getId() {
		return id;
	}

	public boolean hasKind() {
		return hasKind;
	}

	boolean hasKind;
	int kind = 0;

	public int getKind() {
		return kind;
	}

	public List<Value> getItemsList() {
		return items;
	}

	/**
	 * Starts as the shared immutable empty list; GroupBuilder swaps in an ArrayList on the first
	 * add and wraps it unmodifiable in finishBuild.
	 */
	List<Value> items = Collections.emptyList();

	/**
	 * Always true, so the k() check in GroupBuilder never rejects a Group.
	 */
	public final boolean b() {
		return true;
	}

	public void a(g output) {
		if (hasId()) {
			output.h(1, getId());
		}
		if (hasKind()) {
			output.h(2, getKind());
		}
		for (Value element : getItemsList()) {
			output.e(3, element);
		}
		c_().a(output);
	}

	/**
	 * -1 means not yet computed; after the first a() call the cached size is returned unchanged.
	 */
	private int memoizedSize = -1;

	public int a() {
		int size = memoizedSize;
		if (size != -1)
			return size;

		size = 0;
		if (hasId()) {
			size += g.c(1, getId());
		}
		if (hasKind()) {
			size += g.c(2, getKind());
		}
		for (Value element : getItemsList()) {
			size += g.c(3, element);
		}
		size += c_().a();
		memoizedSize = size;
		return size;
	}

	public static Group parseFrom(byte[] data) {
		return ((GroupBuilder) newBuilder().a(data)).buildStrict();
	}

	public static GroupBuilder newBuilder() {
		return GroupBuilder.create();
	}

	public GroupBuilder newBuilderForThis() {
		return newBuilder();
	}

	/**
	 * A fresh builder receives the prototype's fields, so the copy gets its own items list and the
	 * prototype's list is not touched.
	 */
	public static GroupBuilder builderFrom(Group prototype) {
		return newBuilder().mergeGroup(prototype);
	}

	public GroupBuilder toBuilder() {
		return builderFrom(this);
	}
}
