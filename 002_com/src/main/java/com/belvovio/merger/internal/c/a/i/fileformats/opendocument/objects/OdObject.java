/*
 * Node in an object tree with a parent reference, null for a root, and a child list that starts
 * empty and is returned as the live field. Neither constructor adds the node to its parent's
 * children.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.opendocument.objects;

import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public class OdObject {
    protected OdObject parent;
    private final List<OdObject> children;

    public OdObject(OdObject parent) {
        this.children = new List<OdObject>();
        this.parent = parent;
    }

    public OdObject() {
        this.children = new List<OdObject>();
        this.parent = null;
    }

    public OdObject getParent() {
        return this.parent;
    }

    public List<OdObject> getChildren() {
        return this.children;
    }
}
