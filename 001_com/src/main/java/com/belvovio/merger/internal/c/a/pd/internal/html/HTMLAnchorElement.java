/*
 * Models an HTML anchor element. Plain reflected properties read and write element attributes
 * directly. The URL-part properties (hash, host, hostname, origin, password, pathname, port,
 * protocol, search, username) go through a cached Url. That Url is parsed from the href attribute
 * against the owner document's base URI. The cache is built in the constructor and rebuilt
 * whenever the attribute listener sees an href change. It is also rebuilt before each URL-part
 * read or write, except when it holds a blob: URL that cannot be a base. URL-part setters edit the
 * cached Url and then write its serialized href back into the attribute, which fires the listener
 * and reparses it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.EventHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.DOMTokenList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Annotations expose the class under the DOM interface name; behaviour beyond HTMLElement comes
 * from the href-backed Url cache and the per-property attribute mapping below.
 */
@DOMNameAttribute(name = "HTMLAnchorElement")
@com.belvovio.merger.internal.c.a.pd.internal.api.Api
@DOMObjectAttribute
@Exported
@DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "T:Aspose.Html.HTMLAnchorElement")
public class HTMLAnchorElement extends HTMLElement {
    /**
     * Token list view bound to this element and its "rel" attribute; created once at field
     * initialization and returned unchanged by getRelList, so callers share one instance for the
     * element's lifetime.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.HTMLAnchorElement.relList")
    private final DOMTokenList relList = DOMTokenList.factory.create(this, "rel");
    /**
     * Handle for the subscription on this element's attribute collection; field initializers run
     * after the HTMLElement constructor returns, so attribute changes made inside that constructor
     * are not seen here and the constructor's own setTheUrl call covers an href already present.
     * dispose(true) releases it and sets it to null.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.HTMLAnchorElement.unsubscriber")
    private Disposable unsubscriber = getAttributes().subscribe(EventHelper.wrap(new AttrListener<Attr>() {
        public String getDescription() {
            return "com.aspose.pdf.internal.Aspose.Html.HTMLAnchorElement.OnUpdate(Aspose.Html.Dom.Attr)";
        }

        @Override
        public void handle(Attr attr) {
            // Forwards every attribute update; onUpdate filters out everything except href.
            onUpdate(attr);
        }
    }));
    /**
     * Parsed form of the href attribute, or null when the attribute is absent or parsing threw
     * EndToken; each URL-part getter returns empty (":" for protocol) and each setter does nothing
     * while it is null.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.HTMLAnchorElement.url")
    private Url url;

    @ApiType
    @DocReference(value = "M:Aspose.Html.HTMLAnchorElement.#ctor(DOMName,Document)")
    public HTMLAnchorElement(DOMName name, Document2 document) {
        super(name, document);
        // Without this call url would stay null until the first href update or URL-part access,
        // and getHref would fall back to the raw attribute text.
        setTheUrl();
    }

    @DOMNameAttribute(name = "accessKey")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.AccessKey")
    public final String getAccessKey() {
        // The attribute is stored under the lowercase name "accesskey" while the DOM property is
        // camel-cased; an absent attribute reads as the empty string.
        return getAttributeOrDefault("accesskey", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "accessKey")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.AccessKey")
    public final void setAccessKey(String value) {
        // Plain attribute write; no Url reparse happens because onUpdate ignores every name but
        // href.
        setAttribute("accesskey", value);
    }

    @DOMNameAttribute(name = "charset")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Charset")
    public final String getCharset() {
        // Returns the empty string when the attribute is absent.
        return getAttributeOrDefault("charset", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "charset")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Charset")
    public final void setCharset(String value) {
        setAttribute("charset", value);
    }

    @DOMNameAttribute(name = "coords")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Coords")
    public final String getCoords() {
        // Raw attribute text; no parsing of the coordinate list is done here.
        return getAttributeOrDefault("coords", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "coords")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Coords")
    public final void setCoords(String value) {
        setAttribute("coords", value);
    }

    @DOMNameAttribute(name = "hash")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Hash")
    public final String getHash() {
        // Reparse first so the result reflects the current href even if the attribute changed
        // since the last access.
        reinitializeUrl();
        return url == null ? StringHelper.Empty : url.getHash();
    }

    @DOMNameAttribute(name = "hash")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Hash")
    public final void setHash(String value) {
        reinitializeUrl();
        // With no parsed URL there is nothing to edit, so the call is silently ignored rather than
        // creating an href.
        if (url == null) {
            return;
        }
        url.setHash(value);
        // Worked path: href "a.html" and setHash("x") change the cached Url's fragment, the
        // serialized result is written to href, the listener fires onUpdate, and setTheUrl
        // replaces url with a fresh parse of that serialized string.
        setAttribute("href", url.getHref());
    }

    @DOMNameAttribute(name = "host")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Host")
    public final String getHost() {
        reinitializeUrl();
        return url == null ? StringHelper.Empty : url.getHost();
    }

    @DOMNameAttribute(name = "host")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Host")
    public final void setHost(String value) {
        reinitializeUrl();
        // Host edits are skipped both when no URL was parsed and when the Url helper reports it
        // cannot be a base; in either case href is left untouched.
        if (url == null || Url.UrlHelper.getCannotBeABaseUrl(url)) {
            return;
        }
        url.setHost(value);
        setAttribute("href", url.getHref());
    }

    @DOMNameAttribute(name = "hostname")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Hostname")
    public final String getHostname() {
        reinitializeUrl();
        return url == null ? StringHelper.Empty : url.getHostname();
    }

    @DOMNameAttribute(name = "hostname")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Hostname")
    public final void setHostname(String value) {
        reinitializeUrl();
        // Same guard as setHost: a URL that cannot be a base keeps its hostname unchanged.
        if (url == null || Url.UrlHelper.getCannotBeABaseUrl(url)) {
            return;
        }
        url.setHostname(value);
        setAttribute("href", url.getHref());
    }

    @DOMNameAttribute(name = "href")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Href")
    public final String getHref() {
        // Refreshing first keeps the returned value in step with any attribute edit made through
        // the generic attribute API.
        reinitializeUrl();
        // A parsed URL yields its serialized, base-resolved form; if parsing failed the raw
        // attribute text is returned unchanged, and an absent attribute gives the empty string.
        return url != null ? url.getHref() : getAttributeOrDefault("href", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "href")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Href")
    public final void setHref(String value) {
        // Writing the attribute is enough: the attribute listener sees the href change and
        // reparses url, so no direct Url update is needed here.
        setAttribute("href", value);
    }

    @DOMNameAttribute(name = "hreflang")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Hreflang")
    public final String getHreflang() {
        return getAttributeOrDefault("hreflang", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "hreflang")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Hreflang")
    public final void setHreflang(String value) {
        setAttribute("hreflang", value);
    }

    @DOMNameAttribute(name = "name")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Name")
    public final String getName() {
        return getAttributeOrDefault("name", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "name")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Name")
    public final void setName(String value) {
        setAttribute("name", value);
    }

    @DOMNameAttribute(name = "origin")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Origin")
    public final String getOrigin() {
        // Read-only: no setter exists, since origin is derived from the other URL parts.
        reinitializeUrl();
        return url == null ? StringHelper.Empty : url.getOrigin();
    }

    @DOMNameAttribute(name = "password")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Password")
    public final String getPassword() {
        reinitializeUrl();
        return url == null ? StringHelper.Empty : url.getPassword();
    }

    @DOMNameAttribute(name = "password")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Password")
    public final void setPassword(String value) {
        reinitializeUrl();
        // Credentials are not written when the Url helper reports the URL cannot carry a username,
        // password or port; the call then returns with href untouched.
        if (url == null || Url.UrlHelper.getCannotHaveUsernamePasswordPort(url)) {
            return;
        }
        url.setPassword(value);
        setAttribute("href", url.getHref());
    }

    @DOMNameAttribute(name = "pathname")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Pathname")
    public final String getPathname() {
        reinitializeUrl();
        return url == null ? StringHelper.Empty : url.getPathname();
    }

    @DOMNameAttribute(name = "pathname")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Pathname")
    public final void setPathname(String value) {
        reinitializeUrl();
        // Path edits are refused for URLs that cannot be a base, matching the host and hostname
        // setters.
        if (url == null || Url.UrlHelper.getCannotBeABaseUrl(url)) {
            return;
        }
        url.setPathname(value);
        setAttribute("href", url.getHref());
    }

    @DOMNameAttribute(name = "port")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Port")
    public final String getPort() {
        reinitializeUrl();
        return url == null ? StringHelper.Empty : url.getPort();
    }

    @DOMNameAttribute(name = "port")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Port")
    public final void setPort(String value) {
        reinitializeUrl();
        // Shares the username/password guard, so a URL that cannot carry a port keeps its href as
        // is.
        if (url == null || Url.UrlHelper.getCannotHaveUsernamePasswordPort(url)) {
            return;
        }
        url.setPort(value);
        setAttribute("href", url.getHref());
    }

    @DOMNameAttribute(name = "protocol")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Protocol")
    public final String getProtocol() {
        reinitializeUrl();
        // Unlike the other parts, a missing URL yields ":" rather than the empty string.
        return url == null ? ":" : url.getProtocol();
    }

    @DOMNameAttribute(name = "protocol")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Protocol")
    public final void setProtocol(String value) {
        reinitializeUrl();
        // Only the null check guards this setter; whatever the Url does with the new scheme is
        // serialized back into href.
        if (url == null) {
            return;
        }
        url.setProtocol(value);
        setAttribute("href", url.getHref());
    }

    @DOMNameAttribute(name = "rel")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Rel")
    public final String getRel() {
        return getAttributeOrDefault("rel", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "rel")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Rel")
    public final void setRel(String value) {
        setAttribute("rel", value);
    }

    @DOMNameAttribute(name = "relList")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.RelList")
    public final DOMTokenList getRelList() {
        // Returns the shared token list created at field initialization; edits through it go to
        // the "rel" attribute.
        return relList;
    }

    @DOMNameAttribute(name = "rev")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Rev")
    public final String getRev() {
        return getAttributeOrDefault("rev", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "rev")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Rev")
    public final void setRev(String value) {
        setAttribute("rev", value);
    }

    @DOMNameAttribute(name = "search")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Search")
    public final String getSearch() {
        reinitializeUrl();
        // Empty when no URL was parsed; otherwise whatever the cached Url reports as its query
        // part.
        return url == null ? StringHelper.Empty : url.getSearch();
    }

    @DOMNameAttribute(name = "search")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Search")
    public final void setSearch(String value) {
        reinitializeUrl();
        // Only a missing URL blocks the write; unlike host or pathname there is no
        // cannot-be-a-base check here.
        if (url == null) {
            return;
        }
        url.setSearch(value);
        setAttribute("href", url.getHref());
    }

    @DOMNameAttribute(name = "shape")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Shape")
    public final String getShape() {
        return getAttributeOrDefault("shape", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "shape")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Shape")
    public final void setShape(String value) {
        setAttribute("shape", value);
    }

    @DOMNameAttribute(name = "tabIndex")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.TabIndex")
    public final int getTabIndex() {
        // Reads the attribute as an Integer and returns 0 when it is absent.
        return getAttributeOrDefault(Integer.class, "tabindex", Integer.valueOf(0)).intValue();
    }

    @DOMNameAttribute(name = "tabIndex")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.TabIndex")
    public final void setTabIndex(int value) {
        // Uses the int overload of setAttribute, so the value is stored in its converted form
        // under the lowercase name "tabindex".
        setAttribute("tabindex", value);
    }

    @DOMNameAttribute(name = "target")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Target")
    public final String getTarget() {
        return getAttributeOrDefault("target", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "target")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Target")
    public final void setTarget(String value) {
        setAttribute("target", value);
    }

    @DOMNameAttribute(name = "type")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Type")
    public final String getType() {
        return getAttributeOrDefault("type", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "type")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, origin = "origin", notes = "", deprecated = "", since = "", related = "", value = "P:Aspose.Html.HTMLAnchorElement.Type")
    public final void setType(String value) {
        setAttribute("type", value);
    }

    @DOMNameAttribute(name = "username")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Username")
    public final String getUsername() {
        reinitializeUrl();
        // Empty when no URL was parsed; otherwise the username held by the cached Url.
        return url == null ? StringHelper.Empty : url.getUsername();
    }

    @DOMNameAttribute(name = "username")
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.HTMLAnchorElement.Username")
    public final void setUsername(String value) {
        reinitializeUrl();
        // Same guard as setPassword and setPort, so all three credential-style parts are refused
        // together.
        if (url == null || Url.UrlHelper.getCannotHaveUsernamePasswordPort(url)) {
            return;
        }
        url.setUsername(value);
        setAttribute("href", url.getHref());
    }

    @DOMNameAttribute(name = "blur")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @Exported
    @DocReference(inherited = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", deprecated = "", since = "M:Aspose.Html.HTMLAnchorElement.Blur", related = "M:Aspose.Html.HTMLAnchorElement.Blur", value = "M:Aspose.Html.HTMLAnchorElement.Blur()")
    public final void blur() {
    }

    @ApiOverride
    @DisposeMarker
    @Override
    @DocReference(value = "M:Aspose.Html.HTMLAnchorElement.Dispose(bool)")
    protected void dispose(boolean disposing) {
        // The subscription is released only on the explicit dispose path; setting the field to
        // null makes a second dispose(true) skip the release instead of disposing the handle
        // twice.
        if (disposing) {
            if (this.unsubscriber != null) {
                this.unsubscriber.dispose();
                this.unsubscriber = null;
            }
        }
        // Base cleanup runs last so the listener is already detached and cannot call onUpdate on a
        // partly disposed element.
        super.dispose(disposing);
    }

    @DOMNameAttribute(name = "focus")
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @Exported
    @DocReference(inherited = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", deprecated = "", since = "M:Aspose.Html.HTMLAnchorElement.Focus", related = "M:Aspose.Html.HTMLAnchorElement.Focus", value = "M:Aspose.Html.HTMLAnchorElement.Focus()")
    public final void focus() {
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.HTMLAnchorElement.OnUpdate(Attr)")
    private void onUpdate(Attr senderAttr) {
        // Only href affects the cached Url; changes to every other attribute return at once, which
        // keeps plain attribute setters from triggering a reparse.
        if (!"href".equals(senderAttr.getNodeName())) {
            return;
        }
        setTheUrl();
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.HTMLAnchorElement.ReinitializeUrl()")
    private void reinitializeUrl() {
        // A cached blob: URL that cannot be a base is kept as is instead of being reparsed from
        // the attribute; every other case, including url being null, rebuilds from the current
        // href.
        if (url != null && "blob:".equals(url.getProtocol()) && Url.UrlHelper.getCannotBeABaseUrl(url)) {
            return;
        }
        setTheUrl();
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.HTMLAnchorElement.SetTheUrl()")
    private void setTheUrl() {
        // A null result is treated as an absent attribute and clears the cache, so getters fall
        // back to empty values.
        final String str = getAttribute("href");
        if (str == null) {
            url = null;
        } else {
            try {
                // Relative href values are resolved against the owner document's base URI; for
                // example, an href of "#top" resolves to that base URI with its fragment set to
                // "#top".
                url = new Url(str, Node.NodeHelper.getOwnerDocument(this).getBaseURI());
            } catch (EndToken ex) {
                url = null;
            }
        }
    }
}
