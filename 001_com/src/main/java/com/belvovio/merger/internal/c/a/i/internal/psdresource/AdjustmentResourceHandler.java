/*
 * Recognizes the layer resource block whose two signature integers are 8BIM and levl, and loads it
 * as a LevelsResource. matches only looks at the 8-byte header. read does not depend on where
 * matches left the stream, because it seeks to offset 8 itself. It then reads a 32-bit length and
 * passes that many raw bytes to LevelsResource without parsing them.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LevelsResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.psd.links.DataWriter;

/**
* Layer color adjustment resource handler
* 
*/public class AdjustmentResourceHandler implements OpenerDescriptor
{
	/**
	* Returns true if current handler supports opening of resource block
	* 
	* @param streamContainer PSD stream
	* @param length Resource block length
	* @return boolean
	*/
	@Override
	public final boolean matches(StreamContainer streamContainer, int length)
	{
		boolean result = false;
		byte[] header = new byte[8];
		// A short read, such as fewer than 8 bytes left in the stream, leaves result false instead
		// of throwing.
		if (streamContainer.read(header) == 8)
		{
			int signatureFirst = ByteConverter.toInt32(header, 0);
			int signatureSecond = ByteConverter.toInt32(header, 4);
			// 8BIM, levl
			result = signatureFirst == 0x3842494D && 0x6C65766C == signatureSecond;
		}
		return result;
	}

	/**
	* Reads resource block
	* 
	* @param streamContainer PSD stream
	* @param startPosition Current position
	* @return Image resource
	*/
	@Override
	public final LayerResource read(StreamContainer streamContainer, int startPosition)
	{
		// Skip already read resource name and read its length
		streamContainer.seek(8, 0);
		// The 4-byte length is used as is, and exactly that many bytes are read next, so the
		// stream ends just past the block data.
		int length = ByteConverter.toInt32(DataWriter.readBytes(streamContainer, 4), 0);

		// Read adjustment resource data
		byte[] data = DataWriter.readBytes(streamContainer, (long) length);

		// Create resource and return it
		return new LevelsResource(data);
	}
}
