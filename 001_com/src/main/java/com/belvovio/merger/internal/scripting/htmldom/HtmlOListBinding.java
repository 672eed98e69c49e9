/*
 * Gives scripts read-write access to the compact, start and type attributes of an
 * HtmlOListElement. invokeMember maps each accessor name to its position in nameTable, returns
 * getter results directly once wrapped, and lets the three setters fall through to a shared
 * voidResult.
 */
package com.belvovio.merger.internal.scripting.htmldom;

import com.belvovio.merger.internal.c.a.s.internal.elements.Element;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlOListElement;
import com.belvovio.merger.internal.c.a.s.internal.interop.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.internal.interop.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptValue;
import com.belvovio.merger.internal.c.a.s.ms.System.Type;

public class HtmlOListBinding extends com.belvovio.merger.internal.c.a.s.internal.bindings.ScriptBinding 
{
	private static final Type classRef = ObjectConverter.classRefOf(HtmlOListElement.class);
	private static final NameIndexMap nameTable = new NameIndexMap("get_compact", "set_compact", "get_start", "set_start", "get_type", "set_type");
	
	@Override
	public void registerMembers()
	{
		registerProperty("compact", 3);
		registerProperty("start", 3);
		registerProperty("type", 3);
	}
	
	@Override
	public Type getClassRef()
	{
		return classRef;
	}
	
	@Override
	protected ScriptValue invokeMember(String name, ScriptValue self, ScriptValue[] args)
	{
		HtmlOListElement htmlOList = (HtmlOListElement)self.getTarget();
		// Even indexes are getters and odd indexes are setters, in the order compact, start, type.
		switch (nameTable.indexOf(name))
		{
			case 0:
				return wrap(htmlOList.getCompact());
				
			case 1:
				// Compact is converted with toBoolean, start with toNumber and type with toString;
				// each setter reads only args[0].
				htmlOList.setCompact(args[0].toBoolean());
				break;
				
			case 2:
				return wrap(htmlOList.getStart());
			
			case 3:
				htmlOList.setStart(args[0].toNumber());
				break;
				
			case 4:
				return wrap(htmlOList.getType());
			
			case 5:
				htmlOList.setType(args[0].toString());
				break;
				
			default:
				// Names that do not match an index from 0 to 5 end here with a ScriptException.
				throw new ScriptException("unknown function");
		}
		return voidResult();
	}
	
	@Override
	protected Type getParentClassRef()
	{
		return ObjectConverter.classRefOf(Element.class);
	}
}
