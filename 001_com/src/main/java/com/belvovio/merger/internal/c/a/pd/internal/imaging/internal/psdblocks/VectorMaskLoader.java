package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.VectorMask;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Loads vector mask.
 * 
 */
public class VectorMaskLoader implements ResourceLoader {
	/**
	 * Determines whether the loader can load resource from specified stream.
	 * 
	 * @param reader
	 *            Image stream.
	 * @param kind
	 *            Resource type.
	 * @return <c>true</c> if loader can load resource.
	 */
	@Override
	public final boolean canLoad(BinaryWriter reader, int kind) {
		boolean result = false;
		byte[] buff = new byte[8];
		// The stream advances by the bytes read. A short read gives false, and both the signature
		// and the key must match.
		if (reader.read(buff) == buff.length) {
			int sig = ByteConverter.getInt(buff, 0);
			int res = ByteConverter.getInt(buff, 4);
			result = sig == 943868237 && 1986884459 == res;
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
	public final ImageResource load(BinaryWriter reader, int length) {
		// This seeks to absolute offset 8, past the signature and key, so the stream has to begin
		// at the resource start.
		reader.seek(8L, 0);
		byte[] bytes = StreamHelper.readBytes(reader, 4);
		int currentLength = ByteConverter.getInt(bytes, 0);
		// The declared length must be in 0..length. Otherwise a FormatException2 is raised before
		// the payload is read.
		if (currentLength < 0 || currentLength > length) {
			throw new FormatException2("Invalid vector mask length");
		}
		byte[] resourceBytes = StreamHelper.readBytes(reader, currentLength);
		// The mask receives the payload bytes unparsed.
		VectorMask mask = new VectorMask(resourceBytes);
		return mask;
	}
}
