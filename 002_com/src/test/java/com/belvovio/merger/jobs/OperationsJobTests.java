package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.common.SplitStreamFactory;
import com.belvovio.merger.domain.options.AddPasswordOptions;
import com.belvovio.merger.domain.options.RemoveOptions;
import com.belvovio.merger.domain.options.SwapOptions;
import com.belvovio.merger.domain.options.TextSplitOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.testng.annotations.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * The operations of core/operations (split, text split, remove, swap, passwords) through Merger,
 * as a caller uses them. Tests run unlicensed, so the evaluation rules apply (at most 3 parts,
 * at most 3 pages).
 */
public class OperationsJobTests {

    private static final String SIX_LINES = "line1\nline2\r\nline3\nline4\nline5\nline6";

    /** Collects the parts of a split in memory, in the order they are written. */
    private static final class Parts implements SplitStreamFactory {
        final List<ByteArrayOutputStream> streams = new ArrayList<ByteArrayOutputStream>();

        public OutputStream createSplitStream(int number) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            streams.add(stream);
            return stream;
        }

        public void closeSplitStream(int number, OutputStream splitStream) {
        }

        String text(int index) {
            return new String(streams.get(index).toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static Merger textMerger(String extension, String text) throws Exception {
        File file = File.createTempFile("ops-job", extension);
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return new Merger(file.getPath());
    }

    @Test
    public void textSplitByLinesGivesTheLinesAskedFor() throws Exception {
        Merger merger = textMerger(".txt", SIX_LINES);
        Parts parts = new Parts();
        merger.split(new TextSplitOptions(parts, 0, new int[]{2, 6}));

        assertEquals(parts.streams.size(), 2);
        assertEquals(parts.text(0), "line2\r\n");
        assertEquals(parts.text(1), "line6");
    }

    @Test
    public void textSplitByIntervalStartsAPartAtEachNumber() throws Exception {
        Merger merger = textMerger(".csv", SIX_LINES);
        Parts parts = new Parts();
        merger.split(new TextSplitOptions(parts, 1, new int[]{1, 3, 5}));

        assertEquals(parts.streams.size(), 3);
        assertEquals(parts.text(0), "line1\nline2\r\n");
        assertEquals(parts.text(1), "line3\nline4\n");
        assertEquals(parts.text(2), "line5\nline6");
    }

    @Test
    public void textSplitWithoutLicenceKeepsThreeParts() throws Exception {
        Merger merger = textMerger(".tsv", SIX_LINES);
        Parts parts = new Parts();
        merger.split(new TextSplitOptions(parts, 0, new int[]{1, 2, 3, 4}));

        assertEquals(parts.streams.size(), 3);
    }

    @Test
    public void textSplitByIntervalWithAnEmptyLineListFails() throws Exception {
        final Merger merger = textMerger(".txt", SIX_LINES);
        expectThrows(BelvoVioMergerException.class, () -> merger.split(new TextSplitOptions(new Parts(), 1, new int[0])));
    }

    @Test
    public void textSplitBeyondTheLastLineFails() throws Exception {
        final Merger merger = textMerger(".txt", SIX_LINES);
        BelvoVioMergerException error = expectThrows(BelvoVioMergerException.class,
                () -> merger.split(new TextSplitOptions(new Parts(), 0, new int[]{7})));
        assertEquals(error.getMessage(), "Split number could not be more than page or line count.");
    }

    @Test
    public void textDocumentsHaveNoPagesToRemoveOrPasswords() throws Exception {
        final Merger merger = textMerger(".txt", SIX_LINES);
        Exception error = expectThrows(BelvoVioMergerException.class, () -> merger.removePages(new RemoveOptions(new int[]{1})));
        assertEquals(error.getMessage(), "Requested remove pages operation for '11' document type is not supported");
        expectThrows(BelvoVioMergerException.class, () -> merger.addPassword(new AddPasswordOptions("secret")));
    }

    private static File sixPagePdf() throws Exception {
        File file = File.createTempFile("ops-job", ".pdf");
        file.deleteOnExit();
        try (PDDocument document = new PDDocument()) {
            for (int page = 1; page <= 6; page++) {
                PDPage pdPage = new PDPage();
                document.addPage(pdPage);
                try (PDPageContentStream content = new PDPageContentStream(document, pdPage)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                    content.newLineAtOffset(50, 700);
                    content.showText("Page" + page);
                    content.endText();
                }
            }
            document.save(file);
        }
        return file;
    }

    private static List<String> pageTexts(Merger merger) throws Exception {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        merger.save(saved);
        List<String> texts = new ArrayList<String>();
        try (PDDocument document = Loader.loadPDF(saved.toByteArray())) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int page = 1; page <= document.getNumberOfPages(); page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                texts.add(stripper.getText(document).trim());
            }
        }
        return texts;
    }

    @Test
    public void removePagesKeepsTheOtherPagesInOrder() throws Exception {
        Merger merger = new Merger(sixPagePdf().getPath());
        merger.removePages(new RemoveOptions(new int[]{3, 1}));

        List<String> texts = pageTexts(merger);
        // Pages 2, 4, 5, 6 stay; unlicensed output keeps the first three of them.
        assertEquals(texts.size(), 3);
        assertEquals(texts.get(0), "Page2");
        assertEquals(texts.get(1), "Page4");
        assertEquals(texts.get(2), "Page5");
    }

    @Test
    public void swapPagesExchangesTheTwoPages() throws Exception {
        Merger merger = new Merger(sixPagePdf().getPath());
        merger.swapPages(new SwapOptions(6, 3));

        List<String> texts = pageTexts(merger);
        // Order 1, 2, 6, 4, 5, 3; unlicensed output keeps the first three pages.
        assertTrue(texts.size() <= 3);
        assertEquals(texts.get(0), "Page1");
        assertEquals(texts.get(2), "Page6");
    }
}
