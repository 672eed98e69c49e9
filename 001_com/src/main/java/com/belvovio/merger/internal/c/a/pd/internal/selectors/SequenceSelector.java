/*
 * Represents two simple selectors applied to one element, such as an element name followed by a
 * condition. Text, specificity, matching and rule ownership are each derived from both parts,
 * while the right part alone decides whether the whole counts as a pseudo selector. Both parts are
 * set once in the constructor and never replaced.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Selectors.SequenceSelector")
@ApiType
class SequenceSelector extends SimpleSelector {
    /**
     * Must be non-null: every method dereferences both parts, and the constructor does not check
     * them.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SequenceSelector.left")
    private SimpleSelector left;
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SequenceSelector.right")
    private SimpleSelector right;


    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Selectors.SequenceSelector.SelectorText")
    @PropertyMarker
    public String getSelectorText() {
        // Joins the two texts with no separator, so parts "div" and ".note" yield "div.note"; in
        // CSS, a space here would change the meaning to a descendant relation.
        return StringHelper.concat(new String[]{this.left.getSelectorText(), this.right.getSelectorText()});
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Selectors.SequenceSelector.SelectorType")
    @PropertyMarker
    public int getSelectorType() {
        // Zero is the value of SimpleSelector.CONDITIONAL_SELECTOR, so a sequence reports itself
        // as a conditional selector whatever its parts are.
        return 0;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Selectors.SequenceSelector.Specificity")
    @PropertyMarker
    public int getSpecificity() {
        // Specificity is the plain sum of the parts, e.g. parts scoring 1 and 10 give 11.
        return this.left.getSpecificity() + this.right.getSpecificity();
    }


    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SequenceSelector.#ctor(SimpleSelector,SimpleSelector)")
    public SequenceSelector(SimpleSelector lhs, SimpleSelector rhs) {
        this.left = lhs;
        this.right = rhs;
    }


    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SequenceSelector.IsMatch(Element,string)")
    public boolean isMatch(Element element, String pseudoElement) {
        // Short-circuits: if the left part fails, the right part is never evaluated. Both parts
        // receive the same element and pseudo-element name.
        return this.left.isMatch(element, pseudoElement) && this.right.isMatch(element, pseudoElement);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SequenceSelector.IsPseudoSelector()")
    public boolean isPseudoSelector() {
        // Only the right part is asked, so a pseudo part placed on the left does not make the
        // sequence a pseudo selector.
        return this.right.isPseudoSelector();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SequenceSelector.SetOwnedRule(AbstractCSSRule)")
    public void setOwnedRule(CssRule rule) {
        // Passes the rule down to both parts instead of storing it here; the base version is not
        // called, so getRule on the sequence itself stays null.
        this.left.setOwnedRule(rule);
        this.right.setOwnedRule(rule);
    }
}
