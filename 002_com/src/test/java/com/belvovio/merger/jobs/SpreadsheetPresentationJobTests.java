/*
 * Runs page-level Merger jobs on generated workbooks and presentations, treating each sheet or
 * slide as a page, and checks the saved bytes with POI. Local helpers read back A1 of each sheet
 * or the text of each slide, optionally with a password, and two merger overloads load with an
 * explicit FileType, with or without a password. Every test starts from fresh bytes. Protected
 * inputs are opened with the password in LoadOptions. Whether an output is protected is checked by
 * reopening it with and without the password and by isPasswordSet.
 */
package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.AddPasswordOptions;
import com.belvovio.merger.domain.options.ExtractOptions;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.domain.options.MoveOptions;
import com.belvovio.merger.domain.options.OrientationOptions;
import com.belvovio.merger.domain.options.RemoveOptions;
import com.belvovio.merger.domain.options.SwapOptions;
import com.belvovio.merger.domain.options.UpdatePasswordOptions;
import com.belvovio.merger.exceptions.IncorrectPasswordException;
import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TextShape;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.testng.annotations.Test;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.belvovio.merger.jobs.JobTestHelper.*;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * The Merger jobs that the spreadsheet (XLS, XLSX...) and presentation (PPT, PPTX...) family
 * makes work: extract, orientation of presentations, move, remove and swap pages, passwords.
 * Workbooks and presentations are made with JobTestHelper.document (cell A1 of sheet n, or the
 * text of slide n, reads "label n") and read back with POI. The tests run unlicensed, so at most 3
 * sheets or slides are kept.
 */
public class SpreadsheetPresentationJobTests {

    /**
     * The password the protected samples are made with and opened with.
     */
    private static final String PASSWORD = "secret";

    /** A1 of every sheet, read with the password (or none). */
    private static List<String> sheets(byte[] data, String password) throws Exception {
        // A null password opens an unprotected file; A1 must be a string cell in row 0 of every
        // sheet, or the reads below fail.
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(data), password)) {
            List<String> texts = new ArrayList<String>();
            for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
                texts.add(workbook.getSheetAt(i).getRow(0).getCell(0).getStringCellValue());
            }
            return texts;
        }
    }

    private static List<String> sheets(byte[] data) throws Exception {
        return sheets(data, null);
    }

    /** The text of every slide, read with the password (or none). */
    private static List<String> slides(byte[] data, String password) throws Exception {
        // Only TextShape texts are concatenated, in shape order and with no separator, so pictures
        // and other shapes add nothing to a slide's string.
        try (SlideShow<?, ?> show = SlideShowFactory.create(new ByteArrayInputStream(data), password)) {
            List<String> texts = new ArrayList<String>();
            for (org.apache.poi.sl.usermodel.Slide<?, ?> slide : show.getSlides()) {
                StringBuilder text = new StringBuilder();
                for (org.apache.poi.sl.usermodel.Shape<?, ?> shape : slide.getShapes()) {
                    if (shape instanceof TextShape) {
                        text.append(((TextShape<?, ?>) shape).getText());
                    }
                }
                texts.add(text.toString());
            }
            return texts;
        }
    }

    private static List<String> slides(byte[] data) throws Exception {
        return slides(data, null);
    }

    /**
     * Page size in points; it tells portrait (540 x 720) from landscape (720 x 540).
     */
    private static Dimension slideSize(byte[] data) throws Exception {
        try (SlideShow<?, ?> show = SlideShowFactory.create(new ByteArrayInputStream(data))) {
            return show.getPageSize();
        }
    }

    /**
     * Names the FileType in LoadOptions; the overload below adds the password for protected
     * samples.
     */
    private static Merger merger(byte[] document, FileType type) throws Exception {
        return new Merger(new ByteArrayInputStream(document), new LoadOptions(type));
    }

    private static Merger merger(byte[] document, FileType type, String password) throws Exception {
        return new Merger(new ByteArrayInputStream(document), new LoadOptions(type, password));
    }

    // Extract pages

    @Test
    public void extractKeepsTheSelectedSheetsInSelectionOrder() throws Exception {
        Merger merger = merger(document(FileType.XLSX, "A", 5, null), FileType.XLSX);
        // Sheets 4 then 2 come out in that order, not sorted, and the other three are dropped.
        merger.extractPages(new ExtractOptions(new int[]{4, 2}));

        assertEquals(sheets(saved(merger)), Arrays.asList("A 4", "A 2"));
    }

    // Orientation (of workbooks: in CoreJobTests)

    @Test
    public void changeOrientationTurnsTheWholePresentation() throws Exception {
        Merger merger = merger(document(FileType.PPTX, "A", 2, null), FileType.PPTX);
        // Mode 0 with page list {1} still turns the whole deck, because a PPTX has one slide size:
        // 720 x 540 becomes 540 x 720 and the slide texts stay unchanged.
        merger.changeOrientation(new OrientationOptions(0, new int[]{1}));

        byte[] portrait = saved(merger);
        assertEquals(slideSize(portrait), new Dimension(540, 720));
        assertEquals(slides(portrait), Arrays.asList("A 1", "A 2"));

        Merger again = merger(portrait, FileType.PPTX);
        // Mode 1 with no page list turns the deck back to 720 x 540.
        again.changeOrientation(new OrientationOptions(1));
        assertEquals(slideSize(saved(again)), new Dimension(720, 540));
    }

    // Move

    @Test
    public void movePagePutsTheSheetAtItsNewNumberUnprotected() throws Exception {
        Merger merger = merger(document(FileType.XLSX, "P", 3, PASSWORD), FileType.XLSX, PASSWORD);
        // MoveOptions(3, 1) puts sheet 3 first and shifts the others down, giving P 3, P 1, P 2;
        // the result is read with no password, so it must be saved unprotected.
        merger.movePage(new MoveOptions(3, 1));

        assertEquals(sheets(saved(merger)), Arrays.asList("P 3", "P 1", "P 2"));
    }

    @Test
    public void movePagePutsTheSlideAtItsNewNumber() throws Exception {
        Merger ppt = merger(document(FileType.PPT, "P", 3, PASSWORD), FileType.PPT, PASSWORD);
        // Moving slide 3 to position 2 gives P 1, P 3, P 2 in the binary PPT format, again read
        // back with no password.
        ppt.movePage(new MoveOptions(3, 2));
        assertEquals(slides(saved(ppt)), Arrays.asList("P 1", "P 3", "P 2"));
    }

    // Remove pages

    @Test
    public void removePagesKeepsTheOtherSheetsAndSlides() throws Exception {
        Merger workbook = merger(document(FileType.XLS, "A", 5, null), FileType.XLS);
        // Removing pages 1 and 3 of five leaves three, which also fits the three-page cap, for
        // both the XLS and the PPTX case.
        workbook.removePages(new RemoveOptions(new int[]{1, 3}));
        assertEquals(sheets(saved(workbook)), Arrays.asList("A 2", "A 4", "A 5"));

        Merger presentation = merger(document(FileType.PPTX, "A", 5, null), FileType.PPTX);
        presentation.removePages(new RemoveOptions(new int[]{1, 3}));
        assertEquals(slides(saved(presentation)), Arrays.asList("A 2", "A 4", "A 5"));
    }

    // Swap pages

    @Test
    public void swapPagesExchangesTwoSheetsOrSlides() throws Exception {
        Merger workbook = merger(document(FileType.XLSX, "P", 3, PASSWORD), FileType.XLSX, PASSWORD);
        // SwapOptions(3, 1) exchanges the first and last sheets and leaves the middle one in
        // place.
        workbook.swapPages(new SwapOptions(3, 1));
        assertEquals(sheets(saved(workbook)), Arrays.asList("P 3", "P 2", "P 1"));

        Merger presentation = merger(document(FileType.PPT, "A", 3, null), FileType.PPT);
        presentation.swapPages(new SwapOptions(1, 2));
        assertEquals(slides(saved(presentation)), Arrays.asList("A 2", "A 1", "A 3"));
    }

    // Passwords

    @Test
    public void addPasswordProtectsAWorkbook() throws Exception {
        Merger workbook = merger(document(FileType.XLSX, "A", 2, null), FileType.XLSX);
        // A workbook made without a password reports none before addPassword is called.
        assertFalse(workbook.isPasswordSet());
        workbook.addPassword(new AddPasswordOptions(PASSWORD));
        byte[] protectedWorkbook = saved(workbook);
        // Reading without the password throws POI's EncryptedDocumentException, so the saved file
        // is really encrypted, not just flagged.
        expectThrows(EncryptedDocumentException.class, () -> sheets(protectedWorkbook));
        assertEquals(sheets(protectedWorkbook, PASSWORD), Arrays.asList("A 1", "A 2"));
        // isPasswordSet is true even when the Merger was loaded without the password.
        assertTrue(merger(protectedWorkbook, FileType.XLSX).isPasswordSet());
    }

    @Test
    public void removePasswordSavesAWorkbookUnprotected() throws Exception {
        Merger workbook = merger(document(FileType.XLS, "P", 2, PASSWORD), FileType.XLS, PASSWORD);
        // removePassword runs on a Merger opened with the right password; see the wrong-password
        // test below.
        workbook.removePassword();
        byte[] plainWorkbook = saved(workbook);
        assertEquals(sheets(plainWorkbook), Arrays.asList("P 1", "P 2"));
        assertFalse(merger(plainWorkbook, FileType.XLS).isPasswordSet());
    }

    @Test
    public void updatePasswordReplacesThePassword() throws Exception {
        Merger workbook = merger(document(FileType.XLSX, "P", 2, PASSWORD), FileType.XLSX, PASSWORD);
        workbook.updatePassword(new UpdatePasswordOptions("changed"));
        byte[] changedWorkbook = saved(workbook);
        // The old password no longer opens the workbook; only the new one does.
        expectThrows(EncryptedDocumentException.class, () -> sheets(changedWorkbook, PASSWORD));
        assertEquals(sheets(changedWorkbook, "changed"), Arrays.asList("P 1", "P 2"));
    }

    @Test
    public void aWrongWorkbookPasswordIsReported() throws Exception {
        // Loading with the wrong password does not throw here; the IncorrectPasswordException
        // surfaces only when removePassword runs.
        Merger merger = merger(document(FileType.XLSX, "P", 2, PASSWORD), FileType.XLSX, "wrong");

        expectThrows(IncorrectPasswordException.class, () -> merger.removePassword());
    }

    @Test
    public void pptPresentationsJoinSlideBySlideAtMostThree() throws Exception {
        Merger merger = merger(document(FileType.PPT, "A", 2, null), FileType.PPT);
        // Two two-slide PPT files give four slides, which the evaluation limit cuts to three.
        merger.join(new ByteArrayInputStream(document(FileType.PPT, "B", 2, null)));

        assertEquals(slides(saved(merger)), Arrays.asList("A 1", "A 2", "B 1"));
    }

    @Test
    public void sheetsArePreviewedAndJoinedToAPdfAsDrawnPages() throws Exception {
        Outputs previews = new Outputs();
        // With no page list, every sheet is previewed and the images are collected in order in
        // previews.parts.
        merger(document(FileType.XLSX, "A", 2, null), FileType.XLSX).generatePreview(
                new com.belvovio.merger.domain.options.PreviewOptions(previews, com.belvovio.merger.domain.options.PreviewMode.PNG));
        assertEquals(previews.parts.size(), 2);
        for (ByteArrayOutputStream preview : previews.parts) {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new ByteArrayInputStream(preview.toByteArray()));
            boolean dark = false;
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    // The low byte of the ARGB value is the blue channel; a single pixel with blue
                    // under 100 counts as dark, so an all-white or blank preview fails.
                    dark |= (image.getRGB(x, y) & 0xff) < 100;
                }
            }
            assertTrue(dark, "the cell text is drawn on a white and grey grid");
        }

        Merger merger = merger(pdf("P", 1, null), FileType.PDF);
        // Joining a two-sheet XLSX to a one-page PDF adds one drawn page per sheet, three pages in
        // all.
        merger.join(new ByteArrayInputStream(document(FileType.XLSX, "A", 2, null)), new com.belvovio.merger.domain.options.JoinOptions(FileType.XLSX));
        assertEquals(pages(saved(merger)).size(), 3);
    }
}
