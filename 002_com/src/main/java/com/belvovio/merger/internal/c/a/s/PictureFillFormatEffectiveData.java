/*
 * Holds a snapshot of a picture fill: the picture, the tint and shade colors, fill mode, dpi,
 * offsets, scales, alignment and tile flip. It starts empty and is filled by copyFrom. That method
 * always takes the mode, dpi and picture, but takes the remaining properties only from a source of
 * this class or a PictureFillFormatSource. isEqualTo compares every field, and the hash is a
 * constant.
 */
package com.belvovio.merger.internal.c.a.s;

public class PictureFillFormatEffectiveData implements IPictureFillFormatEffectiveData {
	PictureEffectiveData picture;
	ColorValue tintColor = new ColorValue();
	int pictureFillMode;
	ColorValue shadeColor = new ColorValue();
	/**
	 * The offsets stay 0.0 and the scales stay 1.0 when copyFrom gets a source of neither
	 * recognised type.
	 */
	private double offsetX = 0.0;
	private double offsetY = 0.0;
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;
	private int alignment = 0;

	private byte tileFlip = 0;
	int dpi;

	PictureFillFormatEffectiveData() {
	}

	final void copyFrom(IPictureFillFormatEffectiveData source) {
		this.pictureFillMode = source.getPictureFillMode();
		this.dpi = source.getDpi();
		// A same-class source is read through its fields, and a PictureFillFormatSource through
		// its getters. Any other implementation leaves the tint, shade, offsets, scales, alignment
		// and flip at their current values.
		if (com.belvovio.merger.internal.c.a.s.internal.lang.Operators.isInstanceOf(source, PictureFillFormatEffectiveData.class)) {
			this.tintColor.copyFrom(((PictureFillFormatEffectiveData) source).tintColor);
			this.shadeColor.copyFrom(((PictureFillFormatEffectiveData) source).shadeColor);
			this.offsetX = ((PictureFillFormatEffectiveData) source).offsetX;
			this.offsetY = ((PictureFillFormatEffectiveData) source).offsetY;
			this.scaleX = ((PictureFillFormatEffectiveData) source).scaleX;
			this.scaleY = ((PictureFillFormatEffectiveData) source).scaleY;
			this.alignment = ((PictureFillFormatEffectiveData) source).alignment;
			this.tileFlip = ((PictureFillFormatEffectiveData) source).tileFlip;
		} else if (com.belvovio.merger.internal.c.a.s.internal.lang.Operators.isInstanceOf(source, PictureFillFormatSource.class)) {
			this.tintColor.copyFrom(((PictureFillFormatSource) source).getTintColor());
			this.shadeColor.copyFrom(((PictureFillFormatSource) source).getShadeColor());
			this.offsetX = ((PictureFillFormatSource) source).getOffsetX();
			this.offsetY = ((PictureFillFormatSource) source).getOffsetY();
			this.scaleX = ((PictureFillFormatSource) source).getScaleX();
			this.scaleY = ((PictureFillFormatSource) source).getScaleY();
			this.alignment = ((PictureFillFormatSource) source).getAlignment();
			this.tileFlip = ((PictureFillFormatSource) source).getTileFlip();
		}
		// This runs after the branch whatever the source type. A new PictureEffectiveData replaces
		// any earlier one, and source.getPicture() must not be null.
		this.picture = new PictureEffectiveData(source.getPicture());
	}

	@Override
	public final int getDpi() {
		return this.dpi;
	}

	@Override
	public final int getPictureFillMode() {
		return this.pictureFillMode;
	}

	@Override
	public final IPictureEffectiveData getPicture() {
		return this.picture;
	}

	final double getOffsetX() {
		return this.offsetX;
	}

	final double getOffsetY() {
		return this.offsetY;
	}

	final float getScaleX() {
		return this.scaleX;
	}

	final float getScaleY() {
		return this.scaleY;
	}

	final int getAlignment() {
		return this.alignment;
	}

	final byte getTileFlip() {
		return this.tileFlip;
	}

	/**
	 * 
	 * @param obj
	 *          object to compare
	 * @return true if objects are equal
	 */
	@Override
	public boolean equals(Object obj) {
		PictureFillFormatEffectiveData dc = com.belvovio.merger.internal.c.a.s.internal.lang.Operators.castAs(obj, PictureFillFormatEffectiveData.class);
		if (dc == null) {
			return false;
		}
		return this.isEqualTo(dc);
	}

	/**
	 * picture starts null, so copyFrom must have run on this instance before it is compared.
	 */
	final boolean isEqualTo(PictureFillFormatEffectiveData obj) {
		if (obj == null) {
			return false;
		}
		if (!this.picture.isEqualTo(obj.getPicture())) {
			return false;
		}
		if (!this.tintColor.isEqualTo(obj.tintColor)) {
			return false;
		}
		if (!this.shadeColor.isEqualTo(obj.shadeColor)) {
			return false;
		}

		if (this.pictureFillMode != obj.pictureFillMode) {
			return false;
		}
		// Doubles and floats are compared exactly, so values that differ by any rounding error
		// count as unequal, and a NaN never equals anything, itself included.
		if (this.offsetX != obj.getOffsetX()) {
			return false;
		}
		if (this.offsetY != obj.getOffsetY()) {
			return false;
		}
		if (this.scaleX != obj.getScaleX()) {
			return false;
		}
		if (this.scaleY != obj.getScaleY()) {
			return false;
		}
		if (this.alignment != obj.getAlignment()) {
			return false;
		}
		if (this.tileFlip != obj.getTileFlip()) {
			return false;
		}
		// dpi is compared last, and copyFrom copies it for every source type.
		if (this.dpi != obj.dpi) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 23454;
	}
}
