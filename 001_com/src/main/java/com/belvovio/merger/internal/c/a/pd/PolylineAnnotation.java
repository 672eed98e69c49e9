/*
 * Models an open polyline annotation on top of PolyAnnotation, tagged with the PolyLine subtype
 * when created from a page, rectangle and vertices. createAppearanceOperators delegates to
 * createPolylineOperators, which turns the vertices and style into drawing operators.
 * writeAppearance emits a polyline markup element, and accept dispatches to a selector visitor.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.markup.MarkupWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GS;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.SetDash;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;

import java.util.List;

public final class PolylineAnnotation extends PolyAnnotation {
    /**
     * Wraps an existing indirect object without adding a Subtype entry.
     */
    PolylineAnnotation(PdfIndirectObject obj, IDocument doc) {
        super(obj, doc);
    }

    public PolylineAnnotation(Page page, Rectangle rect, Point[] vertices) {
        super(page, rect, vertices);
        this.getEngineDict().add("Subtype", new PdfNameValue("PolyLine"));
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.PolyLine;
    }

    @Override
    protected List createAppearanceOperators(AppearanceParameters parameters, Annotation previsualize) {
        return createPolylineOperators(parameters, previsualize);
    }

    /**
     * Yields an empty list for null vertices or fewer than two. The setup matches the polygon case
     * (stroke color, TransGs below full opacity, border width and dash), but the path is never
     * closed, filled or drawn with a cloudy effect.
     */
    protected GenericList<Operator> createPolylineOperators(AppearanceParameters parameters, Annotation previsualize) {
        GenericList<Operator> result = new GenericList<Operator>();
        if ((this.getVertices() != null) && (this.getVertices().length > 1)) {
            result.addItem(new GSave());
            result.addItem(new SetRGBColorStroke(this.getColor().toRgb()));
            if (this.getOpacity() < 1) {
                result.addItem(new GS("TransGs"));
            }
            if (this.getBorder() != null) {
                result.addItem(new SetLineWidth(this.getBorder().getWidth()));
                if (this.getBorder().getDash() != null) {
                    result.addItem(new SetDash(this.getBorder().getDash().getPattern(), 0));
                }
            }
            // A nested state sets fill and stroke to the annotation color; only the stroke color
            // affects the result, since the path is stroked and never filled.
            result.addItem(new GSave());
            result.addItem(new SetRGBColor(this.getColor().toRgb()));
            result.addItem(new SetRGBColorStroke(this.getColor().toRgb()));
            // For vertices (0,0), (5,5), (8,2) this emits MoveTo 0,0, LineTo 5,5, LineTo 8,2 and a
            // Stroke, with no line back to the start.
            Point from = this.getVertices()[0];
            result.addItem(new MoveTo(from.getX(), from.getY()));
            for (int i = 1; i < this.getVertices().length; i++) {
                result.addItem(new LineTo(this.getVertices()[i].getX(), this.getVertices()[i].getY()));
            }
            result.addItem(new Stroke());
            result.addItem(new GRestore());
        }
        return result;
    }

    @Override
    void writeAppearance(MarkupWriter writer) {
        writer.writeStartElement("polyline");
        this.writeBaseAttributes(writer);
        this.writeVertices(writer);
        writer.writeEndElement();
    }

    @Override
    public void accept(AnnotationSelector selector) {
        selector.visit(this);
    }
}
