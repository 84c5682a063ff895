/*
 * Fills one ToggleState and hands that same object over on build, after which the builder is
 * spent. setValue writes the int value and its flag; mergeFromValue copies from another
 * ToggleState and mergeFromStream reads tags until the end of input. The one-letter overrides
 * forward to these typed methods so the inherited base class can drive the builder.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;

public final class ToggleStateBuilderImpl extends bh<ToggleStateBuilderImpl> {
	/**
	 * Non-null until i() returns it; the null that follows is how a repeated build is caught.
	 */
	private ToggleState message;

	// Library-facing entry points, delegating to the typed methods below.
	public b a(f input, bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	@Override
	public b b(br other) {
		return mergeFromMessage(other);
	}

	public bu b(f input, bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	public bs c(br other) {
		return mergeFromMessage(other);
	}

	protected bg l() {
		return getBuilderMessage();
	}

	public bt m() {
		return build();
	}

	public br n() {
		return build();
	}

	public bh o() {
		return cloneBuilder();
	}

	private ToggleStateBuilderImpl() {}

	static ToggleStateBuilderImpl create() {
		final ToggleStateBuilderImpl builder = new ToggleStateBuilderImpl();
		builder.message = new ToggleState();
		return builder;
	}

	protected ToggleState getBuilderMessage() {
		return message;
	}

	public ToggleStateBuilderImpl cloneBuilder() {
		// Copies the current value into a fresh builder; an unset value stays unset in the copy.
		return create().mergeFromValue(message);
	}
	
	@Override
	public an g() {
		return ToggleState.getDescriptor();
	}

	@Override
	public boolean k() {
		return message.b();
	}

	public ToggleState build() {
		// message.b() always returns true, so a non-null message never takes this throw.
		if (message != null && !k()) 
			throw a((br) message);
	    
		return i();
	}

	final ToggleState buildChecked() {
		if (!k()) 
			throw a((br) message).a();
		
		return i();
	}

	@Override
	public ToggleState i() {
		// Reached when build, buildChecked or i() runs a second time, because i() clears message.
		if (message == null) 
			throw new IllegalStateException("build() has already been called on this Builder.");
	    
		ToggleState returnMe = message;
		message = null;

		return returnMe;
	}

	public ToggleStateBuilderImpl mergeFromMessage(br other) {
		if (other instanceof ToggleState)
			return mergeFromValue((ToggleState) other);
		super.b(other);
	    return this;
	}

	public ToggleStateBuilderImpl mergeFromValue(ToggleState mergeFromVal) {
		// The shared default has no value set, so merging it returns immediately.
		if (mergeFromVal == ToggleState.getDefaultInstance()) 
			return this;

		// Only a set value is copied, and it overwrites any value already here.
		if (mergeFromVal.hasValue()) 
			setValue(mergeFromVal.getValue());

		this.b(mergeFromVal.c_());
		return this;
	}

	public ToggleStateBuilderImpl mergeFromStream(f input, bd extensionRegistry) {
		final ca unknownFields = bz.a(this.d_());
		
		for (;;) {
	        int tag = input.v();
	        // Tag 0 stops reading, tag 8 sets the value, and any other tag goes to the inherited
	        // handler; both exits store the collected unknownFields through c.
	        switch (tag) {
	          case 0: 
	        	  this.c(unknownFields.a());
	        	  return this;
	          
	          case 8:
                  setValue(input.j());
	        	  break;
	          default:
	            // A false return from the inherited handler ends the loop just like tag 0.
	            if (!super.a(input, unknownFields, extensionRegistry, tag)) {
	              this.c(unknownFields.a());
	              return this;
	            }
	            break;
	        }
		}
	}

	public ToggleStateBuilderImpl setValue(int value) {
		// Setting the flag means an explicit 0 is still written by ToggleState.a(g).
		message.hasValue = true;
		message.value = value;
		return this;
	}
}
