/*
 * Reads and writes a Content-Type header kept in a shared name/value collection, through the
 * inherited getValue and setValue keyed by "Content-Type". The charset is derived from the whole
 * header string by an encoding lookup, and the media type by parsing that same string. Each setter
 * rebuilds the full header string from the other property's current value, so setting one keeps
 * the other: setCharSet reads the media type, and setMediaType reads the charset.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.net.headers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.collections.NameValueCollection;
import com.belvovio.merger.internal.c.a.pd.internal.entities.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;

/**
 Contains Content-Type HTTP header value.
*/
@Api
@Exported
@DocReference(mapped = true, matchKind = "origin", note = "", alias = "", matchedMember = "", overriddenMember = "", member = "T:Aspose.Html.Net.Headers.ContentTypeHeaderValue")
public class ContentTypeHeaderValue extends NameValueHeaderValue {
    /**
     Gets charset of the content.
    
     Returns Charset of the content.
    */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", note = "", alias = "", matchedMember = "", overriddenMember = "", member = "P:Aspose.Html.Net.Headers.ContentTypeHeaderValue.CharSet")
    public final String getCharSet() {
        // The charset comes from the full stored header string, not from a separately stored
        // parameter.
        Encoding2 encoding = HtmlDtdCatalog.getEncoding(getValue());
        if (encoding != null) {
            // Returns the encoding's web name, which may differ in spelling from the charset text
            // stored in the header.
            return encoding.getWebName();
        } else {
            // No recognised encoding, or no header, gives null rather than an empty string.
            return null;
        }
    }

    /**
     Sets charset of the content.
    
     @param value Charset of the content.
    */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", note = "", alias = "", matchedMember = "", overriddenMember = "", member = "P:Aspose.Html.Net.Headers.ContentTypeHeaderValue.CharSet")
    public final void setCharSet(String value) {
        // Replaces the whole header value: with media type text/html and value "utf-8" the result
        // is "text/html; charset=utf-8", and any other parameters in the old value are dropped.
        setValue(StringHelper.format("{0}; charset={1}", new Object[]{getMediaType(), value}));
    }

    /**
     Gets media type of the content.
    
     Returns Media type of the content.
    */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", note = "", alias = "", matchedMember = "", overriddenMember = "", member = "P:Aspose.Html.Net.Headers.ContentTypeHeaderValue.MediaType")
    public final MimeType getMediaType() {
        // An absent header yields null without parsing.
        return getValue() == null ? null : MimeType.to_MimeType(getValue());
    }

    /**
     Sets media type of the content.
    
     @param value MimeType.
    */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", note = "", alias = "", matchedMember = "", overriddenMember = "", member = "P:Aspose.Html.Net.Headers.ContentTypeHeaderValue.MediaType")
    public final void setMediaType(MimeType value) {
        // The charset must be read before setValue overwrites the header, or it would be lost.
        String charset = getCharSet();
        // A null or empty charset is left out, so the header becomes only the media type, e.g.
        // "text/plain".
        if (!StringHelper.isNullOrEmpty(charset)) {
            setValue(StringHelper.format("{0}; charset={1}", new Object[]{value, charset}));
        } else {
            setValue(StringHelper.format("{0}", new Object[]{value}));
        }
    }

    /**
     Initializes a new instance of the ContentTypeHeaderValue class.
    
     @param collection header value collection.
    */
    @ApiType
    @DocReference(member = "M:Aspose.Html.Net.Headers.ContentTypeHeaderValue.#ctor(NameValueCollection)")
    public ContentTypeHeaderValue(NameValueCollection collection) {
        // Binds this value to the "Content-Type" entry of the given collection, so reads and
        // writes go straight through that shared collection.
        super("Content-Type", collection);

    }
}
