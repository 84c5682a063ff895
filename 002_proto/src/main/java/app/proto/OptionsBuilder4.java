/*
 * OptionsBuilder4 puts together a ConfigMessage. newBuilder creates an empty one, the set and add
 * methods change it in place, mergeOptions copies in another instance, and mergeFromParser fills
 * it from input one tag at a time. Each scalar field has a has-flag that its setter raises along
 * with the value. The four repeated int fields are lists that the add methods grow. buildUnchecked
 * wraps each list that is not Collections.EMPTY_LIST in an unmodifiable view, then hands out the
 * message once and clears the builder's reference.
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

public final class OptionsBuilder4 extends bh<OptionsBuilder4> {
    /**
     * This is null after a build; every setter, add method and merge writes through it.
     */
    private ConfigMessage message;

    public b a(f input, bd extensionRegistry) {
        return mergeFromParser(input, extensionRegistry);
    }

    @Override
    public b b(br other) {
        return mergeFromAny(other);
    }

    public bu b(f input, bd extensionRegistry) {
        return mergeFromParser(input, extensionRegistry);
    }

    public bs c(br other) {
        return mergeFromAny(other);
    }

    protected bg l() {
        return getMessage();
    }

    /**
     * Both m() and n() go through build(), which runs the k() check before buildUnchecked.
     */
    public bt m() {
        return build();
    }

    public br n() {
        return build();
    }

    public bh o() {
        return newBuilderCopy();
    }

    private OptionsBuilder4() {
    }

    static OptionsBuilder4 newBuilder() {
        OptionsBuilder4 builder = new OptionsBuilder4();
        builder.message = new ConfigMessage();
        return builder;
    }

    protected ConfigMessage getMessage() {
        return this.message;
    }

    /**
     * The copy merges this message into a new builder. Scalar fields without their has-flag are
     * not copied, and list contents are appended to the copy's lists.
     */
    public OptionsBuilder4 newBuilderCopy() {
        return newBuilder().mergeOptions(this.message);
    }

    public an g() {
        return ConfigMessage.getDescriptor();
    }

    /**
     * Returns whatever ConfigMessage.b() returns for the current message.
     */
    public boolean k() {
        return this.message.b();
    }

    /**
     * Throws a(message) only when a message exists and k() is false; a null message falls through
     * to the IllegalStateException in buildUnchecked.
     */
    public ConfigMessage build() {
        if (this.message != null && !k()) {
            throw a((br) this.message);
        }
        return buildUnchecked();
    }

    /**
     * When k() is true the message is finished through buildUnchecked, so the lists get wrapped;
     * otherwise a(message).a() is thrown.
     */
    final ConfigMessage buildOrThrow() {
        if (k()) {
            return buildUnchecked();
        }
        throw a((br) this.message).a();
    }

    public ConfigMessage buildUnchecked() {
        if (this.message != null) {
            // These are reference checks against the shared empty list. That list is kept as it
            // is, and any other list, even an empty ArrayList, is replaced by a view through which
            // the built message's list cannot be changed.
            if (this.message.primaryValues != Collections.EMPTY_LIST) {
                this.message.primaryValues = Collections.unmodifiableList(this.message.primaryValues);
            }
            if (this.message.secondaryValues != Collections.EMPTY_LIST) {
                this.message.secondaryValues = Collections.unmodifiableList(this.message.secondaryValues);
            }
            if (this.message.tertiaryValues != Collections.EMPTY_LIST) {
                this.message.tertiaryValues = Collections.unmodifiableList(this.message.tertiaryValues);
            }
            if (this.message.quaternaryValues != Collections.EMPTY_LIST) {
                this.message.quaternaryValues = Collections.unmodifiableList(this.message.quaternaryValues);
            }
            // Clearing message means a second build throws instead of returning an object the
            // caller already holds.
            ConfigMessage built = this.message;
            this.message = null;
            return built;
        }
        throw new IllegalStateException("build() has already been called on this Builder.");
    }

    /**
     * A ConfigMessage merges field by field through mergeOptions; any other message type goes to
     * the superclass b(message).
     */
    public OptionsBuilder4 mergeFromAny(br message) {
        if (message instanceof ConfigMessage) {
            return mergeOptions((ConfigMessage) message);
        }
        super.b(message);
        return this;
    }

    public OptionsBuilder4 mergeOptions(ConfigMessage toMerge) {
        // This compares references, so merging the shared default instance does nothing. Any other
        // instance goes through every step below, even if its content is equal.
        if (toMerge != ConfigMessage.getDefaultInstance()) {
            // Each scalar is copied only when its has-flag is set, and the copied value overwrites
            // this builder's value. Example: with first 3 here and toMerge holding first 9 with
            // hasFirst, first becomes 9; if first is unset in toMerge, it stays 3.
            if (toMerge.hasFirst()) {
                setFieldOne(toMerge.getFirst());
            }
            if (toMerge.hasSecond()) {
                setFieldTwo(toMerge.getSecond());
            }
            if (toMerge.hasThird()) {
                setFieldThree(toMerge.getThird());
            }
            if (toMerge.hasFourth()) {
                setFieldFour(toMerge.getFourth());
            }
            if (toMerge.hasFifth()) {
                setFieldFive(toMerge.getFifth());
            }
            if (toMerge.hasSixth()) {
                setFieldSix(toMerge.getSixth());
            }
            if (toMerge.hasSeventh()) {
                setFieldSeven(toMerge.getSeventh());
            }
            // The eighth field is the boolean one; it is read with isEighth() and copied through
            // setEnabled.
            if (toMerge.hasEighth()) {
                setEnabled(toMerge.isEighth());
            }
            if (toMerge.hasNinth()) {
                setFieldNine(toMerge.getNinth());
            }
            if (toMerge.hasTenth()) {
                setFieldTen(toMerge.getTenth());
            }
            if (toMerge.hasEleventh()) {
                setFieldEleven(toMerge.getEleventh());
            }
            if (toMerge.hasTwelfth()) {
                setFieldTwelve(toMerge.getTwelfth());
            }
            if (toMerge.hasThirteenth()) {
                setFieldThirteen(toMerge.getThirteenth());
            }
            if (toMerge.hasFourteenth()) {
                setFieldFourteen(toMerge.getFourteenth());
            }
            if (toMerge.hasFifteenth()) {
                setFieldFifteen(toMerge.getFifteenth());
            }
            if (toMerge.hasSixteenth()) {
                setFieldSixteen(toMerge.getSixteenth());
            }
            if (toMerge.hasSeventeenth()) {
                setFieldSeventeen(toMerge.getSeventeenth());
            }
            if (toMerge.hasEighteenth()) {
                setFieldEighteen(toMerge.getEighteenth());
            }
            if (toMerge.hasNineteenth()) {
                setFieldNineteen(toMerge.getNineteenth());
            }
            if (toMerge.hasTwentieth()) {
                setFieldTwenty(toMerge.getTwentieth());
            }
            // Repeated fields are joined rather than replaced. Example: with [1, 2] here and [2,
            // 5] in toMerge, the result is [1, 2, 2, 5], duplicates kept.
            if (!toMerge.primaryValues.isEmpty()) {
                // An empty list here is swapped for a new ArrayList before addAll. That way an
                // empty starting list, such as Collections.EMPTY_LIST, which rejects additions, is
                // never added to.
                if (this.message.primaryValues.isEmpty()) {
                    this.message.primaryValues = new ArrayList();
                }
                this.message.primaryValues.addAll(toMerge.primaryValues);
            }
            if (!toMerge.secondaryValues.isEmpty()) {
                if (this.message.secondaryValues.isEmpty()) {
                    this.message.secondaryValues = new ArrayList();
                }
                this.message.secondaryValues.addAll(toMerge.secondaryValues);
            }
            if (!toMerge.tertiaryValues.isEmpty()) {
                if (this.message.tertiaryValues.isEmpty()) {
                    this.message.tertiaryValues = new ArrayList();
                }
                this.message.tertiaryValues.addAll(toMerge.tertiaryValues);
            }
            if (!toMerge.quaternaryValues.isEmpty()) {
                if (this.message.quaternaryValues.isEmpty()) {
                    this.message.quaternaryValues = new ArrayList();
                }
                this.message.quaternaryValues.addAll(toMerge.quaternaryValues);
            }
            // The last three scalars follow the same has-flag rule; they are merged after the
            // lists, which changes nothing, since every step writes a different field.
            if (toMerge.hasTwentyFirst()) {
                setFieldTwentyOne(toMerge.getTwentyFirst());
            }
            if (toMerge.hasTwentySecond()) {
                setFieldTwentyTwo(toMerge.getTwentySecond());
            }
            if (toMerge.hasTwentyThird()) {
                setFieldTwentyThree(toMerge.getTwentyThird());
            }
            // Runs last, once every scalar and list has been merged; it receives toMerge.c_().
            b(toMerge.c_());
        }
        return this;
    }

    public OptionsBuilder4 mergeFromParser(f input, bd extensionRegistry) {
        int tag;
        // unknownFields starts from d_(). It is passed to c(...) on both early exits, tag 0 and a
        // false result from a(...).
        ca unknownFields = bz.a(d_());
        do {
            tag = input.v();
            switch (tag) {
                // A tag without a case goes to a(...). A false result ends parsing early, and the
                // fields already set are kept.
                default:
                    if (!a(input, unknownFields, extensionRegistry, tag)) {
                        c(unknownFields.a());
                        return this;
                    }
                    break;
                case 0:
                    c(unknownFields.a());
                    return this;
                // Each case maps one tag to one setter or add method and reads the value with
                // input.j(). The cases do not follow the setter names in order: 136 feeds
                // setFieldSeven, placed between 128 and 144.
                case 8:
                    setFieldOne(input.j());
                    break;
                case 16:
                    setFieldTwo(input.j());
                    break;
                case 24:
                    setFieldThree(input.j());
                    break;
                case 32:
                    setFieldFour(input.j());
                    break;
                case 40:
                    setFieldFive(input.j());
                    break;
                case 48:
                    setFieldSix(input.j());
                    break;
                case 72:
                    setFieldNine(input.j());
                    break;
                case 80:
                    setFieldTen(input.j());
                    break;
                case 88:
                    setFieldEleven(input.j());
                    break;
                case 96:
                    setFieldTwelve(input.j());
                    break;
                case 104:
                    setFieldThirteen(input.j());
                    break;
                case 112:
                    setFieldFourteen(input.j());
                    break;
                case 120:
                    setFieldFifteen(input.j());
                    break;
                case 128:
                    setFieldSixteen(input.j());
                    break;
                case 136:
                    setFieldSeven(input.j());
                    break;
                case 144:
                    setFieldSeventeen(input.j());
                    break;
                case 152:
                    setFieldEighteen(input.j());
                    break;
                case 160:
                    setFieldNineteen(input.j());
                    break;
                case 168:
                    setFieldTwenty(input.j());
                    break;
                // Tags 176, 192, 200 and 208 each append one value, so a field repeated n times in
                // the input gives n entries in input order.
                case 176:
                    addFieldA(input.j());
                    break;
                case 192:
                    addFieldB(input.j());
                    break;
                case 200:
                    addFieldC(input.j());
                    break;
                case 208:
                    addFieldD(input.j());
                    break;
                // After the list tags, 216, 224 and 232 set fields twenty-one to twenty-three.
                case 216:
                    setFieldTwentyOne(input.j());
                    break;
                case 224:
                    setFieldTwentyTwo(input.j());
                    break;
                case 232:
                    setFieldTwentyThree(input.j());
                    break;
                // This is the only case that reads with input.c() rather than input.j(); the
                // boolean it gets is stored through setEnabled.
                case 240:
                    setEnabled(input.c());
                    break;
            }
        } while (tag != 0);
        return this;
    }

    /**
     * Writes the eighth slot. Setting false still raises hasEighth, so a later merge copies the
     * false.
     */
    public OptionsBuilder4 setEnabled(boolean value) {
        this.message.hasEighth = true;
        this.message.eighth = value;
        return this;
    }

    /**
     * Every scalar setter below raises the has-flag along with the value, so setting 0 still
     * counts as set for mergeOptions.
     */
    public OptionsBuilder4 setFieldOne(int value) {
        this.message.hasFirst = true;
        this.message.first = value;
        return this;
    }

    public OptionsBuilder4 setFieldTwo(int value) {
        this.message.hasSecond = true;
        this.message.second = value;
        return this;
    }

    public OptionsBuilder4 setFieldThree(int value) {
        this.message.hasThird = true;
        this.message.third = value;
        return this;
    }

    public OptionsBuilder4 setFieldFour(int value) {
        this.message.hasFourth = true;
        this.message.fourth = value;
        return this;
    }

    public OptionsBuilder4 setFieldFive(int value) {
        this.message.hasFifth = true;
        this.message.fifth = value;
        return this;
    }

    public OptionsBuilder4 setFieldSix(int value) {
        this.message.hasSixth = true;
        this.message.sixth = value;
        return this;
    }

    public OptionsBuilder4 setFieldSeven(int value) {
        this.message.hasSeventh = true;
        this.message.seventh = value;
        return this;
    }

    public OptionsBuilder4 setFieldNine(int value) {
        this.message.hasNinth = true;
        this.message.ninth = value;
        return this;
    }

    public OptionsBuilder4 setFieldTen(int value) {
        this.message.hasTenth = true;
        this.message.tenth = value;
        return this;
    }

    public OptionsBuilder4 setFieldEleven(int value) {
        this.message.hasEleventh = true;
        this.message.eleventh = value;
        return this;
    }

    public OptionsBuilder4 setFieldTwelve(int value) {
        this.message.hasTwelfth = true;
        this.message.twelfth = value;
        return this;
    }

    public OptionsBuilder4 setFieldThirteen(int value) {
        this.message.hasThirteenth = true;
        this.message.thirteenth = value;
        return this;
    }

    public OptionsBuilder4 setFieldFourteen(int value) {
        this.message.hasFourteenth = true;
        this.message.fourteenth = value;
        return this;
    }

    public OptionsBuilder4 setFieldFifteen(int value) {
        this.message.hasFifteenth = true;
        this.message.fifteenth = value;
        return this;
    }

    public OptionsBuilder4 setFieldSixteen(int value) {
        this.message.hasSixteenth = true;
        this.message.sixteenth = value;
        return this;
    }

    public OptionsBuilder4 setFieldSeventeen(int value) {
        this.message.hasSeventeenth = true;
        this.message.seventeenth = value;
        return this;
    }

    public OptionsBuilder4 setFieldEighteen(int value) {
        this.message.hasEighteenth = true;
        this.message.eighteenth = value;
        return this;
    }

    public OptionsBuilder4 setFieldNineteen(int value) {
        this.message.hasNineteenth = true;
        this.message.nineteenth = value;
        return this;
    }

    public OptionsBuilder4 setFieldTwenty(int value) {
        this.message.hasTwentieth = true;
        this.message.twentieth = value;
        return this;
    }

    /**
     * An empty list is replaced by a new ArrayList before the boxed value is added. Each call
     * appends and never replaces: calling addFieldA(4) twice leaves [4, 4].
     */
    public OptionsBuilder4 addFieldA(int value) {
        if (this.message.primaryValues.isEmpty()) {
            this.message.primaryValues = new ArrayList();
        }
        this.message.primaryValues.add(Integer.valueOf(value));
        return this;
    }

    /**
     * Uses the same swap-then-append rule as addFieldA, for secondaryValues.
     */
    public OptionsBuilder4 addFieldB(int value) {
        if (this.message.secondaryValues.isEmpty()) {
            this.message.secondaryValues = new ArrayList();
        }
        this.message.secondaryValues.add(Integer.valueOf(value));
        return this;
    }

    /**
     * Uses the same rule, for tertiaryValues.
     */
    public OptionsBuilder4 addFieldC(int value) {
        if (this.message.tertiaryValues.isEmpty()) {
            this.message.tertiaryValues = new ArrayList();
        }
        this.message.tertiaryValues.add(Integer.valueOf(value));
        return this;
    }

    /**
     * Uses the same rule, for quaternaryValues.
     */
    public OptionsBuilder4 addFieldD(int value) {
        if (this.message.quaternaryValues.isEmpty()) {
            this.message.quaternaryValues = new ArrayList();
        }
        this.message.quaternaryValues.add(Integer.valueOf(value));
        return this;
    }

    /**
     * Raises hasTwentyFirst with the value, like the other scalar setters.
     */
    public OptionsBuilder4 setFieldTwentyOne(int value) {
        this.message.hasTwentyFirst = true;
        this.message.twentyFirst = value;
        return this;
    }

    public OptionsBuilder4 setFieldTwentyTwo(int value) {
        this.message.hasTwentySecond = true;
        this.message.twentySecond = value;
        return this;
    }

    public OptionsBuilder4 setFieldTwentyThree(int value) {
        this.message.hasTwentyThird = true;
        this.message.twentyThird = value;
        return this;
    }
}
