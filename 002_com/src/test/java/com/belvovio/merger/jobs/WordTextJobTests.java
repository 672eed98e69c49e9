package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.PageStreamFactory;
import com.belvovio.merger.domain.common.SplitStreamFactory;
import com.belvovio.merger.domain.options.AddPasswordOptions;
import com.belvovio.merger.domain.options.ExtractOptions;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.domain.options.MoveOptions;
import com.belvovio.merger.domain.options.OleWordProcessingOptions;
import com.belvovio.merger.domain.options.PageSplitMode;
import com.belvovio.merger.domain.options.PreviewMode;
import com.belvovio.merger.domain.options.PreviewOptions;
import com.belvovio.merger.domain.options.RemoveOptions;
import com.belvovio.merger.domain.options.SplitOptions;
import com.belvovio.merger.domain.options.SwapOptions;
import com.belvovio.merger.domain.options.UpdatePasswordOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.exceptions.PasswordRequiredException;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.image.PageImage;
import com.belvovio.merger.legacy.domain.options.ImageOptions;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.testng.annotations.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * The Merger jobs that word-processing documents and text files (TXT, CSV, TSV) get from core's
 * Words classes: split, previews, passwords, page removal and swap on DOCX (made here with POI
 * XWPF, one paragraph "X n" per page and explicit page breaks, read back with POI), some of them on
 * RTF, HTML and ODT written here as text, the legacy preview of a text file, and the jobs text
 * files are refused. The tests run unlicensed, so the evaluation rules apply (at most 3
 * pages, parts, previews). Text split is in OperationsJobTests.
 */
public class WordTextJobTests {

    private static final String PASSWORD = "secret";

    private static final String XWPF_NS = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

    /** A DOCX whose page n holds the paragraph "label n"; encrypted with the password unless it is null. */
    private static byte[] docx(String label, int pages, String password) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XWPFDocument document = new XWPFDocument()) {
            for (int i = 1; i <= pages; i++) {
                XWPFRun run = document.createParagraph().createRun();
                run.setText(label + " " + i);
                if (i < pages) {
                    run.addBreak(BreakType.PAGE);
                }
            }
            document.write(out);
        }
        if (password == null) {
            return out.toByteArray();
        }
        try (POIFSFileSystem fs = new POIFSFileSystem()) {
            Encryptor encryptor = new EncryptionInfo(EncryptionMode.agile).getEncryptor();
            encryptor.confirmPassword(password);
            try (OutputStream data = encryptor.getDataStream(fs)) {
                data.write(out.toByteArray());
            }
            ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
            fs.writeFilesystem(encrypted);
            return encrypted.toByteArray();
        }
    }

    private static Merger merger(byte[] docx) throws Exception {
        return new Merger(new ByteArrayInputStream(docx), new LoadOptions(FileType.DOCX));
    }

    private static Merger textMerger(String extension, String text) throws Exception {
        File file = File.createTempFile("wordtext-job", extension);
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return new Merger(file.getPath());
    }

    private static byte[] saved(Merger merger) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        merger.save(out);
        return out.toByteArray();
    }

    private static boolean encrypted(byte[] docx) throws Exception {
        try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(docx))) {
            return fs.getRoot().hasEntry("EncryptionInfo");
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] decrypted(byte[] docx, String password) throws Exception {
        try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(docx))) {
            Decryptor decryptor = Decryptor.getInstance(new EncryptionInfo(fs));
            assertTrue(decryptor.verifyPassword(password), "the password opens the document");
            try (InputStream data = decryptor.getDataStream(fs)) {
                return data.readAllBytes();
            }
        }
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
                if (!(element instanceof XWPFParagraph)) {
                    continue;
                }
                XWPFParagraph paragraph = (XWPFParagraph) element;
                if (paragraph.isPageBreak() && page.length() > 0) {
                    pages.add(page.toString().trim());
                    page.setLength(0);
                }
                boolean sectionBreak = readParagraph(paragraph.getCTP().getDomNode(), page, pages);
                page.append('\n');
                if (sectionBreak) {
                    pages.add(page.toString().trim());
                    page.setLength(0);
                }
            }
        }
        if (page.toString().trim().length() > 0 || pages.isEmpty()) {
            pages.add(page.toString().trim());
        }
        return pages;
    }

    /** Appends the text of the node to the page; true when it holds a section break to a new page. */
    private static boolean readParagraph(org.w3c.dom.Node node, StringBuilder page, List<String> pages) {
        boolean sectionBreak = false;
        for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (!(child instanceof org.w3c.dom.Element) || !XWPF_NS.equals(child.getNamespaceURI())) {
                continue;
            }
            org.w3c.dom.Element element = (org.w3c.dom.Element) child;
            switch (element.getLocalName()) {
                case "t":
                    for (org.w3c.dom.Node text = element.getFirstChild(); text != null; text = text.getNextSibling()) {
                        page.append(text.getNodeValue());
                    }
                    break;
                case "br":
                    if ("page".equals(element.getAttributeNS(XWPF_NS, "type"))) {
                        pages.add(page.toString().trim());
                        page.setLength(0);
                    }
                    break;
                case "sectPr":
                    org.w3c.dom.NodeList types = element.getElementsByTagNameNS(XWPF_NS, "type");
                    sectionBreak = types.getLength() == 0
                            || !"continuous".equals(((org.w3c.dom.Element) types.item(0)).getAttributeNS(XWPF_NS, "val"));
                    break;
                default:
                    sectionBreak |= readParagraph(element, page, pages);
                    break;
            }
        }
        return sectionBreak;
    }

    /** Collects split parts or previews in memory, by number. */
    private static final class Outputs implements SplitStreamFactory, PageStreamFactory {
        final Map<Integer, ByteArrayOutputStream> streams = new TreeMap<Integer, ByteArrayOutputStream>();

        public OutputStream createSplitStream(int number) {
            return create(number);
        }

        public void closeSplitStream(int number, OutputStream splitStream) {
        }

        public OutputStream createPageStream(int pageNumber) {
            return create(pageNumber);
        }

        public void closePageStream(int pageNumber, OutputStream pageStream) {
        }

        private OutputStream create(int number) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            streams.put(number, stream);
            return stream;
        }

        List<List<String>> pagesOfEach() throws Exception {
            List<List<String>> result = new ArrayList<List<String>>();
            for (ByteArrayOutputStream stream : streams.values()) {
                result.add(pages(stream.toByteArray()));
            }
            return result;
        }
    }

    // 6. Split

    @Test
    public void splitGivesOnePartPerPageAndThreePartsWithoutLicence() throws Exception {
        Outputs parts = new Outputs();
        merger(docx("A", 5, null)).split(new SplitOptions(parts, new int[]{1, 2, 3, 4}));

        assertEquals(parts.pagesOfEach(), Arrays.asList(
                Arrays.asList("A 1"), Arrays.asList("A 2"), Arrays.asList("A 3")));
    }

    @Test
    public void splitByIntervalStartsAPartAtEachNumber() throws Exception {
        Outputs parts = new Outputs();
        merger(docx("A", 4, null)).split(new SplitOptions(parts, new int[]{3}, PageSplitMode.Interval));

        assertEquals(parts.pagesOfEach(), Arrays.asList(
                Arrays.asList("A 1", "A 2"), Arrays.asList("A 3", "A 4")));
    }

    @Test
    public void splitBeyondTheLastPageFails() throws Exception {
        final Merger merger = merger(docx("A", 2, null));
        BelvoVioMergerException error = expectThrows(BelvoVioMergerException.class,
                () -> merger.split(new SplitOptions(new Outputs(), new int[]{3}, PageSplitMode.Interval)));
        assertEquals(error.getMessage(), "Split number could not be more than page or line count.");
    }

    @Test
    public void splitOfAnRtfCutsAtItsPageBreaks() throws Exception {
        Outputs parts = new Outputs();
        textMerger(".rtf", "{\\rtf1\\ansi A 1\\par\\page A 2\\par\\page A 3\\par}")
                .split(new SplitOptions(parts, new int[]{3, 1}));

        List<String> texts = new ArrayList<String>();
        for (ByteArrayOutputStream part : parts.streams.values()) {
            javax.swing.text.rtf.RTFEditorKit kit = new javax.swing.text.rtf.RTFEditorKit();
            javax.swing.text.Document text = kit.createDefaultDocument();
            kit.read(new ByteArrayInputStream(part.toByteArray()), text, 0);
            texts.add(text.getText(0, text.getLength()).trim());
        }
        assertEquals(texts, Arrays.asList("A 3", "A 1"));
    }

    // 9.-12. Passwords

    @Test
    public void addPasswordProtectsTheDocumentAndKeepsThreePagesWithoutLicence() throws Exception {
        Merger merger = merger(docx("A", 4, null));
        assertFalse(merger.isPasswordSet());
        merger.addPassword(new AddPasswordOptions(PASSWORD));

        byte[] result = saved(merger);
        assertTrue(encrypted(result));
        assertEquals(pages(decrypted(result, PASSWORD)), Arrays.asList("A 1", "A 2", "A 3"));
    }

    @Test
    public void isPasswordSetTellsAnEncryptedDocx() throws Exception {
        assertTrue(new Merger(new ByteArrayInputStream(docx("C", 1, PASSWORD)), new LoadOptions(FileType.DOCX, PASSWORD)).isPasswordSet());
    }

    @Test
    public void removePasswordSavesTheDocumentUnprotected() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(docx("C", 2, PASSWORD)), new LoadOptions(FileType.DOCX, PASSWORD));
        merger.removePassword();

        byte[] result = saved(merger);
        assertFalse(encrypted(result));
        assertEquals(pages(result), Arrays.asList("C 1", "C 2"));
    }

    @Test
    public void updatePasswordReplacesThePassword() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(docx("C", 2, PASSWORD)), new LoadOptions(FileType.DOCX, PASSWORD));
        merger.updatePassword(new UpdatePasswordOptions("changed"));

        byte[] result = saved(merger);
        assertEquals(pages(decrypted(result, "changed")), Arrays.asList("C 1", "C 2"));
    }

    /** An ODT with one paragraph per text, read back as the text of its paragraphs. */
    private static byte[] odt(String... paragraphs) throws Exception {
        StringBuilder body = new StringBuilder();
        for (String paragraph : paragraphs) {
            body.append("<text:p>").append(paragraph).append("</text:p>");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            byte[] mime = "application/vnd.oasis.opendocument.text".getBytes(StandardCharsets.US_ASCII);
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("mimetype");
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
                    return xml.replaceAll("</text:p>", "\n").replaceAll("<[^>]*>", "").trim();
                }
            }
        }
        return null;
    }

    @Test
    public void odtPasswordIsAddedCheckedAndRemoved() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(odt("A 1", "A 2")), new LoadOptions(FileType.ODT));
        merger.addPassword(new AddPasswordOptions(PASSWORD));
        final byte[] locked = saved(merger);

        expectThrows(PasswordRequiredException.class,
                () -> new Merger(new ByteArrayInputStream(locked), new LoadOptions(FileType.ODT)).extractPages(new ExtractOptions(new int[]{1})));
        Merger opened = new Merger(new ByteArrayInputStream(locked), new LoadOptions(FileType.ODT, PASSWORD));
        assertTrue(opened.isPasswordSet());
        opened.removePassword();

        byte[] result = saved(opened);
        assertFalse(new Merger(new ByteArrayInputStream(result), new LoadOptions(FileType.ODT)).isPasswordSet());
        assertEquals(odtText(result), "A 1\nA 2");
    }

    @Test
    public void passwordsAreRefusedForRtf() throws Exception {
        final Merger merger = textMerger(".rtf", "{\\rtf1\\ansi A 1\\par}");
        BelvoVioMergerException error = expectThrows(BelvoVioMergerException.class,
                () -> merger.addPassword(new AddPasswordOptions(PASSWORD)));
        assertEquals(error.getMessage(), "Requested password operation for '6' document type is not supported");
    }

    // 15. Remove pages, 16. Swap pages

    @Test
    public void removePagesKeepsTheOtherPagesInOrder() throws Exception {
        Merger merger = merger(docx("A", 3, null));
        merger.removePages(new RemoveOptions(new int[]{2}));

        assertEquals(pages(saved(merger)), Arrays.asList("A 1", "A 3"));
    }

    @Test
    public void swapPagesExchangesTwoPages() throws Exception {
        Merger merger = merger(docx("A", 3, null));
        merger.swapPages(new SwapOptions(1, 3));

        assertEquals(pages(saved(merger)), Arrays.asList("A 3", "A 2", "A 1"));
    }

    @Test
    public void swapPagesOfAnHtmlDocumentKeepsItsPageBreaks() throws Exception {
        Merger merger = textMerger(".html", "<html><body><p>A 1</p><p style=\"page-break-before:always\">A 2</p>"
                + "<p style=\"page-break-before:always\">A 3</p></body></html>");
        merger.swapPages(new SwapOptions(1, 3));

        List<String> texts = new ArrayList<String>();
        for (String page : new String(saved(merger), StandardCharsets.UTF_8).split("<br style=\"page-break-before:always\">")) {
            texts.add(page.replaceAll("<[^>]*>", "").trim());
        }
        assertEquals(texts, Arrays.asList("A 3", "A 2", "A 1"));
    }

    // 19. Previews

    @Test
    public void previewRendersTheSelectedPagesAtTheRequestedSize() throws Exception {
        Outputs previews = new Outputs();
        PreviewOptions options = new PreviewOptions(previews, PreviewMode.PNG, new int[]{1, 3});
        options.setWidth(120);
        options.setHeight(150);
        merger(docx("A", 3, null)).generatePreview(options);

        assertEquals(previews.streams.keySet(), new TreeSet<Integer>(Arrays.asList(1, 3)));
        for (ByteArrayOutputStream preview : previews.streams.values()) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(preview.toByteArray()));
            assertNotNull(image);
            assertEquals(image.getWidth(), 120);
            assertEquals(image.getHeight(), 150);
        }
    }

    @Test
    public void previewOfAllPagesGivesThreeWithoutLicence() throws Exception {
        Outputs previews = new Outputs();
        merger(docx("A", 5, null)).generatePreview(new PreviewOptions(previews, PreviewMode.JPEG));

        assertEquals(previews.streams.keySet(), new TreeSet<Integer>(Arrays.asList(1, 2, 3)));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(previews.streams.get(1).toByteArray()));
        assertTrue(image.getHeight() > image.getWidth());
    }

    @Test
    public void legacyPreviewOfATextFileIsOnePageAndOtherPagesFail() throws Exception {
        List<PageImage> images = new DocumentHandler().getPagePreview(
                new ByteArrayInputStream("line1\nline2\nline3".getBytes(StandardCharsets.UTF_8)),
                new ImageOptions(null, FileFormat.Txt, null));
        assertEquals(images.size(), 1);
        assertEquals(images.get(0).getPageNumber(), 1);
        assertNotNull(ImageIO.read(images.get(0).getDocumentStream()));

        expectThrows(com.belvovio.merger.legacy.exceptions.BelvoVioMergerException.class,
                () -> new DocumentHandler().getPagePreview(new ByteArrayInputStream("a,b\nc,d".getBytes(StandardCharsets.UTF_8)),
                        new ImageOptions(Arrays.asList(3), FileFormat.Csv, null)));
    }

    // Jobs text files are refused

    @Test
    public void textFilesHaveNoPagesToExtractOrMove() throws Exception {
        final Merger txt = textMerger(".txt", "line1\nline2");
        Exception error = expectThrows(BelvoVioMergerException.class, () -> txt.extractPages(new ExtractOptions(new int[]{1})));
        assertEquals(error.getMessage(), "Requested extract operation for '11' document type is not supported");

        final Merger tsv = textMerger(".tsv", "a\tb\nc\td");
        error = expectThrows(BelvoVioMergerException.class, () -> tsv.extractPages(new ExtractOptions(new int[]{1})));
        assertEquals(error.getMessage(), "Requested extract operation for '13' document type is not supported");

        final Merger csv = textMerger(".csv", "a,b\nc,d");
        error = expectThrows(BelvoVioMergerException.class, () -> csv.movePage(new MoveOptions(2, 1)));
        assertEquals(error.getMessage(), "Requested move page operation for '12' document type is not supported");
    }

    @Test
    public void importIntoHtmlOrTextIsRefused() throws Exception {
        final OleWordProcessingOptions options = new OleWordProcessingOptions(docx("B", 1, null), null, ".docx", 1);

        final Merger html = textMerger(".html", "<html><body><p>A 1</p></body></html>");
        Exception error = expectThrows(BelvoVioMergerException.class, () -> html.importDocument(options));
        assertEquals(error.getMessage(), "Requested ImportDocument operation for '9' document type is not supported");

        final Merger txt = textMerger(".txt", "line1");
        error = expectThrows(BelvoVioMergerException.class, () -> txt.importDocument(options));
        assertEquals(error.getMessage(), "Requested ImportDocument operation for '11' document type is not supported");
    }

    @Test
    public void textJoinKeepsTheLinesWithoutBlankLines() throws Exception {
        Merger merger = textMerger(".txt", "A\nB\n");
        merger.join(new ByteArrayInputStream("C\n".getBytes(StandardCharsets.UTF_8)));

        assertEquals(new String(saved(merger), StandardCharsets.UTF_8), "A\r\nB\r\nC\r\n");
    }
}
