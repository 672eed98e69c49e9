/*
 * Pairs a name with a list of code values that starts empty and can be read either in the
 * library's list type or converted to a java.util.List.
 */
package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.vendor.cadlib.cad.fileformats.cad.CadCodeValue;
import com.belvovio.merger.internal.vendor.cadlib.cad.system.collections.Generic.List;

public class CadApplicationCodes {
    private List<CadCodeValue> codes;
    private final String name;

    public CadApplicationCodes(final String name) {
        setCodes(new List<CadCodeValue>());
        this.name = name;
    }

    /**
     * Converts the current codes through List.toJavaList on each call.
     */
    public java.util.List<CadCodeValue> toJavaList() {
        return List.toJavaList(getCodes());
    }

    public List<CadCodeValue> getCodes() {
        return codes;
    }

    void setCodes(final List<CadCodeValue> value) {
        this.codes = value;
    }

    public String getName() {
        return this.name;
    }
}
