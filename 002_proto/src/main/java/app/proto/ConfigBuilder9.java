/*
 * Fills one Envelope7 in place and hands that same object out on build. Data arrives either by
 * merging another message, where mergeConfig copies each set field, or by parsing, where
 * mergeFromStream reads tags and writes each field with its presence flag. In both paths a
 * sub-message field is combined through its own type's builder rather than replaced. buildConfig
 * freezes tags_ and clears result, so a second build throws.
 */
package app.proto;

/**
 * Builder for Envelope7. Single-use: a build hands over result and clears it, so a second build
 * throws IllegalStateException.
 */
public final class ConfigBuilder9 extends com.google.a.bh<ConfigBuilder9> {
  /**
   * The message under construction, non-null from newBuilder() until buildConfig hands it out and
   * sets it to null.
   */
  private Envelope7 result;

  private ConfigBuilder9() {}

  static ConfigBuilder9 newBuilder() {
    ConfigBuilder9 builder = new ConfigBuilder9();
    builder.result = new Envelope7();
    return builder;
  }

  /**
   * This method and the overrides down to o() only forward the superclass's a, b, c, m, n and o
   * calls to mergeFromStream, mergeFromMessage, build and clone.
   */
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

  public ConfigBuilder9 clone() {
    // A fresh builder is filled through mergeConfig, so scalars and strings are copied, set
    // sub-messages are taken over as the same instances because the new builder has them unset,
    // and tags land in a new list. Once result is null, the first other.hasKind() call in
    // mergeConfig throws NullPointerException.
    return newBuilder().mergeConfig(result);
  }

  public com.google.a.an g() {
    return Envelope7.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Envelope7 build() {
    // A spent builder skips the check and reaches the IllegalStateException below.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildConfig();
  }

  /**
   * Same validity check as build, but it throws a(result).a() instead of a(result). It has no null
   * guard, so on a spent builder it fails with NullPointerException inside k().
   */
  Envelope7 checkedBuildPartial() {
    if (!k()) {
      throw a(result).a();
    }
    return buildConfig();
  }

  public Envelope7 buildConfig() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // The shared empty list is recognised by identity and left alone. Any other list is wrapped
    // read-only, so nothing can add to it through the returned message.
    if (result.tags_ != java.util.Collections.EMPTY_LIST) {
      result.tags_ = java.util.Collections.unmodifiableList(result.tags_);
    }
    Envelope7 returnMe = result;
    result = null;
    return returnMe;
  }

  public ConfigBuilder9 mergeFromMessage(com.google.a.br other) {
    // An Envelope7 goes to the typed field-by-field merge. Any other message type falls back to
    // the superclass's generic merge.
    if (other instanceof Envelope7) {
      return mergeConfig((Envelope7) other);
    }
    super.b(other);
    return this;
  }

  /**
   * Present scalars in other overwrite, message fields merge, repeated fields append.
   */
  public ConfigBuilder9 mergeConfig(Envelope7 other) {
    // Only the shared default returns early. An empty Envelope7 that is a different object still
    // walks every field.
    if (other == Envelope7.getDefaultInstance()) {
      return this;
    }
    if (other.hasKind()) {
      result.kind = true;
      result.kind_ = other.kind_;
    }
    if (other.hasPriority()) {
      result.priority = true;
      result.priority_ = other.priority_;
    }
    if (other.hasRetries()) {
      result.retries = true;
      result.retries_ = other.retries_;
    }
    if (other.hasTitle()) {
      result.title = true;
      result.title_ = other.title_;
    }
    if (other.hasLabel()) {
      result.label = true;
      result.label_ = other.label_;
    }
    if (other.hasOwner()) {
      result.owner = true;
      result.owner_ = other.owner_;
    }
    if (other.hasContact()) {
      // The two are combined only when ours is set and is not the default instance. Otherwise
      // other's instance is stored as is, since a default holds nothing to keep. start, end,
      // settings and metadata_ follow the same rule.
      if (result.contact && result.contact_ != Config3.getDefaultInstance()) {
        result.contact_ = Config3.newBuilderFrom(result.contact_).mergeFrom(other.contact_).buildPartialValue();
      } else {
        result.contact_ = other.contact_;
      }
      result.contact = true;
    }
    if (other.hasStart()) {
      if (result.startl && result.start_ != Headers.getDefaultInstance()) {
        result.start_ = Headers.toBuilder(result.start_).mergeFrom(other.start_).buildImpl();
      } else {
        result.start_ = other.start_;
      }
      result.startl = true;
    }
    if (other.hasEnd()) {
      if (result.endl && result.end_ != Headers.getDefaultInstance()) {
        result.end_ = Headers.toBuilder(result.end_).mergeFrom(other.end_).buildImpl();
      } else {
        result.end_ = other.end_;
      }
      result.endl = true;
    }
    // Tags append: [5] merged with [7, 8] gives [5, 7, 8]. An empty current list is replaced
    // first, since it may be the immutable shared empty list.
    if (!other.tags_.isEmpty()) {
      if (result.tags_.isEmpty()) {
        result.tags_ = new java.util.ArrayList<Long>();
      }
      result.tags_.addAll(other.tags_);
    }
    if (other.hasBody()) {
      result.body = true;
      result.body_ = other.body_;
    }
    if (other.hasSettings()) {
      if (result.settings && result.settings_ != Settings4.getDefaultInstance()) {
        result.settings_ = Settings4.newBuilderFrom(result.settings_).mergeFromSettings(other.settings_).buildPartialSettings();
      } else {
        result.settings_ = other.settings_;
      }
      result.settings = true;
    }
    if (other.hasTrace()) {
      result.trace = true;
      result.trace_ = other.trace_;
    }
    if (other.isArchived()) {
      if (result.archived && result.metadata_ != Item.getDefaultInstance()) {
        result.metadata_ = Item.newBuilderFrom(result.metadata_).mergeFrom(other.metadata_).buildPartial();
      } else {
        result.metadata_ = other.metadata_;
      }
      result.archived = true;
    }
    if (other.hasCreatedAt()) {
      result.metadatal = true;
      result.createdAt_ = other.createdAt_;
    }
    b(other.c_());
    return this;
  }

  public ConfigBuilder9 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
    // Unrecognised fields collect here, starting from d_(). Every exit stores them back through
    // c().
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default:
          // Unknown tags are kept; a false result ends the message as tag 0 does.
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        // A tag is the field number times eight plus the wire type. So 8 is field 1 with type 0
        // (varint), and 34 is field 4 with type 2 (length-delimited).
        case 8: {
          result.kind = true;
          result.kind_ = input.j();
          break;
        }
        case 16: {
          result.priority = true;
          result.priority_ = input.j();
          break;
        }
        case 24: {
          result.retries = true;
          result.retries_ = input.j();
          break;
        }
        case 34: {
          result.title = true;
          result.title_ = input.u();
          break;
        }
        case 42: {
          result.label = true;
          result.label_ = input.u();
          break;
        }
        case 50: {
          result.owner = true;
          result.owner_ = input.u();
          break;
        }
        case 58: {
          // Tag 58 is field 7 with type 2. When contact is already set, the sub-builder starts
          // from it, so a repeated occurrence merges with the earlier one instead of replacing it.
          // Cases 66, 74, 98 and 114 do the same.
          OptionsBuilder3 subBuilder = Config3.newBuilder();
          if (result.contact) {
            subBuilder.mergeFrom(result.contact_);
          }
          input.a(subBuilder, extensionRegistry);
          result.contact = true;
          result.contact_ = subBuilder.buildPartialValue();
          break;
        }
        case 66: {
          HeadersBuilder subBuilder = Headers.builder();
          if (result.startl) {
            subBuilder.mergeFrom(result.start_);
          }
          input.a(subBuilder, extensionRegistry);
          result.startl = true;
          result.start_ = subBuilder.buildImpl();
          break;
        }
        case 74: {
          HeadersBuilder subBuilder = Headers.builder();
          if (result.endl) {
            subBuilder.mergeFrom(result.end_);
          }
          input.a(subBuilder, extensionRegistry);
          result.endl = true;
          result.end_ = subBuilder.buildImpl();
          break;
        }
        case 80: {
          // Tag 80 is field 10 with type 0. Each occurrence appends one value, keeping wire order
          // and duplicates, after swapping out a possibly shared empty list.
          if (result.tags_.isEmpty()) {
            result.tags_ = new java.util.ArrayList<Long>();
          }
          result.tags_.add(input.x());
          break;
        }
        case 90: {
          result.body = true;
          result.body_ = input.u();
          break;
        }
        case 98: {
          SettingsBuilder9 subBuilder = Settings4.createBuilderStatic();
          if (result.settings) {
            subBuilder.mergeFromSettings(result.settings_);
          }
          input.a(subBuilder, extensionRegistry);
          result.settings = true;
          result.settings_ = subBuilder.buildPartialSettings();
          break;
        }
        case 104: {
          result.trace = true;
          result.trace_ = input.j();
          break;
        }
        case 114: {
          ItemBuilder subBuilder = Item.newBuilder();
          if (result.archived) {
            subBuilder.mergeFrom(result.metadata_);
          }
          input.a(subBuilder, extensionRegistry);
          result.archived = true;
          result.metadata_ = subBuilder.buildPartial();
          break;
        }
        case 120: {
          result.metadatal = true;
          result.createdAt_ = input.x();
          break;
        }
      }
    }
  }
}
