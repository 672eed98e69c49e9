/*
 * Runs legacy DocumentHandler jobs with in-memory or temp-file streams and checks PDF pages, image
 * pixels, rotations, info fields and error messages. Non-rewindable file streams come from
 * fileStream and test the jobs that need a document read more than once. PNG inputs are filled
 * with a single color, so a joined image's layout can be checked by sampling one pixel per region.
 * Page texts are read back through JobTestHelper.pages, and each list index is one output page.
 */
package com.belvovio.merger.jobs;

import com.belvovio.merger.legacy.domain.DocumentInfo;
import com.belvovio.merger.legacy.domain.ImageJoinItem;
import com.belvovio.merger.legacy.domain.Order;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.options.DocumentInfoOptions;
import com.belvovio.merger.legacy.domain.options.ImageJoinOptions;
import com.belvovio.merger.legacy.domain.options.PageSplitMode;
import com.belvovio.merger.legacy.domain.options.PageSplitOptions;
import com.belvovio.merger.legacy.domain.options.RangeMode;
import com.belvovio.merger.legacy.domain.options.RotateOptions;
import com.belvovio.merger.legacy.domain.options.TextSplitOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.domain.result.MultiDocumentResult;
import com.belvovio.merger.legacy.domain.security.AddPasswordOptions;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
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

import static com.belvovio.merger.jobs.JobTestHelper.*;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.expectThrows;

/**
 * The jobs of the older API, legacy.handler.DocumentHandler, as a caller runs them, that the first
 * commit's handler tests in the run don't take (see the README): PDFs made with JobTestHelper.pdf
 * (the text "X n" on page n of document X, letter-size portrait pages), results read back with
 * PDFBox. The tests run unlicensed, so the evaluation rules apply: at most 3 pages and 3 parts.
 */
public class LegacyHandlerJobTests {

    /**
     * Used both to lock the fixtures and to open the results that need it.
     */
    private static final String PASSWORD = "secret";

    private static InputStream in(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /** A file stream over the bytes: like a caller's file stream, it can't be rewound. */
    private static InputStream fileStream(byte[] bytes) throws Exception {
        // The ".pdf" suffix plays no part in what the handler gets, which is only a stream.
        java.nio.file.Path file = java.nio.file.Files.createTempFile("legacy", ".pdf");
        file.toFile().deleteOnExit();
        java.nio.file.Files.write(file, bytes);
        return java.nio.file.Files.newInputStream(file);
    }

    private static byte[] png(int width, int height, Color color) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Filling every pixel with one color lets a single getRGB sample show which source
                // covers that area of the joined image.
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static BufferedImage image(InputStream stream) throws Exception {
        // ImageIO.read returns null when no reader recognizes the stream, so a malformed result
        // fails at the next call.
        return ImageIO.read(stream);
    }

    // join

    @Test
    public void joinNeedsAtLeastTwoDocuments() {
        BelvoVioMergerException error = expectThrows(BelvoVioMergerException.class,
                () -> new DocumentHandler().joinStream(Arrays.asList(in(pdf("A", 1, null)))));
        assertEquals(error.getMessage(), "documentStreams collection should contain at least 2 items");
    }

    // join images

    @Test
    public void joinImageByRowsFirstPutsARowSideBySideAndStacksTheRows() throws Exception {
        // The last two arguments are row then column: red is at (1,2), green at (1,1) and blue at
        // (2,1).
        List<ImageJoinItem> items = Arrays.asList(
                new ImageJoinItem(in(png(10, 20, Color.RED)), FileFormat.Png, 1, 2),
                new ImageJoinItem(in(png(30, 20, Color.GREEN)), FileFormat.Png, 1, 1),
                new ImageJoinItem(in(png(25, 15, Color.BLUE)), FileFormat.Png, 2, 1));

        ImageJoinItem result = new DocumentHandler().joinImage(items, new ImageJoinOptions(FileFormat.Png, Order.JoinByRowsFirst, Color.WHITE));

        BufferedImage joined = image(result.getImageStream());
        // The width is 30 + 10 = 40, from row 1's two images. The height is row 1's 20 plus blue's
        // 15 = 35.
        assertEquals(joined.getWidth(), 40);
        assertEquals(joined.getHeight(), 35);
        // Row 1 is column 1 (green, 30 wide) then column 2 (red); row 2 (blue) lies below.
        assertEquals(joined.getRGB(5, 5), Color.GREEN.getRGB());
        assertEquals(joined.getRGB(35, 5), Color.RED.getRGB());
        assertEquals(joined.getRGB(5, 30), Color.BLUE.getRGB());
        // Blue is only 25 wide, so the area to its right in row 2 is filled with the white
        // background.
        assertEquals(joined.getRGB(35, 30), Color.WHITE.getRGB());
    }

    @Test
    public void joinImageStreamDetectsTheFormatOfImagesReadFromFiles() throws Exception {
        // File streams, which can't be rewound: each image's format is detected before it is joined.
        try (InputStream red = fileStream(png(10, 20, Color.RED)); InputStream green = fileStream(png(30, 20, Color.GREEN))) {
            // The streams are laid out in list order, so red at x 5 and green at x 35 give a
            // joined width of 10 + 30 = 40.
            ImageJoinItem result = new DocumentHandler().joinImageStream(Arrays.asList(red, green),
                    new ImageJoinOptions(FileFormat.Png, Order.JoinByRowsFirst, Color.WHITE));

            BufferedImage joined = image(result.getImageStream());
            assertEquals(joined.getWidth(), 40);
            assertEquals(joined.getRGB(5, 5), Color.RED.getRGB());
            assertEquals(joined.getRGB(35, 5), Color.GREEN.getRGB());
        }
    }

    // split

    @Test
    public void splitByIntervalStartsAPartAtEachPageAndKeepsThreeWithoutLicence() throws Exception {
        // On 6 pages, points 1, 3, 4 and 6 start parts [1,2], [3], [4,5] and [6]. The last part
        // falls outside the three-part limit.
        MultiDocumentResult result = new DocumentHandler().split(in(pdf("A", 6, null)),
                new PageSplitOptions(FileFormat.Pdf, PageSplitMode.Interval, new int[]{1, 3, 4, 6}));

        assertEquals(result.getDocuments().size(), 3);
        assertEquals(pages(result.getDocuments().get(0)), Arrays.asList("A 1", "A 2"));
        assertEquals(pages(result.getDocuments().get(1)), Arrays.asList("A 3"));
        assertEquals(pages(result.getDocuments().get(2)), Arrays.asList("A 4", "A 5"));
    }

    // move, remove, swap

    @Test
    public void movePageMovesAPageToANewPosition() throws Exception {
        // Page 1 moves to position 3 and the others shift up one.
        DocumentResult result = new DocumentHandler().movePage(in(pdf("A", 3, null)), 1, 3);

        assertEquals(result.getFileFormat(), FileFormat.Pdf);
        assertEquals(pages(result), Arrays.asList("A 2", "A 3", "A 1"));
    }

    @Test
    public void removePagesByRange() throws Exception {
        // Range 1 to 4, even pages only: pages 2 and 4 go.
        assertEquals(pages(new DocumentHandler().removePages(in(pdf("A", 4, null)), 1, 4, RangeMode.EvenPages)),
                Arrays.asList("A 1", "A 3"));
    }

    @Test
    public void swapPagesExchangesTwoPages() throws Exception {
        // Only pages 1 and 3 change places; page 2 stays.
        assertEquals(pages(new DocumentHandler().swapPages(in(pdf("A", 3, null)), 1, 3)),
                Arrays.asList("A 3", "A 2", "A 1"));
    }

    // rotate

    @Test
    public void rotatePagesTurnsEveryPageOrTheSelectedOnes() throws Exception {
        // Without options, every page is turned by 90.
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

    // info

    @Test
    public void getDocumentInfoReportsPagesAndTypeAndThreePagesWithoutLicence() throws Exception {
        byte[] locked = pdf("A", 5, PASSWORD);
        // The locked file is opened with its password; five pages are reported as three.
        DocumentInfo info = new DocumentHandler().getDocumentInfo(in(locked), PASSWORD);

        assertEquals(info.getFileFormat(), FileFormat.Pdf);
        assertEquals(info.getExtension(), "pdf");
        assertEquals(info.getPages().size(), 3);
        // Page numbers are 1-based, so the third entry reports 3.
        assertEquals(info.getPages().get(2).getPageNumber(), 3);
        assertEquals(info.getPages().get(0).getWidth(), 612);
        // 612 × 792 is letter size in points, and the maximums equal it because all pages share
        // that size.
        assertEquals(info.getPages().get(0).getHeight(), 792);
        assertEquals(info.getMaxPageWidth(), 612);
        assertEquals(info.getMaxPageHeight(), 792);
        // getSize is the byte length of the input stream.
        assertEquals(info.getSize(), locked.length);
    }

    @Test
    public void splitWithoutPagesOrLinesSplitsEveryPageOrLine() throws Exception {
        // A file stream, which can't be rewound: the page count and the split both need the document.
        List<List<String>> parts = new ArrayList<List<String>>();
        try (InputStream stream = fileStream(pdf("P", 4, null))) {
            // With no page list, every page becomes its own part; four pages give three parts
            // because of the limit.
            for (DocumentResult part : new DocumentHandler().split(stream, new PageSplitOptions(FileFormat.Pdf)).getDocuments()) {
                parts.add(pages(part));
            }
        }
        assertEquals(parts, Arrays.asList(Arrays.asList("P 1"), Arrays.asList("P 2"), Arrays.asList("P 3")));

        List<String> lines = new ArrayList<String>();
        for (DocumentResult part : new DocumentHandler().split(in("one\ntwo\nthree".getBytes(StandardCharsets.UTF_8)), new TextSplitOptions()).getDocuments()) {
            lines.add(new String(bytes(part), StandardCharsets.UTF_8));
        }
        // Each line keeps its own line break, and the last line, which has none, comes out as it
        // was.
        assertEquals(lines, Arrays.asList("one\n", "two\n", "three"));
    }

    @Test
    public void addPasswordProtectsADocumentReadFromAFile() throws Exception {
        // A file stream, which can't be rewound: the password check and the protection both need the document.
        try (InputStream stream = fileStream(pdf("A", 2, null))) {
            DocumentResult result = new DocumentHandler().addPassword(stream, new AddPasswordOptions(FileFormat.Pdf, PASSWORD));
            // The result can only be opened with the password, and it keeps both pages.
            assertEquals(pages(bytes(result), PASSWORD), Arrays.asList("A 1", "A 2"));
        }
    }

    @Test
    public void getDocumentInfoReadsADocumentFromAFile() throws Exception {
        // A file stream, which can't be rewound: the size and the pages are both read from the document.
        byte[] document = pdf("A", 2, null);
        try (InputStream stream = fileStream(document)) {
            DocumentInfo info = new DocumentHandler().getDocumentInfo(stream, new DocumentInfoOptions(FileFormat.Pdf, null));
            assertEquals(info.getPages().size(), 2);
            // Two pages stay under the limit, so both are reported, and the size still matches the
            // full input read from the file.
            assertEquals(info.getSize(), document.length);
        }
    }
}
