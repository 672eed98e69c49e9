/*
 * Holds a byte array and two counters; writeHeader replaces the array with a new layout sized from
 * them. It writes payloadLength as a 2- or 4-byte value (none for a continue record) and leaves
 * payloadLength as the next write offset.
 */
package com.belvovio.merger.internal.pivot;

class RecordBuffer {
	int payloadLength;
	int headerLength;
	byte[] data;
	boolean pendingContinue = false;

	public RecordBuffer() {
	}

	public RecordBuffer(byte[] initialData) {
		this.data = initialData;
	}

	void writeHeader(ParseContext context, boolean isContinueRecord) {
		// Four bytes are reserved only when a prefix is wanted and none is pending; a context
		// without a prefix clears the pending flag.
		if (pendingContinue) {
			if (!context.hasPrefix)
				pendingContinue = false;
		}
		else if (context.hasPrefix)
			this.payloadLength += 4;

		byte[] newData;
		int newHeaderLength;
		int newPayloadLength;
		if (isContinueRecord) {
			newHeaderLength = this.payloadLength;
			newData = new byte[this.payloadLength + headerLength];
			newPayloadLength = 0;
		}
		else if (context.shortLength) {
			newHeaderLength = 2 + this.payloadLength + headerLength;
			newData = new byte[newHeaderLength];
			com.belvovio.merger.internal.pivot.common.util.ByteWriter.writeShort(newData, 0, (short)this.payloadLength);
			newHeaderLength = this.payloadLength + 2;
			newPayloadLength = 2;
		}
		else {
			int newDataSize = 8 + this.payloadLength + headerLength;
			newHeaderLength = this.payloadLength + 8;
			newData = new byte[newDataSize];
			com.belvovio.merger.internal.pivot.common.util.ByteWriter.writeInt(newData, 0, this.payloadLength);
			int id = this.headerLength;
			com.belvovio.merger.internal.pivot.common.util.ByteWriter.writeInt(newData, this.payloadLength + 4, id);
			newPayloadLength = 4;
		}

		// The new array starts zero-filled, and earlier contents of data are not copied into it.
		this.data = newData;
		this.headerLength = newHeaderLength;
		this.payloadLength = newPayloadLength;

		if (!pendingContinue && context.hasPrefix) {
			newData[this.payloadLength++] = 0x19;
			newData[this.payloadLength++] = 0x1;
			this.payloadLength += 2;
		}
	}
}
