/*
 * Carries one optional long value, set by ValueStateBuilder through the package-private fields.
 * a(g) writes the value only when hasValue is set, followed by c_()'s content, and a() computes
 * the matching size once and caches it. Since the cache is never reset, the value should be final
 * before a() is called. Parsing and builder creation all delegate to ValueStateBuilder.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class ValueState extends bg {
	/**
	 * Built ahead of the static block, which runs afterwards in textual order;
	 * ValueStateBuilder.mergeFromValue treats this exact instance as a no-op source.
	 */
	private static final ValueState defaultInstance = new ValueState();

	static {
	    FileDescriptors.getFileDescriptor();
	    FileDescriptors.assignDescriptors();
	  }

	long value = 0L;
	/**
	 * Tracks whether setValue was called, so an explicit 0L is still written.
	 */
	boolean hasValue;
	
	/**
	 * -1 means not yet computed; a() stores the computed size here.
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

	ValueState() {}
	public static ValueState getDefaultInstance() {
	    return defaultInstance;
	}
	  
	public ValueState getDefault() {
	    return defaultInstance;
	}

	public static final an getDescriptor() {
	    return FileDescriptors.descriptor12;
	}

	@Override
	protected bl q() {
	    return FileDescriptors.accessorTable12;
	}

	public boolean hasValue() {
	    return hasValue;
	}
	  
	public long getValue() {
	    return value;
	}
	  
	public final boolean b() {
	    return true;
	}
	  
	public void a(g output) {
	    if (hasValue()) {
	      // The long value goes through f, while the int-valued messages use h.
	      output.f(1, getValue());
	    }
	    c_().a(output);
	}
	  
	public int a() {
	    int size = memoizedSize;
	    if (size != -1) return size;

	    size = 0;
	    if (hasValue()) {
	      // Only a set value contributes, so an unset message with empty c_() sizes to 0.
	      size += g.c(1, getValue());
	    }
	    
	    size += c_().a();

	    memoizedSize = size;
	    return size;
	  }
	 
	public static ValueState parseFrom(byte[] bytes) {
	    // buildChecked reports failure as a((br) message).a() rather than build's plain exception.
	    return ((ValueStateBuilder)newBuilder().a(bytes)).buildChecked();
	}
	
	public static ValueStateBuilder newBuilder() { 
		return ValueStateBuilder.create(); 
	}

    public ValueStateBuilder newBuilderState() {
		return newBuilder();
    }

	public static ValueStateBuilder newBuilderFrom(ValueState prototype) {
		return newBuilder().mergeFromValue(prototype);
	}

	public ValueStateBuilder toBuilder() { 
		return newBuilderFrom(this); 
	}
}
