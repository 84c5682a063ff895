/*
 * Builds a Snapshot7 by writing into one private instance and detaching it in take(). Scalar
 * setters overwrite and set the matching presence flag, and addPoint appends to the points list.
 * mergeFrom(Snapshot7) copies every present field and appends points, and mergeFrom(in,
 * extensions) decodes tagged input into the same setters. buildPartial and buildChecked refuse a
 * snapshot whose points are not all complete, then call take().
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;

public final class SnapshotBuilder6 extends com.google.a.bh<SnapshotBuilder6> {

    private Snapshot7 snapshot;

    // Overloads declared by the message library, delegating to the typed methods below.
    public com.google.a.b a(com.google.a.f in, com.google.a.bd extensions) {
        return mergeFrom(in, extensions);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeFrom(other);
    }

    public com.google.a.bu b(com.google.a.f in, com.google.a.bd extensions) {
        return mergeFrom(in, extensions);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeFrom(other);
    }

    protected com.google.a.bg l() {
        return getMessage();
    }

    public com.google.a.bt m() {
        return buildPartial();
    }

    public com.google.a.br n() {
        return buildPartial();
    }

    public com.google.a.bh o() {
        return clone();
    }

    private SnapshotBuilder6() {}

    static SnapshotBuilder6 create() {
        SnapshotBuilder6 builder = new SnapshotBuilder6();
        builder.snapshot = new Snapshot7();
        return builder;
    }

    protected Snapshot7 getMessage() {
        return snapshot;
    }

    public SnapshotBuilder6 clone() {
        // The copy gets its own points list but shares the Limits5 objects, since mergeFrom
        // appends references.
        return create().mergeFrom(snapshot);
    }

    public com.google.a.an g() {
        return Snapshot7.getDescriptor();
    }

    public boolean k() {
        return snapshot.b();
    }

    public Snapshot7 buildPartial() {
        // A null snapshot skips the check so that take() can report that the builder was already
        // used.
        if (snapshot != null && !k()) {
            throw a((com.google.a.br) snapshot);
        }
        return take();
    }

    final Snapshot7 buildChecked() {
        if (!k()) {
            throw a((com.google.a.br) snapshot).a();
        }
        return take();
    }

    public Snapshot7 take() {
        if (snapshot == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Any points list the builder made is wrapped unmodifiable before handing over; the shared
        // empty list needs no wrapping.
        if (snapshot.points != Collections.EMPTY_LIST) {
            snapshot.points = Collections.unmodifiableList(snapshot.points);
        }
        Snapshot7 result = snapshot;
        // After this, setters meet a null snapshot and throw NullPointerException instead of
        // changing the built message.
        snapshot = null;
        return result;
    }

    public SnapshotBuilder6 mergeFrom(com.google.a.br other) {
        if (other instanceof Snapshot7) {
            return mergeFrom((Snapshot7) other);
        }
        super.b(other);
        return this;
    }

    public SnapshotBuilder6 mergeFrom(Snapshot7 other) {
        if (other != Snapshot7.getDefaultInstance()) {
            // Fields set in other overwrite ours, so the merged-in value wins; points are appended
            // after ours.
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasStamp()) {
                setStamp(other.getStamp());
            }
            if (other.hasEnd()) {
                setEnd(other.getEnd());
            }
            if (other.hasLabel()) {
                setLabel(other.getLabel());
            }
            if (!other.points.isEmpty()) {
                // The list may still be the immutable shared empty list, so an ArrayList replaces
                // it before addAll.
                if (snapshot.points.isEmpty()) {
                    snapshot.points = new ArrayList();
                }
                snapshot.points.addAll(other.points);
            }
            if (other.hasFlag()) {
                setFlag(other.getFlag());
            }
            b(other.c_());
        }
        return this;
    }

    public SnapshotBuilder6 mergeFrom(com.google.a.f in, com.google.a.bd extensions) {
        com.google.a.ca builder = com.google.a.bz.a(d_());
        while (true) {
            // Each key is field number times 8 plus a wire type: 8, 16 and 24 are fields 1 to 3,
            // 34 and 42 fields 4 and 5, and 48 field 6, matching what Snapshot7.a(out) writes.
            int tag = in.v();
            switch (tag) {
                case 0:
                    c(builder.a());
                    return this;
                case 8:
                    setCount(in.j());
                    break;
                case 16:
                    setStamp(in.x());
                    break;
                case 24:
                    setEnd(in.x());
                    break;
                case 34:
                    setLabel(in.u());
                    break;
                case 42:
                    // Each field-5 entry decodes into a fresh sub-builder and is appended, so
                    // points keep their input order and are never merged together.
                    LimitsBuilder4 subBuilder = Limits5.newBuilder();
                    in.a(subBuilder, extensions);
                    addPoint(subBuilder.buildPartialInternal());
                    break;
                case 48:
                    setFlag(in.j());
                    break;
                default:
                    // Other keys go to a(...); on a false result reading stops, and this exit,
                    // like key 0, passes builder.a() to c before returning.
                    if (!a(in, builder, extensions, tag)) {
                        c(builder.a());
                        return this;
                    }
                    break;
            }
        }
    }

    public SnapshotBuilder6 setCount(int value) {
        snapshot.hasCount = true;
        snapshot.count = value;
        return this;
    }

    public SnapshotBuilder6 setStamp(long value) {
        snapshot.hasStamp = true;
        snapshot.stamp = value;
        return this;
    }

    public SnapshotBuilder6 setEnd(long value) {
        snapshot.hasEnd = true;
        snapshot.end = value;
        return this;
    }

    public SnapshotBuilder6 setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        snapshot.hasLabel = true;
        snapshot.label = value;
        return this;
    }

    public SnapshotBuilder6 addPoint(Limits5 value) {
        // A null point is refused before the list is touched, so addPoint never puts null into the
        // list.
        if (value == null) {
            throw new NullPointerException();
        }
        if (snapshot.points.isEmpty()) {
            snapshot.points = new ArrayList();
        }
        snapshot.points.add(value);
        return this;
    }

    public SnapshotBuilder6 setFlag(int value) {
        snapshot.hasFlag = true;
        snapshot.flag = value;
        return this;
    }
}
