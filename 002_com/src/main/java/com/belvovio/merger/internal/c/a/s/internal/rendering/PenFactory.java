/*
 * Builds a drawing Pen from a pen model. The brush comes from BrushFactory.convertBrush, and then
 * width, caps, dash settings, line join, miter limit and alignment are copied across.
 */
package com.belvovio.merger.internal.c.a.s.internal.rendering;

import com.belvovio.merger.internal.c.a.s.internal.drawing.Pen;
import com.belvovio.merger.internal.c.a.s.internal.graphicsmodel.PenModel;

public class PenFactory {

    public static Pen createPen(final PenModel penSource) {
        final Pen pen = new Pen(BrushFactory.convertBrush(penSource.getBrush()));
        pen.setWidth(penSource.getWidth());
        pen.setStartCap(penSource.getStartCap());
        pen.setEndCap(penSource.getEndCap());
        pen.setDashCap(penSource.getDashCap());
        pen.setDashOffset(penSource.getDashOffset());
        pen.setLineJoin(penSource.getLineJoin());
        pen.setMiterLimit(penSource.getMiterLimit());
        pen.setAlignment(penSource.getAlignment());
        pen.setDashStyle(penSource.getDashStyle());

        // The model's dash pattern is copied only when its dash style is 5. For any other style
        // the pattern is ignored.
        if (penSource.getDashStyle() == 5) {
            pen.setDashPattern(penSource.getDashPattern());
        }

        // The compound array is applied only when it is non-empty and the alignment just set is
        // not 1. getCompoundArray must not return null, since its length is read.
        if (penSource.getCompoundArray().length > 0 && pen.getAlignment() != 1) {
            pen.setCompoundArray(penSource.getCompoundArray());
        }

        return pen;
    }

}
