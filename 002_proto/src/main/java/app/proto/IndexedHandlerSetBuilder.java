/*
 * Collects fields into one IndexedHandlerSet and hands that object over on build, leaving the
 * builder unable to build again. setValue and addDirtyHandler write the fields, directly or
 * through mergeFromValue (copying from another message) and mergeFromStream (a read loop keyed on
 * tags). The short-named overrides forward to these methods so the inherited base class can call
 * them.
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
 * IndexedHandlerSetBuilder is a utility class to construct
 * {@link app.proto.IndexedHandlerSet} objects.
 */
public final class IndexedHandlerSetBuilder extends bh<IndexedHandlerSetBuilder> {
	/**
	 * Non-null until i() hands it out; the null afterwards is what makes a repeated build throw.
	 */
	private IndexedHandlerSet message;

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

	private IndexedHandlerSetBuilder() {}

	static IndexedHandlerSetBuilder create() {
		final IndexedHandlerSetBuilder nestedBuilder = new IndexedHandlerSetBuilder();
		nestedBuilder.message = new IndexedHandlerSet();
		return nestedBuilder;
	}

	protected IndexedHandlerSet getBuilderMessage() {
		return message;
	}

	public IndexedHandlerSetBuilder cloneBuilder() {
		// The new builder starts from its own empty list and copies the handlers with addAll, so
		// the two builders do not share a list.
		return create().mergeFromValue(message);
	}
	
	@Override
	public an g() {
		return IndexedHandlerSet.getDescriptor();
	}

	@Override
	public boolean k() {
		return message.b();
	}

	public IndexedHandlerSet build() {
		// message.b() always returns true, so with a non-null message this check passes.
		if (message != null && !k()) 
			throw a((br) message);
	    
		return i();
	}

	final IndexedHandlerSet buildChecked() {
		if (!k()) 
			throw a((br) message).a();
		return i();
	}

	@Override
	public IndexedHandlerSet i() {
		// Set after the first successful build, since i() clears message.
		if (message == null) 
			throw new IllegalStateException("build() has already been called on this Builder.");
	    
		// Identity against the EMPTY_LIST singleton that Collections.emptyList() returns: only a
		// list the builder created is wrapped unmodifiable.
		if (message.dirtyHandlers != Collections.EMPTY_LIST) 
		    message.dirtyHandlers = Collections.unmodifiableList(message.dirtyHandlers);

		IndexedHandlerSet returnMe = message;
		message = null;

		return returnMe;
	}

	public IndexedHandlerSetBuilder mergeFromMessage(br other) {
		if (other instanceof IndexedHandlerSet)
			return mergeFromValue((IndexedHandlerSet)other);
		super.b(other);
	    return this;
	}

	public IndexedHandlerSetBuilder mergeFromValue(IndexedHandlerSet mergeFromVal) {
		// Merging the shared default would change nothing, so it returns early.
		if (mergeFromVal == IndexedHandlerSet.getDefaultInstance()) 
			return this;

		// The incoming value replaces this builder's value when set; handlers are appended in
		// order, so [5] merged into [4] yields [4, 5].
		if (mergeFromVal.hasValue()) 
			setValue(mergeFromVal.getValue());

		if (!mergeFromVal.dirtyHandlers.isEmpty()) {      
			// The shared empty list cannot take elements, so a fresh ArrayList is put in first.
			if (message.dirtyHandlers.isEmpty()) 
				message.dirtyHandlers = new ArrayList<Integer>();
	        
			message.dirtyHandlers.addAll(mergeFromVal.dirtyHandlers);
		}

		this.b(mergeFromVal.c_());
		return this;
	}

	public IndexedHandlerSetBuilder mergeFromStream(f input, bd extensionRegistry) {
		final ca unknownFields = bz.a(this.d_());
		
		for (;;) {
	        // Tag 0 stops the loop, tag 8 sets the value, tag 16 appends one handler, and other
	        // tags go to the inherited handler; both exits store the collected unknownFields
	        // through c.
	        int tag = input.v();
	        switch (tag) {
	          case 0: 
	        	  this.c(unknownFields.a());
	        	  return this;
	          case 8:
                  // The value is read with the same j() call used for handlers below.
                  setValue(input.j());
	              break;
	          
	          case 16:
                  addDirtyHandler(input.j());
	        	  break;
	          
	          default:
	            // The inherited handler returning false ends parsing like tag 0.
	            if (!super.a(input, unknownFields, extensionRegistry, tag)) {
	              this.c(unknownFields.a());
	              return this;
	            }
	            break;
	        }
		}
	}

	public IndexedHandlerSetBuilder setValue(int value) {
		message.hasValue = true;
		message.value = value;
		return this;
	}
	
	public IndexedHandlerSetBuilder addDirtyHandler(int value) {
		// Swaps the immutable empty list for an ArrayList before the first add; a non-empty list
		// is reused.
		if (message.dirtyHandlers.isEmpty()) 
			message.dirtyHandlers = new ArrayList<Integer>();
	    
		message.dirtyHandlers.add(value);
		return this;
	}	
}
