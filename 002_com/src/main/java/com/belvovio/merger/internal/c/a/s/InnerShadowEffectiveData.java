/*
 * Stores the parameters of an inner shadow effect: blur radius, direction, distance, and a shadow
 * color wrapped in a ColorFormatHolder. bindToSlide ties the color to a slide, and getShadowFormat
 * reads the holder's resulting color value. The effect has no per-pixel implementation, and
 * equality compares all four parameters.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;

public class InnerShadowEffectiveData extends EffectEffectiveData implements IInnerShadowEffectiveData {
    double blurRadius;
    float direction;
    double distance;
    ColorFormatHolder shadowColor;

    InnerShadowEffectiveData(double blurRadius, float direction, double distance, ColorFormat shadowColor) {
        this.blurRadius = blurRadius;
        this.direction = direction;
        this.distance = distance;
        // Wrapping the color lets bindToSlide later bind it to a slide and render context.
        this.shadowColor = new ColorFormatHolder(shadowColor);
    }

    @Override // com.belvovio.merger.internal.c.a.s.IInnerShadowEffectiveData
    public final double getBlurRadius() {
        return this.blurRadius;
    }

    @Override // com.belvovio.merger.internal.c.a.s.IInnerShadowEffectiveData
    public final float getDirection() {
        return this.direction;
    }

    @Override // com.belvovio.merger.internal.c.a.s.IInnerShadowEffectiveData
    public final double getDistance() {
        return this.distance;
    }

    com.belvovio.merger.internal.c.a.s.internal.drawing.ColorValue getShadowFormat() {
        return this.shadowColor.getColor();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        InnerShadowEffectiveData c = com.belvovio.merger.internal.c.a.s.internal.runtime.Casts.asType(obj, InnerShadowEffectiveData.class);
        if (c == null) {
            return false;
        }
        if (com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil.referenceEquals(this, obj)) {
            return true;
        }
        // The holders' colors are compared first, then the numeric fields through the double and
        // float helpers.
        return com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.objectsEqual(this.shadowColor, c.shadowColor) && com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.doublesEqual(this.blurRadius, c.blurRadius) && com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.floatsEqual(this.direction, c.direction) && com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.doublesEqual(this.distance, c.distance);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return super.hashCode();
    }

    @Override // com.belvovio.merger.internal.c.a.s.EffectEffectiveData
    EffectImage applyEffect(EffectImage source) {
        // Always throws, so this effect must not be sent through the pixel-processing path that
        // the HSL and luminance effects use.
        throw new InvalidOperationException();
    }

    @Override // com.belvovio.merger.internal.c.a.s.EffectEffectiveData
    void bindToSlide(IBaseSlide slide, RenderContext context) {
        // Only the color is bound here; the numeric parameters need no slide.
        this.shadowColor.bindToSlide(slide, context);
    }
}
