/*
 * Represents a color-profile rule exposed as "SVGColorProfileRule": an SvgCssRule that also
 * implements ISVGRenderingIntent and holds a source string, a name and a rendering-intent code.
 * The constructor passes sheet, rule and type straight to SvgCssRule. Each property is a plain
 * field with a public getter and setter under its DOM name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgcss;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.ISVGRenderingIntent;

@DOMObjectAttribute
@DOMNameAttribute(name = "SVGColorProfileRule")
public class SvgColorProfileRule extends SvgCssRule implements ISVGRenderingIntent {
    /**
     * src and name stay null until their setters run.
     */
    private String src;
    private String name;
    /**
     * Starts at 0 and is stored exactly as given; setRenderingIntent checks no range.
     */
    private int renderingIntent;

    public SvgColorProfileRule(ICSSStyleSheet sheet, ICSSRule rule, short type) {
        super(sheet, rule, type);
    }

    @DOMNameAttribute(name = "src")
    public String getSrc() {
        return src;
    }

    @DOMNameAttribute(name = "src")
    public void setSrc(String value) {
        src = value;
    }

    @DOMNameAttribute(name = "name")
    public String getName() {
        return name;
    }

    @DOMNameAttribute(name = "name")
    public void setName(String value) {
        name = value;
    }

    @DOMNameAttribute(name = "renderingIntent")
    public int getRenderingIntent() {
        return renderingIntent;
    }

    @DOMNameAttribute(name = "renderingIntent")
    public void setRenderingIntent(int value) {
        renderingIntent = value;
    }
}
