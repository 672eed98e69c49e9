package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

import com.belvovio.merger.internal.bundled.vendor.imaging.Image;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.Exceptions.ArgumentNullException;

import java.lang.ref.WeakReference;

/**
 * Represents the layer groups of the psd document.
 */
public final class PsdLayerGroups {
    /**
     * The image is held weakly, so this object does not keep it reachable. The container checks
     * compare against whatever get() returns at call time.
     */
    private final WeakReference<Image> imageRef;
    private static final String layerParam = "layer";
    private final LayerGroupStore layerStore;

    public PsdLayerGroups(Image image, LayerGroupStore layerStore) {
        this.imageRef = new WeakReference<Image>(image);
        this.layerStore = layerStore;
    }

    /**
     * Groups layers and returns the group id.
     *
     * @param layers
     *         The list of layers to bundle together.
     * @throws ArgumentNullException
     * @throws ArgumentException
     */
    public short groupLayers(Layer[] layers) {
        if (layers == null) {
            throw new ArgumentNullException("layers");
        }

        // Only an empty array is rejected here; a single layer is accepted.
        if (layers.length < 1) {
            throw new ArgumentException("The number of layers must be greater than 1.", "layers");
        }

        {
            // Every layer is checked before the store is touched, so a layer from another image
            // leaves all groups unchanged.
            for (Layer layer : layers) {
                if (layer.getContainer() != this.imageRef.get()) {
                    throw new ArgumentException("The container of each layer should be the same as the current PsdImage.", "layers");
                }
            }

            return this.layerStore.groupLayers(layers);
        }
    }

    /**
     * Removes the layer from the group it's associated with, if any.
     *
     * @param layer
     *         The layer to remove from group
     * @throws ArgumentNullException
     * @throws ArgumentException
     */
    public void removeLayer(Layer layer) {
        if (layer == null) {
            throw new ArgumentNullException(layerParam);
        }

        if (layer.getContainer() != this.imageRef.get()) {
            throw new ArgumentException("The container of the layer should be the same as the current PsdImage.", layerParam);
        }

        this.layerStore.ungroupLayer(layer);
    }

    /**
     * Returns all layers that belong to same group as the one provided.
     *
     * @param groupId
     *         The id of the group.
     * @return Returns the array of layers associated with the group.
     */
    public Layer[] getLayersInGroup(short groupId) {
        // No checks are made here; the store returns an empty array for an unknown id.
        return this.layerStore.getLayers(groupId);
    }

    /**
     * Returns the group\'s id.
     *
     * @param layer
     *         The layer whose group id will be retrieved.
     * @return Returns the layer\'s group id.
     * @throws ArgumentNullException
     * @throws ArgumentException
     */
    public short getGroupId(Layer layer) {
        if (layer == null) {
            throw new ArgumentNullException(layerParam);
        }

        if (layer.getContainer() != this.imageRef.get()) {
            throw new ArgumentException("The container of the layer should be the same as the current PsdImage.", layerParam);
        }

        // 0 means the layer is in no group.
        return this.layerStore.getGroupId(layer);
    }
}
