/*
 * Message with a single int count at field 1, whose presence flag is named enabled. b() is true
 * only once count has been set, and a(g) and a() include the count only in that case, followed by
 * the c_() content. ToggleBuilder2.setCount raises the flag together with the value.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.io.IOException;

public final class Toggle2 extends bg {
    private static final Toggle2 defaultInstance = new Toggle2();
    /**
     * Serves as the has flag for count rather than a separate setting: it turns true whenever
     * setCount runs, even with 0.
     */
    boolean enabled;

    int count = 0;
    private int memoizedSize = -1;

    static {
        Descriptors3.getDescriptor();
        Descriptors3.registerAllExtensions();
    }

    public bs t() {
        return newBuilderInstance();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderInstance();
    }

    Toggle2() {
    }

    public static Toggle2 getDefaultInstance() {
        return defaultInstance;
    }

    public Toggle2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final an getDescriptor() {
        return Descriptors3.countDescriptor;
    }

    protected bl q() {
        return Descriptors3.countFieldAccessorTable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }

    public final boolean b() {
        // Because the flag stands for the presence of count, a Toggle2 with no count fails this
        // check, and build() on its builder throws.
        return this.enabled;
    }

    public void a(g output) throws IOException {
        if (isEnabled()) {
            output.h(1, getCount());
        }
        c_().a(output);
    }

    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (isEnabled()) {
            // Without a count the size is just c_().a(), matching a(g), which writes nothing else
            // in that case.
            size = 0 + g.c(1, getCount());
        }
        size += c_().a();
        this.memoizedSize = size;
        return size;
    }

    public static Toggle2 parseFrom(byte[] data) throws IOException {
        return ((ToggleBuilder2) newBuilder().a(data)).buildParsed();
    }

    public static ToggleBuilder2 newBuilder() {
        return ToggleBuilder2.create();
    }

    public ToggleBuilder2 newBuilderInstance() {
        return Toggle2.newBuilder();
    }

    public static ToggleBuilder2 newBuilderFrom(Toggle2 prototype) {
        return newBuilder().mergeFromToggle(prototype);
    }

    public ToggleBuilder2 toBuilderInstance() {
        return Toggle2.newBuilderFrom(this);
    }
}
