/*
 * Message with three optional fields, count, limit and status, each paired with a has flag so that
 * an unset field can be told apart from one holding its default. ResultStatusBuilder fills a fresh
 * instance directly and hands it over on build. a(output) writes only the set fields, in
 * field-number order, and a() computes the matching byte size once and caches it. parseFrom runs
 * bytes through a new builder and then buildParsed.
 */
package app.proto;

public final  class ResultStatus extends com.google.a.bg {

    static {
        ProtoDescriptors.getDescriptor();
        ProtoDescriptors.initialize();
    }

    public ResultStatusBuilder newBuilderForType() {
        return newBuilder();
    }

    public com.google.a.bs t() {
        return newBuilderForType();
    }

    public ResultStatus getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public ResultStatusBuilder toBuilder() {
        return newBuilder(this);
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    ResultStatus() {
    }


    private static final ResultStatus DEFAULT_INSTANCE = new ResultStatus();

    public static ResultStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors.resultStatusDescriptor;
    }

    protected com.google.a.bl q() {
        return ProtoDescriptors.resultStatusAccessorTable;
    }


    /**
     * getCount returns 0 both when count is unset and when it was set to 0; only hasCount tells
     * the two apart.
     */
    boolean hasCount;
    int count = 0;


    public boolean hasCount() {
        return hasCount;
    }


    public int getCount() {
        return count;
    }


    boolean hasLimit;
    int limit = 0;


    public boolean hasLimit() {
        return hasLimit;
    }


    public int getLimit() {
        return limit;
    }


    boolean hasStatus;
    ApplyStatus status = ApplyStatus.OK;


    public boolean hasStatus() {
        return hasStatus;
    }


    public ApplyStatus getStatus() {
        return status;
    }


    /**
     * Always true, because no field here is required, so the k() check in build and buildParsed
     * never rejects a ResultStatus.
     */
    public final boolean b() {
        return true;
    }

    public void a(com.google.a.g output) {
        if ( hasCount() ) {
            output.h(1, getCount());
        }
        if ( hasLimit() ) {
            output.h(2, getLimit());
        }
        if ( hasStatus() ) {
            output.f(3, getStatus().a());
        }
        c_().a(output);
    }

    /**
     * The value -1 marks the size as not yet computed; a() fills it on the first call and returns
     * it afterwards without recounting.
     */
    private int memoizedSize = -1;

    public int a() {
        int size = memoizedSize;
        if ( size != -1 ) {
            return size;
        }

        size = 0;
        if ( hasCount() ) {
            size += com.google.a.g.c(1, getCount());
        }
        if ( hasLimit() ) {
            size += com.google.a.g.c(2, getLimit());
        }
        if ( hasStatus() ) {
            size += com.google.a.g.a(3, getStatus().a());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }


    public static ResultStatus parseFrom(byte[] data)
            throws com.google.a.a {
        return ((ResultStatusBuilder) newBuilder().a(data)).buildParsed();
    }

    public static ResultStatusBuilder newBuilder() {
        return ResultStatusBuilder.createBuilder();
    }

    public static ResultStatusBuilder newBuilder(ResultStatus prototype) {
        return newBuilder().mergeFrom(prototype);
    }

}
