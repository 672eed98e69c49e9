/*
 * Runs Merger jobs on generated PDFs and checks each result by reopening the saved bytes with
 * PDFBox. Depending on the job, it compares page texts, media boxes, structure tags, embedded
 * files or rendered images. Every test builds its own Merger from fresh bytes, so no state carries
 * between tests. The statically imported helpers build the inputs and save and read the output.
 * Joins cover other PDFs (whole or selected pages), images, DOCX, text and tagged PDFs, and also
 * the reverse direction of a PDF joined into DOCX and PPTX. The three-page evaluation cap shapes
 * several of the expected page lists.
 */
package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.builders.PageBuilder;
import com.belvovio.merger.domain.options.ExtractOptions;
import com.belvovio.merger.domain.options.JoinOptions;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.domain.options.OrientationOptions;
import com.belvovio.merger.domain.options.PageJoinOptions;
import com.belvovio.merger.domain.options.PdfAttachmentOptions;
import com.belvovio.merger.domain.options.PdfJoinOptions;
import com.belvovio.merger.domain.options.PdfSaveOptions;
import com.belvovio.merger.domain.options.PreviewMode;
import com.belvovio.merger.domain.options.PreviewOptions;
import com.belvovio.merger.exceptions.IncorrectPasswordException;
import com.belvovio.merger.exceptions.PasswordRequiredException;
import com.belvovio.merger.tests.common.DocumentFixture;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.testng.annotations.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static com.belvovio.merger.jobs.JobTestHelper.*;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * Merger's jobs on PDF, as a caller runs them: PDFs made with JobTestHelper.pdf (the text "X n"
 * on page n of document X, letter-size portrait pages), results read back with PDFBox. The tests
 * run unlicensed, so the evaluation rules apply. Loading, splitting, extracting, passwords,
 * moving, removing, swapping, rotating, document info and saving to a path run on PDF in the first
 * commit's tests (see the README), removing pages in OperationsJobTests.
 */
public class PdfJobTests {

    /**
     * The password the locked sample is made with; 'wrong' serves as the mismatching one.
     */
    private static final String PASSWORD = "secret";

    // Load

    @Test
    public void aLockedPdfNeedsTheRightPassword() throws Exception {
        byte[] locked = pdf("C", 2, PASSWORD);
        // Missing and wrong passwords are told apart by exception type: PasswordRequiredException
        // when LoadOptions carries none, IncorrectPasswordException when it does not match.
        expectThrows(PasswordRequiredException.class,
                () -> merger(locked).extractPages(new ExtractOptions(new int[]{1})));
        expectThrows(IncorrectPasswordException.class,
                () -> new Merger(new ByteArrayInputStream(locked), new LoadOptions(FileType.PDF, "wrong"))
                        .extractPages(new ExtractOptions(new int[]{1})));
    }

    // Join

    @Test
    public void joinTakesTheSelectedPagesInTheirOrder() throws Exception {
        Merger merger = merger(pdf("A", 1, null));
        // PageJoinOptions picks B's pages 3 then 2, and they are appended in that listed order,
        // not sorted, after A's page.
        merger.join(new ByteArrayInputStream(pdf("B", 3, null)), new PageJoinOptions(new int[]{3, 2}));

        assertEquals(pages(saved(merger)), Arrays.asList("A 1", "B 3", "B 2"));

        Merger buffered = merger(pdf("A", 1, null));
        // The BufferedInputStream wrapper checks that joining works on any InputStream, not only a
        // ByteArrayInputStream.
        buffered.join(new BufferedInputStream(new ByteArrayInputStream(pdf("B", 1, null))));
        assertEquals(pages(saved(buffered)), Arrays.asList("A 1", "B 1"));
    }

    @Test
    public void joinWithAnImageAddsAPageOfTheImageSize() throws Exception {
        Merger merger = merger(pdf("A", 1, null));
        // The image format is named in JoinOptions; a 300 x 200 PNG becomes a second page whose
        // media box is 300 by 200 points.
        merger.join(new ByteArrayInputStream(image("png", 300, 200)), new JoinOptions(FileType.PNG));

        try (PDDocument document = Loader.loadPDF(saved(merger))) {
            assertEquals(document.getNumberOfPages(), 2);
            assertEquals(document.getPage(1).getMediaBox().getWidth(), 300f);
            assertEquals(document.getPage(1).getMediaBox().getHeight(), 200f);
            // The new page must reference at least one XObject, so the image is really drawn
            // rather than the page merely sized to match.
            assertTrue(document.getPage(1).getResources().getXObjectNames().iterator().hasNext());
        }
    }

    @Test
    public void joinWithADocxConvertsItToPdfFirst() throws Exception {
        Merger merger = merger(pdf("A", 1, null));
        // The DOCX is converted to PDF pages before joining; its single paragraph reads back as
        // one page after 'A 1'.
        merger.join(new ByteArrayInputStream(DocumentFixture.create(FileType.DOCX, null, null, "Word text")), new JoinOptions(FileType.DOCX));

        assertEquals(pages(saved(merger)), Arrays.asList("A 1", "Word text"));
    }

    @Test
    public void joinPreservingAccessibilityKeepsTheTagsOfTheJoinedPdf() throws Exception {
        // A tagged source is made first by saving B with auto-tagging, so the join below has
        // structure tags to preserve.
        PdfSaveOptions tagging = new PdfSaveOptions();
        tagging.getAccessibilitySettings().setEnableAutoTagging(true);
        ByteArrayOutputStream tagged = new ByteArrayOutputStream();
        merger(pdf("B", 2, null)).save(tagged, tagging);

        Merger merger = merger(pdf("A", 1, null));
        PdfJoinOptions options = new PdfJoinOptions();
        options.setPreserveAccessibility(true);
        // The joined PDF's pages follow A's one page, so B 1 and B 2 land at page indexes 1 and 2.
        merger.join(new ByteArrayInputStream(tagged.toByteArray()), options);

        byte[] result = saved(merger);
        assertEquals(pages(result), Arrays.asList("A 1", "B 1", "B 2"));
        try (PDDocument document = Loader.loadPDF(result)) {
            assertNotNull(document.getDocumentCatalog().getStructureTreeRoot());
            // B 2 keeps StructParents 1, the value page index 1 gets from auto-tagging (see the
            // save test below), so its link into the structure tree is carried across the join.
            assertEquals(document.getPage(2).getStructParents(), 1);
        }
    }

    // Import

    @Test
    public void importDocumentAttachesTheDocument() throws Exception {
        byte[] attachment = pdf("B", 1, null);
        Merger merger = merger(pdf("A", 2, null));
        // The attachment is passed as raw bytes plus the extension from FileType.PDF; it becomes
        // an embedded file and adds no pages.
        merger.importDocument(new PdfAttachmentOptions(attachment, FileType.PDF.getExtension()));

        byte[] result = saved(merger);
        assertEquals(pages(result), Arrays.asList("A 1", "A 2"));
        try (PDDocument document = Loader.loadPDF(result)) {
            PDDocumentNameDictionary names = document.getDocumentCatalog().getNames();
            assertNotNull(names);
            assertEquals(names.getEmbeddedFiles().getNames().size(), 1);
            String name = names.getEmbeddedFiles().getNames().keySet().iterator().next();
            // The embedded name must be 36 lowercase hex digits and dashes, the shape of a UUID
            // string, followed by '.pdf'; the name itself is the failure message.
            assertTrue(name.matches("[0-9a-f-]{36}\\.pdf"), name);
            byte[] embedded = names.getEmbeddedFiles().getNames().values().iterator().next()
                    .getEmbeddedFile().toByteArray();
            // assertEquals on two byte arrays compares their contents, so the embedded file must
            // equal the input byte for byte.
            assertEquals(embedded, attachment);
        }
    }

    // Page builder

    @Test
    public void pageBuilderPicksPagesOfTheJoinedDocuments() throws Exception {
        Merger merger = merger(pdf("A", 2, null));
        merger.join(new ByteArrayInputStream(pdf("B", 2, null)));
        PageBuilder builder = merger.createPageBuilder();
        // addPage takes a zero-based document index and a one-based page number: (1, 2) is B's
        // second page and (0, 1) is A's first.
        builder.addPage(1, 2);
        builder.addPage(0, 1);
        // Applying the builder replaces the merged pages with exactly the listed ones in listed
        // order, so A 2 and B 1 are dropped.
        merger.applyPageBuilder(builder);

        assertEquals(pages(saved(merger)), Arrays.asList("B 2", "A 1"));
    }




    // Orientation

    @Test
    public void changeOrientationTurnsOnlyTheSelectedPages() throws Exception {
        Merger merger = merger(pdf("A", 2, null));
        // Mode 1 with {2} turns only page 2; the assertions below show that mode 1 gives
        // landscape.
        merger.changeOrientation(new OrientationOptions(1, new int[]{2}));

        try (PDDocument document = Loader.loadPDF(saved(merger))) {
            PDRectangle first = document.getPage(0).getMediaBox();
            PDRectangle second = document.getPage(1).getMediaBox();
            assertTrue(first.getHeight() > first.getWidth());
            assertTrue(second.getWidth() > second.getHeight());
            // The landscape width equals the letter height, so the page was turned rather than
            // resized.
            assertEquals(second.getWidth(), PDRectangle.LETTER.getHeight());
        }
    }




    // Previews

    @Test
    public void previewRendersTheSelectedPages() throws Exception {
        Outputs previews = new Outputs();
        // Only pages 1 and 3 are rendered, and the streams map is keyed by those page numbers.
        merger(pdf("A", 3, null)).generatePreview(new PreviewOptions(previews, PreviewMode.PNG, new int[]{1, 3}));

        assertEquals(previews.streams.keySet(), new java.util.TreeSet<Integer>(Arrays.asList(1, 3)));
        for (ByteArrayOutputStream preview : previews.streams.values()) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(preview.toByteArray()));
            assertNotNull(image);
            // Letter portrait pages must render taller than wide, so the preview is not turned.
            assertTrue(image.getHeight() > image.getWidth());
        }
    }

    // Save

    @Test
    public void saveWithAutoTaggingTagsThePdf() throws Exception {
        PdfSaveOptions options = new PdfSaveOptions();
        // Auto-tagging must mark the document, add a structure tree and give each page a
        // StructParents key; page index 1 gets 1.
        options.getAccessibilitySettings().setEnableAutoTagging(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        merger(pdf("A", 2, null)).save(out, options);

        try (PDDocument document = Loader.loadPDF(out.toByteArray())) {
            assertTrue(document.getDocumentCatalog().getMarkInfo().isMarked());
            assertNotNull(document.getDocumentCatalog().getStructureTreeRoot());
            assertEquals(document.getPage(1).getStructParents(), 1);
        }
        // Tagging must leave the page text unchanged.
        assertEquals(pages(out.toByteArray()), Arrays.asList("A 1", "A 2"));
    }

    @Test
    public void joinWithATextFileAddsItsTextAsAPage() throws Exception {
        Merger merger = merger(pdf("A", 2, null));
        // A TXT input becomes one extra page holding its text, after the PDF's two pages.
        merger.join(new ByteArrayInputStream("Note text".getBytes("UTF-8")), new JoinOptions(FileType.TXT));

        assertEquals(pages(saved(merger)), Arrays.asList("A 1", "A 2", "Note text"));
    }

    @Test
    public void pageBuilderTakesPagesFromTheDocumentInfo() throws Exception {
        Merger merger = merger(pdf("A", 2, null));
        merger.join(new ByteArrayInputStream(pdf("C", 3, null)));
        com.belvovio.merger.domain.options.PageBuilderOptions options = new com.belvovio.merger.domain.options.PageBuilderOptions();
        // With LoadDocumentInfo on, getDocuments exposes each joined document's pages;
        // get(1).getPages()[2] is the third page of the second document, C 3.
        options.setLoadDocumentInfo(true);
        PageBuilder builder = merger.createPageBuilder(options);
        builder.addPage(builder.getDocuments().get(1).getPages()[2]);
        builder.addPage(builder.getDocuments().get(1).getPages()[0]);
        merger.applyPageBuilder(builder);

        // Only the two picked pages survive, in picked order, so all of A is dropped.
        assertEquals(pages(saved(merger)), Arrays.asList("C 3", "C 1"));
    }

    @Test
    public void pdfJoinedToADocxOrPptxBringsItsPagesAsTextOrImages() throws Exception {
        // Reverse direction: a DOCX loaded as the base and a PDF joined into it.
        Merger words = new Merger(new ByteArrayInputStream(document(FileType.DOCX, "A", 1, null)), new LoadOptions(FileType.DOCX));
        words.join(new ByteArrayInputStream(pdf("B", 2, null)), new JoinOptions(FileType.PDF));
        byte[] joined = saved(words);
        try (XWPFDocument document = new XWPFDocument(new ByteArrayInputStream(joined))) {
            // the extractor shows the page break as a line break
            assertEquals(new org.apache.poi.xwpf.extractor.XWPFWordExtractor(document).getText().trim(), "A 1\nB 1\n\nB 2");
        }
        // Reloading the result counts three pages: A's one plus the two joined PDF pages.
        assertEquals(new Merger(new ByteArrayInputStream(joined), new LoadOptions(FileType.DOCX)).getDocumentInfo().getPages().length, 3);

        Merger slides = new Merger(new ByteArrayInputStream(document(FileType.PPTX, "A", 1, null)), new LoadOptions(FileType.PPTX));
        slides.join(new ByteArrayInputStream(pdf("B", 2, null)), new JoinOptions(FileType.PDF));
        try (org.apache.poi.xslf.usermodel.XMLSlideShow show = new org.apache.poi.xslf.usermodel.XMLSlideShow(new ByteArrayInputStream(saved(slides)))) {
            assertEquals(show.getSlides().size(), 3);
            // Slides 1 and 2, after the original slide 0, must start with a picture shape, so PDF
            // pages enter a PPTX as images, unlike the DOCX case above where they become text.
            for (int i = 1; i < 3; i++) {
                assertTrue(show.getSlides().get(i).getShapes().get(0) instanceof org.apache.poi.xslf.usermodel.XSLFPictureShape);
            }
        }
    }
}
