/*
 * Models an SVG image element as a DOM node that holds six attribute objects: x, y, width, height,
 * preserveAspectRatio and href. Each is created with this element as its owner, and each one's
 * current value is exposed through a typed getter. The x and y objects come from field
 * initializers, which Java runs right after the superclass constructor and before the constructor
 * body, so they exist before width, height, preserveAspectRatio and href are assigned. Once all
 * six exist, the constructor sets the container flag on the node's catalog info. The getters keep
 * no state of their own and read the attribute object on every call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGPreserveAspectRatioAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name="SVGImageElement")
@Api
@DOMObjectAttribute
@BetaSemicolonEntityName
@DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="T:Aspose.Html.Dom.Svg.SVGImageElement")
public class SVGImageElement
  extends SVGGraphicsElement
  implements ISVGURIReference
{
  /**
   * Assigned in the constructor rather than here; being final, it is set exactly once per element.
   */
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGImageElement.height")
  private final SVGLengthAttribute height;
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGImageElement.href")
  private final SVGStringAttribute href;
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGImageElement.preserveAspectRatio")
  private final SVGPreserveAspectRatioAttribute preserveAspectRatio;
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGImageElement.width")
  private final SVGLengthAttribute width;
  /**
   * Created by a field initializer, so it is built before any constructor-assigned attribute; at
   * that moment width, height, preserveAspectRatio and href are still null on this element.
   */
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGImageElement.x")
  private final SVGLengthAttribute x = new SVGLengthAttribute(this, "x", 1);
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGImageElement.y")
  private final SVGLengthAttribute y = new SVGLengthAttribute(this, "y", 1);
  
  @DOMNameAttribute(name="height")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGImageElement.Height")
  public final SVGAnimatedLength getHeight()
  {
    // The cast expects getValue to return an SVGAnimatedLength for a length attribute; any other
    // runtime type would throw ClassCastException here.
    return (SVGAnimatedLength)height.getValue();
  }
  
  /**
   * Overrides an inherited declaration, from SVGGraphicsElement or ISVGURIReference, so its name
   * and return type must stay compatible with that declaration.
   */
  @Override
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGImageElement.Href")
  public final SVGAnimatedString getHref()
  {
    return (SVGAnimatedString)href.getValue();
  }
  
  @DOMNameAttribute(name="preserveAspectRatio")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGImageElement.PreserveAspectRatio")
  public final SVGAnimatedPreserveAspectRatio getPreserveAspectRatio()
  {
    // Same cast pattern as the length getters, here expecting the preserveAspectRatio attribute's
    // value to be an SVGAnimatedPreserveAspectRatio.
    return (SVGAnimatedPreserveAspectRatio)preserveAspectRatio.getValue();
  }
  
  @DOMNameAttribute(name="width")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGImageElement.Width")
  public final SVGAnimatedLength getWidth()
  {
    return (SVGAnimatedLength)width.getValue();
  }
  
  @DOMNameAttribute(name="x")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGImageElement.X")
  public final SVGAnimatedLength getX()
  {
    return (SVGAnimatedLength)x.getValue();
  }
  
  @DOMNameAttribute(name="y")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGImageElement.Y")
  public final SVGAnimatedLength getY()
  {
    return (SVGAnimatedLength)y.getValue();
  }
  
  @ApiType
  @DocReference(docId="M:Aspose.Html.Dom.Svg.SVGImageElement.#ctor(DOMName,Document)")
  public SVGImageElement(DOMName domName, Document2 document)
  {
    // The superclass constructor must run first; only after it returns are x and y initialized and
    // the statements below executed.
    super(domName, document);
    width = new SVGLengthAttribute(this, "width", 1);
    height = new SVGLengthAttribute(this, "height", 1);
    preserveAspectRatio = new SVGPreserveAspectRatioAttribute(this);
    // Unlike the length attributes, href takes an empty string and xlink:href as extra constructor
    // arguments.
    href = new SVGStringAttribute(this, "href", "", "xlink:href");
    // Runs last, after every attribute field is assigned, and records the flag on the info the
    // catalog holds for this node.
    Node.HtmlDtdCatalog.getInfo(this).set(Node.Info.ContainerFlag, true);
  }
}
