/*
 * Renders an embedded-object element by writing the document element of the loaded content
 * document inside a frame. The frame carries that document's base URI and the element's font
 * family and size. When no content document exists, the element's children are visited instead.
 * The frame is opened and popped within enterElement, so exitElement has nothing to close.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.values.CssStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssStyles;

public class ObjectRule extends PseudoElementVisitor
{

    @Override
    public boolean enterElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        HTMLObjectElement objectElement = (HTMLObjectElement) element;
        // Without a loaded document, returning true lets the normal child content be written in
        // place of the object.
        if (objectElement.getContentDocument() == null)
            return true;

        StyleRules styles = new StyleRules();

        // Set base for images and links
        styles.setBaseUri(new CssStringValue(objectElement.getContentDocument().getBaseURI()));

        // Preserving font selectors for the text styles
        styles.setFontFamily(CssStyles.getStyle(element, CssProperties.FONT_FAMILY));
        styles.setFontSize(CssStyles.getStyle(element, CssProperties.FONT_SIZE));

        getHandler().getWriter().openFrame().withStyle(styles);

        // The whole embedded tree is written here from its root element while the frame is open.
        getHandler().getWriter().writeNode(objectElement.getContentDocument().getDocumentElement());

        // The frame is closed right away, so no writer state is left for exitElement.
        getHandler().getWriter().pop();

        // Returning false stops the object's own children from being written as well as the
        // embedded document.
        return false;
    }

    @Override
    public void exitElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        // Empty
    }
}
