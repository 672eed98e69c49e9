/*
 * Represents a structure tree root whose role map is read lazily from its RoleMap dictionary.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.collections.PdfFieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;

public class RootElement extends Element
{
    PdfFieldMap<String, String> getRoleMap() {
        // Built once, on the first call that finds a RoleMap key, with each value stored in its
        // toString form. Without that key the method returns null. Once built, the cached map is
        // not refreshed if the dictionary changes later.
        if (this.roleMap == null && this.dictionary.containsKey("RoleMap")) {
            this.roleMap = (PdfFieldMap<String, String>)new PdfFieldMap();
            for (final KeyValuePair2<String, PdfObject> keyValuePair : (Iterable<KeyValuePair2<String, PdfObject>>) this.dictionary.get("RoleMap").asDictionary()) {
                this.roleMap.addItem(keyValuePair.getKey(), keyValuePair.getValue().toString());
            }
        }
        return this.roleMap;
    }
    
    RootElement(final PdfDictionary pdfDictionary, final Element element) {
        super(pdfDictionary, element);
    }
    
    RootElement(final PdfIndirectObject pdfIndirectObject, final Element element) {
        super(pdfIndirectObject, element);
        // Only this constructor sets Type to StructTreeRoot; the dictionary-based constructor does
        // not set a type.
        this.setType("StructTreeRoot");
    }
    
    private PdfFieldMap<String, String> roleMap;
}
