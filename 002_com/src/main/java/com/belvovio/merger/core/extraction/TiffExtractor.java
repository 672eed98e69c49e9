/*
 * Builds a TIFF that contains only the requested frames of a TIFF input. The input is loaded
 * twice: the first image supplies the frames to copy, and the second is cut down to its first
 * frame and reused as the output, which then receives the requested frames in list order. A
 * non-TIFF input yields an empty stream. Any exception is rethrown as BelvoVioMergerException
 * carrying only the original message.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.loaders.ImageLoader;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffFrame;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffImage;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TiffExtractor implements ExtractionOperation {
    @Override
    public final OutputStream apply(InputStream documentToSplit, InternalPagedOptions options) {
        ImageLoader image = new ImageLoader(documentToSplit, true);

        try {
            ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
            TiffImage tiff = Operators.as(image.getInstance(), TiffImage.class);

            if (tiff != null) {
                // The first load may leave the stream at its end; when nothing is available, the
                // stream is reset so the second load can read it again.
                if (documentToSplit.available() == 0) {
                    documentToSplit.reset();
                }

                ImageLoader extractedImage = new ImageLoader(documentToSplit, true);
                try {
                    TiffImage extractedTiff = Operators.as(extractedImage.getInstance(), TiffImage.class);
                    if (extractedTiff != null) {
                        // Removing from the last index down to 1 keeps the first frame, so the
                        // output never has zero frames; a 4-frame image drops indexes 3, 2 and 1.
                        for (int i = extractedTiff.getFrames().length - 1; i > 0; i--) {
                            extractedTiff.removeFrame(i);
                        }

                        for (int j = 0; j < options.getPages().size(); j++) {
                            // Without a license, frames are copied only while the output has fewer
                            // than 3. The first page replaces index 0 and leaves the count at 1,
                            // the next two adds raise it to 2 and then 3, and every later page is
                            // skipped.
                            if (extractedTiff.getFrames().length < 3 || License.isLicensed()) {
                                // Page numbers are 1-based: page 2 copies frames[1] of the first
                                // image. Each list entry must be an Integer for this cast to
                                // succeed.
                                TiffFrame frame = TiffFrame.copyFrame(tiff.getFrames()[((Integer) options.getPages().get(j)).intValue() - 1]);
                                if (j == 0) {
                                    extractedTiff.replaceFrame(0, frame);
                                } else {
                                    extractedTiff.addFrame(frame);
                                }
                            }
                        }

                        extractedTiff.save(resultStream);
                    }
                } finally {
                    if (extractedImage != null) {
                        extractedImage.dispose();
                    }
                }
            }

            return resultStream;
        } catch (Exception e) {
            throw new BelvoVioMergerException(e.getMessage());
        } finally {
            if (image != null) {
                image.dispose();
            }
        }
    }
}
