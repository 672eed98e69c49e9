/*
 * Holds the full set of WebP encoder options as public, mutable fields. The int constructor fills
 * base defaults and then adjusts a few of them for the chosen preset number, while the no-argument
 * constructor leaves every field at its Java default. validate checks the fields one by one
 * against fixed ranges and throws DecodingException at the first violation. copyTo, copy, clone,
 * Clone and CloneTo all make field-by-field copies in which the pad array is shared. equals
 * compares every field, with pad going through ObjectExtensions2.equalArrays.
 */
package com.belvovio.merger.internal.c.a.pd.internal.encoder;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.base.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.DecodingException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.webp.WebPImageHint;

/**
 * Encoding options
 */
@Serializable2
@ApiType
@DocReference(name = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig")
public class WebPConfig extends ObjectBase {

    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.AlphaCompression")
    public boolean alphaCompression;

    /**
     * validate only rejects negative values here and sets no upper bound.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.AlphaFiltering")
    public int alphaFiltering;

    /**
     * validate accepts 0 to 100.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.AlphaQuality")
    public int alphaQuality;

    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.AutoFilter")
    public boolean autoFilter;

    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.EmulateJpegSize")
    public boolean emulateJpegSize;

    /**
     * validate accepts 0 to 7.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.FilterSharpness")
    public int filterSharpness;

    /**
     * validate accepts 0 to 100; the presets lower it from 60 to as little as 0.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.FilterStrength")
    public int filterStrength;

    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.FilterType")
    public boolean filterType;

    /**
     * validate rejects values of 4 and above but does not check for negatives.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.ImageHint")
    public int imageHint;

    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.Lossless")
    public boolean lossless;

    /**
     * validate accepts 0 to 6, and the preset constructor sets 4.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.Method")
    public int method;

    /**
     * validate accepts 0 to 100.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.NearLossless")
    public int nearLossless;

    /**
     * The preset constructor sets a four-element array and the no-argument constructor leaves it
     * null. copyTo shares the reference, so writing into it affects every copy.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.Pad")
    public int[] pad;

    /**
     * validate accepts 0 to 100.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.PartitionLimit")
    public int partitionLimit;

    /**
     * validate accepts 0 to 3.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.Partitions")
    public int partitions;

    /**
     * validate accepts 1 to 10.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.Pass")
    public int pass;

    /**
     * validate accepts 0 to 7. Some presets set or clear the bit with value 2.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.Preprocessing")
    public int preprocessing;

    //[0,100]
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.Quality")
    public float quality;

    /**
     * validate accepts 1 to 4, and preset 5 lowers it to 2.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.Segments")
    public int segments;

    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.ShowCompressed")
    public boolean showCompressed;

    /**
     * validate accepts 0 to 100.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.SnsStrength")
    public int snsStrength;

    /**
     * validate only rejects negative values.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.TargetPsnr")
    public float targetPsnr;

    /**
     * validate only rejects negative values.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.TargetSize")
    public int targetSize;

    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.ThreadLevel")
    public boolean threadLevel;

    /**
     * Leaves every field at false, 0 or null. It serves as a blank target for copy, which
     * overwrites all fields. If used directly, segments and pass stay 0, and validate would reject
     * them.
     */
    public WebPConfig() {}

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.#ctor(WebPPreset)")
    public WebPConfig(int preset) {
        alphaCompression = true;
        alphaFiltering = 1;
        alphaQuality = 100;
        autoFilter = false;
        emulateJpegSize = false;
        filterSharpness = 0;
        filterStrength = 60;
        filterType = true;
        imageHint = 0;
        lossless = false;
        method = 4;
        nearLossless = 100;// Set default encoding quality for near-lossless WebP
        pad = new int[4];
        partitionLimit = 0;
        partitions = 0;
        pass = 1;
        preprocessing = 0;
        quality = 80;
        segments = 4;
        showCompressed = false;
        snsStrength = 50;
        targetPsnr = 0;
        targetSize = 0;
        this.threadLevel = false;

        // Preset 0 and any number not listed keep the base values unchanged. Because preprocessing
        // starts at 0 here, clearing bit 2 leaves it at 0 and setting bit 2 makes it 2.
        switch (preset) {
            case 0:
                break;
            // Preset 1 raises snsStrength to 80, sets filterSharpness to 4 and filterStrength to
            // 35.
            case 1:
                this.snsStrength = 80;
                this.filterSharpness = 4;
                this.filterStrength = 35;
                this.preprocessing &= ~2;
                break;
            // Preset 5 is preset 4's zero snsStrength and zero filterStrength plus a drop from
            // four segments to two.
            case 5:
                this.segments = 2;
                this.snsStrength = 0;
                this.filterStrength = 0;
                this.preprocessing &= ~2;
                break;
            // Preset 2 is close to preset 1 but with a slightly weaker filter (sharpness 3,
            // strength 30), and it turns on bit 2 of preprocessing.
            case 2:
                this.snsStrength = 80;
                this.filterSharpness = 3;
                this.filterStrength = 30;
                this.preprocessing |= 2;
                break;
            // Preset 3 lowers snsStrength to 25 and filterStrength to 10 while raising
            // filterSharpness to 6, and it does not touch preprocessing.
            case 3:
                this.snsStrength = 25;
                this.filterSharpness = 6;
                this.filterStrength = 10;
                break;
            // Preset 4 turns off both snsStrength and filterStrength and keeps four segments.
            case 4:
                this.snsStrength = 0;
                this.filterStrength = 0;
                this.preprocessing &= ~2;
                break;
        }
    }

    /**
     * Checks that a configuration is well-formed.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.WebPConfig.Validate()")
    public final void validate() {
        // The checks run in this order and the first failure throws, so only one problem is
        // reported per call. A NaN quality fails both comparisons and therefore passes.
        if (quality < 0 || quality > 100) {
            throw new DecodingException(StringHelper.format("Quality error. The value must be within the [0..100]. Present value={0}", quality));
        }
        // Only a lower bound applies here, so any non-negative int is accepted.
        if (targetSize < 0) {
            throw new DecodingException(StringHelper.format("TargetSize error. The value must be within the >=0. Present value={0}", targetSize));
        }
        if (targetPsnr < 0) {
            throw new DecodingException(StringHelper.format("TargetPsnr error. The value must be within the >=0. Present value={0}", targetPsnr));
        }
        if (method < 0 || method > 6) {
            throw new DecodingException(StringHelper.format("Method error. The value must be within the [0..6]. Present value={0}", method));
        }
        // Both base defaults and every preset keep segments within 1 to 4, so only hand-edited or
        // blank instances can fail here.
        if (segments < 1 || segments > 4) {
            throw new DecodingException(StringHelper.format("Segments error. The value must be within the [0..4]. Present value={0}", segments));
        }
        if (snsStrength < 0 || snsStrength > 100) {
            throw new DecodingException(StringHelper.format("SnsStrength error. The value must be within the [0..100]. Present value={0}", snsStrength));
        }
        if (filterStrength < 0 || filterStrength > 100) {
            throw new DecodingException(StringHelper.format("FilterStrength error. The value must be within the [0..100]. Present value={0}", filterStrength));
        }
        if (filterSharpness < 0 || filterSharpness > 7) {
            throw new DecodingException(StringHelper.format("FilterSharpness error. The value must be within the [0..7]. Present value={0}", filterSharpness));
        }
        // A blank instance from the no-argument constructor has pass 0 and fails at this check,
        // after quality, targetSize, targetPsnr and method have passed, because segments 0 would
        // already have thrown above.
        if (pass < 1 || pass > 10) {
            throw new DecodingException(StringHelper.format("Pass error. The value must be within the [0..10]. Present value={0}", pass));
        }
        if (preprocessing < 0 || preprocessing > 7) {
            throw new DecodingException(StringHelper.format("Preprocessing error. The value must be within the [0..7]. Present value={0}", preprocessing));
        }
        if (partitions < 0 || partitions > 3) {
            throw new DecodingException(StringHelper.format("Partitions error. The value must be within the [0..3]. Present value={0}", partitions));
        }
        if (partitionLimit < 0 || partitionLimit > 100) {
            throw new DecodingException(StringHelper.format("PartitionLimit error. The value must be within the [0..100]. Present value={0}", partitionLimit));
        }
        // Only a lower bound applies, so any non-negative int passes.
        if (alphaFiltering < 0) {
            throw new DecodingException(StringHelper.format("AlphaFiltering error. The value must be within the >=0. Present value={0}", alphaFiltering));
        }
        if (alphaQuality < 0 || alphaQuality > 100) {
            throw new DecodingException(StringHelper.format("AlphaQuality error. The value must be within the [0..100]. Present value={0}", alphaQuality));
        }
        if (nearLossless < 0 || nearLossless > 100) {
            throw new DecodingException(StringHelper.format("NearLossless error. The value must be within the [0..100]. Present value={0}", nearLossless));
        }
        // The message reports the hint by its WebPImageHint name, which is looked up through
        // EnumHelper from the int value.
        if (imageHint >= 4) {
            throw new DecodingException(StringHelper.format("ImageHint error. The value must be within the < WebPImageHint.Last. Present value={0}", EnumHelper.getName(WebPImageHint.class, imageHint)));
        }
    }

    /**
     * Copies all 24 fields one by one; if a field is added, it must be added here, in
     * equalsConfig, and in the constructors. A null target throws NullPointerException at the
     * first assignment.
     */
    public void copyTo(WebPConfig other) {
        other.alphaCompression = this.alphaCompression;
        other.alphaFiltering = this.alphaFiltering;
        other.alphaQuality = this.alphaQuality;
        other.autoFilter = this.autoFilter;
        other.emulateJpegSize = this.emulateJpegSize;
        other.filterSharpness = this.filterSharpness;
        other.filterStrength = this.filterStrength;
        other.filterType = this.filterType;
        other.imageHint = this.imageHint;
        other.lossless = this.lossless;
        other.method = this.method;
        other.nearLossless = this.nearLossless;
        other.pad = this.pad;
        other.partitionLimit = this.partitionLimit;
        other.partitions = this.partitions;
        other.pass = this.pass;
        other.preprocessing = this.preprocessing;
        other.quality = this.quality;
        other.segments = this.segments;
        other.showCompressed = this.showCompressed;
        other.snsStrength = this.snsStrength;
        other.targetPsnr = this.targetPsnr;
        other.targetSize = this.targetSize;
        other.threadLevel = this.threadLevel;
    }

    /**
     * Builds a blank instance and fills it through copyTo, so the result equals this one but
     * shares its pad array.
     */
    public WebPConfig copy() {
        WebPConfig copy = new WebPConfig();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        // Delegates to copy, so no Cloneable support is needed and the result is a WebPConfig.
        return copy();
    }

    /**
     * Determines if two WebPConfig objects have the same property values.
     */
    private boolean equalsConfig(WebPConfig other) {
        // Scalar fields use ==, so float fields holding NaN never compare equal, even with
        // themselves. pad is passed to ObjectExtensions2.equalArrays instead of being compared by
        // reference.
        return  other.alphaCompression == alphaCompression &&
                other.alphaFiltering == alphaFiltering &&
                other.alphaQuality == alphaQuality &&
                other.autoFilter == autoFilter &&
                other.emulateJpegSize == emulateJpegSize &&
                other.filterSharpness == filterSharpness &&
                other.filterStrength == filterStrength &&
                other.filterType == filterType &&
                other.imageHint == imageHint &&
                other.lossless == lossless &&
                other.method == method &&
                other.nearLossless == nearLossless &&
                ObjectExtensions2.equalArrays(other.pad, pad) &&
                other.partitionLimit == partitionLimit &&
                other.partitions == partitions &&
                other.pass == pass &&
                other.preprocessing == preprocessing &&
                other.quality == quality &&
                other.segments == segments &&
                other.showCompressed == showCompressed &&
                other.snsStrength == snsStrength &&
                other.targetPsnr == targetPsnr &&
                other.targetSize == targetSize &&
                other.threadLevel == threadLevel;
    }

    /**
     * Determines if two WebPConfig objects have the same property values.
     */
    @Override
    public boolean equals(Object obj) {
        // Null is rejected first, then identity short-circuits, then the type test. A subclass
        // instance passes the instanceof check and is compared on these fields only.
        if (ObjectExtensions2.referenceEquals(null, obj)) return false;
        if (ObjectExtensions2.referenceEquals(this, obj)) return true;
        if (!(obj instanceof WebPConfig)) return false;
        return equalsConfig((WebPConfig) obj);
    }

    /**
     * Calls equals on first, so a null first argument throws NullPointerException, while a null
     * second argument returns false.
     */
    public static boolean equal(WebPConfig first, WebPConfig second) {
        return first.equals(second);
    }

    @Override
    public Object Clone() {
        // Same behaviour as clone, returning an independent WebPConfig through copy.
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        // The target must be a WebPConfig; any other type throws ClassCastException before a field
        // is written.
        copyTo((WebPConfig) target);
    }
}
