/*
 * Builds Ledger instances by writing straight into the one private Ledger held in result. Values
 * arrive through the setters, by merging another Ledger, or by reading tagged values in
 * mergeFromInternal. build and buildPartial hand out that same object and then clear result, so
 * each builder yields one message and a second build or buildPartial throws IllegalStateException.
 * The single-letter methods at the top only route the base class's calls to the named methods.
 * Lists start as the shared empty list, become an ArrayList on first use, and are wrapped
 * read-only when built.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class LedgerBuilder extends com.google.a.bh<LedgerBuilder> {
  /**
   * Set to null once a build method returns, which is how buildPartial detects reuse.
   */
  private Ledger result;

  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromInternal(input, extensionRegistry);
  }

  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromInternal(input, extensionRegistry);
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

  public com.google.a.bh o() {
    return clone();
  }

  /**
   * Private, so builders come only from create, which guarantees result is non-null at the start.
   */
  private LedgerBuilder() {}

  static LedgerBuilder create() {
    LedgerBuilder builder = new LedgerBuilder();
    builder.result = new Ledger();
    return builder;
  }

  protected Ledger getMessage() {
    return result;
  }

  /**
   * Copies by merging result into a fresh builder. Lists get new ArrayLists, while nested
   * MetricsEvent entries are shared.
   */
  public LedgerBuilder clone() {
    return LedgerBuilder.create().mergeFrom(result);
  }

  public com.google.a.an g() {
    return Ledger.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  /**
   * The throw branch needs k() to be false, which Ledger.b never returns, so in practice this
   * reduces to buildPartial.
   */
  public Ledger build() {
    if (result != null && !k()) {
      throw a((com.google.a.br) result);
    }
    return buildPartial();
  }
  
  /**
   * Builds the message after parsing; throws if it is not initialized.
   */
  final Ledger buildParsed() {
    if (!k()) {
      throw a((com.google.a.br) result).a();
    }
    return buildPartial();
  }
  
  public Ledger buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Compares by identity against the shared empty list, which is already unmodifiable, so only
    // builder-made lists get wrapped.
    if (result.ids != Collections.EMPTY_LIST) {
      result.ids = Collections.unmodifiableList(result.ids);
    }
    if (result.entries != Collections.EMPTY_LIST) {
      result.entries = Collections.unmodifiableList(result.entries);
    }
    // Clearing result before returning keeps this builder from changing the message it handed out.
    Ledger returnMe = result;
    result = null;
    return returnMe;
  }

  public LedgerBuilder mergeFrom(com.google.a.br other) {
    if (other instanceof Ledger) {
      return mergeFrom((Ledger)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public LedgerBuilder mergeFrom(Ledger other) {
    if (other == Ledger.defaultInstance()) return this;
    // Single fields from other overwrite this builder's values only when other has them set. Lists
    // are appended instead, so ids [1] merged with [2,3] give [1,2,3].
    if (other.hasAmount()) {
      setAmount(other.getAmount());
    }
    if (other.hasCode()) {
      setCode(other.getCode());
    }
    if (other.hasTotal()) {
      setTotal(other.getTotal());
    }
    if (other.hasBalance()) {
      setBalance(other.getBalance());
    }
    if (other.hasFlags()) {
      setFlags(other.getFlags());
    }
    if (other.hasLimit()) {
      setLimit(other.getLimit());
    }
    if (other.hasPriority()) {
      setPriority(other.getPriority());
    }
    if (!other.ids.isEmpty()) {
      // Replaces the shared empty list, which rejects additions, with a fresh ArrayList before
      // appending.
      if (result.ids.isEmpty()) {
        result.ids = new ArrayList<Long>();
      }
      result.ids.addAll(other.ids);
    }
    if (other.hasOffset()) {
      setOffset(other.getOffset());
    }
    if (other.hasSize()) {
      setSize(other.getSize());
    }
    if (other.hasMode()) {
      setMode(other.getMode());
    }
    if (other.hasEnabled()) {
      setEnabled(other.getEnabled());
    }
    if (!other.entries.isEmpty()) {
      if (result.entries.isEmpty()) {
        result.entries = new ArrayList<MetricsEvent>();
      }
      result.entries.addAll(other.entries);
    }
    if (other.hasVersion()) {
      setVersion(other.getVersion());
    }
    b(other.c_());
    return this;
  }


  public LedgerBuilder mergeFromInternal(
      com.google.a.f input,
      com.google.a.bd extensionRegistry) {
    com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    // Reads one tag per pass. Each case value is the field number times eight, plus 2 for the
    // nested entries (13*8+2=106), and matches the number a(output) uses for that field.
    while (true) {
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        // Although written first, default runs only for tags that no case lists. The loop stops
        // when a returns false, after the same c call that tag 0 makes.
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          break;
        }
        case 8: {
          setAmount(input.x());
          break;
        }
        case 16: {
          setCode(input.j());
          break;
        }
        case 24: {
          setTotal(input.x());
          break;
        }
        case 32: {
          setBalance(input.x());
          break;
        }
        case 40: {
          setLimit(input.x());
          break;
        }
        case 48: {
          setPriority(input.j());
          break;
        }
        case 56: {
          addId(input.x());
          break;
        }
        case 64: {
          setOffset(input.x());
          break;
        }
        case 72: {
          setSize(input.x());
          break;
        }
        case 80: {
          setMode(input.j());
          break;
        }
        case 88: {
          setEnabled(input.c());
          break;
        }
        case 96: {
          setFlags(input.j());
          break;
        }
        case 106: {
          // Reads the nested message into its own builder and keeps it through buildPartial, so it
          // is added without an initialization check.
          MetricsEventBuilder subBuilder = MetricsEvent.newBuilder();
          input.a(subBuilder, extensionRegistry);
          addEntry(subBuilder.buildPartial());
          break;
        }
        case 112: {
          setVersion(input.j());
          break;
        }
      }
    }
  }

  

  /**
   * Each setter marks the field present before storing the value, so even a zero is written and
   * counted later.
   */
  public LedgerBuilder setAmount(long value) {
    result.hasAmount = true;
    result.amount = value;
    return this;
  }

  public LedgerBuilder setCode(int value) {
    result.hasCode = true;
    result.code = value;
    return this;
  }

  public LedgerBuilder setTotal(long value) {
    result.hasTotal = true;
    result.total = value;
    return this;
  }

  public LedgerBuilder setBalance(long value) {
    result.hasBalance = true;
    result.balance = value;
    return this;
  }

  public LedgerBuilder setFlags(int value) {
    result.hasFlags = true;
    result.flags = value;
    return this;
  }

  public LedgerBuilder setLimit(long value) {
    result.hasLimit = true;
    result.limit = value;
    return this;
  }

  public LedgerBuilder setPriority(int value) {
    result.hasPriority = true;
    result.priority = value;
    return this;
  }

  /**
   * Repeated values are kept, and each call appends. Parsing three field-7 values therefore yields
   * three ids in arrival order.
   */
  public LedgerBuilder addId(long value) {
    if (result.ids.isEmpty()) {
      result.ids = new ArrayList<Long>();
    }
    result.ids.add(value);
    return this;
  }

  public LedgerBuilder setOffset(long value) {
    result.hasOffset = true;
    result.offset = value;
    return this;
  }

  public LedgerBuilder setSize(long value) {
    result.hasSize = true;
    result.size = value;
    return this;
  }

  public LedgerBuilder setMode(int value) {
    result.hasMode = true;
    result.mode = value;
    return this;
  }

  public LedgerBuilder setEnabled(boolean value) {
    result.hasEnabled = true;
    result.enabled = value;
    return this;
  }

  public LedgerBuilder addEntry(MetricsEvent value) {
    // Null is rejected here explicitly, since the list would otherwise accept it and fail only
    // later when written.
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.entries.isEmpty()) {
      result.entries = new ArrayList<MetricsEvent>();
    }
    result.entries.add(value);
    return this;
  }

  public LedgerBuilder setVersion(int value) {
    result.hasVersion = true;
    result.version = value;
    return this;
  }
}
