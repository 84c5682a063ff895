/*
 * Holds a long value with a presence flag and a list of int dirty handlers, filled in by
 * HandlerSetBuilder through the package-private fields. Writing with a(g) and sizing with a()
 * follow the same order: the value only when hasValue is set, then every handler in list order,
 * then c_()'s contribution. The size is computed once and cached, so the fields should not change
 * after a() is first called. parseFrom, newBuilder and toBuilder all go through HandlerSetBuilder,
 * whose mergeFromValue copies fields from an existing instance.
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

/**
 * HandlerSet is a protocol message holding a long value and the list of
 * dirty handlers.
 */
public final class HandlerSet extends bg {
	/**
	 * Built before the static block below runs, since Java runs static initializers in textual
	 * order; mergeFromValue compares against this exact instance to skip merging.
	 */
	private static final HandlerSet defaultInstance = new HandlerSet();

	static {
	    FileDescriptors.getFileDescriptor();
	    FileDescriptors.assignDescriptors();
	  }

	long value = 0L;
	boolean hasValue;
	
	/**
	 * Starts as the shared immutable empty list; the builder swaps in an ArrayList on the first
	 * add and wraps it unmodifiable when it builds.
	 */
	List<Integer> dirtyHandlers = Collections.emptyList();
	
	/**
	 * -1 marks the size as not yet computed; a() stores its result here and returns it on later
	 * calls.
	 */
	private int memoizedSize = -1;

	// Library-facing entry points, delegating to the typed methods below.
	public bs t() {
		return newBuilderState();
	}

	public br u() {
		return getDefault();
	}

	public bu v() {
		return toBuilder();
	}

	HandlerSet() {}
	public static HandlerSet getDefaultInstance() {
	    return defaultInstance;
	}
	  
	public HandlerSet getDefault() {
	    return defaultInstance;
	}

	public static final an getDescriptor() {
	    return FileDescriptors.descriptor14;
	}

	@Override
	protected bl q() {
	    return FileDescriptors.accessorTable14;
	}

	public boolean hasValue() {
	    return hasValue;
	}
	  
	public long getValue() {
	    return value;
	}
	  
	public List<Integer> getDirtyHandlersList() {
	    return dirtyHandlers;
	}
	  
	public final boolean b() {
	    return true;
	}
	  
	public void a(g output) {
	    if (hasValue()) {
	      // The value is passed with number 1 and each handler with number 2, the same numbers
	      // used for them in a().
	      output.f(1, getValue());
	    }
	    for (int element : getDirtyHandlersList()) {
	      output.h(2, element);
	    }
	    c_().a(output);
	}
	
	public int a() {
	    int size = memoizedSize;
	    if (size != -1) return size;

	    size = 0;
	    if (hasValue()) {
	      size += g.c(1, getValue());
	    }
	    
	    int dataSize = 0;
	    
	    for (int element : getDirtyHandlersList()) 
	      dataSize += g.c(element);
	    
	    size += dataSize;
	    // One extra unit per handler on top of each element's own size, so three handlers add 3
	    // here.
	    size += 1 * getDirtyHandlersList().size();
	    
	    size += c_().a();

	    memoizedSize = size;
	    return size;
	  }
	 
	public static HandlerSet parseFrom(byte[] bytes) {
	    // Uses buildChecked rather than build so a failure comes out through a((br) message).a()
	    // instead of the plain exception build throws.
	    return ((HandlerSetBuilder)newBuilder().a(bytes)).buildChecked();
	}
	
	public static HandlerSetBuilder newBuilder() { 
		return HandlerSetBuilder.create(); 
	}

    public HandlerSetBuilder newBuilderState() {
		return newBuilder();
    }

	public static HandlerSetBuilder newBuilderFrom(HandlerSet prototype) {
		return newBuilder().mergeFromValue(prototype);
	}

	public HandlerSetBuilder toBuilder() { 
		return newBuilderFrom(this); 
	}
}
