/*
 * Strokes a curve through a record's points with a pen taken from the context's object table,
 * passing the record's tension to the graphics drawCurve call. Nothing is filled and no brush is
 * involved.
 */
package com.belvovio.merger.internal.drawing.internal.operators;

import com.belvovio.merger.internal.c.a.s.internal.conversion.PenConverter;
import com.belvovio.merger.internal.c.a.s.internal.exceptions.RenderException;
import com.belvovio.merger.internal.c.a.s.internal.geometry.PointConverter;
import com.belvovio.merger.internal.c.a.s.internal.graphics.MetafileGraphics;
import com.belvovio.merger.internal.c.a.s.internal.graphics.Pen;
import com.belvovio.merger.internal.c.a.s.internal.graphics.PointF;
import com.belvovio.merger.internal.c.a.s.internal.handling.RecordHandler;
import com.belvovio.merger.internal.c.a.s.internal.objects.PenObject;
import com.belvovio.merger.internal.c.a.s.internal.options.RenderOptions;
import com.belvovio.merger.internal.c.a.s.internal.records.DrawCurveRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.MetafileRecord;
import com.belvovio.merger.internal.c.a.s.internal.rendering.RecordRenderContext;

public class ShowTextHandler implements RecordHandler {

    @Override
    public void handle(MetafileRecord operand, RecordRenderContext context,
                         RenderOptions options) throws RenderException {
        DrawCurveRecord textOp = (DrawCurveRecord) operand;

        // Only the low byte of the pen id is used as the key, so ids above 255 wrap onto keys 0 to
        // 255; the object found must be a PenObject or the cast fails.
        int fontKey = textOp.getPenId() & 0xFF;
        PenObject fontNode = (PenObject) context.getObject(fontKey);
        Pen font = PenConverter.toPen(fontNode);

        PointF[] path = PointConverter.toPoints(
                textOp.getPoints(), textOp.getPointCount(), true);

        MetafileGraphics drawService = context.getGraphics();
        // The final argument is the constant 0 and is not taken from the record.
        drawService.drawCurve(font, path, textOp.getTension(), 0);
    }
}
