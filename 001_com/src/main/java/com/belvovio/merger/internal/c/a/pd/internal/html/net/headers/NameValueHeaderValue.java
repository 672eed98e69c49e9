package com.belvovio.merger.internal.c.a.pd.internal.html.net.headers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.collections.NameValueCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;

import java.util.Iterator;

/**
 Contains HTTP header name and value.
*/
@Api
@Exported
@DocReference(mapped = true, matchKind = "origin", note = "", alias = "", matchedMember = "", overriddenMember = "", member = "T:Aspose.Html.Net.Headers.NameValueHeaderValue")
public class NameValueHeaderValue {
    /**
     header value collection.
    */
    @Internal2
    @DocReference(member = "F:Aspose.Html.Net.Headers.NameValueHeaderValue.collection")
    private NameValueCollection collection;
    /**
     * No value is held here. The name is the key used to read and write the collection, so this
     * object acts as a view over one entry.
     */
    private String name;

    /**
     Gets name of HTTP header.
    
     Returns Name of HTTP header.
    */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", note = "", alias = "", matchedMember = "", overriddenMember = "", member = "P:Aspose.Html.Net.Headers.NameValueHeaderValue.Name")
    public final String getName() {
        return name;
    }

    /**
     Sets name of HTTP header.
    
     @param value Name of HTTP header.
    */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", note = "", alias = "", matchedMember = "", overriddenMember = "", member = "P:Aspose.Html.Net.Headers.NameValueHeaderValue.Name")
    private void setName(String value) {
        name = value;
    }

    /**
     Gets value of HTTP header.
    
     Returns Value of HTTP header.
    */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", note = "", alias = "", matchedMember = "", overriddenMember = "", member = "P:Aspose.Html.Net.Headers.NameValueHeaderValue.Value")
    public final String getValue() {
        // The value comes from the collection on each call, so changes made through any other
        // holder of the same collection show up here.
        return collection.get(getName());
    }

    /**
     Sets value of HTTP header.
    
     @param value Value of HTTP header.
    */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", note = "", alias = "", matchedMember = "", overriddenMember = "", member = "P:Aspose.Html.Net.Headers.NameValueHeaderValue.Value")
    public final void setValue(String value) {
        // The write lands in the shared collection and is seen by every other view over it.
        collection.set(getName(), value);
    }

    /**
     Initializes a new instance of the NameValueHeaderValue class.
    
     @param name Name of HTTP header.
     @param collection header value collection.
    */
    @ApiType
    @DocReference(member = "M:Aspose.Html.Net.Headers.NameValueHeaderValue.#ctor(string,NameValueCollection)")
    NameValueHeaderValue(String name, NameValueCollection collection) {
        // The caller's collection is kept by reference rather than copied into this object.
        this.collection = collection;
        setName(name);
    }

    /**
     Initializes a new instance of the NameValueHeaderValue class.
    
     @param name Name of HTTP header.
     @param value Value of HTTP header.
    */
    @ApiType
    @DocReference(member = "M:Aspose.Html.Net.Headers.NameValueHeaderValue.#ctor(string,string)")
    public NameValueHeaderValue(String name, String value) {
        // This builds a private collection holding only this one name and value pair, so this
        // header shares its storage with no one.
        this(name, new NameValueCollection() {
            {
                add(name, value);

            }
        });
    }

    /**
     Finds in list of NameValueHeaderValue for header by name.
    
     @param header_values NameValueHeaderValue list.
     @param name Name of HTTP header.
     @return NameValueHeaderValue.
    */
    @ApiType
    @Static
    @DocReference(member = "M:Aspose.Html.Net.Headers.NameValueHeaderValue.Find(List<NameValueHeaderValue>,string)")
    static NameValueHeaderValue find(List2<NameValueHeaderValue> header_values, String name) {
        // A null or empty list gives the same null result as a list with no match.
        if (header_values == null || header_values.size() == 0) {
            return null;
        }
        Iterator<NameValueHeaderValue> iterator = header_values.iterator();
        try {
            // The first matching header is returned, so later entries with the same name are never
            // reached.
            while (iterator.hasNext()) {
                NameValueHeaderValue item = iterator.next();
                // case-insensitive name match
                if (StringHelper.equals(item.getName(), name, (short) 5)) {
                    return item;
                }
            }
        } finally {
            // The finally block disposes the iterator on every exit, including the early return of
            // a match.
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return null;
    }

    /**
     Returns a string that represents the current object.
    
     Returns A string that represents the current object.
    */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "", alias = "", matchedMember = "M:Aspose.Html.Net.Headers.NameValueHeaderValue.ToString", overriddenMember = "M:Aspose.Html.Net.Headers.NameValueHeaderValue.ToString", member = "M:Aspose.Html.Net.Headers.NameValueHeaderValue.ToString()")
    public String toString() {
        // A null or empty value prints the bare name with no "=". For example, "Content-Type" with
        // "text/html" gives "Content-Type=text/html".
        if (!StringHelper.isNullOrEmpty(getValue())) {
            return StringHelper.concat(new String[]{getName(), "=", getValue()});
        } else {
            return getName();
        }
    }

    /**
     Appends a string that represents the list of objects to the string builder.
    
     @param header_values NameValueHeaderValue list.
     @param separator Separator between list items.
     @param use_separator_on_first_element Put the separator before the first element as well.
     @param sb String builder.
    */
    @Api
    @ApiType
    @Static
    @DocReference(mapped = true, matchKind = "none| matchedAsWithoutParams", note = "", alias = "", matchedMember = "M:Aspose.Html.Net.Headers.NameValueHeaderValue.ToString", overriddenMember = "", member = "M:Aspose.Html.Net.Headers.NameValueHeaderValue.ToString(List<NameValueHeaderValue>,char,bool,StringBuilder)")
    static void toString(List2<NameValueHeaderValue> header_values, char separator,
                         boolean use_separator_on_first_element, TextBuilder2 sb) {
        // A null or empty list leaves the builder untouched, even when the flag asks for a leading
        // separator.
        if (header_values == null || header_values.size() == 0) {
            return;
        }
        Iterator<NameValueHeaderValue> iterator = header_values.iterator();
        try {
            while (iterator.hasNext()) {
                NameValueHeaderValue item = iterator.next();
                // The separator goes before an item whenever the builder already holds text, not
                // just after the first item of this list. For example, items a=1 and b=2 with ';'
                // and an empty builder give "a=1; b=2", or "; a=1; b=2" when the flag is set.
                if (use_separator_on_first_element || sb.getLength() > 0) {
                    sb.append(separator);
                    sb.append(' ');
                }
                sb.append(item);
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
