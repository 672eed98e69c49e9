/*
 * Recognises a Cmls resource block, checks its descriptor version and keeps the raw descriptor
 * bytes in a CmlsResource. load reads the size, copies the payload, rewinds to check the version
 * at the payload start, and finally seeks to the payload end.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.CmlsResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.streams.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Reads Cmls resource block.
 */
public class CmlsResourceReader implements ResourceLoader
{

	/**
	 * Checks the signature of the loaded resource.
	 * 
	 * @param stream stream of resources to read.
	 * @param length data length.
	 * @return Returns true if signature matches.
	 */
	@Override
	public final boolean isSignature(BinaryWriter stream, int length)
	{
		boolean result = false;
		byte[] sig = new byte[8];
		if (stream.read(sig) == 8)
		{
			int baseSig = ByteConverter.ambientColorIndex(sig, 0);
			int resSig = ByteConverter.ambientColorIndex(sig, 4);
			result = (baseSig == 0x3842494D) && ( 0x636D6C73 == resSig);
		}
		return result;
	}

	/**
	 * Loads the specified stream of resources.
	 * 
	 * @param stream stream of resources to read.
	 * @param length data length.
	 * @return Returns newly allocated resource.
	 */
	@Override
	public final ImageResource load(BinaryWriter stream, int length)
	{
			stream.seek(8, 0);

			// Of the eight bytes at stream offsets 8 to 15, only the value at array offset 4
			// (stream offset 12) is used as the descriptor size. The payload starts at offset 16.
			int desctiptorSize = ByteConverter.ambientColorIndex(StreamHelper.readBytes(stream, 8), 4);
			long curPos = stream.getPosition();
			byte[] desc = StreamHelper.readBytes(stream, desctiptorSize);
			// This rewinds to offset 16 so the version can be read from the first payload bytes.
			stream.seek(curPos, 0);
			int dv = ByteConverter.ambientColorIndex(StreamHelper.readBytes(stream, 4), 0);
			// Version 16 is always accepted. Version 1 is accepted only when the descriptor is
			// exactly 16 bytes, so version 1 with 20 bytes throws.
			if (dv != 16 && !(dv == 1 && desc.length == 16))
			{
				throw new FormatException2("Wrong descriptor version specified for Cmls resource");
			}
		   CmlsResource result = new CmlsResource(desc);
		   // This leaves the stream just after the descriptor bytes.
		   stream.seek(curPos + desc.length, 0);		   
		   return result;
			
	}
}
