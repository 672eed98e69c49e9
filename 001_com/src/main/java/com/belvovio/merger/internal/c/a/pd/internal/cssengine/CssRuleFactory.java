/*
 * Builds CSS rule objects from a numeric rule-type code and passes each new rule its owning style
 * sheet and parent rule unchanged. getInstance allocates a fresh factory each time, which is
 * workable because the factory keeps no state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssengine;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.CSSRuleFactory")
@ApiType
public class CssRuleFactory {
    // Returns a new factory on every call
    @PropertyMarker
    @Exported
    @Static
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSRuleFactory.Instance")
    public static CssRuleFactory getInstance() {
        return new CssRuleFactory();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSRuleFactory.CSSStyleRule(CSSStyleSheet,ICSSRule)")
    public final ICSSStyleRule createCssStyleRule(CssStyleSheet owner, ICSSRule parent) {
        return new CssStyleRule(owner, parent);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSRuleFactory.Create(short,CSSStyleSheet,ICSSRule)")
    public final ICSSRule createRule(short ruleType, CssStyleSheet owner, ICSSRule parent) {
        // Each recognised code yields a newly allocated rule; nothing is cached or shared, so two
        // calls with the same arguments return two distinct objects.
        switch (ruleType) {
            //CSSRuleTypes.MEDIA_RULE
            case 4:
                return new MediaRule(owner, parent);
            //CSSRuleTypes.FONT_FACE_RULE
            case 5:
                return new FontFaceRule(owner, parent);
            //CSSRuleTypes.PAGE_RULE
            case 6:
                return new PageRule(owner, parent);
            //CSSRuleTypes.MARGIN_RULE
            case 7:
                return new MarginRule(owner, parent);
            //CSSRuleTypes.NAMESPACE_RULE
            case 8:
                return new NamespaceRule(owner, parent);
            //CSSRuleTypes.VIEWPORT_RULE
            case 9:
                return new ViewportRule(owner, parent);
            //CSSRuleTypes.COUNTER_STYLE_RULE
            case 11:
                return new CounterStyleRule(owner, parent);
            //CSSRuleTypes.CHARSET_RULE
            case 2:
                return new CharsetRule(owner, parent);
            //CSSRuleTypes.IMPORT_RULE
            case 3:
                return new ImportRule(owner, parent);
            //CSSRuleTypes.STYLE_RULE
            case 1:
                // Code 1 matches the type that the CssStyleRule constructor passes to its base
                // class, so both paths build the same kind of rule.
                return new CssStyleRule(owner, parent);
            //CSSRuleTypes.UNKNOWN_RULE
            case 0:
                return new UnknownRule(owner, parent);
            default:
                // Codes with no case, such as 10, 12 or any negative value, yield null rather than
                // an exception, so callers must check the result before using it.
                return null;
        }
    }
}
