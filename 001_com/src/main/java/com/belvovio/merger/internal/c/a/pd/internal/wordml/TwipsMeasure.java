package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberConverter;

/// <summary>
/// TwipsMeasure complex type
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtwipsMeasureType")
public class TwipsMeasure implements ValueHolder, WordElement {
    /**
     * One twip is a twentieth of a point. A long holds the full unsigned 32-bit range that
     * convertToPoints reads.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtwipsMeasureType._val")
    private long value;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtwipsMeasureType.Val")
    public final long getVal() {
        return value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtwipsMeasureType.Val")
    public final void setVal(long value) {
        this.value = value;
    }

    /// <summary>
    /// Constructor
    /// </summary>
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtwipsMeasureType.#ctor()")
    public TwipsMeasure() {
    }

    /// <summary>
    /// Constructor
    /// </summary>
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtwipsMeasureType.#ctor(uint)")
    public TwipsMeasure(long value) {
        this.value = value;
    }

    /// <summary>
    /// Convert values in TWIPs (twentieths of a point) to Points.
    /// </summary>
    /// <returns>Returns value converted to Points (float)</returns>
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtwipsMeasureType.ConvertToPoints()")
    public final float convertToPoints() {
        // Only the low 32 bits count, read as unsigned. 240 gives 12.0 points, while -1 reads as
        // 4294967295 and gives about 2.1e8 points.
        return (float) ((float) (value & 0xFFFFFFFFL) / (float) 20);
    }

    /// <summary>
    /// Returns array of all Word ML attributes of the element
    /// </summary>
    /// <returns>array of all Word ML attributes of the element</returns>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtwipsMeasureType.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    /// <summary>
    /// Returns array of all Word ML elements contained within the element
    /// </summary>
    /// <returns>array of elements</returns>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtwipsMeasureType.GetElements()")
    public final XmlWordElement[] getElements() {
        // Writes the full long as text, not the masked 32-bit value. For values outside 0 to
        // 4294967295 the text and convertToPoints disagree.
        return new XmlWordElement[]{new XmlWordElement("val", NumberConverter.toText(value))};
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtwipsMeasureType.GetValueAsString()")
    public final String getValueAsString() {
        // Gives the same text as the val child element in getElements.
        return NumberConverter.toText(value);
    }
}
