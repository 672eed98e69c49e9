package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

import com.belvovio.merger.internal.bundled.vendor.imaging.internal.primitivemaps.ShortKeyMap;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.primitivemaps.ShortValueMap;
import com.belvovio.merger.internal.bundled.vendor.imaging.system.collections.Generic.List;

/**
 * NOT THREAD SAFE.
 * Represents the class which aids in grouping or bundling a group of layers and performs the underlying operations.
 */
public final class LayerGroupStore {
    /**
     * groups maps a group id to its layers, and layerGroupIds maps a layer id string to its group
     * id; the methods below keep the two in step. Id 0 means no group, so real ids start at 1.
     */
    private final ShortKeyMap<List<Layer>> groups;
    private ShortValueMap<String> layerGroupIds;
    private short maxGroupId = 0;

    /**
     * Initializes a new instance of the class.
     */
    public LayerGroupStore() {
        this.groups = new ShortKeyMap<List<Layer>>();
        this.layerGroupIds = new ShortValueMap<String>();
    }

    /**
     * Returns the group Count.
     *
     * @return Returns the group Count.
     */
    public int getGroupCount() {
        return this.groups.size();
    }

    /**
     * Gets the group id associated with  the specified layer.
     *
     * @param layer
     *         The layer to check\'s group id.
     * @return Returns the layer group id.
     */
    public short getGroupId(Layer layer) {
        short[] output = new short[]{ 0 };
        // The default 0 stays when the layer has no entry.
        this.layerGroupIds.tryGetValue(layer.getId(), output);
        return output[0];
    }

    /**
     * Saves the group id associated with the specified layer in the correlation table.
     *
     * @param layer
     *         The layer.
     * @param groupId
     *         The group id.
     */
    public void setGroupId(Layer layer, short groupId) {
        this.layerGroupIds.put(layer.getId(), groupId);
    }

    /**
     * Saves the specified layers as a group layer.
     *
     * @param layers
     *         The layers.
     * @return The group id.
     */
    public short groupLayers(Layer[] layers) {
        // Each call takes a new id one above the highest seen. Every layer leaves its old group
        // first, which can dissolve that group.
        short newGroupId = ++this.maxGroupId;
        for (Layer layer : layers) {
            ungroupLayer(layer);
            setGroupId(layer, newGroupId);
            addToGroup(layer, newGroupId);
        }

        return newGroupId;
    }

    /**
     * Removes the specified layer from the group it was belonging to.
     *
     * @param layer
     *         The layer.
     */
    public void ungroupLayer(Layer layer) {
        if (getGroupId(layer) <= 0) {
            return;
        }

        removeFromGroup(layer);
        setGroupId(layer, (short)0);
    }

    /**
     * Retrieves all layers in the group associated with the specified group id.
     *
     * @param groupId
     *         The group id.
     * @return An array of layers.
     */
    public Layer[] getLayers(short groupId) {
        List<Layer>[] output = new List[]{ null };
        if (this.groups.tryGetValue(groupId, output)) {
            return output[0].toArray(new Layer[0]);
        }

        return new Layer[0];
    }

    /**
     * Builds group table from scratch.
     *
     * @param layers
     *         The list of layers for which to build the grouping table.
     */
    public void rebuildGroups(Layer[] layers) {
        // Group ids are read from the old table during the loop, and it is replaced only at the
        // end, so swapping earlier would lose them. With fewer than two layers the table ends up
        // empty, and layers not passed in drop out.
        this.groups.clear();
        this.maxGroupId = 0;
        ShortValueMap<String> newTable = new ShortValueMap<String>();
        if (layers != null && layers.length > 1) {
            for (Layer layer : layers) {
                short groupId = getGroupId(layer);
                addToGroup(layer, groupId);
                newTable.put(layer.getId(), groupId);
            }
        }

        this.layerGroupIds = newTable;
    }

    private void addToGroup(Layer layer, short groupId) {
        if (groupId > 0) {
            {
                // Tracking the highest id lets groupLayers hand out a fresh one after a rebuild.
                this.maxGroupId = groupId > this.maxGroupId ? groupId : this.maxGroupId;
                List<Layer>[] layers = new List[1];
                {
                    if (!this.groups.tryGetValue(groupId, layers)) {
                        layers[0] = new List<Layer>();
                        this.groups.put(groupId, layers[0]);
                    }

                    // A layer is never listed twice in one group.
                    if (!layers[0].containsItem(layer)) {
                        layers[0].addItem(layer);
                    }
                }
            }
        }
    }

    private void removeFromGroup(Layer layer) {
        short targetGroupId = 0;
        for (ShortKeyMap.Entry<List<Layer>> pair : groups) {
            List<Layer> groupedLayers = pair.getValue();
            if (groupedLayers.containsItem(layer)) {
                groupedLayers.removeItem(layer);
                // A group left with one layer or none is dissolved: the remaining layer's id is
                // reset to 0 and the entry is removed. Grouping A and B and then ungrouping A
                // leaves B ungrouped too.
                if (groupedLayers.size() <= 1) {
                    targetGroupId = pair.getKey();
                }

                break;
            }
        }

        if (targetGroupId > 0) {
            List<Layer> groupedLayers = this.groups.get(targetGroupId);
            if (groupedLayers.size() > 0) {
                setGroupId(groupedLayers.get_Item(0), (short)0);
            }

            this.groups.remove(targetGroupId);
        }

        // Once no groups remain, numbering restarts at 1.
        if (this.groups.size() == 0) {
            this.maxGroupId = 0;
        }
    }
}
