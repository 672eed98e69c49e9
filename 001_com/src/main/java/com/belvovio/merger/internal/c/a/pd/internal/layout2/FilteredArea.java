/*
 * Holds a prepared bitmap together with the rectangle it occupies and an affine matrix, and paints
 * it as one rendering node. The constructor and clone give each node its own copy of the rectangle
 * but share the byte array and the matrix by reference. draw wraps the image call in a save,
 * transform and restore of the graphics state only when the matrix is not the identity, so an
 * identity matrix leaves the graphics state untouched.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.converters.RectangleUtils;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.PointOnPathCalculator;

@DocReference(name = "T:Aspose.Html.Dom.Svg.Rendering.Layout.FilteredArea")
public class FilteredArea extends Vp8Residual
{
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.FilteredArea.bitmapData")
    private byte[] bitmapData;

    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.FilteredArea.boundingBox")
    private RectangleF2 boundingBox = new RectangleF2();

    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.FilteredArea.tranfromation")
    private AffineMatrix transformation;
    /// <summary>
    /// Gets the bounding box of this area
    /// </summary>
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.FilteredArea.BoundingBox")
    public RectangleF2 getBoundingBox()
    {
        return this.boundingBox;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.FilteredArea.#ctor(byte[],RectangleF,Matrix)")
    public FilteredArea(byte[] bitmapData, RectangleF2 boundingBox, AffineMatrix transformation)
    {
        super(null);
        this.bitmapData = bitmapData;
        boundingBox.copyTo(this.boundingBox);
        this.transformation = transformation;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.FilteredArea.Clone()")
    public Vp8Residual clone()
    {
        // The clone gets its own copy of the rectangle but shares the same bitmap array and matrix
        // objects with this node.
        return new FilteredArea(bitmapData, boundingBox.copy(), transformation);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.FilteredArea.Draw(IRenderingContext)")
    public void draw(PointOnPathCalculator renderingContext)
    {
        // Both checks test the same matrix, so each save is matched by a restore and the transform
        // does not carry over into later drawing.
        if (!transformation.isIdentity())
        {
            renderingContext.getGraphics().save();
            renderingContext.getGraphics().getTransform().transform(this.transformation);
        }
        renderingContext.getGraphics().drawImage(bitmapData, 6, RectangleUtils.toFloatRect(boundingBox.copy()).copy());
        if (!transformation.isIdentity())
        {
            renderingContext.getGraphics().restore();
        }
    }
}
