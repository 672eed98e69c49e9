/*
 * Decodes and encodes a palette-creation record: a fixed start value, an entry count, and that
 * many 32-bit color entries. Reading throws ImageLoadException when the start value differs.
 * Writing always emits the fixed value and takes the count from the entry array, so the count and
 * the entries cannot disagree in the output.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.components.graphics.imaging.coreexceptions.ImageLoadException;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfCreatePalette;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.components.graphics.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.components.graphics.imaging.internal.casting.TypeChecks;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfReader;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfWriter;

public class WmfPaletteCodec extends WmfObjectCodec
{
	/**
	 * This is the only start value the reader accepts, and the writer always emits it.
	 */
	public static final int PALETTE_VERSION = 0x0300;

	@Override
	public void readRecord(WmfObject obj, WmfReader reader, WmfRecord oIn)
	{
		WmfCreatePalette wmfPalette = TypeChecks.safeCast(obj, WmfCreatePalette.class);
		if (wmfPalette == null)
		{
			throw new ArgumentException(StringFormatter.concat(
				new String[] {ObjectUtils.getType(this).getName(), " don't read object ", ObjectUtils.getType(obj).getName()}));
		}

		super.readRecord(obj, reader, oIn);

		int wStart = reader.readUInt16();
		// The start value is read unsigned and must match exactly.
		if (wStart != PALETTE_VERSION)
		{
			throw new ImageLoadException("Palette start mast be 0x0300");
		}

		int wEntries = reader.readUInt16();
		// wEntries is unsigned, from 0 to 65535. Each entry takes 4 bytes, so 16 entries read 64
		// bytes.
		wmfPalette.getLogPalette().setPaletteArgb32Entries(reader.readInt32Array(wEntries));
	}

	@Override
	public void writeRecord(WmfObject oIn, WmfWriter writer)
	{
		WmfCreatePalette wmfPalette = TypeChecks.safeCast(oIn, WmfCreatePalette.class);
		if (wmfPalette == null)
		{
			throw new ArgumentException(StringFormatter.concat(new String[] {ObjectUtils.getType(this).getName(), " don't write object ",
				ObjectUtils.getType(oIn).getName()}));
		}

		// The cast leaves the value unchanged because it fits in 16 bits.
		writer.writeInt16((short)PALETTE_VERSION);
		writer.writeUInt16(wmfPalette.getLogPalette().getPaletteArgb32Entries().length);
		writer.writeInt32Array(wmfPalette.getLogPalette().getPaletteArgb32Entries());
	}
}
