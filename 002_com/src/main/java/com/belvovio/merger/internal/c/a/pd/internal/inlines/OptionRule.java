/*
 * Writes an option entry whose color depends on whether it is selected, with all margins and
 * paddings set to zero. Unlike the other rules here, it extends BaseNodeVisitor. The option is
 * opened without begin, its children are visited inside it, and exitElement pops it once.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.values.SpanSize;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.pdf.internal.rendering.XslFoConstants;

public class OptionRule extends BaseNodeVisitor
{
    @Override
    public boolean enterElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element htmlElement)
    {
        HTMLOptionElement element = (HTMLOptionElement) htmlElement;

        StyleRules styles = new StyleRules();
        // A selected option gets the ENABLED value and any other option gets DISABLED.
        styles.setColor(element.getSelected() ? XslFoConstants.CssPrimitiveValues.ENABLED : XslFoConstants.CssPrimitiveValues.DISABLED);
        // Each margin and padding is a zero size with unit argument 1, so the option adds no
        // spacing of its own.
        styles.setMarginLeft(new SpanSize(0, 1));
        styles.setMarginRight(new SpanSize(0, 1));


        styles.setMarginTop(new SpanSize(0, 1));
        styles.setMarginBottom(new SpanSize(0, 1));

        styles.setPaddingLeft(new SpanSize(0, 1));
        styles.setPaddingRight(new SpanSize(0, 1));


        styles.setPaddingTop(new SpanSize(0, 1));
        styles.setPaddingBottom(new SpanSize(0, 1));


        // The option is opened without begin, which matches the single pop in exitElement.
        getHandler().getWriter().openOption(htmlElement).withStyle(styles);

        // Returning true lets the option's text children be written inside it.
        return true;
    }

    @Override
    public void exitElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        // Closes the option opened in enterElement.
        getHandler().getWriter().pop();
    }
}
