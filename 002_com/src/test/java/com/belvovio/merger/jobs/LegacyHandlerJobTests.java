package com.belvovio.merger.jobs;

import com.belvovio.merger.legacy.domain.DocumentInfo;
import com.belvovio.merger.legacy.domain.ImageJoinItem;
import com.belvovio.merger.legacy.domain.JoinItem;
import com.belvovio.merger.legacy.domain.Order;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.image.PageImage;
import com.belvovio.merger.legacy.domain.options.ImageJoinOptions;
import com.belvovio.merger.legacy.domain.options.ImageOptions;
import com.belvovio.merger.legacy.domain.options.OrientationMode;
import com.belvovio.merger.legacy.domain.options.PageSplitMode;
import com.belvovio.merger.legacy.domain.options.PageSplitOptions;
import com.belvovio.merger.legacy.domain.options.RangeMode;
import com.belvovio.merger.legacy.domain.options.RotateOptions;
import com.belvovio.merger.legacy.domain.options.TextSplitMode;
import com.belvovio.merger.legacy.domain.options.TextSplitOptions;
import com.belvovio.merger.legacy.domain.options.TrimOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.domain.result.MultiDocumentResult;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.legacy.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.testng.annotations.Test;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * Every job of the older API, legacy.handler.DocumentHandler, as a caller runs it: PDFs made here
 * with PDFBox (the text "X n" on page n of document X, letter-size portrait pages), results read
 * back with PDFBox. The tests run unlicensed, so the evaluation rules apply: at most 3 pages,
 * 3 parts, 3 previews.
 */
public class LegacyHandlerJobTests {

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

    private static InputStream in(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    private static byte[] bytes(DocumentResult result) {
        return ((ByteArrayOutputStream) result.getStream()).toByteArray();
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

    private static List<String> pages(DocumentResult result) throws Exception {
        return pages(bytes(result), null);
    }

    private static byte[] png(int width, int height, Color color) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static BufferedImage image(InputStream stream) throws Exception {
        return ImageIO.read(stream);
    }

    // join

    @Test
    public void joinStreamAppendsThePagesAndKeepsThreeWithoutLicence() throws Exception {
        DocumentResult result = new DocumentHandler().joinStream(Arrays.asList(in(pdf("A", 2, null)), in(pdf("B", 2, null))));

        assertEquals(result.getFileFormat(), FileFormat.Pdf);
        assertEquals(pages(result), Arrays.asList("A 1", "A 2", "B 1"));
    }

    @Test
    public void joinTakesTheSelectedPagesOfEachItem() throws Exception {
        List<JoinItem> items = Arrays.asList(
                new JoinItem(in(pdf("A", 2, null)), FileFormat.Pdf, null, Arrays.asList(2)),
                new JoinItem(in(pdf("B", 3, PASSWORD)), FileFormat.Pdf, PASSWORD, Arrays.asList(3, 1)));

        assertEquals(pages(new DocumentHandler().join(items)), Arrays.asList("A 2", "B 3", "B 1"));
    }

    @Test
    public void joinNeedsAtLeastTwoDocuments() {
        BelvoVioMergerException error = expectThrows(BelvoVioMergerException.class,
                () -> new DocumentHandler().joinStream(Arrays.asList(in(pdf("A", 1, null)))));
        assertEquals(error.getMessage(), "documentStreams collection should contain at least 2 items");
    }

    // join images

    @Test
    public void joinImageByRowsFirstPutsARowSideBySideAndStacksTheRows() throws Exception {
        List<ImageJoinItem> items = Arrays.asList(
                new ImageJoinItem(in(png(10, 20, Color.RED)), FileFormat.Png, 1, 2),
                new ImageJoinItem(in(png(30, 20, Color.GREEN)), FileFormat.Png, 1, 1),
                new ImageJoinItem(in(png(25, 15, Color.BLUE)), FileFormat.Png, 2, 1));

        ImageJoinItem result = new DocumentHandler().joinImage(items, new ImageJoinOptions(FileFormat.Png, Order.JoinByRowsFirst, Color.WHITE));

        BufferedImage joined = image(result.getImageStream());
        assertEquals(joined.getWidth(), 40);
        assertEquals(joined.getHeight(), 35);
        // Row 1 is column 1 (green, 30 wide) then column 2 (red); row 2 (blue) lies below.
        assertEquals(joined.getRGB(5, 5), Color.GREEN.getRGB());
        assertEquals(joined.getRGB(35, 5), Color.RED.getRGB());
        assertEquals(joined.getRGB(5, 30), Color.BLUE.getRGB());
        assertEquals(joined.getRGB(35, 30), Color.WHITE.getRGB());
    }

    @Test
    public void joinImageStreamPutsTheImagesSideBySideAndKeepsThreeWithoutLicence() throws Exception {
        List<InputStream> images = Arrays.asList(in(png(10, 20, Color.RED)), in(png(10, 20, Color.RED)),
                in(png(10, 20, Color.RED)), in(png(10, 20, Color.RED)));
        ImageJoinItem result = new DocumentHandler().joinImageStream(images, new ImageJoinOptions(FileFormat.Png, Order.JoinByRowsFirst));

        BufferedImage joined = image(result.getImageStream());
        assertEquals(joined.getWidth(), 30);
        assertEquals(joined.getHeight(), 20);
    }

    @Test
    public void joinImageStreamByColumnsFirstStacksTheImages() throws Exception {
        ImageJoinItem result = new DocumentHandler().joinImageStream(
                Arrays.asList(in(png(10, 20, Color.RED)), in(png(30, 5, Color.GREEN))),
                new ImageJoinOptions(FileFormat.Png, Order.JoinByColumnFirst));

        assertEquals(result.getFileFormat(), FileFormat.Png);
        BufferedImage joined = image(result.getImageStream());
        assertEquals(joined.getWidth(), 30);
        assertEquals(joined.getHeight(), 25);
    }

    // split

    @Test
    public void splitByPagesGivesOnePartPerPage() throws Exception {
        MultiDocumentResult result = new DocumentHandler().split(in(pdf("A", 4, null)),
                new PageSplitOptions(FileFormat.Pdf, PageSplitMode.Pages, new int[]{1, 3}));

        assertEquals(result.getDocuments().size(), 2);
        assertEquals(pages(result.getDocuments().get(0)), Arrays.asList("A 1"));
        assertEquals(pages(result.getDocuments().get(1)), Arrays.asList("A 3"));
    }

    @Test
    public void splitByIntervalStartsAPartAtEachPageAndKeepsThreeWithoutLicence() throws Exception {
        MultiDocumentResult result = new DocumentHandler().split(in(pdf("A", 6, null)),
                new PageSplitOptions(FileFormat.Pdf, PageSplitMode.Interval, new int[]{1, 3, 4, 6}));

        assertEquals(result.getDocuments().size(), 3);
        assertEquals(pages(result.getDocuments().get(0)), Arrays.asList("A 1", "A 2"));
        assertEquals(pages(result.getDocuments().get(1)), Arrays.asList("A 3"));
        assertEquals(pages(result.getDocuments().get(2)), Arrays.asList("A 4", "A 5"));
    }

    @Test
    public void splitByIntervalBeyondThePageCountIsRefused() {
        BelvoVioMergerException error = expectThrows(BelvoVioMergerException.class,
                () -> new DocumentHandler().split(in(pdf("A", 6, null)),
                        new PageSplitOptions(FileFormat.Pdf, PageSplitMode.Interval, new int[]{1, Integer.MAX_VALUE})));
        assertEquals(error.getMessage(), "Split number could not be more than page or line count.");
    }

    @Test
    public void pageSplitOptionsRefuseTextFormats() {
        FileTypeNotSupportedException error = expectThrows(FileTypeNotSupportedException.class,
                () -> new PageSplitOptions(FileFormat.Txt, new int[]{1}));
        assertEquals(error.getMessage(), "PageSplitOptions for 'txt' document type is not supported");
    }

    @Test
    public void splitTextByLines() throws Exception {
        byte[] text = "one\ntwo\nthree\nfour\nfive".getBytes(StandardCharsets.UTF_8);
        MultiDocumentResult result = new DocumentHandler().split(in(text),
                new TextSplitOptions(FileFormat.Txt, null, new Integer[]{2, 4}, TextSplitMode.Lines));

        assertEquals(result.getDocuments().size(), 2);
        assertEquals(new String(bytes(result.getDocuments().get(0)), StandardCharsets.UTF_8).trim(), "two");
        assertEquals(new String(bytes(result.getDocuments().get(1)), StandardCharsets.UTF_8).trim(), "four");
        assertEquals(result.getDocuments().get(0).getFileFormat(), FileFormat.Txt);
    }

    @Test
    public void textSplitOptionsRefuseOtherFormats() {
        FileTypeNotSupportedException error = expectThrows(FileTypeNotSupportedException.class,
                () -> new TextSplitOptions(FileFormat.Pdf, null, new Integer[]{1}));
        assertEquals(error.getMessage(), "TextSplitOptions for 'Pdf' document type is not supported");
    }

    // trim, move, remove, swap

    @Test
    public void trimKeepsTheSelectedPagesInTheGivenOrder() throws Exception {
        DocumentResult result = new DocumentHandler().trim(in(pdf("A", 4, null)),
                new TrimOptions(FileFormat.Pdf, null, Arrays.asList(3, 1)));

        assertEquals(pages(result), Arrays.asList("A 3", "A 1"));
    }

    @Test
    public void movePageMovesAPageToANewPosition() throws Exception {
        DocumentResult result = new DocumentHandler().movePage(in(pdf("A", 3, null)), 1, 3);

        assertEquals(result.getFileFormat(), FileFormat.Pdf);
        assertEquals(pages(result), Arrays.asList("A 2", "A 3", "A 1"));
    }

    @Test
    public void removePagesByListAndByRange() throws Exception {
        assertEquals(pages(new DocumentHandler().removePages(in(pdf("A", 3, null)), Arrays.asList(2))),
                Arrays.asList("A 1", "A 3"));
        // Range 1 to 4, even pages only: pages 2 and 4 go.
        assertEquals(pages(new DocumentHandler().removePages(in(pdf("A", 4, null)), 1, 4, RangeMode.EvenPages)),
                Arrays.asList("A 1", "A 3"));
    }

    @Test
    public void removePagesKeepsThreeWithoutLicence() throws Exception {
        assertEquals(pages(new DocumentHandler().removePages(in(pdf("A", 6, null)), Arrays.asList(1))),
                Arrays.asList("A 2", "A 3", "A 4"));
    }

    @Test
    public void swapPagesExchangesTwoPages() throws Exception {
        assertEquals(pages(new DocumentHandler().swapPages(in(pdf("A", 3, null)), 1, 3)),
                Arrays.asList("A 3", "A 2", "A 1"));
    }

    // rotate, orientation

    @Test
    public void rotatePagesTurnsEveryPageOrTheSelectedOnes() throws Exception {
        try (PDDocument document = Loader.loadPDF(bytes(new DocumentHandler().rotatePages(in(pdf("A", 2, null)), 90)))) {
            assertEquals(document.getPage(0).getRotation(), 90);
            assertEquals(document.getPage(1).getRotation(), 90);
        }
        DocumentResult result = new DocumentHandler().rotatePages(in(pdf("A", 2, null)),
                new RotateOptions(FileFormat.Pdf, null, 180, Arrays.asList(2)));
        try (PDDocument document = Loader.loadPDF(bytes(result))) {
            assertEquals(document.getPage(0).getRotation(), 0);
            assertEquals(document.getPage(1).getRotation(), 180);
        }
    }

    @Test
    public void changeOrientationTurnsTheSelectedPagesToLandscape() throws Exception {
        DocumentResult result = new DocumentHandler().changeOrientation(in(pdf("A", 2, null)), OrientationMode.Landscape, new int[]{1});
        try (PDDocument document = Loader.loadPDF(bytes(result))) {
            PDRectangle first = document.getPage(0).getMediaBox();
            PDRectangle second = document.getPage(1).getMediaBox();
            boolean firstLandscape = document.getPage(0).getRotation() % 180 != 0 || first.getWidth() > first.getHeight();
            boolean secondLandscape = document.getPage(1).getRotation() % 180 != 0 || second.getWidth() > second.getHeight();
            assertTrue(firstLandscape);
            assertFalse(secondLandscape);
        }
        assertEquals(pages(result), Arrays.asList("A 1", "A 2"));
    }

    // passwords

    @Test
    public void addPasswordProtectsTheDocument() throws Exception {
        byte[] locked = bytes(new DocumentHandler().addPassword(in(pdf("A", 2, null)), PASSWORD));

        assertEquals(pages(locked, PASSWORD), Arrays.asList("A 1", "A 2"));
        expectThrows(Exception.class, () -> Loader.loadPDF(locked).close());
        assertTrue(new DocumentHandler().isPasswordSet(in(locked)));
        assertTrue(new DocumentHandler().isPasswordSet(in(locked), FileFormat.Pdf));
    }

    @Test
    public void isPasswordSetIsFalseForAnOpenDocument() throws Exception {
        assertFalse(new DocumentHandler().isPasswordSet(in(pdf("A", 1, null))));
    }

    @Test
    public void removePasswordOpensTheDocumentAndKeepsThreePagesWithoutLicence() throws Exception {
        byte[] open = bytes(new DocumentHandler().removePassword(in(pdf("A", 4, PASSWORD)), PASSWORD));

        assertEquals(pages(open, null), Arrays.asList("A 1", "A 2", "A 3"));
        assertFalse(new DocumentHandler().isPasswordSet(in(open)));
    }

    @Test
    public void removePasswordWithAWrongPasswordFails() {
        expectThrows(BelvoVioMergerException.class,
                () -> new DocumentHandler().removePassword(in(pdf("A", 1, PASSWORD)), "wrong"));
    }

    @Test
    public void updatePasswordReplacesThePassword() throws Exception {
        byte[] locked = bytes(new DocumentHandler().updatePassword(in(pdf("A", 2, PASSWORD)), PASSWORD, "other"));

        assertEquals(pages(locked, "other"), Arrays.asList("A 1", "A 2"));
        expectThrows(Exception.class, () -> Loader.loadPDF(locked, PASSWORD).close());
    }

    // previews, info

    @Test
    public void getPagePreviewRendersTheSelectedPages() throws Exception {
        ImageOptions options = new ImageOptions(Arrays.asList(2));
        options.setResolution(36);
        List<PageImage> images = new DocumentHandler().getPagePreview(in(pdf("A", 3, null)), options);

        assertEquals(images.size(), 1);
        assertEquals(images.get(0).getPageNumber(), 2);
        assertEquals(options.getFileFormat(), FileFormat.Pdf);
        BufferedImage preview = image(images.get(0).getDocumentStream());
        // A letter page (8.5 x 11 in) at 36 dpi.
        assertEquals(preview.getWidth(), 306);
        assertEquals(preview.getHeight(), 396);
    }

    @Test
    public void getPagePreviewKeepsThreeImagesWithoutLicence() throws Exception {
        List<PageImage> images = new DocumentHandler().getPagePreview(in(pdf("A", 4, null)), Arrays.asList(1, 2, 3, 4));

        assertEquals(images.size(), 3);
        for (PageImage image : images) {
            assertTrue(image(image.getDocumentStream()) != null);
        }
    }

    @Test
    public void getDocumentInfoReportsPagesAndTypeAndThreePagesWithoutLicence() throws Exception {
        byte[] locked = pdf("A", 5, PASSWORD);
        DocumentInfo info = new DocumentHandler().getDocumentInfo(in(locked), PASSWORD);

        assertEquals(info.getFileFormat(), FileFormat.Pdf);
        assertEquals(info.getExtension(), "pdf");
        assertEquals(info.getPages().size(), 3);
        assertEquals(info.getPages().get(2).getPageNumber(), 3);
        assertEquals(info.getPages().get(0).getWidth(), 612);
        assertEquals(info.getPages().get(0).getHeight(), 792);
        assertEquals(info.getMaxPageWidth(), 612);
        assertEquals(info.getMaxPageHeight(), 792);
        assertEquals(info.getSize(), locked.length);
    }

    // rules of the handler

    @Test
    public void anOperationOnAnUnsupportedFormatIsRefused() {
        byte[] text = "one\ntwo".getBytes(StandardCharsets.UTF_8);
        BelvoVioMergerException error = expectThrows(BelvoVioMergerException.class,
                () -> new DocumentHandler().rotatePages(in(text), 90));
        assertTrue(error.getMessage().endsWith("document type is not supported"), error.getMessage());
    }

    @Test
    public void splitWithoutPagesOrLinesSplitsEveryPageOrLine() throws Exception {
        List<List<String>> parts = new ArrayList<List<String>>();
        for (DocumentResult part : new DocumentHandler().split(in(pdf("P", 4, null)), new PageSplitOptions(FileFormat.Pdf)).getDocuments()) {
            parts.add(pages(part));
        }
        assertEquals(parts, Arrays.asList(Arrays.asList("P 1"), Arrays.asList("P 2"), Arrays.asList("P 3")));

        List<String> lines = new ArrayList<String>();
        for (DocumentResult part : new DocumentHandler().split(in("one\ntwo\nthree".getBytes(StandardCharsets.UTF_8)), new TextSplitOptions()).getDocuments()) {
            lines.add(new String(bytes(part), StandardCharsets.UTF_8));
        }
        assertEquals(lines, Arrays.asList("one\n", "two\n", "three"));
    }
}
