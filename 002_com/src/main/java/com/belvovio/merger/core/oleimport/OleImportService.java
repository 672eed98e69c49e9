/*
 * Runs an OLE import: it checks the input, rewinds the stream when it can, picks the handler
 * registered for the options' file format, and wraps that handler's output with the same format
 * code. prepareImageData is a shared helper that the layout and worksheet handlers call to fit the
 * image data to the requested width.
 */
package com.belvovio.merger.core.oleimport;

import com.belvovio.merger.core.common.InputValidator;
import com.belvovio.merger.core.common.imaging.ImageUtils;
import com.belvovio.merger.core.internaldomain.options.InternalImportOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Size;

import java.io.InputStream;
import java.io.OutputStream;

public final class OleImportService {
    public final OperationResult importOle(InputStream stream, InternalImportOptions options) throws Exception {
        InputValidator.validate(stream, options);
        // The current document may have been read to its end by an earlier step.
        if (stream.markSupported()) {
            // reset returns to the stream's mark, while streams without mark support are passed on
            // at their current position.
            stream.reset();
        }

        ImportHandlerRegistry registry = new ImportHandlerRegistry();
        // If the format code is not registered, getHandler throws FileTypeNotSupportedException,
        // which propagates to the caller.
        ImportOperation handler = registry.getHandler(options.getFileFormat());

        OutputStream resultStream = handler.apply(stream, options);
        return new OperationResult(resultStream, options.getFileFormat());
    }

    // Resizes the image to the requested width, or takes the image's own size when no width is set
    public static void prepareImageData(InternalImportOptions options) throws Exception {
        if (options.getImageData() != null) {
            // For 300x120 image data and width 200, the image is resized to 200x120, keeping its
            // own height. Width 300 leaves it untouched, and width 0 sets width 300 and height
            // 120, replacing any height option. Because options change in place, a second call
            // finds the width equal to the image width and does nothing. Null image data changes
            // nothing.
            Size size = ImageUtils.getImageSize(options.getImageData()).Clone();
            if (options.getWidth() > 0) {
                if (options.getWidth() != size.getWidth()) {
                    options.setImageData(
                            ImageUtils.toBytes(
                                    Bitmap.fromJava(
                                            ImageUtils.resize(options.getImageData(), options.getWidth(), size.getHeight(), false))));
                }
            } else {
                options.setWidth(size.getWidth());
                options.setHeight(size.getHeight());
            }
        }
    }

}
