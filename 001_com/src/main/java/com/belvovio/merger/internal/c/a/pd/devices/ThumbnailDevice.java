/*
 * Renders a single page through the inherited canvas, limits the bitmap's width and height to the
 * configured maximums and saves the scaled result with the default format and codec. The
 * OutputStream overload renders into an in-memory Stream through the Stream overload, rewinds it
 * and copies the bytes to the caller's stream. The Stream overload does the rendering and disposes
 * the render context and canvas.
 */
package com.belvovio.merger.internal.c.a.pd.devices;

import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.internal.canvas.PageCanvas;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap;
import com.belvovio.merger.internal.c.a.pd.internal.codecs.ImageCodecs;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ImageFormats;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Device that renders a page into a thumbnail image no larger than the given size.
 */
public final class ThumbnailDevice extends ImageDevice {

    private final int width;
    private final int height;

    private static final Logger logger = LoggerFactory.getLogger(ThumbnailDevice.class.getName());

    /**
     * Default limits are 200 by 200.
     */
    public ThumbnailDevice() {
        this.width = 200;
        this.height = 200;
    }

    /**
     * Create thumbnail of image with specific width and height
     *
     * @param width  image width.
     * @param height image height.
     */
    public ThumbnailDevice(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void processInternal(Page page, OutputStream outputStream) {
        Stream stream = new MemoryStream();
        processInternal(page, stream);
        try {
            // Rewinds so the copy below starts from the first rendered byte, not from where
            // rendering left the position.
            if (stream.canSeek()) {
                stream.seek(0L, 0);
            }

            byte[] buffer = new byte[stream.toInputStream().available()];
            stream.toInputStream().read(buffer);

            outputStream.write(buffer);

        } catch (IOException e) {
            // An IOException while copying is logged at INFO and not rethrown, so the caller sees
            // no exception.
            logger.log(Level.INFO, "Exception occur.", e);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    @Override
    public void processInternal(Page page, Stream outputStream) {
        PageCanvas pageCanvas = this.createCanvas(page);
        try {
            Bitmap bitmap = pageCanvas.getRenderContext().getBitmap();
            // Each dimension is limited on its own, so aspect ratio is not kept. With 200 by 200
            // limits, an 800 by 600 bitmap becomes 200 by 200 and a 150 by 600 bitmap becomes 150
            // by 200. A bitmap smaller than the limits is never enlarged.
            int renderWidth = bitmap.getWidth() > this.width ? this.width : bitmap.getWidth();
            int renderHeight = bitmap.getHeight() > this.height ? this.height : bitmap.getHeight();

            bitmap.renderScaled(renderWidth, renderHeight, null, ImageFormats.defaultFormat).save(outputStream,
                    ImageCodecs.getDefaultCodec());
            // The render context is disposed only on success, while the finally block disposes the
            // canvas on every path.
            pageCanvas.getRenderContext().dispose();
        } finally {
            if (pageCanvas != null) {
                pageCanvas.dispose();
            }
        }
    }
}
