/*
 * Keeps an owner element's children in a Java list and in a contents object. Each add links the
 * child's underlying object into the contents, sets the child's parent to the owner, and stores
 * the contents under the owner's K entry.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0n;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.lb;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t;

// Holds the child structure elements of a tagged element
public class TaggedPdfChildElements {

    private TaggedPdfElement owner;
    private l0t<TaggedPdfElement> children;
    lb contents;

    TaggedPdfElement getOwner() {
        return owner;
    }

    /**
     * Each TaggedPdfElement creates one of these in its constructor and passes itself as the
     * owner.
     */
    TaggedPdfChildElements(l0h doc, TaggedPdfElement owner) {
        this.owner = owner;
        children = new l0t<TaggedPdfElement>();
        this.contents = new l0n(doc);
    }

    public void add(TaggedPdfElement child) {
        children.addItem(child);
        contents.lI(InternalHelper.lI(child.element));
        ((TaggedPdfElement)child).setParent(this.getOwner());
        InternalHelper.lI(this.getOwner().element).l5l().lI("K", contents);
    }
}
