/*
 * Checks list markup: li, dt and dd must sit in a proper parent, ul and ol may hold only li
 * children, and dl may hold only children named in the allowed set. check runs three passes over
 * the document and gathers "list", "list-li" and "definition-list" issues into one list. The
 * containment rule lives in isTagContainInParentTag, which DescriptionListItems also calls on its
 * own instance. The allowed-in-DL array is the only state, and both check and the containment test
 * read it.
 */
package com.belvovio.merger.internal.accessibility.listtechnique;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.results.ComplianceIssue;
import com.belvovio.merger.internal.c.a.pd.internal.core.ElementLocation;
import com.belvovio.merger.internal.c.a.pd.internal.core.TechniqueBase;
import com.belvovio.merger.internal.c.a.pd.internal.contracts.Technique;
import com.belvovio.merger.internal.c.a.pd.internal.meta.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.meta.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.meta.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Function;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.linq.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;

import java.util.Arrays;
import java.util.List;

@ApiType
@DocReference(value = "T:Aspose.Html.Accessibility.ListTechnique.HTML.H48")
public class ListStructure extends TechniqueBase implements Technique {
    /**
     * Kept uppercase because isTagContainInParentTag compares it with node names as they are, and
     * check compares it with names it upper-cases.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Accessibility.ListTechnique.HTML.H48._elementsAllowedInDL")
    private final String[] elementsAllowedInDL = {"DD", "DT", "DIV", "SCRIPT", "TEMPLATE"};

    @Exported
    @DocReference(value = "M:Aspose.Html.Accessibility.ListTechnique.HTML.H48.#ctor()")
    public ListStructure() {
        // Passes "H48" and "list" to the base constructor; "list" is also the issue code of the
        // first pass.
        super("H48", "list");
        setDescription("Using ol, ul and dl for lists or groups of links");
        setTags(new String[]{"li", "ol", "ul", "dd", "dt", "dl"});
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Accessibility.ListTechnique.HTML.H48.Execute(HTMLDocument)")
    public IGenericList<ComplianceIssue> check(HtmlDocument document) {
        GenericList list = new GenericList();
        for (Element element : BoxIterable.mapAll(Node.class, Element.class, document.querySelectorAll("li, dt, dd"),
                new Function<Node, Element>() {
                    @Override
                    public Element apply(Node x) {
                        return (Element) x;
                    }
                })) {

            // For example, <ol><li> and <dl><dt> pass, while <div><li> or an li directly in the
            // body gets a "list" issue.
            if (!isTagContainInParentTag(element)) {
                list.add(new ComplianceIssue(this, "list", new ElementLocation((HTMLElement) element)));
            }
        }

        // Only element children are tested, so text between items is ignored and an empty ul or ol
        // passes.
        for (final HTMLElement baghead : BoxIterable.mapAll(Node.class, HTMLElement.class, document.querySelectorAll("ul, ol"),
                new Function<Node, HTMLElement>() {
                    @Override
                    public HTMLElement apply(Node x) {
                        return (HTMLElement) TypeCast.cast(x, HTMLElement.class);
                    }
                })) {
            // anyMatch stops at the first offending child, so a list adds at most one "list-li"
            // issue however many bad children it holds.
            if ((BoxIterable.anyMatch(baghead.getChildren(), new Function<Element, Boolean>() {
                @Override
                public Boolean apply(Element childElement) {
                    // Lower-casing makes the test independent of the case getNodeName returns.
                    return (!childElement.getNodeName().toLowerCase().equals("li"));
                }
            }))) {
                list.add(new ComplianceIssue(this, "list-li", new ElementLocation(baghead)));
            }
        }

        // An empty dl passes this pass; DescriptionListItems is the one that flags a dl with no DT
        // or DD.
        for (final HTMLElement baghead : BoxIterable.mapAll(Node.class, HTMLElement.class, document.querySelectorAll("dl"),
                new Function<Node, HTMLElement>() {
                    @Override
                    public HTMLElement apply(Node x) {
                        return (HTMLElement) TypeCast.cast(x, HTMLElement.class);
                    }
                })) {
            if ((BoxIterable.anyMatch(baghead.getChildren(), new Function<Element, Boolean>() {
                @Override
                public Boolean apply(Element childElement) {
                    List l = Arrays.asList(elementsAllowedInDL);
                    // For example, a <p> child of a dl gives "definition-list", while DIV, SCRIPT
                    // and TEMPLATE children are accepted.
                    return (!l.contains(childElement.getNodeName().toUpperCase()));
                }
            }))) {
                list.add(new ComplianceIssue(this, "definition-list",
                        new ElementLocation(baghead)));
            }
        }

        return list;
    }

    /**
     * Walks up from node until it settles whether the node is held correctly. A DD, DT, DIV,
     * SCRIPT or TEMPLATE passes if its nearest ancestor outside that set is a DL; <dl><div><dd>
     * climbs from DD to DIV, whose parent is DL, and returns true. An LI passes only with a direct
     * UL or OL parent, so <ul><div><li> is false. Any other name is false, and a DIV whose parent
     * is BODY is false as well.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Accessibility.ListTechnique.HTML.H48.isTagContainInParentTag(Dom.Node)")
    public final boolean isTagContainInParentTag(Node node) {
        // A node with no parent, such as a detached element, cannot be inside a list.
        if (node.getParentNode() == null) {
            return false;
        }
        String parentTag = node.getParentNode().getNodeName();
        String currentNodeName = node.getNodeName();
        // Items allowed in a DL may be nested in other allowed items, so walk up until a DL is found
        if (ArrayUtil.asList((Object) elementsAllowedInDL).contains(currentNodeName)) {
            if ("DL".equals(parentTag)) {
                return true;
            }
            if (ArrayUtil.asList((Object) elementsAllowedInDL).contains(parentTag)) {
                // Recursion climbs one level per call through the allowed wrappers and ends at a
                // DL, at a parent outside the set, or at a missing parent.
                return isTagContainInParentTag(node.getParentElement());
            }
        }
        else if ("LI".equals(currentNodeName)) {
            return (("UL".equals(parentTag)) || ("OL".equals(parentTag)));
        }
        return false;
    }
}
