/*
 * Writes a form input as an inline-block control whose width comes from the input's size
 * attribute. The value is written as its content on a single line. The children are skipped, and
 * exitElement pops the two writer levels that enterElement opened.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLInputElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.values.SpanSizes;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.pdf.internal.rendering.XslFoConstants;

public class InputRule extends PseudoElementVisitor
{
    @Override
    public boolean enterElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element htmlElement)
    {
        HTMLInputElement element = (HTMLInputElement) htmlElement;

        StyleRules styles = new StyleRules();
        styles.setBackground(XslFoConstants.CssPrimitiveValues.DISABLED);
        // The width is built from the input's size with the unit argument 1, so a size of 20 gives
        // SpanSizes.of(20, 1).
        styles.setWidth(SpanSizes.of(element.getSize(), 1));
        styles.setDisplay(DisplayValues.INLINE_BLOCK);

        // The control is opened and begun here; exitElement closes it with two pops.
        getHandler().getWriter().openControl(htmlElement).withStyle(styles).begin();

        // Replace line separators in the value
        String value = StringFormatter.replace(StringFormatter.replace(element.getValue(), "\n", ""), "\r", "");
        // CR and LF characters are removed, not replaced with spaces, so "a\r\nb" becomes "ab". A
        // null or empty result writes nothing.
        if (!StringFormatter.isNullOrEmpty(value))
            getHandler().getWriter().write(value);

        // Returning false keeps child nodes out of the control, so only the value is shown.
        return false;
    }

    @Override
    public void exitElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        // Pops twice, once for openControl and once for begin.
        getHandler().getWriter().pop().pop();
    }
}
