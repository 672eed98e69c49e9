/*
 * Recognises a Cust resource block, checks its descriptor version and builds a CustomDescriptor
 * that holds both the raw descriptor bytes and the fields parsed from them. load copies the
 * payload and rewinds to verify the version. It then hands the stream, now just past the version,
 * to readCustFields, and ends by seeking to the payload end.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorRecord;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.CustomDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.Descriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorFieldFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.streams.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Reads a custom resource call Cust.
 */
public class CustResourceReader implements ResourceLoader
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
		// A short read means no match.
		if (stream.read(sig) == 8)
		{
			int baseSig = ByteConverter.ambientColorIndex(sig, 0);
			int resSig = ByteConverter.ambientColorIndex(sig, 4);
			result = (baseSig == 0x3842494D) && (0x63757374 == resSig);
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

		// The size is the value at array offset 4, which is stream offset 12. The payload starts
		// at stream offset 16.
		int desctiptorSize = ByteConverter.ambientColorIndex(StreamHelper.readBytes(stream, 8), 4);
		long curPos = stream.getPosition();
		byte[] desc = StreamHelper.readBytes(stream, desctiptorSize);
		// This rewinds so the version is read from the first four payload bytes.
		stream.seek(curPos, 0);
		// Any version other than 16 is rejected before a descriptor is built.
		if (ByteConverter.ambientColorIndex(StreamHelper.readBytes(stream, 4), 0) != 16)
		{
			throw new FormatException2("Wrong descriptor version specified for Cust resource");
		}
	   CustomDescriptor result = new CustomDescriptor(desc);
		// The one-element array lets readCustFields add to the same descriptor that load returns.
		readCustFields(stream,new CustomDescriptor[]{ result });
		// This puts the stream right after the payload, for example at 16 + 40 = 56 for a 40-byte
		// descriptor, however many bytes the field parsing consumed.
		stream.seek(curPos + desc.length, 0);
		return result;
	}

	/**
	 * Reads descriptor fields from stream to container object
	 * 
	 * @param stream Data to read
	 * @param container Container to store Cust resource data
	 */
	private static void readCustFields(BinaryWriter stream, CustomDescriptor[] container)
	{
		String key = StreamHelper.readString(stream);
		DescriptorRecord desc = new DescriptorRecord(StreamHelper.readClassId(stream));
		
		// The name and class record are stored before any field is added.
		container[0].setRecord(key, desc);
		int descriptors = ByteConverter.ambientColorIndex(StreamHelper.readBytes(stream, 4), 0);

		// A count of zero or less stores no fields.
		for (int i = 0; i < descriptors; i++)
		{
			Descriptor d = DescriptorFieldFactory.create(stream.getStream());
			container[0].addDescriptor(d);
		}
	}
}
