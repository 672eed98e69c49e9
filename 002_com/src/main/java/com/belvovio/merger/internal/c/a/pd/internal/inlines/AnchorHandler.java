/*
 * Adds a style set to the handler's styles for each anchor element, carrying the href as a URL
 * value when the attribute is present. exitElement ends once.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.styling.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.values.CssUrlValue;

public class AnchorHandler extends BaseNodeVisitor {
    @Override
    public boolean enterElement(Element element) {
        StyleRules styleRules = new StyleRules();
        // When there is no href, the StyleRules is still added, just empty, so the single end in
        // exitElement always follows an add.
        if (element.hasAttribute("href")) {
            styleRules.setHref(new CssUrlValue(element.getAttribute("href")));
        }
        getWalker().getHandler().getStyles().add(styleRules);
        return true;
    }

    @Override
    public void exitElement(Element element) {
        getWalker().getHandler().end();
    }
}
