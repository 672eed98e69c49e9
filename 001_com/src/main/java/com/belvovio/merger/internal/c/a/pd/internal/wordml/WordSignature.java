package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Represents the sig element with its USB and CSB values.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wsig")
public class WordSignature implements WordElement {
    /**
     * All six values stay null until set. getAttributes still emits an entry for each of them.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wsig._csb_0")
    private LongHexNumber csb0;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wsig._csb_1")
    private LongHexNumber csb1;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wsig._usb_0")
    private LongHexNumber usb0;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wsig._usb_1")
    private LongHexNumber usb1;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wsig._usb_2")
    private LongHexNumber usb2;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wsig._usb_3")
    private LongHexNumber usb3;

    /**
     * There is no initialisation beyond the null defaults, so a bare instance carries no USB or
     * CSB values.
     */
    public WordSignature() {
    }

    /**
     * Gets or sets a value of CSB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Csb0")
    public final LongHexNumber getCsb0() {
        return csb0;
    }

    /**
     * Gets or sets a value of CSB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Csb0")
    public final void setCsb0(LongHexNumber value) {
        csb0 = value;
    }

    /**
     * Gets or sets a value of CSB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Csb1")
    public final LongHexNumber getCsb1() {
        return csb1;
    }

    /**
     * Gets or sets a value of CSB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Csb1")
    public final void setCsb1(LongHexNumber value) {
        csb1 = value;
    }

    /**
     * Gets or sets a value of USB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Usb0")
    public final LongHexNumber getUsb0() {
        return usb0;
    }

    /**
     * Gets or sets a value of USB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Usb0")
    public final void setUsb0(LongHexNumber value) {
        usb0 = value;
    }

    /**
     * Gets or sets a value of USB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Usb1")
    public final LongHexNumber getUsb1() {
        return usb1;
    }

    /**
     * Gets or sets a value of USB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Usb1")
    public final void setUsb1(LongHexNumber value) {
        usb1 = value;
    }

    /**
     * Gets or sets a value of USB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Usb2")
    public final LongHexNumber getUsb2() {
        return usb2;
    }

    /**
     * Gets or sets a value of USB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Usb2")
    public final void setUsb2(LongHexNumber value) {
        usb2 = value;
    }

    /**
     * Gets or sets a value of USB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Usb3")
    public final LongHexNumber getUsb3() {
        return usb3;
    }

    /**
     * Gets or sets a value of USB.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsig.Usb3")
    public final void setUsb3(LongHexNumber value) {
        usb3 = value;
    }

    /**
     * Gets the attributes.
     *
     * @return The attributes.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wsig.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // The output order is usb0 to usb3, then csb0 and csb1. This differs from the order the
        // fields are declared in. Keep this order if the written attribute sequence matters to
        // readers of the output.
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        attributes.addItem(new XmlWordAttribute("usb0", usb0));
        attributes.addItem(new XmlWordAttribute("usb1", usb1));
        attributes.addItem(new XmlWordAttribute("usb2", usb2));
        attributes.addItem(new XmlWordAttribute("usb3", usb3));
        attributes.addItem(new XmlWordAttribute("csb0", csb0));
        attributes.addItem(new XmlWordAttribute("csb1", csb1));
        // The result always has exactly six entries, even when every value is null.
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    /**
     * Gets the elements.
     *
     * @return The elements.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wsig.GetElements()")
    public final XmlWordElement[] getElements() {
        // The sig element holds only attributes, so the children list is always empty.
        return new XmlWordElement[0];
    }
}
