/*
 * Resource block 0x040d with one int global angle, written as four bytes through BinaryConverter
 * to match its declared size of 4; the minimum version is 5.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.BinaryConverter;

public final class GlobalAngleResource extends ResourceBlock {
	/**
	 * Any int is stored and written as given, with no range check; the value is 0 until set.
	 */
	private int globalAngle;

	public GlobalAngleResource() {
		super();
		this.setID((short) 0x040d);
	}

	public int getDataSize() {
		return 4;
	}

	public final int getMinimalVersion() {
		return 5;
	}

	public int getGlobalAngle() {
		return globalAngle;
	}

	public void setGlobalAngle(int value) {
		globalAngle = value;
	}

	@Override
	protected void saveData(StreamContainer streamContainer) {
		streamContainer.write(BinaryConverter.getBytes(this.getGlobalAngle()));
	}
}
