package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Field character.
 */
@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.WfldChar")
public class WordFieldChar implements WordElement {
    /**
     * Field type
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WfldChar._fldCharType")
    @Internal
    private int fldCharType = FieldCharTypeProperty.NULL_VALUE;

    /**
     * Field lock
     */
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WfldChar._fldLock")
    @Internal
    private OnOffValue fldLock;

    /**
     * Gets or sets field type.
     *
     * @return fldCharType.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WfldChar.FldCharType")
    @PropertyMarker
    @Exported
    public final int getFldCharType() {
        return fldCharType;
    }

    /**
     * Gets or sets field type.
     *
     * @param value fldCharType.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WfldChar.FldCharType")
    @PropertyMarker
    @Exported
    public final void setFldCharType(int value) {
        // Any int is stored; only 0 to 3 have registered names.
        this.fldCharType = value;
    }

    /**
     * Gets or sets field lock.
     *
     * @return Nullable.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WfldChar.FldLock")
    @PropertyMarker
    @Exported
    public final OnOffValue getFldLock() {
        return this.fldLock;
    }

    /**
     * Gets or sets field lock.
     *
     * @param value Nullable.
     */
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WfldChar.FldLock")
    @PropertyMarker
    @Exported
    public final void setFldLock(OnOffValue value) {
        this.fldLock = value;
    }

    /**
     * Gets parseable element attributes.
     *
     * @return Array of available attributes if any.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WfldChar.GetAttributes()")
    @Override
    @Exported
    public final XmlWordAttribute[] getAttributes() {
        List<XmlWordAttribute> attributes = new List<XmlWordAttribute>();
        // The type is written by its registered name, so an unset field still produces an entry
        // for NULL_VALUE rather than being left out.
        attributes.addItem(new XmlWordAttribute("fldCharType", XmlWordAttribute.enumToString(FieldCharTypeProperty.class, this.fldCharType)));
        // fldLock has no default, so this entry carries null until a lock value is set.
        attributes.addItem(new XmlWordAttribute("fldLock", this.fldLock));
        return (XmlWordAttribute[]) attributes.toArray(new XmlWordAttribute[0]);
    }

    /**
     * Gets parseable elements.
     *
     * @return Array of available Word elements if any.
     */
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WfldChar.GetElements()")
    @Override
    @Exported
    public final XmlWordElement[] getElements() {
        List<XmlWordElement> elements = new List<XmlWordElement>();
        // Nothing is reported as a child element; both properties go out as attributes.
        return (XmlWordElement[]) elements.toArray(new XmlWordElement[0]);
    }

    /**
     * fldCharType.
     */
    @ApiClass
    @ApiType
    @DocReference("T:Aspose.Html.Rendering.Doc.ML.WfldChar.WfldCharTypeProperty")
    public static final class FieldCharTypeProperty extends EnumBase {
        /**
         * Codes 0 to 2 are the begin, separate and end markers of a field. NULL_VALUE (3) means no
         * type was set and is the default.
         */
        public static final int BEGIN = 0;

        public static final int SEPARATE = 1;

        public static final int END = 2;

        /**
         * Field type is not specified.
         */
        public static final int NULL_VALUE = 3;

        static {
            // Registered numbers must match the constants above, or name lookups for a value will
            // not line up.
            EnumBase.register(new EnumEntryBuilder(FieldCharTypeProperty.class, Integer.class) {{
                addConstant("Begin", 0L);
                addConstant("Separate", 1L);
                addConstant("End", 2L);
                addConstant("NullValue", 3L);
            }});
        }

        /**
         * No instances; the class exists only for its constants.
         */
        private FieldCharTypeProperty() {
        }
    }
}
