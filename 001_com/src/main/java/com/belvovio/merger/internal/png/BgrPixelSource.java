/*
 * Feeds a 3-byte-per-pixel BufferedImage to a PixelWriter for PNG encoding, reporting RGB 24-bit
 * and the header's color type. writePixels swaps bytes in the image's own buffer, writes it, then
 * swaps them back. loadPixels always throws.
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

/**
 * Handle BGR layout pixel source.
 */
class BgrPixelSource implements PixelSource
{
	private final BufferedImage image;
	private final ImageHeader format;

	public BgrPixelSource(BufferedImage image, PngInfo header)
	{
		this.image = image;

		this.format = new ImageHeader();
		this.format.setColorType(header.getColorType());
		// Only the color type comes from the header; the pixel format is fixed at 24-bit RGB
		// whatever the header's bit depth.
		this.format.setPixelFormat(PixelFormat2.getRgb24());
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
		// This is the raster's live array, so the swap below is visible in the image itself until
		// the finally block undoes it.
		byte[] pixels = buffer.getData();

		// Swap the first and third byte of each 3-byte pixel (BGR to RGB)
		for (int i = 0; i < pixels.length; i += 3)
		{
			byte r = pixels[i];
			byte g = pixels[i + 1];
			byte b = pixels[i + 2];

			pixels[i] = b;
			pixels[i + 1] = g;
			pixels[i + 2] = r;
		}

		// The finally block swaps the bytes back even when the write fails, so the caller's image
		// is left as it was.
		try
		{
			pixelWriter.write(pixelStream, pixels, new EncoderOptions(), new EncoderOptions());
		}
		finally
		{
			// Restore pixels
			for (int i = 0; i < pixels.length; i += 3)
			{
				// Swapping bytes 0 and 2 again restores B,G,R; the middle byte is never moved.
				byte r = pixels[i];
				byte g = pixels[i + 1];
				byte b = pixels[i + 2];

				pixels[i] = b;
				pixels[i + 1] = g;
				pixels[i + 2] = r;
			}
		}
	}
}
