/*
 * Adds an OLE object frame holding the object data to chosen slides of a presentation, then trims
 * the slides and saves the presentation in the input format.
 */
package com.belvovio.merger.core.oleimport;

import com.belvovio.merger.core.internaldomain.options.InternalImportOptions;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.core.savers.PresentationHelper;
import com.belvovio.merger.internal.c.a.ms.System.Convert;
import com.belvovio.merger.internal.c.a.s.ISlide;
import com.belvovio.merger.internal.c.a.s.OleEmbeddedDataInfo;

import java.io.InputStream;
import java.io.OutputStream;

public class SlideOleHandler implements ImportOperation {
    @Override
    public final OutputStream apply(InputStream stream, InternalImportOptions options) throws Exception {
        PresentationLoadOptions loadOptions = new PresentationLoadOptions(options.getFileFormat(),
                options.getPassword());
        PresentationLoader loader = new PresentationLoader(stream, loadOptions, true);
        try {
            for (int pageNumber : options.getPageNumbers()) {

                // Slides are addressed by 1-based page number, so page 1 is index 0. A number
                // listed twice adds two frames to that slide.
                ISlide slide = loader.getInstance().getSlides().get_Item(pageNumber - 1);

                // Without an explicit size the object frame covers the whole slide
                if (options.getWidth() <= 0) {
                    // The slide size is converted to an int and written back into options, so the
                    // first slide fixes the size for every later slide in this call. For a 720 by
                    // 540 slide with no size set, the frame is 720 by 540 at the options' x and y.
                    options.setWidth(Convert.toInt32(Double.valueOf(loader.getInstance().getSlideSize().getSize().getWidth())));
                }
                if (options.getHeight() <= 0) {
                    options.setHeight(Convert.toInt32(Double.valueOf(loader.getInstance().getSlideSize().getSize().getHeight())));
                }
                // Only the object data and extension are embedded; this handler never uses the
                // image data.
                OleEmbeddedDataInfo embeddedDataInfo = new OleEmbeddedDataInfo(options.getObjectData(), options.getExtension());
                slide.getShapes().addOleObjectFrame(options.getX(), options.getY(), options.getWidth(), options.getHeight(),
                        embeddedDataInfo);
            }

            // Trimming and saving run once, after every requested slide has its frame.
            PresentationHelper.trimSlides(loader.getInstance());
            return PresentationHelper.savePresentation(loader.getInstance(), options.getFileFormat());
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }
    }
}
