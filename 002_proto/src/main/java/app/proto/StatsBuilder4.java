package app.proto;

/**
 * Owns one mutable Stats5 from create(), sets its fields and flags in place through the setters,
 * mergeFrom and mergeFromStream, and hands it out once from buildPartial. buildChecked and
 * buildExact both run the k() check and then call buildPartial; the com.google.a.* overrides at
 * the top forward to the typed methods.
 */
public final class StatsBuilder4 extends com.google.a.bh<StatsBuilder4> {
	private Stats5 stats;

	public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	@Override
	public com.google.a.b b(com.google.a.br other) {
		return mergeFromMessage(other);
	}

	public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
		return mergeFromStream(input, extensionRegistry);
	}

	public com.google.a.bs c(com.google.a.br other) {
		return mergeFromMessage(other);
	}

	protected com.google.a.bg l() {
		return getStats();
	}

	public com.google.a.bt m() {
		return buildChecked();
	}

	public com.google.a.br n() {
		return buildChecked();
	}

	public com.google.a.bh o() {
		return cloneBuilder();
	}

	public StatsBuilder4 mergeFromMessage(com.google.a.br other) {
		if (other instanceof Stats5) {
			return mergeFrom((Stats5) other);
		} else {
			super.b(other);
			return this;
		}
	}

	private StatsBuilder4() {
	}

	/**
	 * A fresh Stats5 each time, so setters never write into the shared default instance.
	 */
	static StatsBuilder4 create() {
		StatsBuilder4 builder = new StatsBuilder4();
		builder.stats = new Stats5();
		return builder;
	}

	protected Stats5 getStats() {
		return stats;
	}

	public StatsBuilder4 cloneBuilder() {
		return create().mergeFrom(stats);
	}

	public com.google.a.an g() {
		return Stats5.getDescriptor();
	}

	public boolean k() {
		return stats.b();
	}

	public Stats5 buildChecked() {
		if (stats != null && !k()) {
			throw a((com.google.a.br) stats);
		}
		return buildPartial();
	}

	final Stats5 buildExact() {
		if (!k()) {
			throw a((com.google.a.br) stats).a();
		}
		return buildPartial();
	}

	/**
	 * Performs the hand-off for both checked paths: clearing stats makes a second build throw
	 * IllegalStateException.
	 */
	public Stats5 buildPartial() {
		if (stats == null) {
			throw new IllegalStateException("build() has already been called on this Builder.");
		}
		Stats5 returnMe = stats;
		stats = null;
		return returnMe;
	}

	/**
	 * Every field set in other overwrites this builder's value; identity with the default instance
	 * skips the merge entirely.
	 */
	public StatsBuilder4 mergeFrom(Stats5 other) {
		if (other == Stats5.getDefaultInstance()) {
			return this;
		}
		if (other.hasStartTimeValue()) {
			setStartTime(other.getStartTime());
		}
		if (other.hasEndTimeValue()) {
			setEndTime(other.getEndTime());
		}
		if (other.hasWaitTimeValue()) {
			setWaitTime(other.getWaitTime());
		}
		if (other.hasCpuTimeValue()) {
			setCpuTime(other.getCpuTime());
		}
		if (other.hasCountValue()) {
			setCount(other.getCount());
		}
		b(other.c_());
		return this;
	}

	/**
	 * Case labels are field number times eight: 8 is startTime, 40 is count. A 0 tag, or one
	 * a(...) rejects, ends the loop after unknownFields goes to c; a repeated field keeps the last
	 * value read.
	 */
	public StatsBuilder4 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
		com.google.a.ca unknownFields = com.google.a.bz.a(d_());
		while (true) {
			int tag = input.v();
			switch (tag) {
			case 0:
				c(unknownFields.a());
				return this;
			case 8:
				// The four long fields are read with input.x() and count with input.j().
				setStartTime(input.x());
				break;
			case 16:
				setEndTime(input.x());
				break;
			case 24:
				setWaitTime(input.x());
				break;
			case 32:
				setCpuTime(input.x());
				break;
			case 40:
				setCount(input.j());
				break;
			default:
				if (a(input, unknownFields, extensionRegistry, tag)) {
					break;
				}
				c(unknownFields.a());
				return this;
			}
		}
	}

	public StatsBuilder4 setStartTime(long value) {
		stats.hasStartTime = true;
		stats.startTime = value;
		return this;
	}

	public StatsBuilder4 setEndTime(long value) {
		stats.hasEndTime = true;
		stats.endTime = value;
		return this;
	}

	public StatsBuilder4 setWaitTime(long value) {
		stats.hasWaitTime = true;
		stats.waitTime = value;
		return this;
	}

	public StatsBuilder4 setCpuTime(long value) {
		stats.hasCpuTime = true;
		stats.cpuTime = value;
		return this;
	}

	public StatsBuilder4 setCount(int value) {
		stats.hasCount = true;
		stats.count = value;
		return this;
	}

}
