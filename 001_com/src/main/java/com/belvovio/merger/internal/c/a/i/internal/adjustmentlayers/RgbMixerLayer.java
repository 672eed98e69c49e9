/*
 * Applies an RGB channel mixer to ARGB pixels in place. Three MixerChannel objects are built from
 * the mixer resource's channel data and kept under keys 0 to 2. For each pixel, output channel k
 * is the weighted sum of input red, green and blue plus a constant, all in percent, clamped to
 * 0..255. Monochrome mode then grays the result. When a channel raises its change event, its data
 * is written back into the mixer resource, and in monochrome mode it is also copied to the other
 * channels.
 */
package com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers;

import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.results.ImageResult;
import com.belvovio.merger.internal.c.a.i.internal.runtime.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.runtime.ChangeHandler;
import com.belvovio.merger.internal.c.a.i.internal.runtime.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.psd.ImageDocument;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.PixelPacker;
import com.belvovio.merger.internal.c.a.i.internal.operators.TypeChecks;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class RgbMixerLayer extends ChannelMixerLayer
{
	/**
	 * Keyed by ColorChannel indices 0..2; transformPixels reads keys 0 to size - 1 and indexes
	 * finalChannels with them.
	 */
	private Dictionary<Integer, MixerChannel> channels;

	RgbMixerLayer(ImageDocument image, LayerResource[] resources)
	{
		super(image, resources);
		createChannels();
	}

	public static RgbMixerLayer create(ImageDocument image, LayerResource[] resources)
	{
		return new RgbMixerLayer(image, resources);
	}

	public final MixerChannel getRedChannel()
	{
		return channels.get_Item(ColorChannel.RED);
	}

	public final MixerChannel getBlueChannel()
	{
		return channels.get_Item(ColorChannel.BLUE);
	}

	public final MixerChannel getGreenChannel()
	{
		return channels.get_Item(ColorChannel.GREEN);
	}

	@Override
	public MixerChannelBase getChannel(int index)
	{
		// Only indices 0, 1 and 2 are valid; 3 or a negative index throws.
		if ((index >= 3) || (index < 0))
		{
			throw new InvalidDescriptorException("RgbMixerChannelLayer has up to 3 channels. Index of First channel is 0");
		}
		return (MixerChannelBase)channels.get_Item(index);
	}

	@Override
	public ImageResult<int[], Rectangle> transformPixels(Rectangle rect, int[] scan0, Point pt0, Point pt1)
	{
		setRight(pt1.getX());
		setLeft(pt0.getX());

		setTop(pt0.getY());
		setBottom(pt1.getY());

		// Saves the incoming pixels before they are overwritten in place.
		saveArgb32Pixels(rect, scan0);

		// One-element arrays act as out-parameters for unpackRgba and are reused for every pixel.
		byte[] red = new byte[1];
		byte[] green = new byte[1];
		byte[] blue = new byte[1];
		byte[] alpha = new byte[1];

		for (int i = 0; i < scan0.length; i++)
		{
			red[0] = 0;
			green[0] = 0;
			blue[0] = 0;
			alpha[0] = 0;

			PixelPacker.unpackRgba(scan0[i], red, green, blue, alpha);


			// Starts as the input colour; each channel key in the dictionary overwrites the slot
			// with the same index.
			byte[] finalChannels = new byte[3];

			finalChannels[0] = red[0];
			finalChannels[1] = green[0];
			finalChannels[2] = blue[0];

			for (int channelCount = 0; channelCount < channels.size(); channelCount++)
			{
				MixerChannel dstChannel = (MixerChannel)channels.get_Item(channelCount);

				// Channel weights and the constant are percentages.
				double summ = dstChannel.getRed() * (red[0] & 0xff);
				summ = summ + (dstChannel.getGreen() * (green[0] & 0xff));
				summ = summ + (dstChannel.getBlue() * (blue[0] & 0xff));
				summ = summ + (dstChannel.getConstant() * 255);
				// Scales percent to a fraction, e.g. red weight 100 on input 200 gives 200, and a
				// constant of 10 adds 10 * 255 * 0.01 = 25.5.
				summ = summ * (0.01);
				// Clamps to 0..255, e.g. a 200% weight on 200 gives 400, which becomes 255.
				summ = MathHelper.max(0, summ);
				summ = MathHelper.min(255, summ);

				finalChannels[channelCount] = ByteConverter.toByte((double)summ);
			}


			// Alpha passes through unchanged.
			scan0[i] = PixelPacker.packRgba(finalChannels[0], finalChannels[1], finalChannels[2], alpha[0]);
		}


		if (isMonochrome())
		{
			// Runs over the whole mixed buffer, after every pixel has been mixed.
			toGrayscale(scan0);
		}

		return new ImageResult<int[], Rectangle>(scan0, (Rectangle)rect.Clone());
	}

	/**
	 * One MixerChannel per index 0..2 from the resource's channel data, each wired so its change
	 * event reaches onChannelChanged with the channel as sender.
	 */
	private void createChannels()
	{
		channels = new Dictionary<Integer, MixerChannel>();

		for (int i = 0; i < 3; i++)
		{
			MixerChannel cr = new MixerChannel(getMixerResource().getChannelData(i));

			channels.addItem(i, cr);
			cr.channelChanged.add(new ChangeHandler<ChannelChangedArgs>()
            {
                @Override
                public void invoke(Object sender, ChannelChangedArgs e)
                {
                    onChannelChanged(sender);
                }
            });
		}
	}

	private static void toGrayscale(int[] pixels)
	{
		byte[] red = new byte[1];
		byte[] green = new byte[1];
		byte[] blue = new byte[1];
		byte[] alpha = new byte[1];

		for (int i = 0; i < pixels.length; i++)
		{
			PixelPacker.unpackRgba(pixels[i], red, green, blue, alpha);

			// R, G and B all take the value MathHelper.maxByte picks from the three channels;
			// alpha is kept.
			byte gray = MathHelper.maxByte(red[0], MathHelper.maxByte(green[0], blue[0]));

			pixels[i] = PixelPacker.packRgba(gray, gray, gray, alpha[0]);
		}
	}

	/**
	 * Finds the sender by reference, not equality, and writes its data back to the resource under
	 * the same key; only the first match is used.
	 */
	private void onChannelChanged(Object channel)
	{
		byte[] changedData = null;

		Iterator<KeyValuePair<Integer, MixerChannel>> iterator = channels.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<Integer, MixerChannel> ch = iterator.next();
				if (ch.getValue() == channel)
				{
					changedData = channels.get_Item(ch.getKey()).getData();
					getMixerResource().setChannelData(ch.getKey(), changedData);
					break;
				}
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable.
			if (TypeChecks.isOfType(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		// Monochrome mode applies to pure RGB colors. Therefore changing one channel leads to
		// changing all other channels with the same value. Both in Photoshop UI and in descriptor.
		if (isMonochrome())
		{
			Iterator<KeyValuePair<Integer, MixerChannel>> iterator1 = channels.iterator();
			try
			{
				while (iterator1.hasNext())
				{
					KeyValuePair<Integer, MixerChannel> ch = iterator1.next();
					if (ch.getValue() != channel)
					{
						ch.getValue().setData(changedData);
						getMixerResource().setChannelData(ch.getKey(), changedData);
					}
				}
			}
			finally
			{
				if (TypeChecks.isOfType(iterator1, IDisposable.class))
					((IDisposable)iterator1).dispose();
			}
		}
	}
}
