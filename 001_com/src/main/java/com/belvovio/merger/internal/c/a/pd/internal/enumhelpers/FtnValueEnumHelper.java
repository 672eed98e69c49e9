/*
 * Translates NoteSeparatorType codes 0 to 4 to and from their keyword strings. getName chooses the
 * keyword by switching on the code, and tryGetValue looks the token up in names and uses its index
 * as the code. Input outside those five entries throws ArgumentException2 in either direction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.Note;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WftnValueEnumHelper")
public class FtnValueEnumHelper extends EnumHelper<Integer>
{
    /**
     * Keyword index equals code, so "continuationSeparator" is 2 both in this list and in getName.
     */
    private static final KeywordList names = new KeywordList(new String[] { "normal", "separator", "continuationSeparator", "continuationNotice", "null value" });

    protected FtnValueEnumHelper() {
        super (Note.NoteSeparatorType.class);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WftnValueEnumHelper.GetName(Wnote.WftnValue)")
    @Override
    public String getName(/* WftnValue */Integer value) {
        // value is unboxed here, so passing null throws NullPointerException.
        switch(value) {
            case 0: return "normal";
            case 1: return "separator";
            case 2: return "continuationSeparator";
            case 3: return "continuationNotice";
            case 4: return "null value";
        }

        throw new ArgumentException2("value");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WftnValueEnumHelper.TryGetValue(string,Wnote.WftnValue)")
    @Override
    public boolean tryGetValue(String token, /* WftnValue */Integer[] outParam) {
        // "continuationNotice" is found at index 3, so 3 is stored in outParam[0], which must
        // exist.
        switch (names.indexOf(token)) {
            case 0:
                outParam[0] = 0;
                return true;
            case 1:
                outParam[0] = 1;
                return true;
            case 2:
                outParam[0] = 2;
                return true;
            case 3:
                outParam[0] = 3;
                return true;
            case 4:
                outParam[0] = 4;
                return true;
        }
        // Reached only for tokens not matched above; false is never returned and outParam keeps
        // its old content.
        throw new ArgumentException2("token");
    }
}
