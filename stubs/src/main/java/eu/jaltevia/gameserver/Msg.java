// Part of the game server stand-in: one protocol message read from or written to the protobuf wire format.
package eu.jaltevia.gameserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Fields by number: varints as Long, length-delimited values as byte[], doubles as Double. */
final class Msg {

    private final Map<Integer, List<Object>> fields = new TreeMap<Integer, List<Object>>();

    static Msg parse(byte[] data) {
        Msg msg = new Msg();
        if (data == null) {
            return msg;
        }
        CodedInputStream in = CodedInputStream.newInstance(data);
        try {
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                int field = WireFormat.getTagFieldNumber(tag);
                switch (tag & 7) {
                case WireFormat.WIRETYPE_VARINT:
                    msg.add(field, in.readInt64());
                    break;
                case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    msg.add(field, in.readBytes().toByteArray());
                    break;
                case WireFormat.WIRETYPE_FIXED64:
                    // Every 64-bit fixed field is read as a double here, whereas protobuf decodes
                    // wire type 1 by the field's declared type, so fixed64 and sfixed64 fields
                    // come out as integers.
                    msg.add(field, in.readDouble());
                    break;
                default:
                    // Fixed32 and group fields are skipped and dropped here, unlike protobuf's
                    // generated parsers, which keep unrecognised fields as unknown fields and
                    // write them back out on serialisation.
                    in.skipField(tag);
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("bad message", e);
        }
        return msg;
    }

    private Msg add(int field, Object value) {
        List<Object> values = fields.get(field);
        if (values == null) {
            values = new ArrayList<Object>();
            fields.put(field, values);
        }
        values.add(value);
        return this;
    }

    private Object first(int field) {
        List<Object> values = fields.get(field);
        return values == null ? null : values.get(values.size() - 1);
    }

    boolean has(int field) {
        return fields.containsKey(field);
    }

    long num(int field) {
        Object value = first(field);
        return value instanceof Long ? (Long) value : 0L;
    }

    int i(int field) {
        return (int) num(field);
    }

    String str(int field) {
        Object value = first(field);
        return value instanceof byte[] ? new String((byte[]) value, java.nio.charset.StandardCharsets.UTF_8) : "";
    }

    Msg msg(int field) {
        Object value = first(field);
        return value instanceof byte[] ? parse((byte[]) value) : new Msg();
    }

    List<Long> nums(int field) {
        List<Long> out = new ArrayList<Long>();
        List<Object> values = fields.get(field);
        for (Object value : values == null ? Collections.emptyList() : values) {
            if (value instanceof Long) {
                out.add((Long) value);
            } else if (value instanceof byte[]) {
                // packed
                CodedInputStream in = CodedInputStream.newInstance((byte[]) value);
                try {
                    while (!in.isAtEnd()) {
                        out.add(in.readInt64());
                    }
                } catch (IOException e) {
                    throw new IllegalArgumentException("bad packed field", e);
                }
            }
        }
        return out;
    }

    /** The repeated message field's values. */
    List<Msg> each(int field) {
        List<Msg> out = new ArrayList<Msg>();
        List<Object> values = fields.get(field);
        for (Object value : values == null ? Collections.emptyList() : values) {
            if (value instanceof byte[]) {
                out.add(parse((byte[]) value));
            }
        }
        return out;
    }

    Msg set(int field, long value) {
        fields.remove(field);
        return add(field, value);
    }

    /** A sint32 field (zigzag encoded). */
    Msg setSigned(int field, int value) {
        return set(field, (long) ((value << 1) ^ (value >> 31)) & 0xffffffffL);
    }

    Msg set(int field, boolean value) {
        return set(field, value ? 1L : 0L);
    }

    Msg set(int field, String value) {
        fields.remove(field);
        return add(field, value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    Msg set(int field, double value) {
        fields.remove(field);
        return add(field, Double.valueOf(value));
    }

    Msg set(int field, Msg value) {
        fields.remove(field);
        return add(field, value.toBytes());
    }

    Msg addNum(int field, long value) {
        return add(field, Long.valueOf(value));
    }

    Msg addMsg(int field, Msg value) {
        return add(field, value.toBytes());
    }

    byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (Map.Entry<Integer, List<Object>> entry : fields.entrySet()) {
                for (Object value : entry.getValue()) {
                    if (value instanceof Long) {
                        out.writeInt64(entry.getKey(), (Long) value);
                    } else if (value instanceof Double) {
                        out.writeDouble(entry.getKey(), (Double) value);
                    } else {
                        out.writeBytes(entry.getKey(), ByteString.copyFrom((byte[]) value));
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
