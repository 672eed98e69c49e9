/*
 * Holds the parsing shared by several link-resource loaders, with subclasses supplying only the
 * header check, the data-source factory and the resource factories. read takes a 4-byte count from
 * offset 8 and then calls readLinkDataSource repeatedly until the remaining span is too short for
 * another entry. Each entry gives a size prefix, a typed header (readDataSource), an optional
 * descriptor and a type-specific tail (file bytes or URL details). All of these end with
 * readLinkCommon's version-gated fields. The running end offset travels through a one-element long
 * array, so the caller can resynchronise the stream after each entry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.BlockUtils;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorFieldFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorRecord;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ExternalFileLink;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.FileLink;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.FileLinkBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LinkResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LinkType;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.DataSourceInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.DateInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.Encodings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeHelper;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

public abstract class LinkResourceLoader implements ResourceLoader {
    /**
     * Two 32-bit values, a signature and a type, which isLinkType checks.
     */
    private static final int HEADER_LENGTH = 8;

    @Override
    public final boolean canRead(BinaryWriter reader, int resourceBlockLength) {
        boolean resultBool = false;
        byte[] header = new byte[HEADER_LENGTH];
        if (reader.read(header) == HEADER_LENGTH) {
            int signature = ByteConverter.toInt32(header, 0);
            int type = ByteConverter.toInt32(header, 4);
            resultBool = isLinkType(signature, type);
        }
        return resultBool;
    }

    @Override
    public final ImageResource read(BinaryWriter reader, int resourceBlockLength) {

        // Offset 8 is just after the header, so the first four bytes there are the count that
        // bounds the whole entry list.
        long position = 8;
        reader.seek(position, 0);
        byte[] temp = StreamHelper.readBytes(reader, 4);
        int nextId = ByteConverter.toInt32(temp, 0); // "next id"
        position += 4; // "next id" length
        // A zero count means no entries follow, so the subclass's empty resource is returned
        // without touching the stream further.
        if (nextId == 0L) {
            return createEmptyResource();
        }

        // The count is measured from offset 12; for example, a count of 100 puts the end of the
        // list at 112.
        long endPosition = position + nextId;

        ItemList<FileLinkBase> dataSources = new ItemList<FileLinkBase>();
        // A do-while loop, so at least one entry is parsed whenever the count is non-zero.
        do {
            long[] positionDataSource = new long[] { position };
            FileLinkBase dataSource = readLinkDataSource(reader, positionDataSource);
            position = positionDataSource[0];
            dataSources.addItem(dataSource);
            // position now holds the entry's padded end offset computed by readLinkDataSource.
            // Seeking there skips any bytes the type-specific parsing did not consume. With the
            // end at 112 and the reader at 110, only 2 bytes remain, which is not more than 4, so
            // the loop stops.
            long nextPosition = position; // complete datasource size not matter what link size we've read
            long difference = nextPosition - reader.getPosition();
            if (difference > 0) { // seek till next datasource
                reader.seek(nextPosition, 0);
            }

        } while (endPosition - reader.getPosition() > 4);
        // final next id
        reader.seek(endPosition, 0);
        // Entries keep the order in which they were read.
        return createResource(dataSources.toArray(new FileLinkBase[0]));
    }

    /**
     * Parses one entry and advances position[0] to the entry's padded end, even when the entry's
     * body is only partly read.
     */
    @SuppressWarnings("UnnecessaryParentheses")
    public final FileLinkBase readLinkDataSource(BinaryWriter reader, long[] position) {
        FileLinkBase dataSource;
        long lfdSize = ByteConverter.toInt64(StreamHelper.readBytes(reader, 8), 0);
        // The end offset is 8 for the size field, plus the size, plus the padding from BlockUtils.
        // For example, starting at 12 with a size of 200, the end is 220 plus getPadding(200).
        position[0] = position[0] + ((8 + lfdSize) + BlockUtils.getPadding(lfdSize));
        // An entry declaring fewer than 10 bytes is rejected before its header is parsed.
        if (lfdSize < 10) {
            throw new FormatException("Wrong link data source length");
        }
        // The subclass factory inside readDataSource decides which link types are accepted, so an
        // unsupported type fails here.
        dataSource = readDataSource(reader);
        // This length is used only by the file branch, where it sets how many embedded bytes to
        // read.
        long dataLength = ByteConverter.toInt64(StreamHelper.readBytes(reader, 8), 0);
        // When the header alone fills the entry, no descriptor or tail is read and the bare data
        // source is returned.
        if (reader.getPosition() < position[0]) {
            // Any non-zero byte means a descriptor block follows.
            boolean hasDescriptor = reader.readByte() != 0;
            if (hasDescriptor) {
                readLinkDescriptor(reader, dataSource);
            }

            // The switch uses the type parsed by readDataSource. Type 1 must be a FileLink and
            // type 2 an ExternalFileLink, as the subclass factories guarantee.
            int value = dataSource.getLinkType();
            switch (value) {
            case 3:
                // does not have any additional parameters
                break;
            case 1:
                // The embedded bytes must fit in what is left of this entry, so a negative or
                // oversized length fails before allocation.
                if (dataLength < 0 || dataLength > position[0] - reader.getPosition()) {
                    throw new FormatException("Wrong link data length");
                }
                readLinkFile(reader, dataLength, (FileLink) dataSource);
                break;
            case 2:
                readLinkUrl(reader, (ExternalFileLink) dataSource);
                break;
            default:
                throw new ArgumentOutOfRangeException(
                        "type",
                        StringHelper
                                .format(
                                        "Unexpected value '{0}': only liFD, liFE, liFA are supported ",
                                        EnumHelper.getName(LinkType.class, value)));
            }
        }

        return dataSource;
    }

    /**
     * Receives the two 32-bit header values read by canRead; returns true only for the pair this
     * subclass handles.
     */
    @SuppressWarnings("SameParameterValue")
    public abstract boolean isLinkType(int sinature, int resouceType);

    /**
     * Called once per entry with the parsed link type. Implementations may throw to reject types
     * that their resource cannot hold.
     */
    public abstract FileLinkBase createDataSource(
            int type, int version, DataSourceInfo info, String descriptorPath, String elementName, String adobeStockId);

    /**
     * Used only when the leading count is zero.
     */
    public abstract LinkResource createEmptyResource();

    /**
     * Receives every parsed entry in stream order.
     */
    public abstract LinkResource createResource(FileLinkBase[] dataSources);

    /**
     * The embedded data comes first and the version-gated common fields come after it, so the
     * order of these two calls follows the stream layout.
     */
    private static void readLinkFile(BinaryWriter reader, long dataLength, FileLink linkFile) {
        linkFile.setData(StreamHelper.readBytes(reader, dataLength));
        readLinkCommon(reader, linkFile);
    }

    /**
     * For this branch, the descriptor is read unconditionally, independent of the flag byte
     * checked in readLinkDataSource.
     */
    private static void readLinkUrl(BinaryWriter reader, ExternalFileLink linkUrl) {
        int linkUrlVersion = linkUrl.getVersion();
        readLinkDescriptor(reader, linkUrl);

        // Versions below 3 have no date block, so the file size follows the descriptor directly.
        if (linkUrlVersion >= 3) {
            byte[] tempData = StreamHelper.readBytes(reader, 16);
            int year = ByteConverter.toInt32(tempData, 0);
            int month = tempData[4] & 0xff;
            int day = tempData[5] & 0xff;
            int hour = tempData[6] & 0xff;
            int minute = tempData[7] & 0xff;
            double seconds = ByteConverter.toDouble(tempData, 8);
            // The milliseconds are the fractional part of seconds, rounded. For example, 12.345
            // gives 12 whole seconds and round(0.345 × 1000) = 345 ms.
            int ms = TypeHelper.toInt32(MathHelper.round(
                    (seconds - TypeHelper.toInt32(seconds)) * 1000));

            // A zero year leaves the date unset. The 16 bytes are still consumed, so the reads
            // that follow stay aligned.
            if (year != 0) {
                linkUrl.setDate(
                        new DateInfo(year, month, day, hour, minute, TypeHelper.toInt32(seconds), ms)
                                .build());
            }
        }

        // file size
        linkUrl.setFileSize(ByteConverter.toInt64(StreamHelper.readBytes(reader, 8), 0));
        // The common tail comes after the file size.
        readLinkCommon(reader, linkUrl);
    }

    /**
     * Each field depends on a minimum version, and each threshold includes the earlier ones. A
     * version-6 entry reads the element name and timestamp but no flag; versions below 5 read
     * nothing here.
     */
    private static void readLinkCommon(BinaryWriter reader, FileLinkBase linkSource) {
        int linkSourceVersion = linkSource.getVersion();
        if (linkSourceVersion >= 5) { // element name
            linkSource.setElementName(StringHelper.trim(StreamHelper.readNullTerminatedString(reader), new char[] { '\0' }));
        }

        if (linkSourceVersion >= 6) { // timestamp
            linkSource.setTimestamp(ByteConverter.toDouble(StreamHelper.readBytes(reader, 8), 0));
        }

        // Only a byte equal to 1 sets the flag; any other value, including 2, clears it.
        if (linkSourceVersion >= 7) { // flag
            linkSource.setFlag(reader.readByte() == 1);
        }
    }

    /**
     * Consumes 4 bytes and accepts only the value 16. Any other value aborts the whole resource.
     */
    private static void checkDescriptorVersion(BinaryWriter reader) {
        int linkVersion = ByteConverter.toInt32(StreamHelper.readBytes(reader, 4), 0);

        if (linkVersion != 16) {
            throw new FormatException("Wrong descriptor version specified for the link resource");
        }
    }

    /**
     * Fields are read straight from the underlying stream, so the reader's position moves with
     * each field created.
     */
    private static void readLinkDescriptor(BinaryWriter reader, FileLinkBase linkSourceBase) {
        checkDescriptorVersion(reader);
        // Name from Class ID
        StreamHelper.readNullTerminatedString(reader);

        // descriptor record, read and discarded
        new DescriptorRecord(StreamHelper.readDescriptorBytes(reader));

        // read descriptor fields:
        int elementCount = ByteConverter.toInt32(StreamHelper.readBytes(reader, 4), 0);
        // A zero or negative count adds no fields.
        for (int i = 0; i < elementCount; i++) {
            linkSourceBase.addDataSource(DescriptorFieldFactory.create(reader.getStream()));
        }
    }

    /**
     * The header holds a 4-character type code and a 32-bit version, followed by the path, the
     * element name and two 4-byte text fields.
     */
    private FileLinkBase readDataSource(BinaryWriter reader) {
        FileLinkBase dataSource;

        byte[] dataSourceHeader = StreamHelper.readBytes(reader, 8); // link type and version
        // The type code is decoded as text with the default encoding and parsed by name into
        // LinkType.
        final String linkTypeString = Encodings.getDefault().getString(dataSourceHeader, 0, 4);
        int version = ByteConverter.toInt32(dataSourceHeader, 4);

        int linkType;
        try {
            // A failed parse is rethrown as FormatException with the original exception kept as
            // its cause, so callers see a single format-error type.
            linkType = (int) Bitmap2.parse(TypeHelper.getType(LinkType.class), linkTypeString, false);
        } catch (RuntimeException e) {
            throw new FormatException(
                    StringHelper.format(
                            "Unexpected value '{0}': only liFD, liFE, liFA are supported ",
                            linkTypeString),
                    e);
        }

        // The path is read with readString, which differs from the null-terminated element name
        // read next.
        String dataSourcePath = StreamHelper.readString(reader);
        DataSourceInfo info = new DataSourceInfo(dataSourcePath);
        String elementName = StringHelper
                .trim(StreamHelper.readNullTerminatedString(reader), new char[] { '\0' });

        // reads next 8 bytes:
        byte[] bytes = StreamHelper.readBytes(reader, 8);
        // The 8 bytes are split into two 4-byte strings, each stripped of '\0' padding.
        String timestamp = StringHelper
                .trim(Encodings.getDefault().getString(bytes, 0, 4), new char[] { '\0' });

        String uniqueId = StringHelper
                .trim(Encodings.getDefault().getString(bytes, 4, 4), new char[] { '\0' });

        // The DataSourceInfo is resolved here before being passed to the subclass.
        dataSource = createDataSource(linkType, version, info.resolve(), elementName, timestamp, uniqueId);

        return dataSource;
    }

}
