/*
 * An XML element type for shape documents that adds typed attribute reads and child lookups by
 * local name plus namespace. Its owner document is exposed as a ShapeXmlDocument. The nested
 * Factory makes instances of this class through the XmlElementFactory interface, and factory()
 * returns a new Factory on each call.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.common.ValueMapper;
import com.belvovio.merger.internal.c.a.s.internal.runtime.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlDocument;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlElementBase;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlNodeBase;
import com.belvovio.merger.internal.c.a.s.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

class ShapeXmlElement extends XmlElementBase {
    /**
     * Both fields hold the same nine names in the same order, so a position in the array matches
     * the same name in the map.
     */
    private static final String[] ANCHOR_NAMES = new String[]{"tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br"};
    private static final NameIndexMap ANCHOR_INDEX = new NameIndexMap("tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br");

    static XmlElementFactory factory() {
        return new Factory();
    }

    @Override
    public XmlDocument getOwnerDocument() {
        return getTypedDocument();
    }

    /**
     * Reads the owner through super.getOwnerDocument rather than the override above, which calls
     * this method, so the two do not recurse.
     */
    public final ShapeXmlDocument getTypedDocument() {
        return ObjectConverter.asType(super.getOwnerDocument(),ShapeXmlDocument.class);
    }

    public ShapeXmlElement(String prefix, String localName, String namespaceURI, XmlDocument doc) {
        super(prefix, localName, namespaceURI, doc);
    }

    /**
     * The default is used only when the attribute is absent. A present value always goes to
     * toInt32, and a parse failure there is not caught here.
     */
    public final int getIntOrDefault(String localName, String namespace, int defaultValue) {
        if (hasAttributeValue(localName, namespace)) {
            return XmlValueConverter.toInt32(getAttributeValue(localName, namespace));
        }
        return defaultValue;
    }

    /**
     * Visits the nodes from this element's iterator and skips those that are not ShapeXmlElement.
     * Both the local name and the namespace must match. Matches keep iteration order, and an empty
     * array is returned when none match.
     */
    public final ShapeXmlElement[] findChildren(String localName, String namespace) {
        List<ShapeXmlElement> elements = new List<ShapeXmlElement>();
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ShapeXmlElement element = ObjectConverter.asType((XmlNodeBase)iterator.next(),
                    ShapeXmlElement.class);
            if (element != null && StringHelper.areEqual(element.getLocalName(), localName) && StringHelper.areEqual(element.getNamespaceURI(), namespace)) {
                elements.addItem(element);
            }
        }
        return (ShapeXmlElement[])elements.toArray(new ShapeXmlElement[0]);
    }

    /**
     * Uses the same match test as findChildren but returns the first hit, or null when none
     * matches.
     */
    public final ShapeXmlElement findFirstChild(String localName, String namespace) {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ShapeXmlElement element = ObjectConverter.asType((XmlNodeBase)iterator.next(),
                    ShapeXmlElement.class);
            if (element != null && StringHelper.areEqual(element.getLocalName(), localName) && StringHelper.areEqual(element.getNamespaceURI(), namespace)) {
                return element;
            }
        }
        return null;
    }

    /**
     * When the attribute is absent the default is returned without calling the mapper; otherwise
     * the raw attribute text is passed to mapper.map.
     */
    final int getMappedIntOrDefault(ValueMapper mapper, String localName, String namespaceURI, int defaultValue) {
        if (!hasAttributeValue(localName, namespaceURI)) return defaultValue;
        return mapper.map(getAttributeValue(localName, namespaceURI));
    }

    /**
     * Each create call returns a new ShapeXmlElement bound to the given document.
     */
    static class Factory implements XmlElementFactory {
        @Override
        public final XmlElementBase create(String prefix, String localName, String namespaceURI, XmlDocument document) {
            ShapeXmlElement element = new ShapeXmlElement(prefix, localName, namespaceURI, document);
            return element;
        }
    }
}
