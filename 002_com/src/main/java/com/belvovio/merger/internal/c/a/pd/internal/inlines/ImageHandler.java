/*
 * Renders an image element through the walker's handler in one of two ways. With an alt attribute,
 * the alt text goes into the builder. Without one, the element may carry a source value chosen
 * from two style lookups.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.CssKeywords;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.stylelookup.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.styling.StyleRules;

public class ImageHandler extends ImageRule {
    @Override
    public boolean renderImage(HTMLImageElement image, StyleRules styleRules) {
        // When alt is missing, the source lookups run only if src is present; without src the
        // styleRules passes through unchanged.
        if (!image.hasAttribute("alt")) {
            if (image.hasAttribute("src")) {
                CSSValue value = CssStyles.getValue(image, CssProperties.IMAGE_SOURCE);
                CSSValue value2 = CssStyles.getValue(image, CssProperties.IMAGE_FALLBACK_SOURCE);
                // Only carry over a source value when exactly one of the two is set
                if (CSSValue.op_Equality(value, CssKeywords.NONE) && CSSValue.op_Inequality(value2, CssKeywords.NONE)) {
                    // Example: a NONE primary with a set fallback arrives here and stores the
                    // fallback. Primary and fallback both set, or both NONE, reach neither branch.
                    styleRules.setFallbackSource(value2);
                } else if (CSSValue.op_Inequality(value, CssKeywords.NONE) && CSSValue.op_Equality(value2, CssKeywords.NONE)) {
                    styleRules.setPrimarySource(value);
                }
            }
            // The styleRules that was changed above is the caller's own object, so the caller also
            // sees any source that was set.
            getWalker().getHandler().forElement(image).withStyles(styleRules).begin().end().end();
        } else {
            getWalker().getHandler().forElement(image).withStyles(styleRules).begin().withAlt(image.getAlt()).end().end();
        }
        // Both branches return false after finishing their begin and end chain.
        return false;
    }
}
