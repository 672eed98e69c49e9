// Stands in for the Words engine's Shape (here: the OLE object shape made by
// DocumentBuilder.insertOleObjectAsIcon). Backed by the w:object run's VML v:shape: position and
// size are written into its style (points).
package com.belvovio.merger.internal.c.a.w;

import org.w3c.dom.Element;

import java.util.LinkedHashMap;
import java.util.Map;

public class Shape extends Inline {
    private final Element vshape;
    final String binPart;
    final byte[] data;
    final String label;

    Shape(Document doc, Element run, Element vshape, String binPart, byte[] data, String label) {
        super(doc, run);
        this.vshape = vshape;
        this.binPart = binPart;
        this.data = data;
        this.label = label;
    }

    @Override
    public int getNodeType() {
        return NodeType.SHAPE;
    }

    @Override
    public int accept(DocumentVisitor visitor) throws Exception {
        // The visitor is never called for a shape in this stub, whereas the engine's Shape.accept
        // calls visitShapeStart and visitShapeEnd.
        return VisitorAction.CONTINUE;
    }

    @Override
    Node cloneNode(boolean isCloneChildren) {
        Element copy = (Element) xml.cloneNode(true);
        Element vs = (Element) copy.getElementsByTagNameNS(DocumentBuilder.V, "shape").item(0);
        return new Shape(doc, copy, vs, binPart, data, label);
    }

    public OleFormat getOleFormat() {
        return new OleFormat(this);
    }

    private void style(String key, String value) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String item : vshape.getAttribute("style").split(";")) {
            int c = item.indexOf(':');
            if (c > 0) map.put(item.substring(0, c).trim(), item.substring(c + 1).trim());
        }
        map.put(key, value);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) sb.append(';');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        vshape.setAttribute("style", sb.toString());
    }

    private static String pt(double v) {
        return (v == Math.rint(v) ? Long.toString((long) v) : Double.toString(v)) + "pt";
    }

    public void setLeft(double value) {
        style("position", "absolute");
        style("margin-left", pt(value));
    }

    public void setTop(double value) {
        style("position", "absolute");
        style("margin-top", pt(value));
    }

    public void setWidth(double value) {
        style("width", pt(value));
    }

    public void setHeight(double value) {
        style("height", pt(value));
    }
}
