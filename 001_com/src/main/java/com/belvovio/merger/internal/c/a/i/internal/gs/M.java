/*
 * Keeps one lookup table from l() identifiers to every S data source held in a container image's X
 * and V resource collections, and uses it to read, write, replace, clone and relink the contents
 * that gL.a layers refer to. The static create pulls both collections out of the image's A()
 * descriptors. ensureContainers builds and attaches any missing collection before a new resource
 * is added. Every change touches both the table and the matching collection, so the two stay in
 * step. The container is held only weakly, and each method that needs it re-reads the reference
 * and backs out once it is gone.
 */
package com.belvovio.merger.internal.c.a.i.internal.gs;

import com.belvovio.merger.internal.c.a.i.FileStreamContainer;
import com.belvovio.merger.internal.c.a.i.IImageLoaderDescriptor;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.ImageLoadersRegistry;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.imageoptions.PsdOptions;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.S;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.U;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.V;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ap;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ar;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.bB;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.bi;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.bk;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.aw;
import com.belvovio.merger.internal.c.a.i.internal.lA.aD;
import com.belvovio.merger.internal.c.a.i.internal.lA.aV;
import com.belvovio.merger.internal.c.a.i.internal.lA.am;
import com.belvovio.merger.internal.c.a.i.internal.lA.bj;
import com.belvovio.merger.internal.c.a.i.sources.StreamSource;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.lang.ref.WeakReference;

/**
 * Manages a content of Adobe Photoshop Document file
 */
public class M {
    /**
     * Message thrown by setContents when the target is neither an O nor a writable P.
     */
    private static final String UPDATE_EXTERNAL_LINK_ERROR = "Cannot update external library link content because it is not supported. You should convert to external link data source first.";
    /**
     * Weak, so this manager never keeps its container alive. Callers get a neutral result when it
     * has been collected: flushSmartObjects returns, convertLayersToSmartObject returns null,
     * isFileUsedByLayer returns false and createLayer throws.
     */
    private final WeakReference<E> containerRef;
    /**
     * Index of every data source in both collections, keyed by its l() identifier. putResource,
     * copyEmbeddedLayer, convertLayersToSmartObject, addLinkedFile, replaceContents and
     * removeResource each update this map together with the matching collection.
     */
    private final Dictionary<am, S> resources;
    /**
     * Null until create finds an X descriptor or ensureContainers creates one.
     */
    private com.belvovio.merger.internal.c.a.i.internal.colormodel.X externalLinks;
    /**
     * Null until create finds a non-X U descriptor or ensureContainers creates one. It may hold a
     * W instead of a V.
     */
    private V embeddedResources;
    /**
     * Filled lazily by resolvePath. It stays null while the container is unavailable, so a later
     * call retries.
     */
    private String cachedPath;

    /**
     * Initializes a new instance of the {@link M} class.
     *
     * @param externalLinks External content linked
     * @param embedded      Embedded content collection to be added on adding linked files.
     * @param container     The container that holds the manager.
     */
    public M(com.belvovio.merger.internal.c.a.i.internal.colormodel.X externalLinks, V embedded, E container) {
        // Both collections may be null. The indexing loops below skip a null one, and
        // hasResourceCollections then reports false until ensureContainers fills it.
        this.externalLinks = externalLinks;
        this.embeddedResources = embedded;
        this.containerRef = new WeakReference<E>(container);
        resources = new Dictionary<am, S>();
        if (externalLinks != null) {
            // Indexes each external entry under its own l() id, so getResource and the other
            // lookups see external and embedded sources through one map.
            for (S obj : externalLinks.k()) {
                resources.addItem(obj.l(), obj);
            }
        }
        if (embedded != null) {
            for (S obj : embedded.k()) {
                resources.addItem(obj.l(), obj);
            }
        }
    }

    /**
     * Used by create when the image carries neither collection. Both collection fields stay null
     * until ensureContainers is called.
     */
    private M(E container) {
        this.containerRef = new WeakReference<E>(container);
        resources = new Dictionary<am, S>();
    }

    /**
     * Gets an absolute source path.
     */
    public final String getSourcePath() {
        // Served from the cache after the first successful resolution. Until then, every call asks
        // the container again.
        return cachedPath == null ? resolvePath() : cachedPath;
    }

    /**
     * Gets a value indicating whether PSD file contains a linked content.
     */
    public final boolean hasResourceCollections() {
        // True only when both collections exist. With just one present, ensureContainers still
        // runs and creates the other.
        return this.externalLinks != null && this.embeddedResources != null;
    }

    /**
     * Flushes all the smart objects.
     */
    public final void flushSmartObjects() {
        // The container may have been collected, and then there is nothing to flush.
        E psdImage = containerRef.get();
        if (psdImage == null) return;
        com.belvovio.merger.internal.c.a.i.internal.gy.u[] layers = psdImage.z();
        for (com.belvovio.merger.internal.c.a.i.internal.gy.u layer : layers) {
            // Only layers that cast to gL.a are touched. Every other layer type is skipped.
            com.belvovio.merger.internal.c.a.i.internal.gL.a smartObjectLayer = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(layer,
                    com.belvovio.merger.internal.c.a.i.internal.gL.a.class);
            if (smartObjectLayer != null) {
                smartObjectLayer.ap();
            }
        }
    }

    /**
     * Creates a copy of a smart object layer reusing it's data.
     * New data source has the same content and format but different unique identifier.
     *
     * @param origin A layer to copy.
     */
    public final com.belvovio.merger.internal.c.a.i.internal.gL.a copyEmbeddedLayer(com.belvovio.merger.internal.c.a.i.internal.gL.a origin) {
        // Only layers whose ai() is 0 can be copied. The data source is cloned as serialized
        // bytes, which the other kinds are not handled by here.
        if (origin.ai() != 0)
            throw new PsdImageException("You can only copy an embedded smart object layer. Please, convert to embedded one first.");


        // The layer returned comes from origin.ar(). It is then re-pointed at a cloned data
        // source, so the two layers no longer share one resource.
        com.belvovio.merger.internal.c.a.i.internal.gL.a smartObject = origin.ar();
        S clone = cloneResource(origin.ah());
        smartObject.a(clone.l());
        // The clone goes into both the embedded collection and the lookup map. That lets
        // getContents and setContents find it by the new id.
        embeddedResources.b(clone);
        resources.addItem(clone.l(), clone);
        return smartObject;
    }

    /**
     * Replaces the given layers with one new gL.a layer whose embedded data is the listed layers
     * rendered into a separate document. Every layer must belong to the container, or
     * computeLayerBounds throws. Groups and gL.a layers are rejected by renderLayers with
     * NotImplementedException.
     */
    public final com.belvovio.merger.internal.c.a.i.internal.gL.a convertLayersToSmartObject(com.belvovio.merger.internal.c.a.i.internal.gy.u[] layers) {
        if (layers == null || layers.length == 0) throw new PsdImageException("No layers to convert.");

        E psdContainer = containerRef.get();
        if (psdContainer == null) return null;

        // One-element array used as an out parameter. computeLayerBounds writes the highest
        // container index among the given layers into it.
        int[] maxIndex = {0};
        // The union of the layer bounds is clipped to the document. Rendering and the new layer's
        // placement never reach outside the canvas.
        Rectangle unionBounds = Rectangle.intersect(computeLayerBounds(layers, maxIndex), psdContainer.getBounds());
        int topIndex = maxIndex[0];

        // The name is read before removeRedundantLayers runs, because after removal topIndex no
        // longer points at the same layer.
        String topLayerName = psdContainer.z()[topIndex].t();
        boolean needToDropDocumentLayers = psdContainer.z().length == 0;

        // The source layers are taken out of the container before rendering. renderLayers then
        // re-parents them to the temporary image.
        removeRedundantLayers(psdContainer, layers);

        byte[] contents = renderLayers(layers, unionBounds, PsdOptions.a(psdContainer));

        // createLayer runs ensureContainers, so embeddedResources exists by the time the data
        // source is added below.
        com.belvovio.merger.internal.c.a.i.internal.gL.a smo = createLayer(aV.a(new String[]{topLayerName, " copy"}), unionBounds);

        // New embedded data source with a fresh id. Its name is built from the top layer's name
        // and ".psd".
        S dataSource = createPsdResource(aV.a(new String[]{topLayerName, ".psd"}));
        this.embeddedResources.b(dataSource);
        resources.addItem(dataSource.l(), dataSource);

        smo.a(dataSource.l());

        // If the removal emptied a container that had layers before, the new layer becomes the
        // whole layer list and is linked to the container. Otherwise it is inserted where the
        // converted block sat. For example, layers at indexes 3, 4 and 5 give topIndex 5. After
        // removal, insertion at 5 - (3 - 1) = 3 puts it in the gap.
        if (!needToDropDocumentLayers && (psdContainer.z().length == 0)) {
            psdContainer.a(new com.belvovio.merger.internal.c.a.i.internal.gy.u[]{smo});
            smo.a((Image) psdContainer);
        } else {
            psdContainer.a(topIndex - (layers.length - 1), smo);
        }

        // The rendered bytes are assigned last, after the layer is placed. The following ap() call
        // is the same step flushSmartObjects runs on each gL.a layer.
        smo.a(contents);
        smo.ap();

        return smo;
    }

    /**
     * Scans the image's A() descriptors for U collections. One of type X becomes the external set,
     * and any other U is cast to V. If several match, the last one seen wins.
     */
    public static M create(final E image) {
        com.belvovio.merger.internal.c.a.i.internal.colormodel.X externalLinks = null;
        V embeddedResources = null;
        com.belvovio.merger.internal.c.a.i.internal.psdlayers.I[] resources = image.A();
        if (resources != null) {
            for (com.belvovio.merger.internal.c.a.i.internal.psdlayers.I layerResource : resources) {
                U collection = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(layerResource, U.class);
                if (collection != null) {
                    if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(collection,
                            com.belvovio.merger.internal.c.a.i.internal.colormodel.X.class)) {
                        externalLinks = (com.belvovio.merger.internal.c.a.i.internal.colormodel.X) collection;
                    } else {
                        embeddedResources = (V) collection;
                    }
                }
            }
        }
        // The private constructor is used when neither collection was found, leaving both fields
        // null.
        return externalLinks != null || embeddedResources != null ? new M(externalLinks, embeddedResources, image) : new M(image);
    }

    /**
     * Gives back null for an unknown id, since tryGetValue leaves the slot at its preset null. The
     * other accessors use get_Item instead.
     */
    public final S getResource(am id) {
        S[] dataSource = new S[1];
        dataSource[0] = null;
        resources.tryGetValue(id, dataSource);
        return dataSource[0];
    }

    /**
     * An id already in the map only has its map entry replaced, and the collections are left as
     * they are. A new id is also added to the collection that matches its type, and removed from
     * the opposite one.
     */
    public final void putResource(S dataSource) {
        am id = dataSource.l();
        boolean flag = !resources.containsKey(id);
        resources.set_Item(id, dataSource);
        if (flag) {
            // P instances count as external. Any other S goes to the embedded collection.
            boolean isExternal = com.belvovio.merger.internal.c.a.i.internal.qE.d.b(dataSource,
                    com.belvovio.merger.internal.c.a.i.internal.colormodel.P.class);
            // Both lookups are taken before the add below, so they reflect the collections'
            // previous state.
            boolean inExternals = externalLinks.a(id) != null;
            boolean inEmbedded = embeddedResources.a(id) != null;
            // Add to the proper collection.
            if (isExternal) {
                externalLinks.a(dataSource);
            } else {
                embeddedResources.a(dataSource);
            }
            // Remove the stale link from the opposite collection
            if (isExternal && inEmbedded) {
                embeddedResources.b(id);
            } else if (!isExternal && inExternals) {
                externalLinks.b(id);
            }
        }
    }

    /**
     * O sources return their bytes directly. Any other source is treated as a P. When t() is true
     * it throws; otherwise the file is read from the first path resolveLinkedPath finds. The
     * result is null when no candidate path passes the check.
     */
    public final byte[] getContents(am resourceId) {
        S dataSource = resources.get_Item(resourceId);
        com.belvovio.merger.internal.c.a.i.internal.colormodel.O embeddedLink = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(dataSource,
                com.belvovio.merger.internal.c.a.i.internal.colormodel.O.class);

        if (embeddedLink != null) {
            return embeddedLink.a();
        }
        com.belvovio.merger.internal.c.a.i.internal.colormodel.P externalLink = (com.belvovio.merger.internal.c.a.i.internal.colormodel.P) dataSource;
        if (externalLink.t()) {
            throw new NotSupportedException(aV.a("Cannot get contents '{0}' from Adobe\u00ae Photoshop\u00ae \u0421\u0421 library because it is not supported.",
                    new Object[]{externalLink.h()}));
        }

        String path = resolveLinkedPath(externalLink);
        return path != null ? com.belvovio.merger.internal.c.a.i.internal.kG.x.a(path) : null;
    }

    /**
     * O sources take the bytes in memory. A P whose t() is false has the bytes written to the file
     * at its resolved path. Anything else throws NotSupportedException.
     */
    public final void setContents(am resourceId, byte[] contents) {
        S dataSource = resources.get_Item(resourceId);
        com.belvovio.merger.internal.c.a.i.internal.colormodel.O embeddedLink = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(dataSource,
                com.belvovio.merger.internal.c.a.i.internal.colormodel.O.class);
        if (embeddedLink == null) {
            com.belvovio.merger.internal.c.a.i.internal.colormodel.P externalLink = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(dataSource,
                    com.belvovio.merger.internal.c.a.i.internal.colormodel.P.class);
            if (externalLink == null || externalLink.t())
                throw new NotSupportedException(UPDATE_EXTERNAL_LINK_ERROR);
            writeFile(resolveLinkedPath(externalLink), contents);
        } else {
            embeddedLink.a(contents);
        }
    }

    /**
     * Returns null when getContents finds nothing, such as a P whose file cannot be located. The
     * container, when still alive, is handed a new bf.J.b before the bytes are decoded.
     */
    public final Image loadImage(am resourceId, LoadOptions loadOptions) {
        byte[] bytes = getContents(resourceId);
        if (bytes == null) return null;
        if (containerRef != null) {
            E container = containerRef.get();
            if (container != null) {
                container.a(new com.belvovio.merger.internal.c.a.i.internal.bf.J.b(container));
            }
        }
        return loadFromStream(new MemoryStream(bytes), loadOptions);
    }

    /**
     * Codes by case: 0 for an O source, 3 for a P whose t() is true, 1 when resolveLinkedPath
     * finds an existing file, and 2 when it finds none.
     */
    public final int getContentKind(am resourceId) {
        S dataSource = resources.get_Item(resourceId);

        com.belvovio.merger.internal.c.a.i.internal.colormodel.O embeddedLink = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(dataSource,
                com.belvovio.merger.internal.c.a.i.internal.colormodel.O.class);
        if (embeddedLink != null) return 0;

        com.belvovio.merger.internal.c.a.i.internal.colormodel.P externalLink = (com.belvovio.merger.internal.c.a.i.internal.colormodel.P) dataSource;
        if (externalLink.t()) return 3;

        return (resolveLinkedPath(externalLink) != null) ? 1 : 2;
    }

    /**
     * The path is checked first, and a missing file throws PsdImageException before any state
     * changes.
     */
    public final am addLinkedFile(ar linkResource, String path) {
        if (!com.belvovio.merger.internal.c.a.i.internal.lP.k.e(path))
            throw new PsdImageException(aV.a(new String[]{"The provided file does not exist: ", path}));

        am oldId = linkResource.f();

        com.belvovio.merger.internal.c.a.i.internal.colormodel.P linkedResource = createLinkedResource(path);
        am newId = linkedResource.l();
        // The old resource is kept only if it is an O that another gL.a layer (a different ar
        // instance) still uses with the same id. A previous P link is therefore always dropped.
        if (!isFileUsedByLayer(linkResource)) {
            this.removeResource(oldId);
        }

        // The new link is registered under its fresh id. The caller must point the layer at the
        // returned id itself.
        this.resources.addItem(newId, linkedResource);
        this.externalLinks.b(linkedResource);

        return newId;
    }

    /**
     * The old id is removed from the map, and the contents end up under a newly created id that is
     * returned. Null or empty contents throw before anything changes.
     */
    public final am replaceContents(am resourceId, byte[] contents) {
        if (contents == null || contents.length == 0)
            throw new com.belvovio.merger.internal.c.a.i.internal.aU.c("The provided contents cannot be null or empty");

        am newResourceId = new am();

        // Remove the linked resource
        S linkedResource = resources.get_Item(resourceId);
        resources.removeItemByKey(resourceId);

        com.belvovio.merger.internal.c.a.i.internal.colormodel.O resource;
        // A non-O source is swapped for a new O. That O takes n(), o() and p() from the old source
        // plus the new bytes, and moves from the external collection to the embedded one.
        if (com.belvovio.merger.internal.c.a.i.internal.qE.d.a(linkedResource,
                com.belvovio.merger.internal.c.a.i.internal.colormodel.O.class) == null) {
            // If the resource is linked, then replace it with an embedded one
            resource = createEmbeddedResource(linkedResource, contents);
            resource.l().c(newResourceId);
            this.externalLinks.b(resourceId);
            this.embeddedResources.b(resource);
        } else {
            // An existing O is reused in place. It gets the new bytes and the new id, and stays in
            // the embedded collection.
            am.b().c(newResourceId);
            resource = (com.belvovio.merger.internal.c.a.i.internal.colormodel.O) linkedResource;
            resource.a(contents);
            resource.a(newResourceId);
        }
        this.resources.addItem(newResourceId, resource);
        return newResourceId;
    }

    /**
     * Builds the descriptor list for a new gL.a layer in a fixed order. First come the name,
     * gu.b.a(0) and the entries from gu.b.c(0). Then the template's placed data b() and type data
     * c(), and finally N.D(). The template's a() part receives the bounds and d(2) beforehand.
     */
    private static com.belvovio.merger.internal.c.a.i.internal.psdlayers.I[] buildLayerDescriptors(String layerName, Rectangle bounds) {
        List<com.belvovio.merger.internal.c.a.i.internal.psdlayers.I> descriptors = new List<com.belvovio.merger.internal.c.a.i.internal.psdlayers.I>();
        bi template = new bi(false, true);
        template.a().b(bounds);
        template.a().d(2);

        bk typeData = template.c();
        ap placedLayerData = template.b();

        descriptors.addItem(com.belvovio.merger.internal.c.a.i.internal.gu.b.b(layerName));
        descriptors.addItem(com.belvovio.merger.internal.c.a.i.internal.gu.b.a(0));
        descriptors.addRange(com.belvovio.merger.internal.c.a.i.internal.gu.b.c(0));
        descriptors.addItem(placedLayerData);
        descriptors.addItem(typeData);
        descriptors.addItem(com.belvovio.merger.internal.c.a.i.internal.colormodel.N.D());
        return (com.belvovio.merger.internal.c.a.i.internal.psdlayers.I[]) descriptors.toArray(new com.belvovio.merger.internal.c.a.i.internal.psdlayers.I[0]);
    }

    /**
     * Saves the given layers as a standalone document sized to unionBounds and returns its bytes.
     * The bytes are copied out before the inner finally closes the temporary image, and the stream
     * is disposed last.
     */
    private static byte[] renderLayers(com.belvovio.merger.internal.c.a.i.internal.gy.u[] layers, Rectangle unionBounds, PsdOptions outOptions) {
        MemoryStream outputStream = new MemoryStream();
        byte[] contents;
        try {
            // The options are redirected to an in-memory stream, and a(null) and setXmpData(null)
            // are applied. Image.create therefore writes its output into outputStream.
            outOptions.setSource(new StreamSource(outputStream));
            outOptions.a((J[]) null);
            outOptions.setXmpData(null);
            E tempImage = (E) Image.create(outOptions, unionBounds.getWidth(), unionBounds.getHeight());
            try {
                for (com.belvovio.merger.internal.c.a.i.internal.gy.u innerLayer : layers) {
                    // Layers of type gy.y or gL.a end the whole conversion with
                    // NotImplementedException. Layers handled before the throw have already been
                    // re-bounded and re-parented.
                    if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(innerLayer,
                            com.belvovio.merger.internal.c.a.i.internal.gy.y.class) ||
                            com.belvovio.merger.internal.c.a.i.internal.qE.d.b(innerLayer,
                                    com.belvovio.merger.internal.c.a.i.internal.gL.a.class)) {
                        throw new NotImplementedException("Conversion of layer groups and smart object layers is not implemented yet");
                    }

                    bB vectorResource = (bB) innerLayer.a(com.belvovio.merger.internal.c.a.i.internal.qE.d.a(bB.class));
                    if (vectorResource != null) {
                        Image pathContainer = innerLayer.getContainer();
                        aw pathLayer = new aw(vectorResource, pathContainer.getWidth(), pathContainer.getHeight());
                        pathLayer.a(unionBounds);
                    }

                    // gz.a layers are stretched to the full temporary image. Other layers are
                    // shifted so the union's top-left becomes the origin.
                    Rectangle bounds = com.belvovio.merger.internal.c.a.i.internal.qE.d.b(innerLayer,
                            com.belvovio.merger.internal.c.a.i.internal.gz.a.class) ? tempImage.getBounds() : offsetRectangle(innerLayer.R(), unionBounds.getLocation());

                    innerLayer.c(bounds);

                    innerLayer.a((Image) tempImage);
                }

                // The layer list is set only after every layer has been re-bounded and re-parented
                // in the loop above.
                tempImage.a(layers);
                tempImage.H().c();
                tempImage.a(outputStream);

                contents = outputStream.toArray();
            } finally {
                tempImage.close();
            }
        } finally {
            outputStream.dispose();
        }
        return contents;
    }

    /**
     * Walks the layer list from the end, so removing an item never shifts positions still to be
     * visited. The list is written back only when something was actually removed.
     */
    private static void removeRedundantLayers(E container, com.belvovio.merger.internal.c.a.i.internal.gy.u... layers) {
        com.belvovio.merger.internal.c.a.i.internal.gy.u[] oldLayers = container.z();
        List<com.belvovio.merger.internal.c.a.i.internal.gy.u> newLayers = new List<com.belvovio.merger.internal.c.a.i.internal.gy.u>(oldLayers);
        for (int idx = newLayers.size() - 1; idx >= 0; --idx) {
            com.belvovio.merger.internal.c.a.i.internal.gy.u layer = newLayers.get_Item(idx);
            if (com.belvovio.merger.internal.c.a.i.internal.lA.g.b(layers, layer) >= 0) {
                newLayers.removeItem(layer);
            }
        }
        if (oldLayers.length != newLayers.size()) {
            container.a((com.belvovio.merger.internal.c.a.i.internal.gy.u[]) newLayers.toArray(new com.belvovio.merger.internal.c.a.i.internal.gy.u[0]));
        }
    }

    /**
     * Moves a rectangle so that pt becomes the origin. For example, left 50, top 60, right 150,
     * bottom 110 with pt (40, 50) gives 10, 10, 110, 60.
     */
    private static Rectangle offsetRectangle(Rectangle rectangle, Point pt) {
        return Rectangle.fromLeftTopRightBottom(
                rectangle.getLeft() - pt.getX(),
                rectangle.getTop() - pt.getY(),
                rectangle.getRight() - pt.getX(),
                rectangle.getBottom() - pt.getY());
    }

    /**
     * Copies a data source by serializing it with b() into a memory stream. The end position is
     * recorded as the size, and the bytes are read back through gK.w from the start. A null origin
     * yields null.
     */
    private static S cloneResource(S origin) {
        if (origin == null) return null;

        StreamContainer container = new StreamContainer(new MemoryStream(), true);
        try {
            origin.b(container);
            long size = container.getPosition();
            // The stream must be rewound, or the reader would start at the end of the data just
            // written.
            container.seek(0L, 0);
            S clone = new com.belvovio.merger.internal.c.a.i.internal.gK.w().a(container, new long[]{size});
            // The copy gets its own unique identifier
            clone.a(am.b());
            return clone;
        } finally {
            container.dispose();
        }
    }

    /**
     * Null or empty results of t.e are returned unchanged. Only a non-empty value is passed
     * through aV.a(extension, 0, 1).
     */
    private static String getFileExtension(String path) {
        String extension = com.belvovio.merger.internal.c.a.i.internal.lP.t.e(path);
        if (extension != null && extension.length() >= 1) {
            extension = aV.a(extension, 0, 1);
        }

        return extension;
    }

    /**
     * Either argument failing the aV.b check throws ArgumentNullException. Both paths get a
     * trailing separator before being compared as bj values. When their o() parts differ, the
     * target path is returned unchanged.
     */
    private static String getRelativePath(String from, String to) {
        if (aV.b(from)) throw new ArgumentNullException("fromPath");
        if (aV.b(to)) throw new ArgumentNullException("toPath");

        bj fromUri = new bj(ensureTrailingSeparator(from));
        bj toUri = new bj(ensureTrailingSeparator(to));

        if (!aV.e(fromUri.o(), toUri.o())) {
            //path can't be made relative.
            return to;
        }

        // The relative form comes from bj.a and is converted to a string by bj.l. The separator
        // replacement below applies only when the aV.d check on the target's o() against bj.b_5
        // holds.
        bj relativeUri = fromUri.a(toUri);
        String relativePath = bj.l(relativeUri.toString());

        if (aV.d(toUri.o(), bj.b_5, (short) 5))
        {
            relativePath = aV.a(relativePath, com.belvovio.merger.internal.c.a.i.internal.lP.t.b,
                    com.belvovio.merger.internal.c.a.i.internal.lP.t.c);
        }
        return relativePath;
    }

    /**
     * Appends the t.c character, unless t.h reports true for the path or the aV.c check finds it
     * already in place.
     */
    private static String ensureTrailingSeparator(String path) {
        if (!com.belvovio.merger.internal.c.a.i.internal.lP.t.h(path) && !aV.c(path,
                com.belvovio.merger.internal.c.a.i.internal.lA.y.t(com.belvovio.merger.internal.c.a.i.internal.lP.t.c)))
            path = aV.a(new Object[]{path, Character.valueOf(com.belvovio.merger.internal.c.a.i.internal.lP.t.c)});
        return path;
    }

    /**
     * Registers only those descriptors with no aD.a match in the registry, and returns just those.
     * unregisterLoaders can then undo exactly what was added here.
     */
    private static IImageLoaderDescriptor[] registerMissingLoaders(IImageLoaderDescriptor[] loaders) {
        com.belvovio.merger.internal.c.a.i.internal.lC.g<IImageLoaderDescriptor> registered = new com.belvovio.merger.internal.c.a.i.internal.lC.g<IImageLoaderDescriptor>();
        for (IImageLoaderDescriptor loader1 : loaders) {
            boolean found = false;
            for (IImageLoaderDescriptor loader2 : ImageLoadersRegistry.getRegisteredDescriptors()) {
                if (aD.a(loader2) == aD.a(loader1)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                ImageLoadersRegistry.register(loader1);
                registered.b(loader1);
            }
        }
        return (IImageLoaderDescriptor[]) registered.a(new IImageLoaderDescriptor[0]);
    }

    /**
     * A null array is allowed, because loadFromStream's finally can run before registration
     * returns.
     */
    private static void unregisterLoaders(IImageLoaderDescriptor[] loaders) {
        if (loaders == null) return;
        for (IImageLoaderDescriptor loader : loaders) {
            // Only the first registry entry with a matching aD.a value is removed for each loader.
            for (IImageLoaderDescriptor loader2 : ImageLoadersRegistry.getRegisteredDescriptors()) {
                if (aD.a(loader2) == aD.a(loader)) {
                    ImageLoadersRegistry.unregisterLoader(loader2);
                    break;
                }
            }
        }
    }

    /**
     * Loader registrations are wrapped in try/finally, so they are removed again even when Image.b
     * throws while decoding.
     */
    private static Image loadFromStream(Stream stream, LoadOptions loadOptions) {
        IImageLoaderDescriptor[] loaders = new IImageLoaderDescriptor[0];
        IImageLoaderDescriptor[] registered = null;

        try {
            registered = M.registerMissingLoaders(loaders);
            return Image.b(stream, loadOptions);
        } finally {
            M.unregisterLoaders(registered);
        }
    }

    /**
     * The file stream is opened with createFileStream(path, false) and closed in finally, even if
     * the write fails.
     */
    private static void writeFile(String path, byte[] contents) {
        FileStreamContainer stream = FileStreamContainer.createFileStream(path, false);
        try {
            stream.write(contents);
        } finally {
            stream.close();
        }
    }

    /**
     * Builds an O with code 7, a new am.b() identifier, the given file name, type "PSD" and aV.a
     * as its last argument.
     */
    private static com.belvovio.merger.internal.c.a.i.internal.colormodel.O createPsdResource(String fileName) {
        return new com.belvovio.merger.internal.c.a.i.internal.colormodel.O(7 /*0x07*/, am.b(), fileName, "PSD", aV.a);
    }

    /**
     * Builds a P for an existing file. Its name comes from t.a, its type from getFileExtension,
     * and its directory from t.c. It stores the name, the directory's bj form, and a path relative
     * to getSourcePath joined with the name. It also copies two values read from an lP.p for that
     * directory.
     */
    private com.belvovio.merger.internal.c.a.i.internal.colormodel.P createLinkedResource(String path) {
        String fileName = com.belvovio.merger.internal.c.a.i.internal.lP.t.a(path);
        String type = getFileExtension(path);
        String dir = com.belvovio.merger.internal.c.a.i.internal.lP.t.c(path);
        com.belvovio.merger.internal.c.a.i.internal.colormodel.P externalLink = new com.belvovio.merger.internal.c.a.i.internal.colormodel.P(7 /*0x07*/,
                am.b(), fileName, type, aV.a);
        externalLink.a(fileName);
        externalLink.b(new bj(dir).b());
        String absPath = getSourcePath();
        externalLink.c(com.belvovio.merger.internal.c.a.i.internal.lP.t.b(getRelativePath(absPath,
                com.belvovio.merger.internal.c.a.i.internal.lP.t.f(dir)), fileName));
        com.belvovio.merger.internal.c.a.i.internal.lP.p info = new com.belvovio.merger.internal.c.a.i.internal.lP.p(dir);
        externalLink.a(info.c());
        externalLink.a(info.p());
        return externalLink;
    }

    /**
     * True only when the resource is an O and some other gL.a layer, with a different ar instance,
     * holds an equal id. A P resource, or a collected container, gives false.
     */
    private boolean isFileUsedByLayer(ar linkResource) {
        boolean foundSameId = false;
        if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(resources.get_Item(linkResource.f()),
                com.belvovio.merger.internal.c.a.i.internal.colormodel.O.class)) {
            E psdContainer = containerRef.get();
            if (psdContainer == null) return false;
            for (com.belvovio.merger.internal.c.a.i.internal.gy.u layer : psdContainer.I()) {
                com.belvovio.merger.internal.c.a.i.internal.gL.a smartObjectLayer = com.belvovio.merger.internal.c.a.i.internal.qE.d.a(layer,
                        com.belvovio.merger.internal.c.a.i.internal.gL.a.class);
                if (smartObjectLayer != null) {
                    ar otherLinkResource = smartObjectLayer.am();
                    if (otherLinkResource != linkResource && am.a(otherLinkResource.f(), linkResource.f())) {
                        foundSameId = true;
                        break;
                    }
                }
            }
        }
        return foundSameId;
    }

    /**
     * Removes the id from the map and from the collection matching the stored type. A non-O entry
     * is treated as a P and removed from externalLinks.
     */
    private void removeResource(am resourceId) {
        S resource = resources.get_Item(resourceId);
        resources.removeItemByKey(resourceId); // Removed the stale resource
        if (com.belvovio.merger.internal.c.a.i.internal.qE.d.a(resource,
                com.belvovio.merger.internal.c.a.i.internal.colormodel.O.class) != null) {
            embeddedResources.b(resourceId); // Removed the embedded resource
        } else {
            com.belvovio.merger.internal.c.a.i.internal.colormodel.P externalFileLink = (com.belvovio.merger.internal.c.a.i.internal.colormodel.P) resource;
            externalLinks.b(resourceId); // Removed the external resource
        }
    }

    /**
     * Returns the union of the layers' R() bounds, skipping gz.a layers. If that union stays
     * empty, for instance when every layer is gz.a, the container bounds are returned. A layer
     * missing from the container throws PsdImageException.
     */
    private Rectangle computeLayerBounds(com.belvovio.merger.internal.c.a.i.internal.gy.u[] layers, int[] maxIndex) {
        E psdContainer = containerRef.get();
        if (psdContainer == null) return Rectangle.getEmpty();

        com.belvovio.merger.internal.c.a.i.internal.gy.u[] sourceLayers = psdContainer.z();
        int idx;
        Rectangle unionBounds = Rectangle.getEmpty();
        // Starts at -1 so the first found index, even 0, becomes the maximum.
        maxIndex[0] = -1;
        for (com.belvovio.merger.internal.c.a.i.internal.gy.u layer : layers) {
            idx = com.belvovio.merger.internal.c.a.i.internal.lA.g.b(sourceLayers, layer);
            if (idx < 0)
                throw new PsdImageException(aV.a(new String[]{"Layer `", layer.t(), "` is not found"}));

            if (maxIndex[0] < idx) maxIndex[0] = idx;

            if (com.belvovio.merger.internal.c.a.i.internal.qE.d.b(layer,
                    com.belvovio.merger.internal.c.a.i.internal.gz.a.class)) continue;

            Rectangle layerBounds = layer.R();
            // The first non-gz.a layer seeds the union by copy, because uniting with an empty
            // rectangle is not relied on.
            if (unionBounds.isEmpty())
                layerBounds.CloneTo(unionBounds);
            else
                Rectangle.union(unionBounds, layerBounds).CloneTo(unionBounds);
        }
        return unionBounds.isEmpty() ? psdContainer.getBounds() : unionBounds;
    }

    /**
     * Creates a gL.a layer wired to the container's J().g(), L().c() and a C built from its
     * palette, using the descriptors from buildLayerDescriptors. gu.d.a then sets the name and
     * bounds, and d(false) is applied.
     */
    private com.belvovio.merger.internal.c.a.i.internal.gL.a createLayer(String layerName, Rectangle unionBounds) {
        ensureContainers();

        E psdContainer = containerRef.get();
        if (psdContainer == null) {
            throw new ArgumentNullException("psdContainer");
        }

        com.belvovio.merger.internal.c.a.i.internal.psdlayers.P store = psdContainer.J().g();
        com.belvovio.merger.internal.c.a.i.internal.hb.i document = psdContainer.L().c();
        C colorModeData = C.a(psdContainer.getPalette());
        com.belvovio.merger.internal.c.a.i.internal.psdlayers.I[] descriptors = buildLayerDescriptors(layerName, unionBounds);

        com.belvovio.merger.internal.c.a.i.internal.gL.a smartObject = new com.belvovio.merger.internal.c.a.i.internal.gL.a(
                document, colorModeData, store, descriptors);

        com.belvovio.merger.internal.c.a.i.internal.gu.d.a(smartObject, layerName, unionBounds);
        smartObject.d(false);

        return smartObject;
    }

    /**
     * Creates only the missing collection or collections. They are appended to a copy of the
     * container's A() descriptors, and the result is written back through a(), so later saves of
     * the container include them.
     */
    private void ensureContainers() {
        boolean flag = !hasResourceCollections();
        if (flag) {
            E psdContainer = containerRef.get();
            if (psdContainer == null) return;
            com.belvovio.merger.internal.c.a.i.internal.psdlayers.I[] resourceArray = psdContainer.A();
            List<com.belvovio.merger.internal.c.a.i.internal.psdlayers.I> descriptors = (resourceArray != null)
                    ? new List<com.belvovio.merger.internal.c.a.i.internal.psdlayers.I>(resourceArray)
                    : new List<com.belvovio.merger.internal.c.a.i.internal.psdlayers.I>();

            if (this.externalLinks == null) {
                this.externalLinks = new com.belvovio.merger.internal.c.a.i.internal.colormodel.X();
                descriptors.addItem(this.externalLinks);
            }

            if (this.embeddedResources == null) {
                // The embedded collection is a W when L().h() is above 8, and a V otherwise.
                this.embeddedResources = psdContainer.L().h() > 8 ? new com.belvovio.merger.internal.c.a.i.internal.colormodel.W() : new V();
                descriptors.addItem(this.embeddedResources);
            }

            psdContainer.a((com.belvovio.merger.internal.c.a.i.internal.psdlayers.I[]) descriptors.toArray(new com.belvovio.merger.internal.c.a.i.internal.psdlayers.I[0]));
        }
    }

    /**
     * The new O gets a fresh am.b() id, copies n(), o() and p() from the source, and holds the
     * given bytes.
     */
    private static com.belvovio.merger.internal.c.a.i.internal.colormodel.O createEmbeddedResource(S linkedResource, byte[] contents) {
        com.belvovio.merger.internal.c.a.i.internal.colormodel.O resource = new com.belvovio.merger.internal.c.a.i.internal.colormodel.O(7 /*0x07*/,
                am.b(), linkedResource.n(), linkedResource.o(), linkedResource.p());
        resource.a(contents);
        return resource;
    }

    /**
     * Caches t.f of the container's z_() value. A missing container returns null without touching
     * the cache.
     */
    private String resolvePath() {
        if (containerRef == null) return null;
        E psdImage = containerRef.get();
        if (psdImage == null) return null;
        cachedPath = com.belvovio.merger.internal.c.a.i.internal.lP.t.f(psdImage.z_());
        return cachedPath;
    }

    /**
     * Tries three candidates in order. First comes f() joined to the source path, then the bj form
     * of e() on its own, then d() joined to the source path. The first candidate that passes the
     * k.e check is returned. The source-path candidates are skipped when the source path is null,
     * and null is returned when none pass.
     */
    private String resolveLinkedPath(com.belvovio.merger.internal.c.a.i.internal.colormodel.P externalFileLink) {
        String path;
        boolean exists;

        String currentPath = getSourcePath();
        // Try resolve the relative path first
        path = aV.a;
        exists = false;

        if (currentPath != null) {
            path = com.belvovio.merger.internal.c.a.i.internal.lP.t.b(currentPath, externalFileLink.f());
            exists = com.belvovio.merger.internal.c.a.i.internal.lP.k.e(path);
        }

        if (!exists) {
            // If not exists, try use the absolute path
            path = new bj(externalFileLink.e()).a();
            exists = com.belvovio.merger.internal.c.a.i.internal.lP.k.e(path);

            // If not exists, try merge the file name and current path
            if (!exists && currentPath != null) {
                path = com.belvovio.merger.internal.c.a.i.internal.lP.t.b(currentPath, externalFileLink.d());
                exists = com.belvovio.merger.internal.c.a.i.internal.lP.k.e(path);
            }
        }

        return exists ? path : null;
    }
}
