package com.belvovio.merger.internal.c.a.pd.internal.metrics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;

/**
 * Class for recording suites of measurements.
 */
@DocReference(value = "T:Aspose.Html.Diagnostics.Metrics.Histogram`1")
@AbstractMarker
@Exported
public abstract class Histogram<T> extends CounterBase {

    /**
     * Adds a single value to the histogram.
     */
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.Histogram`1.Record(T)")
    @AbstractMarker
    @Exported
    public abstract void record(T v);

    /**
     * Adds a single value to the histogram.
     */
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.Histogram`1.Record(T,KeyValuePair<string, object>)")
    @AbstractMarker
    @Exported
    public abstract void record(T v, KeyValuePair2<String, Object> kvp);

    /**
     * Adds a single value to the histogram.
     */
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.Histogram`1.Record(T,KeyValuePair<string, object>[])")
    @AbstractMarker
    @Exported
    public abstract void record(T v, KeyValuePair2<String, Object>... kvps);

}
