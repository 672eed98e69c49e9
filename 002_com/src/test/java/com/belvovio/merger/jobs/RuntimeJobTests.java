package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.testng.annotations.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertSame;
import static org.testng.Assert.expectThrows;

/**
 * Loading a document from a stream without options: its type is detected from its content.
 */
public class RuntimeJobTests {

    private static FileType typeOf(byte[] content) throws Exception {
        return new Merger(new ByteArrayInputStream(content)).getLoadOptions().getType();
    }

    @Test
    public void typeIsDetectedFromTheContentOfAStream() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (XWPFDocument document = new XWPFDocument()) {
            document.createParagraph().createRun().setText("text");
            document.write(docx);
        }
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            workbook.createSheet("Sheet1");
            workbook.write(xlsx);
        }
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        try (XMLSlideShow slides = new XMLSlideShow()) {
            slides.createSlide();
            slides.write(pptx);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream archive = new ZipOutputStream(zip)) {
            archive.putNextEntry(new ZipEntry("a.txt"));
            archive.write("a".getBytes(StandardCharsets.UTF_8));
            archive.closeEntry();
        }

        assertSame(typeOf(pdf.toByteArray()), FileType.PDF);
        assertSame(typeOf(docx.toByteArray()), FileType.DOCX);
        assertSame(typeOf(xlsx.toByteArray()), FileType.XLSX);
        assertSame(typeOf(pptx.toByteArray()), FileType.PPTX);
        assertSame(typeOf(png.toByteArray()), FileType.PNG);
        assertSame(typeOf(zip.toByteArray()), FileType.ZIP);
        assertSame(typeOf("line1\nline2\n".getBytes(StandardCharsets.UTF_8)), FileType.TXT);
    }

    @Test
    public void unrecognisedContentIsRefused() {
        BelvoVioMergerException e = expectThrows(BelvoVioMergerException.class,
                () -> new Merger(new ByteArrayInputStream(new byte[] { 0, 1, 2, 3 })));
        assertEquals(e.getMessage(), "Failed to detect file type.");
    }
}
