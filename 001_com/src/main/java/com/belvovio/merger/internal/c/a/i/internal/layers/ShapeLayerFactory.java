/*
 * Creates generic Layer objects for shapes. createShapeEffects picks a leading integer from the
 * vector-mask option and appends the eight LayerDefaults descriptors. configureShapeLayer then
 * fills in the bounds, name, display state and channels.
 */
package com.belvovio.merger.internal.c.a.i.internal.layers;

import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.IntResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.ChannelInformation;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.Layer;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public final class ShapeLayerFactory {
    private ShapeLayerFactory() {
    }

    /**
     * Shorthand for createShapeLayerWithOptions with isVectorMask false.
     */
    public static Layer createShapeLayer(int filledRgba, String name, Rectangle bounds) {
        return createShapeLayerWithOptions(filledRgba, name, bounds, false);
    }

    public static Layer createShapeLayerWithOptions(int filledRgba, String name, Rectangle bounds, boolean isVectorMask) {
        LayerResource[] descriptors = createShapeEffects(filledRgba, isVectorMask);
        Layer layer = new Layer();

        layer.setResources(descriptors);
        configureShapeLayer(layer, name, bounds);

        return layer;
    }

    /**
     * Also works on an existing layer: it overwrites the edges, bounds size, flags, name, opacity,
     * visibility and all channels.
     */
    public static void configureShapeLayer(Layer layer, String name, Rectangle bounds) {
        layer.setTop(bounds.getTop());
        layer.setLeft(bounds.getLeft());
        layer.setBottom(bounds.getBottom());
        layer.setRight(bounds.getRight());

        layer.getBoundsSize().setWidth(bounds.getWidth());
        layer.getBoundsSize().setHeight(bounds.getHeight());
        layer.setFlags(8);
        layer.setName(name);
        layer.setOpacity((byte) 0xFF);
        layer.setVisible(true);

        // Each channel array holds one byte per pixel of the bounds, so a 10 by 20 rectangle gives
        // 200-byte arrays, eight arrays across the four channels. A negative product makes the
        // allocation throw NegativeArraySizeException.
        int size = bounds.getWidth() * bounds.getHeight();
        layer.setChannels(new ChannelInformation[] {
                new ChannelInformation((short) -1, new byte[size], new byte[size]),
                new ChannelInformation((short) 0, new byte[size], new byte[size]),
                new ChannelInformation((short) 1, new byte[size], new byte[size]),
                new ChannelInformation((short) 2, new byte[size], new byte[size])
        });
    }

    /**
     * The leading IntResource is 3 for a plain shape and 2 for a vector mask, followed by the
     * eight base descriptors, nine entries in all.
     */
    private static LayerResource[] createShapeEffects(int filledRgba, boolean isVectorMask) {
        IntResource valueBlock;
        if (!isVectorMask) {
            valueBlock = LayerDefaults.createIntValue(3);
        } else {
            valueBlock = LayerDefaults.createIntValue(2);
        }

        List<LayerResource> list = new List<LayerResource>();
        list.addItem(valueBlock);
        list.addRange(LayerDefaults.createBaseDescriptors(filledRgba));

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }
}
