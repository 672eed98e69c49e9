package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.Nullable;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.url.ParseResult;
import com.belvovio.merger.internal.c.a.pd.internal.url.QueryObject;
import com.belvovio.merger.internal.c.a.pd.internal.url.SchemeSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.url.UrlRecordData;
import com.belvovio.merger.internal.c.a.pd.internal.url.UrlSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.origin.OriginSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.searchparams.UrlSearchParamsParser;
import com.belvovio.merger.internal.c.a.pd.internal.host.HostSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.urlparser.BasicUrlParser;
import com.belvovio.merger.internal.c.a.pd.internal.urlparser.ParserState;

import java.util.Iterator;

/**
 * Represents a uniform resource locator (URL).
*/
@DOMNameAttribute(name = "Url")
@Api
@DOMObjectAttribute
@Level(3) @Exported
@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "T:Aspose.Html.Url")
public class Url extends DOMObject
{
	/**
	 * The URL record data.
	 * 
	*/
	@ApiType
	@DocReference(reference = "F:Aspose.Html.Url.UrlRecord")
	public UrlRecordData UrlRecord;
	
	/**
	 * The search params object.
	 * 
	*/
	@Internal @Constant
	@DocReference(reference = "F:Aspose.Html.Url.queryObject")
	private final QueryObject queryObject;
	
	/**
	 * The original base URL.
	 * 
	*/
	private String originalBaseUrl;
	
	/**
	 * The original URL.
	 * 
	*/
	private String originalUrl;
	
	/**
	 * Gets a value representing the fragment part of the URL. It will be returned empty if the URL doesn't have a
 fragment.
	 * 
	 * @return Returns a string representing the fragment part of the URL.
	*/
	@DOMNameAttribute(name = "hash")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Hash")
	public final String getHash()
	{
		// 0. If url’s fragment is not null or empty, then return "#", followed by url’s fragment.
		if (!StringHelper.isNullOrEmpty(UrlRecord.fragment))
		{
			// A fragment of "abc" gives "#abc". A null fragment and an empty fragment both give
			// "", so the getter cannot tell the two apart.
			return StringHelper.concat(new Object[]{'#', UrlRecord.fragment});
		}
		
		// 1. Return the empty string.
		// TODO: Return null?
		return StringHelper.Empty;
	}
	
	/**
	 * Sets a value representing the fragment part of the URL.
	 * 
	 * @param value Value.
	*/
	@DOMNameAttribute(name = "hash")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Hash")
	public final void setHash(String value)
	{
		// 1. If the given value is the empty string, set url’s fragment to null, return value.
		if (StringHelper.isNullOrEmpty(value))
		{
			// Both null and "" remove the fragment entirely, rather than leaving an empty one.
			UrlRecord.fragment = null;
			return;
		}
		
		// input is what the parser receives, while value is kept for the leading '#' check.
		String input = value;
		// 2. If the first code point in value is U+0023 (#), remove the first code point from value.
		if (value.charAt(0) == '#')
		{
			input = value.substring(1);
		}
		
		// 3. Set url’s fragment to the empty string.
		UrlRecord.fragment = StringHelper.Empty;
		
		// 4. Basic URL parse value with url as url and fragment state as state override.
		new BasicUrlParser().basicParse(input, null, null, UrlRecord, ParserState.fragment);
	}
	
	/**
	 * Gets the domain and the port of the URL.
	 * 
	 * @return Returns a string containing the domain of the URL.
	*/
	@DOMNameAttribute(name = "host")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Host")
	public final String getHost()
	{
		// 0. If url’s host is null, return the empty string.
		if (UrlRecord.host == null)
		{
			// Without a host the result is "", even if a port is set. The port is never reported
			// on its own.
			return StringHelper.Empty;
		}
		
		// 1. If url’s port is null, return url’s host, serialized.
		if (!UrlRecord.port.hasValue())
		{
			return new HostSerializer().serialize(UrlRecord.host);
		}
		
		// 2. Return url’s host, serialized, followed by ":" and url’s port, serialized.
		TextBuilder builder = new TextBuilder();
		// A host "example.com" with port 8080 gives "example.com:8080". With no port, the return
		// above leaves out the ':'.
		builder.append(new HostSerializer().serialize(UrlRecord.host));
		builder.append(':');
		builder.append(UrlRecord.port.getValue());
		return builder.toString();
	}
	
	/**
	 * Sets the domain and the port of the URL.
	 * 
	 * @param value Value.
	*/
	@DOMNameAttribute(name = "host")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Host")
	public final void setHost(String value)
	{
		// 0. If url’s cannot-be-a-base-URL is true, then return.
		if (UrlRecord.cannotBeABaseUrl)
		{
			// For a cannot-be-a-base-URL, host changes are ignored silently, with no exception.
			return;
		}
		
		// 1. Basic URL parse the given value with url as url and host state as state override.
		new BasicUrlParser().basicParse(value, null, null, UrlRecord, ParserState.host);
	}
	
	/**
	 * Gets a value indicating the domain of the URL.
	 * 
	 * @return Returns a string containing the domain.
	*/
	@DOMNameAttribute(name = "hostname")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Hostname")
	public final String getHostname()
	{
		// 0. If url’s host is null, return the empty string.
		if (UrlRecord.host == null)
		{
			return StringHelper.Empty;
		}
		
		// 1. Return url’s host, serialized.
		return new HostSerializer().serialize(UrlRecord.host);
	}
	
	/**
	 * Sets a value indicating the domain of the URL.
	 * 
	 * @param value Value.
	*/
	@DOMNameAttribute(name = "hostname")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Hostname")
	public final void setHostname(String value)
	{
		// 0. If url’s cannot-be-a-base-URL is true, then return.
		if (UrlRecord.cannotBeABaseUrl)
		{
			// As with setHost, a cannot-be-a-base-URL ignores hostname changes without reporting
			// anything.
			return;
		}
		
		// 1. Basic URL parse the given value with url as url and hostname state as state override.
		new BasicUrlParser().basicParse(value, null, null, UrlRecord, ParserState.hostname);
	}
	
	/**
	 * Gets the serialization of the URL.
	 * 
	 * @return Returns a string representing a URL.
	*/
	@DOMNameAttribute(name = "href")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Href")
	public final String getHref()
	{
		// Return the serialization of this’s URL.
		return new UrlSerializer().serialize(UrlRecord);
	}
	
	/**
	 * Sets the URL by parsing the given string.
	 * 
	 * @param value Value.
	*/
	@DOMNameAttribute(name = "href")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Href")
	public final void setHref(String value)
	{
		// 0. Let parsedURL be the result of running basic URL parser on the given value.
		ParseResult result = new BasicUrlParser().parse(value);
		
		// 1. If parsedURL is a failure, throw a TypeError.
		if (result.isFailure())
		{
			// The rejected input is formatted into the TypeError message through the {0}
			// placeholder.
			ExceptionHelper.throwTypeError("Failed to parse URL: {0}", value);
		}
		
		// 2. Set this’s url to parsedURL.
		UrlRecord = (UrlRecordData)result.getValue();
		
		// 3. Empty this’s query object’s list.
		queryObject.list.clear();
		
		// 4. Let query be this’s url’s query.
		// 5. If query is non-null then set this’s query object’s list to the result of parsing query.
		if (UrlRecord.query != null)
		{
			// The query object's list is rebuilt from the new record, which keeps searchParams in
			// step with href. When the new query is null, the list stays empty from the clear
			// above.
			queryObject.list = new UrlSearchParamsParser().parse(UrlRecord.query);
		}
	}
	
	/**
	 * Gets the origin of the URL.
	 * 
	 * @return Returns the origin of the URL.
	*/
	@DOMNameAttribute(name = "origin")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Origin")
	public final String getOrigin()
	{
		// 0. Serialize the origin of this’s URL.
		return new OriginSerializer().serialize(UrlRecord.getOrigin());
	}
	
	/**
	 * Gets or sets the original base URL.
	 * 
	*/
	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Url.OriginalBaseUrl")
	public final String getOriginalBaseUrl()
	{
		return this.originalBaseUrl;
	}
	
	/**
	 * Gets or sets the original base URL.
	 * 
	 * @param value Value.
	*/
	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Url.OriginalBaseUrl")
	public final void setOriginalBaseUrl(String value)
	{
		this.originalBaseUrl = value;
	}
	
	/**
	 * Gets or sets the original URL.
	 * 
	*/
	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Url.OriginalUrl")
	public final String getOriginalUrl()
	{
		return this.originalUrl;
	}
	
	/**
	 * Gets or sets the original URL.
	 * 
	 * @param value Value.
	*/
	@PropertyMarker
	@ApiType
	@DocReference(reference = "P:Aspose.Html.Url.OriginalUrl")
	public final void setOriginalUrl(String value)
	{
		this.originalUrl = value;
	}
	
	/**
	 * Gets a value indicating the password portion of the URL.
	 * 
	 * @return Returns a string containing the password portion of the URL.
	*/
	@DOMNameAttribute(name = "password")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Password")
	public final String getPassword()
	{
		return UrlRecord.getPassword();
	}
	
	/**
	 * Sets a value indicating the password portion of the URL.
	 * 
	 * @param value Value.
	*/
	@DOMNameAttribute(name = "password")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Password")
	public final void setPassword(String value)
	{
		// 0. This’s URL cannot have a username/password/port, then return.
		if (UrlRecord.cannotHaveUsernamePasswordPort())
		{
			// A URL that cannot have credentials ignores the password silently.
			return;
		}
		
		// 1. Set the password, given url and the given value
		UrlRecord.setPassword(value);
	}
	
	/**
	 * Gets the pathname portion of the URL.
	 * 
	 * @return Returns a string containing the pathname portion of the URL.
	*/
	@DOMNameAttribute(name = "pathname")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Pathname")
	public final String getPathname()
	{
		// 1. If url’s cannot-be-a-base-URL is true, return the first string in url’s path.
		if (UrlRecord.cannotBeABaseUrl)
		{
			// A cannot-be-a-base-URL path holds one opaque string. It is returned as is, with no
			// '/' prefix.
			return UrlRecord.path.get_Item(0).toString();
		}
		
		// 2. If url’s path is empty, return the empty string.
		if (UrlRecord.path.size() == 0)
		{
			// An empty path yields "", not "/".
			return StringHelper.Empty;
		}
		
		// 3. Let result be the empty string.
		// 4. For each string of url’s path, append U+002F (/) followed by string to result.
		TextBuilder builder = new TextBuilder();
		// Each segment gets a leading '/', so the path ["a", "b"] gives "/a/b" and the path [""]
		// gives "/".
		Iterator iterator = UrlRecord.path.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Path segments are stored as TextBuilder instances, and this cast depends on
				// that. A segment of any other type would throw here, before the iterator is
				// disposed in the finally block.
				TextBuilder value = (TextBuilder)iterator.next();
				builder.append('/');
				builder.append(value.toString());
			}
		}
		finally
		{
			// Dispose the iterator when it is disposable.
			if (TypeCast.is(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		
		return builder.toString();
	}
	
	/**
	 * Sets the pathname portion of the URL.
	 * 
	 * @param value Value.
	*/
	@DOMNameAttribute(name = "pathname")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Pathname")
	public final void setPathname(String value)
	{
		// 0. If url’s cannot-be-a-base-URL is true, then return.
		if (UrlRecord.cannotBeABaseUrl)
		{
			// For a cannot-be-a-base-URL, the path is not cleared and is left exactly as it was.
			return;
		}
		
		// 1. Empty url’s path.
		UrlRecord.path.clear();
		
		// 2. Basic URL parse the given value with url as url and path start state as state override.
		new BasicUrlParser().basicParse(value, null, null, UrlRecord, ParserState.pathStart);
	}
	
	/**
	 * Gets the port portion of the URL. Will return an empty string if the port is unspecified.
	 * 
	 * @return Returns a string containing the port portion of the URL.
	*/
	@DOMNameAttribute(name = "port")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Port")
	public final String getPort()
	{
		// 0. If url’s port is null, return the empty string.
		if (!UrlRecord.port.hasValue())
		{
			// An absent port reads as "", matching a port set from an empty string.
			return StringHelper.Empty;
		}
		
		String str = UrlRecord.port.toString();
		return str;
	}
	
	/**
	 * Sets the port portion of the URL. An empty value clears the port.
	 * 
	 * @param value Value.
	*/
	@DOMNameAttribute(name = "port")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Port")
	public final void setPort(String value)
	{
		// 0. If this’s URL cannot have a username/password/port, then return.
		if (UrlRecord.cannotHaveUsernamePasswordPort())
		{
			// A URL that cannot have a port ignores this call, including an empty value.
			return;
		}
		
		// 1. If the given value is the empty string then set url’s port to null.
		if (StringHelper.isNullOrEmpty(value))
		{
			// Null or "" resets the port to an empty Nullable<Integer>, which the getters treat as
			// no port.
			UrlRecord.port = new Nullable<Integer>(Integer.class);
		}
		
		// 2. Basic URL parse the given value with url as url and port state as state override.
		new BasicUrlParser().basicParse(value, null, null, UrlRecord, ParserState.port);
	}
	
	/**
	 * Gets the protocol scheme of the URL, including the final ':'.
	 * 
	 * @return Returns a string containing the protocol scheme of the URL, including the final ':'.
	*/
	@DOMNameAttribute(name = "protocol")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Protocol")
	public final String getProtocol()
	{
		// 0. Return url’s scheme, followed by U+003A (:).
		return StringHelper.concat(new Object[]{SchemeSerializer.serialize(UrlRecord.scheme), ':'});
	}
	
	/**
	 * Sets the protocol scheme of the URL.
	 * 
	 * @param value Value.
	*/
	@DOMNameAttribute(name = "protocol")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Protocol")
	public final void setProtocol(String value)
	{
		// 0. Basic URL parse the given value, followed by U+003A (:), with url as url and scheme start state as state
		// override.
		new BasicUrlParser().basicParse(StringHelper.concat(new Object[]{value, ':'}), 
			null, 
			null, 
			UrlRecord, 
			ParserState.schemeStart);
	}
	
	/**
	 * Gets a string containing the query portion of the url, including the leading question mark ('?').
	 * 
	 * @return Returns a string containing the query portion of the url, including the leading question mark ('?').
	*/
	@DOMNameAttribute(name = "search")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Search")
	public final String getSearch()
	{
		// 0. If url’s query is null or empty string, return the empty string.
		if (StringHelper.isNullOrEmpty(UrlRecord.query))
		{
			// Null and empty queries both read as "", so a URL ending in a bare '?' reports no
			// search.
			return StringHelper.Empty;
		}
		
		// A query of "a=1" gives "?a=1".
		return StringHelper.concat(new Object[]{'?', UrlRecord.query});
	}
	
	/**
	 * Sets a string containing the query portion of the url, including the leading question mark ('?').
	 * 
	 * @param value Value.
	*/
	@DOMNameAttribute(name = "search")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Search")
	public final void setSearch(String value)
	{
		// The record is changed in place through this alias and never replaced. Other holders of
		// the same UrlRecordData see the change.
		UrlRecordData urlRecord = this.UrlRecord;
		// 0. If the given value is the empty string, set url’s query to null, empty query object’s list, and then return.
		if (StringHelper.isNullOrEmpty(value))
		{
			// The record's query and the query object's list are cleared together, so search and
			// searchParams both read as empty afterwards.
			urlRecord.query = null;
			queryObject.list.clear();
			return;
		}
		
		String input = value;
		// 1. Let input be the given value with a single leading '?' removed, if any.
		if (value.charAt(0) == '?')
		{
			input = value.substring(1);
		}
		
		// 2. Set url’s query to the empty string.
		urlRecord.query =  StringHelper.Empty;
		
		// 3. Basic URL parse input with url as url and query state as state override.
		new BasicUrlParser().basicParse(input, null, null, urlRecord, ParserState.query);
		
		// 4. Set query object’s list to the result of parsing input.
		queryObject.list = new UrlSearchParamsParser().parse(input);
	}
	
	/**
	 * Gets query parameters of the URL.
	 * 
	 * @return Returns interface for work with query parameters of the URL.
	*/
	@DOMNameAttribute(name = "searchParams")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.SearchParams")
	public final IUrlSearchParams getSearchParams()
	{
		// The same QueryObject instance is returned on every call. The field is final and only its
		// list is replaced, so a caller holding this object sees later changes made through
		// setHref and setSearch.
		return queryObject;
	}
	
	/**
	 * Gets the username portion of the URL.
	 * 
	 * @return Returns a string containing the username portion of the URL.
	*/
	@DOMNameAttribute(name = "username")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Username")
	public final String getUsername()
	{
		return UrlRecord.getUsername();
	}
	
	/**
	 * Sets the username portion of the URL
	 * 
	 * @param value Value.
	*/
	@DOMNameAttribute(name = "username")  
	@Api
	@PropertyMarker
	@Exported
	@DocReference(documented = true, source = "origin", summary = "", remarks = "", seeAlso = "", example = "", reference = "P:Aspose.Html.Url.Username")
	public final void setUsername(String value)
	{
		// 0. If this’s URL cannot have a username/password/port, then return.
		if (UrlRecord.cannotHaveUsernamePasswordPort())
		{
			// A URL that cannot have credentials ignores the username silently.
			return;
		}
		
		// 1. Set the username, given url and the given value.
		UrlRecord.setUsername(value);
	}
	
	/**
	 * Initializes a new instance of the Url class.
	 * 
	 * @param url The absolute or relative URL string to parse.
	*/
	@Api
	@Exported
	@DocReference(documented = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Url.#ctor(#1)", seeAlso = "M:Aspose.Html.Url.#ctor", example = "", reference = "M:Aspose.Html.Url.#ctor(string)")
	public Url(String url)
	{
		// Passes a null base, so the url is parsed with no base record.
		this(url, null);
	}
	
	/**
	 * Initializes a new instance of the Url class.
	 * 
	 * @param url The absolute or relative URL string to parse.
	 * @param baseUrl The base URL string to parse, or null.
	*/
	@Api
	@Exported
	@DocReference(documented = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Url.#ctor(#2)", seeAlso = "M:Aspose.Html.Url.#ctor", example = "", reference = "M:Aspose.Html.Url.#ctor(string,string)")
	public Url(String url, String baseUrl)
	{
		// The raw inputs are stored before any parsing, exactly as passed, including a null
		// baseUrl.
		setOriginalUrl(url);
		setOriginalBaseUrl(baseUrl);
		
		// 1. Let parser be this’s parser defined in the next section.
		BasicUrlParser parser = createBasicUrlParser();
		
		// 2. If base is given, then:
		// 2.1. Let baseRecord be the result of running basic URL parser on base.
		// 2.2. If baseRecord is a failure, throw a TypeError.
		UrlRecordData baseRecord = null;
		// Only a null baseUrl skips base parsing. An empty string is still parsed and can fail.
		if (baseUrl != null)
		{
			ParseResult result = parser.parse(baseUrl);
			if (result.isFailure())
			{
				// The base URL is checked before the main url, so the base's TypeError is reported
				// first when both inputs are bad.
				ExceptionHelper.throwTypeError("Failed to parse base URL: {0}", baseUrl);
			}
			
			baseRecord = (UrlRecordData)result.getValue();
		}
		
		// 3. Let parsedURL be the result of running parser on url (with given base, if any).
		// 4. If parsedURL is a failure, throw a TypeError.
		ParseResult result = parser.basicParse(url, baseRecord);
		if (result.isFailure())
		{
			ExceptionHelper.throwTypeError("Failed to parse URL: {0}", url);
		}
		
		// 5. Set this’s URL to parsedURL.
		UrlRecord = (UrlRecordData)result.getValue();
		
		// 6. Set this’s query object’s URL to this’s URL.
		// 7. Create the query object from this’s URL’s query.
		String query = UrlRecord.query;
		// A null query is passed to QueryObject as "", so the query object never receives null. A
		// URL with no '?' and one ending in '?' both start with an empty list.
		if (query == null)
		{
			query = StringHelper.Empty;
		}
		
		// The final query object is assigned once, at the end of construction, after UrlRecord is
		// set. The getters that touch queryObject need this construction to have completed.
		queryObject = new QueryObject(query);
		// This back-reference links the query object to the Url that owns it.
		queryObject.url = this;
	}
	
	/**
	 * Compares the specified Url instances for equality.
	 * 
	 * @param other The Url instance to compare to the current Url.
	 * @param swap Passed to the URL record comparison.
	 * @return True if the specified Url is equals to the current instance; otherwise, false.
	*/
	@ApiType
	@DocReference(reference = "M:Aspose.Html.Url.CompareTo(Url,bool)")
	final boolean compareTo(Url other, boolean swap)
	{
		// A null other is never equal, even though this instance is non-null.
		if (ObjectExtensions.referenceEquals(null, other))
		{
			return false;
		}
		
		// The same instance is equal without comparing records.
		if (ObjectExtensions.referenceEquals(this, other))
		{
			return true;
		}
		
		// The meaning of the swap flag belongs to equalsRecord; it is passed through unchanged.
		return UrlRecord.equalsRecord(other.UrlRecord, swap);
	}
	
	/**
	 * Instantiates an BasicUrlParser object.
	 * 
	 * @return Returns the BasicUrlParser object.
	*/
	@ApiType @ApiNotes
	@DocReference(reference = "M:Aspose.Html.Url.CreateBasicUrlParser()")
	BasicUrlParser createBasicUrlParser()
	{
		// This method is package-private and not final. The constructor takes its only parser from
		// here and uses it for both the base and the url.
		return new BasicUrlParser();
	}
	
	/**
	 * Compares the specified Url instances for equality.
	 * 
	 * @param other The Url instance to compare to the current Url.
	 * @return True if the specified Url is equals to the current instance; otherwise, false.
	*/
	@Api
	@ApiType
	@DocReference(documented = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Url.Equals(#1)", seeAlso = "M:Aspose.Html.Url.Equals", example = "", reference = "M:Aspose.Html.Url.Equals(Url)")
	final boolean equals(Url other)
	{
		// This overload always compares with swap set to false.
		return compareTo(other, false);
	}
	
	/**
	 * Compares two Url instances for equality.
	 * 
	 * @param obj The Url instance to compare to the current Url.
	 * @return True if the specified Url is equals to the current instance; otherwise, false.
	*/
	@Override
	@Api
	@ApiOverride
	@Exported
	@DocReference(documented = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Url.Equals(#1)", seeAlso = "M:Aspose.Html.Url.Equals", example = "", reference = "M:Aspose.Html.Url.Equals(object)")
	public boolean equals(Object obj)
	{
		// The Object overload routes into equals(Url) after a cast to Url.
		return this.equals(TypeCast.<Url>cast(obj, Url.class));
	}
	
	/**
	 * Gets a hash code for the current instance.
	 * 
	 * @return The hash code of this Url object.
	*/
	@Override
	@Api
	@ApiOverride
	@Exported
	@DocReference(documented = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", remarks = "", seeAlso = "M:Aspose.Html.Url.GetHashCode", example = "M:Aspose.Html.Url.GetHashCode", reference = "M:Aspose.Html.Url.GetHashCode()")
	public int hashCode()
	{
		// The hash comes from the same record that equals compares.
		return UrlRecord.hashCode();
	}
	
	/**
	 * Converts current instance to json presentation.
	 * 
	*/
	@DOMNameAttribute(name = "toJSON")  
	@Api
	@Exported
	@DocReference(documented = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", remarks = "", seeAlso = "M:Aspose.Html.Url.ToJson", example = "M:Aspose.Html.Url.ToJson", reference = "M:Aspose.Html.Url.ToJson()")
	public final String toJson()
	{
		// The JSON form is the plain href serialization, the same string that getHref and toString
		// return.
		return new UrlSerializer().serialize(UrlRecord);
	}
	
	/**
	 * Converts current instance to string presentation.
	 * 
	 * @return The string representation of this Url object.
	*/
	@Override
	@Api
	@ApiOverride
	@Exported
	@DocReference(documented = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", remarks = "", seeAlso = "M:Aspose.Html.Url.ToString", example = "M:Aspose.Html.Url.ToString", reference = "M:Aspose.Html.Url.ToString()")
	public String toString()
	{
		// The string form is always the current href, not the original input.
		return this.getHref();
	}
	
	/**
	 * Helper class for getting internal properties.
	 * 
	*/
	@Exported @Static
	@DocReference(reference = "T:Aspose.Html.Url.UrlHelper")
	public static class UrlHelper
	{
		/**
		 * Compares two Url instances for equality.
		 * 
		 * @param url1 The Url instance #1.
		 * @param url2 The Url instance #2.
		 * @param swap Passed to the URL record comparison.
		 * @return True if the specified Urls are equals to each other; otherwise, false.
		*/
		@Exported @Static
		@DocReference(reference = "M:Aspose.Html.Url.UrlHelper.CompareTo(Url,Url,bool)")
		public static boolean compareUrls(Url url1, Url url2, boolean swap)
		{
			// Two null Urls count as equal.
			if (url1 == null && url2 == null)
			{
				return true;
			}
			
			// Only url1 being null gives false. A null url2 with a non-null url1 reaches
			// compareTo, which also returns false.
			if (url1 == null && url2 != null)
			{
				return false;
			}
			
			return url1.compareTo(url2, swap);
		}
		
		/**
		 * Gets a value indicating whether cannot-be-a-base-URL flag is set.
		 * 
		 * @param obj Instance of Url class.
		 * @return True if cannot-be-a-base-URL flag is set; otherwise, false.
		*/
		@Exported @Static
		@DocReference(reference = "M:Aspose.Html.Url.UrlHelper.GetCannotBeABaseUrl(Url)")
		public static boolean getCannotBeABaseUrl(Url obj)
		{
			// obj must be non-null, since its record is read directly.
			return obj.UrlRecord.cannotBeABaseUrl;
		}
		
		/**
		 * Gets a value indicating whether cannot-have-a-username/password/port flag is set.
		 * 
		 * @param obj Instance of Url class.
		 * @return True if cannot-have-a-username/password/port flag is set; otherwise, false.
		*/
		@Exported @Static
		@DocReference(reference = "M:Aspose.Html.Url.UrlHelper.GetCannotHaveAUsernamePasswordPort(Url)")
		public static boolean getCannotHaveUsernamePasswordPort(Url obj)
		{
			// obj must be non-null. The flag comes from the record's
			// cannotHaveUsernamePasswordPort.
			return obj.UrlRecord.cannotHaveUsernamePasswordPort();
		}
		
		/**
		 * Gets the absolute or relative URL string used to instance the Url class.
		 * 
		 * @param obj Instance of Url class.
		 * @return The absolute or relative URL string used to instance the Url class.
		*/
		@Exported @Static
		@DocReference(reference = "M:Aspose.Html.Url.UrlHelper.GetOriginalUrl(Url)")
		public static String getOriginalUrl(Url obj)
		{
			// This returns the string given to the constructor, not the serialized href, so it may
			// be relative or differ in case and escaping.
			return obj.getOriginalUrl();
		}
	}
}
