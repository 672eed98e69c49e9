/*
 * Checks that option and optgroup elements which have neighbours of their own kind sit in a proper
 * container. An option next to another option must have an optgroup or select parent, and an
 * optgroup next to another optgroup must have a select parent. Violations become
 * "optgroup-in-option" and "optgroup-select" issues in one list, with the option pass running
 * first. An option or optgroup with no same-kind element sibling is never reported, whatever its
 * parent.
 */
package com.belvovio.merger.internal.accessibility.optiontechnique;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptGroupElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLSelectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.results.ComplianceIssue;
import com.belvovio.merger.internal.c.a.pd.internal.core.ElementLocation;
import com.belvovio.merger.internal.c.a.pd.internal.core.TechniqueBase;
import com.belvovio.merger.internal.c.a.pd.internal.contracts.Technique;
import com.belvovio.merger.internal.c.a.pd.internal.meta.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.meta.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.meta.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Function;
import com.belvovio.merger.internal.c.a.pd.internal.linq.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;

@ApiType
@DocReference(value = "T:Aspose.Html.Accessibility.OptionTechnique.HTML.H85")
public class OptgroupInSelect extends TechniqueBase implements Technique {
    @Exported
    @DocReference(value = "M:Aspose.Html.Accessibility.OptionTechnique.HTML.H85.#ctor()")
    public OptgroupInSelect() {
        // Passes "H85" and "optgroup-in-select" to the base constructor; the issue codes used
        // below are different strings.
        super("H85", "optgroup-in-select");
        setDescription("Using OPTGROUP to group OPTION elements inside a SELECT");
        setTags(new String[]{"optgroup", "option", "select"});
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Accessibility.OptionTechnique.HTML.H85.Execute(HTMLDocument)")
    public IGenericList<ComplianceIssue> check(HtmlDocument document) {
        IGenericList list = new GenericList();

        for (HTMLElement element : BoxIterable.mapAll(Element.class, HTMLElement.class, document.getElementsByTagName("option"),
                new Function<Element, HTMLElement>() {
                    @Override
                    public HTMLElement apply(Element x) {
                        return (HTMLElement) TypeCast.cast(x, HTMLElement.class);
                    }
                })) {
            // Stays false unless the element has a same-kind sibling and its parent fails the test
            // below.
            boolean bad = false;
            // Sibling options must sit directly in an optgroup or a select
            if ((TypeCast.isInstance(element.getNextElementSibling(), HTMLOptionElement.class)) ||
                (TypeCast.isInstance(element.getPreviousElementSibling(), HTMLOptionElement.class))) {
                // The parent node exists because there are siblings, but getParentElement gives
                // null when it is not an element, for example a document fragment, and that counts
                // as bad.
                if (element.getParentElement() == null) {
                    bad = true;
                } else if (((!TypeCast.isInstance(element.getParentElement(), HTMLOptGroupElement.class))) &&
                        ((!TypeCast.isInstance(element.getParentElement(), HTMLSelectElement.class)))) {
                    // For example, both options in <div><option></option><option></option></div>
                    // are reported, while the same pair inside a select or an optgroup is not.
                    bad = true;
                }
            }

            if (bad) {
                list.add(new ComplianceIssue(this, "optgroup-in-option", new ElementLocation(element)));
            }
        }

        for (HTMLElement element : BoxIterable.mapAll(Element.class, HTMLElement.class, document.getElementsByTagName("optgroup"),
                new Function<Element, HTMLElement>() {
                    @Override
                    public HTMLElement apply(Element x) {
                        return (HTMLElement) TypeCast.cast(x, HTMLElement.class);
                    }
                })) {
            boolean bad = false;
            ElementLocation location = new ElementLocation(element);
            // An optgroup whose only neighbours are options is not checked here, and a single
            // optgroup inside a div goes unreported.
            if ((TypeCast.isInstance(element.getNextElementSibling(), HTMLOptGroupElement.class)) ||
                (TypeCast.isInstance(element.getPreviousElementSibling(), HTMLOptGroupElement.class))) {
                if (element.getParentElement() == null) {
                    bad = true;
                } else if (!TypeCast.isInstance(element.getParentElement(), HTMLSelectElement.class)) {
                    // For example, both optgroups in
                    // <div><optgroup></optgroup><optgroup></optgroup></div> are reported; an
                    // optgroup parent does not count here, only a select.
                    bad = true;
                }
            }

            if (bad) {
                list.add(new ComplianceIssue(this, "optgroup-select", location));
            }

        }

        return list;
    }
}
