/*
 * Grayscale effect used as a singleton. The constructor is private, INSTANCE is the one object,
 * and any GrayScaleEffectiveData equals any other.
 */
package com.belvovio.merger.internal.c.a.s;

public class GrayScaleEffectiveData extends EffectEffectiveData {
	static GrayScaleEffectiveData INSTANCE = new GrayScaleEffectiveData();

	private GrayScaleEffectiveData() {
	}

	@Override
	public boolean equals(Object obj) {
		GrayScaleEffectiveData data = com.belvovio.merger.internal.c.a.s.internal.n7.for_.do__4(obj,
				GrayScaleEffectiveData.class);
		if (data == null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * The image is changed in place and the same object is returned. Red (idx + 2) carries the
	 * most weight, the byte at idx + 3 is never touched, and every processed pixel ends up with
	 * three equal bytes.
	 */
	@Override
	ar4 do__5(ar4 image) {
		// Four bytes per pixel, blue first; each pixel becomes its weighted luminance
		for (int idx = 0; idx < image.int__2().length; idx += 4) {
			int val = com.belvovio.merger.internal.c.a.s.internal.n7.for_.int__2((image.int__2()[idx + 2] & 0xff) * 0.2126
					+ (image.int__2()[idx + 1] & 0xff) * 0.7151 + (image.int__2()[idx] & 0xff)
							* 0.0722, 14);

			image.int__2()[idx + 2] = (byte) val;
			image.int__2()[idx + 1] = (byte) val;
			image.int__2()[idx] = (byte) val;
		}
		return image;
	}
}
