// Stand-in for the bundled PDF engine's Page, over PDFBox 3.0.8's PDPage.
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PDF engine's page: size (crop box, unrotated), rotation, page info (size and
 * margins) and paragraphs. Only image paragraphs are supported; they are drawn, inside the page
 * margins, when the document is saved or the page is copied.
 */
public final class Page {
    private final Document document;
    private final PDPage page;
    private final PageInfo pageInfo;
    private final Paragraphs paragraphs = new Paragraphs();

    Page(Document document, PDPage page) {
        this.document = document;
        this.page = page;
        this.pageInfo = new PageInfo(this);
    }

    Document getDocument() {
        return document;
    }

    /** The PDFBox page behind this stand-in. */
    public PDPage getPdfBoxPage() {
        return page;
    }

    /** The PDFBox document the page belongs to. */
    public PDDocument getPdfBoxDocument() {
        return document.getPdfBoxDocument();
    }

    /** The one-based number of the page in its document. */
    public int getNumber() {
        return document.getPages().indexOf(this);
    }

    /** The page rectangle (crop box), without the page rotation applied. */
    public Rectangle getRect() {
        return toRectangle(page.getCropBox());
    }

    Rectangle getMediaBox() {
        return toRectangle(page.getMediaBox());
    }

    /** Sets the media box (and crop box) to the given width and height, in points. */
    public void setPageSize(double width, double height) {
        PDRectangle box = page.getMediaBox();
        PDRectangle resized = new PDRectangle(box.getLowerLeftX(), box.getLowerLeftY(), (float) width, (float) height);
        page.setMediaBox(resized);
        page.setCropBox(resized);
    }

    public Rotation getRotate() {
        return Rotation.fromAngle(page.getRotation());
    }

    public void setRotate(Rotation value) {
        page.setRotation(value.getAngle());
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public Paragraphs getParagraphs() {
        return paragraphs;
    }

    static Rectangle toRectangle(PDRectangle box) {
        return new Rectangle(box.getLowerLeftX(), box.getLowerLeftY(), box.getUpperRightX(), box.getUpperRightY());
    }

    /** Draws the paragraphs added since the last call into the page content. */
    void drawParagraphs() {
        List<BaseParagraph> pending = new ArrayList<BaseParagraph>(paragraphs.items());
        paragraphs.clear();
        for (BaseParagraph paragraph : pending) {
            if (!(paragraph instanceof Image)) {
                throw new NotSupportedException("Only image paragraphs are supported by the PDF engine stand-in.");
            }
            drawImage((Image) paragraph);
        }
    }

    private void drawImage(Image image) {
        if (image.getFileType() == 1) {
            throw new NotSupportedException("SVG images are not supported: no served package draws SVG.");
        }
        try {
            byte[] bytes = image.getImageStream().readAllBytes();
            PDImageXObject xObject;
            if (bytes.length > 1 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8) {
                xObject = JPEGFactory.createFromByteArray(document.getPdfBoxDocument(), bytes);
            } else {
                BufferedImage picture = ImageIO.read(new ByteArrayInputStream(bytes));
                if (picture == null) {
                    throw new PdfException("The image format is not recognised.");
                }
                xObject = LosslessFactory.createFromImage(document.getPdfBoxDocument(), picture);
            }
            PDRectangle box = page.getMediaBox();
            MarginInfo margin = pageInfo.getMargin();
            float x = box.getLowerLeftX() + (float) margin.getLeft();
            float y = box.getLowerLeftY() + (float) margin.getBottom();
            float width = box.getWidth() - (float) (margin.getLeft() + margin.getRight());
            float height = box.getHeight() - (float) (margin.getTop() + margin.getBottom());
            try (PDPageContentStream content = new PDPageContentStream(document.getPdfBoxDocument(), page,
                    PDPageContentStream.AppendMode.APPEND, true, true)) {
                content.drawImage(xObject, x, y, width, height);
            }
        } catch (IOException e) {
            throw new PdfException("Failed to draw the image: " + e.getMessage(), e);
        }
    }
}
