/*
 * Models a line break whose break kind and clear behavior are stored as plain ints taken from two
 * nested enum classes. Each nested class registers its name-to-value table with EnumBase in a
 * static initializer and also exposes the same values as int constants, so the two must stay in
 * step. getAttributes turns both ints into named attributes through enumToString, and the element
 * has no children.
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
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wbr")
public class LineBreak implements WordElement {

    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wbr.WbrType")
    public static final class WbrType extends EnumBase {

        static {
            // The registered names and numbers must match the constants below. For example, Column
            // is registered as 1 and the Column constant is 1, so a stored 1 is written out under
            // the Column name.
            EnumBase.register(new EnumBase.EnumEntryBuilder(LineBreak.WbrType.class, Integer.class)
            {
                {
                    add("Page", 0L);
                    add("Column", 1L);
                    add("TextWrapping", 2L);
                    add("NullValue", 3L);
                }
            });
        }

        public static final int Page = 0;
        public static final int Column = 1;
        public static final int TextWrapping = 2;
        /**
         * NullValue is the last value, 3, and is the not-set default for the type field.
         */
        public static final int NullValue = 3;

        /**
         * The private constructor keeps the class a holder for constants and registration only.
         */
        private WbrType() {
        }
    }

    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wbr.WbrClearType")
    public static final class WbrClearType extends EnumBase {

        static {
            // Same pattern as WbrType, with five entries running from None at 0 to NullValue at 4.
            EnumBase.register(new EnumBase.EnumEntryBuilder(LineBreak.WbrClearType.class, Integer.class)
            {
                {
                    add("None", 0L);
                    add("Left", 1L);
                    add("Right", 2L);
                    add("All", 3L);
                    add("NullValue", 4L);
                }
            });
        }

        public static final int None = 0;
        public static final int Left = 1;
        public static final int Right = 2;
        public static final int All = 3;
        public static final int NullValue = 4;

        private WbrClearType() {
        }
    }

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wbr._clear")
    private int clear = WbrClearType.NullValue;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wbr._type")
    private int type = WbrType.NullValue;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wbr.Clear")
    public final int getClear() {
        return clear;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wbr.Clear")
    public final void setClear(int value) {
        // No range check: any int is stored, including values outside 0 to 4 that have no
        // registered name.
        clear = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wbr.Type")
    public final int getType() {
        return type;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wbr.Type")
    public final void setType(int value) {
        // Also unchecked; values outside 0 to 3 have no registered name in WbrType.
        type = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wbr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        List2<XmlWordAttribute> attrs = new List2<XmlWordAttribute>();
        // Both attributes are always produced, type first and then clear. On a fresh instance the
        // inputs are 3 and 4, the NullValue entries of each enum.
        attrs.addItem(new XmlWordAttribute("type", XmlWordAttribute.enumToString(WbrType.class, type)));
        attrs.addItem(new XmlWordAttribute("clear", XmlWordAttribute.enumToString(WbrClearType.class, clear)));
        return attrs.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wbr.GetElements()")
    public final XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }
}
