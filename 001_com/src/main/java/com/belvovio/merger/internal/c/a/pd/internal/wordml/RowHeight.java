/*
 * Describes the height of a table row as a measure plus a rule, and exposes both as XML attributes
 * rather than child elements. The rule is kept as a plain int. It is turned into text only when
 * getAttributes runs, through XmlWordAttribute.enumToString against HeightRuleType.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

/**
 * <p>
 * WtrHeight (Table Row Height) Class
 */
@ApiType()
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtrHeight")
public class RowHeight implements WordElement {
    /**
     * Height rule
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtrHeight._h_rule")
    private int hRule;
    /**
     * Height value
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtrHeight._val")
    private TwipsMeasure val;

    /**
     * Height rule
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtrHeight.HRule")
    @PropertyMarker()
    @Exported()
    public final int getHRule() {
        // Returns the raw int. It is not checked against HeightRuleType here, so any int that was
        // set comes back unchanged.
        return hRule;
    }

    /**
     * Height rule
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtrHeight.HRule")
    @PropertyMarker()
    @Exported()
    public final void setHRule(int value) {
        // No range check is made. The value is only interpreted later, when getAttributes converts
        // it to text.
        hRule = value;
    }

    /**
     * Height value
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtrHeight.Val")
    @PropertyMarker()
    @Exported()
    public final TwipsMeasure getVal() {
        // Null until setVal is called.
        return val;
    }

    /**
     * Height value
     */
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WtrHeight.Val")
    @PropertyMarker()
    @Exported()
    public final void setVal(TwipsMeasure value) {
        // Null is accepted and is passed on unchanged as the val attribute.
        val = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtrHeight.GetAttributes()")
    @Exported()
    public final XmlWordAttribute[] getAttributes() {
        // Emits val first and hRule second. Both attributes are always added, even if val is still
        // null.
        List<XmlWordAttribute> attributes = new List<XmlWordAttribute>();

        attributes.addItem(new XmlWordAttribute("val", val));
        // The int rule is mapped to its text form through HeightRuleType. If setHRule was never
        // called, the field keeps Java's default of 0, and 0 is what gets converted.
        attributes.addItem(new XmlWordAttribute("hRule", XmlWordAttribute.enumToString(HeightRuleType.class, hRule)));
        
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtrHeight.GetElements()")
    @Exported()
    public final XmlWordElement[] getElements() {
        // A row height has no children, so an empty array is returned.
        return new XmlWordElement[0];
    }
}
