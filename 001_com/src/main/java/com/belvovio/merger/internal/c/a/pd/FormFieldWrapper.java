/*
 * Wraps a form field object together with its document. The field's object number and its "T" name
 * are cached at construction, and the widget annotation is created only on the first getWidget
 * call. Construction from a widget reuses the widget's engine object and keeps that widget, so
 * getWidget returns it without creating one.
 */
package com.belvovio.merger.internal.c.a.pd;

class FormFieldWrapper {
    private final Document document;
    private com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject fieldEngine;
    private WidgetAnnotation widget;
    private Field field;
    /**
     * Stays a one-element array holding null when fieldObject is null or has no indirect form.
     */
    private Integer[] objectNumbers = new Integer[1];
    private String fieldName;

    public FormFieldWrapper(com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject fieldObject, Document document) {
        this(fieldObject, document, null);
    }

    public FormFieldWrapper(com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject fieldObject, Document document,
                            Field field) {
        this.document = document;
        if (null != fieldObject) {
            this.fieldEngine = fieldObject.toIndirectObject();
            if (null != this.fieldEngine)
                this.objectNumbers = new Integer[]{fieldEngine.getObjectNumber()};
            com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary dict = fieldObject.toDictionary();
            if (null != dict)
                this.fieldName = com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues
                        .getString(dict, "T");
            this.field = field;
        }
    }

    public FormFieldWrapper(WidgetAnnotation widget, Document document) {
        this(widget.getEngineObj(), document);
        this.widget = widget;
    }

    public final Integer[] getObjectNumbers() {
        return objectNumbers;
    }

    public final String getName() {
        return fieldName;
    }

    /**
     * A widget created here gets the stored field as its parent; a widget passed to the
     * constructor is returned as is.
     */
    public final WidgetAnnotation getWidget() {
        if (null == widget) {
            widget = Field.createWidget(fieldEngine, document);
            if (null != widget)
                widget.setParentField(field);
        }
        return widget;
    }
}
