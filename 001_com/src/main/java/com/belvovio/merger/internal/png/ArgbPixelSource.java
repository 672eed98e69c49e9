/*
 * Feeds a 4-byte-per-pixel BufferedImage to a PixelWriter for PNG encoding, reporting RGBA 32-bit
 * and the header's color type. Loading is not supported, and loadPixels always throws.
 */
package com.belvovio.merger.internal.png;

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

class ArgbPixelSource implements PixelSource
{
	private final BufferedImage image;
	private final ImageHeader format;

	public ArgbPixelSource(BufferedImage image, PngInfo header)
	{
		this.image = image;

		this.format = new ImageHeader();
		this.format.setColorType(header.getColorType());
		this.format.setPixelFormat(PixelFormat2.getRgba32());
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
		// getData returns the raster's backing array, not a copy, so the reordering below changes
		// the image itself until it is restored. The cast assumes a byte-backed raster.
		byte[] pixels = buffer.getData();

		// Reverse the byte order of each pixel (ABGR to RGBA) for png ordering
		for (int i = 0; i < pixels.length; i += 4)
		{
			// The names follow ARGB, but the four assignments just reverse each group of four
			// bytes. For example, A,B,G,R in the buffer becomes R,G,B,A.
			byte a = pixels[i];
			byte r = pixels[i + 1];
			byte g = pixels[i + 2];
			byte b = pixels[i + 3];

			pixels[i] = b;
			pixels[i + 1] = g;
			pixels[i + 2] = r;
			pixels[i + 3] = a;
		}

		// The restore loop runs in finally, so the image's bytes go back to their stored order
		// even when the writer throws.
		try
		{
			pixelWriter.write(pixelStream, pixels, new EncoderOptions(), new EncoderOptions());
		}
		finally
		{
			// Restore pixels
			for (int i = 0; i < pixels.length; i += 4)
			{
				// Reversing a second time is its own inverse, so R,G,B,A goes back to A,B,G,R.
				byte b = pixels[i];
				byte g = pixels[i + 1];
				byte r = pixels[i + 2];
				byte a = pixels[i + 3];

				pixels[i] = a;
				pixels[i + 1] = r;
				pixels[i + 2] = g;
				pixels[i + 3] = b;
			}
		}
	}
}
