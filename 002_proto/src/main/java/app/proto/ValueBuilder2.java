/*
 * Assembles one Value. create() attaches a fresh Value as result; the setters and merges write
 * directly into it. finishBuild releases it and sets result to null. Fields arrive either from
 * another message through mergeMessage and mergeValue or from a stream through mergeFromStream,
 * whose switch maps each tag to a setter. With no repeated field, finishBuild has no list to wrap.
 * All changes must precede finishBuild, since result is null afterwards.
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

public final class ValueBuilder2 extends bh<ValueBuilder2> {
    /**
     * The Value under construction; it is null once finishBuild has run, which marks the builder
     * as spent.
     */
    private Value result;

    // Library-facing entry points that forward to the typed methods below.
    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeMessage(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeMessage(other);
    }

    protected bg l() {
        return getResult();
    }

    public bt m() {
        return buildChecked();
    }

    public br n() {
        return buildChecked();
    }

    public bh o() {
        return copy();
    }

    private ValueBuilder2() {}

    static ValueBuilder2 create() {
        ValueBuilder2 builder = new ValueBuilder2();
        builder.result = new Value();
        return builder;
    }

    protected Value getResult() {
        return result;
    }

    /**
     * Merges the current result into a new builder, giving an independent builder that starts from
     * the same set fields.
     */
    public ValueBuilder2 copy() {
        return create().mergeValue(result);
    }

    @Override
    public an g() {
      return Value.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    /**
     * A null result skips the check and reaches finishBuild's IllegalStateException; since
     * Value.b() always returns true, this throw never fires.
     */
    public Value buildChecked() {
        if (result != null && !k()) {
            throw a((br) result);
        }
        return finishBuild();
    }

    final Value buildStrict() {
        if (!k()) {
            throw a((br) result).a();
        }
        return finishBuild();
    }

    public Value finishBuild() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        Value returnMe = result;
        // Once cleared, this builder can no longer change the Value it handed out.
        result = null;
        return returnMe;
    }

    public ValueBuilder2 mergeMessage(br other) {
        if (other instanceof Value) {
            return mergeValue((Value)other);
        }
        super.b(other);
        return this;
    }

    public ValueBuilder2 mergeValue(Value other) {
        // The shared default sets no field, so merging it changes nothing.
        if (other == Value.getDefaultInstance()) return this;
        // Only fields set in other overwrite ours. Example: ours id=2, flags=5 merged with other
        // flags=1 gives id=2, flags=1.
        if (other.hasId()) {
            setId(other.getId());
        }
        if (other.hasCount()) {
            setCount(other.getCount());
        }
        if (other.hasScore()) {
            setScore(other.getScore());
        }
        if (other.hasName()) {
            setName(other.getName());
        }
        if (other.hasSize()) {
            setSize(other.getSize());
        }
        if (other.hasFlags()) {
            setFlags(other.getFlags());
        }
        // Runs after the field copies, including when other sets no field but is not the default
        // instance.
        b(other.c_());
        return this;
    }

    public ValueBuilder2 mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields =
            bz.a(d_());
        // The loop ends on tag 0 or when the inherited a(...) returns false for an unmatched tag;
        // both exits first pass unknownFields.a() to c(...).
        while (true) {
            int tag = input.v();
            switch (tag) {
            case 0:
                this.c(unknownFields.a());
                return this;
            // Listed first, but Java still sends only tags that match no case to default.
            default: {
                if (!a(input, unknownFields,
                                   extensionRegistry, tag)) {
                  c(unknownFields.a());
                  return this;
                }
                break;
            }
            // Tags follow (field << 3) | wire type: 16 and 24 are fields 2 and 3, varint (type 0).
            case 16: {
                setId(input.j());
                break;
            }
            case 24: {
                setCount(input.k());
                break;
            }
            // 33 = (4 << 3) | 1 is field 4 with wire type 1, the fixed 64-bit encoding used for a
            // double.
            case 33: {
                setScore(input.e());
                break;
            }
            // 42 = (5 << 3) | 2 is field 5, length-delimited, which carries the name string.
            case 42: {
                setName(input.u());
                break;
            }
            // 56 = (7 << 3) | 0 and 64 = (8 << 3) | 0 are fields 7 and 8, both varint.
            case 56: {
                setSize(input.x());
                break;
            }
            case 64: {
                setFlags(input.j());
                break;
            }
            }
        }
    }

    public ValueBuilder2 setId(int value) {
      result.hasId = true;
      result.id = value;
      return this;
    }

    public ValueBuilder2 setCount(long value) {
      result.hasCount = true;
      result.count = value;
      return this;
    }

    public ValueBuilder2 setScore(double value) {
      result.hasScore = true;
      result.score = value;
      return this;
    }

    /**
     * Null is rejected before hasName is set, so a failed call leaves the builder unchanged.
     */
    public ValueBuilder2 setName(String value) {
      if (value == null) { 
        throw new NullPointerException();
      }
      result.hasName = true;
      result.name = value;
      return this;
    }

    public ValueBuilder2 setSize(long value) {
      result.hasSize = true;
      result.size = value;
      return this;
    }

    public ValueBuilder2 setFlags(int value) {
      result.hasFlags = true;
      result.flags = value;
      return this;
    }

}
