/*
 * Holds an envelope message with fifteen numbered fields. Fourteen are optional, each paired with
 * a boolean presence flag, and field 10 is a repeated list of longs. a(g) writes the present
 * fields in ascending number order, and a() sums the same fields' sizes once and caches the total,
 * so both must test the same flags to agree. Instances come from ConfigBuilder9 through
 * newBuilderStatic, newBuilderFrom or parseFrom, while getDefaultInstance hands out one shared
 * empty instance. b() ties completeness to the nested Settings4 when it is present.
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

public final class Envelope7 extends bg {
    /**
     * Shared empty instance returned by both default-instance getters; it is constructed before
     * the static block below runs, because static initializers run in textual order.
     */
    private static final Envelope7 defaultInstance = new Envelope7();
    /**
     * Presence flag that gates field 14 (metadata_) in both a(g) and a(); isArchived is its only
     * reader.
     */
    boolean archived;
    boolean body;
    String body_;
    boolean contact;
    Config3 contact_;
    long createdAt_;
    Headers end_;
    boolean endl;
    boolean kind;
    int kind_;
    boolean label;
    String label_;
    Item metadata_;
    /**
     * Presence flag for createdAt_ (field 15), read through hasCreatedAt.
     */
    boolean metadatal;
    /**
     * -1 means not yet computed; a() fills it on its first call, and no shown code resets it, so
     * the cached size reflects the fields as they stood at that call.
     */
    private int memoizedSize;
    boolean owner;
    String owner_;
    boolean priority;
    int priority_;
    boolean retries;
    int retries_;
    boolean settings;
    Settings4 settings_;
    Headers start_;
    /**
     * Presence flag read by hasStart; endl plays the same part for end_ and hasEnd.
     */
    boolean startl;
    /**
     * Starts as the shared immutable Collections.emptyList(); each element becomes one field-10
     * entry on output.
     */
    List<Long> tags_;
    boolean title;
    String title_;
    boolean trace;
    int trace_;

    /**
     * These three bridge the superclass hooks to the typed builder and default-instance methods
     * below.
     */
    public bs t() {
        return newBuilderInstance();
    }

    public br u() {
        return getDefaultInstanceForType();
    }

    public bu v() {
        return toBuilderInstance();
    }

    static {
        AppProto.getDescriptor();
        AppProto.registerAllExtensions();
    }

    /**
     * Every value starts in its empty form: zero numbers, empty strings, the default instances of
     * the sub-messages and an immutable empty tag list. All presence flags stay false, so a fresh
     * instance writes no numbered field.
     */
    Envelope7() {
        this.kind_ = 0;
        this.priority_ = 0;
        this.retries_ = 0;
        this.title_ = "";
        this.label_ = "";
        this.owner_ = "";
        this.contact_ = Config3.getDefaultInstance();
        this.start_ = Headers.getDefaultInstance();
        this.end_ = Headers.getDefaultInstance();
        this.tags_ = Collections.emptyList();
        this.body_ = "";
        this.settings_ = Settings4.getDefaultInstance();
        this.trace_ = 0;
        this.metadata_ = Item.getDefaultInstance();
        this.createdAt_ = 0;
        this.memoizedSize = -1;
    }

    public boolean hasKind() {
        return this.kind;
    }

    public int getKind() {
        return this.kind_;
    }

    public boolean hasPriority() {
        return this.priority;
    }

    public int getPriority() {
        return this.priority_;
    }

    public boolean hasRetries() {
        return this.retries;
    }

    public int getRetries() {
        return this.retries_;
    }

    public boolean hasTitle() {
        return this.title;
    }

    public String getTitle() {
        return this.title_;
    }

    public boolean hasLabel() {
        return this.label;
    }

    public String getLabel() {
        return this.label_;
    }

    public boolean hasOwner() {
        return this.owner;
    }

    public String getOwner() {
        return this.owner_;
    }

    public boolean hasContact() {
        return this.contact;
    }

    public Config3 getContact() {
        return this.contact_;
    }

    public boolean hasStart() {
        return this.startl;
    }

    public Headers getStart() {
        return this.start_;
    }

    public boolean hasEnd() {
        return this.endl;
    }

    public Headers getEnd() {
        return this.end_;
    }

    public List<Long> getTags() {
        return this.tags_;
    }

    public boolean hasBody() {
        return this.body;
    }

    public String getBody() {
        return this.body_;
    }

    public boolean hasSettings() {
        return this.settings;
    }

    public Settings4 getSettings() {
        return this.settings_;
    }

    public boolean hasTrace() {
        return this.trace;
    }

    public int getTrace() {
        return this.trace_;
    }

    /**
     * Returns the flag that decides whether field 14 (metadata) is written and counted.
     */
    public boolean isArchived() {
        return this.archived;
    }

    public Item getMetadata() {
        return this.metadata_;
    }

    /**
     * Reads metadatal, the flag tested for field 15.
     */
    public boolean hasCreatedAt() {
        return this.metadatal;
    }

    public long getCreatedAt() {
        return this.createdAt_;
    }

    /**
     * Complete when settings is absent, or present and its own b() holds; for example, a Settings4
     * with timeout set but no limit makes this return false.
     */
    public final boolean b() {
        return !hasSettings() || getSettings().b();
    }

    /**
     * Each optional field is written only when its flag is set, and field 10 once per list
     * element, so an empty tag list writes nothing; c_() output comes last.
     */
    public void a(g output) {
        if (hasKind()) {
            output.h(1, getKind());
        }
        if (hasPriority()) {
            output.h(2, getPriority());
        }
        if (hasRetries()) {
            output.h(3, getRetries());
        }
        if (hasTitle()) {
            output.b(4, getTitle());
        }
        if (hasLabel()) {
            output.b(5, getLabel());
        }
        if (hasOwner()) {
            output.b(6, getOwner());
        }
        if (hasContact()) {
            output.e(7, getContact());
        }
        if (hasStart()) {
            output.e(8, getStart());
        }
        if (hasEnd()) {
            output.e(9, getEnd());
        }
        for (Long element : getTags()) {
            output.f(10, element.longValue());
        }
        if (hasBody()) {
            output.b(11, getBody());
        }
        if (hasSettings()) {
            output.e(12, getSettings());
        }
        if (hasTrace()) {
            output.h(13, getTrace());
        }
        if (isArchived()) {
            output.e(14, getMetadata());
        }
        if (hasCreatedAt()) {
            output.f(15, getCreatedAt());
        }
        c_().a(output);
    }

    // Computed once and cached in memoizedSize.
    public int a() {
        // Accumulates only the value sizes of the tags; the per-entry key bytes are added
        // separately after the loop.
        int tagsSize = 0;
        int size = this.memoizedSize;
        if (size == -1) {
            int total;
            if (hasKind()) {
                total = g.c(1, getKind()) + 0;
            } else {
                total = 0;
            }
            if (hasPriority()) {
                total += g.c(2, getPriority());
            }
            if (hasRetries()) {
                total += g.c(3, getRetries());
            }
            if (hasTitle()) {
                total += g.a(4, getTitle());
            }
            if (hasLabel()) {
                total += g.a(5, getLabel());
            }
            if (hasOwner()) {
                total += g.a(6, getOwner());
            }
            if (hasContact()) {
                total += g.c(7, getContact());
            }
            if (hasStart()) {
                total += g.c(8, getStart());
            }
            int withEnd = hasEnd() ? total + g.c(9, getEnd()) : total;
            for (Long element : getTags()) {
                tagsSize += g.f(element.longValue());
            }
            // One tag byte per repeated entry.
            int withTags = withEnd + tagsSize + getTags().size() * 1;
            if (hasBody()) {
                withTags += g.a(11, getBody());
            }
            if (hasSettings()) {
                withTags += g.c(12, getSettings());
            }
            if (hasTrace()) {
                withTags += g.c(13, getTrace());
            }
            if (isArchived()) {
                withTags += g.c(14, getMetadata());
            }
            // Field 15 and then c_().a() close the sum in the same order a(g) writes them, and the
            // result is stored so later calls return it at once.
            size = (hasCreatedAt() ? withTags + g.c(15, getCreatedAt()) : withTags) + c_().a();
            this.memoizedSize = size;
            return size;
        }
        return size;
    }

    /**
     * Parses the bytes through a fresh ConfigBuilder9 and finishes with its checkedBuildPartial.
     */
    public static Envelope7 parseFrom(byte[] data) {
        return ((ConfigBuilder9) newBuilderStatic().a(data)).checkedBuildPartial();
    }

    public static ConfigBuilder9 newBuilderStatic() {
        return ConfigBuilder9.newBuilder();
    }

    public ConfigBuilder9 newBuilderInstance() {
        return newBuilderStatic();
    }

    /**
     * Seeds a new builder with the prototype's fields through mergeConfig.
     */
    public static ConfigBuilder9 newBuilderFrom(Envelope7 prototype) {
        return newBuilderStatic().mergeConfig(prototype);
    }

    public ConfigBuilder9 toBuilderInstance() {
        return newBuilderFrom(this);
    }

    public static Envelope7 getDefaultInstance() {
        return defaultInstance;
    }

    public Envelope7 getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Both the descriptor and the accessor table returned by q() come from AppProto.
     */
    public static final an getDescriptor() {
        return AppProto.tenthDescriptor;
    }

    protected bl q() {
        return AppProto.tenthAccessorTable;
    }
}
