/*
 * Models one frame of an animated PNG as a cached raster image whose pixels come from a supplied
 * loader. Size, palette, colour type and transparency come from the PNG header set by loadHeader.
 * Delay, blend and dispose settings live in the FrameControl chunk. create builds a frame from a
 * decoded chunk and its own loader, while createDefault builds a header-sized frame with a 10 ms
 * delay. When the frame sits in a container, memory management is delegated to it, and an
 * ApngPixelLoader is reattached whenever the context is set or the frame is restored.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.apng;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.ColorPaletteHelper;
import com.belvovio.merger.internal.c.a.i.IAnimationFrame;
import com.belvovio.merger.internal.c.a.i.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.RasterCachedImage;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffRational;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.loaders.ApngPixelLoader;
import com.belvovio.merger.internal.c.a.i.internal.chunks.FrameControl;
import com.belvovio.merger.internal.c.a.i.internal.png.PngImageInfo;
import com.belvovio.merger.internal.c.a.i.internal.memory.PngHeader;
import com.belvovio.merger.internal.stacktrace.CallerVerifier;
import com.belvovio.merger.internal.stacktrace.PeakCounter;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.io.OutputStream;

/**
 * Represents APNG file frame.
 */
public class ApngFrame extends RasterCachedImage implements IAnimationFrame {
	/**
	 * Holds the delay, blend and dispose values that the timing and disposal getters read.
	 */
	private final FrameControl frameControl;
	/**
	 * Set from the header by loadHeader and later by updateDimensions, so it can differ from the
	 * header's own size.
	 */
	private int frameWidth;
	private int frameHeight;
	private PngImageInfo pngHeader;

	private boolean dataCached; // checked again under syncRoot because concurrent threads may update the cache

	private ApngFrame(PngImageInfo pngHeader, FrameControl frameControl, IRasterImageArgb32PixelLoader dataLoader) {
		// The header is loaded before anything else so that palette and size are valid before the
		// loader is attached.
		loadHeader(pngHeader);
		this.frameControl = frameControl;
		setDataLoader(dataLoader);
	}

	private ApngFrame(PngImageInfo pngHeader) {
		loadHeader(pngHeader);
		// With blend op 1 isUseAlphaBlending returns true, and with dispose op 0 getDisposalMethod
		// returns 0.
		frameControl = new FrameControl();
		frameControl.setWidth((int) pngHeader.getWidth());
		frameControl.setHeight((int) pngHeader.getHeight());
		frameControl.setBlendOp ((byte)1);
		frameControl.setDisposeOp ((byte)0);
		setFrameTime(10);
	}

	@Override
	public int getBitsPerPixel() {
		verifyNotDisposed(CallerVerifier.callerMethodName());
		// Bit depth is multiplied by the channel count of the colour type. For example, type 6 at
		// depth 8 gives 32, and type 2 at depth 16 gives 48. The & 0xFF reads the depth as
		// unsigned.
		switch (pngHeader.getColorType()) {
			case 6:
				return (pngHeader.getBitDepth() & 0xFF) * 4;
			case 4:
				return (pngHeader.getBitDepth() & 0xFF) * 2;
			case 2:
				return (pngHeader.getBitDepth() & 0xFF) * 3;
			default:
				return (pngHeader.getBitDepth() & 0xFF);
		}
	}

	@Override
	public int getWidth() {
		return frameWidth;
	}

	@Override
	public int getHeight() {
		return frameHeight;
	}

	@Override
	public final int getFrameTime() {
		verifyNotDisposed(CallerVerifier.callerMethodName());
		// Both delay fields are read as unsigned 16-bit values, and integer division truncates.
		// For example, 1/100 gives 10 ms and 1/3 gives 333 ms.
		// A zero denominator means hundredths of a second.
		int denominator = frameControl.getDelayDenominator()&0xFFFF;
		if (denominator == 0) {
			denominator = 100;
		}
		// Multiplying before dividing keeps precision. For example, numerator 3 with a stored
		// denominator of 0 gives 1000*3/100 = 30 ms. The largest product, 1000*65535, still fits
		// in an int.
		return 1000 * (frameControl.getDelayNumerator()&0xFFFF) / denominator;
	}

	public final void setFrameTime(int value) {
		// Milliseconds become seconds (10 gives 0.01), and that is approximated as a fraction.
		// Both parts are masked to their low 16 bits, so larger parts wrap.
		TiffRational r = TiffRational.approximateFraction(value / 1000.0);
		frameControl.setDelayNumerator((int)(r.getNominator() & 0xFFFFL));
		frameControl.setDelayDenominator((int)(r.getDenominator()& 0xFFFFL));
		verifyNotDisposed( CallerVerifier.callerMethodName());
	}

	/**
	 * @return always 0
	 */
	@Override
	public final int getFrameTop() {
		return 0;
	}

	/**
	 * @return always 0
	 */
	@Override
	public final int getFrameLeft() {
		return 0;
	}

	@Override
	public final int getDisposalMethod() {
		// Dispose ops 1 and 2 pass through unchanged; 0 and every other value report 0.
		switch (frameControl.getDisposeOp()) {
			case 1:
				return 1;
			case 2:
				return 2;
			default:
				return 0;
		}
	}

	@Override
	public boolean hasTransparentColor() {
		verifyNotDisposed(CallerVerifier.callerMethodName());
		return pngHeader.hasTransparentColor();
	}

	@Override
	public void setTransparentColor(boolean value) {
		pngHeader.setTransparentFlag(value);
		verifyNotDisposed(CallerVerifier.callerMethodName());
	}

	@Override
	public boolean hasAlpha() {
		verifyNotDisposed(CallerVerifier.callerMethodName());
		// && binds tighter than ||, so the palette test applies only to colour type 3. Types 6 and
		// 4 report alpha regardless of palette.
		return pngHeader.getColorType() == 6
				|| pngHeader.getColorType() == 4
				|| pngHeader.getColorType() == 3 && pngHeader.getPalette() != null
				&& ColorPaletteHelper.hasTransparentColors(pngHeader.getPalette());
	}

	@Override
	public Color getTransparentColor() {
		verifyNotDisposed(CallerVerifier.callerMethodName());
		return pngHeader.getTransparentColor();
	}

	@Override
	public void setTransparentColor(Color value) {
		verifyNotDisposed(CallerVerifier.callerMethodName());
		// Passes value.Clone() to the header; a null value throws NullPointerException here.
		pngHeader.setTransparentColor(value.Clone());
	}

	@Override
	public boolean hasBackgroundColor() {
		verifyNotDisposed(CallerVerifier.callerMethodName());
		return pngHeader.hasBackgroundColor();
	}

	@Override
	public void setBackgroundColor(boolean value) {
		verifyNotDisposed(CallerVerifier.callerMethodName());
		pngHeader.setBackgroundFlag(value);
	}

	@Override
	public Color getBackgroundColor() {
		verifyNotDisposed(CallerVerifier.callerMethodName());
		return pngHeader.getBackgroundColor();
	}

	@Override
	public void setBackgroundColor(Color value) {
		verifyNotDisposed(CallerVerifier.callerMethodName());
		pngHeader.setBackgroundColor(value.Clone());
	}

	@Override
	public final boolean isUseAlphaBlending() {
		return frameControl.getBlendOp() == 1;
	}

	/**
	 * Replacing the header also replaces the palette and resets the frame size, discarding any
	 * size set earlier through updateDimensions.
	 */
	public final void loadHeader(PngImageInfo pngHeader) {
		this.pngHeader = pngHeader;
		setPalette(this.pngHeader.getPalette());
		frameWidth = (int)this.pngHeader.getWidth();
		frameHeight = (int)this.pngHeader.getHeight();
	}

	public final FrameControl getFrameControl() {
		return frameControl;
	}

	@Override
	public PngHeader getMemoryManager() {
		// A frame inside a container shares the container's memory manager; a standalone frame
		// uses its own.
		if(getContainer() != null) {
			return getContainer().getMemoryManager();
		}
		return super.getMemoryManager();
	}

	@Override
	public final RasterImage getFullFrame() {
		// An APNG frame is always treated as complete, so it is its own full frame.
		return this;
	}

	@Override
	public void cacheData() {
		// Unlocked fast path; the second check under syncRoot ensures super.cacheData runs once
		// even when threads race. The flag is set only after the call returns, so a throwing call
		// leaves it false for a later retry.
		if (this.dataCached) {
			return;
		}

		synchronized (syncRoot) {
			if (this.dataCached) {
				return;
			}

			super.cacheData();
			this.dataCached = true;
		}
	}

	/**
	 * Creates instance of the APNG image frame
	 *
	 * @param pngHeader The PNG header
	 * @param frameControl The Frame Control chunk header
	 * @param argb32pixelsLoader The argb32 pixels loader delegate
	 * @return The created APNG image frame
	 */
	public static ApngFrame create(PngImageInfo pngHeader, FrameControl frameControl,
								   IRasterImageArgb32PixelLoader argb32pixelsLoader) {
		return new ApngFrame(pngHeader, frameControl, argb32pixelsLoader);
	}

	/**
	 * Creates instance of the default APNG image frame
	 *
	 * @param pngHeader The PNG header
	 * @return The created APNG image frame
	 */
	public static ApngFrame createDefault(PngImageInfo pngHeader) {
		return new ApngFrame(pngHeader);
	}

	@Override
	public void setMemoryManager(PngHeader value, boolean replaceResampledData) {
		// Matches getMemoryManager: while in a container the manager belongs to the container and
		// cannot be replaced here.
		if (getContainer() != null) {
			throw new NotSupportedException("Setting a memory manager for an image-related frame is not allowed.");
		}

		super.setMemoryManager(value, replaceResampledData);
	}

	@Override
	public void setContext(Object context) {
		super.setContext(context);

		// After the context changes, an ApngPixelLoader is pointed back at this frame so later
		// pixel loads use it.
		if (getDataLoader() instanceof ApngPixelLoader) {
			((ApngPixelLoader) getDataLoader()).attach(this);
		}
	}

	@Override
	public boolean tryRestore(PeakCounter peakCounter) {
		// The loader is reattached only when the base restore succeeds; otherwise false is
		// returned and nothing else changes.
		if (!super.tryRestore(peakCounter)) {
			return false;
		}

		final IRasterImageArgb32PixelLoader dataLoader = getDataLoader();
		if (dataLoader instanceof ApngPixelLoader) {
			((ApngPixelLoader) dataLoader).attach(this);
		}

		return true;
	}

	@Override
	protected void saveData(OutputStream stream) {
		// Both saveData overloads always throw NotSupportedException, so a frame cannot be written
		// on its own.
		throw new NotSupportedException();
	}

	@Override
	protected void saveData(Stream stream) {
		throw new NotSupportedException();
	}

	@Override
	protected void updateDimensions(int newWidth, int newHeight) {
		// Only the cached size fields change; the PNG header keeps its original width and height.
		frameHeight = newHeight;
		frameWidth = newWidth;
	}
}
