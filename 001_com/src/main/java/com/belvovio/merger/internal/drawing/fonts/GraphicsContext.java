/*
 * Wraps a DrawingSurface created from a picture, offering quality, smoothing, scale,
 * rendering-mode and image-drawing calls on it. The rendering mode seen at construction is put
 * back when the handle is released. After releaseHandle or dispose the handle is null, so every
 * drawing method must be called before either.
 */
package com.belvovio.merger.internal.drawing.fonts;

import com.belvovio.merger.internal.core.api.impl.internal.lang.GarbageCollector;
import com.belvovio.merger.internal.core.api.impl.internal.model.ImageSource;
import com.belvovio.merger.internal.core.api.impl.internal.units.Drawable;
import com.belvovio.merger.internal.core.api.impl.internal.units.DrawingSurface;
import com.belvovio.merger.internal.core.api.impl.internal.units.Picture;
import com.belvovio.merger.internal.core.api.impl.internal.units.PictureDrawable;
import com.belvovio.merger.internal.core.api.impl.system.IDisposable;

public class GraphicsContext implements IDisposable {
    private boolean disposed = false;
    private final int handleId;
    private DrawingSurface handle;

    public GraphicsContext(ImageCanvas image) {
        this(image.getBitmap());
    }

    public GraphicsContext(Picture graphics) {
        this.handle = DrawingSurface.fromPicture(graphics);
        // remember the original mode so it can be restored on release
        this.handleId = handle.getRenderingMode();
    }

    @Override
    public void dispose() {
        releaseResources(true);
        GarbageCollector.suppressFinalize(this);
    }

    /**
     * The disposing flag is not consulted. Only the first call releases the handle.
     */
    protected void releaseResources(boolean disposing) {
        if (this.disposed) {
            return;
        }
        releaseHandle();
        this.disposed = true;
    }

    /**
     * Public so callers can release early. A second call does nothing because the handle is
     * already null.
     */
    public void releaseHandle() {
        if (handle != null) {
            this.handle.setRenderingMode(handleId);
            this.handle.dispose();
            this.handle = null;
        }
    }

    /**
     * Does the same as reset: it sets rendering mode 3 and does not touch the scale transform.
     */
    public void resetTransform() {
        reset();
    }

    public void setQuality() {
        this.handle.setQualityMode(2);
    }

    public void reset() {
        this.handle.setRenderingMode(3);
    }

    public void setSmoothing() {
        this.handle.setSmoothingMode(7);
    }

    public void scale(float scaleFactor) {
        // Applies the same factor on both axes.
        this.handle.scaleTransform(scaleFactor, scaleFactor);
    }

    public void drawImage(ImageSource image, float x, float y, float width, float height) {
        // The wrapper is disposed in the finally block even if drawing throws. The ImageSource
        // itself is left to the caller.
        Drawable bitmap =
                new PictureDrawable(image.getImage());
        try {
            this.handle.drawImage(bitmap, x, y, width, height);
        } finally {
            bitmap.dispose();
        }
    }

    public DrawingSurface getHandle() {
        return this.handle;
    }
}
