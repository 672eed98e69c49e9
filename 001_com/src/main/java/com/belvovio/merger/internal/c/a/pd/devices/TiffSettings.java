/*
 * Mutable holder for the values TiffDevice reads at each render call to build its TIFF writer
 * options and page render jobs. All constructors funnel into the five-argument one, which sets
 * compression, depth, margins, blank skipping and shape; other values keep their field defaults.
 * TiffDevice keeps a reference to this object, so setters called after the device is built still
 * affect its next render.
 */
package com.belvovio.merger.internal.c.a.pd.devices;

import com.belvovio.merger.internal.c.a.pd.PageCoordinateType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Defines settings how to render pdf document into Tiff image
 */
public final class TiffSettings {

    /**
     * Margins of Tiff Page
     */
    private Margins margins = new Margins(0, 0, 0, 0);

    /**
     * There is no setter; TiffDevice reads the four sides from the returned instance when it
     * builds TiffMargins.
     */
    public Margins getMargins() {
        return margins;
    }

    /**
     * Use this property to skip blank pages when rendering
     */
    private boolean skipBlankPages = false;

    /**
     * When true, TiffDevice.renderPages runs the blank check on each page and leaves blank ones
     * out. The flag is also passed into the writer options.
     */
    public boolean getSkipBlankPages() {
        return skipBlankPages;
    }

    public void setSkipBlankPages(boolean value) {
        this.skipBlankPages = value;
    }

    /**
     * Compression type of Tiff image
     */
    private CompressionType compression = CompressionType.LZW;

    /**
     * Defaults to LZW. TiffDevice throws ArgumentOutOfRangeException for any value it has no
     * mapping for.
     */
    public CompressionType getCompression() {
        return compression;
    }

    public void setCompression(CompressionType value) {
        this.compression = value;
    }

    /**
     * Color depth
     */
    private com.belvovio.merger.internal.c.a.pd.devices.ColorDepth
            depth = com.belvovio.merger.internal.c.a.pd.devices.ColorDepth.Default;

    /**
     * Default leaves TiffDevice's color depth code at 0. Format24bpp also switches the device's
     * RenderingOptions to RGB.
     */
    public ColorDepth getDepth() {
        return depth;
    }

    public void setDepth(ColorDepth value) {
        this.depth = value;
    }

    /**
     * Geometry shape
     */
    private ShapeType shape = ShapeType.None;
    public ShapeType getShape() {
        return shape;
    }

    public void setShape(ShapeType value) {
        this.shape = value;
    }

    /**
     * Replaces the initializer's zero margins with a no-argument Margins.
     */
    public TiffSettings() {
        this.margins = new Margins();
    }

    public TiffSettings(CompressionType compression) {
        this(compression, com.belvovio.merger.internal.c.a.pd.devices.ColorDepth.Default, new Margins(0, 0, 0, 0));
    }

    public TiffSettings(ColorDepth depth) {
        this(CompressionType.LZW, depth, new Margins(0, 0, 0, 0));
    }

    public TiffSettings(Margins margins) {
        this(CompressionType.LZW, com.belvovio.merger.internal.c.a.pd.devices.ColorDepth.Default, margins);
    }

    public TiffSettings(CompressionType compression, ColorDepth depth,
                        Margins margins) {
        this(compression, depth, margins, false);
    }

    public TiffSettings(CompressionType compression, ColorDepth depth,
                        Margins margins, boolean skipBlankPages) {
        this(compression, depth, margins, skipBlankPages, ShapeType.None);
    }

    /**
     * Every argument is stored as given, with no null checks.
     */
    public TiffSettings(CompressionType compression, ColorDepth depth,
                        Margins margins, boolean skipBlankPages, ShapeType shape) {

        this.compression = compression;
        this.depth = depth;
        this.margins = margins;
        this.skipBlankPages = skipBlankPages;
        this.shape = shape;
    }

    public TiffSettings(boolean skipBlankPages) {
        this(CompressionType.LZW, com.belvovio.merger.internal.c.a.pd.devices.ColorDepth.Default, new Margins(),
                skipBlankPages);
    }

    /**
     * The values are plain int constants. The static block registers the names Simple and
     * Pixelated with 0 and 1 for EnumBase, and the private constructor prevents instances.
     */
    public static final class IndexedConversionType extends EnumBase {

        public static final int Simple = 0;
        public static final int Pixelated = 1;

        private IndexedConversionType() {
        }

        static {
            EnumBase.register(new EnumBase.EnumEntryBuilder(TiffSettings.IndexedConversionType.class, Integer.class) {
                {
                    this.addEntry("Simple", 0L);
                    this.addEntry("Pixelated", 1L);
                }
            });
        }
    }

    /**
     * Stored as a raw int, so the setter accepts any integer and TiffDevice forwards it to
     * TiffWriteOptions.
     */
    private int indexedConversionType = IndexedConversionType.Simple;

    public int
    getIndexedConversionType() {
        return this.indexedConversionType;
    }

    public void setIndexedConversionType(int value) {
        this.indexedConversionType = value;
    }

    /**
     * Brightness level.
     */
    private float brightness = 0.33f;

    /**
     * Defaults to 0.33. TiffDevice copies it into TiffWriteOptions through setBrightness with no
     * range check.
     */
    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    /**
     * Set desired page coordinate type. Default is CropBox.
     */
    private PageCoordinateType coordinateType = PageCoordinateType.CropBox;

    /**
     * TiffDevice forwards this to each PageRenderJob.
     */
    public PageCoordinateType getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(
            PageCoordinateType value) {
        coordinateType = value;
    }

    /**
     * The default comes from DictionaryValues.getDefaultFlag when the settings object is created.
     */
    private boolean useAlternativeImageEngine = DictionaryValues.getDefaultFlag();

    public boolean isUseAlternativeImageEngine() {
        return useAlternativeImageEngine;
    }

    public void setUseAlternativeImageEngine(boolean value) {
        useAlternativeImageEngine = value;
    }
}
