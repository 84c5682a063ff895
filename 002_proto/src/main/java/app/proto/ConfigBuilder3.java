/*
 * Builds Config4 messages by changing one Config4 held in configBuilder. Each setter writes a
 * value and raises its guard boolean on that object, and buildPartialValue hands the object itself
 * over and sets the field to null. After a build, setters and non-default merges dereference the
 * null field and throw NullPointerException, and buildPartial throws IllegalStateException. Values
 * arrive three ways: through direct setters; through mergeFrom(Config4), which copies only the set
 * values of another message; and through mergeFrom(input, registry), which reads tagged values
 * until tag 0 or until the base class refuses a tag.
 */
package app.proto;

public final class ConfigBuilder3 extends com.google.a.bh<ConfigBuilder3> {

    private ConfigBuilder3() {}

    /**
     * The message under construction itself, not a copy; it becomes null once a build has
     * happened.
     */
    private Config4 configBuilder;

    // Runtime-facing overrides; each delegates to the typed method below.
    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
      return mergeFrom(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
      return mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
      return mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
      return mergeFrom(other);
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

    static ConfigBuilder3 newConfigBuilder() {
      // Every builder is created here, so configBuilder starts as a fresh Config4 with all guards
      // false.
      ConfigBuilder3 result = new ConfigBuilder3();
      result.configBuilder = new Config4();
      return result;
    }

    protected Config4 getConfig() {
      return configBuilder;
    }

    public ConfigBuilder3 toBuilder() {
      // Copies the current values into a new builder through mergeFrom, so the new builder owns
      // its own Config4 and later changes to either builder do not affect the other.
      return ConfigBuilder3.newConfigBuilder().mergeFrom(configBuilder);
    }

    public com.google.a.an g() {
      return Config4.getDescriptor();
    }

    public boolean k() {
      return configBuilder.b();
    }

    public Config4 buildPartial() {
      // k() returns configBuilder.b(), which always returns true for Config4, so this throw is
      // never reached. On a second call configBuilder is null, the guard is skipped, and
      // buildPartialValue throws IllegalStateException.
      if ((this.configBuilder != null) && (!k())) {
        throw a(this.configBuilder);
      }
      return this.buildPartialValue();
    }

    final Config4 buildChecked() {
      // k() is called here without a null check, so after a build this throws NullPointerException
      // from k() instead of the IllegalStateException from buildPartialValue.
      if (!k()) {
        throw a(this.configBuilder).a();
      }
      return this.buildPartialValue();
    }

    public Config4 buildPartialValue() {
      if (this.configBuilder == null)
      {
        throw new IllegalStateException("build() has already been called on this Builder.");
      }
      final Config4 result = this.configBuilder;
      // Nulling the field after taking the object means the builder can no longer change a message
      // it has already returned.
      this.configBuilder = null;
      return result;
    }

    public ConfigBuilder3 mergeFrom(com.google.a.br other) {
      if (other instanceof Config4) {
        return this.mergeFrom((Config4)other);
      } else {
        super.b(other);
        return this;
      }
    }

    public ConfigBuilder3 mergeFrom(Config4 other) {
      // Merging DEFAULT_INSTANCE, found by identity, changes nothing. Otherwise each scalar that
      // is set in other overwrites this builder's value, location and range are combined with the
      // existing ones through mergeLocation and mergeRange, and values unset in other are left
      // alone. Example: this builder has mode 3 and other has only level 7 set, so the result has
      // mode 3 and level 7.
      if (other == Config4.getDefaultInstanceStatic()) return this;
      if (other.getFlag()) {
        mergeLocation(other.getLocation());
      }
      if (other.getMode()) {
        setMode(other.getLevel());
      }
      if (other.getEnabled()) {
        setLevel(other.getLimit());
      }
      if (other.getTimeout()) {
        mergeRange(other.getRange());
      }
      if (other.getRetry()) {
        setEnabled(other.getSize());
      }
      if (other.getCount()) {
        setLimit(other.getTotal());
      }
      if (other.getOffset()) {
        setTimeout(other.getBytes());
      }
      if (other.getMaxCount()) {
        setRetries(other.getMaxSize());
      }
      if (other.getStrict()) {
        setSize(other.getMinSize());
      }
      super.b(other.c_());
      return this;
    }

    public ConfigBuilder3 mergeFrom(
        com.google.a.f input,
        com.google.a.bd extensionRegistry)
        {
      // unknownFields starts from d_() and collects the tags that no case handles. Each exit from
      // the loop passes it to c(...).
      final com.google.a.ca unknownFields =
          com.google.a.bz.a(
              this.d_());
      while (true) {
        final int tag = input.v();
        // Each case label is the number a(output) uses for that value times eight, plus 2 for the
        // two nested messages and 0 for the scalars. Examples: 10 = 1*8+2 for location, 34 = 4*8+2
        // for range, 16 = 2*8 for mode, 72 = 9*8 for size.
        switch (tag) {
          // Tag 0 is the normal end of input.
          case 0:
            this.c(unknownFields.a());
            return this;
          case 10: {
            // A repeated location is merged into the one already held rather than replacing it.
            // The sub-builder is seeded from the current location before reading, and the result
            // is stored with setLocation.
            final ConfigBuilder4 subBuilder = Record.newRecordBuilderLite();
            if (this.hasLocation()) {
              subBuilder.mergeFromConfig(this.getLocation());
            }
            input.a(subBuilder, extensionRegistry);
            this.setLocation(subBuilder.buildImpl());
            break;
          }
          case 16 : {
            // Scalars are plain overwrites, so when a value appears twice the last one read wins.
            this.setMode(input.j());
            break;
          }
          case 24 : {
            this.setLevel(input.j());
            break;
          }
          case 34: {
            final StatsBuilder3 subBuilder = Stats4.builder();
            if (this.hasRange()) {
              subBuilder.mergeFrom(this.getRange());
            }
            input.a(subBuilder, extensionRegistry);
            this.setRange(subBuilder.buildImpl());
            break;
          }
          case 40 : {
            this.setEnabled(input.c());
            break;
          }
          case 48 : {
            this.setLimit(input.x());
            break;
          }
          case 56 : {
            this.setTimeout(input.x());
            break;
          }
          case 64 : {
            this.setRetries(input.j());
            break;
          }
          case 72 : {
            this.setSize(input.j());
            break;
          }
          default: {
            // If super.a returns false, parsing stops early and keeps everything read so far.
            if (!super.a(input, unknownFields,
                extensionRegistry, tag)) {
              this.c(unknownFields.a());
              return this;
            }
            break;
          }
        }
      }
    }

    public boolean hasLocation() {
      return configBuilder.getFlag();
    }

    public Record getLocation() {
      return configBuilder.getLocation();
    }

    public ConfigBuilder3 setLocation(Record value) {
      if (value == null) {
        throw new NullPointerException();
      }
      configBuilder.flag = true;
      configBuilder.location = value;
      return this;
    }

    public ConfigBuilder3 mergeLocation(Record value) {
      // When a location other than the default is already set, value is merged into it through a
      // Record builder and a new Record is stored. Otherwise value simply replaces it. The guard
      // is raised in both cases. Example: with no location yet, location becomes value itself.
      if (configBuilder.getFlag() &&
          configBuilder.location != Record.getDefaultInstance()) {
        configBuilder.location =
            Record.toRecordBuilder(configBuilder.location).mergeFromConfig(value).buildImpl();
      } else {
        configBuilder.location = value;
      }
      configBuilder.flag = true;
      return this;
    }

    public ConfigBuilder3 setMode(int value) {
      configBuilder.modeSet = true;
      configBuilder.mode = value;
      return this;
    }

    public ConfigBuilder3 setLevel(int value) {
      configBuilder.enabledSet = true;
      configBuilder.level = value;
      return this;
    }

    public boolean hasRange() {
      return configBuilder.getTimeout();
    }

    public Stats4 getRange() {
      return configBuilder.getRange();
    }

    public ConfigBuilder3 setRange(Stats4 value) {
      // Null is rejected before any state changes, so timeoutSet is never raised without a range.
      if (value == null) {
        throw new NullPointerException();
      }
      configBuilder.timeoutSet = true;
      configBuilder.range = value;
      return this;
    }

    public ConfigBuilder3 mergeRange(Stats4 value) {
      // Follows the same rule as mergeLocation: merge into a non-default range that is already
      // set, otherwise replace, and raise timeoutSet either way.
      if (configBuilder.getTimeout() &&
          configBuilder.range !=
              Stats4.getDefaultInstance()) {
        configBuilder.range =
            Stats4.toBuilder(configBuilder.range).mergeFrom(value).buildImpl();
      } else {
        configBuilder.range = value;
      }
      configBuilder.timeoutSet = true;
      return this;
    }

    public ConfigBuilder3 setEnabled(boolean value) {
      // The guard for enabled is retry, which is what getRetry reads and what a(output) tests
      // before writing getSize under number 5.
      configBuilder.retry = true;
      configBuilder.enabled = value;
      return this;
    }

    public ConfigBuilder3 setLimit(long value) {
      configBuilder.countSet = true;
      configBuilder.limit = value;
      return this;
    }

    public ConfigBuilder3 setTimeout(long value) {
      configBuilder.offsetSet = true;
      configBuilder.timeout = value;
      return this;
    }

    public ConfigBuilder3 setRetries(int value) {
      // retries is guarded by maxCountSet and written under number 8; size, set below, is guarded
      // by strict and written under number 9.
      configBuilder.maxCountSet = true;
      configBuilder.retries = value;
      return this;
    }

    public ConfigBuilder3 setSize(int value) {
      configBuilder.strict = true;
      configBuilder.size = value;
      return this;
    }
}
