/*
 * Represents the path fill rule record, whose output holds only its type code: the input bytes are
 * ignored, and toBytes emits 26 zeroed bytes with code 6 at byte 1.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.vectorpaths;

public class PathFillRuleRecord extends VectorPathRecord {
	public PathFillRuleRecord(byte[] data) {
	}

	@Override
	public short getType() {
		return VectorPathType.PathFillRuleRecord;
	}

	@Override
	public byte[] toBytes() {
		byte[] res = new byte[super.getRecordSize()];
		res[1] = (byte) VectorPathType.PathFillRuleRecord;
		return res;
	}
}
