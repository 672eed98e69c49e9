/*
 * Flags select elements whose own event handlers, or whose options' handlers, call submit(). For
 * each select it tests the onfocus and then the onchange text of the select, and then the same two
 * handlers on each option. The bad flag lets later tests be skipped once one has matched. Matching
 * is a plain substring search for "submit()", so "this.form.submit()" matches but "submit ()" does
 * not. Each flagged select adds one issue, whose code comes from getName().
 */
package com.belvovio.merger.internal.accessibility.optiontechnique;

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
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Accessibility.OptionTechnique.HTML.H84")
public class SelectNoSubmit extends TechniqueBase implements Technique {
    @Exported
    @DocReference(value = "M:Aspose.Html.Accessibility.OptionTechnique.HTML.H84.#ctor()")
    public SelectNoSubmit() {
        // Passes "H84" and "select-no-submit" to the base constructor; the issue code below is
        // read back through getName().
        super("H84", "select-no-submit");
        setDescription("Using a button with a select element to perform an action");
        setTags(new String[]{"select"});
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Accessibility.OptionTechnique.HTML.H84.Execute(HTMLDocument)")
    public IGenericList<ComplianceIssue> check(HtmlDocument document) {
        IGenericList list = new GenericList();

        for (HTMLSelectElement element : BoxIterable.mapAll(Element.class, HTMLSelectElement.class, document.getElementsByTagName("select"),
                new Function<Element, HTMLSelectElement>() {
                    @Override
                    public HTMLSelectElement apply(Element x) {
                        return (HTMLSelectElement) TypeCast.cast(x, HTMLSelectElement.class);
                    }
                })) {
            // Once set to true, the !bad guards below skip the remaining tests, so a select is
            // judged by its first matching handler.
            boolean bad = false;
            ElementLocation location = new ElementLocation(element);
            // getAttribute gives null for an absent attribute, so the null test must come before
            // contains.
            if (element.getAttribute("onfocus") != null) {
                // For example, onfocus="this.form.submit()" sets bad to true, and none of the
                // later tests run.
                bad = element.getAttribute("onfocus").contains("submit()");
            }

            if ((element.getAttribute("onchange") != null) && (!bad)) {
                bad = element.getAttribute("onchange").contains("submit()");
            }

            // Options may also trigger a submit from their own event handlers
            if ((element.getOptions() != null) && (!bad)) {
                // Keeping only options that have onfocus means the getAttribute call in the next
                // filter never returns null.
                List2 optionsWithOnFocus = BoxIterable.filter(Element.class, element.getOptions(),
                        new Function<Element, Boolean>() {
                            @Override
                            public Boolean apply(Element x) {
                                return Boolean.valueOf(x.hasAttribute("onfocus"));
                            }
                        });
                // A direct assignment is enough because bad is false on entry; if no option's
                // onfocus contains "submit()", it stays false.
                bad = BoxIterable.any(BoxIterable.filter(Element.class, optionsWithOnFocus,
                        new Function<Element, Boolean>() {
                            @Override
                            public Boolean apply(Element x) {
                                return Boolean.valueOf(x.getAttribute("onfocus").contains("submit()"));
                            }
                        }));

                // Same narrowing for onchange, so the contains call below always has a value to
                // search.
                List2 optionsWithOnChange = BoxIterable.filter(Element.class, element.getOptions(),
                        new Function<Element, Boolean>() {
                            @Override
                            public Boolean apply(Element x) {
                                return Boolean.valueOf(x.hasAttribute("onchange"));
                            }
                        });
                // The !bad guard keeps a match already found in the onfocus step from being
                // cleared.
                if ((BoxIterable.any(BoxIterable.filter(Element.class, optionsWithOnChange,
                        new Function<Element, Boolean>() {
                            @Override
                            public Boolean apply(Element x) {
                                return Boolean.valueOf(x.getAttribute("onchange").contains("submit()"));
                            }
                        }))) && (!bad)) {
                    bad = true;
                }
            }
            // Only one issue is added per select, even when several handlers or options call
            // submit().
            if (bad) {
                list.add(new ComplianceIssue(this, getName(), location));
            }
        }

        return list;
    }
}
