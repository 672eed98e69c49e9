/*
 * Builds an HTML form's data set and sends it over HTTP or HTTPS through the owning document's
 * network, keeping the latest response as a SubmissionResult. Each public submit overload fills in
 * default credentials, a 100-second timeout, a pre-authentication flag or the document's cookie
 * container, and forwards to the four-argument submit, which does the work. That method finds the
 * first submit button and resolves the target URL. It collects entries through
 * getSubmittableElements, isValidElementToSubmit and getDataSetFromForm, then picks the method and
 * enctype, letting the button's formmethod and formenctype override them. GET puts the encoded
 * data in the URL query, while other methods send a multipart, URL-encoded or plain-text body. The
 * form reference and the last result are the instance's shared state, and dispose clears both.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLButtonElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFormElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLInputElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLSelectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTextAreaElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Known;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Cookies;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.UploadedFile;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ByteArrayContent;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.Content;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.FormUrlEncodedContent;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.HttpMethod;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.MultipartFormDataContent;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.StringContent;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.FormDataService;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Static;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Triple;
import com.belvovio.merger.internal.c.a.pd.internal.licensemanagement.DtdResolver;
import com.belvovio.merger.internal.c.a.pd.internal.licensemanagement.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.formdata.FormValue;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CryptographicException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.XmpDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Net.CookieContainer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Net.CredentialCache;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Net.ICredentials;

import java.util.Iterator;

/**
 * Submits forms.
 * 
 */
@Api
@Exported
@DocReference(resolved = true, matchMode = "origin", alternateRef = "", paramRef = "", baseRef = "", fullRef = "", refId = "T:Aspose.Html.Forms.FormSubmitter")
public class FormSubmitter implements Disposable 
{
    /**
     * Initialized HTMLFormElement object.
     * 
     */
    @Internal2
    @DocReference(refId = "F:Aspose.Html.Forms.FormSubmitter._form")
    private HTMLFormElement _form;

    /**
     * Alternative action.
     * Can be null.
     * 
     */
    @Internal2
    @DocReference(refId = "F:Aspose.Html.Forms.FormSubmitter._action")
    private String _action;

    /**
     * Alternative http method.
     * Can be null.
     * 
     */
    @Internal2
    @DocReference(refId = "F:Aspose.Html.Forms.FormSubmitter._method")
    private HttpMethod _method;

    /**
     * Last result.
     * 
     */
    @Internal2
    @DocReference(refId = "F:Aspose.Html.Forms.FormSubmitter.lastResult")
    private SubmissionResult lastResult;

    /**
     * Gets the action; falls back to the form's action when no alternative action is set.
     * 
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(resolved = true, matchMode = "origin", alternateRef = "", paramRef = "", baseRef = "", fullRef = "", refId = "P:Aspose.Html.Forms.FormSubmitter.Action")
    public final String getAction()
    {
        // Only a null override defers to the form, not an empty one. After setAction("") this
        // returns "", and submit then treats that empty string like a missing action and falls
        // back to the document URI.
        return this._action == null ? this._form.getAction() : this._action;
    }

    /**
     * Sets the alternative action.
     * 
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(resolved = true, matchMode = "origin", alternateRef = "", paramRef = "", baseRef = "", fullRef = "", refId = "P:Aspose.Html.Forms.FormSubmitter.Action")
    public final void setAction(String value)
    {
        // Passing null clears the override, so getAction reads the form's action again. The value
        // is neither checked nor resolved here; submit builds a Url from it against the document's
        // base URI.
        _action = value;
    }

    /**
     * Gets the http method; falls back to the form's method, or GET when the form has none.
     * 
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(resolved = true, matchMode = "origin", alternateRef = "", paramRef = "", baseRef = "", fullRef = "", refId = "P:Aspose.Html.Forms.FormSubmitter.Method")
    public final HttpMethod getMethod()
    {
        // Only a null override defers to the form. A method set through setMethod is returned as
        // is, even when the form declares a different one.
        if (_method == null)
        {
            // A null or empty form method maps to GET. Otherwise a new HttpMethod is built from
            // the raw attribute text on every call, so method="post" yields HttpMethod("post") and
            // method="" yields GET.
            return StringHelper.isNullOrEmpty(_form.getMethod()) ? HttpMethod.getGet() : new HttpMethod(_form.getMethod());
        }

        return this._method;
    }

    /**
     * Sets the alternative http method.
     * 
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(resolved = true, matchMode = "origin", alternateRef = "", paramRef = "", baseRef = "", fullRef = "", refId = "P:Aspose.Html.Forms.FormSubmitter.Method")
    public final void setMethod(HttpMethod method)
    {
        // Null restores the form-derived method. A submitting button's formmethod still wins over
        // this value, because getMethodFromSubmitter checks the button before calling getMethod.
        _method = method;
    }

    /**
     * Creates new FormSubmitter instance.
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.#ctor(#1)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.#ctor", fullRef = "M:Aspose.Html.Forms.FormSubmitter.#ctor(FormEditor)", refId = "M:Aspose.Html.Forms.FormSubmitter.#ctor(FormEditor)")
    public FormSubmitter(FormEditor editor)
    {
        // Keeps a reference to the element returned by editor.getForm(). The data set is read from
        // that element only when submit runs, so values changed before the call are the ones sent.
        _form = editor.getForm();
    }

    /**
     * Creates new FormSubmitter instance for the form at the given index of the document.
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.#ctor(#2)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.#ctor", fullRef = "", refId = "M:Aspose.Html.Forms.FormSubmitter.#ctor(HTMLDocument,int)")
    public FormSubmitter(HtmlDocument document, int index)
    {
        // Looks up the form by its position in the document's forms collection. TypeCast.as yields
        // null when that item is not an HTMLFormElement, and the check below turns that into an
        // error.
        HTMLFormElement formEl = TypeCast.as(document.getForms().get_Item(index), HTMLFormElement.class);
        if (formEl == null)
        {
            // A non-form item at this index is reported through ExceptionHelper as an index-size
            // error, so the constructor does not silently keep a null form.
            ExceptionHelper.throwIndexSizeError();
        }

        _form = formEl;
    }

    /**
     * Creates new FormSubmitter instance for the form with the given id.
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.#ctor(#2)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.#ctor", fullRef = "", refId = "M:Aspose.Html.Forms.FormSubmitter.#ctor(HTMLDocument,string)")
    public FormSubmitter(HtmlDocument document, String id)
    {
        // Two failures are kept apart. No element with this id gives a not-found error, while an
        // element that exists but is not a form gives a type-mismatch error.
        Element el = document.getElementById(id);
        if (el == null)
        {
            ExceptionHelper.throwNotFoundError();
        }

        HTMLFormElement formEl = TypeCast.as(el, HTMLFormElement.class);
        if (formEl == null)
        {
            ExceptionHelper.throwTypeMismatchError();
        }

        _form = formEl;
    }

    /**
     * Creates new FormSubmitter instance.
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.#ctor(#1)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.#ctor", fullRef = "M:Aspose.Html.Forms.FormSubmitter.#ctor(HTMLFormElement)", refId = "M:Aspose.Html.Forms.FormSubmitter.#ctor(HTMLFormElement)")
    public FormSubmitter(HTMLFormElement form)
    {
        // Precondition: form must be non-null, because getAction, getMethod and submit all
        // dereference it without a check.
        _form = form;
    }

    /**
     * Disposes the FormSubmitter instance.
     * 
     */
    @Override
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alternateRef = "", paramRef = "", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Dispose", fullRef = "M:Aspose.Html.Forms.FormSubmitter.Dispose", refId = "M:Aspose.Html.Forms.FormSubmitter.Dispose()")
    public final void dispose()
    {
        // After this the instance cannot be reused, since getAction, getMethod and every submit
        // overload dereference _form.
        this._form = null;
        if (this.lastResult != null)
        {
            // Only the most recent result is held, because each submit overwrites lastResult. That
            // result is disposed here and the field cleared, so a second dispose call does nothing
            // more.
            this.lastResult.dispose();
            this.lastResult = null;
        }
    }

    /**
     * Creates data set to send.
     * 
     * <param name="submitter">Submitting element.</param>
     * <returns>Data set.</returns>
     * 
     */
    @Internal2
    @DocReference(refId = "M:Aspose.Html.Forms.FormSubmitter.GetDataSetFromForm(HTMLElement)")
    private List2<Triple<String, FormValue, String>> getDataSetFromForm(HTMLElement submitter)
    {
        // Keeps only input, object, select and textarea elements that pass isValidElementToSubmit,
        // in the order of the form's elements collection, so entries come out in that same order.
        List2<HTMLElement> submittableElements = getSubmittableElements(submitter);
        List2<Triple<String, FormValue, String>> data = new List2<Triple<String, FormValue, String>>();
        // Each entry is a triple of field name, value and type tag. Later steps rely on the tag:
        // "file" and "textarea" skip line-break normalization, and submit handles "file" parts and
        // hidden _charset_ fields on it.
        for (HTMLElement el : submittableElements)
        {
            String typeOfField = getTypeOfField(el);

            // Image buttons are not submitted.
            if ("image".equals(typeOfField))
            {
                continue;
            }

            // The name comes straight from the name attribute. isValidElementToSubmit requires a
            // non-empty name only for inputs other than image and for textareas, so select entries
            // take whatever this attribute yields.
            String name = el.getAttribute("name");
            TagName leftValue = Element.Lookup.getTagName(el);
            if (ObjectExtensions.equals(leftValue, Known.TagNames.SELECT))
            {
                // Produces one entry per option that is selected and not disabled, all under the
                // select's name. For example, options A (selected), B (selected, disabled) and C
                // (selected) yield two entries, A and C.
                Iterator<Element> it = ((HTMLSelectElement) el).getOptions().iterator();
                try
                {
                    while (it.hasNext())
                    {
                        HTMLOptionElement option = (HTMLOptionElement) (Element) it.next();
                        if (option.getSelected() && !option.getDisabled())
                        {
                            data.addItem(new Triple<String, FormValue, String>(name, FormValue.of(option.getValue()), typeOfField));
                        }
                    }
                }
                finally
                {
                    // A Disposable iterator is released in finally, so an exception while reading
                    // options does not skip cleanup. Every iterator loop in this class uses the
                    // same pattern.
                    if (Disposable.class.isAssignableFrom(it.getClass()))
                    {
                        ((Disposable) it).dispose();
                    }
                }
            }
            else
            {
                if (ObjectExtensions.equals(leftValue, Known.TagNames.INPUT))
                {
                    HTMLInputElement input = (HTMLInputElement) el;
                    if ("checkbox".equals(input.getType()) || "radio".equals(input.getType()))
                    {
                        // A checkbox or radio without a value attribute submits "on", while
                        // value="yes" submits "yes". Unchecked checkboxes never reach this point,
                        // because isValidElementToSubmit filtered them out.
                        String value = "on";
                        if (el.hasAttribute("value"))
                        {
                            value = ((HTMLInputElement) el).getValue();
                        }

                        data.addItem(new Triple<String, FormValue, String>(name, FormValue.of(value), typeOfField));
                    }
                    else if ("file".equals(input.getType()))
                    {
                        // valueCame records whether at least one file was added, so a file input
                        // with an empty file list still yields exactly one entry.
                        boolean valueCame = false;
                        Iterator iterator = ((HTMLInputElement) el).getFiles().iterator();
                        try
                        {
                            while (iterator.hasNext())
                            {
                                UploadedFile fileDomObject = (UploadedFile) iterator.next();
                                // Each selected file becomes its own entry under the same name.
                                // The entry carries the UploadedFile, so multipart encoding can
                                // later read its bytes and path.
                                data.addItem(new Triple<String, FormValue, String>(name, FormValue.of(fileDomObject), typeOfField));
                                valueCame = true;
                            }
                        }
                        finally
                        {
                            if (Disposable.class.isAssignableFrom(iterator.getClass()))
                            {
                                ((Disposable) iterator).dispose();
                            }
                        }

                        // The placeholder's type tag is "application/octet-stream", not "file".
                        // Line-break normalization therefore runs on it, and multipart encoding
                        // adds it as a plain part with no file name.
                        if (!valueCame)
                        {
                            // No file selected: submit an empty entry.
                            data.addItem(new Triple<String, FormValue, String>(name, FormValue.of(StringHelper.Empty), "application/octet-stream"));
                        }
                    }
                    else
                    {
                        // Any other input type, such as hidden, text or submit, submits its
                        // current value with its type as the tag. Hidden entries named _charset_
                        // are rewritten later in submit.
                        data.addItem(new Triple<String, FormValue, String>(name, FormValue.of(((HTMLInputElement) el).getValue()), typeOfField));
                    }
                }
                else if (ObjectExtensions.equals(leftValue, Known.TagNames.TEXTAREA))
                {
                    // The entry is tagged with the textarea's own type value. When that value is
                    // "textarea", the line-break pass below leaves the text untouched.
                    data.addItem(new Triple<String, FormValue, String>(name, FormValue.of(((HTMLTextAreaElement) el).getValue()), typeOfField));
                }
                else if (ObjectExtensions.equals(leftValue, Known.TagNames.OBJECT))
                {
                    // Object elements add no entries.
                }
                else
                {
                    // Other elements submit their value.
                    data.addItem(new Triple<String, FormValue, String>(name, FormValue.of(((HTMLInputElement) el).getValue()), typeOfField));
                }
            }
        }

        //Normalize line breaks.
        for (int i = 0; i < data.size(); i++)
        {
            // File inputs and text areas are not normalized.
            if ("file".equals(data.get_Item(i).getThird()) || "textarea".equals(data.get_Item(i).getThird()))
            {
                // Entries tagged "file" or "textarea" are skipped. All others have both name and
                // value rewritten so that each CR, LF or CRLF becomes CRLF.
                continue;
            }

            // A new triple replaces the old one at the same index, so list order and size stay the
            // same. The value goes through getString, so "a\nb" becomes "a\r\nb".
            data.set_Item(i, new Triple<String, FormValue, String>(normalizeLineBreaks(data.get_Item(i).getFirst()),
                                                                                       FormValue.of(normalizeLineBreaks(data.get_Item(i).getSecond().getString())), data.get_Item
                                                                                               (i).getThird()));
        }

        return data;
    }

    /**
     * Gets enctype.
     * 
     * <param name="submitter">Submitter's node.</param>
     * 
     */
    @Internal2
    @DocReference(refId = "M:Aspose.Html.Forms.FormSubmitter.GetEnctypeFromSubmitter(HTMLElement)")
    private String getEnctypeFromSubmitter(HTMLElement submitter)
    {
        // The submitter's formenctype overrides the form's enctype.
        if (submitter != null)
        {
            // A non-empty formenctype on the submitter wins and is lowercased. For example,
            // "Multipart/Form-Data" becomes "multipart/form-data", matching the exact lowercase
            // cases in submit's switch.
            String attr = submitter.getAttribute("formenctype");
            if (!StringHelper.isNullOrEmpty(attr))
            {
                return StringHelper.toLowerCase(attr);
            }
        }
        // Otherwise the form's enctype is lowercased. Any result other than the three handled
        // types makes a non-GET submit throw NotSupportedException.
        return StringHelper.toLowerCase(_form.getEnctype());
    }

    /**
     * Gets method.
     * 
     * <param name="submitter">Submitter's node.</param>
     * 
     */
    @Internal2
    @DocReference(refId = "M:Aspose.Html.Forms.FormSubmitter.GetMethodFromSubmitter(HTMLElement)")
    private HttpMethod getMethodFromSubmitter(HTMLElement submitter)
    {
        if (submitter != null)
        {
            // A non-empty formmethod is used verbatim to build a new HttpMethod, with no
            // lowercasing and no check against known methods.
            String attr = submitter.getAttribute("formmethod");
            if (!StringHelper.isNullOrEmpty(attr))
            {
                return new HttpMethod(attr);
            }
        }

        // Falls back to getMethod, which applies the setMethod override first and then the form's
        // own method or GET.
        return getMethod();
    }

    /**
     * Gets submit button.
     * 
     * <returns>Element or null if the submit button does not exist.</returns>
     * 
     */
    @Internal2
    @DocReference(refId = "M:Aspose.Html.Forms.FormSubmitter.GetSubmitButton()")
    private HTMLElement getSubmitButton()
    {
        // Walks the form's elements in collection order and returns the first input or button
        // whose type is "submit". For example, with a type="button" button followed by two submit
        // inputs, the first submit input is chosen.
        Iterator iterator = _form.getElements().iterator();
        try
        {
            TagName leftValue = null;
            while (iterator.hasNext())
            {
                Element el = (Element) iterator.next();
                leftValue = Element.Lookup.getTagName(el);

                // Comparison type 5 ignores case.
                if ((ObjectExtensions.equals(leftValue, Known.TagNames.INPUT) && StringHelper.equals("submit", ((HTMLInputElement) el)
                                                                                                                .getType(), (short) 5) ) || (ObjectExtensions.equals(leftValue,
                                                                                                                        Known.TagNames.BUTTON) && StringHelper.equals(
                        "submit", ((HTMLButtonElement) el).getType(), (short) 5)))
                {
                    return (HTMLElement) el;
                }
            }
        }
        finally
        {
            if (Disposable.class.isAssignableFrom(iterator.getClass()))
            {
                ((Disposable) iterator).dispose();
            }
        }

        // Returns null when no submit control exists. submit then applies no formaction,
        // formmethod or formenctype override, and getDataSetFromForm gets a null submitter.
        return null;
    }

    /**
     * Gets valid submittable elements from current form.
     * 
     * <param name="submitter">Submitter's node.</param>
     * 
     */
    @Internal2
    @DocReference(refId = "M:Aspose.Html.Forms.FormSubmitter.GetSubmittableElements(HTMLElement)")
    private List2<HTMLElement> getSubmittableElements(HTMLElement submitter)
    {
        // Collects candidates in a fresh list each call, so repeated submits rebuild the set from
        // the form's current elements.
        List2<HTMLElement> submittableElements = new List2<HTMLElement>();
        TagName leftValue = null;

        Iterator iterator = _form.getElements().iterator();
        try
        {
            while (iterator.hasNext())
            {
                Element el = (Element) iterator.next();
                leftValue = Element.Lookup.getTagName(el);

                if (ObjectExtensions.equals(leftValue, Known.TagNames.INPUT) || ObjectExtensions.equals(leftValue, Known.TagNames.OBJECT) || ObjectExtensions
                                                                                                                                                   .equals(leftValue,
                                                                                                                                                        Known.TagNames.SELECT) || ObjectExtensions
                                                                                                                                                                                      .equals(
                                                                                                                                                                                              leftValue,
                                                                                                                                                                                              Known.TagNames.TEXTAREA))
                {
                    // The tag filter runs first, so only input, object, select and textarea
                    // elements ever reach the validity checks.
                    if (isValidElementToSubmit((HTMLElement) el, submitter))
                    {
                        submittableElements.addItem((HTMLElement) el);
                    }
                }
            }
        }
        finally
        {
            if (Disposable.class.isAssignableFrom(iterator.getClass()))
            {
                ((Disposable) iterator).dispose();
            }
        }

        return submittableElements;
    }

    /**
     * Gets type of field.
     * 
     * <param name="el">Element.</param>
     * <returns>Type of field.</returns>
     * 
     */
    @Internal2
    @DocReference(refId = "M:Aspose.Html.Forms.FormSubmitter.GetTypeOfField(HTMLElement)")
    private String getTypeOfField(HTMLElement el)
    {
        // Takes the type from each recognised element class's own getType. Any other element
        // yields the empty string, which matches none of the type tags tested later.
        if (TypeCast.is(el, HTMLInputElement.class))
        {
            return ((HTMLInputElement) el).getType();
        }
        else if (TypeCast.is(el, HTMLSelectElement.class))
        {
            return ((HTMLSelectElement) el).getType();
        }
        else if (TypeCast.is(el, HTMLButtonElement.class))
        {
            return ((HTMLButtonElement) el).getType();
        }
        else if (TypeCast.is(el, HTMLObjectElement.class))
        {
            return ((HTMLObjectElement) el).getType();
        }
        else if (TypeCast.is(el, HTMLTextAreaElement.class))
        {
            return ((HTMLTextAreaElement) el).getType();
        }
        else
        {
            return StringHelper.Empty;
        }
    }

    /**
     * Checks whether the element is valid to submit.
     * 
     * <param name="el">Element</param>
     * <param name="submitter">Submitter's node.</param>
     * 
     */
    @Internal2
    @DocReference(refId = "M:Aspose.Html.Forms.FormSubmitter.IsValidElementToSubmit(HTMLElement,HTMLElement)")
    private boolean isValidElementToSubmit(HTMLElement el, HTMLElement submitter)
    {
        // Elements inside a datalist are not submitted.
        if (ObjectExtensions.equals(Element.Lookup.getTagName(el.getParentElement()), Known.TagNames.DATALIST))
        {
            // Only the immediate parent's tag matters. An element directly inside a datalist is
            // dropped whatever its own state.
            return false;
        }

        // Only the presence of the disabled attribute counts, so disabled="false" still excludes
        // the element.
        if (el.hasAttribute("disabled"))
        {
            return false;
        }

        TagName leftValue;

        leftValue = Element.Lookup.getTagName(el);
        if (ObjectExtensions.equals(leftValue, Known.TagNames.BUTTON))
        {
            // This is not submitter.
            if (!el.equals(submitter))
            {
                // A button counts only when it equals the submitter passed in. With a null
                // submitter, every button is rejected.
                return false;
            }
        }

        if (ObjectExtensions.equals(leftValue, Known.TagNames.INPUT))
        {
            HTMLInputElement input = (HTMLInputElement) el;

            // Checked checkboxes only.
            if ("checkbox".equals(StringHelper.toLowerCase(input.getType())) && !input.getChecked())
            {
                return false;
            }

            // An unchecked radio is dropped unless its value is null or equals "checked" ignoring
            // case. For example, an unchecked value="a" is dropped, while an unchecked
            // value="Checked" is kept.
            if ("radio".equals(StringHelper.toLowerCase(input.getType())) && !input.getChecked() && input.getValue() != null && !"checked".equals(StringHelper
                                                                                                                                                      .toLowerCase(
                input.getValue())))
            {
                return false;
            }

            // Every input except type "image" needs a non-empty name attribute, and this type test
            // is case-sensitive. Image inputs pass here, but getDataSetFromForm skips them.
            if (!"image".equals(input.getType()) && StringHelper.isNullOrEmpty(input.getAttribute("name")))
            {
                return false;
            }
        }

        if (ObjectExtensions.equals(leftValue, Known.TagNames.TEXTAREA))
        {
            // Textareas also need a non-empty name. Select and object elements face no name check
            // in this method.
            if (StringHelper.isNullOrEmpty(el.getAttribute("name")))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Normalizes line breaks.
     * 
     * <param name="input">Input string.</param>
     * <returns>Normalized string.</returns>
     * 
     */
    @Static
    @DocReference(refId = "M:Aspose.Html.Forms.FormSubmitter.NormalizeLineBreaks(string)")
    @Internal2
    private static String normalizeLineBreaks(String input)
    {
        // The initial capacity is 10% above the input length, leaving room for added CR
        // characters; a 10-character input reserves 11.
        TextBuilder2 sb = new TextBuilder2((int) (input.length() * 1.1));
        char ch;
        // skipNextLf remembers that a CR was just written as CRLF. An LF right after it is then
        // dropped instead of producing a second line break.
        boolean skipNextLf = false;
        for (int i = 0; i < input.length(); i++)
        {
            ch = input.charAt(i);

            if (skipNextLf)
            {
                skipNextLf = false;
                if (ch == '\n')
                {
                    continue;
                }
            }

            // Trace for "a\rb\r\nc\nd": a is copied; \r writes CRLF and sets the flag; b clears
            // the flag; \r writes CRLF; \n is swallowed; c is copied; \n writes CRLF; d is copied.
            // The result is "a\r\nb\r\nc\r\nd".
            switch (ch)
            {
                case '\n':
                    sb.append("\r\n");
                    break;
                case '\r':
                    sb.append("\r\n");
                    skipNextLf = true;
                    break;
                default:
                    sb.append(ch);
                    break;
            }
        }

        // An empty input skips the loop and returns an empty string.
        return sb.toString();
    }

    /**
     * Picks the right encoding.
     * 
     * <returns>Encoding.</returns>
     * 
     */
    @Internal2
    @DocReference(refId = "M:Aspose.Html.Forms.FormSubmitter.PickEncodingForForm()")
    private Encoding2 pickEncodingForForm()
    {
        Encoding2 encoding;

        // Without an accept-charset attribute, the method goes straight to the default encoding.
        if (_form.hasAttribute("accept-charset"))
        {
            // Use the first supported encoding from the accept-charset attribute.
            String attr = _form.getAttribute("accept-charset");
            // The attribute is split on spaces and the names are tried in order, with the first
            // one getEncoding accepts winning. For example, "x-unknown utf-8" returns utf-8's
            // encoding if getEncoding throws for x-unknown.
            String[] charsets = StringHelper.split(attr, new String[] { " " }, 1);
            for (String s : charsets)
            {
                try
                {
                    // Any exception from getEncoding is treated as an unsupported name and
                    // swallowed. If every name fails, the loop ends and the default encoding is
                    // returned.
                    encoding = Encoding2.getEncoding(s);
                    return encoding;
                }
                catch (Exception e)
                {
                    // Unsupported charset: try the next one.
                }
            }
        }

        // Otherwise fall back to the default encoding.
        return Known.DEFAULT_ENCODING;
    }

    /**
     * Submits the form.
     * 
     * <returns>Submission result data.</returns>
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", alternateRef = "", paramRef = "", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", fullRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", refId = "M:Aspose.Html.Forms.FormSubmitter.Submit()")
    public final SubmissionResult submit()
    {
        // Uses default credentials, a 100-second timeout, no pre-authentication and the cookie
        // container looked up for the form's owner document.
        return submit(CredentialCache.getDefaultCredentials(), XmpDate.fromSeconds(100.0).copy(), false, Cookies.Lookup.getCookieContainer(_form.getOwnerDocument()));
    }

    /**
     * Submits the form.
     * 
     * <param name="cookieContainer">HTTP cookie that may be associated with this Web request.</param>
     * <returns>Submission result data.</returns>
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(#1)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", fullRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(CookieContainer)", refId = "M:Aspose.Html.Forms.FormSubmitter.Submit(CookieContainer)")
    public final SubmissionResult submit(CookieContainer cookieContainer)
    {
        // Same defaults as the no-argument overload, except that the caller's cookie container
        // replaces the document's.
        return submit(CredentialCache.getDefaultCredentials(), XmpDate.fromSeconds(100.0).copy(), false, cookieContainer);
    }

    /**
     * Submits the form.
     * 
     * <param name="credentials">Authentication information for the resource.</param>
     * <returns>Submission result data.</returns>
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(#1)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", fullRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(ICredentials)", refId = "M:Aspose.Html.Forms.FormSubmitter.Submit(ICredentials)")
    public final SubmissionResult submit(ICredentials credentials)
    {
        // Supplying credentials turns pre-authentication on. The three-argument overload then adds
        // the document's cookie container.
        return submit(credentials, XmpDate.fromSeconds(100.0).copy(), true);
    }

    /**
     * Submits the form.
     * 
     * <param name="credentials">Authentication information for the resource.</param>
     * <param name="cookieContainer">HTTP cookie that may be associated with this Web request.</param>
     * <returns>Submission result data.</returns>
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(#2)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", fullRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(ICredentials,CookieContainer)", refId = "M:Aspose.Html.Forms.FormSubmitter.Submit(ICredentials,CookieContainer)")
    public final SubmissionResult submit(ICredentials credentials, CookieContainer cookieContainer)
    {
        // Uses the caller's credentials and cookies with a 100-second timeout and
        // pre-authentication on.
        return submit(credentials, XmpDate.fromSeconds(100.0).copy(), true, cookieContainer);
    }

    /**
     * Submits the form.
     * 
     * <param name="credentials">Authentication information for the resource.</param>
     * <param name="timeout">Request timeout.</param>
     * <returns>Submission result data.</returns>
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(#2)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", fullRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(ICredentials,TimeSpan)", refId = "M:Aspose.Html.Forms.FormSubmitter.Submit(ICredentials,TimeSpan)")
    public final SubmissionResult submit(ICredentials credentials, XmpDate timeout)
    {
        // Uses the caller's credentials and timeout, pre-authentication on, and the cookie
        // container registered for the form's document.
        return submit(credentials, timeout.copy(), true, Cookies.Lookup.getCookieContainer(this._form.getOwnerDocument()));
    }

    /**
     * Submits the form.
     * 
     * <param name="credentials">Authentication information for the resource.</param>
     * <param name="timeout">Request timeout.</param>
     * <param name="cookieContainer">HTTP cookie that may be associated with this Web request.</param>
     * <returns>Submission result data.</returns>
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(#3)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", fullRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(ICredentials,TimeSpan,CookieContainer)", refId = "M:Aspose.Html.Forms.FormSubmitter.Submit(ICredentials,TimeSpan,CookieContainer)")
    public final SubmissionResult submit(ICredentials credentials, XmpDate timeout, CookieContainer cookieContainer)
    {
        // Every setting is supplied by the caller except the pre-authentication flag, which is set
        // to true.
        return submit(credentials, timeout.copy(), true, cookieContainer);
    }

    /**
     * Submits the form.
     * 
     * <param name="credentials">Authentication information for the resource.</param>
     * <param name="timeout">Request timeout.</param>
     * <param name="preAuthenticate">If set to <c>true</c> pre authenticate.</param>
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(#3)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", fullRef = "", refId = "M:Aspose.Html.Forms.FormSubmitter.Submit(ICredentials,TimeSpan,bool)")
    public final SubmissionResult submit(ICredentials credentials, XmpDate timeout, boolean preAuthenticate)
    {
        // Adds the cookie container looked up for the form's owner document, then forwards to the
        // full overload.
        return submit(credentials, timeout.copy(), preAuthenticate, Cookies.Lookup.getCookieContainer(this._form.getOwnerDocument()));
    }

    /**
     * Submits the form.
     * 
     * <param name="credentials">Authentication information for the resource.</param>
     * <param name="timeout">Request timeout.</param>
     * <param name="preAuthenticate">If set to <c>true</c> pre authenticate.</param>
     * <param name="cookieContainer">HTTP cookie that may be associated with this Web request.</param>
     * <returns>Submission result data.</returns>
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(#4)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", fullRef = "", refId = "M:Aspose.Html.Forms.FormSubmitter.Submit(ICredentials,TimeSpan,bool,CookieContainer)")
    public final SubmissionResult submit(ICredentials credentials, XmpDate timeout, boolean preAuthenticate, CookieContainer cookieContainer)
    {
        // Requires the form's owner to be an HtmlDocument, whose context, document URI and base
        // URI drive the rest of this method.
        HtmlDocument htmlDoc = (HtmlDocument) _form.getOwnerDocument();
        // Submission is blocked by this security flag of the context.
        if ((htmlDoc.getContext().getSecurity() & 0x20) == 32)
        {
            // The check passes whenever bit 0x20 of the security mask is set, whatever the other
            // bits are. The method then returns null without sending a request, and lastResult
            // keeps its previous value, so callers must handle null.
            return null;
        }

        // Get submit button.
        HTMLElement submitButton = getSubmitButton();

        // Resolve URL.
        String urlString = getAction();
        // A null or empty action sends the form back to the document's own URI.
        if (StringHelper.isNullOrEmpty(urlString))
        {
            urlString = htmlDoc.getDocumentURI();
        }

        if (submitButton != null)
        {
            String formaction = submitButton.getAttribute("formaction");
            if (!StringHelper.isNullOrEmpty(formaction))
            {
                // The button's formaction is applied last, so it overrides both the form's action
                // and any setAction value. With setAction("/a") and formaction="/b", the request
                // goes to "/b".
                urlString = formaction;
            }
        }

        // A relative target such as "save" is resolved against the document's base URI. The data
        // set is built right after, using the same submit button so that only that button could
        // count as a submitter.
        Url url = new Url(urlString, htmlDoc.getBaseURI());

        // Prepare dataset for SubmissionResult.
        List2<Triple<String, FormValue, String>> dataSet = getDataSetFromForm(submitButton);

        HttpMethod method;
        String contentTypeForPost;
        // The token from DtdResolver.FormData, tied to the document and data set, is held while
        // the protocol, method and enctype are resolved. It is disposed in finally even when the
        // protocol check throws.
        Disposable token = DtdResolver.FormData.resolve(_form.getOwnerDocument(), dataSet);
        try
        {
            // Only http and https are supported; comparison type 4 is case-sensitive.
            String protocol = url.getProtocol();
            // Only "http:" and "https:" pass, exactly as getProtocol returns them. A protocol such
            // as "ftp:" aborts with an exception whose message names it, before any request is
            // built.
            if (!StringHelper.equals(protocol, "http:", (short) 4) && !StringHelper.equals(protocol, "https:", (short) 4))
            {
                String format = StringHelper.format("Protocol {0} is not supported.", new Object[] { protocol });
                throw new CryptographicException(format);
            }

            // Both lookups use the chosen submit button, so its formmethod and formenctype take
            // priority over setMethod and the form's own enctype.
            method = getMethodFromSubmitter(submitButton);

            contentTypeForPost = getEnctypeFromSubmitter(submitButton);
        }
        finally
        {
            if (token != null)
            {
                token.dispose();
            }
        }

        SubmissionResult result;
        // The owner document's context is cast to BrowsingContext, because the request path needs
        // its FormDataService and a TokenSource built on it.
        BrowsingContext browsingContext = (BrowsingContext) this._form.getOwnerDocument().getContext();

        // Only a method equal to GET takes the query-string path; every other method builds a
        // request body.
        if (HttpMethod.op_Equality(HttpMethod.getGet(), method))
        {
            // The TokenSource is created before encoding and sending, and is disposed in finally
            // whether or not send throws.
            Disposable proxyService = new TokenSource(browsingContext);
            try
            {
                // Append dataSet to URL.
                url.setSearch(browsingContext.getService(FormDataService.class).getEncoder().encode(dataSet));
                // The FormDataService encoder has just turned the whole data set into the URL's
                // search part, so this request carries no content.
                RequestMessage requestMessage = new RequestMessage(url);
                requestMessage.setMethod(HttpMethod.getGet());
                requestMessage.setCredentials(credentials);
                requestMessage.setPreAuthenticate(true);
                requestMessage.setTimeout(timeout.copy());
                requestMessage.setCookieContainer(cookieContainer);
                // The response is wrapped, together with the request and form, in a
                // SubmissionResult. It replaces lastResult, and the same object is returned.
                this.lastResult = new SubmissionResult(requestMessage, _form.getOwnerDocument().getContext().getNetwork().send(requestMessage), _form);
                result = lastResult;
            }
            finally
            {
                if (proxyService != null)
                {
                    proxyService.dispose();
                }
            }
        }
        else
        {
            // The encoding comes from accept-charset or the default. It supplies the _charset_
            // value and encodes text/plain bodies.
            Encoding2 enc = pickEncodingForForm();
            List2<KeyValuePair2<String, String>> sendingDataForPost = new List2<KeyValuePair2<String, String>>();
            Content postDataBytes = null;

            // The switch matches the lowercased enctype exactly. For example,
            // "multipart/form-data; boundary=x" matches no case and throws NotSupportedException.
            switch (contentTypeForPost)
            {
                case "multipart/form-data":
                    String charsetName = enc.getCharsetName();

                    MultipartFormDataContent content = new MultipartFormDataContent();

                    for (Triple<String, FormValue, String> item : dataSet)
                    {
                        // Bytes are taken directly from each FormValue, so text values and
                        // uploaded files both become raw byte parts.
                        byte[] dataBytes = item.getSecond().getBytes();

                        // A hidden _charset_ field carries the charset name.
                        if (!StringHelper.isNullOrEmpty(item.getThird()) && "hidden".equals(item.getThird()) && "_charset_".equals(item.getFirst()))
                        {
                            // For a hidden field named _charset_, the part holds the charset name
                            // itself, encoded with the default encoding, instead of the field's
                            // value.
                            dataBytes = Known.DEFAULT_ENCODING.getBytes(charsetName);
                        }

                        if ("file".equals(item.getThird()))
                        {
                            // File parts get only the file-name portion of the upload's path, so a
                            // path ending in "docs/report.pdf" gives "report.pdf".
                            String fileName = PathUtils.getFileName(item.getSecond().getPath());
                            content.add(new ByteArrayContent(dataBytes), item.getFirst(), fileName);
                        }
                        else
                        {
                            // Other entries, including the empty placeholder for a file input with
                            // no selection, are added as plain named parts.
                            content.add(new ByteArrayContent(dataBytes), item.getFirst());
                        }
                    }

                    postDataBytes = content;
                    break;
                case "application/x-www-form-urlencoded":
                    for (Triple<String, FormValue, String> item : dataSet)
                    {
                        String value = item.getSecond().getString();

                        // A hidden _charset_ field carries the charset name.
                        if (!StringHelper.isNullOrEmpty(item.getThird()) && "hidden".equals(item.getThird()) && "_charset_".equals(item.getFirst()))
                        {
                            // A hidden _charset_ field's value is again replaced, this time by the
                            // charset name of the encoding chosen from accept-charset or the
                            // default.
                            value = pickEncodingForForm().getCharsetName();
                        }

                        sendingDataForPost.addItem(new KeyValuePair2<String, String>(item.getFirst(), value));
                    }
                    // The collected name/value pairs, in data-set order, are handed to
                    // FormUrlEncodedContent to form the body.
                    postDataBytes = new FormUrlEncodedContent(sendingDataForPost);
                    break;
                case "text/plain":
                    for (Triple<String, FormValue, String> item : dataSet)
                    {
                        String value = item.getSecond().getString();

                        // A hidden _charset_ field carries the charset name.
                        if (!StringHelper.isNullOrEmpty(item.getThird()) && "hidden".equals(item.getThird()) && "_charset_".equals(item.getFirst()))
                        {
                            value = enc.getCharsetName();
                        }

                        sendingDataForPost.addItem(new KeyValuePair2<String, String>(item.getFirst(), value));
                    }

                    // Each pair becomes one "name=value" line ending in CRLF, with no escaping.
                    // Entries (a, "1") and (b, "x y") give "a=1\r\nb=x y\r\n", which is then
                    // encoded with enc.
                    TextBuilder2 sb = new TextBuilder2();
                    for (KeyValuePair2<String, String> item : sendingDataForPost)
                    {
                        sb.append(item.getKey());
                        sb.append('=');
                        sb.append(item.getValue());
                        sb.append("\r\n");
                    }

                    postDataBytes = new StringContent(sb.toString(), enc);
                    break;
                default:
                    // Any other enctype, including an empty one, stops submission before a request
                    // is made.
                    throw new NotSupportedException(StringHelper.format("The enctype '{0}' is not supported while submitting data to the server.", new Object[] { contentTypeForPost }));
            }

            Disposable stream;
            // The body's stream is registered through DtdResolver.ContentStream for the document.
            // It is disposed in the outer finally after sending, including when send throws.
            stream = DtdResolver.ContentStream.resolve(_form.getOwnerDocument(), postDataBytes.readAsStream());

            try
            {
                Disposable proxyService = new TokenSource(browsingContext);
                try
                {
                    // Here the data travels as content, the URL's query is left as resolved, and
                    // the caller's method and preAuthenticate flag are applied.
                    RequestMessage requestMessage = new RequestMessage(url);
                    requestMessage.setMethod(method);
                    requestMessage.setContent(postDataBytes);
                    requestMessage.setCredentials(credentials);
                    requestMessage.setPreAuthenticate(preAuthenticate);
                    requestMessage.setTimeout(timeout.copy());
                    requestMessage.setCookieContainer(cookieContainer);

                    // As on the GET path, the new SubmissionResult replaces lastResult and is also
                    // returned.
                    this.lastResult = new SubmissionResult(requestMessage, _form.getOwnerDocument().getContext().getNetwork().send(requestMessage), _form);
                    result = this.lastResult;
                }
                finally
                {
                    if (proxyService != null)
                    {
                        proxyService.dispose();
                    }
                }
            }
            finally
            {
                if (stream != null)
                {
                    stream.dispose();
                }
            }
        }

        // Reached only after one branch has assigned result; the sole null return is the early
        // security-flag exit.
        return result;
    }

    /**
     * Submits the form.
     * 
     * <param name="timeout">Request timeout.</param>
     * <returns>Submission result data.</returns>
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(#1)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", fullRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(TimeSpan)", refId = "M:Aspose.Html.Forms.FormSubmitter.Submit(TimeSpan)")
    public final SubmissionResult submit(XmpDate timeout)
    {
        // Uses default credentials and no pre-authentication, then goes through the three-argument
        // overload, which adds the document's cookie container.
        return submit(CredentialCache.getDefaultCredentials(), timeout.copy(), false);
    }

    /**
     * Submits the form.
     * 
     * <param name="timeout">Request timeout.</param>
     * <param name="cookieContainer">HTTP cookie that may be associated with this Web request.</param>
     * <returns>Submission result data.</returns>
     * 
     */
    @Api
    @Exported
    @DocReference(resolved = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", alternateRef = "", paramRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(#2)", baseRef = "M:Aspose.Html.Forms.FormSubmitter.Submit", fullRef = "M:Aspose.Html.Forms.FormSubmitter.Submit(TimeSpan,CookieContainer)", refId = "M:Aspose.Html.Forms.FormSubmitter.Submit(TimeSpan,CookieContainer)")
    public final SubmissionResult submit(XmpDate timeout, CookieContainer cookieContainer)
    {
        // Uses default credentials and no pre-authentication, with the caller's timeout and cookie
        // container passed straight to the full overload.
        return submit(CredentialCache.getDefaultCredentials(), timeout.copy(), false, cookieContainer);
    }
}
