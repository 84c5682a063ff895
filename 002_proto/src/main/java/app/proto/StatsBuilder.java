/*
 * StatsBuilder fills a private Stats in place through setters that set each field's flag together
 * with its value. It merges from another Stats, a generic message or a coded stream. Building
 * hands the instance out and clears result, so a builder produces one message, and later calls
 * fail on the null result.
 */
package app.proto;

public final class StatsBuilder extends com.google.a.bh<StatsBuilder> {
  private Stats result;
  
  /**
   * These one-letter overrides only forward to the typed methods: the stream forms to
   * mergeFromCodedStream, b and c to mergeFromGeneric, and m and n to buildPartial.
   */
  public com.google.a.b a(
      com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }
  
  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromGeneric(other);
  }
  
  public com.google.a.bu b(
      com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromCodedStream(input, extensionRegistry);
  }
  
  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromGeneric(other);
  }
  
  protected com.google.a.bg l() {
    return getDefaultInstanceForType();
  }
  
  public com.google.a.bt m() {
    return buildPartial();
  }
  
  public com.google.a.br n() {
    return buildPartial();
  }
  
  public com.google.a.bh o() {
    return clone();
  }
  
  // Construct using Stats.newBuilder()
  private StatsBuilder() {}
  
  /**
   * The constructor is private, so this is the only way to get a builder, and each builder owns a
   * new Stats.
   */
  static StatsBuilder create() {
    StatsBuilder builder = new StatsBuilder();
    builder.result = new Stats();
    return builder;
  }
  
  protected Stats getDefaultInstanceForType() {
    return result;
  }
  
  /**
   * Works only before build, since result is null afterwards.
   */
  public StatsBuilder clone() {
    return create().mergeFromStats(result);
  }
  
  public com.google.a.an g() {
    return Stats.getDescriptor();
  }
  
  public boolean k() {
    return result.b();
  }
  
  public Stats buildPartial() {
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildUnchecked();
  }
  
  final Stats buildChecked() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildUnchecked();
  }
  
  /**
   * Stats has no list fields, so unlike PageStateBuilder there is nothing to wrap before handing
   * result over.
   */
  public Stats buildUnchecked() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Stats returnMe = result;
    result = null;
    return returnMe;
  }
  
  public StatsBuilder mergeFromGeneric(com.google.a.br other) {
    if (other instanceof Stats) {
      return mergeFromStats((Stats)other);
    } else {
      super.b(other);
      return this;
    }
  }
  
  /**
   * Only fields set in other overwrite this builder's values. With field1 = 5 here and other
   * holding only field2 = 7, field1 stays 5 and field2 becomes 7.
   */
  public StatsBuilder mergeFromStats(Stats other) {
    if (other == Stats.getDefaultInstance()) return this;
    if (other.hasField1()) {
      setField1(other.getField1());
    }
    if (other.hasField2()) {
      setField2(other.getField2());
    }
    if (other.hasField3()) {
      setField3(other.getField3());
    }
    
    this.b(other.c_());
    return this;
  }
  
  public StatsBuilder mergeFromCodedStream(
      com.google.a.f input, 
      com.google.a.bd extensionRegistry) {
    
    final com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
    while (true) {
      // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (number × 8 + 0). A repeated tag
      // keeps only the last value read.
      int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        
        case 8: {
          setField1(input.j());
          break;
        } // case 8
        case 16: {
          setField2(input.j());
          break;
        } // case 16
        case 24: {
          setField3(input.c());
          break;
        } // case 24
        default: {
          // Unmatched tags go to a; a false result ends parsing the same way as tag 0.
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }
  
  /**
   * Each setter marks the field as present, so a value of 0 or false set here is still emitted by
   * a(output).
   */
  public StatsBuilder setField1(int value) {
    result.field1Set = true;
    result.field1 = value;
    return this;
  }
  public StatsBuilder setField2(int value) {
    result.field2Set = true;
    result.field2 = value;
    return this;
  }
  public StatsBuilder setField3(boolean value) {
    result.field3Set = true;
    result.field3 = value;
    return this;
  }
}
