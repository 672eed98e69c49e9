/*
 * Loads a presentation and turns each requested slide into a thumbnail image, encoded with ImageIO
 * in the format named for the save format. Slides are addressed by 1-based numbers that the
 * options produce from the slide count. The resulting list passes through TruncationHelper before
 * it is returned.
 */
package com.belvovio.merger.core.render;

import com.belvovio.merger.core.internaldomain.preview.PageOutput;
import com.belvovio.merger.core.internaldomain.formats.FormatMapper;
import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.core.savers.TruncationHelper;
import com.belvovio.merger.internal.c.a.s.Presentation;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Presentation to image render
 */
class PresentationRenderer implements PageRenderer {
    /**
     * Render presentation files into sequence of images
     *
     * @param is   Stream that contains the document
     * @param options Instance of
     *               {@linkplain InternalPreviewOptions}
     */
    @Override
    public final java.util.List<PageOutput> convert(InputStream is,
                                                   InternalPreviewOptions options) throws Exception {
        PresentationLoadOptions loadOptions = new PresentationLoadOptions(options.getFileFormat(),
                options.getPassword());
        PresentationLoader loader = new PresentationLoader(is, loadOptions, true);
        Presentation presentation = loader.getInstance();
        // The default size is the slide size with fractions dropped by the int casts; for example,
        // 720.5 by 540.9 becomes 720 by 540.
        java.awt.Dimension thumbnailSize = new java.awt.Dimension(
                (int) presentation.getSlideSize().getSize().getWidth(),
                (int) presentation.getSlideSize().getSize().getHeight());

        // Both dimensions must be positive to override; a width of 800 with a height of 0 keeps
        // the slide size.
        if (options.getWidth() > 0 && options.getHeight() > 0) {
            thumbnailSize = new java.awt.Dimension(options.getWidth(), options.getHeight());
        }

        java.util.List<PageOutput> images = new ArrayList<>();
        for (int index : options.getPageNumbers(presentation.getSlides().size())) {
            // Slide number 1 maps to list index 0.
            BufferedImage thumb = presentation.getSlides().get_Item(index - 1).getThumbnail(thumbnailSize);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The format name is lower-cased before it is handed to ImageIO.write.
            ImageIO.write(thumb, FormatMapper.getImageFormatName(options.getSaveFormat()).toLowerCase(), outputStream);
            images.add(new PageOutput(index, outputStream));
        }
        TruncationHelper.trimEntries(images);
        return images;
    }
}
