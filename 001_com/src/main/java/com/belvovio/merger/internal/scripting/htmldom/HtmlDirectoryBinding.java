/*
 * Exposes the compact flag of an HtmlDirectoryElement to scripts: registerMembers declares the
 * property, and invokeMember sends get_compact and set_compact calls, by their position in
 * nameTable, to the element's accessors, converting an assigned value to a boolean on the way in.
 */
package com.belvovio.merger.internal.scripting.htmldom;

import com.belvovio.merger.internal.c.a.s.internal.elements.Element;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlDirectoryElement;
import com.belvovio.merger.internal.c.a.s.internal.interop.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.internal.interop.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptValue;
import com.belvovio.merger.internal.c.a.s.ms.System.Type;

public class HtmlDirectoryBinding extends com.belvovio.merger.internal.c.a.s.internal.bindings.ScriptBinding 
{
	private static final Type classRef = ObjectConverter.classRefOf(HtmlDirectoryElement.class);
	private static final NameIndexMap nameTable = new NameIndexMap("get_compact", "set_compact");
	
	@Override
	public void registerMembers()
	{
		registerProperty("compact", 3);
	}
	
	@Override
	public Type getClassRef()
	{
		return classRef;
	}
	
	@Override
	protected ScriptValue invokeMember(String name, ScriptValue self, ScriptValue[] args)
	{
		HtmlDirectoryElement directory = (HtmlDirectoryElement)self.getTarget();
		// Case numbers match the positions of the names in nameTable, so inserting or reordering a
		// name there means renumbering the cases.
		switch (nameTable.indexOf(name))
		{
			case 0:
				return wrap(directory.getCompact());
				
			case 1:
				// The setter reads only the first argument; any further arguments are ignored.
				directory.setCompact(args[0].toBoolean());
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
