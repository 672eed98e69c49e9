/*
 * Holds one byte and presents it as a word element whose only content is an attribute named val
 * carrying that byte as hexadecimal text, with no child elements. getAttributes rebuilds the
 * attribute from getValueAsString on every call, so a later setVal shows up in the next call.
 * Because the class is also a ValueHolder, an XmlWordAttribute can be built straight from it,
 * copying the same hexadecimal text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WucharHexNumberType")
public class WucharHexNumberType implements ValueHolder, WordElement {
    /**
     * Stays zero when the no-argument constructor is used and setVal is never called.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WucharHexNumberType._val")
    private byte val;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WucharHexNumberType.Val")
    public final byte getVal() {
        return val;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WucharHexNumberType.Val")
    public final void setVal(byte value) {
        this.val = value;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WucharHexNumberType.#ctor()")
    public WucharHexNumberType() {
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WucharHexNumberType.#ctor(byte)")
    public WucharHexNumberType(byte val) {
        this.val = val;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WucharHexNumberType.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // A new one-item array is built on each call, and the attribute keeps the default w prefix
        // and the shared namespace because the two-string constructor sets neither.
        return new XmlWordAttribute[]{new XmlWordAttribute("val", getValueAsString())};
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WucharHexNumberType.GetElements()")
    public final XmlWordElement[] getElements() {
        // Returns an empty array rather than null, so countRefs can loop over it without a null
        // check.
        return new XmlWordElement[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WucharHexNumberType.GetValueAsString()")
    public final String getValueAsString() {
        // The x2 pattern asks for lowercase hexadecimal at least two digits wide, so a value of 10
        // is written as 0a.
        return StringHelper.format("{0:x2}", new Object[]{val});
    }
}
