/*
 * Holds eight repeated lists: six of Metrics (primary, secondary, tertiary, extras, lateItems,
 * finalItems) and two of Integer (numbers, counts). b() accepts the report only when every Metrics
 * element in the six lists passes its own b(). a(output) passes elements list by list under
 * numbers 1 to 8 in getter order, and a() sums the matching sizes once and caches the total.
 * ReportBuilder creates, merges and parses instances.
 */
package app.descriptors;

import java.util.Collections;
import java.util.List;

public final class Report extends com.google.a.bg {
    /**
     * Built by the field initializer before the static block sets up Descriptors; the constructor
     * only assigns fields, so no descriptor is needed yet.
     */
    private static final Report DEFAULT_INSTANCE = new Report();
    List counts;
    List extras;
    List finalItems;
    List lateItems;
    private int memoizedSerializedSize;
    List numbers;
    List primary;
    List secondary;
    List tertiary;

    static {
        Descriptors.initDescriptors();
        Descriptors.initFieldAccessors();
    }

    public com.google.a.bs t() {
        return newBuilderForType();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return toBuilder();
    }

    /**
     * All eight lists begin as the shared empty list, and ReportBuilder checks for that exact
     * object; another empty list put here would be handled differently when a Report is built.
     */
    Report() {
        this.primary = Collections.emptyList();
        this.secondary = Collections.emptyList();
        this.tertiary = Collections.emptyList();
        this.numbers = Collections.emptyList();
        this.counts = Collections.emptyList();
        this.extras = Collections.emptyList();
        this.lateItems = Collections.emptyList();
        this.finalItems = Collections.emptyList();
        this.memoizedSerializedSize = -1;
    }

    public static Report getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Report getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.a.an getDescriptor() {
        return Descriptors.reportDescriptor;
    }

    protected com.google.a.bl q() {
        return Descriptors.reportFieldAccessorTable;
    }

    public List getPrimaryList() {
        return this.primary;
    }

    public List getSecondaryList() {
        return this.secondary;
    }

    public List getTertiaryList() {
        return this.tertiary;
    }

    public List getNumbersList() {
        return this.numbers;
    }

    public List getCountsList() {
        return this.counts;
    }

    public List getExtrasList() {
        return this.extras;
    }

    public List getLateItemsList() {
        return this.lateItems;
    }

    public List getFinalItemsList() {
        return this.finalItems;
    }

    /**
     * numbers and counts are skipped because they hold Integers; the first failing Metrics returns
     * false, and empty lists pass.
     */
    public final boolean b() {
        for (Metrics element : (List<Metrics>) getPrimaryList()) {
            if (!element.b()) {
                return false;
            }
        }
        for (Metrics element2 : (List<Metrics>) getSecondaryList()) {
            if (!element2.b()) {
                return false;
            }
        }
        for (Metrics element22 : (List<Metrics>) getTertiaryList()) {
            if (!element22.b()) {
                return false;
            }
        }
        for (Metrics element3 : (List<Metrics>) getExtrasList()) {
            if (!element3.b()) {
                return false;
            }
        }
        for (Metrics element4 : (List<Metrics>) getLateItemsList()) {
            if (!element4.b()) {
                return false;
            }
        }
        for (Metrics element5 : (List<Metrics>) getFinalItemsList()) {
            if (!element5.b()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Order within each list is kept and lists are written one after another, so every primary
     * entry comes before any secondary entry.
     */
    public void a(com.google.a.g output) {
        for (Metrics element : (List<Metrics>) getPrimaryList()) {
            output.e(1, element);
        }
        for (Metrics element2 : (List<Metrics>) getSecondaryList()) {
            output.e(2, element2);
        }
        for (Metrics element22 : (List<Metrics>) getTertiaryList()) {
            output.e(3, element22);
        }
        for (Integer element222 : (List<Integer>) getNumbersList()) {
            output.h(4, element222.intValue());
        }
        for (Integer element2222 : (List<Integer>) getCountsList()) {
            output.h(5, element2222.intValue());
        }
        for (Metrics element3 : (List<Metrics>) getExtrasList()) {
            output.e(6, element3);
        }
        for (Metrics element4 : (List<Metrics>) getLateItemsList()) {
            output.e(7, element4);
        }
        for (Metrics element5 : (List<Metrics>) getFinalItemsList()) {
            output.e(8, element5);
        }
        c_().a(output);
    }

    public int a() {
        // A stored value is returned as is; the cache is never cleared here, so the lists must not
        // change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (Metrics element : (List<Metrics>) getPrimaryList()) {
            size += com.google.a.g.c(1, element);
        }
        for (Metrics element2 : (List<Metrics>) getSecondaryList()) {
            size += com.google.a.g.c(2, element2);
        }
        for (Metrics element22 : (List<Metrics>) getTertiaryList()) {
            size += com.google.a.g.c(3, element22);
        }
        int dataSize = 0;
        for (Integer element222 : (List<Integer>) getNumbersList()) {
            dataSize += com.google.a.g.c(element222.intValue());
        }
        // Each Integer in numbers adds one byte beyond what c gives for it: two numbers whose c
        // values are 1 and 2 contribute 1 + 2 + 2 = 5.
        size = (size + dataSize) + (getNumbersList().size() * 1);
        // dataSize is reset so that counts is summed on its own; without the reset the numbers
        // total would be added twice.
        dataSize = 0;
        for (Integer element2222 : (List<Integer>) getCountsList()) {
            dataSize += com.google.a.g.c(element2222.intValue());
        }
        size = (size + dataSize) + (getCountsList().size() * 1);
        for (Metrics element3 : (List<Metrics>) getExtrasList()) {
            size += com.google.a.g.c(6, element3);
        }
        for (Metrics element4 : (List<Metrics>) getLateItemsList()) {
            size += com.google.a.g.c(7, element4);
        }
        for (Metrics element5 : (List<Metrics>) getFinalItemsList()) {
            size += com.google.a.g.c(8, element5);
        }
        size += c_().a();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Chains the builder's a(data) with buildParsed, so input whose Metrics elements fail b() ends
     * in the exception buildParsed throws.
     */
    public static Report parseFrom(byte[] data) {
        return ((ReportBuilder) newBuilder().a(data)).buildParsed();
    }

    public static ReportBuilder newBuilder() {
        return ReportBuilder.create();
    }

    public ReportBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ReportBuilder newBuilder(Report prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ReportBuilder toBuilder() {
        return newBuilder(this);
    }
}
