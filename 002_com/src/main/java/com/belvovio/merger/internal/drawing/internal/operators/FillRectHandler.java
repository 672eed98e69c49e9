/*
 * Fills a batch of rectangles from a record with one brush in a single fillRectangles call. The
 * brush is chosen as in the other fill handlers: an inline ARGB colour when isColor() is true,
 * otherwise a BrushObject looked up by id in the context.
 */
package com.belvovio.merger.internal.drawing.internal.operators;

import com.belvovio.merger.internal.c.a.s.internal.conversion.BrushConverter;
import com.belvovio.merger.internal.c.a.s.internal.exceptions.RenderException;
import com.belvovio.merger.internal.c.a.s.internal.geometry.RectangleConverter;
import com.belvovio.merger.internal.c.a.s.internal.graphics.ArgbColor;
import com.belvovio.merger.internal.c.a.s.internal.graphics.Brush;
import com.belvovio.merger.internal.c.a.s.internal.graphics.MetafileGraphics;
import com.belvovio.merger.internal.c.a.s.internal.graphics.RectangleF;
import com.belvovio.merger.internal.c.a.s.internal.graphics.SolidBrush;
import com.belvovio.merger.internal.c.a.s.internal.handling.RecordHandler;
import com.belvovio.merger.internal.c.a.s.internal.objects.BrushObject;
import com.belvovio.merger.internal.c.a.s.internal.options.RenderOptions;
import com.belvovio.merger.internal.c.a.s.internal.records.FillRectsRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.MetafileRecord;
import com.belvovio.merger.internal.c.a.s.internal.rendering.RecordRenderContext;

public class FillRectHandler implements RecordHandler {

    @Override
    public void handle(MetafileRecord operand, RecordRenderContext context, RenderOptions options) throws RenderException {
        FillRectsRecord fillOperand = (FillRectsRecord) operand;

        Brush pen;
        if (fillOperand.isColor()) {
            pen = new SolidBrush(ArgbColor.fromArgb(fillOperand.getBrushId()));
        } else {
            pen = BrushConverter.toBrush((BrushObject) context.getObject(fillOperand.getBrushId()));
        }

        // All of the record's rectangles are converted together, so the graphics call gets the
        // whole set at once rather than one fill per rectangle.
        RectangleF[] rectangles = RectangleConverter.toRectangles(fillOperand.getRectangles());

        MetafileGraphics drawService = context.getGraphics();
        drawService.fillRectangles(pen, rectangles);
    }
}
