/*
 * Parses a warp-style layer resource into a PlcList, checking each fixed field as it goes.
 * readResource moves past the 8-byte header relative to the current position and consumes the size
 * field. It then reads a type tag, a style number, a unique-id string, an 80-byte block of four
 * integers and eight doubles, two more checked integers, and a descriptor handled by
 * WarpDescriptorReader. Finally it skips padding so the stream rests on a 4-byte boundary counted
 * from the start of the data.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PlcList;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.WarpResourceBase;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.bundled.graphics.imaging.internal.lang.Guid2;
import com.belvovio.merger.internal.bundled.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.psd.links.DataWriter;

public class PlLdResourceReader implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    /**
     * These messages are passed to WarpResourceBase.checkEquals for each fixed value the parser
     * requires, and go with the check whose read value differs from the expected one.
     */
    private final static String versionErrorMessage = "Wrong PlLd resource version: must be 3";
    private final static String dataTypeErrorMessage = StringFormatter.concat(new String[]{"Wrong PlLd resource data type: must be ","plcL"});
    private final static String descriptorErrorMessage = "Wrong WarpDescriptorVersion in the PlLd resource: must be 16";
    private final static String warpErrorMessage = "Wrong WarpVersion in the PlLd resource: must be 0";
    public PlLdResourceReader()
    {
    }

    @Override
    public final boolean canRead(StreamContainer container, int resourceType)
    {
        boolean result;

        byte[] buffer=new byte[8];
        if (container.read(buffer)==buffer.length)
        {
            int signature= ByteConverter.toInt32(buffer, 0);
            int resourceKey         = ByteConverter.toInt32(buffer, 4);
            // Signature and resource key
            result = ((signature == 943868237) && ((1349274724 == resourceKey)));
        }
        else
        {
            result = false;
        }

       return   result;
   }

    @Override
    public final LayerResource readResource(StreamContainer container, int resourceType)
    {
        // 8BIM; PlLd 8 bytes
        container.seek(8, 1);

        // dataSize; 4 bytes
        byte[] tmp=DataWriter.readBytes(container, 4);
        // The size value is not kept; the parse below is driven by the fields themselves. The
        // header skip above uses origin 1, the same origin the final padding step uses to move
        // forward, so the stream must already be at the resource's first byte.
        ByteConverter.toUInt32(tmp, 0);

        // dataOffset marks the first byte after the size field; the padding step at the end
        // measures from here.
        long dataOffset = container.getPosition();
        PlcList warpResource = new PlcList();

        // type; 4 bytes
        // version; 4 bytes
        byte[] header=DataWriter.readBytes(container, 8);
        // The first 4 data bytes are read as ASCII and must equal the tag given here.
        WarpResourceBase.checkEquals(DataWriter.readAsciiString(header, 0, 4),"plcL",dataTypeErrorMessage);

        warpResource.setStyle(ByteConverter.toInt32(header, 4));
        // Only style 3 passes; any other value goes to checkEquals with versionErrorMessage.
        WarpResourceBase.checkEquals(warpResource.getStyle(), 3, versionErrorMessage);

        // Unique id string
        String uuid= DataWriter.readString(container);
        // The id is read as a string from the stream and then parsed into a Guid2.
        warpResource.setUuid(new Guid2(uuid));

        // Rest of structure is 80 bytes: four integers followed by eight doubles
        byte[] mesh=DataWriter.readBytes(container, 80);
        // Offsets 0, 4, 8 and 12 hold the four integers. The eight doubles follow at 16 + i * 8,
        // that is 16, 24 up to 72, ending exactly at byte 80.
        warpResource.setXResolution(ByteConverter.toInt32(mesh, 0));
        warpResource.setYResolution(ByteConverter.toInt32(mesh, 4));
        warpResource.setPrecision(ByteConverter.toInt32(mesh, 8));
        warpResource.setExtra(ByteConverter.toInt32(mesh, 12));

        double[] meshValues=new double[8];
        warpResource.setMeshValues(meshValues);
        for (int i = 0; i < meshValues.length; i++)
            meshValues[i]= ByteConverter.toDouble(mesh, 16 + (i * 8));

        byte[] descriptorVersion=DataWriter.readBytes(container, 8);
        // The next 8 bytes hold two integers checked separately: the first must be 0 and the
        // second 16.
        warpResource.setSampling(ByteConverter.toInt32(descriptorVersion, 0));
        WarpResourceBase.checkEquals(warpResource.getSampling(), 0, warpErrorMessage);

        warpResource.setGridSize(ByteConverter.toInt32(descriptorVersion, 4));
        WarpResourceBase.checkEquals(warpResource.getGridSize(), 16, descriptorErrorMessage);

        String[] warpName;
        warpName = new String[1];
        PropertyName[] warpStyle;
        warpStyle = new PropertyName[1];
        // WarpDescriptorReader.read reports the name and style through the one-element arrays,
        // whose single slots are copied onto the resource right after.
        warpResource.readCustomMeshes(WarpDescriptorReader.read(container, warpName, warpStyle));

        warpResource.setName(warpName[0]);
        // Padding example for the step below: if 150 bytes have been consumed since dataOffset,
        // 150 % 4 = 2 and the stream moves 4 - 2 = 2 more bytes to 152. An exact multiple of 4
        // moves nothing.
        warpResource.setKind(warpStyle[0]);
        // Align to a 4-byte boundary counted from the start of the data
        if ((container.getPosition() - dataOffset) % 4 != 0)
            container.seek(4 - ((container.getPosition() - dataOffset) % 4), 1);
        return warpResource;
    }
}
