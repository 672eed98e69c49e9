/*
 * Models a DrawingML srcRect element with four signed integer edges: bottom, left, right and top.
 * Each edge is an IntegerValue that starts at zero. getAttributes omits zero edges and writes the
 * rest under the short names b, t, l and r, in that order, all in the DrawingML main namespace.
 * Unlike FillRect there is no local-name attribute, so an all-zero rectangle yields an empty
 * attribute array. getElements never returns children.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference("T:Aspose.Html.Rendering.Doc.ML.SAsrcRect")
@ApiType
public class SourceRect implements WordElement {

    /**
     * Defaults to zero, which getAttributes treats as not set. The same holds for the other three
     * edges.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SAsrcRect._bottom")
    @Internal2
    private IntegerValue _bottom = new IntegerValue(0);

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAsrcRect.Bottom")
    @PropertyMarker
    public final IntegerValue getBottom() {
        return _bottom;
    }

    /**
     * Accepts any value. Each edge must be non-null before getAttributes runs, since it reads
     * getValue from all four.
     */
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAsrcRect.Bottom")
    @PropertyMarker
    public final void setBottom(IntegerValue value) {
        _bottom = value;
    }

    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SAsrcRect._left")
    @Internal2
    private IntegerValue _left = new IntegerValue(0);

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAsrcRect.Left")
    @PropertyMarker
    public final IntegerValue getLeft() {
        return _left;
    }

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAsrcRect.Left")
    @PropertyMarker
    public final void setLeft(IntegerValue value) {
        _left = value;
    }

    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SAsrcRect._right")
    @Internal2
    private IntegerValue _right = new IntegerValue(0);

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAsrcRect.Right")
    @PropertyMarker
    public final IntegerValue getRight() {
        return _right;
    }

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAsrcRect.Right")
    @PropertyMarker
    public final void setRight(IntegerValue value) {
        _right = value;
    }

    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SAsrcRect._top")
    @Internal2
    private IntegerValue _top = new IntegerValue(0);

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAsrcRect.Top")
    @PropertyMarker
    public final IntegerValue getTop() {
        return _top;
    }

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAsrcRect.Top")
    @PropertyMarker
    public final void setTop(IntegerValue value) {
        _top = value;
    }

    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SAsrcRect.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // The array is sized by content. With top 10 and the others 0, the result is the single
        // attribute t.
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        // This is a plain signed comparison, with no mask as in FillRect. A negative edge such as
        // -5 is nonzero and is written; only exactly 0 is skipped.
        if (_bottom.getValue() != 0) {
            attributes.addItem(new XmlWordAttribute(StringHelper.Empty, "b", _bottom.getText(),
                    "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        if (_top.getValue() != 0) {
            attributes.addItem(new XmlWordAttribute(StringHelper.Empty, "t", _top.getText(),
                    "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        if (_left.getValue() != 0) {
            attributes.addItem(new XmlWordAttribute(StringHelper.Empty, "l", _left.getText(),
                    "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        if (_right.getValue() != 0) {
            attributes.addItem(new XmlWordAttribute(StringHelper.Empty, "r", _right.getText(),
                    "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SAsrcRect.GetElements()")
    public final XmlWordElement[] getElements() {
        // srcRect has no children; all its data is in the attributes.
        return new XmlWordElement[0];
    }
}
