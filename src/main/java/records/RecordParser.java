/*
 * Decodes a buffer in the layout RecordEncoder writes and returns it as one EventMessage wrapped
 * in single-entry Metadata.
 */
package records;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class RecordParser extends SimpleMetadataDecoder {

    @Override
    protected Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // The reader starts at index zero of the backing array and stops at the buffer's limit.
        Metadata.Entry[] entries = {parseRecord(new ParsableByteArray(buffer.array(), buffer.limit()))};
        return new Metadata(entries);
    }

    public EventMessage parseRecord(ParsableByteArray data) {
        // Both strings are read up to their zero terminators. If no bytes remain, the read gives
        // null and the check throws.
        String schemeIdUri = Assertions.checkNotNull(data.readNullTerminatedString());
        String value = Assertions.checkNotNull(data.readNullTerminatedString());
        long durationMs = data.readLong();
        long id = data.readLong();

        byte[] payloadBuffer = data.getData();
        int payloadBufferStart = data.getPosition();
        int payloadBufferEnd = data.limit();
        // Everything after the two longs, up to the limit, becomes the payload. It is copied out
        // so the entry does not share the buffer's array.
        byte[] payload = Arrays.copyOfRange(payloadBuffer, payloadBufferStart, payloadBufferEnd);

        return new EventMessage(schemeIdUri, value, durationMs, id, payload);
    }

}
