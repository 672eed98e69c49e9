/*
 * Loads the source presentation with the format and password from the options, gives a blank
 * result the source's slide size, then copies each listed slide before one trim and one save.
 * Nested finally blocks dispose the result first and the source last, even when a copy or the save
 * throws.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.core.savers.PresentationHelper;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builds a new presentation (PPT, PPS, PPTX, PPSX, ODP, OTP) from the selected source slides, in
 * selection order, and saves it in the input's format.
 */
public class CellExtractor implements ExtractionOperation {
    @Override
    public final OutputStream apply(InputStream documentToSplit, InternalPagedOptions options) throws Exception {
        PresentationLoadOptions loadOptions = new PresentationLoadOptions(options.getFileFormat(), options.getPassword());

        // The source loader stays open until every listed slide has been copied, because each copy
        // reads from its live slide collection.
        PresentationLoader document = new PresentationLoader(documentToSplit, loadOptions, true);
        try {
            PresentationLoader result = new PresentationLoader(true);
            try {
                // The slide size is set before any slide is copied, as in PresentationSplitter.
                PresentationHelper.copySlideSize(
                        document.getInstance().getSlideSize(), result.getInstance().getSlideSize());

                // Page numbers are 1-based and the slide collection starts at 0. A page listed
                // twice is copied twice.
                for (int page : options.getPages()) {
                    PresentationHelper.copySlide(document.getInstance().getSlides().get_Item(page - 1), result.getInstance());
                }

                // Trimming runs once, on the finished result, after every selected slide is in
                // place.
                PresentationHelper.trimSlides(result.getInstance());
                // The return value is computed before the finally block disposes the result, so
                // the save works on a presentation that is still live.
                return PresentationHelper.savePresentation(result.getInstance(), options.getFileFormat());
            } finally {
                result.dispose();
            }
        } finally {
            document.dispose();
        }
    }
}
