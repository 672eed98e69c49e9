/*
 * Exposes a provider's raw long directly as a Long counter value. Every read, write, increment,
 * decrement and increment-by goes straight to the provider, and nothing is kept locally. The
 * provider alone therefore decides how the value changes and what each step returns. The Object
 * overloads cast to Long and forward to the typed methods, so callers that hold only the base type
 * can still use the counter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.counters;

import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Vp8Residual;

@DocReference(value = "T:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter")
@ApiType
public class NumberValuePerformanceCounter extends LinkedListNode {
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.Value")
    public Long getTypedValue() {
        // The value is the raw number itself, with no scaling or mapping.
        return getProvider().getRawValue();
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.Value")
    public void setValue(Long value) {
        getProvider().setRawValue(value);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.#ctor(IPerformanceCounterProvider)")
    public NumberValuePerformanceCounter(Vp8Residual provider) {
        super(provider);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.Decrement()")
    public Long decrementTyped() {
        // Returns whatever the provider's decrement returns; no bounds are applied here.
        return getProvider().decrement();
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.Increment()")
    public Long incrementTyped() {
        return getProvider().increment();
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.IncrementBy(long)")
    public Long incrementBy(Long value) {
        // Passes the amount on unchanged, so a negative amount lowers the value.
        return getProvider().incrementBy(value);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.IncrementBy(long)")
    public Object incrementBy(Object value) {
        // An Integer argument is not a Long, so the cast throws ClassCastException; callers must
        // box the amount as a long.
        return incrementBy((Long) value);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.Increment()")
    public Object increment() {
        return incrementTyped();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.Decrement()")
    public Object decrement() {
        return decrementTyped();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.Value")
    public void setValue(Object value) {
        // The same cast rule applies here: only a Long argument is accepted, and an Integer throws
        // ClassCastException.
        setValue((Long) value);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.NumberValuePerformanceCounter.Value")
    public Object getValue() {
        return getTypedValue();
    }
}
