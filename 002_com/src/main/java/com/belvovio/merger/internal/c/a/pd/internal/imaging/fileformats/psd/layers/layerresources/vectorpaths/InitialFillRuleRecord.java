/*
 * Holds one flag read from the int16 at offset 2 of the record. toBytes writes a fresh zeroed
 * 26-byte record with the type code at byte 1 and the flag as 1 or 0 at byte 3.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.vectorpaths;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.BinaryConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.IntConverter;

public class InitialFillRuleRecord extends VectorPathRecord {
	private boolean fillStartsWithAllPixels;

	public InitialFillRuleRecord(byte[] data) {
		// The type field is not checked here; the factory routes code 8 to this class.
		this.fillStartsWithAllPixels = IntConverter.toBoolean(Short.valueOf(BinaryConverter.toInt16(data, 2)));
		this.data = data;
	}

	public final boolean isFillStartsWithAllPixels() {
		return fillStartsWithAllPixels;
	}

	public final void setFillStartsWithAllPixels(boolean fillStartsWithAllPixels) {
		this.fillStartsWithAllPixels = fillStartsWithAllPixels;
	}

	@Override
	public short getType() {
		return VectorPathType.InitialFillRuleRecord;
	}

	@Override
	public byte[] toBytes() {
		byte[] res = new byte[super.getRecordSize()];
		res[1] = (byte) VectorPathType.InitialFillRuleRecord;
		res[3] = fillStartsWithAllPixels ? (byte) 1 : (byte) 0;
		return res;
	}
}
