/*
 * Represents the feMerge filter primitive in the SVG DOM, carrying only the standard
 * filter-primitive attributes. The constructor binds five wrappers to this element: lengths for x,
 * y, width and height, and a string for result. Each getter casts one wrapper's getValue() to
 * SVGAnimatedLength or SVGAnimatedString. Unlike feImage and feGaussianBlur, this class declares
 * no input, href or extra attributes, so these five final fields make up all of its state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;

/**
 * The interface corresponds to the &lt;feMerge&gt; element.
 */
@DOMNameAttribute(name="SVGFEMergeElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="T:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement")
public class SVGFEMergeElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {
    
    /**
     * Height attribute of the &lt;feMerge&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.height")
    private final SVGLengthAttribute height;
    
    /**
     * The "result" attribute of the &lt;feMerge&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.result")
    private final SVGStringAttribute result;
    
    /**
     * Width attribute of the &lt;feMerge&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.width")
    private final SVGLengthAttribute width;
    
    /**
     * X attribute of the &lt;feMerge&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.x")
    private final SVGLengthAttribute x;
    
    /**
     * Y attribute of the &lt;feMerge&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.y")
    private final SVGLengthAttribute y;
    
    /**
     * Height attribute of the &lt;feMerge&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.Height")
    public final SVGAnimatedLength getHeight() {
        // The cast relies on the height wrapper returning an SVGAnimatedLength; a different type
        // would throw ClassCastException here.
        return (SVGAnimatedLength) height.getValue();
    }
    
    /**
     * The "result" attribute of the &lt;feMerge&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.Result")
    public final SVGAnimatedString getResult() {
        // Returns the result string wrapper, which names this primitive's merged output for later
        // primitives in the same filter.
        return (SVGAnimatedString) result.getValue();
    }
    
    /**
     * Width attribute of the &lt;feMerge&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.Width")
    public final SVGAnimatedLength getWidth() {
        // Uses the same length cast as getHeight. The width wrapper was created with "100%".
        return (SVGAnimatedLength) width.getValue();
    }
    
    /**
     * X attribute of the &lt;feMerge&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.X")
    public final SVGAnimatedLength getX() {
        // The x wrapper starts from "0%", so it reads as zero unless the attribute is set.
        return (SVGAnimatedLength) x.getValue();
    }
    
    /**
     * Y attribute of the &lt;feMerge&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.Y")
    public final SVGAnimatedLength getY() {
        // Mirrors getX for the vertical offset of the subregion.
        return (SVGAnimatedLength) y.getValue();
    }
    
    /**
     * Initializes a new instance of the &lt;feMerge&gt; element.
     * 
     * @param tagName The qualified name.
     * @param document The document.
     */
    @ApiType
    @DocReference(docId="M:Aspose.Html.Dom.Svg.Filters.SVGFEMergeElement.#ctor(DOMName,Document)")
    public SVGFEMergeElement(DOMName tagName, Document2 document) {
        // The superclass constructor must run before this is passed to any wrapper, which Java
        // enforces by requiring the super call first.
        super(tagName, document);
        // x and y are created with "0%" and width and height with "100%", so a bare feMerge has a
        // subregion that starts at the origin and covers the full extent.
        x = new SVGLengthAttribute(this, "x", "0%");
        y = new SVGLengthAttribute(this, "y", "0%");
        // These two calls use "100%" rather than the "0%" used for x and y; swapping them would
        // give a zero-sized region.
        width = new SVGLengthAttribute(this, "width", "100%");
        height = new SVGLengthAttribute(this, "height", "100%");
        // result gets no starting string, only its name. It is the last of the five final fields,
        // and all must be assigned before the constructor returns.
        result = new SVGStringAttribute(this, "result");
    }
}
