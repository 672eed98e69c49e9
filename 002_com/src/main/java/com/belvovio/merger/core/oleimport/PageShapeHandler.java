/*
 * Adds a shape carrying image and object data to chosen pages of a diagram, then trims the pages
 * and saves the diagram in the input format.
 */
package com.belvovio.merger.core.oleimport;

import com.belvovio.merger.core.internaldomain.options.InternalImportOptions;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;
import com.belvovio.merger.core.savers.DiagramHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PageShapeHandler implements ImportOperation {
    @Override
    public final OutputStream apply(InputStream stream, InternalImportOptions options) throws Exception {
        DiagramLoadOptions loadOptions = new DiagramLoadOptions(options.getFileFormat(), options.getPassword());
        DiagramLoader loader = new DiagramLoader(stream, loadOptions, true);
        try {
            // Page numbers are 1-based, so page 1 is index 0. Each listed number adds one shape,
            // so a number given twice adds two. Width and height go in as given, because this
            // handler never calls prepareImageData.
            for (int pageNumber : options.getPageNumbers()) {
                loader.getInstance().getPages().get(pageNumber - 1).addShape(options.getX(), options.getY(), options.getWidth(),
                        options.getHeight(), new ByteArrayInputStream(options.getImageData()),
                        new ByteArrayInputStream(options.getObjectData()));

            }

            // Trimming and saving run once, after all requested pages have their shapes.
            DiagramHelper.trimPages(loader.getInstance());
            return DiagramHelper.saveDiagram(loader.getInstance(), options.getFileFormat());
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

    }
}
