package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadParameter;
import com.belvovio.merger.internal.vendor.cadlib.cad.internal.dictionaries.CadDictionary;
import com.belvovio.merger.internal.vendor.cadlib.cad.system.collections.Generic.List;

import java.util.HashMap;

/**
 * Header variables keyed by integer code; each code maps to a list, so one code can hold several
 * parameters.
 */
public class CadHeader {
    /**
     * Gets the variables by code.
     */
    public HashMap<Integer, List<CadParameter>> getVariables() {
        // Builds a new HashMap view on every call.
        return variablesByCode.toHashMap();
    }

    /**
     * Dictionary variables by code.
     */
    private CadDictionary<Integer, List<CadParameter>> variablesByCode;

    /**
     * The string variables.
     */
    private CadDictionary<String, String> stringVariables;

    /**
     * Initializes a new instance of the <see cref="CadHeader"/> class.
     */
    public CadHeader() {
        this.variablesByCode = new CadDictionary<Integer, List<CadParameter>>();
        // String variables start empty alongside the code map.
        this.stringVariables = new CadDictionary<String, String>();
    }

}
