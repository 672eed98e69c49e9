// Helper of the Words stand-ins (not an engine class): WordprocessingML names and JDK DOM
// helpers, and reading/writing parts of a .docx package through Apache POI's OPC layer.
package com.belvovio.merger.internal.c.a.w;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackageRelationship;
import org.apache.poi.openxml4j.opc.PackageRelationshipCollection;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class Wml {
    private Wml() {}

    static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    static final String REL_OFFICE_DOCUMENT = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument";
    static final String REL_STYLES = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles";
    static final String REL_NUMBERING = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering";
    static final String CT_NUMBERING = "application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml";

    static org.w3c.dom.Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        f.setExpandEntityReferences(false);
        return f.newDocumentBuilder().parse(in);
    }

    static org.w3c.dom.Document newDom() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().newDocument();
    }

    static void write(org.w3c.dom.Document dom, OutputStream out) throws Exception {
        dom.setXmlStandalone(true);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(dom), new StreamResult(out));
    }

    static byte[] toBytes(org.w3c.dom.Document dom) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        write(dom, bos);
        return bos.toByteArray();
    }

    static boolean is(org.w3c.dom.Node n, String localName) {
        return n instanceof Element && W.equals(n.getNamespaceURI()) && localName.equals(n.getLocalName());
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<Element>();
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) out.add((Element) c);
        }
        return out;
    }

    static Element child(Element e, String localName) {
        if (e == null) return null;
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (is(c, localName)) return (Element) c;
        }
        return null;
    }

    static List<Element> descendants(Element e, String localName) {
        List<Element> out = new ArrayList<Element>();
        if (e == null) return out;
        NodeList nl = e.getElementsByTagNameNS(W, localName);
        for (int i = 0; i < nl.getLength(); i++) out.add((Element) nl.item(i));
        return out;
    }

    static String attr(Element e, String localName) {
        if (e == null || !e.hasAttributeNS(W, localName)) return null;
        return e.getAttributeNS(W, localName);
    }

    static void setAttr(Element e, String localName, String value) {
        e.setAttributeNS(W, "w:" + localName, value);
    }

    static Element create(org.w3c.dom.Document owner, String localName) {
        return owner.createElementNS(W, "w:" + localName);
    }

    /** The child with this name, created (appended, or before the first of the given names) when absent. */
    static Element getOrCreate(Element parent, String localName, String... before) {
        Element e = child(parent, localName);
        if (e != null) return e;
        e = create(parent.getOwnerDocument(), localName);
        for (org.w3c.dom.Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) {
            for (String b : before) {
                if (is(c, b)) {
                    parent.insertBefore(e, c);
                    return e;
                }
            }
        }
        parent.appendChild(e);
        return e;
    }

    /** A boolean property element (w:b, w:titlePg...) is on unless its w:val says otherwise. */
    static boolean onOff(Element e) {
        if (e == null) return false;
        String v = attr(e, "val");
        return v == null || !(v.equals("0") || v.equalsIgnoreCase("false") || v.equalsIgnoreCase("off"));
    }

    static int intAttr(Element e, String localName, int dflt) {
        String v = attr(e, localName);
        if (v == null || v.isEmpty()) return dflt;
        try {
            return (int) Math.round(Double.parseDouble(v));
        } catch (NumberFormatException ex) {
            return dflt;
        }
    }

    static PackagePart mainPart(OPCPackage pkg) throws Exception {
        PackageRelationshipCollection rels = pkg.getRelationshipsByType(REL_OFFICE_DOCUMENT);
        if (rels.size() == 0) {
            rels = pkg.getRelationshipsByType("http://purl.oclc.org/ooxml/officeDocument/relationships/officeDocument");
        }
        if (rels.size() == 0) return null;
        return pkg.getPart(rels.getRelationship(0));
    }

    static PackagePart relatedPart(PackagePart from, String relType) throws Exception {
        PackageRelationshipCollection rels = from.getRelationshipsByType(relType);
        if (rels.size() == 0) return null;
        PackageRelationship rel = rels.getRelationship(0);
        return from.getRelatedPart(rel);
    }

    static void replaceContent(PackagePart part, byte[] data) throws Exception {
        part.clear();
        try (OutputStream os = part.getOutputStream()) {
            os.write(data);
        }
    }
}
