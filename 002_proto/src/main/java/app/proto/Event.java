/*
 * Holds one record of optional scalar fields, each a value paired with its own presence flag, plus
 * the Config3 sub-record extras and three integer lists. The has-methods report the flag and the
 * getters report the value, which keeps its initial default (0, 0L, an empty string, false or
 * Config3's default instance) when unset. The writer a(g) emits only flagged fields and every list
 * element in ascending field-number order, and a() totals the same set and caches the result.
 * Instances are created and parsed through ConfigBuilder5, which newBuilder, newBuilderFrom,
 * toBuilder and parseFrom all return or use.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

import java.util.List;

public final class Event extends bg {
    
/**
 * Sets nothing, so every field keeps its initializer value and every presence flag starts false.
 */
Event() {}

    /**
     * Shared instance with every flag false. It is created before the static block below runs,
     * because static initializers execute in textual order.
     */
    private static final Event defaultInstance = new Event();

    // make sure the descriptors are set up before use
    static {
        DescriptorTable.initialize();
        DescriptorTable.getFileDescriptor();
    }

    /**
     * t, u and v forward to newBuilderForType, getDefaultInstanceForType and toBuilder.
     */
    public bs
    t() {
        return newBuilderForType();
    }

    public br
    u() {
        return getDefaultInstanceForType();
    }

    public bu
    v() {
        return toBuilder();
    }
    
public Event
    getDefaultInstanceForType() {
    return defaultInstance;
    }

    /**
     * Returns the same object as getDefaultInstanceForType, so identity comparisons against either
     * one agree.
     */
    public static Event
    getDefaultInstanceValue() {
        return defaultInstance;
    }

    /**
     * The descriptor and q()'s table both come from DescriptorTable (descriptor5 and accessors5),
     * which the static block initializes before either can be read here.
     */
    public static final an
    getDescriptor() {
        return DescriptorTable.descriptor5;
    }

    protected bl
    q() {
        return DescriptorTable.accessors5;
    }

        /**
         * Presence flags. Each pairs with one value field below, and the writer and size method
         * test these flags, not whether the value differs from its default. A value of 0 with its
         * flag true is therefore still written and counted.
         */
        boolean hasStrict;
    boolean hasTimeout;
    boolean hasLimit;
    
boolean hasBatchSize;
    
boolean hasWindow;

    
boolean hasThreshold;

    
boolean hasGain;

    
boolean hasBias;

    
boolean hasRate;

    
/**
 * Pairs with count and is read by hasCount; names in this block mix has- prefixes and -Set
 * suffixes but serve the same role.
 */
boolean countSet;

    
boolean hasDeadline;

    
boolean hasSeed;

    boolean hasMode;

    
        boolean hasOrdinal;
    
    boolean hasShift;
    
    boolean hasSpan;
    
    boolean hasLevel;
    
    boolean hasGroup;
    
    boolean hasSerial;
    
    boolean hasSlot;
    
    boolean hasStatus;
        boolean hasVisible;
    boolean hasActive;
    boolean timestampSet;

    
boolean labelSet;

    
boolean revisionSet;

    
boolean prioritySet;

    
boolean widthSet;

    
boolean heightSet;

    
boolean depthSet;

     
boolean qualitySet;

    
boolean scaleSet;

        
boolean hasEnabled;

    
/**
 * Unlike its neighbours this is not a flag but the value read by isEnabled; its flag is
 * hasEnabled.
 */
boolean enabled;

    
boolean hasOffset;

    
boolean hasExtras;

    
boolean hasRetries;

        /**
         * getTimestamp returns this default whether or not timestampSet is true, so callers that
         * need to know presence must call hasTimestamp first.
         */
        long timestamp = 0L;

        public boolean
    hasTimestamp() {
      return timestampSet;
    }

        public long
    getTimestamp() {
      return timestamp;
    }

    String label = "";

        public boolean
    hasLabel() {
      return labelSet;
    }

        public String
    getLabel() {
      return label;
    }

        int revision = 0;

    
public boolean
    hasRevision() {
      return revisionSet;
    }

        public int
    getRevision() {
      return revision;
    }

        int priority = 0;

    
public boolean
    hasPriority() {
      return prioritySet;
    }

        public int
    getPriority() {
      return priority;
    }

        int width = 0;

    
public boolean
    hasWidth() {
      return widthSet;
    }

        public int
    getWidth() {
      return width;
    }

        int height = 0;

    
public boolean
    hasHeight() {
      return heightSet;
    }

        public int
    getHeight() {
      return height;
    }

        int depth = 0;

    
public boolean
    hasDepth() {
      return depthSet;
    }

        public int
    getDepth() {
      return depth;
    }

        int quality = 0;

    
public boolean
    hasQuality() {
      return qualitySet;
    }

        public int
    getQuality() {
      return quality;
    }

        int scale = 0;

    
public boolean
    hasScale() {
      return scaleSet;
    }

        public int
    getScale() {
      return scale;
    }

        public boolean
    hasEnabled() {
      return hasEnabled;
    }

    
public boolean
    isEnabled() {
      return enabled;
    }

    
int offset = 0;

    
public boolean
    hasOffset() {
      return hasOffset;
    }

    
public int
    getOffset() {
      return offset;
    }

    
/**
 * Defaults to Config3's shared default instance rather than null, so an unset extras reads as that
 * instance.
 */
Config3 extras = Config3.getDefaultInstance();

    
public boolean
    hasExtras() {
      return hasExtras;
    }

    
public Config3
    getExtras() {
      return extras;
    }

    
int retries = 0;

    
public boolean
    hasRetries() {
      return hasRetries;
    }

    
public int
    getRetries() {
      return retries;
    }

    
int timeout = 0;

    
public boolean
    hasTimeout() {
      return hasTimeout;
    }

    
public int
    getTimeout() {
      return timeout;
    }

    
int limit = 0;

    
public boolean
    hasLimit() {
      return hasLimit;
    }

    
public int
    getLimit() {
      return limit;
    }

    
int batchSize = 0;

    
    public boolean
    hasBatchSize() {
      return hasBatchSize;
    }

    
public int
    getBatchSize() {
      return batchSize;
    }

    
int window = 0;

    
public boolean
    hasWindow() {
      return hasWindow;
    }

    
public int
    getWindow() {
      return window;
    }

    
int threshold = 0;

    
public boolean
    hasThreshold() {
      return hasThreshold;
    }

    
public int
    getThreshold() {
      return threshold;
    }

    
int gain = 0;

    
public boolean
    hasGain() {
      return hasGain;
    }

    
public int
    getGain() {
      return gain;
    }

    
int bias = 0;

    
public boolean
    hasBias() {
      return hasBias;
    }

    
public int
    getBias() {
      return bias;
    }

    
int rate = 0;

    
public boolean
    hasRate() {
      return hasRate;
    }

    
public int
    getRate() {
      return rate;
    }

    
int count = 0;

    
public boolean
    hasCount() {
      return countSet;
    }

    
public int
    getCount() {
      return count;
    }


        long deadline = 0L;

    
public boolean
    hasDeadline() {
      return hasDeadline;
    }

    
public long
    getDeadline() {
      return deadline;
    }


        int seed = 0;

    
public boolean
    hasSeed() {
      return hasSeed;
    }

    
public int
    getSeed() {
      return seed;
    }

     
boolean strict = false;

    
public boolean
    hasStrict() {
      return hasStrict;
    }

    
public boolean
    isStrict() {
      return strict;
    }

         int mode = 0;

         public boolean
     hasMode() {
       return hasMode;
     }

         public int
     getMode() {
       return mode;
     }

         /**
          * The three lists start as the immutable empty list. Their getters return the stored list
          * itself, not a copy.
          */
         List<Integer> codes =
         java.util.Collections.emptyList();

    
public List<Integer>
    getCodesList() {
      return codes;
    }

    
List<Integer> tags =
         java.util.Collections.emptyList();

    
public List<Integer>
    getTagsList() {
      return tags;
    }

        List<Integer> ids =
        java.util.Collections.emptyList();

    
public List<Integer>
    getIdsList() {
      return ids;
    }

        int ordinal = 0;

    
public boolean
    hasOrdinal() {
      return hasOrdinal;
    }

    
public int
    getOrdinal() {
      return ordinal;
    }

        int shift = 0;

    
public boolean
    hasShift() {
      return hasShift;
    }

    
public int
    getShift() {
      return shift;
    }

        int span = 0;

    
public boolean
    hasSpan() {
      return hasSpan;
    }

    
public int
    getSpan() {
      return span;
    }

        int level = 0;

    
public boolean
    hasLevel() {
      return hasLevel;
    }

    
public int
    getLevel() {
      return level;
    }

        int group = 0;

    
public boolean
    hasGroup() {
      return hasGroup;
    }

    
public int
    getGroup() {
      return group;
    }

        long serial = 0L;

    
        public boolean
    hasSerial() {
      return hasSerial;
    }

    
public long
    getSerial() {
      return serial;
    }

        int slot = 0;

    
public boolean
    hasSlot() {
      return hasSlot;
    }

    
public int
    getSlot() {
      return slot;
    }

        int status = 0;

    
public boolean
    hasStatus() {
      return hasStatus;
    }

    
public int
    getStatus() {
      return status;
    }

        boolean visible = false;

    
        public boolean
    hasVisible() {
      return hasVisible;
    }

    
public boolean
    isVisible() {
      return visible;
    }

        boolean active = false;

    
public boolean
    hasActive() {
      return hasActive;
    }

    
public boolean
    isActive() {
      return active;
    }

        /**
         * Returns true unconditionally, whatever fields are set.
         */
        public final boolean
    b() {
      return true;
    }

        /**
         * Emits each flagged field with its number and value, skipping unflagged ones. For
         * example, with only revisionSet true and revision 7, the body makes the single call
         * output.h(3, 7) before the trailing c_().a(output). Any field added or removed here must
         * be mirrored in a(), which has to cover exactly the same fields.
         */
        public void
    a(g
                            output)
                            {
      if (hasTimestamp()) {
        output.f(1, getTimestamp());
      }
      if (hasLabel()) {
        output.b(2, getLabel());
      }
      if (hasRevision()) {
        output.h(3, getRevision());
      }
      if (hasPriority()) {
        output.h(4, getPriority());
      }
            if (hasWidth()) {
        output.h(5, getWidth());
      }
      if (hasHeight()) {
        output.h(6, getHeight());
      }
      if (hasDepth()) {
        output.h(7, getDepth());
      }
      if (hasQuality()) {
        output.h(8, getQuality());
      }
      if (hasScale()) {
        output.h(9, getScale());
      }
      if (hasEnabled()) {
        output.b(11, isEnabled());
      }
      if (hasOffset()) {
        output.h(12, getOffset());
      }
      if (hasExtras()) {
        output.e(13, getExtras());
      }
      // Numbering jumps from 13 to 19; this writer uses none of 10 or 14 to 18.
      if (hasRetries()) {
        output.h(19, getRetries());
      }
      if (hasTimeout()) {
        output.h(20, getTimeout());
      }
            if (hasLimit()) {
        output.h(21, getLimit());
      }
      if (hasBatchSize()) {
        output.h(22, getBatchSize());
      }
      if (hasWindow()) {
        output.h(23, getWindow());
      }
      if (hasThreshold()) {
        output.h(24, getThreshold());
      }
      if (hasGain()) {
        output.h(25, getGain());
      }
      if (hasBias()) {
        output.h(26, getBias());
      }
      if (hasRate()) {
        output.h(27, getRate());
      }
      if (hasCount()) {
        output.h(28, getCount());
      }
      if (hasDeadline()) {
        output.f(29, getDeadline());
      }
      if (hasSeed()) {
        output.h(30, getSeed());
      }
      if (hasStrict()) {
        output.b(31, isStrict());
      }
      if (hasMode()) {
        output.h(32, getMode());
      }
      // Lists have no presence flag. Each element is written as its own entry under the list's
      // number, so an empty list writes nothing and a three-element list writes three entries.
      for (int element : getCodesList()) {
        output.h(33, element);
      }
      for (int element : getTagsList()) {
        output.h(34, element);
      }
      for (int element : getIdsList()) {
        output.h(35, element);
      }
      if (hasOrdinal()) {
        output.h(36, getOrdinal());
      }
           if (hasShift()) {
        output.h(37, getShift());
      }
      if (hasSpan()) {
        output.h(38, getSpan());
      }
      if (hasLevel()) {
        output.h(39, getLevel());
      }
      if (hasGroup()) {
        output.h(40, getGroup());
      }
      if (hasSerial()) {
        output.e(41, getSerial());
      }
      if (hasSlot()) {
        output.h(42, getSlot());
      }
      if (hasVisible()) {
        output.b(43, isVisible());
      }
      if (hasActive()) {
        output.b(44, isActive());
      }
      // status (45) comes after visible and active (43, 44), keeping the ascending order even
      // though its field is declared before them.
      if (hasStatus()) {
        output.h(45, getStatus());
      }
      // c_().a(output) runs after every numbered field has been written.
      c_().a(output);
    }

    /**
     * -1 marks the size as not yet computed; a computed total starts from 0 and only grows, so it
     * never collides with the marker.
     */
    private int memoizedSize = -1;
        public int
    a() {
      int size = memoizedSize;
      // After the first call the stored total is returned without rescanning the fields.
      if (size != -1) return size;

      size = 0;
      if (hasTimestamp()) {
        size += g
          .c(1, getTimestamp());
      }
      if (hasLabel()) {
        size += g
          .a(2, getLabel());
      }
      if (hasRevision()) {
        size += g
          .c(3, getRevision());
      }
      if (hasPriority()) {
        size += g
          .c(4, getPriority());
      }
      if (hasWidth()) {
        size += g
          .c(5, getWidth());
      }
      if (hasHeight()) {
        size += g
          .c(6, getHeight());
      }
      if (hasDepth()) {
        size += g
          .c(7, getDepth());
      }
      if (hasQuality()) {
        size += g
          .c(8, getQuality());
      }
      if (hasScale()) {
        size += g
          .c(9, getScale());
      }
      if (hasEnabled()) {
        size += g
          .a(11, isEnabled());
      }
      if (hasOffset()) {
        size += g
          .c(12, getOffset());
      }
      if (hasExtras()) {
        size += g
          .c(13, getExtras());
      }
      if (hasRetries()) {
        size += g
          .c(19, getRetries());
      }
      if (hasTimeout()) {
        size += g
          .c(20, getTimeout());
      }
      if (hasLimit()) {
        size += g
          .c(21, getLimit());
      }
            if (hasBatchSize()) {
        size += g
          .c(22, getBatchSize());
      }
      if (hasWindow()) {
        size += g
          .c(23, getWindow());
      }
      if (hasThreshold()) {
        size += g
          .c(24, getThreshold());
      }
      if (hasGain()) {
        size += g
          .c(25, getGain());
      }
      if (hasBias()) {
        size += g
          .c(26, getBias());
      }
      if (hasRate()) {
        size += g
          .c(27, getRate());
      }
      if (hasCount()) {
        size += g
          .c(28, getCount());
      }
      if (hasDeadline()) {
        size += g
          .c(29, getDeadline());
      }
      if (hasSeed()) {
        size += g
          .c(30, getSeed());
      }
      if (hasStrict()) {
        size += g
          .a(31, isStrict());
      }
           if (hasMode()) {
        size += g
          .c(32, getMode());
      }
      // For each list, dataSize sums g.c(element) over the elements and then 2 is added per
      // element. For codes [1, 2, 3] that adds the three g.c values plus 6. dataSize is reset
      // before each list so one list's sum does not carry into the next.
      int dataSize = 0;
      for (int element : getCodesList()) {
        dataSize += g
          .c(element);
      }
      size += dataSize;
      size += 2 * getCodesList().size();
      dataSize = 0;
      for (int element : getTagsList()) {
        dataSize += g
          .c(element);
      }
      size += dataSize;
      size += 2 * getTagsList().size();
      dataSize = 0;
      for (int element : getIdsList()) {
        dataSize += g
          .c(element);
      }
      size += dataSize;
      size += 2 * getIdsList().size();
            if (hasOrdinal()) {
        size += g
          .c(36, getOrdinal());
      }
      if (hasShift()) {
        size += g
          .c(37, getShift());
      }
      if (hasSpan()) {
        size += g
          .c(38, getSpan());
      }
      if (hasLevel()) {
        size += g
          .c(39, getLevel());
      }
      if (hasGroup()) {
        size += g
          .c(40, getGroup());
      }
      if (hasSerial()) {
        size += g
          .b(41, getSerial());
      }
      if (hasSlot()) {
        size += g
          .c(42, getSlot());
      }
      if (hasVisible()) {
        size += g
          .a(43, isVisible());
      }
      if (hasActive()) {
        size += g
          .a(44, isActive());
      }
      if (hasStatus()) {
        size += g
          .c(45, getStatus());
      }
      // c_().a() is added last, matching the final write in the writer, and the total is then
      // stored in memoizedSize.
      size += c_().a();
      memoizedSize = size;
      return size;
    }

    public static Event parseFrom(
        byte[] data)
        {
        // Parses through a fresh ConfigBuilder5, casting a(data)'s result back to ConfigBuilder5
        // to reach buildChecked.
        return ((ConfigBuilder5) newBuilder().a(data)).buildChecked();
    }

    
public static ConfigBuilder5 newBuilder() {
        // Each call returns whatever ConfigBuilder5.newDefaultInstance() yields;
        // newBuilderForType, newBuilderFrom and parseFrom all start here.
        return ConfigBuilder5.newDefaultInstance();
    }

    public ConfigBuilder5
        newBuilderForType() { return newBuilder(); }

    public static ConfigBuilder5
        newBuilderFrom(Event prototype) {
        // Passes prototype to mergeFrom on a fresh builder, so the builder starts from prototype's
        // field values.
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Copies this record into a new builder through newBuilderFrom, leaving this instance as it
     * is.
     */
    public ConfigBuilder5
        toBuilder() { return newBuilderFrom(this); }

}
