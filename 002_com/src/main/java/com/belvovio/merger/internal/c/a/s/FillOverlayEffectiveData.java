/*
 * Carries the effective settings of a fill overlay effect: a fill format and a blend mode code.
 * Equality compares both values. The image step returns its input unchanged, the description adds
 * the blend's FillBlendMode name, and the slide/context step is passed on to the fill format.
 */
package com.belvovio.merger.internal.c.a.s;

public class FillOverlayEffectiveData extends EffectEffectiveData implements IFillOverlayEffectiveData {
	private int blend = 1;
	private ng fillFormat;

	FillOverlayEffectiveData(ng fillFormat, int blend) {
		this.fillFormat = fillFormat;
		this.blend = blend;
	}

	@Override
	public final int getBlend() {
		return blend;
	}

	@Override
	public final IFillFormatEffectiveData getFillFormat() {
		return fillFormat;
	}

	@Override
	public boolean equals(Object obj) {
		// An object of any other type yields null and so false; the identity shortcut is checked
		// only after this type test.
		FillOverlayEffectiveData data = com.belvovio.merger.internal.c.a.s.internal.n7.for_.do__4(obj,
				FillOverlayEffectiveData.class);
		if (data == null)
			return false;

		if (com.belvovio.merger.internal.c.a.s.ms.System.g.if__3(this, obj)) {
			return true;
		}

		return com.belvovio.merger.internal.c.a.s.internal.oa.throws_.do__6(this.fillFormat, data.fillFormat)
				&& this.blend == data.blend;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	ar4 do__5(ar4 baseImage) {
		return baseImage;
	}

	@Override
	String do__6() {
		return com.belvovio.merger.internal.c.a.s.ms.System.s.do__48(super.do__6(),
				com.belvovio.merger.internal.c.a.s.ms.System.throws_.do__4(FillBlendMode.class, blend));
	}

	@Override
	void do__7(IBaseSlide slide, anc context) {
		this.fillFormat.do__7(slide, context);
	}
}
