package records;

import util.Checks;
import util.DataReader;

import table.ParserContext;
import table.Table;
import table.TableParser;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class RecordParser extends TableParser {

    @Override
    protected Table parse(ParserContext context, ByteBuffer buffer) {
        // The whole buffer is one record, so the table always has exactly one entry.
        Table.Entry[] entries = {parseRecord(new DataReader(buffer.array(), buffer.limit()))};
        return new Table(entries);
    }

    public Record parseRecord(DataReader data) {
        String key = Checks.checkNotNull(data.readTerminatedString());
        String value = Checks.checkNotNull(data.readTerminatedString());
        long timestamp = data.readLong();
        long duration = data.readLong();

        // The payload is every byte after the two longs up to the limit. Copying it keeps the
        // record from sharing the reader's array.
        byte[] payloadBuffer = data.getData();
        int payloadBufferStart = data.getPosition();
        int payloadBufferEnd = data.limit();
        byte[] payload = Arrays.copyOfRange(payloadBuffer, payloadBufferStart, payloadBufferEnd);

        return new Record(key, value, timestamp, duration, payload);
    }

}
