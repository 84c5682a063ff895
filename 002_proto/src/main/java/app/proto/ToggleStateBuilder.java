/*
 * Builds Ack2 instances, not ToggleState: the builder fills a single Ack2 and hands it over on
 * build, after which it cannot build again. setValue(long) writes the Ack2 timestamp and its flag,
 * and both mergeFrom (copying from another Ack2) and mergeFromStream (a tag-driven read loop) feed
 * values through it. The short-named overrides forward to these typed methods for the inherited
 * base class.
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

/**
 * ToggleStateBuilder is a utility class to construct {@link app.proto.Ack2}
 * objects.
 */
public final class ToggleStateBuilder extends bh<ToggleStateBuilder> {
	/**
	 * Owned here until i() returns it; afterwards null, which makes a second build throw.
	 */
	private Ack2 nestedState;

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
		return getMessageBeingBuilt();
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

	private ToggleStateBuilder() {}

	static ToggleStateBuilder create() {
		final ToggleStateBuilder nestedBuilder = new ToggleStateBuilder();
		nestedBuilder.nestedState = new Ack2();
		return nestedBuilder;
	}

	protected Ack2 getMessageBeingBuilt() {
		return nestedState;
	}

	public ToggleStateBuilder cloneBuilder() {
		// Copies the timestamp into a fresh builder so the two can change independently.
		return create().mergeFrom(nestedState);
	}
	
	@Override
	public an g() {
		// Returns Ack2's descriptor, matching the Ack2 being built.
		return Ack2.descriptor();
	}

	@Override
	public boolean k() {
		return nestedState.b();
	}

	public Ack2 build() {
		// nestedState.b() decides validity; when it returns true the build proceeds to i().
		if (nestedState != null && !k()) 
			throw a((br) nestedState);
	    
		return i();
	}

	final Ack2 buildChecked() {
		if (!k()) 
			throw a((br) nestedState).a();
		return i();
	}

	@Override
	public Ack2 i() {
		if (nestedState == null) 
			throw new IllegalStateException("build() has already been called on this Builder.");
	    
		// No list fields are wrapped here, unlike the handler-set builders; the object is returned
		// as it stands.
		Ack2 returnMe = nestedState;
		nestedState = null;

		return returnMe;
	}

	public ToggleStateBuilder mergeFromMessage(br other) {
		if (other instanceof Ack2)
			return mergeFrom((Ack2)other);
		super.b(other);
	    return this;
	}

	public ToggleStateBuilder mergeFrom(Ack2 mergeFromVal) {
		// Identity check against the Ack2 default, which makes merging the default a no-op.
		if (mergeFromVal == Ack2.getDefaultInstance()) 
			return this;

		// A set timestamp on the source overwrites this builder's timestamp.
		if (mergeFromVal.hasTimestampValue()) 
			setValue(mergeFromVal.getTimestamp());

		this.b(mergeFromVal.c_());
		return this;
	}

	public ToggleStateBuilder mergeFromStream(f input, bd extensionRegistry) {
		final ca unknownFields = bz.a(this.d_());
		
		for (;;) {
			// Tag 0 ends input and tag 8 sets the timestamp; any other tag goes to the inherited
			// handler, and both exits store the collected unknownFields through c.
			final int tag = input.v();
	    	switch (tag) {
	        case 0:
	        	this.c(unknownFields.a());
	        	return this;
	        case 8:
	        	// The result of x() lands in the long parameter of setValue and from there in the
	        	// timestamp field.
	        	setValue(input.x());
	        	break;
	        default: 
	        	if (!super.a(input, unknownFields, extensionRegistry, tag)) {
	        		this.c(unknownFields.a());
	        		return this;
	        	}
	        	
	        	break;
	    	}
	    }
	}

	public ToggleStateBuilder setValue(long value) {
		// The flag is set alongside the value so a later mergeFrom copies it even when it is 0.
		nestedState.hasTimestamp = true;
		nestedState.timestamp = value;
		return this;
	}
}
