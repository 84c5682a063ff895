package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class WireRoundTripTest {

    @Test
    public void scalarsStringsAndRepeatedSurviveTheWire() {
        Record6 sent = Record6.newBuilder().setCount(-7).setLabel("Red Star").setTitle("Früh")
                .setActive(true).setPort(8080).addValue(1L).addValue(1L << 40).buildChecked();
        byte[] bytes = sent.toByteArray();
        Record6 got = Record6.parseFrom(bytes);
        assertEquals(-7, got.getCount());
        assertEquals("Red Star", got.getLabel());
        assertEquals("Früh", got.getTitle());
        assertTrue(got.getActive());
        assertEquals(8080, got.getPort());
        assertEquals(Arrays.asList(1L, 1L << 40), got.getValues());
        assertEquals(false, got.hasUrl());
        assertArrayEquals(bytes, got.toByteArray());
    }

    @Test
    public void nestedMessagesSurviveTheWire() {
        Batch6 sent = Batch6.newBuilder()
                .addItems(TimestampPair.newBuilder().setStart(10L).setEnd(20L).buildChecked())
                .addItems(TimestampPair.newBuilder().setEnd(30L).buildChecked())
                .setCount(2).setTotal(99L).buildChecked();
        Batch6 got = Batch6.parseFrom(sent.toByteArray());
        assertEquals(2, got.getItemsList().size());
        assertEquals(10L, got.getItemsList().get(0).getStart());
        assertEquals(20L, got.getItemsList().get(0).getEnd());
        assertEquals(false, got.getItemsList().get(1).getHasStart());
        assertEquals(30L, got.getItemsList().get(1).getEnd());
        assertEquals(2, got.getCount());
        assertEquals(99L, got.getTotal());
    }

    @Test
    public void truncatedInputIsRefused() {
        byte[] bytes = Record6.newBuilder().setLabel("Red Star").buildChecked().toByteArray();
        try {
            Record6.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail("truncated input was accepted");
        } catch (Exception e) {
            assertTrue(e instanceof com.google.a.bq);
            assertTrue(e instanceof IOException);
        }
    }
}
