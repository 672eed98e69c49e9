/*
 * Holds an ordered mix of property and list-property children, read from an XML element and
 * written back in the same order. The reading constructor walks the child elements, builds a
 * FormProperty or FormListProperty for each matching name and appends it to the list, tagged with
 * its element name. write replays that list and uses each tag to pick the cast and the element
 * name. Both constructors create the list first, so it is never null.
 */
package com.belvovio.merger.internal.codes.internal.model;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.output.VmlWriterContext;
import com.belvovio.merger.internal.codes.internal.util.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.util.TypeUtils;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlElementReader;

import java.util.Iterator;

public class FormProperties extends ElementBase {
    /**
     * Each entry pairs the element name with its parsed object, and write trusts the name alone to
     * choose the cast, so the two must stay consistent. Duplicates and mixed order are kept as
     * read.
     */
    private List<ElementChoice> properties; //GroupType Choice
    /**
     * Indexes 0 and 1 are the case labels in both switches below, so reordering these names means
     * renumbering both switches.
     */
    private static final NameIndexMap propertyNames = new NameIndexMap("property", "list-property");

    public FormProperties(XmlElementReader reader) {
        initProperties();

        readChildElements(reader, new ElementHandler() {
            @Override
            public boolean handleElement(XmlElementReader element) {
                switch (propertyNames.indexOf(reader.getLocalName())) {
                    case 0:
                        FormProperty property = new FormProperty(reader);
                        properties.addItem(new ElementChoice("property", property));
                        break;
                    case 1:
                        FormListProperty listProperty = new FormListProperty(reader);
                        properties.addItem(new ElementChoice("list-property", listProperty));
                        break;
                    // Any other child name is reported as unhandled by returning false to
                    // readChildElements.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public FormProperties() {
        initProperties();
    }

    private void initProperties() {
        properties = new List<ElementChoice>();
    }

    @Override
    public void write(String ns, VmlWriterContext c, String name) {
        c.writeStartElement(ns, name, null);
        // The List iterator is checked for IDisposable in the finally block below, which runs even
        // if a child write throws.
        Iterator iterator = properties.iterator();
        try {
            while (iterator.hasNext()) {
                ElementChoice dataItem = (ElementChoice) iterator.next();
                // An entry whose name matches neither listed name hits no case and is skipped
                // without any output.
                switch (propertyNames.indexOf(dataItem.getName())) {
                    case 0:
                        ((FormProperty) dataItem.getValue()).write("form", c, dataItem.getName());
                        break;
                    case 1:
                        ((FormListProperty) dataItem.getValue()).write("form", c, dataItem.getName());
                        break;
                }
            }
        } finally {
            // release the iterator when it is disposable
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        c.writeEndElement();
    }
}
