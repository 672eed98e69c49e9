/*
 * Root node of the data tree, exposing style sets and document objects to DataTreeSerializer
 * through two MemberInfo entries whose getters and setters read and write this instance's fields.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.vendor.common.lib.internal.delegates.getters.ValueGetter;
import com.belvovio.merger.internal.vendor.common.lib.internal.docobjects.DocumentObjectSet;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ItemSetter;
import com.belvovio.merger.internal.vendor.common.lib.internal.types.TypeChecks;
import com.belvovio.merger.internal.text.style.TextStyleSets;

public final class DocumentNode extends DataObject {
    private TextStyleSets documentResources;
    public TextStyleSets getDocumentResources() {
        return documentResources;
    }

    public void setDocumentResources(TextStyleSets value) {
        documentResources = value;
    }

    private DocumentObjectSet documentObjects;

    public DocumentObjectSet getDocumentObjects() {
        return documentObjects;
    }

    public void setDocumentObjects(DocumentObjectSet value) {
        documentObjects = value;
    }

    /**
     * deserialize(Dictionary) and InstanceFactory call this no-argument constructor when no member
     * types are supplied. Name variant 0 uses descriptive keys and variant 1 uses digit strings,
     * so an instance with index 1 serializes as keys "0" and "1".
     */
    public DocumentNode() {
        this.members.addItem(new MemberInfo(
                new ValueGetter<Object>() {
                    @Override
                    public Object get() {
                        return DocumentNode.this.getDocumentResources();
                    }
                },
                new ItemSetter<Object>() {
                    @Override
                    public void set(Object value) {
                        // A value of any other type under this key fails here with
                        // ClassCastException; a null from deserializeObject is stored as is.
                        DocumentNode.this.setDocumentResources((TextStyleSets) value);
                    }
                },
                TypeChecks.typeOf(TextStyleSets.class),
                new String[] { "DocumentResources", "0" }
        ));
        this.members.addItem(new MemberInfo(
                new ValueGetter<Object>() {
                    @Override
                    public Object get() {
                        return DocumentNode.this.getDocumentObjects();
                    }
                },
                new ItemSetter<Object>() {
                    @Override
                    public void set(Object value) {
                        DocumentNode.this.setDocumentObjects((DocumentObjectSet) value);
                    }
                },
                TypeChecks.typeOf(DocumentObjectSet.class),
                new String[] { "DocumentObjects", "1" }
        ));
    }
}
