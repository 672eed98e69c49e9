/*
 * Builds a new diagram that holds only the requested pages of a loaded diagram, and returns it
 * saved in the source format. The source is loaded with the options' format and password. Its
 * masters are copied into an empty diagram, and then each requested page is added in the order the
 * options list them. The result is trimmed and saved through the DiagramHelper base, and the
 * source loader is disposed afterwards.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;
import com.belvovio.merger.core.savers.DiagramHelper;
import com.belvovio.merger.internal.c.a.d.Master;
import com.belvovio.merger.internal.c.a.d.Page;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

public class DiagramExtractor extends DiagramHelper implements ExtractionOperation {
    @Override
    public final OutputStream apply(InputStream documentToSplit, InternalPagedOptions options) throws Exception {
        DiagramLoadOptions loadOptions = new DiagramLoadOptions(options.getFileFormat(), options.getPassword());

        DiagramLoader document = new DiagramLoader(documentToSplit, loadOptions, true);
        try {
            DiagramLoader diagram = new DiagramLoader();
            // Every master of the source is added before any page, so the new diagram carries the
            // same masters as the source.
            for (Master master : document.getInstance().getMasters()) {
                diagram.getInstance().getMasters().add(master);
            }

            Iterator iterator = options.getPages().iterator();
            try {
                while (iterator.hasNext()) {
                    // Page numbers are 1-based: a requested page 3 reads index 2 of the source's
                    // page list.
                    int page = Operators.unboxing(iterator.next(), int.class).intValue();
                    Page visiblePage = document.getInstance().getPages().get(page - 1);
                    diagram.getInstance().getPages().add(visiblePage);
                }
            } finally {
                // the page iterator may hold resources of its own
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            diagram.getInstance().getPages().remove(diagram.getInstance(). getPages().get(0));
            trimPages(diagram.getInstance());

            return saveDiagram(diagram.getInstance(), options.getFileFormat());
        } finally {
            // The source loader is disposed on every exit, including when saving throws; the
            // return value has already been computed when this finally block runs.
            if (document != null) {
                document.dispose();
            }
        }
    }
}
