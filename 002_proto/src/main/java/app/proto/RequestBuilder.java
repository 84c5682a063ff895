/*
 * Accumulates field values into one Request and hands it out once. create() pairs the builder with
 * a fresh Request, and setters and merges write that message's package-private fields and flags
 * directly. build or buildPartial then returns the message and drops the builder's reference to
 * it. Data comes in from another Request via mergeRequest, or from a stream via mergeFromStream,
 * which maps each wire tag to the matching setter or sub-message merge. The sub-messages mode,
 * range and target are combined with any existing value, while scalars take the last value seen.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;

public final class RequestBuilder extends bh<RequestBuilder> {
    /**
     * The Request under construction. It is null once build or buildPartial has handed it out, and
     * after that every setter throws NullPointerException.
     */
    private Request message;

    // Library builder entry points, delegating to the typed implementations below.
    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromMessage(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromMessage(other);
    }

    protected bg l() {
        return getResult();
    }

    public bt m() {
        return build();
    }

    public br n() {
        return build();
    }

    public bh o() {
        return copyBuilder();
    }

    private RequestBuilder() {
    }

    static RequestBuilder create() {
        RequestBuilder builder = new RequestBuilder();
        builder.message = new Request();
        return builder;
    }

    protected Request getResult() {
        return this.message;
    }

    /**
     * Copies by merging the current message into a fresh builder, so setting scalars on either
     * builder leaves the other's Request alone. Sub-message values may still be shared references.
     */
    public RequestBuilder copyBuilder() {
        return create().mergeRequest(this.message);
    }

    public an g() {
        return Request.getDescriptor();
    }

    /**
     * Builder-level completeness check. It delegates to the message, so it depends only on target.
     */
    public boolean k() {
        return this.message.b();
    }

    public Request build() {
        // The null test sends a second build() to buildPartial, which reports the repeat as an
        // IllegalStateException rather than failing inside k().
        if (this.message == null || k()) {
            return buildPartial();
        }
        throw a((br) this.message);
    }

    /**
     * Used by Request.parseFrom. It has no null test, so it must be called on a builder that has
     * not yet built.
     */
    final Request buildChecked() {
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.message).a();
    }

    public Request buildPartial() {
        if (this.message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Handing the message over and nulling the field keeps this builder from changing a
        // Request after it has been returned.
        Request returnMe = this.message;
        this.message = null;
        return returnMe;
    }

    public RequestBuilder mergeFromMessage(br other) {
        // Another Request takes the typed field-by-field merge, and any other message goes to the
        // generic merge in the superclass.
        if (other instanceof Request) {
            return mergeRequest((Request) other);
        }
        super.b(other);
        return this;
    }

    public RequestBuilder mergeRequest(Request other) {
        // Only fields flagged present in other are copied, so absent fields never clear values
        // already set here. Example: this builder has id=5 and count=2, and other has only id=9;
        // the result has id=9 and count=2.
        if (other != Request.getDefaultInstance()) {
            if (other.hasId()) {
                setId(other.getId());
            }
            if (other.hasTime()) {
                setTime(other.getTime());
            }
            if (other.hasName()) {
                setName(other.getName());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasSize()) {
                setSize(other.getSize());
            }
            if (other.hasMode()) {
                // Sub-messages are merged rather than overwritten; see mergeMode.
                mergeMode(other.getMode());
            }
            if (other.hasEnabled()) {
                setEnabled(other.getEnabled());
            }
            if (other.hasOffset()) {
                setOffset(other.getOffset());
            }
            if (other.hasLimit()) {
                setLimit(other.getLimit());
            }
            if (other.hasDepth()) {
                setDepth(other.getDepth());
            }
            if (other.hasWidth()) {
                setWidth(other.getWidth());
            }
            if (other.hasStart()) {
                setStart(other.getStart());
            }
            if (other.hasRange()) {
                mergeRange(other.getRange());
            }
            if (other.hasLevel()) {
                setLevel(other.getLevel());
            }
            if (other.hasTarget()) {
                mergeTarget(other.getTarget());
            }
            b(other.c_());
        }
        return this;
    }

    public RequestBuilder mergeFromStream(f input, bd extensionRegistry) {
        // Tags combine field number and wire type as field*8+type, following the protobuf wire
        // format. For example, 8 is field 1 as a varint, 26 is field 3 (name) length-delimited,
        // and 50 is field 6 (mode).
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            // Tag 0 marks the end of input, and the collected unknown fields are stored before
            // returning.
            if (tag == 0) {
                c(unknownFields.a());
                return this;
            } else if (tag == 8) {
                setId(input.x());
            } else if (tag == 16) {
                setTime(input.x());
            } else if (tag == 26) {
                setName(input.u());
            } else if (tag == 32) {
                setCount(input.j());
            } else if (tag == 40) {
                setSize(input.j());
            } else if (tag == 50) {
                ModeConfigBuilder subBuilder = ModeConfig.newBuilder();
                // When mode is already present, its value is loaded into the sub-builder first, so
                // a repeated field 6 in the input merges into the earlier one instead of replacing
                // it. Range and target follow the same pattern.
                if (hasMode()) {
                    subBuilder.mergeFrom(getMode());
                }
                input.a(subBuilder, extensionRegistry);
                setMode(subBuilder.buildPartialValue());
            } else if (tag == 56) {
                setEnabled(input.c());
            } else if (tag == 64) {
                setOffset(input.x());
            } else if (tag == 72) {
                setLimit(input.j());
            } else if (tag == 80) {
                setDepth(input.j());
            } else if (tag == 88) {
                setWidth(input.j());
            } else if (tag == 96) {
                setStart(input.x());
            } else if (tag == 106) {
                SettingBuilder subBuilder2 = Span.newBuilder();
                if (hasRange()) {
                    subBuilder2.mergeSetting(getRange());
                }
                input.a(subBuilder2, extensionRegistry);
                setRange(subBuilder2.buildPartial());
            } else if (tag == 112) {
                setLevel(input.j());
            } else if (tag != 122) {
                if (!a(input, unknownFields, extensionRegistry, tag)) {
                    c(unknownFields.a());
                    return this;
                }
            } else {
                ItemBatchBuilder subBuilder3 = Batch8.newBuilder();
                if (hasTarget()) {
                    subBuilder3.mergeBatch(getTarget());
                }
                input.a(subBuilder3, extensionRegistry);
                setTarget(subBuilder3.i());
            }
        }
    }

    public RequestBuilder setId(long value) {
        this.message.hasId = true;
        this.message.id = value;
        return this;
    }

    public RequestBuilder setTime(long value) {
        this.message.hasTime = true;
        this.message.time = value;
        return this;
    }

    /**
     * Object-valued setters reject null with NullPointerException, while primitive setters need no
     * check.
     */
    public RequestBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.message.hasName = true;
        this.message.name = value;
        return this;
    }

    public RequestBuilder setCount(int value) {
        this.message.hasCount = true;
        this.message.count = value;
        return this;
    }

    public RequestBuilder setSize(int value) {
        this.message.hasSize = true;
        this.message.size = value;
        return this;
    }

    public RequestBuilder setMode(ModeConfig value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.message.hasMode = true;
        this.message.mode = value;
        return this;
    }

    public RequestBuilder mergeMode(ModeConfig value) {
        // If mode is absent or is still the shared default instance, the incoming value is stored
        // as is. Otherwise a new ModeConfig is built from the current one with value merged on
        // top. The flag is set either way.
        if (!this.message.hasMode() || this.message.mode == ModeConfig.getDefaultInstance()) {
            this.message.mode = value;
        } else {
            this.message.mode = ModeConfig.newBuilderFrom(this.message.mode).mergeFrom(value).buildPartialValue();
        }
        this.message.hasMode = true;
        return this;
    }

    public RequestBuilder setEnabled(boolean value) {
        this.message.hasEnabled = true;
        this.message.enabled = value;
        return this;
    }

    public RequestBuilder setOffset(long value) {
        this.message.hasOffset = true;
        this.message.offset = value;
        return this;
    }

    public RequestBuilder setLimit(int value) {
        this.message.hasLimit = true;
        this.message.limit = value;
        return this;
    }

    public RequestBuilder setDepth(int value) {
        this.message.hasDepth = true;
        this.message.depth = value;
        return this;
    }

    public RequestBuilder setWidth(int value) {
        this.message.hasWidth = true;
        this.message.width = value;
        return this;
    }

    public RequestBuilder setStart(long value) {
        this.message.hasStart = true;
        this.message.start = value;
        return this;
    }

    /**
     * These read the message under construction, and mergeFromStream uses them to find an existing
     * value to merge into.
     */
    public boolean hasRange() {
        return this.message.hasRange();
    }

    public Span getRange() {
        return this.message.getRange();
    }

    public RequestBuilder setRange(Span value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.message.hasRange = true;
        this.message.range = value;
        return this;
    }

    public RequestBuilder mergeRange(Span value) {
        // Same rule as mergeMode, applied to range through Span's builder.
        if (!this.message.hasRange() || this.message.range == Span.getDefaultInstance()) {
            this.message.range = value;
        } else {
            this.message.range = Span.newBuilderFrom(this.message.range).mergeSetting(value).buildPartial();
        }
        this.message.hasRange = true;
        return this;
    }

    public RequestBuilder setLevel(int value) {
        this.message.hasLevel = true;
        this.message.level = value;
        return this;
    }

    public RequestBuilder setTarget(Batch8 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.message.hasTarget = true;
        this.message.target = value;
        return this;
    }

    public RequestBuilder mergeTarget(Batch8 value) {
        // Same rule as mergeMode, applied to target through Batch8's builder.
        if (!this.message.hasTarget() || this.message.target == Batch8.getDefaultInstance()) {
            this.message.target = value;
        } else {
            this.message.target = Batch8.newBuilderFrom(this.message.target).mergeBatch(value).i();
        }
        this.message.hasTarget = true;
        return this;
    }

    public boolean hasMode() {
        return this.message.hasMode();
    }

    public ModeConfig getMode() {
        return this.message.getMode();
    }

    public boolean hasTarget() {
        return this.message.hasTarget();
    }

    public Batch8 getTarget() {
        return this.message.getTarget();
    }
}
