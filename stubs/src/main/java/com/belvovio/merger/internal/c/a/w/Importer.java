// Helper of the Words stand-ins (not an engine class): copies nodes into another document, the
// work behind Document.importNode/appendDocument. Between documents of the same package the XML
// is copied as it is. From another package (through Apache POI's OPC layer) it also copies the
// parts the XML refers to (pictures, embedded objects, charts, headers and footers, with the parts
// those refer to) and hyperlink targets, the styles it names that the target lacks, and its list
// definitions (renumbered). Styles and lists named inside copied headers/footers are not remapped,
// nor are footnote/comment references.
package com.belvovio.merger.internal.c.a.w;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackageRelationship;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Importer {
    private final Document src;
    private final Document dst;
    private final boolean samePackage;
    private OPCPackage srcPkg;
    private OPCPackage dstPkg;
    private PackagePart srcMain;
    private PackagePart dstMain;
    private final Map<String, String> relMap = new HashMap<String, String>();
    private final Map<String, String> numMap = new HashMap<String, String>();
    private final Map<String, PackagePartName> copiedParts = new HashMap<String, PackagePartName>();
    private org.w3c.dom.Document srcStyles;
    private org.w3c.dom.Document dstStyles;
    private PackagePart dstStylesPart;
    private boolean stylesChanged;
    private org.w3c.dom.Document srcNumbering;
    private org.w3c.dom.Document dstNumbering;
    private PackagePart dstNumberingPart;
    private boolean numberingChanged;
    private boolean stylesLoaded;
    private boolean numberingLoaded;

    Importer(Document src, Document dst) {
        this.src = src;
        this.dst = dst;
        this.samePackage = src == null || src.pkgBytes == null || src.pkgId.equals(dst.pkgId);
    }

    Node importNode(Node node, boolean deep) throws Exception {
        Node copy = node.cloneNode(deep);
        copy.setOwner(dst);
        if (!samePackage) remap(copy);
        return copy;
    }

    /** Writes the changed target package back into the target document. */
    void finish() throws Exception {
        try {
            if (dstPkg != null) {
                if (stylesChanged) Wml.replaceContent(dstStylesPart, Wml.toBytes(dstStyles));
                if (numberingChanged) Wml.replaceContent(dstNumberingPart, Wml.toBytes(dstNumbering));
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                dstPkg.save(bos);
                dst.pkgBytes = bos.toByteArray();
                dst.pkgId = UUID.randomUUID().toString();
            }
        } finally {
            if (dstPkg != null) dstPkg.revert();
            if (srcPkg != null) srcPkg.revert();
            dstPkg = null;
            srcPkg = null;
        }
    }

    private void open() throws Exception {
        if (srcPkg == null) {
            srcPkg = OPCPackage.open(new ByteArrayInputStream(src.pkgBytes));
            srcMain = Wml.mainPart(srcPkg);
            dstPkg = OPCPackage.open(new ByteArrayInputStream(dst.pkgBytes));
            dstMain = Wml.mainPart(dstPkg);
        }
    }

    private void remap(Node n) throws Exception {
        if (n instanceof Section) {
            remapXml(((Section) n).sectPr);
        } else if (n instanceof Paragraph) {
            remapXml(((Paragraph) n).pPr);
        } else if (n instanceof Inline) {
            remapXml(((Inline) n).xml);
        } else if (n instanceof Table) {
            remapXml(((Table) n).xml);
        }
        if (n instanceof CompositeNode) {
            for (Node c : ((CompositeNode) n).children) remap(c);
        }
    }

    private void remapXml(Element root) throws Exception {
        if (root == null) return;
        List<Element> all = new ArrayList<Element>();
        all.add(root);
        NodeList nl = root.getElementsByTagName("*");
        for (int i = 0; i < nl.getLength(); i++) all.add((Element) nl.item(i));
        for (Element e : all) {
            NamedNodeMap attrs = e.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr attr = (Attr) attrs.item(i);
                if (Wml.R.equals(attr.getNamespaceURI())) {
                    attr.setValue(mapRelationship(attr.getValue()));
                }
            }
            if (Wml.is(e, "numId") && e.getParentNode() != null && Wml.is(e.getParentNode(), "numPr")) {
                String v = Wml.attr(e, "val");
                if (v != null && !v.equals("0")) Wml.setAttr(e, "val", mapNumbering(v));
            }
            if (Wml.is(e, "pStyle") || Wml.is(e, "rStyle") || Wml.is(e, "tblStyle")) {
                ensureStyle(Wml.attr(e, "val"));
            }
        }
    }

    private String mapRelationship(String rId) throws Exception {
        String mapped = relMap.get(rId);
        if (mapped != null) return mapped;
        open();
        PackageRelationship rel = srcMain.getRelationship(rId);
        if (rel == null) return rId;
        PackageRelationship added;
        if (rel.getTargetMode() == TargetMode.EXTERNAL) {
            added = dstMain.addExternalRelationship(rel.getTargetURI().toString(), rel.getRelationshipType());
        } else {
            PackagePartName partName = copyPart(srcMain.getRelatedPart(rel));
            added = dstMain.addRelationship(partName, TargetMode.INTERNAL, rel.getRelationshipType());
        }
        relMap.put(rId, added.getId());
        return added.getId();
    }

    /** Copies a part of the source package (and, under the same ids, the parts it refers to). */
    private PackagePartName copyPart(PackagePart part) throws Exception {
        String name = part.getPartName().getName();
        PackagePartName done = copiedParts.get(name);
        if (done != null) return done;
        int dot = name.lastIndexOf('.');
        String stem = dot > name.lastIndexOf('/') ? name.substring(0, dot) : name;
        String ext = dot > name.lastIndexOf('/') ? name.substring(dot) : "";
        PackagePartName partName = PackagingURIHelper.createPartName(name);
        for (int i = 1; dstPkg.containPart(partName); i++) {
            partName = PackagingURIHelper.createPartName(stem + "_" + i + ext);
        }
        PackagePart np = dstPkg.createPart(partName, part.getContentType());
        copiedParts.put(name, partName);
        try (InputStream in = part.getInputStream(); OutputStream out = np.getOutputStream()) {
            in.transferTo(out);
        }
        for (PackageRelationship r : part.getRelationships()) {
            if (r.getTargetMode() == TargetMode.EXTERNAL) {
                np.addExternalRelationship(r.getTargetURI().toString(), r.getRelationshipType(), r.getId());
            } else {
                np.addRelationship(copyPart(part.getRelatedPart(r)), TargetMode.INTERNAL, r.getRelationshipType(), r.getId());
            }
        }
        return partName;
    }

    private void loadStyles() throws Exception {
        if (stylesLoaded) return;
        stylesLoaded = true;
        open();
        PackagePart s = Wml.relatedPart(srcMain, Wml.REL_STYLES);
        dstStylesPart = Wml.relatedPart(dstMain, Wml.REL_STYLES);
        if (s != null && dstStylesPart != null) {
            try (InputStream in = s.getInputStream()) {
                srcStyles = Wml.parse(in);
            }
            try (InputStream in = dstStylesPart.getInputStream()) {
                dstStyles = Wml.parse(in);
            }
        }
    }

    private static Element styleById(org.w3c.dom.Document styles, String id) {
        for (Element st : Wml.children(styles.getDocumentElement())) {
            if (Wml.is(st, "style") && id.equals(Wml.attr(st, "styleId"))) return st;
        }
        return null;
    }

    private void ensureStyle(String styleId) throws Exception {
        if (styleId == null) return;
        loadStyles();
        if (srcStyles == null || styleById(dstStyles, styleId) != null) return;
        Element st = styleById(srcStyles, styleId);
        if (st == null) return;
        dstStyles.getDocumentElement().appendChild(dstStyles.importNode(st, true));
        stylesChanged = true;
        for (String link : new String[]{"basedOn", "next", "link"}) {
            ensureStyle(Wml.attr(Wml.child(st, link), "val"));
        }
    }

    private void loadNumbering() throws Exception {
        if (numberingLoaded) return;
        numberingLoaded = true;
        open();
        PackagePart s = Wml.relatedPart(srcMain, Wml.REL_NUMBERING);
        if (s == null) return;
        try (InputStream in = s.getInputStream()) {
            srcNumbering = Wml.parse(in);
        }
        dstNumberingPart = Wml.relatedPart(dstMain, Wml.REL_NUMBERING);
        if (dstNumberingPart != null) {
            try (InputStream in = dstNumberingPart.getInputStream()) {
                dstNumbering = Wml.parse(in);
            }
        } else {
            PackagePartName name = PackagingURIHelper.createPartName("/word/numbering.xml");
            for (int i = 1; dstPkg.containPart(name); i++) name = PackagingURIHelper.createPartName("/word/numbering" + i + ".xml");
            dstNumberingPart = dstPkg.createPart(name, Wml.CT_NUMBERING);
            dstMain.addRelationship(name, TargetMode.INTERNAL, Wml.REL_NUMBERING);
            dstNumbering = Wml.newDom();
            Element root = dstNumbering.createElementNS(Wml.W, "w:numbering");
            dstNumbering.appendChild(root);
            numberingChanged = true;
        }
    }

    private static int maxId(org.w3c.dom.Document numbering, String elem, String attr) {
        int max = 0;
        for (Element e : Wml.children(numbering.getDocumentElement())) {
            if (Wml.is(e, elem)) max = Math.max(max, Wml.intAttr(e, attr, 0));
        }
        return max;
    }

    private String mapNumbering(String numId) throws Exception {
        String mapped = numMap.get(numId);
        if (mapped != null) return mapped;
        loadNumbering();
        if (srcNumbering == null) return numId;
        Element srcNum = null;
        for (Element e : Wml.children(srcNumbering.getDocumentElement())) {
            if (Wml.is(e, "num") && numId.equals(Wml.attr(e, "numId"))) srcNum = e;
        }
        if (srcNum == null) return numId;
        String absId = Wml.attr(Wml.child(srcNum, "abstractNumId"), "val");
        Element srcAbs = null;
        for (Element e : Wml.children(srcNumbering.getDocumentElement())) {
            if (Wml.is(e, "abstractNum") && absId != null && absId.equals(Wml.attr(e, "abstractNumId"))) srcAbs = e;
        }
        Element root = dstNumbering.getDocumentElement();
        String newNumId = Integer.toString(maxId(dstNumbering, "num", "numId") + 1);
        Element num = (Element) dstNumbering.importNode(srcNum, true);
        Wml.setAttr(num, "numId", newNumId);
        if (srcAbs != null) {
            String newAbsId = Integer.toString(maxId(dstNumbering, "abstractNum", "abstractNumId") + 1);
            Element abs = (Element) dstNumbering.importNode(srcAbs, true);
            Wml.setAttr(abs, "abstractNumId", newAbsId);
            Element firstNum = null;
            for (Element e : Wml.children(root)) {
                if (Wml.is(e, "num") || Wml.is(e, "numIdMacAtCleanup")) { firstNum = e; break; }
            }
            root.insertBefore(abs, firstNum);
            Wml.setAttr(Wml.child(num, "abstractNumId"), "val", newAbsId);
        }
        Element cleanup = Wml.child(root, "numIdMacAtCleanup");
        root.insertBefore(num, cleanup);
        numberingChanged = true;
        numMap.put(numId, newNumId);
        return newNumId;
    }
}
