/*
 * Writes an element as an empty text item that keeps the element's font family and size but has no
 * float and automatic vertical alignment and line height. enterElement opens the item, writes an
 * empty string and skips the children. exitElement pops the writer twice.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssStyles;

public class EmptyTextRule extends PseudoElementVisitor
{
    @Override
    public boolean enterElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        StyleRules styles = new StyleRules();
        // Disable CSS floating
        styles.setFloat(DisplayValues.NONE);
        // Vertical alignment and line height are reset to AUTO so the empty item takes no
        // inherited alignment or spacing.
        styles.setVerticalAlign(DisplayValues.AUTO);
        styles.setLineHeight(DisplayValues.AUTO);

        // Preserving font selectors for the text styles
        styles.setFontFamily(CssStyles.getStyle(element, CssProperties.FONT_FAMILY));
        styles.setFontSize(CssStyles.getStyle(element, CssProperties.FONT_SIZE));

        // The item is opened with begin and given an empty string as content.
        getHandler().getWriter().openEmptyText(element).withStyle(styles).begin().write("");
        // Returning false keeps the element's children from being written.
        return false;
    }

    @Override
    public void exitElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element element)
    {
        // Two pops, matching the openEmptyText and begin calls in enterElement.
        getHandler().getWriter().pop().pop();
    }
}
