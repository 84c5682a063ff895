/*
 * Mutable builder that fills one DirtyHandlersMessage in place and hands it out on build. Data
 * arrives through addDirtyHandler and setHeader, through mergeFromHandlers from another message,
 * or through mergeFromStream reading tagged input; the bridge methods send the library's generic
 * calls to these. buildPartial detaches the message and nulls the field, so each builder yields
 * one message, and cloneBuilder copies pending state into a new builder before that. Ids are
 * appended on every merge, while the header is merged into any existing one.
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

public final class DirtyHandlersMessageBuilder extends bh<DirtyHandlersMessageBuilder> {
    /**
     * The message under construction; null once built, after which buildPartial throws
     * IllegalStateException.
     */
    private DirtyHandlersMessage message;

    // Bridges for the library's builder interfaces.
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
        return getMessage();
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

    public DirtyHandlersMessageBuilder mergeFromMessage(br other) {
        // A message of this exact type takes the typed path, so ids append and the header merges;
        // any other message goes to the inherited generic merge.
        if (other instanceof DirtyHandlersMessage) {
            return mergeFromHandlers((DirtyHandlersMessage) other);
        }
        super.b(other);
        return this;
    }

    public DirtyHandlersMessageBuilder cloneBuilder() {
        // The pending state is copied through mergeFromHandlers into a new builder, and a
        // non-empty id list lands in a fresh ArrayList, so the two builders don't share it.
        return create().mergeFromHandlers(message);
    }

    public DirtyHandlersMessageBuilder addDirtyHandler(int value) {
        // The list may still be the shared immutable empty list, on which add would throw
        // UnsupportedOperationException, so a new ArrayList replaces it first.
        if (message.dirtyHandlers.isEmpty()) {
            message.dirtyHandlers = new ArrayList<Integer>();
        }
        message.dirtyHandlers.add(value);
        return this;
    }

    static DirtyHandlersMessageBuilder create() {
        DirtyHandlersMessageBuilder builder = new DirtyHandlersMessageBuilder();
        builder.message = new DirtyHandlersMessage();
        return builder;
    }

    private DirtyHandlersMessageBuilder() {}

    public an g() {
        return DirtyHandlersMessage.getDescriptor();
    }

    public DirtyHandlersMessage build() {
        // A null message is passed on to buildPartial so that reuse after build is reported as
        // IllegalStateException instead of failing inside k().
        if (message == null || k()) {
            return buildPartial();
        }
        throw a(message);
    }

    final DirtyHandlersMessage buildChecked() {
        // Used by parseFrom: the message is checked with k() before buildPartial detaches it.
        if (!k()) {
            throw a(message).a();
        }
        return buildPartial();
    }

    public DirtyHandlersMessage buildPartial() {
        if (message == null) {
            throw new IllegalStateException("build() has already been called on this Builder.");
        }
        // A filled list is wrapped so the built message can't be changed through
        // getDirtyHandlersList; the shared empty list is already immutable and is left as is.
        if (message.dirtyHandlers != Collections.EMPTY_LIST) {
            message.dirtyHandlers = Collections.unmodifiableList(message.dirtyHandlers);
        }
        DirtyHandlersMessage buildMessage = message;
        // Clearing the field makes the builder single-use, so nothing done through it later
        // reaches the returned message.
        message = null;
        return buildMessage;
    }

    public DirtyHandlersMessageBuilder mergeFromStream(f input, bd extensionRegistry) {
        // Unknown fields start from those already held and collect every tag not handled below.
        ca unknownFields = bz.a(d_());
        while (true) {
            int tag = input.v();
            // Tags are field number << 3 | wire type: 8 is field 1 with type 0, 18 is field 2 with
            // type 2 (length-delimited); 0 ends the loop and stores the collected unknown fields.
            switch (tag) {
                case 0:
                    c(unknownFields.a());
                    return this;
                case 8:
                    // Each field 1 entry appends one id, so repeated entries build the list in
                    // input order.
                    addDirtyHandler(input.j());
                    break;
                case 18:
                    RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
                    // A header already set is copied into the sub-builder first, so a second field
                    // 2 entry merges into it instead of replacing it.
                    if (hasHeader()) {
                        subBuilder.mergeRecord(getHeader());
                    }
                    input.a(subBuilder, extensionRegistry);
                    setHeader(subBuilder.buildTarget());
                    break;
                default:
                    // Tags not listed go to the inherited handler; when it returns false parsing
                    // stops and the unknown fields are stored, just as at tag 0.
                    if (a(input, unknownFields, extensionRegistry, tag)) {
                        break;
                    }
                    c(unknownFields.a());
                    return this;
            }
        }
    }

    public DirtyHandlersMessageBuilder setHeader(Preferences value) {
        // Null is rejected before any state changes, so hasHeader never stays true alongside a
        // null header.
        if (value == null) {
            throw new NullPointerException();
        }
        message.hasHeader = true;
        message.header = value;
        return this;
    }

    public boolean k() {
        return message.b();
    }

    public Preferences getHeader() {
        return message.getHeader();
    }

    public DirtyHandlersMessageBuilder mergeFromHandlers(DirtyHandlersMessage other) {
        // The default instance has no field set, so merging it is skipped.
        if (other != DirtyHandlersMessage.getDefaultInstance()) {
            if (!other.dirtyHandlers.isEmpty()) {
                if (message.dirtyHandlers.isEmpty()) {
                    message.dirtyHandlers = new ArrayList<Integer>();
                }
                // Ids are appended, not replaced: a builder holding [3] merged with a message
                // holding [5, 7] ends with [3, 5, 7].
                message.dirtyHandlers.addAll(other.dirtyHandlers);
            }
            if (other.hasHeader()) {
                mergeHeader(other.getHeader());
            }
            b(other.c_());
        }
        return this;
    }

    protected DirtyHandlersMessage getMessage() {
        return message;
    }

    public DirtyHandlersMessageBuilder mergeHeader(Preferences value) {
        // Only a header that is present and not the shared default is merged field by field
        // through a copied builder; otherwise value simply replaces it.
        if (message.hasHeader() && message.header != Preferences.getDefault()) {
            message.header = Preferences.copyToBuilder(message.header).mergeRecord(value).buildTarget();
        } else {
            message.header = value;
        }
        message.hasHeader = true;
        return this;
    }

    public boolean hasHeader() {
        return message.hasHeader();
    }
}
