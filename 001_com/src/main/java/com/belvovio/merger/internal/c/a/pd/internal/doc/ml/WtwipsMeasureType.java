/*
 * Wraps one long measurement, exposed as a val child element and as a plain string, both formatted
 * by NumberConverter, with no attributes; convertToPoints divides it by 20.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberConverter;

public class WtwipsMeasureType implements IXmWordElementSimple, IXmlWordProperties {
    private long val;

    public WtwipsMeasureType() {
    }

    public WtwipsMeasureType(long val) {
        this.val = val;
    }

    public long getVal() {
        return val;
    }

    public void setVal(long val) {
        this.val = val;
    }

    /**
     * Keeps only the low 32 bits, read as unsigned, then divides: 240 gives 12.0, and -1 becomes
     * 4294967295 before the division.
     */
    public float convertToPoints() {
        return ((float) (val & 0x00000000FFFFFFFFL) / 20);
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    @Override
    public XmlWordElement[] getElements() {
        return new XmlWordElement[]
                {
                        new XmlWordElement("val", NumberConverter.toString(val))
                };
    }


    @Override
    public String getValueAsString() {
        return NumberConverter.toString(val);
    }
}
