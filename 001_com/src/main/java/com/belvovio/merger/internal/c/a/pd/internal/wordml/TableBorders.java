/*
 * Holds up to six table border settings and writes them as child elements, with no attributes.
 * setBorder stores each border under a numeric index. getElements reads all six back in the same
 * index order: top, left, bottom, right, insideH, insideV.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/// <summary>
/// Represents the Table Borders
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtblBorders")
public class TableBorders implements WordElement {
    /**
     * Each border stays null until setBorder stores one under its index; there are no per-border
     * setters.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblBorders._bottom")
    private BorderProperty bottom;
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblBorders._insideH")
    private BorderProperty insideH;
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblBorders._insideV")
    private BorderProperty insideV;
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblBorders._left")
    private BorderProperty left;
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblBorders._right")
    private BorderProperty right;
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblBorders._top")
    private BorderProperty top;

    /// <summary>
    /// Returns array of all Word ML attributes of the element
    /// </summary>
    /// <returns>array of all Word ML attributes of the element</returns>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblBorders.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // All borders are written as child elements, so the table-borders element itself has no
        // attributes.
        return new XmlWordAttribute[0];
    }

    /// <summary>
    /// Returns array of all Word ML elements contained within the element
    /// </summary>
    /// <returns>array of elements</returns>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblBorders.GetElements()")
    public final XmlWordElement[] getElements() {
        // All six entries are added on every call, in index order 0 to 5 to match setBorder,
        // whether or not a border was set, so unset slots go in as null.
        List2<XmlWordElement> collection = new List2<XmlWordElement>();
        collection.addItem(new XmlWordElement("top", top));
        collection.addItem(new XmlWordElement("left", left));
        collection.addItem(new XmlWordElement("bottom", bottom));
        collection.addItem(new XmlWordElement("right", right));
        collection.addItem(new XmlWordElement("insideH", insideH));
        collection.addItem(new XmlWordElement("insideV", insideV));
        return collection.toArray(new XmlWordElement[0]);
    }

    /**
     * index selects the slot: 0 top, 1 left, 2 bottom, 3 right, 4 insideH, 5 insideV. A later call
     * with the same index replaces the earlier value.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblBorders.SetBorder(int,WborderProperty)")
    public final void setBorder(int index, BorderProperty value) {
        // An index outside 0..5, such as 6 or -1, matches no case; it is ignored without an error,
        // and every border is left unchanged.
        switch (index) {
            case 0:
                top = value;
                break;
            case 1:
                left = value;
                break;
            case 2:
                bottom = value;
                break;
            case 3:
                right = value;
                break;
            case 4:
                insideH = value;
                break;
            case 5:
                insideV = value;
                break;
        }
    }
}
