// Stands in for the Diagram engine's Diagram. Backed by Apache POI 5.5.1: a .vsdx is read with
// XDGF (XmlVisioDocument: pages, page sizes) and its package with POI's OPC layer (page list,
// page sheets, masters). Saving as .vsdx (and the .vsdx-family codes) rewrites the pages part of
// the package the first saved page comes from: it lists the pages in collection order (with their
// IDs and print orientation), copies the contents of pages from other packages (without their
// masters) and drops the pages no longer listed. Page images: POI XDGF's ShapeRenderer draws the
// page's shapes (an approximation of Visio's rendering) into a java.awt image written with
// javax.imageio; PDF output is one page per page at its size (PDFBox) holding that page image.
// Plain (no served package does it): a diagram with no page from a loaded file cannot be written;
// other formats, binary .vsd and .vdx are refused with DiagramException. New Diagram() holds one
// empty page, as in the engine.
package com.belvovio.merger.internal.c.a.d;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackageRelationship;
import org.apache.poi.openxml4j.opc.PackageRelationshipCollection;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.apache.poi.xdgf.usermodel.XDGFPage;
import org.apache.poi.xdgf.usermodel.XmlVisioDocument;
import org.w3c.dom.Element;

import javax.imageio.ImageIO;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.RenderingHints;
import org.apache.poi.xdgf.usermodel.shape.ShapeRenderer;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Diagram {
    static final String V = "http://schemas.microsoft.com/office/visio/2012/main";
    static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    static final String REL_DOCUMENT = "http://schemas.microsoft.com/visio/2010/relationships/document";
    static final String REL_PAGES = "http://schemas.microsoft.com/visio/2010/relationships/pages";
    static final String REL_PAGE = "http://schemas.microsoft.com/visio/2010/relationships/page";
    static final String REL_MASTERS = "http://schemas.microsoft.com/visio/2010/relationships/masters";
    static final String CT_PAGE = "application/vnd.ms-visio.page+xml";

    private final PageCollection pages = new PageCollection();
    private final MasterCollection masters = new MasterCollection();

    public Diagram() {
        Page p = new Page();
        p.name = "Page-1";
        pages.add(p);
    }

    /**
     * The options argument is never read, so the stream is always parsed as .vsdx, whereas the
     * engine loads by the format the load options name.
     */
    public Diagram(InputStream stream, LoadOptions options) throws Exception {
        byte[] data = stream.readAllBytes();
        String sourceId = UUID.randomUUID().toString();
        Map<Long, XDGFPage> xdgfPages = new HashMap<Long, XDGFPage>();
        try (XmlVisioDocument xml = new XmlVisioDocument(new ByteArrayInputStream(data))) {
            for (XDGFPage p : xml.getPages()) xdgfPages.put(p.getID(), p);
        } catch (Exception e) {
            throw new DiagramException("The diagram cannot be read as .vsdx: " + e.getMessage(), e);
        }
        try (OPCPackage pkg = OPCPackage.open(new ByteArrayInputStream(data))) {
            PackagePart doc = related(pkg, null, REL_DOCUMENT);
            PackagePart pagesPart = related(pkg, doc, REL_PAGES);
            org.w3c.dom.Document pagesDom = parse(pagesPart);
            for (Element pe : children(pagesDom.getDocumentElement(), "Page")) {
                Page p = new Page();
                p.id = intAttr(pe, "ID", 0);
                p.sourcePageId = p.id;
                p.name = pe.getAttribute("Name");
                p.source = data;
                p.sourceId = sourceId;
                p.pageElem = pe;
                Element rel = first(pe, "Rel");
                if (rel != null) {
                    PackageRelationship r = pagesPart.getRelationship(rel.getAttributeNS(R, "id"));
                    if (r != null) p.contentsPart = pagesPart.getRelatedPart(r).getPartName().getName();
                }
                XDGFPage xp = xdgfPages.get((long) p.id);
                if (xp != null) {
                    p.width = xp.getPageSize().getWidth();
                    p.height = xp.getPageSize().getHeight();
                }
                Element cell = cell(pe, "PrintPageOrientation");
                p.printOrientation = cell == null ? 0 : (int) Math.round(parseDouble(cell.getAttribute("V")));
                pages.add(p);
            }
            PackagePart mastersPart = related(pkg, doc, REL_MASTERS);
            if (mastersPart != null) {
                for (Element me : children(parse(mastersPart).getDocumentElement(), "Master")) {
                    masters.add(new Master(intAttr(me, "ID", 0), me.getAttribute("Name"), sourceId));
                }
            }
            pkg.revert();
        } catch (DiagramException e) {
            throw e;
        } catch (Exception e) {
            throw new DiagramException("The diagram cannot be read as .vsdx: " + e.getMessage(), e);
        }
    }

    public PageCollection getPages() {
        return pages;
    }

    public MasterCollection getMasters() {
        return masters;
    }

    // ------------------------------------------------------------------ saving

    public void save(OutputStream stream, int saveFormat) throws Exception {
        switch (saveFormat) {
            case SaveFileFormat.VSDX:
            case SaveFileFormat.VSDM:
            case SaveFileFormat.VSSX:
            case SaveFileFormat.VSSM:
            case SaveFileFormat.VSTX:
            case SaveFileFormat.VSTM:
                writeVsdx(stream);
                break;
            case SaveFileFormat.PDF:
                writePdf(stream);
                break;
            case SaveFileFormat.PNG:
            case SaveFileFormat.JPEG:
            case SaveFileFormat.BMP:
            case SaveFileFormat.GIF:
            case SaveFileFormat.TIFF: {
                ImageSaveOptions options = new ImageSaveOptions(saveFormat);
                options.setPageCount(1);
                save(stream, options);
                break;
            }
            default:
                throw new DiagramException("Saving diagrams in format " + saveFormat + " is not available in this stand-in.");
        }
    }

    public void save(OutputStream stream, SaveOptions options) throws Exception {
        if (!(options instanceof ImageSaveOptions)) {
            save(stream, options.getSaveFormat());
            return;
        }
        ImageSaveOptions imageOptions = (ImageSaveOptions) options;
        if (imageOptions.getPageIndex() < 0 || imageOptions.getPageIndex() >= pages.getCount()) {
            throw new DiagramException("The page index is out of range.");
        }
        Page page = pages.get(imageOptions.getPageIndex());
        int w, h;
        PageSize ps = imageOptions.getPageSize();
        if (ps != null && ps.getWidth() > 0 && ps.getHeight() > 0) {
            w = ps.getWidth();
            h = ps.getHeight();
        } else {
            float dpi = imageOptions.getResolution() > 0 ? imageOptions.getResolution() : 96;
            w = Math.max(1, (int) Math.round(page.width * dpi * imageOptions.getScale()));
            h = Math.max(1, (int) Math.round(page.height * dpi * imageOptions.getScale()));
        }
        BufferedImage img = render(page, w, h);
        String format;
        switch (imageOptions.getSaveFormat()) {
            case SaveFileFormat.JPEG: format = "jpeg"; break;
            case SaveFileFormat.BMP: format = "bmp"; break;
            case SaveFileFormat.GIF: format = "gif"; break;
            case SaveFileFormat.TIFF: format = "tiff"; break;
            case SaveFileFormat.PNG: format = "png"; break;
            default: throw new DiagramException("Rendering diagrams in format " + imageOptions.getSaveFormat() + " is not available in this stand-in.");
        }
        if (!ImageIO.write(img, format, stream)) {
            throw new DiagramException("No image writer for " + format + ".");
        }
    }

    /** The page drawn by POI XDGF's ShapeRenderer on a white image of w x h pixels. */
    private static BufferedImage render(Page page, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        if (page.source != null) {
            // POI's XDGF draws the page's shapes (geometry and text) in page inches, y up
            try (XmlVisioDocument xml = new XmlVisioDocument(new ByteArrayInputStream(page.source))) {
                for (XDGFPage xp : xml.getPages()) {
                    if (xp.getID() != page.sourcePageId) continue;
                    g.setColor(Color.BLACK);
                    g.translate(0, h);
                    g.scale(w / page.width, -h / page.height);
                    g.setStroke(new BasicStroke((float) (page.width / w)));
                    try {
                        xp.getContent().visitShapes(new ShapeRenderer(g));
                    } catch (RuntimeException e) {
                        // a shape XDGF cannot draw leaves the page as drawn so far
                    }
                }
            }
        }
        g.dispose();
        return img;
    }

    /** One PDF page a diagram page, at its size, holding the page drawn at 144 dpi. */
    private void writePdf(OutputStream stream) throws Exception {
        try (PDDocument pdf = new PDDocument()) {
            for (Page p : pages) {
                float width = (float) (p.width * 72);
                float height = (float) (p.height * 72);
                PDPage page = new PDPage(new PDRectangle(width, height));
                pdf.addPage(page);
                BufferedImage img = render(p, Math.max(1, Math.round(width * 2)), Math.max(1, Math.round(height * 2)));
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.drawImage(LosslessFactory.createFromImage(pdf, img), 0, 0, width, height);
                }
            }
            pdf.save(stream);
        }
    }

    private void writeVsdx(OutputStream out) throws Exception {
        Page base = null;
        for (Page p : pages) {
            if (p.source != null) {
                base = p;
                break;
            }
        }
        if (base == null) {
            throw new DiagramException("Writing a diagram that holds no page of a loaded .vsdx is not available in this stand-in.");
        }
        Map<String, OPCPackage> others = new HashMap<String, OPCPackage>();
        try (OPCPackage pkg = OPCPackage.open(new ByteArrayInputStream(base.source))) {
            PackagePart doc = related(pkg, null, REL_DOCUMENT);
            PackagePart pagesPart = related(pkg, doc, REL_PAGES);
            org.w3c.dom.Document pagesDom = parse(pagesPart);
            Element root = pagesDom.getDocumentElement();
            Map<String, String> relByPart = new HashMap<String, String>();
            for (PackageRelationship r : pagesPart.getRelationshipsByType(REL_PAGE)) {
                relByPart.put(pagesPart.getRelatedPart(r).getPartName().getName(), r.getId());
            }
            for (Element pe : children(root, "Page")) root.removeChild(pe);
            Set<String> usedRels = new HashSet<String>();
            Set<Integer> usedIds = new HashSet<Integer>();
            Set<String> usedNames = new HashSet<String>();
            for (Page p : pages) {
                if (p.source == null || p.contentsPart == null) continue;
                Element pe = (Element) pagesDom.importNode(p.pageElem, true);
                int id = p.id;
                while (usedIds.contains(id)) id++;
                usedIds.add(id);
                pe.setAttribute("ID", Integer.toString(id));
                String name = p.name == null || p.name.isEmpty() ? "Page-" + (usedNames.size() + 1) : p.name;
                String unique = name;
                for (int n = 2; usedNames.contains(unique); n++) unique = name + "-" + n;
                usedNames.add(unique);
                if (!unique.equals(p.name)) {
                    pe.setAttribute("Name", unique);
                    if (pe.hasAttribute("NameU")) pe.setAttribute("NameU", unique);
                }
                setOrientation(pagesDom, pe, p.printOrientation);
                String relId;
                String own = p.sourceId.equals(base.sourceId) ? relByPart.get(p.contentsPart) : null;
                if (own != null && !usedRels.contains(own)) {
                    relId = own;
                } else {
                    OPCPackage from = p.sourceId.equals(base.sourceId) ? null : others.get(p.sourceId);
                    if (from == null && !p.sourceId.equals(base.sourceId)) {
                        from = OPCPackage.open(new ByteArrayInputStream(p.source));
                        others.put(p.sourceId, from);
                    }
                    relId = copyPage(from == null ? pkg : from, p.contentsPart, pkg, pagesPart);
                }
                usedRels.add(relId);
                Element rel = first(pe, "Rel");
                if (rel == null) {
                    rel = pagesDom.createElementNS(V, "Rel");
                    pe.appendChild(rel);
                }
                rel.setAttributeNS(R, "r:id", relId);
                root.appendChild(pe);
            }
            for (Map.Entry<String, String> e : relByPart.entrySet()) {
                if (!usedRels.contains(e.getValue())) {
                    pagesPart.removeRelationship(e.getValue());
                    pkg.removePart(PackagingURIHelper.createPartName(e.getKey()));
                }
            }
            replace(pagesPart, pagesDom);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            pkg.save(bos);
            pkg.revert();
            out.write(bos.toByteArray());
        } finally {
            for (OPCPackage o : others.values()) o.revert();
        }
    }

    /** Copies a page contents part (and the non-master parts it refers to) into the target package. */
    private static String copyPage(OPCPackage from, String partName, OPCPackage to, PackagePart pagesPart) throws Exception {
        PackagePart src = from.getPart(PackagingURIHelper.createPartName(partName));
        PackagePartName name = uniqueName(to, "/visio/pages/page", ".xml");
        PackagePart dst = to.createPart(name, CT_PAGE);
        try (InputStream in = src.getInputStream(); OutputStream os = dst.getOutputStream()) {
            in.transferTo(os);
        }
        for (PackageRelationship r : src.getRelationships()) {
            if (r.getTargetMode() == TargetMode.EXTERNAL) {
                dst.addExternalRelationship(r.getTargetURI().toString(), r.getRelationshipType(), r.getId());
                continue;
            }
            PackagePart target = src.getRelatedPart(r);
            String tn = target.getPartName().getName();
            if (from == to || r.getRelationshipType().endsWith("/master")) {
                if (to.containPart(target.getPartName())) dst.addRelationship(target.getPartName(), TargetMode.INTERNAL, r.getRelationshipType(), r.getId());
                continue;
            }
            int dot = tn.lastIndexOf('.');
            PackagePartName copyName = uniqueName(to, dot > 0 ? tn.substring(0, dot) : tn, dot > 0 ? tn.substring(dot) : "");
            PackagePart copy = to.createPart(copyName, target.getContentType());
            try (InputStream in = target.getInputStream(); OutputStream os = copy.getOutputStream()) {
                in.transferTo(os);
            }
            dst.addRelationship(copyName, TargetMode.INTERNAL, r.getRelationshipType(), r.getId());
        }
        return pagesPart.addRelationship(name, TargetMode.INTERNAL, REL_PAGE).getId();
    }

    private static PackagePartName uniqueName(OPCPackage pkg, String stem, String ext) throws Exception {
        for (int i = 1; ; i++) {
            PackagePartName n = PackagingURIHelper.createPartName(stem + i + ext);
            if (!pkg.containPart(n)) return n;
        }
    }

    private static void setOrientation(org.w3c.dom.Document dom, Element pageElem, int value) {
        Element sheet = first(pageElem, "PageSheet");
        if (sheet == null) {
            if (value == 0) return;
            sheet = dom.createElementNS(V, "PageSheet");
            pageElem.insertBefore(sheet, pageElem.getFirstChild());
        }
        Element cell = cell(pageElem, "PrintPageOrientation");
        if (cell == null) {
            if (value == 0) return;
            cell = dom.createElementNS(V, "Cell");
            cell.setAttribute("N", "PrintPageOrientation");
            Element firstSection = first(sheet, "Section");
            sheet.insertBefore(cell, firstSection);
        }
        cell.setAttribute("V", Integer.toString(value));
        cell.removeAttribute("F");
    }

    // ------------------------------------------------------------------ XML helpers

    private static PackagePart related(OPCPackage pkg, PackagePart from, String type) throws Exception {
        PackageRelationshipCollection rels = from == null ? pkg.getRelationshipsByType(type) : from.getRelationshipsByType(type);
        if (rels.size() == 0) {
            if (type.equals(REL_MASTERS)) return null;
            throw new DiagramException("The package has no " + type.substring(type.lastIndexOf('/') + 1) + " part.");
        }
        return from == null ? pkg.getPart(rels.getRelationship(0)) : from.getRelatedPart(rels.getRelationship(0));
    }

    private static org.w3c.dom.Document parse(PackagePart part) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        try (InputStream in = part.getInputStream()) {
            return f.newDocumentBuilder().parse(in);
        }
    }

    private static void replace(PackagePart part, org.w3c.dom.Document dom) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        dom.setXmlStandalone(true);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(dom), new StreamResult(bos));
        part.clear();
        try (OutputStream os = part.getOutputStream()) {
            os.write(bos.toByteArray());
        }
    }

    private static List<Element> children(Element e, String localName) {
        List<Element> out = new ArrayList<Element>();
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element && localName.equals(c.getLocalName())) out.add((Element) c);
        }
        return out;
    }

    private static Element first(Element e, String localName) {
        List<Element> l = children(e, localName);
        return l.isEmpty() ? null : l.get(0);
    }

    private static Element cell(Element pageElem, String n) {
        Element sheet = first(pageElem, "PageSheet");
        if (sheet == null) return null;
        for (Element c : children(sheet, "Cell")) {
            if (n.equals(c.getAttribute("N"))) return c;
        }
        return null;
    }

    private static int intAttr(Element e, String name, int dflt) {
        try {
            return Integer.parseInt(e.getAttribute(name));
        } catch (NumberFormatException ex) {
            return dflt;
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
