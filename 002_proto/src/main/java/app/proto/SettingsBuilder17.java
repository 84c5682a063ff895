/*
 * Builds Sample7 with an optional int count and an optional long timestamp, changing one owned
 * Sample7 until build hands it out. setCount and setTotal each write a value together with its
 * presence flag. mergeSettings copies only the fields the other message has set. mergeFromStream
 * maps tag 8 to count and tag 16 to timestamp and forwards other tags. After build the settings
 * field is null, so setters and merges must come before it.
 */
package app.proto;

public final class SettingsBuilder17 extends com.google.a.bh<SettingsBuilder17> {

  private Sample7 settings;

  // Library-typed variants that hand over to the typed methods below
  public com.google.a.b a(
      final com.google.a.f input,
      final com.google.a.bd registry)
      throws java.io.IOException {
    return mergeFromStream(input, registry);
  }

  @Override
  public com.google.a.b b(final com.google.a.br message) {
    return mergeFromMessage(message);
  }

  public com.google.a.bu b(
      final com.google.a.f input,
      final com.google.a.bd registry)
      throws java.io.IOException {
    return mergeFromStream(input, registry);
  }

  public com.google.a.bs c(final com.google.a.br message) {
    return mergeFromMessage(message);
  }

  protected com.google.a.bg l() {
    return getSettings();
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() {
    return toBuilder();
  }

  private SettingsBuilder17() {}

  static SettingsBuilder17 create() {
    SettingsBuilder17 builder = new SettingsBuilder17();
    builder.settings = new Sample7();
    return builder;
  }

  protected Sample7 getSettings() {
    return settings;
  }

  public SettingsBuilder17 toBuilder() {
    return create().mergeSettings(settings);
  }

  public com.google.a.an g() {
    return Sample7.getDescriptor();
  }

  public boolean k() {
    return settings.b();
  }

  public Sample7 build() {
    // A null settings skips the check, so buildPartial reports the repeated build with
    // IllegalStateException.
    if (settings != null && !k()) {
      throw a((com.google.a.br)settings);
    }
    return buildPartial();
  }

  final Sample7 buildChecked() throws java.io.IOException {
    if (!k()) {
      throw a((com.google.a.br)
        settings).a();
    }
    return buildPartial();
  }

  public Sample7 buildPartial() {
    if (settings == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    final Sample7 built = settings;
    // Dropping the reference gives ownership to the caller; later setters would otherwise change a
    // returned message.
    settings = null;
    return built;
  }

  public SettingsBuilder17 mergeFromMessage(final com.google.a.br message) {
    if (message instanceof Sample7) {
      return mergeSettings((Sample7) message);
    } else {
      super.b(message);
      return this;
    }
  }

  public SettingsBuilder17 mergeSettings(final Sample7 other) {
    // Identity check: merging the shared default instance is a no-op.
    if (other == Sample7.getDefaultInstance()) return this;
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    // setTotal writes the timestamp field, so this copies other's timestamp along with its flag.
    if (other.hasTimestamp()) {
      setTotal(other.getTimestamp());
    }
    b(other.c_());
    return this;
  }

  public SettingsBuilder17 mergeFromStream(
      final com.google.a.f input,
      final com.google.a.bd registry)
      throws java.io.IOException {
    final com.google.a.ca unknown =
      com.google.a.bz.a(d_());
    while (true) {
      final int tag = input.v();
      // Case order does not matter for matching: default runs only for tags other than 0, 8 and
      // 16. Both exits hand unknown.a() to c before returning.
      switch (tag) {
        case 0:
          {
            c(unknown.a());
            return this;
          }
        default: {
          if (!a(input, unknown,
              registry, tag)) {
            c(unknown.a());
            return this;
          }
          break;
        }
        case 8: {
          // Tag 8 is field 1 with wire type 0; its value is read through input.j() into the int
          // count, and a repeat overwrites it.
          setCount(input.j());
          break;
        }
        // Tag 16 is field 2 with wire type 0 (2 << 3 | 0); its value is stored in timestamp
        // through setTotal.
        case 16: {
          setTotal(input.x());
          break;
        }
      }
    }
  }

  /**
   * Flag and value are set together so that hasCount stays in step with count. Calling this after
   * build dereferences the null settings field.
   */
  public SettingsBuilder17 setCount(final int value) {
    settings.hasCount = true;
    settings.count = value;
    return this;
  }

  /**
   * Writes timestamp and hasTimestamp, not a field called total; mergeSettings and tag 16 both go
   * through here.
   */
  public SettingsBuilder17 setTotal(final long value) {
    settings.hasTimestamp = true;
    settings.timestamp = value;
    return this;
  }
}
