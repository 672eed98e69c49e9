/*
 * Loads ARGB pixels of one DICOM frame through a weak reference, so the loader does not keep the
 * image alive. The constructor loads the frame and caches samples per pixel and bits allocated.
 * Each partial load then picks a reader from those two values, runs it under the data stream
 * container's lock, and sends the pixels to the given loader. Disposal releases the frame in the
 * image's frame source, and raw-data loading is not offered.
 */
package com.belvovio.merger.internal.c.a.i.internal.dicompixel;

import com.belvovio.merger.internal.c.a.i.DisposableObject;
import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.i.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.RawDataSettings;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.coreexceptions.FrameworkException;
import com.belvovio.merger.internal.c.a.i.fileformats.dicom.DicomImage;
import com.belvovio.merger.internal.c.a.i.fileformats.dicom.DicomImageInfo;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;

import java.lang.ref.WeakReference;

/**
 * Performs loading of DICOM files pixels.
 */
public class DicomRasterImageLoader extends DisposableObject implements IRasterImageArgb32PixelLoader {
    private final WeakReference<DicomImage> imageRef;
    private final int frameIndex;
    /**
     * Cached from the image info after the frame is loaded; these two values choose the reader for
     * every partial load.
     */
    private int samplesPerPixel;
    private int bitsAllocated;

    /**
     * Constructor.
     *
     * @param dicomImage DICOM image.
     * @param frameIndex frame to load.
     * @param loadOptions Loading options.
     */
    public DicomRasterImageLoader(DicomImage dicomImage, int frameIndex, LoadOptions loadOptions) {
        this.imageRef = new WeakReference<DicomImage>(dicomImage);
        this.frameIndex = frameIndex;
        // The frame is loaded at construction, so the cached values come from that frame's info.
        this.loadFileInfo(frameIndex, loadOptions);
    }

    @Override
    public final RawDataSettings getRawDataSettings() {
        throw new NotImplementedException("Property RawDataSettings is not implemented.");
    }

    @Override
    public final boolean isRawDataAvailable() {
        // Reports false; the other two raw-data members throw NotImplementedException.
        return false;
    }

    @Override
    public final void loadRawData(Rectangle rectangle, RawDataSettings settings, IPartialRawDataLoader loader) {
        throw new NotImplementedException("Method LoadRawData is not implemented.");
    }

    @Override
    public final void loadPartialArgb32Pixels(Rectangle processingRectangle, IPartialArgb32PixelLoader pixelLoader) {
        DicomImage dicomImage = this.imageRef.get();
        // If the image has been collected, the call returns without delivering any pixels.
        if (dicomImage == null) {
            return;
        }

        // The frame source gets the image's load context before any reader uses it.
        dicomImage.getFrameSource().setLoadContext(dicomImage.getLoadContext());

        // A fresh reader is built on every call, so per-reader state, such as the 32-bit reader's
        // range and centre-shift flag, starts over each time.
        DicomPixelReader reader = null;
        // Supported combinations are one sample with 8, 16 or 32 bits, and three samples with 8
        // bits; one sample with 12 bits allocated, for example, reaches the exception below.
        if (this.samplesPerPixel == 1) {
            if (this.bitsAllocated == 8) {
                reader = new Dicom8BitReader(dicomImage.getDataStreamContainer().getStream(), dicomImage.getFileInfo(),
                        dicomImage.getFrameSource());
            } else if (this.bitsAllocated == 16) {
                reader = new Dicom16BitReader(dicomImage.getDataStreamContainer().getStream(), dicomImage.getFileInfo(),
                        dicomImage.getFrameSource());
            } else if (this.bitsAllocated == 32) {
                reader = new Dicom32BitReader(dicomImage.getDataStreamContainer().getStream(), dicomImage.getFileInfo(),
                        dicomImage.getFrameSource());
            }
        } else if (samplesPerPixel == 3 && bitsAllocated == 8) {
            reader = new DicomRgbReader(dicomImage.getDataStreamContainer().getStream(), dicomImage.getFileInfo(),
                    dicomImage.getFrameSource());
        }

        if (reader == null) {
            throw new FrameworkException("Cannot read Dicom image.");
        }

        // Readers move the position of the shared data stream, so reading holds the container's
        // sync root.
        synchronized (dicomImage.getDataStreamContainer().getSyncRoot()) {
            reader.read(this.imageRef.get(), processingRectangle, this.frameIndex, pixelLoader);
        }
    }

    @Override
    protected void releaseManagedResources() {
        // Frame cleanup happens only while the image is still reachable and has a frame source.
        DicomImage dicomImage = this.imageRef.get();
        if (dicomImage != null) {
            if (dicomImage.getFrameSource() != null) {
                dicomImage.getFrameSource().disposeFrame(this.frameIndex);
            }
        }

        super.releaseManagedResources();
    }

    private void loadFileInfo(int frameIndex, LoadOptions loadOptions) {
        DicomImage dicomImage = this.imageRef.get();
        if (dicomImage == null) {
            return;
        }

        // The frame is loaded from the image's data stream before its info is read.
        dicomImage.getFrameSource().loadFrame(dicomImage, dicomImage.getDataStreamContainer().getStream(),
                frameIndex, loadOptions);

        DicomImageInfo dicomImageInfo = dicomImage.getFileInfo();
        this.samplesPerPixel = dicomImageInfo.getSamplesPerPixel();
        this.bitsAllocated = dicomImageInfo.getBitsAllocated();
    }
}
