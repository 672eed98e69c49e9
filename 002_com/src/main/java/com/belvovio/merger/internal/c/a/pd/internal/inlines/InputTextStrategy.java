/*
 * Renders an input element as an opened box that holds its value as text whenever the value has
 * non-blank content.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLInputElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.layout.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class InputTextStrategy
    extends PseudoElementVisitor
{        
    @Override
    public boolean enterElement(Element element) {
        // A direct cast, so an element of any other type throws ClassCastException.
        HTMLInputElement input = (HTMLInputElement)element;
        
        StyleRules style = new StyleRules();
        getContext().getRenderer().openElement(element).withStyle(style).open();

        // Line breaks are removed rather than replaced: the value "a\r\nb" becomes "ab".
        String value = StringFormatter.replace(StringFormatter.replace(input.getValue(), "\n", StringFormatter.EMPTY), "\r", StringFormatter.EMPTY);

        if (!StringFormatter.isBlank(value)) {
            getContext().getRenderer().withText(value);
        }
        
        return false;
    }

    @Override
    public void exitElement(Element element) {
        // The two closes match openElement and open in enterElement.
        getContext().getRenderer().close().close();
    }
}
