/*
 * Defines a message record with fourteen numbered fields: twelve single values, each paired with a
 * has-flag that records whether it was set, and two lists, ids and entries. Instances are filled
 * only by LedgerBuilder, which writes the package-private fields directly and then hands the
 * object out. A shared empty instance serves as the default. a(output) writes each set field under
 * its number, and a() computes and caches the matching byte count, so both must cover the same
 * fields. parseFrom runs the builder over raw bytes and returns its result.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Ledger extends com.google.a.bg {
  
  /**
   * These three methods delegate to the builder and default-instance methods below, returning them
   * as the base class's declared types.
   */
  public com.google.a.bs t() { return createBuilder(); }
  public com.google.a.br u() { return getDefaultInstanceForType(); }
  public com.google.a.bu v() { return toBuilder(); }
  /**
   * Static initializers run in textual order, so this instance is created before the static block
   * below runs. It has nothing set, and LedgerBuilder.mergeFrom compares against it by identity to
   * skip merging.
   */
  private static final Ledger defaultInstance = new Ledger();

  static {
    // Prepares DependencyDescriptors so that descriptor8 and accessorTable8 are in place before
    // getDescriptor or q read them.
    DependencyDescriptors.getFileDescriptor();
    DependencyDescriptors.init();
  }

  Ledger() {

  }

  public static Ledger defaultInstance() {
    return defaultInstance;
  }

  public Ledger getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.a.an getDescriptor() {
    return DependencyDescriptors.descriptor8;
  }

  @Override
  protected com.google.a.bl q() {
    return DependencyDescriptors.accessorTable8;
  }

  /**
   * Each single field pairs a has-flag with a value. The getter returns the zero default while the
   * flag is false, and only the flag decides whether the field is written and counted.
   */
  boolean hasAmount;
  long amount = 0L;
  public boolean hasAmount() { return hasAmount; }
  public long getAmount() { return amount; }

  boolean hasCode;
  int code = 0;
  public boolean hasCode() { return hasCode; }
  public int getCode() { return code; }

  boolean hasTotal;
  long total = 0L;
  public boolean hasTotal() { return hasTotal; }
  public long getTotal() { return total; }

  boolean hasBalance;
  long balance = 0L;
  public boolean hasBalance() { return hasBalance; }
  public long getBalance() { return balance; }

  boolean hasFlags;
  int flags = 0;
  public boolean hasFlags() { return hasFlags; }
  public int getFlags() { return flags; }

  boolean hasLimit;
  long limit = 0L;
  public boolean hasLimit() { return hasLimit; }
  public long getLimit() { return limit; }

  boolean hasPriority;
  int priority = 0;
  public boolean hasPriority() { return hasPriority; }
  public int getPriority() { return priority; }

  /**
   * Starts as the shared empty list. The builder swaps in an ArrayList on the first add, and
   * buildPartial wraps that list read-only.
   */
  List<Long> ids = Collections.emptyList();
  public List<Long> getIds() { return ids; }

  boolean hasOffset;
  long offset = 0L;
  public boolean hasOffset() { return hasOffset; }
  public long getOffset() { return offset; }

  boolean hasSize;
  long size = 0L;
  public boolean hasSize() { return hasSize; }
  public long getSize() { return size; }

  boolean hasMode;
  int mode = 0;
  public boolean hasMode() { return hasMode; }
  public int getMode() { return mode; }

  boolean hasEnabled;
  boolean enabled = false;
  public boolean hasEnabled() { return hasEnabled; }
  public boolean getEnabled() { return enabled; }

  List<MetricsEvent> entries = Collections.emptyList();
  public List<MetricsEvent> getEntries() { return entries; }

  boolean hasVersion;
  int version = 0;
  public boolean hasVersion() { return hasVersion; }
  public int getVersion() { return version; }

  /**
   * Returns true unconditionally, so the throw branches in LedgerBuilder.build and buildParsed are
   * not taken for this type.
   */
  @Override
  public final boolean b() {
    return true;
  }

  /**
   * Writes fields in the order listed, which puts flags (12) after enabled (11). Each list element
   * goes out as its own numbered entry: 7 for ids and 13 for entries. An empty list writes
   * nothing, and output is passed to c_().a last.
   */
  @Override
  public void a(com.google.a.g output) {
    if (hasAmount()) {
      output.f(1, getAmount());
    }
    if (hasCode()) {
      output.h(2, getCode());
    }
    if (hasTotal()) {
      output.f(3, getTotal());
    }
    if (hasBalance()) {
      output.f(4, getBalance());
    }
    if (hasLimit()) {
      output.f(5, getLimit());
    }
    if (hasPriority()) {
      output.h(6, getPriority());
    }
    for (Long element : getIds()) {
      output.f(7, element);
    }
    if (hasOffset()) {
      output.f(8, getOffset());
    }
    if (hasSize()) {
      output.f(9, getSize());
    }
    if (hasMode()) {
      output.h(10, getMode());
    }
    if (hasEnabled()) {
      output.b(11, getEnabled());
    }
    if (hasFlags()) {
      output.h(12, getFlags());
    }
    for (MetricsEvent element : getEntries()) {
      output.e(13, element);
    }
    if (hasVersion()) {
      output.h(14, getVersion());
    }
    c_().a(output);
  }

  /**
   * -1 means the size has not been computed yet. a() fills it on the first call and returns it
   * unchanged afterwards, so fields must not change after that call.
   */
  private int memoizedSize = -1;
  @Override
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (hasAmount()) {
      size += com.google.a.g.c(1, getAmount());
    }
    if (hasCode()) {
      size += com.google.a.g.c(2, getCode());
    }
    if (hasTotal()) {
      size += com.google.a.g.c(3, getTotal());
    }
    if (hasBalance()) {
      size += com.google.a.g.c(4, getBalance());
    }
    if (hasLimit()) {
      size += com.google.a.g.c(5, getLimit());
    }
    if (hasPriority()) {
      size += com.google.a.g.c(6, getPriority());
    }
    for (Long element : getIds()) {
      size += com.google.a.g.f(element);
    }
    // Adds one tag byte per id, because tag 56 (field 7 times eight) fits in a single byte. For
    // example, three ids add 3 here on top of their value sizes.
    size += 1 * getIds().size();
    if (hasOffset()) {
      size += com.google.a.g.c(8, getOffset());
    }
    if (hasSize()) {
      size += com.google.a.g.c(9, getSize());
    }
    if (hasMode()) {
      size += com.google.a.g.c(10, getMode());
    }
    if (hasEnabled()) {
      size += com.google.a.g.a(11, getEnabled());
    }
    if (hasFlags()) {
      size += com.google.a.g.c(12, getFlags());
    }
    for (MetricsEvent element : getEntries()) {
      size += com.google.a.g.c(13, element);
    }
    if (hasVersion()) {
      size += com.google.a.g.c(14, getVersion());
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  /**
   * The cast lets the call reach the package-private buildParsed on the builder that a(data)
   * filled.
   */
  public static Ledger parseFrom(byte[] data) {
    return ((LedgerBuilder) newBuilder().a(data)).buildParsed();
  }

  public static LedgerBuilder newBuilder() { return LedgerBuilder.create(); }
  public LedgerBuilder createBuilder() { return newBuilder(); }
  public LedgerBuilder toBuilder() { return newBuilderFrom(this); }

  public static LedgerBuilder newBuilderFrom(Ledger prototype) { return Ledger.newBuilder().mergeFrom(prototype); }
}
