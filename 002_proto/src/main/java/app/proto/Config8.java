/*
 * Holds one configuration message of four strings, a nested Flag4 and three ints, each paired with
 * a presence flag that decides whether it is written or counted. a(g) emits present fields in
 * ascending number order 1 to 8, then the c_() result, and a() sums the same fields with the same
 * numbers, caching the total. Instances come through ConfigBuilder14: parseFrom feeds bytes to a
 * new builder and calls buildStrict, while toBuilder starts a new builder merged from this
 * instance. The static block creates the shared default before touching ConfigDescriptors.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.bo;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.io.IOException;

public final class Config8 extends bg {
	
	private static final Config8 defaultInstance;
	
    static {
        defaultInstance = new Config8();
        // Called only so that ConfigDescriptors runs its static initializer; the returned value is
        // discarded.
        ConfigDescriptors.getFileDescriptor();
        ConfigDescriptors.registerAllExtensions();
    }
    
    /**
     * Each value has its own presence flag, so a field explicitly set to an empty string or zero
     * still differs from one never set.
     */
    boolean hasName;
    String name = "";
    
    boolean hasLabel;
    String label = "";
    
    boolean hasDescription;
    String description = "";
    
    boolean hasSource;
    String source = "";
    
    boolean hasMode;
    Flag4 mode = Flag4.getDefaultInstance();
    
    boolean hasCount;
    int count= 0;
    
    boolean hasLimit;
    int limit = 0;
    
    boolean hasOffset;
    int offset = 0;
    
    /**
     * Cache for a(); -1 means not yet computed, and any other value is returned as is.
     */
    private int memoizedSize = -1;
    
    /**
     * These single-letter overrides only forward to the named builder and default-instance methods
     * below.
     */
    @Override
    public bs t() {
        return createBuilder();
    }

    @Override
    public br u() {
        return getDefaultInstance();
    }

    @Override
    public bu v() {
        return toBuilder();
    }
    
    Config8(){}
    
    public static Config8 defaultInstance() {
        return defaultInstance;
    }

    public Config8 getDefaultInstance() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return ConfigDescriptors.configDescriptor;
    }

	@Override
	protected bl q() {
		return ConfigDescriptors.configFieldAccessors;
	}

    public boolean hasName() {
        return hasName;
    }

    public String getName() {
        return name;
    }

    public boolean hasLabel() {
        return hasLabel;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasDescription() {
        return hasDescription;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasSource() {
        return hasSource;
    }

    public String getSource() {
        return source;
    }

    public boolean hasMode() {
        return hasMode;
    }

    public Flag4 getMode() {
        return mode;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public int getCount() {
        return count;
    }

    public boolean hasLimit() {
        return hasLimit;
    }

    public int getLimit() {
        return limit;
    }

    public boolean hasOffset() {
        return hasOffset;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Returns true whatever presence flags are set.
     */
    @Override
    public final boolean b() {
        return true;
    }

    /**
     * Example: with only name and count present, the calls are b(1, name), h(6, count) and then
     * the trailing c_() write; the field numbers and conditions here must match those in a().
     */
    @Override
    public void a(g output) throws IOException {
        if (hasName()) {
            output.b(1, getName());
        }
        if (hasLabel()) {
            output.b(2, getLabel());
        }
        if (hasDescription()) {
            output.b(3, getDescription());
        }
        if (hasSource()) {
            output.b(4, getSource());
        }
        if (hasMode()) {
            output.e(5, getMode());
        }
        if (hasCount()) {
            output.h(6, getCount());
        }
        if (hasLimit()) {
            output.h(7, getLimit());
        }
        if (hasOffset()) {
            output.h(8, getOffset());
        }
        c_().a(output);
    }

    @Override
    public int a() {
        int size = memoizedSize;
        // Example: the first call stores its sum in memoizedSize, so a second call returns at once
        // without recounting.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasName()) {
            size += g.a(1, getName());
        }
        if (hasLabel()) {
            size += g.a(2, getLabel());
        }
        if (hasDescription()) {
            size += g.a(3, getDescription());
        }
        if (hasSource()) {
            size += g.a(4, getSource());
        }
        if (hasMode()) {
            size += g.c(5, getMode());
        }
        if (hasCount()) {
            size += g.c(6, getCount());
        }
        if (hasLimit()) {
            size += g.c(7, getLimit());
        }
        if (hasOffset()) {
            size += g.c(8, getOffset());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    public static Config8 parseFrom(final byte[] data) throws bo {
        // The merged builder is cast to ConfigBuilder14 before buildStrict; failures surface as
        // bo.
        return ((ConfigBuilder14) newBuilder().a(data)).buildStrict();
    }

    public static ConfigBuilder14 newBuilder() {
        return ConfigBuilder14.createBuilder();
    }

    public ConfigBuilder14 createBuilder() {
        return newBuilder();
    }

    public static ConfigBuilder14 newBuilderFrom(final Config8 prototype) {
        return newBuilder().mergeFromConfig(prototype);
    }

    public ConfigBuilder14 toBuilder() {
        return newBuilderFrom(this);
    }
}
