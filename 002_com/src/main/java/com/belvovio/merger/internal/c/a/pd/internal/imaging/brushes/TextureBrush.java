/*
 * Builds a transformable brush that fills with an image, clipped to a destination rectangle and
 * carrying ImageAttributes. Each public constructor fills in defaults (wrap mode 0, a very large
 * rectangle at the origin, new ImageAttributes) and converts Rectangle to RectangleF. They all end
 * in one private constructor that checks the arguments and intersects the rectangle with the image
 * bounds. The brush owns the image once it has it, because its cP_ disposes that image.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.brushes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Image;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageAttributes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.handles.NativeBrush;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.handles.RegistryHandle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

@SerializableAttribute
public final class TextureBrush extends TransformBrush {
    private final RectangleF imageRectangle = new RectangleF();
    private Image image;
    private ImageAttributes imageAttributes;


    public TextureBrush(Image image) {
        this(image, 0);
    }

    public TextureBrush(Image image, int wrapMode) {
        // This default goes through the same intersection with the image bounds as a caller's
        // rectangle, so the rectangle that is stored is the result of that intersection.
        this(image, wrapMode, new RectangleF(0f, 0f, 2147483648f, 2147483648f));
    }

    public TextureBrush(Image image, int wrapMode, RectangleF dstRect) {
        this(image, dstRect, wrapMode, new ImageAttributes());
    }

    public TextureBrush(Image image, int wrapMode, Rectangle dstRect) {
        this(image, wrapMode, RectangleF.to_RectangleF(dstRect));
    }

    public TextureBrush(Image image, RectangleF dstRect) {
        this(image, 0, dstRect);
    }

    public TextureBrush(Image image, RectangleF dstRect, ImageAttributes imgAttrs) {
        this(image, dstRect, 0, imgAttrs);
    }

    public TextureBrush(Image image, Rectangle dstRect) {
        this(image, RectangleF.to_RectangleF(dstRect));
    }

    public TextureBrush(Image image, Rectangle dstRect, ImageAttributes imgAttrs) {
        this(image, RectangleF.to_RectangleF(dstRect), imgAttrs);
    }

    private TextureBrush(NativeBrush nativeBrush, RegistryHandle registryHandle) {
    }

    /**
     * Checks image before imgAttrs, so when both are null the exception names image.
     */
    private TextureBrush(Image image, RectangleF dstRect, int wrapMode, ImageAttributes imgAttrs) {
        if (image == null) {
            throw new ArgumentNullException("image");
        } else if (imgAttrs == null) {
            throw new ArgumentNullException("imageAttributes");
        } else {
            // dstRect is reassigned to the intersection, so the caller's rectangle object is never
            // the one kept; the result is written into the final imageRectangle field through
            // CloneTo.
            dstRect = RectangleF.intersect(RectangleF.to_RectangleF(image.getBounds()), dstRect);
            // An overlap that is empty on either axis is rejected before any field is assigned.
            if (dstRect.getWidth() == 0f || dstRect.getHeight() == 0f) {
                throw new ArgumentException("The destination rectangle does not intersect the image rectangle");
            } else {
                this.image = image;
                dstRect.CloneTo(this.imageRectangle);
                this.imageAttributes = imgAttrs;
                this.setWrapMode(wrapMode);
            }
        }
    }

    public Image getImage() {
        return this.image;
    }

    public ImageAttributes getImageAttributes() {
        return this.imageAttributes;
    }

    public RectangleF getImageRectangle() {
        return this.imageRectangle;
    }

    @Override
    protected void cP_() {
        // Reads the field into a local and skips disposal when it is null, then always passes on
        // to the base cP_, so the base cleanup runs even when there is no image.
        final Image image = this.image;
        if (image != null) {
            image.dispose();
        }

        super.cP_();
    }
}
