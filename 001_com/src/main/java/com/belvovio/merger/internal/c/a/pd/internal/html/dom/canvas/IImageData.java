/*
 * Gives a read-only view of canvas image data. It exposes the pixel buffer as an ImageBuffer and
 * the width and height as long values, each bound to the DOM property name data, width or height.
 * It declares no setters, so this interface cannot resize the data or swap its buffer.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.canvas;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.ImageBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;

/**
 * Width and height are long, so a caller that computes a pixel count as width times height in int
 * arithmetic must widen first. For example, 50000 times 50000 is 2,500,000,000, which is above the
 * int maximum of 2,147,483,647.
 */
@Api
@DOMNoInterfaceObjectAttribute
@Exported
@DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.Dom.Canvas.IImageData")
public interface IImageData {

    /**
     * Gets the pixel data of the image.
     */
    @DOMNameAttribute(name = "data")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.IImageData.Data")
    ImageBuffer getData();

    /**
     * Gets the height of the image data.
     */
    @DOMNameAttribute(name = "height")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.IImageData.Height")
    long getHeight();

    /**
     * Gets the width of the image data.
     */
    @DOMNameAttribute(name = "width")
    @Api
    @PropertyMarker
    @DocReference(verified = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Dom.Canvas.IImageData.Width")
    long getWidth();
}
