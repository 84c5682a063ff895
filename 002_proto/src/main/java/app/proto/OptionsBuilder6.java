/*
 * Builds an Options3 by holding one instance and setting its package-private fields in place until
 * a build hands it out and nulls the reference. Values arrive through setters, through mergeFrom
 * from another Options3, or through mergeFromStream, which routes tag 34 through a Count2
 * sub-builder so that repeated policy entries merge. Since Options3.b() is always true, the
 * checked builds never throw for validation.
 */
package app.proto;

public final class OptionsBuilder6 extends com.google.a.bh<OptionsBuilder6> {
  private OptionsBuilder6() {}
  /**
   * Null after a build; setters then throw NullPointerException.
   */
  private Options3 message;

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
    return getMessage();
  }

  public com.google.a.bt m() {
    return buildChecked();
  }

  public com.google.a.br n() {
    return buildChecked();
  }

  public com.google.a.bh o() {
    return clone();
  }

  static OptionsBuilder6 create() {
    OptionsBuilder6 builder = new OptionsBuilder6();
    builder.message = new Options3();
    return builder;
  }

  protected Options3 getMessage() { return message; }

  /**
   * Copies into a new builder through mergeFrom; policy is carried over by reference, not rebuilt.
   */
  public OptionsBuilder6 clone() {
    return Options3.newBuilder()
        .mergeFrom(message);
  }

  public com.google.a.an g() {
    return Options3.getDescriptor();
  }

  public boolean k() {
    return message.b();
  }

  /**
   * When message is already null, the check is skipped so that buildPartialInternal reports the
   * repeat build.
   */
  public Options3 buildChecked() {
    if (message != null) {
      if (!k()) {
        throw a((com.google.a.br) message);
      }
    }
    return buildPartialInternal();
  }

  final Options3 buildStrict() {
    if (!k()) {
      throw a((com.google.a.br) message).a();
    }
    return buildPartialInternal();
  }

  /**
   * Nulling message stops later setter calls from changing the returned object; a second call
   * throws IllegalStateException.
   */
  public Options3 buildPartialInternal() {
    if (message == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    Options3 returnMe = message;
    message = null;
    return returnMe;
  }

  public OptionsBuilder6 mergeFromMessage(com.google.a.br other) {
    if (other instanceof Options3) {
      return mergeFrom((Options3)other);
    } else {
      super.b(other);
      return this;
    }
  }

  /**
   * Merging the exact default instance is a no-op. timeout, flag and enabled overwrite when set in
   * other, and policy merges through mergePolicy. For example, this with flag true and timeout 3,
   * merged with an other that has only timeout 10, gives flag true and timeout 10.
   */
  public OptionsBuilder6 mergeFrom(Options3 other) {
    if (other == Options3.getDefaultInstance()) return this;
    if (other.hasTimeout()) {
      setTimeout(other.getTimeout());
    }
    if (other.hasFlag()) {
      setFlag(other.getFlag());
    }
    if (other.hasEnabled()) {
      setEnabled(other.getEnabled());
    }
    if (other.hasPolicy()) {
      mergePolicy(other.getPolicy());
    }
    this.b(other.c_());
    return this;
  }

  /**
   * Tags 8, 16 and 24 are fields 1 to 3 as varints; 34 is field 4, length-delimited (4<<3 | 2). A
   * scalar that appears twice keeps its last value. Tag 0, or a false result from a(...) in the
   * default case, ends the loop after the unmatched tags are passed to this.c(...).
   */
  public OptionsBuilder6 mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    int tag;
    com.google.a.ca unknownFieldsCodedBuilder =
      com.google.a.bz.a(
        d_());
    while (true) {
      tag = input.v();
      switch (tag) {
        case 0:
          {
            this.c(unknownFieldsCodedBuilder.a());
            return this;
          }
        default: {
          if (!a(
              input, unknownFieldsCodedBuilder,
              extensionRegistry, tag)) {
            this.c(unknownFieldsCodedBuilder.a());
            return this;
          }
          break;
        }
        case 8: {
          setTimeout(input.x());
          break;
        }
        case 16: {
          setFlag(input.c());
          break;
        }
        case 24: {
          setEnabled(input.c());
          break;
        }
        // When policy is already present, the sub-builder is seeded from it, so a second field-4
        // occurrence merges into the first.
        case 34: {
          CountBuilder2 subBuilder = Count2.newBuilder();
          if (hasPolicy()) {
            subBuilder.mergeFrom(getPolicy());
          }
          input.a(subBuilder, extensionRegistry);
          setPolicy(subBuilder.build());
          break;
        }
      }
    }
  }

  /**
   * Each setter sets the presence flag along with the value, so setTimeout(0L) still leads
   * a(output) to write field 1.
   */
  public OptionsBuilder6 setTimeout(long value) {
    message.hasTimeout = true;
    message.timeout = value;
    return this;
  }

  public OptionsBuilder6 setFlag(boolean value) {
    message.hasFlag = true;
    message.flag = value;
    return this;
  }

  public OptionsBuilder6 setEnabled(boolean value) {
    message.hasEnabled = true;
    message.enabled = value;
    return this;
  }

  public boolean hasPolicy() {
    return message.hasPolicy();
  }
  public Count2 getPolicy() {
    return message.getPolicy();
  }
  /**
   * Null is refused. hasPolicy becomes true even when value is the default instance, so field 4 is
   * then written.
   */
  public OptionsBuilder6 setPolicy(Count2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasPolicy = true;
    message.policy = value;
    return this;
  }
  /**
   * Merges only into a present policy that is not the default instance; otherwise value replaces
   * it. hasPolicy is set either way.
   */
  public OptionsBuilder6 mergePolicy(Count2 value) {
    if (message.hasPolicy() &&
         message.policy !=
            Count2.getDefaultInstance()) {
      message.policy =
        Count2.newBuilder(
          message.policy).mergeFrom(value).build();
    } else {
      message.policy = value;
    }
    message.hasPolicy = true;
    return this;
  }
}
