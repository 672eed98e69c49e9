/*
 * Renders the pages of a PDF-family document to images. PdfLoader opens the stream with the format
 * and password, and one image device is built from the preview options. That device processes each
 * selected page into its own in-memory stream. The page count here comes from the document's page
 * collection, and pages are fetched by their one-based number. The outputs are trimmed and
 * returned, and the loader is disposed in finally.
 */
package com.belvovio.merger.core.render;

import com.belvovio.merger.core.internaldomain.formats.FormatMapper;
import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;
import com.belvovio.merger.core.internaldomain.preview.PageOutput;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.savers.TruncationHelper;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.devices.BmpDevice;
import com.belvovio.merger.internal.c.a.pd.devices.ImageDevice;
import com.belvovio.merger.internal.c.a.pd.devices.JpegDevice;
import com.belvovio.merger.internal.c.a.pd.devices.PngDevice;
import com.belvovio.merger.internal.c.a.pd.devices.Resolution;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * PDF (EPUB, XPS, TEX, PostScript) to image render
 */
class PageConverter implements PageRenderer {
    /**
     * Renders each selected page into its own image, in the image format of the options.
     */
    @Override
    public final List<PageOutput> convert(InputStream is, InternalPreviewOptions options) throws Exception {
        PdfLoadOptions loadOptions = new PdfLoadOptions(options.getFileFormat(), options.getPassword());
        PdfLoader loader = new PdfLoader(is, loadOptions, true);
        try {
            Document document = loader.getInstance();
            // The device is made once and reused for every page, so all images share its format,
            // size and resolution.
            ImageDevice device = createDevice(options);

            List<PageOutput> images = new ArrayList<PageOutput>();
            // Page numbers are 1-based and are chosen against the page count.
            for (int pageNumber : options.getPageNumbers(document.getPages().size())) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The device writes the rendered page into the stream passed in, which becomes
                // that page's output.
                device.process(document.getPages().get_Item(pageNumber), stream);
                images.add(new PageOutput(pageNumber, stream));
            }
            // Runs after all selected pages are rendered.
            TruncationHelper.trimEntries(images);
            return images;
        } finally {
            loader.dispose();
        }
    }

    /**
     * Width and height replace the page size only when both are positive; a resolution of 0 or
     * less keeps the device's default.
     */
    private ImageDevice createDevice(InternalPreviewOptions options) throws Exception {
        Resolution resolution = options.getResolution() > 0 ? new Resolution(options.getResolution()) : null;
        // Width and height fall back to 0 together: width 800 with height 0 gives 0 by 0.
        int width = options.getWidth() > 0 && options.getHeight() > 0 ? options.getWidth() : 0;
        int height = options.getWidth() > 0 && options.getHeight() > 0 ? options.getHeight() : 0;

        // Any format name other than BMP or JPEG gives a PNG device.
        switch (FormatMapper.getImageFormatName(options.getSaveFormat())) {
            case "BMP":
                return new BmpDevice(width, height, resolution);
            case "JPEG":
                return new JpegDevice(width, height, resolution);
            default:
                return new PngDevice(width, height, resolution);
        }
    }
}
