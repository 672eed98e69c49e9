/*
 * Reconstructs 8x8 blocks of samples from quantized DCT coefficients using a two-pass integer
 * inverse DCT. The constructor builds one 64-entry dequantization table per frame component, keyed
 * by component id, from the frame's quantization tables. Both transform methods look that table up
 * and multiply each coefficient by it. They run the columns into a caller-supplied 64-int work
 * array, then run the rows from that array into a byte image. Each output value is mapped through
 * the caller's lookup table sl: the byte variant indexes a 1024-entry range, while the short
 * variant indexes a 16384-entry range and keeps bits 4 to 11 of each entry.
 */
package com.belvovio.merger.internal.jpeg.dct;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.internal.sv.ComponentInfo;
import com.belvovio.merger.internal.c.a.s.internal.sv.DecoderContext;
import com.belvovio.merger.internal.c.a.s.internal.sv.SamplingFactor;

public class FastIdct {
	/**
	 * Dequantization multipliers per component, keyed by the component id masked to 0..255; entry
	 * k scales coefficient k, so the table layout matches the coefficient array.
	 */
	private final Dictionary<Integer, int[]> idctTables;
	private final DecoderContext frame;

	public FastIdct(DecoderContext frame) {
		this.frame = frame;
		idctTables = new Dictionary<Integer, int[]>();
		// A component whose quant table id matches no entry keeps an all-zero table, so every one
		// of its dequantized coefficients is zero; a repeated component id replaces the earlier
		// table.
		for (ComponentInfo component : this.frame.getFrameHeader().getComponents()) {
			int[] table = new int[64];

			// The table is stored before it is filled; the copy below writes into this same array
			// object.
			idctTables.set_Item(component.getComponentId() & 0xFF, table);

			Dictionary.ValueCollection.Enumerator enumerator = this.frame.getQuantTables().getValues().iterator().Clone();
			while (enumerator.hasNext()) {
				SamplingFactor sampling = ((SamplingFactor) enumerator.next()).Clone();
				// Ids are compared as unsigned bytes, and the break means only the first matching
				// entry is copied.
				if ((sampling.getTableId() & 0xFF) == (component.getQuantTableId() & 0xFF)) {
					System.arraycopy(sampling.values, 0, table, 0, 64);
					break;
				}
			}
		}
	}

	/**
	 * Inverse transforms one block. coeff holds 64 coefficients at index row*8+col, componentID
	 * picks the dequantization table, and tempPlace must hold at least 64 ints, which are
	 * overwritten. Output row r starts at (sourceIndex + r) * stride + targetIndex and is eight
	 * bytes wide, so target needs room for 7*stride+8 bytes past the first index.
	 */
	public final void inverseTransformBytes(short[] coeff, int componentID, byte[] target, int sourceIndex, int targetIndex, int stride, byte[] sl, int range, int[] tempPlace) {
		int ptrCoeff = 0, ptrTemp = 0, ptrQuant = 0;
		int[] idctBlock = idctTables.get_Item(componentID);

		// transform
		// pass 1: process columns from input, store into work array.
		for (int i = 8; i > 0; --i) {
			// check all AC-values are zero?
			if (coeff[ptrCoeff + 8] == 0 && coeff[ptrCoeff + 16] == 0 && coeff[ptrCoeff + 24] == 0 && coeff[ptrCoeff + 32] == 0
					&& coeff[ptrCoeff + 40] == 0 && coeff[ptrCoeff + 48] == 0 && coeff[ptrCoeff + 56] == 0)
			{
				// With only the DC term nonzero, every even and odd term of this column collapses
				// to in0 << 13, and (in0 << 13 + 1024) >> 11 equals in0 << 2 exactly, so this
				// shortcut writes what the full path would; e.g. coefficient 5 times quant 10 puts
				// 200 in all eight rows.
				int p10 = coeff[ptrCoeff] * idctBlock[ptrQuant] << 2;
				tempPlace[ptrTemp] = p10;
				tempPlace[ptrTemp + 8] = p10;
				tempPlace[ptrTemp + 16] = p10;
				tempPlace[ptrTemp + 24] = p10;
				tempPlace[ptrTemp + 32] = p10;
				tempPlace[ptrTemp + 40] = p10;
				tempPlace[ptrTemp + 48] = p10;
				tempPlace[ptrTemp + 56] = p10;

				++ptrCoeff;
				++ptrQuant;
				++ptrTemp;
				continue;
			}

			// even part
			int in2 = coeff[ptrCoeff + 16] * idctBlock[ptrQuant + 16];
			int in6 = coeff[ptrCoeff + 48] * idctBlock[ptrQuant + 48];
			// The multipliers carry 13 fractional bits, which is why in0 and in4 are shifted left
			// by 13 below, so that all terms share one scale.
			int rotation = (in2 + in6) * 4433;
			int evenLow = rotation + in6 * -15137;
			int evenHigh = rotation + in2 * 6270;
			int in0 = coeff[ptrCoeff] * idctBlock[ptrQuant];
			int in4 = coeff[ptrCoeff + 32] * idctBlock[ptrQuant + 32];
			int sum04 = in0 + in4 << 13;
			int diff04 = in0 - in4 << 13;
			int tmp10 = sum04 + evenHigh;
			int tmp13 = sum04 - evenHigh;
			int tmp11 = diff04 + evenLow;
			int tmp12 = diff04 - evenLow;

			// odd part
			int in7 = coeff[ptrCoeff + 56] * idctBlock[ptrQuant + 56];
			int in5 = coeff[ptrCoeff + 40] * idctBlock[ptrQuant + 40];
			int in3 = coeff[ptrCoeff + 24] * idctBlock[ptrQuant + 24];
			int in1 = coeff[ptrCoeff + 8] * idctBlock[ptrQuant + 8];
			int z1 = in7 + in1;
			int z2 = in5 + in3;
			int z3 = in7 + in3;
			int z4 = in5 + in1;
			int z5 = (z3 + z4) * 9633;
			int w7 = in7 * 2446;
			int w5 = in5 * 16819;
			int w3 = in3 * 25172;
			int w1 = in1 * 12299;
			int m1 = z1 * -7373;
			int m2 = z2 * -20995;
			int m3 = z3 * -16069 + z5;
			int m4 = z4 * -3196 + z5;
			int odd0 = w7 + (m1 + m3);
			int odd1 = w5 + (m2 + m4);
			int odd2 = w3 + (m2 + m3);
			int odd3 = w1 + (m1 + m4);

			// Dropping 11 of the 13 fractional bits, with 1024 as the rounding half-step, leaves
			// the pass-1 results scaled by 4, which pass 2 removes.
			tempPlace[ptrTemp] = tmp10 + odd3 + 1024 >> 11;
			tempPlace[ptrTemp + 56] = tmp10 - odd3 + 1024 >> 11;
			tempPlace[ptrTemp + 8] = tmp11 + odd2 + 1024 >> 11;
			tempPlace[ptrTemp + 48] = tmp11 - odd2 + 1024 >> 11;
			tempPlace[ptrTemp + 16] = tmp12 + odd1 + 1024 >> 11;
			tempPlace[ptrTemp + 40] = tmp12 - odd1 + 1024 >> 11;
			tempPlace[ptrTemp + 24] = tmp13 + odd0 + 1024 >> 11;
			tempPlace[ptrTemp + 32] = tmp13 - odd0 + 1024 >> 11;
			++ptrCoeff;
			++ptrQuant;
			++ptrTemp;
		}
		ptrTemp = 0;

		// The offset is added before masking with 0x3ff, since + binds tighter than &, so the
		// index always falls in 0..1023 and sl needs 1024 entries; e.g. range 0 and value -5 read
		// sl[123].
		int range_limit = range + 128;

		// sourceIndex counts rows and targetIndex columns in target; the loop header advances
		// index by one stride per output row.
		int index = sourceIndex * stride + targetIndex;
		// pass 2: process rows from work array, store into output array.
		for (int i = 0; i < 8; ++i, ptrTemp += 8, index += stride) {
			// check all AC-values are zero?
			if (tempPlace[ptrTemp + 1] == 0 && tempPlace[ptrTemp + 2] == 0 && tempPlace[ptrTemp + 3] == 0 &&
					tempPlace[ptrTemp + 4] == 0 && tempPlace[ptrTemp + 5] == 0 && tempPlace[ptrTemp + 6] == 0 &&
					tempPlace[ptrTemp + 7] == 0)
			{
				// No AC values
				byte dcval = sl[range_limit + (tempPlace[ptrTemp] + 16 >> 5) & 0x3ff];
				// For a work row with only its first entry t nonzero, (t << 13 + 131072) >> 18
				// reduces exactly to (t + 16) >> 5, so one looked-up byte fills all eight pixels;
				// e.g. a block whose only nonzero dequantized value is a DC of 800 ends at (3200 +
				// 16) >> 5 = 100 before the lookup.
				target[index] = dcval;
				target[index + 1] = dcval;
				target[index + 2] = dcval;
				target[index + 3] = dcval;
				target[index + 4] = dcval;
				target[index + 5] = dcval;
				target[index + 6] = dcval;
				target[index + 7] = dcval;

				continue ;
			}
			// even part
			int in2 = tempPlace[ptrTemp + 2];
			int in6 = tempPlace[ptrTemp + 6];
			int rotation = (in2 + in6) * 4433;
			int evenLow = rotation + in6 * -15137;
			int evenHigh = rotation + in2 * 6270;
			int sum04 = tempPlace[ptrTemp] + tempPlace[ptrTemp + 4] << 13;
			int diff04 = tempPlace[ptrTemp] - tempPlace[ptrTemp + 4] << 13;
			int tmp10 = sum04 + evenHigh;
			int tmp13 = sum04 - evenHigh;
			int tmp11 = diff04 + evenLow;
			int tmp12 = diff04 - evenLow;

			// odd part
			int in7 = tempPlace[ptrTemp + 7];
			int in5 = tempPlace[ptrTemp + 5];
			int in3 = tempPlace[ptrTemp + 3];
			int in1 = tempPlace[ptrTemp + 1];
			int z1 = in7 + in1;
			int z2 = in5 + in3;
			int z3 = in7 + in3;
			int z4 = in5 + in1;
			int z5 = (z3 + z4) * 9633;
			int w7 = in7 * 2446;
			int w5 = in5 * 16819;
			int w3 = in3 * 25172;
			int w1 = in1 * 12299;
			int m1 = z1 * -7373;
			int m2 = z2 * -20995;
			int m3 = z3 * -16069 + z5;
			int m4 = z4 * -3196 + z5;
			int odd0 = w7 + (m1 + m3);
			int odd1 = w5 + (m2 + m4);
			int odd2 = w3 + (m2 + m3);
			int odd3 = w1 + (m1 + m4);

			// 131072 is half of 2^18, so this rounds to nearest while removing the 13 fractional
			// bits, the pass-1 factor of 4 and 3 more bits for the 1/8 scaling of the 2D
			// transform.
			target[index] = sl[range_limit + (tmp10 + odd3 + 131072 >> 18) & 0x3ff];
			target[index + 7] = sl[range_limit + (tmp10 - odd3 + 131072 >> 18) & 0x3ff];
			target[index + 1] = sl[range_limit + (tmp11 + odd2 + 131072 >> 18) & 0x3ff];
			target[index + 6] = sl[range_limit + (tmp11 - odd2 + 131072 >> 18) & 0x3ff];
			target[index + 2] = sl[range_limit + (tmp12 + odd1 + 131072 >> 18) & 0x3ff];
			target[index + 5] = sl[range_limit + (tmp12 - odd1 + 131072 >> 18) & 0x3ff];
			target[index + 3] = sl[range_limit + (tmp13 + odd0 + 131072 >> 18) & 0x3ff];
			target[index + 4] = sl[range_limit + (tmp13 - odd0 + 131072 >> 18) & 0x3ff];
		}
	}

	/**
	 * Same transform as inverseTransformBytes, except that sl holds shorts: the index adds range +
	 * 2048 and is masked with 0x3fff, so it falls in 0..16383 and sl needs 16384 entries, and each
	 * looked-up entry is shifted right by 4 before the byte cast.
	 */
	public final void inverseTransformShorts(short[] coeff, int componentID, byte[] target, int sourceIndex, int targetIndex, int stride, short[] sl, int range, int[] tempPlace) {
		int ptrCoeff = 0, ptrTemp = 0, ptrQuant = 0;
		int[] idctBlock = idctTables.get_Item(componentID);

		// transform
		// pass 1: process columns from input, store into work array.
		for (int i = 8; i > 0; --i) {
			// check all AC-values are zero?
			if (coeff[ptrCoeff + 8] == 0 && coeff[ptrCoeff + 16] == 0 && coeff[ptrCoeff + 24] == 0 && coeff[ptrCoeff + 32] == 0
					&& coeff[ptrCoeff + 40] == 0 && coeff[ptrCoeff + 48] == 0 && coeff[ptrCoeff + 56] == 0)
			{
				int p10 = coeff[ptrCoeff] * idctBlock[ptrQuant] << 2;
				tempPlace[ptrTemp] = p10;
				tempPlace[ptrTemp + 8] = p10;
				tempPlace[ptrTemp + 16] = p10;
				tempPlace[ptrTemp + 24] = p10;
				tempPlace[ptrTemp + 32] = p10;
				tempPlace[ptrTemp + 40] = p10;
				tempPlace[ptrTemp + 48] = p10;
				tempPlace[ptrTemp + 56] = p10;

				++ptrCoeff;
				++ptrQuant;
				++ptrTemp;
				continue;
			}

			// even part
			int in2 = coeff[ptrCoeff + 16] * idctBlock[ptrQuant + 16];
			int in6 = coeff[ptrCoeff + 48] * idctBlock[ptrQuant + 48];
			int rotation = (in2 + in6) * 4433;
			int evenLow = rotation + in6 * -15137;
			int evenHigh = rotation + in2 * 6270;
			int in0 = coeff[ptrCoeff] * idctBlock[ptrQuant];
			int in4 = coeff[ptrCoeff + 32] * idctBlock[ptrQuant + 32];
			int sum04 = in0 + in4 << 13;
			int diff04 = in0 - in4 << 13;
			int tmp10 = sum04 + evenHigh;
			int tmp13 = sum04 - evenHigh;
			int tmp11 = diff04 + evenLow;
			int tmp12 = diff04 - evenLow;

			// odd part
			int in7 = coeff[ptrCoeff + 56] * idctBlock[ptrQuant + 56];
			int in5 = coeff[ptrCoeff + 40] * idctBlock[ptrQuant + 40];
			int in3 = coeff[ptrCoeff + 24] * idctBlock[ptrQuant + 24];
			int in1 = coeff[ptrCoeff + 8] * idctBlock[ptrQuant + 8];
			int z1 = in7 + in1;
			int z2 = in5 + in3;
			int z3 = in7 + in3;
			int z4 = in5 + in1;
			int z5 = (z3 + z4) * 9633;
			int w7 = in7 * 2446;
			int w5 = in5 * 16819;
			int w3 = in3 * 25172;
			int w1 = in1 * 12299;
			int m1 = z1 * -7373;
			int m2 = z2 * -20995;
			int m3 = z3 * -16069 + z5;
			int m4 = z4 * -3196 + z5;
			int odd0 = w7 + (m1 + m3);
			int odd1 = w5 + (m2 + m4);
			int odd2 = w3 + (m2 + m3);
			int odd3 = w1 + (m1 + m4);

			tempPlace[ptrTemp] = tmp10 + odd3 + 1024 >> 11;
			tempPlace[ptrTemp + 56] = tmp10 - odd3 + 1024 >> 11;
			tempPlace[ptrTemp + 8] = tmp11 + odd2 + 1024 >> 11;
			tempPlace[ptrTemp + 48] = tmp11 - odd2 + 1024 >> 11;
			tempPlace[ptrTemp + 16] = tmp12 + odd1 + 1024 >> 11;
			tempPlace[ptrTemp + 40] = tmp12 - odd1 + 1024 >> 11;
			tempPlace[ptrTemp + 24] = tmp13 + odd0 + 1024 >> 11;
			tempPlace[ptrTemp + 32] = tmp13 - odd0 + 1024 >> 11;
			++ptrCoeff;
			++ptrQuant;
			++ptrTemp;
		}
		ptrTemp = 0;

		// E.g. range 0 and value -5 give index 2043.
		int range_limit = range + 2048;

		int index = sourceIndex * stride + targetIndex;
		// pass 2: process rows from work array, store into output array.
		for (int i = 0; i < 8; ++i, ptrTemp += 8, index += stride) {
			// check all AC-values are zero?
			if (tempPlace[ptrTemp + 1] == 0 && tempPlace[ptrTemp + 2] == 0 && tempPlace[ptrTemp + 3] == 0 &&
					tempPlace[ptrTemp + 4] == 0 && tempPlace[ptrTemp + 5] == 0 && tempPlace[ptrTemp + 6] == 0 &&
					tempPlace[ptrTemp + 7] == 0)
			{
				// No AC values
				byte dcval = (byte)(sl[range_limit + (tempPlace[ptrTemp] + 16 >> 5) & 0x3fff] >> 4);
				// The shift happens before the byte cast, so an entry of 4080 becomes 255 and is
				// stored as byte -1.
				target[index] = dcval;
				target[index + 1] = dcval;
				target[index + 2] = dcval;
				target[index + 3] = dcval;
				target[index + 4] = dcval;
				target[index + 5] = dcval;
				target[index + 6] = dcval;
				target[index + 7] = dcval;

				continue ;
			}
			// even part
			int in2 = tempPlace[ptrTemp + 2];
			int in6 = tempPlace[ptrTemp + 6];
			int rotation = (in2 + in6) * 4433;
			int evenLow = rotation + in6 * -15137;
			int evenHigh = rotation + in2 * 6270;
			int sum04 = tempPlace[ptrTemp] + tempPlace[ptrTemp + 4] << 13;
			int diff04 = tempPlace[ptrTemp] - tempPlace[ptrTemp + 4] << 13;
			int tmp10 = sum04 + evenHigh;
			int tmp13 = sum04 - evenHigh;
			int tmp11 = diff04 + evenLow;
			int tmp12 = diff04 - evenLow;

			// odd part
			int in7 = tempPlace[ptrTemp + 7];
			int in5 = tempPlace[ptrTemp + 5];
			int in3 = tempPlace[ptrTemp + 3];
			int in1 = tempPlace[ptrTemp + 1];
			int z1 = in7 + in1;
			int z2 = in5 + in3;
			int z3 = in7 + in3;
			int z4 = in5 + in1;
			int z5 = (z3 + z4) * 9633;
			int w7 = in7 * 2446;
			int w5 = in5 * 16819;
			int w3 = in3 * 25172;
			int w1 = in1 * 12299;
			int m1 = z1 * -7373;
			int m2 = z2 * -20995;
			int m3 = z3 * -16069 + z5;
			int m4 = z4 * -3196 + z5;
			int odd0 = w7 + (m1 + m3);
			int odd1 = w5 + (m2 + m4);
			int odd2 = w3 + (m2 + m3);
			int odd3 = w1 + (m1 + m4);

			// The rounding and shifts match inverseTransformBytes; only the lookup width and the
			// final 4-bit shift differ.
			target[index] = (byte)(sl[range_limit + (tmp10 + odd3 + 131072 >> 18) & 0x3fff] >> 4);
			target[index + 7] = (byte)(sl[range_limit + (tmp10 - odd3 + 131072 >> 18) & 0x3fff] >> 4);
			target[index + 1] = (byte)(sl[range_limit + (tmp11 + odd2 + 131072 >> 18) & 0x3fff] >> 4);
			target[index + 6] = (byte)(sl[range_limit + (tmp11 - odd2 + 131072 >> 18) & 0x3fff] >> 4);
			target[index + 2] = (byte)(sl[range_limit + (tmp12 + odd1 + 131072 >> 18) & 0x3fff] >> 4);
			target[index + 5] = (byte)(sl[range_limit + (tmp12 - odd1 + 131072 >> 18) & 0x3fff] >> 4);
			target[index + 3] = (byte)(sl[range_limit + (tmp13 + odd0 + 131072 >> 18) & 0x3fff] >> 4);
			target[index + 4] = (byte)(sl[range_limit + (tmp13 - odd0 + 131072 >> 18) & 0x3fff] >> 4);
		}
	}


}
