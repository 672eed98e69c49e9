/*
 * Exposes the profile of an HtmlHeadElement as a read-write script property, dispatching
 * get_profile and set_profile by their index in nameTable to the element's accessors and
 * converting assigned values with toString.
 */
package com.belvovio.merger.internal.scripting.htmldom;

import com.belvovio.merger.internal.c.a.s.internal.elements.Element;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlHeadElement;
import com.belvovio.merger.internal.c.a.s.internal.interop.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.internal.interop.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptValue;
import com.belvovio.merger.internal.c.a.s.ms.System.Type;

public class HtmlHeadBinding extends com.belvovio.merger.internal.c.a.s.internal.bindings.ScriptBinding 
{
	private static final Type classRef = ObjectConverter.classRefOf(HtmlHeadElement.class);
	private static final NameIndexMap nameTable = new NameIndexMap("get_profile", "set_profile");
	
	@Override
	public void registerMembers()
	{
		registerProperty("profile", 3);
	}
	
	@Override
	public Type getClassRef()
	{
		return classRef;
	}
	
	@Override
	protected ScriptValue invokeMember(String name, ScriptValue self, ScriptValue[] args)
	{
		HtmlHeadElement head = (HtmlHeadElement)self.getTarget();
		// Index 0 is get_profile and index 1 is set_profile, in the order given to nameTable; any
		// other index throws.
		switch (nameTable.indexOf(name))
		{
			case 0:
				return wrap(head.getProfile());
				
			case 1:
				// Only args[0] is read and converted to text; extra arguments are ignored.
				head.setProfile(args[0].toString());
				return voidResult();
				
			default:
				throw new ScriptException("unknown function");
		}
	}
	
	@Override
	protected Type getParentClassRef()
	{
		return ObjectConverter.classRefOf(Element.class);
	}
}
