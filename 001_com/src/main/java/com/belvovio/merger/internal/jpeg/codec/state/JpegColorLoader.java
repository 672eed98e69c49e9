/*
 * Base for loaders that pass decoded pixel data to a wrapped IPartialRawDataLoader. The ARGB
 * overload of process turns the int pixels into bytes through the subclass's toBytes and forwards
 * them; the byte overload forwards its data unchanged. createLoader picks the concrete subclass
 * from the options' color type. For the two types that use color profiles, it first fills in
 * default RGB and CMYK profiles, then passes copies of their streams to the new loader.
 */
package com.belvovio.merger.internal.jpeg.codec.state;

import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.PixelDataFormat;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.imageoptions.JpegOptions;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.i.internal.cache.DefaultColorProfiles;
import com.belvovio.merger.internal.c.a.i.internal.cache.StreamUtils;
import com.belvovio.merger.internal.c.a.i.internal.colorloaders.CmykColorLoader;
import com.belvovio.merger.internal.c.a.i.internal.colorloaders.GrayscaleColorLoader;
import com.belvovio.merger.internal.c.a.i.internal.colorloaders.RgbColorLoader;
import com.belvovio.merger.internal.c.a.i.internal.colorloaders.YCbCrColorLoader;
import com.belvovio.merger.internal.c.a.i.internal.colorloaders.YcckColorLoader;
import com.belvovio.merger.internal.c.a.i.internal.sizing.IEncodedSizeProvider;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public abstract class JpegColorLoader implements IPartialArgb32PixelLoader, IPartialRawDataLoader, IEncodedSizeProvider {
	/**
	 * Target of every forwarded process call; this class never assigns it itself.
	 */
	protected IPartialRawDataLoader inner;
	protected PixelDataFormat pixelFormat;

	protected abstract void convert(byte[] rgb, byte[] dst);

	protected abstract byte[] toBytes(int[] color);

	@Override
	public void process(Rectangle area, int[] argb32Pixels, Point srcOffset, Point dstOffset) {
		byte[] rawData = toBytes(argb32Pixels);

		inner.process(area, rawData, srcOffset, dstOffset);
	}

	@Override
	public void process(Rectangle area, byte[] data, Point srcOffset, Point dstOffset) {
		this.inner.process(area, data, srcOffset, dstOffset);
	}

	@Override
	public void process(Rectangle area, byte[] data, Point srcOffset, Point dstOffset, LoadOptions loadOptions) {
		throw new NotImplementedException();
	}

	@Override
	public long getEncodedSize(long srcSize) {
		// Scales the source size by the channel count plus three: with a 3-channel format, 100
		// becomes 100 * 6 = 600.
		return srcSize * (3 + pixelFormat.getChannelsCount());
	}

	public static JpegColorLoader createLoader(IPartialRawDataLoader inner, JpegOptions header) {
		JpegColorLoader loader = null;
		// color type 4 with a JFIF marker is handled as color type 1
		int colorType = (header.getColorType() == 4 && header.getJfif() != null) ?
				1 : header.getColorType();
		
		// Types 0 to 4 map to grayscale, YCbCr, CMYK, YCCK and RGB loaders, and any other value
		// throws ArgumentOutOfRangeException; type 4 reaches the RGB loader only when the options
		// carry no JFIF data.
		switch (colorType) {
			case 0:
				loader = new GrayscaleColorLoader(inner);
				break;
			case 1:
				loader = new YCbCrColorLoader(inner);
				break;
			case 2:
				// Runs first so both profile getters below find a profile even when none was set;
				// the defaults are written back into the options object.
				ensureColorProfiles(header);
				Stream rgb = header.getRgbColorProfile() != null ? StreamUtils.copy(header.getRgbColorProfile().getStream(), true) : null;
				Stream cmyk = header.getCmykColorProfile() != null ? StreamUtils.copy(header.getCmykColorProfile().getStream(), true) : null;
				loader = new CmykColorLoader(inner, rgb, cmyk);
				break;
			case 3:
				// Same profile handling as the CMYK case, feeding the YCCK loader.
				ensureColorProfiles(header);
				Stream rgb2 = header.getRgbColorProfile() != null ? StreamUtils.copy(header.getRgbColorProfile().getStream(), true) : null;
				Stream cmyk2 = header.getCmykColorProfile() != null ? StreamUtils.copy(header.getCmykColorProfile().getStream(), true) : null;
				loader = new YcckColorLoader(inner, rgb2, cmyk2);
				break;
			case 4:
				loader = new RgbColorLoader(inner);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}

		return loader;
	}

	/**
	 * Changes the options in place, so later readers of the same JpegOptions also see the default
	 * profiles; a profile already set is kept.
	 */
	private static void ensureColorProfiles(JpegOptions header) {
		if (header.getRgbColorProfile() == null) {
			header.setRgbColorProfile(DefaultColorProfiles.rgb());
		}

		if (header.getCmykColorProfile() == null) {
			header.setCmykColorProfile(DefaultColorProfiles.cmyk());
		}
	}
}
