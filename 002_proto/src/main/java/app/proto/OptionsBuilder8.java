/*
 * Builds EmptyMessage7 by changing one owned EmptyMessage7 and giving it up on build. No fields
 * are handled here. Merging therefore only forwards other.c_() through b, and stream parsing sends
 * every nonzero tag to the inherited a(...) handler. build, buildChecked and buildPartial all end
 * in buildPartial, which clears options so that a second build throws IllegalStateException.
 */
package app.proto;

public final class OptionsBuilder8 extends com.google.a.bh<OptionsBuilder8> {

  /**
   * Set by create() and cleared by buildPartial; toBuilder, k and the merges need it still set.
   */
  private EmptyMessage7 options;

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
    return getOptions();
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

  private OptionsBuilder8() {}

  static OptionsBuilder8 create() {
    OptionsBuilder8 builder = new OptionsBuilder8();
    builder.options = new EmptyMessage7();
    return builder;
  }

  protected EmptyMessage7 getOptions() {
    return options;
  }

  public OptionsBuilder8 toBuilder() {
    return create().mergeOptions(options);
  }

  public com.google.a.an g() {
    return EmptyMessage7.descriptorStatic();
  }

  public boolean k() {
    return options.b();
  }

  public EmptyMessage7 build() {
    // When options is already null the check is skipped, so the repeated build is reported by
    // buildPartial instead.
    if (options != null && !k()) {
      throw a((com.google.a.br)options);
    }
    return buildPartial();
  }

  final EmptyMessage7 buildChecked() throws java.io.IOException {
    if (!k()) {
      throw a((com.google.a.br)
        options).a();
    }
    return buildPartial();
  }

  public EmptyMessage7 buildPartial() {
    if (options == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    final EmptyMessage7 built = options;
    // Clearing the field gives the instance to the caller; this builder cannot produce another.
    options = null;
    return built;
  }

  public OptionsBuilder8 mergeFromMessage(final com.google.a.br message) {
    if (message instanceof EmptyMessage7) {
      return mergeOptions((EmptyMessage7) message);
    } else {
      super.b(message);
      return this;
    }
  }

  public OptionsBuilder8 mergeOptions(final EmptyMessage7 other) {
    // Merging the shared default instance is an identity-checked no-op.
    if (other == EmptyMessage7.getDefaultInstance()) return this;
    b(other.c_());
    return this;
  }

  public OptionsBuilder8 mergeFromStream(
      final com.google.a.f input,
      final com.google.a.bd registry)
      throws java.io.IOException {
    final com.google.a.ca unknown =
      com.google.a.bz.a(d_());
    while (true) {
      final int tag = input.v();
      // With no field cases, tag 0 is the only tag handled here; every other tag goes to the
      // inherited a(...), and a false return ends parsing.
      switch (tag) {
        case 0:
          {
            // Both exits pass unknown.a() to c, so what was collected is stored on either path.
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
      }
    }
  }
}
