/*
 * Models one shading element as a color, a fill and an integer pattern code, and writes it out as
 * attributes with no child elements. Callers set color and fill through the getter and setter
 * pairs. getAttributes then reads all three fields and emits them as val, color and fill. The
 * pattern code is a plain int drawn from the nested ShadingValues constants, whose static block
 * pairs each int with a text name so the code can be turned into a string when the attributes are
 * built.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Implements WordElement, so a writer can ask it for both attributes and child elements, but
 * shading supplies only attributes.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wshd")
public class Shading implements WordElement {
    /**
     * Written out as the color attribute as it is; no default is set, so it stays null until
     * setColor is called.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wshd._color")
    private HexColorType _color;
    /**
     * Written out as the fill attribute; like _color it starts as null.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wshd._fill")
    private HexColorType _fill;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wshd._isNilBrc")
    private boolean _isNilBrc = false;
    /**
     * Defaults to NULL_VALUE (38), the entry just past the last real pattern. getAttributes
     * converts whatever int is held here, and only 0 through 38 have registered names.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wshd._val")
    private int _val = ShadingValues.NULL_VALUE;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wshd.Color")
    public final HexColorType getColor() {
        return _color;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wshd.Color")
    public final void setColor(HexColorType value) {
        _color = value;
    }


    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wshd.Fill")
    public final HexColorType getFill() {
        return _fill;
    }
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wshd.Fill")
    public final void setFill(HexColorType value) {
        _fill = value;
    }


    /**
     * Holds pattern codes as int constants rather than a Java enum. The private constructor means
     * the class is only a carrier for the constants and for registering their names with EnumBase.
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wshd.WshdValues")
    public static final class ShadingValues extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {

        /**
         * Codes run consecutively from 0, so each code also equals its position in the
         * registration list below; for example PCT_5 is 15 and is the sixteenth entry.
         */
        public static final int NIL = 0;
        public static final int CLEAR = 1;
        public static final int SOLID = 2;
        public static final int HORZ_STRIPE = 3;
        public static final int VERT_STRIPE = 4;
        public static final int REVERSE_DIAG_STRIPE = 5;
        public static final int DIAG_STRIPE = 6;
        public static final int HORZ_CROSS = 7;
        public static final int DIAG_CROSS = 8;
        public static final int THIN_HORZ_STRIPE = 9;
        public static final int THIN_VERT_STRIPE = 10;
        public static final int THIN_REVERSE_DIAG_STRIPE = 11;
        public static final int THIN_DIAG_STRIPE = 12;
        public static final int THIN_HORZ_CROSS = 13;
        public static final int THIN_DIAG_CROSS = 14;
        public static final int PCT_5 = 15;
        public static final int PCT_10 = 16;
        public static final int PCT_12 = 17;
        public static final int PCT_15 = 18;
        public static final int PCT_20 = 19;
        public static final int PCT_25 = 20;
        public static final int PCT_30 = 21;
        public static final int PCT_35 = 22;
        public static final int PCT_37 = 23;
        public static final int PCT_40 = 24;
        public static final int PCT_45 = 25;
        public static final int PCT_50 = 26;
        public static final int PCT_55 = 27;
        public static final int PCT_60 = 28;
        public static final int PCT_62 = 29;
        public static final int PCT_65 = 30;
        public static final int PCT_70 = 31;
        public static final int PCT_75 = 32;
        public static final int PCT_80 = 33;
        public static final int PCT_85 = 34;
        public static final int PCT_87 = 35;
        public static final int PCT_90 = 36;
        public static final int PCT_95 = 37;
        /**
         * Sits one past PCT_95 (37) and is the default for Shading._val.
         */
        public static final int NULL_VALUE = 38;
        private ShadingValues() { }


        static {
            // Runs once, when ShadingValues is first initialized. It registers each name and value
            // pair with EnumBase through an anonymous builder subclass whose instance initializer
            // makes the addEntry calls. A constant added without an addEntry line here would have
            // no name.
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase.register(
                    new com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase.EnumEntryBuilder(ShadingValues.class, Integer.class)
            {
                {
                    // Entries are registered in the same order as the constant values. The string,
                    // not the Java constant name, is the text paired with each int; for example
                    // HORZ_STRIPE pairs with "Horz_stripe".
                    addEntry("Nil", NIL);
                    addEntry("Clear", CLEAR);
                    addEntry("Solid", SOLID);
                    addEntry("Horz_stripe", HORZ_STRIPE);
                    addEntry("Vert_stripe", VERT_STRIPE);
                    addEntry("Reverse_diag_stripe", REVERSE_DIAG_STRIPE);
                    addEntry("Diag_stripe", DIAG_STRIPE);
                    addEntry("Horz_cross", HORZ_CROSS);
                    addEntry("Diag_cross", DIAG_CROSS);
                    addEntry("Thin_horz_stripe", THIN_HORZ_STRIPE);
                    addEntry("Thin_vert_stripe", THIN_VERT_STRIPE);
                    addEntry("Thin_reverse_diag_stripe", THIN_REVERSE_DIAG_STRIPE);
                    addEntry("Thin_diag_stripe", THIN_DIAG_STRIPE);
                    addEntry("Thin_horz_cross", THIN_HORZ_CROSS);
                    addEntry("Thin_diag_cross", THIN_DIAG_CROSS);
                    addEntry("Pct_5", PCT_5);
                    addEntry("Pct_10", PCT_10);
                    addEntry("Pct_12", PCT_12);
                    addEntry("Pct_15", PCT_15);
                    addEntry("Pct_20", PCT_20);
                    addEntry("Pct_25", PCT_25);
                    addEntry("Pct_30", PCT_30);
                    addEntry("Pct_35", PCT_35);
                    addEntry("Pct_37", PCT_37);
                    addEntry("Pct_40", PCT_40);
                    addEntry("Pct_45", PCT_45);
                    addEntry("Pct_50", PCT_50);
                    addEntry("Pct_55", PCT_55);
                    addEntry("Pct_60", PCT_60);
                    addEntry("Pct_62", PCT_62);
                    addEntry("Pct_65", PCT_65);
                    addEntry("Pct_70", PCT_70);
                    addEntry("Pct_75", PCT_75);
                    addEntry("Pct_80", PCT_80);
                    addEntry("Pct_85", PCT_85);
                    addEntry("Pct_87", PCT_87);
                    addEntry("Pct_90", PCT_90);
                    addEntry("Pct_95", PCT_95);
                    addEntry("NullValue", NULL_VALUE);
                }
            });

        }
    }

    /**
     * Leaves color and fill null and the pattern code at NULL_VALUE.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wshd.#ctor()")
    public Shading() {
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wshd.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Builds the list in a fixed order, val then color then fill, which is the order the
        // attributes come back in.
        List2<XmlWordAttribute> attrs = new List2<XmlWordAttribute>();
        // Converts the int code to a string by class and value against the ShadingValues table;
        // the default 38 corresponds to the "NullValue" entry.
        attrs.addItem(new XmlWordAttribute("val", XmlWordAttribute.enumToString(ShadingValues.class, _val)));
        // Added even when _color is null; this method does no filtering.
        attrs.addItem(new XmlWordAttribute("color", _color));
        attrs.addItem(new XmlWordAttribute("fill", _fill));
        // toArray is given a zero-length array of the element type, and the cast yields a typed
        // array holding the three attributes.
        return (XmlWordAttribute[]) attrs.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wshd.GetElements()")
    public final XmlWordElement[] getElements() {
        // Shading has no child elements, so a new empty array is returned on each call.
        return new XmlWordElement[0];
    }
}
