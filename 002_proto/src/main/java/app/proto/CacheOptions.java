/*
 * Holds one message with twenty-nine optional fields numbered 1 to 30, plus a repeated integer
 * list at number 19, and each optional field pairs its value with a boolean presence flag that its
 * has-method returns. a(output) writes only the flagged fields in ascending field order and then
 * appends the unknown fields from c_(). a() adds up the same pieces and caches the total in
 * memoizedSize. The class has no setters, so field values arrive through package access. parseFrom
 * decodes a byte array through the builder from newBuilder.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class CacheOptions extends com.google.a.bg {
    /**
     * The shared empty message returned by both default-instance getters; it is assigned in the
     * static block before the registry calls run.
     */
    private static final CacheOptions DEFAULT_INSTANCE;
    /**
     * Each presence flag is needed because the value alone cannot show whether a field was set: an
     * unset int still holds 0, and a set one may hold 0 too. Only flagged fields are written by
     * a(output) or counted by a().
     */
    boolean batchSet;
    int batch;
    boolean count2Set;
    int count2;
    boolean countSet;
    int count;
    boolean deadlineSet;
    long deadline;
    boolean delaySet;
    int delay;
    String description;
    boolean enabledSet;
    boolean enabled;
    /**
     * Field 19 has no presence flag; every element is written, and the constructor's empty list
     * makes an unset field cost nothing.
     */
    List<Integer> codes;
    boolean extrasSet;
    Profile2 extras;
    boolean forceSet;
    boolean force;
    boolean descriptionSet;
    boolean hasId;
    long id;
    boolean labelSet;
    String label;
    boolean levelSet;
    int level;
    boolean limitSet;
    int limit;
    boolean metadataSet;
    Config3 metadata;
    String name;
    boolean nameSet;
    boolean offsetSet;
    int offset;
    boolean policySet;
    Manifest2 policy;
    boolean prioritySet;
    int priority;
    boolean primaryRangeSet;
    Headers primaryRange;
    boolean retriesSet;
    int retries;
    boolean retryCountSet;
    int retryCount;
    boolean secondaryRangeSet;
    Headers secondaryRange;
    boolean sizeSet;
    int size;
    boolean strictSet;
    boolean strict;
    boolean tagSet;
    String tag;
    boolean timeoutSet;
    Span timeout;
    boolean timestampSet;
    long timestamp;
    boolean verboseSet;
    boolean verbose;
    boolean windowSet;
    int window;
    /**
     * A value of -1 means the size has not been computed yet; a() replaces it with the real total
     * on its first call.
     */
    private int memoizedSize;

    static {
        DEFAULT_INSTANCE = new CacheOptions();
        // Runs once at class load, after DEFAULT_INSTANCE has been assigned.
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    // Bridges for the library's generic message signatures.
    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return buildPartial();
    }

    /**
     * Sets every value to its default and leaves every presence flag false, so a new instance
     * reports no field as present and serializes to nothing but its unknown fields.
     */
    CacheOptions() {
        this.id = 0;
        this.name = "";
        // Message-typed fields start as their types' default instances, not null, so a getter on
        // an unset message field returns an empty message.
        this.metadata = Config3.getDefaultInstance();
        this.primaryRange = Headers.getDefaultInstance();
        this.secondaryRange = Headers.getDefaultInstance();
        this.count = 0;
        this.size = 0;
        this.level = 0;
        this.label = "";
        this.retries = 0;
        this.delay = 0;
        this.tag = "";
        this.deadline = 0;
        this.description = "";
        this.priority = 0;
        this.timestamp = 0;
        this.extras = Profile2.getDefaultInstance();
        this.policy = Manifest2.getDefaultInstance();
        this.codes = Collections.emptyList();
        this.count2 = 0;
        this.limit = 0;
        this.offset = 0;
        this.window = 0;
        this.enabled = false;
        this.verbose = false;
        this.timeout = Span.getDefaultInstance();
        this.batch = 0;
        this.strict = false;
        this.retryCount = 0;
        this.force = false;
        this.memoizedSize = -1;
    }

    public static CacheOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public CacheOptions getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Descriptor and accessor table both come from ProviderRegistry under the same index 02, so
     * q() and getDescriptor describe the same type.
     */
    public static final com.google.a.an getDescriptor() {
        return ProviderRegistry.descriptor02;
    }

    protected com.google.a.bl q() {
        return ProviderRegistry.accessorTable02;
    }

    /**
     * This flag is named hasId, unlike the xSet names used by every other field.
     */
    public boolean hasId() {
        return this.hasId;
    }

    public long getId() {
        return this.id;
    }

    public boolean hasName() {
        return this.nameSet;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasMetadata() {
        return this.metadataSet;
    }

    public Config3 getMetadata() {
        return this.metadata;
    }

    public boolean hasPrimaryRange() {
        return this.primaryRangeSet;
    }

    public Headers getPrimaryRange() {
        return this.primaryRange;
    }

    public boolean hasSecondaryRange() {
        return this.secondaryRangeSet;
    }

    public Headers getSecondaryRange() {
        return this.secondaryRange;
    }

    public boolean hasCount() {
        return this.countSet;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasSize() {
        return this.sizeSet;
    }

    public int getSize() {
        return this.size;
    }

    public boolean hasLevel() {
        return this.levelSet;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean hasLabel() {
        return this.labelSet;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean hasRetries() {
        return this.retriesSet;
    }

    public int getRetries() {
        return this.retries;
    }

    public boolean hasDelay() {
        return this.delaySet;
    }

    public int getDelay() {
        return this.delay;
    }

    public boolean hasTag() {
        return this.tagSet;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean hasDeadline() {
        return this.deadlineSet;
    }

    public long getDeadline() {
        return this.deadline;
    }

    public boolean hasDescription() {
        return this.descriptionSet;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean hasPriority() {
        return this.prioritySet;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean hasTimestamp() {
        return this.timestampSet;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean hasExtras() {
        return this.extrasSet;
    }

    public Profile2 getExtras() {
        return this.extras;
    }

    public boolean hasPolicy() {
        return this.policySet;
    }

    public Manifest2 getPolicy() {
        return this.policy;
    }

    public List<Integer> getCodesList() {
        return this.codes;
    }

    public boolean hasCount2() {
        return this.count2Set;
    }

    public int getCount2() {
        return this.count2;
    }

    public boolean hasLimit() {
        return this.limitSet;
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean hasOffset() {
        return this.offsetSet;
    }

    public int getOffset() {
        return this.offset;
    }

    public boolean hasWindow() {
        return this.windowSet;
    }

    public int getWindow() {
        return this.window;
    }

    public boolean hasEnabled() {
        return this.enabledSet;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean hasVerbose() {
        return this.verboseSet;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public boolean hasTimeout() {
        return this.timeoutSet;
    }

    public Span getTimeout() {
        return this.timeout;
    }

    public boolean hasBatch() {
        return this.batchSet;
    }

    public int getBatch() {
        return this.batch;
    }

    public boolean hasStrict() {
        return this.strictSet;
    }

    public boolean isStrict() {
        return this.strict;
    }

    public boolean hasRetryCount() {
        return this.retryCountSet;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public boolean hasForce() {
        return this.forceSet;
    }

    public boolean isForce() {
        return this.force;
    }

    /**
     * Checks that the message is fully initialized. Only the policy sub-message is checked
     * recursively: with no policy the result is true, and with a policy the result is whatever
     * that policy's b() returns. The other sub-messages are not checked here.
     */
    public final boolean b() {
        return !hasPolicy() || getPolicy().b();
    }

    /**
     * Each value type goes through its own writer: f for the three long fields (1, 13, 16), b for
     * strings and booleans, e for nested messages and h for ints. For example, when count is
     * flagged with the value 5, the call is h(6, 5). The field order matches the summation order
     * in a().
     */
    public void a(com.google.a.g output) {
        if (hasId()) {
            output.f(1, getId());
        }
        if (hasName()) {
            output.b(2, getName());
        }
        if (hasMetadata()) {
            output.e(3, getMetadata());
        }
        if (hasPrimaryRange()) {
            output.e(4, getPrimaryRange());
        }
        if (hasSecondaryRange()) {
            output.e(5, getSecondaryRange());
        }
        if (hasCount()) {
            output.h(6, getCount());
        }
        if (hasSize()) {
            output.h(7, getSize());
        }
        if (hasLevel()) {
            output.h(8, getLevel());
        }
        if (hasLabel()) {
            output.b(9, getLabel());
        }
        if (hasRetries()) {
            output.h(10, getRetries());
        }
        if (hasDelay()) {
            output.h(11, getDelay());
        }
        if (hasTag()) {
            output.b(12, getTag());
        }
        if (hasDeadline()) {
            output.f(13, getDeadline());
        }
        if (hasDescription()) {
            output.b(14, getDescription());
        }
        if (hasPriority()) {
            output.h(15, getPriority());
        }
        if (hasTimestamp()) {
            output.f(16, getTimestamp());
        }
        if (hasExtras()) {
            output.e(17, getExtras());
        }
        if (hasPolicy()) {
            output.e(18, getPolicy());
        }
        // The list is written unpacked, with one tag per element and duplicates kept in order; an
        // empty list writes nothing.
        for (Integer element : getCodesList()) {
            output.h(19, element.intValue());
        }
        if (hasCount2()) {
            output.h(20, getCount2());
        }
        if (hasLimit()) {
            output.h(21, getLimit());
        }
        if (hasOffset()) {
            output.h(22, getOffset());
        }
        if (hasWindow()) {
            output.h(23, getWindow());
        }
        if (hasEnabled()) {
            output.b(24, isEnabled());
        }
        if (hasVerbose()) {
            output.b(25, isVerbose());
        }
        if (hasTimeout()) {
            output.e(26, getTimeout());
        }
        if (hasBatch()) {
            output.h(27, getBatch());
        }
        if (hasStrict()) {
            output.b(28, isStrict());
        }
        if (hasRetryCount()) {
            output.h(29, getRetryCount());
        }
        if (hasForce()) {
            output.b(30, isForce());
        }
        // Unknown fields kept from parsing are written last so they survive a read-and-write round
        // trip.
        c_().a(output);
    }

    // Serialized size, memoized after the first call.
    public int a() {
        // Returns the cached total once it has been computed, so a later change to a field would
        // not be reflected.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasId()) {
            // A plain assignment works here because size is still 0 at this point.
            size = 0 + com.google.a.g.c(1, getId());
        }
        if (hasName()) {
            size += com.google.a.g.a(2, getName());
        }
        if (hasMetadata()) {
            size += com.google.a.g.c(3, getMetadata());
        }
        if (hasPrimaryRange()) {
            size += com.google.a.g.c(4, getPrimaryRange());
        }
        if (hasSecondaryRange()) {
            size += com.google.a.g.c(5, getSecondaryRange());
        }
        if (hasCount()) {
            size += com.google.a.g.c(6, getCount());
        }
        if (hasSize()) {
            size += com.google.a.g.c(7, getSize());
        }
        if (hasLevel()) {
            size += com.google.a.g.c(8, getLevel());
        }
        if (hasLabel()) {
            size += com.google.a.g.a(9, getLabel());
        }
        if (hasRetries()) {
            size += com.google.a.g.c(10, getRetries());
        }
        if (hasDelay()) {
            size += com.google.a.g.c(11, getDelay());
        }
        if (hasTag()) {
            size += com.google.a.g.a(12, getTag());
        }
        if (hasDeadline()) {
            size += com.google.a.g.c(13, getDeadline());
        }
        if (hasDescription()) {
            size += com.google.a.g.a(14, getDescription());
        }
        if (hasPriority()) {
            size += com.google.a.g.c(15, getPriority());
        }
        if (hasTimestamp()) {
            size += com.google.a.g.c(16, getTimestamp());
        }
        if (hasExtras()) {
            size += com.google.a.g.c(17, getExtras());
        }
        if (hasPolicy()) {
            size += com.google.a.g.c(18, getPolicy());
        }
        // dataSize sums only the encoded payloads of the codes. The tags are added separately at
        // two bytes each, because field 19's tag is 19 × 8 = 152, which needs two varint bytes;
        // three codes therefore add 6 tag bytes on top of their payloads.
        int dataSize = 0;
        for (Integer element : getCodesList()) {
            dataSize += com.google.a.g.c(element.intValue());
        }
        // Each repeated entry carries a two-byte tag.
        size = (size + dataSize) + (getCodesList().size() * 2);
        if (hasCount2()) {
            size += com.google.a.g.c(20, getCount2());
        }
        if (hasLimit()) {
            size += com.google.a.g.c(21, getLimit());
        }
        if (hasOffset()) {
            size += com.google.a.g.c(22, getOffset());
        }
        if (hasWindow()) {
            size += com.google.a.g.c(23, getWindow());
        }
        if (hasEnabled()) {
            size += com.google.a.g.a(24, isEnabled());
        }
        if (hasVerbose()) {
            size += com.google.a.g.a(25, isVerbose());
        }
        if (hasTimeout()) {
            size += com.google.a.g.c(26, getTimeout());
        }
        if (hasBatch()) {
            size += com.google.a.g.c(27, getBatch());
        }
        if (hasStrict()) {
            size += com.google.a.g.a(28, isStrict());
        }
        if (hasRetryCount()) {
            size += com.google.a.g.c(29, getRetryCount());
        }
        if (hasForce()) {
            size += com.google.a.g.a(30, isForce());
        }
        // Includes the unknown fields so the total matches exactly what a(output) emits.
        size += c_().a();
        // Caches the total so later calls return it without recounting.
        this.memoizedSize = size;
        return size;
    }

    /**
     * Feeds the bytes into a fresh builder through the inherited a(byte[]) and returns what
     * buildParsed yields from it.
     */
    public static CacheOptions parseFrom(byte[] data) {
        return ((FeatureSetBuilder) newBuilder().a(data)).buildParsed();
    }

    public static FeatureSetBuilder newBuilder() {
        return FeatureSetBuilder.create();
    }

    public FeatureSetBuilder toBuilder() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and passes prototype to mergeFromFeatureSet.
     */
    public static FeatureSetBuilder toBuilderFrom(CacheOptions prototype) {
        return newBuilder().mergeFromFeatureSet(prototype);
    }

    public FeatureSetBuilder buildPartial() {
        return toBuilderFrom(this);
    }
}
