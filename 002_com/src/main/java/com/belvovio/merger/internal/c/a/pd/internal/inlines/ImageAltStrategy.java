/*
 * Renders an image element as a box: an empty block when it has no alt attribute, or a block
 * holding the alt text when it has one.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.layout.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.cssutil.CssStyles;

public class ImageAltStrategy
    extends ImageRule
{    
    @Override
    public boolean renderImage(HTMLImageElement element, StyleRules style) {
        if (!element.hasAttribute("alt")) {            
            if (element.hasAttribute("src")) {
                CSSValue w = CssStyles.resolve(element, CssProperties.WIDTH);
                CSSValue h = CssStyles.resolve(element, CssProperties.HEIGHT);
                // When exactly one of width and height is auto, only the one that is set is copied
                // into style. For example, width auto with height 50px copies the height; both set
                // or both auto copies nothing.
                if (CSSValue.op_Equality(w, DisplayValues.AUTO) && CSSValue.op_Inequality(h, DisplayValues.AUTO)) {
                    style.setHeight(h);
                } else if (CSSValue.op_Inequality(w, DisplayValues.AUTO) && CSSValue.op_Equality(h, DisplayValues.AUTO)) {
                    style.setWidth(w);
                }
            }
            // Reached with or without src; the block is opened and closed with nothing inside.
            getContext().getRenderer().beginBlock(element).withStyle(style).open().close().close();
        }
        else {
            getContext().getRenderer().beginBlock(element).withStyle(style).open().withText(element.getAlt()).close().close();
        }
        
        // Returns false in both branches.
        return false;
    }
}
