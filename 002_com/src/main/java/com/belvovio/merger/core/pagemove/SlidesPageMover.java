/*
 * Moves one page of a diagram document by removing it from the loaded diagram and rebuilding the
 * page list in a new diagram, with the moved page inserted at its target position. Masters are
 * carried over first, then the pages are added in order. The new diagram's page at index 0 is
 * removed before the result is trimmed and saved in the source format.
 */
package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;
import com.belvovio.merger.core.savers.DiagramHelper;
import com.belvovio.merger.internal.c.a.d.Master;
import com.belvovio.merger.internal.c.a.d.Page;

import java.io.InputStream;
import java.io.OutputStream;

public class SlidesPageMover extends DiagramHelper implements PageMoveStrategy {

    @Override
    public final OutputStream move(InputStream documentStream, InternalMoveOptions options) throws Exception {

        final DiagramLoadOptions loadOpts = new DiagramLoadOptions(
                options.getFileFormat(),
                options.getPassword());

        final DiagramLoader loader = new DiagramLoader(documentStream, loadOpts, true);
        try {
            // Page numbers are 1-based, so moving page 1 takes the page at index 0.
            Page pageInQuestion = loader.getInstance().getPages().get(options.getPageNumberToMove() - 1);

            loader.getInstance().getPages().remove(pageInQuestion);

            final DiagramLoader rdr = new DiagramLoader();
            try {
                for (Master master : loader.getInstance().getMasters())
                    rdr.getInstance().getMasters().add(master);

                if ( options.getNewPageNumber() == 1 )
                    rdr.getInstance().getPages().add(pageInQuestion);

                // The loop runs over the pages left after removal and inserts the moved page right
                // after page i when the target is i + 1; for example, with 5 pages, moving page 2
                // to position 4 leaves 1,3,4,5 and yields 1,3,4,2,5.
                for ( int i = 1; i <= loader.getInstance().getPages().getCount(); i++ ) {
                    rdr.getInstance().getPages().add(loader.getInstance().getPages().get(i - 1));

                    if ( options.getNewPageNumber() == ( i + 1 ) )
                        rdr.getInstance().getPages().add(pageInQuestion);
                }

                rdr.getInstance().getPages().remove(rdr.getInstance().getPages().get(0));

                trimPages(rdr.getInstance());

                return saveDiagram( rdr.getInstance(), options.getFileFormat());
            } finally {
                if ( rdr != null )
                    rdr.dispose();
            }
        } finally {
            if ( loader != null )
                loader.dispose() ;
        }
    }
}
