/*
 * Accumulates values for one ConfigMessage and hands it out once. A builder owns a private result
 * object: setters and add methods write its fields directly, mergeFrom copies another message's
 * present fields in, and mergeFromStream decodes tagged input into the same setters. buildPartial
 * freezes the list, returns result and then nulls it, so a builder yields one message and a later
 * build call fails with IllegalStateException. The single-letter methods at the top only forward
 * to these named methods.
 */
package app.descriptors;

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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class ConfigMessageBuilder
    extends bh {
  private ConfigMessage result;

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
    return build();
  }

  public br n() {
    return build();
  }

  public bh o() {
    return copy();
  }

  private ConfigMessageBuilder() {}

  /**
   * The only way to get a builder, since the constructor is private. It starts from a new empty
   * ConfigMessage rather than the shared default, so writes never touch the default instance.
   */
  static ConfigMessageBuilder create() {
    ConfigMessageBuilder builder = new ConfigMessageBuilder();
    builder.result = new ConfigMessage();
    return builder;
  }

  protected ConfigMessage internalGetResult() {
    return result;
  }

  /**
   * Makes an independent builder by merging result into a new one. mergeFrom copies items into a
   * fresh ArrayList, so appending on either builder does not affect the other.
   */
  public ConfigMessageBuilder copy() {
    return ConfigMessageBuilder.create().mergeFrom(result);
  }

  public an g() {
    return ConfigMessage.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  /**
   * Checks k() only while result is non-null; once result is null the check is skipped and
   * buildPartial raises IllegalStateException. A failing check throws what a(result) returns.
   */
  public ConfigMessage build() {
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  /**
   * Used by parseFrom. It runs the same k() check as build but throws the exception from
   * a(result).a(), and the method is declared to throw IOException.
   */
  final ConfigMessage buildStrict() throws IOException {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  public ConfigMessage buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // Wraps items as unmodifiable unless it is still the shared empty list from the constructor,
    // which is already immutable. Wrapping keeps built messages from being altered through
    // getItems.
    if (result.items != Collections.EMPTY_LIST) {
      result.items = Collections.unmodifiableList(result.items);
    }
    ConfigMessage returnWrapper = result;
    // Clearing result makes the builder single-use: later setters would hit a null result, and
    // buildPartial throws IllegalStateException.
    result = null;
    return returnWrapper;
  }

  /**
   * Uses the typed merge for a ConfigMessage; any other message type goes to the inherited b(br).
   */
  public ConfigMessageBuilder mergeFromMessage(br other) {
    if (other instanceof ConfigMessage) {
      return mergeFrom((ConfigMessage)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public ConfigMessageBuilder mergeFrom(ConfigMessage other) {
    // The early return applies only to that exact shared object. Another empty message still runs
    // through every check and changes nothing.
    if (other == ConfigMessage.getDefaultInstance()) return this;
    // Scalars present in other overwrite the builder's values, and message fields are merged
    // through the merge methods. Field 7 is appended, so merging [1,2] into [5] gives [5,1,2].
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasInnerMessage()) {
      mergeInnerMessage(other.getInnerMessage());
    }
    if (other.hasDeltaEnabled()) {
      setDeltaEnabled(other.getDeltaEnabled());
    }
    if (other.hasNestedConfig()) {
      mergeNestedConfig(other.getNestedConfig());
    }
    if (other.hasDetailsRecord()) {
      mergeDetailsRecord(other.getDetailsRecord());
    }
    if (other.hasThetaEnabled()) {
      setThetaEnabled(other.getThetaEnabled());
    }
    if (!other.items.isEmpty()) {
      // Replaces an empty list with a new ArrayList before appending, because the initial list is
      // the immutable empty list and cannot take addAll.
      if (result.items.isEmpty()) {
        result.items = new ArrayList();
      }
      result.items.addAll(other.items);
    }
    if (other.hasLevel()) {
      setLevel(other.getLevel());
    }
    if (other.hasLabel()) {
      setLabel(other.getLabel());
    }
    if (other.hasCode()) {
      setCode(other.getCode());
    }
    // Passes other.c_() to the inherited b after all fields, as the last merge step.
    b(other.c_());
    return this;
  }

  public ConfigMessageBuilder mergeFromStream(f input,
                                        bd extensionRegistry)
                                        throws IOException {
    // Builds the unknownFields collector from d_(). Every exit path passes unknownFields.a() to c
    // before returning.
    ca unknownFields =
      bz.a(d_());
    while (true) {
      int tag = input.v();
      // Each case value is the field number times eight plus a type code: 8 is field 1, 18 is
      // field 2 with code 2, and 80 is field 10. A tag of 0 ends the input. The default branch
      // appears first, but Java takes it only when no case matches.
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        // Any other tag goes to the inherited a together with unknownFields. A false result stops
        // parsing and returns what has been read so far.
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          setTimestamp(input.x());
          break;
        }
        case 18: {
          // If field 2 was already read or set, its value seeds the sub-builder, so a repeated
          // occurrence merges into it instead of replacing it. buildPartial is used, so the nested
          // result is not checked here.
          InnerMessageBuilder subBuilder = InnerMessage.newBuilder();
          if (hasInnerMessage()) {
            subBuilder.mergeFrom(getInnerMessage());
          }
          input.a(subBuilder, extensionRegistry);
          setInnerMessage(subBuilder.buildPartial());
          break;
        }
        case 24: {
          setDeltaEnabled(input.c());
          break;
        }
        case 34: {
          NestedConfigBuilder subBuilder = NestedConfig.newBuilder();
          if (hasNestedConfig()) {
            subBuilder.mergeFrom(getNestedConfig());
          }
          input.a(subBuilder, extensionRegistry);
          setNestedConfig(subBuilder.buildPartial());
          break;
        }
        case 42: {
          DetailsRecordBuilder subBuilder = DetailsRecord.newBuilder();
          if (hasDetailsRecord()) {
            subBuilder.mergeFrom(getDetailsRecord());
          }
          input.a(subBuilder, extensionRegistry);
          setDetailsRecord(subBuilder.buildPartial());
          break;
        }
        case 48: {
          setThetaEnabled(input.c());
          break;
        }
        // Each occurrence of tag 56 appends one long, so items keeps input order.
        case 56: {
          addItems(input.x());
          break;
        }
        case 64: {
          setLevel(input.j());
          break;
        }
        case 74: {
          setLabel(input.u());
          break;
        }
        case 80: {
          setCode(input.j());
          break;
        }
      }
    }
  }


  // optional field 1
  public ConfigMessageBuilder setTimestamp(long value) {
    result.hasTimestamp = true;
    result.timestamp = value;
    return this;
  }

  // optional field 2
  public boolean hasInnerMessage() {
    return result.hasInnerMessage();
  }
  public InnerMessage getInnerMessage() {
    return result.getInnerMessage();
  }
  public ConfigMessageBuilder setInnerMessage(InnerMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasInnerMessage = true;
    result.innerMessage = value;
    return this;
  }
  /**
   * Merges into the current value only when it is set and is not the default instance; otherwise
   * value is stored as is. Starting empty, a merge simply stores value, while a second merge
   * combines both through InnerMessage's builder.
   */
  public ConfigMessageBuilder mergeInnerMessage(InnerMessage value) {
    if (result.hasInnerMessage() &&
        result.innerMessage != InnerMessage.getDefaultInstance()) {
      result.innerMessage =
        InnerMessage.newBuilderFrom(result.innerMessage).mergeFrom(value).buildPartial();
    } else {
      result.innerMessage = value;
    }
    result.hasInnerMessage = true;
    return this;
  }

  // optional field 3
  public ConfigMessageBuilder setDeltaEnabled(boolean value) {
    result.hasDeltaEnabled = true;
    result.deltaEnabled = value;
    return this;
  }

  // optional field 4
  public boolean hasNestedConfig() {
    return result.hasNestedConfig();
  }
  public NestedConfig getNestedConfig() {
    return result.getNestedConfig();
  }
  public ConfigMessageBuilder setNestedConfig(NestedConfig value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasNestedConfig = true;
    result.nestedConfig = value;
    return this;
  }
  public ConfigMessageBuilder mergeNestedConfig(NestedConfig value) {
    if (result.hasNestedConfig() &&
        result.nestedConfig != NestedConfig.getDefaultInstance()) {
      result.nestedConfig =
        NestedConfig.newBuilderFrom(result.nestedConfig).mergeFrom(value).buildPartial();
    } else {
      result.nestedConfig = value;
    }
    result.hasNestedConfig = true;
    return this;
  }

  // optional field 5
  public boolean hasDetailsRecord() {
    return result.hasDetailsRecord();
  }
  public DetailsRecord getDetailsRecord() {
    return result.getDetailsRecord();
  }
  public ConfigMessageBuilder setDetailsRecord(DetailsRecord value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasDetailsRecord = true;
    result.detailsRecord = value;
    return this;
  }
  /**
   * Takes the value from build() on the given builder, not buildPartial, and marks field 5
   * present.
   */
  public ConfigMessageBuilder setDetailsRecord(
      DetailsRecordBuilder builderForValue) {
    result.hasDetailsRecord = true;
    result.detailsRecord = builderForValue.build();
    return this;
  }
  public ConfigMessageBuilder mergeDetailsRecord(DetailsRecord value) {
    if (result.hasDetailsRecord() &&
        result.detailsRecord != DetailsRecord.getDefaultInstance()) {
      result.detailsRecord =
        DetailsRecord.newBuilderFrom(result.detailsRecord).mergeFrom(value).buildPartial();
    } else {
      result.detailsRecord = value;
    }
    result.hasDetailsRecord = true;
    return this;
  }

  // optional field 6
  public ConfigMessageBuilder setThetaEnabled(boolean value) {
    result.hasThetaEnabled = true;
    result.thetaEnabled = value;
    return this;
  }

  // repeated field 7
  public ConfigMessageBuilder addItems(long value) {
    // A list that is still empty is swapped for a new ArrayList first, since the starting list
    // cannot be added to. Later calls append to that same list.
    if (result.items.isEmpty()) {
      result.items = new ArrayList();
    }
    result.items.add(value);
    return this;
  }
  /**
   * Makes the list writable the same way as addItems, then passes values and the list to the
   * inherited a.
   */
  public ConfigMessageBuilder addAllItems(Iterable values) {
    if (result.items.isEmpty()) {
      result.items = new ArrayList();
    }
    a(values, result.items);
    return this;
  }

  // optional field 8
  public ConfigMessageBuilder setLevel(int value) {
    result.hasLevel = true;
    result.level = value;
    return this;
  }

  // optional field 9
  public ConfigMessageBuilder setLabel(String value) {
    // Null is rejected before the has-flag is touched, so a failed call leaves field 9 unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    result.hasLabel = true;
    result.label = value;
    return this;
  }

  // optional field 10
  public ConfigMessageBuilder setCode(int value) {
    result.hasCode = true;
    result.code = value;
    return this;
  }
}
