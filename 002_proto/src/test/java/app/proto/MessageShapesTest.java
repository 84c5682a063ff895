/*
 * Round-trips messages through toByteArray and parseFrom and checks the results field by field and
 * byte for byte. The tests cover scalars, strings, nested and repeated fields; a known enum value
 * and an undefined enum number; bytes and unknown fields; refusal of a missing required value and
 * of truncated input; and that each descriptor holder returns a descriptor. Each test builds its
 * own messages, so the tests share no state.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;

public class MessageShapesTest {

    @Test
    public void scalarsStringsNestedAndRepeatedFieldsRoundTripAndUnsetFieldsStayUnset() throws Exception {
        // bare sets only size and flags, so after the round trip its rank and label must still
        // read as unset, as the checks near the end verify.
        Document child = Document.newBuilder().setName("child").setSize(0).setFlags(0).setLimit(4).buildChecked();
        Document bare = Document.newBuilder().setSize(0).setFlags(0).buildChecked();
        Headers status = Headers.builder().setFirst(7).setFourth(true).buildChecked();
        Document doc = Document.newBuilder()
                .setSize(1).setFlags(2)             // the two required int32 fields
                .setLimit(-3)                       // int32
                .setName("Ärger")                   // string
                .addTag("a").addTag("b")            // repeated string
                .setEnabled(true)                   // bool
                .setStart(-1234567890123L)          // int64
                .setEnd(Long.MAX_VALUE)             // uint64
                .addTimestamp(1L).addTimestamp(1L << 40)  // repeated uint64
                .addCode(5).addCode(6)              // repeated int32
                .setStatus(status)                  // nested message
                .addRecord(child).addRecord(bare)   // repeated message
                .buildChecked();

        Document back = Document.parseFrom(doc.toByteArray());

        // Each getter is paired with the setter whose value it must return, for example setSize(1)
        // with getLevel() and setLimit(-3) with getRank().
        assertEquals(1, back.getLevel());
        assertEquals(2, back.getDepth());
        assertEquals(-3, back.getRank());
        assertEquals("Ärger", back.getLabel());
        assertEquals(Arrays.asList("a", "b"), back.getNames());
        assertTrue(back.getOrigin());
        // A negative int64 and Long.MAX_VALUE in the uint64 field check that full 64-bit values
        // come back intact.
        assertEquals(-1234567890123L, back.getStart());
        assertEquals(Long.MAX_VALUE, back.getEnd());
        assertEquals(Arrays.asList(1L, 1L << 40), back.getIds());
        assertEquals(Arrays.asList(5, 6), back.getTags());
        assertEquals(7, back.getOptions().getFirst());
        assertTrue(back.getOptions().getFourth());
        assertEquals(2, back.getChildCount());
        assertEquals("child", back.getChildren().get(0).getLabel());
        assertEquals(4, back.getChildren().get(0).getRank());
        // what was never set stays unset, at the top and nested
        assertFalse(back.hasCode());
        assertFalse(back.getChildren().get(1).hasRank());
        assertFalse(back.getChildren().get(1).hasLabel());
        // Serializing the parsed message must give identical bytes, so field order and encoding
        // stay the same across the round trip.
        assertArrayEquals(doc.toByteArray(), back.toByteArray());
    }

    @Test
    public void enumRoundTripsAndAnUnknownNumberIsKept() throws Exception {
        ResultStatus status = ResultStatus.newBuilder().setStatus(ApplyStatus.UNABLE_TO_APPLY).build();
        assertEquals(ApplyStatus.UNABLE_TO_APPLY, ResultStatus.parseFrom(status.toByteArray()).getStatus());

        // 0x18 is (3 << 3) | 0, the tag for field 3 as a varint.
        byte[] unknownNumber = {0x18, 0x03};        // field 3 = 3, which ApplyStatus does not define
        ResultStatus parsed = ResultStatus.parseFrom(unknownNumber);
        // The undefined number leaves status unset, yet both bytes come back out, so the value is
        // kept as an unknown field rather than dropped.
        assertFalse(parsed.hasStatus());
        assertArrayEquals(unknownNumber, parsed.toByteArray());
    }

    @Test
    public void bytesAndUnknownFieldsAreKept() throws Exception {
        // The tag for field 100 is 100 << 3 = 800 = 0x320; as a varint, the low seven bits 0x20
        // plus the continuation bit give 0xA0, and 800 >> 7 = 6 gives the second byte 0x06.
        byte[] wire = {
            0x08, 0x05,                              // 1: uint64 5
            0x12, 0x03, 'a', 'b', 'c',               // 2: bytes "abc"
            0x18, 0x07,                              // 3: uint64 7
            (byte) 0xA0, 0x06, 0x2A,                 // 100: unknown varint
        };
        Settings4 settings = Settings4.parseFrom(wire);
        assertEquals(5L, settings.getTimeout());
        assertEquals(7L, settings.getLimit());
        assertArrayEquals(wire, settings.toByteArray());
        // Copying through newBuilderFrom must also carry the bytes field and the unknown field
        // 100.
        assertArrayEquals(wire, Settings4.newBuilderFrom(settings).buildChecked().toByteArray());

        // 0x50 is (10 << 3) | 0 and 0x58 is (11 << 3) | 0, matching cases 80 and 88 in
        // SettingsMessageBuilder; 0x62 is (12 << 3) | 2, a length-delimited field 12 of one byte
        // that the builder has no case for.
        byte[] matchEnd = {0x50, 0x09, 0x58, 0x02, 0x62, 0x01, 'x'};   // 10: 9, 11: 2, 12: unknown
        SettingsMessage2 ended = SettingsMessage2.parseFrom(matchEnd);
        assertEquals(9L, ended.getTimestamp());
        assertEquals(2, ended.getVersion());
        assertArrayEquals(matchEnd, ended.toByteArray());
    }

    @Test
    public void missingRequiredFieldOrTruncatedInputIsRefused() throws Exception {
        try {
            // A missing value throws by from build() but bq from parseFrom, so the two paths
            // report it with different exception types.
            Marker.newBuilder().build();
            fail("built without its required value");
        } catch (com.google.a.by expected) {
        }
        try {
            Marker.parseFrom(new byte[0]);
            fail("parsed without its required value");
        } catch (com.google.a.bq expected) {
        }
        // Dropping the last byte of a valid encoding leaves input that parseFrom must refuse.
        byte[] marker = Marker.newBuilder().setValue(300).build().toByteArray();
        try {
            Marker.parseFrom(Arrays.copyOf(marker, marker.length - 1));
            fail("truncated input was accepted");
        } catch (com.google.a.bq expected) {
        }
        // A value of 0 that was set explicitly still counts as present, so parsing accepts it and
        // returns 0.
        assertEquals(0, Marker.parseFrom(Marker.newBuilder().setValue(0).build().toByteArray()).getValue());
    }

    @Test
    public void eachProtoFileKeepsTheDescriptorThatItBuilds() {
        com.google.a.av[] files = {AppProto.getDescriptor(), ConfigDescriptors.getFileDescriptor(),
            ConfigProto.getDescriptor(), DependencyDescriptors.getFileDescriptor(), DescriptorHolder.getDescriptor(),
            DescriptorHolder2.getDescriptor(), DescriptorTable.getFileDescriptor(), Descriptors.getDescriptor(),
            Descriptors2.getFileDescriptor(), Descriptors3.getDescriptor(), FileDescriptors.getFileDescriptor(),
            FileDescriptors2.getDescriptor(), FileDescriptors3.getRegistry(), MessageDescriptors.getDescriptor(),
            MetricsProto.getDescriptor(), MetricsProto2.getFileDescriptor(), ProtoDescriptors.getDescriptor(),
            ProtoDescriptors3.getDescriptor(), ProtoDescriptors4.getDescriptor(), ProtoDescriptors5.getDescriptor(),
            ProtoDescriptors6.getDescriptor(), ProtoDescriptorsA.getDescriptor(), ProtoDescriptorsB.getDescriptor(),
            ProviderRegistry.getRegistry()};
        for (com.google.a.av file : files) {
            assertNotNull(file);
        }
    }
}
