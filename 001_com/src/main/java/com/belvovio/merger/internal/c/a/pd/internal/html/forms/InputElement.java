/*
 * Wraps an HTML input element so that callers can read and write its state through typed accessors
 * chosen by its type attribute. Reads and writes go to the wrapped element returned by
 * getHtmlElement(). The only state kept here is the cached data-list wrapper. The type string is
 * mapped to an integer code through the keyword list, and each typed getter or setter first calls
 * checkIsValidType. That check throws a CryptographicException naming the current type when the
 * codes differ. Typed setters turn values into text in the value attribute and getters parse that
 * text back; addFile loads a file into the element's file list, and setRadioValue also updates the
 * other radio inputs of the same name in the form.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDataListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLInputElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.FileListImpl;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.FileItem;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Color;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.net.UrlHelper;
import com.belvovio.merger.internal.c.a.pd.internal.factory.PredefinedFactoryMembers;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.XmpDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CryptographicException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.HexFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

import java.util.Iterator;

/**
 * Represents Html input element.
 */
@Api
@Exported
@DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "T:Aspose.Html.Forms.InputElement")
public class InputElement extends FormElement<HTMLInputElement> {
    /**
     * Holds the wrapper for the data list named by the list attribute. Each getList call that
     * resolves the id replaces it. Otherwise it keeps whatever it last held, which is null until
     * the first successful lookup.
     */
    @Internal2
    @DocReference(signature = "F:Aspose.Html.Forms.InputElement._list")
    private DataListElement _list;
    /**
     * List of supported input type keywords.
     */
    private static final KeywordList keywordList =
            new KeywordList("hidden", "text", "search", "tel", "url", "email", "password", "date", "month", "week", "time",
                    "datetime-local", "number", "range", "color", "checkbox", "radio", "file", "submit", "image", "reset",
                    "button");

    /**
     * Gets the identifier of the element.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "P:Aspose.Html.Forms.InputElement.Id")
    public String getId() {
        // Delegates to the wrapped element, so the id lives only there, and a change made directly
        // on the element is seen here at once.
        return getHtmlElement().getId_Rename_Namesake();
    }

    /**
     * Sets the identifier of the element.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "P:Aspose.Html.Forms.InputElement.Id")
    public void setId(String value) {
        // Writes through to the wrapped element; this wrapper keeps no copy of the id.
        getHtmlElement().setId_Rename_Namesake(value);
    }

    /**
     * Indicates list of suggested values. Such suggestions need to be manually chosen by user manually.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "P:Aspose.Html.Forms.InputElement.List")
    public final DataListElement getList() {
        // Resolution needs a non-empty list attribute and an element with that id in the owner
        // document, which is reached through the element's form. The id is looked up here and
        // again below, and both results are cast to HTMLDataListElement.
        if (!StringExtensions.isNullOrEmpty(getHtmlElement().getList()) &&
            ((HTMLDataListElement) getHtmlElement().getForm().getOwnerDocument().getElementById(getHtmlElement().getList())) !=
            null) {
            // A new wrapper is built on every successful lookup, so two calls return different
            // wrapper objects for the same list element.
            this._list =
                    new DataListElement(
                            (((HTMLDataListElement) getHtmlElement().getForm().getOwnerDocument().getElementById(
                                    getHtmlElement().getList()))));
        }
        // When the attribute is empty or the id matches nothing, the field is returned as it
        // stands: the last wrapper built, or null if none was ever built.
        return this._list;
    }

    /**
     * Indicates list of suggested values. Such suggestions need to be manually chosen by user manually.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "P:Aspose.Html.Forms.InputElement.List")
    private void setList(DataListElement value) {
    }

    /**
     * Gets name of the input element.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "P:Aspose.Html.Forms.InputElement.Name")
    public String getName() {
        // Reads the name straight from the wrapped element; setRadioValue compares this same name
        // to find the other radios in the group.
        return getHtmlElement().getName();
    }

    /**
     * Sets name of the input element.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "P:Aspose.Html.Forms.InputElement.Name")
    public void setName(String value) {
        // Writes through to the wrapped element, which changes the radio group this input belongs
        // to for later setRadioValue calls.
        getHtmlElement().setName(value);
    }

    /**
     * Gets the input type of the element.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "P:Aspose.Html.Forms.InputElement.Type")
    public final int getType() {
        // Maps the type attribute text to its integer code, for example "checkbox" to 16 and
        // "color" to 15. A type string that inputElementTypeToEnum does not match yields 0, which
        // none of the typed accessors accept, so they all throw for it.
        return inputElementTypeToEnum(getHtmlElement().getType());
    }

    /**
     * Sets the input type of the element.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "P:Aspose.Html.Forms.InputElement.Type")
    public final void setType(int value) {
        // Converts the code back to its keyword before storing it, so 18 stores "file". A code
        // outside 1 to 22 stores the empty string, which is not one of the listed keywords.
        getHtmlElement().setType(inputElementTypeToString(value));
    }

    /**
     * Gets value associated with input element.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "P:Aspose.Html.Forms.InputElement.Value")
    public String getValue() {
        // Returns the raw value attribute; the typed getters below read this same text and parse
        // it according to the type.
        return getHtmlElement().getValue();
    }

    /**
     * Sets value associated with input element.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(hasSource = true, source = "origin", description = "", remarks = "", getterRef = "", setterRef = "", signature = "P:Aspose.Html.Forms.InputElement.Value")
    public void setValue(String value) {
        // Stores the text as given with no type check. The typed setters write the same attribute
        // but first check the type and format the value.
        getHtmlElement().setValue(value);
    }

    /**
     * Creates an instance of input element.
     */
    @ApiType
    @DocReference(signature = "M:Aspose.Html.Forms.InputElement.#ctor(HTMLInputElement)")
    public InputElement(HTMLInputElement memberHtmlElement) {
        // The wrapped element passed here is what every getter and setter of this class uses. The
        // second argument is passed to FormElement as it stands.
        super(memberHtmlElement, 1);
    }

    /**
     * Adds the file into input element of "file" type.
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.AddFile(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.AddFile", setterRef = "", signature = "M:Aspose.Html.Forms.InputElement.AddFile(string)")
    public final void addFile(String filePath) {
        // Code 18 is "file". The check runs before the path is touched, so a wrong type fails
        // without opening anything.
        if (!checkIsValidType(18)) {
            // The message names the current type by looking up getType's code in InputElementType,
            // so the caller sees which type the element actually has.
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }
        // The Url is built from the path only so that the file name can be taken from it once the
        // contents are read.
        Url url = new Url(filePath);
        // Opening happens outside the try blocks, so if it throws there is no stream to dispose.
        FileStream2 stream = PathHelper.open(filePath);
        try
        {
            // The whole file is buffered in memory because FileItem takes a byte array, so memory
            // use grows with the file size.
            MemoryStream2 memoryStream = new MemoryStream2();
            try {
                // Reads 16384 bytes (16 KiB) at a time into one reused buffer.
                final int blockSize = 16384;
                final byte[] array = new byte[blockSize];

                int read;
                // read returns the count actually read, which can be less than the buffer size.
                // The loop ends when it returns zero or less, and only the bytes read in each pass
                // are copied. For a 40000-byte file this gives reads of 16384, 16384 and 7232
                // bytes, then a final read that ends the loop.
                while ((read = stream.read(array, 0, array.length)) > 0) {
                    memoryStream.write(array, 0, read);
                }

                memoryStream.flush();

                // The file name comes from the Url built from the path. The item is added to the
                // element's file list, which is cast to FileListImpl to reach addItem. Each call
                // adds one item.
                FileItem file = new FileItem(memoryStream.toArray(), UrlHelper.getFilename(url));
                ((FileListImpl) getHtmlElement().getFiles()).addItem(file);
            }
            finally {
                // Runs whether reading or adding the item succeeds or throws. This inner finally
                // runs before the outer one, so the memory stream is released before the file
                // stream.
                if (memoryStream != null) memoryStream.dispose();
            }
        }
        finally {
            // The file stream is disposed last, including when reading or building the item
            // throws.
            if (stream != null) stream.dispose();
        }
    }

    // Type codes are those returned by inputElementTypeToEnum.
    @Internal2
    @DocReference(signature = "M:Aspose.Html.Forms.InputElement.CheckIsValidType(InputElementType)")
    private boolean checkIsValidType(int type) {
        // getType is recomputed from the type attribute on every call, so a type change made
        // directly on the wrapped element takes effect at the next check.
        return getType() == type;
    }

    /**
     * Gets checkbox input widget associated bool value depending on its checked state.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetCheckboxValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetCheckboxValue", signature = "M:Aspose.Html.Forms.InputElement.GetCheckboxValue()")
    public final boolean getCheckboxValue() {
        // Code 16 is "checkbox".
        if (!checkIsValidType(16)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }
        // Reads the checked state, not the value attribute, so the value text has no effect on the
        // result.
        return getHtmlElement().getChecked();
    }

    /**
     * Gets color input widget associated color property depending on "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetColorValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetColorValue", signature = "M:Aspose.Html.Forms.InputElement.GetColorValue()")
    public final Color getColorValue() {
        // Code 15 is "color".
        if (!checkIsValidType(15)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        try {
            // Enumerable.parseArgb turns the value text into an ARGB integer, and fromArgb builds
            // the color from it. Any exception thrown while parsing is caught below.
            return Color.fromArgb(Enumerable.parseArgb(getValue()));
        } catch (Exception e) {
            // On a parse failure, such as an empty or malformed value, the caller gets the color
            // for the empty ARGB value rather than an exception.
            return Color.fromArgb(Color.getEmptyArgb());
        }
    }

    /**
     * Gets the local date and time value depending on "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetDateTimeLocalValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetDateTimeLocalValue", signature = "M:Aspose.Html.Forms.InputElement.GetDateTimeLocalValue()")
    public final CalendarDate getDateTimeLocalValue() {
        // Code 12 is "datetime-local".
        if (!checkIsValidType(12)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // CalendarDate.parse reads the value directly. Unlike the color and time getters, nothing
        // is caught here, so a parse failure reaches the caller.
        return CalendarDate.parse(getHtmlElement().getValue());
    }

    /**
     * Gets the date value depending on "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetDateValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetDateValue", signature = "M:Aspose.Html.Forms.InputElement.GetDateValue()")
    public final CalendarDate getDateValue() {
        // Code 8 is "date".
        if (!checkIsValidType(8)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Uses the same parser as the date-time getter, so the accepted text is whatever
        // CalendarDate.parse accepts. The type only decides whether the call is allowed.
        return CalendarDate.parse(getHtmlElement().getValue());
    }

    /**
     * Gets email address associated with an element depending on "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetEmailValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetEmailValue", signature = "M:Aspose.Html.Forms.InputElement.GetEmailValue()")
    public final String getEmailValue() {
        // Code 6 is "email".
        if (!checkIsValidType(6)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }
        // Returned as stored; no address format is checked.
        return getHtmlElement().getValue();
    }

    /**
     * Gets the month value depending on "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetMonthValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetMonthValue", signature = "M:Aspose.Html.Forms.InputElement.GetMonthValue()")
    public final CalendarDate getMonthValue() {
        // Code 9 is "month".
        if (!checkIsValidType(9)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Parsed with CalendarDate.parse, like the date getters. The result is a full CalendarDate
        // even though the attribute holds only a year and a month when setMonthValue wrote it.
        return CalendarDate.parse(getHtmlElement().getValue());
    }

    /**
     * Gets the number float value depending on "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetNumberValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetNumberValue", signature = "M:Aspose.Html.Forms.InputElement.GetNumberValue()")
    public final float getNumberValue() {
        // Code 13 is "number". A "range" input, code 14, is rejected here even though its value is
        // also numeric.
        if (!checkIsValidType(13)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // A one-element array serves as an out parameter for tryParse and starts at 0.
        float[] result = {0};

        // Parses with the number format supplied by the shared factory instance and the style
        // flags given here. Whether parsing succeeded is not passed on to the caller.
        FloatExtensions.tryParse(getHtmlElement().getValue(), 511,
                PredefinedFactoryMembers.instance.getInstanceNumberFormatInfo(), result);

        // Returns whatever tryParse left in the slot; for a value of "2.5" this is 2.5.
        return result[0];
    }

    /**
     * Gets password value depending on "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetPasswordValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetPasswordValue", signature = "M:Aspose.Html.Forms.InputElement.GetPasswordValue()")
    public final String getPasswordValue() {
        // Code 7 is "password".
        if (!checkIsValidType(7)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // The password is returned as plain stored text.
        return getHtmlElement().getValue();
    }

    /**
     * Gets the radio boolean value depending on its checked state.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetRadioValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetRadioValue", signature = "M:Aspose.Html.Forms.InputElement.GetRadioValue()")
    public final boolean getRadioValue() {
        // Code 17 is "radio".
        if (!checkIsValidType(17)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Reads only this input's checked state; the other radios in the group are not consulted.
        return getHtmlElement().getChecked();
    }

    /**
     * Gets the time value depending on "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetTimeValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetTimeValue", signature = "M:Aspose.Html.Forms.InputElement.GetTimeValue()")
    public final XmpDate getTimeValue() {
        // Code 11 is "time".
        if (!checkIsValidType(11)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }
        // Empty when the value cannot be parsed
        XmpDate result = new XmpDate();
        // The array lets tryParse hand back the parsed value through its out slot.
        XmpDate[] parsed = {result};
        // isZero is true when tryParse reports that it could not parse the value text.
        boolean isZero = !XmpDate.tryParse(getHtmlElement().getValue(), parsed);
        // The slot's contents are copied into result whether or not parsing succeeded, but result
        // is returned only on success.
        result.copyFrom(parsed[0]);
        return isZero ? XmpDate.Empty : result;
    }

    /**
     * Gets uniform resource locator address associated input element.
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetUrlValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetUrlValue", signature = "M:Aspose.Html.Forms.InputElement.GetUrlValue()")
    public final Url getUrlValue() {
        // Code 5 is "url".
        if (!checkIsValidType(5)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }
        // A new Url is built from the value text on every call. The text is passed to the Url
        // constructor without any check of its own.
        return new Url(getHtmlElement().getValue());
    }

    /**
     * Gets the week value depending on "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", description = "", remarks = "", getterRef = "M:Aspose.Html.Forms.InputElement.GetWeekValue", setterRef = "M:Aspose.Html.Forms.InputElement.GetWeekValue", signature = "M:Aspose.Html.Forms.InputElement.GetWeekValue()")
    public final String getWeekValue() {
        // Code 10 is "week".
        if (!checkIsValidType(10)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // The week is returned as raw text and is not parsed into a date.
        return getHtmlElement().getValue();
    }

    // Keyword index n maps to type code n + 1; unknown keywords map to 0.
    @Internal2
    @DocReference(signature = "M:Aspose.Html.Forms.InputElement.InputElementTypeToEnum(string)")
    private int inputElementTypeToEnum(String type) {
        // The cases depend on the order of keywordList: "hidden" is index 0 and so code 1, "file"
        // is index 17 and code 18, and "button" is index 21 and code 22. Inserting or reordering
        // keywords shifts every code. Such a change must be matched in inputElementTypeToString
        // and in the numbers the accessors pass to checkIsValidType.
        switch (keywordList.indexOf(type)) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 15:
                return 16;
            case 16:
                return 17;
            case 17:
                return 18;
            case 18:
                return 19;
            case 19:
                return 20;
            case 20:
                return 21;
            case 21:
                return 22;
            default:
                // Any index outside 0 to 21, including the result for a keyword that is not
                // listed, gives 0.
                return 0;
        }
    }

    /**
     * Reverses inputElementTypeToEnum: each code from 1 to 22 returns the keyword listed at
     * position code minus one. The two methods therefore round-trip for every listed type, for
     * example 15 to "color" and back to 15.
     */
    @Internal2
    @DocReference(signature = "M:Aspose.Html.Forms.InputElement.InputElementTypeToString(InputElementType)")
    private String inputElementTypeToString(int type) {
        // A keyword written here must spell exactly the same as its entry in keywordList, or
        // getType will no longer read it back as the same code.
        switch (type) {
            case 1:
                return "hidden";

            case 2:
                return "text";

            case 3:
                return "search";

            case 4:
                return "tel";

            case 5:
                return "url";

            case 6:
                return "email";

            case 7:
                return "password";

            case 8:
                return "date";

            case 9:
                return "month";

            case 10:
                return "week";

            case 11:
                return "time";

            case 12:
                return "datetime-local";

            case 13:
                return "number";

            case 14:
                return "range";

            case 15:
                return "color";

            case 16:
                return "checkbox";

            case 17:
                return "radio";

            case 18:
                return "file";

            case 19:
                return "submit";

            case 20:
                return "image";

            case 21:
                return "reset";

            case 22:
                return "button";

            default:
                // Codes outside 1 to 22, including 0 for an unknown type, become the empty string.
                return StringExtensions.Empty;
        }
    }

    /**
     * Sets checkbox input widget associated bool value as its checked state.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetCheckboxValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetCheckboxValue", setterRef = "", signature = "M:Aspose.Html.Forms.InputElement.SetCheckboxValue(bool)")
    public final void setCheckboxValue(boolean value) {
        // Code 16 is "checkbox".
        if (!checkIsValidType(16)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Only the checked state changes; the value attribute is left as it was.
        getHtmlElement().setChecked(value);
    }

    /**
     * Sets color input widget associated color property in "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetColorValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetColorValue", setterRef = "M:Aspose.Html.Forms.InputElement.SetColorValue(Color)", signature = "M:Aspose.Html.Forms.InputElement.SetColorValue(Color)")
    public final void setColorValue(Color value) {
        // Code 15 is "color".
        if (!checkIsValidType(15)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // "#RRGGBB"
        TextBuilder2 result = new TextBuilder2("#");
        // Each channel is written as two hex digits, following the X2 format. For red 18, green 52
        // and blue 86 the value becomes "#123456".
        result.append(HexFormatter.format(value.getRed(), "X2"));
        result.append(HexFormatter.format(value.getGreen(), "X2"));
        result.append(HexFormatter.format(value.getBlue(), "X2"));
        // The alpha channel is never written, so it is not kept in the attribute that
        // getColorValue later parses.
        getHtmlElement().setValue(result.toString());
    }

    /**
     * Sets the local date and time value in "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetDateTimeLocalValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetDateTimeLocalValue", setterRef = "M:Aspose.Html.Forms.InputElement.SetDateTimeLocalValue(DateTime)", signature = "M:Aspose.Html.Forms.InputElement.SetDateTimeLocalValue(DateTime)")
    public final void setDateTimeLocalValue(CalendarDate value) {
        // Code 12 is "datetime-local".
        if (!checkIsValidType(12)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of this instance." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Writes the date and the time joined by a literal T, using the pattern shown.
        // CalendarDate.format produces the text.
        getHtmlElement().setValue(value.format("yyyy-MM-ddTHH:mm:ss.FFF"));
    }

    /**
     * Sets the date value in "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetDateValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetDateValue", setterRef = "M:Aspose.Html.Forms.InputElement.SetDateValue(DateTime)", signature = "M:Aspose.Html.Forms.InputElement.SetDateValue(DateTime)")
    public final void setDateValue(CalendarDate value) {
        // Code 8 is "date".
        if (!checkIsValidType(8)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Writes only year, month and day, so any time part of the value is dropped from the
        // attribute.
        getHtmlElement().setValue(value.format("yyyy-MM-dd"));
    }

    /**
     * Sets email address associated with an element in "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetEmailValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetEmailValue", setterRef = "", signature = "M:Aspose.Html.Forms.InputElement.SetEmailValue(string)")
    public final void setEmailValue(String value) {
        // Code 6 is "email".
        if (!checkIsValidType(6)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Stored as given, with no check of the address format.
        getHtmlElement().setValue(value);
    }

    /**
     * Sets the month value in "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetMonthValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetMonthValue", setterRef = "M:Aspose.Html.Forms.InputElement.SetMonthValue(DateTime)", signature = "M:Aspose.Html.Forms.InputElement.SetMonthValue(DateTime)")
    public final void setMonthValue(CalendarDate value) {
        // Code 9 is "month".
        if (!checkIsValidType(9)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }
        // Writes only year and month; the day and time of the value are dropped.
        getHtmlElement().setValue(value.format("yyyy-MM"));
    }

    /**
     * Sets the number value in "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetNumberValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetNumberValue", setterRef = "", signature = "M:Aspose.Html.Forms.InputElement.SetNumberValue(float)")
    public final void setNumberValue(float value) {
        // Code 13 is "number".
        if (!checkIsValidType(13)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Uses the invariant culture so the text does not vary with the current locale.
        // getNumberValue reads it back with the factory's number format.
        getHtmlElement().setValue(FloatExtensions.toString(value, CultureInfo.getInvariant()));
    }

    /**
     * Sets password value in "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetPasswordValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetPasswordValue", setterRef = "", signature = "M:Aspose.Html.Forms.InputElement.SetPasswordValue(string)")
    public final void setPasswordValue(String value) {
        // Code 7 is "password".
        if (!checkIsValidType(7)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Stored as plain text in the value attribute, the same place getPasswordValue reads from.
        getHtmlElement().setValue(value);
    }

    /**
     * Sets the radio boolean value as its checked state and gives the other radio
     * inputs of the same name in the form the opposite state.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetRadioValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetRadioValue", setterRef = "", signature = "M:Aspose.Html.Forms.InputElement.SetRadioValue(bool)")
    public final void setRadioValue(boolean value) {
        // Code 17 is "radio".
        if (!checkIsValidType(17)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }
        // This element is updated first because the loop below sets every peer from this element's
        // checked state.
        getHtmlElement().setChecked(value);

        // Walks every element of the form this input belongs to. The iterator is kept in a
        // variable so that the finally block can dispose of it.
        Iterator iter = getHtmlElement().getForm().getElements().iterator();

        try {
            while (iter.hasNext()) {
                // Each item of the form's element collection is cast to Element before the type
                // test.
                Element se = (Element) iter.next();
                // Elements that are not HTMLInputElement are skipped.
                if (!(se instanceof HTMLInputElement)) {
                    continue;
                }
                // A peer is another radio input whose name is non-null and equal to this input's
                // name, ignoring case. This element itself is excluded by the equals test.
                HTMLInputElement element = (HTMLInputElement) se;
                if ("radio".equals(element.getType()) && (element.getName() != null) &&
                    StringExtensions.equalsIgnoreCase(element.getName(), getHtmlElement().getName(), (short) 5)
                    &&
                    !getHtmlElement().equals(element)) {
                    // Each peer gets the opposite of this element's checked state. With three
                    // radios named size, calling this with false on one leaves it unchecked and
                    // checks the other two; calling it with true checks it and unchecks the other
                    // two.
                    element.setChecked(!getHtmlElement().getChecked());
                }
            }
        }
        finally {
            // Disposes the iterator only when it implements Disposable. This also runs when a cast
            // or setChecked throws partway through the loop.
            if (TypeCast.isInstance(iter, Disposable.class)) {
                ((Disposable) iter).dispose();
            }
        }
    }

    /**
     * Sets the time value in "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetTimeValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetTimeValue", setterRef = "M:Aspose.Html.Forms.InputElement.SetTimeValue(TimeSpan)", signature = "M:Aspose.Html.Forms.InputElement.SetTimeValue(TimeSpan)")
    public final void setTimeValue(XmpDate value) {
        // Code 11 is "time".
        if (!checkIsValidType(11)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // The base pattern writes hours and minutes as two digits each, so 9:05 becomes "09:05".
        String format = "{0:D2}:{1:D2}";

        // Seconds and milliseconds are written only when needed
        if (value.getMilliseconds() != 0) {
            // Non-zero milliseconds force seconds as well, so 9:05:00.250 becomes "09:05:00.250".
            format = StringExtensions.concat(new String[]{format, ":{2:D2}.{3:D3}"});
        } else if (value.getSeconds() != 0) {
            // Whole seconds alone give "09:05:30" for 9:05:30. When both seconds and milliseconds
            // are zero, only hours and minutes are written.
            format = StringExtensions.concat(new String[]{format, ":{2:D2}"});
        }

        // All four numbers are passed in placeholder order 0 to 3; the shorter patterns use only
        // the first two or three.
        getHtmlElement().setValue(StringExtensions.format(format, new Object[]{value.getHours(), value.getMinutes(),
                value.getSeconds(), value.getMilliseconds()}));
    }

    /**
     * Sets uniform resource locator address associated input element in "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetUrlValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetUrlValue", setterRef = "M:Aspose.Html.Forms.InputElement.SetUrlValue(Url)", signature = "M:Aspose.Html.Forms.InputElement.SetUrlValue(Url)")
    public final void setUrlValue(Url value) {
        // Code 5 is "url".
        if (!checkIsValidType(5)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Stores the Url's text form. A null Url fails here with a NullPointerException from the
        // toString call.
        getHtmlElement().setValue(value.toString());
    }

    /**
     * Sets the week value in "value" attribute.
     * If the element has another input type it throws a CryptographicException
     */
    @Api
    @Exported
    @DocReference(hasSource = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", description = "", remarks = "M:Aspose.Html.Forms.InputElement.SetWeekValue(#1)", getterRef = "M:Aspose.Html.Forms.InputElement.SetWeekValue", setterRef = "", signature = "M:Aspose.Html.Forms.InputElement.SetWeekValue(string)")
    public final void setWeekValue(String value) {
        // Code 10 is "week".
        if (!checkIsValidType(10)) {
            throw new CryptographicException(StringExtensions.format(
                    "This method is not compatible to '{0}' type of current instance, please use corresponding getter or direct access via 'value' property." ,
                    new Object[]{EnumExtensions.getName(InputElementType.class, getType())}));
        }

        // Stored as given; the text is not checked against any week format, and getWeekValue
        // returns it unchanged.
        getHtmlElement().setValue(value);
    }
}
