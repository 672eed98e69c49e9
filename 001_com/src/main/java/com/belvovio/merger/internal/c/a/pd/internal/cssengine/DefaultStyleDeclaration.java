/*
 * A per-element style declaration that supplies a property's value when none is stored yet,
 * working it out from the property's initial value through the engine's property manager. Creating
 * one registers it as the element's default declaration, and each computed value is stored on it
 * before being returned.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssengine;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ElementStyleData;
import com.belvovio.merger.internal.c.a.pd.internal.cssproperties.BaseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;

@ApiType
@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.DefaultStyleDeclaration")
class DefaultStyleDeclaration extends CSSStyleDeclaration {

    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.DefaultStyleDeclaration.element")
    private final Element element;

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.DefaultStyleDeclaration.#ctor(Element)")
    public DefaultStyleDeclaration(Element element) {
        // Takes the engine from the context of the element's owner document. The casts throw
        // ClassCastException unless that context is a BrowsingContext whose style engine is a
        // CssEngine.
        super((CssEngine) ((BrowsingContext) element.getOwnerDocument().getContext()).getStyleEngine());
        this.element = element;
        // Registration runs last, so the element's style data already points to this object when
        // the constructor returns. A result that is not ElementStyleData fails the cast.
        ElementStyleData data = (ElementStyleData) Element.styleData.getStyleData(element);
        data.setDefaultDeclaration(this);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.DefaultStyleDeclaration.GetPropertyCSSValue(int)")
    public CSSValue getPropertyCSSValue(int propertyId) {
        CssProperty cssProperty = findProperty(propertyId);

        if (cssProperty != null) {
            return cssProperty.getValue();
        } else {
            BaseProperty propCalculator = engine.getPropertyManager(propertyId);
            // The computation starts from getInitialValue, with null as the third argument and
            // this declaration passed as the current one.
            CSSValue value = propCalculator.computeValue(element, engine, null, this,
                    propCalculator.getInitialValue(), propertyId);

            // Stores the value as not important under the same id, then returns that same value.
            setPropertyValue(propertyId, value, false);
            return value;
        }
    }
}
