/*
 * Encodes protocol buffer wire bytes for tests from arguments that alternate a field number with
 * its value. The value's runtime type picks the encoding: a byte array is written as bytes, a
 * String or Boolean as itself, and any other Number as int64. Fields are written in argument order
 * into one in-memory stream.
 */
package eu.jaltevia.topeleven.android.modules;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Writes protocol messages for tests: pairs of a field number and a value (a number, or a message's bytes). */
public final class WireMessages {

	private WireMessages() {
	}

	public static byte[] message(Object... fields) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CodedOutputStream out = CodedOutputStream.newInstance(bytes);
			for (int i = 0; i < fields.length; i += 2) {
				int field = (Integer) fields[i];
				Object value = fields[i + 1];
				if (value instanceof byte[]) {
					out.writeBytes(field, ByteString.copyFrom((byte[]) value));
				} else if (value instanceof String) {
					out.writeString(field, (String) value);
				} else if (value instanceof Boolean) {
					out.writeBool(field, (Boolean) value);
				} else {
					out.writeInt64(field, ((Number) value).longValue());
				}
			}
			// CodedOutputStream buffers internally, so without this flush the returned array could
			// miss the last fields.
			out.flush();
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
