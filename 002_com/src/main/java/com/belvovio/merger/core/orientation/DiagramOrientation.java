/*
 * Sets the print page orientation of selected pages in a loaded diagram, and returns the diagram
 * saved in its source format. The page list comes from options.getOrCreatePages, which is given
 * the diagram's page count. Each listed page has its orientation value replaced according to the
 * options' mode, and then the diagram is trimmed and saved.
 */
package com.belvovio.merger.core.orientation;

import com.belvovio.merger.core.internaldomain.options.InternalOrientationOptions;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;
import com.belvovio.merger.core.savers.DiagramHelper;
import com.belvovio.merger.internal.c.a.d.Page;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

class DiagramOrientation extends DiagramHelper implements OrientationOperation {
    @Override
    public final OutputStream apply(InputStream documentStream, InternalOrientationOptions options) throws Exception {
        DiagramLoadOptions loadOptions = new DiagramLoadOptions(options.getFileFormat(), options.getPassword());

        DiagramLoader document = new DiagramLoader(documentStream, loadOptions, true);

        Iterator iterator = options.getOrCreatePages(document.getInstance().getPages().getCount()).iterator();
        try {
            while (iterator.hasNext()) {
                // Page numbers are 1-based: page 1 is index 0 of the page list.
                int page = Operators.unboxing(iterator.next(), int.class).intValue();
                Page visiblePage = document.getInstance().getPages().get(page - 1);
                int orientation = visiblePage.getPageSheet().getPrintProps().getPrintPageOrientation().getValue();
                // Mode 0 writes value 1 and mode 1 writes value 2. Any other mode writes back the
                // page's current value, leaving it as it was.
                switch (options.getMode()) {
                    case 0:
                        orientation = 1;
                        break;
                    case 1:
                        orientation = 2;
                        break;
                    default:
                        break;
                }

                visiblePage.getPageSheet().getPrintProps().getPrintPageOrientation().setValue(orientation);
            }
        } finally {
            // the page iterator may hold resources of its own
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Trimming and saving cover the whole diagram, so pages left out of the loop are saved
        // with their orientation untouched.
        trimPages(document.getInstance());
        return saveDiagram(document.getInstance(), options.getFileFormat());
    }
}
