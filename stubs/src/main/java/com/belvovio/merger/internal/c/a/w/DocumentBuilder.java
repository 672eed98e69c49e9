// Stands in for the Words engine's DocumentBuilder (inserts content at a cursor; the cursor is at
// the start of the document). Backed by Apache POI: insertOleObjectAsIcon writes an OLE "Package"
// object (POI's Ole10Native in a POIFS container) and an icon picture (drawn with java.awt) as
// parts of the .docx package, and a w:object run (VML shape + o:OLEObject) at the cursor.
package com.belvovio.merger.internal.c.a.w;

import org.apache.poi.hpsf.ClassIDPredefined;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.apache.poi.poifs.filesystem.Ole10Native;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.w3c.dom.Element;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Every call reopens the document's package bytes, adds the drawn icon and the wrapped data as new
 * numbered parts, saves the package back and replaces pkgId, then builds the w:object run and
 * prepends it to the first paragraph, creating a section, body and paragraph first if any is
 * absent.
 */
public class DocumentBuilder {
    static final String V = "urn:schemas-microsoft-com:vml";
    static final String O = "urn:schemas-microsoft-com:office:office";
    static final String REL_IMAGE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";
    static final String REL_OLE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject";
    static final String CT_OLE = "application/vnd.openxmlformats-officedocument.oleObject";
    private static int shapeCounter = 1025;

    private final Document document;

    public DocumentBuilder(Document doc) {
        this.document = doc;
    }

    private Paragraph cursorParagraph() {
        Section s = document.getFirstSection();
        if (s == null) {
            s = new Section(document, Wml.create(document.dom(), "sectPr"));
            document.appendChild(s);
        }
        Body b = s.getBody();
        if (b == null) {
            b = new Body(document);
            s.appendChild(b);
        }
        Paragraph p = b.getFirstParagraph();
        if (p == null) {
            p = new Paragraph(document);
            b.prependChild(p);
        }
        return p;
    }

    /**
     * iconFile is ignored here: the icon is always drawn from the caption, whereas the Words
     * engine uses the given icon file and falls back to its own default only when it is null.
     */
    public Shape insertOleObjectAsIcon(InputStream stream, String progId, String iconFile, String iconCaption) throws Exception {
        byte[] data = stream.readAllBytes();
        String label = iconCaption != null ? iconCaption : (progId != null ? progId : "Package");
        byte[] icon = drawIcon(label);
        String binPart;
        String imageRel;
        String oleRel;
        try (OPCPackage pkg = OPCPackage.open(new ByteArrayInputStream(document.pkgBytes))) {
            PackagePart main = Wml.mainPart(pkg);
            PackagePartName iconName = unique(pkg, "/word/media/oleIcon", ".png");
            writePart(pkg, iconName, "image/png", icon);
            imageRel = main.addRelationship(iconName, TargetMode.INTERNAL, REL_IMAGE).getId();
            PackagePartName bin = unique(pkg, "/word/embeddings/oleObject", ".bin");
            writePart(pkg, bin, CT_OLE, oleContainer(label, label, data));
            oleRel = main.addRelationship(bin, TargetMode.INTERNAL, REL_OLE).getId();
            binPart = bin.getName();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            pkg.save(bos);
            pkg.revert();
            document.pkgBytes = bos.toByteArray();
            document.pkgId = UUID.randomUUID().toString();
        }
        org.w3c.dom.Document dom = document.dom();
        String shapeId = "_x0000_i" + (shapeCounter++);
        Element r = Wml.create(dom, "r");
        Element object = Wml.create(dom, "object");
        Wml.setAttr(object, "dxaOrig", "1440");
        Wml.setAttr(object, "dyaOrig", "1080");
        r.appendChild(object);
        Element shape = dom.createElementNS(V, "v:shape");
        shape.setAttribute("id", shapeId);
        shape.setAttribute("type", "#_x0000_t75");
        shape.setAttribute("style", "width:72pt;height:54pt");
        shape.setAttributeNS(O, "o:ole", "");
        object.appendChild(shape);
        Element imageData = dom.createElementNS(V, "v:imagedata");
        imageData.setAttributeNS(Wml.R, "r:id", imageRel);
        imageData.setAttributeNS(O, "o:title", "");
        shape.appendChild(imageData);
        Element ole = dom.createElementNS(O, "o:OLEObject");
        ole.setAttribute("Type", "Embed");
        ole.setAttribute("ProgID", progId == null ? "Package" : progId);
        ole.setAttribute("ShapeID", shapeId);
        ole.setAttribute("DrawAspect", "Icon");
        ole.setAttribute("ObjectID", "_" + (1000000000L + Math.abs(UUID.randomUUID().getLeastSignificantBits() % 900000000L)));
        ole.setAttributeNS(Wml.R, "r:id", oleRel);
        object.appendChild(ole);
        Shape result = new Shape(document, r, shape, binPart, data, label);
        // Always prepends to the first paragraph, so a second call lands before the first; the
        // Words engine inserts at the cursor and leaves the cursor after the object, which keeps
        // successive calls in order.
        cursorParagraph().prependChild(result);
        document.invalidateLayout();
        return result;
    }

    static byte[] oleContainer(String label, String fileName, byte[] data) throws Exception {
        try (POIFSFileSystem fs = new POIFSFileSystem()) {
            fs.getRoot().setStorageClsid(ClassIDPredefined.OLE_V1_PACKAGE.getClassID());
            Ole10Native nat = new Ole10Native(label, fileName, fileName, data);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            nat.writeOut(raw);
            fs.createDocument(new ByteArrayInputStream(raw.toByteArray()), Ole10Native.OLE10_NATIVE);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            fs.writeFilesystem(bos);
            return bos.toByteArray();
        }
    }

    static PackagePartName unique(OPCPackage pkg, String stem, String ext) throws Exception {
        for (int i = 1; ; i++) {
            PackagePartName n = PackagingURIHelper.createPartName(stem + i + ext);
            if (!pkg.containPart(n)) return n;
        }
    }

    static void writePart(OPCPackage pkg, PackagePartName name, String contentType, byte[] data) throws Exception {
        PackagePart part = pkg.containPart(name) ? pkg.getPart(name) : pkg.createPart(name, contentType);
        part.clear();
        try (OutputStream os = part.getOutputStream()) {
            os.write(data);
        }
    }

    private static byte[] drawIcon(String caption) throws Exception {
        BufferedImage img = new BufferedImage(96, 72, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 72);
        g.setColor(new Color(0x2B579A));
        g.drawRect(34, 6, 28, 36);
        g.drawLine(54, 6, 62, 14);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 10));
        String text = caption.length() > 16 ? caption.substring(0, 16) : caption;
        int w = g.getFontMetrics().stringWidth(text);
        g.drawString(text, Math.max(0, (96 - w) / 2), 60);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }
}
