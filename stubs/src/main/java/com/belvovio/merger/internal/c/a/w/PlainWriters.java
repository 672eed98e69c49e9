// Helper of the Words stand-ins (not an engine class): the plain writers for formats no served
// package converts Word documents to. HTML: paragraphs, runs (bold/italic), tables as text, page
// breaks as a br that breaks the page before it, and pictures as base64 when asked. PDF (Apache PDFBox): one page per page of the simple page model
// (see Layout), at the section's page size, holding that page's text in Helvetica, wrapped to the
// margins and cut at the bottom. Page images: that PDF page drawn by PDFBox's renderer.
// RTF (JDK RTFEditorKit): the text of each page, with \page between pages. ODF text (JDK zip): one text:p per line of each
// page, a paragraph style with a page break before each page after the first; with a password,
// content.xml encrypted (see OdfCrypto).
package com.belvovio.merger.internal.c.a.w;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackageRelationship;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class PlainWriters {
    private PlainWriters() {}

    private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

    static void html(Document doc, OutputStream out, boolean images) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title></title></head><body>\n");
        OPCPackage pkg = images ? OPCPackage.open(new ByteArrayInputStream(doc.toDocx())) : null;
        try {
            PackagePart main = pkg == null ? null : Wml.mainPart(pkg);
            boolean first = true;
            for (Section s : doc.getSections()) {
                // a section that starts a new page (as Layout counts them) breaks the page before it
                int start = s.getPageSetup().getSectionStart();
                if (!first && start != 0 && start != 1) sb.append("<br style=\"page-break-before:always\">\n");
                first = false;
                Body b = s.getBody();
                if (b == null) continue;
                for (Node block : b.children) {
                    if (block instanceof Paragraph) {
                        sb.append("<p>");
                        for (Node c : ((Paragraph) block).children) {
                            if (!(c instanceof Inline)) continue;
                            Inline in = (Inline) c;
                            Element rPr = Wml.child(in.xml, "rPr");
                            boolean bold = Wml.onOff(Wml.child(rPr, "b"));
                            boolean italic = Wml.onOff(Wml.child(rPr, "i"));
                            String text = escape(in.getText());
                            if (bold) text = "<b>" + text + "</b>";
                            if (italic) text = "<i>" + text + "</i>";
                            sb.append(text);
                            if (main != null) appendImages(in.xml, main, sb);
                        }
                        sb.append("</p>\n");
                    } else if (block instanceof Table) {
                        sb.append("<table border=\"1\">\n");
                        for (Element tr : Wml.descendants(((Table) block).xml, "tr")) {
                            sb.append("<tr>");
                            for (Element tc : Wml.children(tr)) {
                                if (!Wml.is(tc, "tc")) continue;
                                sb.append("<td>");
                                for (Element p : Wml.descendants(tc, "p")) sb.append("<p>").append(escape(Inline.textOf(p))).append("</p>");
                                sb.append("</td>");
                            }
                            sb.append("</tr>\n");
                        }
                        sb.append("</table>\n");
                    } else {
                        String t = block.getText();
                        if (!t.isEmpty()) sb.append("<div>").append(escape(t)).append("</div>\n");
                    }
                }
            }
        } finally {
            if (pkg != null) pkg.revert();
        }
        sb.append("</body></html>\n");
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void appendImages(Element xml, PackagePart main, StringBuilder sb) throws Exception {
        NodeList blips = xml.getElementsByTagNameNS(A, "blip");
        for (int i = 0; i < blips.getLength(); i++) {
            String id = ((Element) blips.item(i)).getAttributeNS(Wml.R, "embed");
            if (id == null || id.isEmpty()) continue;
            PackageRelationship rel = main.getRelationship(id);
            if (rel == null) continue;
            PackagePart part = main.getRelatedPart(rel);
            byte[] data;
            try (InputStream in = part.getInputStream()) {
                data = in.readAllBytes();
            }
            sb.append("<img src=\"data:").append(part.getContentType()).append(";base64,")
                    .append(Base64.getEncoder().encodeToString(data)).append("\"/>");
        }
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\u000b': sb.append("<br/>"); break;
                case '\f': sb.append("<br style=\"page-break-before:always\">"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    static void pdf(Document doc, OutputStream out) throws Exception {
        Layout layout = doc.layout();
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        float size = 11f;
        float leading = 14f;
        float margin = 72f;
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < layout.pageCount; i++) {
                PageSetup ps = layout.pageSections.get(Math.min(i, layout.pageSections.size() - 1)).getPageSetup();
                PDPage page = new PDPage(new PDRectangle((float) ps.getPageWidth(), (float) ps.getPageHeight()));
                pdf.addPage(page);
                float width = page.getMediaBox().getWidth() - 2 * margin;
                List<String> lines = new ArrayList<String>();
                for (String para : layout.pageText.get(i).toString().split("\n", -1)) {
                    wrap(encodable(font, para.replace('\u000b', ' ').replace('\t', ' ')), font, size, width, lines);
                }
                try (PDPageContentStream cs = new PDPageContentStream(pdf, page)) {
                    cs.beginText();
                    cs.setFont(font, size);
                    cs.setLeading(leading);
                    float y = page.getMediaBox().getHeight() - margin;
                    cs.newLineAtOffset(margin, y);
                    for (String line : lines) {
                        if (y < margin) break;
                        cs.showText(line);
                        cs.newLine();
                        y -= leading;
                    }
                    cs.endText();
                }
            }
            pdf.save(out);
        }
    }

    private static String encodable(PDType1Font font, String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            String ch = String.valueOf(s.charAt(i));
            try {
                font.encode(ch);
                sb.append(ch);
            } catch (Exception e) {
                sb.append('?');
            }
        }
        return sb.toString();
    }

    private static void wrap(String text, PDType1Font font, float size, float width, List<String> lines) throws Exception {
        if (text.isEmpty()) {
            lines.add("");
            return;
        }
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ", -1)) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.getStringWidth(candidate) / 1000 * size > width) {
                lines.add(line.toString());
                line.setLength(0);
                line.append(word);
            } else {
                line.setLength(0);
                line.append(candidate);
            }
        }
        lines.add(line.toString());
    }

    static void image(Document doc, OutputStream out, ImageSaveOptions options) throws Exception {
        java.io.ByteArrayOutputStream pdfBytes = new java.io.ByteArrayOutputStream();
        pdf(doc, pdfBytes);
        try (PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(pdfBytes.toByteArray())) {
            if (options.getPageIndex() < 0 || options.getPageIndex() >= pdf.getNumberOfPages()) {
                throw new IllegalArgumentException("pageIndex");
            }
            java.awt.image.BufferedImage img = new org.apache.pdfbox.rendering.PDFRenderer(pdf)
                    .renderImageWithDPI(options.getPageIndex(), options.getResolution(), org.apache.pdfbox.rendering.ImageType.RGB);
            java.awt.Dimension size = options.getImageSize();
            if (size != null && size.width > 0 && size.height > 0) {
                java.awt.image.BufferedImage scaled = new java.awt.image.BufferedImage(size.width, size.height, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = scaled.createGraphics();
                g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(img, 0, 0, size.width, size.height, null);
                g.dispose();
                img = scaled;
            }
            String format;
            switch (options.getSaveFormat()) {
                case SaveFormat.TIFF: format = "tiff"; break;
                case SaveFormat.BMP: format = "bmp"; break;
                case SaveFormat.JPEG: format = "jpeg"; break;
                case SaveFormat.GIF: format = "gif"; break;
                default: format = "png"; break;
            }
            if (!javax.imageio.ImageIO.write(img, format, out)) {
                throw new UnsupportedFileFormatException("No image writer for " + format + ".");
            }
        }
    }

    static void odt(Document doc, OutputStream out, boolean template, String password) throws Exception {
        String mime = template ? "application/vnd.oasis.opendocument.text-template" : "application/vnd.oasis.opendocument.text";
        Layout layout = doc.layout();
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < layout.pageCount; i++) {
            String[] lines = layout.pageText.get(i).toString().split("\n", -1);
            int n = lines.length > 1 && lines[lines.length - 1].isEmpty() ? lines.length - 1 : lines.length;
            for (int k = 0; k < n; k++) {
                String style = i > 0 && k == 0 ? " text:style-name=\"PageBreak\"" : "";
                body.append("<text:p").append(style).append('>').append(xmlEscape(lines[k])).append("</text:p>");
            }
        }
        String ns = "xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\" xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\""
                + " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\" xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\"";
        String content = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><office:document-content " + ns + " office:version=\"1.2\">"
                + "<office:automatic-styles><style:style style:name=\"PageBreak\" style:family=\"paragraph\"><style:paragraph-properties fo:break-before=\"page\"/></style:style></office:automatic-styles>"
                + "<office:body><office:text>" + body + "</office:text></office:body></office:document-content>";
        byte[] contentBytes = content.getBytes(StandardCharsets.UTF_8);
        // with a password (an empty one is none, as for .docx), content.xml is stored encrypted and
        // its manifest entry says how
        boolean encrypt = password != null && !password.isEmpty();
        String contentEntry = "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\"/>";
        if (encrypt) {
            StringBuilder encryption = new StringBuilder();
            int size = contentBytes.length;
            contentBytes = OdfCrypto.encrypt(contentBytes, password, encryption);
            contentEntry = "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\" manifest:size=\"" + size + "\">"
                    + encryption + "</manifest:file-entry>";
        }
        String manifest = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\" manifest:version=\"1.2\">"
                + "<manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"" + mime + "\"/>"
                + contentEntry + "</manifest:manifest>";
        java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out);
        byte[] mimeBytes = mime.getBytes(StandardCharsets.US_ASCII);
        java.util.zip.ZipEntry mimeZipEntry = new java.util.zip.ZipEntry("mimetype");
        mimeZipEntry.setMethod(java.util.zip.ZipEntry.STORED);
        mimeZipEntry.setSize(mimeBytes.length);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(mimeBytes);
        mimeZipEntry.setCrc(crc.getValue());
        zip.putNextEntry(mimeZipEntry);
        zip.write(mimeBytes);
        zip.closeEntry();
        zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/manifest.xml"));
        zip.write(manifest.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        java.util.zip.ZipEntry contentZipEntry = new java.util.zip.ZipEntry("content.xml");
        if (encrypt) {
            contentZipEntry.setMethod(java.util.zip.ZipEntry.STORED);
            contentZipEntry.setSize(contentBytes.length);
            java.util.zip.CRC32 contentCrc = new java.util.zip.CRC32();
            contentCrc.update(contentBytes);
            contentZipEntry.setCrc(contentCrc.getValue());
        }
        zip.putNextEntry(contentZipEntry);
        zip.write(contentBytes);
        zip.closeEntry();
        zip.finish();
    }

    private static String xmlEscape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '\t': sb.append("<text:tab/>"); break;
                case '\u000b': sb.append("<text:line-break/>"); break;
                default:
                    if (c >= ' ' || c == '\n') sb.append(c);
            }
        }
        return sb.toString();
    }

    static void rtf(Document doc, OutputStream out) throws Exception {
        // the text of each page of the simple page model, a \page before each page after the first
        Layout layout = doc.layout();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < layout.pageCount; i++) {
            if (i > 0) text.append('\f');
            text.append(layout.pageText.get(i).toString().replace("\r", "").replace('\u000b', '\n').replace('\u0007', '\t'));
        }
        javax.swing.text.rtf.RTFEditorKit kit = new javax.swing.text.rtf.RTFEditorKit();
        javax.swing.text.Document sd = kit.createDefaultDocument();
        sd.insertString(0, text.toString(), null);
        java.io.ByteArrayOutputStream rtf = new java.io.ByteArrayOutputStream();
        kit.write(rtf, sd, 0, sd.getLength());
        // the kit writes a form feed as it is; RTF has the \page control word for it
        for (byte b : rtf.toByteArray()) {
            if (b == '\f') out.write("\\page ".getBytes(StandardCharsets.US_ASCII));
            else out.write(b);
        }
    }
}
