// Stands in for the Note engine's SaveFormat codes. Plain constants of this stand-in.
package com.belvovio.merger.internal.c.a.n;

public final class SaveFormat {
    private SaveFormat() {}
    public static final int ONE = 0;
    public static final int PDF = 1;
    public static final int PNG = 2;
    public static final int JPEG = 3;
    public static final int BMP = 4;
}
