/*
 * Checks AitTableParser on sections built byte by byte. application writes one entry holding a
 * base-URL descriptor and a path descriptor. decode joins entries into a section and runs the
 * parser over a MetadataInputBuffer. The tests then read back control codes, joined URLs, which
 * tables and entries are dropped, and an AitEntry's Parcel round trip under Robolectric.
 */
package ait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AitTableParserTest {

    // One application: a transport protocol descriptor (tag 2) with the base URL, then a simple
    // application location descriptor (tag 21) with the path.
    private static byte[] application(int controlCode, int protocolId, String base, String path) {
        byte[] baseBytes = base.getBytes(StandardCharsets.US_ASCII);
        byte[] pathBytes = path.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Counts the bytes after the two-byte length field: tag and length of the first
        // descriptor, its five body bytes beyond the base URL, tag and length of the second
        // descriptor, then the path. For a 19-byte base URL and the 10-byte index.html, this is 2
        // + 5 + 19 + 2 + 10 = 38.
        int descriptorsLength = 2 + 5 + baseBytes.length + 2 + pathBytes.length;
        out.writeBytes(new byte[] {0, 0, 0, 1, 0, 1, (byte) controlCode,
                (byte) (0xF0 | descriptorsLength >> 8), (byte) descriptorsLength});
        out.writeBytes(new byte[] {2, (byte) (5 + baseBytes.length), (byte) (protocolId >> 8),
                (byte) protocolId, 0, (byte) baseBytes.length});
        out.writeBytes(baseBytes);
        // The leading zero is the last of the five body bytes that the first descriptor's length
        // counts, so the tag 21 descriptor follows it.
        out.writeBytes(new byte[] {0, 21, (byte) pathBytes.length});
        out.writeBytes(pathBytes);
        return out.toByteArray();
    }

    // A section: header, no common descriptors, the application loop and a (zero) CRC.
    private static Metadata decode(int tableId, byte[]... applications) {
        ByteArrayOutputStream loop = new ByteArrayOutputStream();
        for (byte[] application : applications) {
            loop.writeBytes(application);
        }
        // Counts the nine bytes after the length field up to the loop, then the loop and the four
        // CRC bytes. One application of the sizes above is 9 + 38 = 47 bytes, so the section
        // length is 9 + 47 + 4 = 60.
        int sectionLength = 9 + loop.size() + 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) tableId, (byte) (0xF0 | sectionLength >> 8), (byte) sectionLength,
                0, 0x10, (byte) 0xC1, 0, 0, (byte) 0xF0, 0, (byte) (0xF0 | loop.size() >> 8), (byte) loop.size()});
        out.writeBytes(loop.toByteArray());
        out.writeBytes(new byte[4]);
        MetadataInputBuffer input = new MetadataInputBuffer();
        input.data = ByteBuffer.wrap(out.toByteArray());
        return new AitTableParser().decode(input);
    }

    @Test
    public void decodesEachCompleteApplication() {
        Metadata table = decode(0x74, application(1, 3, "http://example.com/", "index.html"),
                application(2, 3, "http://example.org/app/", "start.html"));

        assertEquals(2, table.length());
        // The URL is the base from the first descriptor joined directly to the path from the
        // second.
        assertEquals("Ait(controlCode=1,url=http://example.com/index.html)", table.get(0).toString());
        AitEntry second = (AitEntry) table.get(1);
        assertEquals(2, second.controlCode);
        assertEquals("http://example.org/app/start.html", second.url);
        assertNull(second.getWrappedMetadataFormat());
        assertNull(second.getWrappedMetadataBytes());
    }

    @Test
    public void skipsOtherTablesAndIncompleteApplications() {
        // A table id other than 0x74 decodes to null. So does a section whose only application
        // uses protocol id 1, rather than giving an empty Metadata.
        assertNull(decode(0x75, application(1, 3, "http://example.com/", "index.html")));
        assertNull(decode(0x74, application(1, 1, "http://example.com/", "index.html")));
        Metadata table = decode(0x74, application(1, 1, "http://example.com/", "a.html"),
                application(2, 3, "http://example.com/", "b.html"));
        assertEquals(1, table.length());
        assertEquals("http://example.com/b.html", ((AitEntry) table.get(0)).url);
    }

    @Test
    public void entryGoesThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new AitEntry(2, "http://example.com/x").writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before the creator reads from
        // the first byte.
        parcel.setDataPosition(0);
        AitEntry copy = AitEntry.CREATOR.createFromParcel(parcel);
        assertEquals(2, copy.controlCode);
        assertEquals("http://example.com/x", copy.url);

        Parcel noUrl = Parcel.obtain();
        new AitEntry(1, null).writeToParcel(noUrl, 0);
        noUrl.setDataPosition(0);
        // A null URL is written without error, but reading it back throws NullPointerException,
        // and this assertion pins that down.
        assertThrows(NullPointerException.class, () -> AitEntry.CREATOR.createFromParcel(noUrl));
    }
}
