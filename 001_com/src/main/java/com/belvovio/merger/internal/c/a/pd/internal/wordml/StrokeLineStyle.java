/*
 * Defines five stroke line styles as int constants numbered 0 to 4 and registers each one with
 * EnumBase together with a capitalized name. Registration happens once, in the static initializer.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.StrokeLineStyleValues")
public final class StrokeLineStyle extends EnumBase
{
    public static final int single = 0;

    public static final int thinThin = 1;

    public static final int thinThick = 2;

    public static final int thickThin = 3;

    public static final int thickBetweenThin = 4;

    /**
     * Private constructor, so code outside the class cannot create an instance; the class only
     * holds constants.
     */
    private StrokeLineStyle()
    {
    }

    static
    {
        // Runs once when the class is loaded. Each name must stay paired with its constant if a
        // style is added or renumbered.
        EnumBase.register(new EnumBase.EnumEntryBuilder(StrokeLineStyle.class, Integer.class)
        {
            {
                add("Single", single);
                add("ThinThin", thinThin);
                add("ThinThick", thinThick);
                add("ThickThin", thickThin);
                add("ThickBetweenThin", thickBetweenThin);

            }
        });
    }
}
