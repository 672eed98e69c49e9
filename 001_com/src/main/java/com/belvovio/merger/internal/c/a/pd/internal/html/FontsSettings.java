/*
 * Exposes the font lookup folders of a font factory given at construction, with no state of its
 * own beyond that factory. The getter reads the folder list from the factory's lookup settings on
 * each call. The three convenience setters all end in the two-argument array overload: the
 * single-folder forms wrap the value in a one-element array, and the forms without a flag pass
 * false for recursive lookup. That overload alone writes to the factory, so any new write path
 * should route through it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontFactory;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

@Api
@Exported
@DocReference(matched = true, matchState = "origin", exactName = "", orderedName = "", parameterlessName = "", truncatedName = "", id = "T:Aspose.Html.FontsSettings")
public class FontsSettings {

    /**
     * Set once in the constructor. Every read and write goes to this factory's lookup settings, so
     * a null factory makes each method throw NullPointerException on first use.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.FontsSettings.fontFactory")
    private final FontFactory fontFactory;


    /**
     * Stores the factory as given, with no null check.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.FontsSettings.#ctor(IFontFactory)")
    public FontsSettings(FontFactory fontFactory) {
        this.fontFactory = fontFactory;
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", exactName = "", orderedName = "", parameterlessName = "M:Aspose.Html.FontsSettings.GetFontsLookupFolders", truncatedName = "M:Aspose.Html.FontsSettings.GetFontsLookupFolders", id = "M:Aspose.Html.FontsSettings.GetFontsLookupFolders()")
    public final String[] getFontsLookupFolders() {
        // Reads from the factory each time, so it returns whatever the last setter call on any
        // overload stored.
        return fontFactory.getLookupSettings().getFolders();
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.FontsSettings.SetFontsLookupFolder(#1)", parameterlessName = "M:Aspose.Html.FontsSettings.SetFontsLookupFolder", truncatedName = "", id = "M:Aspose.Html.FontsSettings.SetFontsLookupFolder(string)")
    public final void setFontsLookupFolder(String value) {
        // A null value is not rejected here; it becomes the one element of the array, {null}, and
        // recursion defaults to false through the array overload.
        setFontsLookupFolders(new String[]{value});
    }


    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.FontsSettings.SetFontsLookupFolder(#2)", parameterlessName = "M:Aspose.Html.FontsSettings.SetFontsLookupFolder", truncatedName = "", id = "M:Aspose.Html.FontsSettings.SetFontsLookupFolder(string,bool)")
    public final void setFontsLookupFolder(String value, boolean isLookupRecursive) {
        // Same wrapping as the one-argument form, but the caller's recursion flag is kept.
        setFontsLookupFolders(new String[]{value}, isLookupRecursive);
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.FontsSettings.SetFontsLookupFolders(#1)", parameterlessName = "M:Aspose.Html.FontsSettings.SetFontsLookupFolders", truncatedName = "", id = "M:Aspose.Html.FontsSettings.SetFontsLookupFolders(string[])")
    public final void setFontsLookupFolders(String[] value) {
        // Recursive lookup is off by default; for example, setFontsLookupFolders(new
        // String[]{"a"}) becomes setFontsLookupFolders(new String[]{"a"}, false).
        setFontsLookupFolders(value, false);
    }


    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.FontsSettings.SetFontsLookupFolders(#2)", parameterlessName = "M:Aspose.Html.FontsSettings.SetFontsLookupFolders", truncatedName = "", id = "M:Aspose.Html.FontsSettings.SetFontsLookupFolders(string[],bool)")
    public final void setFontsLookupFolders(String[] value, boolean isLookupRecursive) {
        // The array is wrapped, passed through ArrayUtil's deepClone, and cast back to String[]
        // with TypeCast before it and the flag go to the lookup settings in a single setFolders
        // call.
        fontFactory.getLookupSettings().setFolders(
                TypeCast.castTo(ArrayUtil.wrap((Object) value).deepClone(), String[].class)
                , isLookupRecursive);
    }

}
