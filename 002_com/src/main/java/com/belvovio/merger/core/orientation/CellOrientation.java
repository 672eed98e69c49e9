/*
 * Sets the slide orientation of a presentation for orientation mode 0 or 1, and saves it in the
 * input format. apply maps the mode to a SlideOrientation value before anything is loaded, so an
 * unknown mode throws without touching the stream. It then loads through PresentationLoader with
 * the source password and sets the orientation on the slide size. Finally it drops encryption,
 * trims the slides and saves with PresentationHelper.
 */
package com.belvovio.merger.core.orientation;

import com.belvovio.merger.core.internaldomain.options.InternalOrientationOptions;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.core.savers.PresentationHelper;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.s.SlideOrientation;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Changes the orientation of a presentation (PPT, PPS, PPTX, PPSX, ODP, OTP) and saves the whole
 * presentation in the input's format. All slides of a presentation share one slide size, so the
 * whole presentation turns, whichever pages are selected; the slide content is not laid out again.
 */
class CellOrientation implements OrientationOperation {
    @Override
    public final OutputStream apply(InputStream documentStream, InternalOrientationOptions options) throws Exception {
        // Mode 0 is portrait and mode 1 landscape.
        int orientation;
        switch (options.getMode()) {
            case 0:
                orientation = SlideOrientation.Portrait;
                break;
            case 1:
                orientation = SlideOrientation.Landscape;
                break;
            default:
                // Any mode other than 0 or 1, such as 2, ends here with the mode in the message.
                throw new BelvoVioMergerException(StringExtensions.format("There is no orientation mode for {0}", options.getMode()));
        }

        PresentationLoadOptions loadOptions = new PresentationLoadOptions(options.getFileFormat(), options.getPassword());
        PresentationLoader document = new PresentationLoader(documentStream, loadOptions, true);
        try {
            // Only the slide size is set; the pages chosen in the options are not read here.
            document.getInstance().getSlideSize().setOrientation(orientation);

            // As with WorkbookOrientation, the result carries no password, whatever password the
            // source was opened with.
            document.getInstance().getProtectionManager().removeEncryption();
            // Trimming follows the orientation change and the removal of encryption, so the saved
            // output reflects both.
            PresentationHelper.trimSlides(document.getInstance());
            return PresentationHelper.savePresentation(document.getInstance(), options.getFileFormat());
        } finally {
            // Runs after savePresentation returns, and also when a step throws.
            document.dispose();
        }
    }
}
