/*
 * Joins image streams into a single image by drawing them side by side or stacked on one canvas.
 * join trims the input list and hands it to joinWithOrder, which returns a lone stream unchanged
 * and otherwise calls joinImages. joinImages takes one frame per stream through extractFrames,
 * sizes the canvas with accumulateSize, and draws each frame through drawImage while moving along
 * the join axis. For codes 47 and 48 it then passes the saved canvas through renderWithOptions;
 * the result is a new in-memory ProcessedStream.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.common.FormatDescriptors;
import com.belvovio.merger.core.internaldomain.ProcessedStream;
import com.belvovio.merger.core.internaldomain.imaging.LabeledImage;
import com.belvovio.merger.core.internaldomain.options.JoinGroupOptions;
import com.belvovio.merger.core.loaders.ImageLoader;
import com.belvovio.merger.core.loaders.options.ImageLoadOptions;
import com.belvovio.merger.core.savers.TruncationHelper;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.i.Graphics;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffImage;
import com.belvovio.merger.internal.c.a.i.imageoptions.PngOptions;
import com.belvovio.merger.internal.c.a.i.imageoptions.VectorRasterizationOptions;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Color;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.System.msMath;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ImageJoiner implements StreamJoiner {

    /**
     * Joins a list of streams of image documents to one.
     * @param processedStreams A list of streams with pages.
     * @param options Join options.
     * @return A joined document as a stream.
     */
    public ProcessedStream join(List<ProcessedStream> processedStreams, JoinGroupOptions options) throws Exception {
        TruncationHelper.trimItems(processedStreams);
        return joinWithOrder(processedStreams, options.getOrder(), options);
    }

    static ProcessedStream joinWithOrder(List<ProcessedStream> processedStreams, int order, JoinGroupOptions options) throws Exception        {
        // The first stream is the default result, so a list of exactly one is returned as it is
        // with no re-encoding; an empty list fails in get(0).
        ProcessedStream result = processedStreams.get(0);
        if (processedStreams.size() > 1) {
            result = joinImages(processedStreams, order, options);
        }
        return result;
    }

    public static ProcessedStream joinImages(List<ProcessedStream> images, int order, JoinGroupOptions options) throws Exception {
        int resultHeight = 0;
        int resultWidth = 0;
        int x = 0;
        int y = 0;
        List<LabeledImage> extractedFrames = new ArrayList<>();

        Iterator imageIterator = images.iterator();
        try {
            while (imageIterator.hasNext()) {
                // Any failure while extracting is rethrown as BelvoVioMergerException carrying
                // only the message.
                extractedFrames.addAll(Arrays.asList(extractFrames((ProcessedStream) imageIterator.next())));
            }
        } catch (Exception ex) {
            throw new BelvoVioMergerException(ex.getMessage());
        } finally {
            if (Operators.is(imageIterator, IDisposable.class)) {
                ((IDisposable) imageIterator).dispose();
            }
        }

        for (LabeledImage image : extractedFrames) {
            // Order 1 stacks images: heights add and the width is the widest image. Order 0 places
            // them side by side: widths add and the height is the tallest. For 100x50 and 80x70
            // with order 0 the canvas is 180x70. Any other order adds neither, so both sides are
            // maxima.
            resultHeight = accumulateSize(image.getImage().getHeight(), resultHeight, order == 1);
            resultWidth = accumulateSize(image.getImage().getWidth(), resultWidth, order == 0);
        }

        ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
        // Formats 47 and 48 (TIF, TIFF) are re-rendered after drawing and build the canvas as
        // format 45.
        boolean tiffOutput = options.getFileFormat() == 47L;
        boolean tiff8Output = options.getFileFormat() == 48L;
        boolean mayContainVector = tiffOutput
                || tiff8Output
                || options.getFileFormat() == 47L
                || options.getFileFormat() == 48L;

        // resultStream is still empty here, so the load options wrap zero bytes and the canvas
        // takes its size from the explicit width and height passed to the loader.
        ImageLoadOptions loadOpt = mayContainVector
                ? new ImageLoadOptions(45L, new ByteArrayInputStream(resultStream.toByteArray()))
                : new ImageLoadOptions(options.getFileFormat(), new ByteArrayInputStream(resultStream.toByteArray()));

        ImageLoader instance = new ImageLoader(loadOpt, resultWidth, resultHeight, true);
        try
        {
            Graphics g = new Graphics(instance.getInstance());
            Color actualResultColor = Color.fromJava(options.getBackgroundColor());
            // The colour crosses between the two Color types through its ARGB value, and clearing
            // fills the whole canvas first, so space beside a narrower or shorter image shows the
            // background.
            g.clear(com.belvovio.merger.internal.c.a.i.Color.fromArgb(actualResultColor.toArgb()));

            for (LabeledImage image : extractedFrames) {
                // Only the coordinate along the join axis advances.
                drawImage(g, image.getImage(), new Point(x, y), mayContainVector, false);
                // With order 0 and widths 100 and 80, images are drawn at x = 0 and then x = 100,
                // while y stays 0.
                x = order == 0 ? x + image.getImage().getWidth() : x;
                y = order == 1 ? y + image.getImage().getHeight() : y;
            }
            // The canvas is saved into resultStream before the loader is disposed in the finally
            // block.
            instance.getInstance().save(resultStream);
        } finally {
            if (instance != null) {
                instance.dispose();
            }
        }

        if (tiffOutput || tiff8Output) {
            // Decodes the saved canvas again and re-encodes it with the options built for the
            // requested code 47 or 48.
            resultStream = renderWithOptions(new ByteArrayInputStream(resultStream.toByteArray()), options.getFileFormat());
        }

        // The format is detected from the content (-1); the segment count is the number of images
        // joined.
        return new ProcessedStream(new ByteArrayInputStream(resultStream.toByteArray()), -1L, extractedFrames.size(), 0);
    }

    /**
     * Loads the image and saves it with image options built for resultFormat, setting the
     * rasterization page size to the loaded image's width and height so the output keeps the
     * canvas dimensions.
     */
    private static ByteArrayOutputStream renderWithOptions(InputStream inputStream, long resultFormat) {
        ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
        ImageLoader instance = new ImageLoader(inputStream, true);
        try {
            VectorRasterizationOptions vectorRasterizationOptions = FormatDescriptors.createRasterizationOptions(resultFormat);
            vectorRasterizationOptions.setPageWidth(instance.getInstance().getWidth());
            vectorRasterizationOptions.setPageHeight(instance.getInstance().getHeight());
            ImageOptionsBase options = FormatDescriptors.createImageOptions(resultFormat, inputStream);
            options.setVectorRasterizationOptions(vectorRasterizationOptions);
            instance.getInstance().save(resultStream, options);
        } finally {
            if (instance != null) {
                instance.dispose();
            }
        }

        return resultStream;
    }

    private static int accumulateSize(int size, int dst, boolean sum) {
        // Sum along the join axis and maximum across it: a size of 80 onto 100 gives 180 when
        // summing and 100 otherwise.
        return sum ? dst + size : msMath.max(size, dst);
    }

    private static void drawImage(Graphics g, Image imageToDraw, Point position, boolean bounds, boolean detectVector) {
        // Raster images are drawn directly. Anything else, or any image when detectVector is set,
        // is saved as PNG, reloaded and drawn by a recursive call with detectVector false, which
        // ends in this branch when the reloaded image is raster.
        if (Operators.is(imageToDraw, RasterImage.class) && !detectVector) {
            g.drawImage(imageToDraw, position);
        } else {
            PngOptions pngOptions = new PngOptions();
            ByteArrayOutputStream tempStream = new ByteArrayOutputStream();

            try {
                // joinImages passes mayContainVector as bounds; when it is set, the save is
                // limited to a rectangle from (0, 0) covering the image's full width and height.
                if (bounds) {
                    imageToDraw.save(tempStream, pngOptions, new Rectangle(0, 0, imageToDraw.getWidth(), imageToDraw.getHeight()));
                } else {
                    imageToDraw.save(tempStream, pngOptions);
                }

                imageToDraw.save(tempStream, pngOptions);
                ImageLoader instance = new ImageLoader(new ByteArrayInputStream(tempStream.toByteArray()), true);

                try {
                    drawImage(g, instance.getInstance(), position, bounds, false);
                } finally {
                    if (instance != null) {
                        instance.dispose();
                    }
                }
            } finally {
                if (tempStream != null) {
                    try {
                        tempStream.close();
                    } catch (Exception ex) {
                        throw new RuntimeException(ex.getMessage());
                    }
                }
            }

        }
    }

    private static LabeledImage[] extractFrames(ProcessedStream processedStream) {
        List frameList = new ArrayList();
        // Reads the bytes of the stream's output, which must be a ByteArrayOutputStream for the
        // cast to succeed.
        ImageLoader instance = new ImageLoader(new ByteArrayInputStream(((ByteArrayOutputStream)processedStream.getOutput()).toByteArray()), true);

        TiffImage tiffImage = Operators.as(instance.getInstance(), TiffImage.class);
        if (tiffImage != null) {
            tiffImage.setActiveFrame(tiffImage.getFrames()[0]); //setting the first frame as default one
        }

        // Exactly one labelled image is returned per stream, carrying the stream's label, so a
        // multi-frame TIFF contributes only its first frame.
        frameList.add(new LabeledImage(instance.getInstance(), processedStream.getLabel()));
        return (LabeledImage[])frameList.toArray(new LabeledImage[0]);
    }
}
