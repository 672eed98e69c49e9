/*
 * Defines vertical anchor choices as int constants from 0 to 8 and registers each with EnumBase
 * under a capitalised name, so the base class can relate names and numbers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@DocReference(qualifiedName = "T:Aspose.Html.Rendering.Doc.ML.VRelativeFromEnum")
@ApiClass
public final class VRelativeFrom extends EnumBase {
    public static final int bottomMargin = 1;
    public static final int insideMargin = 2;
    public static final int line = 3;
    public static final int margin = 4;
    public static final int outsideMargin = 5;
    public static final int page = 6;
    public static final int paragraph = 7;
    public static final int topMargin = 8;
    /**
     * Zero is the unset state; it is declared last here but registered first below.
     */
    public static final int undefined = 0;

    /**
     * Private so the class is never instantiated; only its static constants are used.
     */
    private VRelativeFrom() {
    }

    static {
        // Maps each constant's name to its value
        EnumBase.register(new EnumEntryBuilder(VRelativeFrom.class, Integer.class) {
            {
                // Values go in as longs while Integer.class names the underlying type; each number
                // must match its field above or name lookups would disagree with the constants.
                addEntry("Undefined", 0L);
                addEntry("BottomMargin", 1L);
                addEntry("InsideMargin", 2L);
                addEntry("Line", 3L);
                addEntry("Margin", 4L);
                addEntry("OutsideMargin", 5L);
                addEntry("Page", 6L);
                addEntry("Paragraph", 7L);
                addEntry("TopMargin", 8L);
            }
        });
    }
}
