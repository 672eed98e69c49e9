/*
 * Decides whether an element matches the valid pseudo-class. Only input elements that carry a
 * non-empty pattern attribute can match. An absent or empty value attribute counts as valid;
 * otherwise the value is tested against the pattern through TokenSource.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.regex.TokenSource;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Selectors.ValidPseudoClassCondition")
@ApiType
class ValidPseudoClassCondition extends PseudoClassCondition {
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.ValidPseudoClassCondition.#ctor()")
    public ValidPseudoClassCondition() {
        // Passes the pseudo-class name to the base class without a leading colon.
        super("valid");
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.ValidPseudoClassCondition.IsMatch(Element,string)")
    public boolean isMatch(Element element, String pseudoElement) {
        // Any tag other than input fails at once, so pattern attributes on other elements are
        // never read.
        if (!StringHelper.equalsIgnoreCase("input", element.getTagName(), (short) 5)) {
            return false;
        } else if (!element.hasAttribute("pattern")) {
            return false;
        } else {
            String pattern = element.getAttribute("pattern");
            // A pattern attribute that is present but empty is treated like a missing one and
            // gives false.
            if (StringHelper.isNullOrEmpty(pattern)) {
                return false;
            } else if (!element.hasAttribute("value")) {
                // An input with a non-empty pattern but no value attribute matches, e.g. one with
                // pattern "[0-9]+" and nothing else.
                return true;
            } else {
                String wert = element.getAttribute("value");
                if (StringHelper.isNullOrEmpty(wert)) {
                    return true;
                } else {
                    // a pattern that cannot be used counts as not valid
                    try {
                        // Building the TokenSource and running the match both sit inside the try,
                        // so a failure in either step gives false. The pseudoElement argument
                        // plays no part in the result.
                        TokenSource source = new TokenSource(pattern);
                        return source.match(wert).isMatch();
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        }
    }
}
