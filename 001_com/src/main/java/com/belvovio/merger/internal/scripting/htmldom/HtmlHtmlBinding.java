/*
 * Exposes the version of an HtmlHtmlElement as a read-write script property: invokeMember casts
 * the target, looks up the name in nameTable, and either returns the wrapped version or stores
 * args[0] converted with toString.
 */
package com.belvovio.merger.internal.scripting.htmldom;

import com.belvovio.merger.internal.c.a.s.internal.elements.Element;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlHtmlElement;
import com.belvovio.merger.internal.c.a.s.internal.interop.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.internal.interop.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptValue;
import com.belvovio.merger.internal.c.a.s.ms.System.Type;

public class HtmlHtmlBinding extends com.belvovio.merger.internal.c.a.s.internal.bindings.ScriptBinding 
{
	private static final Type classRef = ObjectConverter.classRefOf(HtmlHtmlElement.class);
	private static final NameIndexMap nameTable = new NameIndexMap("get_version", "set_version");
	
	@Override
	public void registerMembers()
	{
		registerProperty("version", 3);
	}
	
	@Override
	public Type getClassRef()
	{
		return classRef;
	}
	
	@Override
	protected ScriptValue invokeMember(String name, ScriptValue self, ScriptValue[] args)
	{
		HtmlHtmlElement html = (HtmlHtmlElement)self.getTarget();
		// The case numbers follow the order of names in nameTable, so renaming or adding an
		// accessor means updating both together.
		switch (nameTable.indexOf(name))
		{
			case 0:
				return wrap(html.getVersion());
				
			case 1:
				html.setVersion(args[0].toString());
				return voidResult();
				
			default:
				throw new ScriptException("unknown function");
		}
	}
	
	@Override
	protected Type getParentClassRef()
	{
		// The parent class reference is Element, as in the other element bindings here.
		return ObjectConverter.classRefOf(Element.class);
	}
}
