/*
 * Holds a long version, three sub-messages (state, header, payload) and a list of Entry records,
 * passed to an output and sized under numbers 1 to 5 in order. b() reports true only when state is
 * set and both state and every record return true from their own b(). Descriptors come from
 * FileDescriptors3, whose initialization this class triggers on load; building and parsing go
 * through RecordBundleBuilder.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.util.Collections;
import java.util.List;

public final class Snapshot11 extends bg {
    private static final Snapshot11 DEFAULT_INSTANCE = new Snapshot11();
    /**
     * Presence of header is tracked here and read by hasHeader().
     */
    boolean hasHeaderSet;
    boolean hasPayload;
    boolean hasState;
    boolean hasVersion;
    /**
     * Message-typed fields start as each type's default instance rather than null.
     */
    Preferences header = Preferences.getDefault();
    Ledger payload = Ledger.defaultInstance();
    List<Entry> records = Collections.emptyList();
    Snapshot8 state = Snapshot8.getDefaultInstance();
    private int memoizedSize = -1;
    long version = 0;

    static {
        // Calling FileDescriptors3 runs its static block, so its av.a call happens before
        // descriptor or descriptorTable is read below.
        FileDescriptors3.getRegistry();
        FileDescriptors3.registerAllExtensions();
    }

    // Library-typed overrides that delegate to the typed methods below
    public bs t() {
        return toBuilder();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderFromThis();
    }

    public final boolean b() {
        // Header and payload are not checked, and an empty records list passes: state set and
        // valid with no records gives true, while state unset gives false whatever else is set.
        if (!this.hasState) {
            return false;
        }
        if (!getState().b()) {
            return false;
        }
        for (Entry element : getRecordsList()) {
            if (!element.b()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Version goes under number 1 and each record under 5 in list order, with the set sub-messages
     * in between; a() must count the same fields under the same flags.
     */
    public void a(g output) {
        if (hasVersion()) {
            output.f(1, getVersion());
        }
        if (hasState()) {
            output.e(2, getState());
        }
        if (hasHeader()) {
            output.e(3, getHeader());
        }
        if (hasPayload()) {
            output.e(4, getPayload());
        }
        for (Entry element : getRecordsList()) {
            output.e(5, element);
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasVersion()) {
            size = 0 + g.c(1, getVersion());
        }
        if (hasState()) {
            size += g.c(2, getState());
        }
        if (hasHeader()) {
            size += g.c(3, getHeader());
        }
        if (hasPayload()) {
            size += g.c(4, getPayload());
        }
        for (Entry element : getRecordsList()) {
            size += g.c(5, element);
        }
        size += c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static Snapshot11 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Snapshot11 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final an getDescriptor() {
        return FileDescriptors3.descriptor;
    }

    protected bl q() {
        return FileDescriptors3.descriptorTable;
    }

    Snapshot11() {
    }

    public boolean hasVersion() {
        return this.hasVersion;
    }

    public long getVersion() {
        return this.version;
    }

    public boolean hasState() {
        return this.hasState;
    }

    public Snapshot8 getState() {
        return this.state;
    }

    public boolean hasHeader() {
        return this.hasHeaderSet;
    }

    public Preferences getHeader() {
        return this.header;
    }

    public boolean hasPayload() {
        return this.hasPayload;
    }

    public Ledger getPayload() {
        return this.payload;
    }

    public List<Entry> getRecordsList() {
        return this.records;
    }

    /**
     * Unlike ItemList6 and Preferences2, which finish with buildParsed, parsing here finishes with
     * the builder's buildChecked.
     */
    public static Snapshot11 parseFrom(byte[] data) {
        return ((RecordBundleBuilder) newBuilder().a(data)).buildChecked();
    }

    public static RecordBundleBuilder newBuilder() {
        return RecordBundleBuilder.newBuilder();
    }

    public RecordBundleBuilder toBuilder() {
        return newBuilder();
    }

    public static RecordBundleBuilder newBuilder(Snapshot11 prototype) {
        return newBuilder().mergeBundle(prototype);
    }

    public RecordBundleBuilder toBuilderFromThis() {
        return newBuilder(this);
    }
}
