/*
 * Saves native images as JPEG or TIFF by finding the registered encoder whose format id matches
 * the requested codec and passing it a parameter set. A JPEG save is a single call that retries
 * through a Bitmap2 copy if the image's own save throws ExternalException. A TIFF save is a
 * sequence: saveTiffFirstFrame writes the first frame and returns a TiffData holding that frame,
 * the compression code and the parameter set. saveTiffIntermediateFrame and flushTiff then work
 * through that stored frame and overwrite slot 0 of the same shared parameter set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.Encoder;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.EncoderParameter;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.EncoderParameters;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.ImageCodecInfo;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.ImageCodecs;
import com.belvovio.merger.internal.c.a.pd.internal.interop.ExternalException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteEncoder;

@Static
@DocReference(name = "T:Aspose.Html.Common.Images.ImageEncoder")
@ApiType
class ImageEncoder {
    /**
     * Maps the compression codes given to the TIFF methods onto encoder compression values; only
     * keys 1 to 5 are registered, and the numbering differs, so 2 becomes 5, 5 becomes 2, and 3
     * and 4 stay the same.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Common.Images.ImageEncoder.gTiffCompressionEncoderValueMap")
    private static final IDictionary<Integer, Integer> tiffCompressionMap = new Dictionary2<Integer, Integer>();

    static {
        tiffCompressionMap.addItem(1, 6);
        tiffCompressionMap.addItem(2, 5);
        tiffCompressionMap.addItem(5, 2);
        tiffCompressionMap.addItem(3, 3);
        tiffCompressionMap.addItem(4, 4);
    }

    /**
     * Replaces slot 0 of the shared set with a new parameter that keeps that slot's encoder but
     * has value 20, then calls saveAdd on the stored first frame; saveTiffIntermediateFrame writes
     * the same slot, so whichever ran last decides its value.
     */
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageEncoder.FlushTiff(TiffData)")
    public static void flushTiff(TiffData tiffData) {
        tiffData.getEncoderParameters().getParams()[0] =
                new EncoderParameter(tiffData.getEncoderParameters().getParams()[0].getEncoder(), 20);
        tiffData.getFirstFrame().saveAdd(tiffData.getEncoderParameters());
    }

    /**
     * Scans the encoder list in order and returns the first match, comparing ids with
     * ByteEncoder.areEqual; the list is fetched again on every call.
     */
    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageEncoder.GetEncoderInfo(ImageFormat)")
    private static ImageCodecInfo getEncoderInfo(ImageCodecs format) {
        ImageCodecInfo[] encoderInfos = ImageCodecInfo.getImageEncoders();
        for (int index = 0; index < encoderInfos.length; index++) {
            if (ByteEncoder.areEqual(encoderInfos[index].getFormatId(), format.getGuid())) {
                return encoderInfos[index];
            }
        }

        // No match is an error rather than a null result, so callers never get a missing codec
        // back.
        throw new ArgumentException2(StringHelper.concat(new Object[]{"Cannot find a codec for ", format, "."}));
    }

    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageEncoder.GetEncoderValueForTiffCompression(TiffCompressionCore)")
    private static int getEncoderValueForTiffCompression(int compression) {
        // Example: compression 1 returns 6; a code outside 1 to 5 has no entry in the map.
        return tiffCompressionMap.get_Item(compression).intValue();
    }

    /**
     * With saveAllFrames true, the set has a save flag of value 18 in slot 0 and compression in
     * slot 1; otherwise only slot 0 is filled, and it holds compression, so the later slot-0
     * rewrites keep the compression encoder.
     */
    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageEncoder.GetTiffEncoderParameters(TiffCompressionCore,bool)")
    private static EncoderParameters getTiffEncoderParameters(int compression, boolean saveAllFrames) {
        EncoderParameter compressionParam = new EncoderParameter(Encoder.Compression, getEncoderValueForTiffCompression(compression));
        if (saveAllFrames) {
            EncoderParameters encoderParameters = new EncoderParameters(2);
            encoderParameters.getParams()[0] = new EncoderParameter(Encoder.SaveFlag, 18);
            encoderParameters.getParams()[1] = compressionParam;
            return encoderParameters;
        } else {
            EncoderParameters encoderParameters = new EncoderParameters();
            encoderParameters.getParams()[0] = compressionParam;
            return encoderParameters;
        }
    }

    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageEncoder.IsCompressionRequiresConversion(TiffCompressionCore)")
    private static boolean isCompressionRequiresConversion(int compression) {
        // Codes 2, 3 and 4 need the image converted before saving; 1, 5 and any other code leave
        // it as given.
        switch (compression) {
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageEncoder.SaveJpeg(Image,Stream,int)")
    public static void saveJpeg(NativeImage image, Stream stream, int quality) {
        // The quality value goes into the single parameter unchanged; no range check is made here.
        ImageCodecInfo encoderInfo = getEncoderInfo(ImageCodecs.getJpeg());

        EncoderParameters encoderParameters = new EncoderParameters();
        encoderParameters.getParams()[0] = new EncoderParameter(Encoder.Quality, quality);

        try {
            image.save(stream, encoderInfo, encoderParameters);
        } catch (ExternalException ex) {
            // Retry from the start of the stream through a bitmap copy of the image
            stream.setPosition(0);
            // The bitmap is disposed in finally even if the second save fails; that second
            // exception propagates and the first one is dropped.
            Bitmap2 bitmap = new Bitmap2(image);
            try {
                bitmap.save(stream, encoderInfo, encoderParameters);
            } finally {
                if (bitmap != null)
                    bitmap.dispose();
            }
        }
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageEncoder.SaveTiffFirstFrame(Image,Stream,TiffCompressionCore,bool)")
    public static TiffData saveTiffFirstFrame(NativeImage image, Stream stream, int compression, boolean saveAllFrames) {
        // Conversion is skipped when the pixel format is already 196865; otherwise the cast
        // requires a Bitmap2, or a ClassCastException follows.
        if (isCompressionRequiresConversion(compression) && image.getPixelFormat() != 196865) {
            image = new HtmlDtdCatalog().convert((Bitmap2) image);
        }

        EncoderParameters encoderParameters = getTiffEncoderParameters(compression, saveAllFrames);

        image.save(stream, getEncoderInfo(ImageCodecs.getTiff()), encoderParameters);

        TiffData tiffData = new TiffData();
        // The converted image, not the caller's, is stored as the first frame, so later frames are
        // appended to it.
        tiffData.setFirstFrame(image);
        tiffData.setCompression(compression);
        tiffData.setEncoderParameters(encoderParameters);

        return tiffData;
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageEncoder.SaveTiffIntermediateFrame(Image,TiffData)")
    public static void saveTiffIntermediateFrame(NativeImage image, TiffData tiffData) {
        // The same conversion rule applies to each added frame, using the compression stored in
        // tiffData.
        if (isCompressionRequiresConversion(tiffData.getCompression()) && image.getPixelFormat() != 196865) {
            image = new HtmlDtdCatalog().convert((Bitmap2) image);
        }

        // Slot 0 gets value 23 with its existing encoder before the frame is added through the
        // first frame.
        tiffData.getEncoderParameters().getParams()[0] =
                new EncoderParameter(tiffData.getEncoderParameters().getParams()[0].getEncoder(), 23);
        tiffData.getFirstFrame().saveAddFrame(image, tiffData.getEncoderParameters());
    }
}
