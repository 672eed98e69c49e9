/*
 * Copies the intent string from a rendering-intent record onto the render context; no drawing or
 * graphics-state call happens.
 */
package com.belvovio.merger.internal.drawing.internal.operators;

import com.belvovio.merger.internal.c.a.s.internal.exceptions.RenderException;
import com.belvovio.merger.internal.c.a.s.internal.handling.RecordHandler;
import com.belvovio.merger.internal.c.a.s.internal.options.RenderOptions;
import com.belvovio.merger.internal.c.a.s.internal.records.MetafileRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.RenderingIntentRecord;
import com.belvovio.merger.internal.c.a.s.internal.rendering.RecordRenderContext;

public class SetRenderingIntentHandler implements RecordHandler {

    @Override
    public void handle(MetafileRecord operand, RecordRenderContext context, RenderOptions options) throws RenderException {
        RenderingIntentRecord intentOperand = (RenderingIntentRecord) operand;
        String intent = intentOperand.getIntent();
        // The string is not checked here, so a null or unrecognised intent reaches
        // setRenderingIntent unchanged.
        context.setRenderingIntent(intent);
    }
}
