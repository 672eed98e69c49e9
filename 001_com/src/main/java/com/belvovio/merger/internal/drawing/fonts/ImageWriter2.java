/*
 * Encodes raster pictures to a stream, including multi-frame output. encode must be called first
 * because it sets the mode, the encoder picture and the settings. writeFrame then adds further
 * frames and flushEncoder finishes the save; calling either before encode fails on null settings.
 * Coding types 2 to 4 convert images to one fixed pixel format before saving.
 */
package com.belvovio.merger.internal.drawing.fonts;

import com.belvovio.merger.internal.core.api.impl.internal.containers.ObjectMap;
import com.belvovio.merger.internal.core.api.impl.internal.encoding.EncoderInfo;
import com.belvovio.merger.internal.core.api.impl.internal.encoding.EncoderKey;
import com.belvovio.merger.internal.core.api.impl.internal.encoding.EncoderParameter;
import com.belvovio.merger.internal.core.api.impl.internal.encoding.EncoderParameters;
import com.belvovio.merger.internal.core.api.impl.internal.encoding.ImageCodecs;
import com.belvovio.merger.internal.core.api.impl.internal.imaging.EncoderLookup;
import com.belvovio.merger.internal.core.api.impl.internal.imaging.ImageConverter;
import com.belvovio.merger.internal.core.api.impl.internal.units.Picture;
import com.belvovio.merger.internal.core.api.impl.internal.units.RasterPicture;
import com.belvovio.merger.internal.core.api.impl.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public class ImageWriter2 implements IDisposable {
    private static final ObjectMap encodingMap;
    private boolean disposed = false;
    private int encodingMode;
    private Picture encoder;
    private EncoderParameters settings;
    /**
     * True only when encode made a converted copy. dispose frees the encoder only in that case and
     * leaves a caller-supplied picture alone.
     */
    private boolean ownsEncoder;

    static {
        // Maps a coding type to a compression code; for example, type 1 gives 6 and type 5 gives
        // 2. A type with no entry makes mapCode unbox null and throw NullPointerException.
        encodingMap = new ObjectMap();
        encodingMap.put(1, 6);
        encodingMap.put(2, 5);
        encodingMap.put(5, 2);
        encodingMap.put(3, 3);
        encodingMap.put(4, 4);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        if (ownsEncoder && encoder != null) {
            encoder.dispose();
            encoder = null;
        }
        disposed = true;
    }

    public void encode(RasterPicture image, Stream stream, int codingType, boolean looping) {
        encodingMode = codingType;
        encoder = normalizeImage(image, codingType);
        EncoderInfo stubs =
                EncoderLookup.find(ImageCodecs.getEncoders());

        // Kept in a field because writeFrame and flushEncoder rewrite and reuse it.
        settings = createSettings(codingType, looping);
        encoder.save(stream, stubs, settings);
        // a converted copy belongs to this writer and is disposed with it
        ownsEncoder = encoder != image;
    }

    public void writeFrame(ImageCanvas image) {
        RasterPicture bitmap = image.getBitmap();
        RasterPicture pureImage = normalizeImage(bitmap, encodingMode);
        try {
            // Index 0 holds the SAVE_FLAG entry only when encode was called with looping true.
            // Otherwise index 0 is the compression entry, and that is what gets replaced with 23
            // here.
            settings.getParams()[0] =
                    new EncoderParameter(settings.getParams()[0].getKey(), 23);
            encoder.saveFrame(pureImage, settings);
        } finally {
            // A converted copy is disposed after each frame. The caller's bitmap is not disposed.
            if (pureImage != bitmap) {
                pureImage.dispose();
            }
        }
    }

    public void flushEncoder() {
        // Sets index 0 to 20, keeping its key, then finishes the save on the first-frame picture.
        settings.getParams()[0] =
                new EncoderParameter(settings.getParams()[0].getKey(), 20);
        encoder.finishSave(settings);
    }

    /**
     * Returns the same instance when no conversion is needed. Callers rely on this reference
     * comparison to decide whether they own the result.
     */
    private static RasterPicture normalizeImage(RasterPicture image, int mode) {
        switch (mode) {
            case 2:
            case 3:
            case 4:
                if (image.getPixelFormat() != 196865) {
                    image = new ImageConverter().convert(image);
                }
                break;
            default:
                break;
        }
        return image;
    }

    /**
     * With loop true the result is [SAVE_FLAG 0x12, COMPRESSION code]; for mode 2 that gives
     * [0x12, 5]. Otherwise it holds just the compression entry, which is stored in slot 0 of a
     * default-sized EncoderParameters.
     */
    private static EncoderParameters createSettings(int mode, boolean loop) {
        EncoderParameter[] pars = new EncoderParameter[]{
                new EncoderParameter(EncoderKey.COMPRESSION, mapCode(mode))
        };
        EncoderParameters result;
        if (loop) {
            result = new EncoderParameters(2);
            result.getParams()[0] =
                    new EncoderParameter(EncoderKey.SAVE_FLAG, 0x12);
            result.getParams()[1] = pars[0];
        } else {
            result = new EncoderParameters();
            result.getParams()[0] = pars[0];
        }
        return result;
    }

    private static int mapCode(int codingType) {
        return (Integer) encodingMap.get(codingType);
    }


}
