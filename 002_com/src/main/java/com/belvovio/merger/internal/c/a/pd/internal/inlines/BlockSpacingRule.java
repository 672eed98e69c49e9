/*
 * Writes a filler non-breaking space into blocks whose direct children include elements but no
 * visible text. On entry it opens a nested writer context (a parent scope, then the element inside
 * its parent, then the element itself with styles) and returns true so the children are visited
 * inside it. On exit it scans the direct children and decides whether to write the space. It then
 * pops the writer six times, so every enterElement call must be paired with exitElement on the
 * same element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.pdf.internal.rendering.XslFoConstants;

/// <summary>
/// Inserts a non-breaking space into blocks that contain elements but no text
/// </summary>
public class BlockSpacingRule extends PseudoElementVisitor
{
    @Override
    public boolean enterElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        StyleRules styles = new StyleRules();
        styles.setTextAlign(XslFoConstants.CssPrimitiveValues.ENABLED);

        // The element's FLOAT style is compared with the NONE keyword, and the text indent is
        // added only when they differ.
        if (CSSValue.op_Inequality(CssStyles.getStyle(element, CssProperties.FLOAT), DisplayValues.NONE))
        {
            // Text indent for the floating elements
            styles.setTextIndent(XslFoConstants.CssPrimitiveValues.ENABLED);
        }

        // The parent node is cast to HTMLElement so the writer can position the new block inside
        // it.
        getHandler().getWriter()
                .beginParent()
                .inside((Element) TypeConverter.cast(element.getParentNode(), HTMLElement.class))
                .begin()
                .openElement(element)
                .withStyle(styles).begin();
        // Returning true lets the children be written inside the open block before exitElement
        // runs.
        return true;
    }

    @Override
    public void exitElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        /*  Pump the whitespace to the block with following rules:
         *  1. If child content does not contains any non-white space text and has elements then add unbreakable space
         *  else do nothing.
         */
        boolean hasElement = false;
        boolean hasText = false;
        // The loop stops as soon as hasText becomes true, because a single text-like child already
        // rules out the space. hasElement may then stay unset, which is harmless because the final
        // test needs !hasText.
        for (Node node = element.getFirstChild(); node != null && !hasText; node = node.getNextSibling())
        {
            switch (node.getNodeType())
            {
                // DOM node type 1 is an element.
                case 1:
                    // A child element that does not cast to HTMLElement gives null and is ignored,
                    // so it counts as neither element nor text.
                    HTMLElement child = TypeConverter.cast(node, HTMLElement.class);

                    if (child != null)
                    {
                        // A child whose POSITION style equals NONE is treated as text, which
                        // suppresses the space for this block.
                        if (CSSValue.op_Equality(CssStyles.getStyle(child, CssProperties.POSITION), DisplayValues.NONE))
                        {
                            // Assume we have text for such elements
                            hasText = true;
                        }
                        else
                        {
                            hasElement = true;
                        }
                    }

                    break;

                // DOM node type 3 is a text node.
                case 3:
                    // Text that is only whitespace is ignored. For children "<b></b>" and "  ",
                    // hasElement is true and hasText is false, so the space is written.
                    if (StringFormatter.trim(node.getTextContent()).length() != 0)
                    {
                        hasText = true;
                    }
                    break;

            }
        }

        if (hasElement && !hasText)
        {
            getHandler().getWriter().write("\u00a0");
        }

        // These six pops close the context built in enterElement, and they run whether or not a
        // space was written.
        getHandler().getWriter().pop().pop().pop().pop().pop().pop();
    }
}
