/*
 * Holds a final length value built on Dimension, carrying an integer resolution (default 72)
 * alongside the value and unit type. The constructor hands value, resolution and type to the base
 * constructor through an anonymous LengthUnitInit, and initialize reads the resolution back out of
 * that object before passing it up. Unit conversion and the addition and subtraction operators go
 * through a converter object that getGetConverter creates lazily, one per thread. Comparison
 * operators delegate to Numeric.lI helpers. Addition and subtraction results take the first
 * operand's unit type and resolution.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.l49y.l0f;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1j;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1k;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1n;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1p;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1v;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1y;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l2if;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l2l;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l7u;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10p;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l8l;

/// <summary>
/// Represents length value.
/// </summary>
@com.belvovio.merger.internal.c.a.pd.internal.le.lI
@l1k
@l2if
@l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Drawing.Length")
public final class Length extends Dimension
{
    /// <summary>
    /// Represents the default Length resolution value.
    /// </summary>
    @l1p
    @l1v
    @l7u(lf = "F:Aspose.Html.Drawing.Length.DefaultResolution")
    public static final int DefaultResolution = 72;

    /**
     * Holds one converter per thread, so threads never share an instance; it is created on first
     * use by getGetConverter and dropped by clearThreadLocals.
     */
    @l2l
    @l1y
    @l10p
    @l7u(lf = "F:Aspose.Html.Drawing.Length.Converter")
    private static final ThreadLocal<com.belvovio.merger.internal.c.a.pd.internal.l43t.lj> Converter = new ThreadLocal<com.belvovio.merger.internal.c.a.pd.internal.l43t.lj>();

    /**
     * Removes only the calling thread's converter; the next getGetConverter call on this thread
     * builds a new one.
     */
    public static void clearThreadLocals()
    {
        Converter.remove();
    }

    @l1if
    @l1y
    @l2l
    @l7u(lf = "P:Aspose.Html.Drawing.Length.GetConverter")
    private static com.belvovio.merger.internal.c.a.pd.internal.l43t.lj getGetConverter()
    {
        Object tmpConverter = Converter.get();

        // On a thread's first call nothing is stored yet, so a new converter is created and stored
        // before being returned; later calls on that thread reuse it.
        if (tmpConverter == null)
        {
            Converter.set(new com.belvovio.merger.internal.c.a.pd.internal.l43t.lj());
            tmpConverter = Converter.get();
        }

        return (com.belvovio.merger.internal.c.a.pd.internal.l43t.lj) tmpConverter;
    }

    /**
     * Set in initialize from the init object and passed to the converter by onConvert and by both
     * arithmetic operators.
     */
    @l1y
    @l7u(lf = "F:Aspose.Html.Drawing.Length.resolution")
    private int resolution;

    @l1p
    @l7u(lf = "M:Aspose.Html.Drawing.Length.#ctor(double,UnitType)")
    public Length(double value, UnitType type)
    {
        // Uses DefaultResolution, so new Length(5, t) has resolution 72.
        this(value, type, Length.DefaultResolution);
    }

    @l1p
    @l7u(lf = "M:Aspose.Html.Drawing.Length.#ctor(double,UnitType,int)")
    public Length(final double value, final UnitType type, final int resolution)
    {
        // The anonymous subclass's instance initializer fills value, resolution and type before
        // the object reaches super; initialize later casts the init object back to LengthUnitInit
        // to read the resolution.
        super(new LengthUnitInit()
        {
            {
                this.setValue(value);
                this.setResolution(resolution);
                this.setType(type);
            }
        });
    }

    @l1k
    @l2l
    @l0f(lI = "EqualsEqualsToken")
    @l7u(lf = "M:Aspose.Html.Drawing.Length.EqualsEqualsToken(Length,Length)")
    public static boolean op_Equality(Length length1, Length length2)
    {
        if (l8l.lf(length1, length2))
        {
            return true;
        }

        if (l8l.lf(length1, null))
        {
            return false;
        }

        return length1.equals(length2);
    }

    @l1k
    @l2l
    @l0f(lI = "ExclamationEqualsToken")
    @l7u(lf = "M:Aspose.Html.Drawing.Length.ExclamationEqualsToken(Length,Length)")
    public static boolean op_Inequality(Length length1, Length length2)
    {
        // Defined as the negation of op_Equality, so the two can never both be true for the same
        // pair.
        return !Length.op_Equality(length1, length2);
    }

    @l1k
    @l2l
    @l0f(lI = "GreaterThanEqualsToken")
    @l7u(lf = "M:Aspose.Html.Drawing.Length.GreaterThanEqualsToken(Length,Length)")
    public static boolean op_GreaterThanOrEqual(Length value1, Length value2)
    {
        return Numeric.lI.lj(value1, value2);
    }

    @l1k
    @l2l
    @l0f(lI = "GreaterThanToken")
    @l7u(lf = "M:Aspose.Html.Drawing.Length.GreaterThanToken(Length,Length)")
    public static boolean op_GreaterThan(Length value1, Length value2)
    {
        return Numeric.lI.lt(value1, value2);
    }

    @l1k
    @l2l
    @l0f(lI = "LessThanEqualsToken")
    @l7u(lf = "M:Aspose.Html.Drawing.Length.LessThanEqualsToken(Length,Length)")
    public static boolean op_LessThanOrEqual(Length value1, Length value2)
    {
        return Numeric.lI.lb(value1, value2);
    }

    @l1k
    @l2l
    @l0f(lI = "LessThanToken")
    @l7u(lf = "M:Aspose.Html.Drawing.Length.LessThanToken(Length,Length)")
    public static boolean op_LessThan(Length value1, Length value2)
    {
        return Numeric.lI.ld(value1, value2);
    }

    @l1k
    @l2l
    @l0f(lI = "MinusToken")
    @l7u(lf = "M:Aspose.Html.Drawing.Length.MinusToken(Length,Length)")
    public static Length op_Subtraction(Length v1, Length v2)
    {
        double difference = Numeric.lI.lu(v1, v2);
        // The raw difference is converted with v1's unit fraction as the source type and v1's unit
        // type as the target, at v1's resolution, so v2's resolution does not reach this step.
        double converted = Length.getGetConverter().lI(difference, v1.getUnitType().getFraction(), v1.resolution, v1.getUnitType());

        // Negative results are clamped, so subtracting a longer length gives zero; a converted
        // value of -3 becomes 0. Addition has no such clamp.
        if (converted < 0)
        {
            converted = 0;
        }

        // The result uses the unit type and resolution of v1.
        return new Length(converted, v1.getUnitType(), v1.resolution);
    }

    @l1k
    @l2l
    @l0f(lI = "PlusToken")
    @l7u(lf = "M:Aspose.Html.Drawing.Length.PlusToken(Length,Length)")
    public static Length op_Addition(Length v1, Length v2)
    {
        double sum = Numeric.lI.lI(v1, v2);
        // Converted the same way as in subtraction, but with no lower bound on the result.
        double converted = Length.getGetConverter().lI(sum, v1.getUnitType().getFraction(), v1.resolution, v1.getUnitType());
        return new Length(converted, v1.getUnitType(), v1.resolution);
    }

    @Override
    @l1p
    @l1j
    @l7u(lf = "M:Aspose.Html.Drawing.Length.Initialize(UnitInit)")
    void initialize(Unit.UnitInit init)
    {
        // The cast requires init to be a LengthUnitInit; any other UnitInit throws
        // ClassCastException. The resolution is stored before the base initialization runs.
        this.resolution = ((LengthUnitInit) init).getResolution();
        super.initialize(init);
    }

    @Override
    @l1j
    @l1n
    @l7u(lf = "M:Aspose.Html.Drawing.Length.OnConvert(double,UnitType,UnitType)")
    protected double onConvert(double value, UnitType type, UnitType otherType)
    {
        // Uses this instance's resolution, so two lengths with different resolutions can convert
        // the same value to different results.
        return Length.getGetConverter().lI(value, type, this.resolution, otherType);
    }

    /**
     * Adds a resolution to NumericInit so the constructor can pass it through the base class's
     * init object.
     */
    @l1y
    @l7u(lf = "T:Aspose.Html.Drawing.Length.LengthUnitInit")
    private static class LengthUnitInit extends Numeric.NumericInit
    {
        private int private_Resolution;

        @l1if
        @l1k
        @l7u(lf = "P:Aspose.Html.Drawing.Length.LengthUnitInit.Resolution")
        public final int getResolution()
        {
            return this.private_Resolution;
        }

        @l1if
        @l1k
        @l7u(lf = "P:Aspose.Html.Drawing.Length.LengthUnitInit.Resolution")
        public final void setResolution(int value)
        {
            this.private_Resolution = value;
        }
    }
}
