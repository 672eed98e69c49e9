package com.belvovio.merger.internal.c.a.pd.internal.formatting2;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;

/**
 * Provides companion methods for primitive Character values.
 */
@Static
@DocReference(value = "T:Aspose.Html.Common.Pal.PalCharacter")
@ApiType
public class PalCharacter {
    /**
     * Indicates whether the specified character belongs to the private use category.
     *
     * @param c The character to categorize.
     * @return Returns true if category is private use, otherwise returns false.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalCharacter.IsPrivateUseCategory(char)")
    public static boolean isPrivateUseCategory(char c) {
        int category = CharUtil.getCategory(c);
        // Only the single category code 17 from CharUtil.getCategory counts; every other code
        // returns false.
        return (category == 17);
    }

    /**
     * Convert character value to lowercase by invariant culture.
     *
     * @param val Value to convert.
     * @return Result of conversion.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalCharacter.ToLowerInvariant(char)")
    public static char toLowerInvariant(char val) {
        // The invariant culture keeps the mapping fixed whatever the current culture is, so 'I'
        // always lowers to 'i'.
        return CharUtil.toLower(val, CultureInfo2.getInvariant());
    }

    /**
     * Convert character value to uppercase by invariant culture.
     *
     * @param val Argument for conversion.
     * @return result.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.Pal.PalCharacter.ToUpperInvariant(char)")
    public static char toUpperInvariant(char val) {
        // Invariant as well, so 'i' always uppers to 'I' regardless of the current culture.
        return CharUtil.toUpper(val, CultureInfo2.getInvariant());
    }
}
