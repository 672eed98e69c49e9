/*
 * Serves DICOM frames stored as uncompressed bytes laid end to end. readFrames gives each frame an
 * offset from the image offset plus a fixed frame size, and drops frames that would run past the
 * stream end. loadFrameData only keeps the stream. loadPixels seeks to each row's slice of the
 * requested rectangle, reads it into chunk buffers for a raw-data decoder, and checks for
 * interruption before every row.
 */
package com.belvovio.merger.internal.imaging.dicomframes;

import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.coreexceptions.OperationInterruptedException;
import com.belvovio.merger.internal.c.a.i.fileformats.dicom.DicomImageInfo;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.geometry.RectangleSplitter;
import com.belvovio.merger.internal.c.a.i.internal.loaders.RowBufferedLoader;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.multithreading.IInterruptMonitor;
import com.belvovio.merger.internal.c.a.i.multithreading.InterruptMonitor;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.Arrays;
import java.util.Iterator;

class RawFrameSource extends DicomFrameSource {

    /**
     * Set by loadFrameData and read by loadPixels, so loadFrameData must run first.
     */
    private Stream dicomStream;

    public RawFrameSource(DicomImageInfo dicomImageInfo) {
        super(dicomImageInfo);
    }

    @Override
    public boolean isRawData() {
        return true;
    }

    @Override
    public void readFrames(Stream dicomStream) {

        long offset = imageInfo.getOffset();
        // Bytes per frame, computed in long so the product cannot overflow int: 512 x 512 at 16
        // bits is 524288 bytes.
        long frameSize = ((long) imageInfo.getWidth() * imageInfo.getHeight() * imageInfo.getBitsAllocated()) / 8;

        frames = new FrameEntry[imageInfo.getNumberOfFrames() == 0 ? 1 : imageInfo.getNumberOfFrames()];

        long streamLength = dicomStream.getLength();

        for (int ix = 0; ix < frames.length; ix++) {

            // The first frame is always kept; a later frame that would end past the stream cuts
            // the array to the frames before it, so 3 declared frames with room for 2 leave 2.
            if (ix != 0 && offset + frameSize > streamLength) {
                frames = Arrays.copyOf(frames, ix);
                break;
            }

            frames[ix] = new FrameEntry();
            frames[ix].setOffset(offset);
            frames[ix].setLength(frameSize);
            offset += frameSize;
        }
    }

    @Override
    protected void loadPixels(Rectangle rectangle, int frameIndex, IPartialRawDataLoader decoder) {

        if (rectangle.getRight() > imageInfo.getWidth() || rectangle.getLeft() < 0 ||
                rectangle.getBottom() > imageInfo.getHeight() || rectangle.getTop() < 0) {

            throw new ArgumentOutOfRangeException("rectangle", "The requested rectangle bounds are out of image bounds.");
        }

        // The monitor may be null, in which case no interruption check is made.
        IInterruptMonitor monitor = InterruptMonitor.getThreadLocalInstance();

        try {
            int componentSize = super.getPixelStride();

            int additionalRows = (int) ((RowBufferedLoader) decoder).getAdditionalRows(1);

            // Chunks are sized from the requested rectangle; the outer finally releases the
            // context.
            Rectangle importingRectangle = getLoadContext()
                    .getImportRectangle(componentSize + additionalRows, rectangle, this);

            // One buffer, refilled from offset zero for each chunk.
            byte pixelBuffer[] = new byte[importingRectangle.getWidth() * importingRectangle.getHeight() * componentSize];

            Iterator<Rectangle> iterator = RectangleSplitter.split(rectangle, importingRectangle).iterator();
            try {
                while (iterator.hasNext()) {
                    int pos = 0;
                    Rectangle importRectangle = iterator.next();

                    for (int i = importRectangle.getTop(); i < importRectangle.getBottom(); i++) {

                        // interrupting check
                        if (monitor != null && monitor.isInterrupted()) {
                            throw new OperationInterruptedException("The operation has been interrupted.");
                        }

                        // Rows are packed with no padding: width 512, componentSize 2, row 3 and
                        // left 10 give 3 * 512 * 2 + 10 * 2 = 3092 bytes past the frame start.
                        int lineOffset = i * imageInfo.getWidth() * componentSize;
                        dicomStream.setPosition(frames[frameIndex].getOffset()
                                + (long) importRectangle.getLeft() * componentSize + lineOffset);
                        dicomStream.read(pixelBuffer, pos, importRectangle.getWidth() * componentSize);

                        pos += importRectangle.getWidth() * componentSize;
                    }

                    // Hands over the chunk with its top-left location and its exclusive
                    // bottom-right corner.
                    decoder.process(importRectangle, pixelBuffer, importRectangle.getLocation(),
                            new Point(importRectangle.getRight(),
                                    importRectangle.getBottom()));
                }
            } finally {
                if (TypeChecks.isType(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } finally {
            getLoadContext().release(this);
        }
    }

    @Override
    protected void loadPixels(Rectangle rectangle, int frameIndex, IPartialArgb32PixelLoader decoder) {
        // ARGB loading is not supported; only raw bytes are served.
        throw new NotSupportedException();
    }

    @Override
    protected void loadFrameData(Stream dicomStream, int frameIndex, LoadOptions loadOptions) {
        // Only the stream is kept; no bytes are read until loadPixels.
        this.dicomStream = dicomStream;
    }
}
