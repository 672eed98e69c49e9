/*
 * Tracks the namespace prefixes declared on the root svg element and deletes the declarations that
 * no element or attribute name refers to. Going down, `enter` fills the shared `unusedNamespaces`
 * set from the root's attribute names. It then crosses keys off the set as it checks each
 * element's qualified name and attribute names. Going up, `exit` at the same root removes one
 * attribute for each key still left. The set is emptied only by those removals, so the root must
 * be entered before its descendants and exited after them, and keys left over stay in the set if
 * the instance is reused.
 */
package com.belvovio.merger.internal.c.a.pd.internal.modifying;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGSVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.collections.TypedHashSet;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.support.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.support.Function;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/**
 * Removes namespace declarations of the root svg element that are not used by any element or attribute.
 * 
 */
@Exported
@DocReference(name = "T:Aspose.Html.Modifying.RemoveUnusedNamespaces")
public class RemoveUnusedNamespaces extends TreeModifier {
    /**
     * Declared namespace prefixes that have not been used so far.
     * 
     */
    @Constant
    @Internal2
    @DocReference(name = "F:Aspose.Html.Modifying.RemoveUnusedNamespaces.unusedNamespaces")
    private final TypedHashSet<String> unusedNamespaces = new TypedHashSet<String>(String.class);

    /**
     * Invoked when a <see cref="T:Aspose.Html.Dom.Node" /> is reached going from top to down.
     * 
     * @param node
     *            The <see cref="T:Aspose.Html.Dom.Node" /> to modify.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Modifying.RemoveUnusedNamespaces.Enter(Dom.Node)")
    public int enter(Node node) {
        // The collection step runs only for an svg element that has no parent element, i.e. the
        // document's root svg; a nested svg is scanned like any other element below.
        SVGSVGElement svgRoot = Operators.<SVGSVGElement>cast(node, SVGSVGElement.class);
        if (svgRoot != null && (node.getParentElement() == null))
        {
            // Attribute names come through a lazy mapping; the finally block disposes the iterator
            // whenever it is Disposable, even if the loop throws.
            Iterator iterator = Enumerable.<Attr, String>map(Attr.class, String.class,
                    svgRoot.getAttributes(), new Function<Attr, String>() {
                        @Override
                        public String apply(Attr attr) {
                            return attr.getName();
                        }
                    }).iterator();
            try {
                while (iterator.hasNext()) {
                    String attrName = (String) iterator.next();
                    // Only names that pass this prefix test count as declarations; for a
                    // 9-character name the key kept below is its last 3 characters.
                    if (StringHelper.startsWith(attrName, "")) {
                        // keep the part after the 6-character declaration prefix
                        final String namespace = StringHelper.substring(attrName, 6);
                        // The set collapses duplicates, so a prefix declared twice is tracked and
                        // later removed once.
                        unusedNamespaces.addItem(namespace);
                    }
                }
            } finally {
                if (Operators.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        // Before the root is entered, and once every declared prefix has been seen in use, the set
        // is empty and the per-element scan is skipped.
        if (unusedNamespaces.size() != 0)
        {
            Element element = Operators.<Element>cast(node, Element.class);
            if (element != null)
            {
                // Only names containing ':' can refer to a prefix; unqualified element names are
                // passed over.
                if (StringHelper.contains(node.getNodeName(), ":")) {
                    final String prefix = Enumerable.<String>first(ArrayUtil.<String>wrap(StringHelper.trim(node.getNodeName(), new char[0])));
                    if (unusedNamespaces.containsItem(prefix)) {
                        unusedNamespaces.removeItem(prefix);
                    }
                }

                // Attribute names are checked the same way, so a prefix used only on an attribute
                // still counts as used.
                Iterator iterator = Enumerable.<Attr, String>map(Attr.class, String.class,
                        element.getAttributes(), new Function<Attr, String>() {
                            @Override
                            public String apply(Attr attr) {
                                return attr.getName();
                            }
                        }).iterator();
                try {
                    while (iterator.hasNext()) {
                        String attrName = (String) iterator.next();
                        if (StringHelper.contains(attrName, ":")) {
                            final String prefix = Enumerable.<String>first(ArrayUtil.<String>wrap(StringHelper.trim(attrName, new char[0])));
                            unusedNamespaces.removeItem(prefix);
                        }
                    }
                } finally {
                    if (Operators.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Invoked when a <see cref="T:Aspose.Html.Dom.Node" /> is reached going from down to top.
     * 
     * @param node
     *            The <see cref="T:Aspose.Html.Dom.Node" /> to modify.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Modifying.RemoveUnusedNamespaces.Exit(Dom.Node)")
    public int exit(Node node) {
        SVGSVGElement svgRoot = Operators.<SVGSVGElement>cast(node, SVGSVGElement.class);
        if (svgRoot != null && (node.getParentElement() == null)) {
            // Each remaining key is turned back into an attribute name by prepending the same
            // constant that `enter` matched, then removed from the root.
            Iterator iterator = unusedNamespaces.iterator();
            try {
                while (iterator.hasNext()) {
                    String namespace = (String) iterator.next();
                    svgRoot.removeAttribute(StringHelper.concat(new String[] { "", namespace }));
                }
            } finally {
                if (Operators.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        // The result depends only on the set, not on the node, so it is 1 at any node while keys
        // remain. For example, with three prefixes declared and one used, two attributes are
        // removed and this returns 1.
        return unusedNamespaces.size() > 0 ? 1 : 0;
    }
}
