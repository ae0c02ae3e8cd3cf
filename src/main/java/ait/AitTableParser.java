/*
 * Decodes an application information table section into AitEntry metadata. decode checks the first
 * byte against table id 116, then hands the whole buffer to parseTable. parseTable walks the
 * section header, skips the common descriptors and loops over applications. For each application
 * it reads the control code and its descriptors. It takes a base URL from a transport protocol
 * descriptor with protocol id 3 and an application URL from descriptor tag 21. It keeps only
 * applications where both were found, joining them as base plus application URL.
 */
package ait;

import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Charsets;

public final class AitTableParser extends SimpleMetadataDecoder {

    private static final int AIT_TABLE_ID = 116;
    private static final int AIT_TRANSPORT_PROTOCOL_DESCRIPTOR = 2;
    private static final int AIT_TRANSPORT_PROTOCOL_ID = 3;
    private static final int AIT_APPLICATION_DESCRIPTOR = 21;

    private static Metadata parseTable(ParsableBitArray data) {
        // The bit reader starts at the array's first byte, so these 12 bits span the table id byte
        // and the four bits before the length field.
        data.skipBits(12); // Skip to the section length
        int sectionLength = data.readBits(12);
        // The section length includes the trailing 4-byte CRC, so subtracting 4 stops the
        // application loop before it. For example, byte position 3 and length 40 give an end of
        // 39.
        int sectionEnd = data.getBytePosition() + sectionLength - 4;
        data.skipBits(44); // Skip to the common descriptors length
        int commonDescriptorsLength = data.readBits(12);
        data.skipBytes(commonDescriptorsLength);
        data.skipBits(16); // Skip to the application loop

        // Parse application loop
        List<AitEntry> entries = new ArrayList<>();
        while (data.getBytePosition() < sectionEnd) {
            data.skipBits(48); // Skip to the control code
            int controlCode = data.readBits(8);
            data.skipBits(4); // Skip to the descriptors length
            int descriptorsLength = data.readBits(12);
            int descriptorsEnd = data.getBytePosition() + descriptorsLength;

            // Parse descriptors
            String baseUrl = null;
            String applicationUrl = null;
            while (data.getBytePosition() < descriptorsEnd) {
                int descriptorTag = data.readBits(8);
                int descriptorLength = data.readBits(8);
                int descriptorEnd = data.getBytePosition() + descriptorLength;

                if (descriptorTag == AIT_TRANSPORT_PROTOCOL_DESCRIPTOR) {
                    int protocolId = data.readBits(16);
                    data.skipBits(8); // Skip to the URL list
                    if (protocolId == AIT_TRANSPORT_PROTOCOL_ID)
                    {
                        while (data.getBytePosition() < descriptorEnd) {
                            int urlLength = data.readBits(8);
                            // If the descriptor lists more than one URL, the last one read
                            // replaces the earlier ones.
                            baseUrl = data.readBytesAsString(urlLength, Charsets.US_ASCII);
                            int urlExtensionCount = data.readBits(8);
                            for (int i = 0; i < urlExtensionCount; i++) {
                                int extLength = data.readBits(8);
                                data.skipBytes(extLength);
                            }
                        }
                    }
                } else if (descriptorTag == AIT_APPLICATION_DESCRIPTOR) {
                    applicationUrl = data.readBytesAsString(descriptorLength, Charsets.US_ASCII);
                }
                // Seeking to the descriptor's end, whatever was read inside it, keeps the loop
                // aligned past unhandled tags and unread fields.
                data.setPosition(descriptorEnd * 8);
            }
            // The same realignment at application level, so the next application starts exactly
            // after this one's descriptors.
            data.setPosition(descriptorsEnd * 8);

            if (baseUrl != null && applicationUrl != null) {
                String url = baseUrl + applicationUrl;
                AitEntry entry = new AitEntry(controlCode, url);
                entries.add(entry);
            }
        }

        // A table with no application that has both URLs yields null rather than empty metadata.
        if (entries.isEmpty()) {
            return null;
        }

        return new Metadata(entries);
    }

    @Override
    protected Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        int tableId = buffer.get();
        if (tableId != AIT_TABLE_ID) {
            return null;
        }

        // get() has advanced the ByteBuffer, but the bit array reads the backing array from index
        // zero up to the limit.
        return parseTable(new ParsableBitArray(buffer.array(), buffer.limit()));
    }

}
