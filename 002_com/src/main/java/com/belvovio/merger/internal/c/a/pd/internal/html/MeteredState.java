/*
 * Holds the int codes for the evaluation and paid states; the private constructor blocks
 * instances.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

/**
 * The metered state.
 
 */
@Deprecated
public class MeteredState {
    /**
     * Evaluation
     */
    public static final int EVALUATION = 0;
    /**
     * Paid
     */
    public static final int PAID = 1;

    private MeteredState() {
    }
}
