/*
 * Represents an feComponentTransfer filter primitive as an SVG DOM element, using the same helper
 * pattern as the color matrix element. The constructor binds six helpers, one for each of the
 * attributes x, y, width, height, result and in. Each getter returns its helper's getValue() cast
 * to the declared animated type. Unlike the color matrix element, it has no type or values
 * property and no operation constants.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/// <summary>
/// The <see cref="T:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement" /> interface corresponds to the &lt;feComponentTransfer&gt; element.
/// </summary>
@DOMNameAttribute(name = "SVGFEComponentTransferElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "T:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement")
public class SVGFEComponentTransferElement
  extends SVGElement
  implements ISVGFilterPrimitiveStandardAttributes
{
  /**
   * Helper behind getHeight(), bound to "height" with the default "100%".
   */
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.heightPropertyMaker")
    private final SVGLengthAttribute heightPropertyMaker;
  /**
   * Helper behind getIn1(). Unlike the color matrix element's field, its name matches the getter,
   * but it is still bound to the attribute "in".
   */
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.in1PropertyMaker")
    private final SVGStringAttribute in1PropertyMaker;
  /**
   * Helper behind getResult(), bound to "result" with no default string.
   */
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.resultPropertyMaker")
    private final SVGStringAttribute resultPropertyMaker;
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.widthPropertyMaker")
    private final SVGLengthAttribute widthPropertyMaker;
  /**
   * Helper behind getX(), bound to "x" with the default "0%"; the y helper below uses the same
   * default for "y".
   */
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.xPropertyMaker")
    private final SVGLengthAttribute xPropertyMaker;
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.yPropertyMaker")
    private final SVGLengthAttribute yPropertyMaker;
    
    /**
     * Reads the height helper and casts its value to SVGAnimatedLength. If the helper produced
     * another type, the cast would throw ClassCastException.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.Height")
    public final SVGAnimatedLength getHeight()
    {
      return (SVGAnimatedLength)this.heightPropertyMaker.getValue();
    }
    
    /// <summary>
    /// Gets the first input of the filter primitive.
    /// </summary>
    /// <value>First input of the filter primitive.</value>
    @DOMNameAttribute(name="in1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.In1")
    public final SVGAnimatedString getIn1()
    {
      // The public property name "in1" maps to the "in" attribute through this helper.
      return (SVGAnimatedString)this.in1PropertyMaker.getValue();
    }
    
    /// <summary>
    /// Gets the name assigned to the result of this filter primitive.
    /// </summary>
    /// <value>Name assigned to the result of this filter primitive.</value>
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.Result")
    public final SVGAnimatedString getResult()
    {
      return (SVGAnimatedString)this.resultPropertyMaker.getValue();
    }
    
    /// <summary>
    /// Gets the corresponding width of the input.
    /// </summary>
    /// <value>Corresponding width of the input.</value>
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.Width")
    public final SVGAnimatedLength getWidth()
    {
      // Returns the width helper's value, which defaults to "100%" when set up in the constructor.
      return (SVGAnimatedLength)this.widthPropertyMaker.getValue();
    }
    
    /// <summary>
    /// Gets the x coordinate of the filter primitive subregion.
    /// </summary>
    /// <value>X coordinate of the filter primitive subregion.</value>
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.X")
    public final SVGAnimatedLength getX()
    {
      return (SVGAnimatedLength)this.xPropertyMaker.getValue();
    }
    
    /// <summary>
    /// Gets the y coordinate of the filter primitive subregion.
    /// </summary>
    /// <value>Y coordinate of the filter primitive subregion.</value>
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.Y")
    public final SVGAnimatedLength getY()
    {
      return (SVGAnimatedLength)this.yPropertyMaker.getValue();
    }
    
    /// <summary>
    /// Constructs SVGFEComponentTransferElement.
    /// </summary>
    /// <param name="name">DOMName object containing qualified name({prefix,localName} pair) and namespaceURI of the element.</param>
    /// <param name="document">Document that owns this element.</param>
    @ApiType
    @DocReference(reference="M:Aspose.Html.Dom.Svg.Filters.SVGFEComponentTransferElement.#ctor(DOMName,Document)")
    public SVGFEComponentTransferElement(DOMName name, Document2 document)
    {
      // The superclass constructor runs first, because every helper created below is handed this
      // element.
      super(name, document);
      // The x and y defaults of "0%" and the width and height defaults of "100%" give the default
      // filter primitive subregion, covering the whole filter region.
      this.xPropertyMaker = new SVGLengthAttribute(this, "x", "0%");
      this.yPropertyMaker = new SVGLengthAttribute(this, "y", "0%");
      this.widthPropertyMaker = new SVGLengthAttribute(this, "width", "100%");
      this.heightPropertyMaker = new SVGLengthAttribute(this, "height", "100%");
      this.resultPropertyMaker = new SVGStringAttribute(this, "result");
      // Binds the helper to the attribute "in", which getIn1() exposes under the DOM name "in1".
      this.in1PropertyMaker = new SVGStringAttribute(this, "in");
    }
}
