/*
 * Models an SVG linear gradient element defined by four length attribute objects, x1, y1, x2 and
 * y2, each owned by this element and exposed through getters that cast the attribute's current
 * value. x1 and y1 come from field initializers that run after the superclass constructor, while
 * x2 and y2 are assigned in the constructor body. Only x2 is given an extra argument, the string
 * 100%, so its setup differs from the other three. The constructor finishes by setting the
 * paintable flag on the node's catalog info.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name="SVGLinearGradientElement")
@Api
@DOMObjectAttribute
@BetaSemicolonEntityName
@DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="T:Aspose.Html.Dom.Svg.SVGLinearGradientElement")
public class SVGLinearGradientElement
  extends SVGGradientElement
{
  /**
   * Two-argument construction, like y1 and y2; among the four coordinates only x2 passes a further
   * value.
   */
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGLinearGradientElement.x1")
  private final SVGLengthAttribute x1 = new SVGLengthAttribute(this, "x1");
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGLinearGradientElement.x2")
  private final SVGLengthAttribute x2;
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGLinearGradientElement.y1")
  private final SVGLengthAttribute y1 = new SVGLengthAttribute(this, "y1");
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGLinearGradientElement.y2")
  private final SVGLengthAttribute y2;
  
  @DOMNameAttribute(name="x1")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGLinearGradientElement.X1")
  public final SVGAnimatedLength getX1()
  {
    return (SVGAnimatedLength)x1.getValue();
  }
  
  @DOMNameAttribute(name="x2")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGLinearGradientElement.X2")
  public final SVGAnimatedLength getX2()
  {
    // Reads the attribute object on each call, so the result reflects what it holds at that
    // moment; the cast requires an SVGAnimatedLength.
    return (SVGAnimatedLength)x2.getValue();
  }
  
  @DOMNameAttribute(name="y1")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGLinearGradientElement.Y1")
  public final SVGAnimatedLength getY1()
  {
    return (SVGAnimatedLength)y1.getValue();
  }
  
  @DOMNameAttribute(name="y2")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGLinearGradientElement.Y2")
  public final SVGAnimatedLength getY2()
  {
    return (SVGAnimatedLength)y2.getValue();
  }
  
  @ApiType
  @DocReference(docId="M:Aspose.Html.Dom.Svg.SVGLinearGradientElement.#ctor(DOMName,Document)")
  public SVGLinearGradientElement(DOMName domName, Document2 document)
  {
    super(domName, document);
    // The 100% string is passed only for x2; y2 below gets none, so editing either line changes
    // which endpoint carries that value.
    x2 = new SVGLengthAttribute(this, "x2", "100%");
    y2 = new SVGLengthAttribute(this, "y2");
    // Sets the paintable flag, whereas the image and line elements in this package set the
    // container flag.
    Node.HtmlDtdCatalog.getInfo(this).set(Node.Info.PaintableFlag, true);
  }
}
