package com.belvovio.merger.internal.c.a.pd.internal.html.net.headers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 Contains names of HTTP headers.
*/
@Static
@DocReference(member = "T:Aspose.Html.Net.Headers.HttpKnownHeaderNames")
@ApiType
public class HttpKnownHeaderNames {
    /**
     Field Accept.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Accept")
    public static final String ACCEPT = "Accept";
    /**
     Field AcceptCharset.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.AcceptCharset")
    public static final String ACCEPT_CHARSET = "Accept-Charset";
    /**
     Field AcceptEncoding.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.AcceptEncoding")
    public static final String ACCEPT_ENCODING = "Accept-Encoding";
    /**
     Field AcceptLanguage.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.AcceptLanguage")
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    /**
     Field AcceptRanges.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.AcceptRanges")
    public static final String ACCEPT_RANGES = "Accept-Ranges";
    /**
     Field Age.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Age")
    public static final String AGE = "Age";
    /**
     Field Allow.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Allow")
    public static final String ALLOW = "Allow";
    /**
     Field Authorization.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Authorization")
    public static final String AUTHORIZATION = "Authorization";
    /**
     Field CacheControl.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.CacheControl")
    public static final String CACHE_CONTROL = "Cache-Control";
    /**
     Field Connection.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Connection")
    public static final String CONNECTION = "Connection";
    /**
     Field ContentDisposition.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ContentDisposition")
    public static final String CONTENT_DISPOSITION = "Content-Disposition";
    /**
     Field ContentEncoding.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ContentEncoding")
    public static final String CONTENT_ENCODING = "Content-Encoding";
    /**
     Field ContentLanguage.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ContentLanguage")
    public static final String CONTENT_LANGUAGE = "Content-Language";
    /**
     Field ContentLength.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ContentLength")
    public static final String CONTENT_LENGTH = "Content-Length";
    /**
     Field ContentLocation.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ContentLocation")
    public static final String CONTENT_LOCATION = "Content-Location";
    /**
     Field ContentMD5.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ContentMD5")
    public static final String CONTENT_MD5 = "Content-MD5";
    /**
     Field ContentRange.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ContentRange")
    public static final String CONTENT_RANGE = "Content-Range";
    /**
     Field ContentType.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ContentType")
    public static final String CONTENT_TYPE = "Content-Type";
    /**
     Field Cookie.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Cookie")
    public static final String COOKIE = "Cookie";
    /**
     Field Cookie2.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Cookie2")
    public static final String COOKIE2 = "Cookie2";
    /**
     Field Date.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Date")
    public static final String DATE = "Date";
    /**
     Field ETag.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ETag")
    public static final String ETAG = "ETag";
    /**
     Field Expect.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Expect")
    public static final String EXPECT = "Expect";
    /**
     Field Expires.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Expires")
    public static final String EXPIRES = "Expires";
    /**
     Field From.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.From")
    public static final String FROM = "From";
    /**
     Field Host.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Host")
    public static final String HOST = "Host";
    /**
     Field IfMatch.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.IfMatch")
    public static final String IF_MATCH = "If-Match";
    /**
     Field IfModifiedSince.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.IfModifiedSince")
    public static final String IF_MODIFIED_SINCE = "If-Modified-Since";
    /**
     Field IfNoneMatch.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.IfNoneMatch")
    public static final String IF_NONE_MATCH = "If-None-Match";
    /**
     Field IfRange.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.IfRange")
    public static final String IF_RANGE = "If-Range";
    /**
     Field IfUnmodifiedSince.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.IfUnmodifiedSince")
    public static final String IF_UNMODIFIED_SINCE = "If-Unmodified-Since";
    /**
     Field KeepAlive.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.KeepAlive")
    public static final String KEEP_ALIVE = "Keep-Alive";
    /**
     Field LastModified.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.LastModified")
    public static final String LAST_MODIFIED = "Last-Modified";
    /**
     Field Location.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Location")
    public static final String LOCATION = "Location";
    /**
     Field MaxForwards.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.MaxForwards")
    public static final String MAX_FORWARDS = "Max-Forwards";
    /**
     Field Origin.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Origin")
    public static final String ORIGIN = "Origin";
    /**
     Field P3P.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.P3P")
    public static final String P3P = "P3P";
    /**
     Field Pragma.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Pragma")
    public static final String PRAGMA = "Pragma";
    /**
     Field ProxyAuthenticate.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ProxyAuthenticate")
    public static final String PROXY_AUTHENTICATE = "Proxy-Authenticate";
    /**
     Field ProxyAuthorization.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ProxyAuthorization")
    public static final String PROXY_AUTHORIZATION = "Proxy-Authorization";
    /**
     Field ProxyConnection.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.ProxyConnection")
    public static final String PROXY_CONNECTION = "Proxy-Connection";
    /**
     Field Range.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Range")
    public static final String RANGE = "Range";
    /**
     Field Referer.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Referer")
    public static final String REFERER = "Referer";
    /**
     Field RetryAfter.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.RetryAfter")
    public static final String RETRY_AFTER = "Retry-After";
    /**
     Field SecWebSocketAccept.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.SecWebSocketAccept")
    public static final String SEC_WEBSOCKET_ACCEPT = "Sec-WebSocket-Accept";
    /**
     Field SecWebSocketExtensions.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.SecWebSocketExtensions")
    public static final String SEC_WEBSOCKET_EXTENSIONS = "Sec-WebSocket-Extensions";
    /**
     Field SecWebSocketKey.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.SecWebSocketKey")
    public static final String SEC_WEBSOCKET_KEY = "Sec-WebSocket-Key";
    /**
     Field SecWebSocketProtocol.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.SecWebSocketProtocol")
    public static final String SEC_WEBSOCKET_PROTOCOL = "Sec-WebSocket-Protocol";
    /**
     Field SecWebSocketVersion.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.SecWebSocketVersion")
    public static final String SEC_WEBSOCKET_VERSION = "Sec-WebSocket-Version";
    /**
     Field Server.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Server")
    public static final String SERVER = "Server";
    /**
     Field SetCookie.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.SetCookie")
    public static final String SET_COOKIE = "Set-Cookie";
    /**
     Field SetCookie2.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.SetCookie2")
    public static final String SET_COOKIE2 = "Set-Cookie2";
    /**
     Field TE.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.TE")
    public static final String TE = "TE";
    /**
     Field Trailer.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Trailer")
    public static final String TRAILER = "Trailer";
    /**
     Field TransferEncoding.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.TransferEncoding")
    public static final String TRANSFER_ENCODING = "Transfer-Encoding";
    /**
     Field Upgrade.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Upgrade")
    public static final String UPGRADE = "Upgrade";
    /**
     Field UserAgent.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.UserAgent")
    public static final String USER_AGENT = "User-Agent";
    /**
     Field Vary.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Vary")
    public static final String VARY = "Vary";
    /**
     Field Via.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Via")
    public static final String VIA = "Via";
    /**
     Field WWWAuthenticate.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.WWWAuthenticate")
    public static final String WWW_AUTHENTICATE = "WWW-Authenticate";
    /**
     Field Warning.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.Warning")
    public static final String WARNING = "Warning";
    /**
     Field XAspNetVersion.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.XAspNetVersion")
    public static final String X_ASPNET_VERSION = "X-AspNet-Version";
    /**
     Field XPoweredBy.
    */
    @Documented
    @Exported
    @DocReference(member = "F:Aspose.Html.Net.Headers.HttpKnownHeaderNames.XPoweredBy")
    public static final String X_POWERED_BY = "X-Powered-By";
}
