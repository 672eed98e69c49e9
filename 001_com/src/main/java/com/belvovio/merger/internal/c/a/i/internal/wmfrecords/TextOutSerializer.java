/*
 * Reads and writes a text-output record held in WmfTextOut: a 16-bit string length, the string,
 * then the point where it is drawn. read uses the stored length to know how much text to take
 * before the point. write emits the length, text and point in that same order.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfTextOut;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class TextOutSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        WmfTextOut textOut = TypeChecks.tryCast(o, WmfTextOut.class);
        if (textOut == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // The length must be read and stored first, because readString takes it as the count of
        // text to consume.
        textOut.setStringLength(reader.readInt16());
        int n = 0;
        // The reader stores the extended byte into the array
        byte[] extendedByte = new byte[] {(byte) n};
        // The reader fills the array's single slot as a side effect, which the next line copies
        // onto the object.
        textOut.setText(reader.readString(textOut.getStringLength(), extendedByte));
        textOut.setExtendedByte(extendedByte[0]);
        textOut.setPoint(reader.readPoint());
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        WmfTextOut textOut = TypeChecks.tryCast(o, WmfTextOut.class);
        if (textOut == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't write object ",
                        ObjectExtensions.getType(o).getName()}));
        // The length written is the stored field, not derived from the text, so changing the text
        // without updating the length leaves the two out of step.
        writer.write((short) textOut.getStringLength());
        writer.writeString(textOut.getText());
        writer.write(textOut.getPoint());
    }
}
