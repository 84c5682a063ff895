/*
 * Holds a message of fifteen optional fields, each stored as a value plus a presence flag, and
 * supports writing, size counting and a completeness check. RequestBuilder, in the same package,
 * creates instances and writes the package-private fields and flags directly. a(g) writes each
 * present field under its field number in ascending order, and a() adds up the matching per-field
 * sizes and caches the total. Of the fifteen fields, only the nested target can make the
 * completeness check fail.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;

public final class Request extends bg {
    /**
     * Shared instance with every flag false. mergeRequest compares against it by identity and
     * skips the merge entirely when given it.
     */
    private static final Request defaultInstance = new Request();
    /**
     * Presence flags are kept apart from the values, so a field set to its default (say count = 0)
     * still reads as present and is still written by a(g).
     */
    boolean hasCount;
    boolean hasDepth;
    boolean hasEnabled;
    boolean hasId;
    boolean hasLevel;
    boolean hasLimit;
    boolean hasMode;
    boolean hasName;
    boolean hasOffset;
    boolean hasRange;
    boolean hasSize;
    boolean hasStart;
    boolean hasTarget;
    boolean hasTime;
    boolean hasWidth;
    boolean enabled = false;
    int count = 0;
    int depth = 0;
    int level = 0;
    int limit = 0;
    ModeConfig mode = ModeConfig.getDefaultInstance();
    String name = "";
    long offset = 0;
    Span range = Span.getDefaultInstance();
    int size = 0;
    long start = 0;
    Batch8 target = Batch8.getDefaultInstance();
    long time = 0;
    long id = 0;
    int width = 0;
    /**
     * Cached result of a(), where -1 means not yet computed. Nothing here resets it, so the size
     * is fixed by the field values at the first call.
     */
    private int memoizedSize = -1;

    static {
        // Runs when the class loads, so ProviderRegistry is set up before descriptor13 or
        // accessorTable13 are read.
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    // Library message entry points, delegating to the typed implementations below.
    public bs t() {
        return newBuilderInternal();
    }

    public br u() {
        return getDefault();
    }

    public bu v() {
        return toBuilder();
    }

    public static Request getDefaultInstance() {
        return defaultInstance;
    }

    public Request getDefault() {
        return defaultInstance;
    }

    Request() {
    }

    public static final an getDescriptor() {
        return ProviderRegistry.descriptor13;
    }

    protected bl q() {
        return ProviderRegistry.accessorTable13;
    }

    public boolean hasId() {
        return this.hasId;
    }

    public long getId() {
        return this.id;
    }

    public boolean hasTime() {
        return this.hasTime;
    }

    public long getTime() {
        return this.time;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasSize() {
        return this.hasSize;
    }

    public int getSize() {
        return this.size;
    }

    public boolean hasMode() {
        return this.hasMode;
    }

    public ModeConfig getMode() {
        return this.mode;
    }

    public boolean hasEnabled() {
        return this.hasEnabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean hasOffset() {
        return this.hasOffset;
    }

    public long getOffset() {
        return this.offset;
    }

    public boolean hasLimit() {
        return this.hasLimit;
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean hasDepth() {
        return this.hasDepth;
    }

    public int getDepth() {
        return this.depth;
    }

    public boolean hasWidth() {
        return this.hasWidth;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean hasStart() {
        return this.hasStart;
    }

    public long getStart() {
        return this.start;
    }

    public boolean hasRange() {
        return this.hasRange;
    }

    public Span getRange() {
        return this.range;
    }

    public boolean hasLevel() {
        return this.hasLevel;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean hasTarget() {
        return this.hasTarget;
    }

    public Batch8 getTarget() {
        return this.target;
    }

    /**
     * Completeness check used by RequestBuilder.build and buildChecked. It passes when target is
     * absent, and otherwise defers to the target's own b().
     */
    public final boolean b() {
        return !hasTarget() || getTarget().b();
    }

    /**
     * Emits present fields in field-number order from 1 to 15 and skips absent ones entirely, so a
     * Request with no flags set writes none of its own fields.
     */
    public void a(g output) {
        if (hasId()) {
            output.f(1, getId());
        }
        if (hasTime()) {
            output.f(2, getTime());
        }
        if (hasName()) {
            output.b(3, getName());
        }
        if (hasCount()) {
            output.h(4, getCount());
        }
        if (hasSize()) {
            output.h(5, getSize());
        }
        if (hasMode()) {
            output.e(6, getMode());
        }
        if (hasEnabled()) {
            output.b(7, getEnabled());
        }
        if (hasOffset()) {
            output.f(8, getOffset());
        }
        if (hasLimit()) {
            output.h(9, getLimit());
        }
        if (hasDepth()) {
            output.h(10, getDepth());
        }
        if (hasWidth()) {
            output.h(11, getWidth());
        }
        if (hasStart()) {
            output.f(12, getStart());
        }
        if (hasRange()) {
            output.e(13, getRange());
        }
        if (hasLevel()) {
            output.h(14, getLevel());
        }
        if (hasTarget()) {
            output.e(15, getTarget());
        }
        c_().a(output);
    }

    public int a() {
        // Returns the cached total when there is one. Example: with only id and name set, the
        // total is g.c(1, id) + g.a(3, name) + c_().a(), and it is stored so later calls skip the
        // work.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (hasId()) {
            total = 0 + g.c(1, getId());
        }
        if (hasTime()) {
            total += g.c(2, getTime());
        }
        if (hasName()) {
            total += g.a(3, getName());
        }
        if (hasCount()) {
            total += g.c(4, getCount());
        }
        if (hasSize()) {
            total += g.c(5, getSize());
        }
        if (hasMode()) {
            total += g.c(6, getMode());
        }
        if (hasEnabled()) {
            total += g.a(7, getEnabled());
        }
        if (hasOffset()) {
            total += g.c(8, getOffset());
        }
        if (hasLimit()) {
            total += g.c(9, getLimit());
        }
        if (hasDepth()) {
            total += g.c(10, getDepth());
        }
        if (hasWidth()) {
            total += g.c(11, getWidth());
        }
        if (hasStart()) {
            total += g.c(12, getStart());
        }
        if (hasRange()) {
            total += g.c(13, getRange());
        }
        if (hasLevel()) {
            total += g.c(14, getLevel());
        }
        if (hasTarget()) {
            total += g.c(15, getTarget());
        }
        int serializedSize = total + c_().a();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Parses through a fresh builder and finishes with buildChecked, which throws when the
     * completeness check fails instead of returning the message.
     */
    public static Request parseFrom(byte[] data) {
        return ((RequestBuilder) newBuilder().a(data)).buildChecked();
    }

    public static RequestBuilder newBuilder() {
        return RequestBuilder.create();
    }

    public RequestBuilder newBuilderInternal() {
        return newBuilder();
    }

    /**
     * Passing the default instance yields a builder as empty as newBuilder(), because mergeRequest
     * ignores that instance.
     */
    public static RequestBuilder newBuilderFrom(Request prototype) {
        return newBuilder().mergeRequest(prototype);
    }

    public RequestBuilder toBuilder() {
        return newBuilderFrom(this);
    }
}
