/*
 * Represents a background layer whose content is a single image. The superclass receives the
 * layer's size, location, two repeat modes and background rectangle, and this class keeps only the
 * image. Both draw overloads pass their arguments unchanged to that image: one targets a graphics
 * object and the other a rendering device. All painting is therefore done by the image, and this
 * layer adds no drawing logic of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.drawing.Draw;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Image2;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.LineJoinType;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.html.rendering.RenderingDevice;

@ApiType
@DocReference(name = "T:Aspose.Web.Sandbox.Rendering.Layouts.ImageBackgroundLayer")
class ImageBackgroundLayer extends HtmlDtdCatalog
{
    /**
     * The only state this class adds, and both draw methods read it. It is stored as passed in and
     * not checked, so a null image fails with a NullPointerException on the first draw call.
     */
    @Internal2
    @Internal
    @DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Layouts.ImageBackgroundLayer.image")
    private final Image2 image;

    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Layouts.ImageBackgroundLayer.#ctor(Image,SizeF,PointF,FillRepeat,FillRepeat,RectangleF)")
    public ImageBackgroundLayer(Image2 image, SizeF2 imageSize, PointF2 location, byte xRepeat, byte yRepeat, RectangleF2 backgroundRectangle)
    {
        // The size, location and rectangle are passed on as their copy() results rather than the
        // caller's objects. The two repeat modes are bytes and go to the superclass directly.
        super(imageSize.copy(), location.copy(), xRepeat, yRepeat, backgroundRectangle.copy());
        this.image = image;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Layouts.ImageBackgroundLayer.Draw(Draw,Graphics,float,float,ImageRendering)")
    public void draw(Draw graphics, LineJoinType bounds, float offsetX, float offsetY, byte bitmapRendering)
    {
        image.draw(graphics, bounds, offsetX, offsetY, bitmapRendering);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Layouts.ImageBackgroundLayer.Draw(Draw,IDevice,float,float,ImageRendering)")
    public void draw(Draw graphics, RenderingDevice device, float offsetX, float offsetY, byte bitmapRendering)
    {
        image.draw(graphics, device, offsetX, offsetY, bitmapRendering);
    }
}
