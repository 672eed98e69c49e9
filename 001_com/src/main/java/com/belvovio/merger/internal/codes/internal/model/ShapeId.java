/*
 * Holds a single spid string read from an element's attribute and writes it back as an element
 * carrying only that attribute.
 */
package com.belvovio.merger.internal.codes.internal.model;

import com.belvovio.merger.internal.codes.internal.output.VmlWriterContext;
import com.belvovio.merger.internal.codes.internal.util.NameIndexMap;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlElementReader;

public class ShapeId extends ElementBase {
    private String spid;
    private static final NameIndexMap spidLookup = new NameIndexMap("spid");

    public ShapeId(XmlElementReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handleAttribute(String name, String value) {
                switch (spidLookup.indexOf(name)) {
                    case 0:
                        spid = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Any child content is skipped, so only the spid attribute survives a read and write.
        skipContent(reader);
    }

    public ShapeId() {

    }

    @Override
    public void write(String ns, VmlWriterContext c, String name) {
        // The ns argument is ignored: the element is always written with prefix "com" and the
        // fixed compatibility namespace given here.
        c.writeStartElement("com", name, "http://schemas.openxmlformats.org/drawingml/2006/compatibility");
        // Written every time, even when spid was never read or set.
        c.writeAttribute("spid", spid);
        c.writeEndElement();
    }

    public final String getSpid() {
        return spid;
    }

    public final void setSpid(String value) {
        this.spid = value;
    }
}
