/*
 * Groups table-level properties and writes them out only as child elements. getElements wraps each
 * of the nine fields in an XmlWordElement named after it, and getAttributes returns nothing. Each
 * field is set on its own through its getter and setter pair, with no checks and no defaults. The
 * exception is the layout code, a plain int from the nested TableLayoutType constants that starts
 * at its NULL_VALUE. The shd field holds a Shading object, which is itself a WordElement.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtblPrEx")
public class TableProperties implements WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPrEx._jc")
    private JcValues jc;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPrEx._shd")
    private Shading shd;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPrEx._tblBorders")
    private TableBorders tblBorders;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPrEx._tblCellMar")
    private CellMargins tblCellMar;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPrEx._tblCellSpacing")
    private TableWidth tblCellSpacing;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPrEx._tblInd")
    private TableWidth tblInd;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPrEx._tblLayout")
    private int tblLayout = TableLayoutType.NULL_VALUE;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPrEx._tblLook")
    private CharCode tblLook;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblPrEx._tblW")
    private TableWidth tblW;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.Jc")
    public final JcValues getJc() {
        return jc;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.Jc")
    public final void setJc(JcValues value) {
        jc = value;
    }


    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.Shd")
    public final Shading getShd() {
        return shd;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.Shd")
    public final void setShd(Shading value) {
        shd = value;
    }


    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblBorders")
    public final TableBorders getTblBorders() {
        return tblBorders;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblBorders")
    public final void setTblBorders(TableBorders value) {
        tblBorders = value;
    }


    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblCellMar")
    public final CellMargins getTblCellMar() {
        return tblCellMar;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblCellMar")
    public final void setTblCellMar(CellMargins value) {
        tblCellMar = value;
    }


    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblCellSpacing")
    public final TableWidth getTblCellSpacing() {
        return tblCellSpacing;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblCellSpacing")
    public final void setTblCellSpacing(TableWidth value) {
        tblCellSpacing = value;
    }


    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblInd")
    public final TableWidth getTblInd() {
        return tblInd;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblInd")
    public final void setTblInd(TableWidth value) {
        tblInd = value;
    }


    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblLayout")
    public final int getTblLayout() {
        return tblLayout;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblLayout")
    public final void setTblLayout(int value) {
        tblLayout = value;
    }


    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblLook")
    public final CharCode getTblLook() {
        return tblLook;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblLook")
    public final void setTblLook(CharCode value) {
        tblLook = value;
    }


    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblW")
    public final TableWidth getTblW() {
        return tblW;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtblPrEx.TblW")
    public final void setTblW(TableWidth value) {
        tblW = value;
    }


    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtblPrEx.WtableLayoutTypeType")
    public static final class TableLayoutType extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {

        public static final int AUTO = 0;
        public static final int FIXED = 1;
        public static final int NULL_VALUE = 2;
        private TableLayoutType() { }


        static {
            // Registers the three names once, when the class is first initialized: Auto for 0,
            // Fixed for 1 and NullValue for 2.
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase.register(
                    new com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase.EnumEntryBuilder(TableLayoutType.class, Integer.class)
            {
                {
                    addEntry("Auto", AUTO);
                    addEntry("Fixed", FIXED);
                    addEntry("NullValue", NULL_VALUE);
                }
            });

        }
    }


    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblPrEx.GetAttributes()")
    public XmlWordAttribute[] getAttributes() {
        // Table properties carry everything in child elements, so this always returns an empty
        // array.
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblPrEx.GetElements()")
    public XmlWordElement[] getElements() {
        // The list is filled in a fixed order that differs from the order the fields are declared
        // in. This sequence is the order of the returned array, so reordering these lines changes
        // the output order.
        List2<XmlWordElement> elems = new List2<XmlWordElement>();

        // Every field is added even when it is null, giving exactly nine elements on each call;
        // nothing is filtered here.
        elems.addItem( new XmlWordElement("tblW", tblW));

        elems.addItem( new XmlWordElement("jc", jc));

        elems.addItem( new XmlWordElement("tblCellSpacing", tblCellSpacing));

        elems.addItem( new XmlWordElement("tblInd", tblInd));

        elems.addItem( new XmlWordElement("tblBorders", tblBorders));

        // Wraps the Shading object itself, not its attributes.
        elems.addItem( new XmlWordElement("shd", shd));

        // The int layout code is first converted to its registered name, so the default 2
        // corresponds to "NullValue" and FIXED (1) to "Fixed". The element then wraps that string
        // rather than an object field.
        elems.addItem( new XmlWordElement("tblLayout", XmlWordAttribute.enumToString(TableLayoutType.class, tblLayout)));

        elems.addItem( new XmlWordElement("tblCellMar", tblCellMar));

        elems.addItem( new XmlWordElement("tblLook", tblLook));

        // Converts the list to a typed array holding the nine collected elements.
        return (XmlWordElement[]) elems.toArray(new XmlWordElement[0]);
    }
}
