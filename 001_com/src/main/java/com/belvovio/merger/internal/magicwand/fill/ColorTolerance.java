/*
 * Static tests for whether two colors are close: each one compares per-channel differences against
 * tolerance with a strict less-than, so a tolerance of 0 or below never matches.
 */
package com.belvovio.merger.internal.magicwand.fill;

import com.belvovio.merger.internal.imaging.engine.raster.Color;
import com.belvovio.merger.internal.imaging.engine.raster.internal.util.MathHelper;
import com.belvovio.merger.internal.imaging.engine.raster.magicwand.ColorYUV;

public final class ColorTolerance {

	public static boolean isWithinTolerance(Color color1, Color color2, int tolerance) {
		return MathHelper.abs((color1.getR() & 0xff) - (color2.getR() & 0xff)) < tolerance
				&& MathHelper.abs((color1.getG() & 0xff) - (color2.getG() & 0xff)) < tolerance
									&& MathHelper.abs((color1.getB() & 0xff) - (color2.getB() & 0xff)) < tolerance;
	}

	public static boolean isWithinYuvTolerance(ColorYUV color1, ColorYUV color2, int tolerance) {
		return MathHelper.abs(color1.getY() - color2.getY()) < tolerance
				&& MathHelper.abs(color1.getU() - color2.getU()) < tolerance
				&& MathHelper.abs(color1.getV() - color2.getV()) < tolerance;
	}

	/**
	 * Works like the YUV test but allows twice the tolerance on the Y channel; with a tolerance of
	 * 10, a Y gap of 15 passes while a U gap of 10 fails.
	 */
	public static boolean isWithinYuvLumaTolerance(ColorYUV color1, ColorYUV color2, int tolerance) {
		return MathHelper.abs(color1.getY() - color2.getY()) < (2 * tolerance)
				&& MathHelper.abs(color1.getU() - color2.getU()) < tolerance
				&& MathHelper.abs(color1.getV() - color2.getV()) < tolerance;
	}
}
