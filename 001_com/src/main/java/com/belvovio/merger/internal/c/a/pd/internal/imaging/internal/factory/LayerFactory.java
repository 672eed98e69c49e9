/*
 * Creates adjustment and art layers for a PsdDocument, each with a fixed resource array and fixed
 * display settings. Every create method follows the same order: a build method assembles the
 * resources, the layer is constructed from them, and then applyLayerDefaults and applyChannelData
 * set depth, name, opacity, visibility and four placeholder channels. Each resource array starts
 * with the same two base items and the eight blocks from PrimitiveFactory.buildDefaultItems, whose
 * indexed block takes the int argument, and ends with resources that differ per layer type. Two
 * paths depend on the document's color mode and throw for modes they do not handle.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.factory;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.model.ChannelData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.model.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.PathLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.TypeLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.ExposureAdjustmentLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.HueSaturationAdjustmentLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.InvertAdjustmentLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.LevelsAdjustmentLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.InvertLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.RgbChannelMixerLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.CmykChannelMixerLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.BlackAndWhiteResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.BrightnessContrastResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.CustResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ExposureResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.HueSaturationResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LevelsResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ReferencePointResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.InvertResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.MetadataResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.PatternResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psd.PsdDocument;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

/**
 * Provides methods to create various imaging resources for PSD layer.
 */
public final class LayerFactory {

    private LayerFactory() {
    }

    /**
     * Unlike the other layers, this one gets two trailing resources from buildDefaultLayers, and
     * width and height are stored as its first and second values; its channel arrays still hold
     * one byte each, because applyChannelData does not read these values.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.ArtLayer createSizedLayer(PsdDocument document, int version, int width, int height) {
        // buildDefaultLayers returns a list, so it is converted to an array here; version becomes
        // the value of the indexed block.
        final com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.ArtLayer layer = com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.ArtLayer.create(document, buildDefaultLayers(version).toArray(new ImageResource[0]));
        layer.setFirstValue(width);
        layer.setSecondValue(height);
        applyLayerDefaults(layer);
        applyChannelData(layer);
        return layer;
    }

    /**
     * Builds an InvertAdjustmentLayer whose last resource is an InvertResource, from set H.
     */
    public static InvertAdjustmentLayer createLayer(PsdDocument document, int width) {
        final ImageResource[] resources = buildResourceSetH(width);
        final InvertAdjustmentLayer layer = new InvertAdjustmentLayer(document, resources);
        applyLayerDefaults(layer);
        applyChannelData(layer);
        return layer;
    }

    /**
     * Pairs a PosterizeLayer with set I, whose last resource is a BlackAndWhiteResource.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.PosterizeLayer createPosterizeLayer(PsdDocument document, int width) {
        final ImageResource[] resources = buildResourceSetI(width);
        final com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.PosterizeLayer layer = new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.PosterizeLayer(document, resources);
        applyLayerDefaults(layer);
        applyChannelData(layer);
        return layer;
    }

    /**
     * The resource set depends on the document's color mode, so this call throws for any mode that
     * buildTypedResourceSet rejects, before a layer exists.
     */
    public static TypeLayer createTypeLayer(PsdDocument document, int width) {
        final TypeLayer layer = TypeLayer.create(document, buildTypedResourceSet(width, document));
        applyLayerDefaults(layer);
        applyChannelData(layer);
        return layer;
    }

    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.AdjustmentLayer2 createChannelMixerLayer(PsdDocument document, int width) {
        com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.AdjustmentLayer2 layer;
        // The resources are built before the color mode is checked, so an unsupported mode still
        // builds them and then throws.
        final ImageResource[] resources = buildResourceSetD(width);
        // Mode 3 selects the RGB mixer and mode 4 the CMYK mixer; every other mode throws
        // ImageException, and the shared defaults are never applied.
        switch (document.getColorMode()) {
            case 3:
                layer = RgbChannelMixerLayer.create(document, resources);
                break;
            case 4:
                layer = CmykChannelMixerLayer.create(document, resources);
                break;
            default:
                throw new ImageException("Channel mixer layer can be created only with Rgb and Cmyk Color Modes");
        }

        applyLayerDefaults(layer);
        applyChannelData(layer);
        return layer;
    }

    /**
     * Exposure, offset and gamma are passed unchanged to the layer's setters; the last resource is
     * an ExposureResource, from set F.
     */
    public static ExposureAdjustmentLayer createExposureLayer(PsdDocument document, int width, float exposure, float offset, float gamma) {
        final ExposureAdjustmentLayer layer = ExposureAdjustmentLayer.create(document, buildResourceSetF(width));
        layer.setExposure(exposure);
        layer.setOffset(offset);
        layer.setGamma(gamma);
        applyLayerDefaults(layer);
        applyChannelData(layer);
        return layer;
    }

    /**
     * The last resource is a MetadataResource, from set E.
     */
    public static InvertLayer createInvertLayer(PsdDocument document, int width) {
        final InvertLayer layer = InvertLayer.create(document, buildResourceSetE(width));
        applyLayerDefaults(layer);
        applyChannelData(layer);
        return layer;
    }

    /**
     * The last resource is a HueSaturationResource, from set B.
     */
    public static HueSaturationAdjustmentLayer createHueSaturationLayer(PsdDocument document, int width) {
        final HueSaturationAdjustmentLayer layer = HueSaturationAdjustmentLayer.create(document, buildResourceSetB(width));
        applyLayerDefaults(layer);
        applyChannelData(layer);
        return layer;
    }

    /**
     * The last resource is a PatternResource, from set C; this layer is built with its constructor
     * rather than a static create method.
     */
    public static PathLayer createPathLayer(PsdDocument document, int width) {
        final ImageResource[] resources = buildResourceSetC(width);
        final PathLayer layer = new PathLayer(document, resources);
        applyLayerDefaults(layer);
        applyChannelData(layer);
        return layer;
    }

    /**
     * Builds a LevelsAdjustmentLayer from set G, whose last resource is a LevelsResource.
     */
    public static LevelsAdjustmentLayer createVibranceLayer(PsdDocument document, int width) {
        final LevelsAdjustmentLayer layer = LevelsAdjustmentLayer.create(document, buildResourceSetG(width));
        applyLayerDefaults(layer);
        applyChannelData(layer);
        return layer;
    }

    /**
     * Holds twelve entries: the two base items, the eight default blocks, then a
     * BrightnessContrastResource and a DescriptorContainer. It is returned as an ItemList rather
     * than an array.
     */
    public static ItemList<ImageResource> buildDefaultLayers(int width) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addRange(buildBaseItems());
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        items.addItem(new BrightnessContrastResource());
        items.addItem(new DescriptorContainer());
        return items;
    }

    /**
     * Each buildResourceSet method yields eleven entries in the same order: indices 0 and 1 are
     * the base items, indices 2 to 9 are the default blocks, with width in the indexed block at
     * index 2, and index 10 is the type-specific resource.
     */
    public static ImageResource[] buildResourceSetB(int width) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addRange(buildBaseItems());
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        items.addItem(new HueSaturationResource());
        return items.toArray(new ImageResource[0]);
    }

    public static ImageResource[] buildResourceSetC(int width) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addRange(buildBaseItems());
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        items.addItem(new PatternResource());
        return items.toArray(new ImageResource[0]);
    }

    public static ImageResource[] buildResourceSetD(int width) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addRange(buildBaseItems());
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        items.addItem(new ReferencePointResource());
        return items.toArray(new ImageResource[0]);
    }

    public static ImageResource[] buildResourceSetE(int width) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addRange(buildBaseItems());
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        items.addItem(new MetadataResource());
        return items.toArray(new ImageResource[0]);
    }

    public static ImageResource[] buildResourceSetF(int width) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addRange(buildBaseItems());
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        items.addItem(new ExposureResource());
        return items.toArray(new ImageResource[0]);
    }

    public static ImageResource[] buildResourceSetG(int width) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addRange(buildBaseItems());
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        items.addItem(new LevelsResource());
        return items.toArray(new ImageResource[0]);
    }

    public static ImageResource[] buildResourceSetH(int width) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addRange(buildBaseItems());
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        items.addItem(new InvertResource());
        return items.toArray(new ImageResource[0]);
    }

    public static ImageResource[] buildResourceSetI(int width) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addRange(buildBaseItems());
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        items.addItem(new BlackAndWhiteResource());
        return items.toArray(new ImageResource[0]);
    }

    /**
     * Appends a CustResource whose value is chosen from the color mode; the base and default items
     * are built first, so they are discarded if the mode is rejected.
     */
    public static ImageResource[] buildTypedResourceSet(int width, PsdDocument document) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addRange(buildBaseItems());
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        int adjustType;
        // Modes 0, 2 and 7 throw ImageException; 1, 4 and 8 map to 5, mode 3 to 4 and mode 9 to 3;
        // any other mode, such as 5, throws ArgumentOutOfRangeException. For example, a document
        // in mode 3 gets CustResource(4).
        switch (document.getColorMode()) {
            case 0:
            case 2:
            case 7:
                throw new ImageException("Curves Adjustment layer not supported in the Bitmap, Indexed and Multichannel Color Modes");
            case 1:
            case 4:
            case 8:
                adjustType = 5;
                break;
            case 3:
                adjustType = 4;
                break;
            case 9:
                adjustType = 3;
                break;
            default:
                throw new ArgumentOutOfRangeException("Unsupported Color Mode");
        }

        items.addItem(new CustResource(adjustType));
        return items.toArray(new ImageResource[0]);
    }

    /**
     * This is called anew for every resource set, so no two arrays share these block instances;
     * the text "Layer1" matches the name that applyLayerDefaults gives the layer.
     */
    private static ItemList<ImageResource> buildBaseItems() {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addItem(PrimitiveFactory.createNamedStringBlock("Layer1"));
        items.addItem(PrimitiveFactory.createIntBlock(1));
        return items;
    }

    /**
     * Depth 8 and full opacity are fixed for every layer; (byte) 0xFF stores -1 as a signed Java
     * byte.
     */
    private static void applyLayerDefaults(final com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.AdjustmentLayer layer) {
        layer.setDepth((byte) 8);
        layer.setName("Layer1");
        layer.setOpacity((byte) 0xFF);
        layer.setVisible(true);
    }

    /**
     * Four channels with ids -1, 0, 1 and 2, each with two one-byte arrays; the sizes do not
     * depend on the layer's width or height, unlike ImageLayerFactory.applyImageBounds, which
     * allocates width times height bytes per array.
     */
    private static void applyChannelData(final com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.AdjustmentLayer layer) {
        layer.setChannels(new ChannelData[] {
                new ChannelData((short) -1, new byte[1], new byte[1]),
                new ChannelData((short) 0, new byte[1], new byte[1]),
                new ChannelData((short) 1, new byte[1], new byte[1]),
                new ChannelData((short) 2, new byte[1], new byte[1]),
        });
    }
}
