/*
 * Leaves element entry and text untouched, and clears the shared first-letter style each time an
 * element is exited. A style set inside an element is therefore gone for whatever is visited after
 * it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.firststyle;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.ComputedStyle;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;

public class ClearStyleHandler
    extends BaseNodeVisitor
{    
    @Override
    public boolean enterElement(Element element) {
        return true;
    }
    
    @Override
    public void onTextBefore(Text text) {
    }

    @Override
    public void exitElement(Element element) {
        getContext().getFirstLetter().setStyle((ComputedStyle) null);
    }
}
