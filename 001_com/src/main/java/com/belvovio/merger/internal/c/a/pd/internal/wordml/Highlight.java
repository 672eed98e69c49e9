/*
 * Models a highlight setting as a single int color code. The XML writer sees it as an element with
 * no children and one attribute named "val". The constructor and setter store the code raw. Only
 * getAttributes turns it into text, by passing the int and the nested HighlightColorValues class
 * to XmlWordAttribute.enumToString. HighlightColorValues holds the eighteen codes 0 to 17, and its
 * static block pairs each code with a spelled-out name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Whighligh")
public class Highlight implements WordElement {
    /**
     * Holds whichever int was last passed to the constructor or setVal; nothing checks that it
     * lies in the 0 to 17 range of HighlightColorValues.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Whighligh._val")
    private int val;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Whighligh.Val")
    public final int getVal() {
        return val;
    }

    /**
     * Stores the argument as given, so a value such as 20 is kept and later handed to enumToString
     * unchanged.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Whighligh.Val")
    public final void setVal(int value) {
        val = value;
    }

    /**
     * Starts the field at NULL_VALUE (17), then stores the argument through setVal, so after
     * construction val equals value; passing 6 leaves getVal() at 6.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Whighligh.#ctor(WhighlightColorValues)")
    public Highlight(int value) {
        val = HighlightColorValues.NULL_VALUE;
        setVal(value);
    }

    /**
     * A highlight never has child elements, so each call returns a new empty array.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Whighligh.GetElements()")
    public final XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }

    /**
     * Always exactly one attribute. With val at 6 (YELLOW), enumToString receives
     * HighlightColorValues.class and 6, and the name registered for 6 in the static block below is
     * "Yellow".
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Whighligh.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[]{new XmlWordAttribute("val", XmlWordAttribute.enumToString(HighlightColorValues.class, getVal()))};
    }

    /**
     * A constant holder rather than a Java enum: the values are plain ints so they fit the int
     * field of Highlight, and the private constructor keeps the class from being instantiated.
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Whighligh.WhighlightColorValues")
    public static final class HighlightColorValues extends EnumBase {
        public static final int BLACK = 0;
        public static final int BLUE = 1;
        public static final int CYAN = 2;
        public static final int GREEN = 3;
        public static final int MAGENTA = 4;
        public static final int RED = 5;
        public static final int YELLOW = 6;
        public static final int WHITE = 7;
        public static final int DARK_BLUE = 8;
        public static final int DARK_CYAN = 9;
        public static final int DARK_GREEN = 10;
        public static final int DARK_MAGENTA = 11;
        public static final int DARK_RED = 12;
        public static final int DARK_YELLOW = 13;
        public static final int DARK_GRAY = 14;
        public static final int LIGHT_GRAY = 15;
        /**
         * NONE (16) is a registered value of its own, distinct from NULL_VALUE (17), which the
         * constructor uses as the starting value.
         */
        public static final int NONE = 16;
        public static final int NULL_VALUE = 17;

        static {
            // Registers the names of the values above
            EnumBase.register(new EnumBase.EnumEntryBuilder(HighlightColorValues.class, Integer.class) {{
                // Each add pairs a display name with its constant widened to long; the multi-word
                // names keep the underscore form, such as "Dark_blue" for 8.
                add("Black", (long) BLACK);
                add("Blue", (long) BLUE);
                add("Cyan", (long) CYAN);
                add("Green", (long) GREEN);
                add("Magenta", (long) MAGENTA);
                add("Red", (long) RED);
                add("Yellow", (long) YELLOW);
                add("White", (long) WHITE);
                add("Dark_blue", (long) DARK_BLUE);
                add("Dark_cyan", (long) DARK_CYAN);
                add("Dark_green", (long) DARK_GREEN);
                add("Dark_magenta", (long) DARK_MAGENTA);
                add("Dark_red", (long) DARK_RED);
                add("Dark_yellow", (long) DARK_YELLOW);
                add("Dark_gray", (long) DARK_GRAY);
                add("Light_gray", (long) LIGHT_GRAY);
                add("None", (long) NONE);
                add("NullValue", (long) NULL_VALUE);

            }});
        }

        private HighlightColorValues() {
        }
    }
}
