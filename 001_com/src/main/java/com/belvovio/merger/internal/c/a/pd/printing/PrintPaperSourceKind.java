/*
 * Defines integer codes for paper source kinds and turns a code into a name, or lists all names,
 * by calling PrintPaperSourceKindNames.
 */
package com.belvovio.merger.internal.c.a.pd.printing;

import com.belvovio.merger.internal.c.a.pd.internal.printing.PrintPaperSourceKindNames;

public class PrintPaperSourceKind {
    public static final int USStandardFanfold = 7;
    public static final int AutomaticFeed = 7;
    public static final int Cassette = 14;
    /**
     * Custom is 257, well above the built-in codes, which here lie between 1 and 15.
     */
    public static final int Custom = 257;
    public static final int Envelope = 5;
    public static final int FormSource = 15;
    public static final int LargeCapacity = 11;
    public static final int LargeFormat = 10;
    public static final int Lower = 2;
    public static final int Manual = 4;
    public static final int ManualFeed = 6;
    public static final int Middle = 3;
    public static final int SmallFormat = 9;
    public static final int TractorFeed = 8;
    public static final int Upper = 1;

    public static String toString(int kind) {
        return PrintPaperSourceKindNames.getName(PrintPaperSourceKindNames.class, kind);
    }

    /**
     * Copies the returned collection into a new String array; passing a zero-length array lets
     * toArray allocate one of the right size.
     */
    public static String[] getNames() {
        return PrintPaperSourceKindNames.getNames(PrintPaperSourceKindNames.class).toArray(new String[0]);
    }
}
