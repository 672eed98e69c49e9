package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.LineCapType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;

/**
 * The interface corresponds to the &lt;feGaussianBlur&gt; element.
 */
@DOMNameAttribute(name="SVGFEGaussianBlurElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="T:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement")
public class SVGFEGaussianBlurElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {
    
    /**
     * Height attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.height")
    private final SVGLengthAttribute height;
    
    /**
     * The "in" attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.@in")
    private final SVGStringAttribute in;
    
    /**
     * The "result" attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.result")
    private final SVGStringAttribute result;
    
    /**
     * The "stdDeviation" attribute, mapped to two associated number attributes: the first for X, the second for Y.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.stdDeviation")
    private final LineCapType stdDeviation;
    
    /**
     * Width attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.width")
    private final SVGLengthAttribute width;
    
    /**
     * X attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.x")
    private final SVGLengthAttribute x;
    
    /**
     * Y attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Internal2
    @Constant
    @DocReference(docId="F:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.y")
    private final SVGLengthAttribute y;
    
    /**
     * Height attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.Height")
    public final SVGAnimatedLength getHeight() {
        // The cast assumes the height attribute holds an SVGAnimatedLength. A different value type
        // would throw ClassCastException here instead of returning null.
        return (SVGAnimatedLength) height.getValue();
    }
    
    /**
     * The "in" attribute of the &lt;feGaussianBlur&gt; element.
     */
    @DOMNameAttribute(name = "in1")
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.In1")
    public final SVGAnimatedString getIn1() {
        // This getter is exposed to the DOM as "in1" through its annotation, while the markup
        // attribute it reads is "in". It has no @Override, so it is declared on this class and not
        // taken from ISVGFilterPrimitiveStandardAttributes.
        return (SVGAnimatedString) in.getValue();
    }
    
    /**
     * The "result" attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.Result")
    public final SVGAnimatedString getResult() {
        return (SVGAnimatedString) result.getValue();
    }
    
    /**
     * The first number of the "stdDeviation" attribute: the standard deviation along the X axis.
     */
    @DOMNameAttribute(name = "stdDeviationX")
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.StdDeviationX")
    public final SVGAnimatedNumber getStdDeviationX() {
        // stdDeviation is one LineCapType object that holds both numbers. getFirst is the X
        // deviation, and the cast expects an SVGAnimatedNumber. setStdDeviation writes the base
        // value of this same object, so a caller holding the result sees the change.
        return (SVGAnimatedNumber) stdDeviation.getFirst();
    }
    
    /**
     * The second number of the "stdDeviation" attribute: the standard deviation along the Y axis.
     */
    @DOMNameAttribute(name = "stdDeviationY")
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.StdDeviationY")
    public final SVGAnimatedNumber getStdDeviationY() {
        // getSecond is the Y deviation. It shares the stdDeviation object with getStdDeviationX,
        // so the two getters always read one attribute, never two separate ones.
        return (SVGAnimatedNumber) stdDeviation.getSecond();
    }
    
    /**
     * Width attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.Width")
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength) width.getValue();
    }
    
    /**
     * X attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.X")
    public final SVGAnimatedLength getX() {
        return (SVGAnimatedLength) x.getValue();
    }
    
    /**
     * Y attribute of the &lt;feGaussianBlur&gt; element.
     */
    @Override
    @Api
    @ClampType
    @Exported
    @DocReference(documented=true, source = "origin", remarks = "",  see = "", seealso = "", example = "", docId="P:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.Y")
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.getValue();
    }
    
    /**
     * Initializes a new instance of the &lt;feGaussianBlur&gt; element.
     * 
     * @param tagName The qualified name.
     * @param document The document.
     */
    @ApiType
    @DocReference(docId="M:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.#ctor(DOMName,Document)")
    public SVGFEGaussianBlurElement(DOMName tagName, Document2 document) {
        // Java requires the super call to come first. Every attribute below is built afterwards
        // with this element as its owner. Because the fields are final, each must be assigned
        // exactly once here.
        super(tagName, document);
        // These defaults give the standard SVG filter primitive subregion: x and y at 0%, and
        // width and height at 100%. With them an unset element covers the whole filter region.
        // Changing one of these strings changes the output of every blur that leaves the attribute
        // out.
        x = new SVGLengthAttribute(this, "x", "0%");
        y = new SVGLengthAttribute(this, "y", "0%");
        width = new SVGLengthAttribute(this, "width", "100%");
        height = new SVGLengthAttribute(this, "height", "100%");
        // result and in are built without a default string, unlike the four length attributes
        // above.
        result = new SVGStringAttribute(this, "result");
        in = new SVGStringAttribute(this, "in");
        // Only this element is passed to stdDeviation. Unlike the length attributes, no default
        // string is supplied here.
        stdDeviation = new LineCapType(this);
    }
    
    /**
     * Sets values for the stdDeviation attributes facade.
     * 
     * @param stdDeviationX Standard deviation in x.
     * @param stdDeviationY Standard deviation in y.
     */
    @DOMNameAttribute(name = "setStdDeviation")
    @Api
    @Exported
    @DocReference(documented=true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "",  see = "M:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.SetStdDeviation(#2)", seealso = "M:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.SetStdDeviation", example = "", docId="M:Aspose.Html.Dom.Svg.Filters.SVGFEGaussianBlurElement.SetStdDeviation(float,float)")
    public final void setStdDeviation(float stdDeviationX, float stdDeviationY) {
        (((SVGAnimatedNumber) stdDeviation.getFirst())).setBaseVal(stdDeviationX);
        (((SVGAnimatedNumber) stdDeviation.getSecond())).setBaseVal(stdDeviationY);
    }
}
