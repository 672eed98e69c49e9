package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.TaggedResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Loads tagged resource.
 * 
 */
public class TaggedResourceLoader implements ResourceLoader{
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
		// This always returns false, so the loader is never picked through canLoad and has to be
		// called directly.
		return false;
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
		// The start position is saved so that an unknown signature leaves the stream untouched and
		// returns null.
		long pos = reader.getPosition();
		byte[] bytes = StreamHelper.readBytes(reader, 4);
		int sig = ByteConverter.getInt(bytes, 0);
		if (sig != 943868237 && sig != 943863348) {
			reader.seek(pos, 0);
			return null;
		}
		bytes = StreamHelper.readBytes(reader, 4);
		int tag = ByteConverter.getInt(bytes, 0);
		TaggedResource resource = new TaggedResource(sig, tag);
		int currentLength;
		// This signature carries an 8-byte length. It is checked against length before narrowing,
		// so the int cast cannot wrap. The other signature uses a 4-byte length.
		if (sig == 943863348) {
			bytes = StreamHelper.readBytes(reader, 8);
			long dataLength = ByteConverter.getLong(bytes, 0);
			if (dataLength < 0 || dataLength > length) {
				throw new FormatException2("Invalid tagged resource length");
			}
			currentLength = (int)dataLength;
		} else {
			bytes = StreamHelper.readBytes(reader, 4);
			currentLength = ByteConverter.getInt(bytes, 0);
		}
		// This check covers the 4-byte length, which may be negative or larger than the section.
		if (currentLength < 0 || currentLength > length) {
			throw new FormatException2("Invalid tagged resource length");
		}
		resource.setData(StreamHelper.readBytes(reader, currentLength));
		return resource;
	}
}
