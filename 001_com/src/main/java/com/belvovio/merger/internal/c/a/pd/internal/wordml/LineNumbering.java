/*
 * Models a line-numbering element and exposes its four settings only through getAttributes, as
 * named XmlWordAttribute entries, while getElements reports no children. The restart setting is
 * held as a plain int from the RestartValue constants. It is turned into text by enumToString,
 * which uses the names RestartValue registers with EnumBase when the class is initialised.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 Encloses line numbering.
 
*/
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WlnNumType")
public class LineNumbering implements WordElement {

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlnNumType._count_by")
    private DecimalNumberType countBy;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlnNumType._distance")
    private TwipsMeasure distance;

    /**
     * Starts at NullValue (3), so an instance whose restart is not changed still holds a number
     * that has a registered name.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlnNumType._restart")
    private int restart = RestartValue.NullValue;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlnNumType._start")
    private DecimalNumberType start;

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlnNumType.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Entries go in a fixed order (countBy, start, distance, restart), which is the order of
        // the returned array, and each is added even when its field is null.
        List2<XmlWordAttribute> items = new List2<XmlWordAttribute>();
        items.addItem(new XmlWordAttribute("countBy", countBy));
        items.addItem(new XmlWordAttribute("start", start));
        items.addItem(new XmlWordAttribute("distance", distance));
        // restart is an int, so it is passed together with the RestartValue class to enumToString
        // to match it against the names registered below; for the default 3 the registered entry
        // is named NullValue.
        items.addItem(new XmlWordAttribute("restart", 
                XmlWordAttribute.enumToString(RestartValue.class, restart)));
        return items.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlnNumType.GetElements()")
    public final XmlWordElement[] getElements() {
        // Line numbering has no child elements, so an empty array is returned rather than null.
        return new XmlWordElement[0];
    }

    /**
     Enumeration values for the restart attribute.
     
    */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WlnNumType.WlineNumberRestartValue")
    public static final class RestartValue extends EnumBase {

        /**
         New_page = 0
         
        */
        public static final int NewPage = 0;

        /**
         New_section = 1
         
        */
        public static final int NewSection = 1;

        /**
         Continuous = 2
         
        */
        public static final int Continuous = 2;

        /**
         NullValue = 3
         
        */
        public static final int NullValue = 3;

        /**
         * Private so the class serves only as a holder of the int constants and their registered
         * names.
         */
        private RestartValue() {
        }

        // Register the enumeration names and values
        static {
            // Each registered name is paired with the same number as its constant above, so a
            // constant and its entry here must be changed together or restart values lose their
            // names.
            EnumBase.register(new EnumBase.EnumEntryBuilder(RestartValue.class, Integer.class) {
                {
                    addEntry("New_page", 0L);
                    addEntry("New_section", 1L);
                    addEntry("Continuous", 2L);
                    addEntry("NullValue", 3L);
                }
            });
        }
    }

}
