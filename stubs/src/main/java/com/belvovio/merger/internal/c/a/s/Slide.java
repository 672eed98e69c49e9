// Stand-in for the Slides engine's Slide (internal.c.a.s.Slide).
// Wraps a POI slide (XSLFSlide or HSLFSlide); thumbnails are POI's own Java2D rendering
// (Slide.draw), which is approximate next to PowerPoint's.
package com.belvovio.merger.internal.c.a.s;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class Slide implements ISlide {
    final Presentation owner;
    private org.apache.poi.sl.usermodel.Slide<?, ?> slide;
    private final int index;

    Slide(Presentation owner, org.apache.poi.sl.usermodel.Slide<?, ?> slide) {
        this.owner = owner;
        this.slide = slide;
        this.index = -1;
    }

    /** A slide of the presentation that is looked up by its index when first used. */
    Slide(Presentation owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    org.apache.poi.sl.usermodel.Slide<?, ?> poi() {
        if (slide == null) {
            slide = owner.show().getSlides().get(index);
        }
        return slide;
    }

    @Override
    public ShapeCollection getShapes() {
        return new ShapeCollection(owner, poi());
    }

    /** Draws the slide scaled to the given size on a white canvas. */
    @Override
    public BufferedImage getThumbnail(Dimension imageSize) {
        org.apache.poi.sl.usermodel.Slide<?, ?> slide = poi();
        Dimension page = slide.getSlideShow().getPageSize();
        int w = Math.max(1, imageSize.width);
        int h = Math.max(1, imageSize.height);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
            g.setPaint(Color.WHITE);
            g.fillRect(0, 0, w, h);
            g.scale(w / page.getWidth(), h / page.getHeight());
            slide.draw(g);
        } finally {
            g.dispose();
        }
        return img;
    }
}
