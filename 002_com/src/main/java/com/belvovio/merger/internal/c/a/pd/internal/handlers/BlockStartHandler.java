/*
 * Turns an element into a block in the shared builder on entry and closes it on exit, giving the
 * block only the element's computed position. Both methods act on the same builder, so the chain
 * in enterElement and the run of end calls in exitElement must be changed together.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.computed.CssStyles;

public class BlockStartHandler extends PseudoElementVisitor {
    public BlockStartHandler() {
    }

    @Override
    public boolean enterElement(Element element) {
        // Only the position property is copied from the computed style; every other rule stays
        // unset.
        StyleRules style = new StyleRules();
        style.setPosition(CssStyles.getProperty(element, CssProperties.POSITION));
        getContext().getBuilder()
                .openFrame()
                .applyStyles(style)
                .createBlock()
                .attach(element)
                .commit();
        // Returns true, whereas ColumnSpanHandler and ContainerElementHandler return false from
        // this method.
        return true;
    }

    @Override
    public void exitElement(Element element) {
        // Ends four builder levels, in step with the chain opened in enterElement.
        getContext().getBuilder()
                .end()
                .end()
                .end()
                .end();
    }
}
