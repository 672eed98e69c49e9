/*
 * Base of all path records. Each record is a fixed 26 bytes, and writeTo sends whatever toBytes
 * yields, which by default is the stored raw data.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.vectorpaths;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;

public abstract class VectorPathRecord {
	public byte[] data;

	public final int getRecordSize() {
		return 26;
	}

	public abstract short getType();

	public byte[] toBytes() {
		return data;
	}

	public final void writeTo(StreamContainer stream) {
		stream.write(toBytes());
	}
}
