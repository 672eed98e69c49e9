// Stand-in for the bundled PDF engine's image devices, rendering pages with PDFBox 3.0.8's PDFRenderer and javax.imageio.
package com.belvovio.merger.internal.c.a.pd.devices;

import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the PDF engine's page-to-image device. The page is rendered by PDFBox at the
 * resolution (150 dpi unless set), with its rotation applied; when a width and height are set,
 * the image is scaled to them. The image is written with javax.imageio.
 */
public abstract class ImageDevice {
    private final int width;
    private final int height;
    private final Resolution resolution;

    protected ImageDevice(int width, int height, Resolution resolution) {
        this.width = width;
        this.height = height;
        this.resolution = resolution == null ? new Resolution(150) : resolution;
    }

    /** The javax.imageio format name of the device. */
    protected abstract String getFormatName();

    /** Renders the page and writes the image to the stream. */
    public void process(Page page, OutputStream output) {
        PDDocument document = page.getPdfBoxDocument();
        int index = page.getNumber() - 1;
        try {
            PDFRenderer renderer = new PDFRenderer(document);
            BufferedImage image = renderer.renderImageWithDPI(index, resolution.getValue(), ImageType.RGB);
            if (width > 0 && height > 0 && (image.getWidth() != width || image.getHeight() != height)) {
                BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics2D graphics = scaled.createGraphics();
                graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                graphics.drawImage(image, 0, 0, width, height, null);
                graphics.dispose();
                image = scaled;
            }
            if (!ImageIO.write(image, getFormatName(), output)) {
                throw new PdfException("No image writer for " + getFormatName());
            }
        } catch (IOException e) {
            throw new PdfException("Failed to render page " + (index + 1) + ": " + e.getMessage(), e);
        }
    }
}
