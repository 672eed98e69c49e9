/*
 * Represents a footnote or endnote entry that carries a separator type and a suppressRef on/off
 * flag, both emitted as child elements with no attributes. The separator type is stored as a plain
 * int drawn from the constants of the nested NoteSeparatorType class. That class also registers a
 * name for each value with the enum helper.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Represents docx element.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wnote")
public class Note implements WordElement
{
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wnote._suppressRef")
    private OnOffValue2 suppressRef;

    /**
     * Starts at NULL_VALUE (4) rather than 0, so an untouched note does not report NORMAL.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wnote._type")
    private int type = NoteSeparatorType.NULL_VALUE;

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wnote.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wnote.GetElements()")
    public final XmlWordElement[] getElements()
    {
        List2<XmlWordElement> elements = new List2<XmlWordElement>();
        {
            // The int is handed to XmlWordAttribute.enumToString together with the
            // NoteSeparatorType class instead of being written as a number, and type is always
            // added before suppressRef.
            elements.addItem(new XmlWordElement("type", XmlWordAttribute.enumToString(NoteSeparatorType.class, type)));
            elements.addItem(new XmlWordElement("suppressRef", suppressRef));
        }
        return elements.toArray(new XmlWordElement[0]);
    }

    /// <summary>
    /// Specifies a type of footnote or endnote separator mark toused in the document.
    /// </summary>
    /// <see cref="Note" />
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wnote.WftnValue")
    public static final class NoteSeparatorType extends EnumBase
    {
        public static final int NORMAL = 0;
        public static final int SEPARATOR = 1;
        public static final int CONTINUATION_SEPARATOR = 2;
        public static final int CONTINUATION_NOTICE = 3;
        public static final int NULL_VALUE = 4;

        static
        {
            // Each registered number must equal the constant of the same meaning above, for
            // example "Separator" with 1 and SEPARATOR = 1. Adding a value means updating both
            // places.
            register(new EnumEntryBuilder(NoteSeparatorType.class, Integer.class)
            {{
                add("Normal", 0L);
                add("Separator", 1L);
                add("Continuation_separator", 2L);
                add("Continuation_notice", 3L);
                add("NullValue", 4L);
            }});
        }

        /**
         * Private so the class serves only as a holder of constants and is never instantiated.
         */
        private NoteSeparatorType()
        {
        }
    }
}
