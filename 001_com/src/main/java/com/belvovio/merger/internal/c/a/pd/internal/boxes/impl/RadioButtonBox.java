/*
 * Paints a form-control box whose state comes from the checked flag passed to the FormControlBox
 * constructor. draw moves the origin to the centre of the given width and height, strokes and
 * fills an outer shape sized from the smaller side, and fills a second, smaller shape in the
 * accent color only when checked is true.
 */
package com.belvovio.merger.internal.c.a.pd.internal.boxes.impl;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color;
import com.belvovio.merger.internal.c.a.pd.internal.colors.Palette;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.AffineMatrix;
import com.belvovio.merger.internal.html.rendering.RenderingDevice;
import com.belvovio.merger.internal.html.rendering.SolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.DrawContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Boxes.Impl.RadioButton")
@ApiType
public class RadioButtonBox extends FormControlBox {
    /**
     * Border thickness; the same 0.7 is subtracted from the smaller side when draw computes the
     * radius, and it is also the width of the stroke pen.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Boxes.Impl.RadioButton.BorderWidth")
    private static final float borderWidth = 0.7F;
    /**
     * Fraction of the outer radius used for the inner checked mark; draw applies the same 0.428.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Boxes.Impl.RadioButton.RadiusRatio")
    private static final float radiusRatio = 0.428F;

    @ApiType
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.RadioButton.#ctor(RenderStyle,bool)")
    public RadioButtonBox(BoxStyle2 style, boolean checked) {
        super(style, checked);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.RadioButton.Draw(Draw,IDevice,float,float,ImageRendering)")
    public void draw(DrawContext drawContext, RenderingDevice device, float width, float height, byte imageRendering) {
        // Outer radius taken from the smaller side less the border: for width 20 and height 16 it
        // is (16 - 0.7) / 2 = 7.65, which keeps the 0.7 border inside the box.
        float radius = (MathHelper.min(width, height) - 0.7F) / 2.0F;
        // Translates by half the size, so every later coordinate is relative to the centre, e.g.
        // (10, 8) for a 20 by 16 box.
        device.getGraphicContext().transform(new AffineMatrix(1.0F, 0.0F, 0.0F, 1.0F, width / 2.0F, height / 2.0F));
        // The radius reaches the device through the draw context's line width, so it must be set
        // before strokeAndFill.
        drawContext.setLineWidth(radius);
        device.getGraphicContext().setFillBrush(new SolidBrush(drawContext.getFactory(), drawContext.getFactory().createColor(Palette.ScrollbarColors.BACKGROUND)));
        drawContext.setStrokeColor(drawContext.getFactory().createPen(drawContext.toDrawingColor(Color.getDefault().getValue()), 0.7F));
        device.strokeAndFill(0);
        // With radius 7.65 the inner radius is 7.65 * 0.428 = 3.2742; the inner shape is only
        // filled, never stroked, and reuses the centred transform set above.
        if (this.checked) {
            float innerRadius = radius * 0.428F;
            device.getGraphicContext().setFillBrush(new SolidBrush(drawContext.getFactory(), drawContext.getFactory().createColor(Palette.ScrollbarColors.ACCENT)));
            drawContext.setLineWidth(innerRadius);
            device.fill(0);
        }
    }
}
