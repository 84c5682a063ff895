/*
 * Accumulates values into one Config2 held in result, then hands that same object out on build and
 * clears result, so a builder yields at most one message. Values come from the setters, from
 * mergeFrom with another Config2, or from mergeFromStream reading tagged input. The single-letter
 * overrides forward to these typed methods. buildChecked and buildThrowing first require k(),
 * which is Config2.b(), while buildUnchecked skips that check.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.be;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;
import java.io.IOException;

public final class ConfigBuilder2 extends bh<ConfigBuilder2> {
  private Config2 result;
  
  // Untyped views required by the base builder.
  public b a(f input, bd extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }
  
  @Override
  public b b(br other) {
    return mergeFromMessage(other);
  }
  
  public bu b(f input, bd extensionRegistry) throws IOException {
    return mergeFromStream(input, extensionRegistry);
  }
  
  public bs c(br other) {
    return mergeFromMessage(other);
  }
  
  protected bg l() {
    return internalGetResult();
  }
  
  public bt m() {
    return buildChecked();
  }
  
  public br n() {
    return buildChecked();
  }
  
  public bh o() {
    return copy();
  }
  
  private ConfigBuilder2() {}
  
  static ConfigBuilder2 create() {
    ConfigBuilder2 builder = new ConfigBuilder2();
    builder.result = new Config2();
    return builder;
  }
  
  protected Config2 internalGetResult() {
    return result;
  }
  
  public ConfigBuilder2 copy() {
    // create() gives a fresh Config2, and mergeFrom copies only the flagged fields, so presence
    // carries over exactly.
    return create().mergeFrom(result);
  }
  
  public an g() {
    return Config2.getDescriptor();
  }
  
  public boolean k() {
    return result.b();
  }
  
  public Config2 buildChecked() {
    // The null test lets a second build reach buildUnchecked and its IllegalStateException,
    // instead of k() dereferencing a cleared result.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildUnchecked();
  }
  
  final Config2 buildThrowing() throws be {
    if (!k()) {
      throw a(result).a();
    }
    return buildUnchecked();
  }
  
  public Config2 buildUnchecked() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    Config2 returnMe = result;
    // Once result is cleared, the returned message can no longer be reached through this builder,
    // and any setter then throws NullPointerException.
    result = null;
    return returnMe;
  }
  
  public ConfigBuilder2 mergeFromMessage(br other) {
    if (other instanceof Config2) {
      return mergeFrom((Config2) other);
    } else {
      super.b(other);
      return this;
    }
  }
  
  public ConfigBuilder2 mergeFrom(Config2 other) {
    if (other == Config2.getDefaultInstance()) return this;
    // Only flagged fields overwrite: merging {first=5} onto {first=1, second=2} leaves {first=5,
    // second=2}.
    if (other.hasFirst()) {
      setFirst(other.getFirst());
    }
    if (other.hasSecond()) {
      setSecond(other.getSecond());
    }
    if (other.hasThird()) {
      setThird(other.getThird());
    }
    b(other.c_());
    return this;
  }
  
  public ConfigBuilder2 mergeFromStream(
      f input,  bd extensionRegistry)
      throws IOException {
    ca unknownFields =
      bz.a(d_());
    while (true) {
      int tag = input.v();
      // Tag 0 marks the end of the input.
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default: {
          // When a(...) returns false, the loop ends just as it does at tag 0, after first handing
          // unknownFields.a() to c.
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        // Each tag is the field number times eight plus a type code, so 8, 16 and 24 are fields 1
        // to 3. Java matches these cases before default, whatever their position.
        case 8: {
          setFirst(input.j());
          break;
        }
        case 16: {
          setSecond(input.j());
          break;
        }
        case 24: {
          setThird(input.c());
          break;
        }
      }
    }
  }
  
  public ConfigBuilder2 setFirst(int value) {
    result.hasFirst = true;
    result.first_ = value;
    return this;
  }
  
  public ConfigBuilder2 setSecond(int value) {
    result.hasSecond = true;
    result.second_ = value;
    return this;
  }
  
  public ConfigBuilder2 setThird(boolean value) {
    result.hasThird = true;
    result.third_ = value;
    return this;
  }
}
