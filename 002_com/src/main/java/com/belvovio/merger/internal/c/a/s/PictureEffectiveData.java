/*
 * Copies a picture's link path, image and image transforms once, in the constructor, and compares
 * them by value. The image is rebuilt from the source's binary data, and the transforms are copied
 * into a fresh collection. Equality checks the image, the transforms and the link path in that
 * order, and the hash is constant.
 */
package com.belvovio.merger.internal.c.a.s;

public class PictureEffectiveData implements IPictureEffectiveData {
	String linkPathLong = null;
	PPImage image;
	private ImageTransformOCollectionEffectiveData imageTransform;

	PictureEffectiveData(IPictureEffectiveData source) {
		this.linkPathLong = source.getLinkPathLong();
		// source.getImage() must not be null, or this throws NullPointerException.
		this.image = new PPImage(source.getImage().getBinaryData());
		this.imageTransform = new ImageTransformOCollectionEffectiveData();
		this.imageTransform.copyFrom(source.getImageTransform());
	}

	@Override
	public final IPPImage getImage() {
		return this.image;
	}

	@Override
	public final String getLinkPathLong() {
		return this.linkPathLong;
	}

	@Override
	public final IImageTransformOCollectionEffectiveData getImageTransform() {
		return this.imageTransform;
	}

	/**
	 * 
	 * @param obj
	 *          object to compare
	 * @return true if objects are equal
	 */
	@Override
	public boolean equals(Object obj) {
		// A null from castAs makes the result false before isEqualTo runs.
		PictureEffectiveData dc = com.belvovio.merger.internal.c.a.s.internal.lang.Operators.castAs(obj, PictureEffectiveData.class);
		if (dc == null) {
			return false;
		}

		return this.isEqualTo(dc);
	}

	final boolean isEqualTo(IPictureEffectiveData obj) {
		if (obj == null) {
			return false;
		}
		if (!this.image.equals(obj.getImage())) {
			return false;
		}
		if (!this.imageTransform.isEqualTo(obj.getImageTransform())) {
			return false;
		}
		if (!com.belvovio.merger.internal.c.a.s.ms.System.Strings.areEqual(this.linkPathLong, obj.getLinkPathLong())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 23454;
	}
}
