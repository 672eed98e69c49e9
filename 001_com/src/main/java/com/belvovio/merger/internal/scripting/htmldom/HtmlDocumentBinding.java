/*
 * Binds an HtmlDocument to the scripting layer. registerMembers declares four methods and twelve
 * properties. invokeMember casts the script value's target to HtmlDocument, looks up the called
 * name in nameTable and dispatches on its index to the document's getters, setters and lookups.
 * Element and collection results are wrapped with an explicit class reference, and every call that
 * produces nothing falls through to voidResult. getParentClassRef names Document, not Element, as
 * the parent.
 */
package com.belvovio.merger.internal.scripting.htmldom;

import com.belvovio.merger.internal.c.a.s.internal.collections.CollectionType;
import com.belvovio.merger.internal.c.a.s.internal.dom.Document;
import com.belvovio.merger.internal.c.a.s.internal.dom.NodeList;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlCollection;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlDocument;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlElement;
import com.belvovio.merger.internal.c.a.s.internal.interop.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.internal.interop.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.nodes.HtmlNodeList;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptObject;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptValue;
import com.belvovio.merger.internal.c.a.s.ms.System.Type;

public class HtmlDocumentBinding extends com.belvovio.merger.internal.c.a.s.internal.bindings.ScriptBinding 
{
	private static final Type classRef = ObjectConverter.classRefOf(HtmlDocument.class);
	private static final NameIndexMap nameTable = new NameIndexMap(
		"get_title",
		"set_title",
		"get_referrer",
		"get_domain",
		"get_URL",
		"get_body",
		"set_body",
		"get_images",
		"get_applets",
		"get_links",
		"get_forms",
		"get_anchors",
		"get_cookie",
		"set_cookie",
		"get_defaultView",
		"open",
		"close",
		"getElementsByName",
		"normalizeDocument");
	
	@Override
	public void registerMembers()
	{
		registerMethod("open");
		registerMethod("close");
		registerMethod("getElementsByName");
		registerMethod("normalizeDocument");
		
		// Properties passed 3 here have both a get_ and a set_ entry in nameTable, while those
		// passed 1 have only a get_ entry.
		registerProperty("title", 3);
		registerProperty("referrer", 1);
		registerProperty("domain", 1);
		registerProperty("URL", 1);
		registerProperty("body", 3);
		registerProperty("images", 1);
		registerProperty("applets", 1);
		registerProperty("links", 1);
		registerProperty("forms", 1);
		registerProperty("anchors", 1);
		registerProperty("cookie", 3);
		registerProperty("defaultView", 1);
	}
	
	@Override
	public Type getClassRef()
	{
		return classRef;
	}
	
	@Override
	protected ScriptValue invokeMember(String name, ScriptValue self, ScriptValue[] args)
	{
		HtmlDocument htmlDocument = (HtmlDocument)self.getTarget();
		// The case numbers are the positions of the names in nameTable, so the two lists must
		// change together.
		switch (nameTable.indexOf(name))
		{
			case 0:
				return wrap(htmlDocument.getTitle());
				
			case 1:
				htmlDocument.setTitle(args[0].toString());
				break;
				
			case 2:
				return wrap(htmlDocument.getReferrer());
				
			case 3:
				return wrap(htmlDocument.getDomain());
				
			case 4:
				return wrap(htmlDocument.getURL());
				
			case 5:
				// The body is wrapped with the HtmlElement class reference, so the returned value
				// carries that type.
				return wrap(htmlDocument.getBody(), ObjectConverter.classRefOf(HtmlElement.class));
			
			case 6:
				if (args.length != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				// Exactly one argument is required; its target is cast to HtmlElement, so a value
				// wrapping any other kind of object fails with a ClassCastException before setBody
				// runs.
				htmlDocument.setBody((HtmlElement) args[0].
					getTarget());
				break;
				
			case 7:
				return wrap(htmlDocument.getImages(), ObjectConverter.classRefOf(HtmlCollection.class));
				
			case 8:
				return wrap(htmlDocument.getApplets(), ObjectConverter.classRefOf(HtmlCollection.class));
				
			case 9:
				return wrap(htmlDocument.getLinks(), ObjectConverter.classRefOf(HtmlCollection.class));
				
			case 10:
				return wrap(htmlDocument.getForms(), ObjectConverter.classRefOf(HtmlCollection.class));
				
			case 11:
				return wrap(htmlDocument.getAnchors(), ObjectConverter.classRefOf(HtmlCollection.class));
				
			case 12:
				return wrap(htmlDocument.getCookie());
				
			case 13:
				// Exactly one argument is required; it is converted with toString before being
				// stored as the cookie.
				if (args.length != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				htmlDocument.setCookie(args[0].toString());
				break;
				
			case 14:
				return wrap(htmlDocument.getDefaultView(), ObjectConverter.classRefOf(HtmlNodeList.class));
				
			// open, close and normalizeDocument do nothing
			case 15:
				break;
				
			case 16:
				break;
				
			case 17:
				// The single argument is converted with toString and used as the name to match;
				// any other argument count throws.
				if (args.length != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				
				ScriptValue result = wrap(htmlDocument.getElementsByName(args[0].toString()), ObjectConverter.classRefOf(NodeList.class));
				// the result is exposed with the collection type as its class
				result.setClassRef(ObjectConverter.castTo(wrap(ObjectConverter.classRefOf(CollectionType.class)),
				    ScriptObject.class));
				return result;
				
			case 18:
				break;
	
			default:
				throw new ScriptException("unknown function");
		}
		
		// The setters and the no-op methods all break out of the switch to reach this single void
		// return.
		return voidResult();
	}
	
	@Override
	protected Type getParentClassRef()
	{
		return ObjectConverter.classRefOf(Document.class);
	}
}
