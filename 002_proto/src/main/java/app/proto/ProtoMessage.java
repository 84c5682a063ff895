/*
 * Holds one message's values and hands them to the com.google.a runtime. Each scalar or nested
 * value sits beside a boolean presence field, and each repeated value is a list that starts as the
 * shared empty list. The has-methods expose those booleans. The writer a(output), the size method
 * a() and the check b() all test the same booleans or walk the same lists, so a value whose
 * boolean is false is skipped by each of them. The total from a() is stored in memoizedSize after
 * its first full pass. Builders come from OptionsBuilder2 through newBuilder, toBuilderFrom and
 * parseFrom, while ProtoDescriptors supplies the descriptor and the accessor table.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

/**
 * Extends com.google.a.bg and overrides t(), u(), q(), v(), b() and both a methods. Every data
 * field and presence boolean is package-private, so only code in app.proto can assign them
 * directly.
 */
public final class ProtoMessage extends com.google.a.bg {

    /**
     * Shared instance built by the package-private constructor, so every field holds its
     * initializer value and every presence boolean is false. It is the first static initializer in
     * the class, so it is created before the static block further down runs. getDefaultInstance,
     * getDefaultInstanceForType and u() all hand out this same object.
     */
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    /**
     * Presence boolean for headerCount. hasHeaderFlag returns it, and when it is false the writer
     * skips number 4 and the size method adds nothing for it, whatever headerCount holds. Example:
     * headerCount 7 with headerFlag false produces no output at all for number 4.
     */
    boolean headerFlag;

    /**
     * Returns a new OptionsBuilder2 on each call, by way of newBuilderInstance and the static
     * newBuilder, widened to com.google.a.bs.
     */
    @Override
    public com.google.a.bs t() {
        return newBuilderInstance();
    }

    /**
     * Returns the shared DEFAULT_INSTANCE rather than a fresh object, typed as com.google.a.br.
     */
    @Override
    public com.google.a.br u() {
        return getDefaultInstanceForType();
    }

    /**
     * Each element is written under number 1 and sized with g.c(1, element), and b() also requires
     * every element's b() to be true. The initial value is Collections.emptyList(), which rejects
     * additions, so code filling this field has to assign a new list rather than add to this one.
     */
    List<Snapshot8> sourceList = Collections.emptyList();

    /**
     * Written element by element under number 2. Like the other lists, an empty list contributes
     * nothing to the output or the size.
     */
    List<Record7> typeList = Collections.emptyList();

    /**
     * Written under number 3, straight after the type list, because the writer emits numbers in
     * ascending order.
     */
    List<Record7> extensionList = Collections.emptyList();

    /**
     * Written under number 4, and only when headerFlag is true.
     */
    int headerCount = 0;

    /**
     * Paired with minorVersionFlag, which is declared further down next to its has-method; written
     * under number 5.
     */
    int minorVersion = 0;

    /**
     * Each Options2 element goes out under number 6. b() does not inspect these elements.
     */
    List<Options2> optionList = Collections.emptyList();

    /**
     * A long written with output.f(7, ...) and sized with g.c(7, ...) when packageFlag is true.
     */
    long packageTimestamp = 0L;

    /**
     * Written with output.b(8, name) and sized with g.a(8, name) only when nameFlag is true. The
     * empty-string initializer means getName returns "" rather than null on a fresh instance.
     */
    String name = "";

    /**
     * Starts as Config3's default instance, so getSyntax returns an object even when syntaxFlag is
     * false. The value is written under number 9 only when that flag is set.
     */
    Config3 syntax = Config3.getDefaultInstance();

    /**
     * Each Integer becomes its own output.h(10, element) call. The size method sums g.c(element)
     * over the list and then adds 1 per element, so a list of three values adds their summed g.c
     * results plus 3.
     */
    List<Integer> dependencyList = Collections.emptyList();

    /**
     * Written under number 11 when optimizeFlag is true; a stored zero is still written if the
     * flag is set, and a non-zero value is dropped if it is not.
     */
    int optimizeMode = 0;

    int deprecatedValue = 0;

    int publicValue = 0;

    /**
     * weakSyntax and fileOptions share the Headers type but are separate values. They are written
     * under numbers 16 and 17 and gated by weakFlag and fileOptionsFlag respectively.
     */
    Headers weakSyntax = Headers.getDefaultInstance();

    Headers fileOptions = Headers.getDefaultInstance();

    /**
     * Gated by sourceInfoFlag, written under number 18 and returned by getHeader.
     */
    Preferences header = Preferences.getDefault();

    int enumValue = 0;

    /**
     * enumList and configList both hold Config4 elements but are written under different numbers,
     * 20 and 56, and neither is checked by b().
     */
    List<Config4> enumList = Collections.emptyList();

    /**
     * Written with output.b under number 21 and sized with g.a when serviceFlag is true.
     */
    String serviceName = "";

    int stableValue = 0;

    int extensionValue = 0;

    /**
     * Written with output.b under number 24 when messageFlag is true; oneofName below follows the
     * same pattern under number 26.
     */
    String messageName = "";

    /**
     * A long written with output.f under number 25 and gated by mapFlag.
     */
    long mapValue = 0L;

    String oneofName = "";

    /**
     * The one single nested value that b() checks. When docFlag is true and this value's b() is
     * false, b() on the whole message returns false. Written under number 27.
     */
    ConfigMessage docComment = ConfigMessage.getDefaultInstance();

    /**
     * Written under number 28, and b() also requires every element's b() to return true.
     */
    List<Request> methodList = Collections.emptyList();

    /**
     * A long written under number 29 when rangeFlag is true; reservedStart and reservedEnd follow
     * under numbers 30 and 31, each with its own flag.
     */
    long rangeStart = 0L;

    int reservedStart = 0;

    int reservedEnd = 0;

    int labelValue = 0;

    /**
     * Each Long is written with output.f(33, element). The size method adds g.f(element) for each
     * entry plus 2 per entry, so two values cost their g.f results plus 4.
     */
    List<Long> packedValues = Collections.emptyList();

    int packedCount = 0;

    int trailingCount = 0;

    int inlineValue = 0;

    int defaultValue = 0;

    int aliasValue = 0;

    /**
     * nestedType and extraType are both Profile2 values, gated by nestedFlag and extraFlag and
     * written under numbers 39 and 40. extraList holds further Profile2 elements under number 41.
     */
    Profile2 nestedType = Profile2.getDefaultInstance();

    Profile2 extraType = Profile2.getDefaultInstance();

    List<Profile2> extraList = Collections.emptyList();

    /**
     * An IntLists value written under number 42 when fallbackFlag is true.
     */
    IntLists fallbackType = IntLists.getDefaultInstance();

    long cacheSize = 0L;

    int limitValue = 0;

    int windowValue = 0;

    int seedValue = 0;

    int timeoutValue = 0;

    /**
     * Counters value written under number 48 when batchFlag is true; the separate batchIds list
     * follows under number 49.
     */
    Counters batchConfig = Counters.getDefaultInstance();

    /**
     * Written one element per output.h(49, element) call. The size method adds the summed
     * g.c(element) values plus 2 per element.
     */
    List<Integer> batchIds = Collections.emptyList();

    long retryDelay = 0L;

    /**
     * Gated by jitterFlag, not by a flag named after strict. Written with output.b(51, ...) and
     * sized with g.a(51, ...).
     */
    boolean strict = false;

    int maxValue = 0;

    int minValue = 0;

    int offsetValue = 0;

    int countValue = 0;

    List<Config4> configList = Collections.emptyList();

    /**
     * ratio and scale are doubles written with output.b under numbers 57 and 58 when ratioFlag and
     * scaleFlag are set, and sized with g.a.
     */
    double ratio = 0.0D;

    double scale = 0.0D;

    /**
     * Thresholds elements go out under number 59, one call each; not checked by b().
     */
    List<Thresholds> thresholdList = Collections.emptyList();

    /**
     * Written under number 62. Numbers 60 and 61 do not appear in the writer, so codeList follows
     * thresholdList directly.
     */
    List<Integer> codeList = Collections.emptyList();

    int levelValue = 0;

    int widthValue = 0;

    int heightValue = 0;

    int depthValue = 0;

    int priorityValue = 0;

    int rankValue = 0;

    int totalValue = 0;

    int amountValue = 0;

    int codeValue = 0;

    int indexValue = 0;

    int sizeValue = 0;

    int stepValue = 0;

    /**
     * Written under number 75, right after stepValue's number 74, and sized at 2 per element plus
     * the summed g.c values.
     */
    List<Integer> stepList = Collections.emptyList();

    /**
     * Record3 elements go out under number 76 and are not checked by b().
     */
    List<Record3> recordList = Collections.emptyList();

    int delayValue = 0;

    int ownerValue = 0;

    int groupValue = 0;

    int spanValue = 0;

    int frameValue = 0;

    /**
     * Written under number 82, immediately after frameValue's number 81.
     */
    List<Integer> frameList = Collections.emptyList();

    int tierValue = 0;

    int slotValue = 0;

    int bucketValue = 0;

    int shardValue = 0;

    int chunkValue = 0;

    int partValue = 0;

    int pageValue = 0;

    int stageValue = 0;

    /**
     * Written under number 91, immediately after stageValue's number 90.
     */
    List<Integer> stageList = Collections.emptyList();

    int tagValue = 0;

    int keyValue = 0;

    int valueCount = 0;

    /**
     * Gated by noteFlag and written under number 94 with output.b.
     */
    boolean flagged = false;

    int titleValue = 0;

    /**
     * Snapshot8 elements like sourceList, but written under number 96; b() checks each of them
     * after the method list.
     */
    List<Snapshot8> titleItems = Collections.emptyList();

    /**
     * Written with output.f(97, element) per entry and sized at g.f(element) plus 2 per entry.
     */
    List<Long> titleCodes = Collections.emptyList();

    int authorValue = 0;

    int dateValue = 0;

    int urlValue = 0;

    int versionValue = 0;

    /**
     * Gated by linkFlag and written under number 102.
     */
    boolean archived = false;

    int hashValue = 0;

    int saltValue = 0;

    int nonceValue = 0;

    int ivValue = 0;

    /**
     * Record4 elements written under number 114, just before footerValue's number 115; not checked
     * by b().
     */
    List<Record4> footerList = Collections.emptyList();

    int footerValue = 0;

    /**
     * Gated by settingsFlag and written under number 107, between the values for 106 and 108.
     */
    Span settings = Span.getDefaultInstance();

    int configValue = 0;

    int cursorValue = 0;

    int bodyValue = 0;

    /**
     * Gated by pathFlag and written under number 112.
     */
    boolean absolute = false;

    int targetValue = 0;

    /**
     * Item value written under number 116 when metaFlag is true.
     */
    Item meta = Item.getDefaultInstance();

    int maskValue = 0;

    int labelsValue = 0;

    /**
     * Written with output.b(119, host) and sized with g.a(119, host) when hostFlag is true.
     */
    String host = "";

    int portValue = 0;

    /**
     * Bundle4 elements written under number 121, one call each.
     */
    List<Bundle4> bundleList = Collections.emptyList();

    /**
     * dirty is gated by sealedFlag under number 122, and ready below by originFlag under number
     * 123.
     */
    boolean dirty = false;

    boolean ready = false;

    /**
     * Settings9 elements written under number 124; primary follows under number 125 when
     * primaryFlag is set.
     */
    List<Settings9> settingsList = Collections.emptyList();

    Report primary = Report.getDefaultInstance();

    int secondaryValue = 0;

    int tertiaryValue = 0;

    int quaternaryValue = 0;

    /**
     * The last list written, under number 129, just before c_().a(output).
     */
    List<Integer> quaternaryList = Collections.emptyList();

    /**
     * Holds -1 until a() finishes its first full pass, then the computed total. a() treats any
     * other value as already computed and returns it at once.
     */
    private int memoizedSize = -1;

    static {
        // Runs after DEFAULT_INSTANCE has been built, since static initializers execute in source
        // order, and it calls getDescriptor before initialize.
        ProtoDescriptors.getDescriptor();
        ProtoDescriptors.initialize();
    }

    /**
     * Package-private, so code outside app.proto cannot call it directly. The empty body leaves
     * every field at its initializer and every presence boolean false.
     */
    ProtoMessage() {

    }

    /**
     * Static access to the shared instance; repeated calls return the same object.
     */
    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns ProtoDescriptors.messageDescriptor13. Calling it first runs this class's static
     * initialization if that has not yet happened.
     */
    public static final com.google.a.an
            getDescriptor() {
        return ProtoDescriptors.messageDescriptor13;
    }

    /**
     * Supplies ProtoDescriptors.messageAccessorTable13 to the com.google.a.bg superclass.
     */
    protected com.google.a.bl q() {
        return ProtoDescriptors.messageAccessorTable13;
    }

    /**
     * Returns the field's list object itself, so callers see the same instance on every call until
     * the field is reassigned.
     */
    public List<Snapshot8> getSourceList() {
        return sourceList;
    }

    public List<Record7> getTypeList() {
        return typeList;
    }

    public List<Record7> getExtensionList() {
        return extensionList;
    }

    /**
     * getHeaderCount returns the stored number regardless, so this check is what tells a set zero
     * apart from an unset one.
     */
    public boolean hasHeaderFlag() {
        return headerFlag;
    }

    public int getHeaderCount() {
        return headerCount;
    }

    /**
     * Backs hasMinorVersion, whose name, unlike most has-methods here, has no Flag suffix.
     */
    boolean minorVersionFlag;

    public boolean hasMinorVersion() {
        return minorVersionFlag;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public List<Options2> getOptionList() {
        return optionList;
    }

    boolean packageFlag;

    public boolean hasPackageFlag() {
        return packageFlag;
    }

    public long getPackageTimestamp() {
        return packageTimestamp;
    }

    boolean nameFlag;

    public boolean hasNameFlag() {
        return nameFlag;
    }

    public String getName() {
        return name;
    }

    boolean syntaxFlag;

    public boolean hasSyntaxFlag() {
        return syntaxFlag;
    }

    public Config3 getSyntax() {
        return syntax;
    }

    public List<Integer> getDependencyList() {
        return dependencyList;
    }

    boolean optimizeFlag;

    public boolean hasOptimizeFlag() {
        return optimizeFlag;
    }

    public int getOptimizeMode() {
        return optimizeMode;
    }

    boolean deprecatedFlag;

    public boolean hasDeprecatedFlag() {
        return deprecatedFlag;
    }

    public int getDeprecatedValue() {
        return deprecatedValue;
    }

    /**
     * This boolean backs hasPublicFlag and so decides whether publicValue is written under number
     * 15.
     */
    boolean hasHeader;

    public boolean hasPublicFlag() {
        return hasHeader;
    }

    public int getPublicValue() {
        return publicValue;
    }

    boolean weakFlag;

    public boolean hasWeakFlag() {
        return weakFlag;
    }

    public Headers getWeakSyntax() {
        return weakSyntax;
    }

    boolean fileOptionsFlag;

    public boolean hasFileOptionsFlag() {
        return fileOptionsFlag;
    }

    public Headers getFileOptions() {
        return fileOptions;
    }

    boolean sourceInfoFlag;

    public boolean hasSourceInfoFlag() {
        return sourceInfoFlag;
    }

    public Preferences getHeader() {
        return header;
    }

    boolean enumFlag;

    public boolean hasEnumFlag() {
        return enumFlag;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public List<Config4> getEnumList() {
        return enumList;
    }

    boolean serviceFlag;

    public boolean hasServiceFlag() {
        return serviceFlag;
    }

    public String getServiceName() {
        return serviceName;
    }

    boolean stableFlag;

    public boolean hasStableFlag() {
        return stableFlag;
    }

    public int getStableValue() {
        return stableValue;
    }

    boolean extensionFlag;

    public boolean hasExtensionFlag() {
        return extensionFlag;
    }

    public int getExtensionValue() {
        return extensionValue;
    }

    boolean messageFlag;

    public boolean hasMessageFlag() {
        return messageFlag;
    }

    public String getMessageName() {
        return messageName;
    }

    boolean mapFlag;

    public boolean hasMapFlag() {
        return mapFlag;
    }

    public long getMapValue() {
        return mapValue;
    }

    boolean oneofFlag;

    public boolean hasOneofFlag() {
        return oneofFlag;
    }

    public String getOneofName() {
        return oneofName;
    }

    boolean docFlag;

    public boolean hasDocFlag() {
        return docFlag;
    }

    public ConfigMessage getDocComment() {
        return docComment;
    }

    public List<Request> getMethodList() {
        return methodList;
    }

    boolean rangeFlag;

    public boolean hasRangeFlag() {
        return rangeFlag;
    }

    public long getRangeStart() {
        return rangeStart;
    }

    boolean reservedFlag;

    public boolean hasReservedFlag() {
        return reservedFlag;
    }

    public int getReservedStart() {
        return reservedStart;
    }

    boolean reservedEndFlag;

    public boolean hasReservedEndFlag() {
        return reservedEndFlag;
    }

    public int getReservedEnd() {
        return reservedEnd;
    }

    boolean labelFlag;

    public boolean hasLabelFlag() {
        return labelFlag;
    }

    public int getLabelValue() {
        return labelValue;
    }

    /**
     * Same list object the writer iterates for number 33.
     */
    public List<Long> getPackedValues() {
        return packedValues;
    }

    boolean packedFlag;

    public boolean hasPackedFlag() {
        return packedFlag;
    }

    public int getPackedCount() {
        return packedCount;
    }

    boolean trailingFlag;

    public boolean hasTrailingFlag() {
        return trailingFlag;
    }

    public int getTrailingCount() {
        return trailingCount;
    }

    boolean inlineFlag;

    public boolean hasInlineFlag() {
        return inlineFlag;
    }

    public int getInlineValue() {
        return inlineValue;
    }

    boolean defaultFlag;

    public boolean hasDefaultFlag() {
        return defaultFlag;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    boolean aliasFlag;

    public boolean hasAliasFlag() {
        return aliasFlag;
    }

    public int getAliasValue() {
        return aliasValue;
    }

    boolean nestedFlag;

    public boolean hasNestedFlag() {
        return nestedFlag;
    }

    public Profile2 getNestedType() {
        return nestedType;
    }

    boolean extraFlag;

    public boolean hasExtraFlag() {
        return extraFlag;
    }

    public Profile2 getExtraType() {
        return extraType;
    }

    public List<Profile2> getExtraList() {
        return extraList;
    }

    boolean fallbackFlag;

    public boolean hasFallbackFlag() {
        return fallbackFlag;
    }

    public IntLists getFallbackType() {
        return fallbackType;
    }

    boolean cacheFlag;

    public boolean hasCacheFlag() {
        return cacheFlag;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    boolean limitFlag;

    public boolean hasLimitFlag() {
        return limitFlag;
    }

    public int getLimitValue() {
        return limitValue;
    }

    boolean windowFlag;

    public boolean hasWindowFlag() {
        return windowFlag;
    }

    public int getWindowValue() {
        return windowValue;
    }

    boolean seedFlag;

    public boolean hasSeedFlag() {
        return seedFlag;
    }

    public int getSeedValue() {
        return seedValue;
    }

    boolean timeoutFlag;

    public boolean hasTimeoutFlag() {
        return timeoutFlag;
    }

    public int getTimeoutValue() {
        return timeoutValue;
    }

    boolean batchFlag;

    public boolean hasBatchFlag() {
        return batchFlag;
    }

    public Counters getBatchConfig() {
        return batchConfig;
    }

    public List<Integer> getBatchIds() {
        return batchIds;
    }

    boolean retryFlag;

    public boolean hasRetryFlag() {
        return retryFlag;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    /**
     * Backs hasJitterFlag, which controls whether isStrict's value is written.
     */
    boolean jitterFlag;

    public boolean hasJitterFlag() {
        return jitterFlag;
    }

    public boolean isStrict() {
        return strict;
    }

    boolean maxFlag;

    public boolean hasMaxFlag() {
        return maxFlag;
    }

    public int getMaxValue() {
        return maxValue;
    }

    boolean minFlag;

    public boolean hasMinFlag() {
        return minFlag;
    }

    public int getMinValue() {
        return minValue;
    }

    boolean offsetFlag;

    public boolean hasOffsetFlag() {
        return offsetFlag;
    }

    public int getOffsetValue() {
        return offsetValue;
    }

    boolean countFlag;

    public boolean hasCountFlag() {
        return countFlag;
    }

    public int getCountValue() {
        return countValue;
    }

    public List<Config4> getConfigList() {
        return configList;
    }

    boolean ratioFlag;

    public boolean hasRatioFlag() {
        return ratioFlag;
    }

    public double getRatio() {
        return ratio;
    }

    boolean scaleFlag;

    public boolean hasScaleFlag() {
        return scaleFlag;
    }

    public double getScale() {
        return scale;
    }

    public List<Thresholds> getThresholdList() {
        return thresholdList;
    }

    public List<Integer> getCodeList() {
        return codeList;
    }

    boolean levelFlag;

    public boolean hasLevelFlag() {
        return levelFlag;
    }

    public int getLevelValue() {
        return levelValue;
    }

    boolean widthFlag;

    public boolean hasWidthFlag() {
        return widthFlag;
    }

    public int getWidthValue() {
        return widthValue;
    }

    boolean heightFlag;

    public boolean hasHeightFlag() {
        return heightFlag;
    }

    public int getHeightValue() {
        return heightValue;
    }

    boolean depthFlag;

    public boolean hasDepthFlag() {
        return depthFlag;
    }

    public int getDepthValue() {
        return depthValue;
    }

    boolean priorityFlag;

    public boolean hasPriorityFlag() {
        return priorityFlag;
    }

    public int getPriorityValue() {
        return priorityValue;
    }

    boolean rankFlag;

    public boolean hasRankFlag() {
        return rankFlag;
    }

    public int getRankValue() {
        return rankValue;
    }

    boolean totalFlag;

    public boolean hasTotalFlag() {
        return totalFlag;
    }

    public int getTotalValue() {
        return totalValue;
    }

    boolean amountFlag;

    public boolean hasAmountFlag() {
        return amountFlag;
    }

    public int getAmountValue() {
        return amountValue;
    }

    boolean codeFlag;

    public boolean hasCodeFlag() {
        return codeFlag;
    }

    public int getCodeValue() {
        return codeValue;
    }

    boolean indexFlag;

    public boolean hasIndexFlag() {
        return indexFlag;
    }

    public int getIndexValue() {
        return indexValue;
    }

    boolean sizeFlag;

    public boolean hasSizeFlag() {
        return sizeFlag;
    }

    public int getSizeValue() {
        return sizeValue;
    }

    boolean stepFlag;

    public boolean hasStepFlag() {
        return stepFlag;
    }

    public int getStepValue() {
        return stepValue;
    }

    public List<Integer> getStepList() {
        return stepList;
    }

    public List<Record3> getRecordList() {
        return recordList;
    }

    boolean delayFlag;

    public boolean hasDelayFlag() {
        return delayFlag;
    }

    public int getDelayValue() {
        return delayValue;
    }

    boolean ownerFlag;

    public boolean hasOwnerFlag() {
        return ownerFlag;
    }

    public int getOwnerValue() {
        return ownerValue;
    }

    boolean groupFlag;

    public boolean hasGroupFlag() {
        return groupFlag;
    }

    public int getGroupValue() {
        return groupValue;
    }

    boolean spanFlag;

    public boolean hasSpanFlag() {
        return spanFlag;
    }

    public int getSpanValue() {
        return spanValue;
    }

    boolean frameFlag;

    public boolean hasFrameFlag() {
        return frameFlag;
    }

    public int getFrameValue() {
        return frameValue;
    }

    public List<Integer> getFrameList() {
        return frameList;
    }

    boolean tierFlag;

    public boolean hasTierFlag() {
        return tierFlag;
    }

    public int getTierValue() {
        return tierValue;
    }

    boolean slotFlag;

    public boolean hasSlotFlag() {
        return slotFlag;
    }

    public int getSlotValue() {
        return slotValue;
    }

    boolean bucketFlag;

    public boolean hasBucketFlag() {
        return bucketFlag;
    }

    public int getBucketValue() {
        return bucketValue;
    }

    boolean shardFlag;

    public boolean hasShardFlag() {
        return shardFlag;
    }

    public int getShardValue() {
        return shardValue;
    }

    boolean chunkFlag;

    public boolean hasChunkFlag() {
        return chunkFlag;
    }

    public int getChunkValue() {
        return chunkValue;
    }

    boolean partFlag;

    public boolean hasPartFlag() {
        return partFlag;
    }

    public int getPartValue() {
        return partValue;
    }

    boolean pageFlag;

    public boolean hasPageFlag() {
        return pageFlag;
    }

    public int getPageValue() {
        return pageValue;
    }

    boolean stageFlag;

    public boolean hasStageFlag() {
        return stageFlag;
    }

    public int getStageValue() {
        return stageValue;
    }

    public List<Integer> getStageList() {
        return stageList;
    }

    boolean tagFlag;

    public boolean hasTagFlag() {
        return tagFlag;
    }

    public int getTagValue() {
        return tagValue;
    }

    boolean keyFlag;

    public boolean hasKeyFlag() {
        return keyFlag;
    }

    public int getKeyValue() {
        return keyValue;
    }

    /**
     * Backs hasValueFlag. valueCount is written under number 106, after nonceValue, not beside
     * keyValue.
     */
    boolean valueFlag;

    public boolean hasValueFlag() {
        return valueFlag;
    }

    public int getValueCount() {
        return valueCount;
    }

    /**
     * Backs hasNoteFlag, which controls whether isFlagged's value is written under number 94.
     */
    boolean noteFlag;

    public boolean hasNoteFlag() {
        return noteFlag;
    }

    public boolean isFlagged() {
        return flagged;
    }

    boolean titleFlag;

    public boolean hasTitleFlag() {
        return titleFlag;
    }

    public int getTitleValue() {
        return titleValue;
    }

    public List<Snapshot8> getTitleItems() {
        return titleItems;
    }

    public List<Long> getTitleCodes() {
        return titleCodes;
    }

    boolean authorFlag;

    public boolean hasAuthorFlag() {
        return authorFlag;
    }

    public int getAuthorValue() {
        return authorValue;
    }

    boolean dateFlag;

    public boolean hasDateFlag() {
        return dateFlag;
    }

    public int getDateValue() {
        return dateValue;
    }

    boolean urlFlag;

    public boolean hasUrlFlag() {
        return urlFlag;
    }

    public int getUrlValue() {
        return urlValue;
    }

    boolean versionFlag;

    public boolean hasVersionFlag() {
        return versionFlag;
    }

    public int getVersionValue() {
        return versionValue;
    }

    /**
     * Backs hasLinkFlag, which controls whether isArchived's value is written.
     */
    boolean linkFlag;

    public boolean hasLinkFlag() {
        return linkFlag;
    }

    public boolean isArchived() {
        return archived;
    }

    boolean hashFlag;

    public boolean hasHashFlag() {
        return hashFlag;
    }

    public int getHashValue() {
        return hashValue;
    }

    boolean saltFlag;

    public boolean hasSaltFlag() {
        return saltFlag;
    }

    public int getSaltValue() {
        return saltValue;
    }

    boolean nonceFlag;

    public boolean hasNonceFlag() {
        return nonceFlag;
    }

    public int getNonceValue() {
        return nonceValue;
    }

    boolean ivFlag;

    public boolean hasIvFlag() {
        return ivFlag;
    }

    public int getIvValue() {
        return ivValue;
    }

    public List<Record4> getFooterList() {
        return footerList;
    }

    boolean footerFlag;

    public boolean hasFooterFlag() {
        return footerFlag;
    }

    public int getFooterValue() {
        return footerValue;
    }

    boolean settingsFlag;

    public boolean hasSettingsFlag() {
        return settingsFlag;
    }

    public Span getSettings() {
        return settings;
    }

    boolean configFlag;

    public boolean hasConfigFlag() {
        return configFlag;
    }

    public int getConfigValue() {
        return configValue;
    }

    boolean cursorFlag;

    public boolean hasCursorFlag() {
        return cursorFlag;
    }

    public int getCursorValue() {
        return cursorValue;
    }

    boolean bodyFlag;

    public boolean hasBodyFlag() {
        return bodyFlag;
    }

    public int getBodyValue() {
        return bodyValue;
    }

    /**
     * Backs hasPathFlag, which controls whether isAbsolute's value is written.
     */
    boolean pathFlag;

    public boolean hasPathFlag() {
        return pathFlag;
    }

    public boolean isAbsolute() {
        return absolute;
    }

    boolean targetFlag;

    public boolean hasTargetFlag() {
        return targetFlag;
    }

    public int getTargetValue() {
        return targetValue;
    }

    boolean metaFlag;

    public boolean hasMetaFlag() {
        return metaFlag;
    }

    public Item getMeta() {
        return meta;
    }

    boolean maskFlag;

    public boolean hasMaskFlag() {
        return maskFlag;
    }

    public int getMaskValue() {
        return maskValue;
    }

    boolean labelsFlag;

    public boolean hasLabelsFlag() {
        return labelsFlag;
    }

    public int getLabelsValue() {
        return labelsValue;
    }

    boolean hostFlag;

    public boolean hasHostFlag() {
        return hostFlag;
    }

    public String getHost() {
        return host;
    }

    boolean portFlag;

    public boolean hasPortFlag() {
        return portFlag;
    }

    public int getPortValue() {
        return portValue;
    }

    public List<Bundle4> getBundleList() {
        return bundleList;
    }

    /**
     * Backs hasSealedFlag, the gate for isDirty's value.
     */
    boolean sealedFlag;

    public boolean hasSealedFlag() {
        return sealedFlag;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Backs hasOriginFlag, the gate for isReady's value.
     */
    boolean originFlag;

    public boolean hasOriginFlag() {
        return originFlag;
    }

    public boolean isReady() {
        return ready;
    }

    public List<Settings9> getSettingsList() {
        return settingsList;
    }

    boolean primaryFlag;

    public boolean hasPrimaryFlag() {
        return primaryFlag;
    }

    public Report getPrimary() {
        return primary;
    }

    boolean secondaryFlag;

    public boolean hasSecondaryFlag() {
        return secondaryFlag;
    }

    public int getSecondaryValue() {
        return secondaryValue;
    }

    boolean tertiaryFlag;

    public boolean hasTertiaryFlag() {
        return tertiaryFlag;
    }

    public int getTertiaryValue() {
        return tertiaryValue;
    }

    boolean quaternaryFlag;

    public boolean hasQuaternaryFlag() {
        return quaternaryFlag;
    }

    public int getQuaternaryValue() {
        return quaternaryValue;
    }

    public List<Integer> getQuaternaryList() {
        return quaternaryList;
    }

    /**
     * Returns false as soon as one checked nested value's own b() is false, and true otherwise. In
     * order it checks every sourceList element, docComment when docFlag is set, every methodList
     * element and every titleItems element; other lists and nested values are not inspected. Empty
     * lists pass, so the default instance yields true. Example: if the second methodList element
     * fails, the loop stops there and titleItems is never visited.
     */
    public final boolean b() {
        final boolean isInitialized_result;

        for (final Snapshot8 element : getSourceList()) {
            if (!element.b()) {
                isInitialized_result = false;
                return isInitialized_result;
            }
        }

        // docComment is checked only when its presence flag is set, so the default ConfigMessage
        // held by an unset field cannot fail this check.
        if (hasDocFlag()) {
            if (!getDocComment().b()) {
                isInitialized_result = false;
                return isInitialized_result;
            }
        }

        for (final Request element : getMethodList()) {
            if (!element.b()) {
                isInitialized_result = false;
                return isInitialized_result;
            }
        }

        for (final Snapshot8 element : getTitleItems()) {
            if (!element.b()) {
                isInitialized_result = false;
                return isInitialized_result;
            }
        }

        // Reached only when all four groups passed or were empty.
        isInitialized_result = true;
        return isInitialized_result;
    }

    /**
     * Writes every set scalar and nested value and every list element to output, each call
     * carrying its number, in ascending order from 1 to 129, with 13, 14, 60 and 61 absent.
     * Scalars and nested values go out only when their has-method returns true; lists make one
     * call per element, and empty lists make none. a() must count exactly what this method writes,
     * so any change here needs the matching change there.
     */
    public void a(final com.google.a.g output) {

        // A list of two Snapshot8 values produces two output.e(1, ...) calls, in list order.
        for (final Snapshot8 element : getSourceList()) {
            output.e(1, element);
        }

        for (final Record7 element : getTypeList()) {
            output.e(2, element);
        }

        for (final Record7 element : getExtensionList()) {
            output.e(3, element);
        }

        if (hasHeaderFlag()) {
            output.h(4, getHeaderCount());
        }

        if (hasMinorVersion()) {
            output.h(5, getMinorVersion());
        }

        for (final Options2 element : getOptionList()) {
            output.e(6, element);
        }

        if (hasPackageFlag()) {
            output.f(7, getPackageTimestamp());
        }

        if (hasNameFlag()) {
            output.b(8, getName());
        }

        if (hasSyntaxFlag()) {
            output.e(9, getSyntax());
        }

        // Each dependency entry is written separately under number 10; a() counts 1 extra per
        // entry to match.
        for (final java.lang.Integer element : getDependencyList()) {
            output.h(10, element);
        }

        if (hasOptimizeFlag()) {
            output.h(11, getOptimizeMode());
        }

        if (hasDeprecatedFlag()) {
            output.h(12, getDeprecatedValue());
        }

        // Reached only when the hasHeader boolean is true, because hasPublicFlag returns that
        // field.
        if (hasPublicFlag()) {
            output.h(15, getPublicValue());
        }

        if (hasWeakFlag()) {
            output.e(16, getWeakSyntax());
        }

        if (hasFileOptionsFlag()) {
            output.e(17, getFileOptions());
        }

        if (hasSourceInfoFlag()) {
            output.e(18, getHeader());
        }

        if (hasEnumFlag()) {
            output.h(19, getEnumValue());
        }

        for (final Config4 element : getEnumList()) {
            output.e(20, element);
        }

        if (hasServiceFlag()) {
            output.b(21, getServiceName());
        }

        if (hasStableFlag()) {
            output.h(22, getStableValue());
        }

        if (hasExtensionFlag()) {
            output.h(23, getExtensionValue());
        }

        if (hasMessageFlag()) {
            output.b(24, getMessageName());
        }

        if (hasMapFlag()) {
            output.f(25, getMapValue());
        }

        if (hasOneofFlag()) {
            output.b(26, getOneofName());
        }

        if (hasDocFlag()) {
            output.e(27, getDocComment());
        }

        for (final Request element : getMethodList()) {
            output.e(28, element);
        }

        if (hasRangeFlag()) {
            output.f(29, getRangeStart());
        }

        if (hasReservedFlag()) {
            output.h(30, getReservedStart());
        }

        if (hasReservedEndFlag()) {
            output.h(31, getReservedEnd());
        }

        if (hasLabelFlag()) {
            output.h(32, getLabelValue());
        }

        for (final java.lang.Long element : getPackedValues()) {
            output.f(33, element);
        }

        if (hasPackedFlag()) {
            output.h(34, getPackedCount());
        }

        if (hasTrailingFlag()) {
            output.h(35, getTrailingCount());
        }

        if (hasInlineFlag()) {
            output.h(36, getInlineValue());
        }

        if (hasDefaultFlag()) {
            output.h(37, getDefaultValue());
        }

        if (hasAliasFlag()) {
            output.h(38, getAliasValue());
        }

        if (hasNestedFlag()) {
            output.e(39, getNestedType());
        }

        if (hasExtraFlag()) {
            output.e(40, getExtraType());
        }

        for (final Profile2 element : getExtraList()) {
            output.e(41, element);
        }

        if (hasFallbackFlag()) {
            output.e(42, getFallbackType());
        }

        if (hasCacheFlag()) {
            output.f(43, getCacheSize());
        }

        if (hasLimitFlag()) {
            output.h(44, getLimitValue());
        }

        if (hasWindowFlag()) {
            output.h(45, getWindowValue());
        }

        if (hasSeedFlag()) {
            output.h(46, getSeedValue());
        }

        if (hasTimeoutFlag()) {
            output.h(47, getTimeoutValue());
        }

        if (hasBatchFlag()) {
            output.e(48, getBatchConfig());
        }

        for (final java.lang.Integer element : getBatchIds()) {
            output.h(49, element);
        }

        if (hasRetryFlag()) {
            output.f(50, getRetryDelay());
        }

        // The value comes from isStrict but the gate is hasJitterFlag.
        if (hasJitterFlag()) {
            output.b(51, isStrict());
        }

        if (hasMaxFlag()) {
            output.h(52, getMaxValue());
        }

        if (hasMinFlag()) {
            output.h(53, getMinValue());
        }

        if (hasOffsetFlag()) {
            output.h(54, getOffsetValue());
        }

        if (hasCountFlag()) {
            output.h(55, getCountValue());
        }

        for (final Config4 element : getConfigList()) {
            output.e(56, element);
        }

        if (hasRatioFlag()) {
            output.b(57, getRatio());
        }

        if (hasScaleFlag()) {
            output.b(58, getScale());
        }

        for (final Thresholds element : getThresholdList()) {
            output.e(59, element);
        }

        // Each code is written under number 62; a() adds 2 per entry for these calls.
        for (final java.lang.Integer element : getCodeList()) {
            output.h(62, element);
        }

        if (hasLevelFlag()) {
            output.h(63, getLevelValue());
        }

        if (hasWidthFlag()) {
            output.h(64, getWidthValue());
        }

        if (hasHeightFlag()) {
            output.h(65, getHeightValue());
        }

        if (hasDepthFlag()) {
            output.h(66, getDepthValue());
        }

        if (hasPriorityFlag()) {
            output.h(67, getPriorityValue());
        }

        if (hasRankFlag()) {
            output.h(68, getRankValue());
        }

        if (hasTotalFlag()) {
            output.h(69, getTotalValue());
        }

        if (hasAmountFlag()) {
            output.h(70, getAmountValue());
        }

        if (hasCodeFlag()) {
            output.h(71, getCodeValue());
        }

        if (hasIndexFlag()) {
            output.h(72, getIndexValue());
        }

        if (hasSizeFlag()) {
            output.h(73, getSizeValue());
        }

        if (hasStepFlag()) {
            output.h(74, getStepValue());
        }

        for (final java.lang.Integer element : getStepList()) {
            output.h(75, element);
        }

        for (final Record3 element : getRecordList()) {
            output.e(76, element);
        }

        if (hasDelayFlag()) {
            output.h(77, getDelayValue());
        }

        if (hasOwnerFlag()) {
            output.h(78, getOwnerValue());
        }

        if (hasGroupFlag()) {
            output.h(79, getGroupValue());
        }

        if (hasSpanFlag()) {
            output.h(80, getSpanValue());
        }

        if (hasFrameFlag()) {
            output.h(81, getFrameValue());
        }

        for (final java.lang.Integer element : getFrameList()) {
            output.h(82, element);
        }

        if (hasTierFlag()) {
            output.h(83, getTierValue());
        }

        if (hasSlotFlag()) {
            output.h(84, getSlotValue());
        }

        if (hasBucketFlag()) {
            output.h(85, getBucketValue());
        }

        if (hasShardFlag()) {
            output.h(86, getShardValue());
        }

        if (hasChunkFlag()) {
            output.h(87, getChunkValue());
        }

        if (hasPartFlag()) {
            output.h(88, getPartValue());
        }

        if (hasPageFlag()) {
            output.h(89, getPageValue());
        }

        if (hasStageFlag()) {
            output.h(90, getStageValue());
        }

        for (final java.lang.Integer element : getStageList()) {
            output.h(91, element);
        }

        if (hasTagFlag()) {
            output.h(92, getTagValue());
        }

        if (hasKeyFlag()) {
            output.h(93, getKeyValue());
        }

        if (hasNoteFlag()) {
            output.b(94, isFlagged());
        }

        if (hasTitleFlag()) {
            output.h(95, getTitleValue());
        }

        for (final Snapshot8 element : getTitleItems()) {
            output.e(96, element);
        }

        for (final java.lang.Long element : getTitleCodes()) {
            output.f(97, element);
        }

        if (hasAuthorFlag()) {
            output.h(98, getAuthorValue());
        }

        if (hasDateFlag()) {
            output.h(99, getDateValue());
        }

        if (hasUrlFlag()) {
            output.h(100, getUrlValue());
        }

        if (hasVersionFlag()) {
            output.h(101, getVersionValue());
        }

        if (hasLinkFlag()) {
            output.b(102, isArchived());
        }

        if (hasHashFlag()) {
            output.h(103, getHashValue());
        }

        if (hasSaltFlag()) {
            output.h(104, getSaltValue());
        }

        if (hasNonceFlag()) {
            output.h(105, getNonceValue());
        }

        // valueCount is emitted here, between numbers 105 and 107, which keeps the writer's
        // ascending order.
        if (hasValueFlag()) {
            output.h(106, getValueCount());
        }

        if (hasSettingsFlag()) {
            output.e(107, getSettings());
        }

        if (hasIvFlag()) {
            output.h(108, getIvValue());
        }

        if (hasConfigFlag()) {
            output.h(109, getConfigValue());
        }

        if (hasCursorFlag()) {
            output.h(110, getCursorValue());
        }

        if (hasBodyFlag()) {
            output.h(111, getBodyValue());
        }

        if (hasPathFlag()) {
            output.b(112, isAbsolute());
        }

        if (hasTargetFlag()) {
            output.h(113, getTargetValue());
        }

        for (final Record4 element : getFooterList()) {
            output.e(114, element);
        }

        if (hasFooterFlag()) {
            output.h(115, getFooterValue());
        }

        if (hasMetaFlag()) {
            output.e(116, getMeta());
        }

        if (hasMaskFlag()) {
            output.h(117, getMaskValue());
        }

        if (hasLabelsFlag()) {
            output.h(118, getLabelsValue());
        }

        if (hasHostFlag()) {
            output.b(119, getHost());
        }

        if (hasPortFlag()) {
            output.h(120, getPortValue());
        }

        for (final Bundle4 element : getBundleList()) {
            output.e(121, element);
        }

        if (hasSealedFlag()) {
            output.b(122, isDirty());
        }

        if (hasOriginFlag()) {
            output.b(123, isReady());
        }

        for (final Settings9 element : getSettingsList()) {
            output.e(124, element);
        }

        if (hasPrimaryFlag()) {
            output.e(125, getPrimary());
        }

        if (hasSecondaryFlag()) {
            output.h(126, getSecondaryValue());
        }

        if (hasTertiaryFlag()) {
            output.h(127, getTertiaryValue());
        }

        if (hasQuaternaryFlag()) {
            output.h(128, getQuaternaryValue());
        }

        for (final java.lang.Integer element : getQuaternaryList()) {
            output.h(129, element);
        }

        // Called after every numbered value, so whatever c_().a(output) writes follows them; a()
        // adds c_().a() to match.
        c_().a(output);
    }

    /**
     * Adds, for each value that a(output) would write, the matching g helper result for the same
     * number. It uses g.c for most values, g.a for strings, booleans and doubles, and g.f per Long
     * list entry. Integer and Long lists also add a fixed count per element on top of the summed
     * element sizes: 1 for number 10, and 2 for the lists numbered 33 and above.
     */
    public int a() {
        // the serialized size is computed once and cached
        int total_size = memoizedSize;
        if (total_size != -1) {
            return total_size;
        }

        // Starts from zero here because total_size held the -1 sentinel a moment ago.
        total_size = 0;
        for (final Snapshot8 element : getSourceList()) {
            total_size = total_size + com.google.a.g.c(1, element);
        }

        for (final Record7 element : getTypeList()) {
            total_size = total_size + com.google.a.g.c(2, element);
        }

        for (final Record7 element : getExtensionList()) {
            total_size = total_size + com.google.a.g.c(3, element);
        }

        if (hasHeaderFlag()) {
            total_size = total_size + com.google.a.g.c(4, getHeaderCount());
        }

        if (hasMinorVersion()) {
            total_size = total_size + com.google.a.g.c(5, getMinorVersion());
        }

        for (final Options2 element : getOptionList()) {
            total_size = total_size + com.google.a.g.c(6, element);
        }

        if (hasPackageFlag()) {
            total_size = total_size + com.google.a.g.c(7, getPackageTimestamp());
        }

        if (hasNameFlag()) {
            total_size = total_size + com.google.a.g.a(8, getName());
        }

        if (hasSyntaxFlag()) {
            total_size = total_size + com.google.a.g.c(9, getSyntax());
        }

        // The Integer entries are summed separately first, then added to the total together with
        // the per-entry count below.
        int dataSize = 0;
        for (final java.lang.Integer element : getDependencyList()) {
            dataSize = dataSize + com.google.a.g.c(element);
        }

        total_size = total_size + dataSize;
        // One per entry: three dependency values add their summed g.c results plus 3, and an empty
        // list adds 0.
        total_size = total_size + 1 * getDependencyList().size();

        if (hasOptimizeFlag()) {
            total_size = total_size + com.google.a.g.c(11, getOptimizeMode());
        }

        if (hasDeprecatedFlag()) {
            total_size = total_size + com.google.a.g.c(12, getDeprecatedValue());
        }

        if (hasPublicFlag()) {
            total_size = total_size + com.google.a.g.c(15, getPublicValue());
        }

        if (hasWeakFlag()) {
            total_size = total_size + com.google.a.g.c(16, getWeakSyntax());
        }

        if (hasFileOptionsFlag()) {
            total_size = total_size + com.google.a.g.c(17, getFileOptions());
        }

        if (hasSourceInfoFlag()) {
            total_size = total_size + com.google.a.g.c(18, getHeader());
        }

        if (hasEnumFlag()) {
            total_size = total_size + com.google.a.g.c(19, getEnumValue());
        }

        for (final Config4 element : getEnumList()) {
            total_size = total_size + com.google.a.g.c(20, element);
        }

        if (hasServiceFlag()) {
            total_size = total_size + com.google.a.g.a(21, getServiceName());
        }

        if (hasStableFlag()) {
            total_size = total_size + com.google.a.g.c(22, getStableValue());
        }

        if (hasExtensionFlag()) {
            total_size = total_size + com.google.a.g.c(23, getExtensionValue());
        }

        if (hasMessageFlag()) {
            total_size = total_size + com.google.a.g.a(24, getMessageName());
        }

        if (hasMapFlag()) {
            total_size = total_size + com.google.a.g.c(25, getMapValue());
        }

        if (hasOneofFlag()) {
            total_size = total_size + com.google.a.g.a(26, getOneofName());
        }

        if (hasDocFlag()) {
            total_size = total_size + com.google.a.g.c(27, getDocComment());
        }

        for (final Request element : getMethodList()) {
            total_size = total_size + com.google.a.g.c(28, element);
        }

        if (hasRangeFlag()) {
            total_size = total_size + com.google.a.g.c(29, getRangeStart());
        }

        if (hasReservedFlag()) {
            total_size = total_size + com.google.a.g.c(30, getReservedStart());
        }

        if (hasReservedEndFlag()) {
            total_size = total_size + com.google.a.g.c(31, getReservedEnd());
        }

        if (hasLabelFlag()) {
            total_size = total_size + com.google.a.g.c(32, getLabelValue());
        }

        final int dataSize1 = 0;
        // Unlike the Integer lists, each Long's g.f result goes straight into total_size.
        for (final java.lang.Long element : getPackedValues()) {
            total_size = total_size + com.google.a.g.f(element);
        }

        total_size = total_size + dataSize1;
        // Two per entry: a list of four Longs adds 8 on top of their g.f results.
        total_size = total_size + 2 * getPackedValues().size();

        if (hasPackedFlag()) {
            total_size = total_size + com.google.a.g.c(34, getPackedCount());
        }

        if (hasTrailingFlag()) {
            total_size = total_size + com.google.a.g.c(35, getTrailingCount());
        }

        if (hasInlineFlag()) {
            total_size = total_size + com.google.a.g.c(36, getInlineValue());
        }

        if (hasDefaultFlag()) {
            total_size = total_size + com.google.a.g.c(37, getDefaultValue());
        }

        if (hasAliasFlag()) {
            total_size = total_size + com.google.a.g.c(38, getAliasValue());
        }

        if (hasNestedFlag()) {
            total_size = total_size + com.google.a.g.c(39, getNestedType());
        }

        if (hasExtraFlag()) {
            total_size = total_size + com.google.a.g.c(40, getExtraType());
        }

        for (final Profile2 element : getExtraList()) {
            total_size = total_size + com.google.a.g.c(41, element);
        }

        if (hasFallbackFlag()) {
            total_size = total_size + com.google.a.g.c(42, getFallbackType());
        }

        if (hasCacheFlag()) {
            total_size = total_size + com.google.a.g.c(43, getCacheSize());
        }

        if (hasLimitFlag()) {
            total_size = total_size + com.google.a.g.c(44, getLimitValue());
        }

        if (hasWindowFlag()) {
            total_size = total_size + com.google.a.g.c(45, getWindowValue());
        }

        if (hasSeedFlag()) {
            total_size = total_size + com.google.a.g.c(46, getSeedValue());
        }

        if (hasTimeoutFlag()) {
            total_size = total_size + com.google.a.g.c(47, getTimeoutValue());
        }

        if (hasBatchFlag()) {
            total_size = total_size + com.google.a.g.c(48, getBatchConfig());
        }

        int dataSize2 = 0;
        for (final java.lang.Integer element : getBatchIds()) {
            dataSize2 = dataSize2 + com.google.a.g.c(element);
        }

        total_size = total_size + dataSize2;
        // Two per batch id; an empty list adds 0 here and 0 in the loop above.
        total_size = total_size + 2 * getBatchIds().size();

        if (hasRetryFlag()) {
            total_size = total_size + com.google.a.g.c(50, getRetryDelay());
        }

        if (hasJitterFlag()) {
            total_size = total_size + com.google.a.g.a(51, isStrict());
        }

        if (hasMaxFlag()) {
            total_size = total_size + com.google.a.g.c(52, getMaxValue());
        }

        if (hasMinFlag()) {
            total_size = total_size + com.google.a.g.c(53, getMinValue());
        }

        if (hasOffsetFlag()) {
            total_size = total_size + com.google.a.g.c(54, getOffsetValue());
        }

        if (hasCountFlag()) {
            total_size = total_size + com.google.a.g.c(55, getCountValue());
        }

        for (final Config4 element : getConfigList()) {
            total_size = total_size + com.google.a.g.c(56, element);
        }

        if (hasRatioFlag()) {
            total_size = total_size + com.google.a.g.a(57, getRatio());
        }

        if (hasScaleFlag()) {
            total_size = total_size + com.google.a.g.a(58, getScale());
        }

        for (final Thresholds element : getThresholdList()) {
            total_size = total_size + com.google.a.g.c(59, element);
        }

        int dataSize3 = 0;
        for (final java.lang.Integer element : getCodeList()) {
            dataSize3 = dataSize3 + com.google.a.g.c(element);
        }

        total_size = total_size + dataSize3;
        // Example: codeList [5, 9] adds g.c(5) + g.c(9) + 4.
        total_size = total_size + 2 * getCodeList().size();

        if (hasLevelFlag()) {
            total_size = total_size + com.google.a.g.c(63, getLevelValue());
        }

        if (hasWidthFlag()) {
            total_size = total_size + com.google.a.g.c(64, getWidthValue());
        }

        if (hasHeightFlag()) {
            total_size = total_size + com.google.a.g.c(65, getHeightValue());
        }

        if (hasDepthFlag()) {
            total_size = total_size + com.google.a.g.c(66, getDepthValue());
        }

        if (hasPriorityFlag()) {
            total_size = total_size + com.google.a.g.c(67, getPriorityValue());
        }

        if (hasRankFlag()) {
            total_size = total_size + com.google.a.g.c(68, getRankValue());
        }

        if (hasTotalFlag()) {
            total_size = total_size + com.google.a.g.c(69, getTotalValue());
        }

        if (hasAmountFlag()) {
            total_size = total_size + com.google.a.g.c(70, getAmountValue());
        }

        if (hasCodeFlag()) {
            total_size = total_size + com.google.a.g.c(71, getCodeValue());
        }

        if (hasIndexFlag()) {
            total_size = total_size + com.google.a.g.c(72, getIndexValue());
        }

        if (hasSizeFlag()) {
            total_size = total_size + com.google.a.g.c(73, getSizeValue());
        }

        if (hasStepFlag()) {
            total_size = total_size + com.google.a.g.c(74, getStepValue());
        }

        int dataSize4 = 0;
        for (final java.lang.Integer element : getStepList()) {
            dataSize4 = dataSize4 + com.google.a.g.c(element);
        }

        total_size = total_size + dataSize4;
        // Same per-entry count of 2 for the step list written under number 75.
        total_size = total_size + 2 * getStepList().size();

        for (final Record3 element : getRecordList()) {
            total_size = total_size + com.google.a.g.c(76, element);
        }

        if (hasDelayFlag()) {
            total_size = total_size + com.google.a.g.c(77, getDelayValue());
        }

        if (hasOwnerFlag()) {
            total_size = total_size + com.google.a.g.c(78, getOwnerValue());
        }

        if (hasGroupFlag()) {
            total_size = total_size + com.google.a.g.c(79, getGroupValue());
        }

        if (hasSpanFlag()) {
            total_size = total_size + com.google.a.g.c(80, getSpanValue());
        }

        if (hasFrameFlag()) {
            total_size = total_size + com.google.a.g.c(81, getFrameValue());
        }

        int dataSize5 = 0;
        for (final java.lang.Integer element : getFrameList()) {
            dataSize5 = dataSize5 + com.google.a.g.c(element);
        }

        total_size = total_size + dataSize5;
        // Same per-entry count of 2 for the frame list written under number 82.
        total_size = total_size + 2 * getFrameList().size();

        if (hasTierFlag()) {
            total_size = total_size + com.google.a.g.c(83, getTierValue());
        }

        if (hasSlotFlag()) {
            total_size = total_size + com.google.a.g.c(84, getSlotValue());
        }

        if (hasBucketFlag()) {
            total_size = total_size + com.google.a.g.c(85, getBucketValue());
        }

        if (hasShardFlag()) {
            total_size = total_size + com.google.a.g.c(86, getShardValue());
        }

        if (hasChunkFlag()) {
            total_size = total_size + com.google.a.g.c(87, getChunkValue());
        }

        if (hasPartFlag()) {
            total_size = total_size + com.google.a.g.c(88, getPartValue());
        }

        if (hasPageFlag()) {
            total_size = total_size + com.google.a.g.c(89, getPageValue());
        }

        if (hasStageFlag()) {
            total_size = total_size + com.google.a.g.c(90, getStageValue());
        }

        int dataSize6 = 0;
        for (final java.lang.Integer element : getStageList()) {
            dataSize6 = dataSize6 + com.google.a.g.c(element);
        }

        total_size = total_size + dataSize6;
        // Same per-entry count of 2 for the stage list written under number 91.
        total_size = total_size + 2 * getStageList().size();

        if (hasTagFlag()) {
            total_size = total_size + com.google.a.g.c(92, getTagValue());
        }

        if (hasKeyFlag()) {
            total_size = total_size + com.google.a.g.c(93, getKeyValue());
        }

        if (hasNoteFlag()) {
            total_size = total_size + com.google.a.g.a(94, isFlagged());
        }

        if (hasTitleFlag()) {
            total_size = total_size + com.google.a.g.c(95, getTitleValue());
        }

        for (final Snapshot8 element : getTitleItems()) {
            total_size = total_size + com.google.a.g.c(96, element);
        }

        final int dataSize7 = 0;
        for (final java.lang.Long element : getTitleCodes()) {
            // Same pattern as packedValues: g.f per Long straight into the total, then 2 per entry
            // below.
            total_size = total_size + com.google.a.g.f(element);
        }

        total_size = total_size + dataSize7;
        total_size = total_size + 2 * getTitleCodes().size();

        if (hasAuthorFlag()) {
            total_size = total_size + com.google.a.g.c(98, getAuthorValue());
        }

        if (hasDateFlag()) {
            total_size = total_size + com.google.a.g.c(99, getDateValue());
        }

        if (hasUrlFlag()) {
            total_size = total_size + com.google.a.g.c(100, getUrlValue());
        }

        if (hasVersionFlag()) {
            total_size = total_size + com.google.a.g.c(101, getVersionValue());
        }

        if (hasLinkFlag()) {
            total_size = total_size + com.google.a.g.a(102, isArchived());
        }

        if (hasHashFlag()) {
            total_size = total_size + com.google.a.g.c(103, getHashValue());
        }

        if (hasSaltFlag()) {
            total_size = total_size + com.google.a.g.c(104, getSaltValue());
        }

        if (hasNonceFlag()) {
            total_size = total_size + com.google.a.g.c(105, getNonceValue());
        }

        if (hasValueFlag()) {
            total_size = total_size + com.google.a.g.c(106, getValueCount());
        }

        if (hasSettingsFlag()) {
            total_size = total_size + com.google.a.g.c(107, getSettings());
        }

        if (hasIvFlag()) {
            total_size = total_size + com.google.a.g.c(108, getIvValue());
        }

        if (hasConfigFlag()) {
            total_size = total_size + com.google.a.g.c(109, getConfigValue());
        }

        if (hasCursorFlag()) {
            total_size = total_size + com.google.a.g.c(110, getCursorValue());
        }

        if (hasBodyFlag()) {
            total_size = total_size + com.google.a.g.c(111, getBodyValue());
        }

        if (hasPathFlag()) {
            total_size = total_size + com.google.a.g.a(112, isAbsolute());
        }

        if (hasTargetFlag()) {
            total_size = total_size + com.google.a.g.c(113, getTargetValue());
        }

        for (final Record4 element : getFooterList()) {
            total_size = total_size + com.google.a.g.c(114, element);
        }

        if (hasFooterFlag()) {
            total_size = total_size + com.google.a.g.c(115, getFooterValue());
        }

        if (hasMetaFlag()) {
            total_size = total_size + com.google.a.g.c(116, getMeta());
        }

        if (hasMaskFlag()) {
            total_size = total_size + com.google.a.g.c(117, getMaskValue());
        }

        if (hasLabelsFlag()) {
            total_size = total_size + com.google.a.g.c(118, getLabelsValue());
        }

        if (hasHostFlag()) {
            total_size = total_size + com.google.a.g.a(119, getHost());
        }

        if (hasPortFlag()) {
            total_size = total_size + com.google.a.g.c(120, getPortValue());
        }

        for (final Bundle4 element : getBundleList()) {
            total_size = total_size + com.google.a.g.c(121, element);
        }

        if (hasSealedFlag()) {
            total_size = total_size + com.google.a.g.a(122, isDirty());
        }

        if (hasOriginFlag()) {
            total_size = total_size + com.google.a.g.a(123, isReady());
        }

        for (final Settings9 element : getSettingsList()) {
            total_size = total_size + com.google.a.g.c(124, element);
        }

        if (hasPrimaryFlag()) {
            total_size = total_size + com.google.a.g.c(125, getPrimary());
        }

        if (hasSecondaryFlag()) {
            total_size = total_size + com.google.a.g.c(126, getSecondaryValue());
        }

        if (hasTertiaryFlag()) {
            total_size = total_size + com.google.a.g.c(127, getTertiaryValue());
        }

        if (hasQuaternaryFlag()) {
            total_size = total_size + com.google.a.g.c(128, getQuaternaryValue());
        }

        int dataSize8 = 0;
        for (final java.lang.Integer element : getQuaternaryList()) {
            dataSize8 = dataSize8 + com.google.a.g.c(element);
        }

        total_size = total_size + dataSize8;
        // Last per-entry count, for the list written under number 129; two entries add 4.
        total_size = total_size + 2 * getQuaternaryList().size();

        // Adds c_().a() so the total covers what c_().a(output) appends at the end of the writer.
        total_size = total_size + c_().a();
        // Stored only after the full sum, and later calls return it from the check at the top.
        memoizedSize = total_size;

        return total_size;
    }

    public static ProtoMessage parseFrom(final byte[] data) {
        // Feeds data to a new builder's a(data), casts the result back to OptionsBuilder2 and
        // returns what buildChecked() produces. Nothing here catches what those calls throw on
        // malformed bytes, so it passes to the caller.
        return ((OptionsBuilder2) newBuilder().a(data)).buildChecked();
    }

    public static OptionsBuilder2 newBuilder() {
        // Each call returns a separate builder from OptionsBuilder2.newBuilderInstance().
        return OptionsBuilder2.newBuilderInstance();
    }

    public OptionsBuilder2 newBuilderInstance() {
        // Instance form of newBuilder, reached through t(); it ignores this object's field values.
        return newBuilder();
    }

    public static OptionsBuilder2 toBuilderFrom
            (final ProtoMessage prototype) {
        // Starts a fresh builder, passes prototype to mergeFromOptions and returns the builder
        // that call returns.
        return newBuilder().mergeFromOptions(prototype);
    }

    public OptionsBuilder2 toBuilder() {
        // Builder seeded from this instance through toBuilderFrom; v() forwards here.
        return toBuilderFrom(this);
    }

    /**
     * Widens toBuilder()'s result to com.google.a.bu.
     */
    @Override
    public com.google.a.bu v() {
        return toBuilder();
    }

}
