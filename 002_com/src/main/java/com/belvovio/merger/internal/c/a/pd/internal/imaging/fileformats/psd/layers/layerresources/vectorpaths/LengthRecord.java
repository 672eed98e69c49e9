/*
 * Covers the subpath length record, whose type code 0 or 3 marks a closed or an open subpath; the
 * constructor rejects any other code. The flag can be changed later. toBytes then writes the
 * matching code and copies the rest of the record from the stored data.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.vectorpaths;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.BinaryConverter;

public class LengthRecord extends VectorPathRecord {
	private boolean closed;

	public LengthRecord(byte[] data) {
		this.data = data;
		short recordType = BinaryConverter.toInt16(data, 0);
		if (recordType == VectorPathType.ClosedSubpathLengthRecord) {
			this.closed = true;
		} else if (recordType == VectorPathType.OpenSubpathLengthRecord) {
			this.closed = false;
		} else {
			throw new PsdImageArgumentException("Incorrect data for LengthRecord creation");
		}
	}

	public final boolean isClosed() {
		return closed;
	}

	public final void setClosed(boolean value) {
		closed = value;
	}

	public final boolean isOpen() {
		return !closed;
	}

	public final void setOpen(boolean value) {
		closed = !value;
	}

	@Override
	public short getType() {
		if (closed) {
			return VectorPathType.ClosedSubpathLengthRecord;
		} else {
			return VectorPathType.OpenSubpathLengthRecord;
		}
	}

	@Override
	public byte[] toBytes() {
		byte[] result = new byte[getRecordSize()];
		result[1] = closed ? (byte) 0 : (byte) 3;
		// Bytes 2 to 25 come from the stored data, so that array must still hold at least 26
		// bytes.
		System.arraycopy(data, 2, result, 2, 24);
		return result;
	}
}
