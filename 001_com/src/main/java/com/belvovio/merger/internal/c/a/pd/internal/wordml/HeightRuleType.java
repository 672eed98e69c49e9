/*
 * Int-backed enumeration of the row height rules Auto, Exact, AtLeast and NullValue, with the
 * values 0 to 3 registered with EnumBase under their names.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WheightRuleType")
public final class HeightRuleType extends EnumBase {
    public static final int Auto = 0;

    public static final int Exact = 1;

    public static final int AtLeast = 2;

    public static final int NullValue = 3;

    static {
        EnumBase.register(new EnumBase.EnumEntryBuilder(HeightRuleType.class, Integer.class) {
            {
                add("Auto", (long) Auto);
                add("Exact", (long) Exact);
                // AtLeast is registered under the name At_least, so name-based conversions use
                // that spelling, not the constant name.
                add("At_least", (long) AtLeast);
                add("NullValue", (long) NullValue);
            }
        });
    }

    private HeightRuleType() {
    }

}
