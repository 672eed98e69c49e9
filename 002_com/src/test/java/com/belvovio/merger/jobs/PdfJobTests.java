package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.builders.PageBuilder;
import com.belvovio.merger.domain.common.PageStreamFactory;
import com.belvovio.merger.domain.common.SplitStreamFactory;
import com.belvovio.merger.domain.options.AddPasswordOptions;
import com.belvovio.merger.domain.options.ExtractOptions;
import com.belvovio.merger.domain.options.JoinOptions;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.domain.options.MoveOptions;
import com.belvovio.merger.domain.options.OrientationOptions;
import com.belvovio.merger.domain.options.PageJoinOptions;
import com.belvovio.merger.domain.options.PdfAttachmentOptions;
import com.belvovio.merger.domain.options.PdfJoinOptions;
import com.belvovio.merger.domain.options.PdfSaveOptions;
import com.belvovio.merger.domain.options.PreviewMode;
import com.belvovio.merger.domain.options.PreviewOptions;
import com.belvovio.merger.domain.options.RotateOptions;
import com.belvovio.merger.domain.options.SplitOptions;
import com.belvovio.merger.domain.options.UpdatePasswordOptions;
import com.belvovio.merger.domain.result.IDocumentInfo;
import com.belvovio.merger.exceptions.IncorrectPasswordException;
import com.belvovio.merger.exceptions.PasswordRequiredException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.testng.annotations.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * Every Merger job on PDF, as a caller runs it: PDFs made here with PDFBox (the text "X n" on
 * page n of document X, letter-size portrait pages), results read back with PDFBox. The tests run
 * unlicensed, so the evaluation rules apply: at most 3 pages, 3 parts, 3 previews. Removing and
 * swapping pages of a PDF are in OperationsJobTests.
 */
public class PdfJobTests {

    private static final String PASSWORD = "secret";

    /** A PDF whose page n shows "label n"; protected with the password unless it is null. */
    private static byte[] pdf(String label, int pages, String password) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage(PDRectangle.LETTER);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
                    content.newLineAtOffset(72, 700);
                    content.showText(label + " " + i);
                    content.endText();
                }
            }
            if (password != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    private static Merger merger(byte[] pdf) throws Exception {
        return new Merger(new ByteArrayInputStream(pdf), new LoadOptions(FileType.PDF));
    }

    private static byte[] saved(Merger merger) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        merger.save(out);
        return out.toByteArray();
    }

    /** The text of each page, trimmed, read with the password (or none). */
    private static List<String> pages(byte[] pdf, String password) throws Exception {
        try (PDDocument document = Loader.loadPDF(pdf, password == null ? "" : password)) {
            List<String> texts = new ArrayList<String>();
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 1; i <= document.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                texts.add(stripper.getText(document).trim());
            }
            return texts;
        }
    }

    private static List<String> pages(byte[] pdf) throws Exception {
        return pages(pdf, null);
    }

    private static boolean encrypted(byte[] pdf, String password) throws Exception {
        try (PDDocument document = Loader.loadPDF(pdf, password)) {
            return document.isEncrypted();
        }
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
    }

    // 1. Load

    @Test
    public void loadsFromAStreamAPathAndWithAPassword() throws Exception {
        assertEquals(pages(saved(new Merger(new ByteArrayInputStream(pdf("A", 2, null))))), Arrays.asList("A 1", "A 2"));

        File file = File.createTempFile("pdf-job", ".pdf");
        file.deleteOnExit();
        Files.write(file.toPath(), pdf("B", 2, null));
        assertEquals(pages(saved(new Merger(file.getPath()))), Arrays.asList("B 1", "B 2"));

        byte[] locked = pdf("C", 2, PASSWORD);
        Merger merger = new Merger(new ByteArrayInputStream(locked), new LoadOptions(FileType.PDF, PASSWORD));
        merger.extractPages(new ExtractOptions(new int[]{2}));
        assertEquals(pages(saved(merger)), Arrays.asList("C 2"));
    }

    @Test
    public void aLockedPdfNeedsTheRightPassword() throws Exception {
        byte[] locked = pdf("C", 2, PASSWORD);
        expectThrows(PasswordRequiredException.class,
                () -> merger(locked).extractPages(new ExtractOptions(new int[]{1})));
        expectThrows(IncorrectPasswordException.class,
                () -> new Merger(new ByteArrayInputStream(locked), new LoadOptions(FileType.PDF, "wrong"))
                        .extractPages(new ExtractOptions(new int[]{1})));
    }

    // 2. Join

    @Test
    public void joinAppendsThePagesAndKeepsThreeWithoutLicence() throws Exception {
        Merger merger = merger(pdf("A", 2, null));
        merger.join(new ByteArrayInputStream(pdf("B", 2, null)));

        assertEquals(pages(saved(merger)), Arrays.asList("A 1", "A 2", "B 1"));
    }

    @Test
    public void joinTakesTheSelectedPagesInTheirOrder() throws Exception {
        Merger merger = merger(pdf("A", 1, null));
        merger.join(new ByteArrayInputStream(pdf("B", 3, null)), new PageJoinOptions(new int[]{3, 2}));

        assertEquals(pages(saved(merger)), Arrays.asList("A 1", "B 3", "B 2"));
    }

    @Test
    public void joinWithAnImageAddsAPageOfTheImageSize() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        Merger merger = merger(pdf("A", 1, null));
        merger.join(new ByteArrayInputStream(png.toByteArray()), new JoinOptions(FileType.PNG));

        try (PDDocument document = Loader.loadPDF(saved(merger))) {
            assertEquals(document.getNumberOfPages(), 2);
            assertEquals(document.getPage(1).getMediaBox().getWidth(), 300f);
            assertEquals(document.getPage(1).getMediaBox().getHeight(), 200f);
            assertTrue(document.getPage(1).getResources().getXObjectNames().iterator().hasNext());
        }
    }

    @Test
    public void joinWithADocxConvertsItToPdfFirst() throws Exception {
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (XWPFDocument document = new XWPFDocument()) {
            document.createParagraph().createRun().setText("Word text");
            document.write(docx);
        }
        Merger merger = merger(pdf("A", 1, null));
        merger.join(new ByteArrayInputStream(docx.toByteArray()), new JoinOptions(FileType.DOCX));

        assertEquals(pages(saved(merger)), Arrays.asList("A 1", "Word text"));
    }

    @Test
    public void joinPreservingAccessibilityKeepsTheTagsOfTheJoinedPdf() throws Exception {
        PdfSaveOptions tagging = new PdfSaveOptions();
        tagging.getAccessibilitySettings().setEnableAutoTagging(true);
        ByteArrayOutputStream tagged = new ByteArrayOutputStream();
        merger(pdf("B", 2, null)).save(tagged, tagging);

        Merger merger = merger(pdf("A", 1, null));
        PdfJoinOptions options = new PdfJoinOptions();
        options.setPreserveAccessibility(true);
        merger.join(new ByteArrayInputStream(tagged.toByteArray()), options);

        byte[] result = saved(merger);
        assertEquals(pages(result), Arrays.asList("A 1", "B 1", "B 2"));
        try (PDDocument document = Loader.loadPDF(result)) {
            assertNotNull(document.getDocumentCatalog().getStructureTreeRoot());
            assertEquals(document.getPage(2).getStructParents(), 1);
        }
    }

    // 4. Import

    @Test
    public void importDocumentAttachesTheDocument() throws Exception {
        byte[] attachment = pdf("B", 1, null);
        Merger merger = merger(pdf("A", 2, null));
        merger.importDocument(new PdfAttachmentOptions(attachment, "pdf"));

        byte[] result = saved(merger);
        assertEquals(pages(result), Arrays.asList("A 1", "A 2"));
        try (PDDocument document = Loader.loadPDF(result)) {
            PDDocumentNameDictionary names = document.getDocumentCatalog().getNames();
            assertNotNull(names);
            assertEquals(names.getEmbeddedFiles().getNames().size(), 1);
            byte[] embedded = names.getEmbeddedFiles().getNames().values().iterator().next()
                    .getEmbeddedFile().toByteArray();
            assertEquals(embedded, attachment);
        }
    }

    // 5. Page builder

    @Test
    public void pageBuilderPicksPagesOfTheJoinedDocuments() throws Exception {
        Merger merger = merger(pdf("A", 2, null));
        merger.join(new ByteArrayInputStream(pdf("B", 2, null)));
        PageBuilder builder = merger.createPageBuilder();
        builder.addPage(1, 2);
        builder.addPage(0, 1);
        merger.applyPageBuilder(builder);

        assertEquals(pages(saved(merger)), Arrays.asList("B 2", "A 1"));
    }

    // 6. Split

    @Test
    public void splitGivesOnePartPerPageAndThreePartsWithoutLicence() throws Exception {
        Outputs parts = new Outputs();
        merger(pdf("A", 5, null)).split(new SplitOptions(parts, new int[]{1, 2, 3, 4}));

        assertEquals(parts.streams.size(), 3);
        List<String> texts = new ArrayList<String>();
        for (ByteArrayOutputStream part : parts.streams.values()) {
            List<String> partPages = pages(part.toByteArray());
            assertEquals(partPages.size(), 1);
            texts.add(partPages.get(0));
        }
        assertEquals(texts, Arrays.asList("A 1", "A 2", "A 3"));
    }

    // 8. Extract

    @Test
    public void extractKeepsTheSelectionOrder() throws Exception {
        Merger merger = merger(pdf("A", 3, null));
        merger.extractPages(new ExtractOptions(new int[]{3, 1}));

        assertEquals(pages(saved(merger)), Arrays.asList("A 3", "A 1"));
    }

    @Test
    public void extractOfFivePagesKeepsThreeWithoutLicence() throws Exception {
        Merger merger = merger(pdf("A", 5, null));
        merger.extractPages(new ExtractOptions(new int[]{5, 4, 3, 2, 1}));

        assertEquals(pages(saved(merger)), Arrays.asList("A 5", "A 4", "A 3"));
    }

    // 9.-12. Passwords

    @Test
    public void addPasswordProtectsTheDocument() throws Exception {
        Merger merger = merger(pdf("A", 2, null));
        assertFalse(merger.isPasswordSet());
        merger.addPassword(new AddPasswordOptions(PASSWORD));

        byte[] result = saved(merger);
        expectThrows(org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException.class, () -> Loader.loadPDF(result));
        assertTrue(encrypted(result, PASSWORD));
        assertEquals(pages(result, PASSWORD), Arrays.asList("A 1", "A 2"));
    }

    @Test
    public void isPasswordSetTellsAProtectedPdf() throws Exception {
        assertTrue(merger(pdf("C", 1, PASSWORD)).isPasswordSet());
        assertFalse(merger(pdf("A", 1, null)).isPasswordSet());
    }

    @Test
    public void removePasswordSavesTheDocumentUnprotected() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(pdf("C", 2, PASSWORD)), new LoadOptions(FileType.PDF, PASSWORD));
        merger.removePassword();

        byte[] result = saved(merger);
        assertFalse(encrypted(result, ""));
        assertEquals(pages(result), Arrays.asList("C 1", "C 2"));
    }

    @Test
    public void updatePasswordReplacesThePassword() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(pdf("C", 2, PASSWORD)), new LoadOptions(FileType.PDF, PASSWORD));
        merger.updatePassword(new UpdatePasswordOptions("changed"));

        byte[] result = saved(merger);
        expectThrows(org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException.class, () -> Loader.loadPDF(result, PASSWORD));
        assertEquals(pages(result, "changed"), Arrays.asList("C 1", "C 2"));
    }

    // 13. Orientation

    @Test
    public void changeOrientationTurnsOnlyTheSelectedPages() throws Exception {
        Merger merger = merger(pdf("A", 2, null));
        merger.changeOrientation(new OrientationOptions(1, new int[]{2}));

        try (PDDocument document = Loader.loadPDF(saved(merger))) {
            PDRectangle first = document.getPage(0).getMediaBox();
            PDRectangle second = document.getPage(1).getMediaBox();
            assertTrue(first.getHeight() > first.getWidth());
            assertTrue(second.getWidth() > second.getHeight());
            assertEquals(second.getWidth(), PDRectangle.LETTER.getHeight());
        }
    }

    // 14. Move

    @Test
    public void movePagePutsThePageAtItsNewNumber() throws Exception {
        Merger merger = merger(pdf("A", 3, null));
        merger.movePage(new MoveOptions(1, 3));

        assertEquals(pages(saved(merger)), Arrays.asList("A 2", "A 3", "A 1"));
    }

    // 17. Rotate

    @Test
    public void rotatePagesTurnsTheSelectedPages() throws Exception {
        Merger merger = merger(pdf("A", 3, null));
        merger.rotatePages(new RotateOptions(90, new int[]{2}));

        try (PDDocument document = Loader.loadPDF(saved(merger))) {
            assertEquals(document.getPage(0).getRotation(), 0);
            assertEquals(document.getPage(1).getRotation(), 90);
            assertEquals(document.getPage(2).getRotation(), 0);
        }
    }

    // 18. Document info

    @Test
    public void documentInfoGivesTypeAndThreePageSizesWithoutLicence() throws Exception {
        IDocumentInfo info = merger(pdf("A", 5, null)).getDocumentInfo();

        assertEquals(info.getType(), FileType.PDF);
        assertEquals(info.getPages().length, 3);
        assertEquals(info.getPages()[0].getWidth(), 612);
        assertEquals(info.getPages()[0].getHeight(), 792);
    }

    // 19. Previews

    @Test
    public void previewRendersTheSelectedPages() throws Exception {
        Outputs previews = new Outputs();
        merger(pdf("A", 3, null)).generatePreview(new PreviewOptions(previews, PreviewMode.PNG, new int[]{1, 3}));

        assertEquals(previews.streams.keySet(), new java.util.TreeSet<Integer>(Arrays.asList(1, 3)));
        for (ByteArrayOutputStream preview : previews.streams.values()) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(preview.toByteArray()));
            assertNotNull(image);
            assertTrue(image.getHeight() > image.getWidth());
        }
    }

    // 20. Save

    @Test
    public void saveWithAutoTaggingTagsThePdf() throws Exception {
        PdfSaveOptions options = new PdfSaveOptions();
        options.getAccessibilitySettings().setEnableAutoTagging(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        merger(pdf("A", 2, null)).save(out, options);

        try (PDDocument document = Loader.loadPDF(out.toByteArray())) {
            assertTrue(document.getDocumentCatalog().getMarkInfo().isMarked());
            assertNotNull(document.getDocumentCatalog().getStructureTreeRoot());
            assertEquals(document.getPage(1).getStructParents(), 1);
        }
        assertEquals(pages(out.toByteArray()), Arrays.asList("A 1", "A 2"));
    }

    @Test
    public void saveToAPathWritesTheDocument() throws Exception {
        File file = File.createTempFile("pdf-job-saved", ".pdf");
        file.deleteOnExit();
        merger(pdf("A", 2, null)).save(file.getPath());

        try (InputStream in = Files.newInputStream(file.toPath())) {
            assertEquals(pages(in.readAllBytes()), Arrays.asList("A 1", "A 2"));
        }
    }

    @Test
    public void pdfJoinedToADocxOrPptxBringsItsPagesAsTextOrImages() throws Exception {
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (XWPFDocument document = new XWPFDocument()) {
            document.createParagraph().createRun().setText("A 1");
            document.write(docx);
        }
        Merger words = new Merger(new ByteArrayInputStream(docx.toByteArray()), new LoadOptions(FileType.DOCX));
        words.join(new ByteArrayInputStream(pdf("B", 2, null)), new JoinOptions(FileType.PDF));
        byte[] joined = saved(words);
        try (XWPFDocument document = new XWPFDocument(new ByteArrayInputStream(joined))) {
            // the extractor shows the page break as a line break
            assertEquals(new org.apache.poi.xwpf.extractor.XWPFWordExtractor(document).getText().trim(), "A 1\nB 1\n\nB 2");
        }
        assertEquals(new Merger(new ByteArrayInputStream(joined), new LoadOptions(FileType.DOCX)).getDocumentInfo().getPages().length, 3);

        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        try (org.apache.poi.xslf.usermodel.XMLSlideShow show = new org.apache.poi.xslf.usermodel.XMLSlideShow()) {
            show.createSlide().createTextBox().setText("A 1");
            show.write(pptx);
        }
        Merger slides = new Merger(new ByteArrayInputStream(pptx.toByteArray()), new LoadOptions(FileType.PPTX));
        slides.join(new ByteArrayInputStream(pdf("B", 2, null)), new JoinOptions(FileType.PDF));
        try (org.apache.poi.xslf.usermodel.XMLSlideShow show = new org.apache.poi.xslf.usermodel.XMLSlideShow(new ByteArrayInputStream(saved(slides)))) {
            assertEquals(show.getSlides().size(), 3);
            for (int i = 1; i < 3; i++) {
                assertTrue(show.getSlides().get(i).getShapes().get(0) instanceof org.apache.poi.xslf.usermodel.XSLFPictureShape);
            }
        }
    }
}
