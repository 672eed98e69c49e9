/*
 * Models a popup annotation whose state lives in its engine dictionary. The Open flag is read and
 * written there, and the parent annotation is resolved lazily from the Parent entry and cached in
 * a field. Markup writing and reading carry the open flag as a yes/no attribute next to the base
 * attributes.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.markup.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.markup.MarkupWriter;

public final class PopupAnnotation extends Annotation {
    private Annotation parent;

    /**
     * Defaults to false when the dictionary has no Open entry.
     */
    public boolean getOpen() {
        return DictionaryValues.getBoolean(this.getEngineDict(), "Open", false);
    }

    public void setOpen(boolean value) {
        this.getEngineDict().set("Open", new PdfBoolean(value));
    }

    public Annotation getParent() {
        // Resolves the Parent entry only when an engine object exists and nothing is cached yet.
        // If the entry is absent, the result stays null and the lookup runs again on the next
        // call.
        if ((this.getEngineObj() != null) && (parent == null)) {
            if (this.getEngineDict().containsKey("Parent")) {
                parent = createAnnotation(this.getEngineDict().getValue("Parent").toIndirectObject(), this.getPage());
            }
            return parent;
        } else {
            return parent;
        }
    }

    public void setParent(MarkupAnnotation value) {
        parent = value;
        // Stores the parent's engine object as the Parent value, so the link is kept in the
        // dictionary as well as in the cached field.
        this.getEngineDict().set("Parent", parent.getEngineObj());
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.Popup;
    }

    @Override
    void writeAppearance(MarkupWriter writer) {
        writer.writeStartElement("popup");
        this.writeBaseAttributes(writer);
        // Writing the attribute only when the key exists keeps an unset flag distinct from an
        // explicit false.
        if (this.getEngineDict().containsKey("Open")) {
            writer.writeAttribute("open", this.getOpen() ? "yes" : "no");
        }
        writer.writeEndElement();
    }

    @Override
    void readAppearance(MarkupReader reader) {
        this.readBaseAttributes(reader);
        if (reader.hasAttribute("open")) {
            // Any value other than exactly yes sets the flag to false.
            this.setOpen("yes".equals(reader.getAttribute("open")));
        }
        reader.readEndElement("popup");
    }

    @Override
    public void accept(AnnotationSelector selector) {
        selector.visit(this);
    }

    public PopupAnnotation(IDocument doc) {
        super(doc);
        this.getEngineDict().add("Subtype", new PdfNameValue("Popup"));
    }

    PopupAnnotation(PdfIndirectObject obj, IDocument doc) {
        super(obj, doc);
    }

    public PopupAnnotation(Page page, Rectangle rect) {
        super(page, rect);
        this.getEngineDict().add("Subtype", new PdfNameValue("Popup"));
    }
}
