/*
 * Holds the properties of one table cell and converts them into an ordered list of named child
 * elements for output. Most properties are object references that start null. The two merge
 * settings are plain ints drawn from the nested MergeType constants, and they are converted to
 * text only when getElements runs. getElements always produces eleven entries in a fixed order,
 * whichever fields are set. MergeType registers its three constants with EnumBase in a static
 * block, which is how the int values can be paired with names during conversion.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtcPr")
public class TableCellProperties implements WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._gridSpan")
    private DecimalNumberType gridSpan;
    /**
     * Holds one of the MergeType ints. The default is NULL_VALUE (2), not Java's default 0,
     * because 0 is CONTINUE and would otherwise mark every new cell as continuing a merge.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._hmerge")
    private int hMerge = MergeType.NULL_VALUE;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._noWrap")
    private OnOffValue2 noWrap;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._shd")
    private Shading shd;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._tcBorders")
    private TableCellBorders tcBorders;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._tcFitText")
    private OnOffValue2 tcFitText;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._tcMar")
    private CellMargins tcMar;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._tcW")
    private TableWidth tcW;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._textFlow")
    private TextFlow textFlow;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._vAlign")
    private VerticalJustify vAlign;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtcPr._vmerge")
    private int vMerge = MergeType.NULL_VALUE;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcPr.GridSpan")
    public final DecimalNumberType getGridSpan() {
        return gridSpan;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcPr.GridSpan")
    public final void setGridSpan(DecimalNumberType value) {
        gridSpan = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcPr.Hmerge")
    public final int getHMerge() {
        return hMerge;
    }

    /**
     * No check limits value to 0, 1 or 2; any int is stored and later handed unchanged to
     * enumToString.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcPr.Hmerge")
    public final void setHMerge(int value) {
        hMerge = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcPr.TextFlow")
    public final TextFlow getTextFlow() {
        return textFlow;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcPr.TextFlow")
    public final void setTextFlow(TextFlow value) {
        textFlow = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcPr.Vmerge")
    public final int getVMerge() {
        return vMerge;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtcPr.Vmerge")
    public final void setVMerge(int value) {
        vMerge = value;
    }

    /**
     * Cell properties add no attributes, so an empty array is returned and every property is
     * expressed as a child element.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtcPr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtcPr.GetElements()")
    public final XmlWordElement[] getElements() {
        // Rebuilt on each call from the current field values; the order of the addItem calls is
        // the order of the returned array.
        List2<XmlWordElement> mlElements = new List2<XmlWordElement>();

        mlElements.addItem(new XmlWordElement("tcW", tcW));
        mlElements.addItem(new XmlWordElement("gridSpan", gridSpan));
        // The int is not emitted as a number. It is passed with MergeType.class to enumToString,
        // pairing it with the entries MergeType registers; for example, the default 2 corresponds
        // to the entry registered as NullValue.
        mlElements.addItem(new XmlWordElement("hMerge", XmlWordAttribute.enumToString(MergeType.class,
                hMerge)));
        mlElements.addItem(new XmlWordElement("vMerge", XmlWordAttribute.enumToString(MergeType.class,
                vMerge)));

        mlElements.addItem(new XmlWordElement("tcBorders", tcBorders));
        mlElements.addItem(new XmlWordElement("shd", shd));
        mlElements.addItem(new XmlWordElement("noWrap", noWrap));
        mlElements.addItem(new XmlWordElement("tcMar", tcMar));
        // The textFlow field is emitted under the name textDirection, so renaming the field or its
        // accessors does not change the element name.
        mlElements.addItem(new XmlWordElement("textDirection", textFlow));
        mlElements.addItem(new XmlWordElement("tcFitText", tcFitText));
        mlElements.addItem(new XmlWordElement("vAlign", vAlign));

        // Always eleven entries: tcW, gridSpan, hMerge, vMerge, tcBorders, shd, noWrap, tcMar,
        // textDirection, tcFitText, vAlign.
        return mlElements.toArray(new XmlWordElement[0]);
    }

    /**
     * An enum-like holder of int constants rather than a Java enum, so the merge fields store raw
     * ints and rely on EnumBase registration for their names.
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtcPr.WMergeType")
    public static final class MergeType
            extends EnumBase {
        public static final int CONTINUE = 0;
        public static final int RESTART = 1;
        public static final int NULL_VALUE = 2;

        /**
         * Private so that no instances exist; only the static constants and their registration are
         * used.
         */
        private MergeType() {

        }

        static {
            // Runs when MergeType is first initialised, registering each constant's name with its
            // numeric value so later lookups by MergeType.class can find them.
            register(new EnumEntryBuilder(MergeType.class,
                    Integer.class) {{
                add("Continue", Long.valueOf(CONTINUE));
                add("Restart", Long.valueOf(RESTART));
                add("NullValue", Long.valueOf(NULL_VALUE));
            }});
        }
    }
}
