/*
 * Converts core render output into legacy PageImage objects: the options are mapped for
 * ImageRenderService, and each rendered page's bytes become a readable stream paired with its page
 * number.
 */
package com.belvovio.merger.legacy.processing.preview;

import com.belvovio.merger.core.internaldomain.preview.PageOutput;
import com.belvovio.merger.core.render.ImageRenderService;
import com.belvovio.merger.legacy.domain.image.PageImage;
import com.belvovio.merger.legacy.domain.options.ImageOptions;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders the selected pages (none selected means every page) to PNG images at the resolution of
 * the options, through core's ImageRenderService.
 */
public class PagePreviewProcessor {

    public final List<PageImage> getPagePreview(InputStream documentStream, ImageOptions imageOptions) throws Exception {
        List<PageImage> images = new ArrayList<PageImage>();
        // Images keep the order in which render returns the pages.
        for (PageOutput page : new ImageRenderService().render(documentStream, CoreOptionsMapper.toInternalOptions(imageOptions))) {
            // The cast needs each page stream to be a ByteArrayOutputStream, otherwise a
            // ClassCastException is thrown; its bytes are copied so the caller gets an input
            // stream to read.
            images.add(new PageImage(page.getPageNumber(),
                    new ByteArrayInputStream(((ByteArrayOutputStream) page.getStream()).toByteArray())));
        }
        return images;
    }
}
