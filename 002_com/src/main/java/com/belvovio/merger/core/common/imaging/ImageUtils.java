/*
 * Reads, measures, scales and encodes images through javax.imageio and Java 2D, for the picture
 * shown in place of an imported object. getImageSize and resize both decode the bytes through
 * read, which turns unreadable data into an IOException instead of a null image. toBytes goes the
 * other way and encodes a Bitmap as PNG.
 */
package com.belvovio.merger.core.common.imaging;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Size;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Image helpers over javax.imageio for the picture shown for an imported object.
 */
public final class ImageUtils
{
	private ImageUtils()
	{
	}

	public static Size getImageSize(byte[] imageData) throws IOException
	{
		BufferedImage image = read(imageData);
		return new Size(image.getWidth(), image.getHeight());
	}

	/**
	 * Scales the image to width x height; with keepAspectRatio the height follows the width.
	 */
	public static BufferedImage resize(byte[] imageData, int width, int height, boolean keepAspectRatio) throws IOException
	{
		BufferedImage image = read(imageData);
		if (keepAspectRatio)
		{
			// With keepAspectRatio, the passed height is ignored and worked out from the width.
			// For example, a 400x300 image scaled to width 200 gives round(300*200/400) = 150. The
			// double cast keeps the multiplication from overflowing int.
			height = (int) Math.round((double) image.getHeight() * width / image.getWidth());
		}
		// TYPE_INT_ARGB keeps any transparency of the source image in the scaled copy.
		BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = result.createGraphics();
		try
		{
			// Bilinear interpolation smooths the pixels when the size changes. drawImage then
			// stretches the whole source to width x height.
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(image, 0, 0, width, height, null);
		}
		finally
		{
			// Disposing in finally frees the graphics context even if drawing throws.
			g.dispose();
		}
		return result;
	}

	/** The bitmap as PNG bytes. */
	public static byte[] toBytes(Bitmap bitmap) throws IOException
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// Bitmap.toJava gives the underlying Java image, which ImageIO encodes as PNG into memory.
		ImageIO.write(Bitmap.toJava(bitmap), "png", stream);
		return stream.toByteArray();
	}

	private static BufferedImage read(byte[] imageData) throws IOException
	{
		// ImageIO.read returns null, not an exception, when no installed reader recognises the
		// bytes.
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(imageData));
		if (image == null)
		{
			throw new IOException("The image data is not in a readable image format.");
		}
		return image;
	}
}
