/*
 * Structure element that only forwards construction to Element. The constructor taking a container
 * and a content dictionary also sets the type name to StructElem.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfContainer;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject;

public class AnnotElement extends Element {

    AnnotElement(PdfDictionary parent) {
        super(parent);
    }

    AnnotElement(PdfContainer parent, PdfDictionary content) {
        super(parent, content);
        setTypeName("StructElem");
    }

    AnnotElement(PdfObject parent) {
        super(parent);
    }
}
