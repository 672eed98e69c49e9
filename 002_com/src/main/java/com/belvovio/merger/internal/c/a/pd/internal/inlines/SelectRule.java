/*
 * Writes a select control whose overflow depends on whether it allows multiple choices and whose
 * size comes from its size attribute. Its children are visited inside the opened control, and
 * exitElement pops the two levels opened on entry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLSelectElement;
import com.belvovio.merger.internal.c.a.pd.internal.values.SpanSize;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.pdf.internal.rendering.XslFoConstants;

public class SelectRule extends PseudoElementVisitor
{
    @Override
    public boolean enterElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element htmlElement)
    {
        HTMLSelectElement element = (HTMLSelectElement) htmlElement;

        StyleRules styles = new StyleRules();

        // Multi-choice selects get the ENABLED overflow value and single-choice selects get
        // DISABLED.
        styles.setOverflow(element.getMultiple() ? XslFoConstants.CssPrimitiveValues.ENABLED : XslFoConstants.CssPrimitiveValues.DISABLED);
        // The select's size attribute is used with unit argument 1, so a size of 4 gives new
        // SpanSize(4, 1).
        styles.setSize(new SpanSize(element.getSize(), 1));

        getHandler().getWriter().openSelect(element).withStyle(styles).begin();

        // Returning true writes the child options inside the control before exitElement closes it.
        return true;
    }

    @Override
    public void exitElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        // Pops twice, once for openSelect and once for begin.
        getHandler().getWriter().pop().pop();
    }
}
