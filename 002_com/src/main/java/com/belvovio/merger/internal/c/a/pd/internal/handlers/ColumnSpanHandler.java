/*
 * Turns one element into a run of empty builder elements, one per spanned column, each carrying
 * the element's computed float. The count comes from the span attribute and defaults to 1.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseResult;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.numbers.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.computed.CssStyles;

public class ColumnSpanHandler extends PseudoElementVisitor {
    public ColumnSpanHandler() {
    }

    @Override
    public boolean enterElement(Element element) {
        StyleRules rules = new StyleRules();
        // The same rules object is applied to every element created below.
        rules.setFloat(CssStyles.getProperty(element, CssProperties.FLOAT));

        // the span attribute is clamped to 1..1000
        int colSpan = 1;
        if (element.hasAttribute("span")) {
            String span = element.getAttribute("span");
            ParseResult<Integer> spanResult = IntParser.parse(span);

            // An unparsable value keeps the default of 1; e.g. span "0" gives 1, "5000" gives 1000
            // and "7" gives 7.
            if (spanResult.isValid()) {
                if (spanResult.getValue() < 1) {
                    colSpan = 1;
                } else if (spanResult.getValue() > 1000) {
                    colSpan = 1000;
                } else {
                    colSpan = spanResult.getValue();
                }
            }
        }

        // Each iteration opens and at once ends an element, so nothing stays open for exitElement,
        // which does nothing.
        for (int i = 0; i < colSpan; i++) {
            getContext().getBuilder().createElement().applyStyles(rules).end();
        }

        // Returns false, unlike BlockStartHandler, and leaves no builder level open.
        return false;
    }

    @Override
    public void exitElement(Element element) {
    }
}
