/*
 * Holds page-numbering settings (number format, start value, chapter style and chapter separator)
 * and turns them into a list of attributes. No setters appear here, so the fields keep their
 * initial values: format is NumberFormat.DEFAULT, the separator is
 * ChapterSeparatorValue.NULL_VALUE, and start and chapStyle are null. getAttributes reads all four
 * fields on each call and emits them in a fixed order, and getElements reports no children.
 * ChapterSeparatorValue supplies the int codes for the separator and registers a name for each
 * code.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.WpgNumType")
public class PageNumberType implements WordElement {
    /**
     Chapter separator

     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WpgNumType._chap_sep")
    private int chapSeparator;

    {
        // 5 equals ChapterSeparatorValue.NULL_VALUE. Without this the int would default to 0,
        // which is HYPHEN, so an untouched instance would carry a hyphen separator.
        chapSeparator = 5;
    }

    /**
     The chapter style

     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WpgNumType._chap_style")
    private DecimalNumberType chapStyle;

    /**
     The page number format

     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WpgNumType._fmt")
    private NumberFormat format = NumberFormat.DEFAULT;

    /**
     The start value

     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WpgNumType._start")
    private DecimalNumberType start;

    /**
     Gets the attributes.

     @return The attributes.
     */
    @Override
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WpgNumType.GetAttributes()")
    @PropertyMarker
    public final XmlWordAttribute[] getAttributes() {
        // Attributes go in the fixed order fmt, start, chapStyle, chapSep. The two int-coded
        // values pass through enumToString together with their enum class, while start and
        // chapStyle are passed as objects and may still be null.
        List<XmlWordAttribute> lst = new List<>();
        lst.addItem(new XmlWordAttribute("fmt", XmlWordAttribute.enumToString(NumberFormat.class, format)));
        lst.addItem(new XmlWordAttribute("start", start));
        lst.addItem(new XmlWordAttribute("chapStyle", chapStyle));
        // chapSeparator is a raw int, so it is handed over with ChapterSeparatorValue.class; for
        // example, the default 5 corresponds to the entry registered as NullValue.
        lst.addItem(new XmlWordAttribute("chapSep", XmlWordAttribute.enumToString(ChapterSeparatorValue.class, chapSeparator)));
        return (XmlWordAttribute[]) lst.toArray(new XmlWordAttribute[0]);
    }

    /**
     Gets the elements.

     @return The elements.
     */
    @Override
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WpgNumType.GetElements()")
    @PropertyMarker
    public final XmlWordElement[] getElements() {
        // Page numbering carries only attributes, so this returns an empty array rather than null.
        return new XmlWordElement[0];
    }

    /**
     Chapter separator value

     */
    @ApiType
    @ApiClass
    @DocReference("T:Aspose.Html.Rendering.Doc.ML.WpgNumType.WchapterSepValue")
    public static final class ChapterSeparatorValue extends EnumBase {
        /**
         Hyphen

         */
        public static final int HYPHEN = 0;

        /**
         Period

         */
        public static final int PERIOD = 1;

        /**
         Colon

         */
        public static final int COLON = 2;

        /**
         Em dash

         */
        public static final int EM_DASH = 3;

        /**
         En dash

         */
        public static final int EN_DASH = 4;

        /**
         Null value

         */
        public static final int NULL_VALUE = 5;

        static {
            // Runs once, when the class is initialized, and registers each constant from 0 to 5
            // with EnumBase under a name, keyed as Integer. A new constant needs its own addEntry
            // line here.
            EnumBase.register(new EnumBase.EnumEntryBuilder(ChapterSeparatorValue.class, Integer.class) {
                {
                    this.addEntry("Hyphen", HYPHEN);
                    this.addEntry("Period", PERIOD);
                    this.addEntry("Colon", COLON);
                    this.addEntry("Em_dash", EM_DASH);
                    this.addEntry("En_dash", EN_DASH);
                    this.addEntry("NullValue", NULL_VALUE);
                }
            });
        }

        /**
         * The constructor is private because the class only holds int constants and their
         * registration and is never instantiated.
         */
        private ChapterSeparatorValue() {
        }
    }
}
