/*
 * Recognizes a block whose second signature word is one of two accepted values and parses it into
 * a LayerBlock of LayerEntry records. read takes the block length and the length of the entry
 * part. It then calls readItem repeatedly until the stream reaches the end of that part, skipping
 * padding after each entry. readItem reads one entry's name, bounds, flagged channel list,
 * optional blending data and mask. readEntry reads each length-prefixed data chunk.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LayerBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LayerEntry;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.ChannelData;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public final class LayerListReader implements OpenerDescriptor {
    @Override
    public boolean matches(StreamContainer stream, int resourceId) {
        boolean match = false;
        byte[] sig = new byte[8];

        if (stream.read(sig) == 8) {
            int firstSig = ByteConverter.toInt32(sig, 0);
            int secondSig = ByteConverter.toInt32(sig, 4);

            match = (firstSig == 943868237 && (1178954084 == secondSig || 1180199268 == secondSig));
        }

        return match;
    }

    @Override
    public LayerResource read(StreamContainer stream, int resourceId) {
        // Reads two 4-byte words starting at offset 4: blockLen first, then layerPartLen, which
        // bounds the entry loop below.
        stream.seek(4, 0);

        int blockLen = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        int layerPartLen = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);

        // The loop limit is measured from this position, so layerPartLen covers the 4-byte len
        // field read next as well as the entries.
        long startOffset = stream.getPosition();
        int len = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);

        List<LayerEntry> list = new List<LayerEntry>();
        while (stream.getPosition() < (layerPartLen + startOffset)) {
            LayerEntry item = readItem(stream);
            list.addItem(item);

            // entries are padded to a multiple of 4 bytes
            int m = item.getLength() % 4;
            // Padding is computed from the entry's stored length, not from the bytes readItem
            // consumed: a length of 13 gives m = 1 and skips 3 bytes, while a length of 16 skips
            // none.
            int nonPadCount = 0;
            if (m != 0) {
                nonPadCount = 4 - m;
            }

            stream.seek(stream.getPosition() + nonPadCount, 0);
        }

        return new LayerBlock(blockLen, len, (LayerEntry[]) list.toArray(new LayerEntry[0]));
    }

    private static LayerEntry readItem(StreamContainer stream) {
        long dataSize = ByteConverter.toInt64(DataWriter.readBytes(stream, 8), 0);
        String name = DataWriter.readString(stream);

        DataWriter.readBytes(stream, 1);

        long secondLength = ByteConverter.toInt64(DataWriter.readBytes(stream, 8), 0);

        int o1 = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        int o2 = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        int o3 = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        int o4 = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        // The four words are taken as top, left, bottom, right: 10, 20, 110, 220 give x 20, y 10,
        // width 200, height 100.
        Rectangle rect = new Rectangle(o2, o1, o4 - o2, o3 - o1);

        int channelCount = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        int channelLen = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);

        List<ChannelData> channels = new List<ChannelData>();
        // Channels form a flagged list: each one is preceded by a 4-byte word, reading stops at
        // the first word that is not 1, and each channel's index is its position in the list.
        boolean next = (ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0) == 1);
        while (next) {
            channels.addItem(readEntry(stream, (short) channels.size()));
            next = (ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0) == 1);
        }

        // Skips 4 bytes for each of the channelLen slots beyond the channels actually read:
        // channelLen 5 with 3 channels read skips 8 bytes.
        int toSkip = channelLen * (4) - (channels.size() * (4));
        DataWriter.readBytes(stream, toSkip);

        ChannelData blendingRanges = null;
        // Blending ranges are optional and stay null unless the flag word is exactly 1.
        boolean blendingDataPresent = (ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0) == 1);

        if (blendingDataPresent) {
            blendingRanges = readEntry(stream, (short) 0);
        }

        DataWriter.readBytes(stream, 1);

        o1 = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        o2 = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        o3 = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        o4 = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);

        // The mask rectangle uses the same top, left, bottom, right order; the chunk after it is
        // always read, with no flag.
        Rectangle mask = new Rectangle(o2, o1, o4 - o2, o3 - o1);
        ChannelData afterBlendingRanges = readEntry(stream, (short) 0);

        return new LayerEntry(name, rect, channelCount, channelLen, (ChannelData[]) channels.toArray(new ChannelData[0]), blendingRanges, mask, afterBlendingRanges);
    }

    private static ChannelData readEntry(StreamContainer stream, short channelSlot) {
        // The 8-byte length includes the 2-byte compression field, so a length of 10 leaves 8 data
        // bytes; setLength gets the length narrowed to int, so values above Integer.MAX_VALUE
        // wrap.
        long channelDataLength = ByteConverter.toInt64(DataWriter.readBytes(stream, 8), 0);
        short compressionScheme = ByteConverter.toInt16(DataWriter.readBytes(stream, 2), 0);
        byte[] channelData = DataWriter.readBytes(stream, channelDataLength - 2);

        ChannelData channel = new ChannelData();
        channel.setIndex(channelSlot);
        channel.setLength((int) channelDataLength);
        channel.setCompression(compressionScheme);
        channel.setData(channelData);
        return channel;
    }
}
