/*
 * Tracks the frames of a DICOM pixel-data stream and hands their reading and decoding to a
 * subclass chosen by compression format. create picks the subclass, and readFrames fills the
 * frames table with stream offsets. loadFrame then has the subclass decode one page into its entry
 * and links an Image result to the owning DicomImage. The public loadPixels sends each request to
 * the ARGB or raw overload according to isRawData. Subclasses share the load context set through
 * setLoadContext, and readFrames must run before any per-page method, since those methods index
 * frames directly.
 */
package com.belvovio.merger.internal.imaging.dicomframes;

import com.belvovio.merger.internal.core.api.imaging.DisposableObject;
import com.belvovio.merger.internal.core.api.imaging.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.core.api.imaging.IPartialRawDataLoader;
import com.belvovio.merger.internal.core.api.imaging.Image;
import com.belvovio.merger.internal.core.api.imaging.LoadOptions;
import com.belvovio.merger.internal.core.api.imaging.Rectangle;
import com.belvovio.merger.internal.core.api.imaging.StreamContainer;
import com.belvovio.merger.internal.core.api.imaging.fileformats.dicom.DicomImage;
import com.belvovio.merger.internal.core.api.imaging.fileformats.dicom.DicomImageInfo;
import com.belvovio.merger.internal.core.api.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.api.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.core.api.imaging.internal.Exceptions.OverflowException;
import com.belvovio.merger.internal.core.api.imaging.internal.loading.LoadContextHolder;
import com.belvovio.merger.internal.core.api.imaging.internal.loading.PngHeader;
import com.belvovio.merger.internal.core.api.imaging.internal.util.ByteEncoder;
import com.belvovio.merger.internal.core.api.imaging.internal.util.StringFormatter;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public abstract class DicomFrameSource extends DisposableObject implements LoadContextHolder {

    /**
     * Stays null until setLoadContext is called; subclasses pass it to their image loaders and use
     * it to bracket pixel loads.
     */
    private PngHeader loadContext;
    protected final DicomImageInfo imageInfo;
    /**
     * Filled by readFrames with one entry per frame; single entries may still be null.
     */
    protected FrameEntry[] frames;

    protected DicomFrameSource(DicomImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    /**
     * The default sends loadPixels down the ARGB path; a subclass overrides this to choose raw
     * data.
     */
    public boolean isRawData() {
        return false;
    }

    @Override
    public final PngHeader getLoadContext() {
        return loadContext;
    }

    @Override
    public final void setLoadContext(PngHeader value) {
        loadContext = value;
    }

    protected final int getPixelStride() {
        // Whole bytes per sample times samples per pixel: 16 bits allocated with 3 samples gives 2
        // * 3 = 6. Allocations under 8 bits give 0 because of the shift.
        return (imageInfo.getBitsAllocated() >> 3) * imageInfo.getSamplesPerPixel();
    }

    public static DicomFrameSource create(DicomImageInfo header) {
        com.belvovio.merger.internal.core.api.imaging.internal.formats.CompressionFormat format = header.getCompressionFormat();
        // Codes 0 to 3 map to the four subclasses; any other code throws NotSupportedException
        // naming the format.
        switch (format.getCode()) {
            case 0:
                return new RawFrameSource(header);
            case 1:
                return new FragmentFrameSource(header);
            case 2:
                return new PagedFrameSource(header);
            case 3:
                return new EncapsulatedFrameSource(header);
            default:
                throw new NotSupportedException(StringFormatter.format("This format:'{0}', is not supported", new Object[]{format.getName()}));
        }
    }

    public final void loadPixels(Rectangle rectangleOfInterest, int pageIndex, IPartialArgb32PixelLoader pixelLoader, IPartialRawDataLoader rawDataLoader) {
        // Only the loader for the chosen path is checked for null, so the other one may be null.
        if (isRawData()) {
            if (rawDataLoader == null) {
                throw new ArgumentNullException("rawDataLoader");
            }
            loadPixels(rectangleOfInterest, pageIndex, rawDataLoader);
        } else {
            if (pixelLoader == null) {
                throw new ArgumentNullException("pixelLoader");
            }
            loadPixels(rectangleOfInterest, pageIndex, pixelLoader);
        }
    }

    public final void disposeFrame(int pageIndex) {
        // An index outside the table throws; a null entry is skipped.
        FrameEntry frame = frames[pageIndex];
        if (frame != null) {
            frame.dispose();
        }
    }

    public final void loadFrame(DicomImage source, Stream stream, int page, LoadOptions options) {
        // The subclass stores its result in frames[page], which is read back here.
        loadFrameData(stream, page, options);
        Object data = frames[page].getData();
        if (data instanceof Image) {
            ((Image) data).setParentImage(source);
        }
    }

    /**
     * Must read page from stream and store the result with frames[page].setData.
     */
    protected abstract void loadFrameData(Stream stream, int page, LoadOptions options);

    /**
     * Must size and fill frames from stream before any per-page call.
     */
    public abstract void readFrames(Stream stream);

    @Override
    protected void releaseManagedResources() {
        // Each frame's data is disposed before the base class releases its own resources; a source
        // whose frames were never read skips this.
        if (frames != null) {
            for (FrameEntry frame : frames) {
                if (frame != null) {
                    frame.dispose();
                }
            }
        }
        super.releaseManagedResources();
    }

    protected static int readUInt32(Stream stream) {
        byte[] buffer = new byte[4];
        // The new buffer starts zero-filled, so any bytes the read does not fill stay zero.
        stream.read(buffer, 0, buffer.length);
        return ByteEncoder.toInt32(buffer, 0);
    }

    protected static void seekRelative(long offset, Stream stream) {
        // An offset of zero returns without the range check in seekAbsolute.
        if (offset == 0) {
            return;
        }
        seekAbsolute(stream.getPosition() + offset, stream);
    }

    protected static void seekAbsolute(long position, Stream stream) {
        // A position equal to the length, the stream end, is allowed; anything past it throws
        // OverflowException.
        if (position > stream.getLength()) {
            throw new OverflowException("The stream position is out of range.");
        }
        if (stream.getPosition() != position) {
            stream.setPosition(position);
        }
    }

    protected static void copyStream(Stream source, StreamContainer destination, long length) {
        long currentIndex = source.getPosition();
        // The copy stops at the stream end even if length asks for more: position 100, length 50
        // and stream length 120 give limit 120, so 20 bytes are copied.
        long limit = Math.min(currentIndex + length, source.getLength());
        // We will not read the stream more than 8Kb per-time
        long copyBufferSize = 8192;
        byte[] copyBuffer = new byte[(int) copyBufferSize];
        while (source.getPosition() < limit) {
            // Full 8192-byte chunks are read while more than one chunk remains, then the buffer
            // shrinks to the remainder: 20000 bytes copy as 8192, 8192, 3616.
            if (source.getPosition() + copyBufferSize < limit) {
                copyBufferSize = copyBuffer.length;
            } else {
                copyBufferSize = limit - source.getPosition();
            }
            if (copyBufferSize != copyBuffer.length) {
                copyBuffer = new byte[(int) copyBufferSize];
            }
            int bytesRead = source.read(copyBuffer, 0, copyBuffer.length);
            // A read that returns no bytes ends the copy early, so the destination can hold fewer
            // than length bytes.
            if (bytesRead <= 0) {
                break;
            }
            destination.write(copyBuffer, 0, bytesRead);
        }
    }

    /**
     * The ARGB path, called by the public loadPixels when isRawData is false.
     */
    protected abstract void loadPixels(Rectangle rectangleOfInterest, int pageIndex, IPartialArgb32PixelLoader pixelLoader);

    /**
     * The raw path, called when isRawData is true.
     */
    protected abstract void loadPixels(Rectangle rectangleOfInterest, int pageIndex, IPartialRawDataLoader rawDataLoader);
}
