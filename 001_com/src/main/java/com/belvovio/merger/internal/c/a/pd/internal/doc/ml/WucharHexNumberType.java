/*
 * Holds one byte and renders it through StringHelper's {0:x2} format pattern, which serves both as
 * the string value and as the single val attribute; it has no child elements.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public class WucharHexNumberType implements IXmWordElementSimple, IXmlWordProperties {
    private byte val;

    public byte getVal() {
        return val;
    }

    public void setVal(byte val) {
        this.val = val;
    }

    public WucharHexNumberType() {
    }

    public WucharHexNumberType(byte val) {
        this.val = val;
    }

    @Override
    public String getValueAsString() {
        return StringHelper.format("{0:x2}", new Object[]{Byte.valueOf(val)});
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        // Reusing getValueAsString keeps the attribute and the simple-value form identical.
        return new XmlWordAttribute[]
                {
                        new XmlWordAttribute("val", getValueAsString())
                };
    }

    @Override
    public XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }
}
