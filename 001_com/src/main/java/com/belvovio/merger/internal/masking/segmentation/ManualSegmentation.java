/*
 * Builds a masking result from a mask supplied in the arguments instead of computing one. The task
 * method only checks that the mask is present, and c builds the result. In every branch c first
 * adds the whole mask with true. It then adds the mask again with false, one false entry per
 * decomposed region, or nothing when g of the converted mask is 0.
 */
package com.belvovio.merger.internal.masking.segmentation;

import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.asynctask.IAsyncTaskState;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.bj.f;
import com.belvovio.merger.internal.c.a.i.internal.lK.B;
import com.belvovio.merger.internal.c.a.i.internal.lK.D;
import com.belvovio.merger.internal.c.a.i.masking.exceptions.ImageMaskingException;
import com.belvovio.merger.internal.c.a.i.masking.options.ManualMaskingArgs;
import com.belvovio.merger.internal.c.a.i.masking.options.MaskingOptions;
import com.belvovio.merger.internal.c.a.i.masking.result.MaskingResult;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public class ManualSegmentation extends com.belvovio.merger.internal.c.a.i.internal.je.a {
	public ManualSegmentation(RasterImage source, MaskingOptions permanentOptions) {
		super(source, permanentOptions);
	}

	@Override
	public void a(com.belvovio.merger.internal.c.a.i.internal.lP.b settings) {
		throw new NotSupportedException("State persistence is not supported for Manual segmentation method.");
	}

	// Collects every new region that the labeler finds in the mask.
	private static B[] decomposeRegions(B source) {
		List<B> list = new List<B>();
		D labelAccumulator = new D(source);
		try {
			B mask;
			labelAccumulator.d();
			int label;
			boolean[] isNewRegion = new boolean[] { false };
			do {
				mask = new B();
				isNewRegion[0] = isNewRegion[0] | false;
				label = labelAccumulator.a(mask, isNewRegion);
				if (label <= 0 || !isNewRegion[0])
					continue;
				list.addItem(mask);
			} while (label > 0);
		} finally {
			// The labeler is disposed even when labeling throws.
			labelAccumulator.dispose();
		}
		return list.toArray(new B[0]);
	}

	@Override
	public void a(IAsyncTaskState task, boolean callback) {
		// Validation only; no segmentation work is done here.
		if (((ManualMaskingArgs) this.b()).getMask() == null) {
			throw new ImageMaskingException("The specified mask is null.");
		}
	}

	@Override
	public MaskingResult c() {
		ManualMaskingArgs args = (ManualMaskingArgs) this.a_6.getArgs();
		com.belvovio.merger.internal.c.a.i.internal.jf.a result = com.belvovio.merger.internal.c.a.i.internal.jf.a.a(this.a_6,
				this.b_5,
				this.c_3);
		B maskData = f.a(args.getMask());
		if (maskData.g() == 0) {
			result.a(args.getMask(), true);
		} else {
			if (this.a_6.getDecompose()) {
				result.a(args.getMask(), true);
				// Each region becomes its own entry with false, after the whole mask.
				for (B mask : ManualSegmentation.decomposeRegions(maskData)) {
					result.a(com.belvovio.merger.internal.c.a.i.internal.jk.a.a(mask), false);
				}
			} else {
				result.a(args.getMask(), true);
				result.a(args.getMask(), false);
			}
		}
		return result;
	}
}
