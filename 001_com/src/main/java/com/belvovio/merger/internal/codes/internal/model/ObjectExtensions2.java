/*
 * Holds an extension id and an ordered list of Relation children, read from an XML element and
 * written back. The reading constructor converts the v:ext attribute with VmlExtConverter and
 * appends a Relation for each rel child. write emits the id only when it is non-zero, then each
 * relation under namespace "o" with name "rel". createEntry lets code build the list by appending
 * blank relations.
 */
package com.belvovio.merger.internal.codes.internal.model;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.output.VmlWriterContext;
import com.belvovio.merger.internal.codes.internal.util.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.util.TypeUtils;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlElementReader;

import java.util.Iterator;

public class ObjectExtensions2 extends ElementBase {
    /**
     * Zero stands for not set: write omits the attribute for 0, so an id that converts to 0 is not
     * written back.
     */
    private int extId;
    private List<Relation> entries;
    /**
     * Index 0 is the attribute name and index 1 the child element name; the attribute handler
     * accepts only 0 and the element handler only 1.
     */
    private static final NameIndexMap elementNames = new NameIndexMap("v:ext", "rel");

    public ObjectExtensions2(XmlElementReader reader) {
        resetEntries();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handleAttribute(String name, String value) {
                switch (elementNames.indexOf(name)) {
                    case 0:
                        extId = VmlExtConverter.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildElements(reader, new ElementHandler() {
            @Override
            public boolean handleElement(XmlElementReader element) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 1:
                        Relation entry = new Relation(reader);
                        entries.addItem(entry);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public ObjectExtensions2() {
        resetEntries();
    }

    /**
     * Both constructors call this, so entries is never null and extId starts at 0.
     */
    private void resetEntries() {
        extId = 0;
        entries = new List<Relation>();
    }

    @Override
    public void write(String ns, VmlWriterContext c, String name) {
        c.writeStartElement(ns, name, null);
        if (this.extId != 0) {
            c.writeAttribute("v:ext", VmlExtConverter.format(this.extId));
        }
        // Relations are written in insertion order; the finally block disposes the iterator when
        // it is IDisposable, even if a write throws.
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                ((Relation) iterator.next()).write("o", c, "rel");
            }
        } finally {
            // release the iterator when it is disposable
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        c.writeEndElement();
    }

    /**
     * Appends a blank Relation and returns it, so the caller fills it in place after it is already
     * in the list.
     */
    public final Relation createEntry() {
        Relation entry = new Relation();
        entries.addItem(entry);
        return entry;
    }

    public final void setExtId(int value) {
        this.extId = value;
    }

    /**
     * Returns the entries as an array in list order; an empty list gives an empty array.
     */
    public final Relation[] getEntries() {
        return entries.toArray(new Relation[0]);
    }
}
