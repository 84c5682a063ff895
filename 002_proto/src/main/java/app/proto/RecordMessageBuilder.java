/*
 * Builds a RecordMessage by writing straight into one private instance made by create(). On build
 * it hands that same instance out and drops its own reference, so each builder yields at most one
 * message. Values come in through the setters, mergeFromMessage and mergeFromStream, and each
 * setter marks its field's has-flag. The one-letter methods only forward: a and b(f, bd) to
 * mergeFromStream, b(br) and c to mergeFrom2, m and n to build66, o to clone, l to getMessage.
 */
package app.proto;

public final class RecordMessageBuilder extends com.google.a.bh<RecordMessageBuilder> {
	
	private RecordMessage message;

	public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	@Override
	public com.google.a.b b(com.google.a.br prototype) {
		// Generic merges reach the typed path through this override, which is why mergeFrom2 must
		// call super.b, not b, for other types.
		return mergeFrom2(prototype);
	}

	public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	public com.google.a.bs c(com.google.a.br prototype) {
		return mergeFrom2(prototype);
	}

	protected com.google.a.bg l() {
		return getMessage();
	}

	public com.google.a.bt m() {
		return build66();
	}

	public com.google.a.br n() {
		return build66();
	}

	public com.google.a.bh o() {
		return clone();
	}
	
	private RecordMessageBuilder() {}
	
	
	 static RecordMessageBuilder create() {
		 RecordMessageBuilder builder = new RecordMessageBuilder();
		    // The builder is unusable until this assignment, since every setter dereferences
		    // message.
		    builder.message = new RecordMessage();
		    return builder;
		  }
	 
	 
	 protected RecordMessage getMessage() { return message; }
	    
	    public RecordMessageBuilder clone() {
	        // Copies set fields into a fresh builder, so the two no longer share a message; on a
	        // spent builder message is null and this throws NullPointerException.
	        return create().mergeFromMessage(message);
	      }
	    public com.google.a.an g() {
	        return RecordMessage.getDescriptor();
	      }
	    
		public boolean k() {
		      return message.b();
		   }
		 
		
		
		 public RecordMessage build66() {
			      // Null is tested before k() because k() dereferences message; a spent builder
			      // falls through to buildRaw's IllegalStateException.
			      if (message != null && !k()) {
			        throw a(message);
			      }
			      return buildRaw();
			    }
		 
		   final RecordMessage buildStrict() {
			      if (!k()) {
			        throw a(message).a();
			      }
			      return buildRaw();
			    }
		   
		   public RecordMessage buildRaw() {
			      if (message == null) {
			        throw new IllegalStateException(
			          "build() has already been called on this Builder.");
			      }
			      RecordMessage result = message;
			      // Clearing the reference makes the builder single-use: later builds throw
			      // IllegalStateException and setters throw NullPointerException.
			      message = null;
			      return result;
			    }
		   
		   public RecordMessageBuilder mergeFrom2(com.google.a.br prototype) {
			      if (prototype instanceof RecordMessage) {
			        return mergeFromMessage((RecordMessage) prototype);
			      } else {
			        // super.b is needed, since this class's own b(br) calls back into mergeFrom2
			        // and would loop forever.
			        super.b(prototype);
			        return this;
			      }
			    }
		   
		   public RecordMessageBuilder mergeFromMessage(
			      RecordMessage other) {
			      // The test is by identity only, so a separate RecordMessage with no flags set
			      // passes it and then copies nothing.
			      if (other == RecordMessage.getDefaultInstance()) return this;
			      // Only fields marked as set in other overwrite this builder, and unset ones keep
			      // their current values; merging {field2 = 9} into a builder holding field1 = 1,
			      // field2 = 4 leaves field1 = 1, field2 = 9.
			      if (other.hasField1()) {
			        setField1(other.getField1());
			      }
			      if (other.hasField2()) {
			        setField2(other.getField2());
			      }
			      if (other.hasField3()) {
			        setField3(other.getField3());
			      }
			      if (other.hasField4()) {
			        setField4(other.getField4());
			      }
			      if (other.hasName()) {
			        setName(other.getName());
			      }
			      if (other.hasField5()) {
			        setField5(other.getField5());
			      }
			      if (other.hasField6()) {
			        setField6(other.getField6());
			      }
			      // Runs after the field copies, on whatever other.c_() returns.
			      b(other.c_());
			      return this;
			    }
		   
		   public RecordMessageBuilder mergeFromStream(com.google.a.f input,
			      com.google.a.bd extensionRegistry)  {
			      com.google.a.ca unknownFields =
			        com.google.a.bz.a(d_());
			      // Each handled case breaks back to the top for the next tag; only case 0 and a
			      // false result from the inherited a return.
			      while (true) {
			        int tag = input.v();
			        switch (tag) {
			          case 0:
			            // 0 stops parsing; the collected unknownFields are passed to c before
			            // returning.
			            c(unknownFields.a());
			            return this;
			          default: {
			            // Unrecognized tags go to the inherited a together with the collector; a
			            // false result ends parsing as 0 does.
			            if (!a(input, unknownFields,
			                                     extensionRegistry, tag)) {
			                c(unknownFields.a());
			              return this;
			            }
			            break;
			          }
			          // 8, 16, 24 and 32 are 8 times field numbers 1 to 4, the same numbers
			          // RecordMessage.a writes for field1 to field4.
			          case 8:
			                  {
			            setField1(input.j());
			            break;
			          }
			          case 16:
			                  {
			            setField2(input.j());
			            break;
			          }
			          case 24:
			                  {
			            setField3(input.j());
			            break;
			          }
			          case 32:
			                  {
			            setField4(input.j());
			            break;
			          }
			          // 42 is 5 * 8 + 2, matching name's number 5; setName throws
			          // NullPointerException if input.u() yields null.
			          case 42:
			                  {
			            setName(input.u());
			            break;
			          }
			          // 48 and 56 are 6 * 8 and 7 * 8; numbers 6 and 7 belong to field5 and
			          // field6, one above their Java names.
			          case 48:
			                  {
			            setField5(input.j());
			            break;
			          }
			          case 56:
			                  {
			            setField6(input.j());
			            break;
			          }
			        }
			      }
			    }
		   
		   
		  public RecordMessageBuilder setField1(int value) {
		      // The flag is set even for 0, so setField1(0) is still written as number 1.
		      message.hasField1 = true;
		      message.field1 = value;
		      return this;
		    }
		  
		  public RecordMessageBuilder setField2(int value) {
		      message.hasField2 = true;
		      message.field2 = value;
		      return this;
		    }
		  
		  public RecordMessageBuilder setField3(int value) {
		      message.hasField3 = true;
		      message.field3 = value;
		      return this;
		    }
		  
		  public RecordMessageBuilder setField4(int value) {
		      message.hasField4 = true;
		      message.field4 = value;
		      return this;
		    }
		  
		  public RecordMessageBuilder setName(String value) {
		      // Rejecting null here keeps getName from ever returning null once hasName is set.
		      if (value == null) { throw new NullPointerException(); }
		      message.hasName = true;
		      message.name = value;
		      return this;
		    }
		  
		  public RecordMessageBuilder setField5(int value) {
		      message.hasField5 = true; message.field5 = value; return this;
		    }
		  
		  public RecordMessageBuilder setField6(int value) {
		      message.hasField6 = true; message.field6 = value; return this;
		    }

}
