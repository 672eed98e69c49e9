/*
 * Splits a presentation into new presentations of the same format, one per requested slide or one
 * per range between split points. For each part, an empty presentation first receives the source
 * slide size and then copies of the chosen slides through PresentationHelper. It is then saved by
 * toResultItem and disposed. The source loader is disposed once all parts are done. Without a
 * license at most three parts are produced.
 */
package com.belvovio.merger.core.split;

import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.core.savers.PresentationHelper;
import com.belvovio.merger.internal.c.a.s.Presentation;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * File splitter by a presentation object instance.
 */
public class PresentationSplitter extends PageSplitter {

    @Override
    protected SplitResult splitRanges(InputStream stream, long fileFormat,
                                      String password, int[] pages) throws Exception {
        final SplitResult result = new SplitResult();

        PresentationLoadOptions currentOptions = new PresentationLoadOptions(fileFormat, password);
        PresentationLoader loader = new PresentationLoader(stream, currentOptions, true);
        try {
            // Pages {4} on 5 slides give boundaries {0, 3, 5}. The first part copies indexes 0-2
            // (slides 1-3) and the second indexes 3-4 (slides 4-5).
            Integer[] indexes = getPageBoundaries(pages, loader.getPagesCount());
            for (int i = 1; i < indexes.length; i++) {
                // Not licensed
                if (result.getItems().size() >= 3 && !License.isLicensed()) {
                    // Unlicensed runs skip every range once three parts exist.
                    continue;
                }


                // Each part has its own presentation, disposed in the finally block below after
                // saving, or when copying throws.
                PresentationLoader slidesDocument = new PresentationLoader(true);
                try {
                    // Copy slide size from source document to new document.
                    PresentationHelper.copySlideSize(
                            loader.getInstance().getSlideSize(), slidesDocument.getInstance().getSlideSize());

                    // Slides are copied one at a time in source order, so each part keeps the
                    // order of its range; the end boundary is exclusive.
                    for (int p = indexes[i - 1]; p < indexes[i]; p++) {
                        // Copy slide content from source document to new document.
                        PresentationHelper.copySlide(
                                loader.getInstance().getSlides().get_Item(p), slidesDocument.getInstance());
                    }

                    // Saving happens inside the try block, before the presentation is disposed.
                    OperationResult item = toResultItem(slidesDocument.getInstance(), fileFormat);
                    result.getItems().addItem(item);
                } finally {
                    if (slidesDocument != null) {
                        slidesDocument.dispose();
                    }
                }
            }
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

        return result;
    }

    /**
     * Page mode: one presentation per entry of pages, each a one-based slide number.
     */
    @Override
    protected SplitResult splitPages(
            InputStream stream, long fileFormat, String password, int[] pages) throws Exception {
        final SplitResult result = new SplitResult();

        PresentationLoadOptions currentOptions = new PresentationLoadOptions(fileFormat, password);
        PresentationLoader loader = new PresentationLoader(stream, currentOptions, true);
        try {
            for (int pageN : pages) {

                // Not licensed
                if (result.getItems().size() >= 3 && !License.isLicensed()) {
                    continue;
                }


                // As in range mode, the slide size is copied before the slide, so the part's size
                // matches the source.
                PresentationLoader slidesDocument = new PresentationLoader(true);
                try {
                    // Copy slide size from source document to new document.
                    PresentationHelper.copySlideSize(
                            loader.getInstance().getSlideSize(), slidesDocument.getInstance().getSlideSize());

                    // Copy slide content from source document to new document.
                    PresentationHelper.copySlide(
                            loader.getInstance().getSlides().get_Item(pageN - 1), slidesDocument.getInstance());

                    // The slide was read at pageN - 1 because page numbers are one-based, so pageN
                    // 1 maps to slide index 0.
                    OperationResult item = toResultItem(slidesDocument.getInstance(), fileFormat);
                    // Only page mode stores the requested number on the part.
                    item.setPageNumber(pageN);

                    result.getItems().addItem(item);
                } finally {
                    if (slidesDocument != null) {
                        slidesDocument.dispose();
                    }
                }
            }
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

        return result;
    }

    /**
     * Saves through PresentationHelper in the source's format code and wraps the stream with that
     * code.
     */
    private OperationResult toResultItem(
            Presentation presentation, long fileFormat) throws Exception {
        OutputStream stream = PresentationHelper.savePresentation(presentation, fileFormat);
        return new OperationResult(stream, fileFormat);
    }
}
