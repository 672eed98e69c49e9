/*
 * Snapshot of XML namespace bindings at one level of output: the default namespace, the prefixes
 * known for each namespace URI, and a depth counter. A root scope starts with the XML namespace
 * bound to "xml", and a child scope copies its parent so it can add bindings without changing the
 * parent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.WellKnown;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

public class NamespaceScope {
    public NamespaceScope() {
        defaultNamespace = null;

        // The root scope binds the XML namespace to the prefix "xml" and starts at depth 1.
        GenericList<String> list = new GenericList<String>();
        list.addItem("xml");
        prefixesByNamespace.addItem(WellKnown.Namespaces.Xml, list);
        depth = 1;
    }

    public NamespaceScope(NamespaceScope parent) {
        this.parent = parent;
        defaultNamespace = parent.defaultNamespace;

        // Each prefix list is copied into a new GenericList, so adding a prefix in the child does
        // not change the parent's list.
        Iterator<KeyValuePair2<String, GenericList<String>>> iterator = parent.prefixesByNamespace.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair2<String, GenericList<String>> kvp = iterator.next();
                prefixesByNamespace.addItem(kvp.getKey(), new GenericList<String>(kvp.getValue()));
            }
        } finally {
            if (Operators.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Depth is inherited unchanged; this constructor does not increment it.
        depth = parent.depth;
    }

    public NamespaceScope parent;

    public String defaultNamespace;

    /**
     * Maps a namespace URI to every prefix bound to it; one URI can have several prefixes.
     */
    public Dictionary2<String, GenericList<String>> prefixesByNamespace = new Dictionary2<String, GenericList<String>>();

    public TextBuilder pendingItems = new TextBuilder();

    public int depth;
}
