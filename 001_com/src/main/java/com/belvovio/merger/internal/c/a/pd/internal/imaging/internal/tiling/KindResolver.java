/*
 * Maps a name to an int kind, trying the HtmlDtdCatalog enum first, ignoring case, then a small
 * table of normalized names, and returning 1 when neither matches.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tiling;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.l68f.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.l68t.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.l69l.NamedItemMap;

public class KindResolver {
    private NamedItemMap<String, Integer> kindsByName;

    public KindResolver() {
        initKinds();
    }

    /// <summary>
    /// Resolves kind by name; unknown names give 1.
    /// </summary>
    public final int resolveKind(String name) {
        try {
            // The true argument makes the enum parse ignore case; a parsed value that is not
            // defined falls through to the table.
            int kindId = (int) EnumHelper.parse(TypeHelper.typeOf(HtmlDtdCatalog.class), name, true);
            if (EnumHelper.isDefined(TypeHelper.typeOf(HtmlDtdCatalog.class), kindId)) {
                return kindId;
            }

            // Table lookups use the normalized name, both here and in the catch block.
            if (!kindsByName.containsKey(StringHelper.normalize(name))) {
                return 1;
            }

            return kindsByName.get_Item(StringHelper.normalize(name));
        } catch (RuntimeException ex)
        {
            if (kindsByName.containsKey(StringHelper.normalize(name))) {
                return kindsByName.get_Item(StringHelper.normalize(name));
            }

            return 1;
        }
    }


    private void initKinds() {
        kindsByName = new NamedItemMap<String, Integer>();
        // The only table entry, mapping "person" to 0.
        kindsByName.addItem("person", 0);
    }
}
