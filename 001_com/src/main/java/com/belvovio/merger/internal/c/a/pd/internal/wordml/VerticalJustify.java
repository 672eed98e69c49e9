/*
 * Represents a vertical justification as one int from the nested VerticalJustifyValue and writes
 * it out as a single "val" attribute, with no child elements. The static block of the nested class
 * pairs the constants 0 to 4 with their names in EnumBase. The stored int is turned into text only
 * when getAttributes runs, through enumToString with that class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WvAlign")
public class VerticalJustify implements WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WvAlign._val")
    private int value;

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WvAlign.#ctor(WverticalJustificationValue)")
    public VerticalJustify(int value) {
        // Any int is accepted; a value outside 0 to 4 is passed on unchanged to enumToString.
        this.value = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WvAlign.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // For example, new VerticalJustify(VerticalJustifyValue.BOTH) stores 2 and yields one
        // "val" attribute built from enumToString(VerticalJustifyValue.class, 2).
        return new XmlWordAttribute[]{
                new XmlWordAttribute("val", XmlWordAttribute.enumToString(VerticalJustifyValue.class, value))
        };
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WvAlign.GetElements()")
    public final XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }


    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WvAlign.WverticalJustificationValue")
    public static final class VerticalJustifyValue extends EnumBase {
        private VerticalJustifyValue() {
        }

        /**
         * These numbers differ from AlignType2's: TOP is 0 here, but 1 there, and CENTER is 1
         * here, but 2 there, so constants from the two types cannot be swapped.
         */
        public static final int TOP = 0;
        public static final int CENTER = 1;
        public static final int BOTH = 2;
        public static final int BOTTOM = 3;
        public static final int NULL_VALUE = 4;

        static {
            // Each name is paired with the same number as the public constant above; adding a
            // value means updating both lists.
            EnumBase.register(new EnumEntryBuilder(VerticalJustifyValue.class, Integer.class) {
                {
                    addConstant("Top", 0L);
                    addConstant("Center", 1L);
                    addConstant("Both", 2L);
                    addConstant("Bottom", 3L);
                    addConstant("NullValue", 4L);
                }
            });
        }
    }

}
