/*
 * Builds Catalog messages. It keeps four lists (items and extras of Snapshot8, field20List of
 * Integer, field27List of Long) and twenty-four optional scalars, each written through a setter
 * that raises a flag on result and stores the value. mergeSettings appends the other message's
 * list elements and copies only the scalars it has set. mergeFromStream maps wire tags onto the
 * same add and set methods. buildUnchecked makes the lists read-only before handing result over
 * and clearing it, and the short-named overrides route the superclass's generic calls into these
 * typed methods.
 */
package app.proto;

public final class SettingsBuilder
    extends com.google.a.bh<SettingsBuilder> {

  private Catalog result;

  /**
   * These overrides only forward: both stream signatures go to mergeFromStream, both message
   * merges to mergeFrom, m and n to buildChecked, and o to cloneBuilder.
   */
  public com.google.a.b a(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  @SuppressWarnings("unchecked")
  public com.google.a.b b(
      final com.google.a.br other) {
    return mergeFrom(other);
  }

  public com.google.a.bu b(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @SuppressWarnings("unchecked")
  public com.google.a.bs c(
      final com.google.a.br other) {
    return mergeFrom(other);
  }

  protected com.google.a.bg l() {
    return getInternalMessage();
  }

  @SuppressWarnings("unchecked")
  public com.google.a.bt m() {
    return buildChecked();
  }

  @SuppressWarnings("unchecked")
  public com.google.a.br n() {
    return buildChecked();
  }

  @SuppressWarnings("unchecked")
  public com.google.a.bh o() {
    return cloneBuilder();
  }


  private SettingsBuilder() {}

  /**
   * create is the only source of builders, since the constructor is private and leaves result
   * null. result starts as a fresh Catalog.
   */
  static SettingsBuilder create() {
    final SettingsBuilder builder = new SettingsBuilder();
    builder.result = new Catalog();
    return builder;
  }

  protected Catalog getInternalMessage() {
    return result;
  }

  public SettingsBuilder cloneBuilder() {
    // When the fresh result's lists are empty, the copy gets new ArrayLists filled by addAll.
    // Adding to one builder's list then leaves the other's alone, though both lists refer to the
    // same Snapshot8 elements.
    return create().mergeSettings(result);
  }

  public com.google.a.an g() {
    return Catalog.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public Catalog buildChecked() {
    // k() returns result.b(). When that is false, the builder throws what a(result) returns. A
    // null result skips the check, so buildUnchecked reports the reuse.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildUnchecked();
  }

  final Catalog buildCheckedStrict() throws com.google.a.bq {
    // This is the same check as buildChecked, but it throws the com.google.a.bq from
    // a(result).a(), which matches this method's throws clause.
    if (!k()) {
      throw a(result).a();
    }
    return buildUnchecked();
  }

  public Catalog buildUnchecked() {
    // A cleared result means a build has already happened, and this builder cannot be used again.
    if (result == null) {
      throw new IllegalStateException(
          "build() has already been called on this Builder.");
    }
    // Each list is wrapped in an unmodifiable view unless it is the shared Collections.EMPTY_LIST
    // instance, compared by identity. The wrapping happens before result is cleared, so the
    // returned Catalog carries the read-only views.
    if (result.items != java.util.Collections.EMPTY_LIST) {
      result.items =
        java.util.Collections.unmodifiableList(result.items);
    }
    if (result.extras != java.util.Collections.EMPTY_LIST) {
      result.extras =
        java.util.Collections.unmodifiableList(result.extras);
    }
    if (result.field20List != java.util.Collections.EMPTY_LIST) {
      result.field20List =
        java.util.Collections.unmodifiableList(result.field20List);
    }
    if (result.field27List != java.util.Collections.EMPTY_LIST) {
      result.field27List =
        java.util.Collections.unmodifiableList(result.field27List);
    }
    final Catalog returnMe = result;
    result = null;
    return returnMe;
  }

  /**
   * Catalog instances take the typed path; any other message goes to the superclass's b.
   */
  public SettingsBuilder mergeFrom(final com.google.a.br other) {
    if (other instanceof Catalog) {
      return mergeSettings((Catalog)other);
    } else {
      super.b(other);
      return this;
    }
  }

  public SettingsBuilder mergeSettings(final Catalog other) {
    // Because this is an identity check on the shared default, merging the default does nothing.
    if (other == Catalog.getDefaultInstance()) return this;
    // Lists append, with other's elements placed after the existing ones: items [a] merged with
    // [b, c] becomes [a, b, c]. An empty target list is first swapped for a new ArrayList, so
    // addAll does not write into the initial empty list instance.
    if (!other.items.isEmpty()) {
      if (result.items.isEmpty()) {
        result.items = new java.util.ArrayList<Snapshot8>();
      }
      result.items.addAll(other.items);
    }
    if (!other.extras.isEmpty()) {
      if (result.extras.isEmpty()) {
        result.extras = new java.util.ArrayList<Snapshot8>();
      }
      result.extras.addAll(other.extras);
    }
    // Scalars are copied only when other's has-method reports them set, and they overwrite this
    // builder's value. Fields unset in other leave ours unchanged.
    if (other.hasField3()) {
      setAlpha(other.getField3());
    }
    if (other.hasField4()) {
      setBeta(other.getField4());
    }
    if (other.hasField5()) {
      setGamma(other.getField5());
    }
    if (other.hasField6()) {
      setDelta(other.getField6());
    }
    if (other.hasField7()) {
      setEpsilon(other.getField7());
    }
    if (other.hasField8()) {
      setZeta(other.getField8());
    }
    if (other.hasField9()) {
      setEta(other.getField9());
    }
    if (other.hasField10()) {
      setTheta(other.getField10());
    }
    if (other.hasField11()) {
      setIota(other.getField11());
    }
    if (other.hasField12()) {
      setKappa(other.getField12());
    }
    if (other.hasField13()) {
      setLambda(other.getField13());
    }
    if (other.hasField14()) {
      setMu(other.getField14());
    }
    if (other.hasField15()) {
      setNu(other.getField15());
    }
    if (other.hasField16()) {
      setXi(other.getField16());
    }
    if (other.hasField17()) {
      setOmicron(other.getField17());
    }
    if (other.hasField18()) {
      setPi(other.getField18());
    }
    if (other.hasField19()) {
      setRho(other.getField19());
    }
    // field20List and field27List follow the same append rule as items and extras, using fresh
    // Integer and Long ArrayLists.
    if (!other.field20List.isEmpty()) {
      if (result.field20List.isEmpty()) {
        result.field20List = new java.util.ArrayList<Integer>();
      }
      result.field20List.addAll(other.field20List);
    }
    if (other.hasField21()) {
      setTau(other.getField21());
    }
    if (other.hasField22()) {
      setUpsilon(other.getField22());
    }
    if (other.hasField23()) {
      setPhi(other.getField23());
    }
    if (other.hasField24()) {
      setChi(other.getField24());
    }
    if (other.hasField25()) {
      setPsi(other.getField25());
    }
    if (other.hasField26()) {
      setOmega(other.getField26());
    }
    if (!other.field27List.isEmpty()) {
      if (result.field27List.isEmpty()) {
        result.field27List = new java.util.ArrayList<Long>();
      }
      result.field27List.addAll(other.field27List);
    }
    if (other.hasField28()) {
      setTimestamp(other.getField28());
    }
    this.b(other.c_());
    return this;
  }

  public SettingsBuilder mergeFromStream(
      final com.google.a.f input,
      final com.google.a.bd extensionRegistry)
      throws java.io.IOException {
    final com.google.a.ca unknownFields =
      com.google.a.bz.a(this.d_());
    // Reads tags until input.v() gives 0 or the inherited four-argument a returns false for an
    // unmatched tag. Both exits hand unknownFields to c before returning, so what was collected is
    // kept either way.
    while (true) {
      final int tag = input.v();
      switch (tag) {
        case 0:
          this.c(unknownFields.a());
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            this.c(unknownFields.a());
            return this;
          }
          break;
        }
        // Tags are field << 3 | wire type, so 10 is field 1 and 18 is field 2, both type 2. Each
        // occurrence gets a new builder from Snapshot8.newBuilder(), filled by input.a, finished
        // with buildPartial and appended, so every occurrence adds one element.
        case 10: {
          final ProfileBuilder4 subBuilder =
            Snapshot8.newBuilder();
          input.a(subBuilder, extensionRegistry);
          this.addItem(subBuilder.buildPartial());
          break;
        }
        case 18: {
          final ProfileBuilder4 subBuilder =
            Snapshot8.newBuilder();
          input.a(subBuilder, extensionRegistry);
          this.addExtra(subBuilder.buildPartial());
          break;
        }
        // Tags 24 through 208 step by 8 for fields 3 to 26, all type 0 and read with input.j().
        // For example, 152 = 19 << 3 is field 19, setRho. A repeated scalar field overwrites its
        // earlier value, while tag 160 (field 20) appends to field20List.
        case 24: {
          this.setAlpha(input.j());
          break;
        }
        case 32: {
          this.setBeta(input.j());
          break;
        }
        case 40: {
          this.setGamma(input.j());
          break;
        }
        case 48: {
          this.setDelta(input.j());
          break;
        }
        case 56: {
          this.setEpsilon(input.j());
          break;
        }
        case 64: {
          this.setZeta(input.j());
          break;
        }
        case 72: {
          this.setEta(input.j());
          break;
        }
        case 80: {
          this.setTheta(input.j());
          break;
        }
        case 88: {
          this.setIota(input.j());
          break;
        }
        case 96: {
          this.setKappa(input.j());
          break;
        }
        case 104: {
          this.setLambda(input.j());
          break;
        }
        case 112: {
          this.setMu(input.j());
          break;
        }
        case 120: {
          this.setNu(input.j());
          break;
        }
        case 128: {
          this.setXi(input.j());
          break;
        }
        case 136: {
          this.setOmicron(input.j());
          break;
        }
        case 144: {
          this.setPi(input.j());
          break;
        }
        case 152: {
          this.setRho(input.j());
          break;
        }
        case 160: {
          this.addSigma(input.j());
          break;
        }
        case 168: {
          this.setTau(input.j());
          break;
        }
        case 176: {
          this.setUpsilon(input.j());
          break;
        }
        case 184: {
          this.setPhi(input.j());
          break;
        }
        case 192: {
          this.setChi(input.j());
          break;
        }
        case 200: {
          this.setPsi(input.j());
          break;
        }
        case 208: {
          this.setOmega(input.j());
          break;
        }
        // 216 = 27 << 3 appends a long from input.x() to field27List, and 224 = 28 << 3 reads with
        // input.k() and sets field 28.
        case 216: {
          this.addLongValue(input.x());
          break;
        }
        case 224: {
          this.setTimestamp(input.k());
          break;
        }
      }
    }
  }


  // repeated Snapshot8, field 1
  public SettingsBuilder addItem(final Snapshot8 value) {
    // Null is rejected before anything changes. An empty list is replaced by a new ArrayList
    // first, so the initial empty list instance is never added to: the first addItem creates the
    // list and later calls reuse it.
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.items.isEmpty()) {
      result.items = new java.util.ArrayList<Snapshot8>();
    }
    result.items.add(value);
    return this;
  }

  // repeated Snapshot8, field 2
  public SettingsBuilder addExtra(final Snapshot8 value) {
    // Same rule as addItem, applied to extras, the field 2 list.
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.extras.isEmpty()) {
      result.extras = new java.util.ArrayList<Snapshot8>();
    }
    result.extras.add(value);
    return this;
  }

  // optional field 3
  public SettingsBuilder setAlpha(final int value) {
    // Each scalar setter sets a flag on result together with the value and returns this for
    // chaining. Nothing is checked, so any int is accepted, including 0 or negatives.
    result.field3Set = true;
    result.field3 = value;
    return this;
  }

  // optional field 4
  public SettingsBuilder setBeta(final int value) {
    result.field4Set = true;
    result.field4 = value;
    return this;
  }

  // optional field 5
  public SettingsBuilder setGamma(final int value) {
    result.field5Set = true;
    result.field5 = value;
    return this;
  }

  // optional field 6
  public SettingsBuilder setDelta(final int value) {
    result.field6Set = true;
    result.field6 = value;
    return this;
  }

  // optional field 7
  public SettingsBuilder setEpsilon(final int value) {
    result.field7Set = true;
    result.field7 = value;
    return this;
  }

  // optional field 8
  public SettingsBuilder setZeta(final int value) {
    result.field8Set = true;
    result.field8 = value;
    return this;
  }

  // optional field 9
  public SettingsBuilder setEta(final int value) {
    result.field9Set2 = true;
    result.field9 = value;
    return this;
  }

  // optional field 10
  public SettingsBuilder setTheta(final int value) {
    result.field10Set2 = true;
    result.field10 = value;
    return this;
  }

  // optional field 11
  public SettingsBuilder setIota(final int value) {
    result.field11Set2 = true;
    result.field11 = value;
    return this;
  }

  // optional field 12
  public SettingsBuilder setKappa(final int value) {
    result.field12Set2 = true;
    result.field12 = value;
    return this;
  }

  // optional field 13
  public SettingsBuilder setLambda(final int value) {
    result.field13Set2 = true;
    result.field13 = value;
    return this;
  }

  // optional field 14
  public SettingsBuilder setMu(final int value) {
    result.field14Set = true;
    result.field14 = value;
    return this;
  }

  // optional field 15
  public SettingsBuilder setNu(final int value) {
    result.field9Set = true;
    result.field15 = value;
    return this;
  }

  // optional field 16
  public SettingsBuilder setXi(final int value) {
    result.field10Set = true;
    result.field16 = value;
    return this;
  }

  // optional field 17
  public SettingsBuilder setOmicron(final int value) {
    result.field11Set = true;
    result.field17 = value;
    return this;
  }

  // optional field 18
  public SettingsBuilder setPi(final int value) {
    result.field12Set = true;
    result.field18 = value;
    return this;
  }

  // optional field 19
  public SettingsBuilder setRho(final int value) {
    result.field13Set = true;
    result.field19 = value;
    return this;
  }

  // repeated field 20
  public SettingsBuilder addSigma(final int value) {
    // There is no null check here because the parameter is a primitive int, which is boxed into
    // the Integer list. The same lazy-list rule as addItem applies.
    if (result.field20List.isEmpty()) {
      result.field20List = new java.util.ArrayList<Integer>();
    }
    result.field20List.add(value);
    return this;
  }

  // optional field 21
  public SettingsBuilder setTau(final int value) {
    result.field21Set = true;
    result.field21 = value;
    return this;
  }

  // optional field 22
  public SettingsBuilder setUpsilon(final int value) {
    result.field22Set = true;
    result.field22 = value;
    return this;
  }

  // optional field 23
  public SettingsBuilder setPhi(final int value) {
    result.field23Set = true;
    result.field23 = value;
    return this;
  }

  // optional field 24
  public SettingsBuilder setChi(final int value) {
    result.field24Set = true;
    result.field24 = value;
    return this;
  }

  // optional field 25
  public SettingsBuilder setPsi(final int value) {
    result.field25Set = true;
    result.field25 = value;
    return this;
  }

  // optional field 26
  public SettingsBuilder setOmega(final int value) {
    result.field26Set = true;
    result.field26 = value;
    return this;
  }

  // repeated field 27
  public SettingsBuilder addLongValue(final long value) {
    // Same lazy-list rule for field27List; the long is boxed to Long when added.
    if (result.field27List.isEmpty()) {
      result.field27List = new java.util.ArrayList<Long>();
    }
    result.field27List.add(value);
    return this;
  }

  // optional field 28
  public SettingsBuilder setTimestamp(final long value) {
    // Field 28 is the only long scalar in this builder; mergeFromStream fills it from input.k().
    result.field28Set = true;
    result.field28 = value;
    return this;
  }
}
