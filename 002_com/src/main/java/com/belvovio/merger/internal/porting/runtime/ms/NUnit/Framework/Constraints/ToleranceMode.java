package com.belvovio.merger.internal.porting.runtime.ms.NUnit.Framework.Constraints;

/**
 * Tolerance accepts Ulps, but Numerics throws for it with every operand type.
 */
public enum ToleranceMode {
    /**
     * The tolerance is empty, meaning it has not been set.
     */
    None,

    /**
     * The tolerance is an absolute amount
     */
    Linear,

    /**
     * The tolerance is a percentage of the expected value
     */
    Percent,

    /**
     * The tolerance is a number of floating point representations
     */
    Ulps,
}
