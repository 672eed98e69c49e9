/*
 * Matches every element node whose computed hidden property does not equal the display none value;
 * non-element nodes never match.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.values.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.selection.Selector;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssStyles;

public class ElementNotHiddenSelector extends Selector {
    @Override
    public boolean matches(NodeBuilder context) {
        // node type 1 is an element node
        if ((short) context.getNode().getNodeType() != 1) {
            return false;
        }

        Element element = (Element) context.getNode();

        // The hidden property is compared against the same none constant used for display, so only
        // that exact value excludes the element and any other value, whatever it is, lets it
        // match.
        if (CSSValue.op_Equality(CssStyles.getComputedValue(element, CssProperties.HIDDEN_PROPERTY),
                DisplayValues.NONE)) {
            return false;
        }

        return true;
    }
}
