/*
 * Holds three optional language strings and hands them to the XML writer as attributes of an
 * element that has no children. Values go in and come out unchanged through the getters and
 * setters, and getAttributes reads them back in a fixed order. An initialization flag is exposed
 * through isInitialized for the Initializable interface.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wlang")
public class Language implements Initializable, WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlang._bidi")
    private String bidi;
    /**
     * Emitted under the attribute name "eastAsia" by getAttributes, matching the
     * getEastAsia/setEastAsia accessors.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlang._fareast")
    private String eastAsia;
    /**
     * Backs isInitialized, which returns it unchanged; a new instance starts with the Java default
     * of false.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlang._init")
    private boolean initialized;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlang._val")
    private String val;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlang.Bidi")
    public final String getBidi() {
        return bidi;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlang.Bidi")
    public final void setBidi(String value) {
        bidi = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlang.Fareast")
    public final String getEastAsia() {
        return eastAsia;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlang.Fareast")
    public final void setEastAsia(String value) {
        eastAsia = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlang.Val")
    public final String getVal() {
        return val;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlang.Val")
    public final void setVal(String value) {
        val = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wlang.IsInitilized()")
    public final boolean isInitialized() {
        return initialized;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wlang.GetElements()")
    public final XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wlang.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Builds three attributes in the order val, eastAsia, bidi. Each is added even when its
        // field is null, so the array length is always three and the writer receives any nulls as
        // they are.
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        attributes.addItem(new XmlWordAttribute("val", getVal()));
        attributes.addItem(new XmlWordAttribute("eastAsia", getEastAsia()));
        attributes.addItem(new XmlWordAttribute("bidi", getBidi()));

        return attributes.toArray(new XmlWordAttribute[0]);
    }
}
