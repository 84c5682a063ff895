/*
 * Holds a message with three int fields, one list and four nested messages, each non-list field
 * paired with a presence flag that RuleSetBuilder sets. b() checks the list elements and the
 * policy field. a(output) writes the present fields in field-number order, and a() computes the
 * matching size once and caches it. A shared default instance is made at class load, after the
 * static block has prepared ProviderRegistry.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Profile extends com.google.a.bg {
    /**
     * Presence flags are separate from values: getters return the value whatever the flag, and
     * only flagged fields are written or sized, so kind 0 with hasKind false is not written at
     * all.
     */
    boolean hasKind;
    boolean hasLabelCode;
    boolean hasCount;
    boolean hasPolicy;
    boolean hasOwner;
    boolean hasLimit;
    boolean hasTimeout;
    int kind = 0;
    int labelCode = 0;
    int count = 0;
    List<Limits5> items = Collections.emptyList();
    Settings4 policy = Settings4.getDefaultInstance();
    Config owner = Config.getDefaultInstance();
    Options limit = Options.getDefaultInstance();
    Profile4 timeout = Profile4.getDefaultInstance();
    /**
     * -1 means not yet computed; a() stores its first result here.
     */
    private int memoizedSize = -1;

    /**
     * t returns an empty builder, while v returns a builder already holding this message's fields
     * through mergeProfile.
     */
    public com.google.a.bs t() {
        return toBuilder();
    }

    public com.google.a.br u() {
        return getInstance();
    }

    public com.google.a.bu v() {
        return toBuilderAsMessage();
    }

    Profile() {}

    /**
     * One shared instance; getInstance and u return it whatever the receiver holds.
     */
    private static final Profile defaultInstance = new Profile();
    public static Profile getDefaultInstance() { return defaultInstance; }
    public Profile getInstance() { return defaultInstance; }

    public static final com.google.a.an descriptor() {
        return ProviderRegistry.descriptor11;
    }
    protected com.google.a.bl q() {
        return ProviderRegistry.accessorTable11;
    }

    static {
        // Runs once when the class loads, fetching the registry before calling initialize, ahead
        // of any read of descriptor11 or accessorTable11.
        ProviderRegistry.getRegistry();
        ProviderRegistry.initialize();
    }

    public boolean hasKind() { return hasKind; }
    public int getKind() { return kind; }

    public boolean hasLabelCode() { return hasLabelCode; }
    public int getLabelCode() { return labelCode; }

    public boolean hasCount() { return hasCount; }
    public int getCount() { return count; }

    public List<Limits5> getItems() { return items; }

    public boolean hasPolicy() { return hasPolicy; }
    public Settings4 getPolicy() { return policy; }

    public boolean hasOwner() { return hasOwner; }
    public Config getOwner() { return owner; }

    public boolean hasLimit() { return hasLimit; }
    public Options getLimit() { return limit; }

    public boolean hasTimeout() { return hasTimeout; }
    public Profile4 getTimeout() { return timeout; }

    /**
     * Fails if any items element fails its own b(), or if policy is present and fails. Owner,
     * limit and timeout are not checked. With an empty list and no policy it returns true.
     */
    public final boolean b() {
        for (Limits5 element : getItems()) {
            if (!element.b()) return false;
        }
        if (hasPolicy()) {
            if (!getPolicy().b()) return false;
        }
        return true;
    }

    /**
     * Fields go out in number order 1 to 8, so the items list is written under 2, one element per
     * call, between kind and labelCode. c_() is written last.
     */
    public void a(com.google.a.g output) {
        if (hasKind()) {
            output.h(1, getKind());
        }
        for (Limits5 element : getItems()) {
            output.e(2, element);
        }
        if (hasLabelCode()) {
            output.h(3, getLabelCode());
        }
        if (hasCount()) {
            output.h(4, getCount());
        }
        if (hasPolicy()) {
            output.e(5, getPolicy());
        }
        if (hasOwner()) {
            output.e(6, getOwner());
        }
        if (hasLimit()) {
            output.e(7, getLimit());
        }
        if (hasTimeout()) {
            output.e(8, getTimeout());
        }
        c_().a(output);
    }

    /**
     * The sum uses the same field numbers and presence tests as a(output). It is computed once, so
     * the fields must not change after the first call, or the cached size goes stale.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (hasKind()) {
            size += com.google.a.g.c(1, getKind());
        }
        for (Limits5 element : getItems()) {
            size += com.google.a.g.c(2, element);
        }
        if (hasLabelCode()) {
            size += com.google.a.g.c(3, getLabelCode());
        }
        if (hasCount()) {
            size += com.google.a.g.c(4, getCount());
        }
        if (hasPolicy()) {
            size += com.google.a.g.c(5, getPolicy());
        }
        if (hasOwner()) {
            size += com.google.a.g.c(6, getOwner());
        }
        if (hasLimit()) {
            size += com.google.a.g.c(7, getLimit());
        }
        if (hasTimeout()) {
            size += com.google.a.g.c(8, getTimeout());
        }
        size += c_().a();
        memoizedSize = size;
        return size;
    }

    /**
     * Fills a fresh builder from the bytes, then uses buildChecked, so a message that fails b() is
     * rejected rather than returned.
     */
    public static Profile parseFrom(byte[] data) {
        return ((RuleSetBuilder) newBuilderInstance().a(data)).buildChecked();
    }

    public static RuleSetBuilder newBuilderInstance() {
        return RuleSetBuilder.create();
    }
    /**
     * toBuilder starts empty, unlike mergeProfile, which copies the prototype's fields through
     * mergeRules.
     */
    public RuleSetBuilder toBuilder() { return newBuilderInstance(); }
    public static RuleSetBuilder mergeProfile(Profile prototype) {
        return newBuilderInstance().mergeRules(prototype);
    }
    public RuleSetBuilder toBuilderAsMessage() { return mergeProfile(this); }
}
