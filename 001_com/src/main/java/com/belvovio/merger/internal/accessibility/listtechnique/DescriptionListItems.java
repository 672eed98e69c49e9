/*
 * Checks description-list markup in an HTML document and returns the problems it finds as
 * ComplianceIssue records. check makes two passes. The first pass visits every dt and dd. It asks
 * a fresh ListStructure whether the element is held by a dl, and it checks whether the
 * neighbouring element sibling is itself a dt or dd. The second pass visits every dl and flags any
 * that lack either a DT or a DD descendant. Both passes add to the same list, so one element can
 * yield more than one issue.
 */
package com.belvovio.merger.internal.accessibility.listtechnique;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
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
@DocReference(value = "T:Aspose.Html.Accessibility.ListTechnique.HTML.H40")
public class DescriptionListItems extends TechniqueBase implements Technique {
    @Exported
    @DocReference(value = "M:Aspose.Html.Accessibility.ListTechnique.HTML.H40.#ctor()")
    public DescriptionListItems() {
        // Passes "H40" and "dlitem" to the base constructor; the same "dlitem" string is the issue
        // code the dl pass reports.
        super("H40", "dlitem");
        setDescription("Using description lists");
        setTags(new String[]{"dl", "dt", "dd"});
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Accessibility.ListTechnique.HTML.H40.Execute(HTMLDocument)")
    public IGenericList<ComplianceIssue> check(HtmlDocument document) {
        // Shared by both passes; a document with no dt, dd or dl gives back an empty list.
        IGenericList list = new GenericList();
        // Only its containment test is used here, not its own check, so its issues are not added
        // to this list.
        ListStructure _listStructure = new ListStructure();
        for (HTMLElement element : BoxIterable.mapAll(Node.class, HTMLElement.class, document.querySelectorAll("dt, dd"),
                new Function<Node, HTMLElement>() {
                    @Override
                    public HTMLElement apply(Node x) {
                        return (HTMLElement) TypeCast.cast(x, HTMLElement.class);
                    }
                })) {
            ElementLocation location = new ElementLocation(element);

            // For example, <dl><div><dt> passes because DIV is allowed in a DL and the test climbs
            // to the DL, while <ul><dt> is reported as "dt-dd-in-dl".
            if (!_listStructure.isTagContainInParentTag(element)) {
                list.add(new ComplianceIssue(this, "dt-dd-in-dl", location));
            }

            // A term is checked against the item after it, a description against the item before it
            HTMLElement sibling = "DT".equals(element.getNodeName()) ?
                    (HTMLElement) element.getNextElementSibling() : (HTMLElement) element.getPreviousElementSibling();
            // No sibling means a DT is the last element child or a DD is the first one, as in
            // <dl><dd>x</dd></dl>; in <dl><dt></dt><dd></dd></dl> each finds the other and nothing
            // is reported.
            if (sibling == null) {
                list.add(new ComplianceIssue(this, "dd-follow-dt", location));
            } else if ((!"DT".equals(sibling.getNodeName())) && (!"DD".equals(sibling.getNodeName())))
                list.add(new ComplianceIssue(this, "dd-follow-dt", location));
        }

        for (HTMLElement dl : BoxIterable.mapAll(Node.class, HTMLElement.class, document.querySelectorAll("dl"),
                new Function<Node, HTMLElement>() {
                    @Override
                    public HTMLElement apply(Node x) {
                        return (HTMLElement) TypeCast.cast(x, HTMLElement.class);
                    }
                })) {
            ElementLocation location = new ElementLocation(dl);

            // querySelectorAll searches all descendants, so items inside a DIV wrapper or a nested
            // dl count; <dl><dt>a</dt></dl> has no DD and is reported as "dlitem".
            if ((!BoxIterable.any(dl.querySelectorAll("DT"))) || (!BoxIterable.any(dl.querySelectorAll("DD"))))
                list.add(new ComplianceIssue(this, "dlitem", location));
        }
        return list;
    }
}
