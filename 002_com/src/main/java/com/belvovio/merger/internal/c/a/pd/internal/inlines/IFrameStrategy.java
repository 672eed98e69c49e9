/*
 * Renders an iframe as a bordered box and makes its content document current while its children
 * are visited. enterElement opens one or two renderer levels, depending on size and position, then
 * pushes the iframe's content document onto the context's document stack. exitElement pops that
 * document and closes the same number of levels by re-testing the same computed-style condition,
 * so enter and exit must see an unchanged style.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLIFrameElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.ComputedStyle;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.SpanSize;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.layout.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;

public class IFrameStrategy
    extends PseudoElementVisitor
{    
    @Override
    public boolean enterElement(Element element) {
        StyleRules style = new StyleRules();

        // Only a frameborder of exactly "1" gives a visible border: light grey (204,204,204),
        // width SpanSize(1, 9), solid. Any other value, or no attribute, leaves the border unset.
        if (element.hasAttribute("frameborder") && "1".equals(element.getAttribute("frameborder"))) {
            style.setBorderColor(CssColorValue.of(204.0F, 204.0F, 204.0F));
            style.setBorderWidth(new SpanSize(1, 9));
            style.setBorderStyle(DisplayValues.SOLID);
        }

        // The left and right border styles are hidden in every case, overriding those sides of any
        // border set above.
        style.setBorderLeftStyle(DisplayValues.HIDDEN);
        style.setBorderRightStyle(DisplayValues.HIDDEN);

        ComputedStyle s = element.getComputedStyle();
        // When width and height are both not auto and position is absolute, an extra block level
        // is opened before the content level. Any other combination opens a single level.
        if (CSSValue.op_Inequality(s.getPropertyCSSValue("width"), DisplayValues.AUTO) 
            && CSSValue.op_Inequality(s.getPropertyCSSValue("height"), DisplayValues.AUTO) 
            && CSSValue.op_Equality(s.getPropertyCSSValue("position"), DisplayValues.ABSOLUTE)) {
            getContext().getRenderer().beginBlock(element).withStyle(style).open();
        } else {
            getContext().getRenderer().open().withStyle(style);
        }

        HTMLIFrameElement iframe = TypeConverter.cast(element, HTMLIFrameElement.class);
        if (iframe == null) {
            // An element that is not an HTMLIFrameElement ends the visit with
            // InvalidNodeException.
            throw new InvalidNodeException("wrong node");
        }
        
        HtmlDocument doc = iframe.getContentDocument();        
        getContext().getDocuments().push(doc);

        return true;
    }

    @Override
    public void exitElement(Element element) {
        // The document is popped first, so the outer document is current again before the renderer
        // levels close.
        getContext().getDocuments().pop();
        ComputedStyle s = element.getComputedStyle();
        getContext().getRenderer().close();
        if (CSSValue.op_Inequality(s.getPropertyCSSValue("width"), DisplayValues.AUTO) 
              && CSSValue.op_Inequality(s.getPropertyCSSValue("height"), DisplayValues.AUTO) 
              && CSSValue.op_Equality(s.getPropertyCSSValue("position"), DisplayValues.ABSOLUTE)) {
            // Closes the extra block level that enterElement opened only under this same
            // condition.
            getContext().getRenderer().close();
        }        
    }
}
