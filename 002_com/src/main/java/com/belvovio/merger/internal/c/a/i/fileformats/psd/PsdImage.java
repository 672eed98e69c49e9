package com.belvovio.merger.internal.c.a.i.fileformats.psd;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.IColorPalette;
import com.belvovio.merger.internal.c.a.i.IPsdColorPalette;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.PixelDataFormat;
import com.belvovio.merger.internal.c.a.i.RasterCachedMultipageImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.SizeF;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.Layer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.LayerResource;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.LyidResource;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.Txt2Resource;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.resources.IccProfileResource;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.resources.XmpResource;
import com.belvovio.merger.internal.c.a.i.imageloadoptions.PsdLoadOptions;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.W.ar;
import com.belvovio.merger.internal.c.a.i.internal.W.az;
import com.belvovio.merger.internal.c.a.i.internal.W.bt;
import com.belvovio.merger.internal.c.a.i.internal.af.o;
import com.belvovio.merger.internal.c.a.i.internal.an.H;
import com.belvovio.merger.internal.c.a.i.internal.an.I;
import com.belvovio.merger.internal.c.a.i.internal.dA.c;
import com.belvovio.merger.internal.c.a.i.internal.dA.i;
import com.belvovio.merger.internal.c.a.i.internal.de.B;
import com.belvovio.merger.internal.c.a.i.internal.de.C;
import com.belvovio.merger.internal.c.a.i.internal.de.D;
import com.belvovio.merger.internal.c.a.i.internal.de.g;
import com.belvovio.merger.internal.c.a.i.internal.hp.aV;
import com.belvovio.merger.internal.c.a.i.internal.hp.av;
import com.belvovio.merger.internal.c.a.i.internal.hp.bC;
import com.belvovio.merger.internal.c.a.i.sources.StreamSource;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.c.a.i.system.io.MemoryStream;
import com.belvovio.merger.internal.c.a.i.system.io.Stream;
import com.belvovio.merger.internal.c.a.i.xmp.XmpPacketWrapper;

/**
 * PSD image whose pages are its layers. With no layers it acts as a single page itself, which
 * indexed and duotone files always do. Most accessors lock on c_3, while saveData locks on
 * getSyncRoot().
 */
public final class PsdImage extends RasterCachedMultipageImage implements ar {
    private i header;
    private com.belvovio.merger.internal.c.a.i.internal.dA.a_2 colorData;
    private com.belvovio.merger.internal.c.a.i.internal.dA.d imageResources;
    private com.belvovio.merger.internal.c.a.i.internal.dA.e layerAndMaskInfo;
    private c imageData;
    private int resourceVersion;
    private boolean paletteCompact;
    public final Object lockObject = new Object();
    public boolean readOnly;

    /// <summary>
    /// Initializes a new instance of the <see cref="PsdImage"/> class.
    /// </summary>
    public PsdImage(int width, int height) {
        // RGB color mode, depth 8, 4 channels, resource version 6, compression 0
        this(width, height, null, (short) 3, (short) 8, (short) 4, 6, (short) 0);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PsdImage"/> class.
    /// </summary>
    public PsdImage(int width, int height, IColorPalette palette, short colorModel, short depth, short channelCount, int resourceVersion, short compressionMethod) {
        super(palette);
        this.initialize(width, height, palette, colorModel, depth, channelCount, resourceVersion, compressionMethod);
    }

    /**
     * All five sections must be non-null. The steps run in a fixed order: configure layer info,
     * attach layers, read resources for profiles, then build the loader that uses those profiles.
     */
    private PsdImage(i psdHeader, com.belvovio.merger.internal.c.a.i.internal.dA.a_2 colorData, com.belvovio.merger.internal.c.a.i.internal.dA.d imageResources, com.belvovio.merger.internal.c.a.i.internal.dA.e layerAndMaskInfo, c imageData, IColorPalette palette, int resourceVersion, com.belvovio.merger.internal.c.a.i.LoadOptions loadOptions, boolean loadingRawData)
    {
        super(palette);

        if (psdHeader == null)
        {
            throw new com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException("psdHeader");
        }

        if (colorData == null)
        {
            throw new com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException("colorData");
        }

        if (imageResources == null)
        {
            throw new com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException("imageResources");
        }

        if (layerAndMaskInfo == null)
        {
            throw new com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException("layerAndMaskInfo");
        }

        if (imageData == null)
        {
            throw new com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException("imageData");
        }

        this.header = psdHeader;
        this.colorData = colorData;
        this.imageResources = imageResources;
        this.layerAndMaskInfo = layerAndMaskInfo;

        // Load options are handed to the layer and mask section before its layers are read just
        // below.
        this.layerAndMaskInfo.a(loadOptions);

        this.imageData = imageData;
        this.resourceVersion = resourceVersion;

        this.a(new C(this));
        this.setUseRawData(false);

        Layer[] layers = this.layerAndMaskInfo.a();
        if (layers.length > 0) {
            // Each layer must be given this image as its container before line 119, because
            // setActiveLayer throws for a layer whose container is another image.
            for (int i = 0; i < layers.length; i++) {
                layers[i].a((Image) this);
            }

            this.setActiveLayer(layers[0]);
        }

        if (this.imageResources != null && this.imageResources.b() != null) {
            for (ResourceBlock block : this.imageResources.b()) {
                // A block is checked as an ICC profile first, else as XMP. A profile is kept only
                // when it is for the header's color mode and bt accepts the stream; otherwise it
                // is ignored. A later matching block replaces an earlier one, and the last XMP
                // block wins.
                IccProfileResource profile = com.belvovio.merger.internal.c.a.i.internal.mu.d.a(block, IccProfileResource.class);
                if (profile != null) {
                    MemoryStream ms = profile.a();
                    short colorMode = header.i();

                    // 4 - CMYK, 3 - RGB, 1 - grayscale
                    if (colorMode == 4 && bt.a(ms)) {
                        this.cmykProfile = new StreamSource(ms);
                        this.rgbProfile = az.b();
                    } else if (colorMode == 3 && bt.b(ms)) {
                        this.rgbProfile = new StreamSource(ms);
                        this.cmykProfile = az.a();
                    } else if (colorMode == 1 && bt.c(ms)) {
                        this.grayProfile = new StreamSource(ms);
                        this.rgbProfile = az.b();
                    }
                } else {
                    XmpResource xmpResource = com.belvovio.merger.internal.c.a.i.internal.mu.d.a(block, XmpResource.class);
                    if (xmpResource != null) {
                        xmpData = xmpResource.getXmpData();
                    }
                }
            }
        }

        // This must follow the resource loop, because the loader is built with the CMYK and RGB
        // profiles that the loop may have set.
        com.belvovio.merger.internal.c.a.i.internal.de.c imageDataLoader = this.imageData.a(this.cmykProfile, this.rgbProfile, loadOptions);

        // Only PsdLoadOptions can switch on read-only mode; any other or null options leave it
        // false.
        readOnly = false;
        if (loadOptions != null && com.belvovio.merger.internal.c.a.i.internal.mu.d.b(loadOptions, PsdLoadOptions.class)) {
            readOnly = ((PsdLoadOptions)loadOptions).getReadOnlyMode();
        }

        // Raw or read-only loading reads pixels straight from the image data loader. Otherwise
        // H.b(this) is installed instead. If imageData yields no loader, neither branch sets one.
        if (loadingRawData || readOnly) {
            if (imageDataLoader != null) {
                this.setDataLoader(imageDataLoader);
            }
        } else {
            if (imageDataLoader != null) {
                this.setDataLoader(new H.b(this));
            }
        }
    }
    private final Object syncRoot = new Object();
    /// <summary>
    /// Gets the synchronize root.
    /// </summary>
    /// <value>The synchronize root.</value>
    public Object getSyncRoot()
    {
        // The lock of the backing stream container is shared when one exists; otherwise this
        // image's own object is used.
        return this.getDataStreamContainer() != null ? this.getDataStreamContainer().getSyncRoot() : syncRoot;
    }

    /// <summary>
    /// Gets xmp metadata.
    /// </summary>
    /// <value>The metadata.</value>
    @Override
    public XmpPacketWrapper getXmpData()
    {
        synchronized (c_3)
        {
            return xmpData;
        }
    }
    /**
     * Sets the XMP metadata.
     * 
     * @param value The metadata.
     */
    @Override
    public void setXmpData(XmpPacketWrapper value) {
        synchronized (c_3)
        {
            xmpData = value;
        }
    }

    /**
     * Gets the file format.
     * 
     * @return The file format.
     */
    @Override
    public long getFileFormat()
    {
        return 64L;
    }
    /// <summary>
    /// Gets a value indicating whether this <see cref="PsdImage"/> has alpha.
    /// </summary>
    /// <value><c>true</c> if has alpha; otherwise, <c>false</c>.</value>
    @Override
    public boolean hasAlpha()
    {
        // When layers exist, only they decide, and the header channel count is ignored. Without
        // layers, a channel beyond the mode's base count means alpha. For example, RGB with 4
        // channels gives true, and RGB with 3 gives false. Modes other than 1, 3 and 4 always give
        // false here.
        Layer[] layers = this.getLayersInternal();
        if (layers != null && layers.length > 0)
        {
            for (Layer l : layers)
            {
                if (l.hasAlpha())
                {
                    return true;
                }
            }

            return false;
        }

        short colorMode = header.i();
        short channelCount = header.e();
        if ((colorMode == 3) && (channelCount > 3))
        {
            return true;
        }

        if ((colorMode == 4) && (channelCount > 4))
        {
            return true;
        }

        if ((colorMode == 1) && (channelCount > 1))
        {
            return true;
        }

        return false;
    }

    /// <summary>
    /// Gets the RGB profile.
    /// </summary>
    private StreamSource rgbProfile;
    public StreamSource getRgbColorProfile()
    {
        synchronized (c_3)
        {
            return rgbProfile;
        }
    }
    /// <summary>
    /// Gets the CMYK profile.
    /// </summary>
    private StreamSource cmykProfile;
    public StreamSource getCmykColorProfile()
    {
        synchronized (c_3)
        {
            return cmykProfile;
        }
    }
    /// <summary>
    /// Gets the gray color profile.
    /// </summary>
    private StreamSource grayProfile;
    public StreamSource getGrayColorProfile()
    {
        synchronized (c_3)
        {
            return grayProfile;
        }
    }

    /**
     * Gets the color mode.
     * 
     * @return The color mode.
     */
    public short getColorMode() {
        synchronized (c_3) {
            return header.i();
        }
    }

    /**
     * Gets the image resources.
     * 
     * @return The image resources.
     */
    public ResourceBlock[] getImageResources() {
        synchronized (c_3) {
            return imageResources.b();
        }
    }

    /**
     * Sets the image resources.
     * 
     * @param value The image resources.
     */
    public void setImageResources(ResourceBlock[] value) {
        synchronized (c_3) {
            imageResources.a(value);
        }
    }

    /// <value>
    /// Gets the image width.
    /// </value>
    @Override
    public int getWidth() {
        return header.g();
    }
    /// <value>
    /// Gets the image height.
    /// </value>
    @Override
    public int getHeight() {
        return header.f();
    }

    /// <value>
    /// Gets the bits per pixel count for the current image.
    /// </value>
    @Override
    public int getBitsPerPixel() {
        synchronized (c_3) {
            i header = this.header;
            return com.belvovio.merger.internal.c.a.i.internal.hp.bC.d((header.e() * header.h()), 32);
        }
    }

    /**
     * Gets the number of pages (layers) contained in PSD image.
     * 
     * @return The page count.
     */
    @Override
    public int getPageCount() {
        return getLayers().length;
    }

    /**
     * Gets image nodes which can be selected for icon rendering (layers).
     * 
     * @return The pages.
     */
    @Override
    public Image[] getPages()
    {
        return getLayers();
    }

    /**
     * Gets active page to be drawn.
     * 
     * @return The default page.
     */
    @Override
    public Image getDefaultPage()
    {
        // With no layers the image itself is the default page, since getActiveLayer would throw.
        return getLayers().length > 0 ? getActiveLayer() : this;
    }

    public Layer[] getLayersInternal() {
        return this.layerAndMaskInfo != null ? this.layerAndMaskInfo.a() : null;
    }

    /**
     * This does not lock; setLayers and releaseManagedResources call it. Passing null brings back
     * the loader built from the image data. A non-null array leaves the loader unchanged here.
     */
    public void assignLayers(Layer[] value) {
        if (this.layerAndMaskInfo != null) {
            this.layerAndMaskInfo.a(value);
        }

        if (value == null && this.imageData != null) {
            this.setDataLoader(this.imageData.a(this.cmykProfile, this.rgbProfile, null));
        }
    }

    /// <value>
    /// Gets or sets image layers.
    /// </value>
    /// <remarks>
    /// Setting a non-empty array resets the data loader.
    /// </remarks>
    public Layer[] getLayers() {
        synchronized (c_3) {
            return getLayersInternal();
        }
    }
    public void setLayers(Layer[] value) {
        synchronized (c_3) {
            assignLayers(value);
            // Only a non-empty array rewrites the header size (to the same values) and installs
            // H.b(this). An empty array stores no layers and keeps the current loader.
            if (value != null && value.length > 0) {
                this.setDimensions(getWidth(), getHeight(), true);
            }
        }
    }

    /// <value>
    /// Gets or sets image global layer resources.
    /// </value>
    public LayerResource[] getGlobalLayerResources() {
        synchronized (c_3) {
            return this.layerAndMaskInfo.b();
        }
    }
    public void setGlobalLayerResources(LayerResource[] value) {
        synchronized (c_3) {
            this.layerAndMaskInfo.a(value);
        }
    }

    /// <summary>
    /// Determines whether image contains transparency data.
    /// </summary>
    /// <returns><b>true</b> - contains transparency data</returns>
    public boolean hasTransparencyData() {
        synchronized (c_3) {
            return layerAndMaskInfo.d();
        }
    }

    /**
     * Determines whether this image has transparent color.
     * 
     * @return true if has transparency
     */
    @Override
    public boolean hasTransparentColor()
    {
        return this.hasTransparencyData();
    }

    /// <summary>
    /// Gets or sets the <see cref="Layer" /> active for rendering and modifying.
    /// </summary>
    /// <exception cref="PsdImageException">
    /// Image has no layers when getting the active layer,
    /// or attempting to set <see cref="Layer"/> that belongs to other image.
    /// </exception>
    /// <remarks>
    /// If no layer is active yet, the first layer becomes active.
    /// </remarks>
    public Layer getActiveLayer() {
        // The first layer is chosen lazily if none is active. This throws when there are no layers
        // at all.
        synchronized (c_3) {
            verifyNotDisposed();
            if (this.activeLayer == null) {
                Layer[] layers = this.layerAndMaskInfo.a();
                if (layers.length > 0) {
                    this.activeLayer = layers[0];
                } else {
                    throw new PsdImageException("There is no active layer and no layers in image. Please note: indexed and duatone psd images do not contain layers at all.");
                }
            }

            return this.activeLayer;
        }
    }
    public void setActiveLayer(Layer value) {
        synchronized (c_3) {
            verifyNotDisposed();
            // Null is accepted and clears the active layer, so the next get picks the first layer
            // again.
            if (value != null && value.getContainer() != this) {
                throw new PsdImageException("The active layer cannot be set as it belongs to another image.");
            }

            this.activeLayer = value;
        }
    }
    private Layer activeLayer;

    public com.belvovio.merger.internal.c.a.i.internal.dA.e getLayerAndMaskInfo() {
        synchronized (c_3) {
            return layerAndMaskInfo;
        }
    }

    /**
     * Gets the header.
     * 
     * @return The header.
     */
    public i getHeader() {
        return header;
    }
    /**
     * Sets the header.
     * 
     * @param value The header.
     */
    public void setHeader(i value) {
        header = value;
    }

    /// <value>
    /// Gets the psd raw pixel data format.
    /// </value>
    @Override
    public PixelDataFormat getRawDataFormat() {
        return header.j();
    }

    /**
     * Adds the regular layer.
     * 
     * @return The layer.
     */
    public final Layer addRegularLayer() {
        // The new layer covers the whole image and is named "Layer " followed by its id, for
        // example "Layer 5" for id 5.
        int layerId = this.nextLayerId();
        Layer layer = this.generateRegularLayer(layerId, aV.a(new String[]{"Layer ", av.b(layerId)}), this.getWidth(), this.getHeight());
        this.addLayer(layer);
        return layer;
    }
    /**
     * Gets the first image.
     * 
     * @return The first image.
     */
    @Override
    public Image i() {
        if (this.getLayers().length > 0) {
            return this.getLayers()[0];
        } else {
            return this;
        }
    }
    /**
     * Removes the Txt2 resource.
     */
    public final void removeTxt2Resource() {
        if (this.getGlobalLayerResources() != null) {
            // The loop keeps overwriting index, so only the last Txt2Resource is removed per call,
            // and any earlier ones stay.
            int index = -1;
            for (int i2 = 0; i2 < this.getGlobalLayerResources().length; i2++) {
                if (com.belvovio.merger.internal.c.a.i.internal.mu.d.b(this.getGlobalLayerResources()[i2], Txt2Resource.class)) {
                    index = i2;
                }
            }

            if (index != -1) {
                // The new array is one shorter because exactly one entry, at index, is skipped.
                LayerResource[] layerResources = new LayerResource[this.getGlobalLayerResources().length - 1];
                int ii = 0;
                for (int i2 = 0; i2 < this.getGlobalLayerResources().length; i2++) {
                    if (i2 != index) {
                        layerResources[ii++] = this.getGlobalLayerResources()[i2];
                    }
                }

                this.setGlobalLayerResources(layerResources);
            }
        }
    }

    /**
     * Creates the specified header.
     * 
     * @param header The header.
     * @param colorData the color data.
     * @param imageResources The image resources.
     * @param layerAndMaskInfo The layer and mask information.
     * @param imageData the image data.
     * @param palette The palette.
     * @param resourceVersion The resource version.
     * @param loadOptions The load options.
     * @param loadingRawData load as raw data.
     * @return The PSD image;
     */
    public static PsdImage create(
        i header,
        com.belvovio.merger.internal.c.a.i.internal.dA.a_2 colorData,
        com.belvovio.merger.internal.c.a.i.internal.dA.d imageResources,
        com.belvovio.merger.internal.c.a.i.internal.dA.e layerAndMaskInfo,
        c imageData,
        IColorPalette palette,
        int resourceVersion,
        LoadOptions loadOptions,
        boolean loadingRawData)
    {
        return new PsdImage(header, colorData, imageResources, layerAndMaskInfo, imageData, palette, resourceVersion, loadOptions, loadingRawData);
    }

    @Override
    protected void releaseManagedResources() {
        // Layers are disposed before the layer list is cleared.
        if (this.getLayersInternal() != null) {
            Layer[] layers = this.getLayersInternal();
            for (Layer layer : layers) {
                layer.dispose();
            }
        }

        // imageData must be null before assignLayers(null). Otherwise line 386 would build a fresh
        // data loader on an image being released.
        this.imageData = null;
        // This must run while layerAndMaskInfo is still set, so that its layer array is cleared
        // before the section is dropped.
        this.assignLayers(null);

        this.colorData = null;

        this.setHeader(null);
        this.setHeader(null);
        this.imageResources = null;
        this.layerAndMaskInfo = null;
        this.e();

        super.releaseManagedResources();
    }

    /**
     * Saves the image data.
     * 
     * @param stream The target stream.
     */
    @Override
    protected void saveData(Stream stream)
    {
        // Two locks are taken: this image's sync root, then the new container's.
        synchronized (this.getSyncRoot()) {
            this.updateMetadata();

            com.belvovio.merger.internal.c.a.i.StreamContainer streamContainer = new com.belvovio.merger.internal.c.a.i.StreamContainer(stream);
            try {
                synchronized (streamContainer.getSyncRoot()) {
                    IColorPalette palette = this.getPalette();

                    // The palette is rewritten only when its compactness differs from what
                    // updatePalette last recorded, so color data and resources match it before
                    // they are written.
                    if (palette != null && this.paletteCompact != palette.isCompactPalette()) {
                        this.updatePalette(palette);
                    }

                    // An XmpResource with the current XMP replaces every resource block with the
                    // same ID and goes last.
                    if (xmpData != null) {
                        XmpResource xmp = new XmpResource();
                        xmp.setXmpData(xmpData);
                        this.setImageResources(
                                withResource(
                                        this.getImageResources(),
                                        xmp,
                                        true));
                    }

                    // Sections are written in PSD file order: header, color mode data, image
                    // resources, layer and mask info, then image data.
                    this.header.c(streamContainer);
                    this.colorData.b(streamContainer);
                    this.imageResources.a(streamContainer, resourceVersion);
                    this.layerAndMaskInfo.a(streamContainer, this.resourceVersion,
                            this.header.h(), palette, this.header, -1);

                    this.imageData.a(streamContainer);

                    // The writer starts at the current position, right after the image data
                    // section, and is fed the composite pixels through H.d.
                    g xmpStream = B.a(
                            new D(
                                    this.header.i(),
                                    this.imageData.a(),
                                    this.header.h()),
                            streamContainer,
                            streamContainer.getPosition(),
                            this.header,
                            this.getPalette());

                    try {
                        H.d xmpLoader = new H.d(this, xmpStream);
                        this.loadPartialArgb32Pixels(this.getBounds().Clone(), xmpLoader);
                        // The stream length is set to the value the writer reports once all pixels
                        // are written.
                        streamContainer.setLength(xmpStream.c());
                    } finally {
                        if (xmpStream != null) {
                            xmpStream.dispose();
                        }
                    }
                }
            } finally {
                // The container is closed even when writing fails.
                streamContainer.close();
            }
        }
    }

    /**
     * Updates the dimensions.
     * 
     * @param width The width.
     * @param height The height.
     */
    @Override
    protected void updateDimensions(int width, int height)
    {
        this.setDimensions(width, height, false);
    }

    /**
     * Called when palette is changed.
     * 
     * @param sender the sender.
     * @param palette the palette.
     */
    @Override
    protected void onPaletteChanged(IColorPalette sender, IColorPalette palette)
    {
        // The color data and resources are updated before the base class is notified.
        this.updatePalette(palette);

        super.onPaletteChanged(sender, palette);
    }

    /**
     * Does use recursion.
     * 
     * @param detectAlpha the detect alpha value.
     * @return always false
     */
    @Override
    protected boolean doUseRecursion(int detectAlpha)
    {
        return false;
    }

    /**
     * Whether can do mono chrome or gray scale adjustments.
     * 
     * @return true if adjustments can be done
     */
    @Override
    protected boolean canDoAdjustments()
    {
        Layer[] layers = this.getLayersInternal();
        // 2 - indexed, 8 - duotone
        return (this.header.i() == 2
                || this.header.i() == 8
                || layers == null
                || layers.length == 0);
    }

    /// <summary>
    /// Builds a resource array from the resources followed by the resource.
    /// </summary>
    /// <param name="resources">The resources.</param>
    /// <param name="resource">The resource; when null, an empty array is returned.</param>
    /// <param name="replace">if set to <c>true</c>, resources with the same id are dropped.</param>
    /// <returns>ResourceBlock[].</returns>
    /// <exception cref="ArgumentNullException">resources</exception>
    public static ResourceBlock[] withResource(ResourceBlock[] resources, ResourceBlock resource, boolean replace) {
        // Resources are kept in order, and the new block is appended last. With replace, every
        // block sharing its ID is dropped. For example, IDs 5, 7, 7 plus a new 7 give 5 and the
        // new 7. Without replace they give 5, 7, 7, 7.
        if (resources == null)
            throw new com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException("resources");
        List res = new List();
        if (resource != null) {
            for (ResourceBlock r : resources) {
                if (!replace || resource.getID() != r.getID())
                    res.addItem(r);
            }
            res.addItem(resource);

        }
        return (ResourceBlock[]) (res.toArray(new ResourceBlock[0]));
    }

    /**
     * Resizes the image to the specified width and height using a previously selected resampling algorithm.
     * 
     * @param newWidth New image width, in pixels.
     * @param newHeight New image height, in pixels.
     * @param resizeType Resampling algorithm.
     */
    @Override
    public void resize(int newWidth, int newHeight, int resizeType)
    {
        super.resizeMain(newWidth, newHeight, resizeType);
    }

    /**
     * Save data from pointer to rectangle page.
     * 
     * @param rectangle Area to where pixels will be saved.
     * @param pixels Data in interleaved argb format to save to rectangle.
     */
    @Override
    protected void savePixelsInternal(Rectangle rectangle, int[] pixels)
    {
        super.savePixelsInternalMain(rectangle.Clone(), pixels);
    }

    /**
     * Gets the cache data.
     * 
     * @param exportOptions The export options.
     * @param pageWidth Width of the page.
     * @param parentNodeScaling The parent node scaling.
     * @return The cache data.
     */
    @Override
    public com.belvovio.merger.internal.c.a.i.internal.gI.H a(ImageOptionsBase exportOptions, int pageWidth, SizeF parentNodeScaling)
    {
        // Read-only images, and exports that merge layers, use the base cache. Otherwise layers
        // are handled by I.
        if (readOnly || (exportOptions.getMultiPageOptions() != null && exportOptions.getMultiPageOptions().getMergeLayers())) {
            return super.a(exportOptions, pageWidth, parentNodeScaling.Clone());
        } else {
            return new I(this).a(exportOptions.getVectorRasterizationOptions());
        }
    }

    /**
     * With no layers this returns 2, because id 1 goes to the background layer that addLayer
     * creates first. Otherwise it is one more than maxLayerId(); if no layer has a LyidResource,
     * the result is 1.
     */
    private int nextLayerId() {
        int l = 1;
        if (this.getLayers().length > 0)
            l = this.maxLayerId();

        return 1 + l;
    }

    private void addLayer(Layer newLayer) {
        // The existing layers are copied so that the section receives a new array.
        List layerList = new List(com.belvovio.merger.internal.c.a.i.internal.hp.g.a(this.layerAndMaskInfo.a()));

        // an image without layers gets a background layer holding its current pixels first
        if (this.layerAndMaskInfo.a().length == 0) {
            Layer bgLayer = this.generateBackgroundLayer();
            Color[] pixels = this.loadPixels(this.getBounds().Clone());

            bgLayer.savePixels(this.getBounds().Clone(), pixels);
            bgLayer.a((Image) this);
            layerList.addItem(bgLayer);
            this.a(new H.b(this));
        }

        newLayer.a((Image) this);
        layerList.addItem(newLayer);
        this.layerAndMaskInfo.a((Layer[]) (layerList.toArray(new Layer[0])));
    }

    protected final Layer generateBackgroundLayer() {
        return this.createLayer(1);
    }

    private Layer createLayer(int id) {
        return this.createLayer(id, "Background", this.getWidth(), this.getHeight(), false);
    }

    protected final Layer generateRegularLayer(int id, String name, int width, int height) {
        return this.createLayer(id, name, width, height, false);
    }

    private Layer createLayer(int id, String name, int width, int height, boolean transparencyShapeLayer) {
        return com.belvovio.merger.internal.c.a.i.internal.dg.c.a(id, this.layerAndMaskInfo, name, new Rectangle(0, 0, width, height), transparencyShapeLayer);
    }

    private int maxLayerId() {
        if (this.layerAndMaskInfo != null && this.layerAndMaskInfo.a() != null) {
            int num2 = 0;

            Layer[] layers = this.layerAndMaskInfo.a();
            for (Layer layer : layers) {
                // Only the first LyidResource of each layer is used. Layers without one do not
                // change the result.
                for (LayerResource resource : layer.getResources()) {
                    if (com.belvovio.merger.internal.c.a.i.internal.mu.d.b(resource, LyidResource.class)) {
                        num2 = bC.b(num2, ((LyidResource)resource).getValue());
                        break;
                    }
                }
            }
            return num2;
        } else {
            return 2;
        }
    }

    /**
     * Only the header size changes here. The layers and pixel data are not resized.
     */
    private void setDimensions(int width, int height, boolean resetDataLoader) {
        this.header.b(width);
        this.header.a(height);

        if (resetDataLoader) {
            this.setDataLoader(new H.b(this));
        }
    }

    /**
     * Indexed (2) and duotone (8) images need a palette. It is converted to a PSD palette and its
     * raw entries become the color mode data. For other modes the color data stays new and empty.
     * The new image has no layers.
     */
    private void initialize(int width, int height, IColorPalette palette, short colorModel, short depth, short channelCount, int resourceVersion, short compressionMethod) {
        synchronized (this.getSyncRoot()) {
            // 2 - indexed, 8 - duotone
            if ((colorModel == 2 || colorModel == 8) && palette == null) {
                throw new PsdImageException("Cannot create a new indexed or duotone PSD image while palette is not specified.");
            }

            IColorPalette acutalPalette = palette;

            i descriptor = this.header = new i();
            descriptor.b(depth);
            descriptor.a(channelCount);
            descriptor.c(colorModel);
            descriptor.a(height);
            descriptor.b(width);
            // This runs after depth, channels, mode and size are all set on the header.
            descriptor.k();

            this.a(new C(this));

            this.colorData = new com.belvovio.merger.internal.c.a.i.internal.dA.a_2();
            if (colorModel == 2 || colorModel == 8) {
                IPsdColorPalette pal = o.a(palette);
                this.colorData.a(pal.getRawEntries());

                acutalPalette = pal;
            }

            this.imageResources = new com.belvovio.merger.internal.c.a.i.internal.dA.d();
            // The initial image resources are derived from the palette actually used and from
            // resourceVersion.
            this.imageResources.a(o.a(
                    this.imageResources.b(),
                    acutalPalette,
                    resourceVersion).toArray(new ResourceBlock[0]));

            this.layerAndMaskInfo = new com.belvovio.merger.internal.c.a.i.internal.dA.e();
            this.imageData = new c();
            this.imageData.a(compressionMethod);

            this.resourceVersion = resourceVersion;
        }
    }

    /**
     * A null palette empties the color mode data and leaves paletteCompact unchanged. A non-null
     * palette records its compactness for the check in saveData.
     */
    private void updatePalette(IColorPalette palette) {
        IPsdColorPalette pal = null;
        if (palette != null) {
            pal = o.a(palette);
            this.paletteCompact = palette.isCompactPalette();
        }

        List res = o.a(this.imageResources.b(), pal, this.resourceVersion);
        byte[] rawData = pal == null ? new byte[0] : pal.getRawEntries();

        this.imageResources.a((ResourceBlock[]) res.toArray(new ResourceBlock[0]));
        this.colorData.a(rawData);
    }

}
