// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by javax.xml.stream (StAX).
package com.belvovio.merger.internal.c.a.ms.System.Xml;

import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.System.IO.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * .NET System.Xml.XmlReader (forward-only) over a StAX XMLStreamReader. Node types use the .NET
 * XmlNodeType numbers: Element 1, Text 3, CDATA 4, ProcessingInstruction 7, Comment 8,
 * Whitespace 13, EndElement 15, XmlDeclaration 17.
 */
public class XmlReader implements IDisposable {
    private final XMLStreamReader reader;
    private int nodeType;
    private boolean started;

    private XmlReader(XMLStreamReader reader) {
        this.reader = reader;
    }

    public static XmlReader create(StringReader input) {
        try {
            XMLInputFactory f = XMLInputFactory.newFactory();
            f.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            f.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            f.setProperty(XMLInputFactory.IS_COALESCING, true);
            return new XmlReader(f.createXMLStreamReader(input.toJava()));
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public boolean read() {
        try {
            // START_DOCUMENT swallows the XML declaration, so no XmlDeclaration (17) node is ever
            // reported, unlike .NET.
            if (!started) {
                started = true;
                // StAX starts on START_DOCUMENT; report the first real node.
                if (reader.getEventType() != XMLStreamConstants.START_DOCUMENT) {
                    nodeType = map(reader.getEventType());
                    return true;
                }
            }
            if (!reader.hasNext()) {
                nodeType = 0;
                return false;
            }
            int ev = reader.next();
            if (ev == XMLStreamConstants.END_DOCUMENT) {
                nodeType = 0;
                return false;
            }
            nodeType = map(ev);
            return true;
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    private int map(int ev) {
        switch (ev) {
            case XMLStreamConstants.START_ELEMENT:
                return 1;
            case XMLStreamConstants.CHARACTERS:
                return reader.isWhiteSpace() ? 13 : 3;
            case XMLStreamConstants.CDATA:
                return 4;
            case XMLStreamConstants.PROCESSING_INSTRUCTION:
                return 7;
            case XMLStreamConstants.COMMENT:
                return 8;
            case XMLStreamConstants.SPACE:
                return 13;
            // An empty element such as <a/> yields a start and an end event, so EndElement follows
            // it here; .NET reports one Element node.
            case XMLStreamConstants.END_ELEMENT:
                return 15;
            // Other events, a DTD among them, give type 0 while read() still returns true; .NET
            // reports DocumentType and other node kinds.
            default:
                return 0;
        }
    }

    public int getNodeType() {
        return nodeType;
    }

    /** The qualified name (prefix:local) of an element, the target of a processing instruction, else "". */
    public String getName() {
        if (nodeType == 1 || nodeType == 15) {
            String prefix = reader.getPrefix();
            String local = reader.getLocalName();
            return prefix == null || prefix.isEmpty() ? local : prefix + ":" + local;
        }
        if (nodeType == 7) {
            return reader.getPITarget();
        }
        return "";
    }

    public String getValue() {
        switch (nodeType) {
            case 3:
            case 4:
            case 8:
            case 13:
                return reader.getText();
            case 7:
                return reader.getPIData();
            default:
                return "";
        }
    }

    @Override
    public void dispose() {
        try {
            reader.close();
        } catch (XMLStreamException e) {
            // nothing to release
        }
    }
}
