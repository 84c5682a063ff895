/*
 * Assembles one Group. create() pairs the builder with a fresh Group in result; the setters,
 * addItems and the merge methods write directly into that object. finishBuild hands the object out
 * and sets result to null. Data can come from another message through mergeMessage and mergeGroup,
 * or from a stream through mergeFromStream, which maps each tag to a setter. All changes must
 * happen before finishBuild, because result is null afterwards.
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

public final class GroupBuilder extends bh<GroupBuilder> {
    /**
     * The Group under construction; it becomes null once finishBuild has run, which is how a
     * repeated build is detected.
     */
    private Group result;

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

    private GroupBuilder() {}

    static GroupBuilder create() {
        GroupBuilder builder = new GroupBuilder();
        builder.result = new Group();
        return builder;
    }

    protected Group getResult() {
        return result;
    }

    /**
     * Merges the current result into a fresh builder, so the two builders no longer share an items
     * list.
     */
    public GroupBuilder copy() {
        return create().mergeGroup(result);
    }

    public an g() {
      return Group.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    /**
     * The null test lets a used builder fall through to finishBuild's IllegalStateException; since
     * Group.b() is always true, the throw here never fires.
     */
    public Group buildChecked() {
        if (result != null && !k()) {
            throw a((br) result);
        }
        return finishBuild();
    }

    final Group buildStrict() {
        if (!k()) {
            throw a((br) result).a();
        }
        return finishBuild();
    }

    public Group finishBuild() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // The shared empty list is already immutable and is left as is; any ArrayList built by
        // addItems or merging is wrapped so the returned Group cannot be changed through
        // getItemsList.
        if (result.items != Collections.EMPTY_LIST) {
            result.items = Collections.unmodifiableList(result.items);
        }
        Group returnMe = result;
        // Clearing result means later setters or merges on this builder fail instead of changing
        // the Group already handed out.
        result = null;
        return returnMe;
    }

    public GroupBuilder mergeMessage(br other) {
        if (other instanceof Group) {
            return mergeGroup((Group)other);
        }
        super.b(other);
        return this;
    }

    public GroupBuilder mergeGroup(Group other) {
        // The shared default has no field set, so merging it changes nothing.
        if (other == Group.getDefaultInstance()) return this;
        // Only fields set in other overwrite ours. Example: ours id=3, kind=1 merged with other
        // id=7 gives id=7, kind=1.
        if (other.hasId()) {
            setId(other.getId());
        }
        if (other.hasKind()) {
            setKind(other.getKind());
        }
        // Items are appended, not replaced: [a] merged with [b, c] gives [a, b, c]. The isEmpty
        // check swaps out the immutable initial list before addAll.
        if (!other.items.isEmpty()) {
            if (result.items.isEmpty()) {
                result.items = new ArrayList<app.proto.Value>();
            }
            result.items.addAll(other.items);
        }
        b(other.c_());
        return this;
    }

    public GroupBuilder mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields =
            bz.a(d_());
        // The loop ends either on tag 0 or when the inherited a(...) returns false for an
        // unmatched tag; both exits first pass unknownFields.a() to c(...).
        while (true) {
            int tag = input.v();
            switch (tag) {
            case 0:
                this.c(unknownFields.a());
                return this;
            // Although default is listed first, a Java switch still sends only tags matching no
            // case here.
            default: {
                if (!a(input, unknownFields,
                                   extensionRegistry, tag)) {
                  c(unknownFields.a());
                  return this;
                }
                break;
            }
            // Tags follow the protocol buffers layout (field << 3) | wire type, so 8 is field 1
            // and 16 is field 2, both varint (type 0).
            case 8: {
                setId(input.j());
                break;
            }
            case 16: {
                setKind(input.j());
                break;
            }
            // 26 = (3 << 3) | 2 is field 3, length-delimited. Each occurrence is read into a new
            // ValueBuilder2 and appended, so items keep stream order.
            case 26: {
                ValueBuilder2 subBuilder = Value.newBuilder();
                input.a(subBuilder, extensionRegistry);
                addItems(subBuilder.finishBuild());
                break;
            }
            }
        }
    }

    public GroupBuilder setId(int value) {
      result.hasId = true;
      result.id = value;
      return this;
    }

    public GroupBuilder setKind(int value) {
      result.hasKind = true;
      result.kind = value;
      return this;
    }

    /**
     * Null is rejected so the list never holds one; the initial immutable empty list is replaced
     * before the first add.
     */
    public GroupBuilder addItems(Value value) {
      if (value == null) { 
        throw new NullPointerException();
      }
      if (result.items.isEmpty()) {
        result.items = new ArrayList<app.proto.Value>();
      }
      result.items.add(value);
      return this;
    }

}
