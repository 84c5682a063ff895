/*
 * Holds seven optional fields, six ints and one String name, each paired with a has-flag that
 * records whether it was set. RecordMessageBuilder sets the package-private fields. a writes each
 * set field with its field number in a fixed order, and the size method a sums the same fields and
 * caches the total. Field numbers stop following the Java names after field4: name is number 5,
 * field5 is 6 and field6 is 7. The builder's tag switch relies on the same numbering.
 */
package app.proto;

public final class RecordMessage extends com.google.a.bg {
	
	/**
	 * RecordMessageBuilder.mergeFromMessage compares against this by identity and skips merging on
	 * a match.
	 */
	private static final RecordMessage defaultInstance = new RecordMessage();

	static {
		// Forces DescriptorHolder's static initializer to run before getDescriptor reads
		// descriptor5.
		DescriptorHolder.getDescriptor();
		DescriptorHolder.initDescriptors();
	}
	
	int field1 = 0;
	    boolean hasField1;
	    int field2 = 0;
	    boolean hasField2;
	    int field3 = 0;
	    boolean hasField3;
	    int field4 = 0;
	    boolean hasField4;
	    /**
	     * Starts as a non-null empty String, and setName rejects null, so getName never returns
	     * null.
	     */
	    String name = "";
	    boolean hasName;
	    int field5 = 0;
	    boolean hasField5;
	    int field6 = 0;
	    boolean hasField6;

	public com.google.a.bs t() {
		return createBuilder();
	}

	public com.google.a.bu v() {
		return toBuilder();
	}
	
	RecordMessage() {
		
	}
	
	//这个defaultInstance，默认实例类
    public static RecordMessage getDefaultInstance( ) {
      return defaultInstance;}
	
    public com.google.a.br u() {
        return defaultInstanceValue();
      }
    
    public RecordMessage defaultInstanceValue() {
    	    	      return defaultInstance;
    }
    
    
	public static final com.google.a.an getDescriptor() {
		return DescriptorHolder.descriptor5;
	}

	protected com.google.a.bl q() {
		return DescriptorHolder.accessorTable5;
	}
	
	public boolean hasField1() {
		return hasField1;
	}
	
	public int getField1() {
		return field1;
	}
	
   public boolean hasField2() {
     return hasField2;
   }
    public int getField2() {
      return field2;
    }
	
    public boolean hasField3() {
     return hasField3;
    }
    public int getField3() {
      return field3;
    }
    public boolean hasField4() {
      return hasField4;
    }
    public int getField4() {
      return field4;
    }
   
    public boolean hasName() {
      return hasName;
    }
    public String getName() {
      return name;
    }
   
    public boolean hasField5() {
      return hasField5;
    }
    public int getField5() {
      return field5;
    } 
    public boolean hasField6() {
      return hasField6;
    }
    public int getField6() {
      return field6;
    }

	/**
	 * Unconditionally true, so build66 and buildStrict never take their a(message) throw branch.
	 */
	public final boolean b() {
		return true;
	}
	
	
	 /**
	  * Only fields whose has-flag is set are written, in number order 1 to 7, followed by whatever
	  * c_() holds; for example, a record with only field2 = 3 and name set writes number 2, then
	  * number 5.
	  */
	 public void a(com.google.a.g output) {
	       if (hasField1()) {
	          output.h(1, getField1());
	        }
	        if (hasField2()) {
	          output.h(2, getField2());
	        }
	        if (hasField3()) {
	          output.h(3, getField3());
	        }
	        if (hasField4()) {
	          output.h(4, getField4());
	        }

	       // name is written through output.b while the int fields use h, so its size below is
	       // likewise computed with g.a rather than g.c.
	       if (hasName()) output.b(5, getName());
	       if (hasField5()) {
	          output.h(6, getField5());
	        }
	        if (hasField6()) {
	          output.h(7, getField6());
	        }

	       c_().a(output);
	       
	 }
	 
	 /**
	  * -1 marks the size as not computed; the first a() call fills it and later calls return the
	  * cached total without rechecking the flags.
	  */
	 private int memoizedSize = -1;
	 
	 public int a() {
 	      int size = memoizedSize;
 	      if (size != -1) return size;

 	      size = 0;
 	      if (hasField1()) {
 	        size += com.google.a.g
 	          .c(1, getField1());
 	      }
 	      if (hasField2()) {
 	        size += com.google.a.g
 	          .c(2, getField2());
 	      }
 	      if (hasField3()) {
 	        size += com.google.a.g
 	          .c(3, getField3());
 	      }
 	      if (hasField4()) {
 	        size += com.google.a.g
 	          .c(4, getField4());
 	      }
 	      if (hasName()) {
 	        size += com.google.a.g
 	          .a(5, getName());
 	      }
 	      if (hasField5()) {
 	        size += com.google.a.g
 	          .c(6, getField5());
 	      }
 	      if (hasField6()) {
 	        size += com.google.a.g
 	          .c(7, getField6());
 	      }
 	      size += c_().a();
 	      memoizedSize = size;
 	      return size;
 	    }
	 
	    public static RecordMessage parseFrom(byte[] data) {
	      // The cast depends on the inherited a(byte[]) returning this same builder; buildStrict
	      // then takes its message.
	      return ((RecordMessageBuilder) newBuilder().a(data)).buildStrict();
	    }

	 
	 
	public static RecordMessageBuilder newBuilder() { return RecordMessageBuilder.create(); }
	  
	  
    public RecordMessageBuilder createBuilder() { return newBuilder(); }
    /**
     * Set fields are copied into a fresh builder, so edits to the returned builder do not change
     * this instance.
     */
    public RecordMessageBuilder toBuilder() { return newBuilderFrom(this); }
    
    public static RecordMessageBuilder newBuilderFrom(RecordMessage prototype) {
    	return newBuilder().mergeFromMessage(prototype);
    }
	

    
}
