/*
 * Models a form element whose scalar properties map onto its own markup attributes and whose
 * elements and length are computed from the surrounding tree. getElements pairs the form with a
 * TagNameFilter built from the FormElements tag list and returns a new ElementCollection on each
 * call. getLength builds such a collection and asks it for its size, so both values reflect the
 * tree at the moment of the call. The string getters fall back to fixed defaults when an attribute
 * is absent, and the setters write back under the same attribute names.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Volatile;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.ElementCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.TagNameFilter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLFormElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "T:Aspose.Html.HTMLFormElement")
public class HTMLFormElement extends HTMLElement implements com.belvovio.merger.internal.c.a.pd.internal.html.IHTMLFormElement {
	/**
	 * Uppercase tag names, eight in all, that getElements treats as form controls. The field is
	 * static and is read afresh each time getElements builds a filter, so reassigning it changes
	 * what collections built afterwards match, for every form.
	 */
	@InternalField
	@Static @Volatile
	@DocReference(reference = "F:Aspose.Html.HTMLFormElement.FormElements")
	private static volatile String[] FormElements = {
        "BUTTON", "FIELDSET", "KEYGEN", "OUTPUT", "SELECT",
        "TEXTAREA", "INPUT", "OBJECT"
    };
	
    @DOMNameAttribute(name = "acceptCharset")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.AcceptCharset")
    public final String getAcceptCharset() {
        // The attribute is the hyphenated accept-charset while the property is acceptCharset. When
        // it is absent, the literal "UNKNOWN" is returned rather than the empty string that
        // action, method, name and target fall back to.
        return getAttributeOrDefault("accept-charset", "UNKNOWN");
    }

    @DOMNameAttribute(name = "acceptCharset")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.AcceptCharset")
    public final void setAcceptCharset(String value) {
        // Writes under the hyphenated key, which matches what getAcceptCharset reads back.
        setAttribute("accept-charset", value);
    }

    @DOMNameAttribute(name = "action")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Action")
    public final String getAction() {
        // Returns the stored text unchanged, or the empty string when absent. No resolution
        // against a document address happens here.
        return getAttributeOrDefault("action", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "action")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Action")
    public final void setAction(String value) {
        setAttribute("action", value);
    }

    @Override
    @DOMNameAttribute(name = "elements")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Elements")
    public final HTMLCollection getElements() {
        // Every call builds a new ElementCollection rooted at this form, with a TagNameFilter over
        // FormElements. A tag outside that list, such as DIV, cannot match, while INPUT or SELECT
        // can.
        return new ElementCollection(this, new TagNameFilter(FormElements));
    }

    @DOMNameAttribute(name = "enctype")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Enctype")
    public final String getEnctype() {
        // With no enctype attribute, the URL-encoded form type is reported. A set value is
        // returned exactly as stored.
        final String defaultValue = "application/x-www-form-urlencoded";
        return getAttributeOrDefault("enctype", defaultValue);
    }

    @DOMNameAttribute(name = "enctype")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Enctype")
    public final void setEnctype(String value) {
        setAttribute("enctype", value);
    }

    @DOMNameAttribute(name = "length")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Length")
    public final int getLength() {
        // Builds a fresh filtered collection only to count it, so each call repeats the filtering.
        // If a SELECT is added between two calls, the second call sees it.
        return getElements().getLength();
    }

    @DOMNameAttribute(name = "method")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Method")
    public final String getMethod() {
        // An absent method yields the empty string. No default method is substituted and the case
        // is not normalized.
        return getAttributeOrDefault("method", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "method")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Method")
    public final void setMethod(String value) {
        setAttribute("method", value);
    }

    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Name")
    public final String getName() {
        // Reads the plain "name" key, the same one setName writes. The fallback is the empty
        // string.
        return getAttributeOrDefault("name", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Name")
    public final void setName(String value) {
        setAttribute("name", value);
    }

    @DOMNameAttribute(name = "target")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Target")
    public final String getTarget() {
        // Returns the stored target text, or the empty string when the attribute is absent.
        return getAttributeOrDefault("target", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "target")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", notes = "", remarks = "", summary = "", description = "", reference = "P:Aspose.Html.HTMLFormElement.Target")
    public final void setTarget(String value) {
        setAttribute("target", value);
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.HTMLFormElement.#ctor(DOMName,Document)")
	public HTMLFormElement(DOMName name, Document document) {
		// Only forwards the tag name and owner document to HTMLElement. No attributes are set, so
		// every getter here returns its fallback until a setter or parsed markup supplies a value.
		super(name, document);
	}
	
    @DOMNameAttribute(name = "reset")
    @Api
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", remarks = "", summary = "M:Aspose.Html.HTMLFormElement.Reset", description = "M:Aspose.Html.HTMLFormElement.Reset", reference = "M:Aspose.Html.HTMLFormElement.Reset()")
    public final void reset() {}

    @DOMNameAttribute(name = "submit")
    @Api
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", remarks = "", summary = "M:Aspose.Html.HTMLFormElement.Submit", description = "M:Aspose.Html.HTMLFormElement.Submit", reference = "M:Aspose.Html.HTMLFormElement.Submit()")
    public final void submit() {}
}
