/*
 * Builder that fills one StateSnapshot in place and releases it through buildPartial, leaving
 * itself unusable. Values arrive through the setters and addDirtyHandler, through mergeFromState
 * from another snapshot, or through mergeFromStream reading tags 8, 18, 24 and 32, and the bridge
 * methods route the library's generic calls to these. Ids are appended on merge, the header is
 * merged into an existing one, and flag and count are overwritten. k() reflects the message's
 * hasCount, so build refuses a snapshot whose count was never set.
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

public final class StateSnapshotBuilder extends bh<StateSnapshotBuilder> {
    /**
     * Null once built; setters and k() read through this field.
     */
    private StateSnapshot message;

    // Bridges for the library's builder interfaces.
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
        return getMessage();
    }

    public bt m() {
        return build();
    }

    public br n() {
        return build();
    }

    public bh o() {
        return cloneBuilder();
    }

    public StateSnapshotBuilder mergeFromMessage(br other) {
        // Same-type snapshots take the typed merge; any other message uses the inherited generic
        // merge.
        if (other instanceof StateSnapshot) {
            return mergeFromState((StateSnapshot) other);
        }
        super.b(other);
        return this;
    }

    public StateSnapshot buildPartial() {
        if (message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The built snapshot gets a read-only view of a filled list; the shared empty list is
        // already immutable and stays as it is.
        if (message.dirtyHandlers != Collections.EMPTY_LIST) {
            message.dirtyHandlers = Collections.unmodifiableList(message.dirtyHandlers);
        }
        StateSnapshot buildMessage = message;
        // Detaching makes the builder single-use, so nothing done through it reaches the returned
        // snapshot.
        message = null;
        return buildMessage;
    }

    public StateSnapshotBuilder setCount(int value) {
        // Setting count is what lets the snapshot pass k(), since count is its only required
        // field.
        message.hasCount = true;
        message.count = value;
        return this;
    }

    public StateSnapshotBuilder addDirtyHandler(int value) {
        // The shared immutable empty list is swapped out before the first add, which would
        // otherwise throw UnsupportedOperationException.
        if (message.dirtyHandlers.isEmpty()) {
            message.dirtyHandlers = new ArrayList<Integer>();
        }
        message.dirtyHandlers.add(value);
        return this;
    }

    public StateSnapshotBuilder cloneBuilder() {
        return create().mergeFromState(message);
    }

    static StateSnapshotBuilder create() {
        StateSnapshotBuilder builder = new StateSnapshotBuilder();
        builder.message = new StateSnapshot();
        return builder;
    }

    public StateSnapshot build() {
        // Builds only when k() holds, that is once count is set; a null message goes to
        // buildPartial so reuse gives IllegalStateException rather than a failure inside k().
        if (message == null || k()) {
            return buildPartial();
        }
        throw a(message);
    }

    final StateSnapshot buildChecked() {
        // parseFrom's path: bytes lacking field 4 are rejected here, before the snapshot is
        // detached.
        if (!k()) {
            throw a(message).a();
        }
        return buildPartial();
    }

    private StateSnapshotBuilder() {}

    public an g() {
        return StateSnapshot.getDescriptor();
    }

    public StateSnapshotBuilder mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            // Tags are field number << 3 | wire type: 8, 24 and 32 are fields 1, 3 and 4 with type
            // 0, 18 is field 2 length-delimited; 0 ends the loop and stores the collected unknown
            // fields.
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    addDirtyHandler(input.j());
                    break;
                case 18:
                    RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
                    // An existing header is copied into the sub-builder first, so repeated field 2
                    // entries merge instead of replacing each other.
                    if (hasHeader()) {
                        subBuilder.mergeRecord(getHeader());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setHeader(subBuilder.buildTarget());
                    break;
                case 24:
                    setFlag(input.c());
                    break;
                case 32:
                    // A later field 4 entry overwrites an earlier one, and either one satisfies
                    // the required count.
                    setCount(input.j());
                    break;
                default:
                    // Unhandled tags go to the inherited handler; a false result stops parsing as
                    // tag 0 does.
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    public StateSnapshotBuilder setHeader(Preferences value) {
        // Null is refused before hasHeader is touched, so the flag never marks a null header.
        if (value == null) {
            throw new NullPointerException();
        }
        message.hasHeader = true;
        message.header = value;
        return this;
    }

    public boolean k() {
        return message.b();
    }

    public StateSnapshotBuilder mergeFromState(StateSnapshot other) {
        // The default snapshot has no field set, so merging it is skipped.
        if (other != StateSnapshot.getDefaultInstance()) {
            if (!other.dirtyHandlers.isEmpty()) {
                if (message.dirtyHandlers.isEmpty()) {
                    message.dirtyHandlers = new ArrayList<Integer>();
                }
                // Ids append: a builder holding [1] merged with [2, 4] ends with [1, 2, 4].
                message.dirtyHandlers.addAll(other.dirtyHandlers);
            }
            if (other.hasHeader()) {
                mergeHeader(other.getHeader());
            }
            if (other.hasFlag()) {
                // Flag and count are copied only when set in other, so an unset field there never
                // clears a set one here.
                setFlag(other.getFlag());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            b(other.c_());
        }
        return this;
    }

    public StateSnapshotBuilder setFlag(boolean value) {
        message.hasFlag = true;
        message.flag = value;
        return this;
    }

    public Preferences getHeader() {
        return message.getHeader();
    }

    protected StateSnapshot getMessage() {
        return message;
    }

    public StateSnapshotBuilder mergeHeader(Preferences value) {
        // A present, non-default header is merged field by field through a copied builder;
        // otherwise value replaces it outright.
        if (message.hasHeader() && message.header != Preferences.getDefault()) {
            message.header = Preferences.copyToBuilder(message.header).mergeRecord(value).buildTarget();
        } else {
            message.header = value;
        }
        message.hasHeader = true;
        return this;
    }

    public boolean hasHeader() {
        return message.hasHeader();
    }
}
