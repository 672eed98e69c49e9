/*
 * Keeps an ordered list of Style objects for one WorksheetCollection, and a style's position in
 * that list is the index callers later pass to get. Styles are added through add, append,
 * addOrReplace or copyFrom. findByCode scans the list by code and falls back to a name lookup
 * through the workbook's styles.
 */
package com.belvovio.merger.internal.c.a.c;

import com.belvovio.merger.internal.c.a.c.util.system.StringUtil;
import com.belvovio.merger.internal.c.a.c.util.system.collections.ListUtil;

import java.util.ArrayList;

public class StyleCollection {
    private WorksheetCollection worksheets;
    ArrayList styles = new ArrayList();

    StyleCollection(WorksheetCollection worksheetCollection) {
        this.worksheets = worksheetCollection;
    }

    /**
     * Builds a standalone style from the default font's name, scheme, size and other settings,
     * stores i under option 4 and stores d as a further option. The result is not added to the
     * list.
     */
    public Style getThemeStyle(int i, double d) {
        Style style = new Style(this.worksheets);
        style.getFont().setNameAndScheme(this.worksheets.getDefaultFont().getName(), true, this.worksheets.getDefaultFont().getSchemeType());
        style.getFont().setSize(this.worksheets.getDefaultFont().getSize());
        style.getFont().copyFrom(this.worksheets.getDefaultFont());
        style.setAttribute(16);
        style.setPattern(1);
        style.setAttribute(34);
        style.options.setOption(4, i);
        style.options.setOption(d);
        return style;
    }

    public Style createBuiltinStyle(int i) {
        return BuiltinStyles.create(i, this.worksheets);
    }

    /**
     * Returns the size before adding, which is the new style's index: with three styles stored,
     * the new one lands at 3 and 3 is returned, the same index append reports.
     */
    public int add() {
        int size = this.styles.size();
        Style style = new Style(this.worksheets);
        style.initialize(this.worksheets, 15);
        ListUtil.add(this.styles, style);
        return size;
    }

    int append(Style style) {
        ListUtil.add(this.styles, style);
        return this.styles.size() - 1;
    }

    public Style get(int i) {
        return (Style) this.styles.get(i);
    }

    public Style get(String str) {
        return this.worksheets.getStyles().findByName(str);
    }

    private static String getBuiltinStyleName(int i) {
        switch (i) {
            case 8:
                return "Hyperlink";
            default:
                return null;
        }
    }

    /**
     * The first style whose code equals i wins. Only code 8 has a name fallback, so any other
     * unmatched code gives null.
     */
    Style findByCode(int i) {
        for (int i2 = 0; i2 < getCount(); i2++) {
            if (get(i2).code == i) {
                return get(i2);
            }
        }
        String builtinStyleName = getBuiltinStyleName(i);
        if (builtinStyleName != null) {
            return get(builtinStyleName);
        }
        return null;
    }

    public int getCount() {
        return this.styles.size();
    }

    /**
     * With z true the style is appended even if its name already exists. Otherwise it replaces the
     * first style with an equal name, and if no name matches the list is left unchanged.
     */
    void addOrReplace(Style style, boolean z) {
        if (z) {
            ListUtil.add(this.styles, style);
            return;
        }
        for (int i = 0; i < getCount(); i++) {
            if (StringUtil.areEqual(get(i).getName(), style.getName())) {
                this.styles.set(i, style);
                return;
            }
        }
    }

    void clear() {
        this.styles.clear();
    }

    /**
     * Appends rather than replaces, and binds each copy to this collection's worksheets; the
     * source name is kept only when one is set.
     */
    void copyFrom(StyleCollection styleCollection) {
        for (int i = 0; i < styleCollection.styles.size(); i++) {
            Style style = (Style) styleCollection.styles.get(i);
            Style style2 = new Style(this.worksheets);
            style2.copy(style);
            if (style.getName() != null) {
                style2.assignName(style.getName());
            }
            ListUtil.add(this.styles, style2);
        }
    }
}
