/*
 * Keeps a font's name strings in four tables keyed by language id and answers lookups against
 * them. Numeric name ids pick the table through getNamesTable: 1 for family, 2 for subfamily, 4
 * for full name and 6 for PostScript name. Any other id has no table, so addEntry ignores it and
 * the getters return null. addEntry fills the tables, getName prefers language 1033 and falls back
 * to the first stored value, and fetchName adds one more fallback for a missing family name.
 * getFontEntry hands the family and full-name tables to a FontEntry only when both are non-empty.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

@DocReference(value = "T:Aspose.Html.Font.TrueType.TTFontNames")
@ApiType 
class TrueTypeFontNames
{
    /**
     * Family names, reached with id 1; the reference is final but addEntry changes the map's
     * contents.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFontNames.mFamilyName")
    private final IDictionary<Integer, String> familyName = new Dictionary2<java.lang.Integer, String>();

    /**
     * Full font names, reached with id 4; getFontEntry and the fetchName fallback both depend on
     * this table.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFontNames.mFullFontName")
    private final IDictionary<Integer, String> fullFontName = new Dictionary2<java.lang.Integer, String>();

    /**
     * PostScript names, reached with id 6 and read only through the generic getters.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFontNames.mPostSciptName")
    private final IDictionary<Integer, String> postScriptName = new Dictionary2<java.lang.Integer, String>();

    /**
     * Subfamily names, reached with id 2; fetchName strips this text out of the full name.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFontNames.mSubFamilyName")
    private final IDictionary<Integer, String> subFamilyName = new Dictionary2<java.lang.Integer, String>();

    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontNames.Add(NameString,int,string)")
    public final void addEntry(int nameString, int langID, String value)
    { 
        // Values that ByteWriter.isNotEmpty rejects are dropped before any table is touched, so
        // they never overwrite an existing entry.
        if (!ByteWriter.isNotEmpty(value))
        { 
            return;
        } 
        IDictionary<Integer, String> table = getNamesTable(nameString);

        // An id with no table is ignored without any error.
        if (table != null)
        { 
            // A second value for the same language replaces the first instead of adding a
            // duplicate key.
            if (table.containsKey(langID))
            { 
                table.set_Item(langID, value);
            } 
            else
            { 
                table.addItem(langID, value);
            } 
        } 
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontNames.FetchName(NameString)")
    public final String fetchName(int index)
    { 
        String fontName = getName(index);

        // getName returns null only for an unknown id or an empty table, so this fallback runs
        // only when no family name has been stored.
        if (fontName == null && index == 1)
        {
            // Fall back to the full font name with the subfamily part removed
            fontName = getName(4);

            if (!StringHelper.isNullOrEmpty(fontName))
            {
                String subName = getName(2);

                if (!StringHelper.isNullOrEmpty(subName))
                {
                    // Removing the subfamily text and trimming turns a full name "Foo Bold" with
                    // subfamily "Bold" into "Foo".
                    String familyPart = StringHelper.trim(StringHelper.replace(fontName, subName, ""));

                    // If nothing is left, as when the full name equals the subfamily, the full
                    // name is kept unchanged.
                    if (!StringHelper.isNullOrEmpty(familyPart))
                    { 
                        fontName = familyPart;
                    } 
                } 
            } 
        } 

        // Callers get an empty string instead of null, including for ids with no table.
        return (fontName != null) ? fontName : StringHelper.Empty;
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontNames.GetAnEntry(IDictionary<int, string>)")
    private static String getFirstValue(IDictionary<Integer, String> dict)
    { 
        // Which value comes first depends on the dictionary's iteration order, not on the language
        // id.
        Iterator iterator = dict.getValues().iterator();

        try
        {
            if (iterator.hasNext())
            { 
                return (String) iterator.next();
            } 

            return null;
        } 
        finally
        {
            // Disposal sits in finally so that the early return from inside try still releases the
            // iterator.
            if (TypeCast.isInstanceOf(iterator, Disposable.class))
            { 
                ((Disposable) iterator).dispose();
            } 
        } 
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontNames.GetFontEntry()")
    final FontEntry getFontEntry()
    { 
        // Fetch minimum content
        IDictionary<Integer, String> fullName = getNamesTable(4);
        IDictionary<Integer, String> family = getNamesTable(1);

        // Ids 4 and 1 always map to a table, so no null check is needed; an empty table is the
        // only failure and it yields null.
        if (fullName.size() == 0 || family.size() == 0)
        {
            // Invalid font data case
            return null;
        } 

        return new FontEntry(family, fullName);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontNames.GetName(NameString)")
    public final String getName(int nameString)
    { 
        // Try to fetch by NameString
        IDictionary<Integer, String> dict = getNamesTable(nameString);

        // Unknown ids and empty tables both give null, and fetchName relies on that to decide
        // whether to use its fallback.
        if (dict == null)
        { 
            return null;
        } 

        if (dict.size() <= 0)
        { 
            return null;
        } 

        // 1033 is the English (United States) language id
        String retString = dict.containsKey(1033) ? dict.get_Item(1033) : null ;

        if (retString == null)
        { 
            // otherwise take the first entry
            retString = getFirstValue(dict);
        } 

        return retString;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontNames.GetName(NameString,int)")
    public final String getNameByLanguage(int nameString, int langID)
    { 
        // Try to fetch by NameString
        IDictionary<Integer, String> dict = getNamesTable(nameString);

        if (dict == null)
        { 
            return null;
        } 

        if (dict.size() <= 0)
        { 
            return null;
        } 

        // Unlike getName there is no fallback: a language with no entry gives null even when other
        // languages have one.
        return dict.containsKey(langID) ? dict.get_Item(langID) : null ;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontNames.GetNames(NameString)")
    public final String[] getNames(int nameString)
    { 
        IDictionary<Integer, String> dict = getNamesTable(nameString);

        // An unknown id gives null, but a known empty table gives an empty array.
        if (dict == null)
        { 
            return null;
        } 

        // The array is sized from the table, so the loop fills every slot once, in the
        // dictionary's value order.
        String[] names = new String[dict.size()];
        int index = 0;
        Iterator iterator = dict.getValues().iterator();

        try
        {
            while (iterator.hasNext())
            {
                String name = (String) iterator.next();
                names[index++] = name;
            } 
        } 
        finally
        {
            if (TypeCast.isInstanceOf(iterator, Disposable.class))
            { 
                ((Disposable) iterator).dispose();
            } 
        } 

        return names;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontNames.GetNamesTable(NameString)")
    private IDictionary<Integer, String> getNamesTable(int nameString)
    { 
        // The ids are fixed here, so supporting another name id needs both a new field and a new
        // case.
        switch (nameString)
        { 
            case 1:
                return familyName;
            case 2:
                return subFamilyName;
            case 4:
                return fullFontName;
            case 6:
                return postScriptName;
            default: 
                break;
        } 

        return null;
    }
}
