/*
 * Holds a table width as a measure plus a unit kind, and turns them into the two XML attributes of
 * a word element. The unit kind is an int constant from the nested TableWidthType, whose static
 * block pairs each constant with a name in EnumBase. getAttributes reads both fields at call time,
 * so values set through the setters after construction are the ones written out.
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
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WwSpace")
public class TableWidth implements WordElement {
    /**
     * Starts at TableWidthType.NULL_VALUE (4), the "unset" kind, so an instance made with the
     * no-argument constructor carries no real unit until setType is called.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WwSpace._type")
    private int type = TableWidthType.NULL_VALUE;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwSpace.Type")
    public final int getType() {
        return type;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwSpace.Type")
    public final void setType(int value) {
        type = value;
    }

    /**
     * Stays null after the no-argument constructor until setWidth is called; the two-argument
     * constructor always fills it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WwSpace._w")
    private DecimalNumberType width;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwSpace.W")
    public final DecimalNumberType getWidth() {
        return width;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WwSpace.W")
    public final void setWidth(DecimalNumberType value) {
        width = value;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WwSpace.#ctor()")
    public TableWidth() {
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WwSpace.#ctor(WtableWidthPropertyType,short)")
    public TableWidth(int type, short width) {
        // The short is wrapped in a DecimalNumberType, so for example new
        // TableWidth(TableWidthType.PCT, (short) 5000) stores width 5000 with type 2.
        this.width = new DecimalNumberType(width);
        this.type = type;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WwSpace.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Attributes are added "w" first and then "type", and the array keeps that order; the type
        // int is handed to enumToString together with TableWidthType.class rather than being
        // written as a number.
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        attributes.addItem(new XmlWordAttribute("w", width));
        attributes.addItem(new XmlWordAttribute("type",
                XmlWordAttribute.enumToString(TableWidthType.class, type)));

        return (XmlWordAttribute[]) attributes.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WwSpace.GetElements()")
    public final XmlWordElement[] getElements() {
        // A table width is a leaf: it has attributes only and never any child elements.
        return new XmlWordElement[0];
    }

    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WwSpace.WtableWidthPropertyType")
    public static final class TableWidthType extends EnumBase {
        private TableWidthType() {
        }

        /**
         * Values 0 to 3 are the real unit kinds and 4 marks an unset width; the setters and
         * constructor accept any int without checking it against this range.
         */
        public static final int NIL = 0;
        public static final int AUTO = 1;
        public static final int PCT = 2;
        public static final int DXA = 3;
        public static final int NULL_VALUE = 4;

        static {
            // Pairs each int constant with its name for this enum class; the numbers here must
            // match the public int fields above.
            EnumBase.register(new EnumEntryBuilder(TableWidthType.class, Integer.class) {
                {
                    addConstant("Nil", 0L);
                    addConstant("Auto", 1L);
                    addConstant("Pct", 2L);
                    addConstant("Dxa", 3L);
                    addConstant("NullValue", 4L);
                }
            });
        }
    }
}
