/*
 * Converts a bitmap to pure black and white by Floyd–Steinberg error diffusion. Each pixel's low
 * byte is thresholded at 128 to 0 or 255 and written to a new grid. The rounding error is added to
 * neighbours not yet visited in the source grid, so later iterations read the adjusted values.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.drawing.BitmapSize;
import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;

class FloydSteinbergDither
{

	public static BitmapSize dither(BitmapSize bitmap) {
		PixelGrid srcGrid = PixelGrid.fromBitmap(bitmap);

		PixelGrid destGrid = PixelGrid.create(srcGrid.getSource().getSize(),196865);
		for (int y = 0; y < srcGrid.getHeight(); y++) {
			for (int x = 0; x < srcGrid.getWidth(); x++) {
				int v = srcGrid.getPixel(x, y);
				int err = (255 & v);
				byte newValue;
				newValue = err >= 128 ? (byte)-1 : 0;
				// Example: a low byte of 200 becomes 255, giving an error of -55. The right
				// neighbour then loses about 24 (-55 × 7/16).
				int newErr = (255 & v) - (255 & newValue);
				destGrid.setPixel(x, y, newValue);
				// spread the error: 7/16 right, 3/16 below left, 5/16 below, 1/16 below right
				if (x + 1 < srcGrid.getWidth()) {
					distributeError(srcGrid, x + 1, y, newErr, 7);
				}
				if (x - 1 >= 0 && y + 1 < srcGrid.getHeight()) {
					distributeError(srcGrid, x - 1, y + 1, newErr, 3);
				}
				if (y + 1 < srcGrid.getHeight()) {
					distributeError(srcGrid, x, y + 1, newErr, 5);
				}
				if (x + 1 < srcGrid.getWidth() && y + 1 < srcGrid.getHeight()) {
					distributeError(srcGrid, x + 1, y + 1, newErr, 1);
				}
			}
		}
		return destGrid.toBitmap();
	}

	private static void distributeError(PixelGrid grid,int x,int y,int err,int coeff) {
		// Adds coeff/16 of the error to the neighbour's low byte, then clamps the sum to 0..255 so
		// it cannot wrap.
		grid.setPixel(x, y, clampToByte((grid.getPixel(x, y) & 255) + ObjectConverter.toInt32((Object) (err * coeff / 16.0), 14)));
	}

	private static byte clampToByte(int v) {
		return (byte)MathHelper.min(MathHelper.max(v, 0), 255);
	}
}
