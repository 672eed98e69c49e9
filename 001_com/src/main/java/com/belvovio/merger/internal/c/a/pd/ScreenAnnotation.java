package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 Screen annotation.
 */
public final class ScreenAnnotation extends com.belvovio.merger.internal.c.a.pd.Annotation implements com.belvovio.merger.internal.c.a.pd.internal.metadata.Titled {
    /**
     Accepts the specified selector.
     @param selector The annotation selector.
     */
    @Override
    public void accept(com.belvovio.merger.internal.c.a.pd.AnnotationSelector selector) {
        selector.visit(this);
    }

    /**
     Gets the title of the annotation.
     */
    @Override
    public String getTitle() {
        // Reads the /T entry of the annotation dictionary.
        String result = com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues.getString(getEngineDict(), "T");
        return result;
    }

    /**
     Sets the title of the annotation.
     */
    @Override
    public void setTitle(String value) {
        // Null removes /T instead of storing an empty string.
        if (value != null) {
            getEngineDict().set("T", new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfString(getEngineObj(), value));
        } else {
            getEngineDict().remove("T");
        }
    }

    /**
     Gets the action of the annotation.
     */
    public com.belvovio.merger.internal.c.a.pd.PdfAction getAction() {
        // The /A entry is read and converted to a dictionary before the action is built.
        if (getEngineDict().get("A") == null) {
            return null;
        }
        return com.belvovio.merger.internal.c.a.pd.PdfAction.create(getEngineDict().get("A").toDictionary());
    }

    /**
     Sets the action of the annotation.
     */
    public void setAction(com.belvovio.merger.internal.c.a.pd.PdfAction value) {
        // An indirect reference is preferred, so /A points at the shared action object. Otherwise
        // the direct object is stored. A null value throws NullPointerException.
        com.belvovio.merger.internal.c.a.pd.internal.objects.PdfPrimitive action;
        if (value.getReference() != null) {
            action = value.getReference();
        } else {
            action = value.getObject();
        }

        getEngineDict().set("A", action);
    }

    /**
     Returns annotation type.
     */
    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.Screen;
    }

    @Override
    boolean isRenderable() {
        return canRender();
    }

    ScreenAnnotation(com.belvovio.merger.internal.c.a.pd.internal.objects.PdfReference obj, com.belvovio.merger.internal.c.a.pd.IDocument document) {
        super(obj, document);
    }

    /**
     Initializes a new instance of the ScreenAnnotation class.
     @param page The page annotation belongs to.
     @param rect The annotation rectangle.
     @param fileName Path to the file.
     */
    public ScreenAnnotation(com.belvovio.merger.internal.c.a.pd.Page page, Rectangle rect, String fileName) {
        super(page, rect);

        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.isExisting(fileName);
        getEngineDict().add("Subtype", new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName("Screen"));
        // /Subtype is set before the action and title are added.
        this.setAction(new RenditionAction(fileName, this));

        // For a file named clip.mp4, the title becomes "Annotation from clip.mp4".
        setTitle(StringHelper.concat(new String[]{"Annotation from ", com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getFileName(fileName)}));

        // appearance stream
        // bounding box of the appearance, relative to the annotation's lower-left corner
        Rectangle bounds = new Rectangle(0.0, 0.0, rect.getURX() - rect.getLLX() - 1.0, rect.getURY() - rect.getLLY() - 1.0);
        // Color of the border's rectangle is black. (R = 0, G = 0, B = 0).
        String apContent = StringHelper.format("0 G 1 w {0} {1} {2} {3} re s", new Object[]{bounds.getLLX() + 0.5, bounds.getLLY() + 0.5, bounds.getURX() - 1.0, bounds.getURY() - 1.0});
        // For a rect of 100,100 to 300,200, bounds is 0,0 to 199,99. The border is drawn from
        // 0.5,0.5 with width 198 and height 98, inset by half the 1-point line so the stroke stays
        // inside the box.
        com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary resources = com.belvovio.merger.internal.c.a.pd.internal.factory.ObjectFactory.createDictionary((com.belvovio.merger.internal.c.a.pd.internal.objects.PdfPage) page.getEnginePage());
        // Holds the drawing operators encoded with the default encoding. The entries below make it
        // a Form XObject.
        com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStream apForm = com.belvovio.merger.internal.c.a.pd.internal.factory.ObjectFactory.createStream(resources, 0, com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2.getDefault().getBytes(apContent));
        apForm.add("BBox", bounds.toArray(apForm));
        apForm.add("Type", com.belvovio.merger.internal.c.a.pd.internal.factory.ObjectFactory.createName("XObject"));
        apForm.add("Subtype", com.belvovio.merger.internal.c.a.pd.internal.factory.ObjectFactory.createName("Form"));
        // /N is the normal appearance, and the dictionary is stored as /AP.
        resources.add("N", apForm);
        getEngineDict().add("AP", resources);
    }
}
