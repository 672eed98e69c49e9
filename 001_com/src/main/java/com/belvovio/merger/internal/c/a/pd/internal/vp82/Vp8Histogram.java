/*
 * Keeps two numbers about a histogram, its largest bin value and its last non-zero index, and
 * turns them into a single score through getAlpha. Callers set both values through the setters
 * before they call getAlpha.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp82;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram")
public class Vp8Histogram
{
    /**
     * Starts at 1 and is scaled directly into the score by getAlpha.
     */
    private int lastNonZero;
    /**
     * The divisor in getAlpha; any value of 1 or less makes the score 0.
     */
    private int _maxValue;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.LastNonZero
    ///
    ///<see cref="Int32"/>
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.LastNonZero")
    public final int getLastNonZero() {
        return lastNonZero;
    }

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.LastNonZero
    ///
    /// Value to set.<see cref="Int32"/>
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.LastNonZero")
    public final void setLastNonZero(int value) {
        lastNonZero = value;
    }

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.MaxValue
    ///
    ///<see cref="Int32"/>
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.MaxValue")
    public final int getMaxValue() {
        return _maxValue;
    }

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.MaxValue
    ///
    /// Value to set.<see cref="Int32"/>
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.MaxValue")
    public final void setMaxValue(int value) {
        _maxValue = value;
    }

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.#ctor
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.#ctor()")
    public Vp8Histogram() {
        // With maxValue at 0, getAlpha returns 0 until the caller sets a larger maximum.
        setMaxValue(0);
        setLastNonZero(1);
    }

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.GetAlpha
    ///
    ///<returns><see cref="Int32"/></returns>
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Histogram.GetAlpha()")
    public final int getAlpha() {
        // The score is 510 * lastNonZero / maxValue in int arithmetic, truncated. For example,
        // lastNonZero 10 and maxValue 20 give 5100 / 20 = 255. The guard on maxValue > 1 also
        // prevents division by zero.
        return (getMaxValue() > 1) ? ((2 * Vp8EncConst.maxAlpha) * getLastNonZero()) / getMaxValue() : 0;
    }
}
