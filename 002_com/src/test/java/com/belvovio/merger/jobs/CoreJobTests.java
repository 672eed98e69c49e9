package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.ImageJoinOptions;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.domain.options.OrientationOptions;
import com.belvovio.merger.domain.options.PageBuilderOptions;
import com.belvovio.merger.domain.options.PreviewMode;
import com.belvovio.merger.domain.options.PreviewOptions;
import com.belvovio.merger.domain.options.SplitOptions;
import com.belvovio.merger.domain.result.DocumentInfo;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.testng.annotations.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static com.belvovio.merger.jobs.JobTestHelper.*;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

/**
 * Merger's jobs reaching the core services: the current document after jobs that only read it,
 * image joins, the page builder's document info, and the joiners of the office families. The
 * tests run unlicensed.
 */
public class CoreJobTests {

    private static byte[] xlsx(int sheets) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            for (int i = 0; i < sheets; i++) {
                workbook.createSheet("S" + i).createRow(0).createCell(0).setCellValue(i);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            workbook.write(out);
            return out.toByteArray();
        }
    }

    private static byte[] pptx(int slides) throws Exception {
        try (XMLSlideShow show = new XMLSlideShow()) {
            for (int i = 0; i < slides; i++) {
                show.createSlide();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            show.write(out);
            return out.toByteArray();
        }
    }

    @Test
    public void jobsThatOnlyReadTheDocumentLeaveItWholeForTheNextJob() throws Exception {
        Merger merger = merger(pdf("A", 2, null));
        merger.split(new SplitOptions(new Outputs(), new int[]{1, 2}));
        merger.generatePreview(new PreviewOptions(new Outputs(), PreviewMode.PNG, new int[]{1}));
        merger.isPasswordSet();

        byte[] first = saved(merger);
        assertEquals(pages(first).size(), 2);
        assertEquals(saved(merger), first);
    }

    @Test
    public void imagesJoinSideBySideOrStacked() throws Exception {
        Merger sideBySide = new Merger(new ByteArrayInputStream(image("png", 10, 20)), new LoadOptions(FileType.PNG));
        sideBySide.join(new ByteArrayInputStream(image("png", 30, 5)), new ImageJoinOptions(0));
        BufferedImage wide = ImageIO.read(new ByteArrayInputStream(saved(sideBySide)));
        assertEquals(wide.getWidth(), 40);
        assertEquals(wide.getHeight(), 20);

        Merger stacked = new Merger(new ByteArrayInputStream(image("png", 10, 20)), new LoadOptions(FileType.PNG));
        stacked.join(new ByteArrayInputStream(image("png", 30, 5)), new ImageJoinOptions(1));
        BufferedImage tall = ImageIO.read(new ByteArrayInputStream(saved(stacked)));
        assertEquals(tall.getWidth(), 30);
        assertEquals(tall.getHeight(), 25);
    }

    @Test
    public void pageBuilderWithDocumentInfoKnowsPagesAndSizes() throws Exception {
        byte[] second = pdf("B", 2, null);
        Merger merger = merger(pdf("A", 1, null));
        merger.join(new ByteArrayInputStream(second));
        PageBuilderOptions options = new PageBuilderOptions();
        options.setLoadDocumentInfo(true);

        DocumentInfo info = merger.createPageBuilder(options).getDocuments().get(1);
        assertEquals(info.getPages().length, 2);
        assertEquals(info.getSize(), second.length);
        assertEquals(pages(saved(merger)), Arrays.asList("A 1", "B 1", "B 2"));
    }

    @Test
    public void spreadsheetsAndPresentationsJoinSheetsAndSlides() throws Exception {
        Merger sheets = new Merger(new ByteArrayInputStream(xlsx(1)), new LoadOptions(FileType.XLSX));
        sheets.join(new ByteArrayInputStream(xlsx(1)));
        assertEquals(sheets.getDocumentInfo().getPages().length, 2);

        Merger slides = new Merger(new ByteArrayInputStream(pptx(1)), new LoadOptions(FileType.PPTX));
        slides.join(new ByteArrayInputStream(pptx(1)));
        assertEquals(slides.getDocumentInfo().getPages().length, 2);
        assertTrue(saved(slides).length > 0);
    }

    @Test
    public void orientationWithoutPagesTurnsEveryPage() throws Exception {
        Merger merger = new Merger(new ByteArrayInputStream(xlsx(2)), new LoadOptions(FileType.XLSX));
        merger.changeOrientation(new OrientationOptions(1));

        try (XSSFWorkbook result = new XSSFWorkbook(new ByteArrayInputStream(saved(merger)))) {
            assertTrue(result.getSheetAt(0).getPrintSetup().getLandscape());
            assertTrue(result.getSheetAt(1).getPrintSetup().getLandscape());
        }
    }
}
