/*
 * Stores one integer pitch code for a font and turns it into a markup attribute. The code starts
 * at PitchEltType.NULL_VALUE (3), and getVal and setVal read and write it with no checks. For
 * output, getAttributes wraps the code in a single "val" attribute whose text comes from
 * XmlWordAttribute.enumToString over PitchEltType. getElements reports no children.
 * getValueAsString resolves the same code to a name through EnumHelper, using the names that
 * PitchEltType registers with EnumBase in its static block.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Represents the font pitch setting.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wpitch")
public class WordPitch implements ValueHolder, WordElement {
    /**
     * Raw pitch code, meant to be one of the PitchEltType constants. Nothing keeps it inside 0..3,
     * so any int set here is carried into getAttributes and getValueAsString as it is.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wpitch._val")
    private int val = PitchEltType.NULL_VALUE;

    /**
     * Leaves val at NULL_VALUE, so a fresh instance reports the null pitch until setVal is called.
     */
    public WordPitch() {
    }

    /**
     * Pitch type
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wpitch.Val")
    public final int getVal() {
        return val;
    }

    /**
     * Pitch type
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wpitch.Val")
    public final void setVal(int value) {
        // Stores any int without a range check; for example, 5 is kept even though no name is
        // registered for it.
        val = value;
    }

    /**
     * Gets the attributes.
     *
     * @return The attributes.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wpitch.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Always exactly one attribute. With val set to VARIABLE (1), the attribute is named "val"
        // and its text is whatever enumToString gives for 1 in PitchEltType.
        return new XmlWordAttribute[]{
                new XmlWordAttribute("val", XmlWordAttribute.enumToString(PitchEltType.class, val))
        };
    }

    /**
     * Gets the elements.
     *
     * @return The elements.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wpitch.GetElements()")
    public final XmlWordElement[] getElements() {
        // A pitch element has no child elements, and a new empty array is returned on each call.
        return new XmlWordElement[0];
    }

    /**
     * Gets the value as string.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wpitch.GetValueAsString()")
    public final String getValueAsString() {
        // Looks up the name registered for val in PitchEltType; val 2, for example, resolves
        // against the entry added as "Default".
        return EnumHelper.getName(PitchEltType.class, val);
    }

    /**
     * Represents the pitch type values.
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wpitch.WpitchEltType")
    public static final class PitchEltType extends EnumBase {
        /**
         * A fixed pitch font.
         */
        public static final int FIXED = 0;

        /**
         * A variable pitch font.
         */
        public static final int VARIABLE = 1;

        /**
         * The default pitch.
         */
        public static final int DEFAULT = 2;

        /**
         * The null value.
         */
        public static final int NULL_VALUE = 3;

        static {
            // Registers the name table for PitchEltType with Integer as the underlying type, which
            // is what later name lookups for this class rely on.
            EnumBase.register(new EnumBase.EnumEntryBuilder(PitchEltType.class, Integer.class) {
                {
                    // Each registered long must equal the int constant of the same meaning;
                    // renumbering one side alone would break name lookups for that value.
                    addEntry("Fixed", 0L);
                    addEntry("Variable", 1L);
                    addEntry("Default", 2L);
                    addEntry("NullValue", 3L);

                }
            });
        }

        /**
         * Internal.
         */
        private PitchEltType() {
        }
    }
}
