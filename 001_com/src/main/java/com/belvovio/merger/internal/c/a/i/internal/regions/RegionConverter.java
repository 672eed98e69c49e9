/*
 * Turns a Region into the structures that EMF and WMF metafile records use for regions, and reads
 * its bounds. Each public method first converts the Region through RegionExtensions.toGdiRegion
 * and then works on the float scan rectangles that the GDI region returns. The EMF path rounds
 * each scan to an integer Rectangle and builds its header bounds by uniting the scans. The WMF
 * path takes its bounds from the GDI region itself and keeps only each scan's location, top and
 * bottom. The class holds no mutable state, so its calls can come in any order.
 */
package com.belvovio.merger.internal.c.a.i.internal.regions;

import com.belvovio.merger.internal.core.graphics.drawing.Point;
import com.belvovio.merger.internal.core.graphics.drawing.Rectangle;
import com.belvovio.merger.internal.core.graphics.drawing.RectangleF;
import com.belvovio.merger.internal.core.graphics.drawing.Region;
import com.belvovio.merger.internal.c.a.i.extensions.RegionExtensions;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.objects.EmfRegionData;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.objects.EmfRegionDataHeader;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.wmf.objects.WmfRegion;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.wmf.objects.WmfScanObject;
import com.belvovio.merger.internal.core.graphics.drawing.internal.units.GdiRectangleF;
import com.belvovio.merger.internal.core.graphics.drawing.internal.units.GdiRegion;
import com.belvovio.merger.internal.core.graphics.drawing.internal.transform.TransformMatrix;
import com.belvovio.merger.internal.core.graphics.drawing.internal.util.TypeChecks;

/**
 * Converts a Region to EMF and WMF region structures and reads its bounds.
 */
public final class RegionConverter {
    /**
     * Built from -Float.MAX_VALUE for the first two arguments and Float.MAX_VALUE for the last
     * two, so it stands for a region with no limits; getUnboundedRectangle hands out this shared
     * instance itself, not a copy.
     */
    private static final RectangleF unboundedRectangle = new RectangleF(-Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
    /**
     * GDI-typed counterpart of the unbounded rectangle, copied into the EMF header bounds when a
     * region yields no scans.
     */
    private static final GdiRectangleF unboundedGdiRegion = new GdiRectangleF(-Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);

    public static RectangleF getUnboundedRectangle() {
        return unboundedRectangle;
    }

    /**
     * Scans are taken under DefaultTransform, not the identity used by toWmfRegion. countRects
     * always equals data.length, and the header bounds are the union of the scans or the unbounded
     * rectangle.
     */
    public static EmfRegionData toEmfRegionData(Region region) {
        GdiRegion gdiRegion = RegionExtensions.toGdiRegion(region);
       
        GdiRectangleF[] scans = gdiRegion.getScans(com.belvovio.merger.internal.core.graphics.drawing.internal.defaults.DefaultTransform.get());
        Rectangle[] data;
        int count;

        GdiRectangleF bounds = new GdiRectangleF();

        // A null or empty scan array gives zero rectangles, yet the header carries the unbounded
        // extent instead of an empty box.
        if (scans == null || scans.length == 0) {
            unboundedGdiRegion.copyTo(bounds);

            count = 0;
            data = new Rectangle[0];
        } else if (scans.length == 1) {
            // With a single scan, the bounds are that scan itself, so no union is needed.
            scans[0].copyTo(bounds);

            count = scans.length;
            data = new Rectangle[] {
                new Rectangle(
                    TypeChecks.castToInt(scans[0].getX()),
                    TypeChecks.castToInt(scans[0].getY()),
                    TypeChecks.castToInt(scans[0].getWidth()),
                    TypeChecks.castToInt(scans[0].getHeight()))
            };
        } else {
            scans[0].copyTo(bounds);

            count = scans.length;
            data = new Rectangle[count];

            data[0] = new Rectangle(
                TypeChecks.castToInt(scans[0].getX()),
                TypeChecks.castToInt(scans[0].getY()),
                TypeChecks.castToInt(scans[0].getWidth()),
                TypeChecks.castToInt(scans[0].getHeight()));

            // The bounds grow scan by scan; for example, scans (0,0,10,5) and (5,5,10,5) give a
            // union of (0,0,15,10). Each scan is also narrowed to int through castToInt.
            for (int i = 1; i < count; i++) {
                // union returns a rectangle rather than changing its argument, so the result is
                // copied back into bounds before the next pass.
                GdiRectangleF.union(bounds, scans[i]).copyTo(bounds);
                data[i] = new Rectangle(
                    TypeChecks.castToInt(scans[i].getX()),
                    TypeChecks.castToInt(scans[i].getY()),
                    TypeChecks.castToInt(scans[i].getWidth()),
                    TypeChecks.castToInt(scans[i].getHeight()));
            }
        }

        EmfRegionData result = new EmfRegionData();
        result.setData(data);
        result.setRegionDataHeader(new EmfRegionDataHeader());
        result.getRegionDataHeader().setCountRects(count);
        result.getRegionDataHeader().setBounds(new Rectangle(
            TypeChecks.castToInt(bounds.getX()),
            TypeChecks.castToInt(bounds.getY()),
            TypeChecks.castToInt(bounds.getWidth()),
            TypeChecks.castToInt(bounds.getHeight())));

        return result;
    }

    /**
     * Unlike the EMF path, the bounding rectangle comes from the GDI region's own getBounds and
     * not from a union of the scans, and the scans are taken under the identity transform.
     */
    public static WmfRegion toWmfRegion(Region region) {
        GdiRegion gdiRegion = RegionExtensions.toGdiRegion(region);

        GdiRectangleF[] scans = gdiRegion.getScans(TransformMatrix.IDENTITY);
        java.awt.Rectangle rect = gdiRegion.getBounds();

        WmfRegion wmfRegion = new WmfRegion();
        wmfRegion.setBoundingRectangle(new Rectangle(rect.x, rect.y, rect.width, rect.height));
        wmfRegion.setObjectType((short) 6);
        // An empty region returns with its bounds and object type set but with no scan array
        // assigned at all.
        if (scans.length == 0) {
            return wmfRegion;
        }
        wmfRegion.setAScans(new WmfScanObject[scans.length]);
        WmfScanObject[] scanObjects = wmfRegion.getAScans();
        for (int i = 0; i < scans.length; i++) {
            WmfScanObject scanObject = new WmfScanObject();
            scanObjects[i] = scanObject;
            // Each WMF scan object holds exactly one scan-line point, the scan's location, with
            // top and bottom stored on their own; the width and height of the scan are not kept.
            scanObject.setScanLines(new Point[1]);
            Point p = new Point(com.belvovio.merger.internal.core.graphics.drawing.internal.numbers.NumberConverter.toInt(scans[i].getLocation().getX()),
                                                  com.belvovio.merger.internal.core.graphics.drawing.internal.numbers.NumberConverter.toInt(scans[i].getLocation().getY()));
            scanObjects[i].getScanLines()[0] = p;
            scanObject.setTop(com.belvovio.merger.internal.core.graphics.drawing.internal.numbers.NumberConverter.toInt(scans[i].getTop()));
            scanObject.setBottom(com.belvovio.merger.internal.core.graphics.drawing.internal.numbers.NumberConverter.toInt(scans[i].getBottom()));
        }

        return wmfRegion;
    }

    /**
     * The float result simply widens the integer bounds of the GDI region, so any fractional part
     * was already dropped by getBounds.
     */
    public static RectangleF getRegionBounds(Region region) {
        GdiRegion gdiRegion = RegionExtensions.toGdiRegion(region);
        java.awt.Rectangle bounds = gdiRegion.getBounds();
        return new RectangleF(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    private RegionConverter() {
    }
}
