/*
 * Builds SettingsMessage3 values: one SettingsMessage3 held in result is filled by the four
 * setters, by mergeMessage from another message or by mergeFromStream, and buildPartial hands it
 * over and clears result. The short-named overrides at the top route the base class's calls to
 * these typed methods. Each setter also sets the matching presence flag, so setting 0 still makes
 * a field present.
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

public final class SettingsMessageBuilder2 extends bh<SettingsMessageBuilder2> {
  private SettingsMessage3 result;

  // Base-class entry points delegating to the typed implementations below.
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
    return getResult();
  }

  public bt m() {
    return buildSafe();
  }

  public br n() {
    return buildSafe();
  }

  public bh o() {
    return copyBuilder();
  }

  private SettingsMessageBuilder2() {}

  static SettingsMessageBuilder2 newBuilder() {
    SettingsMessageBuilder2 builder = new SettingsMessageBuilder2();
    builder.result = new SettingsMessage3();
    return builder;
  }

  protected SettingsMessage3 getResult() {
    return result;
  }

  /**
   * Copies by merging result into a fresh builder, so only fields whose presence flags are set
   * carry over.
   */
  public SettingsMessageBuilder2 copyBuilder() {
    return newBuilder().mergeMessage(result);
  }

  @Override
  public an g() {
    return SettingsMessage3.getDescriptor();
  }

  @Override
  public boolean k() {
    return result.b();
  }

  public SettingsMessage3 buildSafe() {
    // k() is always true for this type, so the throw is not reached while result exists; once
    // result is null, buildPartial throws IllegalStateException.
    if (result != null && !k()) {
      throw a((br) result);
    }
    return buildPartial();
  }

  final SettingsMessage3 buildChecked() {
    if (!k()) {
      throw a((br) result).a();
    }
    return buildPartial();
  }

  public SettingsMessage3 buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    SettingsMessage3 returnMe = result;
    // Clearing result makes each builder yield one message; a second buildPartial throws.
    result = null;
    return returnMe;
  }

  public SettingsMessageBuilder2 mergeFromMessage(br other) {
    if (other instanceof SettingsMessage3) {
      return mergeMessage((SettingsMessage3)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public SettingsMessageBuilder2 mergeMessage(SettingsMessage3 other) {
    // Returns early only for the shared default instance itself; an empty but distinct message
    // still passes its c_() to this.b.
    if (other == SettingsMessage3.getDefaultInstance()) return this;
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasLimit()) {
      setLimit(other.getLimit());
    }
    if (other.hasMode()) {
      setMode(other.getMode());
    }
    this.b(other.c_());
    return this;
  }

  public SettingsMessageBuilder2 mergeFromStream(
      f input,
      bd extensionRegistry) {
    ca unknownFields =
      bz.a(this.d_());
    while (true) {
      // Tags 8, 16, 24 and 32 are the field numbers 1 to 4 that SettingsMessage3.a(g) writes, each
      // times 8; a repeated tag overwrites the earlier value.
      int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        case 8: {
          setTimestamp(input.x());
          break;
        }
        case 16: {
          setCount(input.j());
          break;
        }
        case 24: {
          setLimit(input.j());
          break;
        }
        case 32: {
          setMode(input.j());
          break;
        }
        default: {
          // Unmatched tags go to a(...) with unknownFields; a false return stores unknownFields
          // and ends the read just as tag 0 does.
          if (!a(
                input, unknownFields,
                extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
      }
    }
  }

  public SettingsMessageBuilder2 setTimestamp(long timestamp) {
    // The timestamp lands in the message's flag field, with hasFlag as its presence marker.
    result.hasFlag = true;
    result.flag = timestamp;
    return this;
  }

  public SettingsMessageBuilder2 setCount(int count) {
    result.hasCount = true;
    result.count = count;
    return this;
  }

  public SettingsMessageBuilder2 setLimit(int limit) {
    result.hasLimit = true;
    result.limit = limit;
    return this;
  }

  public SettingsMessageBuilder2 setMode(int mode) {
    result.hasMode = true;
    result.mode = mode;
    return this;
  }
}
