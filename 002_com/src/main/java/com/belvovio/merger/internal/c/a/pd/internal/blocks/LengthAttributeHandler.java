/*
 * Reads the length attribute value of an element into a style set and opens a styled length block
 * with it on entry, then closes with two end calls on exit.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.stylelookup.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.styling.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;

public class LengthAttributeHandler extends BaseNodeVisitor {
    @Override
    public boolean enterElement(Element element) {
        // Only the length field is set here; this handler leaves every other field of this
        // StyleRules untouched.
        StyleRules styleRules = new StyleRules();
        styleRules.setLength(CssStyles.getValue(element, CssProperties.LENGTH_ATTRIBUTE));
        getWalker().getHandler().getLengths().withStyles(styleRules).begin();
        return true;
    }

    @Override
    public void exitElement(Element element) {
        getWalker().getHandler().end().end();
    }
}
