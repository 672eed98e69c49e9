/*
 * Recognises one resource block by its signature and loads the payload that follows its length
 * field into a HueSaturationResource. Unlike the similar readers, it checks the stored length
 * against the caller's length before reading.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.HueSaturationResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.streams.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

/**
 * Reads the HueSaturationResource.
 */
public class ObjectResourceReader implements ResourceLoader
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
			result = (baseSig == 943868237) && (1752524082 == resSig);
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
		// Counts below 0 or above length are rejected. With length 40, a count of 40 is read but a
		// count of 41 throws.
		if (count < 0 || count > length)
		{
			throw new FormatException2("Invalid resource data length.");
		}
		// count bytes, starting at offset 12, are copied into the resource.
		byte[] desc = StreamHelper.readBytes(stream, count);
		return new HueSaturationResource(desc);
	}

}
