package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.factory;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.model.ChannelData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.model.ImageLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.model.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.IntBlock;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

/**
 * Provides methods for creation of an image resources for PSD layer.
 */
public final class ImageLayerFactory {

    private ImageLayerFactory() {
    }

    /**
     * Creates a new image layer of a specified size.
     * 
     * @param name The name of the layer.
     * @param bounds The bounds of the layer in pixels.
     * @return A new image layer.
     */
    public static ImageLayer createImageLayer(int depth, String name, Rectangle2 bounds) {
        return createFilledImageLayer(depth, name, bounds, false);
    }

    /**
     * Creates a new image layer of a specified size.
     * 
     * @param name The name of the layer.
     * @param bounds The bounds of the layer in pixels.
     * @param isGroup Whether the layer is created as a group.
     * @return A new image layer.
     */
    public static ImageLayer createFilledImageLayer(int depth, String name, Rectangle2 bounds, boolean isGroup) {
        // depth is passed on as the width argument of buildImageItems and becomes the IndexedBlock
        // value. The layer's own depth is always set to 8 by applyImageBounds.
        final ImageResource[] resources = buildImageItems(depth, isGroup);
        final ImageLayer imageLayer = new ImageLayer();
        imageLayer.setResources(resources);
        applyImageBounds(imageLayer, name, bounds);
        return imageLayer;
    }

    /**
     * Overwrites the bounds, size, depth, name, opacity, visibility and all channels of the layer.
     * Width and height are copied from the bounds object rather than recomputed from its edges.
     */
    public static void applyImageBounds(final ImageLayer layer, String name, final Rectangle2 bounds) {
        layer.setTop(bounds.getTop());
        layer.setLeft(bounds.getLeft());
        layer.setBottom(bounds.getBottom());
        layer.setRight(bounds.getRight());
        layer.getSize().setWidth(bounds.getWidth());
        layer.getSize().setHeight(bounds.getHeight());
        layer.setDepth((byte) 8);
        layer.setName(name);
        layer.setOpacity((byte) 0xFF);
        layer.setVisible(true);
        // Each buffer holds one byte per pixel: 100 x 50 bounds give 5000 bytes per buffer, and
        // eight buffers make 40000. The product is int arithmetic, so very large bounds overflow,
        // and a negative result makes allocation throw NegativeArraySizeException. Zero-sized
        // bounds give empty buffers.
        final int bytesCount = bounds.getWidth() * bounds.getHeight();
        layer.setChannels(new ChannelData[] {
                new ChannelData((short) -1, new byte[bytesCount], new byte[bytesCount]),
                new ChannelData((short) 0, new byte[bytesCount], new byte[bytesCount]),
                new ChannelData((short) 1, new byte[bytesCount], new byte[bytesCount]),
                new ChannelData((short) 2, new byte[bytesCount], new byte[bytesCount]),
        });
    }

    /**
     * The leading IntBlock is 3 for a plain layer and 2 for a group, followed by the eight default
     * items. Unlike LayerFactory's base items, there is no name block.
     */
    private static ImageResource[] buildImageItems(int width, boolean isGroup) {
        final IntBlock info;

        if (!isGroup)
        {
            info = PrimitiveFactory.createIntBlock(3);
        }
        else
        {
            info = PrimitiveFactory.createIntBlock(2);
        }

        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addItem(info);
        items.addRange(PrimitiveFactory.buildDefaultItems(width));
        return items.toArray(new ImageResource[0]);
    }
}
