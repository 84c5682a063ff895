/*
 * Builds a Settings9 by writing directly into one private instance and handing that object out on
 * build, after which the builder cannot be used. Each setter sets a presence flag along with its
 * value. mergeFrom copies only the fields present in the source. mergeFromStream maps each tag to
 * the matching setter until tag 0 appears or the inherited handler returns false.
 */
package app.proto;

public final class SettingsBuilder16 extends com.google.a.bh<SettingsBuilder16> {

  // Library-facing overrides that delegate to the typed methods below.
  public com.google.a.b a(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return getMessage();
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() {
    return clone();
  }

  private SettingsBuilder16() {}
  
  static SettingsBuilder16 create() {
    SettingsBuilder16 builder = new SettingsBuilder16();
    // Each builder gets a new Settings9, never the shared default, because setters write its
    // fields directly.
    builder.settings = new Settings9();
    return builder;
  }

  private Settings9 settings;

  protected Settings9 getMessage() {
    return settings;
  }

  @Override
  public SettingsBuilder16 clone() {
    // Makes a new builder filled by mergeFrom, so it holds copies of the values set here and
    // writes to its own Settings9.
    return create().mergeFrom(settings);
  }


  public com.google.a.an g() {
    return Settings9.descriptorStatic();
  }

  public boolean k() {
    return settings.b();
  }
  
  public Settings9 build() {
    // Skipped when settings is null, so the call falls through to buildPartial's
    // IllegalStateException.
    if (settings != null && !k()) {
      throw a(settings);
    }
    return buildPartial();
  }
  
  final Settings9 buildChecked() throws com.google.a.ak {
    if (!k()) {
      throw a(settings).a();
    }
    return buildPartial();
  }
  
  public Settings9 buildPartial() {
    if (settings == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Settings9 returnMe = settings;
    // Releasing the reference makes the builder single-use; later setters and merges dereference
    // null.
    settings = null;
    return returnMe;
  }

  public SettingsBuilder16 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Settings9) {
      return mergeFrom((Settings9)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public SettingsBuilder16 mergeFrom(Settings9 other) {
    // Only the shared default short-circuits; other instances copy each present field. Later
    // values overwrite earlier ones, so merging limit 5 and then limit 9 leaves 9.
    if (other == Settings9.getDefaultInstance()) return this;
    if (other.hasLabelValue()) {
      setLabel(other.getLabel());
    }
    if (other.hasLimitValue()) {
      setLimit(other.getLimit());
    }
    if (other.hasOffsetValue()) {
      setOffset(other.getOffset());
    }
    if (other.hasSizeValue()) {
      setSize(other.getSize());
    }
    if (other.hasActiveValue()) {
      setLevel(other.getLevel());
    }
    if (other.hasNameValue()) {
      setName(other.getName());
    }
    this.b(other.c_());
    return this;
  }

  public SettingsBuilder16 mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(
          this.d_());
    while (true) {
      int tag = input.v();
      // Each tag value is the field number times eight plus a wire type. Fields 1 to 5 map to 8,
      // 16, 24, 32 and 40 as type 0, and field 6 maps to 50 as type 2.
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          // Unlisted tags go to the inherited handler. A false result passes the unknownFields
          // value back through c and ends the loop, as tag 0 does.
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          setLabel(input.j());
          break;
        }
        case 16: {
          setLimit(input.j());
          break;
        }
        case 24: {
          setOffset(input.j());
          break;
        }
        case 32: {
          setSize(input.j());
          break;
        }
        case 40: {
          setLevel(input.j());
          break;
        }
        // A repeated field 6 tag overwrites the earlier name, because setName replaces rather than
        // appends.
        case 50: {
          setName(input.u());
          break;
        }
      }
    }
  }


  public SettingsBuilder16 setLabel(int value) {
    settings.hasLabel = true;
    settings.label_ = value;
    return this;
  }
  
  public SettingsBuilder16 setLimit(int value) {
    settings.hasLimit = true;
    settings.limit_ = value;
    return this;
  }
  
  public SettingsBuilder16 setOffset(int value) {
    settings.hasOffset = true;
    settings.offset_ = value;
    return this;
  }
  
  public SettingsBuilder16 setSize(int value) {
    settings.hasSize = true;
    settings.size_ = value;
    return this;
  }
  
  public SettingsBuilder16 setLevel(int value) {
    settings.hasActive = true;
    settings.active_ = value;
    return this;
  }
  
  public SettingsBuilder16 setName(String value) {
    // Null is rejected before hasName is set, so a failed call leaves the field unchanged; the int
    // setters take primitives and need no such check.
    if (value == null) {
      throw new NullPointerException();
    }
    settings.hasName = true;
    settings.name_ = value;
    return this;
  }
  
}
