/*
 * Wraps a layer that carries nested Smart Object content and keeps two things in step: the layer's
 * resource array and the content manager (layerCodec) that stores the nested bytes. After
 * resources load, resolveResources picks the placed or smart object resource, whose unique id is
 * the key for every content call. Replace, embed and link operations first change contents or link
 * data through the codec. They then redraw pixels via replaceContentsInternal and writePixels and
 * rewrite the resource array through normalizeResources. The codec is looked up again each time
 * the container is set.
 */
package com.belvovio.merger.internal.c.a.i.internal.smartobject;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.FileStreamContainer;
import com.belvovio.merger.internal.c.a.i.IColorPalette;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.ResolutionSetting;
import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.VectorImage;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.fileformats.png.PngImage;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.EmbeddedSmartObjectResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ExternalFileLink;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LinkDataSource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PlacedItem;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PlacedResourceConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PlcList;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.SmartObjectResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.WarpResourceBase;
import com.belvovio.merger.internal.c.a.i.internal.psd.ImageDocument;
import com.belvovio.merger.internal.c.a.i.internal.psd.PsdLayerReader;
import com.belvovio.merger.internal.c.a.i.internal.geometry.Vector2;
import com.belvovio.merger.internal.c.a.i.internal.lang.Guid2;
import com.belvovio.merger.internal.c.a.i.internal.lang.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.lang.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.layers.BlendingRanges;
import com.belvovio.merger.internal.c.a.i.internal.layers.ChannelInfo;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.Layer;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerGroupStore;
import com.belvovio.merger.internal.c.a.i.internal.layers.LayerInfoBinding;
import com.belvovio.merger.internal.c.a.i.internal.layers.LayerMaskData;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.layers.MatrixBuilder;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.PsdRasterLoader;
import com.belvovio.merger.internal.c.a.i.internal.placed.PlacedItemWrapper;
import com.belvovio.merger.internal.c.a.i.internal.psd.PsdColorPalette;
import com.belvovio.merger.internal.psd.links.PsdImage;
import com.belvovio.merger.internal.psd.links.PsdLinkedContentManager;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.transform.TransformMatrix;
import com.belvovio.merger.internal.c.a.i.internal.transform.TransformRenderer;
import com.belvovio.merger.internal.c.a.i.internal.records.WarpValueType;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

/**
 * Represents a layer that contains a nested Smart Object image.
 */
public class SmartObjectLayer extends Layer {

    /**
     * Error message for replacing contents of non-embedded Smart Object layers with an image.
     */
    public static final String replaceEmbeddedMessage = "You can only replace an embedded smart object layer with an image. Please, convert to embedded one first or use another overload method.";

    /**
     * Error message for copying contents of non-embedded Smart Object layers.
     */
    public static final String copyEmbeddedMessage = "You can only copy an embedded smart object layer. Please, convert to embedded one first.";

    /**
     * Error message for corrupt Smart Object resources.
     */
    public static final String wrongResourceMessage = "Wrong placed resource or indices";

    /**
     * Error message for Smart Object layers without internal resources.
     */
    public static final String noResourceMessage = "No placed or smart object resource is found.";

    /**
     * Error message for corrupt Smart Object resources.
     */
    public static final String bothResourcesMessage = "Both placed and smart embedded object resources is found.";

    /**
     * Refreshed from the container in onContainerSet and null when the container is not a
     * PsdImage, so content calls need the layer to be in a PsdImage first.
     */
    private PsdLinkedContentManager layerCodec;
    /**
     * Chosen by findLayerResource; its unique id is the key passed to layerCodec for contents,
     * link data and link type.
     */
    private WarpResourceBase layerResource;
    /**
     * Positions in getResources() of the two resource kinds, with -1 meaning that kind is absent;
     * normalizeResources and the commit methods rely on them.
     */
    private int embeddedIndex = -1;
    private int linkedIndex = -1;
    /**
     * Built lazily by getMatrixCache from the PlacedItem resource.
     */
    private PlacedItemWrapper matrixCache;

    /**
     * The document and palette are set before the raster loader is created, because the loader is
     * given both.
     */
    private SmartObjectLayer(ImageDocument container, IColorPalette palette) {
        super();

        setDocument(container);
        setPalette(palette);
        setRasterLoader(new PsdRasterLoader(this, palette, container));
    }

    /**
     * Each resource is attached to the container before the array is stored. A null array skips
     * attaching and is passed on as is.
     */
    public SmartObjectLayer(ImageDocument container, IColorPalette palette, LayerGroupStore layerInfo,
                            LayerResource[] resources) {
        this(container, palette);
        // Attach resources to container
        if (resources != null) {
            for (LayerResource r : resources) {
                r.attach(container);
            }
        }
        setResources(resources);
        setInfoBinding(new LayerInfoBinding(this, layerInfo));
    }

    /**
     * Like most accessors here, this needs layerResource to have been resolved, which happens in
     * onResourcesLoaded.
     */
    public final Rectangle getLayerBounds() {
        return layerResource.getBounds();
    }

    public final void setLayerBounds(Rectangle value) {
        layerResource.setBounds(value);
    }

    public final LinkDataSource getSmartObjectData() {
        return layerCodec.getLinkData(layerResource.getUniqueId());
    }

    public final void setSmartObjectData(LinkDataSource value) {
        layerCodec.updateLinkData(value);
    }

    /**
     * Returns a SmartObjectLinkType constant; embed, linkToFile and replaceContentsWithResolution
     * branch on it.
     */
    public final int getContentKind() {
        return layerCodec.getLinkType(layerResource.getUniqueId());
    }

    public final byte[] getContents() {
        return readContents();
    }

    public final void setContents(byte[] value) {
        writeContents(value);
    }

    public final void setLayerCodec(PsdLinkedContentManager value) {
        layerCodec = value;
    }

    /**
     * Only a PlacedItem resource carries a non-affine matrix, so any other resource type throws
     * NotSupportedException.
     */
    public final TransformMatrix getNonAffineTransform() {
        PlacedItem placedResource = TypeChecks.tryCast(layerResource, PlacedItem.class);
        if (placedResource != null) {
            return new TransformMatrix(placedResource.getNonAffineTransform());
        }

        throw new NotSupportedException(
                "The outdated PlLd resource does not contain NonAffineTransformMatrix. Consider upgrading it.");
    }

    public final void setNonAffineTransform(TransformMatrix value) {
        PlacedItem rawResource = TypeChecks.tryCast(layerResource, PlacedItem.class);
        if (rawResource == null) {
            throw new NotSupportedException(
                    "The outdated PlLd resource does not contain NonAffineTransformMatrix. Consider upgrading it.");
        }
        rawResource.setNonAffineTransform(value.toArray());
    }

    public final TransformMatrix getAffineTransform() {
        return new TransformMatrix(layerResource.getTransform());
    }

    public final void setAffineTransform(TransformMatrix value) {
        layerResource.setTransform(value.toArray());
    }

    public final WarpResourceBase getLayerResource() {
        return layerResource;
    }

    public final PlacedItemWrapper getMatrixCache() {
        // If no PlacedItem resource exists the cache stays null and the lookup is tried again on
        // the next call.
        if (matrixCache == null) {
            PlacedItem[] cache = new PlacedItem[] { null };
            if (tryGetResource(PlacedItem.class, cache)) {
                matrixCache = new PlacedItemWrapper(cache[0]);
            }
        }
        return matrixCache;
    }

    /**
     * Saves Smart Object contents to a file without linking it to the layer.
     *
     * @param path Path to the new file.
     */
    public final void saveContentsToFile(String path) {
        // Only writes the current contents out. The link and resources are left unchanged, and the
        // stream is closed even if the write throws.
        byte[] bytes = getContents();
        FileStreamContainer fs = FileStreamContainer.createFileStream(path, false);
        try {
            fs.write(bytes);
        } finally {
            fs.close();
        }
    }

    /**
     * Loads a nested image of Smart Object layer.
     *
     * @param options Image load options or null.
     * @return Image loaded from Smart Object layer.
     */
    public final Image loadImage(LoadOptions options) {
        Guid2 data = layerResource.getUniqueId();
        return layerCodec.loadImage(data, options);
    }

    /**
     * Replaces the contents of a Smart Object layer. Can be called only for embedded Smart Objects.
     *
     * @param image The image to replace contents.
     */
    public final void replaceContents(Image image) {
        replaceContentsWithResolution(image, null);
    }

    /**
     * Only embedded content can be replaced this way. The image is serialized and stored as the
     * new contents first, then redrawn with forceDraw false, so the resolution is used to rescale
     * the transforms.
     */
    public final void replaceContentsWithResolution(Image image, ResolutionSetting resolution) {
        if (getContentKind() != SmartObjectLinkType.embedded) {
            throw new PsdImageException(replaceEmbeddedMessage);
        }

        MemoryStream stream = new MemoryStream();
        try {
            image.saveTo(stream);
            writeContents(stream.toArray());
        } finally {
            stream.dispose();
        }

        replaceContentsInternal(image, resolution, false);
    }

    /**
     * Returns silently when the layer has no PsdImage container. Otherwise the file becomes new
     * linked data, the resource takes its id, and the loaded image is drawn and normalized in
     * non-forced mode. If loadImage returns null the id has already changed but nothing is
     * redrawn.
     */
    public final void replaceFromFile(String path, ResolutionSetting resolution) {
        PsdLinkedContentManager codec = findCodec();
        if (codec == null) {
            return;
        }

        Guid2 newData = codec.addLinkedFile(layerResource, path);
        layerResource.setUniqueId(newData);
        Image image = codec.loadImage(newData, (LoadOptions) null);
        if (image != null) {
            try {
                replaceContentsInternal(image, resolution, false);
                normalizeResources(false);
            } finally {
                image.close();
            }
        }
    }

    public final void replaceFromFileDefault(String path) {
        replaceFromFile(path, null);
    }

    public final void embed() {
        // The default branch covers availableLinked and any other value. It reads the current
        // bytes, lets the codec embed them under a new id, and rebuilds resources in forced embed
        // mode.
        switch (getContentKind()) {
            case SmartObjectLinkType.embedded:
                throw new NotSupportedException("The smart object is already embedded.");
            case SmartObjectLinkType.unavailableLinked:
                throw new PsdImageException(
                        "Cannot embed the linked smart object because its file is unavailable.");
            case SmartObjectLinkType.libraryLink:
                throw new NotSupportedException(
                        "Embedding the smart object that links to a graphic library is not supported.");
            default: {
                byte[] contents = readContents();
                Guid2 data = layerCodec.embedContents(layerResource.getUniqueId(), contents);
                layerResource.setUniqueId(data);
                normalizeResources(true);
                break;
            }
        }
    }

    public final void linkToFile(String path) {
        // The default branch covers embedded content. The file is written before the codec lookup,
        // so with no PsdImage container the file still exists but the layer stays unlinked.
        switch (getContentKind()) {
            case SmartObjectLinkType.availableLinked:
            case SmartObjectLinkType.unavailableLinked:
                throw new NotSupportedException("The smart object is already linked to a file.");
            case SmartObjectLinkType.libraryLink:
                throw new NotSupportedException(
                        "The smart object is already linked to a graphic library.");
            default: {
                saveContentsToFile(path);
                PsdLinkedContentManager codec = findCodec();
                if (codec == null) {
                    return;
                }

                Guid2 newData = codec.addLinkedFile(layerResource, path);
                layerResource.setUniqueId(newData);
                normalizeResources(false);
                break;
            }
        }
    }

    /**
     * Allowed only when the current link data is an ExternalFileLink; it then behaves like
     * replaceFromFileDefault.
     */
    public final void relinkFromEmbedded(String path) {
        LinkDataSource baseLink = layerCodec.getLinkData(layerResource.getUniqueId());
        if (TypeChecks.isInstance(baseLink, ExternalFileLink.class)) {
            replaceFromFileDefault(path);
        } else {
            throw new PsdImageException(
                    "Use ReplaceContents to change embedded smart layer to linked instead.");
        }
    }

    /**
     * Redraws with forceDraw true, so the transforms are not rescaled. Any RuntimeException from
     * loading or drawing is swallowed and the caller gets no signal of failure.
     */
    public final void redrawFromLayer() {
        try {
            Image image = loadImage(null);
            try {
                replaceContentsInternal(image, null, true);
            } finally {
                if (image != null) {
                    image.close();
                }
            }
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Creates a copy of the Smart Object layer using the layer codec.
     *
     * @return The copied Smart Object layer.
     */
    public final SmartObjectLayer cloneLayer() {
        // The copy is made entirely by the codec, unlike duplicate, which builds the layer itself
        // and inserts it.
        return layerCodec.create(this);
    }

    /**
     * Duplicates this Smart Object layer and inserts the copy into the container.
     *
     * @return A duplicate of existing Smart Object layer.
     */
    public final SmartObjectLayer duplicate() {
        // The cast throws ClassCastException when the container is not a PsdImage. Resources go
        // through PsdLayerReader.copyResources, and ranges, mask and channel info are copied as
        // well, before the new layer is placed right after this one.
        PsdImage container = (PsdImage) getContainer();
        LayerGroupStore layerInfo = container.getLayerInfo().getGroupStore();
        ImageDocument img = getImageSource().getDocument();
        PsdColorPalette palette = PsdColorPalette.fromPalette(getPalette());
        LayerResource[] resources = PsdLayerReader.copyResources(getResources());

        SmartObjectLayer result = new SmartObjectLayer(img, palette, layerInfo, resources);
        result.setLayerRectangle(getLayerRectangle());
        result.setBlendModeKey(getBlendModeKey());
        result.setOpacity(getOpacity());
        result.setClipping(getClipping());
        result.setFlags(getFlags());
        result.setFillOpacity(getFillOpacity());
        result.setBlendingRanges(BlendingRanges.copyOf(getBlendingRanges()));
        result.setMaskData(LayerMaskData.copyOf(getMaskData()));
        result.setChannelInfo(ChannelInfo.copyOf(getChannelInfo()));
        // A layer named "Logo" becomes "Logo copy"; the display name gets the same suffix.
        result.setName(StringFormatter.concat(new String[] { getName(), " copy" }));
        result.setDisplayName(StringFormatter.concat(new String[] { getDisplayName(), " copy" }));
        result.setSelected(false);
        container.insertAfter(this, result);

        return result;
    }

    @Override
    public void rotate(float angle, boolean resizeLayer, Color backgroundColor) {
        // When a delegate is present it handles rotating the contents; otherwise the base rotation
        // runs.
        if (getDelegate() != null) {
            getDelegate().rotateContents(angle, resizeLayer, backgroundColor);
        } else {
            rotateInternal(angle, resizeLayer, backgroundColor);
        }
    }

    @Override
    public void crop(Rectangle rectangle) {
        // Same delegate rule as rotate.
        if (getDelegate() != null) {
            getDelegate().cropContents(rectangle);
        } else {
            cropInternal(rectangle);
        }
    }

    /**
     * Searches for the unique resource containing layer information.
     *
     * @param resources     Array of resources to search in.
     * @param linkedIndex   Output variable for the index of the placed resource.
     * @param embeddedIndex Output variable for the index of the Smart Object resource.
     * @return The Smart Object resource if one is found, otherwise the placed resource.
     */
    public static WarpResourceBase findLayerResource(LayerResource[] resources, int[] linkedIndex,
                                                     int[] embeddedIndex) {
        // Both outputs are reset first, so a kind that is not found reports -1.
        linkedIndex[0] = -1;
        embeddedIndex[0] = -1;

        PlcList plcd = null;
        PlacedItem plLd = null;
        // Resources that are not WarpResourceBase are skipped. The loop stops once one of each
        // kind is seen; until then a later resource of the same kind replaces the earlier one and
        // its index.
        for (int i = 0; i < resources.length; i++) {
            LayerResource r = resources[i];
            WarpResourceBase placed = TypeChecks.tryCast(r, WarpResourceBase.class);
            if (placed == null) {
                continue;
            }

            PlacedItem rawSO = TypeChecks.tryCast(r, PlacedItem.class);
            // Any warp resource that is not a PlacedItem is taken as the PlcList.
            if (rawSO == null) {
                plcd = (PlcList) placed;
                linkedIndex[0] = i;
            } else {
                plLd = rawSO;
                embeddedIndex[0] = i;
            }

            if (plcd != null && plLd != null) {
                break;
            }
        }

        // Throws if neither kind is found, or if both are found and the PlacedItem is an
        // EmbeddedSmartObjectResource.
        validateResources(plLd, plcd);

        return (plLd == null) ? plcd : plLd;
    }

    /**
     * Raster images always redraw pixels. Placed type 0 or 1 becomes 2 and other values are kept.
     * For non-raster images no pixels are drawn, and type 3 is kept while any other becomes 1 for
     * a VectorImage or 0 otherwise. For example, a raster replacing content of type 1 sets type 2.
     */
    public final void replaceContentsInternal(Image image, ResolutionSetting resolution, boolean forceDraw) {
        int currentType = layerResource.getPlacedType();
        RasterImage sourceRaster = TypeChecks.tryCast(image, RasterImage.class);
        if (sourceRaster == null) {
            if (currentType != 3) {
                layerResource.setPlacedType(TypeChecks.isInstance(image, VectorImage.class) ? 1 : 0);
            }
        } else {
            if ((currentType == 0) || (currentType == 1)) {
                layerResource.setPlacedType(2);
            }

            writePixels(sourceRaster, resolution, forceDraw);
        }
    }

    @Override
    public void onContainerSet() {
        // The base handling runs first, then the codec is looked up again from the new container.
        super.onContainerSet();
        layerCodec = findCodec();
    }

    @Override
    public void onResourcesLoaded() {
        // Resolution must follow base resource loading because it searches getResources().
        super.onResourcesLoaded();
        resolveResources();
    }

    public final void setLayerResource(Guid2 value) {
        layerResource.setUniqueId(value);
    }

    public final void normalizeResources(boolean forceEmbedMode) {
        boolean isEmbedded = TypeChecks.isInstance(layerResource, EmbeddedSmartObjectResource.class);
        boolean isSmart = TypeChecks.isInstance(layerResource, PlcList.class);

        // A PlcList requires linkedIndex < 0 and embeddedIndex >= 0. An
        // EmbeddedSmartObjectResource requires linkedIndex >= 0 and embeddedIndex < 0. Any other
        // combination for these two types throws.
        if (isSmart && (linkedIndex >= 0 || embeddedIndex < 0) || isEmbedded && (linkedIndex < 0
                || embeddedIndex >= 0)) {
            throw new PsdImageException(wrongResourceMessage);
        }

        // Already embedded and not forced: nothing to rewrite.
        if (isEmbedded && !forceEmbedMode) {
            return;
        }

        // A PlcList goes to commitLinked, a forced embedded resource is split here, and any other
        // resource goes to commitEmbedded.
        PlacedResourceConverter modifiedResource = new PlacedResourceConverter(layerResource);
        if (isSmart) {
            commitLinked(forceEmbedMode, modifiedResource);
        } else if (isEmbedded) {
            // The embedded resource is replaced at linkedIndex by a SmartObjectResource, a
            // matching PlcList is appended, and the SmartObjectResource becomes the layer
            // resource.
            SmartObjectResource toEmbed = modifiedResource.toSmartObjectResource();
            PlcList replacement = modifiedResource.toPlacedResource();
            getResources()[linkedIndex] = toEmbed;
            addResource(replacement);
            layerResource = toEmbed;
        } else {
            commitEmbedded(forceEmbedMode, modifiedResource);
        }
    }

    private static void validateResources(PlacedItem plLd, PlcList plcd) {
        if (plLd == null) {
            if (plcd == null) {
                throw new PsdImageException(noResourceMessage);
            }
        } else if (plcd != null && TypeChecks.isInstance(plLd, EmbeddedSmartObjectResource.class)) {
            throw new PsdImageException(bothResourcesMessage);
        }
    }

    /**
     * Starts from the raster's own resolutions. When isPng is true both become 72. A PngImage
     * whose stored resolution is effectively zero also gets 72 for that axis only.
     */
    private static ResolutionSetting defaultResolution(RasterImage defaultRaster) {
        ResolutionSetting result = new ResolutionSetting();
        result.setHorizontalResolution(defaultRaster.getHorizontalResolution());
        result.setVerticalResolution(defaultRaster.getVerticalResolution());

        // isPng comes from comparing the format code with 4, separately from the PngImage type
        // check.
        boolean isPng = (defaultRaster.getFileFormat() == 4L);
        PngImage png = TypeChecks.tryCast(defaultRaster, PngImage.class);

        if (isPng || (png != null) && (MathHelper.abs(png.getResolutionInfo().getHorizontalResolution()) < 1.401298464324817e-45)) {
            result.setHorizontalResolution(72);
        }

        if (isPng || (png != null) && (MathHelper.abs(png.getResolutionInfo().getVerticalResolution()) < 1.401298464324817e-45)) {
            result.setVerticalResolution(72);
        }

        return result;
    }

    private void writePixels(RasterImage img, ResolutionSetting resolution, boolean forceDraw) {
        // Only a non-forced draw rescales the transforms from the resolution, and it does so
        // before pixels are rendered.
        if (!forceDraw) {
            if (resolution == null) {
                resolution = defaultResolution(img);
            }

            Vector2 scale = computeScale(resolution);
            applyScale(img.getSize(), scale);
        }

        // getNonAffineTransform throws for non-PlacedItem resources, so drawing needs a PlacedItem
        // layer resource.
        int[] pixelsToWrite = img.loadArgb32Pixels(img.getBounds());
        TransformMatrix transform = TransformMatrix.translate(getNonAffineTransform(),
                Point.to_PointF(getLayerRectangle().getLocation()));

        // The buffer is sized from the layer as it now stands, so a rectangle changed by
        // applyScale is already reflected.
        int[] targetPixels = new int[getWidth() * getHeight()];

        // Source ARGB pixels are mapped through the non-affine matrix shifted by the layer's
        // location, then saved over the whole layer bounds.
        TransformRenderer renderer = new TransformRenderer(pixelsToWrite, img.getSize(), transform);
        renderer.render(targetPixels, getSize());

        saveArgb32Pixels(getBounds(), targetPixels);
    }

    private void applyScale(Size size, Vector2 destScale) {
        // currentScale is the layer bounds divided by the image size. Bounds of 200x100 over a
        // 100x50 image give (2.0, 2.0).
        Vector2 currentScale = new Vector2((double) getLayerBounds().getWidth() / size.getWidth(),
                (double) getLayerBounds().getHeight() / size.getHeight());
        Vector2 diffScale = Vector2.multiply(destScale, currentScale);

        // The builder uses the non-affine dimensions, and the same factors are applied to both
        // matrices. The affine matrix is done first, before the non-affine matrix is replaced.
        Vector2 scale = getNonAffineTransform().getDimensions();
        MatrixBuilder updated = new MatrixBuilder(scale.getX(), scale.getY());
        updated.setMatrix(getAffineTransform());
        updated.scale(diffScale.getX(), diffScale.getY(), 0);
        setAffineTransform(updated.build());

        updated.setMatrix(getNonAffineTransform());
        updated.scale(diffScale.getX(), diffScale.getY(), 0);
        setNonAffineTransform(updated.build());

        // Update the layer rectangle from the transformed bounds
        double left = getNonAffineTransform().getLeft();
        double top = getNonAffineTransform().getTop();
        // Edges and size are rounded to whole pixels. A left of 10.6 becomes x 11.
        int width = TypeChecks.toInt(MathHelper.round(getNonAffineTransform().getWidth()));
        int height = TypeChecks.toInt(MathHelper.round(getNonAffineTransform().getHeight()));
        int x = TypeChecks.toInt(MathHelper.round(left));
        int y = TypeChecks.toInt(MathHelper.round(top));
        setLayerRectangle(new Rectangle(x, y, width, height));

        // Update payload-related fields
        setLayerBounds(new Rectangle(0, 0, size.getWidth(), size.getHeight()));

        // A PlacedItem also records the image size in its own width and height, kept equal to the
        // new bounds.
        PlacedItem rawSO = TypeChecks.tryCast(layerResource, PlacedItem.class);
        if (rawSO != null) {
            rawSO.setWidth(size.getWidth());
            rawSO.setHeight(size.getHeight());
        }
    }

    /**
     * Non-PlacedItem resources do not scale. For the supported unit, each axis is the new
     * resolution divided by the stored one, rounded to 6 decimals: 144 over 72 gives 2.0, and 300
     * over 72 gives 4.166667. Any other unit throws with the unit's name.
     */
    private Vector2 computeScale(ResolutionSetting settings) {
        PlacedItem rawSO = TypeChecks.tryCast(layerResource, PlacedItem.class);
        if (rawSO == null) {
            return new Vector2(1, 1);
        }

        if (rawSO.getResolutionUnit() == 592606060) {
            double origRes = rawSO.getResolution();
            return new Vector2(MathHelper.roundTo(settings.getHorizontalResolution() / origRes, 6),
                    MathHelper.roundTo(settings.getVerticalResolution() / origRes, 6));
        }

        throw new NotSupportedException(StringFormatter.concat(new String[] {
                WarpValueType.toString(WarpValueType.class, rawSO.getResolutionUnit()), " is not supported." }));
    }

    /**
     * Forced mode needs both indices set and a SmartObjectResource as the layer resource; it swaps
     * the slot at embeddedIndex for a PlcList and keeps layerResource. Otherwise an embedded
     * resource takes the linkedIndex slot, the resource at embeddedIndex is removed, and
     * embeddedIndex is cleared.
     */
    private void commitEmbedded(boolean forceEmbedMode, PlacedResourceConverter modifiedResource) {
        if (forceEmbedMode) {
            if ((linkedIndex < 0) || (embeddedIndex < 0) || !TypeChecks.isInstance(layerResource, SmartObjectResource.class)) {
                throw new PsdImageException(wrongResourceMessage);
            }
            getResources()[embeddedIndex] = modifiedResource.toPlacedResource();
        } else {
            EmbeddedSmartObjectResource replacedResource = modifiedResource.toEmbeddedResource();
            getResources()[linkedIndex] = replacedResource;
            // Remove the placed resource
            removeResource(getResources()[embeddedIndex]);
            layerResource = replacedResource;
            embeddedIndex = -1;
        }
    }

    /**
     * Forced mode appends a SmartObjectResource and leaves the PlcList as the layer resource.
     * Otherwise the embedded resource takes the embeddedIndex slot, which then becomes
     * linkedIndex.
     */
    private void commitLinked(boolean forceEmbedMode, PlacedResourceConverter modifiedResource) {
        if (forceEmbedMode) {
            addResource(modifiedResource.toSmartObjectResource());
        } else {
            EmbeddedSmartObjectResource replacedResource = modifiedResource.toEmbeddedResource();
            getResources()[embeddedIndex] = replacedResource;
            layerResource = replacedResource;
            linkedIndex = embeddedIndex;
            embeddedIndex = -1;
        }
    }

    private byte[] readContents() {
        return layerCodec.getContents(layerResource.getUniqueId());
    }

    private void writeContents(byte[] data) {
        // Null is rejected here, before the codec is reached.
        if (data == null) {
            throw new ArgumentNullException("data", "Smart object layer contents cannot be null.");
        }

        layerCodec.setContents(layerResource.getUniqueId(), data);
    }

    private PsdLinkedContentManager findCodec() {
        PsdImage container = TypeChecks.tryCast(getContainer(), PsdImage.class);
        // Returns null instead of throwing, so callers must check for null.
        return (container == null) ? null : container.getContentManager();
    }

    /**
     * Searches for a unique layer resource and normalizes internal SmartObjectLayer state.
     */
    private void resolveResources() {
        // One-element arrays act as out parameters; the results are copied back into the index
        // fields.
        int[] embedded = new int[] { embeddedIndex };
        int[] linked = new int[] { linkedIndex };
        layerResource = findLayerResource(getResources(), embedded, linked);
        embeddedIndex = embedded[0];
        linkedIndex = linked[0];
    }

}
