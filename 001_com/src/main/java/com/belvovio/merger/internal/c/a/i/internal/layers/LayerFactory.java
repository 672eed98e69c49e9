/*
 * Builds adjustment and bitmap layers for an ImageDocument. Each public create method follows one
 * sequence: assemble a descriptor array, construct the layer through its constructor or static
 * create, then call applyLayerDefaults and applyChannelDefaults in that order to set name, flags,
 * opacity, visibility and placeholder channels. The get*Descriptors methods share one layout: two
 * leading entries from getBaseDescriptors, the eight LayerDefaults base descriptors carrying
 * filledRgba, and one resource specific to the layer kind, eleven in all. Two methods check the
 * document's color mode and throw before any layer exists.
 */
package com.belvovio.merger.internal.c.a.i.internal.layers;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.AdjustmentLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.BitmapLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.ChannelMixerLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.CmykMixerLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.ColorBalanceAdjustmentLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.CurvesAdjustmentLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.ExposureAdjustmentLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.HueSaturationLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.PhotoFilterLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.PlainAdjustmentLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.PosterizeLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.RgbMixerLayer;
import com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers.SizedLayer;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ColorBalanceResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.EffectOptionsResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.EffectResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.EmptyBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ExposureResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.HueSaturationResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LabColor;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LevelsResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.MixerBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PlainAdjustmentResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PosterizeResource;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.psd.ImageDocument;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.ChannelInformation;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public final class LayerFactory {
    private LayerFactory() {
    }

    /**
     * Uses getDefaultEffects, so the layer gets twelve descriptors ending with an effect resource
     * and an effect-options resource. Width and height are set before the defaults are applied,
     * and neither default step touches them.
     */
    public static SizedLayer createSizedLayer(ImageDocument image, int filledRgba, int width, int height) {
        SizedLayer layer =
                SizedLayer.create(image,
                        getDefaultEffects(filledRgba).toArray(new LayerResource[0]));

        layer.setWidth(width);
        layer.setHeight(height);

        applyLayerDefaults(layer);
        applyChannelDefaults(layer);

        return layer;
    }

    /**
     * The descriptors end with an EmptyBlock; the layer then gets the shared name, flags, opacity,
     * visibility and four one-byte channels.
     */
    public static BitmapLayer createBitmapLayer(ImageDocument image, int filledRgba) {
        LayerResource[] descriptors = getEmptyDescriptors(filledRgba);
        BitmapLayer layer = new BitmapLayer(image, descriptors);

        applyLayerDefaults(layer);
        applyChannelDefaults(layer);

        return layer;
    }

    /**
     * Same sequence as createBitmapLayer, with a PlainAdjustmentResource as the final descriptor.
     */
    public static PlainAdjustmentLayer createAdjustmentLayer(ImageDocument image, int filledRgba) {
        LayerResource[] descriptors = getPlainDescriptors(filledRgba);
        PlainAdjustmentLayer layer =
                new PlainAdjustmentLayer(image, descriptors);

        applyLayerDefaults(layer);
        applyChannelDefaults(layer);

        return layer;
    }

    /**
     * Builds a CurvesAdjustmentLayer whose last descriptor is a LevelsResource set from the
     * document's color mode. getCurvesDescriptors runs first, so an unsupported mode throws before
     * any layer is created.
     */
    public static CurvesAdjustmentLayer createGradientLayer(ImageDocument image, int filledRgba) {
        LayerResource[] descriptors = getCurvesDescriptors(filledRgba, image);
        CurvesAdjustmentLayer layer = CurvesAdjustmentLayer.create(image, descriptors);

        applyLayerDefaults(layer);
        applyChannelDefaults(layer);

        return layer;
    }

    /**
     * Order is the two base entries, the eight LayerDefaults entries, then EffectResource and
     * EffectOptionsResource; the list is returned unconverted and createSizedLayer turns it into
     * an array.
     */
    public static List<LayerResource> getDefaultEffects(int filledRgba) {
        List<LayerResource> list = new List<LayerResource>();

        list.addRange(getBaseDescriptors());
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));
        list.addItem(new EffectResource());
        list.addItem(new EffectOptionsResource());

        return list;
    }

    /**
     * Picks the concrete mixer from the document's color mode: 3 yields RgbMixerLayer, 4 yields
     * CmykMixerLayer, and any other value, for example 9, throws InvalidDescriptorException. The
     * descriptors are built before the switch and are discarded when it throws.
     */
    public static ChannelMixerLayer createChannelMixerLayer(ImageDocument image, int filledRgba) {
        LayerResource[] descriptors = getMixerDescriptors(filledRgba);

        ChannelMixerLayer layer;
        switch (image.getColorMode()) {
            case 3:
                layer = RgbMixerLayer.create(image, descriptors);
                break;
            case 4:
                layer = CmykMixerLayer.create(image, descriptors);
                break;
            default:
                throw new InvalidDescriptorException("Channel mixer layer can be created only with Rgb and Cmyk Color Modes");
        }

        applyLayerDefaults(layer);
        applyChannelDefaults(layer);

        return layer;
    }

    /**
     * Builds an ExposureAdjustmentLayer and stores the three float settings as given, with no
     * range check here; they are set before the defaults, which leave them untouched.
     */
    public static ExposureAdjustmentLayer createColorBalanceLayer(ImageDocument image, int filledRgba, float exposure, float offset, float gammaCorrection) {
        LayerResource[] descriptors = getExposureDescriptors(filledRgba);
        ExposureAdjustmentLayer layer = ExposureAdjustmentLayer.create(image, descriptors);

        layer.setExposure(exposure);
        layer.setOffset(offset);
        layer.setGammaCorrection(gammaCorrection);

        applyLayerDefaults(layer);
        applyChannelDefaults(layer);

        return layer;
    }

    /**
     * Builds a PhotoFilterLayer whose final descriptor is a default LabColor.
     */
    public static PhotoFilterLayer createInvertLayer(ImageDocument image, int filledRgba) {
        LayerResource[] descriptors = getLabDescriptors(filledRgba);
        PhotoFilterLayer layer = PhotoFilterLayer.create(image, descriptors);

        applyLayerDefaults(layer);
        applyChannelDefaults(layer);

        return layer;
    }

    /**
     * Builds a PosterizeLayer with a default PosterizeResource as the final descriptor.
     */
    public static PosterizeLayer createPosterizeLayer(ImageDocument image, int filledRgba) {
        LayerResource[] descriptors = getChannelDescriptors(filledRgba);
        PosterizeLayer layer = PosterizeLayer.create(image, descriptors);

        applyLayerDefaults(layer);
        applyChannelDefaults(layer);

        return layer;
    }

    /**
     * Builds a ColorBalanceAdjustmentLayer through its constructor, with a ColorBalanceResource as
     * the final descriptor.
     */
    public static ColorBalanceAdjustmentLayer createThresholdLayer(ImageDocument image, int filledRgba) {
        LayerResource[] descriptors = getColorBalanceDescriptors(filledRgba);
        ColorBalanceAdjustmentLayer layer = new ColorBalanceAdjustmentLayer(image, descriptors);

        applyLayerDefaults(layer);
        applyChannelDefaults(layer);

        return layer;
    }

    /**
     * Builds a HueSaturationLayer; getGradientDescriptors supplies a HueSaturationResource as the
     * final descriptor.
     */
    public static HueSaturationLayer createHueSaturationLayer(ImageDocument image, int filledRgba) {
        LayerResource[] descriptors = getGradientDescriptors(filledRgba);
        HueSaturationLayer layer = HueSaturationLayer.create(image, descriptors);

        applyLayerDefaults(layer);
        applyChannelDefaults(layer);

        return layer;
    }

    /**
     * Index 0 of the result is the layer-name text and index 1 the integer 1, indices 2 to 9 are
     * the LayerDefaults entries, and index 10 holds the kind-specific resource. The sibling
     * get*Descriptors methods below keep this same layout.
     */
    public static LayerResource[] getChannelDescriptors(int filledRgba) {
        List<LayerResource> list = new List<LayerResource>();

        list.addRange(getBaseDescriptors());
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));
        list.addItem(new PosterizeResource());

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    public static LayerResource[] getColorBalanceDescriptors(int filledRgba) {
        List<LayerResource> list = new List<LayerResource>();

        list.addRange(getBaseDescriptors());
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));
        list.addItem(new ColorBalanceResource());

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    public static LayerResource[] getMixerDescriptors(int filledRgba) {
        List<LayerResource> list = new List<LayerResource>();

        list.addRange(getBaseDescriptors());
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));
        list.addItem(new MixerBlock());

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    /**
     * Maps the color mode to the value passed to LevelsResource: 1, 4 and 8 give 5, 3 gives 4, and
     * 9 gives 3. Modes 0, 2 and 7 raise InvalidDescriptorException, while any other mode, for
     * example 5, raises ArgumentOutOfRangeException, so refused modes and unrecognised modes
     * surface as different exception types.
     */
    public static LayerResource[] getCurvesDescriptors(int filledRgba, ImageDocument image) {
        List<LayerResource> list = new List<LayerResource>();

        list.addRange(getBaseDescriptors());
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));

        int channel;
        switch (image.getColorMode()) {
            case 1:
            case 4:
            case 8:
                channel = 5;
                break;
            case 3:
                channel = 4;
                break;
            case 9:
                channel = 3;
                break;
            case 0:
            case 2:
            case 7:
                throw new InvalidDescriptorException(
                        "Curves Adjustment layer is not supported in the Bitmap, Indexed and Multichannel Color Modes");
            default:
                throw new ArgumentOutOfRangeException("Unsupported Color Mode");
        }
        list.addItem(new LevelsResource(channel));

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    public static LayerResource[] getLabDescriptors(int filledRgba) {
        List<LayerResource> list = new List<LayerResource>();

        list.addRange(getBaseDescriptors());
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));
        list.addItem(new LabColor());

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    public static LayerResource[] getExposureDescriptors(int filledRgba) {
        List<LayerResource> list = new List<LayerResource>();

        list.addRange(getBaseDescriptors());
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));
        list.addItem(new ExposureResource());

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    public static LayerResource[] getGradientDescriptors(int filledRgba) {
        List<LayerResource> list = new List<LayerResource>();

        list.addRange(getBaseDescriptors());
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));
        list.addItem(new HueSaturationResource());

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    public static LayerResource[] getEmptyDescriptors(int filledRgba) {
        List<LayerResource> list = new List<LayerResource>();

        list.addRange(getBaseDescriptors());
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));
        list.addItem(new EmptyBlock());

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    public static LayerResource[] getPlainDescriptors(int filledRgba) {
        List<LayerResource> list = new List<LayerResource>();

        list.addRange(getBaseDescriptors());
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));
        list.addItem(new PlainAdjustmentResource());

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    /**
     * Builds a new two-entry list on each call: a text resource holding the default layer name,
     * then an IntResource of 1. The name is the same one applyLayerDefaults sets on the layer
     * itself.
     */
    private static List<LayerResource> getBaseDescriptors() {
        List<LayerResource> list = new List<LayerResource>();

        list.addItem(LayerDefaults.createTextValue(adjustmentLayerName));
        list.addItem(LayerDefaults.createIntValue(1));

        return list;
    }

    /**
     * Writes flags 0x8, the name, full opacity and visibility; it does not touch bounds, size or
     * any kind-specific settings set earlier.
     */
    private static void applyLayerDefaults(AdjustmentLayer adjustmentLayer) {
        adjustmentLayer.setFlags(Composite);
        adjustmentLayer.setName(adjustmentLayerName);
        adjustmentLayer.setOpacity((byte) opacity);
        adjustmentLayer.setVisible(visible);
    }

    /**
     * Installs four channels with IDs -1, 0, 1 and 2, since the cast turns 0xffff into -1. Each
     * channel has one-byte arrays, and the call replaces whatever channels the layer had.
     */
    private static void applyChannelDefaults(AdjustmentLayer adjustmentLayer) {
        adjustmentLayer.setChannels(new ChannelInformation[] {
                new ChannelInformation((short) 0xffff, new byte[1], new byte[1]),
                new ChannelInformation((short) 0, new byte[1], new byte[1]),
                new ChannelInformation((short) 1, new byte[1], new byte[1]),
                new ChannelInformation((short) 2, new byte[1], new byte[1]),
        });
    }

    /**
     * Shared by getBaseDescriptors and applyLayerDefaults, so changing it renames both the
     * descriptor text and the layer.
     */
    private static final String adjustmentLayerName = "Layer1";
    /**
     * The cast stores 255 as the signed byte -1, so the layer still receives the full 0xFF bit
     * pattern.
     */
    private static final byte opacity = (byte) 255;
    private static final boolean visible = true;
    /**
     * Flag value written by applyLayerDefaults; ShapeLayerFactory and TextLayerFactory write the
     * same 0x8.
     */
    private static final int Composite = 0x8;
}
