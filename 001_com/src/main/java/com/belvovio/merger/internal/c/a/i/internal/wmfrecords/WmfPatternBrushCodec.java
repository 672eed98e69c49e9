/*
 * Reads and writes a WMF pattern-brush record. Reading checks the object type and lets the base
 * codec read the shared fields. It then reads a 16-bit bitmap header and 18 reserved bytes,
 * followed by pattern bits whose size comes from the header and is checked against the bytes left
 * in the record. Writing emits the bitmap header, 18 reserved bytes and the pattern bytes in that
 * same order.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.components.graphics.imaging.coreexceptions.ImageLoadException;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfBitmap16;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfCreatePatternBrush;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.components.graphics.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.components.graphics.imaging.internal.casting.TypeChecks;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfReader;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfRecordSizes;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfWriter;

public class WmfPatternBrushCodec extends WmfObjectCodec
{

	@Override
	public void readRecord(WmfObject obj, WmfReader iirReader, WmfRecord baseRecord)
	{
		WmfCreatePatternBrush wmfPatternBrush = TypeChecks.safeCast(obj, WmfCreatePatternBrush.class);
		// Only a pattern-brush object can be read; any other object raises an ArgumentException
		// naming both types.
		if (wmfPatternBrush == null)
		{
			throw new ArgumentException(StringFormatter.concat(
				new String[] {ObjectUtils.getType(this).getName(), " don't read object ", ObjectUtils.getType(obj).getName()}));
		}

		super.readRecord(obj, iirReader, baseRecord);
		WmfBitmap16 wmfBitmap16 = wmfPatternBrush.getBitmap();
		WmfBitmap16Codec.readBitmap(wmfBitmap16, iirReader, true);

		// Each row's bit width is rounded up to whole 16-bit words, then given in bytes. For
		// example, width 10 at 1 bit per pixel gives (10+15)>>4<<1 = 2 bytes per row, so height 8
		// gives 16 bytes. The & 0xFF reads the pixel depth as unsigned.
		long bitsSize = ((wmfBitmap16.getWidth() * (wmfBitmap16.getBitsPixel() & 0xFF) + 15) >> 4 << 1) *
			(long)wmfBitmap16.getHeight();

		// The reserved bytes must be consumed before the remaining size is measured, since that
		// size depends on the reader's position.
		wmfPatternBrush.setReserved(iirReader.readBytes(18));
		long remaining = WmfRecordSizes.getSize(baseRecord) - (iirReader.getPosition() - iirReader.getRecordStart());
		// Rejecting sizes outside 0..remaining bounds the int cast and the read below to the
		// record's own bytes.
		if (bitsSize < 0 || bitsSize > remaining)
		{
			throw new ImageLoadException("Pattern brush bits size is out of range");
		}

		wmfPatternBrush.setPattern(iirReader.readBytes((int)bitsSize));
	}

	@Override
	public void writeRecord(WmfObject obj, WmfWriter iirWriter)
	{
		WmfCreatePatternBrush wmfPatternBrush = TypeChecks.safeCast(obj, WmfCreatePatternBrush.class);
		if (wmfPatternBrush == null)
		{
			throw new ArgumentException(StringFormatter.concat(new String[] {ObjectUtils.getType(this).getName(), " don't write object ",
				ObjectUtils.getType(obj).getName()}));
		}

		WmfBitmap16 wmfBitmap16 = wmfPatternBrush.getBitmap();
		WmfBitmap16Codec.writeBitmap(wmfBitmap16, iirWriter);

		byte[] bts = wmfPatternBrush.getReserved();
		byte nulls = 18;
		// A missing or wrong-length reserved block is written as 18 zero bytes, so the pattern
		// always starts at the same offset.
		if (bts == null || bts.length != nulls)
		{
			bts = new byte[nulls];
		}

		iirWriter.writeBytes(bts);
		iirWriter.writeBytes(wmfPatternBrush.getPattern());
	}
}
