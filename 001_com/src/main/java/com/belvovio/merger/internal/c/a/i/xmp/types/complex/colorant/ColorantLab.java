/*
 * A Lab colorant with integer a and b components in -128 through 127 and a float lightness L in 0
 * through 100, all bounds inclusive. Each setter and the full constructor run the matching
 * validator before storing. getXmpRepresentation appends the a, b and L elements after the base
 * entries.
 */
package com.belvovio.merger.internal.c.a.i.xmp.types.complex.colorant;

import com.belvovio.merger.internal.ext.lib.core.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.ext.lib.core.internal.names.ColorantNames;
import com.belvovio.merger.internal.ext.lib.core.internal.primitives.Floats;
import com.belvovio.merger.internal.ext.lib.core.internal.primitives.Integers;
import com.belvovio.merger.internal.ext.lib.core.internal.primitives.Strings;
import com.belvovio.merger.internal.ext.lib.core.internal.text.TextBuilder;

public final class ColorantLab extends ColorantBase {

    public static final int MIN_A = -128;
    public static final int MAX_A = 127;
    public static final int MIN_B = -128;
    public static final int MAX_B = 127;
    public static final float MIN_L = 0.0f;
    public static final float MAX_L = 100.0f;
    /**
     * Every range error passes this fixed string as the parameter name and fills RANGE_MESSAGE
     * with the component label and its bounds.
     */
    private static final String PARAM_NAME = "paramName";
    private static final String RANGE_MESSAGE = "{0}: value should be in range: {1} to {2}";

    private int aValue;
    private int bValue;
    private float lValue;

    public ColorantLab() {
        super(ColorMode.Lab);
    }

    /**
     * Validates a, b and l before assigning any of them, so a bad l stops the constructor before a
     * is set.
     */
    public ColorantLab(int a, int b, float l) {
        this();
        validateA(a);
        validateB(b);
        validateL(l);
        setA(a);
        setB(b);
        setL(l);
    }

    public int getA() {
        return this.aValue;
    }

    public void setA(int a) {
        validateA(a);
        this.aValue = a;
    }

    public int getB() {
        return this.bValue;
    }

    public void setB(int b) {
        validateB(b);
        this.bValue = b;
    }

    public float getL() {
        return this.lValue;
    }

    public void setL(float l) {
        validateL(l);
        this.lValue = l;
    }

    private static void validateA(int a) {
        // For example, a = 127 passes, while a = 128 or a = -129 throws with a message naming A
        // and the range -128 to 127.
        if (a < MIN_A || a > MAX_A) {
            throw new ArgumentOutOfRangeException(
                PARAM_NAME,
                Strings.format(RANGE_MESSAGE, new Object[]{"A", Integer.valueOf(MIN_A), Integer.valueOf(MAX_A)}));
        }
    }
    private static void validateB(int b) {
        if (b < MIN_B || b > MAX_B) {
            throw new ArgumentOutOfRangeException(
                PARAM_NAME,
                Strings.format(RANGE_MESSAGE, new Object[]{"B", Integer.valueOf(MIN_B), Integer.valueOf(MAX_B)}));
        }
    }
    private static void validateL(float l) {
        // L is compared as a float, so 100.0 is accepted and 100.01 is rejected.
        if (l < MIN_L || l > MAX_L) {
            throw new ArgumentOutOfRangeException(
                PARAM_NAME,
                Strings.format(RANGE_MESSAGE, new Object[]{"L", Float.valueOf(MIN_L), Float.valueOf(MAX_L)}));
        }
    }

    @Override
    public String getXmpRepresentation() {
        TextBuilder builder = new TextBuilder();
        // a and b go through Integers.format and L through Floats.format, in that order, after the
        // base output.
        builder.append(super.getXmpRepresentation());
        builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ColorantNames.LAB.A, Integers.format(this.aValue), Character.valueOf('\n')});
        builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ColorantNames.LAB.B, Integers.format(this.bValue), Character.valueOf('\n')});
        builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ColorantNames.LAB.L, Floats.format(this.lValue), Character.valueOf('\n')});
        return builder.toString();
    }
}
