/*
 * Holds a single text:name attribute value read from an element and writes it back as an element
 * carrying only that attribute.
 */
package com.belvovio.merger.internal.codes.internal.model;

import com.belvovio.merger.internal.codes.internal.output.VmlWriterContext;
import com.belvovio.merger.internal.codes.internal.util.NameIndexMap;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlElementReader;

public class TextName extends ElementBase {
    private String name;
    private static final NameIndexMap nameLookup = new NameIndexMap("text:name");

    public TextName(XmlElementReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handleAttribute(String name, String value) {
                switch (nameLookup.indexOf(name)) {
                    case 0:
                        // The handler parameter called name hides the field, so the field has to
                        // be reached through TextName.this.
                        TextName.this.name = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Child content is skipped, so nothing but the attribute is kept.
        skipContent(reader);
    }

    public TextName() { }

    @Override
    public void write(String ns, VmlWriterContext c, String name) {
        c.writeStartElement(ns, name, null);
        // Written even when name is null, as it is after the no-argument constructor.
        c.writeAttribute("text:name", this.name);
        c.writeEndElement();
    }
}
