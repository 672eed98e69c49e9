/*
 * Resource block 0x0419 with one int altitude, written as four bytes through BinaryConverter to
 * match its declared size of 4; it requires at least version 6.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.BinaryConverter;

public final class GlobalAltitudeResource extends ResourceBlock {
	/**
	 * Starts at 0 until setAltitude is called; any int is accepted and written unchanged.
	 */
	private int altitude;

	public GlobalAltitudeResource() {
		super();
		this.setID((short) 0x0419);
	}

	public int getDataSize() {
		return 4;
	}

	public final int getMinimalVersion() {
		return 6;
	}

	public int getAltitude() {
		return altitude;
	}

	public void setAltitude(int value) {
		altitude = value;
	}

	@Override
	protected void saveData(StreamContainer streamContainer) {
		streamContainer.write(BinaryConverter.getBytes(this.getAltitude()));
	}
}
