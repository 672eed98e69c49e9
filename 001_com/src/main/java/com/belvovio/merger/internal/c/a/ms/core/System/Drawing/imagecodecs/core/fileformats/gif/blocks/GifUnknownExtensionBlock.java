/*
 * Holds a GIF extension as just its label byte and raw data, and writes it back out. Setters call
 * GifBlock's setChanged only when the value differs. save writes the 0x21 introducer and the
 * label, then the data through GifHelper.writePackagedData, or a lone zero terminator when the
 * data is null.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.blocks;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifBlock;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.GifHelper;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

public class GifUnknownExtensionBlock extends GifBlock {

	private byte extensionLabel;
	private byte[] unknownData;

	public GifUnknownExtensionBlock() {

	}

	public GifUnknownExtensionBlock(byte extensionLabel, byte[] data) {
		this.extensionLabel = extensionLabel;
		this.unknownData = data;
	}

	public byte getExtensionLabel() {
		return extensionLabel;
	}

	public void setExtensionLabel(byte value) {
		if (Operators.castToInt32(Byte.valueOf(extensionLabel), 6) != Operators.castToInt32(Byte.valueOf(value), 6)) {
			extensionLabel = value;
			setChanged(true);
		}
	}

	public byte[] getUnknownData() {
		return unknownData;
	}

	/**
	 * Compares references, not contents, and accepts null; with null data, save writes only a
	 * terminator.
	 */
	public void setUnknownData(byte[] value) {
		if (unknownData != value) {
			unknownData = value;
			setChanged(true);
		}
	}

	@Override
	public void save(Stream stream) {
		if (stream == null) {
			throw new ArgumentNullException("stream");
		}
		stream.writeByte((byte) 33);

		stream.writeByte(extensionLabel);

		// Null data still yields an empty extension: introducer, label and a single zero byte.
		if (unknownData != null) {
			GifHelper.writePackagedData(unknownData, stream);
		} else {
			// write Block Terminator
			byte blockTerminator = 0;
			stream.writeByte(blockTerminator);
		}
	}
}
