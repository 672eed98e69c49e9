/*
 * Reads an encapsulated pixel-data element into a frame table and decodes each frame with the
 * image loader registered for file format 8. readFrames records only item offsets, taken from the
 * offset table or, when that table is empty, found by walking the fragment items one after
 * another. loadFrameData seeks past an item's header and loads a RasterImage into its entry. If
 * the strict load fails, it retries with a colour type taken from the photometric interpretation.
 * The loadPixels overloads then read from that stored image in regions split by the shared load
 * context, through either the decoder cache or the image's raw-data path, as chosen by setRawData.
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
import com.belvovio.merger.internal.core.api.imaging.internal.decoding.DecoderCache;
import com.belvovio.merger.internal.core.api.imaging.internal.decoding.RegionSplitter;
import com.belvovio.merger.internal.core.api.imaging.internal.loading.LoadContextHolder;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.core.api.imaging.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Reads DICOM frames stored as fragments, using the offset table when it is present.
 */
public class FragmentFrameSource extends DicomFrameSource {

    /**
     * Chooses the raw-data path in loadPixels; it is false until setRawData is called.
     */
    private boolean rawData;

    public FragmentFrameSource(DicomImageInfo header) {
        super(header);
    }

    @Override
    public boolean isRawData() {
        return rawData;
    }

    public final void setRawData(boolean value) {
        this.rawData = value;
    }


    @Override
    public void readFrames(Stream stream) {
        // Starting from 0 makes the relative seek absolute, so the stream stops four bytes past
        // the element offset, at the offset table's length field.
        stream.setPosition(0);
        seekRelative(imageInfo.getOffset() + 4, stream); //Skip the tag
        int frameCount = imageInfo.getNumberOfFrames();
        if (frameCount < 0) {
            throw new ArgumentOutOfRangeException("Number of frames is out of range.");
        }
        // Every frame needs at least four bytes of the stream, so the stream limits the count.
        long maxFrames = Math.max(1, (stream.getLength() - stream.getPosition()) / 4);
        // A declared count of 0 becomes one slot: 10 declared frames with 24 bytes left give
        // min(10, 6) = 6 slots.
        frames = new FrameEntry[(int) Math.min(frameCount == 0 ? 1 : frameCount, maxFrames)];
        // offset0 is where the table entries start, just after the 4-byte length read next; adding
        // that length gives offset, the first byte past the table.
        long offset0 = stream.getPosition() + 4;
        long offset = offset0 + readUInt32(stream);

        // A single frame starts right after the offset table.
        if (frames.length == 1) {
            FrameEntry entry = new FrameEntry();
            entry.setOffset(offset);
            frames[0] = entry;
            return;
        }
        int i = 0;
        if (offset == offset0) {
            //Empty offset table: walk the fragments one after another.
            FrameEntry entry = new FrameEntry();
            entry.setOffset(offset);
            frames[i++] = entry;
            // Stops when the table is full or the stream is used up.
            for (; i < frames.length && stream.getPosition() < stream.getLength(); i++) {
                // The next fragment follows the data of the previous one.
                seekAbsolute(frames[i - 1].getOffset() + 4, stream);
                // After the seek and read, the position is the previous item start plus 8. An item
                // at 1000 with length 500 puts the next item at 1008 + 500 = 1508.
                int length = readUInt32(stream);
                offset = (int) (stream.getPosition() + length);
                // A length read as negative, that is a 32-bit value above 2^31 - 1, throws before
                // any entry is stored.
                if (length < 0) {
                    throw new ArgumentOutOfRangeException("Frame offset is out of range.");
                }
                FrameEntry nextEntry = new FrameEntry();
                nextEntry.setOffset(offset);
                frames[i] = nextEntry;
            }
        } else {
            //The offset table is present.
            while (stream.getPosition() < offset && stream.getPosition() < stream.getLength()) {
                long frameOffset = readUInt32(stream) + offset;
                FrameEntry entry = new FrameEntry();
                entry.setOffset(frameOffset);
                // The table was sized from the declared count, so extra entries throw instead of
                // growing it.
                if (i >= frames.length) {
                    throw new ArgumentOutOfRangeException("Page index is out of range.");
                }
                frames[i++] = entry;
            }
        }
        //Fewer frames were found than declared: shrink the table.
        if (i < imageInfo.getNumberOfFrames()) {
            // At least one slot is kept, so page 0 stays valid.
            int finalSize = Math.max(1, i);
            frames = Arrays.copyOf(frames, finalSize);
            // Fix header frame count
            imageInfo.setNumberOfFrames(finalSize);
            // No frame was found: assume one at the current offset.
            if (frames[0] == null) {
                // Only the table branch can leave slot 0 empty, and only when it read no entry, so
                // offset is still the end of the offset table.
                FrameEntry entry = new FrameEntry();
                entry.setOffset(offset);
                frames[0] = entry;
            }
        }
    }

    @Override
    protected void loadPixels(Rectangle rectangleOfInterest, int pageIndex, IPartialArgb32PixelLoader loader) {
        // loadFrame must have stored a RasterImage of file format 8 here; anything else throws
        // DataMismatchError.
        RasterImage rImage = TypeChecks.as(frames[pageIndex].getData(), RasterImage.class);
        if (rImage == null || rImage.getFileFormat() != 8) {
            throw new DataMismatchError("The data decoder is missing.");
        }
        DecoderCache decoder = DecoderCache.getInstance();
        int methodCode = decoder.hashCode() ^ rImage.hashCode();
        decoder.register(rImage, methodCode);
        // The loader must be a StridedPixelLoader, or the cast throws ClassCastException.
        int stride = (int) ((com.belvovio.merger.internal.core.api.imaging.internal.pixels.StridedPixelLoader) loader).getStride(1);
        // beginLoad takes the stride and returns a rectangle used to cut the request into parts,
        // each decoded in turn; endLoad runs even when decoding throws.
        Rectangle rectangle = getLoadContext().beginLoad(stride, rectangleOfInterest, this);
        try {
            Iterator areaEnumerator = RegionSplitter.split(rectangleOfInterest, rectangle).iterator();
            try {
                while (areaEnumerator.hasNext()) {
                    decoder.decode(rImage, (Rectangle) areaEnumerator.next(), loader);
                }
            } finally {
                // The iterator is disposed only when it implements IDisposable.
                if (TypeChecks.isOfType(areaEnumerator, IDisposable.class)) {
                    ((IDisposable) areaEnumerator).dispose();
                }
            }
        } finally {
            getLoadContext().endLoad(this);
        }
    }

    @Override
    protected void loadPixels(Rectangle rectangleOfInterest, int pageIndex, IPartialRawDataLoader loader) {
        RasterImage rImage = TypeChecks.as(frames[pageIndex].getData(), RasterImage.class);
        if (rImage == null || rImage.getFileFormat() != 8) {
            throw new DataMismatchError("The data decoder is missing.");
        }
        // Bytes per pixel, rounded up: 12 bits per pixel gives ceil(1.5) = 2.
        int stride = TypeChecks.castToInt(Math.ceil(rImage.getRawDataSettings().getPixelDataFormat().getBitsPerPixel() / 8.0));
        Rectangle rectangle = getLoadContext().beginLoad(stride, rectangleOfInterest, this);
        try {
            Iterator areaEnumerator = RegionSplitter.split(rectangleOfInterest, rectangle).iterator();
            while (areaEnumerator.hasNext()) {
                // Each part is read with the image's own raw-data settings.
                rImage.loadRawData((Rectangle) areaEnumerator.next(), rImage.getRawDataSettings(), loader);
            }
        } finally {
            getLoadContext().endLoad(this);
        }
    }

    @Override
    protected void loadFrameData(Stream stream, int page, LoadOptions options) {
        FrameEntry frame = frames[page];
        // Entry offsets point at the item header, so the loader starts at the fragment's payload.
        seekAbsolute(frame.getOffset() + 4 + 4, stream); //Skip the tag and the size
        // Each frame gets a new loader, which receives the shared load context if it can hold one.
        IImageLoader loader = ImageLoadersRegistry.getFirstSupportedDescriptorByFileFormat(8).createInstance();
        if (TypeChecks.is(loader, LoadContextHolder.class)) {
            ((LoadContextHolder) loader).setLoadContext(getLoadContext());
        }
        StreamContainer streamContainer = new StreamContainer(stream);
        RasterImage rImage = null;
        try {
            com.belvovio.merger.internal.core.api.imaging.internal.options.FrameLoadOptions imageOptions = new com.belvovio.merger.internal.core.api.imaging.internal.options.FrameLoadOptions();
            // The first attempt uses strict mode and sets no colour type.
            imageOptions.setStrictMode(true);
            rImage = TypeChecks.as(loader.load(streamContainer, imageOptions), RasterImage.class);
        } catch (com.belvovio.merger.internal.core.api.imaging.internal.errors.ImageLoadException loadEx) {
            // Retry with the colour type taken from the photometric interpretation.
            seekAbsolute(frame.getOffset() + 4 + 4, stream); //Skip the tag and the size
            com.belvovio.merger.internal.core.api.imaging.internal.options.FrameLoadOptions imageOptions = new com.belvovio.merger.internal.core.api.imaging.internal.options.FrameLoadOptions();
            // Any other interpretation retries without strict mode and with no colour type; a
            // second failure propagates.
            String photoInterpretation = imageInfo.getPhotoInterpretation();
            if (photoInterpretation.equals("RGB")) {
                imageOptions.setColorType(4);
            } else if (photoInterpretation.equals("MONOCHROME2")) {
                imageOptions.setColorType(0);
            } else if (photoInterpretation.equals("YBR_PARTIAL_420")) {
                imageOptions.setColorType(1);
            }
            rImage = TypeChecks.as(loader.load(streamContainer, imageOptions), RasterImage.class);
        } finally {
            // Only a RasterImage result is stored; if the retry throws or returns another type,
            // the entry keeps its earlier data.
            if (rImage != null) {
                rImage.applyLoadContext(getLoadContext(), false);
                frame.setData(rImage);
            }
        }
    }
}
