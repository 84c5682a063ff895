/*
 * Carries one optional int value, set through ToggleStateBuilderImpl via the package-private
 * fields. a(g) writes the value only when hasValue is set and then c_()'s content, and a()
 * computes the matching size once and caches it. Because that cache is never cleared, the value
 * should be final before the size is first requested. parseFrom, newBuilder and toBuilder all go
 * through ToggleStateBuilderImpl.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

/**
 * ToggleState is a protocol message carrying a single int value.
 */
public final class ToggleState extends bg {
	/**
	 * Created before the static block runs, in textual order;
	 * ToggleStateBuilderImpl.mergeFromValue skips merging when given this exact instance.
	 */
	private static final ToggleState defaultInstance = new ToggleState();

	static {
	    FileDescriptors.getFileDescriptor();
	    FileDescriptors.assignDescriptors();
	}
	
	int value = 0;
	/**
	 * Distinguishes an explicit 0 from an unset value, since value defaults to 0 either way.
	 */
	boolean hasValue;
	
	/**
	 * -1 means the size has not been computed; a() fills it in.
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

	ToggleState() {}
	public static ToggleState getDefaultInstance() {
	    return defaultInstance;
	}
	  
	public ToggleState getDefault() {
	    return defaultInstance;
	}

	public static final an getDescriptor() {
	    return FileDescriptors.descriptor7;
	}

	@Override
	protected bl q() {
	    return FileDescriptors.accessorTable7;
	}

	public boolean hasValue() {
		return hasValue;
	}
	  
	public int getValue() {
		return value;
	}
	  
	public final boolean b() {
	    return true;
	}
	  
	public void a(g output) {
	    if (hasValue()) {
	    	output.h(1, getValue());
	    }
	    c_().a(output);
	}
	  
	public int a() {
	    int size = memoizedSize;
	    
	    if (size != -1) return size;

	    size = 0;
	    // An unset value adds nothing, so a message with no value and empty c_() has size 0.
	    if (hasValue()) size += g.c(1, getValue());
	    
	    size += c_().a();

	    memoizedSize = size;
	    return size;
	}
	 
	public static ToggleState parseFrom(byte[] bytes) {
	    // buildChecked raises a((br) message).a() on failure rather than build's plain exception.
	    return ((ToggleStateBuilderImpl)newBuilder().a(bytes)).buildChecked();
	}
	
	public static ToggleStateBuilderImpl newBuilder() { 
		return ToggleStateBuilderImpl.create(); 
	}

    public ToggleStateBuilderImpl newBuilderState() {
		return newBuilder();
    }

	public static ToggleStateBuilderImpl newBuilderFrom(ToggleState prototype) {
		return newBuilder().mergeFromValue(prototype);
	}

	public ToggleStateBuilderImpl toBuilder() { 
		return newBuilderFrom(this); 
	}
}
