/*
 * Builds Report messages by appending to the result's eight lists, through the add methods,
 * through mergeFrom of another Report, or through mergeFromStream reading tagged input. Each list
 * starts as the shared immutable empty list and is swapped for an ArrayList on its first append.
 * buildPartialMessage later wraps every swapped list read-only and hands result over, so one
 * builder serves one message. The one-letter overrides forward to the named methods.
 */
package app.descriptors;

import java.util.ArrayList;
import java.util.Collections;

public final class ReportBuilder extends com.google.a.bh {
    private Report result;

    public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public com.google.a.b b(com.google.a.br other) {
        return mergeReport(other);
    }

    public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public com.google.a.bs c(com.google.a.br other) {
        return mergeReport(other);
    }

    protected com.google.a.bg l() {
        return getResult();
    }

    public com.google.a.bt m() {
        return buildMessage();
    }

    public com.google.a.br n() {
        return buildMessage();
    }

    public com.google.a.bh o() {
        return cloneBuilder();
    }

    private ReportBuilder() {
    }

    static ReportBuilder create() {
        // Pairs the new builder with a fresh Report whose lists are all the shared empty list.
        ReportBuilder builder = new ReportBuilder();
        builder.result = new Report();
        return builder;
    }

    protected Report getResult() {
        return result;
    }

    /**
     * Merging result into a new builder copies each non-empty list into a new ArrayList, so the
     * two builders can change apart; the Metrics objects in them are the same references.
     */
    public ReportBuilder cloneBuilder() {
        return create().mergeFrom(result);
    }

    public com.google.a.an g() {
        return Report.getDescriptor();
    }

    public boolean k() {
        return result.b();
    }

    public Report buildMessage() {
        // k() is consulted only while result exists; a second build falls through to
        // buildPartialMessage, which throws IllegalStateException.
        if (result != null && !k()) {
            throw a((com.google.a.br) result);
        }
        return buildPartialMessage();
    }

    final Report buildParsed() {
        // For parsing: a Report failing b() throws a(result).a() rather than a(result).
        if (k()) {
            return buildPartialMessage();
        }
        throw a((com.google.a.br) result).a();
    }

    public Report buildPartialMessage() {
        if (result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // Lists never appended to are still the shared empty list and stay as they are; each
        // appended list is wrapped, so the built Report's lists reject changes.
        if (result.primary != Collections.EMPTY_LIST) {
            result.primary = Collections.unmodifiableList(result.primary);
        }
        if (result.secondary != Collections.EMPTY_LIST) {
            result.secondary = Collections.unmodifiableList(result.secondary);
        }
        if (result.tertiary != Collections.EMPTY_LIST) {
            result.tertiary = Collections.unmodifiableList(result.tertiary);
        }
        if (result.numbers != Collections.EMPTY_LIST) {
            result.numbers = Collections.unmodifiableList(result.numbers);
        }
        if (result.counts != Collections.EMPTY_LIST) {
            result.counts = Collections.unmodifiableList(result.counts);
        }
        if (result.extras != Collections.EMPTY_LIST) {
            result.extras = Collections.unmodifiableList(result.extras);
        }
        if (result.lateItems != Collections.EMPTY_LIST) {
            result.lateItems = Collections.unmodifiableList(result.lateItems);
        }
        if (result.finalItems != Collections.EMPTY_LIST) {
            result.finalItems = Collections.unmodifiableList(result.finalItems);
        }
        Report returnMe = result;
        // Nulling result after wrapping means later add or merge calls on this builder throw
        // NullPointerException instead of changing the built Report.
        result = null;
        return returnMe;
    }

    public ReportBuilder mergeReport(com.google.a.br other) {
        if (other instanceof Report) {
            return mergeFrom((Report) other);
        }
        super.b(other);
        return this;
    }

    public ReportBuilder mergeFrom(Report other) {
        // Skips the shared default by identity. Otherwise each non-empty list of other is appended
        // after this builder's entries: primary [a] merged with other's [b, c] becomes [a, b, c].
        if (other != Report.getDefaultInstance()) {
            if (!other.primary.isEmpty()) {
                // An empty list here is replaced with an ArrayList before addAll, because the
                // shared empty list it starts as rejects additions.
                if (result.primary.isEmpty()) {
                    result.primary = new ArrayList();
                }
                result.primary.addAll(other.primary);
            }
            if (!other.secondary.isEmpty()) {
                if (result.secondary.isEmpty()) {
                    result.secondary = new ArrayList();
                }
                result.secondary.addAll(other.secondary);
            }
            if (!other.tertiary.isEmpty()) {
                if (result.tertiary.isEmpty()) {
                    result.tertiary = new ArrayList();
                }
                result.tertiary.addAll(other.tertiary);
            }
            if (!other.numbers.isEmpty()) {
                if (result.numbers.isEmpty()) {
                    result.numbers = new ArrayList();
                }
                result.numbers.addAll(other.numbers);
            }
            if (!other.counts.isEmpty()) {
                if (result.counts.isEmpty()) {
                    result.counts = new ArrayList();
                }
                result.counts.addAll(other.counts);
            }
            if (!other.extras.isEmpty()) {
                if (result.extras.isEmpty()) {
                    result.extras = new ArrayList();
                }
                result.extras.addAll(other.extras);
            }
            if (!other.lateItems.isEmpty()) {
                if (result.lateItems.isEmpty()) {
                    result.lateItems = new ArrayList();
                }
                result.lateItems.addAll(other.lateItems);
            }
            if (!other.finalItems.isEmpty()) {
                if (result.finalItems.isEmpty()) {
                    result.finalItems = new ArrayList();
                }
                result.finalItems.addAll(other.finalItems);
            }
            b(other.c_());
        }
        return this;
    }

    public ReportBuilder mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
        // Reads tags until 0, or until the inherited a(...) returns false, and passes the
        // collector built from d_() to c on both exits. Each case value is eight times the number
        // under which Report's a(output) writes the same list, plus 2 for Metrics lists and plus 0
        // for the two Integer lists: 10 = 8×1+2 for primary, and 32 = 8×4 for numbers.
        com.google.a.ca unknownFields = com.google.a.bz.a(d_());
        while (true) {
            int tag = input.v();
            switch (tag) {
                case 0:
                    // Tag 0 marks the end of the input.
                    c(unknownFields.a());
                    return this;
                case 10:
                    // Each nested Metrics is read into its own fresh builder and taken with
                    // buildPartialMessage, which skips the b() check; incomplete elements are kept
                    // and caught only when buildParsed checks the whole Report.
                    MetricsBuilder element = Metrics.newBuilder();
                    input.a(element, extensionRegistry);
                    addPrimary(element.buildPartialMessage());
                    break;
                case 18:
                    element = Metrics.newBuilder();
                    input.a(element, extensionRegistry);
                    addSecondary(element.buildPartialMessage());
                    break;
                case 26:
                    element = Metrics.newBuilder();
                    input.a(element, extensionRegistry);
                    addTertiary(element.buildPartialMessage());
                    break;
                case 32:
                    // One value is read per tag with input.j() and appended, so repeated tags
                    // build the list in input order.
                    addNumber(input.j());
                    break;
                case 40:
                    addCount(input.j());
                    break;
                case 50:
                    element = Metrics.newBuilder();
                    input.a(element, extensionRegistry);
                    addExtra(element.buildPartialMessage());
                    break;
                case 58:
                    element = Metrics.newBuilder();
                    input.a(element, extensionRegistry);
                    addLateItem(element.buildPartialMessage());
                    break;
                case 66:
                    element = Metrics.newBuilder();
                    input.a(element, extensionRegistry);
                    addFinalItem(element.buildPartialMessage());
                    break;
                default:
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    public ReportBuilder addPrimary(Metrics value) {
        // Null is refused up front, so b() and the serialising loops can dereference every stored
        // element; the empty-list swap works as it does in mergeFrom.
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.primary.isEmpty()) {
            result.primary = new ArrayList();
        }
        result.primary.add(value);
        return this;
    }

    public ReportBuilder addSecondary(Metrics value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.secondary.isEmpty()) {
            result.secondary = new ArrayList();
        }
        result.secondary.add(value);
        return this;
    }

    public ReportBuilder addTertiary(Metrics value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.tertiary.isEmpty()) {
            result.tertiary = new ArrayList();
        }
        result.tertiary.add(value);
        return this;
    }

    /**
     * Boxes value with Integer.valueOf; no null check is needed for a primitive argument.
     */
    public ReportBuilder addNumber(int value) {
        if (result.numbers.isEmpty()) {
            result.numbers = new ArrayList();
        }
        result.numbers.add(Integer.valueOf(value));
        return this;
    }

    public ReportBuilder addCount(int value) {
        if (result.counts.isEmpty()) {
            result.counts = new ArrayList();
        }
        result.counts.add(Integer.valueOf(value));
        return this;
    }

    public ReportBuilder addExtra(Metrics value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.extras.isEmpty()) {
            result.extras = new ArrayList();
        }
        result.extras.add(value);
        return this;
    }

    public ReportBuilder addLateItem(Metrics value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.lateItems.isEmpty()) {
            result.lateItems = new ArrayList();
        }
        result.lateItems.add(value);
        return this;
    }

    /**
     * Like the other Metrics adders: a null argument throws NullPointerException, and the first
     * add replaces the shared empty list with an ArrayList.
     */
    public ReportBuilder addFinalItem(Metrics value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (result.finalItems.isEmpty()) {
            result.finalItems = new ArrayList();
        }
        result.finalItems.add(value);
        return this;
    }
}
