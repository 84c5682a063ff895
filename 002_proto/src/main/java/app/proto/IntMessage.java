/*
 * Holds one optional int, value, with a hasValue flag that records whether it was set, so a stored
 * 0 is told apart from an absent one. In the shown code, IntMessageBuilder sets these
 * package-private fields directly. a writes the value as field number 1 only when it is set, and
 * the size method a caches its total in memoizedSize. parseFrom, newBuilder and toBuilder all go
 * through the builder.
 */
package app.proto;

// 该类是一个消息。
public final class IntMessage extends com.google.a.bg {
	
	int value = 0;
	boolean hasValue;
	
	
	/**
	 * Shared default instance; mergeFromMessage compares against it by identity and skips the
	 * merge on a match.
	 */
	private static final IntMessage defaultInstance = new IntMessage();

	static {
		// Touching DescriptorHolder runs its static initializer before getDescriptor here reads
		// descriptor6.
		DescriptorHolder.getDescriptor();
		DescriptorHolder.initDescriptors();
	}

	public com.google.a.bs t() {
		return createBuilder();
	}

	public com.google.a.br u() {
		return defaultInstanceValue();
	}

	public com.google.a.bu v() {
		return toBuilder();
	}
	
	IntMessage() {
		
	}
	
	public static IntMessage getDefaultInstance( ){
		return defaultInstance;
	}
	
	//区别：返回静态对象defaultInstance。
	 public IntMessage defaultInstanceValue() {
	      return defaultInstance;
	    }
	
	public static final com.google.a.an getDescriptor() {
		return DescriptorHolder.descriptor6;
	}
	
	
	protected com.google.a.bl q() {

		return DescriptorHolder.accessorTable6;
	}
	
	
	public boolean hasValue() {
		return hasValue;
	}
	
	public int getValue() {
		return value;
	}
	
	
	/**
	 * Returns true unconditionally, so the builder's k() check never takes its throw branch for
	 * this type.
	 */
	public final boolean b() {
		return true;
	}
	
	
	
	public void a(com.google.a.g output) {
	      if (hasValue()) {
	         output.h(1, getValue());
	       }
		
	      c_().a(output);
	}
	
	
	/**
	 * -1 means not yet computed; the first a() call stores the total here and later calls return
	 * it without rechecking hasValue.
	 */
	private int memoizedSize = -1;

	public int a() {
	      int size = memoizedSize;
	      if (size != -1) return size;

	      size = 0;
	      if (hasValue()) {
	        size += com.google.a.g
	          .c(1, getValue());
	      }
	      size += c_().a();
	      memoizedSize = size;
	      return size;
	    }
	 
	
	
	 public static IntMessage parseFrom(
		      byte[] data) {
		      // The cast relies on the inherited a(byte[]) returning this same builder;
		      // buildStrict then hands out its message.
		      return ((IntMessageBuilder) newBuilder().a(data)).buildStrict();
		    }
	 
	 
	 public static IntMessageBuilder newBuilder() {
	      return IntMessageBuilder.create();
	    }
	 
	 
	 public IntMessageBuilder createBuilder() {
	  	  return newBuilder();
	  	  }

     public IntMessageBuilder toBuilder() {
      // Set fields are copied into a fresh builder, so changes made through it leave this
      // instance's value untouched.
      return newBuilderFrom(this);
    }
	
	 public static IntMessageBuilder newBuilderFrom(
		      IntMessage prototype) {
		      return newBuilder().mergeFromMessage(prototype);
		    }
	
	
}
