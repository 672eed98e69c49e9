/*
 * Holds a fixed set of reflection settings: blur, offset direction and distance, alpha and opacity
 * ranges, fade direction, skew, scale, alignment and whether the reflection rotates with the
 * shape. It exposes them through read-only getters for IReflectionEffectiveData. Values arrive
 * once through the package-private constructor and never change afterwards. equals compares all
 * fourteen values one by one through Comparisons.areEqual, while hashCode comes from the base
 * class. The applyEffect hook inherited from EffectEffectiveData is not supported here and always
 * throws.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.equality.Comparisons;
import com.belvovio.merger.internal.c.a.s.internal.runtime.Casts;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil;

/**
 * Reflection effect
 */
public class ReflectionEffectiveData extends EffectEffectiveData implements IReflectionEffectiveData {

    /**
     * All fourteen values are primitive, final and assigned only in the constructor, so an
     * instance cannot change once built.
     */
    private final byte rectangleAlign;
    private final double blurRadius;
    private final float direction;
    private final double distance;
    private final float startPosAlpha;
    private final float endPosAlpha;
    private final float fadeDirection;
    private final float startReflectionOpacity;
    private final float endReflectionOpacity;
    private final double skewHorizontal;
    private final double skewVertical;
    private final boolean rotateShadowWithShape;
    private final double scaleHorizontal;
    private final double scaleVertical;

    /**
     * Package-private, so only code in this package creates instances. Arguments are stored
     * unchanged with no range checks, so any angle, opacity or scale passes straight through to
     * the getters.
     */
    ReflectionEffectiveData(byte rectangleAlign, double blurRadius, float direction, double distance, float startPosAlpha, float endPosAlpha, float fadeDirection, float startReflectionOpacity, float endReflectionOpacity, double skewHorizontal, double skewVertical, boolean rotateShadowWithShape, double scaleHorizontal, double scaleVertical) {
        this.rectangleAlign = rectangleAlign;
        this.blurRadius = blurRadius;
        this.direction = direction;
        this.distance = distance;
        this.startPosAlpha = startPosAlpha;
        this.endPosAlpha = endPosAlpha;
        this.fadeDirection = fadeDirection;
        this.startReflectionOpacity = startReflectionOpacity;
        this.endReflectionOpacity = endReflectionOpacity;
        this.skewHorizontal = skewHorizontal;
        this.skewVertical = skewVertical;
        this.rotateShadowWithShape = rotateShadowWithShape;
        this.scaleHorizontal = scaleHorizontal;
        this.scaleVertical = scaleVertical;
    }

    /**
     * Gets the starting position alpha of the reflection.
     */
    @Override
    public final float getStartPosAlpha() {
        return startPosAlpha;
    }

    /**
     * Gets the ending position alpha of the reflection.
     */
    @Override
    public final float getEndPosAlpha() {
        return endPosAlpha;
    }

    /**
     * Gets the direction of the alpha fade.
     */
    @Override
    public final float getFadeDirection() {
        return fadeDirection;
    }

    /**
     * Gets the starting opacity of the reflection.
     */
    @Override
    public final float getStartReflectionOpacity() {
        return startReflectionOpacity;
    }

    /**
     * Gets the ending opacity of the reflection.
     */
    @Override
    public final float getEndReflectionOpacity() {
        return endReflectionOpacity;
    }

    /**
     * Gets the blur radius of the reflection.
     */
    @Override
    public final double getBlurRadius() {
        return blurRadius;
    }

    /**
     * Gets the direction to offset the reflection.
     */
    @Override
    public final float getDirection() {
        return direction;
    }

    /**
     * Gets the distance that the reflection is offset.
     */
    @Override
    public final double getDistance() {
        return distance;
    }

    /**
     * Gets the rectangle alignment of the reflection.
     */
    @Override
    public final byte getRectangleAlign() {
        return rectangleAlign;
    }

    /**
     * Gets the skewHorizontal for the reflection.
     */
    @Override
    public final double getSkewHorizontal() {
        return skewHorizontal;
    }

    /**
     * Gets the skewVertical for the reflection.
     */
    @Override
    public final double getSkewVertical() {
        return skewVertical;
    }

    /**
     * Gets whether the reflection rotates with the shape.
     */
    @Override
    public final boolean getRotateShadowWithShape() {
        return rotateShadowWithShape;
    }

    /**
     * Gets the scaleHorizontal for the reflection.
     */
    @Override
    public final double getScaleHorizontal() {
        return scaleHorizontal;
    }

    /**
     * Gets the scaleVertical for the reflection.
     */
    @Override
    public final double getScaleVertical() {
        return scaleVertical;
    }

    @Override
    public boolean equals(Object obj) {
        // When Casts.cast yields null the objects are treated as unequal, before identity or any
        // field is examined.
        ReflectionEffectiveData target = Casts.cast(obj, ReflectionEffectiveData.class);
        if (target == null) {
            return false;
        }
        // Identical references return true here without walking the fields.
        if (ObjectsUtil.referenceEquals(this, obj)) {
            return true;
        }
        // && short-circuits, so the first mismatching value ends the comparison; values are
        // checked in declaration order, starting with rectangleAlign.
        return (Comparisons.areEqual(rectangleAlign, target.rectangleAlign))
            && (Comparisons.areEqual(blurRadius, target.blurRadius))
            && (Comparisons.areEqual(direction, target.direction))
            && (Comparisons.areEqual(distance, target.distance))
            && (Comparisons.areEqual(startPosAlpha, target.startPosAlpha))
            && (Comparisons.areEqual(endPosAlpha, target.endPosAlpha))
            && (Comparisons.areEqual(fadeDirection, target.fadeDirection))
            && (Comparisons.areEqual(startReflectionOpacity, target.startReflectionOpacity))
            && (Comparisons.areEqual(endReflectionOpacity, target.endReflectionOpacity))
            && (Comparisons.areEqual(skewHorizontal, target.skewHorizontal))
            && (Comparisons.areEqual(skewVertical, target.skewVertical))
            && (Comparisons.areEqual(rotateShadowWithShape, target.rotateShadowWithShape))
            && (Comparisons.areEqual(scaleHorizontal, target.scaleHorizontal))
            && (Comparisons.areEqual(scaleVertical, target.scaleVertical));
    }

    /**
     * Returns the base-class hash; none of the fourteen fields feed into it.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reflection data cannot be applied through this hook: every call throws
     * InvalidOperationException, whatever the target.
     */
    @Override
    Effect applyEffect(Effect target) {
        throw new InvalidOperationException();
    }
}
