/*
 * One guide's unscaled location and its direction byte. The 5-byte size equals the int location
 * plus the direction byte that GridAndGuidesResouce writes for each guide.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

public final class GuideResource {
	public static final int GUIDE_RESOURCE_SIZE = 5;
	private int location;
	private byte direction;

	public GuideResource() {
		super();
	}

	public int getLocation() {
		return location;
	}

	public void setLocation(int value) {
		location = value;
	}

	public byte getDirection() {
		return direction;
	}

	public void setDirection(byte value) {
		direction = value;
	}
}
