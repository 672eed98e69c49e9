/*
 * Wraps a PSD image and manages its two link resource collections: a LayerList, where putResource
 * and replaceResourceFromFile place external file links, and an ObjectCollection, which receives
 * embedded links. Both collections are indexed together in one map keyed by DataSourceInfo. create
 * finds the collections among the image resources, and the get, put, set and replace methods look
 * a resource up through that map before touching a collection or the file system. copyLayers
 * removes chosen top-level layers, renders them into an in-memory PSD and inserts a smart object
 * layer whose new embedded resource holds those bytes. External links resolve against the
 * directory of the document's source path, which getName caches.
 */
package com.belvovio.merger.internal.imaging.internal.psd;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ExtendedObjectCollection;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.EmbeddedFileLink;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ExternalFileLink;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.FileLinkBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LayerBlendingInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LayerList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LayerRenderResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LayerRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LinkContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ObjectCollection;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.PsdInfoResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment.AdjustmentLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layers.GroupLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layers.ImageHeader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layers.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layers.Layer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.smartobject.SmartObjectLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.smartobjectinit.ResourceFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.smartobjectinit.SmartObjectInitializer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.processing.handlers.ProcessingHandler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks.Lnk2ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.headers.FileHeader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ArrayCopyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.CharHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.DataSourceInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.DescriptorHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.PathUtil;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.Stack2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.fileio.FileHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.fileio.FileMetadata;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.fileio.PathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.typing.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.core.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.core.FormatDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.core.ImageLoader;
import com.belvovio.merger.internal.c.a.pd.internal.core.LoadOptions2;
import com.belvovio.merger.internal.c.a.pd.internal.core.LoaderRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.core.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.core.SegmentData;
import com.belvovio.merger.internal.c.a.pd.internal.core.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.coreerrors.FormatException2;
import com.belvovio.merger.internal.c.a.pd.internal.imageoptions.PsdSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.sources.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.generic.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.generic.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.streams.ByteArrayStream;
import com.belvovio.merger.internal.c.a.pd.internal.streams.JavaStream;

/**
 * Provides access to the link resources of a PSD image and converts layers into smart object layers.
 */
public class PsdLayerDocument {
    /**
     * Thrown by setResourceContent when the resource is neither embedded nor a non-library
     * external link, since such content cannot be written back.
     */
    private static final String externalLinkUpdateMessage = "Cannot update external library link content because it is not supported. You should convert to external link data source first.";
    private final PsdImage document;
    /**
     * Index over both collections: each link is stored under its own DataSourceInfo. Every method
     * that adds, removes or re-keys a link in a collection must update this map too, or the
     * lookups in getResource, getResourceContent and the replace methods will miss it.
     */
    private final NamedItemMap<DataSourceInfo, FileLinkBase> resourceMap;
    /**
     * May be null when the image has no such section; ensureLayersInitialized creates it on
     * demand.
     */
    private LayerList layers;
    private ObjectCollection objects;
    /**
     * Directory of the document's source path, filled by readDocumentName on the first getName
     * call.
     */
    private String cachedName;

    /**
     * Both collections must be non-null here, because their counts are read to size the map;
     * create only uses this constructor when both sections were found.
     */
    public PsdLayerDocument(LayerList layers, ObjectCollection objects, PsdImage document) {
        this.layers = layers;
        this.objects = objects;
        this.document = document;
        // Capacity is the combined count, so the map can hold every link from both collections
        // without growing.
        resourceMap = new NamedItemMap<DataSourceInfo, FileLinkBase>(layers.getCount() + this.objects.getCount());
        addLinksToResourceMap();
    }

    /**
     * Leaves layers and objects null; create fills them, and either may stay null.
     */
    private PsdLayerDocument(PsdImage document) {
        this.document = document;
        this.resourceMap = new NamedItemMap<DataSourceInfo, FileLinkBase>();
    }

    /**
     * Adds the links of whichever link resource collections are present to the resource map.
     */
    private void addLinksToResourceMap() {
        // Null checks let this serve the private constructor path, where one or both collections
        // can be missing.
        if (this.layers != null) {
            for (FileLinkBase linkBase : this.layers.getItems()) {
                // A duplicate DataSourceInfo across the two collections is passed to addItem as
                // is; the outcome depends on NamedItemMap.
                resourceMap.addItem(linkBase.getDataSourceInfo(), linkBase);
            }
        }
        if (this.objects != null) {
            for (FileLinkBase linkBase : this.objects.getItems()) {
                resourceMap.addItem(linkBase.getDataSourceInfo(), linkBase);
            }
        }
    }

    /**
     * Gets the layer link resource collection.
     */
    public final LayerList getLayers() {
        return this.layers;
    }

    /**
     * Gets the object link resource collection.
     */
    public final ObjectCollection getObjects() {
        return this.objects;
    }

    /**
     * Gets the source path of the document, reading it on first use.
     */
    public final String getName() {
        // If the read yields null, nothing is cached, so every later call reads the source path
        // again.
        return cachedName == null ? readDocumentName() : cachedName;
    }

    /**
     * Checks whether both link resource collections are present.
     */
    public final boolean hasLayersAndObjects() {
        return this.layers != null && this.objects != null;
    }

    /**
     * Embeds all smart object layers that are not embedded yet.
     */
    public final void refreshEmbeddedLayers() {
        // Only the document's top-level layer array is scanned; layers nested inside groups are
        // not visited.
        Layer[] layers = this.document.getLayers();
        for (Layer layer : layers) {
            SmartObjectLayer smartObjectLayer = TypeHelper.castOrNull(layer, SmartObjectLayer.class);
            // A content type other than 0 marks a layer that is not embedded, the same test
            // copySmartObjectLayer uses to reject copies.
            if (smartObjectLayer != null && smartObjectLayer.getContentType() != 0) {
                smartObjectLayer.embed();
            }
        }
    }

    /**
     * Updates the content of all smart object layers.
     */
    public final void saveEmbeddedLayers() {
        Layer[] layers = this.document.getLayers();
        for (Layer layer : layers) {
            // Every top-level smart object layer is updated, embedded or not.
            SmartObjectLayer smartObjectLayer = TypeHelper.castOrNull(layer, SmartObjectLayer.class);
            if (smartObjectLayer != null) {
                smartObjectLayer.updateContent();
            }
        }
    }

    /**
     * Creates a copy of an embedded smart object layer with its own copy of the linked resource.
     */
    public final SmartObjectLayer copySmartObjectLayer(SmartObjectLayer layer) {
        // Only embedded layers (content type 0) can be copied, because the copy needs its own
        // duplicate of the embedded data.
        if (layer.getContentType() != 0) {
            throw new FormatException2("You can only copy an embedded smart object layer. Please, convert to embedded one first.");
        }

        SmartObjectLayer newLayer = layer.createCopy();
        // The cloned resource carries a fresh DataSourceInfo, so the copy and the original no
        // longer share content and editing one leaves the other alone.
        FileLinkBase sourceResource = cloneLinkResource(layer.getLinkResource());
        newLayer.setDataSourceInfo(sourceResource.getDataSourceInfo());

        // The clone goes into the embedded collection and the map together, keeping both in step.
        // The new layer is returned without being inserted into the document.
        this.objects.add(sourceResource);
        this.resourceMap.addItem(sourceResource.getDataSourceInfo(), sourceResource);

        return newLayer;
    }

    /**
     * Converts PSD information for the provided layer numbers into a smart object layer and returns it.
     */
    public final SmartObjectLayer copyLayersByIndex(int... layerNumbers) {
        // Layer numbers are indexes into the top-level layer array; for example, with five layers,
        // 0..4 are valid and 5 or -1 throws.
        if (layerNumbers == null || layerNumbers.length == 0) {
            throw new FormatException2("No layers to convert.");
        }

        Layer[] layers = this.document.getLayers();
        ItemList<Layer> selectedLayers = new ItemList<Layer>(layerNumbers.length);
        for (int n : layerNumbers) {
            if (n < 0 || n >= layers.length) {
                throw new FormatException2("Layer number is out of range.");
            }

            // Duplicate numbers add the same layer twice; later steps receive it as given.
            selectedLayers.addItem(layers[n]);
        }

        return copyLayers(selectedLayers.toArray(new Layer[0]));
    }

    /**
     * Converts the provided PSD layers into a smart object layer and returns it.
     */
    public final SmartObjectLayer copyLayers(Layer[] layers) {
        if (layers == null || layers.length == 0) {
            throw new FormatException2("No layers to convert.");
        }

        // Steps run in a fixed order: bounds and topmost index are measured while the layers are
        // still in the document, then the layers are removed, and only then rendered, because
        // rendering attaches them to another image.
        PsdImage psd = this.document;
        // One-element array used as an out parameter, so computeLayersBounds can return the
        // highest selected index alongside the bounds.
        int[] maxLayerIndexHolder = {0};

        // Determine layers bounds, clipped to the document bounds
        Rectangle2 bounds = Rectangle2.intersect(computeLayersBounds(layers, maxLayerIndexHolder), psd.getBounds());
        // Highest array index among the selected layers; the name of that layer becomes the base
        // name below.
        int maxLayerIndex = maxLayerIndexHolder[0];

        // Retrieve smart layer base name from the topmost layer
        String baseName = psd.getLayers()[maxLayerIndex].getLayerName();

        // Remember whether the document had no layers before removal
        boolean isRootLayer = psd.getLayers().length == 0;

        // Remove selected layers from source PSD document
        removeLayers(psd, layers);

        // Render layers into PSD file locally
        byte[] psdContent = renderLayers(layers, bounds, new PsdSaveOptions(psd.getSaveSettings()));

        // Create smart object layer
        SmartObjectLayer newLayer = createRenderedLayer(StringHelper.concat(new String[] {baseName, " copy"}), bounds);

        // Create embedded link resource and set it into layer
        FileLinkBase psdResource = createPsdResource(StringHelper.concat(new String[] {baseName, ".psd"}));
        this.objects.add(psdResource);
        this.resourceMap.addItem(psdResource.getDataSourceInfo(), psdResource);
        newLayer.setDataSourceInfo(psdResource.getDataSourceInfo());

        // Insert new smart object layer into PSD document
        if (psd.getLayers().length == 0 && !isRootLayer) {
            // All layers are removed
            psd.setLayers(new Layer[] {newLayer});

            // Attach the smart object layer to the document
            newLayer.attachTo((ImageLoader) psd);
        } else {
            // Insert smart object layer instead of a current layer
            psd.insertLayer(maxLayerIndex - (layers.length - 1), newLayer);
        }

        // Set layer rendered image
        newLayer.setContents(psdContent);

        // Update the layer from its contents
        newLayer.updateContent();

        return newLayer;
    }

    /**
     * Creates a document wrapper from the link resource sections of the image.
     */
    public static PsdLayerDocument create(PsdImage document) {
        // Scans the image resources for link containers; a container that is not a LayerList is
        // cast to ObjectCollection, and if a type occurs twice the later one wins.
        LayerList layerList = null;
        ObjectCollection objects = null;
        boolean hasLayersAndObjectsSections = false;

        ImageResource[] imageResources = document.getImageResources();
        if (imageResources != null) {
            for (ImageResource imageResource : imageResources) {
                LinkContainer linkContainer = TypeHelper.castOrNull(imageResource, LinkContainer.class);
                if (linkContainer == null) {
                    continue;
                }

                if (TypeHelper.isInstance(linkContainer, LayerList.class)) {
                    layerList = (LayerList) linkContainer;
                } else {
                    objects = (ObjectCollection) linkContainer;
                }

                // Recomputed on each pass; once both collections are seen it stays true, since
                // neither is reset to null.
                hasLayersAndObjectsSections = layerList != null && objects != null;
            }
        }

        // With both sections present the public constructor sizes the map from their counts;
        // otherwise the private one is used and the missing collection stays null until
        // ensureLayersInitialized creates it.
        if (hasLayersAndObjectsSections) {
            return new PsdLayerDocument(layerList, objects, document);
        }

        PsdLayerDocument result = new PsdLayerDocument(document);
        result.layers = layerList;
        result.objects = objects;
        result.addLinksToResourceMap();
        return result;
    }

    /**
     * Resolves the provided resource's data source info to the resource object present in the Photoshop file.
     */
    public final FileLinkBase getResource(DataSourceInfo dataSourceInfo) {
        // One-element holder lets tryGetValue pass the value out; it stays null when the key is
        // absent, so the method returns null for unknown resources.
        FileLinkBase[] resourceBase = new FileLinkBase[] {null};
        this.resourceMap.tryGetValue(dataSourceInfo, resourceBase);
        return resourceBase[0];
    }

    /**
     * Adds or replaces a link resource of the Photoshop file.
     */
    public final void putResource(FileLinkBase resource) {
        DataSourceInfo dataSourceInfo = resource.getDataSourceInfo();
        // Must be checked before set_Item, which adds or overwrites the entry and so makes the key
        // present either way.
        boolean isNewResource = !this.resourceMap.containsKey(dataSourceInfo);
        this.resourceMap.set_Item(dataSourceInfo, resource);

        //inserting into the one of the collections and trying to clean other collection of same data source info
        if (isNewResource) {
            boolean isExternalLink = TypeHelper.isInstance(resource, ExternalFileLink.class);
            // A lookup in the layers collection; the local names are the reverse of where put
            // places links, since external links go into layers and others into objects.
            boolean hasResourceInEmbedded = this.layers.find(dataSourceInfo) != null;
            boolean hasResourceInExternal = this.objects.find(dataSourceInfo) != null;

            if (isExternalLink) {
                this.layers.put(resource);
            } else {
                this.objects.put(resource);
            }

            // Moves a resource between collections: putting an external link under a key held in
            // objects removes it from objects, and putting any other link under a key held in
            // layers removes it there, so one key lives in one collection only.
            if (isExternalLink &&
                    hasResourceInExternal) {
                this.objects.remove(dataSourceInfo);
            } else if (!isExternalLink &&
                    hasResourceInEmbedded) {
                this.layers.remove(dataSourceInfo);
            }
           }
    }

    /**
     * Gets link resource content by data source info.
     */
    public final byte[] getResourceContent(DataSourceInfo dataSourceInfo) {
        // Embedded links return their stored bytes; any other resource is cast straight to
        // ExternalFileLink.
        FileLinkBase resource = this.resourceMap.get_Item(dataSourceInfo);
        EmbeddedFileLink embeddedResource = TypeHelper.castOrNull(resource, EmbeddedFileLink.class);
        if (embeddedResource != null) {
            return embeddedResource.getData();
        }
        ExternalFileLink externalResource = (ExternalFileLink) resource;
        if (externalResource.isLibraryLink()) {
            throw new NotSupportedException(StringHelper.format("Cannot get contents '{0}' from Adobe\u043f\u0457\u0405 Photoshop\u043f\u0457\u0405 \u043f\u0457\u0405\u043f\u0457\u0405 library because it is not supported.", new Object[] {externalResource.getDisplayName()}));
        }

        // External content is read from the first candidate path that exists; null when none is
        // found, and no exception is thrown for a missing file.
        String fileName = resolveLinkPath(externalResource);
        return fileName != null ? ByteConverter.readAllBytes(fileName) : null;
    }

    /**
     * Sets link resource content by data source info.
     */
    public final void setResourceContent(DataSourceInfo dataSourceInfo, byte[] content) {
        FileLinkBase resource = this.resourceMap.get_Item(dataSourceInfo);
        EmbeddedFileLink embeddedResource = TypeHelper.castOrNull(resource, EmbeddedFileLink.class);
        // Embedded links are updated in memory; non-library external links overwrite the file at
        // their resolved path on disk.
        if (embeddedResource == null) {
            ExternalFileLink externalResource = TypeHelper.castOrNull(resource, ExternalFileLink.class);
            if (externalResource == null || externalResource.isLibraryLink()) {
                throw new NotSupportedException(externalLinkUpdateMessage);
            }
            writeFile(resolveLinkPath(externalResource), content);
        } else {
            embeddedResource.setData(content);
        }
    }

    /**
     * Loads an external image resource by data source info.
     */
    public final ImageLoader loadResourceImage(DataSourceInfo dataSourceInfo, LoadOptions2 loadOptions) {
        // Content is read through getResourceContent, so library links throw and unresolvable
        // external files return null here.
        byte[] content = getResourceContent(dataSourceInfo);
        if (content != null) {
            if (this.document != null) {
                // A processing handler bound to the owning document is attached before loading, so
                // it is in place while the resource image loads.
                ProcessingHandler handler = new ProcessingHandler(this.document);
                this.document.attachHandler(handler);
            }

            return loadImage(new ByteArrayStream(content), loadOptions);
        }

        return null;
    }

    /**
     * Gets the link resource kind.
     */
    public final int getResourceKind(DataSourceInfo dataSourceInfo) {
        // Returns 0 for embedded links, 3 for external library links, 1 for an external file that
        // resolves to an existing path and 2 for one that does not.
        FileLinkBase resource = this.resourceMap.get_Item(dataSourceInfo);
        EmbeddedFileLink embeddedResource = TypeHelper.castOrNull(resource, EmbeddedFileLink.class);

        if (embeddedResource != null) {
            return 0;
        }

        ExternalFileLink externalResource = (ExternalFileLink) resource;
        if (externalResource.isLibraryLink()) {
            return 3;
        }

        return resolveLinkPath(externalResource) != null ? 1 : 2;
    }

    /**
     * Replaces the resource referenced by the provided data source info with the file loaded from the provided
     * file path.
     */
    public final DataSourceInfo replaceResourceFromFile(DataSourceInfo dataSourceInfo, String filePath) {
        // The file must exist, because createLinkResource reads its size and write time and builds
        // paths from it.
        if (!FileHelper.exists(filePath)) {
            throw new FormatException2(StringHelper.concat(new String[] {"The provided file does not exist: ",
                    filePath}));
        }

        ExternalFileLink externalFileLink = createLinkResource(filePath);
        FileLinkBase resource = this.resourceMap.get_Item(dataSourceInfo);

        DataSourceInfo newDataSourceInfo = externalFileLink.getDataSourceInfo();
        // The entry is re-keyed, not updated: the old DataSourceInfo stops resolving and the
        // caller must use the returned one.
        this.resourceMap.removeItemByKey(dataSourceInfo);
        this.resourceMap.addItem(newDataSourceInfo, externalFileLink);

        // Embedded resources sit in objects and the rest in layers, so the old link is removed
        // from whichever collection held it before the new external link goes into layers.
        EmbeddedFileLink embeddedLink = TypeHelper.castOrNull(resource, EmbeddedFileLink.class);
        if (embeddedLink != null) {
            this.objects.remove(dataSourceInfo);
        } else {
            this.layers.remove(dataSourceInfo);
        }

        this.layers.add(externalFileLink);
        return newDataSourceInfo;
    }

    /**
     * Replaces the resource referenced by the provided data source info with the provided
     * content.
     */
    public final DataSourceInfo replaceResourceContent(DataSourceInfo dataSourceInfo, byte[] content) {
        // Rejects null and zero-length content; an empty array would produce an embedded link with
        // no data.
        if (content == null || content.length <= 0) {
            throw new ImageException2("The provided contents cannot be null or empty");
        }
        DataSourceInfo newDataSourceInfo = new DataSourceInfo();
        FileLinkBase resourceLink = this.resourceMap.get_Item(dataSourceInfo);

        // The old key is removed first; in both branches the resource is stored again under a new
        // DataSourceInfo, which is returned.
        this.resourceMap.removeItemByKey(dataSourceInfo);

        EmbeddedFileLink embeddedLink = TypeHelper.castOrNull(resourceLink, EmbeddedFileLink.class);
        // An external resource is replaced by a new embedded link that keeps its file name, type
        // and creator, and moves from the layers collection to objects.
        if (embeddedLink == null) {
            embeddedLink = createResourceWithContent(resourceLink, content);
            embeddedLink.getDataSourceInfo().cloneTo(newDataSourceInfo);
            this.layers.remove(dataSourceInfo);
            this.objects.add(embeddedLink);
        } else {
            // An existing embedded link is reused in place with a fresh DataSourceInfo and the new
            // bytes, so it stays in objects.
            DataSourceInfo.createNew().cloneTo(newDataSourceInfo);
            embeddedLink.setData(content);
            embeddedLink.setDataSourceInfo(newDataSourceInfo);
        }

        this.resourceMap.addItem(newDataSourceInfo, embeddedLink);

        return newDataSourceInfo;
    }

    private static void writeFile(String fileName, byte[] content) {
        // The stream is closed in finally so the file handle is released even when the write
        // throws.
        BetaSemicolonEntityName stream = BetaSemicolonEntityName.createFileStream(fileName, false);
        try {
            stream.write(content);
        } finally {
            stream.close();
        }
    }

    private static EmbeddedFileLink createPsdResource(String fileName) {
        // New embedded link with a fresh DataSourceInfo and no data yet; copyLayers stores the
        // rendered bytes in the layer.
        return new EmbeddedFileLink(7, DataSourceInfo.createNew(), fileName, "PSD", StringHelper.EMPTY);
    }

    private ExternalFileLink createLinkResource(String filePath) {
        // Takes the first character of the file's extension, as returned by
        // PathHelper.getExtension, and passes it as the fourth constructor argument.
        String drive = getFirstCharacter(filePath);
        String fullFileName = PathHelper.getFileName(filePath);
        String directoryName = PathHelper.getFullPath(filePath);

        ExternalFileLink link = new ExternalFileLink(7, DataSourceInfo.createNew(), fullFileName,
                drive, StringHelper.EMPTY);
        link.setOriginalFileName(fullFileName);
        link.setFullPath(new PathUtil(directoryName).getAbsoluteUri());
        // The relative path runs from the document's directory to the file's folder, then appends
        // the file name. getName must be non-empty, or resolveRelativePath throws
        // ArgumentNullException, so the document needs a source path.
        link.setRelativePath(PathHelper.combine(resolveRelativePath(this.getName(), PathHelper.getDirectoryName(directoryName)), fullFileName));

        // Size and modification date come from the file on disk, the same full path used above.
        FileMetadata metadata = new FileMetadata(directoryName);
        link.setFileSize(metadata.getLength());
        link.setModificationDate(metadata.getLastWriteTime());

        return link;
    }

    /**
     * Returns the union of the non-adjustment layers' bounds and writes the highest top-level
     * index of the given layers into maxLayerIndex[0].
     */
    private Rectangle2 computeLayersBounds(Layer[] layers, int[] maxLayerIndex) {
        Layer[] firstLevelLayers = this.document.getLayers();
        Rectangle2 bounds = Rectangle2.getEmpty();
        maxLayerIndex[0] = -1;
        for (Layer layer : layers) {
            int index = ArrayCopyHelper.indexOf(firstLevelLayers, layer);
            // Every layer must be a top-level layer of this document; a nested or foreign layer
            // throws.
            if (index < 0) {
                throw new FormatException2(StringHelper.concat(new String[] {"Layer `", layer.getLayerName(), "` not found"}));
            }

            if (maxLayerIndex[0] < index) {
                maxLayerIndex[0] = index;
            }

            // Adjustment layers have no pixel bounds of their own, so they are left out of the
            // union. For example, layers at (10,10,50,50) and (40,0,100,30) give (10,0,100,50).
            if (!TypeHelper.isInstance(layer, AdjustmentLayer.class)) {
                (bounds.isEmpty() ? layer.getLayerBounds() : Rectangle2.union(bounds, layer.getLayerBounds())).CloneTo(bounds);
            }
        }

        // When only adjustment layers were given, the whole document bounds are used.
        if (bounds.isEmpty()) {
            return this.document.getBounds();
        }

        return bounds;
    }

    private SmartObjectLayer createRenderedLayer(String layerName, Rectangle2 rect) {
        // Makes sure both link collections exist before the layer is built, since the caller adds
        // the new embedded resource to objects next.
        ensureLayersInitialized();

        PsdImage psd = this.document;
        ImageHeader imageHeader = psd.getHeaderData().getImageHeader();
        FileHeader fileHeader = psd.getImageInfo().getFileHeader();
        ColorPalette colorPalette = ColorPalette.fromPalette(psd.getPalette());
        ImageResource[] imageResources = createImageResources(layerName, rect);

        SmartObjectLayer smartObjLayer = new SmartObjectLayer(fileHeader, colorPalette, imageHeader, imageResources);
        SmartObjectInitializer.initialize(smartObjLayer, layerName, rect);
        // The freshly built layer is marked unmodified; its content is set and updated afterwards
        // by copyLayers.
        smartObjLayer.setModified(false);
        return smartObjLayer;
    }

    private void ensureLayersInitialized() {
        // Only acts when a collection is missing; the new collection is appended to a copy of the
        // image resources, and that copy is written back, so the document itself holds the new
        // section.
        if (!hasLayersAndObjects()) {
            ImageResource[] sourceResources = this.document.getImageResources();
            ItemList<ImageResource> imageResources = (sourceResources != null) ? new ItemList<ImageResource>(
                    ArrayCopyHelper.copy(sourceResources)) : new ItemList<ImageResource>();

            if (this.layers == null) {
                this.layers = new LayerList();
                imageResources.addItem(this.layers);
            }

            if (this.objects == null) {
                // Documents with more than 8 bits per channel get the ExtendedObjectCollection
                // variant.
                this.objects = (this.document.getImageInfo().getBitDepth() > 8)
                        ? new ExtendedObjectCollection() : new ObjectCollection();
                imageResources.addItem(this.objects);
            }

            this.document.setImageResources(imageResources.toArray(new ImageResource[0]));
        }
    }

    private static EmbeddedFileLink createResourceWithContent(FileLinkBase resource, byte[] content) {
        EmbeddedFileLink link = new EmbeddedFileLink(7, DataSourceInfo.createNew(), resource.getFileName(),
                resource.getFileType(), resource.getFileCreator());
        link.setData(content);
        return link;
    }

    private static FileLinkBase cloneLinkResource(FileLinkBase original) {
        if (original == null) {
            return null;
        }
        // Clones by serialization: the link is written into a memory stream, the writer rewinds to
        // the start, and Lnk2ResourceLoader reads back exactly the bytes written, whose length is
        // the position before rewinding.
        JavaStream stream = new ByteArrayStream();
        BinaryWriter writer = new BinaryWriter(stream, true);
        try {
            original.writeTo(writer);
            long position = writer.getPosition();
            writer.seek(0L, 0);
            FileLinkBase clone = new Lnk2ResourceLoader().load(writer, new long[] {position});
            // The clone gets a fresh DataSourceInfo so it can sit in the map beside the original
            // without a key clash.
            clone.setDataSourceInfo(DataSourceInfo.createNew());
            return clone;
        } finally {
            writer.dispose();
        }
    }

    private static String getFirstCharacter(String filePath) {
        String path = PathHelper.getExtension(filePath);
        // Null or empty extensions are returned unchanged; otherwise only the first character is
        // kept.
        if (path != null && path.length() >= 1) {
            path = StringHelper.substring(path, 0, 1);
        }
        return path;
    }

    private static String resolveRelativePath(String fromPath, String toPath) {
        if (StringHelper.isNullOrEmpty(fromPath)) {
            throw new ArgumentNullException("fromPath");
        }
        if (StringHelper.isNullOrEmpty(toPath)) {
            throw new ArgumentNullException("toPath");
        }

        // A trailing separator is appended so both paths are treated as directories when the
        // relative URI is computed.
        PathUtil absoluteFromPath = new PathUtil(appendSeparatorIfMissing(fromPath));
        PathUtil absoluteToPath = new PathUtil(appendSeparatorIfMissing(toPath));

        // Paths with different URI schemes cannot be made relative, so the target path is returned
        // unchanged.
        if (!StringHelper.equals(absoluteFromPath.getScheme(), absoluteToPath.getScheme())) {
            return toPath;
        }

        // The relative URI is unescaped, so characters encoded in the URI, such as spaces, appear
        // literally in the stored path.
        String relativePath = PathUtil.unescapeDataString(absoluteFromPath.makeRelativeUri(absoluteToPath).toString());
        // For file-scheme paths the URI's alternate separators are swapped for the platform
        // directory separator.
        if (StringHelper.equals(absoluteToPath.getScheme(), PathUtil.fileScheme, (short) 5)) {
            relativePath = StringHelper.replace(relativePath, PathHelper.altDirectorySeparatorChar,
                    PathHelper.directorySeparatorChar);
        }

        return relativePath;
    }

    private static String appendSeparatorIfMissing(String path) {
        // A path already ending in a separator is returned unchanged, so it never gains a second
        // one.
        if (PathHelper.hasTrailingSeparator(path)
                || StringHelper.endsWith(path, CharHelper.charToString(PathHelper.directorySeparatorChar))) {
            return path;
        }
        return StringHelper.concat(new Object[] {path, Character.valueOf(PathHelper.directorySeparatorChar)});
    }

    /**
     * Registers each descriptor whose type is not yet in the loader registry and returns only
     * those, so unregisterDescriptors later removes what this call added and leaves earlier
     * registrations in place.
     */
    private static FormatDescriptor[] registerDescriptors(FormatDescriptor[] formatDescriptors) {
        Stack2<FormatDescriptor> list = new Stack2<FormatDescriptor>();
        for (FormatDescriptor descriptor : formatDescriptors) {
            // Check if the descriptor is already registered
            boolean skipRegistration = false;
            for (FormatDescriptor formatDescriptor : LoaderRegistry.getRegisteredDescriptors()) {
                if (DescriptorHelper.getType(formatDescriptor)
                        == DescriptorHelper.getType(descriptor)) {
                    // Skip registration of already registered format descriptor
                    skipRegistration = true;
                    break;
                }
            }

            if (!skipRegistration) {
                LoaderRegistry.register(descriptor);
                list.add(descriptor);
            }
        }

        return (FormatDescriptor[]) list.toArray(new FormatDescriptor[0]);
    }

    /**
     * Accepts null, as passed when registration threw before returning; for each descriptor the
     * first registered entry of the same type is removed.
     */
    private static void unregisterDescriptors(FormatDescriptor[] formatDescriptors) {
        if (formatDescriptors != null) {
            for (FormatDescriptor descriptor : formatDescriptors) {
                for (FormatDescriptor registeredItem : LoaderRegistry.getRegisteredDescriptors()) {
                    if (DescriptorHelper.getType(registeredItem)
                            == DescriptorHelper.getType(descriptor)) {
                        LoaderRegistry.unregisterLoader(registeredItem);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Descriptors registered for this load are unregistered in finally, so the global registry is
     * restored even if loading throws.
     */
    private static ImageLoader loadImage(JavaStream stream, LoadOptions2 loadOptions) {
        FormatDescriptor[] registeredFormats = new FormatDescriptor[]{};
        FormatDescriptor[] unregisteredFormats = null;
        try {
            // Register missing descriptor instances
            unregisteredFormats = registerDescriptors(registeredFormats);
            return ImageLoader.loadFromStream(stream, loadOptions);
        } finally {
            // Unregister instances, added by this method
            unregisterDescriptors(unregisteredFormats);
        }
    }

    private static ImageResource[] createImageResources(String layerName, Rectangle2 rect) {
        // Builds the resources for a new smart object layer in a fixed order: name, id 0, layer
        // resources, blending info, render resource and a default PSD info resource.
        ItemList<ImageResource> imageResources = new ItemList<ImageResource>();
        LayerRenderer renderer = new LayerRenderer(false, true);
        renderer.getSettings().setBounds(rect);
        // The renderer is bound to the layer rectangle, and its render resource and blending info
        // are added to the list below.
        renderer.getSettings().setMode(2);
        LayerRenderResource renderResource = renderer.getRenderResource();
        LayerBlendingInfo blendingInfo = renderer.getBlendingInfo();

        imageResources.addItem(ResourceFactory.createNameResource(layerName));
        imageResources.addItem(ResourceFactory.createIdResource(0));
        imageResources.addRange(ResourceFactory.createLayerResources(0));
        imageResources.addItem(blendingInfo);
        imageResources.addItem(renderResource);
        imageResources.addItem(PsdInfoResource.createDefault());
        return imageResources.toArray(new ImageResource[0]);
    }

    private static byte[] renderLayers(Layer[] layers, Rectangle2 bounds, PsdSaveOptions exportOptions) {
        // The export image writes into this in-memory stream; the stream is disposed and the image
        // closed in finally, even on failure.
        ByteArrayStream resultStream = new ByteArrayStream();
        try {
            exportOptions.setSource(new HtmlDtdCatalog(resultStream));
            exportOptions.setXmpData(null);
            // The export canvas matches the bounds size; for example, bounds (10,0,100,50) give a
            // 90 by 50 image.
            PsdImage exportImage = (PsdImage) ImageLoader.create(exportOptions, bounds.getWidth(), bounds.getHeight());
            try {
                for (Layer layer : layers) {
                    // Groups and smart object layers stop the conversion with an exception, and
                    // layers earlier in the array may already have been shifted and attached by
                    // then.
                    if (TypeHelper.isInstance(layer, GroupLayer.class) ||
                            TypeHelper.isInstance(layer, SmartObjectLayer.class)) {
                        throw new NotImplementedException("Conversion of layer groups and smart object layers is not implemented yet");
                    }

                    // Shift layers
                    layer.setLayerBounds(TypeHelper.isInstance(layer, AdjustmentLayer.class)
                            ? exportImage.getBounds() : offsetRectangle(layer.getLayerBounds(), bounds.getLocation()));
                    // Attaching moves each layer to the export image, which is why copyLayers
                    // removes them from the source document first.
                    layer.attachTo((ImageLoader) exportImage);
                }

                // Replace all layers of the export image with the removed layers
                exportImage.setLayers(layers);

                // Update image data and save
                exportImage.getImageData().update();
                exportImage.saveTo(resultStream);

                return resultStream.toArray();
            } finally {
                exportImage.close();
            }
        } finally {
            resultStream.dispose();
        }
    }

    private static void removeLayers(PsdImage psdImage, Layer... layers) {
        // Works on a copy of the layer array, so the document is touched only by the final
        // setLayers call.
        ItemList<Layer> oldLayers = new ItemList<Layer>(ArrayCopyHelper.copy(psdImage.getLayers()));

        // Remove the given layers from the list
        for (int i = oldLayers.size() - 1; i >= 0; i--) {
            Layer layer = oldLayers.get_Item(i);
            if (ArrayCopyHelper.indexOf(layers, layer) >= 0) {
                oldLayers.removeItem(layer);
            }
        }

        // setLayers runs only when something was removed, leaving the document alone when none of
        // the given layers were found.
        if (psdImage.getLayers().length != oldLayers.size()) {
            psdImage.setLayers(oldLayers.toArray(new Layer[0]));
        }
    }

    private static Rectangle2 offsetRectangle(Rectangle2 source, SegmentData offset) {
        // Moves a rectangle by subtracting the offset: (40,0,100,30) with origin (10,0) becomes
        // (30,0,90,30).
        return Rectangle2.fromLeftTopRightBottom(
                source.getLeft() - offset.getX(),
                source.getTop() - offset.getY(),
                source.getRight() - offset.getX(),
                source.getBottom() - offset.getY());
    }

    private String readDocumentName() {
        if (this.document == null) {
            return null;
        }
        // Stores only the directory part of the source path, the base used to resolve relative
        // link paths.
        this.cachedName = PathHelper.getDirectoryName(this.document.getSourcePath());
        return this.cachedName;
    }

    private String resolveLinkPath(ExternalFileLink resource) {
        // Tries three candidates in order: the relative path under the document directory, the
        // link's absolute URI as a local path, then the original file name under the document
        // directory. Returns the first that exists, or null.
        String currentFileName = getName();
        String resolvedName = StringHelper.EMPTY;
        boolean fileExist = false;

        if (currentFileName != null) {
            resolvedName = PathHelper.combine(currentFileName, resource.getRelativePath());
            fileExist = FileHelper.exists(resolvedName);
        }

        if (!fileExist) {
            resolvedName = new PathUtil(resource.getFullPath()).getLocalPath();
            fileExist = FileHelper.exists(resolvedName);

            // The original file name fallback needs the document directory, so it is skipped when
            // getName returns null.
            if (!fileExist && currentFileName != null) {
                resolvedName = PathHelper.combine(currentFileName, resource.getOriginalFileName());
                fileExist = FileHelper.exists(resolvedName);
            }
        }

        return fileExist ? resolvedName : null;
    }
}
