/*
 * Fills the Toggle2 it owns through setCount and releases it once via build, buildParsed or
 * buildPartial. mergeFromToggle copies count when the source has it. mergeFrom(f, bd) reads tag 8
 * into setCount and passes any other tag to a(...). The short-named overrides route the base
 * type's entry points to these methods.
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
import java.io.IOException;

public final class ToggleBuilder2 extends bh<ToggleBuilder2> {
    private Toggle2 result;

    public b a(f input, bd extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFrom(other);
    }

    public bu b(f input, bd extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFrom(other);
    }

    protected bg l() {
        return getResult();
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

    private ToggleBuilder2() {
    }

    static ToggleBuilder2 create() {
        ToggleBuilder2 builder = new ToggleBuilder2();
        // Each builder gets its own fresh Toggle2 with enabled false, never the shared default
        // instance.
        builder.result = new Toggle2();
        return builder;
    }

    protected Toggle2 getResult() {
        return this.result;
    }

    public ToggleBuilder2 cloneBuilder() {
        return ToggleBuilder2.create().mergeFromToggle(this.result);
    }

    public an g() {
        return Toggle2.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public Toggle2 build() {
        // Since Toggle2.b() returns the enabled flag, build() throws via a(...) unless count has
        // been set. For example, create().build() without setCount takes the throw branch.
        if (this.result == null || k()) {
            return buildPartial();
        }
        throw a((br) this.result);
    }

    final Toggle2 buildParsed() throws IOException {
        if (k()) {
            return buildPartial();
        }
        throw a((br) this.result).a();
    }

    public Toggle2 buildPartial() {
        // A second build or buildPartial finds result null and throws here rather than returning
        // the same message twice.
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        Toggle2 returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public ToggleBuilder2 mergeFrom(br other) {
        if (other instanceof Toggle2) {
            return mergeFromToggle((Toggle2) other);
        }
        super.b(other);
        return this;
    }

    public ToggleBuilder2 mergeFromToggle(Toggle2 other) {
        // The shared default is skipped, including its c_() content.
        if (other == Toggle2.getDefaultInstance()) {
            return this;
        }
        // Only a set count is copied, and it overwrites any count this builder already holds.
        if (other.isEnabled()) {
            setCount(other.getCount());
        }
        b(other.c_());
        return this;
    }

    public ToggleBuilder2 mergeFrom(f input, bd extensionRegistry) throws IOException {
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                // Tag 8 is field 1 as a varint, and a second occurrence overwrites the first.
                case 8:
                    setCount(input.j());
                    continue;
                default:
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
            }
        }
    }

    public ToggleBuilder2 setCount(int value) {
        // Setting the flag together with the value is what makes b() pass and a(g) write the
        // count.
        result.enabled = true;
        result.count = value;
        return this;
    }
}
