/*
 * Writes a text area as a control sized from its column and row counts, with its value as content.
 * The children are skipped, and exitElement pops the two levels opened on entry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTextAreaElement;
import com.belvovio.merger.internal.c.a.pd.internal.values.SpanSize;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.pdf.internal.rendering.XslFoConstants;

public class TextAreaRule extends PseudoElementVisitor
{
    @Override
    public boolean enterElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element htmlElement)
    {
        HTMLTextAreaElement element = (HTMLTextAreaElement) htmlElement;

        StyleRules styles = new StyleRules();
        styles.setBackground(XslFoConstants.CssPrimitiveValues.ENABLED);
        // Columns set the width and rows set the height, both with unit argument 1, so cols 40 and
        // rows 3 give sizes of 40 and 3.
        styles.setWidth(new SpanSize(element.getCols(), 1));
        styles.setHeight(new SpanSize(element.getRows(), 1));

        // The control is opened and begun; exitElement undoes both.
        getHandler().getWriter().openControl(htmlElement).withStyle(styles).begin();
        // Unlike InputRule, the value is written unchanged, so its line breaks stay in the output.
        // A null or empty value writes nothing.
        if (!StringFormatter.isNullOrEmpty(element.getValue()))
            getHandler().getWriter().write(element.getValue());
        // Returning false keeps child nodes from being written a second time next to the value.
        return false;
    }

    @Override
    public void exitElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        // Pops twice, once for openControl and once for begin.
        getHandler().getWriter().pop().pop();
    }
}
