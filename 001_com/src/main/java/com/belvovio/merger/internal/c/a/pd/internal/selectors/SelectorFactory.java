/*
 * Creates the CSS selector objects that the rest of the selector code combines. Each method builds
 * one concrete selector from the parts it is given and returns it, typed as SimpleSelector except
 * for the conditional case. The factory keeps no state, so any instance gives the same results,
 * and its methods may be called in any order. Combinator methods such as child, descendant and
 * sibling take two selectors that must be built first, often by this same factory, so a selector
 * tree is assembled from its leaves upward: for example, an element selector and a conditional
 * selector are joined by createSequenceSelector.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory")
@ApiType
public class SelectorFactory {
    @PropertyMarker
    @Exported
    @Static
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.Instance")
    public static SelectorFactory getInstance() {
        // Builds a new factory on every call rather than returning a cached one; since the factory
        // holds no fields, callers see no difference except object identity.
        return new SelectorFactory();
    }


    /**
     * The constructor is private, so getInstance is the only way to obtain a factory from outside
     * the class.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.#ctor()")
    private SelectorFactory() {
    }


    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.CreateChildSelector(SimpleSelector,SimpleSelector)")
    public final SimpleSelector createChildSelector(SimpleSelector parent, SimpleSelector child) {
        // Both arguments must be SimpleSelector, unlike the descendant and sibling methods, which
        // accept any ICSSSelector; they reach ChildSelector in the same order and are not checked.
        return new ChildSelector(parent, child);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.CreateConditionalSelector(SimpleSelector,ICondition)")
    public final ConditionalSelector createConditionalSelector(SimpleSelector simpleSelector, ICondition condition) {
        // Returns the concrete ConditionalSelector type, so callers can use its own members
        // without a cast.
        return new ConditionalSelector(simpleSelector, condition);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.CreateDescendantSelector(ICSSSelector,ICSSSelector)")
    public final SimpleSelector createDescendantSelector(ICSSSelector ancestor, ICSSSelector descendant) {
        // The arguments reach DescendantSelector in the given order, so swapping them swaps the
        // ancestor and descendant roles.
        return new DescendantSelector(ancestor, descendant);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.CreateDirectAdjacentSelector(ICSSSelector,ICSSSelector)")
    public final SimpleSelector createDirectAdjacentSelector(ICSSSelector selector, ICSSSelector siblingSelector) {
        return new DirectAdjacentSelector(selector, siblingSelector);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.CreateDummyUniversalElementSelector()")
    public final SimpleSelector createDummyUniversalElementSelector() {
        return new DummyUniversalElementSelector();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.CreateElementSelector(string,string)")
    public final SimpleSelector createElementSelector(String localName, String namespaceURI) {
        // Argument order here is local name, then namespace, while createPseudoElementSelector
        // takes the namespace first; mixing the two up passes a name where a namespace is
        // expected.
        return new ElementSelector(localName, namespaceURI);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.CreateGeneralSiblingSelector(ICSSSelector,ICSSSelector)")
    public final SimpleSelector createGeneralSiblingSelector(ICSSSelector selector, ICSSSelector siblingSelector) {
        return new GeneralSiblingSelector(selector, siblingSelector);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.CreatePseudoElementSelector(string,string)")
    public final SimpleSelector createPseudoElementSelector(String namespaceURI, String pseudoName) {
        return new PseudoElementSelector(namespaceURI, pseudoName);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.CreateSequenceSelector(SimpleSelector,SimpleSelector)")
    public final SimpleSelector createSequenceSelector(SimpleSelector simpleSelector, SimpleSelector simpleSelector1) {
        // The result matches only when both selectors match the same element, as
        // SequenceSelector.isMatch requires, and its specificity is the sum of theirs.
        return new SequenceSelector(simpleSelector, simpleSelector1);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SelectorFactory.CreateUniversalElementSelector(string)")
    public final SimpleSelector createUniversalElementSelector(String namespaceURI) {
        return new UniversalElementSelector(namespaceURI);
    }
}
