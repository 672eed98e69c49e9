package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.RawResource2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Loads thumbnail resource.
 * 
 */
public class ThumbnailLoader implements ResourceLoader{
	/**
	 * Determines whether the loader can load resource from specified stream.
	 * 
	 * @param reader
	 *            Image stream.
	 * @param vlength
	 *            Resource type.
	 * @return <c>true</c> if loader can load resource.
	 */
	@Override
	public boolean canLoad(BinaryWriter reader, int vlength) {
		// The 8-byte read (signature and key) advances the stream. Fewer than 8 bytes available
		// gives false.
		boolean result = false;
		byte[] bytes = new byte[8];
		if (reader.read(bytes) == bytes.length) {
			int sig = ByteConverter.getInt(bytes, 0);
			int res = ByteConverter.getInt(bytes, 4);
			result = sig == 943868237 && 1819504742 == res;
		}
		return result;
	}

	/**
	 * Loads resource from image stream.
	 * 
	 * @param reader
	 *            Image stream.
	 * @param length
	 *            Length of resource section.
	 * @return An image resource.
	 */
	@Override
	public ImageResource load(BinaryWriter reader, int length) {
		// The seek is absolute, so the stream must start at the resource. The length field
		// occupies bytes 8..11.
		reader.seek(8L, 0);
		byte[] bytes = StreamHelper.readBytes(reader, 4);
		int currentLength = ByteConverter.getInt(bytes, 0);
		// A negative length, or one beyond the section, is rejected before any allocation.
		if (currentLength < 0 || currentLength > length) {
			throw new FormatException2("Invalid thumbnail resource length");
		}
		byte[] resourceBytes = StreamHelper.readBytes(reader, currentLength);
		// The payload is stored as raw bytes without further parsing.
		RawResource2 resource = new RawResource2(resourceBytes);
		return resource;
	}
}
