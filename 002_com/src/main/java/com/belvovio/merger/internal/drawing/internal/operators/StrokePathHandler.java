/*
 * Fills a polygon from a record's points with a single brush. The brush is either a solid colour
 * built from the ARGB value held in the brush id field, when isColor() is true, or a BrushObject
 * looked up in the context's object table; the points are converted and passed with it to
 * fillPolygon.
 */
package com.belvovio.merger.internal.drawing.internal.operators;

import com.belvovio.merger.internal.c.a.s.internal.conversion.BrushConverter;
import com.belvovio.merger.internal.c.a.s.internal.exceptions.RenderException;
import com.belvovio.merger.internal.c.a.s.internal.geometry.PointConverter;
import com.belvovio.merger.internal.c.a.s.internal.graphics.ArgbColor;
import com.belvovio.merger.internal.c.a.s.internal.graphics.Brush;
import com.belvovio.merger.internal.c.a.s.internal.graphics.MetafileGraphics;
import com.belvovio.merger.internal.c.a.s.internal.graphics.PointF;
import com.belvovio.merger.internal.c.a.s.internal.graphics.SolidBrush;
import com.belvovio.merger.internal.c.a.s.internal.handling.RecordHandler;
import com.belvovio.merger.internal.c.a.s.internal.objects.BrushObject;
import com.belvovio.merger.internal.c.a.s.internal.options.RenderOptions;
import com.belvovio.merger.internal.c.a.s.internal.records.FillPolygonRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.MetafileRecord;
import com.belvovio.merger.internal.c.a.s.internal.rendering.RecordRenderContext;

public class StrokePathHandler implements RecordHandler {

    @Override
    public void handle(MetafileRecord operand, RecordRenderContext context, RenderOptions options) throws RenderException {
        FillPolygonRecord strokeOperand = (FillPolygonRecord) operand;

        Brush pen;
        if (strokeOperand.isColor()) {
            pen = new SolidBrush(ArgbColor.fromArgb(strokeOperand.getBrushId()));
        } else {
            pen = BrushConverter.toBrush((BrushObject) context.getObject(strokeOperand.getBrushId()));
        }

        // Only getPointCount() points from the record are converted, and the third argument here
        // is false, where the closed-curve fill passes true.
        PointF[] path = PointConverter.toPoints(strokeOperand.getPoints(), strokeOperand.getPointCount(), false);

        MetafileGraphics drawService = context.getGraphics();
        // The record supplies no fill-mode flag for this call, only the brush and the points.
        drawService.fillPolygon(pen, path);
    }
}
