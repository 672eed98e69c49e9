/*
 * Recognises a CgEd resource block and parses its descriptor into a DescriptorContainer. load
 * first reads the whole payload to learn its size. It then rewinds to check the version and lets
 * readDescriptorFields parse the descriptor name, class id and fields straight from the stream
 * into the container. A final seek leaves the stream just past the payload, however many bytes the
 * field parsing consumed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorRecord;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.Descriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorFieldFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.streams.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Reads the CgEd resource.
 */
public class CgEdResourceReader implements ResourceLoader
{

	/**
	 * Checks the signature of the loaded resource.
	 * 
	 * @param stream The stream of resources to read.
	 * @param length The data length.
	 * @return Returns true if signature matches.
	 */
	@Override
	public final boolean isSignature(BinaryWriter stream, int length)
	{
		boolean result = false;
		byte[] sig = new byte[8];
		// A short read returns false.
		if (stream.read(sig) == 8)
		{
			int baseSig = ByteConverter.ambientColorIndex(sig, 0);
			int resSig = ByteConverter.ambientColorIndex(sig, 4);
			result = (baseSig == 943868237) && (1130841444 == resSig);
		}
		return result;
	}

	/**
	 * Loads the specified stream of resources.
	 * 
	 * @param stream The stream of resources to read.
	 * @param length The data length.
	 * @return Newly allocated resource.
	 */
	@Override
	public final ImageResource load(BinaryWriter stream, int length)
	{
		stream.seek(8, 0);
		int count = ByteConverter.ambientColorIndex(StreamHelper.readBytes(stream, 4), 0);
		// curPos is 12 here, which is the start of the payload; the payload begins with the
		// descriptor version.
		long curPos = stream.getPosition();
		byte[] desc = StreamHelper.readBytes(stream, count);
		// This rewinds to the payload start so the version, held in the first four payload bytes,
		// can be checked.
		stream.seek(8 + 4, 0);
		// Only version 16 is accepted. The descriptor fields then start at offset 16.
		if (ByteConverter.ambientColorIndex(StreamHelper.readBytes(stream, 4), 0) != 16)
		{
			throw new FormatException2("Wrong descriptor version specified for CgEd resource");
		}
		DescriptorContainer container = new DescriptorContainer();
		// Single-element arrays let readDescriptorFields hand back the key and class record it
		// reads.
		String[] key = { null };
		DescriptorRecord[] keyClassDescriptor = { null };
		DescriptorContainer[] containerRef = { container };
		readDescriptorFields(stream, key, keyClassDescriptor, containerRef);
		container = containerRef[0];
		// With a count of 40, the stream ends at 12 + 40 = 52, the end of the payload.
		stream.seek(curPos + desc.length, 0);
		return container;
	}

	/**
	 * Reads descriptor fields from stream to container object
	 * 
	 * @param stream Data to read
	 * @param key The key string
	 * @param keyClassDescriptor Key class descriptor
	 * @param container Descriptor container
	 */
	private static void readDescriptorFields(BinaryWriter stream, String[] key, DescriptorRecord[] keyClassDescriptor, DescriptorContainer[] container)
	{
		// The parts must be read in this order: name string, class id, four-byte field count, then
		// the fields.
		key[0] = StreamHelper.readString(stream);
		keyClassDescriptor[0] = new DescriptorRecord(StreamHelper.readClassId(stream));
		int descriptors = ByteConverter.ambientColorIndex(StreamHelper.readBytes(stream, 4), 0);
		// A count of zero or less adds no fields to the container.
		for (int i = 0; i < descriptors; i++)
		{
			Descriptor d = DescriptorFieldFactory.create(stream.getStream());
			container[0].addDescriptor(d);
		}
	}

}
