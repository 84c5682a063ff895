/*
 * Fills in a Profile2 that the builder owns until it is built, from direct setters, from another
 * Profile2, or from an input reader. create() is the only path that assigns partial; the numbered
 * setters write straight into its fields and flags, mergeFromPartial copies only fields whose flag
 * is set in the source, and mergeFromStream dispatches each tag it reads to those same setters.
 * buildInternal hands out that same Profile2 object and drops the builder's reference, so one
 * builder yields at most one message; buildChecked and buildStrict first require k(). The
 * short-named overrides at the top only forward to these named methods.
 */
package app.proto;

public final class PartialConfigBuilder
    extends
    com.google.a.bh<PartialConfigBuilder> {

  /**
   * Forwarding overrides: both input variants go to mergeFromStream, both message variants to
   * mergeFromMessage, l() to getPartial, m() and n() to buildChecked, o() to copyBuilder.
   */
  @Override
  public com.google.a.b
      a(
          com.google.a.f input,
          com.google.a.bd extensions)
          throws java.io.IOException {
    return mergeFromStream(input, extensions);
  }

  @Override
  public com.google.a.b
      b(
          com.google.a.br other) {
    return mergeFromMessage(other);
  }

  @Override
  public com.google.a.bu b(
      com.google.a.f input, com.google.a.bd extensions)
      throws java.io.IOException {
    return mergeFromStream(input, extensions);
  }

  @Override
  public com.google.a.bs c(
      com.google.a.br other) {
    return mergeFromMessage(other);
  }

  @Override
  protected com.google.a.bg l() {
    return getPartial();
  }

  @Override
  public com.google.a.bt m() {
    return buildChecked();
  }

  @Override
  public com.google.a.br n() {
    return buildChecked();
  }

  @Override
  public com.google.a.bh o() {
    return copyBuilder();
  }

  /**
   * Leaves partial null; only create() assigns it, so builders must come from create().
   */
  private PartialConfigBuilder() {}

  static PartialConfigBuilder create() {
    PartialConfigBuilder builder =
        new PartialConfigBuilder();
    builder.partial =
        new Profile2();
    return builder;
  }

  protected Profile2 getPartial() {
    return partial;
  }

  /**
   * Setters and merges dereference this directly, so they work only before a build call sets it to
   * null.
   */
  private Profile2 partial;

  public PartialConfigBuilder copyBuilder() {
    // The copy starts from its own new Profile2 and receives only the fields flagged as set here,
    // so the two builders never share one message object.
    return create().mergeFromPartial(partial);
  }

  @Override
  public com.google.a.an g() {
    return Profile2
        .getDescriptor();
  }

  @Override
  public boolean k() {
    // k() is simply the b() result of the message under construction and gates both checked build
    // methods.
    return partial.b();
  }

  /**
   * Returns the message constructed from the fields set on this builder. If any
   * required fields are missing, throws.
   */
  public Profile2 buildChecked() {
    // When partial is already null the check is skipped and buildInternal throws
    // IllegalStateException; otherwise a failed check throws what a(partial) returns.
    if (partial != null
        && !k()) {
      throw a(partial);
    }
    return buildInternal();
  }

  /**
   * Returns the message constructed from the fields set on this builder,
   * failing with a parse exception if any required fields are missing.
   */
  final Profile2 buildStrict() throws com.google.a.ay {
    if (!k()) {
      // The failure goes through a(partial).a() to become the declared checked com.google.a.ay,
      // rather than being thrown directly as in buildChecked.
      throw a(partial).a();
    }
    return buildInternal();
  }

  /**
   * Returns the message constructed from the fields set on this builder.
   * Required fields need not be set.
   */
  public Profile2 buildInternal() {
    if (this.partial == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // The result is partial itself, not a copy; nulling the field keeps later setters from
    // changing a message already handed out, and a second build call hits the exception above.
    Profile2 returnMe = partial;
    this.partial = null;
    return returnMe;
  }

  public PartialConfigBuilder mergeFromMessage(com.google.a.br other) {
    // A Profile2 takes the typed field-by-field path; any other message type goes to the base
    // class through super.b.
    if (other instanceof Profile2) {
      return mergeFromPartial((Profile2) other);
    } else {
      super.b(other);
      return this;
    }
  }

  public PartialConfigBuilder mergeFromPartial(Profile2 other) {
    // Identity comparison: merging the shared default instance changes nothing and also skips the
    // this.b(other.c_()) step at the end.
    if (other == Profile2.getDefaultInstance())
      return this;
    // Each source field is copied only when its flag is set, overwriting any value here; unset
    // source fields leave this builder alone, so a source with only priority 5 set changes
    // priority and nothing else.
    if (other.hasName()) {
      setFirst(other.getName());
    }
    if (other.hasPriority()) {
      setSecond(other.getPriority());
    }
    if (other.hasWeight()) {
      setThird(other.getWeight());
    }
    if (other.hasSize()) {
      setFourth(other.getSize());
    }
    if (other.hasLimit()) {
      setFifth(other.getLimit());
    }
    if (other.hasOffset()) {
      setSixth(other.getOffset());
    }
    if (other.hasCount()) {
      setSeventh(other.getCount());
    }
    if (other.hasTimeout()) {
      setEighth(other.getTimeout());
    }
    if (other.hasDeadline()) {
      setNinth(other.getDeadline());
    }
    if (other.hasRetry()) {
      setTenth(other.getRetry());
    }
    if (other.hasMode()) {
      setEleventh(other.getMode());
    }
    if (other.hasLevel()) {
      setTwelfth(other.getLevel());
    }
    if (other.hasDepth()) {
      setThirteenth(other.getDepth());
    }
    if (other.hasFlag()) {
      setFourteenth(other.getFlag());
    }
    if (other.hasRatio()) {
      setFifteenth(other.getRatio());
    }
    // scale is the boolean field, read through isScale and stored through setSixteenth.
    if (other.hasScale()) {
      setSixteenth(other.isScale());
    }
    if (other.hasPrecision()) {
      setSeventeenth(other.getPrecision());
    }
    if (other.hasBias()) {
      setEighteenth(other.getBias());
    }
    if (other.hasOrder()) {
      setNineteenth(other.getOrder());
    }
    if (other.hasThreshold()) {
      setTwentieth(other.getThreshold());
    }
    this.b(other.c_());
    return this;
  }

  public PartialConfigBuilder mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    // Collector seeded from this.d_(); both exit paths pass its result to this.c before returning.
    com.google.a.ca unknownFields =
        com.google.a.bz
            .a(
                this
                    .d_());
    // Leaves only when the tag is 0 or when the default branch's a(...) returns false; every
    // handled tag breaks out of the switch and the loop reads the next one.
    while (true) {
      int tag =
          input
              .v();
      // Java selects a case by value, not by position, so the default branch runs only for tags no
      // case matches. Case values are 10 for setFirst, then 16, 24 and on in steps of eight up to
      // 160 for setSecond through setTwentieth.
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          if (!a(input,
              unknownFields,
              extensionRegistry,
              tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        case 10: {
          // A repeat of the same tag later in the input overwrites the earlier value, here and in
          // every other case.
          setFirst(
              input
                  .u());
          break;
        }
        case 16: {
          setSecond(
              input
                  .j());
          break;
        }
        case 24: {
          setThird(
              input
                  .j());
          break;
        }
        case 32: {
          setFourth(
              input
                  .j());
          break;
        }
        case 40: {

          setFifth(
              input
                  .j());
          break;
        }
        case 48: {
          setSixth(
              input
                  .j());
          break;
        }
        case 56: {
          setSeventh(
              input
                  .j());
          break;
        }
        case 64: {
          setEighth(
              input
                  .j());
          break;
        }
        case 72: {

          setNinth(
              input
                  .j());
          break;
        }
        case 80:

        {
          setTenth(
              input
                  .j());
          break;
        }
        case 88:

        {
          setEleventh(
              input
                  .j());
          break;
        }
        case 96: {
          setTwelfth(
              input
                  .j());
          break;
        }
        case 104: {

          setThirteenth(
              input
                  .j());
          break;
        }
        case 112: {
          setFourteenth(
              input
                  .j());
          break;
        }
        case 120: {
          setFifteenth(
              input
                  .j());
          break;
        }
        case 128: {
          // The only case read with input.c(), matching setSixteenth's boolean parameter.
          setSixteenth(
              input
                  .c());
          break;
        }
        case 136: {
          setSeventeenth(
              input
                  .j());
          break;
        }
        case 144: {
          setEighteenth(
              input
                  .j());
          break;
        }
        case 152: {
          setNineteenth(
              input
                  .j());
          break;
        }
        case 160: {
          setTwentieth(
              input
                  .j());
          break;
        }

      }
    }
  }

  /**
   * Set the value of property name
   */
  public PartialConfigBuilder setFirst(String value) {
    // Rejects null before touching partial, so a failed call leaves nameSet and name as they were.
    if (value == null) {
      throw new NullPointerException();
    }
    partial.nameSet =
        true;
    partial.name =
        value;
    return this;
  }

  /**
   * Set the value of property priority
   */
  public PartialConfigBuilder setSecond(int value) {
    // Flag first, then value, both written into partial with no range check, so any int, including
    // 0 or a negative one, marks the field present.
    partial.prioritySet =
        true;
    partial.priority =
        value;
    return this;
  }

  /**
   * Set the value of property weight
   */
  public PartialConfigBuilder setThird(int value) {
    partial.weightSet =
        true;
    partial.weight =
        value;
    return this;
  }

  /**
   * Set the value of property size
   */
  public PartialConfigBuilder setFourth(int value) {
    partial.sizeSet =
        true;
    partial.size =
        value;
    return this;
  }

  /**
   * Set the value of property limit
   */
  public PartialConfigBuilder setFifth(int value) {
    partial.limitSet =
        true;
    partial.limit =
        value;
    return this;
  }

  /**
   * Set the value of property offset
   */
  public PartialConfigBuilder setSixth(int value) {
    partial.offsetSet =
        true;
    partial.offset =
        value;
    return this;
  }

  /**
   * Set the value of property count
   */
  public PartialConfigBuilder setSeventh(int value) {
    partial.countSet =
        true;
    partial.count =
        value;
    return this;
  }

  /**
   * Set the value of property timeout
   */
  public PartialConfigBuilder setEighth(int value) {
    partial.timeoutSet =
        true;
    partial.timeout =
        value;
    return this;
  }

  /**
   * Set the value of property deadline
   */
  public PartialConfigBuilder setNinth(int value) {
    partial.deadlineSet =
        true;
    partial.deadline =
        value;
    return this;
  }

  /**
   * Set the value of property retry
   */
  public PartialConfigBuilder setTenth(int value) {
    partial.retrySet =
        true;
    partial.retry =
        value;
    return this;
  }

  /**
   * Set the value of property mode
   */
  public PartialConfigBuilder setEleventh(int value) {
    partial.modeSet =
        true;
    partial.mode =
        value;
    return this;
  }

  /**
   * Set the value of property level
   */
  public PartialConfigBuilder setTwelfth(int value) {
    partial.levelSet =
        true;
    partial.level =
        value;
    return this;
  }

  /**
   * Set the value of property depth
   */
  public PartialConfigBuilder setThirteenth(int value) {
    partial.depthSet =
        true;
    partial.depth =
        value;
    return this;
  }

  /**
   * Set the value of property flag
   */
  public PartialConfigBuilder setFourteenth(int value) {
    partial.flagSet =
        true;
    partial.flag =
        value;
    return this;
  }

  /**
   * Set the value of property ratio
   */
  public PartialConfigBuilder setFifteenth(int value) {
    partial.ratioSet =
        true;
    partial.ratio =
        value;
    return this;
  }

  /**
   * Set the value of property scale
   */
  public PartialConfigBuilder setSixteenth(boolean value) {
    // false still sets scaleSet, so an explicit false is kept apart from an unset field.
    partial.scaleSet =
        true;
    partial.scale =
        value;
    return this;
  }

  /**
   * Set the value of property precision
   */
  public PartialConfigBuilder setSeventeenth(int value) {
    partial.precisionSet =
        true;
    partial.precision =
        value;
    return this;
  }

  /**
   * Set the value of property bias
   */
  public PartialConfigBuilder setEighteenth(int value) {
    partial.biasSet =
        true;
    partial.bias =
        value;
    return this;
  }

  /**
   * Set the value of property order
   */
  public PartialConfigBuilder setNineteenth(int value) {
    partial.orderSet =
        true;
    partial.order =
        value;
    return this;
  }

  /**
   * Set the value of property threshold
   */
  public PartialConfigBuilder setTwentieth(int value) {
    // Like every setter it returns this, so calls chain, as in
    // create().setSecond(1).setTwentieth(2).
    partial.thresholdSet =
        true;
    partial.threshold =
        value;
    return this;
  }

}
