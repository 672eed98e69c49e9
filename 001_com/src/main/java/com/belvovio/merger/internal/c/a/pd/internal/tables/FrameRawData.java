/*
 * Holds one decoded image frame as raw byte planes and converts it into packed 32-bit pixels.
 * initialize records the size and color format, then allocates one of two layouts, with row
 * strides padded to a multiple of 32 pixels: format 1 gets four planes (Y, U, V and alpha), and
 * any other format gets one interleaved plane with 4 bytes per pixel. The pixel methods rely on
 * the strides and planes that initialize sets up. fillIntBuffer walks only the visible width and
 * height and writes one int per pixel with alpha in the top byte, updating the shared hasAlpha
 * flag as it goes. hasAlpha either returns that flag or, for format 0 before a fill, scans plane 0
 * itself.
 */
package com.belvovio.merger.internal.c.a.pd.internal.tables;

import com.belvovio.merger.internal.c.a.pd.internal.buffers.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.PixelBufferHelper;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.webp.core.DisposableObject2;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

/**
 * Internal frame data representation
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData")
public class FrameRawData extends DisposableObject2 {
	/**
	 * Whether any pixel seen so far has an alpha byte other than 255. The fill methods only OR
	 * into it, while hasAlpha() and setHasAlpha may also set it to false.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.hasAlpha")
	private boolean hasAlpha;

	/**
	 * Marks that the alpha answer is already known, so hasAlpha() stops scanning. It is set by a
	 * scan that finds no transparency and by argbToIntBuffer.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.isFindAlpha")
	private boolean isFindAlpha;

	private int width;
	private int height;
	/**
	 * Up to four plane buffers indexed 0 to 3. The interleaved layout fills only index 0; the YUV
	 * layout uses 0 for Y, 1 for U, 2 for V and 3 for alpha.
	 */
	private PointOnPathCalculator[] data;
	/**
	 * Row stride in bytes for each plane in data, with the same indexing. All row-to-offset
	 * arithmetic here multiplies by these values rather than by the width, because rows carry
	 * padding.
	 */
	private int[] lineSize;
	private byte[] segMap;
	/**
	 * 1 selects the planar YUV layout, and every other value gets the interleaved layout in
	 * initialize and fillIntBuffer. hasAlpha scans only for value 0.
	 */
	private int colorFormat;
	private int positionX;
	private int positionY;
	private int duration;
	private boolean useAlphaBlending;
	private boolean disposeAfterDisplay;

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.#ctor()")
	public FrameRawData() {

		// Both arrays have four slots so the YUV layout can index planes 0 to 3. The slots stay
		// null or zero until initialize fills them.
		setData(new PointOnPathCalculator[4]);

		setLineSize(new int[4]);

	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.Width")
	public final int getWidth() {
		return width;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.Width")
	public final void setWidth(int value) {
		this.width = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.Height")
	public final int getHeight() {
		return height;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.Height")
	public final void setHeight(int value) {
		this.height = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.Data")
	public final PointOnPathCalculator[] getData() {
		return data;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.Data")
	private void setData(PointOnPathCalculator[] value) {
		this.data = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.LineSize")
	public final int[] getLineSize() {
		return lineSize;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.LineSize")
	private void setLineSize(int[] value) {
		this.lineSize = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.SegMap")
	public final byte[] getSegMap() {
		return segMap;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.SegMap")
	public final void setSegMap(byte[] value) {
		this.segMap = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.ColorFormat")
	public final int getColorFormat() {
		return colorFormat;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.ColorFormat")
	private void setColorFormat(int value) {
		this.colorFormat = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.PositionX")
	public final int getPositionX() {
		return positionX;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.PositionX")
	public final void setPositionX(int value) {
		this.positionX = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.PositionY")
	public final int getPositionY() {
		return positionY;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.PositionY")
	public final void setPositionY(int value) {
		this.positionY = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.Duration")
	public final int getDuration() {
		return duration;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.Duration")
	public final void setDuration(int value) {
		this.duration = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.UseAlphaBlending")
	public final boolean getUseAlphaBlending() {
		return useAlphaBlending;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.UseAlphaBlending")
	public final void setUseAlphaBlending(boolean value) {
		this.useAlphaBlending = value;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.DisposeAfterDisplay")
	public final boolean getDisposeAfterDisplay() {
		return disposeAfterDisplay;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.DisposeAfterDisplay")
	public final void setDisposeAfterDisplay(boolean value) {
		this.disposeAfterDisplay = value;
	}

	/**
	 * Initial frame data
	 *
	 * @param width       The width.
	 * @param height      The height.
	 * @param colorFormat The color format.
	 */

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.Initialize(int,int,ColorFormat)")
	public final void initialize(int width, int height, int colorFormat) {
		// Width and height are stored before the init methods run, because those methods read them
		// back through the getters to size the planes.
		setHeight(height);

		setWidth(width);
		setColorFormat(colorFormat);

		switch (getColorFormat()) {
		case 1:
			initYuv420();
			break;
		default:
			initArgb();
			break;
		}
	}

	/**
	 * The current point number
	 *
	 * @param x The x coord
	 * @param y The y coord
	 */

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.GetPointNumber(int,int)")
	public final int getPointNumber(int x, int y) {
		// Byte offset of a pixel in the interleaved plane: rows advance by the padded stride and
		// columns by 4 bytes. For width 50 the stride is 256, so pixel (3, 2) starts at 2 * 256 +
		// 12 = 524. The x * 4 step fits the interleaved layout, not the one-byte-per-sample YUV
		// planes.
		return y * getLineSize()[0] + x * 4;
	}

	/**
	 * Is there transparent pixels
	 *
	 * @return If there are transparent pixels - true.
	 */

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.HasAlpha()")
	public final boolean hasAlpha() {
		// Only format 0 is scanned on demand. Any other format returns the stored flag, which the
		// fill methods or setHasAlpha must already have set.
		if (getColorFormat() == 0) {
			if (!isFindAlpha) {
				// Steps by 4 from offset 0 and tests the first byte of each pixel, which holds
				// alpha in this layout; bytes in the row padding beyond the width are skipped.
				for (int i = 0; i < getData()[0].getLength(); i += 4) {
					// For width 50 and stride 256, offsets 200 to 255 of each row are padding and
					// fail the first test.
					if (i % getLineSize()[0] < getWidth() * 4 && (getData()[0].getByte(i) & 0xff) != 255) {
						// A hit sets the flag but leaves isFindAlpha false, so a later call scans
						// again and stops at the same first transparent byte.
						hasAlpha = true;
						return true;
					}
				}
				// A full scan with no transparency is cached so later calls skip the scan.
				isFindAlpha = true;
				hasAlpha = false;
				return false;
			} else {
				return hasAlpha;
			}
		} else {
			return hasAlpha;
		}
	}

	/**
	 * Install is there transparent pixels
	 *
	 * @param hasAlpha If there are transparent pixels - true.
	 */

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.SetHasAlpha(bool)")
	public final void setHasAlpha(boolean hasAlpha) {
		this.hasAlpha = hasAlpha;
	}

	/**
	 * Fill the integer buffer with decoded pixels
	 *
	 * @param memory The memory.
	 */

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.FillIntBuffer(IntBuffer)")
	public final void fillIntBuffer(Enumerable memory) {
		// Dispatches on the same format test as initialize, so the conversion chosen matches the
		// layout allocated there.
		switch (getColorFormat()) {
		case 1:
			yuvToIntBuffer(memory);
			break;
		default:
			argbToIntBuffer(memory);
			break;
		}
	}

	@Override
	@ApiOverride
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.ReleaseManagedResources()")
	@DisposeMarker
	protected void releaseManagedResources() {
		// Each plane entry that tryCast accepts as Disposable is disposed, then the base class
		// releases its own resources.
		for (PointOnPathCalculator item : getData()) {
			final Disposable disposable;
			if ((disposable = TypeCast.tryCast(item, Disposable.class)) != null) {
				disposable.dispose();
			}
		}
		super.releaseManagedResources();
	}

	/**
	 * Initial ARGB structure
	 */

	@Internal2
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.InitArgb()")
	private void initArgb() {
		// Stride is the width rounded up to a multiple of 32 pixels, times 4 bytes per pixel:
		// width 50 gives divRoundUp(50, 32) = 2, so 64 * 4 = 256 bytes. Height is not padded here,
		// unlike in the YUV layout.
		getLineSize()[0] = MathUtils.divRoundUp(getWidth(), 32) * 32 * 4;

		getData()[0] = new ByteArrayBuffer((getLineSize()[0] * getHeight()), (byte) 0);
	}

	/**
	 * Initial YUV structure
	 */

	@Internal2
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.InitYuv420()")
	private void initYuv420() {
		// Both dimensions are padded to a multiple of 32. For 50 by 20 this gives a 64-byte luma
		// stride and 32 padded rows.
		int size1 = MathUtils.divRoundUp(getWidth(), 32) * 32;
		int size2 = MathUtils.divRoundUp(getHeight(), 32) * 32;

		getLineSize()[0] = size1;
		// Chroma planes have half the luma stride and, below, half the padded rows, holding one U
		// and one V sample per 2 by 2 block. The alpha plane matches luma at one byte per pixel,
		// so it can share luma offsets.
		getLineSize()[1] = getLineSize()[0] / 2;
		getLineSize()[2] = getLineSize()[0] / 2;
		getLineSize()[3] = getLineSize()[0];

		// For 50 by 20: Y holds 64 * 32 = 2048 bytes, U and V hold 32 * 32 / 2 = 512 each, and
		// alpha holds 2048.
		getData()[0] = new ByteArrayBuffer((getLineSize()[0] * size2));
		getData()[1] = new ByteArrayBuffer((getLineSize()[1] * size2 / 2));
		getData()[2] = new ByteArrayBuffer((getLineSize()[2] * size2 / 2));
		// The alpha plane gets (byte) -1, which reads back as 255 after & 0xff, the value the fill
		// code counts as opaque.
		getData()[3] = new ByteArrayBuffer((getLineSize()[3] * size2), (byte) -1);
	}

	/**
	 * Decoded ARGB to IntBuffer
	 *
	 * @param memory Pixel data
	 */

	@Internal2
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.ArgbToIntBuffer(IntBuffer)")
	private void argbToIntBuffer(Enumerable memory) {
		// The plane is read row by row at the padded stride, while the output index i runs without
		// gaps. The result holds exactly width * height ints, with the row padding dropped.
		int stride = getLineSize()[0];
		int height = getHeight();
		int width = getWidth();
		int i = 0;
		byte[] bytes1;
		int[] bytes2;
		PointOnPathCalculator h1 = getData()[0];
		PointOnPathCalculator[] h1Holder = new PointOnPathCalculator[] { h1 };
		// The helper receives a one-element holder, and the element is read back afterwards. A
		// non-null array allows direct indexing; otherwise the loop falls back to getByte and set
		// on the held buffer objects.
		byte[] tmp0 = PixelBufferHelper.backingBytes(h1Holder);
		PointOnPathCalculator bytesArray0 = h1Holder[0];
		bytes1 = tmp0;
		Enumerable h2 = memory;
		Enumerable[] h2Holder = new Enumerable[] { h2 };
		int[] tmp1 = PixelBufferHelper.backingInts(h2Holder);
		Enumerable intBuffer = h2Holder[0];
		bytes2 = tmp1;
		// The fast path needs both the byte source and the int target as arrays. If either is
		// missing, both sides go through the element accessors.
		if (bytes1 != null && bytes2 != null) {
			for (int y = 0; y < height; ++y) {
				for (int x = 0; x < width; ++x) {
					int pos = y * stride + x * 4;
					hasAlpha |= (bytes1[pos] & 255) != 255;
					// Byte 0 lands in bits 24 to 31 and byte 3 in bits 0 to 7, so bytes FF 10 20
					// 30 pack to 0xFF102030. Each byte is masked with 255 first so a negative byte
					// does not sign-extend over the higher bits.
					bytes2[i++] = ((bytes1[pos] & 255) << 24) | ((bytes1[pos + 1] & 255) << 16)
							| ((bytes1[pos + 2] & 255) << 8) | (bytes1[pos + 3] & 255);
				}
			}
		} else {
			for (int y = 0; y < height; ++y) {
				for (int x = 0; x < width; ++x) {
					int pos = y * stride + x * 4;
					{
						hasAlpha |= (bytesArray0.getByte(pos) & 255) != 255;
					}
					intBuffer.set(i++,
							((bytesArray0.getByte(pos) & 255) << 24) | ((bytesArray0.getByte(pos + 1) & 255) << 16)
									| ((bytesArray0.getByte(pos + 2) & 255) << 8) | (bytesArray0.getByte(pos + 3) & 255));

				}
			}

		}
		// Marks alpha as known, so a later hasAlpha() call for format 0 returns the flag built
		// during this pass instead of scanning plane 0.
		isFindAlpha = true;
	}

	/**
	 * Decoded YUV to IntBuffer
	 *
	 * @param memory Pixel data
	 */

	@Internal2
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.FrameRawData.YuvToIntBuffer(IntBuffer)")
	private void yuvToIntBuffer(Enumerable memory) {
		// stride and offset both hold the luma stride. offset indexes Y and alpha, while stride /
		// 2 gives the chroma row length.
		int stride = getLineSize()[0];
		int i = 0;
		int width = getWidth();
		int height = getHeight();
		int offset = getLineSize()[0];

		PointOnPathCalculator Y1 = getData()[0];
		PointOnPathCalculator U1 = getData()[1];
		PointOnPathCalculator V1 = getData()[2];
		PointOnPathCalculator A1 = getData()[3];
		PointOnPathCalculator[] Y = new PointOnPathCalculator[] { Y1 };
		PointOnPathCalculator[] U = new PointOnPathCalculator[] { U1 };
		PointOnPathCalculator[] V = new PointOnPathCalculator[] { V1 };
		PointOnPathCalculator[] A = new PointOnPathCalculator[] { A1 };
		Enumerable buf = memory;

		byte[] y = PixelBufferHelper.backingBytes(Y);
		PointOnPathCalculator tmp_Y = Y[0];
		byte[] u = PixelBufferHelper.backingBytes(U);
		PointOnPathCalculator tmp_U = U[0];
		byte[] v = PixelBufferHelper.backingBytes(V);
		PointOnPathCalculator tmp_V = V[0];
		byte[] a = PixelBufferHelper.backingBytes(A);
		PointOnPathCalculator tmp_A = A[0];
		Enumerable[] bufHolder = new Enumerable[] { buf };
		int[] b = PixelBufferHelper.backingInts(bufHolder);
		Enumerable tmp_b = bufHolder[0];
		// Direct array access needs all four planes and the target exposed as arrays. Otherwise
		// every read and write uses the buffer accessors with the same arithmetic.
		if (y != null && u != null && v != null && a != null && b != null) {
			for (int py = 0; py < height; ++py) {
				for (int px = 0; px < width; ++px) {
					int yValue = px + (py) * offset;
					int yValue2 = y[yValue] & 0xff;
					// Each chroma sample covers a 2 by 2 pixel block. With stride 64, pixel (5, 3)
					// reads chroma index 1 * 32 + 2 = 34, while its luma and alpha index is 5 + 3
					// * 64 = 197.
					int uValue = u[(py / 2) * (stride / 2) + (px / 2)] & 0xff;
					int vValue = v[(py / 2) * (stride / 2) + (px / 2)] & 0xff;
					// Removing the offsets 16 and 128 centres the samples for the integer BT.601
					// studio-range conversion below, whose coefficients are scaled by 256. Adding
					// 128 before the shift by 8 rounds to nearest.
					yValue2 -= 16;
					uValue -= 128;
					vValue -= 128;

					// 1.164
					int r = (298 * yValue2 + 0 + 409 * vValue + 128) >> 8;

					// G = (298 * (Y - 16) - 100 * (U - 128) - 208 * (V - 128) + 128) >> 8;
					int g = (298 * yValue2 - 100 * uValue - 208 * vValue + 128) >> 8;

					// B = (298 * (Y - 16) + 516 * (U - 128) + 128) >> 8;
					int b1 = (298 * yValue2 + 516 * uValue + 0 + 128) >> 8;
					// The alpha byte uses the luma offset because the alpha plane shares the luma
					// stride.
					int aValue = a[yValue];

					// Out-of-range sums are clamped to 0..255. For example, Y = 255 with V = 255
					// gives r = (298 * 239 + 409 * 127 + 128) >> 8 = 481, which is stored as 255.
					byte redValue = (byte) (r < 0 ? 0 : r > 255 ? 255 : r);
					byte greenValue = (byte) (g < 0 ? 0 : g > 255 ? 255 : g);
					byte blueValue = (byte) (b1 < 0 ? 0 : b1 > 255 ? 255 : b1);
					hasAlpha |= (aValue & 255) != 255;
					b[i++] = ((aValue & 255) << 24) | ((redValue & 255) << 16) | ((greenValue & 255) << 8)
							| ((blueValue & 255));
				}
			}
		} else {
			// Same conversion through getByte and set, for when any plane or the target does not
			// expose a backing array.
			for (int py = 0; py < height; ++py) {
				for (int px = 0; px < width; ++px) {
					int yValue = px + (py) * offset;
					int yValue2 = tmp_Y.getByte(yValue) & 0xff;
					int uValue = tmp_U.getByte((py / 2) * (stride / 2) + (px / 2)) & 0xff;
					int vValue = tmp_V.getByte((py / 2) * (stride / 2) + (px / 2)) & 0xff;
					yValue2 -= 16;
					uValue -= 128;
					vValue -= 128;

					// 1.164
					int r = (298 * yValue2 + 0 + 409 * vValue + 128) >> 8;

					// G = (298 * (Y - 16) - 100 * (U - 128) - 208 * (V - 128) + 128) >> 8;
					int g = (298 * yValue2 - 100 * uValue - 208 * vValue + 128) >> 8;

					// B = (298 * (Y - 16) + 516 * (U - 128) + 128) >> 8;
					int b1 = (298 * yValue2 + 516 * uValue + 0 + 128) >> 8;
					int aValue = tmp_A.getByte(yValue);

					byte redValue = (byte) (r < 0 ? 0 : r > 255 ? 255 : r);
					byte greenValue = (byte) (g < 0 ? 0 : g > 255 ? 255 : g);
					byte blueValue = (byte) (b1 < 0 ? 0 : b1 > 255 ? 255 : b1);
					// Unlike argbToIntBuffer, this method leaves isFindAlpha unchanged. hasAlpha()
					// for format 1 returns the flag directly, so the value built here is what it
					// reports.
					hasAlpha |= (aValue & 255) != 255;
					tmp_b.set(i++, ((aValue & 255) << 24) | ((redValue & 255) << 16) | ((greenValue & 255) << 8)
							| ((blueValue & 255)));
				}
			}
		}
	}
}
