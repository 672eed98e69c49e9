// Stands in for the Words engine's Document.
// Backed by Apache POI 5.5.1: .docx (and .docm/.dotx/.dotm) through POI's OPC layer, the main
// part read into this stand-in's node tree (Section > Body > Paragraph/Table > Run...) and
// written back into a copy of the package; encrypted .docx through POI's Decryptor/Encryptor
// (agile); .doc read through HWPF (text with bold/italic/size, sections with page size; tables
// come as plain paragraphs); plain text read line by line (a final line break ends the last
// line, it adds no paragraph). Text is saved through POI's XWPFWordExtractor. A run with a
// page break inside is split after the break when read.
// Plain parts (no served package does them): page layout (see Layout: pages counted at explicit
// page and section breaks only; getPageCount/getPageInfo/updatePageLayout/LayoutCollector read
// it), RTF read and written as text through the JDK's RTFEditorKit (\page as a page break), HTML (and the HTML part of
// MHTML) read as text through the JDK's HTMLEditorKit (CSS page-break-before as a page break), ODF text read and written as text (JDK zip and DOM; encrypted with a password, see OdfCrypto), HTML/MHTML, PDF
// and page-image output (text only, see PlainWriters); writing .doc is refused with
// UnsupportedFileFormatException. appendDocument/importNode copy the body XML (see Importer):
// from another package they also copy pictures, embedded objects, headers/footers, hyperlink
// targets, list definitions and missing styles (when the target has a styles part).
package com.belvovio.merger.internal.c.a.w;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Document extends CompositeNode {
    private static byte[] blankPackage;

    /** The .docx package (decrypted) whose relationships this document's XML refers to. */
    byte[] pkgBytes;
    /** Identity of pkgBytes: XML of documents with the same id can move between them as it is. */
    String pkgId;
    /** True while the package is the empty one of new Document() and nothing was added. */
    boolean blank;
    private org.w3c.dom.Document dom;
    /** The w:document element without children (namespace declarations), and its non-body children. */
    private Element rootTemplate;
    private final List<Element> rootExtras = new ArrayList<Element>();
    private Layout layout;
    private final FieldOptions fieldOptions = new FieldOptions();
    private org.w3c.dom.Document numberingDom;
    private String numberingPkgId;

    public Document() throws Exception {
        super(null);
        this.doc = this;
        initPackage(blankPackage(), true);
        Section s = new Section(this, defaultSectPr());
        Body b = new Body(this);
        b.appendChild(new Paragraph(this));
        s.appendChild(b);
        appendChild(s);
    }

    public Document(InputStream stream, LoadOptions loadOptions) throws Exception {
        super(null);
        this.doc = this;
        if (loadOptions == null) loadOptions = new LoadOptions();
        byte[] data;
        try {
            data = stream.readAllBytes();
        } catch (IOException e) {
            throw new FileCorruptedException("The document could not be read: " + e.getMessage(), e);
        }
        load(data, loadOptions);
    }

    /** A copy without children that shares this document's package. */
    private Document(Document source) {
        super(null);
        this.doc = this;
        this.pkgBytes = source.pkgBytes;
        this.pkgId = source.pkgId;
        this.blank = source.blank;
        this.dom = source.dom;
        this.rootTemplate = source.rootTemplate;
        this.rootExtras.addAll(source.rootExtras);
    }

    // ------------------------------------------------------------------ loading

    private static synchronized byte[] blankPackage() throws IOException {
        if (blankPackage == null) {
            try (XWPFDocument x = new XWPFDocument(); ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                x.write(bos);
                blankPackage = bos.toByteArray();
            }
        }
        return blankPackage;
    }

    private void initPackage(byte[] bytes, boolean isBlank) throws Exception {
        this.pkgBytes = bytes;
        this.pkgId = UUID.randomUUID().toString();
        this.blank = isBlank;
        try (OPCPackage pkg = OPCPackage.open(new ByteArrayInputStream(bytes))) {
            PackagePart main = Wml.mainPart(pkg);
            // .docx/.dotx (wordprocessingml) and the macro-enabled .docm/.dotm (ms-word) main parts
            if (main == null || !(main.getContentType().contains("wordprocessingml") || main.getContentType().contains("ms-word."))) {
                pkg.revert();
                throw new UnsupportedFileFormatException("The package is not a word-processing document.");
            }
            try (InputStream in = main.getInputStream()) {
                dom = Wml.parse(in);
            }
            pkg.revert();
        }
        Element root = dom.getDocumentElement();
        rootTemplate = (Element) root.cloneNode(false);
        Element body = null;
        for (Element c : Wml.children(root)) {
            if (Wml.is(c, "body")) body = c;
            else rootExtras.add(c);
        }
        if (!isBlank && body != null) readBody(body);
    }

    private Element defaultSectPr() {
        Element sectPr = Wml.create(dom, "sectPr");
        Element sz = Wml.create(dom, "pgSz");
        Wml.setAttr(sz, "w", "12240");
        Wml.setAttr(sz, "h", "15840");
        sectPr.appendChild(sz);
        Element mar = Wml.create(dom, "pgMar");
        for (String[] margin : new String[][]{{"top", "1440"}, {"right", "1440"}, {"bottom", "1440"}, {"left", "1440"},
                {"header", "720"}, {"footer", "720"}, {"gutter", "0"}}) {
            Wml.setAttr(mar, margin[0], margin[1]);
        }
        sectPr.appendChild(mar);
        return sectPr;
    }

    private void load(byte[] data, LoadOptions options) throws Exception {
        if (data.length == 0) {
            throw new UnsupportedFileFormatException("The document is empty.");
        }
        FileMagic magic = FileMagic.valueOf(data);
        if (magic == FileMagic.OOXML && isOdf(data)) {
            loadOdf(data, options.getPassword());
        } else if (magic == FileMagic.OOXML) {
            loadPackage(data);
        } else if (magic == FileMagic.OLE2) {
            loadOle2(data, options.getPassword());
        } else if (magic == FileMagic.RTF) {
            loadRtf(data);
        } else if (magic == FileMagic.HTML || options.getLoadFormat() == LoadFormat.HTML) {
            loadHtml(data);
        } else if (options.getLoadFormat() == LoadFormat.MHTML || new String(data, 0, Math.min(data.length, 13), StandardCharsets.ISO_8859_1).equalsIgnoreCase("MIME-Version:")) {
            // MHTML: the HTML part (8-bit or plain), read as HTML
            String all = new String(data, StandardCharsets.UTF_8);
            int start = all.toLowerCase(java.util.Locale.ROOT).indexOf("<html");
            if (start < 0) throw new FileCorruptedException("The document appears to be corrupted and cannot be loaded.");
            loadHtml(all.substring(start).getBytes(StandardCharsets.UTF_8));
        } else if (options.getLoadFormat() == LoadFormat.TEXT || (magic == FileMagic.UNKNOWN && looksLikeText(data))) {
            loadText(data);
        } else {
            throw new UnsupportedFileFormatException("Unknown file format.");
        }
    }

    private void loadPackage(byte[] data) throws Exception {
        try {
            initPackage(data, false);
        } catch (UnsupportedFileFormatException e) {
            throw e;
        } catch (Exception e) {
            throw new FileCorruptedException("The document appears to be corrupted and cannot be loaded.", e);
        }
    }

    private static boolean isOdf(byte[] data) {
        String head = new String(data, 0, Math.min(data.length, 100), StandardCharsets.ISO_8859_1);
        return head.contains("mimetypeapplication/vnd.oasis.opendocument");
    }

    private void loadOle2(byte[] data, String password) throws Exception {
        POIFSFileSystem fs;
        try {
            fs = new POIFSFileSystem(new ByteArrayInputStream(data));
        } catch (IOException e) {
            throw new FileCorruptedException("The document appears to be corrupted and cannot be loaded.", e);
        }
        try {
            if (fs.getRoot().hasEntry("EncryptionInfo")) {
                byte[] plain;
                try {
                    EncryptionInfo info = new EncryptionInfo(fs);
                    Decryptor d = Decryptor.getInstance(info);
                    if (!d.verifyPassword(password == null ? Decryptor.DEFAULT_PASSWORD : password)) {
                        throw new IncorrectPasswordException("The document password is incorrect.");
                    }
                    try (InputStream in = d.getDataStream(fs)) {
                        plain = in.readAllBytes();
                    }
                } catch (IncorrectPasswordException e) {
                    throw e;
                } catch (Exception e) {
                    throw new FileCorruptedException("The encrypted document cannot be read.", e);
                }
                if (FileMagic.valueOf(plain) != FileMagic.OOXML) throw new UnsupportedFileFormatException("Unknown file format.");
                loadPackage(plain);
            } else if (fs.getRoot().hasEntry("WordDocument")) {
                loadDoc(fs, password);
            } else {
                throw new UnsupportedFileFormatException("Unknown file format.");
            }
        } finally {
            fs.close();
        }
    }

    private void loadDoc(POIFSFileSystem fs, String password) throws Exception {
        HWPFDocument hwpf;
        Biff8EncryptionKey.setCurrentUserPassword(password);
        try {
            hwpf = new HWPFDocument(fs);
        } catch (EncryptedDocumentException e) {
            throw new IncorrectPasswordException("The document password is incorrect.");
        } catch (Exception e) {
            throw new FileCorruptedException("The document appears to be corrupted and cannot be loaded.", e);
        } finally {
            Biff8EncryptionKey.setCurrentUserPassword(null);
        }
        initPackage(blankPackage(), true);
        this.blank = false;
        Range range = hwpf.getRange();
        for (int si = 0; si < range.numSections(); si++) {
            org.apache.poi.hwpf.usermodel.Section hs = range.getSection(si);
            Element sectPr = defaultSectPr();
            Element sz = Wml.child(sectPr, "pgSz");
            if (hs.getPageWidth() > 0 && hs.getPageHeight() > 0) {
                Wml.setAttr(sz, "w", Integer.toString(hs.getPageWidth()));
                Wml.setAttr(sz, "h", Integer.toString(hs.getPageHeight()));
                if (hs.getPageWidth() > hs.getPageHeight()) Wml.setAttr(sz, "orient", "landscape");
            }
            if (si > 0 && hs.type() == 0) {
                Element type = Wml.create(dom, "type");
                Wml.setAttr(type, "val", "continuous");
                sectPr.insertBefore(type, sz);
            }
            Section s = new Section(this, sectPr);
            Body body = new Body(this);
            s.appendChild(body);
            int fieldDepth = 0;
            boolean inCode = false;
            for (int pi = 0; pi < hs.numParagraphs(); pi++) {
                org.apache.poi.hwpf.usermodel.Paragraph hp = hs.getParagraph(pi);
                Paragraph p = new Paragraph(this);
                for (int ri = 0; ri < hp.numCharacterRuns(); ri++) {
                    CharacterRun cr = hp.getCharacterRun(ri);
                    StringBuilder text = new StringBuilder();
                    for (char ch : cr.text().toCharArray()) {
                        if (ch == 0x13) { fieldDepth++; inCode = true; continue; }
                        if (ch == 0x14) { inCode = false; continue; }
                        if (ch == 0x15) { fieldDepth = Math.max(0, fieldDepth - 1); inCode = false; continue; }
                        if (inCode && fieldDepth > 0) continue;
                        if (ch == '\r' || ch == 7 || ch < 9 && ch != '\t' || ch == 1) continue;
                        if (ch == '\f' || ch == '\t' || ch == 11 || ch == 14 || ch >= ' ') text.append(ch);
                    }
                    // the character that ends a section (0x0C at the end of its last paragraph) is the section break itself
                    if (pi == hs.numParagraphs() - 1 && ri == hp.numCharacterRuns() - 1) {
                        while (text.length() > 0 && text.charAt(text.length() - 1) == '\f') text.setLength(text.length() - 1);
                    }
                    if (text.length() == 0) continue;
                    Run r = new Run(this, text.toString());
                    Element rPr = Wml.create(dom, "rPr");
                    if (cr.isBold()) rPr.appendChild(Wml.create(dom, "b"));
                    if (cr.isItalic()) rPr.appendChild(Wml.create(dom, "i"));
                    if (cr.getFontSize() > 0) {
                        Element szr = Wml.create(dom, "sz");
                        Wml.setAttr(szr, "val", Integer.toString(cr.getFontSize()));
                        rPr.appendChild(szr);
                    }
                    if (rPr.hasChildNodes()) r.xml.insertBefore(rPr, r.xml.getFirstChild());
                    p.appendChild(r);
                }
                body.appendChild(p);
            }
            if (body.children.isEmpty()) body.appendChild(new Paragraph(this));
            appendChild(s);
        }
    }

    private static boolean looksLikeText(byte[] data) {
        int n = Math.min(data.length, 4096);
        for (int i = 0; i < n; i++) {
            if (data[i] == 0) return false;
        }
        return true;
    }

    private void loadText(byte[] data) throws Exception {
        String text = new String(data, StandardCharsets.UTF_8);
        if (text.startsWith("\uFEFF")) text = text.substring(1);
        // a final line break ends the last line; it starts no new paragraph
        loadText(text.replaceFirst("(\r\n|\n|\r)\\z", ""));
    }

    private void loadRtf(byte[] data) throws Exception {
        String text;
        try {
            javax.swing.text.rtf.RTFEditorKit kit = new javax.swing.text.rtf.RTFEditorKit();
            javax.swing.text.Document sd = kit.createDefaultDocument();
            // the kit drops \page; as the character 0x0C it comes through as a page break
            String rtf = new String(data, StandardCharsets.ISO_8859_1).replaceAll("\\\\page(?![A-Za-z]) ?", "\\\\'0c");
            kit.read(new ByteArrayInputStream(rtf.getBytes(StandardCharsets.ISO_8859_1)), sd, 0);
            text = sd.getText(0, sd.getLength());
        } catch (Exception e) {
            throw new FileCorruptedException("The document appears to be corrupted and cannot be loaded.", e);
        }
        if (text.endsWith("\n")) text = text.substring(0, text.length() - 1);
        loadText(text);
    }

    /** ODF text (.odt/.ott): the text of text:p/text:h, a page break where a paragraph style breaks the page. */
    private void loadOdf(byte[] data, String password) throws Exception {
        org.w3c.dom.Document content = null;
        try {
            byte[] contentBytes = null;
            org.w3c.dom.Document manifest = null;
            try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new ByteArrayInputStream(data))) {
                for (java.util.zip.ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                    if (e.getName().equals("content.xml")) contentBytes = zip.readAllBytes();
                    if (e.getName().equals("META-INF/manifest.xml")) manifest = Wml.parse(new ByteArrayInputStream(zip.readAllBytes()));
                }
            }
            Element encryption = odfEncryption(manifest);
            if (contentBytes != null && encryption != null) contentBytes = OdfCrypto.decrypt(contentBytes, encryption, password);
            if (contentBytes != null) content = Wml.parse(new ByteArrayInputStream(contentBytes));
        } catch (IncorrectPasswordException e) {
            throw e;
        } catch (Exception e) {
            throw new FileCorruptedException("The document appears to be corrupted and cannot be loaded.", e);
        }
        if (content == null) throw new FileCorruptedException("The document appears to be corrupted and cannot be loaded.");
        String text = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
        String style = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
        String fo = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";
        java.util.Set<String> breakBefore = new java.util.HashSet<String>();
        org.w3c.dom.NodeList styles = content.getElementsByTagNameNS(style, "style");
        for (int i = 0; i < styles.getLength(); i++) {
            Element st = (Element) styles.item(i);
            org.w3c.dom.NodeList props = st.getElementsByTagNameNS(style, "paragraph-properties");
            for (int j = 0; j < props.getLength(); j++) {
                if ("page".equals(((Element) props.item(j)).getAttributeNS(fo, "break-before"))) breakBefore.add(st.getAttributeNS(style, "name"));
            }
        }
        StringBuilder sb = new StringBuilder();
        org.w3c.dom.NodeList all = content.getElementsByTagNameNS(text, "*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            if (!(e.getLocalName().equals("p") || e.getLocalName().equals("h"))) continue;
            if (sb.length() > 0 && breakBefore.contains(e.getAttributeNS(text, "style-name"))) sb.append('\f');
            sb.append(odfText(e, text)).append('\n');
        }
        if (sb.length() > 0) sb.setLength(sb.length() - 1);
        loadText(sb.toString());
    }

    /** The manifest:encryption-data of content.xml in an ODF manifest; null when it is not encrypted. */
    static Element odfEncryption(org.w3c.dom.Document manifest) {
        if (manifest == null) return null;
        org.w3c.dom.NodeList entries = manifest.getElementsByTagNameNS(OdfCrypto.MANIFEST, "file-entry");
        for (int i = 0; i < entries.getLength(); i++) {
            Element entry = (Element) entries.item(i);
            if (!"content.xml".equals(entry.getAttributeNS(OdfCrypto.MANIFEST, "full-path"))) continue;
            org.w3c.dom.NodeList data = entry.getElementsByTagNameNS(OdfCrypto.MANIFEST, "encryption-data");
            return data.getLength() == 0 ? null : (Element) data.item(0);
        }
        return null;
    }

    private static String odfText(Element e, String text) {
        StringBuilder sb = new StringBuilder();
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == org.w3c.dom.Node.TEXT_NODE) sb.append(c.getNodeValue());
            else if (c instanceof Element && text.equals(c.getNamespaceURI())) {
                switch (c.getLocalName()) {
                    case "s": sb.append(' '); break;
                    case "tab": sb.append('\t'); break;
                    case "line-break": sb.append('\u000b'); break;
                    case "note": break;
                    default: sb.append(odfText((Element) c, text));
                }
            }
        }
        return sb.toString();
    }

    private void loadHtml(byte[] data) throws Exception {
        String text;
        try {
            javax.swing.text.html.HTMLEditorKit kit = new javax.swing.text.html.HTMLEditorKit();
            javax.swing.text.Document sd = kit.createDefaultDocument();
            sd.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
            // the kit drops CSS page breaks; a page break as the character 0x0C comes through: it
            // replaces a br that breaks the page and starts a block that does
            String html = new String(data, StandardCharsets.UTF_8)
                    .replaceAll("(?i)<br\\b[^>]*page-break-before:\\s*always[^>]*>", "&#12;")
                    .replaceAll("(?i)(<(p|div|h[1-6])\\b[^>]*page-break-before:\\s*always[^>]*>)", "$1&#12;");
            kit.read(new java.io.StringReader(html), sd, 0);
            text = sd.getText(0, sd.getLength()).trim();
        } catch (Exception e) {
            throw new FileCorruptedException("The document appears to be corrupted and cannot be loaded.", e);
        }
        loadText(text);
    }

    private void loadText(String text) throws Exception {
        // a page break at the start of a line ends the line before it, as in a .docx paragraph
        // that ends with its page break, so that each page starts a paragraph of its own
        text = text.replace("\n\f", "\f\n");
        initPackage(blankPackage(), true);
        this.blank = false;
        Section s = new Section(this, defaultSectPr());
        Body body = new Body(this);
        s.appendChild(body);
        for (String line : text.split("\r\n|\n|\r", -1)) {
            Paragraph p = new Paragraph(this);
            if (!line.isEmpty()) p.appendChild(new Run(this, line));
            body.appendChild(p);
        }
        appendChild(s);
    }

    private void readBody(Element body) {
        Section current = null;
        for (Element e : Wml.children(body)) {
            if (current == null) {
                current = new Section(this, null);
                current.appendChild(new Body(this));
            }
            if (Wml.is(e, "sectPr")) {
                current.sectPr = (Element) e.cloneNode(true);
                appendChild(current);
                current = null;
                continue;
            }
            if (Wml.is(e, "p")) {
                Element pPr = Wml.child(e, "pPr");
                Element pPrCopy = pPr == null ? null : (Element) pPr.cloneNode(true);
                Element sectPr = Wml.child(pPrCopy, "sectPr");
                if (sectPr != null) pPrCopy.removeChild(sectPr);
                Paragraph p = new Paragraph(this, (Element) e.cloneNode(false), pPrCopy);
                for (Element c : Wml.children(e)) {
                    if (Wml.is(c, "pPr")) continue;
                    if (Wml.is(c, "r")) {
                        for (Element part : splitAtPageBreaks(c)) p.appendChild(inlineNode(part));
                    } else {
                        p.appendChild(inlineNode(c));
                    }
                }
                current.getBody().appendChild(p);
                if (sectPr != null) {
                    current.sectPr = sectPr;
                    appendChild(current);
                    current = null;
                }
            } else if (Wml.is(e, "tbl")) {
                current.getBody().appendChild(new Table(this, (Element) e.cloneNode(true)));
            } else {
                current.getBody().appendChild(new MarkupNode(this, (Element) e.cloneNode(true)));
            }
        }
        if (current != null) {
            appendChild(current);
        }
        for (Node n : children) {
            if (((Section) n).sectPr == null) ((Section) n).sectPr = defaultSectPr();
        }
    }

    /**
     * A run with a page break followed by more content becomes one run per page (the same XML
     * split after each break, each part with the run's properties), so that the content after a
     * break starts a node of its own on the next page.
     */
    private static List<Element> splitAtPageBreaks(Element r) {
        List<Element> out = new ArrayList<Element>();
        Element rPr = Wml.child(r, "rPr");
        List<org.w3c.dom.Node> content = new ArrayList<org.w3c.dom.Node>();
        for (org.w3c.dom.Node c = r.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c != rPr) content.add(c);
        }
        Element cur = null;
        for (int i = 0; i < content.size(); i++) {
            if (cur == null) {
                cur = (Element) r.cloneNode(false);
                if (rPr != null) cur.appendChild(rPr.cloneNode(true));
            }
            org.w3c.dom.Node c = content.get(i);
            cur.appendChild(c.cloneNode(true));
            if (Wml.is(c, "br") && "page".equals(Wml.attr((Element) c, "type"))) {
                boolean more = false;
                for (int j = i + 1; j < content.size(); j++) if (content.get(j) instanceof Element) more = true;
                if (more) {
                    out.add(cur);
                    cur = null;
                }
            }
        }
        if (cur == null && out.isEmpty()) cur = (Element) r.cloneNode(true);
        if (cur != null) out.add(cur);
        return out;
    }

    private Node inlineNode(Element c) {
        Element copy = (Element) c.cloneNode(true);
        if (Wml.is(c, "r")) {
            Element fld = Wml.child(c, "fldChar");
            if (fld != null) {
                String type = Wml.attr(fld, "fldCharType");
                if ("begin".equals(type)) return new FieldStart(this, copy);
                if ("separate".equals(type)) return new FieldSeparator(this, copy);
                if ("end".equals(type)) return new FieldEnd(this, copy);
            }
            return new Run(this, copy);
        }
        return new MarkupNode(this, copy);
    }

    org.w3c.dom.Document dom() {
        return dom;
    }

    // ------------------------------------------------------------------ node API

    @Override
    public int getNodeType() {
        return NodeType.DOCUMENT;
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        int action = visitor.visitDocumentStart(this);
        if (action == VisitorAction.STOP) return action;
        if (action != VisitorAction.SKIP_THIS_NODE) {
            if (acceptChildren(visitor) == VisitorAction.STOP) return VisitorAction.STOP;
        }
        return visitor.visitDocumentEnd(this);
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        Document copy = new Document(this);
        if (isCloneChildren) {
            for (Node c : children) copy.appendChild(c.cloneNode(true));
        }
        return copy;
    }

    @Override
    void setOwner(Document owner) {
        // a document owns itself
    }

    public NodeCollection<Section> getSections() {
        List<Section> list = new ArrayList<Section>();
        for (Node c : children) if (c instanceof Section) list.add((Section) c);
        return new NodeCollection<Section>(list);
    }

    public Section getFirstSection() {
        for (Node c : children) if (c instanceof Section) return (Section) c;
        return null;
    }

    public FieldOptions getFieldOptions() {
        return fieldOptions;
    }

    @Override
    public void removeAllChildren() {
        super.removeAllChildren();
        invalidateLayout();
    }

    /** A copy of the node (from this or another document) that belongs to this document. */
    public Node importNode(Node srcNode, boolean isImportChildren) throws Exception {
        Importer importer = new Importer(srcNode.getDocument(), this);
        Node copy = importer.importNode(srcNode, isImportChildren);
        importer.finish();
        return copy;
    }

    /** Appends copies of all sections of the source document. */
    public void appendDocument(Document srcDoc, int importFormatMode) throws Exception {
        if (blank && getFirstSection() == null && srcDoc.pkgBytes != null) {
            // An empty new document takes over the package (styles, lists, headers...) of the first document appended.
            this.pkgBytes = srcDoc.pkgBytes;
            this.pkgId = srcDoc.pkgId;
            this.rootTemplate = srcDoc.rootTemplate;
            this.rootExtras.clear();
            this.rootExtras.addAll(srcDoc.rootExtras);
            this.blank = false;
        }
        Importer importer = new Importer(srcDoc, this);
        for (Node s : new ArrayList<Node>(srcDoc.children)) {
            appendChild(importer.importNode(s, true));
        }
        importer.finish();
        invalidateLayout();
    }

    // ------------------------------------------------------------------ layout (plain)

    Layout layout() {
        if (layout == null) layout = Layout.build(this);
        return layout;
    }

    void invalidateLayout() {
        layout = null;
    }

    /** Rebuilds this stand-in's simple page model (see Layout). */
    public void updatePageLayout() {
        layout = Layout.build(this);
    }

    public int getPageCount() {
        return layout().pageCount;
    }

    /** Page size of the page at the 0-based index. */
    public PageInfo getPageInfo(int pageIndex) {
        Layout l = layout();
        if (pageIndex < 0 || pageIndex >= l.pageCount) {
            throw new IllegalArgumentException("pageIndex");
        }
        Section s = l.pageSections.get(Math.min(pageIndex, l.pageSections.size() - 1));
        PageSetup ps = s.getPageSetup();
        return new PageInfo((float) ps.getPageWidth(), (float) ps.getPageHeight());
    }

    // ------------------------------------------------------------------ numbering (read)

    Element numberingLevel(int numId, int ilvl) {
        try {
            if (numberingDom == null || !pkgId.equals(numberingPkgId)) {
                numberingDom = null;
                numberingPkgId = pkgId;
                try (OPCPackage pkg = OPCPackage.open(new ByteArrayInputStream(pkgBytes))) {
                    PackagePart numbering = Wml.relatedPart(Wml.mainPart(pkg), Wml.REL_NUMBERING);
                    if (numbering != null) {
                        try (InputStream in = numbering.getInputStream()) {
                            numberingDom = Wml.parse(in);
                        }
                    }
                    pkg.revert();
                }
            }
            if (numberingDom == null) return null;
            Element root = numberingDom.getDocumentElement();
            String abstractId = null;
            for (Element num : Wml.children(root)) {
                if (Wml.is(num, "num") && String.valueOf(numId).equals(Wml.attr(num, "numId"))) {
                    abstractId = Wml.attr(Wml.child(num, "abstractNumId"), "val");
                }
            }
            for (Element an : Wml.children(root)) {
                if (Wml.is(an, "abstractNum") && abstractId != null && abstractId.equals(Wml.attr(an, "abstractNumId"))) {
                    for (Element lvl : Wml.children(an)) {
                        if (Wml.is(lvl, "lvl") && String.valueOf(ilvl).equals(Wml.attr(lvl, "ilvl"))) return lvl;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    // ------------------------------------------------------------------ saving

    public void save(OutputStream stream, int saveFormat) throws Exception {
        save(stream, SaveOptions.createSaveOptions(saveFormat));
    }

    public void save(OutputStream stream, SaveOptions saveOptions) throws Exception {
        int format = saveOptions == null ? SaveFormat.DOCX : saveOptions.getSaveFormat();
        switch (format) {
            case SaveFormat.DOCX:
            case SaveFormat.DOCM:
            case SaveFormat.DOTX:
            case SaveFormat.DOTM: {
                byte[] docx = toDocx(format);
                String password = saveOptions instanceof OoxmlSaveOptions ? ((OoxmlSaveOptions) saveOptions).getPassword() : null;
                if (password != null && !password.isEmpty()) {
                    encrypt(docx, password, stream);
                } else {
                    stream.write(docx);
                }
                break;
            }
            case SaveFormat.TEXT: {
                String text;
                try (XWPFDocument x = new XWPFDocument(new ByteArrayInputStream(toDocx()));
                     XWPFWordExtractor ex = new XWPFWordExtractor(x)) {
                    text = ex.getText();
                }
                java.nio.charset.Charset cs = saveOptions instanceof TxtSaveOptions ? ((TxtSaveOptions) saveOptions).getEncoding() : StandardCharsets.UTF_8;
                stream.write(text.replace("\n", "\r\n").getBytes(cs == null ? StandardCharsets.UTF_8 : cs));
                break;
            }
            case SaveFormat.HTML:
                PlainWriters.html(this, stream, saveOptions instanceof HtmlSaveOptions && ((HtmlSaveOptions) saveOptions).getExportImagesAsBase64());
                break;
            case SaveFormat.MHTML: {
                ByteArrayOutputStream html = new ByteArrayOutputStream();
                PlainWriters.html(this, html, true);
                String boundary = "----=_NextPart_" + UUID.randomUUID();
                String head = "MIME-Version: 1.0\r\nContent-Type: multipart/related; boundary=\"" + boundary + "\"; type=\"text/html\"\r\n\r\n--"
                        + boundary + "\r\nContent-Type: text/html; charset=\"utf-8\"\r\nContent-Transfer-Encoding: 8bit\r\n\r\n";
                stream.write(head.getBytes(StandardCharsets.US_ASCII));
                stream.write(html.toByteArray());
                stream.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.US_ASCII));
                break;
            }
            case SaveFormat.PDF:
                PlainWriters.pdf(this, stream);
                break;
            case SaveFormat.RTF:
                PlainWriters.rtf(this, stream);
                break;
            case SaveFormat.ODT:
            case SaveFormat.OTT:
                PlainWriters.odt(this, stream, format == SaveFormat.OTT,
                        saveOptions instanceof OdtSaveOptions ? ((OdtSaveOptions) saveOptions).getPassword() : null);
                break;
            case SaveFormat.TIFF:
            case SaveFormat.PNG:
            case SaveFormat.BMP:
            case SaveFormat.JPEG:
            case SaveFormat.GIF:
                PlainWriters.image(this, stream, saveOptions instanceof ImageSaveOptions ? (ImageSaveOptions) saveOptions : new ImageSaveOptions(format));
                break;
            default:
                throw new UnsupportedFileFormatException("Saving to format " + format + " is not available in this stand-in.");
        }
        stream.flush();
    }

    private static void encrypt(byte[] docx, String password, OutputStream out) throws Exception {
        try (POIFSFileSystem fs = new POIFSFileSystem()) {
            EncryptionInfo info = new EncryptionInfo(EncryptionMode.agile);
            Encryptor enc = info.getEncryptor();
            enc.confirmPassword(password);
            try (OutputStream os = enc.getDataStream(fs)) {
                os.write(docx);
            }
            fs.writeFilesystem(out);
        }
    }

    /** The document as .docx bytes: the package with its main part written from the node tree. */
    byte[] toDocx() throws Exception {
        return toDocx(SaveFormat.UNKNOWN);
    }

    /** As toDocx, with the main part's content type of the given save format (macros dropped for .docx/.dotx). */
    byte[] toDocx(int saveFormat) throws Exception {
        byte[] xml = Wml.toBytes(buildXml());
        try (OPCPackage pkg = OPCPackage.open(new ByteArrayInputStream(pkgBytes))) {
            PackagePart main = Wml.mainPart(pkg);
            Wml.replaceContent(main, xml);
            String type = null;
            switch (saveFormat) {
                case SaveFormat.DOCX: type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml"; break;
                case SaveFormat.DOTX: type = "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml"; break;
                case SaveFormat.DOCM: type = "application/vnd.ms-word.document.macroEnabled.main+xml"; break;
                case SaveFormat.DOTM: type = "application/vnd.ms-word.template.macroEnabledTemplate.main+xml"; break;
                default: break;
            }
            if (type != null && !type.equals(main.getContentType())) {
                main.setContentType(type);
                if (saveFormat == SaveFormat.DOCX || saveFormat == SaveFormat.DOTX) {
                    for (org.apache.poi.openxml4j.opc.PackageRelationship rel
                            : main.getRelationshipsByType("http://schemas.microsoft.com/office/2006/relationships/vbaProject")) {
                        PackagePart vba = main.getRelatedPart(rel);
                        main.removeRelationship(rel.getId());
                        pkg.removePart(vba);
                    }
                }
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            pkg.save(bos);
            pkg.revert();
            return bos.toByteArray();
        }
    }

    private org.w3c.dom.Document buildXml() throws Exception {
        org.w3c.dom.Document out = Wml.newDom();
        Element root = (Element) out.importNode(rootTemplate, false);
        out.appendChild(root);
        for (Element e : rootExtras) root.appendChild(out.importNode(e, true));
        Element body = Wml.create(out, "body");
        root.appendChild(body);
        List<Section> sections = new ArrayList<Section>();
        for (Node n : children) if (n instanceof Section) sections.add((Section) n);
        for (int i = 0; i < sections.size(); i++) {
            Section s = sections.get(i);
            org.w3c.dom.Node lastBefore = body.getLastChild();
            s.writeTo(body, out);
            Element sectPr = (Element) out.importNode(s.sectPr, true);
            if (i == sections.size() - 1) {
                body.appendChild(sectPr);
                break;
            }
            org.w3c.dom.Node last = body.getLastChild();
            Element p;
            if (last != lastBefore && Wml.is(last, "p")) {
                p = (Element) last;
            } else {
                p = Wml.create(out, "p");
                body.appendChild(p);
            }
            Element pPr = Wml.child(p, "pPr");
            if (pPr == null) {
                pPr = Wml.create(out, "pPr");
                p.insertBefore(pPr, p.getFirstChild());
            }
            Element change = Wml.child(pPr, "pPrChange");
            pPr.insertBefore(sectPr, change);
        }
        if (sections.isEmpty()) {
            body.appendChild(Wml.create(out, "p"));
        }
        return out;
    }

    @Override
    void writeTo(Element target, org.w3c.dom.Document out) {
        for (Node c : children) c.writeTo(target, out);
    }
}
