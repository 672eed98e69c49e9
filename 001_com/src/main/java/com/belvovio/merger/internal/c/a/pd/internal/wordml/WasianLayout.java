/*
 * Models layout settings made of an id, a combine mode, a bracket style for combining, and two
 * OnOffValue2 flags named vert and vertCompress. The two combine settings are ints taken from
 * nested EnumBase classes that register their names in static initializers; the other three are
 * value objects. getAttributes emits all five as attributes in a fixed order, and the element has
 * no children.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WasianLayout")
public class WasianLayout implements WordElement {

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WasianLayout._id")
    private DecimalNumberType id;

    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WasianLayout.WcombineType")
    public static final class CombineType extends EnumBase {

        static {
            // Registered values must match the constants below: Lines is 0, Letters is 1 and
            // NullValue is 2.
            EnumBase.register(new EnumBase.EnumEntryBuilder(WasianLayout.CombineType.class, Integer.class)
            {
                {
                    add("Lines", 0L);
                    add("Letters", 1L);
                    add("NullValue", 2L);
                }
            });
        }

        public static final int Lines = 0;
        public static final int Letters = 1;
        /**
         * NullValue, 2, is the not-set default used by the combine field.
         */
        public static final int NullValue = 2;

        private CombineType() {

        }
    }

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WasianLayout._combine")
    private int combine = CombineType.NullValue;

    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WasianLayout.WcombineBracketsType")
    public static final class CombineBracketsType extends EnumBase {

        static {
            // Six entries, from None at 0 through NullValue at 5. Adding a bracket style means
            // adding both a registration here and a matching constant below.
            EnumBase.register(new EnumBase.EnumEntryBuilder(WasianLayout.CombineBracketsType.class, Integer.class)
            {
                {
                    add("None", 0L);
                    add("Round", 1L);
                    add("Square", 2L);
                    add("Angle", 3L);
                    add("Curly", 4L);
                    add("NullValue", 5L);
                }
            });
        }

        public static final int None = 0;
        public static final int Round = 1;
        public static final int Square = 2;
        public static final int Angle = 3;
        public static final int Curly = 4;
        public static final int NullValue = 5;

        private CombineBracketsType() {

        }
    }

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WasianLayout._combine_brackets")
    private int combineBrackets = CombineBracketsType.NullValue;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WasianLayout._vert")
    private OnOffValue2 vert;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WasianLayout._vert_compress")
    private OnOffValue2 vertCompress;

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WasianLayout.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        List2<XmlWordAttribute> attrs = new List2<XmlWordAttribute>();

        // id, vert and vertCompress are handed to XmlWordAttribute as objects, while the two int
        // fields are first turned into names with enumToString.
        attrs.addItem(new XmlWordAttribute("id", id));
        attrs.addItem(new XmlWordAttribute("combine", XmlWordAttribute.enumToString(CombineType.class, combine)));
        // The combine attribute name is written in camel case. A default instance passes 2 and 5
        // into the two enumToString calls, the NullValue entries of each enum.
        attrs.addItem(new XmlWordAttribute("combineBrackets", XmlWordAttribute.enumToString(CombineBracketsType.class, combineBrackets)));
        attrs.addItem(new XmlWordAttribute("vert", vert));
        attrs.addItem(new XmlWordAttribute("vertCompress", vertCompress));

        // The result always holds five attributes, in the order id, combine, combineBrackets,
        // vert, vertCompress.
        return attrs.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WasianLayout.GetElements()")
    public final XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }
}
