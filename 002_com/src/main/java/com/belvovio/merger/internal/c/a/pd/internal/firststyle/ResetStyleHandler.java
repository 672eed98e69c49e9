/*
 * Clears the shared first-letter style whenever an element is entered and before each text node,
 * so no first-letter style from an outer element reaches nested content. Exiting an element does
 * nothing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.firststyle;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.ComputedStyle;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;

/**
 * Обработчик, сбрасывающий стиль для first-letter
 */
public class ResetStyleHandler
    extends BaseNodeVisitor
{    
    /**
     * Instantiates a new reset style handler.
     */
    public ResetStyleHandler() {
        super();
    }
    
    @Override
    public boolean enterElement(Element element) {
        getContext().getFirstLetter().setStyle((ComputedStyle) null);
        return true;
    }
    
    @Override
    public void onTextBefore(Text text) {
        // The style is cleared here as well, so text lying directly under the current element also
        // gets no first-letter style.
        getContext().getFirstLetter().setStyle((ComputedStyle) null);
    }

    @Override
    public void exitElement(Element element) {
    }
}
