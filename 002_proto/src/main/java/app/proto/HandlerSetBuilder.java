/*
 * Accumulates fields into one HandlerSet instance and hands that same object over on build, after
 * which the builder cannot build again. Values arrive through setValue and addDirtyHandler, either
 * directly, from another message via mergeFromValue, or from a tag-driven read loop in
 * mergeFromStream. The one-letter overrides only forward to these typed methods so the inherited
 * base class can drive the builder.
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

import java.util.ArrayList;
import java.util.Collections;

/**
 * HandlerSetBuilder is a utility class to construct {@link app.proto.HandlerSet}
 * objects.
 */
public final class HandlerSetBuilder extends bh<HandlerSetBuilder> {
	/**
	 * Owned by the builder until i() returns it; null afterwards, which is how a second build is
	 * detected.
	 */
	private HandlerSet message;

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

	private HandlerSetBuilder() {}

	static HandlerSetBuilder create() {
		final HandlerSetBuilder nestedBuilder = new HandlerSetBuilder();
		nestedBuilder.message = new HandlerSet();
		return nestedBuilder;
	}

	protected HandlerSet getBuilderMessage() {
		return message;
	}

	public HandlerSetBuilder cloneBuilder() {
		// The copy gets its own ArrayList through addAll, so adding handlers to either builder
		// does not affect the other.
		return create().mergeFromValue(message);
	}
	
	@Override
	public an g() {
		return HandlerSet.getDescriptor();
	}

	@Override
	public boolean k() {
		return message.b();
	}

	public HandlerSet build() {
		// k() delegates to message.b(), which always returns true, so for a non-null message this
		// branch does not throw.
		if (message != null && !k()) 
			throw a((br) message);
	    
		return i();
	}

	final HandlerSet buildChecked() {
		if (!k()) 
			throw a((br) message).a();
		return i();
	}

	@Override
	public HandlerSet i() {
		if (message == null) 
			throw new IllegalStateException("build() has already been called on this Builder.");
	    
		// Collections.emptyList() returns the EMPTY_LIST singleton, so this identity test wraps
		// only a list the builder replaced; a message with no handlers keeps the shared empty
		// list.
		if (message.dirtyHandlers != Collections.EMPTY_LIST) 
		    message.dirtyHandlers = Collections.unmodifiableList(message.dirtyHandlers);

		HandlerSet returnMe = message;
		// Clearing the field hands ownership to the caller and makes any later build or i() throw.
		message = null;

		return returnMe;
	}

	public HandlerSetBuilder mergeFromMessage(br other) {
		if (other instanceof HandlerSet)
			return mergeFromValue((HandlerSet)other);
		super.b(other);
	    return this;
	}

	public HandlerSetBuilder mergeFromValue(HandlerSet mergeFromVal) {
		// Identity check: the shared default has no value set and no handlers, so merging it would
		// change nothing.
		if (mergeFromVal == HandlerSet.getDefaultInstance()) 
			return this;

		// A set value overwrites this builder's value, while handlers are appended, so merging [1,
		// 2] into [3] gives [3, 1, 2].
		if (mergeFromVal.hasValue()) 
			setValue(mergeFromVal.getValue());

		if (!mergeFromVal.dirtyHandlers.isEmpty()) {      
			// The initial list is the immutable shared empty list, so it has to be replaced before
			// addAll.
			if (message.dirtyHandlers.isEmpty()) 
				message.dirtyHandlers = new ArrayList<Integer>();
	        
			message.dirtyHandlers.addAll(mergeFromVal.dirtyHandlers);
		}

		this.b(mergeFromVal.c_());
		return this;
	}

	public HandlerSetBuilder mergeFromStream(f input, bd extensionRegistry) {
		final ca unknownFields = bz.a(this.d_());
		
		for (;;) {
	        // Tag 0 ends the input, tag 8 supplies the value, tag 16 appends one handler, and any
	        // other tag goes to the inherited handler; in both exit paths the collected
	        // unknownFields are stored through c before returning.
	        int tag = input.v();
	        switch (tag) {
	          case 0: 
	        	  this.c(unknownFields.a());
	        	  return this;
	          case 8:
                  setValue(input.x());
	              break;
	          
	          case 16:
                  addDirtyHandler(input.j());
	        	  break;
	          
	          default:
	            // A false result from the inherited handler ends parsing just as tag 0 does.
	            if (!super.a(input, unknownFields, extensionRegistry, tag)) {
	              this.c(unknownFields.a());
	              return this;
	            }
	            break;
	        }
		}
	}

	public HandlerSetBuilder setValue(long value) {
		message.hasValue = true;
		message.value = value;
		return this;
	}
	
	public HandlerSetBuilder addDirtyHandler(int value) {
		// Replaces the empty list with a fresh ArrayList so the add succeeds; once it holds an
		// element, later calls keep appending to the same list.
		if (message.dirtyHandlers.isEmpty()) 
			message.dirtyHandlers = new ArrayList<Integer>();
	    
		message.dirtyHandlers.add(value);
		return this;
	}
}
