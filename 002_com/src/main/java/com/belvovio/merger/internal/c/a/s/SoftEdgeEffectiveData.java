/*
 * Holds a single soft-edge radius, set once by the package-private constructor and read through
 * getRadius. equals matches another SoftEdgeEffectiveData by radius through Comparisons.areEqual,
 * hashCode comes from the base class, and applyEffect always throws InvalidOperationException.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.equality.Comparisons;
import com.belvovio.merger.internal.c.a.s.internal.runtime.Casts;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil;

/**
 * Soft edge effect
 */
public class SoftEdgeEffectiveData extends EffectEffectiveData implements ISoftEdgeEffectiveData {

    private final double radius;

    SoftEdgeEffectiveData(double radius) {
        this.radius = radius;
    }

    /**
     * Gets the radius of the soft edge.
     */
    @Override
    public final double getRadius() {
        return radius;
    }

    @Override
    public boolean equals(Object obj) {
        // When Casts.cast yields null the result is false before identity or radius are checked.
        SoftEdgeEffectiveData target = Casts.cast(obj, SoftEdgeEffectiveData.class);
        if (target == null) {
            return false;
        }
        if (ObjectsUtil.referenceEquals(this, obj)) {
            return true;
        }
        return (Comparisons.areEqual(radius, target.radius));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    Effect applyEffect(Effect target) {
        throw new InvalidOperationException();
    }
}
