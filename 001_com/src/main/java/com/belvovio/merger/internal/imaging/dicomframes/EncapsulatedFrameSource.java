/*
 * Serves DICOM frames whose pixel data is stored as items: readFrames builds one FrameEntry per
 * frame from the offset table after the pixel element, or, if that table is empty, by walking item
 * headers one after another. loadFrameData turns a frame's item into CodestreamReader objects, one
 * per offset in that item's own table, each wrapping the same stream. loadPixels copies rectangle
 * rows from those readers into chunk buffers for the decoder: a single reader gives interleaved
 * samples, and exactly three readers fill three separate planes. The readers only move forward, so
 * rows must be requested downward, and firstPass decides whether the skip to the rectangle origin
 * is still due.
 */
package com.belvovio.merger.internal.imaging.dicomframes;

import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.DataMismatchError;
import com.belvovio.merger.internal.c.a.i.fileformats.dicom.DicomImageInfo;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.geometry.RectangleSplitter;
import com.belvovio.merger.internal.c.a.i.internal.loaders.RowBufferedLoader;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.streams.CodestreamReader;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.Iterator;

class EncapsulatedFrameSource extends DicomFrameSource {

    /**
     * Item header size: a 4-byte tag followed by a 4-byte length, which is why the empty-table
     * walk skips 4 bytes to reach the length.
     */
    private static final int FRAGMENT_HEADER_LENGTH = 8;

    /**
     * Stays true until the first loadPixels call on the current readers completes. The skip to the
     * rectangle origin happens only on that pass, so later calls expect the codestreams to already
     * sit at the next row to read.
     */
    private boolean firstPass = true;

    /**
     * Readers that firstPass currently refers to.
     */
    private CodestreamReader[] positionedCodestreams;

    public EncapsulatedFrameSource(DicomImageInfo dicomImageInfo) {
        super(dicomImageInfo);
    }

    @Override
    public boolean isRawData() {
        // Pixels come out as raw sample bytes; the ARGB overload of loadPixels is not supported.
        return true;
    }

    @Override
    public void readFrames(Stream dicomStream) {

        dicomStream.setPosition(0);
        // Rewinds, then moves 4 bytes past the image offset, so the next 4 bytes read are taken as
        // the offset table's length.
        seekRelative(imageInfo.getOffset() + 4, dicomStream);

        // A frame count of zero still yields one frame slot.
        frames = new FrameEntry[imageInfo.getNumberOfFrames() == 0 ? 1 : imageInfo.getNumberOfFrames()];

        // getPosition is evaluated before readUInt32 advances the stream, so basicOffset is the
        // first byte after the table: a length of 8 read at position 100 gives two entries at 104
        // to 111 and a basicOffset of 112.
        long basicOffset = dicomStream.getPosition() + 4 + readUInt32(dicomStream);
        int currentFrame = 0;

        // Each 4-byte table entry becomes one frame.
        while (dicomStream.getPosition() < basicOffset && dicomStream.getPosition() < dicomStream.getLength()) {

            // Table entries are relative to basicOffset, not to the table start.
            long fragmentStart = basicOffset + readUInt32(dicomStream);

            FrameEntry page = new FrameEntry();
            page.setOffset(fragmentStart);

            // More table entries than declared frames throws instead of dropping the extras.
            if (currentFrame >= frames.length) {
                throw new ArgumentOutOfRangeException("Page index is out of range.");
            }

            frames[currentFrame++] = page;
        }

        // An empty table: each frame is one fragment item, placed right after the previous one.
        if (currentFrame == 0) {
            long itemStart = basicOffset;
            // Stops once all frames are placed or a full 8-byte header would not fit before the
            // stream end, so trailing slots can stay null.
            while (currentFrame < frames.length && itemStart + FRAGMENT_HEADER_LENGTH <= dicomStream.getLength()) {
                FrameEntry page = new FrameEntry();
                page.setOffset(itemStart);
                frames[currentFrame++] = page;
                seekAbsolute(itemStart + 4, dicomStream); //Skip the tag.
                // The mask reads the length as unsigned; an item of 2000 bytes at 112 puts the
                // next header at 112 + 8 + 2000 = 2120.
                itemStart += FRAGMENT_HEADER_LENGTH + (readUInt32(dicomStream) & 0xFFFFFFFFL);
            }
        }
    }

    @Override
    protected void loadPixels(Rectangle rectangle, int frameIndex, IPartialArgb32PixelLoader decoder) {
        // Only raw bytes are served; the ARGB path always throws.
        throw new NotSupportedException();
    }

    @Override
    protected void loadPixels(Rectangle rectangle, int frameIndex, IPartialRawDataLoader decoder) {

        // release
        releaseFragments(frameIndex);

        CodestreamReader[] codestreams = TypeChecks.asType(frames[frameIndex].getData(), CodestreamReader[].class);
        if (codestreams == null) {
            throw new DataMismatchError("The data decoder is missing.");
        }

        // A different reader array means a new or reloaded frame, so the origin skip must run
        // again.
        if (codestreams != positionedCodestreams) {
            firstPass = true;
            positionedCodestreams = codestreams;
        }

        // The rectangle must lie inside the image; a right edge of 101 on a 100-pixel-wide image
        // throws.
        if (rectangle.getRight() > imageInfo.getWidth() || rectangle.getLeft() < 0 ||
                rectangle.getBottom() > imageInfo.getHeight() || rectangle.getTop() < 0) {

            throw new ArgumentOutOfRangeException("rectangle", "The requested rectangle bounds are out of image bounds.");
        }

        int componentSize = super.getPixelStride();

        // With several readers, each plane has one byte per pixel, so a rectangle row is its width
        // in bytes; with one reader it is width times componentSize.
        int stride = codestreams.length > 1 ? rectangle.getWidth() : componentSize * rectangle.getWidth();
        int totalImageStride = codestreams.length > 1 ? imageInfo.getWidth() : componentSize * imageInfo.getWidth();

        // Skip bytes until first reading row and column.
        int preBuffer = totalImageStride * rectangle.getY() + (codestreams.length > 1 ? 1 : componentSize) * rectangle.getX();

        // With one reader, componentSize 3, an image 100 wide and the rectangle at x 10, y 2,
        // preBuffer is 300 * 2 + 3 * 10 = 630 bytes; the two extra planes are skipped only when
        // there are exactly three readers.
        if (firstPass) {
            skipBytes(codestreams[0], preBuffer);

            if (codestreams.length == 3) {
                skipBytes(codestreams[1], preBuffer);
                skipBytes(codestreams[2], preBuffer);
            }
        }

        // Gap from the end of one rectangle row to the start of the next: an image stride of 300
        // and a rectangle stride of 60 leave 240.
        int skipBytes = totalImageStride - stride;
        int unpackLineBufferSize = stride;

        // Scratch buffer for one row, reused for every reader and row.
        byte buf[] = new byte[unpackLineBufferSize];

        try {
            // The decoder must be a RowBufferedLoader for this cast to succeed.
            int additionalRows = (int) ((RowBufferedLoader) decoder).getAdditionalRows(1);

            // The load context picks the chunk size from bytes per pixel plus the decoder's extra
            // rows; the outer finally releases the context.
            Rectangle importingRectangle = getLoadContext()
                    .getImportRectangle(componentSize + additionalRows, new Rectangle(0, 0, stride, rectangle.getHeight()), this);

            byte pixelBuffer[] = new byte[importingRectangle.getWidth() * importingRectangle.getHeight() * componentSize];

            Iterator<Rectangle> iterator = RectangleSplitter.split(rectangle, importingRectangle).iterator();
            try {
                while (iterator.hasNext()) {
                    Rectangle bufferedRectangle = iterator.next();
                    int pos = 0;
                    int posG = 0, posB = 0;

                    // With three planes the buffer holds R, G and B blocks of width * height bytes
                    // each: a 50 x 4 chunk puts G at 200 and B at 400.
                    if (codestreams.length == 3) {
                        posG = bufferedRectangle.getWidth() * bufferedRectangle.getHeight();
                        posB = posG + bufferedRectangle.getWidth() * bufferedRectangle.getHeight();
                    }

                    for (int i = bufferedRectangle.getY(); i < bufferedRectangle.getBottom(); i++) {
                        // On the first pass preBuffer already put the first row at its start;
                        // every other row, including the first row of a later call, first skips
                        // the gap left after the previous row.
                        if ((i > rectangle.getY()) || !firstPass) {
                            skipBytes(codestreams[0], skipBytes);
                            if (codestreams.length == 3) {
                                skipBytes(codestreams[1], skipBytes);
                                skipBytes(codestreams[2], skipBytes);
                            }
                        }

                        codestreams[0].read(buf, 0, unpackLineBufferSize);
                        System.arraycopy(buf, 0, pixelBuffer, pos, unpackLineBufferSize);

                        pos += unpackLineBufferSize;

                        if (codestreams.length == 3) {

                            codestreams[1].read(buf, 0, unpackLineBufferSize);
                            System.arraycopy(buf, 0, pixelBuffer, posG, unpackLineBufferSize);

                            codestreams[2].read(buf, 0, unpackLineBufferSize);
                            System.arraycopy(buf, 0, pixelBuffer, posB, unpackLineBufferSize);

                            posG += unpackLineBufferSize;
                            posB += unpackLineBufferSize;
                        }
                    }

                    // Hands over the chunk with its top-left location and its exclusive
                    // bottom-right corner.
                    decoder.process(bufferedRectangle, pixelBuffer, bufferedRectangle.getLocation(),
                            new Point(bufferedRectangle.getRight(), bufferedRectangle.getBottom()));
                }
            } finally {
                // Disposes the splitter's iterator when it implements IDisposable.
                if (TypeChecks.isType(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } finally {
            getLoadContext().release(this);
        }

        // Reached only if nothing was thrown, so a failed call leaves firstPass unchanged.
        firstPass = false;
    }

    @Override
    protected void loadFrameData(Stream dicomStream, int frameIndex, LoadOptions loadOptions) {

        // Disposes the entry's current data before replacing it with fresh readers.
        frames[frameIndex].dispose();
        frames[frameIndex].setData(readFragments(dicomStream, frames[frameIndex]));
    }

    private static CodestreamReader[] readFragments(Stream dicomStream, FrameEntry page) {

        // Skips the frame item's 8-byte header; the per-fragment offset table starts here, and its
        // offsets are relative to this point.
        seekAbsolute(page.getOffset() + FRAGMENT_HEADER_LENGTH, dicomStream);

        long basicOffset = dicomStream.getPosition();
        int[] fragmentOffsets = readFragmentOffsets(dicomStream);
        CodestreamReader[] codestreams = new CodestreamReader[fragmentOffsets.length];

        for (int ix = 0; ix < fragmentOffsets.length; ix++) {

            dicomStream.setPosition(basicOffset + fragmentOffsets[ix]);

            // A fragment ends where the next one begins, and the last one runs to 8 bytes before
            // the stream end: offsets 0, 1000 and 2000 give sizes 1000, 1000 and the rest.
            long size = ix == fragmentOffsets.length - 1
                    ? dicomStream.getLength() - 8 - dicomStream.getPosition()
                    : fragmentOffsets[ix + 1] - fragmentOffsets[ix];

            // Each reader gets its own StreamContainer over the shared stream, built right after
            // the position is set.
            codestreams[ix] = new CodestreamReader(new StreamContainer(dicomStream), size);
        }

        return codestreams;
    }

    private static int[] readFragmentOffsets(Stream dicomStream) {

        // The count must be non-negative and must fit in the remaining bytes at 4 bytes per entry;
        // otherwise DataMismatchError.
        int count = readUInt32(dicomStream);
        if (count < 0 || count > (dicomStream.getLength() - dicomStream.getPosition()) / 4) {
            throw new DataMismatchError("The fragment offset table is corrupted.");
        }
        int[] fragmentOffsets = new int[count];

        for (int ix = 0; ix < count; ix++) {
            fragmentOffsets[ix] = readUInt32(dicomStream);
        }

        // Moves past the unused slots of a 15-entry block: a count of 3 skips another 48 bytes.
        dicomStream.setPosition(dicomStream.getPosition() + (15 - count) * 4L);

        return fragmentOffsets;
    }

    /**
     * Advances the reader by reading count bytes with a null target; zero or negative counts do
     * nothing.
     */
    private static void skipBytes(CodestreamReader codestream, int count) {
        if (count > 0) {
            codestream.read(null, 0, count);
        }
    }

    /**
     * Frames whose data is not a reader array are left untouched.
     */
    private void releaseFragments(int frameIndex) {
        CodestreamReader[] codestreams = TypeChecks.asType(frames[frameIndex].getData(), CodestreamReader[].class);
        if (codestreams == null) {
            return;
        }

        for (CodestreamReader codestream : codestreams) {
            codestream.release();
        }
    }
}
