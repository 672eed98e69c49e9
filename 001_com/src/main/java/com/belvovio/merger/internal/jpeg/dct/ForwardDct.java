/*
 * Encodes image blocks into quantized DCT coefficients. initialize builds a table of quantizer
 * values scaled by 8 for each quantization table the frame's components use. It also records in
 * blockBuffers which table each block position uses, with horizontal-times-vertical-sampling
 * entries per component, in component order. transformBlocks then level-shifts each block by 128
 * or 2048 for 8- or 12-bit precision and runs the in-place integer forward DCT in fdct8x8. It
 * divides the result by the scaled quantizer with rounding and writes it back into the caller's
 * arrays. initialize must run before transformBlocks, and blocks must arrive in that same order.
 */
package com.belvovio.merger.internal.jpeg.dct;

import com.belvovio.merger.internal.codes.exceptions.NotSupportedException;
import com.belvovio.merger.internal.codes.internal.types.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.types.ObjectFactory;
import com.belvovio.merger.internal.c.a.s.internal.sv.ComponentInfo;
import com.belvovio.merger.internal.c.a.s.internal.sv.SamplingFactor;
import com.belvovio.merger.internal.c.a.s.internal.sv.EncoderState;
import com.belvovio.merger.internal.codes.ms.System.Array;

public class ForwardDct {
	private final EncoderState context;
	/**
	 * Indexed by quant table id, so ids above 3 go out of bounds; each slot is filled once and
	 * then shared by every component using that id.
	 */
	private final int[][] scaledQuantTables = new int[4][];
	/**
	 * One entry per block position; at most 10 positions fit, and initialize copies into these
	 * existing instances with CloneTo.
	 */
	private final SamplingFactor[] blockBuffers = (SamplingFactor[]) Array.toObjectArray(Array.createInstance(ObjectConverter.getType(SamplingFactor.class), 10));

	/**
	 * Set only by initialize in this class; transformBlocks does not check it.
	 */
	private boolean ready = false;

	static {
		// register a factory so that typed arrays can be filled with fresh instances
		ObjectConverter.registerFactory(SamplingFactor.class, new ObjectFactory() {
			public SamplingFactor newInstance() {
				return new SamplingFactor();
			}

			@Override
			public Object create() {
				return newInstance();
			}
		});
	}

	public ForwardDct(EncoderState context) {
		this.context = context;
	}

	public final boolean getReady() {
		return ready;
	}

	public final void setReady(boolean value) {
		ready = value;
	}

	public final void initialize() {

		int blockIndex = 0;

		for (int componentIndex = 0; componentIndex < context.getFrame().getComponents().length; componentIndex++) {
			ComponentInfo component = context.getFrame().getComponents()[componentIndex];

			byte id = component.getQuantTableId();
			SamplingFactor sampling = ((SamplingFactor) context.getQuantTableMap().get_Item(id)).Clone();
			if (scaledQuantTables[id & 0xFF] == null) {
				// prepare scaled quant table
				// Multiply coefficients with scale factor
				scaledQuantTables[id & 0xFF] = new int[64];
				for (int k = 0; k < 64; ++k) {
					// fdct8x8 output is 8 times a unit-scaled DCT, since its DC equals the plain
					// sum of the 64 samples, so the quantizer is scaled by 8 to match; & 0xFFFF
					// reads each value as unsigned 16-bit.
					scaledQuantTables[id & 0xFF][k] = (sampling.values[k] & 0xFFFF) << 3;
				}
			}

			// row runs over horizontal and col over vertical sampling, and only the count h * v
			// matters; e.g. 2 x 2 luma gives four entries before the chroma ones.
			for (int row = 0; row < (component.getHorizontalSampling() & 0xFF); row++) {
				for (int col = 0; col < (component.getVerticalSampling() & 0xFF); ++col) {
					sampling.CloneTo(blockBuffers[blockIndex]);

					blockIndex++;
				}
			}
		}

		setReady(true);
	}

	public final short[][] transformBlocks(short[][] blocks){
		// Without a start-of-frame, 8-bit precision is assumed.
		byte precision = 8;
		if (context.getStartOfFrame() != null)
			precision = context.getStartOfFrame().getPrecision();

		// select quant matrix
		int[][] quantTables = scaledQuantTables;

		for (int i = 0; i < blocks.length; ++i) {
			short[] block = blocks[i];

			int[] coeffs = new int[64];

			if ((precision & 0xFF) == 8) {
				// Shift (-128)
				for (int k = 0; k < 64; ++k) {
					// Samples 0..255 become -128..127, which fit the byte cast.
					coeffs[k] = (byte)(block[k] - 128);
				}
			} else if ((precision & 0xFF) == 12) {
				for (int k = 0; k < 64; ++k) {
					coeffs[k] = (short)(block[k] - 2048);
				}
			} else {
				throw new NotSupportedException("Jpeg DCT supports only 8 or 12-bit per sample.");
			}

			// Block i uses the table that initialize recorded for position i.
			byte tableId = blockBuffers[i].getTableId();

			int[] dct = fdct8x8(coeffs);

			for (int k = 0; k < 64; ++k) {
				int q = quantTables[tableId & 0xFF][k];
				int v = dct[k];

				// divide by the quantizer, rounding to nearest
				if (v < 0) {
					v = -v + (q >> 1);
					v = (v >= q) ? (v / q) : 0;
					v = -v;
				} else {
					v = v + (q >> 1);
					v = (v >= q) ? (v / q) : 0;
				}

				// The results overwrite the input block, so the returned array is the argument
				// itself.
				block[k] = (short)v;
			}
		}

		return blocks;

	}

	/**
	 * Transforms coeffs in place, rows then columns, and returns the same array. The row pass
	 * keeps 2 extra fractional bits (shift left 2, or drop 11 of the constants' 13), which the
	 * column pass removes by shifting right 2 or 15.
	 */
	private static int[] fdct8x8(int[] coeffs) {
		int coeffsPtr = 0;

		// Pass 1: process rows.
		for (int i = 7; i >= 0; --i) {
			int tmp0 = coeffs[coeffsPtr + 0] + coeffs[coeffsPtr + 7];
			int tmp7 = coeffs[coeffsPtr + 0] - coeffs[coeffsPtr + 7];
			int tmp1 = coeffs[coeffsPtr + 1] + coeffs[coeffsPtr + 6];
			int tmp6 = coeffs[coeffsPtr + 1] - coeffs[coeffsPtr + 6];
			int tmp2 = coeffs[coeffsPtr + 2] + coeffs[coeffsPtr + 5];
			int tmp5 = coeffs[coeffsPtr + 2] - coeffs[coeffsPtr + 5];
			int tmp3 = coeffs[coeffsPtr + 3] + coeffs[coeffsPtr + 4];
			int tmp4 = coeffs[coeffsPtr + 3] - coeffs[coeffsPtr + 4];

			// Even part
			int tmp10 = tmp0 + tmp3;
			int tmp13 = tmp0 - tmp3;
			int tmp11 = tmp1 + tmp2;
			int tmp12 = tmp1 - tmp2;
			coeffs[coeffsPtr + 0] = tmp10 + tmp11 << 2;
			coeffs[coeffsPtr + 4] = tmp10 - tmp11 << 2;
			int rotation = (tmp12 + tmp13) * 4433;
			coeffs[coeffsPtr + 2] = rotation + tmp13 * 6270 + 1024 >> 11;
			coeffs[coeffsPtr + 6] = rotation + tmp12 * -15137 + 1024 >> 11;

			// Odd part
			int z1 = tmp4 + tmp7;
			int z2 = tmp5 + tmp6;
			int z3 = tmp4 + tmp6;
			int z4 = tmp5 + tmp7;
			int z5 = (z3 + z4) * 9633;
			int w4 = tmp4 * 2446;
			int w5 = tmp5 * 16819;
			int w6 = tmp6 * 25172;
			int w7 = tmp7 * 12299;
			int m1 = z1 * -7373;
			int m2 = z2 * -20995;
			int m3 = z3 * -16069 + z5;
			int m4 = z4 * -3196 + z5;
			coeffs[coeffsPtr + 7] = w4 + m1 + m3 + 1024 >> 11;
			coeffs[coeffsPtr + 5] = w5 + m2 + m4 + 1024 >> 11;
			coeffs[coeffsPtr + 3] = w6 + m2 + m3 + 1024 >> 11;
			coeffs[coeffsPtr + 1] = w7 + m1 + m4 + 1024 >> 11;

			coeffsPtr += 8;
		}

		// Pass 2: process columns.
		coeffsPtr = 0;
		for (int i = 7; i >= 0; --i) {
			int tmp0 = coeffs[coeffsPtr] + coeffs[coeffsPtr + 56];
			int tmp7 = coeffs[coeffsPtr] - coeffs[coeffsPtr + 56];
			int tmp1 = coeffs[coeffsPtr + 8] + coeffs[coeffsPtr + 48];
			int tmp6 = coeffs[coeffsPtr + 8] - coeffs[coeffsPtr + 48];
			int tmp2 = coeffs[coeffsPtr + 16] + coeffs[coeffsPtr + 40];
			int tmp5 = coeffs[coeffsPtr + 16] - coeffs[coeffsPtr + 40];
			int tmp3 = coeffs[coeffsPtr + 24] + coeffs[coeffsPtr + 32];
			int tmp4 = coeffs[coeffsPtr + 24] - coeffs[coeffsPtr + 32];

			// Even part
			int tmp10 = tmp0 + tmp3;
			int tmp13 = tmp0 - tmp3;
			int tmp11 = tmp1 + tmp2;
			int tmp12 = tmp1 - tmp2;
			// The +2 and +16384 terms are half-steps, so each shift rounds to nearest.
			coeffs[coeffsPtr] = tmp10 + tmp11 + 2 >> 2;
			coeffs[coeffsPtr + 32] = tmp10 - tmp11 + 2 >> 2;
			int rotation = (tmp12 + tmp13) * 4433;
			coeffs[coeffsPtr + 16] = rotation + tmp13 * 6270 + 16384 >> 15;
			coeffs[coeffsPtr + 48] = rotation + tmp12 * -15137 + 16384 >> 15;

			// Odd part
			int z1 = tmp4 + tmp7;
			int z2 = tmp5 + tmp6;
			int z3 = tmp4 + tmp6;
			int z4 = tmp5 + tmp7;
			int z5 = (z3 + z4) * 9633;
			int w4 = tmp4 * 2446;
			int w5 = tmp5 * 16819;
			int w6 = tmp6 * 25172;
			int w7 = tmp7 * 12299;
			int m1 = z1 * -7373;
			int m2 = z2 * -20995;
			int m3 = z3 * -16069 + z5;
			int m4 = z4 * -3196 + z5;
			coeffs[coeffsPtr + 56] = w4 + m1 + m3 + 16384 >> 15;
			coeffs[coeffsPtr + 40] = w5 + m2 + m4 + 16384 >> 15;
			coeffs[coeffsPtr + 24] = w6 + m2 + m3 + 16384 >> 15;
			coeffs[coeffsPtr + 8] = w7 + m1 + m4 + 16384 >> 15;

			++coeffsPtr;
		}

		return coeffs;
	}
}
