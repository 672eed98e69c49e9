/*
 * Mutable holder that pairs a rectangle with a list of points and offers size and count shortcuts.
 */
package com.belvovio.merger.internal.c.a.i.internal.masking;

import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public class PointRegion {

    /**
     * Bounds pass through Clone() on both set and get, while the point list is stored and returned
     * as given.
     */
    private Rectangle bounds = new Rectangle();
    private List<Point> points;

    public PointRegion() {
        setBounds(Rectangle.getEmpty());
        points = new List<>();
    }

    public final Rectangle getBounds() {
        return bounds.Clone();
    }

    public final void setBounds(Rectangle value) {
        bounds = value.Clone();
    }

    public final List<Point> getPoints() {
        return points;
    }

    public final void setPoints(List<Point> value) {
        points = value;
    }

    public final int getBoundsWidth() {
        return getBounds().getWidth();
    }

    public final int getBoundsHeight() {
        return getBounds().getHeight();
    }

    public final int getPointCount() {
        // Throws NullPointerException if setPoints was given null.
        return points.size();
    }
}
