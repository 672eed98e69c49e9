/*
 * Adds CSS generated content to element visits. Subclasses supply only enterElement and
 * exitElement. NodeWalker calls beforeChildren ahead of the children loop and afterChildren behind
 * it, so before content is visited ahead of the element's real children and after content behind
 * them. Each hook builds a pseudo element from the element's computed style for that pseudo type,
 * fills it with nodes from the content list and visits it through a new child builder.
 */
package com.belvovio.merger.internal.c.a.pd.internal.visitors;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.values.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ElementFactory;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.elements.PseudoElement;
import com.belvovio.merger.internal.c.a.pd.internal.builder.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.styles.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeConverter;

import java.util.Iterator;

public abstract class PseudoElementVisitor extends NodeWalker {
    @Override
    public void beforeChildren(Element element) {
        createPseudoElement(element, "before");
    }

    @Override
    public void afterChildren(Element element) {
        createPseudoElement(element, "after");
    }

    // Builds the generated "before"/"after" element from the computed content property and visits it
    private void createPseudoElement(Element element, String str) {
        // Nothing is generated when either content or display computes to DisplayValues.NONE for
        // this pseudo type.
        if (CSSValue.op_Inequality(CssStyles.getComputedValue(element, str, CssProperties.CONTENT), DisplayValues.NONE) && CSSValue.op_Inequality(CssStyles.getComputedValue(element, str, CssProperties.DISPLAY), DisplayValues.NONE)) {
            // The new "pseudo" element is created in the source element's document, and the source
            // element is also passed to the PseudoElement constructor.
            HTMLElement pseudoElement = new PseudoElement(ElementFactory.createElement("pseudo", StringFormatter.NAMESPACE, null, element.getOwnerDocument()), element.getOwnerDocument(), element);
            // Style lookups on pseudoElement from here on read the before or after style, not the
            // element's own style.
            pseudoElement.getStyleContainer().setStyle(element.getComputedStyle(str));
            // The child builder is created before the content loop because the loop reads its
            // quote and counter state.
            NodeBuilder child = getContext().createChild(pseudoElement);
            child.setPseudoType(str);
            // Counter-increment and counter-reset are copied to the child's counters only when
            // they are not none; the casts require any other value to be a list.
            if (CSSValue.op_Inequality(CssStyles.getComputedValue(pseudoElement, CssProperties.COUNTER_INCREMENT), DisplayValues.NONE)) {
                child.getCounters().setCounterIncrement((CSSValueList) CssStyles.getComputedValue(pseudoElement, CssProperties.COUNTER_INCREMENT));
            }
            if (CSSValue.op_Inequality(CssStyles.getComputedValue(pseudoElement, CssProperties.COUNTER_RESET), DisplayValues.NONE)) {
                child.getCounters().setCounterReset((CSSValueList) CssStyles.getComputedValue(pseudoElement, CssProperties.COUNTER_RESET));
            }
            // Content is known not to be none at this point, and the cast requires a list. For
            // example, a list holding one string value yields one text node.
            CSSValueList contentList = (CSSValueList) CssStyles.getComputedValue(element, str, CssProperties.CONTENT);
            // The quotes value is read from the pseudo element and passed to every open-quote and
            // close-quote call below.
            CSSValue computedValue = CssStyles.getComputedValue(pseudoElement, CssProperties.QUOTES);
            Iterator it = contentList.iterator();
            try {
                while (it.hasNext()) {
                    CSSPrimitiveValue primitiveValue = (CSSPrimitiveValue) it.next();
                    // Type 22 adds an object child, type 23 handles quote keywords, type 25
                    // formats a counter, and any other type is emitted as a text node of its
                    // string value.
                    switch (primitiveValue.getPrimitiveType()) {
                        case 22:
                            HTMLObjectElement objectElement = (HTMLObjectElement) pseudoElement.getOwnerDocument().createElement("object");
                            // The value's string becomes the object element's data, so this
                            // content is added as an object child rather than as text.
                            objectElement.setData(primitiveValue.getStringValue());
                            pseudoElement.appendChild(objectElement);
                            break;
                        case 23:
                            // The quote keywords are tested in turn. Open and close quotes append
                            // text from the child's quote state. No-open-quote and no-close-quote
                            // only update that state and add no node. A value matching none of the
                            // four adds nothing.
                            if (CSSValue.op_Equality(DisplayValues.OPEN_QUOTE, primitiveValue)) {
                                pseudoElement.appendChild(pseudoElement.getOwnerDocument().createTextNode(child.getQuotes().openQuote(computedValue)));
                                break;
                            }
                            if (CSSValue.op_Equality(DisplayValues.CLOSE_QUOTE, primitiveValue)) {
                                pseudoElement.appendChild(pseudoElement.getOwnerDocument().createTextNode(child.getQuotes().closeQuote(computedValue)));
                                break;
                            }
                            if (CSSValue.op_Equality(DisplayValues.NO_OPEN_QUOTE, primitiveValue)) {
                                child.getQuotes().noOpenQuote();
                                break;
                            }
                            if (CSSValue.op_Equality(DisplayValues.NO_CLOSE_QUOTE, primitiveValue)) {
                                child.getQuotes().noCloseQuote();
                            }
                            break;
                        case 25:
                            // The counter is formatted by the child's counter state using the
                            // numbering of the stylesheet's counter styles.
                            pseudoElement.appendChild(pseudoElement.getOwnerDocument().createTextNode(child.getCounters().format(primitiveValue, getContext().getStyleSheet().getCounterStyles().getNumbering())));
                            break;
                        default:
                            // This uses the element's document, which is the same document the
                            // pseudo element was built in.
                            pseudoElement.appendChild(element.getOwnerDocument().createTextNode(primitiveValue.getStringValue()));
                            break;
                    }
                }
            } finally {
                // The finally block runs even when a cast inside the loop throws, and the iterator
                // is disposed only if it is Disposable.
                if (TypeConverter.isInstanceOf(it, Disposable.class)) {
                    ((Disposable) it).dispose();
                }
            }
            // The pseudo element is visited only after all its content has been appended, and it
            // goes to whichever visitor its builder supplies.
            child.getVisitor().handle(child);
        }
    }
}
