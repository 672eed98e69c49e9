/*
 * Holds the four margins of a table cell as TableWidth values and turns them into XML child
 * elements for the serializer. Callers fill the margins through the setters. getElements then
 * wraps each margin in an XmlWordElement named after its side. getAttributes returns nothing, so
 * the margins appear only as child elements. A margin that was never set stays null and is still
 * passed along.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

/**
 * <p>
 * WtcMar (Cell Margins) Class
 */
@ApiType()
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtcMar")
public class CellMargins implements Initializable, WordElement {
    /**
     * Bottom margin
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcMar._bottom")
    private TableWidth bottom;
    /**
     * Init flag
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcMar._init")
    private boolean initialized;
    /**
     * Left margin
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcMar._left")
    private TableWidth left;
    /**
     * Right margin
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcMar._right")
    private TableWidth right;
    /**
     * Top margin
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcMar._top")
    private TableWidth top;

    /**
     * Bottom margin
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcMar.Bottom")
    @PropertyMarker()
    @Exported()
    public final TableWidth getBottom() {
        // Returns the stored reference as it was set, or null if setBottom was never called.
        return bottom;
    }

    /**
     * Bottom margin
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcMar.Bottom")
    @PropertyMarker()
    @Exported()
    public final void setBottom(TableWidth value) {
        // Any value is accepted, including null. Whatever is stored here becomes the content of
        // the bottom element in getElements.
        bottom = value;
    }

    /**
     * Left margin
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcMar.Left")
    @PropertyMarker()
    @Exported()
    public final TableWidth getLeft() {
        // Returns the stored reference, or null if setLeft was never called.
        return left;
    }

    /**
     * Left margin
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcMar.Left")
    @PropertyMarker()
    @Exported()
    public final void setLeft(TableWidth value) {
        // No check is made on the value. It is written out as the left element in getElements.
        left = value;
    }

    /**
     * Right margin
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcMar.Right")
    @PropertyMarker()
    @Exported()
    public final TableWidth getRight() {
        // Returns the stored reference, or null if setRight was never called.
        return right;
    }

    /**
     * Right margin
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcMar.Right")
    @PropertyMarker()
    @Exported()
    public final void setRight(TableWidth value) {
        // No check is made on the value. It is written out as the right element in getElements.
        right = value;
    }

    /**
     * Top margin
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcMar.Top")
    @PropertyMarker()
    @Exported()
    public final TableWidth getTop() {
        // Returns the stored reference, or null if setTop was never called.
        return top;
    }

    /**
     * Top margin
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcMar.Top")
    @PropertyMarker()
    @Exported()
    public final void setTop(TableWidth value) {
        // No check is made on the value. It is written out first among the children in
        // getElements.
        top = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtcMar.GetAttributes()")
    @Exported()
    public final XmlWordAttribute[] getAttributes() {
        // The margins element carries no attributes of its own, so an empty array is returned
        // rather than null.
        return new XmlWordAttribute[0];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtcMar.GetElements()")
    @Exported()
    public final XmlWordElement[] getElements() {
        // Children are built in a fixed order: top, left, bottom, right. This order comes from the
        // addItem calls, not from the order the fields are declared or set, so moving these lines
        // changes the emitted order.
        List<XmlWordElement> elements = new List<XmlWordElement>();
        
        // Each side is added even when its margin is null, so the result always has four entries.
        // How a null value is written depends on XmlWordElement.
        elements.addItem(new XmlWordElement("top", top));
        elements.addItem(new XmlWordElement("left", left));
        elements.addItem(new XmlWordElement("bottom", bottom));
        elements.addItem(new XmlWordElement("right", right));
        
        // Copies the list into a new array in insertion order, four entries here.
        return elements.toArray(new XmlWordElement[0]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtcMar.IsInitilized()")
    @Exported()
    public final boolean isInitialized() {
        // Reports the flag as stored. getElements does not read it.
        return initialized;
    }
}
