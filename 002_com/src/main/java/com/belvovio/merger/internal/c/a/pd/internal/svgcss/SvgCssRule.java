/*
 * Base CSS rule for SVG, exposed as "SVGCSSRule", that extends CSSRule and keeps its CSS text in a
 * local field, returning whatever setCSSText last stored, or null before any call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgcss;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;

@DOMObjectAttribute
@DOMNameAttribute(name = "SVGCSSRule")
public class SvgCssRule extends CSSRule {
    /**
     * An instance field rather than a static constant, so each rule holds its own copy of 7, and
     * that copy can be reassigned.
     */
    @DOMNameAttribute(name = "COLOR_PROFILE_RULE")
    public int colorProfileRule = 7;

    private String cssText;

    public SvgCssRule(ICSSStyleSheet sheet, ICSSRule rule, short type) {
        super(sheet, rule, type);
    }

    @Override
    public String getCSSText() {
        return cssText;
    }

    @Override
    public void setCSSText(String value) {
        cssText = value;
    }
}
