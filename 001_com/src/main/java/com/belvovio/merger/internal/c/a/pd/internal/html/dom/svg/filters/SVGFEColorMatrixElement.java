/*
 * Represents an feColorMatrix filter primitive as an SVG DOM element. Each property is backed by a
 * helper object that the constructor creates and binds to this element under an attribute name.
 * Reading a property goes from the public getter to that helper's getValue(), and the result is
 * cast to the animated type the getter declares. The helpers are final and are assigned only in
 * the constructor, after super(name, document) returns. The element also exposes five int codes, 0
 * to 4, for the operation kinds that the type property is documented to report.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGNumberListAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.EnumPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.ColorMatrixTypePropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/// <summary>
/// The <see cref="T:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement" /> interface corresponds to the &lt;feColorMatrix&gt; element.
/// </summary>
@DOMNameAttribute(name = "SVGFEColorMatrixElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "T:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement")
public class SVGFEColorMatrixElement
  extends SVGElement
  implements ISVGFilterPrimitiveStandardAttributes
{
  /**
   * Operation code for hue rotation. The codes are declared out of numeric order: unknown is 0,
   * matrix 1, saturate 2, hue rotate 3 and luminance-to-alpha 4, so compare against the constant
   * names and not their position in the file.
   */
  @DOMNameAttribute("SVG_FECOLORMATRIX_TYPE_HUEROTATE")
  @Api
  @Documented
  @Exported
  @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.SVG_FECOLORMATRIX_TYPE_HUEROTATE")
    public static final int SVG_FECOLORMATRIX_TYPE_HUEROTATE = 3;
  /**
   * Operation code for luminance-to-alpha, the highest code at 4.
   */
  @DOMNameAttribute("SVG_FECOLORMATRIX_TYPE_LUMINANCETOALPHA")
  @Api
  @Documented
  @Exported
  @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.SVG_FECOLORMATRIX_TYPE_LUMINANCETOALPHA")
    public static final int SVG_FECOLORMATRIX_TYPE_LUMINANCETOALPHA = 4;
  @DOMNameAttribute("SVG_FECOLORMATRIX_TYPE_MATRIX")
  @Api
  @Documented
  @Exported
  @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.SVG_FECOLORMATRIX_TYPE_MATRIX")
    public static final int SVG_FECOLORMATRIX_TYPE_MATRIX = 1;
  @DOMNameAttribute("SVG_FECOLORMATRIX_TYPE_SATURATE")
  @Api
  @Documented
  @Exported
  @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.SVG_FECOLORMATRIX_TYPE_SATURATE")
    public static final int SVG_FECOLORMATRIX_TYPE_SATURATE = 2;
  /**
   * Code 0 is used for an unknown operation, separate from the four named operation kinds.
   */
  @DOMNameAttribute("SVG_FECOLORMATRIX_TYPE_UNKNOWN")
  @Api
  @Documented
  @Exported
  @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.SVG_FECOLORMATRIX_TYPE_UNKNOWN")
    public static final int SVG_FECOLORMATRIX_TYPE_UNKNOWN = 0;
  /**
   * Helper behind getHeight(), bound to the "height" attribute with the default string "100%".
   */
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.heightPropertyMaker")
    private final SVGLengthAttribute heightPropertyMaker;
  /**
   * Helper behind getIn1(), bound to the attribute named "in", although the DOM name of the
   * property is "in1".
   */
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.inPropertyMaker")
    private final SVGStringAttribute inPropertyMaker;
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.resultPropertyMaker")
    private final SVGStringAttribute resultPropertyMaker;
  /**
   * Declared as the general EnumPropertyMaker, but the constructor assigns a
   * ColorMatrixTypePropertyMaker, and getType() casts that helper's value to
   * SVGAnimatedEnumeration.
   */
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.typePropertyMaker")
    private final EnumPropertyMaker typePropertyMaker;
  /**
   * Helper behind getValues(), bound to the "values" attribute. Unlike the length helpers, it is
   * built without a default string.
   */
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.values")
    private final SVGNumberListAttribute values;
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.widthPropertyMaker")
    private final SVGLengthAttribute widthPropertyMaker;
  /**
   * Helper behind getX(), bound to "x" with the default "0%"; yPropertyMaker below uses the same
   * default for "y".
   */
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.xPropertyMaker")
    private final SVGLengthAttribute xPropertyMaker;
  @Internal2
  @Constant
  @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.yPropertyMaker")
    private final SVGLengthAttribute yPropertyMaker;
    
    /**
     * Returns the height helper's value as an SVGAnimatedLength. If the helper returned an object
     * of another type, the cast would throw ClassCastException.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.Height")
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
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.In1")
    public final SVGAnimatedString getIn1()
    {
      // The property is published as "in1", but the value comes from the helper bound to the "in"
      // attribute.
      return (SVGAnimatedString)this.inPropertyMaker.getValue();
    }
    
    /// <summary>
    /// Gets the name assigned to the result of this filter primitive.
    /// </summary>
    /// <value>Name assigned to the result of this filter primitive.</value>
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.Result")
    public final SVGAnimatedString getResult()
    {
      // Returns the helper value for the "result" attribute. That helper was built with no default
      // string, unlike the x, y, width and height helpers.
      return (SVGAnimatedString)this.resultPropertyMaker.getValue();
    }
    
    /// <summary>
    /// Gets a constant that represents the type of color matrix operation.
    /// </summary>
    /// <value><see cref="F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.SVG_FECOLORMATRIX_TYPE_UNKNOWN" />, <see cref="F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.SVG_FECOLORMATRIX_TYPE_MATRIX" />, <see cref="F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.SVG_FECOLORMATRIX_TYPE_SATURATE" />, <see cref="F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.SVG_FECOLORMATRIX_TYPE_HUEROTATE" />, <see cref="F:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.SVG_FECOLORMATRIX_TYPE_LUMINANCETOALPHA" /></value>
    @DOMNameAttribute(name="type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.Type")
    public final SVGAnimatedEnumeration getType()
    {
      // The cast is needed because the field is typed as EnumPropertyMaker, while callers expect
      // the animated enumeration whose code matches one of the SVG_FECOLORMATRIX_TYPE_* constants.
      return (SVGAnimatedEnumeration)this.typePropertyMaker.getValue();
    }
    
    /// <summary>
    /// Gets corresponds to attribute <c>values</c> on the given <c>feColorMatrix</c> element.
    /// </summary>
    /// <value>Corresponds to attribute <c>values</c> on the given <c>feColorMatrix</c> element.</value>
    @DOMNameAttribute(name="values")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.Values")
    public final SVGAnimatedNumberList getValues()
    {
      // Unlike the other getters, this one reads a field named after its attribute rather than a
      // ...PropertyMaker field.
      return (SVGAnimatedNumberList)this.values.getValue();
    }
    
    /// <summary>
    /// Gets the corresponding width of the input.
    /// </summary>
    /// <value>Corresponding width of the input.</value>
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.Width")
    public final SVGAnimatedLength getWidth()
    {
      // Reads the width helper, which was created with "100%" as its default.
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
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.X")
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
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", returns = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.Y")
    public final SVGAnimatedLength getY()
    {
      return (SVGAnimatedLength)this.yPropertyMaker.getValue();
    }
    
    /// <summary>
    /// Constructs SVGFEColorMatrixElement.
    /// </summary>
    /// <param name="name">DOMName object containing qualified name({prefix,localName} pair) and namespaceURI of the element.</param>
    /// <param name="document">Document that owns this element.</param>
    @ApiType
    @DocReference(reference="M:Aspose.Html.Dom.Svg.Filters.SVGFEColorMatrixElement.#ctor(DOMName,Document)")
    public SVGFEColorMatrixElement(DOMName name, Document2 document)
    {
      // The superclass constructor must run first. Every helper below receives this element, so
      // the element has to be initialised before they are built.
      super(name, document);
      // Binds the number-list helper to the "values" attribute. None of the getters depend on the
      // order in which the helpers are created here.
      this.values = new SVGNumberListAttribute(this, "values");
      // The x and y defaults of "0%" and the width and height defaults of "100%" match the SVG
      // default filter primitive subregion, which covers the whole filter region.
      this.xPropertyMaker = new SVGLengthAttribute(this, "x", "0%");
      this.yPropertyMaker = new SVGLengthAttribute(this, "y", "0%");
      this.widthPropertyMaker = new SVGLengthAttribute(this, "width", "100%");
      this.heightPropertyMaker = new SVGLengthAttribute(this, "height", "100%");
      this.resultPropertyMaker = new SVGStringAttribute(this, "result");
      // The attribute name "in" is what a parsed document carries, while getIn1() exposes it under
      // the DOM name "in1".
      this.inPropertyMaker = new SVGStringAttribute(this, "in");
      // Only the element is passed here; the attribute name and default for the type helper are
      // not given at this call.
      this.typePropertyMaker = new ColorMatrixTypePropertyMaker(this);
    }
}
