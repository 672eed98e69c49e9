/*
 * Picks a renderer for each supported SVG element type, and for DOM text nodes, through overloads
 * of createRenderer. Java chooses the overload from the declared type of the argument when the
 * code is compiled. A caller holding a general Node or Element reference therefore cannot reach
 * these overloads without casting first. Each call builds a new renderer bound to the given
 * element and render context. The factory keeps no state of its own, so one instance can serve any
 * number of elements. Circle, ellipse, line, rect, path, polygon and polyline each map to a shape
 * renderer of the same name, while image and foreign-object elements go to renderers from the
 * embedded-content package.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgrendering;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGCircleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGEllipseElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGForeignObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGLineElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPolygonElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGPolylineElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGRectElement;
import com.belvovio.merger.internal.c.a.pd.internal.noderendering.NodeRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgembedded.ForeignObjectRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgembedded.ImageRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;
import com.belvovio.merger.internal.c.a.pd.internal.svgshapes.CircleRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgshapes.EllipseRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgshapes.LineRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgshapes.PathRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgshapes.PolygonRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgshapes.PolylineRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgshapes.RectRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgtext.TextRenderer;

public class ElementRendererFactory {

    /**
     * A new renderer is returned on every call; nothing is cached, so two calls for the same
     * element give two renderers.
     */
    public NodeRenderer<SVGCircleElement> createRenderer(SVGCircleElement element, SvgRenderContext context) {
        return new CircleRenderer(element, context);
    }

    public NodeRenderer<SVGEllipseElement> createRenderer(SVGEllipseElement element, SvgRenderContext context) {
        return new EllipseRenderer(element, context);
    }

    public NodeRenderer<SVGLineElement> createRenderer(SVGLineElement element, SvgRenderContext context) {
        return new LineRenderer(element, context);
    }

    public NodeRenderer<SVGPathElement> createRenderer(SVGPathElement element, SvgRenderContext context) {
        return new PathRenderer(element, context);
    }

    /**
     * Polygons and polylines have separate renderers, so each overload must stay paired with its
     * own element type.
     */
    public NodeRenderer<SVGPolygonElement> createRenderer(SVGPolygonElement element,
                                                          SvgRenderContext context) {
        return new PolygonRenderer(element, context);
    }

    public NodeRenderer<SVGPolylineElement> createRenderer(SVGPolylineElement element,
                                                           SvgRenderContext context) {
        return new PolylineRenderer(element, context);
    }

    public NodeRenderer<SVGRectElement> createRenderer(SVGRectElement element, SvgRenderContext context) {
        return new RectRenderer(element, context);
    }

    public NodeRenderer<SVGImageElement> createRenderer(SVGImageElement element, SvgRenderContext context) {
        return new ImageRenderer(element, context);
    }

    /**
     * Takes a Text node rather than an SVG element, so character data in the tree is rendered by
     * TextRenderer.
     */
    public NodeRenderer<Text> createRenderer(Text element, SvgRenderContext context) {
        return new TextRenderer(element, context);
    }

    /**
     * Foreign objects share the embedded-content package with images rather than with the shapes.
     */
    public NodeRenderer<SVGForeignObjectElement> createRenderer(SVGForeignObjectElement element, SvgRenderContext context) {
        return new ForeignObjectRenderer(element, context);
    }
}
