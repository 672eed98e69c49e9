/*
 * Fills a ShapeGeometry from enhanced geometry data. A context built from the data and the
 * bounding box supplies named formulas, four bounds values, adjustments, a view box and settings.
 * From these the method creates parameters, one start and one end bounds rectangle, adjustment
 * entries and, when a path is present, one or more text paths. Parameters, bounds and text paths
 * all receive the same scope and the same parameter list, so later evaluation can resolve
 * references among them.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.internal.graphics.BoundingBox;
import com.belvovio.merger.internal.codes.internal.model.EnhancedGeometryData;
import com.belvovio.merger.internal.codes.internal.util.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

import java.util.Iterator;

class GeometryFactory {
    /**
     * Throws ArgumentNullException for a null geometry or null data. boundingBox is read directly,
     * so callers pass a non-null box.
     */
    public static void fillGeometry(ShapeGeometry geometry, BoundingBox boundingBox, EnhancedGeometryData geometryData) {
        if(geometry == null) {
            throw new ArgumentNullException("geometry");
        } else if(geometryData == null) {
            throw new ArgumentNullException("enhancedGeometryElementData");
        } else {
            boolean hasPath = CssValueConverter.hasText(geometryData.getPath());
            // Scaling needs a non-empty path, positive width and height, and no integer token in
            // the path. For example, "M 10 20" contains "10", so scalePath is false.
            boolean scalePath = hasPath && geometryData.getWidth() > 0.0D && geometryData.getHeight() > 0.0D && !hasTokenMatch(geometryData.getPath());
            GeometryContext context = new GeometryContext(geometryData, boundingBox.getBounds(), scalePath);
            context.load(geometryData);
            // One parameter is created per name in the context; the formula count only sets the
            // initial capacity.
            List parameters = new List(context.getFormulas().size());

            int index;
            for(index = 0; index < context.getNames().size(); ++index) {
                // the slot is added first so parameters can refer to the list while it is being filled
                parameters.addItem((Object)null);
                // Each formula is looked up by the parameter's name, and all parameters share the
                // same scope and list.
                parameters.set_Item(index, new GeometryParameter((String)context.getNames().get_Item(index), (String)context.getFormulas().get_Item(context.getNames().get_Item(index)), context.getScope(), parameters));
            }

            geometry.setParameters((GeometryParameter[])parameters.toArray(new GeometryParameter[0]));
            // Single-slot arrays: bounds values 0 and 1 form the start rectangle, and values 2 and
            // 3 form the end rectangle.
            geometry.setStartBounds(new BoundsRectangle[1]);
            geometry.setEndBounds(new BoundsRectangle[1]);
            geometry.getStartBounds()[0] = new BoundsRectangle(context.getBoundsValues()[0], context.getBoundsValues()[1], context.getScope(), parameters);
            geometry.getEndBounds()[0] = new BoundsRectangle(context.getBoundsValues()[2], context.getBoundsValues()[3], context.getScope(), parameters);
            // When there are no adjustments, the geometry's adjustment array is not set at all.
            if(context.getAdjustments() != null && context.getAdjustments().size() > 0) {
                geometry.setAdjustments(new GeometryAdjustment[context.getAdjustments().size()]);
                index = 0;
                Iterator iterator = context.getAdjustments().iterator();

                try {
                    while(iterator.hasNext()) {
                        KeyValuePair pair = (KeyValuePair)iterator.next();
                        // Array order follows the context's iteration order over key/value pairs.
                        geometry.getAdjustments()[index] = new GeometryAdjustment((String)pair.getKey(), (String)pair.getValue());
                        ++index;
                    }
                } finally {
                    // Runs in finally, so the iterator is disposed even if building an adjustment
                    // throws.
                    if(ObjectConverter.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }

                }
            }

            if(hasPath) {
                List textPaths = new List();
                // Text path dimensions come from the view box extents, converted to int.
                int width = MathHelper.toInt(context.getViewBox().getRight() - context.getViewBox().getLeft());
                int height = MathHelper.toInt(context.getViewBox().getBottom() - context.getViewBox().getTop());
                String path = StringHelper.trim(geometryData.getPath());
                int separatorIndex = StringHelper.indexOf(path, 'N');
                // The path is split only when an 'N' appears before its last character. For
                // example, "A N" stays a single path, while "A N B" is split.
                if(separatorIndex != -1 && separatorIndex != path.length() - 1) {
                    // The path is split again from the untrimmed data, and empty pieces are
                    // skipped. For "A N B" this gives pieces "A " and " B", which become "A  N"
                    // and " B N".
                    String[] subPaths = StringHelper.split(StringHelper.trimChars(geometryData.getPath(), new char[0]), 'N');

                    for(int i = 0; i < subPaths.length; ++i) {
                        String subPath = subPaths[i];
                        if(!StringHelper.isNullOrEmpty(subPath)) {
                            textPaths.addItem(new GeometryTextPath(StringHelper.concat(new String[]{subPath, " N"}), width, height, geometry, context.getScope(), parameters, context.getSettings()));
                        }
                    }
                } else {
                    // With no inner 'N', the trimmed path becomes the only text path.
                    textPaths.addItem(new GeometryTextPath(path, width, height, geometry, context.getScope(), parameters, context.getSettings()));
                }

                geometry.setTextPaths((GeometryTextPath[])textPaths.toArray(new GeometryTextPath[0]));
            }

        }
    }

    // true when any space-separated token of the path parses as an integer
    private static boolean hasTokenMatch(String path) {
        // Tokens are trimmed before parsing, and the loop returns at the first one that parses.
        String[] tokens = StringHelper.split(path, ' ');
        int parsedValue = 0;

        for(int i = 0; i < tokens.length; ++i) {
            String token = tokens[i];
            int[] result = new int[]{parsedValue};
            boolean parsed = IntParser.tryParse(StringHelper.trim(token), result);
            parsedValue = result[0];
            if(parsed) {
                return true;
            }
        }

        return false;
    }
}
