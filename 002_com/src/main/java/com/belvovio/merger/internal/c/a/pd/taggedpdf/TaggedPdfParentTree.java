/*
 * Creates a new dictionary object and stores it under the structure tree root's ParentTree entry.
 * Its Nums entry then receives a value from a number-tree helper. The helper is built only after
 * the dictionary is attached, and it receives this wrapper.
 */
package com.belvovio.merger.internal.c.a.pd.taggedpdf;

import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0h;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l0if;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.l1u;
import com.belvovio.merger.internal.c.a.pd.internal.l5n.lh;

/**
 * Wraps the /ParentTree entry of the structure tree root
 */
public class TaggedPdfParentTree {

    private lh entries;
    private l0h pdfDocument;
    private l0if parentTreeDict;
    private l0if structTreeRoot;
    lf numberTree;

    TaggedPdfParentTree(l0h doc, l0if structTreeRoot) {
        entries = new l1if(doc);
        parentTreeDict = new l1u(doc, doc.l5k().lb(), 0, entries);
        this.structTreeRoot = structTreeRoot;
        this.structTreeRoot.l5l().lI("ParentTree", parentTreeDict);
        numberTree = new lf(doc, this);
        parentTreeDict.l5l().lI("Nums", numberTree.lI);
    }

}
