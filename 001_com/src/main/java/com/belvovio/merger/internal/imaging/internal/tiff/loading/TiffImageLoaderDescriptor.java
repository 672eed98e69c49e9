/*
 * Recognizes TIFF input from its first four bytes and creates TiffImageLoader instances. canLoad
 * reads a 2-byte byte-order mark and a 2-byte version, accepts only a defined TiffByteOrder value
 * followed by version 42, and puts the stream position back afterwards.
 */
package com.belvovio.merger.internal.imaging.internal.tiff.loading;

import com.belvovio.merger.internal.core.graphics.imaging.IImageLoader;
import com.belvovio.merger.internal.core.graphics.imaging.IImageLoaderDescriptor;
import com.belvovio.merger.internal.core.graphics.imaging.LoadOptions;
import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.ImageLoadException;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.enums.TiffByteOrder;
import com.belvovio.merger.internal.core.graphics.imaging.internal.binary.endian.BigEndianReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.binary.endian.LittleEndianReader;
import com.belvovio.merger.internal.core.graphics.imaging.system.Enum;

public class TiffImageLoaderDescriptor implements IImageLoaderDescriptor {
	@Override
	public long getSupportedFormat() {
		// Format identifier 32, which the existing comment marks as TIFF.
		return 32; // TIFF
	}

	@Override
	public boolean canLoad(StreamContainer streamContainer, LoadOptions loadOptions) {
		try {
			// Streams shorter than the 4-byte signature are rejected without being read.
			if (streamContainer.getLength() <  4) {
				return false;
			}
			
			// The caller's position is saved so that probing leaves the stream where it was.
			long pos = streamContainer.getBaseStream().getPosition();
        	streamContainer.setPosition(0);
	        byte[] data = new byte[4];
	        streamContainer.read(data, 0, 4);
			
			// The mark is read little-endian and compared against the known byte-order values.
			int sig = LittleEndianReader.readShort(data, 0) & 0x0FFFF;
			// The version field is decoded in the byte order named by the mark.
			int version = (sig == 19789 /* BIG */) ? BigEndianReader.readShort(data, 2) : LittleEndianReader.readShort(data, 2);
			// Both checks must pass: the mark is a defined TiffByteOrder value and the version
			// equals 42.
			boolean result = Enum.isDefined(TiffByteOrder.class, sig) && version == 42;
			streamContainer.getBaseStream().setPosition(pos);
			return result;
		} catch (ImageLoadException ex) {
			// A load failure while probing means the stream is reported as not loadable.
			return false;
		}
	}

	@Override
	public IImageLoader createInstance() {
		return new TiffImageLoader();
	}
}
