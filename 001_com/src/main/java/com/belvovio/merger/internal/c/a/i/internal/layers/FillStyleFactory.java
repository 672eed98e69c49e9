/*
 * Builds the resource array for a fill layer: one fill resource chosen by an integer code, then an
 * empty text value, then the eight shared base descriptors from LayerDefaults. createFillStyles
 * hands the choice of fill to createFillByType, which throws on an unknown code before anything is
 * returned.
 */
package com.belvovio.merger.internal.c.a.i.internal.layers;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PatternFillResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.Pattern2;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.SolidColorFillResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FillResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.GradientFillResource;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.fill.FillType;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.utils.StringFormatter;
import com.belvovio.merger.internal.c.a.i.system.EnumExtensions;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public final class FillStyleFactory {
    private FillStyleFactory() {
    }

    /**
     * The result always has ten entries in fixed order: the fill at index 0, the empty text at
     * index 1, then the eight base descriptors built with a filledRgba of 0.
     */
    public static LayerResource[] createFillStyles(int colorMode) {
        List<LayerResource> list = new List<LayerResource>();

        list.addItem(createFillByType(colorMode));
        list.addItem(LayerDefaults.createTextValue(StringFormatter.EMPTY));
        list.addRange(LayerDefaults.createBaseDescriptors(0));

        return (LayerResource[]) list.toArray(new LayerResource[0]);
    }

    /**
     * Code 0 gives a solid black fill, 1 a default gradient, and 2 a pattern fill carrying the
     * name and label of Pattern2's default pattern. Any other code, for example 5, raises
     * InvalidDescriptorException, and its message names the code as rendered through the FillType
     * enum.
     */
    private static FillResource createFillByType(int colorMode) {
        if (colorMode == 0) {
            return new SolidColorFillResource(Color.getBlack());
        } else if (colorMode == 1) {
            return new GradientFillResource();
        } else if (colorMode == 2) {
            Pattern2 pattern =
                    Pattern2.createDefault();
            return new PatternFillResource(pattern.getName(), pattern.getLabel());
        } else {
            throw new InvalidDescriptorException(StringFormatter.concatAll(new String[] {"FillType '", EnumExtensions.toString(FillType.class, colorMode), "' is not supported." }));
        }
    }
}
