/*
 * Models a DrawingML fillRect element with four edge values, l, r, b and t, each held as a
 * DocIdentifier that starts at zero. getAttributes always lists the fixed local name first. It
 * then adds an edge attribute only for edges whose low 32 bits are nonzero, all under the
 * DrawingML main namespace. getElements returns no children, so the element carries its data in
 * attributes alone. Stretch holds one of these as its single child.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference("T:Aspose.Html.Rendering.Doc.ML.SAfillRect")
@ApiType
public class FillRect implements WordElement {

    /**
     * Bottom edge. Like the other three edges it defaults to a zero DocIdentifier, which
     * getAttributes treats as absent.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SAfillRect._b")
    @Internal2
    private DocIdentifier b = new DocIdentifier(0L);

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAfillRect.B")
    @PropertyMarker
    public final DocIdentifier getB() {
        return b;
    }

    /**
     * Any value is accepted here. getAttributes calls getValue on every edge, so each edge must be
     * non-null by the time attributes are built.
     */
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAfillRect.B")
    @PropertyMarker
    public final void setB(DocIdentifier value) {
        b = value;
    }

    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SAfillRect._l")
    @Internal2
    private DocIdentifier l = new DocIdentifier(0L);

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAfillRect.L")
    @PropertyMarker
    public final DocIdentifier getL() {
        return l;
    }

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAfillRect.L")
    @PropertyMarker
    public final void setL(DocIdentifier value) {
        l = value;
    }

    /**
     * Fixed at fillRect, with no setter, so it is the value getAttributes always emits as its
     * first entry.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SAfillRect._localName")
    @Internal2
    private String localName = "fillRect";

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAfillRect.LocalName")
    @PropertyMarker
    public final String getLocalName() {
        return localName;
    }

    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SAfillRect._r")
    @Internal2
    private DocIdentifier r = new DocIdentifier(0L);

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAfillRect.R")
    @PropertyMarker
    public final DocIdentifier getR() {
        return r;
    }

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAfillRect.R")
    @PropertyMarker
    public final void setR(DocIdentifier value) {
        r = value;
    }

    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SAfillRect._t")
    @Internal2
    private DocIdentifier t = new DocIdentifier(0L);

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAfillRect.T")
    @PropertyMarker
    public final DocIdentifier getT() {
        return t;
    }

    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SAfillRect.T")
    @PropertyMarker
    public final void setT(DocIdentifier value) {
        t = value;
    }

    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SAfillRect.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Holds only the attributes that apply. The array runs from one entry (local name only) to
        // five (all four edges nonzero).
        List2<XmlWordAttribute> list = new List2<XmlWordAttribute>();
        list.addItem(new XmlWordAttribute(StringHelper.Empty, "localName", localName,
                "http://schemas.openxmlformats.org/drawingml/2006/main"));
        // Values are compared as unsigned 32-bit; zero values are not written.
        if ((l.getValue() & 0xffffffffL) != 0L) {
            // For an edge value of -1 the mask yields 4294967295, which is nonzero, so the edge is
            // written. Only a value whose low 32 bits are all zero is skipped.
            list.addItem(new XmlWordAttribute(StringHelper.Empty, "l", l.getText(),
                    "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        // Edges are added in l, r, b, t order, which differs from the b, t, l, r order SourceRect
        // uses.
        if ((r.getValue() & 0xffffffffL) != 0L) {
            list.addItem(new XmlWordAttribute(StringHelper.Empty, "r", r.getText(),
                    "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        if ((b.getValue() & 0xffffffffL) != 0L) {
            list.addItem(new XmlWordAttribute(StringHelper.Empty, "b", b.getText(),
                    "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        if ((t.getValue() & 0xffffffffL) != 0L) {
            list.addItem(new XmlWordAttribute(StringHelper.Empty, "t", t.getText(),
                    "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        return list.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SAfillRect.GetElements()")
    public final XmlWordElement[] getElements() {
        // No child elements: a fillRect carries all its data in attributes.
        return new XmlWordElement[0];
    }
}
