// Stand-in for the Slides engine's ISlide (internal.c.a.s.ISlide).
// Implemented by Slide (POI XSLFSlide / HSLFSlide).
package com.belvovio.merger.internal.c.a.s;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public interface ISlide {
    ShapeCollection getShapes();

    BufferedImage getThumbnail(Dimension imageSize);
}
