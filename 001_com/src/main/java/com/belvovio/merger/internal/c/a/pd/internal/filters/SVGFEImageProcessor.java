/*
 * Fills a filter primitive's pixel map from an image named by a URL, which is resolved against the
 * document's base URI when the object is built. When that URL matches the current document's URL,
 * applyFilter renders the element named by the URL fragment through the filter context. It scales
 * that element's rectangle by the context scale and loads the pixels offset by the primitive
 * rectangle. Otherwise it fetches the URL over the document's network, turns SVG responses into
 * image bytes or reads other content as raw bytes, and decodes a bitmap. applyFilterBitmap then
 * draws that bitmap into the primitive rectangle under a preserve-aspect-ratio transform. The
 * primitive rectangle applyFilter reads is the one last captured by getResultPixelsMap.
 */
package com.belvovio.merger.internal.c.a.pd.internal.filters;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Graphics;
import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.GeometryUtils;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.KnownMimeTypes;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGRect;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.layout2.SvgResponseRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.IRenderingContext;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.SVGRectFactory;
import com.belvovio.merger.internal.c.a.pd.internal.shared.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.shared.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.shared.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.shared.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.shared.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;

/**
 * The SVGFEImageProcessor class.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEImageProcessor")
public class SVGFEImageProcessor extends FilterBase
{
    /**
     * The aspect ratio.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEImageProcessor._aspectRatio")
    private SVGPreserveAspectRatio aspectRatio;

    /**
     * The context.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEImageProcessor._context")
    private IRenderingContext context;

    /**
     * The href.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEImageProcessor._href")
    private Url href;

    /**
     * The primitive rectangle.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEImageProcessor._primitiveRect")
    private FilterRect primitiveRect = new FilterRect();

    /**
     * Initializes a new instance of the {@link SVGFEImageProcessor} class.
     *
     * @param filterName       The filter name.
     * @param renderingContext The rendering context.
     * @param location         The location.
     * @param aspectRatio      The aspect ratio.
     * @param flag             The flag.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEImageProcessor.#ctor(string,IRenderingContext,string,SVGPreserveAspectRatio,bool)")
    public SVGFEImageProcessor(String filterName, IRenderingContext renderingContext, String location, SVGPreserveAspectRatio aspectRatio, boolean flag)
    {
        super(filterName, false);
        this.context = renderingContext;
        // Relative locations are resolved once, here, against the document's base URI; applyFilter
        // both compares and requests this resolved URL.
        this.href = new Url(location, this.context.getDocument().getBaseURI());
        this.aspectRatio = aspectRatio;
    }

    /**
     * Applies the filter.
     *
     * @param context     The filter context.
     * @param primitives  The primitives.
     * @param pixelsClone The pixels clone.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEImageProcessor.ApplyFilter(FilterContext,FilterRect,PixelsMap)")
    protected void applyFilter(FilterContext context, FilterRect primitives, PixelsMap pixelsClone)
    {
        // Check if current document url same as Href
        // If yes, just reference image from context
        if (Url.UrlHelper.compareUrls(Document2.UrlResolver.getDocumentUrl(this.context.getDocument()), this.href, true))
        {
            // A same-document URL with an empty fragment names no element, so the method returns
            // at once and the pixel map is left as it was.
            if (StringHelper.areEqual(this.href.getHash(), StringHelper.Empty))
            {
                return;
            }
            // The fragment's first character, the '#' marker, is dropped to get the element id;
            // the rendered pair holds the bitmap as its key and the element's rectangle as its
            // value.
            KeyValuePair2 imagePair = context.renderElement((SVGElement)this.context.getDocument().getElementById(StringHelper.substring(this.href.getHash(), 1)));
            Disposable image = (Bitmap2)imagePair.getKey();
            try
            {
                // Works on a copy so the scaling below does not change the rectangle returned with
                // the image.
                FilterRect filterRect = ((FilterRect)imagePair.getValue()).copy();

                // Scaling runs only when either axis scale differs from 1; positions are truncated
                // to int and sizes are rounded up plus one pixel, e.g. x 10 and width 10 at scale
                // 1.5 give x 15 and width 16.
                if (context.getScaleX() != 1.0f || context.getScaleY() != 1.0f)
                {
                    filterRect = new FilterRect(TypeCast.castToInt((float)(filterRect.getX() * context.getScaleX()), 13), TypeCast.castToInt((float)(filterRect.getY() * context.getScaleY()), 13),
                        TypeCast.castToInt(MathHelper.ceiling(filterRect.getWidth() * context.getScaleX()), 14) + 1,
                        TypeCast.castToInt(MathHelper.ceiling(filterRect.getHeight() * context.getScaleY()), 14) + 1);
                }

                pixelsClone.setRect(filterRect.copy());

                // The bitmap is loaded into a region running from the origin to the scaled
                // rectangle's right and bottom edges, then the map is moved by the primitive
                // origin: a primitive at (5,5) with a scaled rect (20,30,16,16) loads (0,0,36,46)
                // and ends at (25,35,16,16).
                pixelsClone.loadBitmap(new FilterRect(0, 0, filterRect.getX() + filterRect.getWidth(), filterRect.getY() + filterRect.getHeight()), (Bitmap2)imagePair.getKey(), false);
                pixelsClone.setRect(new FilterRect(primitiveRect.getX() + filterRect.getX(), primitiveRect.getY() + filterRect.getY(), filterRect.getWidth(), filterRect.getHeight()));
            }
            finally
            {
                // The rendered bitmap is disposed here even when loading throws.
                if (image != null) image.dispose();
            }
        }
        else
        {
            // The request, response, stream and decoded bitmap below are each disposed in their
            // own finally block, innermost first, so every one is released on both success and
            // exception.
            RequestMessage requestMessage = new RequestMessage(href);
            try
            {
                ResponseMessage response = this.context.getDocument().getContext().getNetwork().send(requestMessage);

                try
                {
                    // An unsuccessful response leaves the pixel map unchanged and raises no error.
                    if (response.isSuccess())
                    {
                        byte[] resultData;

                        // SVG content is rendered to image bytes using the filter context's
                        // options; any other content type is read raw and handed to Bitmap2 to
                        // decode.
                        if (MimeType.op_Equality(response.getHeaders().getContentType().getMediaType(), KnownMimeTypes.Image.SVG))
                        {
                            resultData = SvgResponseRenderer.render(response, context.getOptions());
                        }
                        else
                        {
                            resultData = ByteWriter.readAllBytes(response.getContent().readAsStream());
                        }

                        MemoryStream2 stream = new MemoryStream2(resultData);

                        try
                        {
                            Bitmap2 svgFilterBitmap = new Bitmap2(stream);

                            try
                            {
                                // The source rectangle covers the whole decoded bitmap and the
                                // destination is the captured primitive rectangle, so the fetched
                                // image is fitted into the primitive's area.
                                this.applyFilterBitmap(svgFilterBitmap, primitiveRect.copy(), SVGRectFactory.create(0f, 0f, svgFilterBitmap
                                        .getWidth(), svgFilterBitmap.getHeight()), pixelsClone);
                            }
                            finally
                            {
                                if (svgFilterBitmap != null)
                                {
                                    svgFilterBitmap.dispose();
                                }
                            }
                        }
                        finally
                        {
                            if (stream != null)
                            {
                                stream.dispose();
                            }
                        }
                    }
                }
                finally
                {
                    if (response != null)
                    {
                        response.dispose();
                    }
                }
            }
            finally
            {
                if (requestMessage != null)
                {
                    requestMessage.dispose();
                }
            }
        }
    }

    /**
     * Records the primitive rectangle for applyFilter and then delegates to the base class; until
     * this has run, applyFilter sees the rectangle created with the object.
     */
    @ApiOverride
    @DisposeMarker
    @Override
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEImageProcessor.GetResultPixelsMap(FilterContext,FilterRect,FilterRect)")
    protected PixelsMap getResultPixelsMap(FilterContext context, FilterRect imageRect, FilterRect primitiveRect)
    {
        // copyTo fills the existing field object with the argument's values, so later changes to
        // the argument do not reach the field.
        primitiveRect.copyTo(this.primitiveRect);

        // The base implementation receives copies, so it cannot alter the caller's rectangles or
        // the captured field.
        return super.getResultPixelsMap(context, imageRect.copy(), primitiveRect.copy());
    }

    /**
     * Loads the data from bitmap.
     *
     * @param svgDataBitmap The svg bitmap.
     * @param rect          The rectangle.
     * @param src           The source.
     * @param pixelsClone   The pixels clone.
     */
    @Internal
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SVGFEImageProcessor.LoadDataFromBitmap(Bitmap,FilterRect,SVGRect,PixelsMap)")
    private void applyFilterBitmap(Bitmap2 svgDataBitmap,
                                   FilterRect rect,
                                   SVGRect src,
                                   PixelsMap pixelsClone)
    {
        // 2498570 is the 32 bpp ARGB pixel format
        Bitmap2 bitmap2 = new Bitmap2(rect.getWidth(), rect.getHeight(),
                2498570);
        try
        {
            // Maps the source bounds onto a box of the target's size at the origin, honouring the
            // stored aspect ratio, so the draw below can use the image's native pixel size.
            SVGMatrix basicMatrix = GeometryUtils.getTransform(src, SVGRectFactory.create(0f, 0f,
                    rect.getWidth(), rect.getHeight()), aspectRatio);

            Graphics graphics2D = Graphics.fromImage(bitmap2);

            try
            {
                graphics2D.setTransform(new AffineMatrix(basicMatrix.getA(), basicMatrix.getB(), basicMatrix.getC(),
                        basicMatrix.getD(), basicMatrix.getE(), basicMatrix.getF()));

                // The image is drawn at its own size; the transform set above alone performs the
                // scaling and offset into bitmap2.
                graphics2D.drawImage(svgDataBitmap, 0, 0, svgDataBitmap.getWidth(), svgDataBitmap.getHeight());
            }
            finally
            {
                // The graphics object is disposed before loadBitmap reads bitmap2.
                if (graphics2D != null)
                {
                    graphics2D.dispose();
                }
            }

            // The drawn pixels are placed in the pixel map at the given rectangle's position and
            // size.
            pixelsClone.loadBitmap(rect.copy(), bitmap2, false);
        }
        finally
        {
            if (bitmap2 != null)
            {
                bitmap2.dispose();
            }
        }
    }
}
