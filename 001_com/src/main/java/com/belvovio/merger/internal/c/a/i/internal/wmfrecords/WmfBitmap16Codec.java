/*
 * Reads and writes a 16-bit WMF bitmap header and its bits. Both methods use the same field order,
 * so a bitmap that is read writes back in the same layout.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.components.graphics.imaging.coreexceptions.ImageLoadException;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfBitmap16;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfReader;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfWriter;

public final class WmfBitmap16Codec
{

	private WmfBitmap16Codec()
	{
	}

	public static void readBitmap(WmfBitmap16 wmfBitmap, WmfReader iirReader, boolean isDiBitmap)
	{
		wmfBitmap.setType(iirReader.readInt16());
		wmfBitmap.setWidth(iirReader.readInt16());
		wmfBitmap.setHeight(iirReader.readInt16());
		wmfBitmap.setWidthBytes(iirReader.readInt16());
		wmfBitmap.setPlanes(iirReader.readByte());
		// Planes is masked to an unsigned value and must be exactly 1. Any other count stops
		// loading.
		if ((wmfBitmap.getPlanes() & 0xFF) != 1)
		{
			throw new ImageLoadException("WmfBitmap16.Planes must be 0x01");
		}

		wmfBitmap.setBitsPixel(iirReader.readByte());

		// Without the flag, the length of the bits comes from the header. Each row is width times
		// bits per pixel, rounded up to whole 16-bit words. For example, width 20 at 4 bits gives
		// (80+15)>>4<<1 = 10 bytes, and that is multiplied by the height.
		if (!isDiBitmap)
		{
			// Each scan line is padded to a 16-bit boundary.
			wmfBitmap.setBits(
				iirReader.readBytes(
					((wmfBitmap.getWidth() * (wmfBitmap.getBitsPixel() & 0xFF) + 15) >> 4 << 1) * wmfBitmap.getHeight()));
		}
		else
		{
			// In the flagged case only 4 bytes are taken here, and the caller reads the pixel rows
			// itself.
			wmfBitmap.setBits(iirReader.readBytes(4));
		}
	}

	public static void writeBitmap(WmfBitmap16 wmfBitmap, WmfWriter writer)
	{
		writer.writeInt16(wmfBitmap.getType());
		writer.writeInt16(wmfBitmap.getWidth());
		writer.writeInt16(wmfBitmap.getHeight());
		writer.writeInt16(wmfBitmap.getWidthBytes());
		writer.writeByte((byte) 1);
		writer.writeByte(wmfBitmap.getBitsPixel());
		byte[] bits = wmfBitmap.getBits();
		if (bits != null)
		{
			writer.writeBytes(bits);
		}
		else
		{
			// Missing bits become 4 zero bytes, the same length that the flagged read consumes.
			writer.writeBytes(new byte[4]);
		}
	}
}
