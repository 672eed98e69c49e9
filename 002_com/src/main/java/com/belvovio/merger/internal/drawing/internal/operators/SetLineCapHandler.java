/*
 * Reads a cap value from a line-cap record and applies it to the context's graphics state; nothing
 * is drawn here.
 */
package com.belvovio.merger.internal.drawing.internal.operators;

import com.belvovio.merger.internal.c.a.s.internal.exceptions.RenderException;
import com.belvovio.merger.internal.c.a.s.internal.handling.RecordHandler;
import com.belvovio.merger.internal.c.a.s.internal.options.RenderOptions;
import com.belvovio.merger.internal.c.a.s.internal.records.LineCapRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.MetafileRecord;
import com.belvovio.merger.internal.c.a.s.internal.rendering.RecordRenderContext;

public class SetLineCapHandler implements RecordHandler {

    @Override
    public void handle(MetafileRecord operand, RecordRenderContext context, RenderOptions options) throws RenderException {
        // Masking keeps only the low eight bits, so the value passed on is always 0 to 255; for
        // example 0x102 becomes 2.
        int cap = ((LineCapRecord) operand).getCap() & 0xFF;
        context.getGraphics().setLineCap(cap);
    }
}
