/*
 * Accumulates field values in one private IntMessage and hands that same object out on build,
 * after which the builder is spent. The constructor is private, so instances come from create(),
 * which attaches a fresh message. setValue, mergeFromMessage and mergeFromStream all write into
 * it. The one-letter methods only forward: a and b(f, bd) to mergeFromStream, b(br) and c to
 * mergeFrom2, m and n to build65, o to clone.
 */
package app.proto;

// 这个类用来构建消息
public final class IntMessageBuilder extends com.google.a.bh<IntMessageBuilder> {
	  
	
	private IntMessage message;

	public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	@Override
	public com.google.a.b b(com.google.a.br prototype) {
		return mergeFrom2(prototype);
	}
	
	private IntMessageBuilder() {
		
	}
	
	static IntMessageBuilder create() {
		IntMessageBuilder builder = new IntMessageBuilder();
		// Without this the message field stays null and the first setter throws
		// NullPointerException.
		builder.message = new IntMessage();
        return builder;
		
	}
	
	public com.google.a.bt m() {
		return build65();
	}
	
	
   public com.google.a.bh o() {
     return clone();

  }
   // 返回一个message的内置复制
	public IntMessageBuilder clone() {
	  // Copies into a new builder via create, so the clone and this builder no longer share a
	  // message; on a spent builder message is null and mergeFromMessage throws
	  // NullPointerException at other.hasValue().
	  return create().mergeFromMessage(message);
	}
	
    protected IntMessage getMessage() { 
        return message;
      }
     
    protected com.google.a.bg l() {
        return getMessage();
      }
    
    
    public com.google.a.an g() {
        return IntMessage.getDescriptor();
      }
	
    
    
    public boolean k() {
	      return message.b();
   }
    
    
	public IntMessage build65() {
	      // k() dereferences message, so the null test must come first; a spent builder falls
	      // through to buildRaw, which reports the reuse.
	      if (message != null && !k()) {
	        throw a(message);
	      }
	      return buildRaw();
	 }
	 
	
	 
	 final IntMessage buildStrict() {
	      if (!k()) {
	        throw a(message).a();
	      }
	      return buildRaw();
	    }
	
	 
	public IntMessage buildRaw() {
	    if (message == null) {
	        throw new IllegalStateException(
	          "build() has already been called on this Builder.");
	    }
	    IntMessage result = message;
	    // Clearing the field makes the builder single-use: a second build throws
	    // IllegalStateException and setValue afterwards throws NullPointerException.
	    message = null;
	    return result;
	}
	 
	public IntMessageBuilder setValue(int value) {
	      // The flag is set even for 0, so setValue(0) is still written as field 1.
	      message.hasValue = true;
	      message.value = value;
	      return this;
	}
	 
	 
	 public IntMessageBuilder mergeFrom2(com.google.a.br prototype) {
		  
	      
		  if (prototype instanceof IntMessage) {
	        return mergeFromMessage((IntMessage) prototype);
	      } else {
	        // super.b is required here: this class overrides b(br) to call mergeFrom2, so calling
	        // b would recurse without end.
	        super.b(prototype);
	        return this;
	      }
	    }
	 
	 
	 
	 
	 public com.google.a.bs c(com.google.a.br prototype) {
	      return mergeFrom2(prototype);
	    }
	 public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
	      return mergeFromStream(input, extensionRegistry);
	    }
	 
	 
	 
	 public com.google.a.br n() {
	          return build65();
	 }
	 
	 
	 public IntMessageBuilder mergeFromMessage(IntMessage other) {
	      // The test is by identity only, so a different message with nothing set passes on to the
	      // checks below, which then copy nothing.
	      if (other == IntMessage.getDefaultInstance()) return this;
	      if (other.hasValue()) {
	        setValue(other.getValue());
	      }
	      b(other.c_());
	      return this;
	    }
	 
	 
	 public IntMessageBuilder mergeFromStream(com.google.a.f input,
	      com.google.a.bd extensionRegistry)  {
	      com.google.a.ca unknownFields =
		        com.google.a.bz.a(d_());
		  // Loops until a case returns; each handled tag breaks back here for the next one.
		  while (true) {
			  int tag = input.v();
			
	        switch (tag) {
	          case 0:
	            
	        	  // 0 ends the loop; the collected unknownFields are passed to c before returning.
	        	  c(unknownFields.a());
	            return this;
	          
	          
	          default:

	            // Any unmatched tag goes to the inherited a together with the unknownFields
	            // collector; a false result ends parsing the same way 0 does.
	            if (!a(input, unknownFields, extensionRegistry, tag)) {
	                c(unknownFields.a());
	              return this;
	            }
	            break;
	          // 8 is 1 * 8, matching field number 1 in IntMessage.a; going through setValue also
	          // sets hasValue.
	          case 8: 
	              {
	            	  		setValue(input.j());
	              break;
	            }
	          
	         
	        }
	      }
	    }
	
}
