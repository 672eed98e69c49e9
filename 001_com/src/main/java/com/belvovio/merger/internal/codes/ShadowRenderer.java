/*
 * Draws a shape and its shadow through a polygon rasterizer. It holds a fill shape, a shadow
 * shape, a shadow offset and a flag that hides the fill. render sets the default color, then turns
 * the shadow offset into a negated, scaled and rounded local offset. It draws the fill at that
 * local offset, or at the origin when hidden, and then draws the shadow at the local offset plus
 * the raw shadow offset. The offset point is copied on both get and set.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.drawing.ChartColor;
import com.belvovio.merger.internal.codes.internal.drawing.OffsetPoint;
import com.belvovio.merger.internal.codes.internal.drawing.OffsetVector;
import com.belvovio.merger.internal.codes.internal.drawing.PolygonRasterizer;
import com.belvovio.merger.internal.codes.internal.drawing.ShapeFill;
import com.belvovio.merger.internal.codes.internal.util.ObjectExt;

class ShadowRenderer implements IShapeRenderer {
    private ShapeFill fillShape;
    private ShapeFill shadowShape;
    /**
     * Copied in both getter and setter, so changing a passed or returned point never alters this
     * renderer's offset.
     */
    private OffsetPoint shadowOffset = new OffsetPoint();
    private boolean fillHidden;

    public final ShapeFill getFillShape() {
        return fillShape;
    }

    public final void setFillShape(ShapeFill value) {
        fillShape = value;
    }

    public final ShapeFill getShadowShape() {
        return shadowShape;
    }

    public final void setShadowShape(ShapeFill value) {
        shadowShape = value;
    }

    public final OffsetPoint getShadowOffset() {
        return shadowOffset.copy();
    }

    public final void setShadowOffset(OffsetPoint value) {
        shadowOffset = value.copy();
    }

    public final boolean isFillHidden() {
        return fillHidden;
    }

    public final void setFillHidden(boolean value) {
        fillHidden = value;
    }

    @Override
    public final void render(float scale, PolygonRasterizer rasterizer) {
        rasterizer.setColor(ChartColor.getDefault().toArgb());
        OffsetVector shadowLocalOffset = new OffsetVector(0, 0);
        // Example: scale 2 and offset x 3 give a local x of -6 after rounding with
        // ObjectExt.roundTo.
        shadowLocalOffset.setX(-ObjectExt.roundTo(Float.valueOf(scale * getShadowOffset().getX()), 13));
        shadowLocalOffset.setY(-ObjectExt.roundTo(Float.valueOf(scale * getShadowOffset().getY()), 13));
        // A null fill shape is skipped, but the shadow shape is always drawn.
        if (getFillShape() != null) {
            if (isFillHidden()) {
                rasterizer.drawShape(getFillShape(), 0, 0);
            } else {
                rasterizer.drawShape(getFillShape(), shadowLocalOffset.getX(), shadowLocalOffset.getY());
            }
        }
        // Example: with local x -6 and offset x 3, the shadow is drawn at x -3. It is drawn after
        // the fill, so it paints over it.
        rasterizer.drawShape(getShadowShape(), shadowLocalOffset.getX() + getShadowOffset().getX(),
                shadowLocalOffset.getY() + getShadowOffset().getY());
    }
}
