/*
 * Builds the resource array for a fill layer from an integer paint type. createFillLayers puts the
 * fill chosen by createFillLayer first, then a text block holding StringHelper.DEFAULT_NAME, then
 * the eight default blocks from PrimitiveFactory.buildDefaultItems(0), so a successful call always
 * returns ten entries.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.factory;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.model.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.fill.FillType;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.SolidFill;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.FillBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.GradientDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.GradientFill;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ColorData;
import com.belvovio.merger.internal.c.a.pd.internal.system.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

/**
 * Provides methods for creation a fill layer.
 * 
 */
public final class FillLayerFactory {

    /**
     * An unsupported paintType makes createFillLayer throw before any item is added, so no partial
     * array is ever returned.
     */
    public static ImageResource[] createFillLayers(int paintType) {
        final ItemList<ImageResource> items = new ItemList<ImageResource>();
        items.addItem(createFillLayer(paintType));
        items.addItem(PrimitiveFactory.createNamedStringBlock(StringHelper.DEFAULT_NAME));
        items.addRange(PrimitiveFactory.buildDefaultItems(0));
        return items.toArray(new ImageResource[0]);
    }

    private static FillBase createFillLayer(int paintType) {
        final FillBase fill;
        // Paint type 0 gives a solid fill built from a Clone() of black, 1 a GradientDescriptor,
        // and 2 a GradientFill with both strings set to the default name.
        if (paintType == 0)
        {
            fill = new SolidFill(ColorData.getBlack().Clone());
        }
        else if (paintType == 1)
        {
            fill = new GradientDescriptor();
        }
        else if (paintType == 2)
        {
            fill = new GradientFill(StringHelper.DEFAULT_NAME, StringHelper.DEFAULT_NAME);
        }
        else
        {
            // Any other value, for example 3, is reported in the message by its FillType name,
            // looked up through EnumHelper.
            throw new ImageException(StringHelper.concat(new String[] {"FillType '", EnumHelper.getName(FillType.class, paintType), "' is not supported."}));
        }
        return fill;
    }
}
