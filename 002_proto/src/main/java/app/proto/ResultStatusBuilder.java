/*
 * Builds ResultStatus values by writing straight into one private instance, result. Setters raise
 * the field's has flag and store the value, and mergeFrom copies set fields from another message
 * or reads tagged fields from an input. buildPartial hands result to the caller and clears it, so
 * a builder yields one message and any later setter or build call fails.
 */
package app.proto;

public final  class ResultStatusBuilder extends com.google.a.bh<ResultStatusBuilder> {

    private ResultStatus result;


    // Construct using app.proto.ResultStatus.newBuilder()
    private ResultStatusBuilder() {
    }

    /**
     * This is the only way to get a builder with a fresh result; the private constructor alone
     * leaves result null.
     */
    static ResultStatusBuilder createBuilder() {
        ResultStatusBuilder builder = new ResultStatusBuilder();
        builder.result = new ResultStatus();
        return builder;
    }

    protected ResultStatus getMessageInstance() {
        return result;
    }

    protected com.google.a.bg l() {
        return getMessageInstance();
    }

    /**
     * Copies through mergeFrom, so the clone owns a separate ResultStatus and changes to either
     * builder do not reach the other.
     */
    @Override
    public ResultStatusBuilder clone() {
        return createBuilder().mergeFrom(result);
    }

    public com.google.a.bh o() {
        return clone();
    }

    public com.google.a.an g() {
        return ResultStatus.getDescriptor();
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public boolean k() {
        return result.b();
    }

    /**
     * A null result skips the check and reaches buildPartial, which throws IllegalStateException
     * for an already used builder.
     */
    public ResultStatus build() {
        if ( result != null && !k() ) {
            throw a((com.google.a.br) result);
        }
        return buildPartial();
    }

    /**
     * Used by parseFrom; a failed k() check is raised as the declared checked type com.google.a.a,
     * whereas build throws an undeclared one.
     */
    final ResultStatus buildParsed()
            throws com.google.a.a {
        if ( !k() ) {
            throw a((com.google.a.br) result).a();
        }
        return buildPartial();
    }

    public com.google.a.bt m() {
        return build();
    }

    public com.google.a.br n() {
        return build();
    }

    public ResultStatus buildPartial() {
        if ( result == null ) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        ResultStatus returnMe = result;
        result = null;
        return returnMe;
    }

    public ResultStatusBuilder mergeFrom(com.google.a.br other) {
        if ( other instanceof ResultStatus ) {
            return mergeFrom((ResultStatus) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public ResultStatusBuilder mergeFrom(ResultStatus other) {
        // The shared default instance has no field set, so merging it is skipped. Each field is
        // copied only when other has it set, so other's unset fields never overwrite values
        // already here.
        if ( other == ResultStatus.getDefaultInstance() ) return this;
        if ( other.hasCount() ) {
            setCount(other.getCount());
        }
        if ( other.hasLimit() ) {
            setLimit(other.getLimit());
        }
        if ( other.hasStatus() ) {
            setStatus(other.getStatus());
        }
        this.b(other.c_());
        return this;
    }

    public ResultStatusBuilder mergeFrom(com.google.a.f input, com.google.a.bd extensionRegistry)
            throws java.io.IOException {
        com.google.a.ca unknownFields = com.google.a.bz.a(this.d_());
        while ( true ) {
            // Each tag is the field number times eight plus the wire type, so 8, 16 and 24 are
            // fields 1, 2 and 3, the numbers written in ResultStatus.a(output); 0 ends the input.
            int tag = input.v();
            switch ( tag ) {
                case 0:
                    this.c(unknownFields.a());
                    return this;
                default: {
                    // Any other tag is passed with unknownFields to a; a false result ends the
                    // loop and stores what unknownFields has collected so far.
                    if ( !a(input, unknownFields,
                            extensionRegistry, tag) ) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
                case 8: {
                    setCount(input.j());
                    break;
                }
                case 16: {
                    setLimit(input.j());
                    break;
                }
                case 24: {
                    int rawValue = input.f();
                    ApplyStatus value = ApplyStatus.forNumber(rawValue);
                    // A status number with no ApplyStatus constant is kept as a raw value under
                    // field 3 in unknownFields and is not set, so status stays as it was.
                    if ( value == null ) {
                        unknownFields.a(3, rawValue);
                    } else {
                        setStatus(value);
                    }
                    break;
                }
            }
        }
    }


    public ResultStatusBuilder setCount(int value) {
        result.hasCount = true;
        result.count = value;
        return this;
    }


    public ResultStatusBuilder setLimit(int value) {
        result.hasLimit = true;
        result.limit = value;
        return this;
    }


    public ResultStatusBuilder setStatus(ApplyStatus value) {
        if ( value == null ) {
            throw new NullPointerException();
        }
        result.hasStatus = true;
        result.status = value;
        return this;
    }


}
