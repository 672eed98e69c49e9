/*
 * Presents a provider's raw long as a boolean flag that reads true while the raw value is above
 * zero. Increment and decrement move the raw value by one instead of flipping it, so the flag
 * works like a nesting count. Two increments followed by one decrement leave raw 1, which reads
 * true, while setValue overwrites the count with 1 or 0. All state lives in the provider, and the
 * Object overloads cast to Boolean and forward to the typed methods.
 */
package com.belvovio.merger.internal.c.a.pd.internal.counters;

import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Vp8Residual;

@DocReference(value = "T:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter")
@ApiType
public class BooleanValuePerformanceCounter extends LinkedListNode {
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.Value")
    public Boolean getTypedValue() {
        // Any positive raw value reads as true; zero and negative values read as false.
        return getProvider().getRawValue() > 0;
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.Value")
    public void setValue(Boolean value) {
        // Replaces the raw count outright, dropping any nesting built up by increments; a null
        // argument throws NullPointerException when it is unboxed.
        getProvider().setRawValue(value ? 1 : 0);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.#ctor(IPerformanceCounterProvider)")
    public BooleanValuePerformanceCounter(Vp8Residual provider) {
        super(provider);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.Decrement()")
    public Boolean decrementTyped() {
        // Decrementing below zero is allowed. From 0 this leaves -1, and one increment is then
        // needed just to get back to 0, which still reads false.
        getProvider().setRawValue(getProvider().getRawValue() - 1);
        return getTypedValue();
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.Increment()")
    public Boolean incrementTyped() {
        // Starting from raw 0 this gives 1, and the flag turns true.
        getProvider().setRawValue(getProvider().getRawValue() + 1);
        return getTypedValue();
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.IncrementBy(bool)")
    public Boolean incrementBy(Boolean value) {
        // True counts up by one and false counts down by one; a null argument throws
        // NullPointerException when it is unboxed.
        if (value) {
            incrementTyped();
        } else {
            decrementTyped();
        }

        // Reads the flag again after the step, so the result reflects the new raw value.
        return getTypedValue();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.IncrementBy(bool)")
    public Object incrementBy(Object value) {
        // Casts and forwards; an argument that is not a Boolean throws ClassCastException.
        return incrementBy((Boolean) value);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.Increment()")
    public Object increment() {
        return incrementTyped();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.Decrement()")
    public Object decrement() {
        return decrementTyped();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.Value")
    public void setValue(Object value) {
        setValue((Boolean) value);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.BooleanValuePerformanceCounter.Value")
    public Object getValue() {
        return getTypedValue();
    }
}
