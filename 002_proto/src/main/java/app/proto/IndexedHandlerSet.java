/*
 * Holds an int value with a presence flag and a list of int dirty handlers, set by
 * IndexedHandlerSetBuilder through the package-private fields. a(g) writes the value only when
 * hasValue is set, then each handler in list order, then c_()'s content; a() sums sizes in the
 * same order and caches the total on first call. Because the cache is never reset, the fields
 * should be complete before the size is requested. Parsing and builder creation all route through
 * IndexedHandlerSetBuilder.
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
 * IndexedHandlerSet is a protocol message holding an int value and the list
 * of dirty handlers.
 */
public final class IndexedHandlerSet extends bg {
	/**
	 * Constructed before the static block below, as static initializers run top to bottom;
	 * builders treat this exact instance as a no-op merge source.
	 */
	private static final IndexedHandlerSet defaultInstance = new IndexedHandlerSet();

	static {
	    FileDescriptors.getFileDescriptor();
	    FileDescriptors.assignDescriptors();
	  }

	int value = 0;
	boolean hasValue;
	
	/**
	 * The shared immutable empty list until the builder adds a first handler and replaces it with
	 * an ArrayList.
	 */
	List<Integer> dirtyHandlers = Collections.emptyList();
	
	/**
	 * Cache sentinel: -1 means a() has not computed the size yet.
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

	IndexedHandlerSet() {}
	public static IndexedHandlerSet getDefaultInstance() {
	    return defaultInstance;
	}
	  
	public IndexedHandlerSet getDefault() {
	    return defaultInstance;
	}

	public static final an getDescriptor() {
	    return FileDescriptors.descriptor13;
	}

	@Override
	protected bl q() {
	    return FileDescriptors.accessorTable13;
	}

	public boolean hasValue() {
	    return hasValue;
	}
	  
	public int getValue() {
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
	      // Unlike the long value in HandlerSet, the int value goes through the same h call as the
	      // handlers, with number 1 instead of 2.
	      output.h(1, getValue());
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
	    // Adds 1 per handler beside the per-element sizes, so two handlers add 2.
	    size += 1 * getDirtyHandlersList().size();
	    
	    size += c_().a();

	    memoizedSize = size;
	    return size;
	  }
	 
	public static IndexedHandlerSet parseFrom(byte[] bytes) {
	    // buildChecked throws a((br) message).a() on failure instead of the exception that build
	    // throws.
	    return ((IndexedHandlerSetBuilder)newBuilder().a(bytes)).buildChecked();
	}
	
	public static IndexedHandlerSetBuilder newBuilder() { 
		return IndexedHandlerSetBuilder.create(); 
	}

    public IndexedHandlerSetBuilder newBuilderState() {
		return newBuilder();
    }

	public static IndexedHandlerSetBuilder newBuilderFrom(IndexedHandlerSet prototype) {
		return newBuilder().mergeFromValue(prototype);
	}

	public IndexedHandlerSetBuilder toBuilder() { 
		return newBuilderFrom(this); 
	}
}
