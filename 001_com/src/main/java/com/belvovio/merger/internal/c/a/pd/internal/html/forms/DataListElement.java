/*
 * Wraps an HTMLDataListElement as a form element and builds an OptionCollection over the data
 * list's options once, in the constructor. The collection is stored in a field whose setter is
 * private, so getOptions returns the same instance for the life of the object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDataListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HtmlOptionsCollection;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 *
 * Form element that wraps an {@link HTMLDataListElement} and exposes its options.
 */
@Api
@Exported
@DocReference(sourced = true, value = "T:Aspose.Html.Forms.DataListElement", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
public class DataListElement extends FormElement<HTMLDataListElement> {

    /**
     * Set only by the constructor through the private setter, so callers cannot replace it after
     * construction.
     */
    private OptionCollection options;

    /**
     * Gets options collection.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(sourced = true, value = "P:Aspose.Html.Forms.DataListElement.Options", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    public final OptionCollection getOptions() {
        return options;
    }

    /**
     * Sets options collection
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(sourced = true, value = "P:Aspose.Html.Forms.DataListElement.Options", origin = "origin", remarks = "", example = "", seeAlso = "", notes = "")
    private void setOptions(OptionCollection value) {
        options = value;
    }

    /**
     *
     * Initializes a new instance of the {@link DataListElement} class.
     *
     * @param dataListElement An {@link HTMLDataListElement} instance.
     */
    @Api
    @Exported
    @DocReference(sourced = true, value = "M:Aspose.Html.Forms.DataListElement.#ctor(HTMLDataListElement)", origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", example = "M:Aspose.Html.Forms.DataListElement.#ctor(#1)", seeAlso = "M:Aspose.Html.Forms.DataListElement.#ctor", notes = "M:Aspose.Html.Forms.DataListElement.#ctor(HTMLDataListElement)")
    public DataListElement(HTMLDataListElement dataListElement) {
        // The base constructor must run first, as Java requires, before the options collection can
        // be built; the value 6 is passed through unchanged.
        super(dataListElement, 6);
        // The data list's options are cast to HtmlOptionsCollection before being wrapped, so any
        // other implementation throws ClassCastException here; the OptionCollection also receives
        // the data list element itself.
        setOptions(new OptionCollection(dataListElement, (HtmlOptionsCollection) dataListElement.getOptions()));
    }
}
