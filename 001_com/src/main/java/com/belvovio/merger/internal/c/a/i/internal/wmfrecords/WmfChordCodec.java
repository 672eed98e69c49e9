/*
 * Decodes and encodes a chord record as two radial points followed by a rectangle. Unlike the
 * object codecs, it calls no base readRecord, so reading consumes only these three fields.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfChord;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.components.graphics.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.components.graphics.imaging.internal.casting.TypeChecks;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfReader;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfWriter;

public class WmfChordCodec extends WmfRecordCodec
{

	@Override
	public void readRecord(WmfObject obj, WmfReader reader, WmfRecord oIn)
	{
		// Any object other than a chord is rejected with an ArgumentException before the stream is
		// touched.
		WmfChord wmfChord = TypeChecks.safeCast(obj, WmfChord.class);
		if (wmfChord == null)
		{
			throw new ArgumentException(StringFormatter.concat(
				new String[] {ObjectUtils.getType(this).getName(), " don't read object ", ObjectUtils.getType(obj).getName()}));
		}

		// Radial2 comes before Radial1 in the stream, and writeRecord uses the same order.
		// Changing the order on only one side would swap the two points on a round trip.
		wmfChord.setRadial2(reader.readRadialPoint());
		wmfChord.setRadial1(reader.readRadialPoint());
		wmfChord.setRectangle(reader.readChordRectangle());
	}

	@Override
	public void writeRecord(WmfObject oIn, WmfWriter writer)
	{
		WmfChord wmfChord = TypeChecks.safeCast(oIn, WmfChord.class);
		if (wmfChord == null)
		{
			throw new ArgumentException(StringFormatter.concat(new String[] {ObjectUtils.getType(this).getName(), " don't write object ",
				ObjectUtils.getType(oIn).getName()}));
		}

		writer.writeRadialPoint(wmfChord.getRadial2());
		writer.writeRadialPoint(wmfChord.getRadial1());
		writer.writeChordRectangle(wmfChord.getRectangle());
	}
}
