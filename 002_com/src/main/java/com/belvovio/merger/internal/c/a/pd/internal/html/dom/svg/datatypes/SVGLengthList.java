/*
 * Holds SVGLength values in the base list and makes a deep copy by appending a separate clone of
 * each item to a new, empty list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMIndexerAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.collections.SVGListBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;

/**
 * The SVGLengthList interface is used for lists of SVGLength objects.
 */

@DOMObjectAttribute
@DOMNameAttribute(name = "SVGLengthList")
@DOMIndexerAttribute(indexerType = "SVGLength")
public class SVGLengthList extends SVGListBase<SVGLength> {

    public SVGLengthList() {
        super();
    }

    /**
     * Each item of value goes through the base class's appendItem, which applies the read-only
     * check and attaches the item.
     */
    public SVGLengthList(ItemCollection<SVGLength> value) {
        super(value);
    }

    @Override
    public Object deepClone() {
        SVGLengthList clone = new SVGLengthList();
        for (SVGLength item : this) {
            // Cloning every item first means the copy shares no SVGLength object with this list.
            clone.appendItem((SVGLength) item.deepClone());
        }
        return clone;
    }
}
