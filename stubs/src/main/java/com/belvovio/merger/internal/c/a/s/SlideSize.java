// Stand-in for the Slides engine's SlideSize (internal.c.a.s.SlideSize).
// Backed by POI's SlideShow.getPageSize/setPageSize (points; POI keeps whole points).
// Shapes are not rescaled whatever the scale type (POI has no such operation).
package com.belvovio.merger.internal.c.a.s;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;

public class SlideSize implements ISlideSize {
    private final Presentation owner;

    SlideSize(Presentation owner) {
        this.owner = owner;
    }

    @Override
    public Dimension2D getSize() {
        return owner.show().getPageSize();
    }

    /**
     * Swaps width and height when the orientation changes (a page wider than high, or square, is
     * landscape); shapes are not moved.
     */
    @Override
    public void setOrientation(int orientation) {
        Dimension d = owner.show().getPageSize();
        int current = d.width >= d.height ? SlideOrientation.Landscape : SlideOrientation.Portrait;
        if (orientation != current) {
            owner.setPageSize(new Dimension(d.height, d.width));
        }
    }

    @Override
    public void setSize(float width, float height, int scaleType) {
        owner.setPageSize(new Dimension(Math.round(width), Math.round(height)));
    }
}
