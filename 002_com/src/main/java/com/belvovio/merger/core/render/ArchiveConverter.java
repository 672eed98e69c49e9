/*
 * Renders the pages of a note document to images. OneNoteLoader opens the stream with the format
 * and password. Each selected page is saved on its own, through a fresh ImageSaveOptions, into its
 * own in-memory stream, and is paired with its page number. The list of outputs is trimmed and
 * returned. The loader is disposed in finally, after every save.
 */
package com.belvovio.merger.core.render;

import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;
import com.belvovio.merger.core.internaldomain.preview.PageOutput;
import com.belvovio.merger.core.loaders.OneNoteLoader;
import com.belvovio.merger.core.loaders.options.PageLoadOptions;
import com.belvovio.merger.core.savers.TruncationHelper;
import com.belvovio.merger.internal.c.a.n.Document;
import com.belvovio.merger.internal.c.a.n.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.n.Page;
import com.belvovio.merger.internal.c.a.n.SaveFormat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Note (ONE) to image render: each selected page is saved as one image by the note engine.
 */
class ArchiveConverter implements PageRenderer {

    @Override
    public final List<PageOutput> convert(InputStream is, InternalPreviewOptions options) throws Exception {
        PageLoadOptions loadOptions = new PageLoadOptions(options.getFileFormat(), options.getPassword());
        OneNoteLoader loader = new OneNoteLoader(is, loadOptions, true);
        try {
            Document document = loader.getInstance();
            List<PageOutput> images = new ArrayList<PageOutput>();
            // Page numbers are 1-based and are chosen against the page count.
            for (int pageNumber : options.getPageNumbers(loader.getPagesCount())) {
                ImageSaveOptions imgOptions = new ImageSaveOptions(getSaveFormat(options.getSaveFormat()));
                // Page 3 becomes index 2; with a page count of 1, the save writes just that page.
                imgOptions.setPageIndex(pageNumber - 1);
                imgOptions.setPageCount(1);
                // Unlike the other renderers, the resolution is passed on as given, even when it
                // is zero or negative.
                imgOptions.setResolution(options.getResolution());
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                document.save(stream, imgOptions);
                images.add(new PageOutput(pageNumber, stream));
            }

            TruncationHelper.trimEntries(images);
            return images;
        } finally {
            loader.dispose();
        }
    }

    /** The preview image format 0 BMP, 1 PNG, 2 JPEG as a note SaveFormat. */
    private static int getSaveFormat(int saveFormat) {
        // Any code other than 0 and 2, including unknown codes, falls through to PNG.
        switch (saveFormat) {
            case 0:
                return SaveFormat.BMP;
            case 2:
                return SaveFormat.JPEG;
            default:
                return SaveFormat.PNG;
        }
    }
}
