package com.belvovio.merger.internal.c.a.pd.internal.metrics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/**
 * Base class for all counters.
 */
@DocReference(value = "T:Aspose.Html.Diagnostics.Metrics.CounterBase")
@AbstractMarker
@Exported
public abstract class CounterBase {

    /**
     * Gets the description (help text) of the counter.
     */
    @PropertyMarker
    @AbstractMarker
    @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.CounterBase.Description")
    @Exported
    public abstract String getDescription();

    /**
     * Whether the counter is enabled.
     */
    @PropertyMarker
    @AbstractMarker
    @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.CounterBase.Enabled")
    @Exported
    public abstract boolean isEnabled();

    /**
     * Gets the counter's name.
     */
    @PropertyMarker
    @AbstractMarker
    @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.CounterBase.Name")
    @Exported
    public abstract String getName();

    /**
     * Gets the unit of the counter's values.
     */
    @PropertyMarker
    @AbstractMarker
    @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.CounterBase.Unit")
    @Exported
    public abstract String getUnit();

}
