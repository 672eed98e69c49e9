package com.belvovio.merger.internal.porting.runtime.ms.NUnit.Framework.Constraints;

import com.belvovio.merger.internal.porting.runtime.ms.System.Convert;
import com.belvovio.merger.internal.porting.runtime.ms.System.TimeSpan;

/**
 * A tolerance is an amount plus a mode. Unit and mode conversions return new instances and never
 * change this one. The public constructor always creates a Linear tolerance.
 */
public class Tolerance {
    private Object amount;
    private ToleranceMode mode;
    private static final String ModeMustFollowTolerance = "Tolerance amount must be specified before setting mode";
    private static final String MultipleToleranceModes = "Tried to use multiple tolerance modes at the same time";
    private static final String NumericToleranceRequired = "A numeric tolerance is required";

    public Tolerance(Object amount) {
        this(amount, ToleranceMode.Linear);
    }

    private Tolerance(Object amount, ToleranceMode mode) {
        this.amount = amount;
        this.mode = mode;
    }

    /**
     * Only a Linear tolerance with a numeric amount can be converted. An empty tolerance reports
     * that the amount must come first; Percent or Ulps report that modes were combined. So
     * getPercent().getDays() throws.
     */
    private void checkLinearAndNumeric() {
        if (mode != ToleranceMode.Linear) {
            throw new IllegalStateException(mode == ToleranceMode.None ? ModeMustFollowTolerance : MultipleToleranceModes);
        }

        if (!Numerics.isNumericType(amount)) {
            throw new IllegalStateException(NumericToleranceRequired);
        }
    }

    public Tolerance getDays() {
        checkLinearAndNumeric();
        // The new amount is a TimeSpan, which is not numeric, so any further unit or mode call on
        // the result throws.
        return new Tolerance(TimeSpan.fromDays(Convert.toDouble(amount)));
    }

    public static Tolerance getEmpty() {
        // The mode None makes comparisons exact; isEmpty looks only at the mode, not at the zero
        // amount.
        return new Tolerance(Integer.valueOf(0), ToleranceMode.None);
    }

    public Tolerance getHours() {
        checkLinearAndNumeric();
        return new Tolerance(TimeSpan.fromHours(Convert.toDouble(amount)));
    }

    public boolean isEmpty() {
        return mode == ToleranceMode.None;
    }


    /**
     * Returns a new tolerance, in milliseconds, using the current tolerance as
     * the value and current mode.
     */
    public Tolerance getMilliseconds() {
        checkLinearAndNumeric();
        return new Tolerance(TimeSpan.fromMilliseconds(Convert.toDouble(amount)));
    }

    /**
     * Returns a new tolerance, in minutes, using the current tolerance as the
     * value and current mode.
     */
    public Tolerance getMinutes() {
        checkLinearAndNumeric();
        return new Tolerance(TimeSpan.fromMinutes(Convert.toDouble(amount)));
    }

    public ToleranceMode getMode() {
        return mode;
    }

    /**
     * Returns a new tolerance using the current tolerance as the value and the
     * mode as percent.
     */
    public Tolerance getPercent() {
        checkLinearAndNumeric();
        return new Tolerance(amount, ToleranceMode.Percent);
    }

    /**
     * Returns a new tolerance, in seconds, using the current tolerance as the
     * value and current mode.
     */
    public Tolerance getSeconds() {
        checkLinearAndNumeric();
        return new Tolerance(TimeSpan.fromSeconds(Convert.toDouble(amount)));
    }

    /**
     * Returns a new tolerance, in ticks, using the current tolerance as the
     * value and current mode.
     */
    public Tolerance getTicks() {
        checkLinearAndNumeric();
        // Ticks are converted with Convert.toInt64, not through double like the other units.
        return new Tolerance(TimeSpan.fromTicks(Convert.toInt64(amount)));
    }

    /**
     * Returns a new tolerance using the current tolerance as the value and the
     * mode as ulps.
     */
    public Tolerance getUlps() {
        checkLinearAndNumeric();
        return new Tolerance(amount, ToleranceMode.Ulps);
    }

    public Object getValue() {
        return amount;
    }
}
