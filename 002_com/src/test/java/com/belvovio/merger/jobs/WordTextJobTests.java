/*
 * Runs Merger jobs on DOCX, ODT, text and HTML inputs and checks results by parsing the output.
 * DOCX pages are rebuilt from the paragraph XML, and ODT text is read straight from content.xml.
 * The local pages method walks each paragraph's DOM through readParagraph, which appends text,
 * closes pages at page-type breaks and reports section breaks that start a new page, so only
 * explicit breaks, never layout, decide page boundaries. The odt method writes a minimal ODF
 * package by hand. One test calls the legacy DocumentHandler directly instead of Merger.
 */
package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.AddPasswordOptions;
import com.belvovio.merger.domain.options.ExtractOptions;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.domain.options.OleWordProcessingOptions;
import com.belvovio.merger.domain.options.PageSplitMode;
import com.belvovio.merger.domain.options.PreviewMode;
import com.belvovio.merger.domain.options.PreviewOptions;
import com.belvovio.merger.domain.options.SplitOptions;
import com.belvovio.merger.domain.options.SwapOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.exceptions.PasswordRequiredException;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.image.PageImage;
import com.belvovio.merger.legacy.domain.options.ImageOptions;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.testng.annotations.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import static com.belvovio.merger.jobs.JobTestHelper.*;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * The Merger jobs that word-processing documents and text files get from core's Words classes, on
 * DOCX made with JobTestHelper.document (one paragraph "X n" per page and explicit page breaks,
 * read back with POI) and ODT written here: split past the last page, the ODT password, swap, previews at a
 * size, the legacy preview of a text file, and import refused into HTML. The tests run
 * unlicensed. Text split is in OperationsJobTests; split, passwords and removal on DOCX run in the
 * first commit's tests.
 */
public class WordTextJobTests {

    /**
     * The password the ODT lock test adds and then opens with.
     */
    private static final String PASSWORD = "secret";

    /**
     * WordprocessingML main namespace; readParagraph matches elements and the type attributes only
     * in this namespace.
     */
    private static final String XWPF_NS = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

    /**
     * Takes precedence over the statically imported merger helper within this class, always
     * loading the bytes as DOCX.
     */
    private static Merger merger(byte[] docx) throws Exception {
        return new Merger(new ByteArrayInputStream(docx), new LoadOptions(FileType.DOCX));
    }

    /**
     * The text of each page: a page ends at a page break, before a paragraph that breaks the page
     * before it, or after a paragraph that ends a section starting a new page.
     */
    private static List<String> pages(byte[] docx) throws Exception {
        List<String> pages = new ArrayList<String>();
        StringBuilder page = new StringBuilder();
        try (XWPFDocument document = new XWPFDocument(new ByteArrayInputStream(docx))) {
            for (IBodyElement element : document.getBodyElements()) {
                // Tables and other non-paragraph body elements are skipped, so their text never
                // reaches a page.
                if (!(element instanceof XWPFParagraph)) {
                    continue;
                }
                XWPFParagraph paragraph = (XWPFParagraph) element;
                // A page-break-before paragraph closes the current page first; the length check
                // avoids adding an empty page when nothing has been collected since the last
                // break.
                if (paragraph.isPageBreak() && page.length() > 0) {
                    pages.add(page.toString().trim());
                    page.setLength(0);
                }
                // readParagraph may itself close pages at page-type breaks, adding them straight
                // to the list.
                boolean sectionBreak = readParagraph(paragraph.getCTP().getDomNode(), page, pages);
                // Each paragraph ends with a newline, so the paragraphs on a page are joined by
                // '\n' and trim removes the last one.
                page.append('\n');
                if (sectionBreak) {
                    pages.add(page.toString().trim());
                    page.setLength(0);
                }
            }
        }
        // The last page is kept only if it has text, unless nothing was found at all; an empty
        // document still yields one empty page.
        if (page.toString().trim().length() > 0 || pages.isEmpty()) {
            pages.add(page.toString().trim());
        }
        return pages;
    }

    /** Appends the text of the node to the page; true when it holds a section break to a new page. */
    private static boolean readParagraph(org.w3c.dom.Node node, StringBuilder page, List<String> pages) {
        boolean sectionBreak = false;
        for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            // Text nodes between elements and elements in other namespaces are skipped.
            if (!(child instanceof org.w3c.dom.Element) || !XWPF_NS.equals(child.getNamespaceURI())) {
                continue;
            }
            org.w3c.dom.Element element = (org.w3c.dom.Element) child;
            switch (element.getLocalName()) {
                case "t":
                    // A w:t can hold several child nodes; all of their values are appended in
                    // order.
                    for (org.w3c.dom.Node text = element.getFirstChild(); text != null; text = text.getNextSibling()) {
                        page.append(text.getNodeValue());
                    }
                    break;
                case "br":
                    // Only breaks with type 'page' end a page; other breaks add neither text nor a
                    // page.
                    if ("page".equals(element.getAttributeNS(XWPF_NS, "type"))) {
                        pages.add(page.toString().trim());
                        page.setLength(0);
                    }
                    break;
                case "sectPr":
                    org.w3c.dom.NodeList types = element.getElementsByTagNameNS(XWPF_NS, "type");
                    // A sectPr without a w:type starts a new page; only 'continuous' keeps the
                    // page going. For example, 'nextPage' gives true.
                    sectionBreak = types.getLength() == 0
                            || !"continuous".equals(((org.w3c.dom.Element) types.item(0)).getAttributeNS(XWPF_NS, "val"));
                    break;
                default:
                    // Any other element, such as a run, is walked recursively, and its
                    // section-break flag is OR-ed into this one.
                    sectionBreak |= readParagraph(element, page, pages);
                    break;
            }
        }
        return sectionBreak;
    }

    // Split

    @Test
    public void splitBeyondTheLastPageFails() throws Exception {
        final Merger merger = merger(document(FileType.DOCX, "A", 2, null));
        BelvoVioMergerException error = expectThrows(BelvoVioMergerException.class,
                () -> merger.split(new SplitOptions(new Outputs(), new int[]{3}, PageSplitMode.Interval)));
        assertEquals(error.getMessage(), "Split number could not be more than page or line count.");
    }

    // Passwords

    /** An ODT with one paragraph per text, read back as the text of its paragraphs. */
    private static byte[] odt(String... paragraphs) throws Exception {
        // Texts are inserted into the XML unescaped, so callers pass plain text without '<' or
        // '&'.
        StringBuilder body = new StringBuilder();
        for (String paragraph : paragraphs) {
            body.append("<text:p>").append(paragraph).append("</text:p>");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            byte[] mime = "application/vnd.oasis.opendocument.text".getBytes(StandardCharsets.US_ASCII);
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("mimetype");
            // ZipOutputStream accepts a STORED entry only if its size and CRC are set before
            // writing; the uncompressed mimetype written first is the layout ODF packages use.
            entry.setMethod(java.util.zip.ZipEntry.STORED);
            entry.setSize(mime.length);
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(mime);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(mime);
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/manifest.xml"));
            zip.write(("<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\">"
                    + "<manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"application/vnd.oasis.opendocument.text\"/>"
                    + "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\"/></manifest:manifest>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new java.util.zip.ZipEntry("content.xml"));
            zip.write(("<office:document-content xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
                    + " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\"><office:body><office:text>" + body
                    + "</office:text></office:body></office:document-content>").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static String odtText(byte[] odt) throws Exception {
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new ByteArrayInputStream(odt))) {
            for (java.util.zip.ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (entry.getName().equals("content.xml")) {
                    String xml = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                    // Each closing text:p becomes a newline and every remaining tag is stripped,
                    // so paragraphs 'A 1' and 'A 2' read back as 'A 1\nA 2' after trim.
                    return xml.replaceAll("</text:p>", "\n").replaceAll("<[^>]*>", "").trim();
                }
            }
        }
        // Null when no content.xml entry is found, which then fails the text comparison.
        return null;
    }

    @Test
    public void odtPasswordIsAddedCheckedAndRemoved() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(odt("A 1", "A 2")), new LoadOptions(FileType.ODT));
        merger.addPassword(new AddPasswordOptions(PASSWORD));
        final byte[] locked = saved(merger);

        // Without a password in LoadOptions the locked ODT fails with PasswordRequiredException.
        expectThrows(PasswordRequiredException.class,
                () -> new Merger(new ByteArrayInputStream(locked), new LoadOptions(FileType.ODT)).extractPages(new ExtractOptions(new int[]{1})));
        Merger opened = new Merger(new ByteArrayInputStream(locked), new LoadOptions(FileType.ODT, PASSWORD));
        assertTrue(opened.isPasswordSet());
        // The password is removed on a Merger opened with the right one; the result must then load
        // without a password and keep both paragraphs.
        opened.removePassword();

        byte[] result = saved(opened);
        assertFalse(new Merger(new ByteArrayInputStream(result), new LoadOptions(FileType.ODT)).isPasswordSet());
        assertEquals(odtText(result), "A 1\nA 2");
    }

    // Swap pages

    @Test
    public void swapPagesExchangesTwoPages() throws Exception {
        Merger merger = merger(document(FileType.DOCX, "A", 3, null));
        // Swapping pages 1 and 3 leaves page 2 in place; pages() confirms that the page breaks
        // moved with the text.
        merger.swapPages(new SwapOptions(1, 3));

        assertEquals(pages(saved(merger)), Arrays.asList("A 3", "A 2", "A 1"));
    }

    // Previews

    @Test
    public void previewRendersTheSelectedPagesAtTheRequestedSize() throws Exception {
        Outputs previews = new Outputs();
        PreviewOptions options = new PreviewOptions(previews, PreviewMode.PNG, new int[]{1, 3});
        // Width and height are the exact pixel size of every PNG, 120 x 150, not upper bounds.
        options.setWidth(120);
        options.setHeight(150);
        merger(document(FileType.DOCX, "A", 3, null)).generatePreview(options);

        assertEquals(previews.streams.keySet(), new TreeSet<Integer>(Arrays.asList(1, 3)));
        for (ByteArrayOutputStream preview : previews.streams.values()) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(preview.toByteArray()));
            assertNotNull(image);
            assertEquals(image.getWidth(), 120);
            assertEquals(image.getHeight(), 150);
        }
    }

    @Test
    public void legacyPreviewOfATextFileIsOnePageAndOtherPagesFail() throws Exception {
        // Legacy API: a null page list with FileFormat.Txt previews the whole text, which is
        // expected to fit on one page numbered 1.
        List<PageImage> images = new DocumentHandler().getPagePreview(
                new ByteArrayInputStream("line1\nline2\nline3".getBytes(StandardCharsets.UTF_8)),
                new ImageOptions(null, FileFormat.Txt, null));
        assertEquals(images.size(), 1);
        assertEquals(images.get(0).getPageNumber(), 1);
        assertNotNull(ImageIO.read(images.get(0).getDocumentStream()));

        // Page 3 of a two-line CSV does not exist, so the legacy exception type is thrown, a
        // different class from the one in com.belvovio.merger.exceptions.
        expectThrows(com.belvovio.merger.legacy.exceptions.BelvoVioMergerException.class,
                () -> new DocumentHandler().getPagePreview(new ByteArrayInputStream("a,b\nc,d".getBytes(StandardCharsets.UTF_8)),
                        new ImageOptions(Arrays.asList(3), FileFormat.Csv, null)));
    }

    // Import: refused into HTML

    @Test
    public void importIntoHtmlIsRefused() throws Exception {
        // The embedded DOCX bytes with the '.docx' extension; a similar import is accepted for a
        // DOCX target in a later test.
        final OleWordProcessingOptions options = new OleWordProcessingOptions(document(FileType.DOCX, "B", 1, null), null, ".docx", 1);

        final Merger html = textMerger(".html", "<html><body><p>A 1</p></body></html>");
        Exception error = expectThrows(BelvoVioMergerException.class, () -> html.importDocument(options));
        // The message names the target type by number and is compared exactly.
        assertEquals(error.getMessage(), "Requested ImportDocument operation for '9' document type is not supported");
    }

    @Test
    public void textJoinKeepsTheLinesWithoutBlankLines() throws Exception {
        Merger merger = textMerger(".txt", "A\nB\n");
        // The lines of both inputs are rewritten with CRLF endings, and the trailing newline of
        // each input adds no blank line between A, B and C.
        merger.join(new ByteArrayInputStream("C\n".getBytes(StandardCharsets.UTF_8)));

        assertEquals(new String(saved(merger), StandardCharsets.UTF_8), "A\r\nB\r\nC\r\n");
    }

    @Test
    public void importIntoDocxSizesTheIconToTheRequestedWidthAndHeight() throws Exception {
        final OleWordProcessingOptions options = new OleWordProcessingOptions(document(FileType.DOCX, "B", 1, null), null, ".docx", 1);
        // 100 and 50 reach the output as point sizes in the embedded icon's style string,
        // 'width:100pt;height:50pt'.
        options.setWidth(100);
        options.setHeight(50);

        Merger merger = merger(document(FileType.DOCX, "A", 1, null));
        merger.importDocument(options);

        try (XWPFDocument document = new XWPFDocument(new ByteArrayInputStream(saved(merger)))) {
            // Checked on the raw document XML text, since the size is stored only in that style
            // string.
            assertTrue(document.getDocument().xmlText().contains("width:100pt;height:50pt"));
        }
    }
}
