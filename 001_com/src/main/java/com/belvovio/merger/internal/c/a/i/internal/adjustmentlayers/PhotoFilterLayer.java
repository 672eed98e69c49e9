/*
 * Applies a photo filter tint to a buffer of ARGB pixels in place. Each pixel is multiplied by the
 * opaque filter colour and, when luminosity is preserved, shifted back to the original pixel's
 * brightness. It is then blended with the original by layer opacity times density. The filter
 * colour, density and preserve flag live in a ColorSpace resource picked from the layer resources.
 * Density is that resource's opacity and the flag is its visible state. Construction throws if no
 * such resource is present.
 */
package com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ColorSpace;
import com.belvovio.merger.internal.c.a.i.internal.results.ImageResult;
import com.belvovio.merger.internal.c.a.i.internal.runtime.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.runtime.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.psd.ImageDocument;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.operators.TypeChecks;

public class PhotoFilterLayer extends AdjustmentLayer
{
	/**
	 * Weights applyLuminosity uses both to measure the filtered pixel's luminance and to turn
	 * luminance back into per-channel amounts when spreading overflow; they sum to about 1.
	 */
	private final double[] lumaWeights = new double[] {
			0.297361, 0.627355, 0.075285
	};
	/**
	 * Backing store for colour, density and preserve-luminosity; assigned by resolveResource,
	 * where the last ColorSpace in the array wins.
	 */
	private ColorSpace resource;

	PhotoFilterLayer(ImageDocument image, LayerResource[] resources)
	{
		super(image, null, resources);
		this.loadResources(resources);
		// Runs after loadResources; if no ColorSpace is found it disposes the layer and throws, so
		// a constructed layer always has a non-null resource.
		resolveResource(resources);
	}

	public static PhotoFilterLayer create(ImageDocument image, LayerResource[] resources)
	{
		return new PhotoFilterLayer(image, resources);
	}

	public final Color getColor()
	{
		return resource.toColor();
	}

	public final void setColor(Color value)
	{
		// Stores a clone, so later changes to the caller's Color do not reach the resource.
		resource.setColor(value.Clone());
	}

	/// <summary>
	/// Gets or sets the density of photo filter.
	/// </summary>
	/// <value>Value of a filter density indicates how dense the color would be applied. The value can be from 0 to 100.</value>
	public final int getDensity()
	{
		return resource.getOpacity();
	}

	public final void setDensity(int value)
	{
		// Both ends are allowed: 0 and 100 pass, 101 or -1 throw.
		if (value < 0 || value > 100)
			throw new ArgumentOutOfRangeException("Density must be in range from 0 to 100");
		resource.setOpacity(value);
	}

	public final boolean isPreserveLuminosity()
	{
		return resource.isVisible();
	}

	public final void setPreserveLuminosity(boolean value)
	{
		resource.setVisible(value);
	}

	@Override
	public ImageResult<int[], Rectangle> transformPixels(Rectangle rect, int[] pg, Point leftUp, Point rightDown)
	{
		setLeft(leftUp.getX());
		setTop(leftUp.getY());
		setRight(rightDown.getX());
		setBottom(rightDown.getY());

		// Saves the incoming pixels before the buffer is overwritten in place below.
		saveArgb32Pixels(rect, pg);

		// Alpha is forced to 255 so the fill is opaque; only its RGB enters multiplyPixels, which
		// keeps the background's alpha.
		int fillColor = (255 << 24) | (getColor().toArgb() & 0xffffff);

		int[] tempBuffer = new int[(pg.length)];

		// Layer opacity byte maps to 0..1 and density to 0..1; their product is the blend weight,
		// e.g. opacity 255 and density 25 give 0.25.
		double filterOpacity = (getOpacity() & 0xff) / 255.0;
		double opacity = getDensity() / 100.0;
		double opacityWeight = filterOpacity * opacity;


		// Multiply pass: each channel becomes bg * fill / 255, e.g. red 200 under filter red 128
		// gives 100.
		for (int i = 0; i < pg.length; i++)
		{
			int bg = pg[i];

			tempBuffer[i] = multiplyPixels(bg, fillColor);
		}

		// Restores each multiplied colour to the luminance of the original pixel, so only the hue
		// of the filter remains.
		if (isPreserveLuminosity())
		{
			for (int i = 0; i < pg.length; i++)
			{
				int filterColor = tempBuffer[i];
				int bg = pg[i];

				double destinationLuminance = luminance(bg);

				tempBuffer[i] = applyLuminosity(destinationLuminance, filterColor);
			}
		}

		// Final blend per channel is original * (1 - w) + filtered * w, e.g. 200 and 100 at w =
		// 0.25 give 175; alpha comes from the original.
		for (int i = 0; i < pg.length; i++)
		{
			int selected = pg[i];
			int filterColor = tempBuffer[i];
			pg[i] = lerpArgb(selected, filterColor, opacityWeight);
		}

		return new ImageResult<int[], Rectangle>(pg, (Rectangle)rect.Clone());
	}

	/**
	 * Alpha is ignored; the weights sum to 1, so results run from 0 (black) to 255 (white).
	 */
	private static double luminance(int color)
	{
		// CCIR report 601-1 specifies greyscale conversion should be accomplished by using the following weighted sums:
		double weight = 0.299d * ((byte)(color >>> 16) & 0xff) + 0.587d * ((byte)(color >>> 8) & 0xff) + 0.114d * ((byte)(color) & 0xff);
		return weight;
	}

	private static int lerpArgb(int color1, int color2, double weight)
	{
		// Keeps color1's alpha; weight 0 yields color1's RGB and weight 1 yields color2's, each
		// channel masked to 8 bits.
		return (color1 & 0xff000000) |
		((TypeChecks.castToInt(((byte)(color1 >> 16) & 0xff) * (1 - weight) + ((byte)(color2 >> 16) & 0xff) * weight) & 0xff) << 16) |
		((TypeChecks.castToInt(((byte)(color1 >> 8) & 0xff) * (1 - weight) + ((byte)(color2 >> 8) & 0xff) * weight) & 0xff) << 8) |
		(TypeChecks.castToInt(((byte)(color1) & 0xff) * (1 - weight) + ((byte)(color2) & 0xff) * weight) & 0xff);
	}

	private static int multiplyPixels(int p1, int p2)
	{
		// Keeps p1's alpha; integer division truncates, so a p2 channel of 255 leaves p1's channel
		// unchanged and 0 zeroes it.
		return (p1 & 0xff000000) | ((((byte)(p1 >> 16) & 0xff) * ((byte)(p2 >> 16) & 0xff) / 255) & 0xff) << 16 |
		((((byte)(p1 >> 8) & 0xff) * ((byte)(p2 >> 8) & 0xff) / 255) & 0xff) << 8 |
		(((byte)(p1) & 0xff) * ((byte)(p2) & 0xff) / 255) & 0xff;
	}

	// Shifts the pixel to the given luminance; overflow above 255 is spread over the remaining channels.
	private int applyLuminosity(double sourceLuminance, int pixel)
	{
		double[] rgb = new double[] { (double)((byte)(int)(pixel >> 16) & 0xff),
	(double)((byte)(int)(pixel >> 8) & 0xff),
		(double)((byte)(int)pixel & 0xff) };

		double luminanceDelta = 0;

		// Delta is the target luminance minus the pixel's current luminance; adding it to all
		// three channels moves luminance by about delta.
		luminanceDelta += sourceLuminance;
		luminanceDelta -= lumaWeights[0] * rgb[0] + lumaWeights[1] * rgb[1] + lumaWeights[2] * rgb[2];

		rgb[0] += luminanceDelta;
		rgb[1] += luminanceDelta;
		rgb[2] += luminanceDelta;

		// Weighted luminance pushed above 255 that clamping would lose and that must be given to
		// other channels.
		double negativeError = MathHelper.max(0.0, rgb[0] - 255) * lumaWeights[0] +
			MathHelper.max(0.0, rgb[1] - 255) * lumaWeights[1] +
				MathHelper.max(0.0, rgb[2] - 255) * lumaWeights[2];

		// At most three passes move the lost luminance into channels still below 255, stopping
		// once less than 1.0 remains.
		for (int iter = 0; iter < 3; iter++)
		{
			if (negativeError <= 1.0)
				break;

			// Counts channels still below 255, which share the leftover equally.
			double denominator = 3;
			for (double v : rgb)
			{
				if (v >= 255)
					--denominator;
			}

			double luminanceBlock = negativeError / denominator;
			for (int i = 0; i < rgb.length; i++)
			{
				if (rgb[i] < 255.0)
				{
					// Dividing by the channel's weight converts a luminance share into a channel
					// amount; any part that overshoots 255 is taken off before it is subtracted
					// from the error, so only absorbed luminance counts.
					double luminanceAdditive = luminanceBlock / lumaWeights[i];
					rgb[i] += luminanceAdditive;
					luminanceAdditive -= MathHelper.max(0.0, rgb[i] - 255);
					negativeError -= luminanceAdditive * lumaWeights[i];
				}
			}
		}

		// Final clamp: a negative delta can push channels below 0 and overflow may remain above
		// 255.
		rgb[0] = MathHelper.min(255, MathHelper.max(0.0, rgb[0]));
		rgb[1] = MathHelper.min(255, MathHelper.max(0.0, rgb[1]));
		rgb[2] = MathHelper.min(255, MathHelper.max(0.0, rgb[2]));

		int color = (255 << 24) |
			(ByteConverter.toByte(rgb[0]) & 0xff) << 16 |
			(ByteConverter.toByte(rgb[1]) & 0xff) << 8 |
			(ByteConverter.toByte(rgb[2]) & 0xff);

		return color;
	}

	private void resolveResource(LayerResource[] resources)
	{
		// Scans every resource; a later ColorSpace replaces an earlier one.
		for (LayerResource r : resources)
		{
			if (TypeChecks.isInstanceOf(r, ColorSpace.class))
				resource = (ColorSpace)r;
		}

		if (resource == null)
		{
			dispose();
			throw new InvalidDescriptorException("Can not create PhotoFilter Adjustment Layer without PhflResource");
		}
	}
}
