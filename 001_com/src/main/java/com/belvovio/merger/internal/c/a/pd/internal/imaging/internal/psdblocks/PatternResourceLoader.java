package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.PatternResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Loads pattern resource.
 * 
 */
public class PatternResourceLoader implements ResourceLoader {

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
			byte[] bytes = new byte[8];
			// Reading 8 bytes moves the stream forward. It yields false if the stream is shorter.
			if (reader.read(bytes) == bytes.length) {
				int sig = ByteConverter.getInt(bytes, 0);
				int res = ByteConverter.getInt(bytes, 4);
				result = sig == 943868237 && 1651273315 == res;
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
			// The absolute seek to 8 requires the stream to begin at the resource start. Bytes
			// 8..11 hold the length.
			reader.seek(8L, 0);
			int currentLength = ByteConverter.getInt(StreamHelper.readBytes(reader, 4), 0);
			// Negative lengths and lengths past the section end are rejected.
			if (currentLength < 0 || currentLength > length) {
				throw new FormatException2("Invalid pattern resource length");
			}
			byte[] resourceBytes = StreamHelper.readBytes(reader, currentLength);
			// The pattern is stored as raw bytes. No parsing happens here.
			PatternResource resource = new PatternResource(resourceBytes);
			return resource;
		}

}
