/*
 * Holds one parsed or built record of ten numbered fields: each optional scalar or message field
 * is paired with a has-flag, and field 7 is a list of longs. Instances are filled only through
 * ConfigMessageBuilder, which writes the package-private fields directly and then hands the
 * finished object over; the getters here just read them. a(g) writes the set fields in
 * field-number order, and a() totals a size from the same fields and caches it, so both must
 * change together when a field is added. parseFrom is the entry point from bytes.
 */
package app.descriptors;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ConfigMessage extends bg {
  /**
   * Created during class initialization before the static block runs, since static initializers
   * execute in textual order. Its constructor fills the message fields with the nested types'
   * default instances, so every getter on it returns a non-null value.
   */
  private static final ConfigMessage defaultInstance = new ConfigMessage();

  public bs t() {
    return newBuilderForType();
  }

  public br u() {
    return getDefaultInstanceForType();
  }

  public bu v() {
    return toBuilder();
  }

  public static ConfigMessage getDefaultInstance() {
    return defaultInstance;
  }

  public ConfigMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final an getDescriptor() {
    return ProtoDefinitions.configDescriptor;
  }

  protected bl q() {
    return ProtoDefinitions.configFieldAccessorTable;
  }

  // optional field 1
  boolean hasTimestamp;
  /**
   * Starts at 0 and stays 0 unless the builder sets it. hasTimestamp, not a non-zero value, tells
   * whether the field was given, so an explicit 0 is still written.
   */
  long timestamp = 0L;
  public boolean hasTimestamp() { return hasTimestamp; }
  public long getTimestamp() {
    return timestamp;
  }

  // optional field 2
  boolean hasInnerMessage;
  /**
   * Never null once constructed: the constructor stores InnerMessage's default instance, and
   * hasInnerMessage stays false until the builder sets or merges a value.
   */
  InnerMessage innerMessage;
  public boolean hasInnerMessage() { return hasInnerMessage; }
  public InnerMessage getInnerMessage() {
    return innerMessage;
  }

  // optional field 3
  boolean hasDeltaEnabled;
  boolean deltaEnabled = false;
  public boolean hasDeltaEnabled() { return hasDeltaEnabled; }
  public boolean getDeltaEnabled() {
    return deltaEnabled;
  }

  // optional field 4
  boolean hasNestedConfig;
  NestedConfig nestedConfig;
  public boolean hasNestedConfig() { return hasNestedConfig; }
  public NestedConfig getNestedConfig() {
    return nestedConfig;
  }

  // optional field 5
  boolean hasDetailsRecord;
  DetailsRecord detailsRecord;
  public boolean hasDetailsRecord() { return hasDetailsRecord; }
  public DetailsRecord getDetailsRecord() {
    return detailsRecord;
  }

  // optional field 6
  boolean hasThetaEnabled;
  boolean thetaEnabled = false;
  public boolean hasThetaEnabled() { return hasThetaEnabled; }
  public boolean getThetaEnabled() {
    return thetaEnabled;
  }

  // repeated field 7
  List items; // java.util.List<Long>
  /**
   * Returns the shared empty list until the builder adds values. After buildPartial it is an
   * unmodifiable wrapper, so callers cannot append through it.
   */
  public List getItems() {
    return items;
  }

  // optional field 8
  boolean hasLevel;
  int level = 0;
  public boolean hasLevel() { return hasLevel; }
  public int getLevel() {
    return level;
  }

  // optional field 9
  boolean hasLabel;
  String label = "";
  public boolean hasLabel() { return hasLabel; }
  public String getLabel() {
    return label;
  }

  // optional field 10
  boolean hasCode;
  int code = 0;
  public boolean hasCode() { return hasCode; }
  public int getCode() {
    return code;
  }

  ConfigMessage() {
    innerMessage = InnerMessage.getDefaultInstance();
    nestedConfig = NestedConfig.getDefaultInstance();
    detailsRecord = DetailsRecord.getDefaultInstance();
    items = Collections.emptyList();
  }

  /**
   * Returns false only when field 4 is present and its own b() is false; all other fields,
   * including an unset field 4, pass. ConfigMessageBuilder.k() forwards here, so build and
   * buildStrict reject a message whose nested config fails this check.
   */
  public final boolean b() {
    if (hasNestedConfig()) {
      if (!getNestedConfig().b()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Writes fields in ascending number order and skips every optional field whose has-flag is
   * false. Field 7 gets one entry per list element. The output is then passed to c_().a last.
   */
  public void a(g output)
                      throws IOException {
    if (hasTimestamp()) {
      output.f(1, getTimestamp());
    }
    if (hasInnerMessage()) {
      output.e(2, getInnerMessage());
    }
    if (hasDeltaEnabled()) {
      output.b(3, getDeltaEnabled());
    }
    if (hasNestedConfig()) {
      output.e(4, getNestedConfig());
    }
    if (hasDetailsRecord()) {
      output.e(5, getDetailsRecord());
    }
    if (hasThetaEnabled()) {
      output.b(6, getThetaEnabled());
    }
    for (Long element : (List<Long>) getItems()) {
      output.f(7, element.longValue());
    }
    if (hasLevel()) {
      output.h(8, getLevel());
    }
    if (hasLabel()) {
      output.b(9, getLabel());
    }
    if (hasCode()) {
      output.h(10, getCode());
    }
    c_().a(output);
  }

  /**
   * -1 means not yet computed; a() stores its total here, so the size is worked out once per
   * instance.
   */
  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasTimestamp()) {
      size += g.c(1, getTimestamp());
    }
    if (hasInnerMessage()) {
      size += g.c(2, getInnerMessage());
    }
    if (hasDeltaEnabled()) {
      size += g.a(3, getDeltaEnabled());
    }
    if (hasNestedConfig()) {
      size += g.c(4, getNestedConfig());
    }
    if (hasDetailsRecord()) {
      size += g.c(5, getDetailsRecord());
    }
    if (hasThetaEnabled()) {
      size += g.a(6, getThetaEnabled());
    }
    {
      // Field 7 adds the g.f amount of each value plus a fixed 1 per element. For example, three
      // items add their three g.f results and 3 more, and an empty list adds 0.
      int dataSize = 0;
      for (Long element : (List<Long>) getItems()) {
        dataSize += g.f(element.longValue());
      }
      size += dataSize;
      size += 1 * getItems().size();
    }
    if (hasLevel()) {
      size += g.c(8, getLevel());
    }
    if (hasLabel()) {
      size += g.a(9, getLabel());
    }
    if (hasCode()) {
      size += g.c(10, getCode());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * Merges the bytes into a fresh builder through the inherited a(byte[]), then finishes with
   * buildStrict. A message whose field 4 fails b() is therefore rejected with an exception
   * declared under IOException instead of being returned.
   */
  public static ConfigMessage parseFrom(byte[] data)
      throws IOException {
    return ((ConfigMessageBuilder) newBuilder().a(data)).buildStrict();
  }

  public static ConfigMessageBuilder newBuilder() {
    return ConfigMessageBuilder.create();
  }
  public ConfigMessageBuilder newBuilderForType() {
    return newBuilder();
  }
  /**
   * Copies other into a new builder through mergeFrom; if other is the default instance, the
   * builder stays empty.
   */
  public static ConfigMessageBuilder newBuilderFrom(ConfigMessage other) {
    return newBuilder().mergeFrom(other);
  }
  public ConfigMessageBuilder toBuilder() {
    return newBuilderFrom(this);
  }

  static {
    // Runs on first use of the class, after defaultInstance is created; loadDescriptor is called
    // before forceInit.
    ProtoDefinitions.loadDescriptor();
    ProtoDefinitions.forceInit();
  }
}
