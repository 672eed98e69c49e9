package com.belvovio.merger.internal.c.a.pd.internal.metrics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;

/**
 * Base counter that can add or subtract values.
 */
@DocReference(value = "T:Aspose.Html.Diagnostics.Metrics.UpDownCounter`1")
@AbstractMarker
@Exported
public abstract class UpDownCounter<T> extends CounterBase {

    /**
     * Adds an increment value.
     */
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.UpDownCounter`1.Add(T)")
    @AbstractMarker
    @Exported
    public abstract void add(T increment);

    /**
     * Adds an increment value.
     */
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.UpDownCounter`1.Add(T,KeyValuePair<string, object>)")
    @AbstractMarker
    @Exported
    public abstract void add(T increment, KeyValuePair2<String, Object> tag);

    /**
     * Adds an increment value.
     */
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.UpDownCounter`1.Add(T,KeyValuePair<string, object>[])")
    @AbstractMarker
    @Exported
    public abstract void add(T increment, KeyValuePair2<String, Object>... tags);

}
