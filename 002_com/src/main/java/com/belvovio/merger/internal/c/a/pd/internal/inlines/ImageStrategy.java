/*
 * Chooses how an image element is rendered from its alt and src attributes, its resolved width and
 * height, and whether its document has a doctype. Depending on these it emits an image box, an
 * empty block, a block or inline holding the alt text, or nothing at all.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssUrlValue;
import com.belvovio.merger.internal.c.a.pd.internal.layout.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.cssutil.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class ImageStrategy
    extends ImageRule
{
    @Override
    public boolean renderImage(HTMLImageElement element, StyleRules style) {
        if (!element.hasAttribute("alt")) {            
            if (element.hasAttribute("src")) {
                CSSValue w = CssStyles.resolve(element, CssProperties.WIDTH);
                CSSValue h = CssStyles.resolve(element, CssProperties.HEIGHT);
                // Copies only the dimension that is set when the other is auto. For example, width
                // 120px with height auto copies the width.
                if (CSSValue.op_Equality(w, DisplayValues.AUTO) && CSSValue.op_Inequality(h, DisplayValues.AUTO)) {
                    style.setHeight(h);
                } else if (CSSValue.op_Inequality(w, DisplayValues.AUTO) && CSSValue.op_Equality(h, DisplayValues.AUTO)) {
                    style.setWidth(w);
                }
                
                // With no size at all, the image is emitted through beginImage with an empty url
                // as background image. Any explicit size gives an empty block instead.
                if (CSSValue.op_Equality(w, DisplayValues.AUTO) && CSSValue.op_Equality(h, DisplayValues.AUTO)) {
                    style.setBackgroundImage(new CssUrlValue(StringFormatter.EMPTY));
                    getContext().getRenderer().beginImage(element).withStyle(style).close();
                } else {
                    getContext().getRenderer().beginBlock(element).withStyle(style).open().close().close();
                }   
            } else if (element.getOwnerDocument().getDoctype() == null) {            
                CSSValue w = CssStyles.resolve(element, CssProperties.WIDTH);
                CSSValue h = CssStyles.resolve(element, CssProperties.HEIGHT);
                if (CSSValue.op_Inequality(w, DisplayValues.AUTO) && CSSValue.op_Inequality(h, DisplayValues.AUTO)) {
                    getContext().getRenderer().beginBlock(element).withStyle(style).open().close().close();
                }
            }
        } else {            
            CSSValue w = CssStyles.resolve(element, CssProperties.WIDTH);
            CSSValue h = CssStyles.resolve(element, CssProperties.HEIGHT);
            // With alt, a block holding the alt text is used only in a document without a doctype
            // when both dimensions are set. Every other case renders the alt text inline.
            if (element.getOwnerDocument().getDoctype() == null && CSSValue.op_Inequality(w, DisplayValues.AUTO) && CSSValue.op_Inequality(h, DisplayValues.AUTO)) {
                getContext().getRenderer().beginBlock(element).withStyle(style).open().withText(element.getAlt()).close().close();
            }
            else {
                getContext().getRenderer().beginInline(element).withStyle(style).withText(element.getAlt()).close();
            }
        }
        
        // Returns false whichever branch ran, including when nothing was rendered.
        return false;
    }
}
