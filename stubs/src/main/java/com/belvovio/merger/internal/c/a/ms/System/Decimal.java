// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.math.BigDecimal.
package com.belvovio.merger.internal.c.a.ms.System;

import java.math.BigDecimal;
import java.math.MathContext;

/** .NET System.Decimal over java.math.BigDecimal (28-29 significant digits as .NET). */
public class Decimal {
    private static final MathContext CONTEXT = new MathContext(28);
    private final BigDecimal value;

    public Decimal(String value) {
        this(new BigDecimal(value));
    }

    public Decimal(long value) {
        this(BigDecimal.valueOf(value));
    }

    private Decimal(BigDecimal value) {
        this.value = value;
    }

    public static Decimal op_Division(Decimal a, Decimal b) {
        if (b.value.signum() == 0) {
            throw new DivideByZeroException("Attempted to divide by zero.");
        }
        return new Decimal(a.value.divide(b.value, CONTEXT));
    }

    public static Decimal op_Multiply(Decimal a, Decimal b) {
        // This never overflows, because BigDecimal has no upper bound, while .NET decimal throws
        // OverflowException past about 7.9e28.
        return new Decimal(a.value.multiply(b.value, CONTEXT));
    }

    public static double toDouble(Decimal d) {
        return d.value.doubleValue();
    }

    public static double to_DoubleFromDecimal(Decimal d) {
        return d.value.doubleValue();
    }

    public static Decimal fromJava(BigDecimal value) {
        return new Decimal(value);
    }

    public Decimal Clone() {
        return new Decimal(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Decimal && ((Decimal) o).value.compareTo(value) == 0;
    }

    @Override
    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        return value.toPlainString();
    }
}
