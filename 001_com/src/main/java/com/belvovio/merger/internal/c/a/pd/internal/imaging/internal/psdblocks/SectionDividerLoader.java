/*
 * Recognises a divider block by two header integers, then decodes its length-prefixed payload into
 * a SectionDivider. The divider's fields are filled in only as far as the payload length allows.
 * The payload is first copied into an array and every field is read from that array by offset, so
 * the stream ends just past the payload.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layerresources.SectionDivider;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.system.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;

/**
 * Section divider Photoshop's resource reader.
 */
public class SectionDividerLoader implements ResourceLoader
{
    /**
     * Determines whether the specified resource is loadable by this instance.
     *
     * @param stream     The stream of resource data.
     * @param sourceSize Size of the source data.
     */
    @Override
    public boolean matchesSignature(BinaryWriter stream, int sourceSize)
    {
        boolean result = false;
        byte[] buffer = new byte[8];
        // A short read yields false rather than an exception.
        if (stream.read(buffer) == 8)
        {
            int signature = ByteConverter.readInt(buffer, 0);
            int type = ByteConverter.readInt(buffer, 4);
            result = signature == 943868237 && 1819501428 == type;
        }
        return result;
    }

    /**
     * Reads the resource.
     *
     * @param stream     The stream of resource data.
     * @param sourceSize Size of the source data.
     */
    @Override
    public ImageResource readResource(BinaryWriter stream, int sourceSize)
    {
        stream.seek(8, 0);
        // The length comes from bytes 8 to 11. A negative value, or one above sourceSize, throws
        // FormatException2.
        int size = ByteConverter.readInt(StreamHelper.readBytes(stream, 4), 0);
        if (size < 0 || size > sourceSize)
        {
            throw new FormatException2("Invalid resource size.");
        }
        byte[] preservedData = StreamHelper.readBytes(stream, size);
        SectionDivider divider = new SectionDivider();
        divider.setSize(ByteConverter.readInt(preservedData, 0));
        // Payload offsets are: 0 size, 4 a signature that must equal the header constant, 8
        // timestamp, 12 type. A 12-byte payload sets the timestamp but never calls setType, 16
        // bytes or more sets both, and under 12 only the size is read.
        if (size >= 12)
        {
            if (ByteConverter.readInt(preservedData, 4) != 943868237)
            {
                throw new FormatException2("Invalid section divider signature.");
            }
            divider.setTimestamp(ByteConverter.readInt(preservedData, 8));
            if (size >= 16)
            {
                divider.setType(ByteConverter.readInt(preservedData, 12));
            }
        }
        return divider;
    }
}
