// Stand-in for the Slides engine's ISlideSize (internal.c.a.s.ISlideSize).
// Implemented by SlideSize (the POI page size of the presentation, in points).
package com.belvovio.merger.internal.c.a.s;

import java.awt.geom.Dimension2D;

public interface ISlideSize {
    Dimension2D getSize();

    void setSize(float width, float height, int scaleType);

    void setOrientation(int orientation);
}
