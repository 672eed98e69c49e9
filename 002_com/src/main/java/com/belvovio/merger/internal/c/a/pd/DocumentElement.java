/*
 * Element subclass whose constructors only delegate to Element. The container-plus-content form
 * also sets its type name to StructElem, the same as its sibling element classes.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfContainer;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject;

public class DocumentElement extends Element {

    DocumentElement(PdfDictionary parent) {
        super(parent);
    }

    DocumentElement(PdfContainer parent, PdfDictionary content) {
        super(parent, content);
        setTypeName("StructElem");
    }

    DocumentElement(PdfObject parent) {
        super(parent);
    }
}
