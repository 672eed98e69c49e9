/*
 * Represents the feImage filter primitive in the SVG DOM. The constructor builds seven attribute
 * wrappers, each bound to this element and an attribute name, and every getter reads one wrapper
 * back, casting its getValue() result to the animated DOM type callers expect. The geometry
 * attributes x, y, width and height use length wrappers, href and result use string wrappers, and
 * preserveAspectRatio has a wrapper type of its own. The element keeps no state beyond these final
 * fields, so the only ordering rule is that construction must finish before any getter is used.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.ISVGURIReference;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGPreserveAspectRatioAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;

/**
 * The interface corresponds to the &lt;feImage&gt; element.
 */
@DOMNameAttribute(name="SVGFEImageElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="T:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement")
public class SVGFEImageElement extends SVGElement implements ISVGURIReference, ISVGFilterPrimitiveStandardAttributes {
    
    /**
     * Height attribute of the &lt;feImage&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.height")
    private final SVGLengthAttribute height;
    
    /**
     * Provides access to the "xlink:href" attribute of the &lt;feImage&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.href")
    private final SVGStringAttribute href;
    
    /**
     * The "preserveAspectRatio" attribute of the &lt;feImage&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.preserveAspectRatio")
    private final SVGPreserveAspectRatioAttribute preserveAspectRatio;
    
    /**
     * The "result" attribute of the &lt;feImage&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.result")
    private final SVGStringAttribute result;
    
    /**
     * Width attribute of the &lt;feImage&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.width")
    private final SVGLengthAttribute width;
    
    /**
     * X attribute of the &lt;feImage&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.x")
    private final SVGLengthAttribute x;
    
    /**
     * Y attribute of the &lt;feImage&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.y")
    private final SVGLengthAttribute y;
    
    /**
     * Height attribute of the &lt;feImage&gt; element.
     */
    @Override    
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.Height")
    public final SVGAnimatedLength getHeight() {
        // The cast assumes the length wrapper's getValue() returns an SVGAnimatedLength; if it
        // returned any other type, this line would throw ClassCastException.
        return (SVGAnimatedLength) height.getValue();
    }
    
    /**
     * Provides access to the "xlink:href" attribute of the &lt;feImage&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.Href")
    public final SVGAnimatedString getHref() {
        // Returns the wrapper that the constructor built with both the name "href" and the extra
        // qualified name "xlink:href", cast to SVGAnimatedString; this getter does not handle the
        // two names separately.
        return (SVGAnimatedString) href.getValue();
    }
    
    /**
     * The "preserveAspectRatio" attribute of the &lt;feImage&gt; element.
     */
    @DOMNameAttribute(name = "preserveAspectRatio")
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.PreserveAspectRatio")
    public final SVGAnimatedPreserveAspectRatio getPreserveAspectRatio() {
        // The cast expects an SVGAnimatedPreserveAspectRatio. The wrapper was built from the
        // owning element alone, with no attribute name or initial text passed in.
        return (SVGAnimatedPreserveAspectRatio) preserveAspectRatio.getValue();
    }
    
    /**
     * The "result" attribute of the &lt;feImage&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.Result")
    public final SVGAnimatedString getResult() {
        // Reads the wrapper named "result", which in SVG is the name later primitives use to refer
        // to this output. It was built with only its name, not with the extra initial string the
        // length wrappers get.
        return (SVGAnimatedString) result.getValue();
    }
    
    /**
     * Width attribute of the &lt;feImage&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.Width")
    public final SVGAnimatedLength getWidth() {
        // Follows the same cast pattern as getHeight. The width wrapper was created with "100%" as
        // its third argument.
        return (SVGAnimatedLength) width.getValue();
    }
    
    /**
     * X attribute of the &lt;feImage&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.X")
    public final SVGAnimatedLength getX() {
        // The x wrapper was created with "0%". A non-length value from getValue() would fail at
        // this cast.
        return (SVGAnimatedLength) x.getValue();
    }
    
    /**
     * Y attribute of the &lt;feImage&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.Y")
    public final SVGAnimatedLength getY() {
        // Mirrors getX for the vertical offset; the y wrapper was also created with "0%".
        return (SVGAnimatedLength) y.getValue();
    }
    
    /**
     * Initializes a new instance of the &lt;feImage&gt; element.
     * 
     * @param tagName The qualified name.
     * @param document The document.
     */
    @ApiType
    @DocReference(docId="M:Aspose.Html.Dom.Svg.Filters.SVGFEImageElement.#ctor(DOMName,Document)")
    public SVGFEImageElement(DOMName tagName, Document2 document) {
        // Java requires the superclass constructor to run first. Each wrapper below receives this,
        // so it is bound to an element whose base part is already initialized.
        super(tagName, document);
        // Unlike the other string attribute, href passes null where the length wrappers pass a
        // starting string, and it adds the qualified name "xlink:href" as a fourth argument.
        href = new SVGStringAttribute(this, "href", null, "xlink:href");
        // x and y start from "0%" and width and height from "100%". These match the SVG defaults
        // for a filter primitive subregion: it starts at the origin and covers the full reference
        // extent.
        x = new SVGLengthAttribute(this, "x", "0%");
        y = new SVGLengthAttribute(this, "y", "0%");
        // width and height get "100%", so an element with neither attribute spans the whole
        // reference box in both directions.
        width = new SVGLengthAttribute(this, "width", "100%");
        height = new SVGLengthAttribute(this, "height", "100%");
        // result takes only the element and its name. Every final field must be assigned exactly
        // once before the constructor returns, or compilation fails.
        result = new SVGStringAttribute(this, "result");
        // preserveAspectRatio is the last final field to be assigned. Its wrapper takes only the
        // element, so any name and default are fixed inside that type.
        preserveAspectRatio = new SVGPreserveAspectRatioAttribute(this);
    }
}
