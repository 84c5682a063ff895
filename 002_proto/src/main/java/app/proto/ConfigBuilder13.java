/*
 * Builds a HeaderMessage by changing one private instance in place and then handing that instance
 * over, after which the builder cannot build again. Values arrive three ways: through the typed
 * setters, through mergeConfig, which copies the present fields of another HeaderMessage, or
 * through mergeFromStreamFields, which reads tagged values from a com.google.a.f stream. The
 * message-valued fields (range, timing, windowTiming, stats) are combined with any value already
 * held rather than replaced. This holds both when merging and when the same tag repeats in a
 * stream. The one-letter overrides only forward to the named methods so the base class can reach
 * them.
 */
package app.proto;

public final class ConfigBuilder13 extends com.google.a.bh<ConfigBuilder13> {

  /**
   * The message under construction. It is null once buildUnchecked has handed it over, and every
   * setter and has/get accessor dereferences it.
   */
  private HeaderMessage config;

  public com.google.a.b a(com.google.a.f input, com.google.a.bd bdVar) {
    return mergeFromStreamFields(input, bdVar);
  }

  @Override
  public com.google.a.b b(com.google.a.br message) {
    return mergeFrom(message);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd bdVar) {
    return mergeFromStreamFields(input, bdVar);
  }

  public com.google.a.bs c(com.google.a.br message) {
    return mergeFrom(message);
  }

  protected com.google.a.bg l() {
    return getConfig();
  }

  public com.google.a.bt m() {
    return buildPartial();
  }

  public com.google.a.br n() {
    return buildPartial();
  }

  public com.google.a.bh o() {
    return toBuilder();
  }

  private ConfigBuilder13() {
  }

  /**
   * The only way to get a builder, since the constructor is private. It attaches a fresh
   * HeaderMessage, so config is non-null until the first build.
   */
  static ConfigBuilder13 newBuilder() {
    ConfigBuilder13 configBuilder = new ConfigBuilder13();
    configBuilder.config = new HeaderMessage();
    return configBuilder;
  }
  
  protected HeaderMessage getConfig() {
    return config;
  }

  /**
   * Returns a new builder seeded from the current config. This builder and its own config are left
   * as they were.
   */
  public ConfigBuilder13 toBuilder() {
    return newBuilder().mergeConfig(config);
  }

  public com.google.a.an g() {
    return HeaderMessage.getDescriptor();
  }
  
  public boolean k() {
    return config.b();
  }
  
  /**
   * Throws whatever a(config) returns when k() reports the message incomplete. Once config is null
   * the check is skipped, and buildUnchecked raises its IllegalStateException instead.
   */
  public HeaderMessage buildPartial() {
    if (config != null && !k()) {
      throw a(config);
    }
    return buildUnchecked();
  }

  final HeaderMessage buildChecked() {
    if (!k()) {
      throw a(config).a();
    }
    return buildUnchecked();
  }

  /**
   * Transfers ownership: the caller gets the very object the builder was changing. Clearing the
   * field makes any later build fail instead of handing out or altering a message already
   * returned.
   */
  public HeaderMessage buildUnchecked() {
    if (config == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    HeaderMessage built = config;
    config = null;
    return built;
  }
  
  /**
   * Uses the field-by-field merge for HeaderMessage inputs and leaves any other message type to
   * the base class merge.
   */
  public ConfigBuilder13 mergeFrom(com.google.a.br message) {
    if (message instanceof HeaderMessage) {
      return mergeConfig((HeaderMessage)message);
    } else {
      super.b(message);
      return this;
    }
  }
  
  public ConfigBuilder13 mergeConfig(HeaderMessage from) {
    // Identity check against the shared default instance. Merging it would change nothing, so the
    // work is skipped.
    if (from == HeaderMessage.getDefaultInstance()) {
      return this;
    }
    // The timestamp is copied only when the source's getEnabled() is true. setTimestamp sets
    // hasEnabled on this side, so the flag and the value travel together.
    if (from.getEnabled()) {
      setTimestamp(from.getTimestamp());
    }
    if (from.hasName()) {
      setName(from.getName());
    }
    // Message-valued fields go through the merge methods, so a range already set here is combined
    // with the source range instead of being overwritten.
    if (from.hasRange()) {
      mergeRange(from.getRange());
    }
    if (from.hasTiming()) {
      mergeTiming(from.getTiming());
    }
    if (from.hasWindowTiming()) {
      mergeWindowTiming(from.getWindowTiming());
    }
    if (from.hasStats()) {
      mergeStats(from.getStats());
    }
    // The source duration is stored through setCreatedAt, which writes config.duration. Likewise,
    // level goes through setVersion into config.level.
    if (from.hasDuration()) {
      setCreatedAt(from.getDuration());
    }
    if (from.hasLevel()) {
      setVersion(from.getLevel());
    }
    // Carries over the source's c_() value last, after all named fields.
    b(from.c_());
    return this;
  }
  
  /**
   * Reads tags until input.v() returns 0 or the default branch's a(...) returns false. Both exits
   * store the accumulated unknownBuilder through c(...) before returning, so its contents are kept
   * on either path.
   */
  public ConfigBuilder13 mergeFromStreamFields(com.google.a.f input, com.google.a.bd bdVar) {
    // Starts from the builder's current d_() value, so data already held there is extended rather
    // than dropped.
    com.google.a.ca unknownBuilder = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0: 
          c(unknownBuilder.a());
          return this;
			case 8: {
				setTimestamp(input.x());
				break;
			}
			case 18: {
				setName(input.u());
				break;
			}
			case 26: {
				// Seeding the sub-builder with the existing range makes a repeated occurrence of
				// this tag merge into the earlier value. Without it, the last occurrence would
				// replace the earlier range outright.
				OptionsBuilder3 subBuilder = Config3.newBuilder();
				if (hasRange()) {
					subBuilder.mergeFrom(getRange());
				}
				input.a(subBuilder, bdVar);
				setRange(subBuilder.buildPartialValue());
				break;
			}
			case 34: {
				// Same seed-then-read pattern as the range case, using a Headers builder. The
				// windowTiming case below differs only in the field it reads and writes.
				HeadersBuilder subBuilder = Headers.builder();
				if (hasTiming()) {
					subBuilder.mergeFrom(getTiming());
				}
				input.a(subBuilder, bdVar);
				setTiming(subBuilder.buildImpl());
				break;
			}
			case 42: {
				HeadersBuilder subBuilder = Headers.builder();
				if (hasWindowTiming()) {
					subBuilder.mergeFrom(getWindowTiming());
				}
				input.a(subBuilder, bdVar);
				setWindowTiming(subBuilder.buildImpl());
				break;
			}
			case 50: {
				PartialConfigBuilder subBuilder = Profile2.newBuilder();
				if (hasStats()) {
					subBuilder.mergeFromPartial(getStats());
				}
				input.a(subBuilder, bdVar);
				setStats(subBuilder.buildInternal());
				break;
			}
			case 56: {
				setCreatedAt(input.x());
				break;
			}
			case 64: {
				setVersion(input.j());
				break;
			}
			default: 
          // Any tag not listed is passed to a(...) together with unknownBuilder. A false result
          // ends parsing just as tag 0 does.
          if (!a(input, unknownBuilder, bdVar, tag)) {
            c(unknownBuilder.a());
            return this;
          }
      }
    }
  }
      
  public ConfigBuilder13 setTimestamp(long timestamp) {
    config.hasEnabled = true;
    config.timestamp = timestamp;
    return this;
  }
  /**
   * Null is rejected before any state changes, so a failed call leaves hasName and name untouched.
   */
  public ConfigBuilder13 setName(java.lang.String name) {
    if (name == null) {
      throw new NullPointerException();
    }
    config.hasName = true;
    config.name = name;
    return this;
  }
  public boolean hasRange() {
    return config.hasRange();
  }
  public Config3 getRange() {
    return config.getRange();
  }
  public ConfigBuilder13 setRange(Config3 range) {
    if (range == null) {
      throw new NullPointerException();
    }
    config.hasRange = true;
    config.range = range;
    return this;
  }
  /**
   * Stores views outright when no range is set or the stored one is the shared default instance.
   * Otherwise it merges views into a builder made from the current range and stores the result.
   * For example, with no range set, mergeRange(x) leaves config.range == x. hasRange is set in
   * both cases.
   */
  public ConfigBuilder13 mergeRange(Config3 views) {
    if (config.hasRange() &&
        config.range != Config3.getDefaultInstance()) {
      config.range = Config3.newBuilderFrom(config.range).mergeFrom(views).buildPartialValue();
    } else {
      config.range = views;
    }
    config.hasRange = true;
    return this;
  }
  public boolean hasTiming() {
    return config.hasTiming();
  }
  public Headers getTiming() {
    return config.getTiming();
  }
  public ConfigBuilder13 setTiming(Headers value) {
    if (value == null) {
      throw new NullPointerException();
    }
    config.hasTiming = true;
    config.timing = value;
    return this;
  }
  /**
   * Same replace-or-merge rule as mergeRange. In the merge case the freshly built Headers is what
   * gets assigned back to config.timing.
   */
  public ConfigBuilder13 mergeTiming(Headers value) {
    if (config.hasTiming() &&
        config.timing != Headers.getDefaultInstance()) {
      config.timing =
        Headers.toBuilder(config.timing).mergeFrom(value).buildImpl();
    } else {
      config.timing = value;
    }
    config.hasTiming = true;
    return this;
  }
  public boolean hasWindowTiming() {
    return config.hasWindowTiming();
  }
  public Headers getWindowTiming() {
    return config.getWindowTiming();
  }
  public ConfigBuilder13 setWindowTiming(Headers value) {
    if (value == null) {
      throw new NullPointerException();
    }
    config.hasWindowTiming = true;
    config.windowTiming = value;
    return this;
  }
  public ConfigBuilder13 mergeWindowTiming(Headers value) {
    if (config.hasWindowTiming() &&
        config.windowTiming != Headers.getDefaultInstance()) {
      config.windowTiming =
    		  Headers.toBuilder(config.windowTiming).mergeFrom(value).buildImpl();
    } else {
      config.windowTiming = value;
    }
    config.hasWindowTiming = true;
    return this;
  }
  public boolean hasStats() {
    return config.hasStats();
  }
  public Profile2 getStats() {
    return config.getStats();
  }
  public ConfigBuilder13 setStats(Profile2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    config.hasStats = true;
    config.stats = value;
    return this;
  }
  /**
   * Same replace-or-merge rule, using mergeFromPartial and buildInternal on the Profile2 builder.
   */
  public ConfigBuilder13 mergeStats(Profile2 value) {
    if (config.hasStats() &&
        config.stats != Profile2.getDefaultInstance()) {
      config.stats =
    		  Profile2.builderFrom(config.stats).mergeFromPartial(value).buildInternal();
    } else {
      config.stats = value;
    }
    config.hasStats = true;
    return this;
  }
  /**
   * Primitive setters need no null check; they mark the field present and store the value.
   */
  public ConfigBuilder13 setCreatedAt(long value) {
    config.hasDuration = true;
    config.duration = value;
    return this;
  }
  public ConfigBuilder13 setVersion(int value) {
    config.hasLevel = true;
    config.level = value;
    return this;
  }
}
