/*
 * Collects field values into one private Config8 and hands that object over when built. Values
 * come from the setters, from another Config8 through mergeFromConfig, or from a stream through
 * mergeFromStream. The stream reader runs each tag to one setter until tag 0 or a tag the default
 * branch does not handle. The library-facing overrides at the top all forward to these named
 * methods. Every setter writes result directly, and buildUnchecked returns that object and nulls
 * the field, so a builder builds one message and must not be used afterwards.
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

public final class ConfigBuilder14 extends bh<ConfigBuilder14> {

    /**
     * The message being built. Setters change it in place until buildUnchecked hands it out and
     * sets this field to null.
     */
    private Config8 result;

    /**
     * The inherited hooks route the library's calls to the named methods: a and b with a stream
     * run mergeFromStream, b and c with a message run mergeFromAny, m and n run buildChecked, and
     * o runs copy.
     */
    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromAny(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromAny(other);
    }

    protected bg l() {
        return getBuildingMessage();
    }

    /**
     * Both m and n build through buildChecked, so calling either one consumes result.
     */
    public bt m() {
        return buildChecked();
    }

    public br n() {
        return buildChecked();
    }

    public bh o() {
        return copy();
    }

    private ConfigBuilder14() {
    }

    /**
     * The constructor is private, so every builder comes from here, paired with a fresh Config8.
     */
    static ConfigBuilder14 createBuilder() {
        ConfigBuilder14 builder = new ConfigBuilder14();
        builder.result = new Config8();
        return builder;
    }

    protected Config8 getBuildingMessage() {
        return result;
    }

    /**
     * Creates a new builder for the same type with the same field values as this builder.
     */
    public ConfigBuilder14 copy() {
        // The copy is made by merging result into a fresh builder, so only fields whose has-flags
        // are set carry over, and mode goes through mergeSettings.
        return createBuilder().mergeFromConfig(result);
    }

    public an g() {
        return Config8.getDescriptor();
    }

    /**
     * Delegates to Config8's b(). buildChecked and buildStrict throw when it returns false.
     */
    public boolean k() {
        return result.b();
    }

    /**
     * Builds the message, performing the required field initialization check.
     */
    public Config8 buildChecked() {
        // The null test lets a second build fall through to buildUnchecked, so reuse surfaces as
        // its IllegalStateException instead of a failure inside k().
        if (result != null && !k()) {
            throw a((br) result);
        }
        return buildUnchecked();
    }

    /**
     * Builds a parsed message; a missing required field is converted to the parse error before it is thrown.
     */
    final Config8 buildStrict() {
        if (!k()) {
            throw a((br) result).a();
        }
        return buildUnchecked();
    }

    /**
     * Creates a new instance of the built message, but does not perform the required field initialization check. Consider
     * using {@link #buildChecked()} instead.
     */
    public Config8 buildUnchecked() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Handing out the object and clearing the field means later calls on this builder cannot
        // change the returned message.
        Config8 returnMessage = result;
        result = null;
        return returnMessage;
    }

    public ConfigBuilder14 mergeFromAny(br other) {
        // A Config8 is merged field by field. Any other message type is passed to the superclass's
        // b(other).
        if (other instanceof Config8) {
            return mergeFromConfig((Config8) other);
        } else {
            super.b(other);
            return this;
        }
    }

    public ConfigBuilder14 mergeFromConfig(Config8 other) {
        // The shared default instance is recognised by identity, and the whole merge is skipped
        // for it.
        if (other == Config8.defaultInstance()) {
            return this;
        }
        // A field of other is copied only when its has-flag is set: name goes to setTitle, label
        // to setSubtitle, source to setUrl, count to setWidth, limit to setHeight and offset to
        // setDepth. For example, merging an other that has only count 5 set changes width to 5 and
        // leaves everything else as it was.
        if (other.hasName()) {
            setTitle(other.getName());
        }
        if (other.hasLabel()) {
            setSubtitle(other.getLabel());
        }
        if (other.hasDescription()) {
            setDescription(other.getDescription());
        }
        if (other.hasSource()) {
            setUrl(other.getSource());
        }
        if (other.hasMode()) {
            // mode is merged into any settings already held rather than replacing them; see
            // mergeSettings.
            mergeSettings(other.getMode());
        }
        if (other.hasCount()) {
            setWidth(other.getCount());
        }
        if (other.hasLimit()) {
            setHeight(other.getLimit());
        }
        if (other.hasOffset()) {
            setDepth(other.getOffset());
        }
        this.b(other.c_());
        return this;
    }

    public ConfigBuilder14 mergeFromStream(f input, bd extensionRegistry) {
        ca unknownFields = bz.a(d_());
        while (true) {
            // Each handled tag calls one setter, so a repeated scalar tag overwrites the earlier
            // value; tag 10 read twice leaves the second string as the title.
            int tag = input.v();
            switch (tag) {
                case 0:
                    // Tag 0 ends the input. The collected unknownFields are passed to c before
                    // returning.
                    this.c(unknownFields.a());
                    return this;
                case 10: {
                    setTitle(input.u());
                    break;
                }
                case 18: {
                    setSubtitle(input.u());
                    break;
                }
                case 26: {
                    setDescription(input.u());
                    break;
                }
                case 34: {
                    setUrl(input.u());
                    break;
                }
                case 42: {
                    // Settings is the only field merged while reading. A fresh FlagBuilder4 is
                    // seeded with any current settings and then filled from the input, so repeated
                    // tag 42 entries combine instead of the last one winning.
                    FlagBuilder4 subBuilder = Flag4.newBuilder();
                    if (hasSettings()) {
                        subBuilder.mergeFromFlag(getSettings());
                    }
                    input.a(subBuilder, extensionRegistry);
                    // buildUnchecked skips the b() check on the nested Flag4, and Flag4.b()
                    // returns true in any case.
                    setSettings(subBuilder.buildUnchecked());
                    break;
                }
                case 48: {
                    setWidth(input.j());
                    break;
                }
                case 56: {
                    setHeight(input.j());
                    break;
                }
                case 64: {
                    setDepth(input.j());
                    break;
                }
                default: {
                    // A false result from the inherited a(...) is handled like tag 0:
                    // unknownFields are stored and reading stops.
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        this.c(unknownFields.a());
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * The string setters reject null before touching result, so a failed call changes neither the
     * has-flag nor the value. An empty string still marks the field as present.
     */
    public ConfigBuilder14 setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasName = true;
        result.name = value;
        return this;
    }

    public ConfigBuilder14 setSubtitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasLabel = true;
        result.label = value;
        return this;
    }

    public ConfigBuilder14 setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasDescription = true;
        result.description = value;
        return this;
    }

    public ConfigBuilder14 setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasSource = true;
        result.source = value;
        return this;
    }

    public boolean hasSettings() {
        return result.hasMode();
    }

    public Flag4 getSettings() {
        return result.getMode();
    }

    /**
     * Replaces the settings outright, unlike mergeSettings.
     */
    public ConfigBuilder14 setSettings(Flag4 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasMode = true;
        result.mode = value;
        return this;
    }

    public ConfigBuilder14 mergeSettings(Flag4 value) {
        // Existing non-default settings are merged through a new FlagBuilder4 copied from them, so
        // the old Flag4 object stays unchanged and a new one replaces it. An existing enabled true
        // merged with a value that has no enabled flag keeps true, while a value with enabled
        // false set gives false. With no settings, or only the default instance, value is stored
        // as given.
        if (result.hasMode() && result.mode != Flag4.getDefaultInstance()) {
            result.mode = Flag4.builderFrom(result.mode).mergeFromFlag(value).buildUnchecked();
        } else {
            result.mode = value;
        }
        result.hasMode = true;
        return this;
    }

    /**
     * The integer setters accept any value with no range check and still mark the field present,
     * so setWidth(0) makes count present.
     */
    public ConfigBuilder14 setWidth(int value) {
        result.hasCount = true;
        result.count = value;
        return this;
    }

    public ConfigBuilder14 setHeight(int value) {
        result.hasLimit = true;
        result.limit = value;
        return this;
    }

    public ConfigBuilder14 setDepth(int value) {
        result.hasOffset = true;
        result.offset = value;
        return this;
    }

}
