/*
 * Carries a glow effect's radius and a color wrapped in gh. Equality compares the color and the
 * radius through helpers. The description adds the radius and color, and the slide/context step is
 * passed on to the color wrapper.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;

public class GlowEffectiveData extends EffectEffectiveData implements IGlowEffectiveData {
	double radius;
	gh color;

	/**
	 * The color format is wrapped once here, and getColor reads through the wrapper on each call.
	 */
	GlowEffectiveData(double radius, ColorFormat fillColor) {
		this.radius = radius;
		this.color = new gh(fillColor);
	}

	@Override
	public final double getRadius() {
		return radius;
	}

	com.belvovio.merger.internal.c.a.s.internal.fm.case_ getColor() {
		return this.color.do__4();
	}

	@Override
	public boolean equals(Object obj) {
		GlowEffectiveData data = com.belvovio.merger.internal.c.a.s.internal.n7.for_.do__4(obj,
				GlowEffectiveData.class);
		if (data == null)
			return false;

		if (com.belvovio.merger.internal.c.a.s.ms.System.g.if__3(this, obj)) {
			return true;
		}

		return com.belvovio.merger.internal.c.a.s.internal.oa.throws_.do__6(this.color, data.color)
				&& com.belvovio.merger.internal.c.a.s.internal.oa.throws_.do__5(this.radius, data.radius);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	ar4 do__5(ar4 image) {
		// Glow has no image step: this always throws InvalidOperationException, whereas
		// FillOverlayEffectiveData returns the image unchanged.
		throw new InvalidOperationException();
	}

	@Override
	String do__6() {
		return com.belvovio.merger.internal.c.a.s.ms.System.s.do__49(super.do__6(),
				com.belvovio.merger.internal.c.a.s.ms.System.static_.try__2(radius), " ", getColor());
	}

	@Override
	void do__7(IBaseSlide slide, anc context) {
		this.color.do__10(slide, context);
	}

}
