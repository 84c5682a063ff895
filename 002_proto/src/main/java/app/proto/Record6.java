/*
 * Message with nine optional int, string or boolean fields, each paired with a presence flag, plus
 * a repeated list of longs. RecordBuilder9 fills the package-private fields; it swaps the shared
 * empty list for its own and wraps that list as unmodifiable on build. Writing emits present
 * fields numbered 1 to 9, then one entry numbered 10 per list element, then c_(). The size method
 * adds up the same parts and caches the total.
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

public final class Record6 extends bg {

    private static final Record6 defaultInstance = new Record6();

    static {
        // Calling into ConfigDescriptors runs its static setup when Record6 is first initialized,
        // before getDescriptor and q read its fields.
        ConfigDescriptors.getFileDescriptor();
        ConfigDescriptors.registerAllExtensions();
    }

    /**
     * Each Set flag records whether its field was set explicitly. When it was not, the getter
     * returns the initial 0, empty string or false, so callers must check the has method to tell
     * the two apart.
     */
    boolean countSet;
    int count = 0;
    boolean labelSet;
    String label = "";
    boolean levelSet;
    int level = 0;
    boolean titleSet;
    String title = "";
    boolean urlSet;
    String url = "";
    boolean offsetSet;
    int offset = 0;
    boolean limitSet;
    int limit = 0;
    boolean portSet;
    int port = 0;
    boolean activeSet;
    boolean active = false;
    /**
     * Starts as the immutable shared empty list. The builder replaces it with an ArrayList on the
     * first add and wraps that list on build, so a built Record6's list cannot be modified.
     */
    List<Long> values = Collections.emptyList();
    private int memoizedSize = -1;

    public bs t() {
        return createBuilder();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilder();
    }

    Record6() {
    }

    public static Record6 getDefaultInstance() {
        return defaultInstance;
    }

    public Record6 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ConfigDescriptors.itemBatchDescriptor;
    }

    protected bl q() {
        return ConfigDescriptors.itemBatchFieldAccessors;
    }

    public boolean hasCount() {
        return countSet;
    }

    public int getCount() {
        return count;
    }

    public boolean hasLabel() {
        return labelSet;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasLevel() {
        return levelSet;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasTitle() {
        return titleSet;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasUrl() {
        return urlSet;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasOffset() {
        return offsetSet;
    }

    public int getOffset() {
        return offset;
    }

    public boolean hasLimit() {
        return limitSet;
    }

    public int getLimit() {
        return limit;
    }

    public boolean hasPort() {
        return portSet;
    }

    public int getPort() {
        return port;
    }

    public boolean hasActive() {
        return activeSet;
    }

    public boolean getActive() {
        return active;
    }

    public List<Long> getValues() {
        return values;
    }

    /**
     * No field is required, so this is always true and buildStrict in parseFrom never throws for a
     * missing field.
     */
    public final boolean b() {
        return true;
    }

    /**
     * Fields are written in ascending field number and skipped when their flag is unset.
     */
    public void a(g output) {
        if (hasCount()) {
            output.h(1, getCount());
        }
        if (hasLabel()) {
            output.b(2, getLabel());
        }
        if (hasLevel()) {
            output.h(3, getLevel());
        }
        if (hasTitle()) {
            output.b(4, getTitle());
        }
        if (hasUrl()) {
            output.b(5, getUrl());
        }
        if (hasOffset()) {
            output.h(6, getOffset());
        }
        if (hasLimit()) {
            output.h(7, getLimit());
        }
        if (hasPort()) {
            output.h(8, getPort());
        }
        if (hasActive()) {
            output.b(9, getActive());
        }
        // Each element is written under field 10 on its own, so a list of three values gives three
        // entries in list order.
        for (long element : getValues()) {
            output.f(10, element);
        }
        c_().a(output);
    }

    /**
     * The value -1 in memoizedSize means not yet computed. The total is stored on the first call.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (hasCount()) {
            size += g.c(1, getCount());
        }
        if (hasLabel()) {
            size += g.a(2, getLabel());
        }
        if (hasLevel()) {
            size += g.c(3, getLevel());
        }
        if (hasTitle()) {
            size += g.a(4, getTitle());
        }
        if (hasUrl()) {
            size += g.a(5, getUrl());
        }
        if (hasOffset()) {
            size += g.c(6, getOffset());
        }
        if (hasLimit()) {
            size += g.c(7, getLimit());
        }
        if (hasPort()) {
            size += g.c(8, getPort());
        }
        if (hasActive()) {
            size += g.a(9, getActive());
        }
        {
            // For three elements whose g.f values are 1, 1 and 2, dataSize is 4 and the
            // per-element allowance adds 3, giving 7. An empty list adds 0.
            int dataSize = 0;
            for (long element : getValues()) {
                dataSize += g.f(element);
            }
            size += dataSize;
            // one tag byte per element
            size += 1 * getValues().size();
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * Finishes with buildStrict, unlike Stats9.parseFrom, which uses buildChecked.
     */
    public static Record6 parseFrom(byte[] data) {
        return ((RecordBuilder9) newBuilder().a(data)).buildStrict();
    }

    public static RecordBuilder9 newBuilder() {
        return RecordBuilder9.createBuilder();
    }

    public RecordBuilder9 createBuilder() {
        return newBuilder();
    }

    /**
     * The builder copies every present field and appends all values into a new list, so later
     * changes to it never reach prototype.
     */
    public static RecordBuilder9 builderFrom(Record6 prototype) {
        return newBuilder().mergeFromRecord(prototype);
    }

    public RecordBuilder9 toBuilder() {
        return builderFrom(this);
    }

}
