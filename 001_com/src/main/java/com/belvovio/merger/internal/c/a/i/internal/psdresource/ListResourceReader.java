/*
 * Parses a layer resource made of length-prefixed entries into a ChannelListBlock of Slice items.
 * canRead accepts the common signature with any of three keys. readResource reads the key and the
 * total length, then loops over entries until that length is used up. It hands each entry's bytes
 * to parseEntry, which splits out fixed fields, a terminated name, a padded label and the
 * remaining pixel bytes.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.Alignment;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ChannelListBlock;
import com.belvovio.merger.internal.bundled.graphics.imaging.internal.colormodel.PixelBlock;
import com.belvovio.merger.internal.bundled.graphics.imaging.internal.colormodel.Slice;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.bundled.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.bundled.graphics.imaging.system.collections.Generic.List;

public class ListResourceReader implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    public ListResourceReader()
    {
    }

    @Override
    public final boolean canRead(StreamContainer container, int resourceType)
    {
        boolean result=false;

        byte[] buffer=new byte[8];
        // result starts false, so a short header read returns false without an else branch.
        if (container.read(buffer)==buffer.length)
        {
            int signature= ByteConverter.toInt32(buffer, 0);
            int resourceKey         = ByteConverter.toInt32(buffer, 4);
            // Signature and one of the accepted resource keys
            result = ((signature == 943868237) && ((1348564084 == resourceKey || 1348564018 == resourceKey ||
                    1348564019 == resourceKey)));
        }

       return   result;
   }

    @Override
    public final LayerResource readResource(StreamContainer container, int resourceType)
    {
        // Only the signature is skipped, so the next 4 bytes are the resource key that canRead
        // matched; it is kept as value1 and passed to ChannelListBlock with the items.
        container.seek(4, 0); // Skip the signature

        // Read header data
        byte[] tmp=DataWriter.readBytes(container, 4);
        int value1= ByteConverter.toInt32(tmp, 0);

        tmp = DataWriter.readBytes(container, 4);
        int value2         = ByteConverter.toInt32(tmp, 0);

        // Calculate the end of resource
        long resourceEndPosition = container.getPosition() + value2;

        // Read item collection data
        List<Slice> items = new List<Slice>();
        // The end position is fixed before the loop, so reusing value2 below for each entry's
        // length does not move it. A total length of 0 yields an empty item array.
        while (container.getPosition() < resourceEndPosition)
        {
            long streamStartPosition = container.getPosition();

            tmp = DataWriter.readBytes(container, 4);
            value2 = ByteConverter.toInt32(tmp, 0);
            tmp = DataWriter.readBytes(container, value2);
            items.addItem(parseEntry(tmp));

            // The entry's start position is passed to Alignment.align, which repositions the
            // stream relative to that start before the next length prefix is read.
            Alignment.align(container, streamStartPosition);
        }

        // Create a resource
        com.belvovio.merger.internal.c.a.i.internal.colormodel.ChannelListBlock resource1=new ChannelListBlock(value1, (Slice[]) items.toArray(new Slice[0]));
        return resource1;
    }

    private static Slice parseEntry(byte[] entryData)
    {
        // Fixed part: an int at 0, a second int at 4 cut to a short, and shorts at 8 and 10; the
        // strings begin at offset 12.
        int value1= ByteConverter.toInt32(entryData, 0);
        // The cast keeps only the low 16 bits of the int at offset 4; this value becomes the kind
        // and also goes to PixelBlock.
        short value2         = (short) (ByteConverter.toInt32(entryData, 4));
        short         value3 = ByteConverter.toInt16(entryData, 8);
        short         value4 = ByteConverter.toInt16(entryData, 10);
        int offset = 12;

        // Read entity name
        String name= StringFormatter.trimEnd(DataWriter.readTerminatedString(entryData, offset), new char[] {0});
        // The offset advances by the name's counted length plus 1 for its terminator.
        offset += DataWriter.getTerminatedStringLength(name) + 1;

        // Read entity label
        String label=StringFormatter.trimEnd(DataWriter.readPaddedString(entryData, offset), new char[]{0});

        int labelLength = DataWriter.getPaddedStringLength(label);
        // An odd label length is rounded up to even: a length of 5 advances 5 + 1 = 6 bytes, and a
        // length of 4 advances 4.
        offset += labelLength + (labelLength % 2);

        // Pixel data
        byte[] pixelData= new byte[entryData.length - offset];
        // Every byte after the label, up to the end of the entry, is treated as pixel data, so an
        // entry with no trailing bytes gives an empty array.
        System.arraycopy(entryData, offset, pixelData, 0, pixelData.length);
        PixelBlock pixelBlock=new PixelBlock(pixelData, value2);
        Slice item=new Slice();

        item.setVersion(value1);
        item.setKind(value2);
        // The short at offset 8 becomes the height and the one at offset 10 the width.
        item.setHeight(value3);
        item.setWidth(value4);
        item.setName(name);
        item.setLabel(label);
        item.setPixelData(pixelBlock);

        return item;
    }
}
