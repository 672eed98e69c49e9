/*
 * Decodes and encodes a brush-creation record: a 16-bit style, a color and a 16-bit hatch, in that
 * order, stored in the object's log brush. Reading checks the object type, hands the object to the
 * base object codec, then fills the three fields. Writing checks the type and emits the same three
 * fields without calling the base codec.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfCreateBrushInDirect;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.components.graphics.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.components.graphics.imaging.internal.casting.TypeChecks;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfReader;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfWriter;

public class WmfBrushCodec extends WmfObjectCodec
{

	@Override
	public void readRecord(WmfObject obj, WmfReader reader, WmfRecord oIn)
	{
		// A null cast result aborts with an ArgumentException that names this codec and the
		// object's class, so no field is read into an object of the wrong type.
		WmfCreateBrushInDirect wmfBrush = TypeChecks.safeCast(obj, WmfCreateBrushInDirect.class);
		if (wmfBrush == null)
		{
			throw new ArgumentException(StringFormatter.concat(
				new String[] {ObjectUtils.getType(this).getName(), " don't read object ", ObjectUtils.getType(obj).getName()}));
		}

		// The base codec gets the object before any brush field is read, so whatever it does with
		// the stream happens first.
		super.readRecord(wmfBrush, reader, oIn);

		wmfBrush.getLogBrush().setBrushStyle(reader.readInt16());
		wmfBrush.getLogBrush().setArgb32ColorRef(reader.readColor());
		wmfBrush.getLogBrush().setBrushHatch(reader.readInt16());
	}

	@Override
	public void writeRecord(WmfObject oIn, WmfWriter writer)
	{
		WmfCreateBrushInDirect wmfBrush = TypeChecks.safeCast(oIn, WmfCreateBrushInDirect.class);
		if (wmfBrush == null)
		{
			throw new ArgumentException(StringFormatter.concat(new String[] {ObjectUtils.getType(this).getName(), " don't write object ",
				ObjectUtils.getType(oIn).getName()}));
		}

		// Style and hatch are cast to short, so only their low 16 bits are written, which matches
		// the 16-bit fields the reader expects.
		writer.writeInt16((short)wmfBrush.getLogBrush().getBrushStyle());
		writer.writeColor(wmfBrush.getLogBrush().getArgb32ColorRef());
		writer.writeInt16((short)wmfBrush.getLogBrush().getBrushHatch());
	}
}
