// Stand-in for the bundled PDF engine's Image paragraph, drawn with PDFBox 3.0.8's PDImageXObject.
package com.belvovio.merger.internal.c.a.pd;

import java.io.InputStream;

/**
 * Stand-in for the PDF engine's image paragraph. Raster images (PNG, JPEG, GIF, BMP, TIFF) are
 * drawn; file type 1 (SVG) raises NotSupportedException when drawn, as no served package draws SVG.
 */
public class Image extends BaseParagraph {
    private int fileType;
    private InputStream imageStream;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int value) {
        fileType = value;
    }

    public InputStream getImageStream() {
        return imageStream;
    }

    public void setImageStream(InputStream value) {
        imageStream = value;
    }
}
