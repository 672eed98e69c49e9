/*
 * Keeps application code groups in a dictionary keyed by name, where each name holds a list of
 * groups; the dictionary starts empty.
 */
package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.vendor.cadlib.cad.internal.dictionaries.CadDictionary;
import com.belvovio.merger.internal.vendor.cadlib.cad.system.collections.Generic.List;

import java.util.HashMap;

public class CadApplicationCodesContainer {
    private CadDictionary<String, List<CadApplicationCodes>> codesByName;

    /**
     * Initializes a new instance of the <see cref="CadApplicationCodesContainer"/> class.
     */
    public CadApplicationCodesContainer() {
        codesByName = new CadDictionary<String, List<CadApplicationCodes>>();
    }

    /**
     * Returns the dictionary's contents as a java.util.HashMap, built through toHashMap on each
     * call.
     */
    public HashMap<String, List<CadApplicationCodes>> getCodesMap() {
        return codesByName.toHashMap();
    }
}
