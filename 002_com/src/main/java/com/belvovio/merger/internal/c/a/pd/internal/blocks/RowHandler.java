/*
 * Copies four values from the element onto the handler's current rows: cell spacing, cell padding,
 * border width and border collapse. exitElement calls end once.
 */
package com.belvovio.merger.internal.c.a.pd.internal.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.stylelookup.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.styling.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;

public class RowHandler extends BaseNodeVisitor {
    @Override
    public boolean enterElement(Element element) {
        StyleRules styleRules = new StyleRules();
        // These are the same four lookups as in TableHandler; only the target differs, the rows
        // here and the table there.
        styleRules.setCellSpacing(CssStyles.getValue(element, CssProperties.CELL_SPACING));
        styleRules.setCellPadding(CssStyles.getValue(element, CssProperties.CELL_PADDING));
        styleRules.setBorderWidth(CssStyles.getValue(element, CssProperties.BORDER_WIDTH));
        styleRules.setBorderCollapse(CssStyles.getValue(element, CssProperties.BORDER_COLLAPSE));
        // Only apply is called, with no begin, so exitElement issues one end rather than the two
        // used by the box handlers.
        getWalker().getHandler().getRows().apply(styleRules);
        return true;
    }

    @Override
    public void exitElement(Element element) {
        getWalker().getHandler().end();
    }
}
