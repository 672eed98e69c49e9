/*
 * Wraps one PDF dictionary as a node of a logical structure tree, reading and writing its entries
 * by key. When a key is missing, the getters return a fixed placeholder ("UnknownType",
 * "UnknownStructureElement") or an empty string, and the setters overwrite the entry in that same
 * dictionary. Children and attributes are built lazily on first request and then cached. The
 * parent link is fixed at construction, and remove uses it to detach the node.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.collections.PdfFieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Represents base element of logical structure.
 */
public abstract class Element {
    /**
     * Null for an element with no parent; in that case remove does nothing.
     */
    private Element parent;
    PdfDictionary dictionary;
    /**
     * Set only by the indirect-object constructor; it stays null when the element is built from a
     * bare dictionary.
     */
    PdfIndirectObject indirectObject;

    /**
     * Initializes a new instance of the Element class.
     */
    Element(PdfDictionary dictionary, Element parent) {
        this.parent = parent;
        this.dictionary = dictionary;
    }

    /**
     * Initializes a new instance of the Element class.
     */
    Element(PdfIndirectObject object, Element parent) {
        // Takes the dictionary from the indirect object first, then also keeps the object itself,
        // so both fields refer to the same data.
        this(object.getDictionary(), parent);
        this.indirectObject = object;
    }

    /**
     * Created on the first getChildren call with this element as its owner, then reused on later
     * calls.
     */
    private ElementCollection children;
    public final ElementCollection getChildren() {
        if (children == null)
        {
            children = new ElementCollection(this);
        }
        return children;
    }

    String getType() {
        return (dictionary.containsKey("Type")) ? dictionary.get("Type").toString() : "UnknownType";
    }
    void setType(String value) {
        dictionary.put("Type", new PdfNameValue(value));
    }

    /**
     * Gets name of the structure type.
     */
    String getStructureType() {
        return (dictionary.containsKey("S")) ? dictionary.get("S").toString() : "UnknownStructureElement";
    }

    /// <summary>
    /// Gets parent element.
    /// </summary>
    final Element getParent() {
        return parent;
    }

    /**
     * Built at most once, so later changes to the "A" entry are not reflected in the map.
     */
    private PdfFieldMap<String, String> attributeMap;
    PdfFieldMap<String, String> getAttributes() {
        if (attributeMap != null) {
            return attributeMap;
        }

        // When there is no "A" key, the method returns null rather than an empty map, and it tries
        // again on the next call.
        if (dictionary.containsKey("A")) {
            attributeMap = new PdfFieldMap<String, String>();
            PdfObject attributes = dictionary.get("A");
            // Only attributes given as a single dictionary are supported.
            if (attributes.toArray() != null) {
                throw new NotSupportedException3();
            } else if (attributes.toDictionary() != null) {
                // Each dictionary entry is added under its own key with its value run through
                // formatValue. If "A" is none of array, dictionary or stream, an empty map is
                // cached and returned.
                Iterator iterator = attributes.toDictionary().iterator();
                while (iterator.hasNext()) {
                    KeyValuePair2 kvp = (KeyValuePair2) iterator.next();
                    ((PdfFieldMap) attributeMap).addItem(kvp.getKey(), this.formatValue((PdfObject) kvp.getValue()));
                }
            } else if (attributes.toStream() != null) {
                throw new NotSupportedException3();
            }
        }

        return attributeMap;
    }

    /**
     * Non-array values are returned through toString. Array elements are joined with commas: for
     * three elements 1, 2, 3, a comma is added at i=0 and i=1 but not at i=2, which equals
     * getCount()-1, giving "1,2,3". An empty array gives "".
     */
    private String formatValue(PdfObject attributeObject) {
        if (!attributeObject.isArray())
        {
            return attributeObject.toString();
        }
        else
        {
            TextBuilder2 formattedValue = new TextBuilder2();
            PdfArray attributeArray = attributeObject.toArray();
            int i = 0;
            for (PdfObject o : attributeArray)
            {
                formattedValue.append(o.toString());
                if (i < attributeArray.getCount() - 1)
                {
                    formattedValue.append(",");
                }

                i++;
            }

            return formattedValue.toString();
        }
    }

    /**
     * Gets or sets a language identifier for this element.
     */
    public String getLang() {
        // Lang is read with toString, whereas ActualText, Alt and E are read through
        // toStringValue().getText().
        return (dictionary.containsKey("Lang")) ? dictionary.get("Lang").toString() : StringHelper.Empty;
    }
    public void setLang(String value) {
        dictionary.put("Lang", new PdfStringValue(dictionary, value));
    }

    /**
     * Gets or sets a text annotation, used by accessibility tools.
     */
    public String getActualText() {
        return (dictionary.containsKey("ActualText")) ? dictionary.get("ActualText").toStringValue().getText() : StringHelper.Empty;
    }
    public void setActualText(String value) {
        dictionary.put("ActualText", new PdfStringValue(dictionary, value));
    }

    /**
     * Gets or sets a description of the structure element, used by accessibility tools.
     */
    public String getAlt() {
        return (dictionary.containsKey("Alt")) ? dictionary.get("Alt").toStringValue().getText()
                : StringHelper.Empty;
    }
    public void setAlt(String value) {
        dictionary.put("Alt", new PdfStringValue(dictionary, value));
    }

    /**
     * Gets or sets an expansion of any abbreviation used in the structure.
     * A text annotation, used by accessibility tools.
     */
    public String getE() {
        return (dictionary.containsKey("E")) ? dictionary.get("E").toStringValue().getText() : StringHelper.Empty;
    }
    public void setE(String value) {
        dictionary.put("E", new PdfStringValue(dictionary, value));
    }

    /// <summary>
    /// Remove current element from parent.
    /// </summary>
    public final void remove() {
        // Root or detached elements have no collection to leave, so the method returns quietly.
        if (getParent() == null) {
            return;
        }

        // Removes the element only from the parent's child collection; this element's own parent
        // field is left unchanged here.
        getParent().getChildren().remove(this);
    }
}
