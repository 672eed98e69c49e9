/*
 * Keeps a running average of time spans for a counter whose raw storage lives in the provider
 * passed to the constructor. The real state is two atomic totals: the number of samples and the
 * sum of their ticks. Each setValue or incrementBy updates both totals and then writes the
 * resulting average back to the provider as a raw value, while getTypedValue works the average out
 * from the totals on every call. Plain increment and decrement always throw
 * NotSupportedException2, so incrementBy with a span is the only way to add a sample. The Object
 * overloads cast their argument and forward to the typed methods.
 */
package com.belvovio.merger.internal.c.a.pd.internal.counters;

import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Vp8Residual;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.XmpDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;

import java.util.concurrent.atomic.AtomicLong;

@DocReference(value = "T:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter")
@ApiType
public class AverageTimeSpanPerformanceCounter extends LinkedListNode {
    /**
     * Number of samples folded into the average; setValue resets it to 1 and each incrementBy adds
     * 1.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.sampleCount")
    private AtomicLong sampleCount = new AtomicLong();
    /**
     * Sum of the ticks of every sample counted in sampleCount; the average is this total divided
     * by that count.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.tickCount")
    private AtomicLong tickCount = new AtomicLong();

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.Value")
    public XmpDate getTypedValue() {
        // Average ticks per sample; zero while nothing has been recorded.
        if (tickCount.get() == 0) {
            // Testing the tick total instead of the sample count also covers setValue with a zero
            // span, which leaves one sample and zero ticks and so reads as ZERO.
            return XmpDate.ZERO;
        }
        // Integer division truncates, so samples of 10 and 5 ticks give 15 / 2 = 7 ticks, not 7.5.
        return XmpDate.fromTicks(tickCount.get() / sampleCount.get());
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.Value")
    public void setValue(XmpDate value) {
        // Setting a value replaces the whole history with one sample, so a later incrementBy
        // averages against it: set 100 ticks, then add 50, gives (100 + 50) / 2 = 75.
        sampleCount.set(1);
        tickCount.set(value.getTicks());
        // Keeps the provider's raw value in step with the counter's new state.
        getProvider().setRawValue(value.toRawValue());
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.#ctor(IPerformanceCounterProvider)")
    public AverageTimeSpanPerformanceCounter(Vp8Residual provider) {
        // The provider goes to the base class and is reached afterwards through getProvider.
        super(provider);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.Decrement()")
    public XmpDate decrementTyped() {
        // An average has no decrement step, so this always throws.
        throw new NotSupportedException2("The 'Decrement' method is not supported, please use Increment By method instead of.");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.Increment()")
    public XmpDate incrementTyped() {
        throw new NotSupportedException2("The 'Increment' method is not supported, please use Increment By method instead of.");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.IncrementBy(TimeSpan)")
    public XmpDate incrementBy(XmpDate value) {
        // The count and the sum are raised before the average is worked out, so the value pushed
        // to the provider already includes this sample. For example, three earlier samples
        // totalling 90 ticks plus a 30-tick span give 120 / 4 = 30.
        sampleCount.incrementAndGet();
        tickCount.addAndGet(value.getTicks());
        getProvider().setRawValue(getTypedValue().toRawValue());
        // Works the average out again from the totals and returns it.
        return getTypedValue();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.IncrementBy(TimeSpan)")
    public Object incrementBy(Object value) {
        // If the argument is not an XmpDate, the cast throws ClassCastException before any total
        // changes.
        return incrementBy((XmpDate) value);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.Increment()")
    public Object increment() {
        // Forwards to incrementTyped, which always throws.
        return incrementTyped();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.Decrement()")
    public Object decrement() {
        return decrementTyped();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.Value")
    public void setValue(Object value) {
        // Casts and forwards; an argument that is not an XmpDate throws ClassCastException.
        setValue((XmpDate) value);
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Diagnostics.Counters.AverageTimeSpanPerformanceCounter.Value")
    public Object getValue() {
        return getTypedValue();
    }
}
