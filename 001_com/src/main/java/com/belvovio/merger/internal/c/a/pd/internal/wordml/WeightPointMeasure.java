/*
 * Wraps a single long measure and exposes it both as text, through getValueAsString, and as a
 * serializable element with one val child and no attributes. Both outputs format the value with
 * NumberHelper.toString, so they produce the same string for the same value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WeighthPointMeasureType")
public class WeightPointMeasure implements ValueHolder, WordElement {
    /**
     * Defaults to 0 with the no-argument constructor. Neither the constructor nor the setter
     * limits the range, so negative values pass through.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WeighthPointMeasureType._val")
    private long value;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WeighthPointMeasureType.Val")
    public final long getValue() {
        return value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WeighthPointMeasureType.Val")
    public final void setValue(long value) {
        this.value = value;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WeighthPointMeasureType.#ctor()")
    public WeightPointMeasure() {
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WeighthPointMeasureType.#ctor(uint)")
    public WeightPointMeasure(long value) {
        this.value = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WeighthPointMeasureType.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WeighthPointMeasureType.GetElements()")
    public final XmlWordElement[] getElements() {
        // For a value of 24, this yields a single child named val holding the text 24.
        return new XmlWordElement[]{
                new XmlWordElement("val", NumberHelper.toString(value))
        };
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WeighthPointMeasureType.GetValueAsString()")
    public final String getValueAsString() {
        // Uses the same formatting as the val element, so value holders and serializers see
        // identical text.
        return NumberHelper.toString(value);
    }
}
