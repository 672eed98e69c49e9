/*
 * Settings for risk analysis: a threshold that defaults to 100, a fixed pattern collection and a
 * value holder.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ValueHolder;

public class RiskAnalysisSettings {
    private int threshold = 100;
    /**
     * Final, so the collection object cannot be replaced, though its contents can change.
     */
    private final RiskPatternCollection patterns = new RiskPatternCollection();
    private ValueHolder valueHolder = new ValueHolder();
}
