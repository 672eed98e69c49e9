/*
 * Models an SVG line element whose endpoints are four length attribute objects, x1, y1, x2 and y2,
 * each owned by this element. Each is read back through a typed getter that casts the attribute's
 * current value. x1 and y1 are built by field initializers and x2 and y2 in the constructor body,
 * so the first pair exists before the second. After all four exist, the constructor sets two
 * flags, focusable and container, on the node's catalog info.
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

@DOMNameAttribute(name="SVGLineElement")
@Api
@DOMObjectAttribute
@BetaSemicolonEntityName
@DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="T:Aspose.Html.Dom.Svg.SVGLineElement")
public class SVGLineElement
  extends SVGGeometryElement
{
  /**
   * Built during field initialization, right after the superclass constructor, using the
   * two-argument length attribute constructor with no extra number.
   */
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGLineElement.x1")
  private final SVGLengthAttribute x1 = new SVGLengthAttribute(this, "x1");
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGLineElement.x2")
  private final SVGLengthAttribute x2;
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGLineElement.y1")
  private final SVGLengthAttribute y1 = new SVGLengthAttribute(this, "y1");
  @Internal  @Internal2  @DocReference(docId="F:Aspose.Html.Dom.Svg.SVGLineElement.y2")
  private final SVGLengthAttribute y2;
  
  @DOMNameAttribute(name="x1")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGLineElement.X1")
  public final SVGAnimatedLength getX1()
  {
    // Returns whatever value the attribute object holds at call time; the cast requires it to be
    // an SVGAnimatedLength, otherwise a ClassCastException is thrown.
    return (SVGAnimatedLength)x1.getValue();
  }
  
  @DOMNameAttribute(name="x2")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGLineElement.X2")
  public final SVGAnimatedLength getX2()
  {
    return (SVGAnimatedLength)x2.getValue();
  }
  
  @DOMNameAttribute(name="y1")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGLineElement.Y1")
  public final SVGAnimatedLength getY1()
  {
    return (SVGAnimatedLength)y1.getValue();
  }
  
  @DOMNameAttribute(name="y2")
  @Api
  @ClampType
  @BetaSemicolonEntityName
  @DocReference(included=true, source="origin", since="", deprecated="", remarks="", seeAlso="", docId="P:Aspose.Html.Dom.Svg.SVGLineElement.Y2")
  public final SVGAnimatedLength getY2()
  {
    return (SVGAnimatedLength)y2.getValue();
  }
  
  @ApiType
  @DocReference(docId="M:Aspose.Html.Dom.Svg.SVGLineElement.#ctor(DOMName,Document)")
  public SVGLineElement(DOMName domName, Document2 document)
  {
    super(domName, document);
    // x2 and y2 are final and assigned only here, so every element gets its own pair, created
    // after x1 and y1.
    x2 = new SVGLengthAttribute(this, "x2");
    y2 = new SVGLengthAttribute(this, "y2");
    // Fetched once and reused, so both flags below go onto the same info object.
    Node.Info info = Node.HtmlDtdCatalog.getInfo(this);
    info.set(Node.Info.FocusableFlag, true);
    info.set(Node.Info.ContainerFlag, true);
  }
}
