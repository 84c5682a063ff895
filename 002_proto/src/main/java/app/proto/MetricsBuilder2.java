/*
 * Accumulates a Counters2 holding 22 optional numeric fields, each paired with a presence flag
 * such as hitsSet. Values arrive two ways: mergeMetrics copies each field that other marks
 * present, and mergeFromStream decodes varint fields 5 to 26, setting the flag before the value.
 * Neither path clears a flag, so a field stays present once set and a later merge or parse can
 * only overwrite it. Unknown fields are merged alongside, and buildPartial hands result over and
 * leaves the builder spent.
 */
package app.proto;

/**
 * Builder for Counters2. Single-use: a build hands over result and clears it, so a second build
 * throws IllegalStateException.
 */
public final class MetricsBuilder2 extends com.google.a.bh<MetricsBuilder2> {
  private Counters2 result;

  private MetricsBuilder2() {}

  static MetricsBuilder2 newBuilder() {
    MetricsBuilder2 builder = new MetricsBuilder2();
    builder.result = new Counters2();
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

  public MetricsBuilder2 clone() {
    // Copies by merging result into a fresh builder, so only fields whose flags are set carry
    // over, along with unknown fields.
    return newBuilder().mergeMetrics(result);
  }

  public com.google.a.an g() {
    return Counters2.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Counters2 build() {
    // A spent builder skips the check and reaches the IllegalStateException below.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  Counters2 buildChecked() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  /**
   * Unlike the ItemSet builder, there is no list to make read-only, so result is handed over as
   * is.
   */
  public Counters2 buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Counters2 returnMe = result;
    result = null;
    return returnMe;
  }

  public MetricsBuilder2 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Counters2) {
      return mergeMetrics((Counters2) other);
    }
    super.b(other);
    return this;
  }

  /**
   * Present scalars in other overwrite, message fields merge, repeated fields append.
   */
  public MetricsBuilder2 mergeMetrics(Counters2 other) {
    // The default instance has no present fields, so merging it would change nothing and the
    // identity check skips the work. Fields are assigned directly rather than through setters,
    // flag first and then value.
    if (other == Counters2.getDefaultInstance()) {
      return this;
    }
    // Only fields present in other are copied: if this builder has hits = 7 and other has no hits,
    // hits stays 7 and hitsSet stays true.
    if (other.hasStartTime()) {
      result.startTimeSet = true;
      result.startTime = other.startTime;
    }
    if (other.hasEndTime()) {
      result.endTimeSet = true;
      result.endTime = other.endTime;
    }
    if (other.hasDuration()) {
      result.durationSet = true;
      result.duration = other.duration;
    }
    if (other.hasOffset()) {
      result.offsetSet = true;
      result.offset = other.offset;
    }
    if (other.hasSampleCount()) {
      result.sampleCountSet = true;
      result.sampleCount = other.sampleCount;
    }
    if (other.hasByteCount()) {
      result.byteCountSet = true;
      result.byteCount = other.byteCount;
    }
    if (other.hasErrorCount()) {
      result.errorCountSet = true;
      result.errorCount = other.errorCount;
    }
    if (other.hasRetryCount()) {
      result.retryCountSet = true;
      result.retryCount = other.retryCount;
    }
    if (other.hasLatency()) {
      result.latencySet = true;
      result.latency = other.latency;
    }
    if (other.hasQueueDepth()) {
      result.queueDepthSet = true;
      result.queueDepth = other.queueDepth;
    }
    if (other.hasBytesIn()) {
      result.bytesInSet = true;
      result.bytesIn = other.bytesIn;
    }
    if (other.hasBytesOut()) {
      result.bytesOutSet = true;
      result.bytesOut = other.bytesOut;
    }
    if (other.hasHits()) {
      result.hitsSet = true;
      result.hits = other.hits;
    }
    if (other.hasMisses()) {
      result.missesSet = true;
      result.misses = other.misses;
    }
    if (other.hasEvictions()) {
      result.evictionsSet = true;
      result.evictions = other.evictions;
    }
    if (other.hasLoads()) {
      result.loadsSet = true;
      result.loads = other.loads;
    }
    if (other.hasStores()) {
      result.storesSet = true;
      result.stores = other.stores;
    }
    if (other.hasReads()) {
      result.readsSet = true;
      result.reads = other.reads;
    }
    if (other.hasWrites()) {
      result.writesSet = true;
      result.writes = other.writes;
    }
    if (other.hasFlushes()) {
      result.flushesSet = true;
      result.flushes = other.flushes;
    }
    if (other.hasLookups()) {
      result.lookupsSet = true;
      result.lookups = other.lookups;
    }
    if (other.hasResets()) {
      result.resetsSet = true;
      result.resets = other.resets;
    }
    // Unknown fields of other are merged after the declared ones, so both kinds survive the copy.
    b(other.c_());
    return this;
  }

  public MetricsBuilder2 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
    // Starts from the builder's current unknown fields so earlier ones are kept; the collected set
    // is stored back on both exits below.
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
        // Each tag is the field number times 8 plus wire type 0: 40 is field 5, and every later
        // case steps by 8 up to 208 for field 26. The default branch above does not shadow these
        // cases, because switch order has no effect.
        case 40: {
          // The flag is set before the value; a repeated tag simply overwrites the earlier value,
          // as mergeMetrics does.
          result.startTimeSet = true;
          result.startTime = input.k();
          break;
        }
        case 48: {
          result.endTimeSet = true;
          result.endTime = input.k();
          break;
        }
        case 56: {
          result.durationSet = true;
          result.duration = input.k();
          break;
        }
        case 64: {
          result.offsetSet = true;
          result.offset = input.k();
          break;
        }
        case 72: {
          result.sampleCountSet = true;
          result.sampleCount = input.k();
          break;
        }
        case 80: {
          result.byteCountSet = true;
          result.byteCount = input.k();
          break;
        }
        case 88: {
          result.errorCountSet = true;
          result.errorCount = input.k();
          break;
        }
        case 96: {
          result.retryCountSet = true;
          result.retryCount = input.k();
          break;
        }
        case 104: {
          result.latencySet = true;
          result.latency = input.k();
          break;
        }
        case 112: {
          result.queueDepthSet = true;
          result.queueDepth = input.k();
          break;
        }
        case 120: {
          result.bytesInSet = true;
          result.bytesIn = input.k();
          break;
        }
        // From 128 on the tag takes two varint bytes on the wire, but the switch compares the
        // decoded number, so 128 is field 16.
        case 128: {
          result.bytesOutSet = true;
          result.bytesOut = input.k();
          break;
        }
        // 136 is field 17 (17 × 8); hits is read with the same input.k() call as every other field
        // here.
        case 136: {
          result.hitsSet = true;
          result.hits = input.k();
          break;
        }
        case 144: {
          result.missesSet = true;
          result.misses = input.k();
          break;
        }
        case 152: {
          result.evictionsSet = true;
          result.evictions = input.k();
          break;
        }
        case 160: {
          result.loadsSet = true;
          result.loads = input.k();
          break;
        }
        case 168: {
          result.storesSet = true;
          result.stores = input.k();
          break;
        }
        case 176: {
          result.readsSet = true;
          result.reads = input.k();
          break;
        }
        case 184: {
          result.writesSet = true;
          result.writes = input.k();
          break;
        }
        case 192: {
          result.flushesSet = true;
          result.flushes = input.k();
          break;
        }
        case 200: {
          result.lookupsSet = true;
          result.lookups = input.k();
          break;
        }
        // 208 is field 26, the highest tag handled; any larger tag falls to default and is kept as
        // an unknown field.
        case 208: {
          result.resetsSet = true;
          result.resets = input.k();
          break;
        }
      }
    }
  }
}
