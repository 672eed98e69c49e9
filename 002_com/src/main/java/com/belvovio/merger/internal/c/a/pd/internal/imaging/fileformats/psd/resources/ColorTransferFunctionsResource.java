/*
 * Resource block 0x03F8 holding color transfer bytes, which saveData writes unchanged. It declares
 * a fixed size of 0x70, that is 112 bytes, and a minimum version of 5.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.ResourceBlock;

public final class ColorTransferFunctionsResource extends ResourceBlock {

	private byte[] colorTransferData;

	public ColorTransferFunctionsResource() {
		super();
		this.setID((short) 0x03F8);
	}

	public int getDataSize() {
		return 0x70;
	}

	public int getMinimalVersion() {
		return 5;
	}

	public byte[] getColorTransferData() {
		return colorTransferData;
	}

	public void setColorTransferData(byte[] value) {
		colorTransferData = value;
	}

	@Override
	protected void saveData(StreamContainer streamContainer) {
		// A 112-byte array keeps the written data in line with the size this block reports.
		streamContainer.write(this.getColorTransferData());
	}
}
