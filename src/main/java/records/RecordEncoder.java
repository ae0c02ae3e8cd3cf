/*
 * Serializes an EventMessage into a reused in-memory buffer. The scheme id and the value are each
 * written as bytes followed by a zero terminator. Duration and id follow as big-endian longs, then
 * the raw message data. RecordParser reads this same layout back.
 */
package records;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class RecordEncoder {

    private final ByteArrayOutputStream bytes;
    private final DataOutputStream stream;

    public RecordEncoder() {
        bytes = new ByteArrayOutputStream(512);
        stream = new DataOutputStream(bytes);
    }

    private static void writeString(DataOutputStream stream, String string) throws IOException {
        // writeBytes keeps only the low 8 bits of each char.
        stream.writeBytes(string);
        stream.writeByte(0);
    }

    public byte[] encode(EventMessage record) {
        // Resetting first drops the previous record's bytes, since one buffer serves every call.
        bytes.reset();
        try {
            writeString(stream, record.schemeIdUri);
            // A null value is written as an empty string, so the parser still finds its
            // terminator.
            String value = record.value != null ? record.value : "";
            writeString(stream, value);
            stream.writeLong(record.durationMs);
            stream.writeLong(record.id);
            stream.write(record.messageData);
            stream.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return bytes.toByteArray();
    }

}
