/*
 * Decodes and encodes a pen-creation record into the object's log pen: an unsigned 16-bit style, a
 * pen width and a color, in that order. Reading checks the object type and passes the object to
 * the base object codec before the fields. Writing checks the type and emits the same three fields
 * without calling the base codec.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfCreatePenInDirect;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.components.graphics.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.components.graphics.imaging.internal.casting.TypeChecks;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfReader;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfWriter;

public class WmfPenCodec extends WmfObjectCodec
{

	@Override
	public void readRecord(WmfObject obj, WmfReader iirReader, WmfRecord baseRecord)
	{

		WmfCreatePenInDirect wmfPen = TypeChecks.safeCast(obj, WmfCreatePenInDirect.class);
		if (wmfPen == null)
		{
			throw new ArgumentException(StringFormatter.concat(
				new String[] {ObjectUtils.getType(this).getName(), " don't read object ", ObjectUtils.getType(obj).getName()}));
		}

		super.readRecord(obj, iirReader, baseRecord);
		// The style is read unsigned, so its value lies from 0 to 65535.
		wmfPen.getLogPen().setPenStyle(iirReader.readUInt16());
		// Width and color use dedicated reader helpers, and writeRecord uses the matching writer
		// helpers so the layout survives a round trip.
		wmfPen.getLogPen().setWidth(iirReader.readPenWidth());
		wmfPen.getLogPen().setArgb32ColorRef(iirReader.readColor());
	}

	@Override
	public void writeRecord(WmfObject obj, WmfWriter iirWriter)
	{
		// An object of any other type is rejected with an ArgumentException before anything is
		// written.
		WmfCreatePenInDirect wmfPen = TypeChecks.safeCast(obj, WmfCreatePenInDirect.class);
		if (wmfPen == null)
		{
			throw new ArgumentException(StringFormatter.concat(new String[] {ObjectUtils.getType(this).getName(), " don't write object ",
				ObjectUtils.getType(obj).getName()}));
		}

		iirWriter.writeUInt16(wmfPen.getLogPen().getPenStyle());
		iirWriter.writePenWidth(wmfPen.getLogPen().getWidth());
		iirWriter.writeColor(wmfPen.getLogPen().getArgb32ColorRef());
	}
}
