/*
 * Builds SettingsMessage2 values by writing straight into one private instance, result, until a
 * build method hands it over. Bytes come in through mergeFromStream, which maps each wire tag to a
 * field; other messages come in through mergeFromMessage and mergeFrom. build, buildParsed and
 * buildPartial all end in buildPartial, which returns result and nulls it. Most single-letter
 * overrides just forward the generic interfaces to these named methods.
 */
package app.proto;

/**
 * Builder for SettingsMessage2. Single-use: a build hands over result and clears it, so a second build
 * throws IllegalStateException.
 */
public final class SettingsMessageBuilder extends com.google.a.bh<SettingsMessageBuilder> {
  /**
   * The message being filled; it is null after a build, which buildPartial turns into an
   * IllegalStateException.
   */
  private SettingsMessage2 result;

  private SettingsMessageBuilder() {}

  /**
   * The constructor is private, so this is where result gets its empty message ready to fill.
   */
  static SettingsMessageBuilder create() {
    SettingsMessageBuilder builder = new SettingsMessageBuilder();
    builder.result = new SettingsMessage2();
    return builder;
  }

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
    return result;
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

  /**
   * Copies result's present fields, and passes its unknown fields through b, into a fresh builder,
   * so the copy and this builder can each be built on their own.
   */
  public SettingsMessageBuilder clone() {
    return create().mergeFrom(result);
  }

  public com.google.a.an g() {
    return SettingsMessage2.getDescriptor();
  }

  /**
   * Delegates to result.b(), which for SettingsMessage2 always returns true.
   */
  public boolean k() {
    return result.b();
  }

  public SettingsMessage2 build() {
    // A spent builder skips the check and reaches the IllegalStateException below.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  /**
   * Used by SettingsMessage2.parseFrom on a builder fresh from create, so result is set when k()
   * reads it.
   */
  SettingsMessage2 buildParsed() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  public SettingsMessage2 buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // Nulling result before returning makes the builder single-use: later merges cannot change a
    // message that has already been handed out.
    SettingsMessage2 returnMe = result;
    result = null;
    return returnMe;
  }

  public SettingsMessageBuilder mergeFromMessage(com.google.a.br other) {
    // A SettingsMessage2 takes the field-by-field merge below; any other message type goes to the
    // superclass's generic merge.
    if (other instanceof SettingsMessage2) {
      return mergeFrom((SettingsMessage2) other);
    }
    super.b(other);
    return this;
  }

  /**
   * Present scalars in other overwrite, message fields merge, repeated fields append.
   */
  public SettingsMessageBuilder mergeFrom(SettingsMessage2 other) {
    // Only the identical shared instance is skipped; an equal but distinct empty message walks
    // every field and finds none set.
    if (other == SettingsMessage2.getDefaultInstance()) {
      return this;
    }
    // A field overwrites only when other has it. Example: merging {mode=5} into {mode=3, limit=4}
    // gives {mode=5, limit=4}.
    if (other.hasMode()) {
      result.hasMode = true;
      result.mode = other.mode;
    }
    if (other.hasLimit()) {
      result.hasLimit = true;
      result.limit = other.limit;
    }
    if (other.hasRetryCount()) {
      result.hasRetryCount = true;
      result.retryCount = other.retryCount;
    }
    if (other.hasPriority()) {
      result.hasPriority = true;
      result.priority = other.priority;
    }
    if (other.hasBatchSize()) {
      result.hasBatchSize = true;
      result.batchSize = other.batchSize;
    }
    if (other.hasOffset()) {
      result.hasOffset = true;
      result.offset = other.offset;
    }
    if (other.hasWidth()) {
      result.hasWidth = true;
      result.width = other.width;
    }
    if (other.hasHeight()) {
      result.hasHeight = true;
      result.height = other.height;
    }
    if (other.hasQuality()) {
      result.hasQuality = true;
      result.quality = other.quality;
    }
    if (other.hasTimestamp()) {
      result.hasTimestamp = true;
      result.timestamp = other.timestamp;
    }
    if (other.hasVersion()) {
      result.hasVersion = true;
      result.version = other.version;
    }
    // Unknown fields from other are handed to b last, after every known field is copied.
    b(other.c_());
    return this;
  }

  public SettingsMessageBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
    // Seeds the unknown-field collector from d_(); the collected set is written back through
    // c(...) only when the loop exits.
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      // Each tag is the field number times 8 plus the wire type, so 8 is field 1, 80 is field 10
      // and 88 is field 11, all wire type 0; a tag of 0 is treated as the end of the message.
      int tag = input.v();
      switch (tag) {
        case 0:
          // Unknown fields are committed only on these two exit paths; if an exception ends the
          // loop, known fields already stored in result stay, but unknown ones gathered so far do
          // not.
          c(unknownFields.a());
          return this;
        default:
          // Unknown tags are kept; a false result ends the message as tag 0 does.
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        // A repeated tag overwrites the earlier value, so the last occurrence in the bytes wins.
        case 8: {
          result.hasMode = true;
          result.mode = input.j();
          break;
        }
        case 16: {
          result.hasLimit = true;
          result.limit = input.j();
          break;
        }
        case 24: {
          result.hasRetryCount = true;
          result.retryCount = input.j();
          break;
        }
        case 32: {
          result.hasPriority = true;
          result.priority = input.j();
          break;
        }
        case 40: {
          result.hasBatchSize = true;
          result.batchSize = input.j();
          break;
        }
        case 48: {
          result.hasOffset = true;
          result.offset = input.j();
          break;
        }
        case 56: {
          result.hasWidth = true;
          result.width = input.j();
          break;
        }
        case 64: {
          result.hasHeight = true;
          result.height = input.j();
          break;
        }
        case 72: {
          result.hasQuality = true;
          result.quality = input.j();
          break;
        }
        case 80: {
          result.hasTimestamp = true;
          result.timestamp = input.x();
          break;
        }
        case 88: {
          result.hasVersion = true;
          result.version = input.j();
          break;
        }
      }
    }
  }
}
