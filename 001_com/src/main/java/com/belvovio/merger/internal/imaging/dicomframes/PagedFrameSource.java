/*
 * Builds a frame table from a pixel-data element's offset table and decodes each frame by copying
 * its bytes into a new container and loading them with the loader for file format 512. readFrames
 * records only item offsets. loadFrameData copies from just past the item header, loads a
 * RasterImage, attaches the container to it and replaces any data already in the entry. isRawData
 * is inherited as false, so only the ARGB loadPixels path is reached. The raw overload throws
 * NotSupportedException.
 */
package com.belvovio.merger.internal.imaging.dicomframes;

import com.belvovio.merger.internal.core.api.imaging.IImageLoader;
import com.belvovio.merger.internal.core.api.imaging.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.core.api.imaging.IPartialRawDataLoader;
import com.belvovio.merger.internal.core.api.imaging.ImageLoadersRegistry;
import com.belvovio.merger.internal.core.api.imaging.LoadOptions;
import com.belvovio.merger.internal.core.api.imaging.RasterImage;
import com.belvovio.merger.internal.core.api.imaging.Rectangle;
import com.belvovio.merger.internal.core.api.imaging.StreamContainer;
import com.belvovio.merger.internal.core.api.imaging.coreexceptions.DataMismatchError;
import com.belvovio.merger.internal.core.api.imaging.fileformats.dicom.DicomImageInfo;
import com.belvovio.merger.internal.core.api.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.core.api.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.core.api.imaging.internal.decoding.DecoderCache;
import com.belvovio.merger.internal.core.api.imaging.internal.decoding.RegionSplitter;
import com.belvovio.merger.internal.drawing.internal.cache.StreamContainerFactory;
import com.belvovio.merger.internal.core.api.imaging.internal.loading.LoadContextHolder;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.core.api.imaging.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.Iterator;

class PagedFrameSource extends DicomFrameSource {

    public PagedFrameSource(DicomImageInfo imageInfo) {
        super(imageInfo);
    }

    @Override
    public void readFrames(Stream stream) {
        stream.setPosition(0);
        seekRelative(imageInfo.getOffset() + 4, stream); //Skip the tag.

        int frameCount = imageInfo.getNumberOfFrames();
        if (frameCount < 0) {
            throw new ArgumentOutOfRangeException("Number of frames is out of range.");
        }
        // Every frame needs at least one offset table entry, so the stream limits the count.
        long maxFrames = Math.max(1, (stream.getLength() - stream.getPosition()) / 4);
        // A declared count of 0 becomes one slot: 3 declared frames with 8 bytes left cap the
        // table at 2.
        frames = new FrameEntry[(int) Math.min(frameCount == 0 ? 1 : frameCount, maxFrames)];
        // getPosition runs before readUInt32, so offset is the position after the 4-byte length
        // plus that length, the end of the table.
        long offset = stream.getPosition() + 4 + readUInt32(stream);

        // A single frame starts right after the offset table.
        if (frames.length == 1) {
            FrameEntry entry = new FrameEntry();
            entry.setOffset(offset);
            frames[0] = entry;
            return;
        }
        int i = 0;

        // An empty offset table: each frame is one item, placed right after the previous one.
        if (offset == stream.getPosition()) {
            // Each pass needs 8 bytes for an item's tag and length. It records the item start,
            // then skips the item's data, so an item at 500 with length 100 puts the next one at
            // 608.
            while (i < frames.length && stream.getPosition() + 8 <= stream.getLength()) {
                FrameEntry entry = new FrameEntry();
                entry.setOffset(stream.getPosition());
                frames[i++] = entry;
                readUInt32(stream); //Skip the tag.
                seekRelative(readUInt32(stream), stream);
            }
            // Fewer items than slots leave the trailing entries null, and the header's frame count
            // is unchanged.
            return;
        }

        //Try to load each page:
        while (stream.getPosition() < offset && stream.getPosition() < stream.getLength()) {
            // Each entry is relative to the end of the table: entry 300 with the table ending at
            // 1000 gives 1300.
            long frameOffset = readUInt32(stream) + offset;
            FrameEntry entry = new FrameEntry();
            entry.setOffset(frameOffset);
            // Extra entries beyond the sized table throw.
            if (i >= frames.length) {
                throw new ArgumentOutOfRangeException("Page index is out of range.");
            }
            frames[i++] = entry;
        }
    }

    @Override
    protected void loadPixels(Rectangle rectangleOfInterest, int pageIndex, IPartialArgb32PixelLoader loader) {
        RasterImage rImage = TypeChecks.as(frames[pageIndex].getData(), RasterImage.class);
        // loadFrame must have stored a RasterImage of file format 512 here.
        if (rImage == null || rImage.getFileFormat() != 512) {
            throw new DataMismatchError("The data decoder is missing.");
        }
        DecoderCache decoder = DecoderCache.getInstance();
        int methodCode = decoder.hashCode() ^ rImage.hashCode();
        decoder.register(rImage, methodCode);
        // The loader must be a StridedPixelLoader; the returned rectangle drives the split, and
        // endLoad always runs.
        int stride = (int) ((com.belvovio.merger.internal.core.api.imaging.internal.pixels.StridedPixelLoader) loader).getStride(1);
        Rectangle rectangle = getLoadContext().beginLoad(stride, rectangleOfInterest, this);
        try {
            Iterator areaEnumerator = RegionSplitter.split(rectangleOfInterest, rectangle).iterator();
            try {
                while (areaEnumerator.hasNext()) {
                    decoder.decode(rImage, (Rectangle) areaEnumerator.next(), loader);
                }
            } finally {
                if (TypeChecks.isOfType(areaEnumerator, IDisposable.class)) {
                    ((IDisposable) areaEnumerator).dispose();
                }
            }
        } finally {
            getLoadContext().endLoad(this);
        }
    }

    @Override
    protected void loadPixels(Rectangle rectangleOfInterest, int pageIndex, IPartialRawDataLoader rawDataLoader) {
        // Since isRawData stays false, the public loadPixels never calls this overload.
        throw new NotSupportedException();
    }

    @Override
    protected void loadFrameData(Stream stream, int page, LoadOptions options) {
        // Resetting to 0 makes the seek absolute: entry offset plus 4 lands past the item tag.
        stream.setPosition(0);
        seekRelative(frames[page].getOffset() + 4, stream); //Skip the tag
        readUInt32(stream); //skip the length
        // The copy runs to 8 bytes before the stream end, not to the item's own length: stream
        // length 10000 with data at 600 copies 9392 bytes.
        long length = stream.getLength() - stream.getPosition() - 8;
        StreamContainer streamContainer = StreamContainerFactory.create(length);
        copyStream(stream, streamContainer, length);
        IImageLoader loader = ImageLoadersRegistry.getFirstSupportedDescriptorByFileFormat(512).createInstance();
        if (TypeChecks.is(loader, LoadContextHolder.class)) {
            ((LoadContextHolder) loader).setLoadContext(getLoadContext());
        }
        // Loaded with default LoadOptions, not the options argument; a result that is not a
        // RasterImage throws ClassCastException.
        RasterImage rImage = (RasterImage) loader.load(streamContainer, new LoadOptions());
        // The image keeps the container that holds its copied bytes.
        rImage.attachStreamContainer(streamContainer);
        rImage.applyLoadContext(getLoadContext(), false);
        //Release loaded object
        IDisposable disposable = TypeChecks.as(frames[page].getData(), IDisposable.class);
        // Any earlier data for this page is disposed before the new image replaces it, so
        // reloading a page does not leave the old one open.
        if (disposable != null) {
            disposable.dispose();
        }
        frames[page].setData(rImage);
    }
}
