/*
 * Represents a CSS style rule as a selector list paired with a style declaration; the constructor
 * creates both, each with a back reference to this rule. Reading the CSS text serializes the whole
 * rule through the shared serializer. Writing it hands the text only to the declaration and leaves
 * the selectors untouched. The selector text comes from the selector list's own string form.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssengine;

import com.belvovio.merger.internal.c.a.pd.internal.css.serializer.CssSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.CSSStyleRule")
@ApiType
public class CssStyleRule extends CssRule implements ICSSStyleRule {

    /**
     * Never reassigned after construction, so getStyle and setCSSText always work on the object
     * the constructor made.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.CSSStyleRule.declaration")
    private CSSStyleDeclaration declaration;

    /**
     * Starts as a list bound to this rule but can be replaced through setSelectorList.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.CSSStyleRule.selectorList")
    private SelectorList selectorList;

    /**
     * Returns the serialization of the CSS rule.
     *
     * @return CSS text of the CSS rule.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSStyleRule.CSSText")
    public String getCSSText() {
        return CssSerializer.serializeToString(this);
    }

    /**
     * Sets the CSS text of the rule's style declaration.
     *
     * @param value The new CSS text.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSStyleRule.CSSText")
    public void setCSSText(String value) {
        // Only the declaration receives the text and selectorList is not touched, so passing
        // getCSSText output back through this setter does not update the selectors.
        declaration.setCSSText(value);
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSStyleRule.SelectorList")
    public final SelectorList getSelectorList() {
        return this.selectorList;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSStyleRule.SelectorList")
    public final void setSelectorList(SelectorList value) {
        this.selectorList = value;
    }

    /**
     * A selector represented as a string.
     *
     * @return Selector text.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSStyleRule.SelectorText")
    public final String getSelectorText() {
        // Dereferences the list, so setSelectorList must not be given null if the selector text is
        // read afterwards.
        return this.selectorList.toString();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.CSSStyleRule.Style")
    public final ICSSStyleDeclaration getStyle() {
        return declaration;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSStyleRule.#ctor(CSSStyleSheet,ICSSRule)")
    public CssStyleRule(CssStyleSheet owner, ICSSRule parent) {
        // Type code 1 is the style-rule code that CssRuleFactory.createRule also maps to this
        // class. The base class is constructed before the two fields are built.
        super(owner, parent, (short) 1);
        this.selectorList = new SelectorList(this);
        this.declaration = new RuleStyleDeclaration(this);
    }

    /**
     * Returns the associated platform object type.
     *
     * @return Platform type.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.CSSStyleRule.GetPlatformType()")
    public SystemType getPlatformType() {
        // Reports the interface type rather than this concrete class, so platform-type checks
        // treat every style rule as ICSSStyleRule.
        return TypeCast.typeOf(ICSSStyleRule.class);
    }
}
