/*
 * Abstract base type that SelectorFactory returns its selectors as, implementing ICSSSelector.
 * Subclasses supply the selector text, a numeric type code, the specificity and the matching test,
 * while this class stores the CSS rule that owns the selector. Composite selectors forward
 * setOwnedRule to their parts instead of using this storage. The type codes declared here are the
 * values getSelectorType implementations report; SequenceSelector, for one, returns
 * CONDITIONAL_SELECTOR's value, 0.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssRule;
import com.belvovio.merger.internal.c.a.pd.internal.display.ElementName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;

@ElementName(value = "{SelectorText}")
@AbstractMarker
@DocReference(name = "T:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector")
@ApiType
public abstract class SimpleSelector implements ICSSSelector {
    /**
     * The fourteen type codes below are distinct and cover 0 to 13 with no gaps, so a new code
     * must use 14 or higher to stay unique. They are declared as short, while getSelectorType
     * returns int, so they widen without any change in value.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.ANY_NODE_SELECTOR")
    public static final short ANY_NODE_SELECTOR = 1;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.CDATA_SECTION_NODE_SELECTOR")
    public static final short CDATA_SECTION_NODE_SELECTOR = 6;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.CHILD_SELECTOR")
    public static final short CHILD_SELECTOR = 11;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.COMMENT_NODE_SELECTOR")
    public static final short COMMENT_NODE_SELECTOR = 8;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.CONDITIONAL_SELECTOR")
    public static final short CONDITIONAL_SELECTOR = 0;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.DESCENDANT_SELECTOR")
    public static final short DESCENDANT_SELECTOR = 10;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.DIRECT_ADJACENT_SELECTOR")
    public static final short DIRECT_ADJACENT_SELECTOR = 12;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.ELEMENT_NODE_SELECTOR")
    public static final short ELEMENT_NODE_SELECTOR = 4;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.GENERAL_SIBLING_SELECTOR")
    public static final short GENERAL_SIBLING_SELECTOR = 13;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.NEGATIVE_SELECTOR")
    public static final short NEGATIVE_SELECTOR = 3;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.PROCESSING_INSTRUCTION_NODE_SELECTOR")
    public static final short PROCESSING_INSTRUCTION_NODE_SELECTOR = 7;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.PSEUDO_ELEMENT_SELECTOR")
    public static final short PSEUDO_ELEMENT_SELECTOR = 9;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.ROOT_NODE_SELECTOR")
    public static final short ROOT_NODE_SELECTOR = 2;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.TEXT_NODE_SELECTOR")
    public static final short TEXT_NODE_SELECTOR = 5;
    /**
     * Null until setOwnedRule is called; subclasses can read it only through getRule.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.rule")
    private CssRule rule;


    @PropertyMarker
    @DisposeMarker
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.Rule")
    protected final CssRule getRule() {
        // Returns null for a selector whose owner was never set, and for composite selectors that
        // override setOwnedRule without calling this class's version.
        return this.rule;
    }


    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.SelectorText")
    @PropertyMarker
    @AbstractMarker
    public abstract String getSelectorText();

    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.SelectorType")
    @PropertyMarker
    @AbstractMarker
    public abstract int getSelectorType();

    /**
     * Composite selectors may derive this from their parts, as SequenceSelector does by adding
     * them.
     */
    @Override
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.Specificity")
    @PropertyMarker
    @AbstractMarker
    public abstract int getSpecificity();


    /**
     * Composite selectors pass the same element and pseudoElement pair unchanged to each of their
     * parts, as SequenceSelector does.
     */
    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.IsMatch(Element,string)")
    @AbstractMarker
    public abstract boolean isMatch(Element element, String pseudoElement);

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.IsPseudoSelector()")
    @ApiNotes
    public boolean isPseudoSelector() {
        // Defaults to false; subclasses such as SequenceSelector override it.
        return false;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Css.Engine.Selectors.SimpleSelector.SetOwnedRule(AbstractCSSRule)")
    @ApiNotes
    public void setOwnedRule(CssRule rule) {
        // Overwrites any earlier rule without a null check, so passing null clears the link to the
        // owning rule.
        this.rule = rule;
    }
}
