/*
 * A Result message wraps one optional Request as field 1, with a presence flag. b() reports
 * complete unless a present Request is itself incomplete. a(output) and the cached a() cover only
 * a present value. Descriptors come from FileDescriptors, whose initialization the static block
 * forces first. Building goes through WrapperBuilder.
 */
package app.proto;

public final class Result extends com.google.a.bg {

    Request value;
    boolean hasValue;
    private int memoizedSize;

    /**
     * Static members initialize in textual order, so this instance is created before the static
     * block below runs.
     */
    private static final Result defaultInstance = new Result();

    static {
        FileDescriptors.getFileDescriptor();
        FileDescriptors.assignDescriptors();
    }

    public com.google.a.bs t() { return createBuilder(); }

    public com.google.a.br u() { return defaultInstance(); }

    public com.google.a.bu v() { return toBuilderImpl(); }

    Result() {
        value = Request.getDefaultInstance();
        memoizedSize = -1;
    }



    public static Result getDefaultInstance()  { return defaultInstance; }

    public Result defaultInstance() { return defaultInstance; }

    public static final com.google.a.an getDescriptor() { return FileDescriptors.snapshotDescriptor; }

    protected com.google.a.bl q() { return FileDescriptors.snapshotAccessorTable; }

    public boolean hasValue() { return hasValue; }

    public Request getValue() { return value; }

    public final boolean b() {
        // An absent value counts as complete: with hasValue false the result is true and
        // Request.b() is not called.
        boolean isInit = (!hasValue() || getValue().b());
        return isInit;
    }

    public void a(com.google.a.g output)  {
        if (hasValue()) { output.e(1, getValue()); }
        c_().a(output);
    }

    public int a() {
        int size = memoizedSize;
        if (size == -1) {
            size = 0;
            if (hasValue()) { size += com.google.a.g.c(1, getValue()); }
            size += c_().a();
            memoizedSize = size;
        }
        return size;
    }

    public static Result parseFrom(byte[] data)  {
        // Unlike the other messages here, parsing finishes with WrapperBuilder's buildStrict.
        return ((WrapperBuilder) newBuilder().a(data)).buildStrict();
    }

    public static WrapperBuilder newBuilder() {
        return WrapperBuilder.newBuilder();
    }

    public WrapperBuilder createBuilder() { return newBuilder(); }

    public static WrapperBuilder mergeFromPrototype(Result with) {
        return newBuilder().mergeFromMessage(with);
    }

    public WrapperBuilder toBuilderImpl() {
        return mergeFromPrototype(this);
    }
}
