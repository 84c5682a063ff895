/*
 * Holds a flat record of fourteen optional int fields, four optional Manifest sub-messages and
 * four repeated fields (int ids, string labels and two lists of Settings2), and writes and sizes
 * them for the protobuf runtime. Each optional field pairs a hasX flag with its value, and only
 * flagged fields reach output in a(g) or count in a(). a(g) emits fields in field-number order
 * from 1 to 22. a() follows the same order and caches its total in memoizedSize. Instances come
 * from ConfigBuilder through newBuilder, newBuilderFrom and toBuilder, and parseFrom finishes with
 * buildChecked.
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

public final class Report extends bg {
    /**
     * Presence flags for fields 1 to 12. Because the flag decides and not the value, an explicitly
     * set 0 still goes to output.
     */
    boolean hasKind;
    boolean hasCount;
    boolean hasSize;
    boolean hasOffset;
    boolean hasLimit;
    boolean hasDepth;
    boolean hasScale;
    boolean hasMode;
    boolean hasMessageA;
    boolean hasMessageB;
    boolean hasMessageC;
    boolean hasMessageD;
    /**
     * Creating the default instance runs the instance initialisers below. These call
     * Manifest.getDefaultInstance(), which loads Manifest before this class's static block runs.
     */
    private static final Report defaultInstance = new Report();
    int kind = 0;
    int count = 0;
    int size = 0;
    int offset = 0;
    int limit = 0;
    int depth = 0;
    int scale = 0;
    int mode = 0;
    /**
     * Unset sub-messages start as the shared Manifest default instance rather than null.
     */
    Manifest messageA = Manifest.getDefaultInstance();
    Manifest messageB = Manifest.getDefaultInstance();
    Manifest messageC = Manifest.getDefaultInstance();
    Manifest messageD = Manifest.getDefaultInstance();
    /**
     * Repeated fields start as the shared immutable empty list, so the loops in a(g) and a() do
     * nothing until a list is assigned.
     */
    List<Integer> ids = Collections.emptyList();
    List<String> labels = Collections.emptyList();
    List<Settings2> itemsA = Collections.emptyList();
    List<Settings2> itemsB = Collections.emptyList();
    /**
     * Presence flags for fields 17 to 22. They are declared after the lists, and they are also
     * written and sized after field 16.
     */
    boolean hasRank;
    boolean hasPriority;
    boolean hasWeight;
    boolean hasLength;
    boolean hasIndex;
    boolean hasTotal;
    int rank = 0;
    int priority = 0;
    int weight = 0;
    int length = 0;
    int index = 0;
    int total = 0;
    /**
     * -1 means the size has not been computed yet; a() fills this field on its first call.
     */
    private int memoizedSize = -1;

    static {
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    // Entry points required by the protobuf runtime's message contract.
    public bs t() {
        return newBuilderInstance();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    Report() {
    }

    public static Report getDefaultInstance() {
        return defaultInstance;
    }

    public Report getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ProviderRegistry.descriptor09;
    }

    protected bl q() {
        return ProviderRegistry.accessorTable09;
    }

    public boolean hasKind() {
        return this.hasKind;
    }

    public int getKind() {
        return this.kind;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasSize() {
        return this.hasSize;
    }

    public int getSize() {
        return this.size;
    }

    public boolean hasOffset() {
        return this.hasOffset;
    }

    public int getOffset() {
        return this.offset;
    }

    public boolean hasLimit() {
        return this.hasLimit;
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean hasDepth() {
        return this.hasDepth;
    }

    public int getDepth() {
        return this.depth;
    }

    public boolean hasScale() {
        return this.hasScale;
    }

    public int getScale() {
        return this.scale;
    }

    public boolean hasMode() {
        return this.hasMode;
    }

    public int getMode() {
        return this.mode;
    }

    public boolean hasMessageA() {
        return this.hasMessageA;
    }

    public Manifest getMessageA() {
        return this.messageA;
    }

    public boolean hasMessageB() {
        return this.hasMessageB;
    }

    public Manifest getMessageB() {
        return this.messageB;
    }

    public boolean hasMessageC() {
        return this.hasMessageC;
    }

    public Manifest getMessageC() {
        return this.messageC;
    }

    public boolean hasMessageD() {
        return this.hasMessageD;
    }

    public Manifest getMessageD() {
        return this.messageD;
    }

    public List<Integer> getIds() {
        return this.ids;
    }

    public List<String> getLabels() {
        return this.labels;
    }

    public List<Settings2> getItemsA() {
        return this.itemsA;
    }

    public List<Settings2> getItemsB() {
        return this.itemsB;
    }

    public boolean hasRank() {
        return this.hasRank;
    }

    public int getRank() {
        return this.rank;
    }

    public boolean hasPriority() {
        return this.hasPriority;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean hasWeight() {
        return this.hasWeight;
    }

    public int getWeight() {
        return this.weight;
    }

    public boolean hasLength() {
        return this.hasLength;
    }

    public int getLength() {
        return this.length;
    }

    public boolean hasIndex() {
        return this.hasIndex;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean hasTotal() {
        return this.hasTotal;
    }

    public int getTotal() {
        return this.total;
    }

    /**
     * Returns true unconditionally, whatever flags are set.
     */
    public final boolean b() {
        return true;
    }

    public void a(g output) {
        if (hasKind()) {
            output.h(1, getKind());
        }
        if (hasCount()) {
            output.h(2, getCount());
        }
        if (hasSize()) {
            output.h(3, getSize());
        }
        if (hasOffset()) {
            output.h(4, getOffset());
        }
        if (hasLimit()) {
            output.h(5, getLimit());
        }
        if (hasDepth()) {
            output.h(6, getDepth());
        }
        if (hasScale()) {
            output.h(7, getScale());
        }
        if (hasMode()) {
            output.h(8, getMode());
        }
        // Sub-messages are written only when their flag is set, even though an unset one still
        // holds the Manifest default instance.
        if (hasMessageA()) {
            output.e(9, getMessageA());
        }
        if (hasMessageB()) {
            output.e(10, getMessageB());
        }
        if (hasMessageC()) {
            output.e(11, getMessageC());
        }
        if (hasMessageD()) {
            output.e(12, getMessageD());
        }
        // Repeated fields emit one entry per element, each under the same field number and in list
        // order.
        for (Integer id : getIds()) {
            output.h(13, id.intValue());
        }
        for (String label : getLabels()) {
            output.b(14, label);
        }
        for (Settings2 item : getItemsA()) {
            output.e(15, item);
        }
        for (Settings2 item : getItemsB()) {
            output.e(16, item);
        }
        if (hasRank()) {
            output.h(17, getRank());
        }
        if (hasPriority()) {
            output.h(18, getPriority());
        }
        if (hasWeight()) {
            output.h(19, getWeight());
        }
        if (hasLength()) {
            output.h(20, getLength());
        }
        if (hasIndex()) {
            output.h(21, getIndex());
        }
        if (hasTotal()) {
            output.h(22, getTotal());
        }
        c_().a(output);
    }

    public int a() {
        int i;
        int dataSize;
        int element;
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasKind()) {
            // Fields 1 to 12 accumulate in size. If kind is unset, size simply stays at 0.
            size = com.google.a.g.c(1, getKind()) + 0;
        }
        if (hasCount()) {
            size += com.google.a.g.c(2, getCount());
        }
        if (hasSize()) {
            size += com.google.a.g.c(3, getSize());
        }
        if (hasOffset()) {
            size += com.google.a.g.c(4, getOffset());
        }
        if (hasLimit()) {
            size += com.google.a.g.c(5, getLimit());
        }
        if (hasDepth()) {
            size += com.google.a.g.c(6, getDepth());
        }
        if (hasScale()) {
            size += com.google.a.g.c(7, getScale());
        }
        if (hasMode()) {
            size += com.google.a.g.c(8, getMode());
        }
        if (hasMessageA()) {
            size += com.google.a.g.c(9, getMessageA());
        }
        if (hasMessageB()) {
            size += com.google.a.g.c(10, getMessageB());
        }
        if (hasMessageC()) {
            size += com.google.a.g.c(11, getMessageC());
        }
        if (hasMessageD()) {
            size += com.google.a.g.c(12, getMessageD());
        }
        dataSize = 0;
        for (Integer id : getIds()) {
            dataSize = com.google.a.g.c(id.intValue()) + dataSize;
        }
        // At this point i covers fields 1 to 13. Each id adds one extra byte, matching the
        // one-byte tag for field 13 (13 << 3 = 104, below 128), so three ids add 3 on top of their
        // summed sizes.
        i = (size + dataSize) + (getIds().size() * 1);
        // size is reused here: it is reset so the next loop sums only the label sizes.
        size = 0;
        for (String label : getLabels()) {
            size += com.google.a.g.a(label);
        }
        // Adds the labels to the running total, plus one byte per label for the field 14 tag (14
        // << 3 | 2 = 114). From here on, size is again the running total for field 15 onward.
        size = (i + size) + (getLabels().size() * 1);
        for (Settings2 item : getItemsA()) {
            size += com.google.a.g.c(15, item);
        }
        for (Settings2 item : getItemsB()) {
            size += com.google.a.g.c(16, item);
        }
        if (hasRank()) {
            size += com.google.a.g.c(17, getRank());
        }
        if (hasPriority()) {
            size += com.google.a.g.c(18, getPriority());
        }
        if (hasWeight()) {
            size += com.google.a.g.c(19, getWeight());
        }
        if (hasLength()) {
            size += com.google.a.g.c(20, getLength());
        }
        if (hasIndex()) {
            size += com.google.a.g.c(21, getIndex());
        }
        if (hasTotal()) {
            // The last optional field is folded in through element, and c_().a() is added just
            // after, before the total is cached.
            element = size + com.google.a.g.c(22, getTotal());
        } else {
            element = size;
        }
        size = element + c_().a();
        // Later calls return this stored total without rechecking the fields.
        this.memoizedSize = size;
        return size;
    }

    public static Report parseFrom(byte[] data) {
        // Manifest.parseFrom ends in buildStrict, but this method ends in buildChecked on the
        // returned ConfigBuilder.
        return ((ConfigBuilder) newBuilder().a(data)).buildChecked();
    }

    public static ConfigBuilder newBuilder() {
        return ConfigBuilder.create();
    }

    public ConfigBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static ConfigBuilder newBuilderFrom(Report prototype) {
        // Seeds a fresh builder with the prototype's fields through mergeFromConfig. toBuilder
        // calls this with the current instance.
        return newBuilder().mergeFromConfig(prototype);
    }

    public ConfigBuilder toBuilder() {
        return newBuilderFrom(this);
    }
}
