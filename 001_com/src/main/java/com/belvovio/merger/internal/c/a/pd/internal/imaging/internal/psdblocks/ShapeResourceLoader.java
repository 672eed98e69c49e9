package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ShapeResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

public class ShapeResourceLoader implements ResourceLoader {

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
			// The 8-byte probe advances the stream. A short stream gives false.
			boolean result = false;
			byte[] bytes = new byte[8];
			if (reader.read(bytes) == bytes.length) {
				int sig = ByteConverter.getInt(bytes, 0);
				int res = ByteConverter.getInt(bytes, 4);
				result = sig == 943868237 && 1987276147 == res;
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
			// The seek is absolute: offset 8 holds the length, so the stream must start at the
			// resource.
			reader.seek(8L, 0);
			int currentLength = ByteConverter.getInt(StreamHelper.readBytes(reader, 4), 0);
			// The length has to be non-negative and no larger than the section.
			if (currentLength < 0 || currentLength > length) {
				throw new FormatException2("Invalid shape resource length");
			}
			byte[] resourceBytes = StreamHelper.readBytes(reader, currentLength);
			// The shape resource keeps the payload bytes as read.
			ShapeResource shpc = new ShapeResource(resourceBytes);
			return shpc;
		}

}
