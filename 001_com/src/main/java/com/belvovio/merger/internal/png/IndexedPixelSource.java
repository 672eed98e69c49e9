/*
 * Supplies a palette-indexed BufferedImage to a PixelWriter for PNG encoding. Its pixel format is
 * chosen from the header's bit depth when it is constructed. writePixels passes the image's byte
 * buffer through unchanged, because index values have no channel order to rearrange. loadPixels
 * always throws.
 */
package com.belvovio.merger.internal.png;

import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.s.exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.s.internal.pixelio.PixelCallback;
import com.belvovio.merger.internal.c.a.s.internal.pixelio.PixelSource;
import com.belvovio.merger.internal.c.a.s.internal.pixelio.PixelWriter;
import com.belvovio.merger.internal.c.a.s.internal.imaging.EncoderOptions;
import com.belvovio.merger.internal.c.a.s.internal.imaging.ImageHeader;
import com.belvovio.merger.internal.c.a.s.internal.imaging.PixelFormat2;
import com.belvovio.merger.internal.c.a.s.internal.imaging.PixelStream;
import com.belvovio.merger.internal.c.a.s.internal.pngoptions.PngInfo;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

class IndexedPixelSource implements PixelSource
{
	private final BufferedImage image;
	private final ImageHeader format;

	IndexedPixelSource(BufferedImage image, PngInfo header)
	{
		this.image = image;

		this.format = new ImageHeader();
		this.format.setColorType(header.getColorType());
		this.format.setPixelFormat(resolvePixelFormat(header));
	}

	/**
	 * Only the low eight bits of the depth are compared. Any value other than 1, 2, 4 or 8 throws,
	 * so the constructor fails for such a header. In the shown writer this source is chosen only
	 * when bitsPerPixel is at least 8.
	 */
	private PixelFormat2 resolvePixelFormat(PngInfo header)
	{
		switch (header.getBitDepth() & 0xff)
		{
			case 1:
				return PixelFormat2.getIndexed1();
			case 2:
				return PixelFormat2.getIndexed2();
			case 4:
				return PixelFormat2.getIndexed4();
			case 8:
				return PixelFormat2.getIndexed8();
			default:
				throw new ArgumentOutOfRangeException("bitDepth", "Must be one of (1, 2, 4, 8)");
		}
	}

	@Override
	public void loadPixels(PixelStream pixelStream, PixelCallback pixelCallback)
	{
		throw new NotImplementedException("Aspose PNG load pixels is not supported");
	}

	@Override
	public boolean isReadable()
	{
		return true;
	}

	@Override
	public ImageHeader getPixelFormat()
	{
		return this.format;
	}

	@Override
	public void writePixels(PixelStream pixelStream, ImageHeader imageHeader, PixelWriter pixelWriter)
	{
		DataBufferByte buffer = (DataBufferByte) this.image.getRaster().getDataBuffer();
		byte[] pixels = buffer.getData();

		// The backing array is handed over as is. Unlike the RGB sources, no reordering or restore
		// is needed.
		pixelWriter.write(pixelStream, pixels, new EncoderOptions(), new EncoderOptions());
	}
}
