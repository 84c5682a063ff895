/*
 * Holds one record of scalar values, two strings, two nested messages and four integer lists, each
 * scalar paired with a presence flag that a builder in this package sets. a(output) writes every
 * flagged field and every list element under its field number in ascending number order, then the
 * c_() data. a() sums the byte sizes of the same fields once and caches the total in memoizedSize.
 * Values reach an instance through RecordMessageBuilder2, which newBuilderInternal, newBuilderFrom
 * and parseFrom return. The static block makes ProtoDescriptors5 set up before getDescriptor() or
 * q() hand out its descriptor9 and accessor9 fields.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Config7 extends com.google.a.bg {

    /**
     * Static initializers run in textual order, so this instance is built before the static block
     * below runs. Its fields keep the declared defaults and every presence flag is false.
     */
    private static final Config7 defaultInstance = new Config7();

    /**
     * Presence flags are package-private so the builder can set each one together with its value.
     * Each write and size branch below tests a flag rather than the value, so a value equal to its
     * default is still written when its flag is true. For example, level = 0 with hasLevel = true
     * is written as field 4.
     */
    boolean hasTimestamp;
    boolean hasName;
    boolean hasLabel;
    boolean hasLevel;
    boolean hasWidth;
    boolean hasHeight;
    boolean hasDepth;
    boolean hasWeight;
    boolean hasFlagD;
    boolean hasFlagE;
    boolean hasCountA;
    boolean hasCountB;
    boolean hasCountC;
    boolean hasCountD;
    boolean hasOptions;
    boolean hasCountE;
    boolean hasCountF;
    boolean hasCountG;
    boolean hasCountH;
    boolean hasCountI;
    boolean hasCountJ;
    boolean hasCountK;
    boolean hasCountL;
    boolean hasCountM;
    boolean hasCountN;
    boolean hasCountO;
    boolean hasNestedOptions;
    /**
     * hasCountAb guards countAa, written as field 39, and hasFlagG (next line) guards flagF,
     * written as field 43.
     */
    boolean hasCountAb;
    boolean hasFlagG;
    boolean hasCountP;
    boolean hasCountQ;
    boolean hasCountR;
    boolean hasCountS;
    /**
     * These seven flags guard values with other suffixes, going by the accessors and a(output).
     * hasCountAg through hasCountAf guard countY, countZ, countV, countW, countX and countT for
     * fields 31 to 36, and hasCountAc guards countU for field 41.
     */
    boolean hasCountAg;
    boolean hasCountAh;
    boolean hasCountAi;
    boolean hasCountAd;
    boolean hasCountAe;
    boolean hasCountAf;
    boolean hasCountAc;

    /**
     * Each default is what the matching getter returns while its flag is false: zero, false, the
     * empty string, or the nested type's shared default instance.
     */
    long timestamp = 0L;
    String name = "";
    String label = "";
    int level = 0;
    int width = 0;
    int height = 0;
    int depth = 0;
    int weight = 0;
    boolean flagD = false;
    boolean flagE = false;
    int countA = 0;
    int countB = 0;
    int countC = 0;
    int countD = 0;
    Settings8 options = Settings8.getDefaultInstance();
    int countE = 0;
    int countF = 0;
    int countG = 0;
    int countH = 0;
    int countI = 0;
    int countJ = 0;
    int countK = 0;
    int countL = 0;
    int countM = 0;
    int countN = 0;
    int countO = 0;
    int countP = 0;
    int countQ = 0;
    int countR = 0;
    int countS = 0;
    /**
     * Repeated fields have no presence flag: an empty list writes nothing and adds nothing to the
     * size. Collections.emptyList() is immutable, so a list must be replaced before elements can
     * go into it.
     */
    List<Integer> listA = Collections.emptyList();
    int countY = 0;
    int countZ = 0;
    int countV = 0;
    int countW = 0;
    int countX = 0;
    int countT = 0;
    int countU = 0;
    /**
     * listD and listC have only a list getter, with no count or indexed accessor. They are written
     * as fields 42 and 44.
     */
    List<Integer> listD = Collections.emptyList();
    List<Integer> listB = Collections.emptyList();
    Settings7 nestedOptions = Settings7.getDefaultInstance();
    int countAa = 0;
    boolean flagF = false;
    List<Integer> listC = Collections.emptyList();

    /**
     * -1 means the size has not been computed yet. a() stores its total here and returns it on
     * every later call without reading the fields again.
     */
    private int memoizedSize = -1;

    static {
        // Calling either static method here triggers class initialization, so both calls finish
        // before any static method of this class, such as getDescriptor(), runs its body.
        ProtoDescriptors5.getDescriptor();
        ProtoDescriptors5.ensureInit();
    }

    // Base-class entry points, forwarding to the typed methods below
    public com.google.a.bs t() {
        // Returns newBuilderInternal() without this message's values. v(), through
        // copyToBuilder(), is the path that carries them over.
        return toBuilderInternal();
    }

    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    public com.google.a.bu v() {
        return copyToBuilder();
    }

    /**
     * Package-private, so instances are created only by this class and by code in app.proto.
     */
    Config7() {}

    public static Config7 getDefaultInstance() {
        return defaultInstance;
    }

    public Config7 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.an getDescriptor() {
        return ProtoDescriptors5.descriptor9;
    }

    protected com.google.a.bl q() {
        return ProtoDescriptors5.accessor9;
    }

    public boolean hasTimestamp() { return hasTimestamp; }
    public long getTimestamp() { return timestamp; }

    public boolean hasName() { return hasName; }
    public String getName() { return name; }

    public boolean hasLabel() { return hasLabel; }
    public String getLabel() { return label; }

    public boolean hasLevel() { return hasLevel; }
    public int getLevel() { return level; }

    public boolean hasWidth() { return hasWidth; }
    public int getWidth() { return width; }

    public boolean hasHeight() { return hasHeight; }
    public int getHeight() { return height; }

    public boolean hasDepth() { return hasDepth; }
    public int getDepth() { return depth; }

    public boolean hasWeight() { return hasWeight; }
    public int getWeight() { return weight; }

    public boolean hasFlagD() { return hasFlagD; }
    public boolean getFlagD() { return flagD; }

    public boolean hasFlagE() { return hasFlagE; }
    public boolean getFlagE() { return flagE; }

    public boolean hasCountA() { return hasCountA; }
    public int getCountA() { return countA; }

    public boolean hasCountB() { return hasCountB; }
    public int getCountB() { return countB; }

    public boolean hasCountC() { return hasCountC; }
    public int getCountC() { return countC; }

    public boolean hasCountD() { return hasCountD; }
    public int getCountD() { return countD; }

    public boolean hasOptions() { return hasOptions; }
    public Settings8 getOptions() { return options; }

    public boolean hasCountE() { return hasCountE; }
    public int getCountE() { return countE; }

    public boolean hasCountF() { return hasCountF; }
    public int getCountF() { return countF; }

    public boolean hasCountG() { return hasCountG; }
    public int getCountG() { return countG; }

    public boolean hasCountH() { return hasCountH; }
    public int getCountH() { return countH; }

    public boolean hasCountI() { return hasCountI; }
    public int getCountI() { return countI; }

    public boolean hasCountJ() { return hasCountJ; }
    public int getCountJ() { return countJ; }

    public boolean hasCountK() { return hasCountK; }
    public int getCountK() { return countK; }

    public boolean hasCountL() { return hasCountL; }
    public int getCountL() { return countL; }

    public boolean hasCountM() { return hasCountM; }
    public int getCountM() { return countM; }

    public boolean hasCountN() { return hasCountN; }
    public int getCountN() { return countN; }

    public boolean hasCountO() { return hasCountO; }
    public int getCountO() { return countO; }

    public boolean hasCountP() { return hasCountP; }
    public int getCountP() { return countP; }

    public boolean hasCountQ() { return hasCountQ; }
    public int getCountQ() { return countQ; }

    public boolean hasCountR() { return hasCountR; }
    public int getCountR() { return countR; }

    public boolean hasCountS() { return hasCountS; }
    public int getCountS() { return countS; }

    /**
     * getListItemA unboxes the element. An index outside 0 to size − 1 makes List.get throw
     * IndexOutOfBoundsException.
     */
    public List<Integer> getListA() { return listA; }
    public int getListCountA() { return listA.size(); }
    public int getListItemA(int index) { return listA.get(index); }

    public boolean hasCountAg() { return hasCountAg; }
    public int getCountY() { return countY; }

    public boolean hasCountAh() { return hasCountAh; }
    public int getCountZ() { return countZ; }

    public boolean hasCountAi() { return hasCountAi; }
    public int getCountV() { return countV; }

    public boolean hasCountAd() { return hasCountAd; }
    public int getCountW() { return countW; }

    public boolean hasCountAe() { return hasCountAe; }
    public int getCountX() { return countX; }

    public boolean hasCountAf() { return hasCountAf; }
    public int getCountT() { return countT; }

    public boolean hasCountAc() { return hasCountAc; }
    public int getCountU() { return countU; }

    public List<Integer> getListD() { return listD; }

    public List<Integer> getListB() { return listB; }
    public int getListCountB() { return listB.size(); }
    public int getListItemB(int index) { return listB.get(index); }

    public boolean hasNestedOptions() { return hasNestedOptions; }
    public Settings7 getNestedOptions() { return nestedOptions; }

    public boolean hasCountAb() { return hasCountAb; }
    public int getCountAa() { return countAa; }

    public boolean hasFlagG() { return hasFlagG; }
    public boolean getFlagF() { return flagF; }

    public List<Integer> getListC() { return listC; }

    /**
     * Always true, so any combination of set and unset fields counts as complete to a caller that
     * checks this result.
     */
    public final boolean b() {
        return true;
    }

    /**
     * The order is by field number, not declaration. flagE, declared next to flagD, goes out as
     * field 40 after field 39, and the lists sit at 30, 37, 42 and 44 among the scalars. Each
     * branch added here needs a matching branch in a() with the same number and value, or the
     * cached size will not match the bytes written.
     */
    public void a(com.google.a.g output) {
        if (hasTimestamp()) {
            // The long timestamp goes through output.f, strings through output.b(int, String),
            // ints through output.h, booleans through output.b(int, boolean) and nested messages
            // through output.e.
            output.f(1, getTimestamp());
        }
        if (hasName()) {
            output.b(2, getName());
        }
        if (hasLabel()) {
            output.b(3, getLabel());
        }
        if (hasLevel()) {
            output.h(4, getLevel());
        }
        if (hasWidth()) {
            output.h(5, getWidth());
        }
        if (hasHeight()) {
            output.h(6, getHeight());
        }
        if (hasDepth()) {
            output.h(7, getDepth());
        }
        if (hasWeight()) {
            output.h(8, getWeight());
        }
        if (hasFlagD()) {
            output.b(9, getFlagD());
        }
        if (hasCountA()) {
            output.h(10, getCountA());
        }
        if (hasCountB()) {
            output.h(11, getCountB());
        }
        if (hasCountC()) {
            output.h(12, getCountC());
        }
        if (hasCountD()) {
            output.h(13, getCountD());
        }
        if (hasOptions()) {
            output.e(14, getOptions());
        }
        if (hasCountE()) {
            output.h(15, getCountE());
        }
        if (hasCountF()) {
            output.h(16, getCountF());
        }
        if (hasCountG()) {
            output.h(17, getCountG());
        }
        if (hasCountH()) {
            output.h(18, getCountH());
        }
        if (hasCountI()) {
            output.h(19, getCountI());
        }
        if (hasCountJ()) {
            output.h(20, getCountJ());
        }
        if (hasCountK()) {
            output.h(21, getCountK());
        }
        if (hasCountL()) {
            output.h(22, getCountL());
        }
        if (hasCountM()) {
            output.h(23, getCountM());
        }
        if (hasCountN()) {
            output.h(24, getCountN());
        }
        if (hasCountO()) {
            output.h(25, getCountO());
        }
        if (hasCountP()) {
            output.h(26, getCountP());
        }
        if (hasCountQ()) {
            output.h(27, getCountQ());
        }
        if (hasCountR()) {
            output.h(28, getCountR());
        }
        if (hasCountS()) {
            output.h(29, getCountS());
        }
        // Each element becomes its own field-30 entry, so listA = [4, 4, 9] writes three entries,
        // including the duplicate 4, in list order.
        for (Integer listItem : getListA()) {
            output.h(30, listItem);
        }
        if (hasCountAg()) {
            output.h(31, getCountY());
        }
        if (hasCountAh()) {
            output.h(32, getCountZ());
        }
        if (hasCountAi()) {
            output.h(33, getCountV());
        }
        if (hasCountAd()) {
            output.h(34, getCountW());
        }
        if (hasCountAe()) {
            output.h(35, getCountX());
        }
        if (hasCountAf()) {
            output.h(36, getCountT());
        }
        for (Integer listItem : getListB()) {
            output.h(37, listItem);
        }
        if (hasNestedOptions()) {
            output.e(38, getNestedOptions());
        }
        if (hasCountAb()) {
            output.h(39, getCountAa());
        }
        if (hasFlagE()) {
            output.b(40, getFlagE());
        }
        if (hasCountAc()) {
            output.h(41, getCountU());
        }
        for (Integer listItem : getListD()) {
            output.h(42, listItem);
        }
        if (hasFlagG()) {
            output.b(43, getFlagF());
        }
        for (Integer listItem : getListC()) {
            output.h(44, listItem);
        }
        // Written last, so the c_() data follows every known field.
        c_().a(output);
    }

    /**
     * Mirrors a(output) branch for branch. Each flagged field adds the size from the static g
     * helper matching its kind, lists add per-element sizes, and c_().a() is added last.
     */
    public int a() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;

        if (hasTimestamp()) {
            size += com.google.a.g.c(1, getTimestamp());
        }
        if (hasName()) {
            size += com.google.a.g.a(2, getName());
        }
        if (hasLabel()) {
            size += com.google.a.g.a(3, getLabel());
        }
        if (hasLevel()) {
            size += com.google.a.g.c(4, getLevel());
        }
        if (hasWidth()) {
            size += com.google.a.g.c(5, getWidth());
        }
        if (hasHeight()) {
            size += com.google.a.g.c(6, getHeight());
        }
        if (hasDepth()) {
            size += com.google.a.g.c(7, getDepth());
        }
        if (hasWeight()) {
            size += com.google.a.g.c(8, getWeight());
        }
        if (hasFlagD()) {
            size += com.google.a.g.a(9, getFlagD());
        }
        if (hasCountA()) {
            size += com.google.a.g.c(10, getCountA());
        }
        if (hasCountB()) {
            size += com.google.a.g.c(11, getCountB());
        }
        if (hasCountC()) {
            size += com.google.a.g.c(12, getCountC());
        }
        if (hasCountD()) {
            size += com.google.a.g.c(13, getCountD());
        }
        if (hasOptions()) {
            size += com.google.a.g.c(14, getOptions());
        }
        if (hasCountE()) {
            size += com.google.a.g.c(15, getCountE());
        }
        if (hasCountF()) {
            size += com.google.a.g.c(16, getCountF());
        }
        if (hasCountG()) {
            size += com.google.a.g.c(17, getCountG());
        }
        if (hasCountH()) {
            size += com.google.a.g.c(18, getCountH());
        }
        if (hasCountI()) {
            size += com.google.a.g.c(19, getCountI());
        }
        if (hasCountJ()) {
            size += com.google.a.g.c(20, getCountJ());
        }
        if (hasCountK()) {
            size += com.google.a.g.c(21, getCountK());
        }
        if (hasCountL()) {
            size += com.google.a.g.c(22, getCountL());
        }
        if (hasCountM()) {
            size += com.google.a.g.c(23, getCountM());
        }
        if (hasCountN()) {
            size += com.google.a.g.c(24, getCountN());
        }
        if (hasCountO()) {
            size += com.google.a.g.c(25, getCountO());
        }
        if (hasCountP()) {
            size += com.google.a.g.c(26, getCountP());
        }
        if (hasCountQ()) {
            size += com.google.a.g.c(27, getCountQ());
        }
        if (hasCountR()) {
            size += com.google.a.g.c(28, getCountR());
        }
        if (hasCountS()) {
            size += com.google.a.g.c(29, getCountS());
        }
        // Repeated fields: value sizes plus a two-byte tag per element
        int listSizeA = 0;
        // The one-argument g.c(int) sizes only the value, with no field number. The fixed 2 per
        // element is added after the loop. For listA = [1, 2, 3] this adds c(1) + c(2) + c(3),
        // then 3 × 2 = 6.
        for (Integer listItem : getListA()) {
            listSizeA += com.google.a.g.c(listItem.intValue());
        }
        size += listSizeA;
        size += getListA().size() * 2;

        if (hasCountAg()) {
            size += com.google.a.g.c(31, getCountY());
        }
        if (hasCountAh()) {
            size += com.google.a.g.c(32, getCountZ());
        }
        if (hasCountAi()) {
            size += com.google.a.g.c(33, getCountV());
        }
        if (hasCountAd()) {
            size += com.google.a.g.c(34, getCountW());
        }
        if (hasCountAe()) {
            size += com.google.a.g.c(35, getCountX());
        }
        if (hasCountAf()) {
            size += com.google.a.g.c(36, getCountT());
        }
        int listSizeB = 0;
        for (Integer listItem : getListB()) {
            listSizeB += com.google.a.g.c(listItem.intValue());
        }
        size += listSizeB;
        size += getListB().size() * 2;

        if (hasNestedOptions()) {
            size += com.google.a.g.c(38, getNestedOptions());
        }
        if (hasCountAb()) {
            size += com.google.a.g.c(39, getCountAa());
        }
        if (hasFlagE()) {
            size += com.google.a.g.a(40, getFlagE());
        }
        if (hasCountAc()) {
            size += com.google.a.g.c(41, getCountU());
        }
        int listSizeD = 0;
        for (Integer listItem : getListD()) {
            listSizeD += com.google.a.g.c(listItem.intValue());
        }
        size += listSizeD;
        size += getListD().size() * 2;
        if (hasFlagG()) {
            size += com.google.a.g.a(43, getFlagF());
        }
        int listSizeC = 0;
        for (Integer listItem : getListC()) {
            listSizeC += com.google.a.g.c(listItem.intValue());
        }
        size += listSizeC;
        size += getListC().size() * 2;

        size += c_().a();
        // Stored only once the whole sum is done, so an earlier return never sees a partial total.
        memoizedSize = size;
        return size;
    }

    /**
     * Passes data to the builder's a(byte[]), casts the result back to RecordMessageBuilder2 to
     * reach buildStrict(), and returns what that builds.
     */
    public static Config7 parseFrom(byte[] data) {
        return ((RecordMessageBuilder2) newBuilderInternal().a(data)).buildStrict();
    }

    public static RecordMessageBuilder2 newBuilderInternal() {
        return RecordMessageBuilder2.newBuilder();
    }

    public RecordMessageBuilder2 toBuilderInternal() {
        return newBuilderInternal();
    }

    /**
     * mergeConfig copies the prototype's values into the new builder. copyToBuilder() uses this
     * with this instance as the prototype.
     */
    public static RecordMessageBuilder2 newBuilderFrom(Config7 prototype) {
        return newBuilderInternal().mergeConfig(prototype);
    }

    public RecordMessageBuilder2 copyToBuilder() {
        return newBuilderFrom(this);
    }
}
