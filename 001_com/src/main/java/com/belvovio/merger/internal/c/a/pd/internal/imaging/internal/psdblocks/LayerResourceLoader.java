/*
 * Recognizes and parses a layer block into a GlobalInfo in one forward pass. canLoad matches two
 * leading signature integers. load reads, in order: a 12-byte prefix with the block length at
 * offset 8; a 54-byte header with a transform and a channel count; a 28-byte entry per channel; a
 * layer count followed by 26-byte layer records; a 28-byte global section holding the channel id
 * count; a 4-byte gap; 4 bytes per channel id; and a trailing reserved area. Every count and
 * length is validated before use. The trailing area takes whatever remains of the declared length,
 * so the reader ends at the block end.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ChannelId;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ChannelInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.GlobalInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LayerRecord;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Loads layer resource.
 * 
 */
public class LayerResourceLoader implements ResourceLoader {
    /**
     * Length of header
     */
    public static final int HEADER_LENGTH = 54;
    /**
     * Used as the number of transform doubles in the header, which occupy bytes 2 to 49.
     */
    public static final int CHANNEL_COUNT = 6;

    public static final int EXTRA_DATA_OFFSET = 10;

    /**
     * Size of layer record in base
     */
    public static final int LAYER_RECORD_SIZE = 26;
    /**
     * Layout: flags short at 0, six ints at 2, 6, 10, 14, 18 and 22, and the channel id count
     * short at 26.
     */
    public static final int GLOBAL_INFO_SIZE = 28;
    public static final int CHANNEL_ENTRY_SIZE = 12;
    /**
     * Only CHANNEL_ID_SIZE - 1, that is 10 bytes, is read for each channel tail: compression short
     * at 0, row count at 2 and plane length at 6.
     */
    public static final int CHANNEL_ID_SIZE = 11;
    /** 
     * Determines whether the loader can load resource from specified stream.
     * 
     * @param reader Image stream.
     * @param kind Resource type.
     * @return <c>true</c> if loader can load resource.
     */
    @Override
    public boolean canLoad(BinaryWriter reader, int kind) {
        boolean result = false;
        byte[] bytes = new byte[8];
        if (reader.read(bytes) == bytes.length) {
            int sig = ByteConverter.getInt(bytes, 0);
            int res = ByteConverter.getInt(bytes, 4);
            result = sig == 943868237 && 1954108264 == res;
        }
        return result;
    }

    /**
     * Loads resource from image stream.
     * 
     * @param reader Image stream.
     * @param length Length of resource section.
     * @return An image resource.
     */
    @Override
    public ImageResource load(BinaryWriter reader, int length) {
        // Reads from the current position without seeking, so the caller must place the reader at
        // the start of the block.
        byte[] bytes = StreamHelper.readBytes(reader, 12);
        int currentLength = ByteConverter.getInt(bytes, 8);
        if (currentLength < 0 || currentLength > length) {
            throw new FormatException2("Invalid layer resource length");
        }
        // pos marks the first byte after the 12-byte prefix. The declared length is measured from
        // here.
        long pos = reader.getPosition();
        // Header layout: version short at 0, six doubles starting at 2, color mode at 50 and
        // channel count at 52, for 54 bytes in total.
        bytes = StreamHelper.readBytes(reader, HEADER_LENGTH);
        GlobalInfo info = new GlobalInfo();
        info.setVersion(ByteConverter.getShort(bytes, 0));
        double[] transform = new double[6];
        for (int i = 0; i < CHANNEL_COUNT; i++) {
            transform[i] = ByteConverter.getDouble(bytes, 2 + i * 8);
        }
        info.setTransform(transform);
        info.setColorMode(ByteConverter.getShort(bytes, 50));
        short channelsCount = ByteConverter.getShort(bytes, 52);
        // Counts are signed shorts. Rejecting negatives turns a corrupt value into a
        // FormatException2 instead of an array-size error.
        if (channelsCount < 0) {
            throw new FormatException2("Invalid channels count");
        }
        ChannelInfo[] channelsInfo = new ChannelInfo[channelsCount];
        // Each channel entry is 6 + 12 + 10 = 28 bytes: the id and data length, three ints read
        // directly, then the 10-byte tail.
        for (int i = 0; i < channelsCount; i++) {
            bytes = StreamHelper.readBytes(reader, 6);

            ChannelInfo channelInfo = new ChannelInfo();

            channelInfo.setChannelId(ByteConverter.getShort(bytes, 0));
            channelInfo.setDataLength(ByteConverter.getInt(bytes, 2));

            channelInfo.setStartOffset(StreamHelper.readInt(reader));
            channelInfo.setEndOffset(StreamHelper.readInt(reader));
            channelInfo.setPlaneOffset(StreamHelper.readInt(reader));

            bytes = StreamHelper.readBytes(reader, CHANNEL_ID_SIZE - 1);

            channelInfo.setCompression(ByteConverter.getShort(bytes, 0));
            channelInfo.setRowCount(ByteConverter.getInt(bytes, 2));
            channelInfo.setPlaneLength(ByteConverter.getInt(bytes, 6));

            channelsInfo[i] = channelInfo;
        }
        info.setChannels(channelsInfo);
        short layersCount = ByteConverter.getShort(StreamHelper.readBytes(reader, 2), 0);
        if (layersCount < 0) {
            throw new FormatException2("Invalid layers count");
        }
        LayerRecord[] layerRecords = new LayerRecord[layersCount];
        // Each 26-byte record uses bytes 0 to 21 for the coordinates and flag ints, byte 24 for
        // the mask flag and byte 25, the last, for visibility. Bytes 22 and 23 are not read.
        for (int i = 0; i < layersCount; i++) {
            LayerRecord record = new LayerRecord();
            bytes = StreamHelper.readBytes(reader, LAYER_RECORD_SIZE);
            record.setTop((short) ByteConverter.getInt16(bytes, 0));
            record.setLeft(ByteConverter.getShort(bytes, 2));
            record.setBottom(ByteConverter.getInt(bytes, 4));
            record.setRight(ByteConverter.getInt(bytes, 8));
            record.setBlendFlags(ByteConverter.getInt(bytes, 12));
            record.setFillFlags(ByteConverter.getInt(bytes, 16));
            record.setExtraFlags(ByteConverter.getInt(bytes, 20));
            record.setHasMask((bytes[24] & 0xff) > 0);
            record.setVisible((bytes[bytes.length - 1] & 0xff) > 0);
            layerRecords[i] = record;
        }
        info.setLayers(layerRecords);
        bytes = StreamHelper.readBytes(reader, GLOBAL_INFO_SIZE);
        info.setFlags(ByteConverter.getShort(bytes, 0));
        info.setWidth(ByteConverter.getInt(bytes, 2));
        info.setHeight(ByteConverter.getInt(bytes, 6));
        info.setDepth(ByteConverter.getInt(bytes, 10));
        info.setResolution(ByteConverter.getInt(bytes, 14));
        info.setPaletteSize(ByteConverter.getInt(bytes, 18));
        info.setCompressionMode(ByteConverter.getInt(bytes, 22));
        short channelIdsCount = ByteConverter.getShort(bytes, 26);
        if (channelIdsCount < 0) {
            throw new FormatException2("Invalid channel ids count");
        }
        // The four bytes between the global section and the id table are read and discarded.
        StreamHelper.readBytes(reader, 4);
        // Each id takes 4 bytes, but only its first 2 are used. With 3 ids, 12 bytes are read and
        // the ids come from offsets 0, 4 and 8.
        bytes = StreamHelper.readBytes(reader, 4 * channelIdsCount);
        ChannelId[] channelIds = new ChannelId[channelIdsCount];
        for (int i = 0; i < channelIdsCount; i++) {
            ChannelId id = new ChannelId();
            id.setId((char)(ByteConverter.getShort(bytes, i * 4) & 0xFFFF));
            channelIds[i] = id;
        }
        info.setChannelIds(channelIds);
        // The rest of the declared length becomes the trailing area. With pos 100, length 400 and
        // the reader at 468, 32 bytes remain. A declared length shorter than what was already
        // parsed gives a negative value, which also fails.
        int alignedCurrentLength = (int) (pos + currentLength - reader.getPosition());
        // At least 32 bytes are needed because the reserved fields read up to index 31.
        if (alignedCurrentLength < 32) {
            throw new FormatException2("Invalid layer resource length");
        }
        bytes = StreamHelper.readBytes(reader, alignedCurrentLength);
        info.setReserved1(ByteConverter.getShort(bytes, 0));
        // Reserved values 2 to 5 come from the odd bytes 25, 27, 29 and 31. The whole trailing
        // array is also kept as the raw header.
        info.setReserved2((short) (bytes[25] & 0xff));
        info.setReserved3((short) (bytes[27] & 0xff));
        info.setReserved4((short) (bytes[29] & 0xff));
        info.setReserved5((short) (bytes[31] & 0xff));
        info.setRawHeader(bytes);
        return info;
    }
}
