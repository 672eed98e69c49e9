/*
 * Recognizes and parses a Blwh block. canLoad compares the first two 4-byte integers of the stream
 * with fixed constants. load reads a length at offset 8, checks that the descriptor version at
 * offset 12 is 16, and fills a BlackAndWhiteResource from the descriptor entries that follow. load
 * seeks to absolute offsets itself, so it does not rely on where canLoad left the reader. It then
 * places the stream at the end of the block.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.BlackAndWhiteResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorFieldFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorRecord;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Loads Blwh resource.
 * 
 */
public class BlwhResourceLoader implements ResourceLoader {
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
		// A stream with fewer than 8 bytes yields false. The reader is not rewound after this read
		// in either case.
		if (reader.read(bytes) == bytes.length) {
			int sig = ByteConverter.getInt(bytes, 0);
			int res = ByteConverter.getInt(bytes, 4);
			result = sig == 943868237 && 1651275624 == res;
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
		// Seeks to absolute offset 8, so the block is expected to start at stream offset 0.
		reader.seek(8, 0);
		byte[] bytes = StreamHelper.readBytes(reader, 4);
		int currentLength = ByteConverter.getInt(bytes, 0);
		// A negative length, or one larger than the section length passed in, is rejected before
		// any body bytes are read.
		if (currentLength < 0 || currentLength > length) {
			throw new FormatException2("Invalid Blwh resource length");
		}
		// pos is 12 here, the first byte after the length field. It anchors the final seek.
		long pos = reader.getPosition();

		// Reading the whole body first confirms that currentLength bytes exist. The stream is then
		// rewound to 12 so the version and descriptors are parsed from the start of the body.
		byte[] resourceBytes = StreamHelper.readBytes(reader, currentLength);
		reader.seek(12, 0);
		int descriptorVersion = ByteConverter.getInt(StreamHelper.readBytes(reader, 4), 0);
		if (descriptorVersion != 16) {
			throw new FormatException2("Wrong descriptor version specified for Blwh resource");
		}

		BlackAndWhiteResource resource = new BlackAndWhiteResource();
		readBlwhEntries(reader, new String[] { null }, new DescriptorRecord[] { null }, resource);
		// Jumps to the block end no matter how many bytes the descriptors consumed. For a length
		// field of 100, the stream ends at 12 + 100 = 112.
		reader.seek(pos + resourceBytes.length, 0);
		return resource;
	}

	/**
	 * Reads the class name string, the class id and a 4-byte entry count, then creates one
	 * descriptor per entry from the reader's input and passes each to the resource. The
	 * one-element arrays act as out-parameters for the name and the record.
	 */
	private static void readBlwhEntries(BinaryWriter reader, String[] classId,
			DescriptorRecord[] classRec, BlackAndWhiteResource resource) {
		classId[0] = StreamHelper.readUnicodeString(reader);
		classRec[0] = new DescriptorRecord(StreamHelper.readClassId(reader));
		int blwhItems = ByteConverter.getInt(StreamHelper.readBytes(reader, 4), 0);
		for (int i = 0; i < blwhItems; i++) {
			resource.setResource(DescriptorFieldFactory.create(reader.getInput()));
		}
	}

}
