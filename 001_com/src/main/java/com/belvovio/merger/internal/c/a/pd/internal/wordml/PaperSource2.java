/*
 * Describes a paper-source setting as a WordElement made only of attributes. It holds two
 * DecimalNumberType values, first and other, with plain getters and setters, and writes them as
 * the attributes "first" and "other"; it never has child elements.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WpaperSrc")
public class PaperSource2 implements WordElement {
    /**
     * Paired with other below; both start unset, and each becomes one attribute of the same name.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpaperSrc._first")
    private DecimalNumberType first;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpaperSrc._other")
    private DecimalNumberType other;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpaperSrc.First")
    public final DecimalNumberType getFirst() {
        return first;
    }

    /**
     * Replaces the stored reference as given; nothing here checks or copies the value.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpaperSrc.First")
    public final void setFirst(DecimalNumberType value) {
        first = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpaperSrc.Other")
    public final DecimalNumberType getOther() {
        return other;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpaperSrc.Other")
    public final void setOther(DecimalNumberType value) {
        other = value;
    }

    /**
     * Always returns two attributes, first then other, built from the current fields, so an unset
     * field is still passed to XmlWordAttribute rather than skipped.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WpaperSrc.GetAttributes()")
    public final XmlWordAttribute [] getAttributes() {
        List2<XmlWordAttribute> as = new List2<XmlWordAttribute>();
        as.addItem(new XmlWordAttribute("first", first));
        as.addItem(new XmlWordAttribute("other", other));
        return as.toArray(new XmlWordAttribute[] {});
    }

    /**
     * Returns a new zero-length array on each call, because all of this element's data is carried
     * in its attributes.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WpaperSrc.GetElements()")
    public final XmlWordElement [] getElements() {
        return new XmlWordElement[] {};
    }
}
