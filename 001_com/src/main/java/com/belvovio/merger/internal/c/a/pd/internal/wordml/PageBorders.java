/*
 * Describes page borders as a WordElement: four optional BorderProperty sides become child
 * elements, and three int-coded settings become attributes. Each setting (zOrder, display,
 * offsetFrom) takes one of the int constants of a nested EnumBase subclass, and those classes
 * register a name for each constant. getAttributes turns each stored int into its registered name
 * through XmlWordAttribute.enumToString, and getElements emits the four sides in a fixed order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WpgBorders")
public class PageBorders implements WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpgBorders._bottom")
    private BorderProperty bottom;
    /**
     * Holds a BorderDisplayValue constant; the default 3 is BorderDisplayValue.NULL_VALUE,
     * registered as "NullValue".
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpgBorders._display")
    private int display = 3;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpgBorders._left")
    private BorderProperty left;
    /**
     * Holds a BorderOffsetValue constant; the default 2 is BorderOffsetValue.NULL_VALUE, which is
     * also "NullValue".
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpgBorders._offset_from")
    private int offsetFrom = 2;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpgBorders._right")
    private BorderProperty right;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpgBorders._top")
    private BorderProperty top;
    /**
     * Holds a BorderZOrderValue constant; the default 2 is BorderZOrderValue.NULL_VALUE, so a new
     * instance reports "NullValue" for all three settings.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpgBorders._z_order")
    private int zOrder = 2;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpgBorders.Bottom")
    public final BorderProperty getBottom() {
        return bottom;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpgBorders.Bottom")
    public final void setBottom(BorderProperty value) {
        bottom = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpgBorders.Left")
    public final BorderProperty getLeft() {
        return left;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpgBorders.Left")
    public final void setLeft(BorderProperty value) {
        left = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpgBorders.OffsetFrom")
    public final int getOffsetFrom() {
        return offsetFrom;
    }

    /**
     * Stores the int unchanged with no range check; getAttributes later resolves it against
     * BorderOffsetValue's registered entries.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpgBorders.OffsetFrom")
    public final void setOffsetFrom(int value) {
        offsetFrom = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpgBorders.Right")
    public final BorderProperty getRight() {
        return right;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpgBorders.Right")
    public final void setRight(BorderProperty value) {
        right = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpgBorders.Top")
    public final BorderProperty getTop() {
        return top;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpgBorders.Top")
    public final void setTop(BorderProperty value) {
        top = value;
    }

    /**
     * Always yields three attributes in the order zOrder, display, offsetFrom. Each int is looked
     * up in its own enum class, so the same number can give different names: a fresh instance has
     * zOrder 2 and display 3, and both resolve to "NullValue", while display 2 would give
     * "NotFirstPage".
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WpgBorders.GetAttributes()")
    public final XmlWordAttribute [] getAttributes() {
        List2<XmlWordAttribute> as = new List2<XmlWordAttribute>();
        as.addItem(new XmlWordAttribute("zOrder", XmlWordAttribute.enumToString(BorderZOrderValue.class, zOrder)));
        as.addItem(new XmlWordAttribute("display", XmlWordAttribute.enumToString(BorderDisplayValue.class, display)));
        as.addItem(new XmlWordAttribute("offsetFrom", XmlWordAttribute.enumToString(BorderOffsetValue.class, offsetFrom)));
        return as.toArray(new XmlWordAttribute[] {});
    }

    /**
     * Adds the sides in the order top, left, bottom, right, which differs from the field order,
     * and adds each side whether or not it was set.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WpgBorders.GetElements()")
    public final XmlWordElement [] getElements() {
        List2<XmlWordElement> es = new List2<XmlWordElement>();
        es.addItem(new XmlWordElement("top", top));
        es.addItem(new XmlWordElement("left", left));
        es.addItem(new XmlWordElement("bottom", bottom));
        es.addItem(new XmlWordElement("right", right));
        return es.toArray(new XmlWordElement[] {});
    }

    /**
     * Lists the int codes accepted for zOrder; the private constructor keeps the class from being
     * instantiated, so it serves only as a table of constants and names.
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WpgBorders.WpageBorderZOrderValue")
    public static final class BorderZOrderValue extends EnumBase {
        public final static int FRONT = 0;
        public final static int BACK = 1;
        public final static int NULL_VALUE = 2;

        /**
         * Initializes a new instance of the {@link BorderZOrderValue} class.
         */
        private BorderZOrderValue() {
        }

        static {
            // Runs once when the class is initialized, linking each constant to the name that
            // enumToString returns for it, e.g. 1 to "Back".
            register(new EnumEntryBuilder(BorderZOrderValue.class, Integer.class) {
                {
                    addEntry("Front", FRONT);
                    addEntry("Back", BACK);
                    addEntry("NullValue", NULL_VALUE);
                }
            });
        }
    }

    /**
     * Lists the int codes accepted for offsetFrom, with the same shape and registration pattern as
     * BorderZOrderValue.
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WpgBorders.WpageBorderOffsetValue")
    public static final class BorderOffsetValue extends EnumBase {
        public final static int PAGE = 0;
        public final static int TEXT = 1;
        public final static int NULL_VALUE = 2;

        /**
         * Initializes a new instance of the {@link BorderOffsetValue} class.
         */
        private BorderOffsetValue() {
        }

        static {
            register(new EnumEntryBuilder(BorderOffsetValue.class, Integer.class) {
                {
                    addEntry("Page", PAGE);
                    addEntry("Text", TEXT);
                    addEntry("NullValue", NULL_VALUE);
                }
            });
        }
    }

    /**
     * Lists the int codes accepted for display; unlike the other two tables it has four entries,
     * so its NULL_VALUE is 3 rather than 2.
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WpgBorders.WpageBorderDisplayValue")
    public static final class BorderDisplayValue extends EnumBase {
        public final static int ALL_PAGES = 0;
        public final static int FIRST_PAGE = 1;
        public final static int NOT_FIRST_PAGE = 2;
        public final static int NULL_VALUE = 3;

        /**
         * Initializes a new instance of the {@link BorderDisplayValue} class.
         */
        private BorderDisplayValue() {
        }

        static {
            // Registers the four display names; the display field's default of 3 relies on
            // NULL_VALUE staying 3 here.
            register(new EnumEntryBuilder(BorderDisplayValue.class, Integer.class) {
                {
                    addEntry("AllPages", ALL_PAGES);
                    addEntry("FirstPage", FIRST_PAGE);
                    addEntry("NotFirstPage", NOT_FIRST_PAGE);
                    addEntry("NullValue", NULL_VALUE);
                }
            });
        }
    }
}
