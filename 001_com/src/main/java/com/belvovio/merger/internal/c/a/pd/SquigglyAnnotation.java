package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupWriter;

/**
 Class Squiggly text markup annotation.
 */
public final class SquigglyAnnotation extends TextMarkupAnnotation {
    /**
     * Writes the "squiggly" element with the common attributes first and then the child elements.
     * It has no data of its own.
     */
    @Override
    void writeContent(MarkupWriter writer) {
        writer.writeStartElement("squiggly");
        writeAttributes(writer);
        writeElements(writer);
        writer.writeEndElement();
    }

    /**
     Returns annotation type (Squiggly).
     */
    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.Squiggly;
    }

    /**
     Accept AnnotationSelector
     @param selector AnnotationSelector instance
     */
    @Override
    public void accept(com.belvovio.merger.internal.c.a.pd.AnnotationSelector selector) {
        selector.visit(this);
    }

    /**
     * Wraps an annotation object that already exists in the document.
     */
    SquigglyAnnotation(com.belvovio.merger.internal.c.a.pd.internal.objects.PdfReference obj, com.belvovio.merger.internal.c.a.pd.IDocument document) {
        super(obj, document);
    }

    /**
     Initializes a new instance of the SquigglyAnnotation class.
     @param page The page this annotation belongs to.
     @param rect Markup annotation location.
     */
    public SquigglyAnnotation(com.belvovio.merger.internal.c.a.pd.Page page, Rectangle rect) {
        // Creates a new annotation on the page. /Subtype Squiggly marks the text markup type.
        super(page, rect);
        getEngineDict().add("Subtype", new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName("Squiggly"));
    }
}
