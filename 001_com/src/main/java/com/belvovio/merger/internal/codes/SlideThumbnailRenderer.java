/*
 * Carries the per-render settings used while drawing a slide's shapes, plus the state that shapes
 * share during one pass: the active link state, the current hyperlink and a snapshot box.
 * drawShape resolves a shape's link, delegates drawing to the shape's renderer, and turns most
 * runtime failures into warnings sent through the warning callback. The image map can be searched
 * by source, and two static helpers read it, one with and one without a fallback built from the
 * image's own data.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.codes.exceptions.OperationCanceledException;
import com.belvovio.merger.internal.codes.internal.collections.LookupMap;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.diagnostics.ExceptionHandler;
import com.belvovio.merger.internal.codes.internal.diagnostics.WarningInfo;
import com.belvovio.merger.internal.codes.internal.drawing.BoundingBox;
import com.belvovio.merger.internal.codes.internal.drawing.ImageSource;
import com.belvovio.merger.internal.codes.internal.imaging.ImageData;
import com.belvovio.merger.internal.codes.internal.imaging.ImageKey;
import com.belvovio.merger.internal.codes.internal.text.BorderStyle;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.ObjectUtils;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

import java.util.Iterator;

class SlideThumbnailRenderer {
	private final IWarningCallback warningCallback;
	private final IBaseSlide slide;
	private final float scale;
	private final int opacity;
	private final float rotation;
	private final int lineIndex;
	private final boolean isSelected;
	private final LookupMap<ImageKey, ImageData> colorMap;
	private IHyperlink hyperlink;
	private BoundingBox snapshot = new BoundingBox();
	/**
	 * Set by drawShape when a shape opens a new link, and cleared after the link's end shape is
	 * drawn.
	 */
	private LinkState linkState;
	private final boolean hasOutline;
	private final boolean isHidden;
	private final boolean isVisible;
	private InkOptions inkOptions;
	private float strokeWidth;
	private int revision;
	private final boolean hasInk;

	public final IBaseSlide getSlide() {
		return this.slide;
	}

	/**
	 * Scans the entries in order and returns the first key whose data has a source equal to key,
	 * or null if none does; the cost grows with the size of the map.
	 */
	public final ImageKey findMatchingKey(ImageSource key) {
		Iterator iterator = this.colorMap.getEntries().iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair p = (KeyValuePair) iterator.next();
				ImageData data = (ImageData) p.getValue();
				if (data.hasSource() && ObjectUtils.areEqual(key, data.getSource())) {
					return (ImageKey) p.getKey();
				}
			}
			return null;
		} finally {
			if (ObjectConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	public final boolean isOutlineVisible() {
		return this.hasOutline;
	}

	public final boolean isHiddenShape() {
		return this.isHidden;
	}

	public final boolean isShapeVisible() {
		return this.isVisible;
	}

	public final IInkOptions getInkOptions() {
		return this.inkOptions;
	}

	public final boolean hasInk() {
		return this.hasInk;
	}

	public SlideThumbnailRenderer(IBaseSlide slide, LookupMap<ImageKey, ImageData> colorMap, RenderSettings settings) {
		this.slide = slide;
		this.colorMap = colorMap;
		this.hasOutline = settings.outline;
		this.warningCallback = settings.warningCallback;
		this.scale = settings.scale;
		this.isHidden = settings.hidden;
		this.isVisible = settings.visible;
		// Keeps only the low eight bits, so the stored opacity is always 0..255; e.g. -1 becomes
		// 255.
		this.opacity = settings.opacity & 0xFF;
		this.rotation = settings.rotation;
		this.lineIndex = settings.lineIndex;
		this.isSelected = settings.selected;
		this.hasInk = settings.ink;
		// A new InkOptions holding only the two flags read from the settings.
		this.inkOptions = new InkOptions();
		this.inkOptions.setHideInk(settings.inkOptions.getHideInk());
		this.inkOptions.setInterpretMaskOpAsOpacity(settings.inkOptions.getInterpretMaskOpAsOpacity());
		this.strokeWidth = settings.strokeWidth;
		this.revision = settings.revision;
	}

	public final float getScale() {
		return this.scale;
	}

	public final int getOpacity() {
		return this.opacity;
	}

	public final float getRotation() {
		return this.rotation;
	}

	public final IHyperlink getHyperlink() {
		return this.hyperlink;
	}

	public final void setHyperlink(IHyperlink value) {
		this.hyperlink = value;
	}

	public final int getLineIndex() {
		return this.lineIndex;
	}

	public final boolean isSelected() {
		return this.isSelected;
	}

	public final LookupMap<ImageKey, ImageData> getColorMap() {
		return this.colorMap;
	}

	public final BoundingBox getSnapshot() {
		return this.snapshot.copy();
	}

	public final void setSnapshot(BoundingBox value) {
		this.snapshot = value.copy();
	}

	public final LinkState getLinkState() {
		return this.linkState;
	}

	public final void setLinkState(LinkState value) {
		this.linkState = value;
	}

	public final float getStrokeWidth() {
		return this.strokeWidth;
	}

	public final int getRevision() {
		return this.revision;
	}

	public void drawShape(ShapeContext context, Shape shape, InterruptionToken token) {
		try {
			// One-element array used as an out parameter, which resolve sets when the shape starts
			// a new link.
			boolean[] isNewLink = new boolean[] { false };
			LinkState shapeLink = ShapeLinks.resolve(shape, this, context, isNewLink);

			// A new link is adopted only when none is active, so an open link is not replaced by a
			// nested one.
			if (isNewLink[0] && this.getLinkState() == null) {
				this.setLinkState(shapeLink);
			}
			shape.getRenderer().draw(context, this, token);
			// The link is cleared after drawing, so the end shape itself still draws under the
			// link.
			if (this.getLinkState() != null && this.getLinkState().isEndShape(shape)) {
				this.setLinkState(null);
			}
		} catch (com.belvovio.merger.internal.codes.internal.diagnostics.AbortedException ex) {
			// An abort becomes a PptxException only when drawing to a RenderSurface; other
			// contexts get the original exception.
			if (ObjectConverter.is(context, RenderSurface.class)) {
				throw new PptxException("Thumbnail drawing aborted.", ex);
			}
			throw ex;
		} catch (OperationCanceledException e) {
			throw e;
		} catch (RuntimeException ex) {
			String slideInfo;
			// The slide index is zero-based, so index 0 is reported as "Slide #1"; parents that
			// are not a Slide are named by type name and quoted name.
			Slide slideItem = ObjectConverter.as(shape.getSlide(), Slide.class);

			if (slideItem != null) {
				slideInfo = StringHelper.concat(new String[] { "Slide #", IntParser.toString(slideItem.getIndex() + 1) });
			} else {
				slideInfo = StringHelper.concat(new String[] {
						ObjectUtils.getType(shape.getSlide()).getFullName(), " \"",
						shape.getSlide().getName(), "\"" });
			}

			// Sends a level 1 warning with the shape id, slide and position, then hands the
			// exception to ExceptionHandler.handle instead of rethrowing it here.
			this.addWarning(StringHelper.format("Shape #{0} at {1} at position {2}x{3} cannot be drawn",
					new Object[] { shape.getUniqueId(), slideInfo, shape.getX(), shape.getY() }), 1);
			ExceptionHandler.handle(ex);
		}
	}

	final void addWarning(String message, int level) {
		WarningInfo w = new WarningInfo(message, level);
		w.sendWarning(this.warningCallback);
	}

	public boolean drawTextFrame(ShapeContext context, TextFrame frame, BorderStyle borderColor) {
		// The border pushed here is popped in finally, so the context's border stack stays
		// balanced even when rendering throws.
		context.pushBorder(borderColor);

		try {
			return frame.textRenderer.render(context, this);
		} finally {
			context.popBorder();
		}
	}

	/**
	 * Does nothing in this class; as a public non-final method it can be overridden.
	 */
	public void onPortion(TextLine lineInfo, Portion portion, TextFrame textFrame) {
	}

	/**
	 * A null renderer skips the cache, and a cached entry with neither image nor source counts as
	 * missing; the result is then built from the image's type and binary data.
	 */
	static ImageData resolveImageData(SlideThumbnailRenderer thumbnailRenderer, ImageKey imageKey, PPImage image) {
		ImageData imageData = null;

		if (thumbnailRenderer != null) {
			ImageData[] cachedData = new ImageData[] { imageData };
			thumbnailRenderer.getColorMap().tryGetValue(imageKey, cachedData);
			imageData = cachedData[0];
		}

		if (imageData != null && (imageData.hasImage() || imageData.hasSource())) {
			return imageData;
		}

		return new ImageData(image.getImageType(), image.getBinaryData());
	}

	/**
	 * Does the same lookup as resolveImageData but returns null instead of building data from the
	 * image.
	 */
	static ImageData findImageData(SlideThumbnailRenderer thumbnailRenderer, ImageKey imageKey, PPImage image) {
		ImageData imageData = null;

		if (thumbnailRenderer != null) {
			ImageData[] cachedData = new ImageData[] { imageData };
			thumbnailRenderer.getColorMap().tryGetValue(imageKey, cachedData);
			imageData = cachedData[0];
		}

		if (imageData != null && (imageData.hasImage() || imageData.hasSource())) {
			return imageData;
		}

		return null;
	}
}
