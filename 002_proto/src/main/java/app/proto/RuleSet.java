/*
 * Groups Request messages into three repeated fields: primary (1), secondary (2) and tertiary (3).
 * b() is true only when every Request in all three lists passes its own b(), so one failing rule
 * anywhere fails the set, and parseFrom relies on that check through RuleSetBuilder2.buildChecked.
 * a(output) emits all primary rules, then all secondary, then all tertiary, each in list order,
 * then c_()'s output; a() sums the same terms once and caches the total.
 */
package app.proto;

public final class RuleSet extends com.google.a.bg {
  private static final RuleSet DEFAULT_INSTANCE =
      new RuleSet();
  static {
    ProviderRegistry.getRegistry();
    ProviderRegistry.initialize();
  }

  public com.google.a.bs t() {
    return newBuilderInstance();
  }

  public com.google.a.br u() {
    return getDefaultInstanceForType();
  }

  public com.google.a.bu v() {
    return toBuilderInstance();
  }

  public static RuleSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public RuleSet getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an getDescriptor() {
    return ProviderRegistry.descriptor14;
  }

  protected com.google.a.bl q() {
    return ProviderRegistry.accessorTable14;
  }

  RuleSet() {}

// field 1: repeated message

public java.util.List<Request> getPrimaryRules() {
  return primaryRules;
}

/**
 * Each list starts as the shared empty list and becomes a read-only wrapper after
 * RuleSetBuilder2.buildPartial.
 */
java.util.List<Request> primaryRules =
    java.util.Collections.emptyList();

// field 2: repeated message

public java.util.List<Request> getSecondaryRules() {
  return secondaryRules;
}

java.util.List<Request> secondaryRules =
    java.util.Collections.emptyList();

// field 3: repeated message

public java.util.List<Request> getTertiaryRules() {
  return tertiaryRules;
}

java.util.List<Request> tertiaryRules =
    java.util.Collections.emptyList();


  /**
   * An empty list passes; the first failing element stops the scan, with primary checked before
   * secondary before tertiary.
   */
  public final boolean b() {
    for (final Request element : getPrimaryRules()) {
      if (!element.b()) {
        return false;
      }
    }
    for (final Request element : getSecondaryRules()) {
      if (!element.b()) {
        return false;
      }
    }
    for (final Request element : getTertiaryRules()) {
      if (!element.b()) {
        return false;
      }
    }

    return true;
  }

  public void a(com.google.a.g output)
                      throws java.io.IOException {
    
    // Order within each field is kept, but rules of different fields are never interleaved on
    // output.
    for (Request element : getPrimaryRules()) {
      output.e(1, element);
    }
    
    for (Request element : getSecondaryRules()) {
      output.e(2, element);
    }
    
    for (Request element : getTertiaryRules()) {
      output.e(3, element);
    }
    c_()
        .a(output);
  }

  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    
    size = 0;
    // Mirrors a(output): one c term per written element, with the same field number.
    for (Request element : getPrimaryRules()) {
      size += com.google.a.g
          .c(1, element);
    }
    for (Request element : getSecondaryRules()) {
      size += com.google.a.g
          .c(2, element);
    }
    for (Request element : getTertiaryRules()) {
      size += com.google.a.g
          .c(3, element);
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static RuleSet parseFrom(
      byte[] data)
      throws com.google.a.bq {
    // buildChecked rejects the parse if any nested Request fails b(), even though each was added
    // unchecked while parsing.
    return ((RuleSetBuilder2) newBuilder().a(data))
        .buildChecked();
  }

  public static RuleSetBuilder2 newBuilder() {
    return RuleSetBuilder2.newBuilder();
  }

  public RuleSetBuilder2 newBuilderInstance() {
    return newBuilder();
  }

  public static RuleSetBuilder2 newBuilder(RuleSet prototype) {
    return newBuilder().mergeRuleSet(prototype);
  }

  public RuleSetBuilder2 toBuilderInstance() {
    return newBuilder(this);
  }

}
