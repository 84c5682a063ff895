/*
 * Collects the field values of a Snapshot8 in one mutable instance held in result. The setters,
 * the merge methods and the stream parser all write to that instance directly, each value paired
 * with its has-flag. Values arrive three ways: mergeFrom copies only the fields another Snapshot8
 * has set, mergeFromStream decodes tagged fields until input ends, and the setters set one field
 * at a time. Nested message fields are merged into any value already held, while reports are
 * appended. Building hands out result itself and sets the field to null, so each builder yields a
 * single message and cannot be used afterwards.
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
import java.util.ArrayList;
import java.util.Collections;

public final class ProfileBuilder4 extends bh<ProfileBuilder4> {

    /**
     * The message being filled in. It is null once buildPartial has handed it out, and
     * buildPartial uses that null to detect a builder being reused.
     */
    private Snapshot8 result;

    // Library-facing entry points that delegate to the typed implementations below.
    public b a(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromMessage(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromMessage(other);
    }

    protected bg l() {
        return getResult();
    }

    public bt m() {
        return buildChecked();
    }

    public br n() {
        return buildChecked();
    }

    public bh o() {
        return toBuilderFrom();
    }

    private ProfileBuilder4() {
    }

    /**
     * This is the way to obtain a working builder. The private constructor leaves result null, and
     * every setter dereferences result, so they would throw NullPointerException until a fresh
     * Snapshot8 is installed here.
     */
    static ProfileBuilder4 newBuilder() {
        ProfileBuilder4 builder = new ProfileBuilder4();
        builder.result = new Snapshot8();
        return builder;
    }

    protected Snapshot8 getResult() {
        return this.result;
    }

    /**
     * Copies the current values into a new builder through mergeFrom, so the two builders then
     * hold separate Snapshot8 instances. Report elements are added to the copy by reference.
     */
    public ProfileBuilder4 toBuilderFrom() {
        ProfileBuilder4 builder = newBuilder();
        return builder.mergeFrom(this.result);
    }

    public an g() {
        return Snapshot8.getDescriptor();
    }

    /**
     * Returns result.b() with no null test, so calling it after a build throws
     * NullPointerException.
     */
    public boolean k() {
        return this.result.b();
    }

    /**
     * When result is null, the first condition sends the call to buildPartial, which rejects the
     * reused builder with IllegalStateException. Otherwise k() chooses between building and
     * throwing what a(result) returns.
     */
    public Snapshot8 buildChecked() {
        if (this.result == null || k()) {
            return buildPartial();
        }
        throw a(this.result);
    }

    /**
     * Unlike buildChecked, this calls k() before any null test, so on an already-built builder it
     * throws NullPointerException from k() rather than IllegalStateException. On a failed check it
     * throws a(result).a().
     */
    final Snapshot8 buildStrict() {
        if (k()) {
            return buildPartial();
        }
        throw a(this.result).a();
    }

    /**
     * Returns the live result object without copying it, then nulls the field, so nothing done
     * later through this builder can reach the returned message.
     */
    public Snapshot8 buildPartial() {
        if (this.result == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // The identity test skips the shared Collections.EMPTY_LIST, which is what
        // Collections.emptyList returns in clearReports, since it needs no wrapping. Any other
        // list, even an empty ArrayList, is wrapped read-only before the message leaves the
        // builder.
        if (this.result.reports != Collections.EMPTY_LIST) {
            this.result.reports = Collections.unmodifiableList(this.result.reports);
        }
        Snapshot8 returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    /**
     * A Snapshot8 takes the field-by-field path in mergeFrom. Any other message type is passed to
     * the superclass's b, and this builder is returned either way.
     */
    public ProfileBuilder4 mergeFromMessage(br other) {
        if (other instanceof Snapshot8) {
            return mergeFrom((Snapshot8)other);
        }
        super.b(other);
        return this;
    }

    /**
     * Copies only the fields whose has-flag is set in other, so an unset field in other leaves
     * this builder's value alone. Set scalars overwrite, nested messages go through the merge
     * methods, and reports are appended. The identity check lets the shared default instance
     * contribute nothing.
     */
    public ProfileBuilder4 mergeFrom(Snapshot8 other) {
        if (other != Snapshot8.getDefaultInstance()) {
            // Getter and setter names differ here but meet in the fields read by mergeFromStream's
            // cases. setEnabled writes id, setTimeout writes sequence, setRetries writes count,
            // setThreshold writes size and setScale writes depth.
            if (other.hasId()) {
                setEnabled(other.getId());
            }
            if (other.hasSequence()) {
                setTimeout(other.getSequence());
            }
            if (other.hasCount()) {
                setRetries(other.getCount());
            }
            if (other.hasSize()) {
                setThreshold(other.getSize());
            }
            // hasOffset feeds setLimit and hasLimit feeds setOffset. Each of those setters writes
            // the field with the other name, so offset still lands in offset and limit in limit.
            if (other.hasOffset()) {
                setLimit(other.getOffset());
            }
            if (other.hasLimit()) {
                setOffset(other.getLimit());
            }
            if (other.hasDepth()) {
                setScale(other.getDepth());
            }
            if (other.hasWidth()) {
                setWidth(other.getWidth());
            }
            if (other.hasHeight()) {
                setHeight(other.getHeight());
            }
            // mode is written by setDepth, and level and total by setRank and setScore.
            if (other.hasMode()) {
                setDepth(other.getMode());
            }
            if (other.hasLevel()) {
                setRank(other.getLevel());
            }
            if (other.hasTotal()) {
                setScore(other.getTotal());
            }
            if (other.hasCreatedAt()) {
                setTimestamp(other.getCreatedAt());
            }
            // header is combined with any header already held, through mergeTiming, rather than
            // assigned.
            if (other.hasHeader()) {
                mergeTiming(other.getHeader());
            }
            if (other.hasReportCount()) {
                setIndex(other.getReportCount());
            }
            // other's reports go after the existing ones, with duplicates kept. An empty list here
            // is first swapped for a new ArrayList, so an immutable empty list is not written to.
            if (!other.reports.isEmpty()) {
                if (this.result.reports.isEmpty()) {
                    this.result.reports = new ArrayList();
                }
                this.result.reports.addAll(other.reports);
            }
            if (other.hasConfig()) {
                mergeConfig(other.getConfig());
            }
            if (other.hasLimits()) {
                mergeStats(other.getLimits());
            }
            if (other.hasWindow()) {
                mergeLedger(other.getWindow());
            }
            if (other.hasVersion()) {
                setVersion(other.getVersion());
            }
            if (other.hasFlag()) {
                setActive(other.getFlag());
            }
            if (other.hasExtras()) {
                mergeExtras(other.getExtras());
            }
            if (other.hasPriority()) {
                setPriority(other.getPriority());
            }
            b(other.c_());
        }
        return this;
    }

    /**
     * Loops over the values input.v() returns and sends each through the switch to the same
     * setters the rest of the builder uses. It returns only at tag 0, or when a() turns down an
     * unmatched tag.
     */
    public ProfileBuilder4 mergeFromStream(f input, bd extensionRegistry) {
        // Built from d_(). The default branch passes it to a() along with each unmatched tag, and
        // it is given to c on both exits.
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            // The case values follow the protobuf tag layout, field number times 8 plus wire type.
            // For example, 8 is field 1 with type 0 (varint) and 114 is (14 x 8) + 2, field 14
            // with type 2, the length-delimited form every nested-message case here uses.
            switch (tag) {
                case 0:
                    // Tag 0 marks the end of the input.
                    c(unknownFields.a());
                    return this;
                case 8:
                    setEnabled(input.j());
                    break;
                case 16:
                    setTimeout(input.j());
                    break;
                case 24:
                    setRetries(input.j());
                    break;
                case 32:
                    setThreshold(input.j());
                    break;
                case 40:
                    setLimit(input.j());
                    break;
                case 48:
                    setOffset(input.j());
                    break;
                case 56:
                    setScale(input.j());
                    break;
                case 64:
                    setWidth(input.j());
                    break;
                case 72:
                    setHeight(input.j());
                    break;
                case 80:
                    setDepth(input.j());
                    break;
                case 88:
                    setRank(input.j());
                    break;
                case 96:
                    setScore(input.j());
                    break;
                case 104:
                    // createdAt is the only long field, so this case alone reads with input.x().
                    // The boolean flag at tag 176 is read with input.c().
                    setTimestamp(input.x());
                    break;
                case 114:
                    // Seeding the sub-builder with the header already held means a repeated field
                    // 14 merges into the earlier value instead of replacing it. Tags 146, 154, 162
                    // and 186 follow the same pattern.
                    RecordMessageBuilder2 subBuilder = Config7.newBuilderInternal();
                    if (hasTiming()) {
                        subBuilder.mergeConfig(getTiming());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setTiming(subBuilder.i());
                    break;
                case 128:
                    setIndex(input.j());
                    break;
                case 138:
                    // Reports have no seeding step. Each occurrence of tag 138 parses a fresh
                    // Report5 and appends it.
                    ReportBuilder3 subBuilder2 = Report5.newBuilder();
                    input.a(subBuilder2, extensionRegistry);
                    addReport(subBuilder2.buildInstance());
                    break;
                case 146:
                    ConfigBuilder13 subBuilder3 = HeaderMessage.newBuilder();
                    if (hasConfig()) {
                        subBuilder3.mergeConfig(getConfig());
                    }
                    input.a(subBuilder3, extensionRegistry);
                    setConfig(subBuilder3.buildUnchecked());
                    break;
                case 154:
                    StatsBuilder2 subBuilder4 = Stats3.newBuilder();
                    if (hasStats()) {
                        subBuilder4.mergeFrom(getStats());
                    }
                    input.a(subBuilder4, extensionRegistry);
                    setStats(subBuilder4.buildPartial());
                    break;
                case 162:
                    LedgerBuilder subBuilder5 = Ledger.newBuilder();
                    if (hasLedger()) {
                        subBuilder5.mergeFrom(getLedger());
                    }
                    input.a(subBuilder5, extensionRegistry);
                    setLedger(subBuilder5.buildPartial());
                    break;
                case 168:
                    setVersion(input.j());
                    break;
                case 176:
                    setActive(input.c());
                    break;
                case 186:
                    SnapshotBuilder3 subBuilder6 = Snapshot3.newBuilder();
                    if (hasExtras()) {
                        subBuilder6.mergeFrom(getExtras());
                    }
                    input.a(subBuilder6, extensionRegistry);
                    setExtras(subBuilder6.buildUnchecked());
                    break;
                case 192:
                    setPriority(input.j());
                    break;
                default:
                    // When a(...) returns true the loop reads the next tag. When it returns false,
                    // parsing stops exactly as at tag 0, with unknownFields passed to c first.
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    /**
     * Sets id, which both other.getId() and tag 8 feed, and marks it present. Any int is accepted,
     * as in each int setter below.
     */
    public ProfileBuilder4 setEnabled(int value) {
        this.result.hasId = true;
        this.result.id = value;
        return this;
    }

    public ProfileBuilder4 setTimeout(int value) {
        this.result.hasSequence = true;
        this.result.sequence = value;
        return this;
    }

    public ProfileBuilder4 setRetries(int value) {
        this.result.hasCount = true;
        this.result.count = value;
        return this;
    }

    public ProfileBuilder4 setThreshold(int value) {
        this.result.hasSize = true;
        this.result.size = value;
        return this;
    }

    /**
     * Despite its name, this writes offset, and setOffset below writes limit, so pick the setter
     * by the field it writes.
     */
    public ProfileBuilder4 setLimit(int value) {
        this.result.hasOffset = true;
        this.result.offset = value;
        return this;
    }

    public ProfileBuilder4 setOffset(int value) {
        this.result.hasLimit = true;
        this.result.limit = value;
        return this;
    }

    public ProfileBuilder4 setScale(int value) {
        this.result.hasDepth = true;
        this.result.depth = value;
        return this;
    }

    public ProfileBuilder4 setWidth(int value) {
        this.result.hasWidth = true;
        this.result.width = value;
        return this;
    }

    public ProfileBuilder4 setHeight(int value) {
        this.result.hasHeight = true;
        this.result.height = value;
        return this;
    }

    /**
     * Writes mode, not depth; setScale above is the one that writes depth.
     */
    public ProfileBuilder4 setDepth(int value) {
        this.result.hasMode = true;
        this.result.mode = value;
        return this;
    }

    public ProfileBuilder4 setRank(int value) {
        this.result.hasLevel = true;
        this.result.level = value;
        return this;
    }

    public ProfileBuilder4 setScore(int value) {
        this.result.hasTotal = true;
        this.result.total = value;
        return this;
    }

    /**
     * Reads createdAt from result, which setTimestamp fills.
     */
    public long getTimestamp() {
        return this.result.getCreatedAt();
    }

    public ProfileBuilder4 setTimestamp(long value) {
        this.result.hasCreatedAt = true;
        this.result.createdAt = value;
        return this;
    }

    /**
     * hasTiming and getTiming read header. Both the has-flag and the value are read through
     * result.
     */
    public boolean hasTiming() {
        return this.result.hasHeader();
    }

    public Config7 getTiming() {
        return this.result.getHeader();
    }

    /**
     * Restores the default header and drops the flag. Because header is then the default instance,
     * a later mergeTiming assigns instead of merging.
     */
    public ProfileBuilder4 clearTiming() {
        this.result.hasHeader = false;
        this.result.header = Config7.getDefaultInstance();
        return this;
    }

    /**
     * Replaces any existing header outright, unlike mergeTiming. A null value is rejected before
     * the flag is touched, so a failed call leaves result unchanged.
     */
    public ProfileBuilder4 setTiming(Config7 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasHeader = true;
        this.result.header = value;
        return this;
    }

    /**
     * Stores builderForValue.buildParsed(). This form has no explicit null test, so a null
     * argument fails at that call.
     */
    public ProfileBuilder4 setTiming(RecordMessageBuilder2 builderForValue) {
        this.result.hasHeader = true;
        this.result.header = builderForValue.buildParsed();
        return this;
    }

    /**
     * Assigns value directly when no header is set or the current one is the shared default
     * instance, which skips a builder round trip. Otherwise it copies the current header into a
     * Config7 builder, merges value into it and stores the result of i(). Either way, the flag
     * ends up true.
     */
    public ProfileBuilder4 mergeTiming(Config7 value) {
        if (!this.result.hasHeader() || this.result.header == Config7.getDefaultInstance()) {
            this.result.header = value;
        } else {
            this.result.header = Config7.newBuilderFrom(this.result.header).mergeConfig(value).i();
        }
        this.result.hasHeader = true;
        return this;
    }

    public ProfileBuilder4 setIndex(int value) {
        this.result.hasReportCount = true;
        this.result.reportCount = value;
        return this;
    }

    /**
     * Rejects null before changing anything. An empty list, possibly the immutable one from
     * clearReports, is replaced by a fresh ArrayList before the add.
     */
    public ProfileBuilder4 addReport(Report5 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.result.reports.isEmpty()) {
            this.result.reports = new ArrayList();
        }
        this.result.reports.add(value);
        return this;
    }

    /**
     * Installs the shared immutable empty list. addReport and mergeFrom replace it through their
     * isEmpty checks before any add, and buildPartial skips wrapping it by identity.
     */
    public ProfileBuilder4 clearReports() {
        this.result.reports = Collections.emptyList();
        return this;
    }

    /**
     * config is reached through hasConfig and getConfig, and the parser's case 146 also seeds from
     * them.
     */
    public boolean hasConfig() {
        return this.result.hasConfig();
    }

    public HeaderMessage getConfig() {
        return this.result.getConfig();
    }

    public ProfileBuilder4 setConfig(HeaderMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasConfig = true;
        this.result.config = value;
        return this;
    }

    public ProfileBuilder4 setConfig(ConfigBuilder13 builderForValue) {
        this.result.hasConfig = true;
        this.result.config = builderForValue.buildPartial();
        return this;
    }

    /**
     * Follows the mergeTiming pattern for config. A config equal to but distinct from
     * HeaderMessage.getDefaultInstance() still goes through the builder merge, because the test is
     * by identity.
     */
    public ProfileBuilder4 mergeConfig(HeaderMessage value) {
        if (!this.result.hasConfig() || this.result.config == HeaderMessage.getDefaultInstance()) {
            this.result.config = value;
        } else {
            this.result.config = HeaderMessage.newBuilderFrom(this.result.config).mergeConfig(value).buildUnchecked();
        }
        this.result.hasConfig = true;
        return this;
    }

    public ProfileBuilder4 clearConfig() {
        this.result.hasConfig = false;
        this.result.config = HeaderMessage.getDefaultInstance();
        return this;
    }

    /**
     * The stats accessors read the limits field of result, not a field named stats.
     */
    public boolean hasStats() {
        return this.result.hasLimits();
    }

    public Stats3 getStats() {
        return this.result.getLimits();
    }

    public ProfileBuilder4 setStats(Stats3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasLimits = true;
        this.result.limits = value;
        return this;
    }

    /**
     * Same pattern as mergeTiming, applied to limits. The identity test is against
     * Stats3.defaultInstance().
     */
    public ProfileBuilder4 mergeStats(Stats3 value) {
        if (!this.result.hasLimits() || this.result.limits == Stats3.defaultInstance()) {
            this.result.limits = value;
        } else {
            this.result.limits = Stats3.newBuilderFrom(this.result.limits).mergeFrom(value).buildPartial();
        }
        this.result.hasLimits = true;
        return this;
    }

    /**
     * The ledger accessors read the window field of result.
     */
    public boolean hasLedger() {
        return this.result.hasWindow();
    }

    public Ledger getLedger() {
        return this.result.getWindow();
    }

    public ProfileBuilder4 setLedger(Ledger value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasWindow = true;
        this.result.window = value;
        return this;
    }

    /**
     * Same pattern as mergeTiming, applied to window, with Ledger.defaultInstance() as the value
     * that gets replaced outright.
     */
    public ProfileBuilder4 mergeLedger(Ledger value) {
        if (!this.result.hasWindow() || this.result.window == Ledger.defaultInstance()) {
            this.result.window = value;
        } else {
            this.result.window = Ledger.newBuilderFrom(this.result.window).mergeFrom(value).buildPartial();
        }
        this.result.hasWindow = true;
        return this;
    }

    public ProfileBuilder4 setVersion(int value) {
        this.result.hasVersion = true;
        this.result.version = value;
        return this;
    }

    /**
     * Writes flag and hasFlag. Both tag 176 and other.getFlag() feed it.
     */
    public ProfileBuilder4 setActive(boolean value) {
        this.result.hasFlag = true;
        this.result.flag = value;
        return this;
    }

    public boolean hasExtras() {
        return this.result.hasExtras();
    }

    public Snapshot3 getExtras() {
        return this.result.getExtras();
    }

    public ProfileBuilder4 setExtras(Snapshot3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.result.hasExtras = true;
        this.result.extras = value;
        return this;
    }

    /**
     * Same pattern as mergeTiming for extras, except that the merge goes through
     * Snapshot3.toBuilder and buildUnchecked.
     */
    public ProfileBuilder4 mergeExtras(Snapshot3 value) {
        if (!this.result.hasExtras() || this.result.extras == Snapshot3.getDefaultInstance()) {
            this.result.extras = value;
        } else {
            this.result.extras = Snapshot3.toBuilder(this.result.extras).mergeFrom(value).buildUnchecked();
        }
        this.result.hasExtras = true;
        return this;
    }

    /**
     * The last field handled by both mergeFrom and the parser (tag 192, field 24).
     */
    public ProfileBuilder4 setPriority(int value) {
        this.result.hasPriority = true;
        this.result.priority = value;
        return this;
    }
}
