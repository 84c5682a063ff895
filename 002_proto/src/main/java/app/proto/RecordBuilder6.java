/*
 * Assembles one Record3. create() attaches a fresh Record3 as result; the setters, addItems and
 * the merge methods write directly into it. finishBuild releases it and sets result to null. Input
 * comes either from another message through mergeMessage and mergeRecord or from a stream through
 * mergeFromStream, whose switch maps each tag to the matching setter. Every change must come
 * before finishBuild, since result is null afterwards and further setter calls fail.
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
import java.util.ArrayList;
import java.util.Collections;

public final class RecordBuilder6 extends bh<RecordBuilder6> {
    /**
     * The Record3 under construction; it is null after finishBuild, which marks the builder as
     * used.
     */
    private Record3 result;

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

    private RecordBuilder6() {}

    static RecordBuilder6 create() {
        RecordBuilder6 builder = new RecordBuilder6();
        builder.result = new Record3();
        return builder;
    }

    protected Record3 getResult() {
        return result;
    }

    /**
     * Merges the current result into a new builder, so later changes to either builder do not
     * reach the other's items list.
     */
    public RecordBuilder6 copy() {
        return create().mergeRecord(result);
    }

    @Override
    public an g() {
      return Record3.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    /**
     * A null result skips the check and reaches finishBuild's IllegalStateException; since
     * Record3.b() always returns true, the throw here never fires.
     */
    public Record3 buildChecked() {
        if (result != null && !k()) {
            throw a((br) result);
        }
        return finishBuild();
    }

    final Record3 buildStrict() {
        if (!k()) {
            throw a((br) result).a();
        }
        return finishBuild();
    }

    public Record3 finishBuild() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Only an ArrayList built by this builder gets wrapped; the shared empty list is already
        // immutable. Afterwards, getItemsList callers cannot add to the record.
        if (result.items != Collections.EMPTY_LIST) {
            result.items = Collections.unmodifiableList(result.items);
        }
        Record3 returnMe = result;
        // From here on, this builder cannot alter the Record3 it just returned.
        result = null;
        return returnMe;
    }

    public RecordBuilder6 mergeMessage(br other) {
        if (other instanceof Record3) {
            return mergeRecord((Record3)other);
        }
        super.b(other);
        return this;
    }

    public RecordBuilder6 mergeRecord(Record3 other) {
        // The shared default has nothing set, so it is skipped outright.
        if (other == Record3.getDefaultInstance()) return this;
        // Scalars are copied only when set in other. Example: ours width=4, height=2 merged with
        // other height=9 gives width=4, height=9.
        if (other.hasId()) {
            setId(other.getId());
        }
        if (other.hasKind()) {
            setKind(other.getKind());
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasWidth()) {
            setWidth(other.getWidth());
        }
        if (other.hasHeight()) {
            setHeight(other.getHeight());
        }
        if (other.hasDepth()) {
            setDepth(other.getDepth());
        }
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        // Items are appended in order, so [a] merged with [b] gives [a, b]; the empty check first
        // replaces the immutable initial list.
        if (!other.items.isEmpty()) {
            if (result.items.isEmpty()) {
                result.items = new ArrayList<app.proto.Value>();
            }
            result.items.addAll(other.items);
        }
        if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
        }
        // This runs after every field, so it also applies when other sets no field but is not the
        // default instance.
        b(other.c_());
        return this;
    }

    public RecordBuilder6 mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields =
            bz.a(d_());
        // The loop ends on tag 0 or when the inherited a(...) returns false for an unmatched tag;
        // each exit first passes unknownFields.a() to c(...).
        while (true) {
            int tag = input.v();
            switch (tag) {
            case 0:
                this.c(unknownFields.a());
                return this;
            // Being listed first does not matter: Java sends only tags that match no case to
            // default.
            default: {
                if (!a(input, unknownFields,
                                   extensionRegistry, tag)) {
                  c(unknownFields.a());
                  return this;
                }
                break;
            }
            // Tags use the protocol buffers layout (field << 3) | wire type. 8, 16, 24, 32, 40, 48
            // and 56 are fields 1 to 7, all varint (type 0).
            case 8: {
                setId(input.j());
                break;
            }
            case 16: {
                setKind(input.j());
                break;
            }
            case 24: {
                setTimestamp(input.x());
                break;
            }
            case 32: {
                setWidth(input.j());
                break;
            }
            case 40: {
                setHeight(input.j());
                break;
            }
            case 48: {
                setDepth(input.j());
                break;
            }
            case 56: {
                setLevel(input.j());
                break;
            }
            // 66 = (8 << 3) | 2 is field 8, length-delimited. Each entry gets its own
            // ValueBuilder2 and is appended in stream order.
            case 66: {
                ValueBuilder2 subBuilder = Value.newBuilder();
                input.a(subBuilder, extensionRegistry);
                addItems(subBuilder.finishBuild());
                break;
            }
            // 72 = (9 << 3) | 0 is field 9, the varint that carries enabled.
            case 72: {
                setEnabled(input.c());
                break;
            }
            }
        }
    }

    /**
     * Each setter raises the matching has-flag, so the value is encoded even when it is 0 or
     * false.
     */
    public RecordBuilder6 setId(int value) {
      result.hasId = true;
      result.id = value;
      return this;
    }

    public RecordBuilder6 setKind(int value) {
      result.hasKind = true;
      result.kind = value;
      return this;
    }

    public RecordBuilder6 setTimestamp(long value) {
      result.hasTimestamp = true;
      result.timestamp = value;
      return this;
    }

    public RecordBuilder6 setWidth(int value) {
      result.hasWidth = true;
      result.width = value;
      return this;
    }

    public RecordBuilder6 setHeight(int value) {
      result.hasHeight = true;
      result.height = value;
      return this;
    }

    public RecordBuilder6 setDepth(int value) {
      result.hasDepth = true;
      result.depth = value;
      return this;
    }

    public RecordBuilder6 setLevel(int value) {
      result.hasLevel = true;
      result.level = value;
      return this;
    }

    /**
     * Null is refused before any change, so the items list never contains null.
     */
    public RecordBuilder6 addItems(Value value) {
      if (value == null) { 
        throw new NullPointerException();
      }
      if (result.items.isEmpty()) {
        result.items = new ArrayList<app.proto.Value>();
      }
      result.items.add(value);
      return this;
    }

    public RecordBuilder6 setEnabled(boolean value) {
      result.hasEnabled = true;
      result.enabled = value;
      return this;
    }

}
