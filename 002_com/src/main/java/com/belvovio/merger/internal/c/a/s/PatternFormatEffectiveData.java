/*
 * Holds a value snapshot of a pattern fill: a foreground and a background Color plus a pattern
 * style byte. The constructor seeds both colors from the default foreground and background, and
 * copyFrom then overwrites all three from a source. Equality compares the style, then each color,
 * and the hash is a constant.
 */
package com.belvovio.merger.internal.c.a.s;

public class PatternFormatEffectiveData implements IPatternFormatEffectiveData {
	private com.belvovio.merger.internal.c.a.s.internal.drawing.Color foregroundColor = new com.belvovio.merger.internal.c.a.s.internal.drawing.Color();
	private com.belvovio.merger.internal.c.a.s.internal.drawing.Color backgroundColor = new com.belvovio.merger.internal.c.a.s.internal.drawing.Color();
	/**
	 * Stays -1 until copyFrom copies the source's style.
	 */
	private byte patternStyle = -1;

	PatternFormatEffectiveData() {
		com.belvovio.merger.internal.c.a.s.internal.drawing.Color.defaultForeground().copyTo(this.foregroundColor);
		com.belvovio.merger.internal.c.a.s.internal.drawing.Color.defaultBackground().copyTo(this.backgroundColor);
	}

	final void copyFrom(IPatternFormatEffectiveData source) {
		// The cast throws ClassCastException unless source is a PatternFormatEffectiveDataImpl.
		// The color fields are replaced by the deepClone results rather than filled in place.
		this.foregroundColor = ((PatternFormatEffectiveDataImpl) source).getForeColor().deepClone();
		this.backgroundColor = ((PatternFormatEffectiveDataImpl) source).getBackColor().deepClone();
		this.patternStyle = source.getPatternStyle();
	}

	@Override
	public final byte getPatternStyle() {
		return this.patternStyle;
	}

	com.belvovio.merger.internal.c.a.s.internal.drawing.Color getForegroundColor() {
		return this.foregroundColor;
	}

	com.belvovio.merger.internal.c.a.s.internal.drawing.Color getBackgroundColor() {
		return this.backgroundColor;
	}

	@Override
	public boolean equals(Object obj) {
		PatternFormatEffectiveData dc = com.belvovio.merger.internal.c.a.s.internal.lang.Operators.castAs(obj, PatternFormatEffectiveData.class);
		if (dc == null) {
			return false;
		}
		return this.isEqualTo(dc);
	}

	final boolean isEqualTo(PatternFormatEffectiveData obj) {
		if (obj == null) {
			return false;
		}
		if (this.patternStyle != obj.getPatternStyle()) {
			return false;
		}
		if (!this.foregroundColor.equals(obj.getForegroundColor().deepClone())) {
			return false;
		}
		if (!this.backgroundColor.equals(obj.getBackgroundColor().deepClone())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The hash is constant, so equal objects always share it, but every instance falls into
		// the same hash bucket.
		return 23454;
	}
}
