/*
 * Resource block 0x0425 holding a caption digest, which saveData writes as-is. It reports a fixed
 * 16-byte size and version 7 as its minimum.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.ResourceBlock;

public final class CaptionDigestResource extends ResourceBlock {
	private byte[] digest;

	public CaptionDigestResource() {
		super();
		this.setID((short) 0x0425);
	}

	public int getDataSize() {
		return 0x10;
	}

	public byte[] getDigest() {
		return digest;
	}

	public void setDigest(byte[] value) {
		digest = value;
	}

	@Override
	public int getMinimalVersion() {
		return 0x07;
	}

	@Override
	protected void saveData(StreamContainer streamContainer) {
		// Writes the array as given, so a 16-byte digest keeps the written length equal to
		// getDataSize.
		streamContainer.write(this.getDigest());
	}
}
