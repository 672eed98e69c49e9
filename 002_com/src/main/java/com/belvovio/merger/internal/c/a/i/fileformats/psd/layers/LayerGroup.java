/*
 * Represents a layer that holds child layers. create builds the group from document info and a
 * palette, then stores the layer info. addLayer appends children to an internal list, and
 * getLayers hands that list back as an array. Cloning goes through the copy constructor, which
 * shares the child list, layer info and section resource with the source instead of copying them.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers;

import com.belvovio.merger.internal.c.a.i.IColorPalette;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.LayerSectionResource;
import com.belvovio.merger.internal.c.a.i.internal.dA.i;
import com.belvovio.merger.internal.c.a.i.internal.dj.l;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public class LayerGroup extends Layer
{
    private com.belvovio.merger.internal.c.a.i.internal.dA.e layerInfo;
    private List<Layer> layers = new List<Layer>();
    private LayerSectionResource sectionResource = null;

    public static LayerGroup create(i info, IColorPalette palette, com.belvovio.merger.internal.c.a.i.internal.dA.e layerInfo)
    {
        LayerGroup group = new LayerGroup(info, palette);
        group.layerInfo = layerInfo;
        return group;
    }

    private LayerGroup(i info, IColorPalette palette)
    {
        a(info);
        setPalette(palette);
        setDataLoader(new l(this, palette, info));
    }

    public Layer[] getLayers()
    {
        return this.layers.toArray(new Layer[0]);
    }

    public void addLayer(Layer layer)
    {
        this.layers.addItem(layer);
    }

    @Override
    protected Object memberwiseClone()
    {
        return new LayerGroup(this);
    }

    /**
     * The clone and the source hold the same list, so addLayer on either one shows up in getLayers
     * of both.
     */
    protected LayerGroup(LayerGroup that)
    {
        super(that);
        layerInfo = that.layerInfo;
        layers = that.layers;
        sectionResource = that.sectionResource;
    }
}
