package com.belvovio.merger.internal.c.a.pd.internal.webp;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * The options for setting WebP-specific drawing options.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Drawing.WebP.WebPOptions")
public class WebPOptions {
    /**
     * Each value is kept exactly as given, with no range or consistency check. The ICC size is
     * stored apart from the buffer, and nothing here keeps it equal to the buffer's length, so a
     * caller sets both.
     */
    private long animBackgroundColor;
    private int animLoopCount;
    private byte[] iccProfileBuffer;
    private int iccProfileSize;
    private boolean lossless;
    private float quality;

    /**
     * Gets the background color of the canvas if the image is animated.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.AnimBackgroundColor")
    public final long getAnimBackgroundColor() {
        return animBackgroundColor;
    }

    /**
     * Sets the background color of the canvas if the image is animated.
     *
     * @param value Property value.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.AnimBackgroundColor")
    public final void setAnimBackgroundColor(long value) {
        animBackgroundColor = value;
    }

    /**
     * Animation loop count.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.AnimLoopCount")
    public final int getAnimLoopCount() {
        return animLoopCount;
    }

    /**
     * Animation loop count.
     *
     * @param value Property value.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.AnimLoopCount")
    public final void setAnimLoopCount(int value) {
        // No lower bound is applied, so negative counts are stored unchanged.
        animLoopCount = value;
    }

    /**
     * Gets ICC Profile buffer.
     */
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.IccProfileBuffer")
    public final byte[] getIccProfileBuffer() {
        // Returns the stored array itself, not a copy, so changes made through it show up in later
        // reads.
        return iccProfileBuffer;
    }

    /**
     * Sets ICC Profile buffer.
     *
     * @param value Property value.
     */
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.IccProfileBuffer")
    public final void setIccProfileBuffer(byte[] value) {
        // Keeps the caller's array reference as is. Null is accepted.
        iccProfileBuffer = value;
    }

    /**
     * Gets ICC Profile buffer size.
     */
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.IccProfileSize")
    public final int getIccProfileSize() {
        return iccProfileSize;
    }

    /**
     * Sets ICC Profile buffer size.
     *
     * @param value Property value.
     */
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.IccProfileSize")
    public final void setIccProfileSize(int value) {
        iccProfileSize = value;
    }

    /**
     * Gets a value indicating whether lossless encoding is used.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.Lossless")
    public final boolean getLossless() {
        return lossless;
    }

    /**
     * Sets a value indicating whether lossless encoding is used.
     *
     * @param value Property value.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.Lossless")
    public final void setLossless(boolean value) {
        lossless = value;
    }

    /**
     * Gets the encoding quality.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.Quality")
    public final float getQuality() {
        return quality;
    }

    /**
     * Sets the encoding quality.
     *
     * @param value Property value.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.WebPOptions.Quality")
    public final void setQuality(float value) {
        // Any float is kept, including negative values. How the value is interpreted is left to
        // the encoder that reads it.
        quality = value;
    }
}
