/*
 * Holds the radius and grow flag of a blur effect as a value that equals compares field by field;
 * applying it returns the input effect unchanged.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.equality.Comparisons;
import com.belvovio.merger.internal.c.a.s.internal.runtime.Casts;
import com.belvovio.merger.internal.c.a.s.ms.System.DoubleExtensions;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.s.ms.System.StringExtensions;

public class BlurEffectiveData extends EffectEffectiveData implements IBlurEffectiveData {

    private double radius;
    private boolean grow;

    BlurEffectiveData(double radius, boolean grow) {
        this.radius = radius;
        this.grow = grow;
    }

    @Override
    public final double getRadius() {
        return radius;
    }

    @Override
    public final boolean getGrow() {
        return grow;
    }

    /**
     * Returns false for null or for any object that is not a BlurEffectiveData, and only then
     * takes the identity shortcut; radius is compared with the double comparison helper.
     */
    @Override
    public boolean equals(Object value) {
        BlurEffectiveData other = Casts.<BlurEffectiveData>tryCast(value, BlurEffectiveData.class);
        if (other == null) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, value)) {
            return true;
        }

        return (Comparisons.equalsDouble(this.radius, other.radius)) && (Comparisons.equalsObject(this.grow, other.grow));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    Effect applyEffect(Effect original) {
        return original;
    }

    /**
     * Appends the radius text and the grow flag to the type name built by the base class.
     */
    @Override
    String describe() {
        return StringExtensions.concatValues(super.describe(), DoubleExtensions.toString(radius), this.grow);
    }
}
