/*
 * Carries the state that ImageEncoder's TIFF methods pass from the first-frame save to later
 * frames and the flush: the first frame image, the compression code and the encoder parameter set.
 * Copying is shallow, because duplicate, Clone, clone and CloneTo all share the same frame and
 * parameter objects, so a slot that ImageEncoder rewrites through a copy is also seen through the
 * original. Equality compares compression by value and the other two fields through
 * ObjectExtensions2.areEqual.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.EncoderParameters;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

@Serializable2
@DocReference(name = "T:Aspose.Html.Common.Images.TiffData")
@ApiType
class TiffData extends ObjectBase {
    @Exported
    @PropertyMarker()
    @DocReference(name = "P:Aspose.Html.Common.Images.TiffData.Compression")
    public final int getCompression() {
        return compression;
    }

    @Exported
    @PropertyMarker()
    @DocReference(name = "P:Aspose.Html.Common.Images.TiffData.Compression")
    public final void setCompression(int compression) {
        this.compression = compression;
    }

    @Exported
    @PropertyMarker()
    @DocReference(name = "P:Aspose.Html.Common.Images.TiffData.EncoderParameters")
    public final EncoderParameters getEncoderParameters() {
        return encoderParameters;
    }

    @Exported
    @PropertyMarker()
    @DocReference(name = "P:Aspose.Html.Common.Images.TiffData.EncoderParameters")
    public final void setEncoderParameters(EncoderParameters encoderParameters) {
        this.encoderParameters = encoderParameters;
    }

    @Exported
    @PropertyMarker()
    @DocReference(name = "P:Aspose.Html.Common.Images.TiffData.FirstFrame")
    public final NativeImage getFirstFrame() {
        return firstFrame;
    }

    @Exported
    @PropertyMarker()
    @DocReference(name = "P:Aspose.Html.Common.Images.TiffData.FirstFrame")
    public final void setFirstFrame(NativeImage firstFrame) {
        this.firstFrame = firstFrame;
    }

    @Internal2
    @DocReference(name = "F:Aspose.Html.Common.Images.TiffData.mCompression")
    private int compression;

    @Internal2
    @DocReference(name = "F:Aspose.Html.Common.Images.TiffData.mEncoderParameters")
    private EncoderParameters encoderParameters;

    @Internal2
    @DocReference(name = "F:Aspose.Html.Common.Images.TiffData.mFirstFrame")
    private NativeImage firstFrame;

    /**
     * Fields start at 0 and null until the setters are called, as saveTiffFirstFrame does.
     */
    public TiffData() {
    }

    @Override
    public void CloneTo(Object other) {
        // The cast throws ClassCastException if other is not a TiffData.
        copyTo((TiffData) other);
    }

    public void copyTo(TiffData other) {
        other.compression = compression;
        // The parameter set is shared, not copied, so both objects see later slot rewrites.
        other.encoderParameters = encoderParameters;
        other.firstFrame = firstFrame;
    }

    @Override
    public Object Clone() {
        // Clone and clone both return the same kind of shallow duplicate.
        return duplicate();
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    public TiffData duplicate() {
        TiffData obj = new TiffData();
        copyTo(obj);
        return obj;
    }

    private boolean equalsData(TiffData other) {
        return other.compression == compression &&
                ObjectExtensions2.areEqual(other.encoderParameters, this.encoderParameters) &&
                ObjectExtensions2.areEqual(other.firstFrame, this.firstFrame);
    }

    @Override
    public boolean equals(Object obj) {
        // Checks run in order: null gives false, the same reference gives true, and any other type
        // gives false before the fields are compared.
        if (ObjectExtensions2.referenceEquals(null, obj))
            return false;
        if (ObjectExtensions2.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof TiffData))
            return false;
        return equalsData((TiffData) obj);
    }

    public static boolean areEqual(TiffData objA, TiffData objB) {
        // objA must not be null, because equals is called on it; a null objB gives false.
        return objA.equals(objB);
    }
}
