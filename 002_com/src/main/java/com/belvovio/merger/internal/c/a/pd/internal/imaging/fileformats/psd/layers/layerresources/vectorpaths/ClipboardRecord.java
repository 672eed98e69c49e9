/*
 * Keeps a clipboard record's raw bytes, which the inherited toBytes writes back unchanged, and
 * reports type code 7.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.vectorpaths;

public class ClipboardRecord extends VectorPathRecord {
	public ClipboardRecord(byte[] data) {
		this.data = data;
	}

	@Override
	public short getType() {
		return VectorPathType.ClipboardRecord;
	}
}
