/*
 * Recognises a binary resource block by its signature and loads its payload into a BinaryResource,
 * zero-padded to a multiple of four bytes. isSignature checks the eight signature bytes at the
 * current position. load seeks back to offset 8 itself, so it does not depend on where isSignature
 * left the stream.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.BinaryResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.streams.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Reads Binary resource block.
 */
public class BinaryResourceReader implements ResourceLoader
{

	/**
	 * Checks the signature of the loaded resource.
	 * 
	 * @param stream stream of resources to read.
	 * @param length data length.
	 * @return Returns true if signature matches.
	 */
	@Override
	public boolean isSignature(BinaryWriter stream, int length)
	{
		boolean result = false;
		byte[] sig = new byte[8];
		// If fewer than eight bytes are available, the signature cannot match.
		if (stream.read(sig) == 8)
		{
			int baseSig = ByteConverter.ambientColorIndex(sig, 0);
			int resSig = ByteConverter.ambientColorIndex(sig, 4);
            result = (baseSig == 0x3842494D) && (1819635305 == resSig);
		}
		return result;
	}

	/**
	 * Loads the specified stream of resources.
	 * 
	 * @param stream stream of resources to read.
	 * @param length data length.
	 * @return Newly allocated resource.
	 */
	@Override
	public ImageResource load(BinaryWriter stream, int length)
	{
		stream.seek(8, 0);

		int reslength = ByteConverter.ambientColorIndex(StreamHelper.readBytes(stream, 4), 0);
		// A negative length cannot describe a payload, so it is rejected before any bytes are
		// requested.
		if (reslength < 0)
		{
			throw new FormatException2("Wrong data length specified for Binary resource");
		}
		byte[] rawData = StreamHelper.readBytes(stream, reslength);
		// The padding is based on the number of bytes actually returned, not on reslength.
		int dataLength = rawData.length;
		// Pad the data to a multiple of 4 bytes
		if (dataLength % 4 != 0)
		{
			// New Java arrays are zero-filled, so 10 bytes become 12, with bytes 10 and 11 set to
			// 0. A length already divisible by four, including 0, never reaches this branch.
			byte[] temp = new byte[dataLength + (4 - (dataLength % 4))];
			System.arraycopy(rawData, 0, temp, 0, dataLength);
			rawData = temp;
		}

		BinaryResource result = new BinaryResource();
		result.setData(rawData);
		return result;
	}

}
