/*
 * Carries one entry with optional id, count, score, name, size and flags, each guarded by a
 * has-flag so a set zero or empty name is still encoded. ValueBuilder2 fills the package-private
 * fields and releases the object through finishBuild. a(g) writes the set fields under field
 * numbers 2, 3, 4, 5, 7 and 8, leaving 1 and 6 unused. a() computes the matching byte count once
 * and caches it.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Value extends bg {
    private static final Value DEFAULT_INSTANCE = new Value();

    // Makes sure the descriptors of this file are set up before first use.
    static {
      FileDescriptors2.getDescriptor();
      FileDescriptors2.internalForceInit();
    }

    // Library-facing entry points that forward to the typed methods below.
    public bs t() {
      return newBuilderForThis();
    }

    public br u() {
      return getDefaultInstanceForType();
    }

    public bu v() {
      return toBuilder();
    }

    Value() {}

    public static Value getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public Value getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
      return FileDescriptors2.settingsDescriptor;
    }

    protected bl q() {
      return FileDescriptors2.settingsFieldAccessorTable;
    }

    public boolean hasId() {
      return hasId;
    }
    boolean hasId;
    int id = 0;
    public int getId() {
      return id;
    }

    public boolean hasCount() {
      return hasCount;
    }
    /**
     * Set together with count by setCount; a(g) and a() check this flag, not whether count is 0.
     */
    boolean hasCount;
    long count = 0L;
    public long getCount() {
      return count;
    }
    /**
     * Returns count; there is no separate kind field in this class.
     */
    public long getKind() {
      return getCount();
    }

    public boolean hasScore() {
      return hasScore;
    }
    boolean hasScore;
    /**
     * Written through output.b(4, ...) and read from stream tag 33, wire type 1 (a fixed 64-bit
     * value).
     */
    double score = 0D;
    public double getScore() {
      return score;
    }

    public boolean hasName() {
      return hasName;
    }
    boolean hasName;
    /**
     * Defaults to the empty string; setName refuses null, so name is never null.
     */
    String name = "";
    public String getName() {
      return name;
    }

    public boolean hasSize() {
      return hasSize;
    }
    boolean hasSize;
    long size = 0L;
    public long getSize() {
      return size;
    }

    public boolean hasFlags() {
      return hasFlags;
    }
    boolean hasFlags;
    int flags = 0;
    public int getFlags() {
      return flags;
    }

    /**
     * Always true, so ValueBuilder2's k() check never rejects a Value.
     */
    public final boolean b() {
      return true;
    }

    public void a(g output)
                        {
      // Field numbers start at 2 here; the same numbers are used in a() below and in the builder's
      // tag switch.
      if (hasId()) {
        output.h(2, getId());
      }
      if (hasCount()) {
        output.e(3, getCount());
      }
      if (hasScore()) {
        output.b(4, getScore());
      }
      if (hasName()) {
        output.b(5, getName());
      }
      if (hasSize()) {
        output.f(7, getSize());
      }
      if (hasFlags()) {
        output.h(8, getFlags());
      }
      c_().a(output);
    }

    /**
     * -1 means not computed yet; after the first a() call the stored total is returned unchanged.
     */
    private int memoizedSize = -1;
    public int a() {
      int size = memoizedSize;
      if (size != -1) return size;

      // Example: with only id = 1 and name set, the size is g.c(2, 1) + g.a(5, name) + c_().a().
      size = 0;
      if (hasId()) {
        size += g.c(2, getId());
      }
      if (hasCount()) {
        size += g.b(3, getCount());
      }
      if (hasScore()) {
        size += g.a(4, getScore());
      }
      if (hasName()) {
        size += g.a(5, getName());
      }
      if (hasSize()) {
        size += g.c(7, getSize());
      }
      if (hasFlags()) {
        size += g.c(8, getFlags());
      }
      size += c_().a();
      memoizedSize = size;
      return size;
    }

    public static Value parseFrom(byte[] data)
                          {
      return ((ValueBuilder2) newBuilder().a(data)).buildStrict();
    }
    public static ValueBuilder2 newBuilder() {
      return ValueBuilder2.create();
    }
    public ValueBuilder2 newBuilderForThis() {
      return newBuilder();
    }
    /**
     * The prototype's set fields are merged into a fresh builder, so the prototype itself is not
     * changed.
     */
    public static ValueBuilder2 builderFrom(Value prototype) {
      return newBuilder().mergeValue(prototype);
    }
    public ValueBuilder2 toBuilder() {
      return builderFrom(this);
    }
}
