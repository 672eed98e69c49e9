/*
 * Opens a span with normal white-space for an element and decides whether to write one leading
 * non-breaking space, using an ordered chain of tests on its siblings and parent. A second pass
 * climbs past parents in which the element is the first child of a block, and it may write another
 * space if the climb ends at the first child of an inline parent. So zero, one or two spaces are
 * written before the children, which are visited inside the span because enterElement returns
 * true. exitElement pops the span.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBodyElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class NonBreakingSpaceRule extends PseudoElementVisitor
{
    @Override
    public boolean enterElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        StyleRules styles = new StyleRules();
        styles.setWhiteSpace(DisplayValues.NORMAL);

        // The span is opened without begin, which is why exitElement pops only once.
        getHandler().getWriter().openSpan(element).withStyle(styles);

        // Covers the case where the parent is an element whose DISPLAY is not BLOCK. Everything
        // else, including a non-element parent such as the document, goes to the else branch.
        if (element.getParentNode().getNodeType() == 1 && CSSValue.op_Inequality(CssStyles.getStyle(element.getParentElement(), CssProperties.DISPLAY), DisplayValues.BLOCK))
        {
            // The parent element is not a block
            HTMLElement prevElement = TypeConverter.cast(element.getPreviousElementSibling(), HTMLElement.class);
            // The first child of the body gets a space.
            if (TypeConverter.is(element.getParentElement(), HTMLBodyElement.class) && element.getPreviousSibling() == null)
            {
                getHandler().getWriter().write("\u00a0");
            }
            else if (element.getNextSibling() == null && element.getPreviousSibling() == null)
            {
                // Sole child text
                getHandler().getWriter().write("\u00a0");
            }
            else if (element.getPreviousSibling() == null &&
                     element.getNextElementSibling() != null &&
                     CSSValue.op_Equality(CssStyles.getStyle((HTMLElement) element.getNextElementSibling(), CssProperties.DISPLAY), DisplayValues.BLOCK))
            {
                // The first child that is followed by a block element gets a space.
                getHandler().getWriter().write("\u00a0");
            }
            else if (element.getNextSibling() != null &&
                     element.getNextSibling().getNodeType() == 3 &&
                     StringFormatter.trim(element.getNextSibling().getTextContent()).length() == 0 &&
                     StringFormatter.indexOf(element.getNextSibling().getTextContent(), '\u00a0') == -1 &&
                     element.getNextElementSibling() != null &&
                     element.getNextElementSibling().getNodeType() == 1 &&
                     StringFormatter.equalsIgnoreCase(element.getNextElementSibling().getLocalName(), "BR", (short) 5))
            {
                // Fires when the next node is whitespace-only text without a non-breaking space
                // and the next element is a BR. For the siblings " " and then "<br>", the trimmed
                // text length is 0, indexOf gives -1 and the name matches BR, so the space is
                // written.
                getHandler().getWriter().write("\u00a0");
            }
            else if (element.getNextSibling() != null &&
                     element.getNextSibling().getNodeType() == 3 &&
                     StringFormatter.trim(element.getNextSibling().getTextContent()).length() == 0 &&
                     StringFormatter.indexOf(element.getNextSibling().getTextContent(), '\u00a0') == -1 &&
                     element.getNextElementSibling() != null &&
                     element.getNextElementSibling().getNodeType() == 1 &&
                     CSSValue.op_Equality(CssStyles.getStyle((HTMLElement) element.getNextElementSibling(), CssProperties.DISPLAY), DisplayValues.BLOCK) &&
                     !element.getNextElementSibling().hasChildNodes() &&
                     StringFormatter.isNullOrEmpty(element.getNextElementSibling().getTextContent()) &&
                     element.getNextElementSibling().getNextElementSibling() != null &&
                     StringFormatter.equalsIgnoreCase(element.getNextElementSibling().getNextElementSibling().getLocalName(), "BR", (short) 5))
            {
                // The same whitespace test as above, but here the next element must be an empty
                // block with no child nodes and no text, and the element after that must be a BR.
                getHandler().getWriter().write("\u00a0");
            }
            else if (element.getNextSibling() != null &&
                     element.getNextSibling().getNodeType() == 1 &&
                     StringFormatter.equalsIgnoreCase(element.getNextSibling().getLocalName(), "BR", (short) 5))
            {
                // A BR that follows with no node in between gets a space.
                getHandler().getWriter().write("\u00a0");
            }
            else if (element.getNextElementSibling() != null && CSSValue.op_Equality(CssStyles.getStyle((HTMLElement) element.getNextElementSibling(), CssProperties.DISPLAY), DisplayValues.INLINE))
            {
                // Our element is followed by inline text
                getHandler().getWriter().write("\u00a0");
            }
            else if (element.getNextElementSibling() != null && "TABLE".equals(element.getNextElementSibling().getTagName()) &&
                     prevElement != null && (CSSValue.op_Inequality(CssStyles.getStyle(prevElement, CssProperties.DISPLAY), DisplayValues.BLOCK) || "BR".equals(prevElement.getTagName())))
            {
                // Table at the new line is a block element
                getHandler().getWriter().write("\u00a0");
            }
            else if (element.getPreviousElementSibling() != null &&
                     "TABLE".equals(element.getPreviousElementSibling().getTagName()))
            {
                // Table at the new line is a block element
                getHandler().getWriter().write("\u00a0");
            }
            else if (element.getPreviousSibling() != null &&
                     StringFormatter.trim(element.getPreviousSibling().getTextContent()).length() == 0 &&
                     StringFormatter.indexOf(element.getPreviousSibling().getTextContent(), '\u00a0') == -1 &&
                     element.getPreviousSibling().getPreviousSibling() == null
                    )
            {
                // Previous whitespace text
                getHandler().getWriter().write("\u00a0");
            }
        }
        else
        {
            // The parent is not an element or is a block
            if (element.getNextElementSibling() != null &&
                "TABLE".equals(element.getNextElementSibling().getTagName()))
            {
                // Middle inline element is followed be table - separate it
                getHandler().getWriter().write("\u00a0");
            }
            else if (element.getPreviousElementSibling() != null &&
                     "TABLE".equals(element.getPreviousElementSibling().getTagName()))
            {
                // Middle inline element is following by table - separate it
                getHandler().getWriter().write("\u00a0");
            }
            else if (CSSValue.op_Equality(CssStyles.getStyle((HTMLElement) element.getParentNode(), CssProperties.DISPLAY), DisplayValues.BLOCK))
            {
                // A following BR element adds a space unless the node right after the element is a
                // Text node that is not element-content whitespace.
                if (element.getNextElementSibling() != null &&
                    "BR".equals(element.getNextElementSibling().getTagName()) &&
                    !(TypeConverter.is(element.getNextSibling(), Text.class) && !((Text) element.getNextSibling()).isElementContentWhitespace()))
                {
                    // Block element made by the <br/> element
                    getHandler().getWriter().write("\u00a0");
                }
                else if (element.getPreviousElementSibling() != null &&
                         CSSValue.op_Equality(CssStyles.getStyle((HTMLElement) element.getPreviousElementSibling(), CssProperties.DISPLAY), DisplayValues.INLINE) &&
                         CSSValue.op_Equality(CssStyles.getStyle((HTMLElement) element.getPreviousElementSibling(), CssProperties.POSITION), DisplayValues.NONE))
                {
                    // An inline previous element sibling whose POSITION style equals NONE leads to
                    // a space.
                    getHandler().getWriter().write("\u00a0");
                }
                else if (element.getPreviousSibling() == null &&
                         element.getNextSibling() == null &&
                         element.getParentElement().getNextElementSibling() != null &&
                         CSSValue.op_Equality(CssStyles.getStyle((HTMLElement) element.getParentElement().getNextElementSibling(), CssProperties.DISPLAY), DisplayValues.BLOCK))
                {
                    // Sole child of a parent followed by a block
                    getHandler().getWriter().write("\u00a0");
                }
                else if (element.getPreviousSibling() == null && element.getParentElement().getPreviousElementSibling() != null && "BR".equals(element.getParentElement().getPreviousElementSibling().getTagName()))
                {
                    // Separate the first child within the line after the <br/>
                    getHandler().getWriter().write("\u00a0");
                }
                else if (
                        element.getPreviousSibling() == null && element.getParentElement().getPreviousElementSibling() == null &&
                                TypeConverter.is(element.getNextSibling(), Text.class) &&
                                !((Text) element.getNextSibling()).isElementContentWhitespace())
                {
                    // First child followed by text that is not white-space
                    getHandler().getWriter().write("\u00a0");
                }
            }
        }

        // The loop reassigns the parameter element. For div > p > span with span first in p and p
        // first in div, element ends as div. Code added after this point no longer sees the
        // entered element.
        for (;element.getPreviousSibling() == null && CSSValue.op_Equality(CssStyles.getStyle((HTMLElement) element.getParentElement(), CssProperties.DISPLAY), DisplayValues.BLOCK); element = element.getParentElement())
        {
            // Climb while the element is the first child of a block parent
        }

        // The climb stopped either because the element has a previous sibling or because its
        // parent is not a block. Only the second case can pass this test, and only when the
        // parent's DISPLAY is INLINE.
        if (element.getPreviousSibling() == null && CSSValue.op_Equality(CssStyles.getStyle((HTMLElement) element.getParentElement(), CssProperties.DISPLAY), DisplayValues.INLINE))
        {
            // First child of an inline parent
            getHandler().getWriter().write("\u00a0");
        }
        // Returning true lets the children be visited, so their content is written in the span
        // after the spaces written here.
        return true;
    }

    @Override
    public void exitElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        // One pop matches the single openSpan in enterElement.
        getHandler().getWriter().pop();
    }
}
