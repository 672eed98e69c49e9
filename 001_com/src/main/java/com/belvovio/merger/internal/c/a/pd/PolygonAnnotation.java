/*
 * Models a closed polygon annotation on top of PolyAnnotation. Constructors that create a new
 * annotation tag its dictionary with the Polygon subtype, while the package-private one wraps an
 * existing indirect object. Rendering goes through createAppearanceOperators, which delegates to
 * createPolygonOperators to turn the vertices, color, opacity, border and interior color into
 * drawing operators. writeAppearance writes the shape as a polygon markup element, and accept
 * passes this instance to a selector visitor.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.markup.MarkupWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.operators.FillStroke;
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

public final class PolygonAnnotation extends PolyAnnotation {
    public PolygonAnnotation(IDocument doc, Point[] vertices) {
        super(doc, vertices);
        this.getEngineDict().add("Subtype", new PdfNameValue("Polygon"));
    }

    /**
     * Wraps an existing object and, unlike the public constructors, adds no Subtype entry.
     */
    PolygonAnnotation(PdfIndirectObject obj, IDocument doc) {
        super(obj, doc);
    }

    public PolygonAnnotation(Page page, Rectangle rect, Point[] vertices) {
        super(page, rect, vertices);
        this.getEngineDict().add("Subtype", new PdfNameValue("Polygon"));
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.Polygon;
    }

    @Override
    protected List createAppearanceOperators(AppearanceParameters parameters, Annotation previsualize) {
        return createPolygonOperators(parameters, previsualize);
    }

    /**
     * Returns an empty list when vertices are null or fewer than two. Otherwise the first graphics
     * state gets the stroke color, the TransGs state only when opacity is below 1, and the border
     * width and dash pattern with phase 0 when a border exists.
     */
    protected GenericList<Operator> createPolygonOperators(
        AppearanceParameters parameters, Annotation previsualize) {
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

            // The nested state sets both fill and stroke to the annotation color before the
            // outline is drawn.
            result.addItem(new GSave());
            result.addItem(new SetRGBColor(this.getColor().toRgb()));
            result.addItem(new SetRGBColorStroke(this.getColor().toRgb()));
            // A cloudy border effect replaces the straight edges: the vertices, rectangle, colors
            // and border width go to CloudyBorder, and its operators are appended in place of the
            // path below.
            if ((this.getBorder() != null) && (this.getBorder().getEffect() == BorderEffect.Cloudy)) {
                CloudyBorder.CloudyParams cloudParams = new CloudyBorder.CloudyParams();
                cloudParams.setColor(this.getColor());
                cloudParams.setInteriorColor(this.getInteriorColor());
                cloudParams.setLineWidth(this.getBorder().getWidth());
                result.addRange(CloudyBorder.createCloudyOperators(this.getVertices(), this.getRect(), cloudParams));
            } else {
                // For vertices (0,0), (10,0), (10,10) this emits MoveTo 0,0, LineTo 10,0, LineTo
                // 10,10 and then the closing LineTo 0,0.
                Point from = this.getVertices()[0];
                result.addItem(new MoveTo(from.getX(), from.getY()));
                for (int i = 1; i < this.getVertices().length; i++) {
                    result.addItem(new LineTo(this.getVertices()[i].getX(), this.getVertices()[i].getY()));
                }
                // closes the outline with a line back to the first vertex
                result.addItem(new LineTo(from.getX(), from.getY()));
                // The interior color overrides the fill color set above, so FillStroke fills with
                // it while the outline keeps the annotation color. Without an interior color the
                // path is only stroked.
                if (this.getInteriorColor() != null) {
                    result.addItem(new SetRGBColor(this.getInteriorColor().toRgb()));
                    result.addItem(new FillStroke());
                } else {
                    result.addItem(new Stroke());
                }
            }
            result.addItem(new GRestore());
        }
        return result;
    }

    @Override
    void writeAppearance(MarkupWriter writer) {
        writer.writeStartElement("polygon");
        this.writeBaseAttributes(writer);
        this.writeVertices(writer);
        writer.writeEndElement();
    }

    @Override
    public void accept(AnnotationSelector selector) {
        selector.visit(this);
    }
}
