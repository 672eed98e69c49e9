/*
 * Before a text node is visited, splits any pending first-letter text off into a pseudo element
 * that carries the pending first-letter style. It then registers that element with the builder
 * tree and lets the visit continue with the shortened remaining text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.firststyle;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ElementFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.ComputedStyle;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.BaseNodeVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.layout.PseudoElement;
import com.belvovio.merger.internal.c.a.pd.internal.builders.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class FirstLetterTextHandler 
    extends BaseNodeVisitor 
{
    @Override
    public boolean enterElement(Element element) {
        return true;
    }

    @Override
    public void onTextBefore(Text text) {
        // No first-letter text is pending, so the text is visited unchanged.
        if (getContext().getFirstLetter().getText() == null) {
            return;
        }

        // The text's parent is cast to HTMLElement, and the pseudo element is created in that
        // parent's document with that parent.
        HTMLElement parent = (HTMLElement)text.getParentNode();
        HTMLElement pe = new PseudoElement(ElementFactory.createElement("pseudo", StringFormatter.EMPTY, null, parent.getOwnerDocument()), parent.getOwnerDocument(), parent);
        pe.appendChild(pe.getOwnerDocument().createTextNode(getContext().getFirstLetter().getText()));
        pe.getComputedStyle().copyFrom(getContext().getFirstLetter().getStyle());
        // The style is cleared only after it was copied on the previous line, so it applies to
        // this one pseudo element and is not reused.
        getContext().getFirstLetter().setStyle((ComputedStyle) null);

        NodeBuilder b = getContext().createBuilder(pe);
        b.setName("first-letter");
        b.getParentBuilder().add(b);

        // Skips as many characters as the first-letter text holds. With text "Hello" and
        // first-letter "H", the pseudo element shows "H" and the current node becomes "ello".
        getContext().replaceCurrent(parent.getOwnerDocument().createTextNode(StringFormatter.skipChars(text.getTextContent(), getContext().getFirstLetter().getText().length())));        
    }

    @Override
    public void exitElement(Element element) {
    }
}
