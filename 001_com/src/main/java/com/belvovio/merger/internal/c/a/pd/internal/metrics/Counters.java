package com.belvovio.merger.internal.c.a.pd.internal.metrics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.GC;

/**
 * Named set of metrics that creates counters, histograms and up-down counters.
 */
@DocReference(value = "T:Aspose.Html.Diagnostics.Metrics.Counters")
@AbstractMarker
@Exported
public abstract class Counters implements Disposable {

    /**
     * The metrics object name.
     */
    @PropertyMarker
    @AbstractMarker
    @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.Counters.Name")
    @Exported
    public abstract String getName();

    /**
     * Creates a single value counter.
     *
     * @param name Name of the counter.
     * @param description Help text.
     * @param unit Name of a single value unit of separated measurements.
     * @param <T> Type of value.
     */
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.Counters.CreateCounter(string,string,string)")
    @AbstractMarker
    @Exported
    public abstract <T> Counter2<T> createCounter(Class<T> type, String name, String description, String unit);

    /**
     * Creates a histogram for measuring a suite of values.
     *
     * @param name Name of the histogram.
     * @param description Help text.
     * @param unit Name of a single value unit of separated measurements.
     * @param <T> Type of value.
     */
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.Counters.CreateHistogram(string,string,string)")
    @AbstractMarker
    @Exported
    public abstract <T> Histogram<T> createHistogram(Class<T> type, String name, String description, String unit);

    /**
     * Creates an UpDownCounter.
     *
     * @param name Name of the counter.
     * @param description Help text.
     * @param unit Units of a single values.
     * @param <T> Type of value.
     */
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.Counters.CreateUpDownCounter(string,string,string)")
    @AbstractMarker
    @Exported
    public abstract <T> UpDownCounter<T> createUpDownCounter(Class<T> type, String name, String description, String unit);

    /**
     * {@inheritDoc}
     */
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.Counters.Dispose()")
    @Exported
    @Override
    public final void dispose() {
        // dispose is final, so subclasses change cleanup only by overriding release. release
        // receives true here to mark an explicit dispose rather than finalization. release runs
        // first: if it throws, suppressFinalize is not reached.
        release(true);
        // This runs only after release(true) has returned normally, so finalization is suppressed
        // only once explicit cleanup has completed.
        GC.suppressFinalize(this);
    }

    /**
     * Releases resources; {@link #dispose()} calls it with {@code true}.
     *
     * @param disposing Whether the call comes from {@link #dispose()}.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.Counters.Dispose(bool)")
    protected void release(boolean disposing) {
    }
}
