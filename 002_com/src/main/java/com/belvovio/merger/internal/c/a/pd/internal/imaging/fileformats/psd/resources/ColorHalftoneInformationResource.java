/*
 * Resource block 0x03F5 that stores halftone bytes and writes them unchanged. It declares a fixed
 * size of 0x48, that is 72 bytes, and a minimum version of 5.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.ResourceBlock;

public final class ColorHalftoneInformationResource extends ResourceBlock {

	private byte[] halftoneData;

	public ColorHalftoneInformationResource() {
		super();
		this.setID((short) 0x03F5);
	}

	public int getDataSize() {
		return 0x48;
	}

	public int getMinimalVersion() {
		return 5;
	}

	public byte[] getHalftoneData() {
		return halftoneData;
	}

	public void setHalftoneData(byte[] value) {
		halftoneData = value;
	}

	@Override
	protected void saveData(StreamContainer streamContainer) {
		// The written length equals the length of the array that was set, so the array should be
		// 72 bytes to agree with getDataSize.
		streamContainer.write(this.getHalftoneData());
	}
}
