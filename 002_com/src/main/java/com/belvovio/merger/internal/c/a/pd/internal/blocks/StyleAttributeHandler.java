/*
 * Reads the style attribute value of an element into a style set, attaches it to a builder for
 * that element, and applies it once the builder has begun.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.stylelookup.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.styling.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;

public class StyleAttributeHandler extends BaseNodeVisitor {
    @Override
    public boolean enterElement(Element element) {
        StyleRules styleRules = new StyleRules();
        styleRules.setAttributeValue(CssStyles.getValue(element, CssProperties.STYLE_ATTRIBUTE));
        // The same styleRules object goes to withStyles before begin and to apply after it, so
        // both calls see identical values.
        getWalker().getHandler().forElement(element).withStyles(styleRules).begin().apply(styleRules);
        return true;
    }

    @Override
    public void exitElement(Element element) {
        // These two end calls balance the begin chain in enterElement.
        getWalker().getHandler().end().end();
    }
}
