/*
 * Builds Flag2 by changing one Flag2 held in result, which create() allocates and the build
 * methods give up once. Data enters either from another message through mergeFromMessage and
 * mergeFlag, or from an encoded stream through mergeFromStream, and both paths end in setEnabled.
 * After buildPartial sets result to null, later setters, merges and copy() have no message to
 * write into.
 */
package app.proto;

public final class FlagBuilder2 extends
    com.google.a.bh<FlagBuilder2> {
  
  private Flag2 result;
  
  // Library-facing entry points that forward to the typed methods below.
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
    return getResult();
  }
  
  public com.google.a.bt m() {
    return buildChecked();
  }
  
  public com.google.a.br n() {
    return buildChecked();
  }
  
  public com.google.a.bh o() {
    return copy();
  }
  
  // Use Flag2.newBuilder() to construct.
  private FlagBuilder2() {}
  
  static FlagBuilder2 create() {
    FlagBuilder2 builder = new FlagBuilder2();
    builder.result = new Flag2();
    return builder;
  }
  
  protected Flag2 getResult() {
    return result;
  }
  
  public FlagBuilder2 copy() {
    return create().mergeFlag(result);
  }
  
  public com.google.a.an g() {
    return Flag2.getDescriptor();
  }
  
  public boolean k() {
    return result.b();
  }
  
  public Flag2 buildChecked()  {
    // k() defers to Flag2.b(), which returns true, so a live result falls straight through to
    // buildPartial, and a null result also falls through and gets the IllegalStateException there.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }
  
  final Flag2 buildStrict() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }
  
  public Flag2 buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Flag2 returnMe = result;
    // Clearing result makes the builder single-use and keeps later setters from changing the
    // message just returned.
    result = null;
    return returnMe;
  }
  
  public FlagBuilder2 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Flag2) {
      return mergeFlag((Flag2)other);
    } else {
      super.b(other);
      return this;
    }
  }
  
  public FlagBuilder2 mergeFlag(Flag2 other) {
    // Identity test against the shared empty instance; any other Flag2, even an empty one, still
    // goes through the field copy and the c_() merge.
    if (other == Flag2.getDefaultInstance()) return this;
    if (other.hasEnabled()) {
      setEnabled(other.getEnabled());
    }
    b(other.c_());
    return this;
  }
  
  public FlagBuilder2 mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(d_());
    while (true) {
      // Each tag is field number times 8 plus a wire type: 8 is field 1 with wire type 0, the
      // enabled flag. Tag 0 ends the loop, and unknownFields is passed to c(...) on both exit
      // paths.
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          setEnabled(input.c());
          break;
        }
      }
    }
  }
  
  
  public FlagBuilder2 setEnabled(boolean value) {
    result.enabledSet = true;
    result.enabled_ = value;
    return this;
  }
  
}
