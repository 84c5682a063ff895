/*
 * Fills one Metrics in place: create allocates the message, setters write each value and presence
 * flag directly, and build or buildOrThrow hands out that same object and drops the reference.
 * After that the builder holds null, so setters throw NullPointerException and another build
 * throws IllegalStateException. Input arrives either from another message through mergeFrom or
 * from a stream through mergeFromStream, which maps wire tags onto the same setters. The
 * short-named overrides forward base-class entry points to these methods.
 */
package app.proto;

public final class MetricsBuilder
    extends com.google.a.bh<MetricsBuilder> {

  /**
   * The message under construction; set by create and cleared to null once buildPartialImpl
   * returns it.
   */
  private Metrics message;


  /**
   * The short-named overrides all forward. Both stream-taking a and b go to mergeFromStream, the
   * message-taking b and c go to mergeFrom, l goes to getMessage, m and n go to build, and o goes
   * to cloneBuilder.
   */
  public com.google.a.b a(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }
  public com.google.a.b b(com.google.a.br other) {
    return mergeFrom(other);
  }
  public com.google.a.bu b(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }
  public com.google.a.bs c(com.google.a.br other) {
    return mergeFrom(other);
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

  public com.google.a.bh o() { return cloneBuilder(); }
  private MetricsBuilder() {}

  /**
   * The only creation path, since the constructor is private; without assigning message here every
   * setter would throw NullPointerException.
   */
  static MetricsBuilder create() {
    final MetricsBuilder result = new MetricsBuilder();
    result.message = new Metrics();
    return result;
  }

  protected Metrics getMessage() { return message; }

  /**
   * Copies the present fields into a new builder. message must still be set here: after build it
   * is null, and mergeFrom(Metrics) reads its flags.
   */
  public MetricsBuilder cloneBuilder() {
    return create().mergeFrom(message);
  }

  public com.google.a.an g() {
    return Metrics.getDescriptor();
  }

  /**
   * Delegates to Metrics.b(), which returns true, so this holds whenever message is set.
   */
  public boolean k() {
    return message.b();
  }

  public Metrics build() {
    // The null check lets a second build fall through to buildPartialImpl, which reports reuse as
    // IllegalStateException.
    if (message != null && !k()) {
      throw a((com.google.a.br) message);
    }
    return buildPartialImpl();
  }

  /**
   * Used by Metrics.parseFrom. Failures are thrown as the checked com.google.a.ar declared here,
   * whereas build can only throw an unchecked value, since it declares none.
   */
  final Metrics buildOrThrow() throws com.google.a.ar {
    if (!k()) {
      throw a((com.google.a.br) message).a();
    }
    return buildPartialImpl();
  }

  public Metrics buildPartialImpl() {
    if (message == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // Hands over the object itself, not a copy, and clears the field so this builder can no longer
    // change a returned message.
    Metrics returnMe = message;
    message = null;
    return returnMe;
  }

  /**
   * Dispatches on runtime type: a Metrics takes the field-by-field path below, and anything else
   * goes to the base class's b.
   */
  public MetricsBuilder mergeFrom(com.google.a.br other) {
    if (other instanceof Metrics) {
      return mergeFrom((Metrics)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public MetricsBuilder mergeFrom(Metrics other) {
    // Identity check against the shared default, which has no flags set, so merging it would
    // change nothing.
    if (other == Metrics.getDefaultInstance()) return this;
    // Only fields flagged on other overwrite values here; absent ones keep what this builder
    // already holds. Example: this has level 3 and other has only batchSize 10, so afterward level
    // is 3 and batchSize is 10.
    if (other.hasStartTime()) {
      setStartTime(other.getStartTime());
    }
    if (other.hasLevel()) {
      setLevel(other.getLevel());
    }
    if (other.hasBatchSize()) {
      setBatchSize(other.getBatchSize());
    }
    if (other.hasEndTime()) {
      setEndTime(other.getEndTime());
    }
    if (other.hasDuration()) {
      setDuration(other.getDuration());
    }
    if (other.hasEnabled()) {
      setEnabled(other.getEnabled());
    }
    if (other.hasRetryCount()) {
      setRetryCount(other.getRetryCount());
    }
    if (other.hasMaxRetries()) {
      setMaxRetries(other.getMaxRetries());
    }
    if (other.hasPriority()) {
      setPriority(other.getPriority());
    }
    if (other.hasWeight()) {
      setWeight(other.getWeight());
    }
    if (other.hasLimit()) {
      setLimit(other.getLimit());
    }
    if (other.hasOffset()) {
      setOffset(other.getOffset());
    }
    if (other.hasDeadline()) {
      setDeadline(other.getDeadline());
    }
    if (other.hasMode()) {
      setMode(other.getMode());
    }
    if (other.hasSeed()) {
      setSeed(other.getSeed());
    }
    if (other.hasVersion()) {
      setVersion(other.getVersion());
    }
    if (other.hasStrict()) {
      setStrict(other.getStrict());
    }
    if (other.hasShardIndex()) {
      setShardIndex(other.getShardIndex());
    }
    if (other.hasQuota()) {
      setQuota(other.getQuota());
    }
    if (other.hasEpoch()) {
      setEpoch(other.getEpoch());
    }
    this.b(other.c_());
    return this;
  }


  public MetricsBuilder mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    // Built from this.d_() before reading, and handed back through c() on every exit from the
    // loop.
    com.google.a.ca unknownFields
      = com.google.a.bz.a(this.d_());
    while (true) {
      // Each known tag is the field number times eight with low bits 0, matching the numbers
      // Metrics writes. For example, 136 = 17 × 8 is seed and 184 = 23 × 8 is epoch.
      final int tag = input.v();
      switch (tag) {
        // Tag 0 ends the loop, storing the collected unknown data back with c() before returning.
        case 0: {
          this.c(unknownFields.a());
          return this;
        }
        // Each known case calls the same setter that mergeFrom uses, so the flag is set even for a
        // value of 0, and a tag seen twice keeps the later value.
        case 8: {
          this.setStartTime(input.x());
          break;
        }
        case 16: {
          this.setLevel(input.j());
          break;
        }
        case 24: {
          this.setBatchSize(input.j());
          break;
        }
        case 32: {
          this.setEndTime(input.x());
          break;
        }
        case 40: {
          this.setDuration(input.x());
          break;
        }
        case 48: {
          this.setEnabled(input.c());
          break;
        }
        case 56: {
          this.setRetryCount(input.j());
          break;
        }
        case 64: {
          this.setMaxRetries(input.j());
          break;
        }
        case 72: {
          this.setPriority(input.j());
          break;
        }
        case 80: {
          this.setWeight(input.j());
          break;
        }
        case 88: {
          this.setLimit(input.j());
          break;
        }
        case 96: {
          this.setOffset(input.j());
          break;
        }
        case 104: {
          this.setDeadline(input.x());
          break;
        }
        case 120: {
          this.setMode(input.j());
          break;
        }
        case 136: {
          this.setSeed(input.x());
          break;
        }
        case 152: {
          this.setVersion(input.j());
          break;
        }
        case 160: {
          this.setStrict(input.c());
          break;
        }
        case 168: {
          this.setShardIndex(input.j());
          break;
        }
        case 176: {
          this.setQuota(input.x());
          break;
        }
        case 184: {
          this.setEpoch(input.k());
          break;
        }
        // Any other tag, including field numbers 14, 16 and 18, goes to the base a(); when it
        // returns false, the loop stops the same way as for tag 0.
        default: {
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
   * Each setter writes the value and sets its flag, so even zero or false counts as present to the
   * has methods, mergeFrom and the serializer. Each returns this for chaining.
   */
  public MetricsBuilder setStartTime(long value) { message.hasStartTime = true;
    message.startTime = value; return this; }

  public MetricsBuilder setLevel(int value) { message.hasLevel = true;
    message.level = value; return this; }

  public MetricsBuilder setBatchSize(int value) { message.hasBatchSize = true;
    message.batchSize = value; return this; }

  public MetricsBuilder setEndTime(long value) { message.hasEndTime = true;
    message.endTime = value; return this; }

  public MetricsBuilder setDuration(long value) { message.hasDuration = true;
    message.duration = value; return this; }

  public MetricsBuilder setEnabled(boolean value) { message.hasEnabled = true;
    message.enabled = value; return this; }

  public MetricsBuilder setRetryCount(int value) { message.hasRetryCount = true;
    message.retryCount = value; return this; }

  public MetricsBuilder setMaxRetries(int value) { message.hasMaxRetries = true;
    message.maxRetries = value; return this; }

  public MetricsBuilder setPriority(int value) { message.hasPriority = true;
    message.priority = value; return this; }

  public MetricsBuilder setWeight(int value) { message.hasWeight = true;
    message.weight = value; return this; }

  public MetricsBuilder setLimit(int value) { message.hasLimit = true;
    message.limit = value; return this; }

  public MetricsBuilder setOffset(int value) { message.hasOffset = true;
    message.offset = value; return this; }

  public MetricsBuilder setDeadline(long value) { message.hasDeadline = true;
    message.deadline = value; return this; }

  public MetricsBuilder setMode(int value) { message.hasMode = true;
    message.mode = value; return this; }

  public MetricsBuilder setSeed(long value) { message.hasSeed = true;
    message.seed = value; return this; }

  public MetricsBuilder setVersion(int value) { message.hasVersion = true;
    message.version = value; return this; }

  public MetricsBuilder setStrict(boolean value) { message.hasStrict = true;
    message.strict = value; return this; }

  public MetricsBuilder setShardIndex(int value) { message.hasShardIndex = true;
    message.shardIndex = value; return this; }

  public MetricsBuilder setQuota(long value) { message.hasQuota = true;
    message.quota = value; return this; }

  public MetricsBuilder setEpoch(long value) { message.hasEpoch = true;
    message.epoch = value; return this; }
}
