/*
 * Rebuilds a Region as a GdiRegion by replaying the region's recorded operations. toGdiRegion
 * seeds a GDI region from the first operation and passes each later one to applyRegionOperation.
 * That method maps a type code to a complement, exclude, intersect, union, xor, transform, empty,
 * infinite or replacement call. Operations whose data is itself a Region recurse through
 * toGdiRegion, so nested regions are converted first and then combined.
 */
package com.belvovio.merger.internal.c.a.i.extensions;

import com.belvovio.merger.internal.c.a.i.GraphicsPath;
import com.belvovio.merger.internal.c.a.i.Matrix;
import com.belvovio.merger.internal.c.a.i.RectangleF;
import com.belvovio.merger.internal.c.a.i.Region;
import com.belvovio.merger.internal.c.a.i.internal.cache.RegionOperation;
import com.belvovio.merger.internal.c.a.i.internal.converters.GraphicsPathConverter;
import com.belvovio.merger.internal.c.a.i.internal.converters.MatrixConverter;
import com.belvovio.merger.internal.c.a.i.internal.converters.RectangleConverter;
import com.belvovio.merger.internal.c.a.i.internal.units.GdiRegion;
import com.belvovio.merger.internal.c.a.i.internal.types.TypeChecks;

/**
 * Extensions for the Region class.
 */
public final class RegionExtensions {
	private RegionExtensions() {
	}

	/**
	 * Converts a Region into a GDI region.
	 *
	 * @param region A Region instance to be converted.
	 * @return A GDI region instance, or null when the region is null.
	 */

	public static GdiRegion toGdiRegion(Region region) {
		// Stays null only when region is null; any non-null region yields a GdiRegion, even one
		// with no operations.
		GdiRegion result = null;

		if (region != null) {
			RegionOperation[] operations = region.getOperations();
			// The first operation seeds the region; the remaining ones are applied in order.
			if (operations.length > 0) {
				// Only type 3 (path) and type 4 (rectangle) can seed the result. A first operation
				// of any other type leaves result null here, and because the loop below starts at
				// index 1 it is never applied.
				if (operations[0].getType() == 3) {
					GraphicsPath path = (GraphicsPath) operations[0].getData();
					result = new GdiRegion(GraphicsPathConverter.convert(path));
				} else if (operations[0].getType() == 4) {
					RectangleF rect = TypeChecks.<RectangleF>cast(operations[0].getData(), RectangleF.class);
					result = new GdiRegion(RectangleConverter.convert(rect));
				}
			}

			if (result == null) {
				// An empty operations array, or a first operation that cannot seed, falls back to
				// the no-argument GdiRegion.
				result = new GdiRegion();
			}

			// Each step may return a different instance (types 3 and 4 do), so result is
			// reassigned every time instead of relying on in-place changes.
			for (int i = 1; i < operations.length; ++i) {
				result = applyRegionOperation(operations[i], result);
			}
		}

		return result;
	}

	/**
	 * Applies the region operation on a GDI region.
	 *
	 * @param operation A region operation.
	 * @param gdiRegion A GDI region instance.
	 * @return The resulting GDI region instance.
	 */

	public static GdiRegion applyRegionOperation(RegionOperation operation, GdiRegion gdiRegion) {
		// Codes group by operation and by operand kind. For example, 0, 1 and 2 complement with a
		// path, a rectangle and a nested Region. 8–10, 14–16 and 17–19 follow the same order for
		// intersect, union and xor, but exclude (5–7) takes Region, path, rectangle.
		switch (operation.getType()) {
			case 0: {
				gdiRegion.complement(GraphicsPathConverter.convert((GraphicsPath) operation.getData()));
				break;
			}
			case 1: {
				gdiRegion.complement(RectangleConverter.convert(TypeChecks.<RectangleF>cast(operation.getData(), RectangleF.class)));
				break;
			}
			case 2: {
				gdiRegion.complement(toGdiRegion((Region) operation.getData()));
				break;
			}
			case 3: {
				GraphicsPath path = (GraphicsPath) operation.getData();
				// Types 3 and 4 drop the incoming region and start a new one, which is why callers
				// must use the returned value.
				gdiRegion = new GdiRegion(GraphicsPathConverter.convert(path));
				break;
			}
			case 4: {
				RectangleF rect = TypeChecks.<RectangleF>cast(operation.getData(), RectangleF.class);
				gdiRegion = new GdiRegion(RectangleConverter.convert(rect));
				break;
			}
			case 5: {
				gdiRegion.exclude(toGdiRegion((Region) operation.getData()));
				break;
			}
			case 6: {
				gdiRegion.exclude(GraphicsPathConverter.convert((GraphicsPath) operation.getData()));
				break;
			}
			case 7: {
				gdiRegion.exclude(RectangleConverter.convert(TypeChecks.<RectangleF>cast(operation.getData(), RectangleF.class)));
				break;
			}
			case 8: {
				gdiRegion.intersect(GraphicsPathConverter.convert((GraphicsPath) operation.getData()));
				break;
			}
			case 9: {
				gdiRegion.intersect(RectangleConverter.convert(TypeChecks.<RectangleF>cast(operation.getData(), RectangleF.class)));
				break;
			}
			case 10: {
				gdiRegion.intersect(toGdiRegion((Region) operation.getData()));
				break;
			}
			case 11: {
				// Types 11 and 12 ignore the operation's data entirely.
				gdiRegion.setEmpty();
				break;
			}
			case 12: {
				gdiRegion.setInfinite();
				break;
			}
			case 13: {
				gdiRegion.transform(MatrixConverter.convert((Matrix) operation.getData()));
				break;
			}
			case 14: {
				gdiRegion.union(GraphicsPathConverter.convert((GraphicsPath) operation.getData()));
				break;
			}
			case 15: {
				gdiRegion.union(RectangleConverter.convert(TypeChecks.<RectangleF>cast(operation.getData(), RectangleF.class)));
				break;
			}
			case 16: {
				gdiRegion.union(toGdiRegion((Region) operation.getData()));
				break;
			}
			case 17: {
				gdiRegion.xor(GraphicsPathConverter.convert((GraphicsPath) operation.getData()));
				break;
			}
			case 18: {
				gdiRegion.xor(RectangleConverter.convert(TypeChecks.<RectangleF>cast(operation.getData(), RectangleF.class)));
				break;
			}
			case 19: {
				gdiRegion.xor(toGdiRegion((Region) operation.getData()));
				break;
			}
			// An unknown code changes nothing and hands back the same region.
			default:
				break;
		}

		return gdiRegion;
	}
}
