/*
 * Turns a binary ImageMask into a grayscale mask with soft edges. feather checks the settings and
 * either converts the mask unchanged or builds an instance that scans the selection bounds grown
 * by the brush size. Pixels opaque in the source stay fully opaque. Pixels opaque only in a
 * dilated copy of the source get an opacity blended over a disc-shaped weighted kernel. All other
 * pixels stay as createEmptyLike left them.
 */
package com.belvovio.merger.internal.magicwand.feather;

import com.belvovio.merger.internal.imaging.engine.raster.Rectangle;
import com.belvovio.merger.internal.imaging.engine.raster.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.imaging.engine.raster.internal.util.Conversions;
import com.belvovio.merger.internal.imaging.engine.raster.internal.util.MathHelper;
import com.belvovio.merger.internal.imaging.engine.raster.internal.types.TypeChecks;
import com.belvovio.merger.internal.shaded.imaging.core.magicwand.imagemasks.FeatheringSettings;
import com.belvovio.merger.internal.shaded.imaging.core.magicwand.imagemasks.IImageMask;
import com.belvovio.merger.internal.shaded.imaging.core.magicwand.imagemasks.ImageGrayscaleMask;
import com.belvovio.merger.internal.shaded.imaging.core.magicwand.imagemasks.ImageMask;
import com.belvovio.merger.internal.imaging.engine.raster.system.collections.Generic.List;

public class MaskFeather {

	private final ImageMask source;
	private final int mode;
	private final int size;

	private MaskFeather(ImageMask source, FeatheringSettings settings) {
		this.source = source;
		this.mode = settings.getMode();
		this.size = settings.getSize();
	}

	public static ImageGrayscaleMask feather(ImageMask source) {
		return feather(source, null);
	}

	public static ImageGrayscaleMask feather(ImageMask source, FeatheringSettings settings) {
		settings = settings == null ? new FeatheringSettings() : settings;
		if (settings.getSize() < 0) {
			throw new ArgumentOutOfRangeException("Feathering brush size cannot be negative.",
					new ArgumentOutOfRangeException("settings"));
		}
		// A mode of 0 or a size of 0 skips feathering and only converts the mask.
		if (settings.getMode() == 0 || settings.getSize() == 0) {
			return ImageGrayscaleMask.fromMask(source);
		}
		return new MaskFeather(source, settings).featherPixels();
	}

	private ImageGrayscaleMask featherPixels() {
		ImageGrayscaleMask result = ImageGrayscaleMask.createEmptyLike((IImageMask) this.source);
		Rectangle selectionArea = this.inflatedSelectionBounds(this.size);
		List<KernelCell> kernel = buildKernel(this.size);

		// The dilation radius is the brush size multiplied by Sqrt(2).
		ImageMask dilated = TypeChecks.cast(this.source.deepClone(), ImageMask.class);
		// For a size of 5 the product is 7.071 before Conversions.toInt32 turns it into the
		// inflate amount.
		dilated.inflate(Conversions.toInt32(Double.valueOf(this.size * 1.4142d)));

		int areaBottom = selectionArea.getBottom();
		int areaRight = selectionArea.getRight();
		for (int y = selectionArea.getTop(); y < areaBottom; y++) {
			for (int x = selectionArea.getLeft(); x < areaRight; x++) {
				// Source pixels are tested first, so the blend only runs on the ring between the
				// original selection and the dilated one.
				if (this.source.isOpaque(x, y)) {
					result.set_Item(x, y, (byte) 0xff);
				} else if (dilated.isOpaque(x, y)) {
					result.set_Item(x, y, this.blendOpacity(x, y, kernel));
				}
			}
		}
		return result;
	}

	/**
	 * Grows the selection bounds by size on every side, then intersects with the mask bounds so
	 * the scan stays inside the image.
	 */
	private Rectangle inflatedSelectionBounds(int size) {
		Rectangle result = this.source.getSelectionBounds();
		result.inflate(size, size);
		result.intersect(this.source.getBounds());
		return result;
	}

	/**
	 * Sums source opacity over the kernel cells that land inside the image; cells past an edge are
	 * skipped, so pixels near an edge average over fewer samples.
	 */
	private byte blendOpacity(int x, int y, List<KernelCell> kernel) {
		int sampleCount = 0;
		int denominator = 0;
		int weightedSum = 0;
		int weightsSum = 0;

		int sourceWidth = this.source.getWidth();
		int sourceHeight = this.source.getHeight();
		for (KernelCell kernelCell : kernel) {
			if (x + kernelCell.offsetX >= 0 && x + kernelCell.offsetX < sourceWidth && y + kernelCell.offsetY >= 0
					&& y + kernelCell.offsetY < sourceHeight) {
				byte opacity = this.source.getByteOpacity(x + kernelCell.offsetX, y + kernelCell.offsetY);
				weightedSum += kernelCell.weight * (opacity & 255);
				weightsSum += kernelCell.weight;
				denominator += opacity & 255;
				sampleCount++;
			}
		}

		// Every kernel weight is at least 1, so both stay zero only when no cell landed inside the
		// image; clamping to 1 avoids a division by zero and yields 0.
		sampleCount = sampleCount == 0 ? 1 : sampleCount;
		weightsSum = weightsSum == 0 ? 1 : weightsSum;
		switch (this.mode) {
		case 1:
			return (byte) (denominator / sampleCount);
		default:
			// Any other mode takes the larger of twice the plain mean and twice the weighted mean,
			// capped at 255; samples of 255, 0 and 0 give a plain mean of 85, doubled to 170.
			return (byte) Math.min(Math.max(2 * denominator / sampleCount, 2 * weightedSum / weightsSum), 0xff);
		}
	}

	/**
	 * Builds a disc of radius size: for each row y, the half-width pDelta is sqrt(size*size - y*y)
	 * passed through castToInt, and n is the Chebyshev distance of the cell from the centre.
	 */
	private static List<KernelCell> buildKernel(int size) {
		List<KernelCell> result = new List<KernelCell>();
		for (int y = -1 * size; y <= size; y++) {
			int pDelta = TypeChecks.castToInt(Math.sqrt(size * size - y * y));
			for (int x = -1 * pDelta; x <= pDelta; x++) {
				int n = Math.max(MathHelper.abs(y), MathHelper.abs(x));
				int weight;
				// Distances 1 and 2 get heavy weights, others get size + 1 - n; for size 3, row 0
				// holds weights 1, 15, 30, 4, 30, 15, 1.
				switch (n) {
				case 1:
					weight = 10 * size;
					break;
				case 2:
					weight = 5 * size;
					break;
				default:
					weight = size + 1 - n;
					break;
				}
				result.addItem(new KernelCell(x, y, weight));
			}
		}
		return result;
	}
}
