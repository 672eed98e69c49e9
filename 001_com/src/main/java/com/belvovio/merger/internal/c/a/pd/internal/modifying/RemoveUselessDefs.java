/*
 * Prunes the content of svg defs elements and flags some elements outside them. For a defs
 * element, `enter` uses the recursive `collectUsefulNodes` to gather the descendants worth
 * keeping. If none are found it returns 3. Otherwise it drops every direct child that is not
 * itself kept and re-appends each kept node directly under the defs, returning 1. For any other
 * node with attributes, it returns 3 when the local name is in `nonRendering` and the looked-up
 * attribute is absent, and 0 otherwise.
 */
package com.belvovio.merger.internal.c.a.pd.internal.modifying;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDefsElement;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.support.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.support.Static;
import com.belvovio.merger.internal.c.a.pd.internal.support.Function;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.util.Iterator;

/**
 * Removes useless content from svg defs elements.
 * 
 */
@Exported
@DocReference(name = "T:Aspose.Html.Modifying.RemovUselessDefs")
public class RemoveUselessDefs extends TreeModifier {
    /**
     * Element local names that `enter` flags when they lack the looked-up attribute; a name must
     * match one of these exactly.
     */
    @Static
    @Constant
    @Internal2
    @DocReference(name = "F:Aspose.Html.Modifying.RemovUselessDefs.NonRendering")
    private static final String[] nonRendering = new String[] { "linearGradient", "radialGradient", "pattern", "clipPath", "mask", "marker", "symbol", "filter", "solidColor" };

    /**
     * Collects useful nodes within a scope of a specific <paramref name="element">. Style nodes are always useful.
     * 
     * @param element
     *            An element.
     * @param usefulNodes
     *            A list of useful nodes.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.Modifying.RemovUselessDefs.CollectUsefulNodes(Element,List<Node>)")
    private void collectUsefulNodes(Element element, List2<Node> usefulNodes) {
        // Each child is cast to Element, so this relies on `getChildren` yielding only elements.
        Iterator iterator = element.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                Element e = (Element) iterator.next();
                // A match is added whole and its subtree is not searched, so matches nested inside
                // it stay inside it. A non-matching child is searched recursively instead, with
                // depth following the nesting.
                if ((e.getAttributes().getItem("") != null) || "style".equals(e.getLocalName())) {
                    usefulNodes.addItem(e);
                }
                else {
                    collectUsefulNodes(e, usefulNodes);
                }
            }
        } finally {
            if (Operators.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Invoked when a <see cref="T:Aspose.Html.Dom.Node" /> is reached going from top to down.
     * 
     * @param node
     *            The <see cref="T:Aspose.Html.Dom.Node" /> to modify.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Modifying.RemovUselessDefs.Enter(Node)")
    public int enter(Node node) {
        int result = 0;
        SVGDefsElement element = Operators.<SVGDefsElement>cast(node, SVGDefsElement.class);
        if (element != null) {
            List2<Node> usefulNodes = new List2<Node>();
            collectUsefulNodes(element, usefulNodes);
            // With nothing to keep, the defs element is left unchanged here and only the result
            // reports it.
            if (usefulNodes.size() == 0) {
                result = 3;
            }
            else {
                // The children are copied to an array first so that removing them does not disturb
                // the loop.
                for (final Element child : Enumerable.<Element>toArray(Element.class, element.getChildren())) {
                    // Membership is by reference identity, so only the exact collected nodes count
                    // as direct children to keep.
                    if (!Enumerable.any(usefulNodes, new Function<Node, Boolean>() {
                        @Override
                        public Boolean apply(Node i) {
                            return i == child;
                        }
                    })) {
                        // A removed child may still hold collected nodes deeper down; those remain
                        // in the list and are reattached by the loop below.
                        element.removeChild(child);
                    }
                }

                // Each collected node is detached from its current parent, which may sit in an
                // already removed subtree, and appended to the defs in collection order. For
                // example, defs [g(kept element), style, rect] becomes [kept element, style].
                Iterator iterator = usefulNodes.iterator();
                try {
                    while (iterator.hasNext()) {
                        Node itm = (Node) iterator.next();
                        itm.getParentElement().removeChild(itm);
                        element.appendChild(itm);
                        // The list is non-empty in this branch, so the result always ends as 1
                        // here.
                        result = 1;
                    }
                } finally {
                    if (Operators.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }
        else {
            // Nodes without an attribute map are never flagged.
            if (node.getAttributes() != null) {
                if ((node.getAttributes().getItem("") == null) && Enumerable.any(ArrayUtil.<String>wrap(
                        nonRendering), new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String i) {
                        return StringHelper.equals(i, node.getLocalName());
                    }
                })) {
                    result = 3;
                }

            }
        }

        // The result is 0 unless one of the branches above set 1 or 3.
        return result;
    }
}
