/*
 * Builds an embedded resource from a 12-byte header and a payload. The payload length sits at
 * header offset 8, and the depth fixed at construction chooses the 16-bit or 32-bit resource
 * class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.Embedded16Resource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.Embedded32Resource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.EmbeddedResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

public class EmbeddedResourceFactory {
	/**
	 * create accepts only 16 and 32. With any other value, every create call fails.
	 */
	private final int bitDepth;

	public EmbeddedResourceFactory(int bitDepth) {
		this.bitDepth = bitDepth;
	}

	protected ImageResource create(BinaryWriter stream, int length) {
		final ImageResource embeddedResource;
		final byte[] data = StreamHelper.readBytes(stream, 12);
		int vLength = ByteConverter.getInt(data, 8);
		// A negative length, or one larger than the section length given, is rejected before any
		// payload is read.
		if (vLength < 0 || vLength > length) {
			throw new FormatException2("Invalid embedded resource length");
		}
		// The depth is checked only after the header has been consumed, so an unsupported depth
		// leaves the stream 12 bytes further on.
		switch (bitDepth) {
		case 16:
			embeddedResource = new Embedded16Resource();
			break;
		case 32:
			embeddedResource = new Embedded32Resource(vLength);
			break;
		default:
			throw new FormatException2("Can create only Lr32 and Lr16 embedded resources");
		}
		((EmbeddedResource) embeddedResource).setData(StreamHelper.readBytes(stream, vLength));
		return embeddedResource;
	}
}
