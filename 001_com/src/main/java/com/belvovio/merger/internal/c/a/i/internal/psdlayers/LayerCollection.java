package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

import com.belvovio.merger.internal.bundled.vendor.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.casting.Operators;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.lang.ArrayHelper;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.psd.links.PsdImage;
import com.belvovio.merger.internal.bundled.vendor.imaging.system.collections.Generic.List;

/**
 * Represents a collection of layers associated with the current {@link PsdImage} object,
 * providing methods for adding, inserting, removing and retrieving layers.
 */
public final class LayerCollection {
    /**
     * The source {@link PsdImage} object.
     */
    private final PsdImage psdImage;

    /**
     * Initializes a new instance of the LayerCollection class.
     *
     * @param psdImage
     *         A {@link PsdImage} object.
     */
    public LayerCollection(PsdImage psdImage) {
        if (psdImage == null) {
            throw new ArgumentNullException("The psdImage argument cannot be NULL.");
        }

        this.psdImage = psdImage;
    }

    /**
     * Gets all layers, including all nested layers.
     *
     * @return Returns a flattened list of layers from the current {@link PsdImage} instance.
     * @see LayerCollection#getLayersOf(LayerFolder)
     */
    public Layer[] getAllLayers() {
        // The result is not fully flattened. withoutSections keeps one entry per folder, its
        // LayerFolder marker, and skips the section marker and everything nested. For a document
        // [A, S1, B, F1] it returns [A, F1].
        return withoutSections(this.psdImage.getLayers());
    }

    /**
     * Gets the top level layers of a {@link LayerFolder}.
     *
     * @param folder
     *         The <see cref="LayerFolder"/> to retrieve the layers from.
     * @return An array of layers that is contained in the {@link LayerFolder}.
     * @see LayerCollection#getAllLayers()
     */
    public Layer[] getFolderContents(LayerFolder folder) {
        {

            LayerValidator.ensureFolderOwnedBy(folder, this.psdImage);
            // Returns the folder's direct children; a nested folder shows up only as its
            // LayerFolder marker.
            return withoutSections(getLayersOf(folder));
        }
    }

    /**
     * Adds a {@link Layer} object to the current {@link PsdImage}.
     * If the Layer is a {@link LayerFolder}, it's contained layers will be automatically added as well.
     *
     * @param newLayer
     *         The layer to be added.
     * @see LayerCollection#addLayerToFolder(LayerFolder, Layer)
     */
    public void addLayer(Layer newLayer) {
        // Using the document length appends the layer after everything else, outside any folder.
        int index = this.psdImage.getLayers().length;
        {
            // A folder being added brings its section marker, its contents and its folder marker
            // along.
            Layer[] layers = flatten(newLayer);
            insertLayers(this.psdImage, index, layers);
            return;
        }
    }

    /**
     * Adds a {@link Layer} object to the current {@link PsdImage}.
     *
     * @param folder
     *         The <see cref="LayerFolder"/> to add the layer to.
     * @param newLayer
     *         The layer to be added.
     * @see LayerCollection#addLayer(Layer)
     */
    public void addLayerToFolder(LayerFolder folder, Layer newLayer) {
        {

            LayerValidator.ensureFolderOwnedBy(folder, this.psdImage);
            // Inserting at the folder marker's own index puts the new layers just before it, so
            // they become the last children of the folder.
            int index = indexOfInDocument(folder);
            Layer[] layers = flatten(newLayer);
            insertLayers(this.psdImage, index, layers);
            return;
        }
    }

    /**
     * Inserts a {@link Layer} object in the specified position in the {@link PsdImage}.
     * If the Layer is a {@link LayerFolder}, it's contained layers will be automatically added as well.
     *
     * @param index
     *         The index to insert the layer in.
     * @param newLayer
     *         The layer to be inserted.
     */
    public void insertLayer(int index, Layer newLayer) {
        {

            Layer[] layers = getAllLayers();
            // index may equal the count, which appends.
            LayerValidator.checkIndex(index, layers.length);
            int docIndex;
            // index counts top-level entries. Otherwise the new layers go right after the previous
            // top-level entry; for a folder that entry is its closing marker, so they land after
            // the whole group. With top level [A, F1] over document [A, S1, B, F1], index 1 gives
            // document index 1 and index 2 gives 4.
            if (index == 0) {
                docIndex = 0;
            } else {
                docIndex = indexOfInDocument(layers[index - 1]) + 1;
            }
            layers = flatten(newLayer);
            insertLayers(this.psdImage, docIndex, layers);
            return;
        }
    }

    /**
     * Inserts a {@link Layer} object in the specified position in the {@link PsdImage}.
     * If the Layer is a {@link LayerFolder}, it's contained layers will be automatically added as well.
     *
     * @param folder
     *         The <see cref="LayerFolder"/> to insert the layer in.
     * @param index
     *         The index to insert the layer in.
     * @param newLayer
     *         The layer to be added.
     * @see LayerCollection#insertLayer(int, Layer)
     */
    public void insertLayerInFolder(LayerFolder folder, int index, Layer newLayer) {
        {

            LayerValidator.ensureFolderOwnedBy(folder, this.psdImage);
            Layer[] layers = getFolderContents(folder);
            LayerValidator.checkIndex(index, layers.length);
            int docIndex;
            if (index == 0) {
                // Index 0 means right after the folder's section marker, the first slot inside it.
                docIndex = getFolderRange(folder)[0] + 1;
            } else {
                docIndex = indexOfInDocument(layers[index - 1]) + 1;
            }
            layers = flatten(newLayer);
            insertLayers(this.psdImage, docIndex, layers);
            return;
        }
    }

    /**
     * Removes all of the layers including nested layers of the current {@link PsdImage} object.
     */
    public void clear() {
        this.psdImage.setLayers(new Layer[0]);
    }

    /**
     * Removes all of the layers including nested layers of the specified <see cref="LayerFolder"/> object.
     *
     * @param folder
     *         The <see cref="LayerFolder"/> to remove layers from.
     */
    public void clearFolder(LayerFolder folder) {
        {

            LayerValidator.ensureFolderOwnedBy(folder, this.psdImage);
            int[] range = getFolderRange(folder);
            Layer[] layers = this.psdImage.getLayers();
            List<Layer> filtered = new List<Layer>();
            for (int i = 0; i < layers.length; i++) {
                // The two bound markers at range[0] and range[1] are kept, so the folder stays in
                // the document, empty.
                if (i <= range[0] || i >= range[1]) {
                    filtered.addItem(layers[i]);
                }
            }

            ((PsdImage) folder.getContainer()).setLayers(filtered.toArray(new Layer[0]));
        }
    }

    /**
     * Determines the index of a specific {@link Layer} in the collection.
     *
     * @param layer
     *         The {@link Layer} to locate in the collection.
     * @return The index of the Layer object if found in the collection; otherwise, -1.
     * @see LayerCollection#indexOfInFolder(LayerFolder, Layer)
     * @see LayerCollection#indexOfInDocument(Layer)
     */
    public int indexOf(Layer layer) {
        {

            Layer[] layers = getAllLayers();
            return indexOfLayer(layers, layer);
        }
    }

    /**
     * Determines the index of a specific {@link Layer} in a specified {@link LayerFolder}.
     *
     * @param container
     *         The {@link LayerFolder} to search the layer in.
     * @param layer
     *         The {@link Layer} to locate in the container.
     * @return The index of the {@link Layer} object if found in the collection; otherwise, -1.
     * @see LayerCollection#indexOf(Layer)
     * @see LayerCollection#indexOfInDocument(Layer)
     */
    public int indexOfInFolder(LayerFolder container, Layer layer) {
        {

            LayerValidator.ensureFolderOwnedBy(container, this.psdImage);
            Layer[] layers = getFolderContents(container);
            return indexOfLayer(layers, layer);
        }
    }

    /**
     * Determines the index of a specific {@link Layer} in the absolute tree.
     *
     * @param layer
     *         The {@link Layer} to locate in absolute tree.
     * @return The index of the {@link Layer} object if found in the absolute tree; otherwise, -1.
     * @see LayerCollection#indexOf(Layer)
     * @see LayerCollection#indexOfInFolder(LayerFolder, Layer)
     */
    public int indexOfInDocument(Layer layer) {
        {
            Layer[] absoluteTree = this.psdImage.getLayers();
            return indexOfLayer(absoluteTree, layer);
        }
    }

    /**
     * Removes a specific {@link Layer} from the {@link PsdImage}.
     * If the target is a folder or section, the entire group hierarchy will be removed.
     *
     * @param layer
     *         The {@link Layer} to remove.
     * @return True if layer is successfully removed; otherwise, false.
     * @see LayerCollection#removeFromFolder(LayerFolder, Layer)
     */
    public boolean removeLayer(Layer layer) {
        // indexOf looks only at top-level entries, so a layer nested inside a folder is reported
        // as not removed here; removeFromFolder handles it.
        if (indexOf(layer) < 0) {
            return false;
        }

        return removeLayerFromImage(this.psdImage, layer);
    }

    /**
     * Removes a specific {@link Layer} from the {@link PsdImage}.
     *
     * @param container
     *         The {@link LayerFolder} to remove the layer from.
     * @param layer
     *         The {@link Layer} to remove.
     * @return True if the layer was successfully removed; otherwise, false.
     * @see LayerCollection#removeLayer(Layer)
     */
    public boolean removeFromFolder(LayerFolder container, Layer layer) {
        {

            LayerValidator.ensureFolderOwnedBy(container, this.psdImage);
            // Only direct children of the container pass this check.
            if (indexOfInFolder(container, layer) < 0) {
                return false;
            }

            return removeLayerFromImage(this.psdImage, layer);
        }
    }

    public static Layer[] getLayersOf(LayerFolder folder) {
        return getFolderLayers(folder, false);
    }

    public static Layer[] getFolderLayers(LayerFolder folder, boolean isFlatten) {
        // The folder must belong to an image. With no container the cast gives null and the
        // LayerCollection constructor throws.
        LayerCollection helper = new LayerCollection((PsdImage) folder.getContainer());
        int[] range = helper.getFolderRange(folder);
        // Without flattening, the slice excludes both markers; flattening widens it by one on each
        // side. For range [1, 6], the contents are indices 2 to 5 (count 4) and the flattened
        // slice is 1 to 6 (count 6).
        int boundIndex = range[0] + 1;
        int count = range[1] - range[0] - 1;
        if (isFlatten) {
            boundIndex--;
            count += 2;
        }

        return sliceLayers((PsdImage) folder.getContainer(), boundIndex, count);
    }

    /**
     * A group occupies a contiguous run of the flat layer array: a LayerSection opens it at the
     * lower index and a LayerFolder closes it at the higher one. The range is [section index,
     * folder index], both inclusive. In [A, S1, B, S2, C, F2, F1], F1 gives [1, 6].
     */
    public int[] getFolderRange(LayerFolder folder) {
        int endBoundIndex = indexOfInDocument(folder);
        Layer[] layers = this.psdImage.getLayers();
        int startBoundIndex = findFolderStart(endBoundIndex, layers);
        return new int[]{ startBoundIndex, endBoundIndex };
    }

    public int[] getGroupRange(LayerSection section) {
        int startBoundIndex = indexOfInDocument(section);
        Layer[] layers = this.psdImage.getLayers();
        int endBoundIndex = findFolderEnd(startBoundIndex, layers);
        return new int[]{ startBoundIndex, endBoundIndex };
    }

    /**
     * Walks forward from the section counting nested sections, so the match is the first folder
     * met with no nested section still open. Returns -1 when none matches.
     */
    private static int findFolderEnd(int startIndex, Layer[] layers) {
        int openFoldersCount = 0;
        for (int i = startIndex + 1; i < layers.length; i++) {
            Layer layer = layers[i];

            if (Operators.isInstance(layer, LayerSection.class)) {
                openFoldersCount++;
                continue;
            }

            if (Operators.isInstance(layer, LayerFolder.class)) {
                if (openFoldersCount == 0) {
                    return i;
                }
                openFoldersCount--;
                continue;

            }

        }

        return -1;
    }

    /**
     * Mirror of findFolderEnd: walks backward counting nested folder markers until a section with
     * none pending. In the example above, F2 at 5 raises the count, S2 at 3 lowers it, and S1 at 1
     * is returned. Returns -1 when none matches.
     */
    private static int findFolderStart(int endIndex, Layer[] layers) {
        int closedFoldersCount = 0;
        for (int i = endIndex - 1; i >= 0; i--) {
            Layer layer = layers[i];

            if (Operators.isInstance(layer, LayerSection.class)) {
                if (closedFoldersCount == 0) {
                    return i;
                }
                closedFoldersCount--;
                continue;
            }

            if (Operators.isInstance(layer, LayerFolder.class)) {
                closedFoldersCount++;
                continue;

            }

        }

        return -1;
    }

    /**
     * All layers are checked before any is inserted, so one duplicate leaves the document
     * unchanged.
     */
    private static void insertLayers(PsdImage psdImage, int index, Layer... newLayers) {
        for (Layer layer : newLayers) {
            LayerValidator.ensureNotInImage(layer, psdImage);
        }

        for (Layer newLayer : newLayers) {
            // A layer owned by another image is taken out of it first.
            if (newLayer.getContainer() != null && newLayer.getContainer() != psdImage) {
                removeLayerFromImage((PsdImage) newLayer.getContainer(), newLayer);
            }

            psdImage.insertLayer(newLayer, index);
            // Advancing the index keeps the new layers in their given order.
            index++;
        }
    }

    private static Layer[] flatten(Layer... layers) {
        // Folders are expanded into their whole range of layers, including the bound markers.
        List<Layer> flattened = new List<Layer>();
        Layer[] array = layers;
        for (int i = 0, length = array.length; i < length; i++) {
            final Layer layer = array[i];

            LayerFolder folder;

            if ((folder = Operators.asInstance(layer, LayerFolder.class)) != null) {
                flattened.addRange(getFolderLayers(folder, true));
            } else {
                flattened.addItem(layer);
            }

        }

        return flattened.toArray(new Layer[0]);
    }

    private static Layer[] sliceLayers(PsdImage psdImage, int startIndex, int length) {
        Layer[] layers = psdImage.getLayers();
        Layer[] slice = new Layer[length];
        ArrayHelper.copy(layers, startIndex, slice, 0, length);
        return slice;
    }

    private static boolean removeLayerFromImage(PsdImage image, Layer removeLayer) {
        if (removeLayer == null) {
            throw new ArgumentNullException("removeLayer");
        }

        Layer[] layers = image.getLayers();
        int targetIndex = indexOfLayer(layers, removeLayer);
        if (targetIndex < 0) {
            return false;
        }

        int[] range;
        // Removing either marker of a group removes the whole run from section to folder; any
        // other layer removes just itself. Removing F1 from [A, S1, B, F1] takes indices 1 to 3
        // and leaves [A].
        if (Operators.isInstance(removeLayer, LayerFolder.class)) {
            range = new LayerCollection(image).getFolderRange(((LayerFolder)((removeLayer instanceof LayerFolder) ? removeLayer : null)));
        } else if (Operators.isInstance(removeLayer, LayerSection.class)) {
            range = new LayerCollection(image).getGroupRange(((LayerSection)((removeLayer instanceof LayerSection) ? removeLayer : null)));
        } else {
            range = new int[]{ targetIndex, targetIndex };
        }

        int removeLength = range[1] - range[0] + 1;
        Layer[] newLayers = new Layer[layers.length - removeLength];
        ArrayHelper.copy(layers, 0, newLayers, 0, range[0]);
        ArrayHelper.copy(layers, range[1] + 1, newLayers, range[0], newLayers.length - range[0]);
        image.setLayers(newLayers);
        return (layers.length != newLayers.length);
    }

    private static int indexOfLayer(Layer[] layers, Layer layer) {
        if (layer == null) {
            throw new ArgumentNullException("layer");
        }

        for (int i = 0; i < layers.length; i++) {
            // Layers are matched by id string, not by reference, so another object with the same
            // id counts as the same layer; the first match wins.
            if (StringFormatter.areEqual(layers[i].getId(), layer.getId())) {
                return i;
            }
        }

        return -1;
    }

    private static Layer[] withoutSections(Layer[] layers) {
        List<Layer> topLevelLayers = new List<Layer>();
        for (int layerIndex = 0; layerIndex < layers.length; layerIndex++) {
            Layer layer = layers[layerIndex];

            LayerSection section;

            if ((section = Operators.asInstance(layer, LayerSection.class)) != null) {
                int[] range = new LayerCollection((PsdImage) section.getContainer()).getGroupRange(section);
                // Skipping the range length minus one, plus the loop's own step, lands on the
                // closing LayerFolder, which is kept. For a section at 1 with range [1, 6], the
                // index becomes 5 and then 6.
                layerIndex += range[1] - range[0] - 1;
                continue;
            }

            topLevelLayers.addItem(layer);
        }

        return topLevelLayers.toArray(new Layer[0]);
    }

}
