/*
 * Models a font family as a single int code, which starts at FontFamilyType.NULL_VALUE (6) until
 * setVal changes it. When written out it yields one "val" attribute and no child elements. As a
 * ValueHolder it can also hand back its code as a name through getValueAsString. The nested
 * FontFamilyType class supplies the codes and registers their names with EnumBase in its static
 * block.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.util.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Word font family.
 */
@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.WfontFamily")
public class WordFontFamily implements ValueHolder, WordElement {
    /**
     * Word font family type. One of {@link FontFamilyType}.
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WfontFamily._val")
    @Internal
    private int val = FontFamilyType.NULL_VALUE;

    /**
     * Gets or sets the font family type. One of {@link FontFamilyType}.
     *
     * @return The font family type.
     */
    @PropertyMarker
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WfontFamily.Val")
    @Exported
    public final int getVal() {
        return this.val;
    }

    @PropertyMarker
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WfontFamily.Val")
    @Exported
    public final void setVal(int value) {
        // The int is stored as given; nothing here limits it to the FontFamilyType codes 0 to 6.
        this.val = value;
    }

    /**
     * Gets parseable element attributes.
     *
     * @return Array of available attributes if any.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WfontFamily.GetAttributes()")
    @Override
    @Exported
    public final XmlWordAttribute[] getAttributes() {
        // The code is converted against FontFamilyType, so the attribute carries a text form of
        // the registered constant rather than the raw number.
        return new XmlWordAttribute[]{new XmlWordAttribute("val", XmlWordAttribute.enumToString(FontFamilyType.class, this.val))};
    }

    /**
     * Gets parseable elements.
     *
     * @return Array of available Word elements if any.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WfontFamily.GetElements()")
    @Override
    @Exported
    public final XmlWordElement[] getElements() {
        // A font family has no children; all its data travels in the single attribute.
        return new XmlWordElement[0];
    }

    /**
     * Gets word value as string
     *
     * @return The string.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WfontFamily.GetValueAsString()")
    @Override
    @Exported
    public final String getValueAsString() {
        // Looks up the name registered for the current code, so the default of 6 is looked up
        // against the "NullValue" entry.
        return EnumHelper.getName(FontFamilyType.class, this.val);
    }

    /**
     * FontFamilyType. Font family type.
     */
    @ApiClass
    @ApiType
    @DocReference("T:Aspose.Html.Rendering.Doc.ML.WfontFamily.WfontFamilyType")
    public static final class FontFamilyType extends EnumBase {

        public static final int DECORATIVE = 0;

        public static final int MODERN = 1;

        public static final int ROMAN = 2;

        public static final int SCRIPT = 3;

        public static final int SWISS = 4;

        public static final int AUTO = 5;

        /**
         * Unknown family.
         */
        public static final int NULL_VALUE = 6;

        static {
            // The long values given here must stay equal to the int constants above, because names
            // are looked up by these numbers.
            EnumBase.register(new EnumBase.EnumEntryBuilder(FontFamilyType.class, Integer.class) {{
                addConstant("Decorative", 0L);
                addConstant("Modern", 1L);
                addConstant("Roman", 2L);
                addConstant("Script", 3L);
                addConstant("Swiss", 4L);
                addConstant("Auto", 5L);
                addConstant("NullValue", 6L);
            }});
        }

        /**
         * Private so that the class only holds constants and is never instantiated.
         */
        private FontFamilyType() {
        }
    }
}
