/*
 * Static helpers for SVG documents. rasterizeSvg turns a document into a PageNode of a given pixel
 * size, and renderToRaster draws such a page onto a raster image through SvgRasterizer. getSvgSize
 * and setSvgSize read and rewrite the width and height of the first svg element found below the
 * document root. setSvgSize also scales the document transform by the ratio of new to current
 * size.
 */
package com.belvovio.merger.internal.c.a.i.internal.svgrender;

import com.belvovio.merger.internal.core.drawing.imaging.RasterImage;
import com.belvovio.merger.internal.core.drawing.imaging.Size;
import com.belvovio.merger.internal.core.drawing.imaging.imageoptions.SvgRasterizationOptions;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.PageNode;
import com.belvovio.merger.internal.core.drawing.imaging.internal.rendering.SvgRenderer;
import com.belvovio.merger.internal.core.drawing.imaging.internal.paint.PathSegment;
import com.belvovio.merger.internal.core.drawing.imaging.internal.runtime.FloatParser;
import com.belvovio.merger.internal.core.drawing.imaging.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.core.drawing.imaging.internal.runtime.DxfCodes;
import com.belvovio.merger.internal.core.drawing.imaging.internal.runtime.MathHelper;
import com.belvovio.merger.internal.core.drawing.imaging.internal.collections.AttributeMap;
import com.belvovio.merger.internal.core.drawing.imaging.internal.units.IntSize;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.core.drawing.imaging.internal.helpers.TypeChecks;
import com.belvovio.merger.internal.core.drawing.imaging.internal.dom.SvgDocument;
import com.belvovio.merger.internal.core.drawing.imaging.internal.dom.SvgElement;

public final class SvgHelper {
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String PX_UNIT = "px";

    /**
     * The renderer is disposed even when render throws.
     */
    public static PageNode rasterizeSvg(SvgDocument document, int width, int height) {
        SvgRenderer rasterizer = new SvgRenderer();
        try {
            return rasterizer.render(document, new IntSize(width, height));
        } finally {
            rasterizer.dispose();
        }
    }

    public static void renderToRaster(PageNode document, RasterImage image, SvgRasterizationOptions options) {
        SvgRasterizer.renderPage(document, image, options);
    }

    /**
     * Returns the width and height attributes rounded to whole pixels; a missing svg element or a
     * missing attribute leaves that dimension at 0.
     */
    public static Size getSvgSize(SvgDocument document) {
        float width = 0;
        float height = 0;
        String decimalSeparator = Encoding2.getCurrentCulture().getNumberFormat().getNumberDecimalSeparator();
        SvgElement root = findSvgElement(document.getRootElement(), "svg");
        if (root != null) {
            AttributeMap attributes = root.getAttributes();
            if (attributes.containsKey(WIDTH)) {
                String value = attributes.getValue(WIDTH).toString();
                // Dots are changed to the current culture's decimal separator because the parse
                // uses that culture; in a culture that uses commas, "12.6px" becomes "12,6",
                // parses as 12.6 and rounds to 13.
                value = StringFormatter.replace(value, ".", decimalSeparator);
                value = StringFormatter.replace(value, PX_UNIT, "");
                float[] trg = new float[] {width};
                FloatParser.tryParse(value, 164, Encoding2.getCurrentCulture(), trg);
                width = trg[0];
            }
            if (attributes.containsKey((HEIGHT))) {
                String value = attributes.getValue(HEIGHT).toString();
                value = StringFormatter.replace(value, ".", decimalSeparator);
                value = StringFormatter.replace(value, PX_UNIT, "");
                float[] trg = new float[] {height};
                FloatParser.tryParse(value, 164, Encoding2.getCurrentCulture(), trg);
                height = trg[0];
            }
        }
        return new Size(TypeChecks.toInt32(MathHelper.round(width)),
                TypeChecks.toInt32(MathHelper.round(height)));
    }

    /**
     * Writes both attributes as whole pixels with a px suffix, adding them when missing. It then
     * scales the document transform by new over current size, so a width of 200 over a current 100
     * scales x by 2. A current size of 0 yields an infinite or NaN factor through float division.
     * The transform is scaled even when no svg element is found.
     */
    public static void setSvgSize(SvgDocument document, int width,
                                  int height, int currentWidth, int currentHeight) {
        SvgElement root = findSvgElement(document.getRootElement(), "svg");
        if (root != null) {
            if (root.getAttributes().containsKey(WIDTH)) {
                root.getAttributes().setValue(WIDTH,StringFormatter.concat(new String[] {DxfCodes.intToString(width),PX_UNIT}));
            } else {
                root.getAttributes().addValue(WIDTH,StringFormatter.concat(new String[] {DxfCodes.intToString(width),PX_UNIT}));
            }
            if (root.getAttributes().containsKey(HEIGHT)) {
                root.getAttributes().setValue(HEIGHT, StringFormatter.concat(new String[] {
                        DxfCodes.intToString(height),PX_UNIT}));
            } else {
                root.getAttributes().addValue(HEIGHT, StringFormatter.concat(new String[] {DxfCodes.intToString(height),PX_UNIT}));
            }
        }
        float scaleX = (width * 1f) / currentWidth;
        float scaleY = (height * 1f) / currentHeight;
        PathSegment transform = document.getTransform();
        if (transform == null) {
            transform = new PathSegment();
        }
        transform.scale(scaleX, scaleY, 1);
        document.setTransform(transform);
    }

    /**
     * A depth-first, pre-order search of the descendants of rootNode, not rootNode itself, for the
     * first element whose normalized name equals nodeName; it returns null when none matches.
     */
    private static SvgElement findSvgElement(SvgElement rootNode, String nodeName) {
        String findTag = StringFormatter.normalize(nodeName);
        int count = rootNode.childNodes.count();
        for (int idx = 0; idx < count; idx++) {
            SvgElement child = rootNode.childNodes.get(idx);
            if (child != null) {
                String tagNodeName = StringFormatter.normalize(child.nodeName);
                if (StringFormatter.areEqual(tagNodeName, findTag)) {
                    return child;
                }
                SvgElement foundNode = findSvgElement(child, findTag);
                if (foundNode != null) {
                    return foundNode;
                }
            }
        }
        return null;
    }

    private SvgHelper() {
    }
}
