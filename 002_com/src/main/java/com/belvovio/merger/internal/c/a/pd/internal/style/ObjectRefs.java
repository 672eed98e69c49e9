/*
 * Copies four numeric values and two link values from fixed style properties into public fields
 * when constructed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.style;

import com.belvovio.merger.internal.c.a.pd.internal.values.LinkValue;
import com.belvovio.merger.internal.c.a.pd.internal.numbers.NumericValue;
import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;

/**
 * Holds four numeric values and two link values read from the style properties.
 */
public class ObjectRefs {
    public NumericValue firstRef;
    public NumericValue secondRef;
    public NumericValue thirdRef;
    public NumericValue fourthRef;
    public LinkValue firstLink;
    public LinkValue secondLink;

    /**
     * Property ids are not in field order: 117 feeds firstRef, then 114, 115 and 116 feed the next
     * three, and the links come from 179 and then 178.
     */
    public ObjectRefs(PropertyResolver local) {
        this.firstRef = local.getValue(117).getNumeric();
        this.secondRef = local.getValue(114).getNumeric();
        this.thirdRef = local.getValue(115).getNumeric();
        this.fourthRef = local.getValue(116).getNumeric();
        this.firstLink = local.getValue(179).getLink();
        this.secondLink = local.getValue(178).getLink();
    }
}
