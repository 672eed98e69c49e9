/*
 * Encodes a BufferedImage to PNG as an ImageIO ImageWriter whose output must be an IccProfile.
 * write reads bits per pixel and a pixel format code from the image's properties into fields. It
 * then sends 48- and 64-bit images to the native stream writer and every other image through
 * optional conversion and PngEncoder. Those two fields are set only by write and are read later by
 * needsConversion and encodeImage, so both helpers depend on write running first. encodeImage
 * builds a PngInfo header from the color model and resolution properties and picks a pixel source
 * matched to the image's byte layout.
 */
package com.belvovio.merger.internal.png;

import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.encoding.PngEncoder;
import com.belvovio.merger.internal.c.a.s.internal.imaging.ColorPalette2;
import com.belvovio.merger.internal.c.a.s.internal.imaging.PhysicalDimensions;
import com.belvovio.merger.internal.c.a.s.internal.imaging.PixelStream;
import com.belvovio.merger.internal.c.a.s.internal.nativepng.PngStreamWriter;
import com.belvovio.merger.internal.c.a.s.internal.pixelutils.PixelExtractor;
import com.belvovio.merger.internal.c.a.s.internal.pngoptions.PngInfo;
import com.belvovio.merger.internal.c.a.s.internal.streams.IccProfile;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public class PngImageWriter extends ImageWriter
{
	/**
	 * Null until setOutput receives an IccProfile; write throws while it is still null.
	 */
	private IccProfile output = null;
	private int bitsPerPixel;
	private int pixelFormatCode;

	/**
	 * Calls the superclass constructor, which sets {@code originatingProvider}.
	 */
	public PngImageWriter(ImageWriterSpi originator)
	{
		super(originator);
	}

	@Override
	public void setOutput(Object output)
	{
		// Only the library's own stream type is accepted; null leaves the current output unchanged.
		if (output instanceof IccProfile)
		{
			this.output = (IccProfile) output;
		}
		else if (output != null)
		{
			throw new IllegalArgumentException("Illegal output type!");
		}
	}

	@Override
	public void dispose()
	{
	}

	/**
	 * No metadata is provided or converted here; each of these four methods returns null.
	 */
	@Override
	public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param)
	{
		return null;
	}

	@Override
	public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param)
	{
		return null;
	}

	@Override
	public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param)
	{
		return null;
	}

	@Override
	public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType,
											ImageWriteParam param)
	{
		return null;
	}

	/**
	 * Write an image using the provided output stream
	 */
	@Override
	public void write(IIOMetadata streamMetadata,
					  IIOImage image, ImageWriteParam param)
			throws IOException
	{
		if (output == null)
		{
			throw new InvalidOperationException("output == null!");
		}

		if (image == null)
		{
			throw new IllegalArgumentException("image == null!");
		}

		// The rendered image must be a BufferedImage; any other RenderedImage fails this cast.
		BufferedImage bufferedImage = (BufferedImage) image.getRenderedImage();

		// A "bitspPixel" property, when present, overrides the color model's pixel size and must
		// hold an Integer. For example, a TYPE_3BYTE_BGR image without the property gives 24.
		bitsPerPixel = (Integer) (bufferedImage.getProperty("bitspPixel").equals(BufferedImage.UndefinedProperty) ? bufferedImage.getColorModel().getPixelSize() : bufferedImage.getProperty("bitspPixel"));
		// 139273 is the pixel format code used when the image carries none
		pixelFormatCode = (Integer) (bufferedImage.getProperty("pixelFormat").equals(BufferedImage.UndefinedProperty) ? 139273 : bufferedImage.getProperty("pixelFormat"));

		if (bitsPerPixel == 48 || bitsPerPixel == 64)
		{
			// 48 and 64 bits per pixel go through the native PNG writer
			writeWithNativeWriter(streamMetadata, image, param);
		}
		else
		{
			BufferedImage converted = convertForPng(bufferedImage);
			this.encodeImage(converted, image.getMetadata());
		}
	}

	private void encodeImage(BufferedImage image, IIOMetadata metadata)
	{
		// Declared outside the try so finally can reach it. It stays null if the constructor
		// throws, which is why dispose is guarded.
		PngEncoder encoder = null;

		try
		{
			encoder = new PngEncoder(image.getWidth(), image.getHeight());

			PngInfo header = this.buildPngHeader(image, metadata);

			encoder.setColorType(header.getColorType());
			encoder.setHasAlpha(image.getColorModel().hasAlpha());

			// ABGR and BGR byte images, and indexed images of at least 8 bits, hand their raw
			// buffers to the encoder. All other layouts are first copied into an int array by
			// PixelExtractor.
			if (image.getType() == BufferedImage.TYPE_4BYTE_ABGR)
			{
				encoder.setPixelSource(new ArgbPixelSource(image, header));
			}
			else if (image.getType() == BufferedImage.TYPE_3BYTE_BGR)
			{
				encoder.setPixelSource(new BgrPixelSource(image, header));
			}
			else if (image.getColorModel() instanceof IndexColorModel && bitsPerPixel >= 8)
			{
				encoder.setPixelSource(new IndexedPixelSource(image, header));
			}
			else
			{
				PixelStream pixelStream = encoder.getPixelStream();

				int[] pixels = PixelExtractor.extract(image);
				encoder.setPixels(pixelStream, pixels);
			}

			PngEncoder.save(this.output, encoder, header);
		}
		finally
		{
			if (encoder != null)
			{
				encoder.dispose();
			}
		}
	}

	private PngInfo buildPngHeader(BufferedImage image, IIOMetadata metadata)
	{
		PngInfo header = new PngInfo();
		// Color type follows PNG numbering: 3 for palette images, 2 for truecolor without alpha,
		// and 6 with alpha. The filter type is set to 1 in every case.
		header.setFilterType(1);

		if (image.getColorModel() instanceof IndexColorModel)
		{
			header.setColorType(3);
			// For palette images the depth is the whole pixel size, for example 8 for an 8-bit
			// indexed image.
			header.setBitDepth((byte) image.getColorModel().getPixelSize());

			// Gets image's colour palette and creates respective PNG object w/ this palette
			IndexColorModel out = (IndexColorModel) image.getColorModel();
			// One palette entry is made per color map entry, as the packed ARGB ints from getRGBs.
			int[] palette = new int[out.getMapSize()];
			out.getRGBs(palette);
			header.setPalette(new ColorPalette2(palette));
		}
		else if (!image.getColorModel().hasAlpha())
		{
			header.setColorType(2);
			// Only component 0's size is read, so every channel is taken to have the first
			// channel's depth.
			header.setBitDepth((byte) image.getColorModel().getComponentSize(0));
		}
		else
		{
			// ColorType.TrueColorWithAlpha
			header.setColorType(6);
			header.setBitDepth((byte) image.getColorModel().getComponentSize(0));
		}

		PhysicalDimensions physicalDimensions = new PhysicalDimensions();
		Object dpiX = image.getProperty("dpiX");
		Object dpiY = image.getProperty("dpiY");

		// Each resolution property must be a Number when set. An absent property leaves that axis
		// as PhysicalDimensions starts it.
		if (dpiX != BufferedImage.UndefinedProperty)
		{
			physicalDimensions.setHorizontalResolution(((Number) dpiX).doubleValue());
		}
		if (dpiY != BufferedImage.UndefinedProperty)
		{
			physicalDimensions.setVerticalResolution(((Number) dpiY).doubleValue());
		}

		// Physical dimensions are attached only when at least one axis reads non-zero, so an image
		// whose resolutions are both zero carries none.
		if (physicalDimensions.getHorizontalResolution() != 0.0 || physicalDimensions.getVerticalResolution() != 0.0)
		{
			header.setPhysicalDimensions(physicalDimensions);
		}
		return header;
	}

	private BufferedImage convertForPng(BufferedImage image)
	{
		return needsConversion(image) ? com.belvovio.merger.internal.c.a.s.internal.conversion.ImageConverter.convert(image) : image;
	}

	/**
	 * A simple heuristic to determine whether conversion needs to be applied
	 */
	private boolean needsConversion(BufferedImage image)
	{
		// This converts 16-bit images and images with code 8207. It also converts 32-bit images
		// with three color components whose code is 139273, as it is when the property is absent.
		// For example, a 32-bit RGB image carrying any other code except 8207 is left as is.
		if (bitsPerPixel == 16 ||
				(bitsPerPixel == 32 &&
						image.getColorModel().getNumColorComponents() == 3 && pixelFormatCode == 139273) ||
				pixelFormatCode == 8207)
		{
			return true;
		}

		// Conversion not needed
		return false;
	}

	private void writeWithNativeWriter(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException
	{
		// The cache stream holds bytes in memory. The flush below pushes what has been written
		// through to the profile's output stream.
		ImageOutputStream stream = new MemoryCacheImageOutputStream(this.output.toOutputStream());
		// The native writer is given this writer's own originating provider.
		PngStreamWriter writer = new PngStreamWriter(this.originatingProvider);

		writer.setImageStream(stream);
		writer.writeImage(streamMetadata, image, param);

		stream.flush();
	}
}
