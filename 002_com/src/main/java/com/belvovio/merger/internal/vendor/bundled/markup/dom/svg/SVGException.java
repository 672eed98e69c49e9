/*
 * Unchecked exception carrying an integer code, set once in the constructor and read back through
 * getCode; the three constants supply codes 0, 1 and 2.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.dom.svg;

public class SVGException extends com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System.Exception {

    public static final int SVG_WRONG_TYPE_ERR = 0;

    public static final int SVG_INVALID_VALUE_ERR = 1;

    public static final int SVG_MATRIX_NOT_INVERTABLE = 2;


    private int code;

    public SVGException(int code) {
        setCode(code);
    }

    public int getCode() {
        return this.code;
    }

    private void setCode(int code) {
        this.code = code;
    }
}
