/*
 * Fills a Metrics3 held in result with up to seven values of types int, long, double, String and
 * com.google.a.e, where every setter stores a value and raises its presence flag. Values arrive in
 * three ways. A parsed stream maps each known tag to one setter. mergeSettings copies from another
 * Metrics3 only the fields flagged in the source. The setters can also be called directly.
 * buildPartial releases result once and sets it to null, so all setting and merging must happen
 * before a build.
 */
package app.proto;

public final class SettingsBuilder12 extends com.google.a.bh<SettingsBuilder12> {

  @Override
  public com.google.a.b a(com.google.a.f input, 
      com.google.a.bd extensionRegistry) {
    return mergeFromParser(input, extensionRegistry);
  }

  @Override
  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromGeneric(other);
  }

  @Override
  public com.google.a.bu b(com.google.a.f input, 
      com.google.a.bd extensionRegistry) {
    return mergeFromParser(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromGeneric(other);
  }

  @Override
  protected com.google.a.bg l() {
    return getSettings();
  }

  @Override
  public com.google.a.bt m() {
    return buildChecked();
  }

  @Override
  public com.google.a.br n() {
    return buildChecked();
  }

  @Override
  public com.google.a.bh o() {
    return copy();
  }

  private SettingsBuilder12() {}

  /**
   * Only factory, given the private constructor; each builder gets a fresh Metrics3 rather than
   * the shared default.
   */
  static SettingsBuilder12 newBuilder() {
    SettingsBuilder12 builder = new SettingsBuilder12();
    builder.result = new Metrics3();
    return builder;
  }

  private Metrics3 result;

  protected Metrics3 getSettings() {
    return result;
  }

  public SettingsBuilder12 copy() {
    return newBuilder().mergeSettings(result);
  }

  public com.google.a.an g() {
    return Metrics3.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Metrics3 buildChecked() {
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }

  final Metrics3 buildStrict() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }

  public Metrics3 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    Metrics3 returnMe = result;
    result = null;
    return returnMe;

  }

  public SettingsBuilder12 mergeFromGeneric(com.google.a.br other) {
    SettingsBuilder12 returnMe = this;
    if (other instanceof Metrics3) {
      returnMe = mergeSettings((Metrics3) other);
    } else {
      super.b(other);
    }
    return returnMe;
  }
  
  /**
   * Flagged source fields overwrite this builder's values, while unflagged ones leave them alone;
   * a source with only hasValue2 set changes just value2 and its flag. The default instance is
   * skipped by identity.
   */
  public SettingsBuilder12 mergeSettings(Metrics3 in) {
    if (in != Metrics3.getDefaultInstance()) {
      if (in.hasValue1()) {
        setCount(in.getValue1());
      }
      if (in.hasValue2()) {
        setLimit(in.getValue2());
      }
      if (in.hasValue3()) {
        setRatio(in.getValue3());
      }
      if (in.hasName()) {
        setName(in.getName());
      }
      if (in.hasData()) {
        setPayload(in.getData());
      }
      if (in.hasValue6()) {
        setOffset(in.getValue6());
      }
      if (in.hasValue7()) {
        setSize(in.getValue7());
      }
      b(in.c_());
    }
    return this;
  }
  

  /**
   * Tags are field number << 3 | wire type. 8, 16, 48 and 56 are fields 1, 2, 6 and 7 with type 0;
   * 25 is field 3 with type 1 (3 << 3 | 1), read as a double; 34 and 42 are fields 4 and 5 with
   * type 2. A tag seen twice calls its setter twice, so the last value wins.
   */
  public SettingsBuilder12 mergeFromParser(com.google.a.f input,
      com.google.a.bd extensionRegistry)  {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        // A tag of 0 marks the end of the input.
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          setCount(input.j());
          break;
        }
        case 16: {
          setLimit(input.k());
          break;
        }
        case 25: {
          setRatio(input.e());
          break;
        }
        case 34: {
          setName(input.u());
          break;
        }
        case 42: {
          setPayload(input.d());
          break;
        }
        case 48: {
          setOffset(input.x());
          break;
        }
        case 56: {
          setSize(input.j());
          break;
        }
      }
    }
  }
  
  /**
   * Setters write straight into result; after a build, when result is null, any of them throws
   * NullPointerException.
   */
  public SettingsBuilder12 setCount(int value) {
    result.hasValue1 = true;
    result.value1 = value;
    return this;
  }
  public SettingsBuilder12 setLimit(long value) {
    result.hasValue2 = true;
    result.value2 = value;
    return this;
  }
  public SettingsBuilder12 setRatio(double value) {
    result.hasValue3 = true;
    result.value3 = value;
    return this;
  }
  /**
   * Rejects null before touching result, so a failed call keeps the previous name and flag.
   */
  public SettingsBuilder12 setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasValue4 = true;
    result.name = value;
    return this;
  }
  /**
   * Same null rule as setName: a null argument leaves the earlier payload and hasValue5 unchanged.
   */
  public SettingsBuilder12 setPayload(com.google.a.e value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasValue5 = true;
    result.data = value;
    return this;
  }
  public SettingsBuilder12 setOffset(long value) {
    result.hasValue6 = true;
    result.value6 = value;
    return this;
  }
  public SettingsBuilder12 setSize(int value) {
    result.hasValue7 = true;
    result.value7 = value;
    return this;
  }
}
