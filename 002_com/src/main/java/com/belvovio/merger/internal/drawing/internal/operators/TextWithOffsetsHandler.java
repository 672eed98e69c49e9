/*
 * Draws an image object from the context into a destination rectangle, using a source rectangle
 * and the record's source unit. When the record's attributes id resolves to an image-attributes
 * object, the attributes are converted and the destination is given to drawImageWithAttributes as
 * corner points; otherwise the plain drawImage call is used.
 */
package com.belvovio.merger.internal.drawing.internal.operators;

import com.belvovio.merger.internal.c.a.s.internal.conversion.ImageConverter;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.exceptions.RenderException;
import com.belvovio.merger.internal.c.a.s.internal.geometry.RectangleConverter;
import com.belvovio.merger.internal.c.a.s.internal.graphics.MetafileImage;
import com.belvovio.merger.internal.c.a.s.internal.graphics.PointF;
import com.belvovio.merger.internal.c.a.s.internal.graphics.RectangleF;
import com.belvovio.merger.internal.c.a.s.internal.handling.RecordHandler;
import com.belvovio.merger.internal.c.a.s.internal.imaging.ImageAttributes;
import com.belvovio.merger.internal.c.a.s.internal.objects.ImageAttributesObject;
import com.belvovio.merger.internal.c.a.s.internal.objects.ImageObject;
import com.belvovio.merger.internal.c.a.s.internal.options.RenderOptions;
import com.belvovio.merger.internal.c.a.s.internal.records.DrawImageRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.MetafileRecord;
import com.belvovio.merger.internal.c.a.s.internal.rendering.RecordRenderContext;

public class TextWithOffsetsHandler implements RecordHandler {

    @Override
    public void handle(MetafileRecord operand, RecordRenderContext context, RenderOptions options) throws RenderException {
        DrawImageRecord textOperand = (DrawImageRecord) operand;

        // The image id is masked to its low byte, giving keys 0 to 255, while the attributes id
        // below is used unmasked.
        int fontCode = textOperand.getImageId() & 0xFF;
        MetafileImage font = ImageConverter.toImage((ImageObject) context.getObject(fontCode));

        ImageAttributesObject patternRes = (ImageAttributesObject) context.getObject(textOperand.getAttributesId());
        // A null lookup leaves the attributes null, which selects the plain drawImage branch
        // below.
        ImageAttributes fillPattern = patternRes != null ? ObjectConverter.toImageAttributes(patternRes) : null;

        // The source unit is passed through as an int to both draw calls without conversion.
        int renderMode = textOperand.getSourceUnit();
        RectangleF scale = RectangleConverter.toRectangle(textOperand.getSourceRect());
        RectangleF offset = RectangleConverter.toRectangle(textOperand.getDestRect());

        if (fillPattern == null) {
            // Argument order here is destination rectangle before source rectangle.
            context.getGraphics().drawImage(font, offset, scale, renderMode);
        } else {
            // The target area is passed as three corner points of the destination rectangle
            PointF[] path = {
                    new PointF(offset.getLeft(), offset.getTop()),
                    new PointF(offset.getRight(), offset.getTop()),
                    new PointF(offset.getLeft(), offset.getBottom())
            };
            // For a destination with left 10, top 20, right 110 and bottom 70, the points are (10,
            // 20), (110, 20) and (10, 70): top-left, top-right and bottom-left, so the fourth
            // corner is implied.
            context.getGraphics().drawImageWithAttributes(font, path, scale, renderMode, fillPattern);
        }
    }
}
