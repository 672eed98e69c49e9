/*
 * Reads the four border sides and the border radius of an element into one style set, then opens a
 * styled box on the walker's handler with it. exitElement then issues two end calls on the
 * handler.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.stylelookup.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.styling.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;

public class BoxStyleHandler extends BaseNodeVisitor {
    @Override
    public boolean enterElement(Element element) {
        // Each element gets a new StyleRules, so border values from one element never carry into
        // the next.
        StyleRules styleRules = new StyleRules();
        styleRules.setTop(CssStyles.getValue(element, CssProperties.BORDER_TOP));
        styleRules.setRight(CssStyles.getValue(element, CssProperties.BORDER_RIGHT));
        styleRules.setBottom(CssStyles.getValue(element, CssProperties.BORDER_BOTTOM));
        styleRules.setLeft(CssStyles.getValue(element, CssProperties.BORDER_LEFT));
        styleRules.setRadius(CssStyles.getValue(element, CssProperties.BORDER_RADIUS));
        getWalker().getHandler().getBoxes().withStyles(styleRules).begin();
        return true;
    }

    @Override
    public void exitElement(Element element) {
        // These two end calls follow the single begin chain made in enterElement, so changing one
        // side means changing the other to match.
        getWalker().getHandler().end().end();
    }
}
