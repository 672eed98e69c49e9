/*
 * Paints an inner shadow inside a filled path. draw rasterizes an offset copy of the path as a red
 * mask into a padded offscreen bitmap. tintPixels then recolours that mask with the shadow colour
 * and gives high alpha to the area outside the offset shape. The bitmap is blurred when the offset
 * bounds still overlap the shape, clipped to the original outline and drawn at the shape's
 * position. The constructors only copy the radius, colour, direction and distance from a shadow
 * definition.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.internal.common.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.drawing2d.GraphicsPath;
import com.belvovio.merger.internal.codes.internal.drawing2d.TransformMatrix;
import com.belvovio.merger.internal.codes.internal.imaging.BitmapSize;
import com.belvovio.merger.internal.codes.internal.imaging.BoundingBox;
import com.belvovio.merger.internal.codes.internal.imaging.ChartColor;
import com.belvovio.merger.internal.codes.internal.imaging.ChartLocation;
import com.belvovio.merger.internal.codes.internal.imaging.ClipRegion;
import com.belvovio.merger.internal.codes.internal.imaging.PolygonRasterizer;
import com.belvovio.merger.internal.codes.internal.imaging.SolidBrush;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;

class InnerShadowEffect {
	private final double blurRadius;
	private final ChartColor shadowColor;
	private final float direction;
	private final double distance;
	/**
	 * The blur radius is divided by this value to get the blur strength, and the blur runs
	 * blurPasses times.
	 */
	private final float blurDivisor;
	private final int blurPasses;

	public InnerShadowEffect(IInnerShadow innerShadow) {
		this.shadowColor = new ChartColor();
		this.blurDivisor = 3.0F;
		this.blurPasses = 4;
		if (innerShadow == null) {
			// A null definition throws, so every built instance has all four shadow values set.
			throw new ArgumentNullException("innerShadow");
		} else {
			this.blurRadius = innerShadow.getBlurRadius();
			((ColorFormat) innerShadow.getShadowColor()).getComputedColor().copyTo(this.shadowColor);
			this.direction = innerShadow.getDirection();
			this.distance = innerShadow.getDistance();
		}
	}

	public InnerShadowEffect(IInnerShadowEffectiveData effectiveData) {
		this.shadowColor = new ChartColor();
		this.blurDivisor = 3.0F;
		this.blurPasses = 4;
		if (effectiveData == null) {
			throw new ArgumentNullException("innerShadowEffectiveData");
		} else {
			this.blurRadius = effectiveData.getBlurRadius();
			((EffectiveInnerShadow) effectiveData).getColorValue().copyTo(this.shadowColor);
			this.direction = effectiveData.getDirection();
			this.distance = effectiveData.getDistance();
		}
	}

	public final void draw(ShapeContext context, GraphicsPath graphicsPath, FillSettings fillSettings,
			LineStyle lineStyle, IShapeFrame shapeFrame) {
		// A null path throws. A missing fill, or a fill type of 0, draws nothing.
		if (graphicsPath == null) {
			throw new ArgumentNullException("graphicsPath is null");
		} else if (fillSettings != null && fillSettings.getFillType() != 0) {
			GraphicsPath shapePath = (GraphicsPath) graphicsPath.deepClone();
			BoundingBox shapeBoundRect = shapePath.getBounds().copy();
			// The blur strength is the radius divided by 3, for example 12 gives 4.
			float blurScalar = (float) this.blurRadius / this.blurDivisor;
			// Splits the blur between the axes by the shape's proportions. A 300 by 100 shape
			// gives 0.75 and 0.25, so with strength 4 the horizontal padding is floor(3.5)+2 = 5
			// and the vertical padding is floor(1.5)+2 = 3.
			float widthCorrelation = shapeBoundRect.getWidth()
					/ (shapeBoundRect.getHeight() + shapeBoundRect.getWidth());
			float heightCorrelation = shapeBoundRect.getHeight()
					/ (shapeBoundRect.getHeight() + shapeBoundRect.getWidth());
			int paddingHor = ObjectConverter.toInt(
							Double.valueOf(MathHelper.floor((double) (widthCorrelation * blurScalar + 0.5F))),
							14)
					+ 2;
			int paddingVer = ObjectConverter.toInt(
							Double.valueOf(MathHelper.floor((double) (heightCorrelation * blurScalar + 0.5F))),
							14)
					+ 2;
			GraphicsPath shadowPath = (GraphicsPath) graphicsPath.deepClone();
			// The offset is built from the untranslated bounds so that it rotates about the
			// shape's real centre.
			TransformMatrix shadowTransform = this.buildTransform(shapeBoundRect.copy());
			shadowPath.transform(shadowTransform);
			// These bounds are taken before translation so they stay in the same space as
			// shapeBoundRect for the overlap test further down.
			BoundingBox shadowBoundRect = shadowPath.getBounds().copy();
			// Moves both paths so the shape's top-left corner lands at (paddingHor, paddingVer) in
			// the bitmap, which leaves room for the blur to spread.
			TransformMatrix translateMatrix = new TransformMatrix(1.0F, 0.0F, 0.0F, 1.0F,
					-shapeBoundRect.getX() + (float) paddingHor,
					-shapeBoundRect.getY() + (float) paddingVer);
			shadowPath.transform(translateMatrix);
			shapePath.transform(translateMatrix);
			// The bitmap is the shape plus padding on each side, for example 300+10 by 100+6 gives
			// 310 by 106.
			int width = ObjectConverter
					.toInt(Float.valueOf(shapeBoundRect.getWidth() + (float) (2 * paddingHor)), 13);
			int height = ObjectConverter
					.toInt(Float.valueOf(shapeBoundRect.getHeight() + (float) (2 * paddingVer)), 13);

			BitmapSize bitmap = new BitmapSize(width, height, 2498570);

			try {
				if (context.getTargetBitmap() != null) {
					bitmap.setResolution(context.getTargetBitmap().getHorizontalResolution(),
							context.getTargetBitmap().getVerticalResolution());
				}

				PolygonRasterizer polygonRasterizer1 = BitmapRenderer.createGraphics(bitmap, context);

				try {
					// The mask is drawn in pure red with the fill's alpha, because tintPixels
					// reads the red channel as coverage.
					polygonRasterizer1.clear(ChartColor.TRANSPARENT.copy());
					if (fillSettings.getFillType() != 0) {
						polygonRasterizer1.fillPath(
								new SolidBrush(ChartColor.fromArgb(fillSettings.getColor().getA() & 255, 255, 0, 0).copy()),
								shadowPath);
					}
				} finally {
					if (polygonRasterizer1 != null) polygonRasterizer1.dispose();

				}

				ChartColor shadowColor = this.shadowColor.copy();
				// For fill type 1 with a partly transparent colour, the shadow alpha is scaled by
				// the fill alpha. For example, a shadow alpha of 200 and a fill alpha of 128 give
				// about 100.4 before conversion.
				if (fillSettings.getFillType() == 1 && (fillSettings.getColor().getA() & 255) != 255) {
					ChartColor fillColor = ChartColor
							.fromArgb(ObjectConverter
									.toInt(Float.valueOf((float) (shadowColor.getA() & 255) * ((float) (fillSettings
											.getColor().getA() & 255) / 255.0F)), 13),
									shadowColor.copy());
					fillColor.copyTo(shadowColor);
				}

				this.tintPixels(bitmap, shadowColor.copy());
				// Blurs only when the offset shadow bounds still overlap the shape. Otherwise the
				// tinted bitmap is used unblurred.
				if (shapeBoundRect.intersectsWith(shadowBoundRect.copy())) {
					BlurEffect.apply(bitmap, blurScalar, this.blurPasses, 3);
				}

				BitmapSize blurredBitmap = new BitmapSize(width, height, bitmap.getPixelFormat());

				try {
					PolygonRasterizer polygonRasterizer2 = BitmapRenderer.createGraphics(blurredBitmap, context);

					try {
						polygonRasterizer2.clear(ChartColor.TRANSPARENT.copy());
						// The tinted bitmap becomes the fill of the translated shape path, so only
						// shadow pixels inside the original outline reach the second bitmap.
						ClipRegion clip = new ClipRegion(bitmap);

						try {
							polygonRasterizer2.fillPath(clip, shapePath);
						} finally {
							if (clip != null) clip.dispose();

						}

						// Subtracting the padding undoes the earlier translation, so the bitmap's
						// padded origin sits on the shape's top-left corner.
						context.drawImage(blurredBitmap, shapeBoundRect.getX() - paddingHor,
								shapeBoundRect.getY() - paddingVer, bitmap.getWidth(),
								bitmap.getHeight());
					} finally {
						if (polygonRasterizer2 != null) polygonRasterizer2.dispose();

					}
				} finally {
					if (blurredBitmap != null) blurredBitmap.dispose();

				}
			} finally {
				if (bitmap != null) bitmap.dispose();

			}

		}
	}

	// Pixels are stored as BGRA; the alpha channel is rebuilt from the rendered mask.
	private void tintPixels(BitmapSize shadowBitmap, ChartColor shadowColor) {
		// Each 4-byte group is read as blue, green, red, alpha. Red is the mask coverage, and
		// alpha combines with it to give the new alpha.
		byte[] pixels = BitmapRenderer.getPixels(shadowBitmap);
		byte hi = shadowColor.getA();
		byte g2 = shadowColor.getR();
		byte re = shadowColor.getG();
		byte trans = shadowColor.getB();
		// Equals the shadow alpha divided by 255; for example 128 gives about 0.502.
		float alphaFactor = 1.0F
				- (float) (255 - (shadowColor.getA() & 255)) / 255.0F;
		int idx = 0;

		while (idx < pixels.length) {
			int b = idx++;
			int g = idx++;
			int r = idx++;
			int a = idx++;
			// Pixels outside the mask take the full shadow alpha. Fully covered opaque pixels
			// become transparent. Partly covered or translucent pixels fall in between, for
			// example mask alpha 100 with red 255 and factor 0.502 gives about 78.
			if ((pixels[r] & 255) != 0) {
				if ((pixels[r] & 255) == 255) {
					if ((pixels[a] & 255) == 255) {
						pixels[a] = 0;
					} else {
						pixels[a] = ObjectConverter
								.toByte(
										Float.valueOf(
												(float) (255 - (pixels[a] & 255)) * alphaFactor),
										13);
					}
				} else if ((pixels[a] & 255) == 255) {
					pixels[a] = (byte) (255 - (pixels[r] & 255));
				} else {
					pixels[a] = ObjectConverter
							.toByte(Float
									.valueOf((float) (255 - (pixels[a] & 255))
											* alphaFactor * ((float) (pixels[r] & 255) / 255.0F)),
									13);
				}
			} else {
				pixels[a] = hi;
			}

			// The colour channels are overwritten only after alpha is set, because the alpha rules
			// read the mask's red value from pixels[r].
			pixels[b] = trans;
			pixels[g] = re;
			pixels[r] = g2;
		}

		BitmapRenderer.setPixels(shadowBitmap, pixels);
	}

	/**
	 * Rotates about the shape's centre by direction, shifts by distance along x, and then rotates
	 * back. The net effect is a pure offset of length distance whose heading depends on direction.
	 * A zero angle and a zero distance return the identity matrix.
	 */
	private TransformMatrix buildTransform(BoundingBox shapeBoundRect) {
		float localDistance = (float) this.distance;
		float rotationAngle = this.direction;
		BoundingBox local = shapeBoundRect.copy();
		float midPointShapeX = local.getX() + local.getWidth() / 2.0F;
		float midPointShapeY = local.getY() + local.getHeight() / 2.0F;
		TransformMatrix result = new TransformMatrix();
		if (rotationAngle != 0.0F || localDistance != 0.0F) {
			TransformMatrix positioning = new TransformMatrix();
			positioning.rotateAt(rotationAngle,
					new ChartLocation(midPointShapeX, midPointShapeY));
			positioning.translate(-localDistance, 0.0F);
			positioning.rotateAt(-rotationAngle,
					new ChartLocation(midPointShapeX, midPointShapeY));
			result.multiply(positioning, 1);
		}

		return result;
	}
}
