/*
 * Gathers presentation operations used when merging: cutting an unlicensed presentation to three
 * slides, saving into memory in a mapped format, cloning a slide into a result presentation after
 * stripping tables with no rows, and copying slide dimensions. The slide copy changes the source
 * slide itself, so removed tables are also gone from the presentation that slide belongs to.
 */
package com.belvovio.merger.core.savers;

import com.belvovio.merger.core.common.FormatCodes;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.s.ISlide;
import com.belvovio.merger.internal.c.a.s.ISlideSize;
import com.belvovio.merger.internal.c.a.s.ITable;
import com.belvovio.merger.internal.c.a.s.Presentation;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class PresentationHelper {

    public static void trimSlides(Presentation presentation) {
        if (!License.isLicensed() && presentation.getSlides().size() > 3) {
            // Indexes are zero-based here; for five slides it removes index 4 then 3, keeping
            // slides 0 to 2.
            for (int i = presentation.getSlides().size() - 1; i >= 3; --i) {
                presentation.getSlides().removeAt(i);
            }
        }
    }

    public static OutputStream savePresentation(Presentation presentation, long fileFormat) throws Exception {
        int format = FormatCodes.toPresentationSaveFormat(fileFormat);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        presentation.save(stream, format);
        return stream;
    }

    public static void copySlide(ISlide slideForCopy, Presentation result) {
        // Empty tables are removed from the source slide before it is cloned
        for (int i = slideForCopy.getShapes().size() - 1; i > -1; i--) {
            if (Operators.is(slideForCopy.getShapes().get_Item(i), ITable.class)) {
                ITable table = (ITable) slideForCopy.getShapes().get_Item(i);
                if (table != null && table.getRows().size() == 0) {
                    // If table doesn't contain rows - remove it from source slide
                    slideForCopy.getShapes().removeAt(i);
                }
            }
        }

        // The clone is taken after the empty tables are removed, so neither the source nor the
        // result keeps them.
        result.getSlides().addClone(slideForCopy);
    }

    public static void copySlideSize(ISlideSize fromSize, ISlideSize toSize) {
        // Width and height are cast to float and applied to the target size.
        toSize.setSize((float) fromSize.getSize().getWidth(), (float) fromSize.getSize().getHeight(), 0);
    }
}
