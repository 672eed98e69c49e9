/*
 * Models the text of a list level as a string value plus an on/off null flag, both set and read
 * through plain accessors. getAttributes reports them as the val and null attributes, in that
 * order, and getElements reports no children.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 Represents list level text.
 
*/
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WlvlText")
public class WlvlText implements WordElement {

    /**
     * Holds an OnOffValue2 rather than a Java boolean and stays null until setNullFlag is called.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlvlText._null")
    private OnOffValue2 nullFlag;
    
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlvlText._val")
    private String value;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlvlText.Null")
    public final OnOffValue2 getNullFlag() {
        return nullFlag;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlvlText.Null")
    public final void setNullFlag(OnOffValue2 value) {
        nullFlag = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlvlText.Val")
    public final String getValue() {
        return value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlvlText.Val")
    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlvlText.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Both entries are added whatever their values, so the array always has two items with val
        // first; a null field still yields its entry.
        List2<XmlWordAttribute> items = new List2<>();
        items.addItem(new XmlWordAttribute("val", value));
        items.addItem(new XmlWordAttribute("null", nullFlag));
        return items.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlvlText.GetElements()")
    public final XmlWordElement[] getElements() {
        // Level text has no child elements, so an empty array is returned rather than null.
        return new XmlWordElement[0];
    }
}
