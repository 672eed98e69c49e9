/*
 * Describes the borders of one table cell and turns them into named child elements for a
 * WordprocessingML-style writer. Eight border properties are held in plain fields, and seven of
 * them have a getter and setter pair. getElements reads all eight fields at call time and wraps
 * each one, set or not, in an XmlWordElement under a fixed name. Borders add no attributes of
 * their own. Setting a field and then calling getElements is the whole interaction; there is no
 * other shared state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * A mutable holder. Every call to getElements reflects whatever border references are stored at
 * that moment.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtcBorders")
public class TableCellBorders implements WordElement {

    /**
     * Each of the eight border fields starts null and is emitted by getElements whether or not it
     * has been assigned.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcBorders._bottom")
    private BorderProperty bottom;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcBorders._insideH")
    private BorderProperty insideH;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcBorders._insideV")
    private BorderProperty insideV;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcBorders._left")
    private BorderProperty left;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcBorders._right")
    private BorderProperty right;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcBorders._tl2br")
    private BorderProperty tl2br;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcBorders._top")
    private BorderProperty top;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcBorders._tr2bl")
    private BorderProperty tr2bl;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Bottom")
    public final BorderProperty getBottom() {
        return bottom;
    }

    /**
     * Stores the reference as given without copying it; passing null returns the border to its
     * unset state.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Bottom")
    public final void setBottom(BorderProperty value) {
        bottom = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Left")
    public final BorderProperty getLeft() {
        return left;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Left")
    public final void setLeft(BorderProperty value) {
        left = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Right")
    public final BorderProperty getRight() {
        return right;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Right")
    public final void setRight(BorderProperty value) {
        right = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Tl2Br")
    public final BorderProperty getTl2br() {
        return tl2br;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Tl2Br")
    public final void setTl2br(BorderProperty value) {
        tl2br = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Top")
    public final BorderProperty getTop() {
        return top;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Top")
    public final void setTop(BorderProperty value) {
        top = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Tr2Bl")
    public final BorderProperty getTr2bl() {
        return tr2bl;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcBorders.Tr2Bl")
    public final void setTr2bl(BorderProperty value) {
        tr2bl = value;
    }

    /**
     * A cell border set has no attributes, so a fresh empty array is returned on each call and all
     * content comes from getElements.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtcBorders.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    /**
     * Always returns exactly eight entries, one per field. The order below is the order of the
     * returned array, so reordering these lines changes the sequence the consumer receives.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtcBorders.GetElements()")
    public final XmlWordElement[] getElements() {
        // A new list is built on each call, so the returned array is not tied to later field
        // changes or to earlier results.
        List2<XmlWordElement> mlElements = new List2<XmlWordElement>();
        // The string is the element name paired with the field's current value; a null field still
        // produces an entry here, and nothing in this method filters it out.
        mlElements.addItem(new XmlWordElement("top", top));
        mlElements.addItem(new XmlWordElement("left", left));
        mlElements.addItem(new XmlWordElement("bottom", bottom));
        mlElements.addItem(new XmlWordElement("right", right));
        mlElements.addItem(new XmlWordElement("insideH", insideH));
        mlElements.addItem(new XmlWordElement("insideV", insideV));
        mlElements.addItem(new XmlWordElement("tl2br", tl2br));
        mlElements.addItem(new XmlWordElement("tr2bl", tr2bl));
        // The zero-length array only supplies the runtime element type for the typed result.
        return mlElements.toArray(new XmlWordElement[0]);
    }
}
