/*
 * Base for image visitors that removes floating from every image. When the image's presentation
 * kind selects it, the image is written as a background image. Otherwise subclasses render it
 * through renderImage with automatic vertical alignment and line height. exitElement does nothing,
 * so anything renderImage opens is not popped here.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.values.CssUrlValue;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;

public abstract class ImageRule extends PseudoElementVisitor
{
    private boolean renderPresentation(HTMLImageElement element, StyleRules styles)
    {
        HTMLImageElement.Presentation presentation = element.getPresentation();
        // Only the low byte of the kind is compared. A kind of 2 takes the background-image path.
        if ((presentation.getKind() & 0xFF) == 2)
        {
            styles.setBackgroundImage(new CssUrlValue(presentation.getUrl()));
            // The image is opened and closed at once with end, so nothing is left on the writer
            // for exitElement to pop.
            getHandler().getWriter().openImage(element).withStyle(styles).end();
            return true;
        }
        return false;
    }

    @Override
    public boolean enterElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element htmlElement)
    {
        StyleRules styles = new StyleRules();
        // Disable CSS floating
        styles.setFloat(DisplayValues.NONE);
        HTMLImageElement element = (HTMLImageElement) htmlElement;
        // When the background path is taken, the children are skipped and the AUTO alignment and
        // line height below are never set.
        if (renderPresentation(element, styles))
            return false;
        else
        {
            styles.setVerticalAlign(DisplayValues.AUTO);
            styles.setLineHeight(DisplayValues.AUTO);
            // The subclass gets styles that already contain the float override plus these two
            // settings, and its return value decides whether the children are visited.
            return renderImage(element, styles);
        }
    }

    /**
     * Nothing is popped on exit.
     */
    @Override
    public void exitElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
    }

    /**
     * Implemented by subclasses to write the image; the result is returned straight from
     * enterElement.
     */
    public abstract boolean renderImage(HTMLImageElement element, StyleRules styles);
}
