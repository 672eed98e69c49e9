/*
 * Wraps one long number that is written out as a fixed-width lowercase hex string. The val
 * attribute and getValueAsString share the same formatting, and the element has no children.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Represents docx element.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WlongHexNumberType")
public class LongHexNumber implements ValueHolder, WordElement
{
    /**
     * Defaults to 0 when the no-argument constructor is used, which formats as "00000000".
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlongHexNumberType._val")
    private long value;

    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlongHexNumberType.Val")
    public final long getValue()
    {
        return this.value;
    }
    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlongHexNumberType.Val")
    public final void setValue(long value)
    {
        this.value = value;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlongHexNumberType.#ctor()")
    public LongHexNumber()
    {
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlongHexNumberType.#ctor(uint)")
    public LongHexNumber(long value)
    {
        this.value = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlongHexNumberType.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        // Uses getValueAsString rather than the raw long, so the attribute text matches exactly
        // what callers of the ValueHolder side see.
        return new XmlWordAttribute[] { new XmlWordAttribute("val", getValueAsString()) };
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlongHexNumberType.GetElements()")
    public final XmlWordElement[] getElements()
    {
        return new XmlWordElement[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlongHexNumberType.GetValueAsString()")
    public final String getValueAsString()
    {
        // The x8 specifier in this composite format pattern gives lowercase hex padded with zeros
        // to at least eight digits. For example, 255 becomes "000000ff" and 0xABCDEF12 becomes
        // "abcdef12".
        return StringHelper.format("{0:x8}", new Object[] { this.value });
    }
}
