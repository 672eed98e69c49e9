/*
 * Fills a closed curve described by a record: it picks a brush, converts the record's points, and
 * hands brush, points, fill mode and tension to the context's graphics in one fillClosedCurve
 * call. The brush comes either straight from the record as an ARGB value or from the context's
 * object table by id.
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
import com.belvovio.merger.internal.c.a.s.internal.records.FillClosedCurveRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.MetafileRecord;
import com.belvovio.merger.internal.c.a.s.internal.rendering.RecordRenderContext;

public class FillPathHandler implements RecordHandler {

    @Override
    public void handle(MetafileRecord operand, RecordRenderContext context, RenderOptions options) throws RenderException {
        FillClosedCurveRecord fillOperand = (FillClosedCurveRecord) operand;

        // When isColor() is true the brush id field carries the ARGB colour itself, so a solid
        // brush is built without touching the object table; otherwise the same field is an object
        // key, and the stored object must be a BrushObject or the cast fails.
        Brush pen;
        if (fillOperand.isColor()) {
            pen = new SolidBrush(ArgbColor.fromArgb(fillOperand.getBrushId()));
        } else {
            pen = BrushConverter.toBrush((BrushObject) context.getObject(fillOperand.getBrushId()));
        }

        boolean evenOdd = fillOperand.hasFillModeFlag();
        PointF[] path = PointConverter.toPoints(fillOperand.getPoints(), fillOperand.getPointCount(), true);

        MetafileGraphics drawService = context.getGraphics();
        // Fill mode is passed as an int: 1 when the record's fill-mode flag is set, 0 otherwise.
        drawService.fillClosedCurve(pen, path, evenOdd ? 1 : 0, fillOperand.getTension());
    }
}
