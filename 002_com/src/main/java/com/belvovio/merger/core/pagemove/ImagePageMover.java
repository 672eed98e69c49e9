/*
 * Moves one slide of a presentation to a new 1-based position. move loads through
 * PresentationLoader with the source password, fetches the slide by its 0-based index and reorders
 * it to the new index. It then removes encryption, trims the slides and saves through
 * PresentationHelper in the input format. The loader is disposed after saving or on failure.
 */
package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.core.savers.PresentationHelper;
import com.belvovio.merger.internal.c.a.s.ISlide;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves one slide of a presentation (PPT, PPS, PPTX, PPSX, ODP, OTP) to a new position and saves
 * the presentation in the input's format.
 */
public class ImagePageMover implements PageMoveStrategy {

    @Override
    public final OutputStream move(InputStream documentStream, InternalMoveOptions options) throws Exception {
        final PresentationLoadOptions loadOpts = new PresentationLoadOptions(options.getFileFormat(), options.getPassword());

        final PresentationLoader loader = new PresentationLoader(documentStream, loadOpts, true);
        try {
            // The moved slide is taken out of the order and put back so that it gets the new
            // number: moving 2 to 4 of 5 gives 1,3,4,2,5; moving 4 to 2 gives 1,4,2,3,5.
            ISlide slide = loader.getInstance().getSlides().get_Item(options.getPageNumberToMove() - 1);
            // Fetching the slide before reorder pins the object from its old position; reorder
            // then places that same object at the 0-based target index.
            loader.getInstance().getSlides().reorder(options.getNewPageNumber() - 1, slide);

            // As with the other movers, the result carries no password.
            loader.getInstance().getProtectionManager().removeEncryption();
            // Trimming comes after the move, so it applies to the new slide order.
            PresentationHelper.trimSlides(loader.getInstance());
            return PresentationHelper.savePresentation(loader.getInstance(), options.getFileFormat());
        } finally {
            loader.dispose();
        }
    }
}
