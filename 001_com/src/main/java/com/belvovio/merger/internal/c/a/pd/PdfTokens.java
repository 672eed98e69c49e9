/*
 * Holds only public string constants for uppercase token names, with no state or behavior.
 */
package com.belvovio.merger.internal.c.a.pd;

class PdfTokens {
    /**
     * Each value is the constant's name without the "Token" suffix, in upper case; for example,
     * dictToken is "DICT".
     */
    public static final String streamToken = "STREAM",
            keyToken = "KEY",
            defineToken = "DEFINE",
            dataToken = "DATA",
            modeToken = "MODE",
            rawToken = "RAW",
            encodingToken = "ENCODING",
            hexToken = "HEX",
            filteredToken = "FILTERED",
            asciiToken = "ASCII",
            dictToken = "DICT",
            arrayToken = "ARRAY",
            nameToken = "NAME",
            valToken = "VAL",
            intToken = "INT",
            fixedToken = "FIXED",
            stringToken = "STRING",
            boolToken = "BOOL";
}
