/*
 * Merges TIFF images by appending the selected frames of every later input to the first input's
 * image, then trimming that image and saving it into an in-memory stream. The first input is the
 * base and is kept whole, because its page selection is not consulted. A later input that doesn't
 * load as TIFF is skipped. If the first input isn't TIFF, nothing is written and the empty stream
 * is returned.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.loaders.ImageLoader;
import com.belvovio.merger.core.savers.TruncationHelper;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffFrame;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffImage;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

final public class TiffMerger implements Joiner {

    @Override
    final public OutputStream join(List<DocumentReader> inputDocuments, long targetFormat) {
        final ByteArrayOutputStream ms = new ByteArrayOutputStream();

        final ImageLoader loaderTemp = new ImageLoader(inputDocuments.get(0).getStream(), true);
        try {
            final TiffImage loader = Operators.as(loaderTemp.getInstance(), TiffImage.class);
            if ( loader != null ) {
                for (int i = 1; i < inputDocuments.size(); i++) {
                    final ImageLoader imageLoader = new ImageLoader(inputDocuments.get(i).getStream(), true);
                    try {
                        final TiffImage image = Operators.as(imageLoader.getInstance(), TiffImage.class);
                        if (image != null) {
                            final Iterator iterator = inputDocuments.get(i).getPageNumbers(image.getFrames().length).iterator();
                            try {
                                while (iterator.hasNext()) {
                                    int index = Operators.unboxing(iterator.next(), int.class).intValue();
                                    // Page numbers are 1-based: a selection of pages 1 and 3
                                    // appends copies of frames[0] and frames[2], in the order the
                                    // selection lists them.
                                    loader.addFrame(TiffFrame.copyFrame(image.getFrames()[index - 1]));
                                }
                            } finally {
                                if ( Operators.is(iterator, IDisposable.class) )
                                    ((IDisposable) iterator).dispose();
                            }
                        }
                    } finally {
                        imageLoader.dispose();
                    }
                }

                TruncationHelper.trimFrames(loader);

                // The image is saved only after trimming; on the non-TIFF path this line is never
                // reached and the stream stays empty.
                loader.save(ms);
            }
        } finally {
            if ( loaderTemp != null )
                loaderTemp.dispose();
        }

        return ms;
    }

}
