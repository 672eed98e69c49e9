/*
 * Layout element that cannot compute a location itself: both computeLayout overloads throw
 * InvalidOperationException. Its rendering state is copied from RenderArgs. recalculateBounds
 * gives the owner this element's own rectangle as both outer and inner bounds, while a clip region
 * built from the current bounds is active.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.codes.internal.drawing.BoundingBox;
import com.belvovio.merger.internal.codes.internal.drawing.ChartLocation;

class ShapeBoundsEffect extends LayoutElement {
    ShapeBoundsEffect(ChartPoint point) {
        super(point);
    }

    @Override
    ChartLocation computeLayout() {
        throw new InvalidOperationException();
    }

    @Override
    ChartLocation computeLayoutFor(BarLabel bar) {
        throw new InvalidOperationException();
    }

    @Override
    protected void applyState(RenderArgs graphics) {
        setGraphics(graphics.getGraphics());
        setTransform(graphics.getTransform());
    }

    @Override
    protected void recalculateBounds() {
        // A zero width or height leaves the owner's bounds unchanged.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        Chart chart = getOwner().getParent().getChart();
        // The clip is taken from getBounds() before r is reassigned to the element's position and
        // size.
        BoundingBox r = new BoundingBox(getBounds().getX(), getBounds().getY(), getBounds().getWidth(), getBounds().getHeight());
        ClipRegion s = new ClipRegion(chart);
        s.set(r.toRectangle());
        try {
            // Outer and inner bounds receive the same rectangle.
            r = new BoundingBox(getX(), getY(), getWidth(), getHeight());
            getOwner().setOuterBounds(r.toRectangle());
            getOwner().setInnerBounds(r.toRectangle());
        } finally {
            // The clip region is reset in finally, even if setting the owner's bounds throws.
            s.reset();
        }
    }
}
