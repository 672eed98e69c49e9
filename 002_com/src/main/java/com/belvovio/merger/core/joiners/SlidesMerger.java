/*
 * Merges presentations by copying chosen slides from each input, in list order, into one new
 * presentation, then saving it in the requested format. Each input is loaded with its own format
 * and password. Its selected page numbers are read as 1-based slide positions, and each chosen
 * slide is copied onto the end of the shared target. The target takes its slide size from the
 * first input only. Each input loader is disposed as soon as its slides are copied, and the target
 * is trimmed, saved and disposed after the last input.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.core.savers.PresentationHelper;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

final public class SlidesMerger implements Joiner {

    @Override
    final public OutputStream join(List<DocumentReader> inputDocuments, long targetFormat) throws Exception {
        // Starts from a new presentation that collects every copied slide; it stays open until the
        // result has been saved.
        final PresentationLoader loader = new PresentationLoader();
        try {
            for (int i = 0; i < inputDocuments.size(); i++) {
                final PresentationLoadOptions loadOptions = new PresentationLoadOptions(
                        inputDocuments.get(i).getFileFormat(),
                        inputDocuments.get(i).getPassword());

                final PresentationLoader inputDocument = new PresentationLoader(
                        inputDocuments.get(i).getStream(),
                        loadOptions,
                        false );
                try {
                    //copy slide size from first document to result
                    if ( i == 0 )
                        PresentationHelper.copySlideSize(inputDocument.getInstance().getSlideSize(), loader.getInstance().getSlideSize());

                    // The reader resolves its page selection against this input's own slide count.
                    final Iterator iterator = inputDocuments.get(i).getPageNumbers( inputDocument.getInstance().getSlides().size() ).iterator();
                    try {
                        while (iterator.hasNext()) {
                            // Page numbers are 1-based: a selection of pages 2 and 4 copies the
                            // slides at indexes 1 and 3, in that order.
                            int index = Operators.unboxing(iterator.next(), int.class).intValue();
                            PresentationHelper.copySlide(
                                inputDocument.getInstance().getSlides().get_Item(index - 1),
                                loader.getInstance() );
                        }
                    } finally {
                        if ( Operators.is(iterator, IDisposable.class) )
                            ((IDisposable) iterator).dispose();
                    }
                } finally {
                    if ( inputDocument != null )
                        inputDocument.dispose();
                }
            }

            // Trimming runs once on the whole result, after all inputs and just before saving.
            PresentationHelper.trimSlides(loader.getInstance());

            return PresentationHelper.savePresentation(loader.getInstance(), targetFormat);

        } finally {
            if ( loader != null )
                loader.dispose();
        }
    }
}
