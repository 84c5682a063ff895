/*
 * Builds a ClientConfig by owning one instance and changing its package-private fields in place
 * until it is built. Data enters through setters, through mergeFrom from another ClientConfig, or
 * through mergeFromStream, which reads tags in a loop and routes each one to a setter, an adder or
 * a nested sub-builder. Building hands out the held message and nulls the reference, so each
 * builder yields at most one message. The single-letter overrides forward to the named methods so
 * the base class can drive parsing, merging and building.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class ClientConfigBuilder extends com.google.a.bh<ClientConfigBuilder> {
  private ClientConfigBuilder() {}
  /**
   * Null after a build. Every setter dereferences it, so a setter called after building throws
   * NullPointerException.
   */
  private ClientConfig message;

  /**
   * Stream input goes to mergeFromStream, message input goes to mergeFromMessage, and the build
   * entries m and n go to buildChecked.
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

  /**
   * The only way to obtain a builder, since the constructor is private. It pairs the builder with
   * a fresh, all-unset ClientConfig.
   */
  static ClientConfigBuilder create() {
    ClientConfigBuilder builder = new ClientConfigBuilder();
    builder.message = new ClientConfig();
    return builder;
  }

  protected ClientConfig getMessage() { return message; }

  /**
   * Copies through mergeFrom into a new builder, so the clone gets its own ids ArrayList rather
   * than sharing this one. Nested message values are carried over by reference.
   */
  public ClientConfigBuilder clone() {
    return ClientConfig.newBuilder()
        .mergeFrom(message);
  }

  public com.google.a.an g() {
    return ClientConfig.getDescriptor();
  }

  /**
   * Delegates to ClientConfig.b(), which looks only at the cache field.
   */
  public boolean k() {
    return message.b();
  }

  /**
   * When message is already null, the check is skipped so that buildPartialInternal reports the
   * repeat build with IllegalStateException. A failed check throws whatever a(message) returns.
   */
  public ClientConfig buildChecked() {
    if (message != null) {
      if (!k()) {
        throw a((com.google.a.br) message);
      }
    }
    return buildPartialInternal();
  }

  /**
   * Used by parseFrom. On a failed check it throws a(message).a() rather than a(message).
   */
  final ClientConfig buildStrict() {
    if (!k()) {
      throw a((com.google.a.br) message).a();
    }
    return buildPartialInternal();
  }

  /**
   * Performs no validation. The ids list is wrapped unmodifiable only when it has been replaced by
   * an ArrayList; the comparison with Collections.EMPTY_LIST is by identity, and
   * Collections.emptyList() returns that same object. Nulling message afterwards detaches the
   * result, so this builder can no longer change it.
   */
  public ClientConfig buildPartialInternal() {
    if (message == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    if (message.ids != Collections.EMPTY_LIST) {
      message.ids =
        Collections.unmodifiableList(message.ids);
    }
    ClientConfig returnMe = message;
    message = null;
    return returnMe;
  }

  /**
   * A same-type message takes the field-aware mergeFrom; any other message goes to the base
   * class's b(other).
   */
  public ClientConfigBuilder mergeFromMessage(com.google.a.br other) {
    if (other instanceof ClientConfig) {
      return mergeFrom((ClientConfig)other);
    } else {
      super.b(other);
      return this;
    }
  }

  /**
   * Merging the exact default instance is a no-op. Scalars and label overwrite only when set in
   * other, nested messages merge, and ids append. Example: this has timeout 5 and ids [1]; other
   * has timeout 9, no count and ids [2, 3]. The result has timeout 9, count untouched and ids [1,
   * 2, 3].
   */
  public ClientConfigBuilder mergeFrom(ClientConfig other) {
    if (other == ClientConfig.getDefaultInstance()) return this;
    if (other.hasTimeout()) {
      setTimeout(other.getTimeout());
    }
    if (other.hasMode()) {
      mergeMode(other.getMode());
    }
    if (other.hasEnabled()) {
      setEnabled(other.getEnabled());
    }
    if (other.hasCache()) {
      mergeCache(other.getCache());
    }
    if (other.hasNetwork()) {
      mergeNetwork(other.getNetwork());
    }
    if (other.hasVerbose()) {
      setVerbose(other.getVerbose());
    }
    if (!other.ids.isEmpty()) {
      // An empty list may be the immutable shared empty list, so it is swapped for an ArrayList
      // before addAll. A non-empty list here has already been created by this builder as an
      // ArrayList.
      if (message.ids.isEmpty()) {
        message.ids = new ArrayList<Long>();
      }
      message.ids.addAll(other.ids);
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasLabel()) {
      setLabel(other.getLabel());
    }
    if (other.hasLevel()) {
      setLevel(other.getLevel());
    }
    if (other.hasDetails()) {
      mergeDetails(other.getDetails());
    }
    this.b(other.c_());
    return this;
  }

  /**
   * Each known tag is the field number shifted left three bits, plus the wire type. For example,
   * 18 = 2<<3 | 2 is the length-delimited mode message, and 56 = 7<<3 | 0 is one ids varint. A
   * scalar that appears twice keeps its last value, nested messages merge, and ids append.
   */
  public ClientConfigBuilder mergeFromStream(
      com.google.a.f input,
      com.google.a.bd extensionRegistry)
      {
    int tag;
    // Collects the tags that no case below matches. It is passed to this.c(...) on both exits from
    // the loop, so any new exit needs the same call first.
    com.google.a.ca unknownFieldsCodedBuilder =
      com.google.a.bz.a(
        d_());
    while (true) {
      tag = input.v();
      switch (tag) {
        // Tag 0 ends reading.
        case 0:
          {
            this.c(unknownFieldsCodedBuilder.a());
            return this;
          }
        // Placing default before the numbered cases does not matter, because a Java switch matches
        // by value, so only unlisted tags arrive here. A false result from a(...) stops reading.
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
        // When mode is already set, the sub-builder starts from it, so a second field-2 occurrence
        // in the input merges into the first instead of replacing it.
        case 18: {
          Empty3Builder subBuilder = Empty3.newBuilder();
          if (hasMode()) {
            subBuilder.mergeFrom(getMode());
          }
          input.a(subBuilder, extensionRegistry);
          setMode(subBuilder.build());
          break;
        }
        case 24: {
          setEnabled(input.c());
          break;
        }
        // Field 4 (34 = 4<<3 | 2) follows the same merge-on-repeat pattern with this type's own
        // method names. Fields 5 (42) and 11 (90) below do the same.
        case 34: {
          ConfigBuilder9 subBuilder = Envelope7.newBuilderStatic();
          if (hasCache()) {
            subBuilder.mergeConfig(getCache());
          }
          input.a(subBuilder, extensionRegistry);
          setCache(subBuilder.buildConfig());
          break;
        }
        case 42: {
          ConfigBuilder14 subBuilder = Config8.newBuilder();
          if (hasNetwork()) {
            subBuilder.mergeFromConfig(getNetwork());
          }
          input.a(subBuilder, extensionRegistry);
          setNetwork(subBuilder.buildUnchecked());
          break;
        }
        case 48: {
          setVerbose(input.c());
          break;
        }
        // Adds one value per tag-56 occurrence, in input order.
        case 56: {
          addIds(input.x());
          break;
        }
        // Tags 64 and 80 are fields 8 and 10; both are read through input.j().
        case 64: {
          setCount(input.j());
          break;
        }
        case 74: {
          setLabel(input.u());
          break;
        }
        case 80: {
          setLevel(input.j());
          break;
        }
        case 90: {
          ConfigBuilder10 subBuilder = Config6.newBuilder();
          if (hasDetails()) {
            subBuilder.mergeFrom(getDetails());
          }
          input.a(subBuilder, extensionRegistry);
          setDetails(subBuilder.buildPartial());
          break;
        }
      }
    }
  }

  public ClientConfigBuilder setTimeout(long value) {
    message.hasTimeout = true;
    message.timeout = value;
    return this;
  }

  public boolean hasMode() {
    return message.hasMode();
  }
  public Empty3 getMode() {
    return message.getMode();
  }
  public ClientConfigBuilder setMode(Empty3 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasMode = true;
    message.mode = value;
    return this;
  }
  /**
   * Merges only when a mode is present and is not the default instance; otherwise value simply
   * replaces it. hasMode becomes true either way, so merging in the default instance still marks
   * mode present, and field 2 is then written.
   */
  public ClientConfigBuilder mergeMode(Empty3 value) {
    if (message.hasMode() &&
         message.mode !=
            Empty3.getDefaultInstance()) {
      message.mode =
        Empty3.newBuilderFrom(
          message.mode).mergeFrom(value).build();
    } else {
      message.mode = value;
    }
    message.hasMode = true;
    return this;
  }

  public ClientConfigBuilder setEnabled(boolean value) {
    message.hasEnabled = true;
    message.enabled = value;
    return this;
  }

  public boolean hasCache() {
    return message.hasCache();
  }
  public Envelope7 getCache() {
    return message.getCache();
  }
  public ClientConfigBuilder setCache(Envelope7 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasCache = true;
    message.cache = value;
    return this;
  }
  /**
   * Same rule as mergeMode, applied to the cache field.
   */
  public ClientConfigBuilder mergeCache(Envelope7 value) {
    if (message.hasCache() &&
         message.cache !=
            Envelope7.getDefaultInstance()) {
      message.cache =
        Envelope7.newBuilderFrom(
          message.cache).mergeConfig(value).buildConfig();
    } else {
      message.cache = value;
    }
    message.hasCache = true;
    return this;
  }

  public boolean hasNetwork() {
    return message.hasNetwork();
  }
  public Config8 getNetwork() {
    return message.getNetwork();
  }
  public ClientConfigBuilder setNetwork(Config8 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasNetwork = true;
    message.network = value;
    return this;
  }
  /**
   * Unlike the Config8 overload, the value comes from builderForValue.buildChecked().
   */
  public ClientConfigBuilder setNetwork(ConfigBuilder14 builderForValue) {
    message.hasNetwork = true;
    message.network = builderForValue.buildChecked();
    return this;
  }
  /**
   * Same rule as mergeMode, applied to the network field.
   */
  public ClientConfigBuilder mergeNetwork(Config8 value) {
    if (message.hasNetwork() &&
         message.network !=
            Config8.defaultInstance()) {
      message.network =
        Config8.newBuilderFrom(
          message.network).mergeFromConfig(value).buildUnchecked();
    } else {
      message.network = value;
    }
    message.hasNetwork = true;
    return this;
  }

  public ClientConfigBuilder setVerbose(boolean value) {
    message.hasVerbose = true;
    message.verbose = value;
    return this;
  }

  /**
   * The first add swaps in a fresh ArrayList because the initial list is immutable. For example,
   * addIds(4) then addIds(7) gives [4, 7].
   */
  public ClientConfigBuilder addIds(long value) {
    if (message.ids.isEmpty()) {
      message.ids = new ArrayList<Long>();
    }
    message.ids.add(value);
    return this;
  }
  /**
   * Makes the same first-use swap, then passes values and the list to bh.a.
   */
  public ClientConfigBuilder addAllIds(
      Iterable<? extends Long> values) {
    if (message.ids.isEmpty()) {
      message.ids = new ArrayList<Long>();
    }
    com.google.a.bh.a(
      values, message.ids);
    return this;
  }

  public ClientConfigBuilder setCount(int value) {
    message.hasCount = true;
    message.count = value;
    return this;
  }

  /**
   * Null is rejected, as in the message-typed setters; the primitive setters need no check.
   */
  public ClientConfigBuilder setLabel(String value) {
    if (value == null) {
      throw new NullPointerException();  
    }
    message.hasLabel = true;
    message.label = value;
    return this;
  }

  public ClientConfigBuilder setLevel(int value) {
    message.hasLevel = true;
    message.level = value;
    return this;
  }

  public boolean hasDetails() {
    return message.hasDetails();
  }
  public Config6 getDetails() {
    return message.getDetails();
  }
  public ClientConfigBuilder setDetails(Config6 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.hasDetails = true;
    message.details = value;
    return this;
  }
  /**
   * Same rule as mergeMode, applied to details.
   */
  public ClientConfigBuilder mergeDetails(Config6 value) {
    if (message.hasDetails() &&
         message.details !=
            Config6.getDefaultInstance()) {
      message.details =
        Config6.newBuilder(
          message.details).mergeFrom(value).buildPartial();
    } else {
      message.details = value;
    }
    message.hasDetails = true;
    return this;
  }
}
