/*
 * Exposes a numeric width on HtmlWidthElement as a read-write script property; invokeMember
 * dispatches get_width and set_width by their index in nameTable, and any other index throws.
 */
package com.belvovio.merger.internal.scripting.htmldom;

import com.belvovio.merger.internal.c.a.s.internal.elements.Element;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlWidthElement;
import com.belvovio.merger.internal.c.a.s.internal.interop.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.internal.interop.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptValue;
import com.belvovio.merger.internal.c.a.s.ms.System.Type;

public class HtmlWidthBinding extends com.belvovio.merger.internal.c.a.s.internal.bindings.ScriptBinding 
{
	private static final Type classRef = ObjectConverter.classRefOf(HtmlWidthElement.class);
	private static final NameIndexMap nameTable = new NameIndexMap("get_width", "set_width");
	
	@Override
	public void registerMembers()
	{
		registerProperty("width", 3);
	}
	
	@Override
	public Type getClassRef()
	{
		return classRef;
	}
	
	@Override
	protected ScriptValue invokeMember(String name, ScriptValue self, ScriptValue[] args)
	{
		HtmlWidthElement width = (HtmlWidthElement)self.getTarget();
		// Index 0 returns the wrapped width and index 1 stores it, following the order in
		// nameTable.
		switch (nameTable.indexOf(name))
		{
			case 0:
				return wrap(width.getWidth());
				
			case 1:
				// The value is converted with toNumber, unlike the text-valued width in
				// HtmlTableBinding; only args[0] is read.
				width.setWidth(args[0].toNumber());
				return voidResult();
				
			default:
				throw new ScriptException("unknown function");
		}
	}
	
	@Override
	protected Type getParentClassRef()
	{
		// As in the other element bindings, Element is given as the parent class reference.
		return ObjectConverter.classRefOf(Element.class);
	}
}
