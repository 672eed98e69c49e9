/*
 * Describes a page's size as a width, a height, an orientation and a numeric code, and turns them
 * into attributes with no child elements. Each property has a plain getter and setter without
 * validation, so any value, including null for the object fields, is stored as given.
 * getAttributes reads the current values on each call, so setters must run before it for their
 * values to appear. Orientation is stored as an int code from PageOrientationValue and is passed
 * through enumToString only when the attributes are built.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.WpgSz")
public class PageSize2 implements WordElement {
    /**
     The code value

     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WpgSz._code")
    private DecimalNumberType code;

    /**
     The Height value

     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WpgSz._h")
    private TwipsMeasure height;

    /**
     Enum orientation

     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WpgSz._orient")
    private int orientation;

    {
        // 3 is PageOrientationValue.NULL_VALUE. Without this the int would be 0, and because the
        // constants start at 1, the value 0 matches no registered entry.
        orientation = PageOrientationValue.NULL_VALUE;
    }

    /**
     The Width value

     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WpgSz._w")
    private TwipsMeasure width;

    /**
     Gets the code value

     */
    @Exported
    @PropertyMarker
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WpgSz.Code")
    public final DecimalNumberType getCode() {
        return code;
    }

    /**
     Sets the code value

     */
    @Exported
    @PropertyMarker
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WpgSz.Code")
    public final void setCode(DecimalNumberType value) {
        // Stored as given; a null code is passed on unchanged to its attribute in getAttributes.
        code = value;
    }

    /**
     Gets the Height value

     */
    @Exported
    @PropertyMarker
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WpgSz.H")
    public final TwipsMeasure getHeight() {
        return height;
    }

    /**
     Sets the Height value

     */
    @Exported
    @PropertyMarker
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WpgSz.H")
    public final void setHeight(TwipsMeasure value) {
        // Height is kept on its own. Nothing ties it to width or orientation, so setting a
        // landscape orientation does not swap the two measures.
        height = value;
    }

    /**
     Gets the orientation value

     */
    @Exported
    @PropertyMarker
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WpgSz.Orient")
    public final int getOrientation() {
        return orientation;
    }

    /**
     Sets the orientation value

     */
    @Exported
    @PropertyMarker
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WpgSz.Orient")
    public final void setOrientation(int value) {
        // Any int is accepted. Values outside 1 to 3, such as 0 or 4, are stored as well and match
        // no PageOrientationValue entry when the attributes are built.
        orientation = value;
    }

    /**
     Gets the Width value

     */
    @Exported
    @PropertyMarker
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WpgSz.W")
    public final TwipsMeasure getWidth() {
        return width;
    }

    /**
     Sets the Width value

     */
    @Exported
    @PropertyMarker
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WpgSz.W")
    public final void setWidth(TwipsMeasure value) {
        // Width, like height, is a TwipsMeasure object stored by reference, with no check against
        // height.
        width = value;
    }

    /**
     Gets the attributes.

     @return The attributes.
     */
    @Override
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WpgSz.GetAttributes()")
    @PropertyMarker
    public final XmlWordAttribute[] getAttributes() {
        // Attributes go in the fixed order w, h, orient, code. Width, height and code are passed
        // as objects, while orientation goes through enumToString with PageOrientationValue; for
        // example, 2 corresponds to the entry registered as Landscape.
        List<XmlWordAttribute> lst = new List<>();
        lst.addItem(new XmlWordAttribute("w", width));
        lst.addItem(new XmlWordAttribute("h", height));
        lst.addItem(new XmlWordAttribute("orient", XmlWordAttribute.enumToString(PageOrientationValue.class, orientation)));
        lst.addItem(new XmlWordAttribute("code", code));
        return (XmlWordAttribute[]) lst.toArray(new XmlWordAttribute[0]);
    }

    /**
     Gets the elements.

     @return The elements.
     */
    @Override
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WpgSz.GetElements()")
    @PropertyMarker
    public final XmlWordElement[] getElements() {
        // Page size carries only attributes, so the child array is always empty rather than null.
        return new XmlWordElement[0];
    }


    /**
     Page orientation enumeration

     */
    @ApiType
    @ApiClass
    @DocReference("T:Aspose.Html.Rendering.Doc.ML.WpgSz.WpageOrientationValue")
    public static final class PageOrientationValue extends EnumBase {
        /**
         Portrait

         */
        public static final int PORTRAIT = 1;

        /**
         Landscape

         */
        public static final int LANDSCAPE = 2;

        /**
         Null value

         */
        public static final int NULL_VALUE = 3;

        static {
            // Registers the three constants with EnumBase under names when the class is
            // initialized. Unlike ChapterSeparatorValue, the numbering here starts at 1 rather
            // than 0.
            EnumBase.register(new EnumBase.EnumEntryBuilder(PageOrientationValue.class, Integer.class) {
                {
                    this.addEntry("Portrait", PORTRAIT);
                    this.addEntry("Landscape", LANDSCAPE);
                    this.addEntry("NullValue", NULL_VALUE);
                }
            });
        }

        /**
         * The constructor is private because the class only holds constants and their registration
         * and is never instantiated.
         */
        private PageOrientationValue() {
        }
    }
}
