/*
 * Renders the pages of a word-processing or text document to images. DocxLoader opens the stream
 * with the format and password, and one ImageSaveOptions is built from the preview options. Each
 * selected page is saved on its own into an in-memory stream, and only the page index changes
 * between saves. The outputs are trimmed and returned. The loader is disposed in finally, after
 * every save or on the first failure.
 */
package com.belvovio.merger.core.render;

import com.belvovio.merger.core.internaldomain.formats.FormatMapper;
import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;
import com.belvovio.merger.core.internaldomain.preview.PageOutput;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.core.savers.TruncationHelper;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.w.SaveFormat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Word-processing (DOC, DOCX, RTF, ODT, HTML...) and text (TXT, CSV, TSV) to image render
 */
class DocumentConverter implements PageRenderer {
    /**
     * Renders each selected page of the page layout into its own image, in the image format of
     * the options.
     */
    @Override
    public final List<PageOutput> convert(InputStream is, InternalPreviewOptions options) throws Exception {
        WordsLoadOptions loadOptions = new WordsLoadOptions(options.getFileFormat(), options.getPassword());
        DocxLoader loader = new DocxLoader(is, loadOptions, true);
        try {
            Document document = loader.getInstance();
            // One options object serves every page, so the format, resolution and size are the
            // same for all images.
            ImageSaveOptions saveOptions = createSaveOptions(options);

            List<PageOutput> images = new ArrayList<PageOutput>();
            // Page numbers are 1-based and are chosen against the page count; the engine counts
            // page indexes from 0 and writes the one page at the index.
            for (int pageNumber : options.getPageNumbers(loader.getPagesCount())) {
                saveOptions.setPageIndex(pageNumber - 1);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                document.save(stream, saveOptions);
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
     * less keeps the engine's default.
     */
    private ImageSaveOptions createSaveOptions(InternalPreviewOptions options) {
        int saveFormat;
        // The image format code is turned into a name first. Any name other than BMP or JPEG gives
        // PNG.
        switch (FormatMapper.getImageFormatName(options.getSaveFormat())) {
            case "BMP":
                saveFormat = SaveFormat.BMP;
                break;
            case "JPEG":
                saveFormat = SaveFormat.JPEG;
                break;
            default:
                saveFormat = SaveFormat.PNG;
                break;
        }

        ImageSaveOptions saveOptions = new ImageSaveOptions(saveFormat);
        if (options.getResolution() > 0) {
            saveOptions.setResolution(options.getResolution());
        }
        // Width 800 with height 0 leaves the page size as it is; 800 by 600 sets an 800x600 image.
        if (options.getWidth() > 0 && options.getHeight() > 0) {
            saveOptions.setImageSize(new java.awt.Dimension(options.getWidth(), options.getHeight()));
        }
        return saveOptions;
    }
}
