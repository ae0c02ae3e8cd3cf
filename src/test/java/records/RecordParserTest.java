/*
 * Round-trips EventMessage values through RecordEncoder and RecordParser and pins the encoded byte
 * layout. decode wraps raw bytes in a MetadataInputBuffer and runs the parser, which returns a
 * Metadata table with one entry per message. An empty input, with no NUL-terminated strings,
 * throws NullPointerException.
 */
package records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class RecordParserTest {

    private static Metadata decode(byte[] bytes) {
        MetadataInputBuffer input = new MetadataInputBuffer();
        input.data = ByteBuffer.wrap(bytes);
        return new RecordParser().decode(input);
    }

    @Test
    public void encodedMessagesDecodeToThemselves() {
        RecordEncoder encoder = new RecordEncoder();
        EventMessage first = new EventMessage("urn:test", "v", 1000, 42, new byte[] {1, 2, 3});
        EventMessage second = new EventMessage("urn:other", null, 7, 8, new byte[0]);

        byte[] bytes = encoder.encode(first);
        byte[] secondBytes = encoder.encode(second);

        // The layout is the scheme id and a NUL, the value and a NUL, then duration 1000 as eight
        // big-endian bytes (0x03E8 in the last two). After that come id 42 as eight big-endian
        // bytes and the message data 1, 2, 3 with no padding.
        assertArrayEquals(new byte[] {'u', 'r', 'n', ':', 't', 'e', 's', 't', 0, 'v', 0,
                0, 0, 0, 0, 0, 0, 0x03, (byte) 0xE8, 0, 0, 0, 0, 0, 0, 0, 42, 1, 2, 3}, bytes);
        Metadata table = decode(bytes);
        assertEquals(1, table.length());
        assertEquals(first, table.get(0));
        // A null value is encoded as an empty string, so it decodes as "" rather than null.
        assertEquals(new EventMessage("urn:other", "", 7, 8, new byte[0]), decode(secondBytes).get(0));
    }

    @Test
    public void sectionWithoutTerminatedStringsIsRefused() {
        assertThrows(NullPointerException.class, () -> decode(new byte[0]));
    }
}
