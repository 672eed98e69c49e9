/*
 * Binds an HtmlTableSectionElement to scripts: four read-write text properties (align, ch, chOff,
 * vAlign), a read-only rows collection, and the insertRow and deleteRow methods. invokeMember
 * casts the target, finds the index of the name in nameTable and calls the matching accessor or
 * method. It then returns the wrapped result or falls through to voidResult.
 */
package com.belvovio.merger.internal.scripting.htmldom;

import com.belvovio.merger.internal.c.a.s.internal.elements.Element;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlCollection;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlTableSectionElement;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlTableRowElement;
import com.belvovio.merger.internal.c.a.s.internal.interop.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.internal.interop.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptValue;
import com.belvovio.merger.internal.c.a.s.ms.System.Type;

public class HtmlTableSectionBinding extends com.belvovio.merger.internal.c.a.s.internal.bindings.ScriptBinding
{
	private static final Type classRef = ObjectConverter.classRefOf(HtmlTableSectionElement.class);
	/**
	 * Positions 0 to 7 hold getter and setter pairs, get_rows at 8 has no setter, and the two
	 * methods follow at 9 and 10; the switch cases rely on these positions.
	 */
	private static final NameIndexMap nameTable = new NameIndexMap(
		"get_align",
		"set_align",
		"get_ch",
		"set_ch",
		"get_chOff",
		"set_chOff",
		"get_vAlign",
		"set_vAlign",
		"get_rows",
		"insertRow",
	    "deleteRow");

	@Override
	public void registerMembers()
	{
		registerMethod("insertRow");
		registerMethod("deleteRow");
		
		registerProperty("align", 3);
		registerProperty("ch", 3);
		registerProperty("chOff", 3);
		registerProperty("vAlign", 3);
		// rows is registered with 1 and has only a get_rows entry in nameTable, unlike the four
		// properties above it.
		registerProperty("rows", 1);
	}
    
	@Override
	public Type getClassRef()
	{
		return classRef;
	}
	
	@Override
	protected ScriptValue invokeMember(String name, ScriptValue self, ScriptValue[] args)
	{
		HtmlTableSectionElement section = (HtmlTableSectionElement)self.getTarget();
		switch (nameTable.indexOf(name))
		{
			case 0:
				return wrap(section.getAlign());
				
			case 1:
				section.setAlign(args[0].toString());
				break;
				
			case 2:
				return wrap(section.getCh());
				
			case 3:
				section.setCh(args[0].toString());
				break;
				
			case 4:
				return wrap(section.getChOff());
				
			case 5:
				section.setChOff(args[0].toString());
				break;
				
			case 6:
				return wrap(section.getVAlign());
				
			case 7:
				section.setVAlign(args[0].toString());
				break;
				
			case 8:
				return wrap(section.getRows(), ObjectConverter.classRefOf(HtmlCollection.class));
				
			case 9:
				// Exactly one argument is required; toNumber converts it for insertRow, and the
				// returned row is wrapped with the HtmlTableRowElement class reference.
				if (args.length != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				return wrap(section.insertRow(args[0].toNumber()), ObjectConverter.classRefOf(HtmlTableRowElement.class));
				
			case 10:
				// This uses the same one-argument check and toNumber conversion as insertRow; the
				// script sees the result of deleteRow as void.
				if (args.length != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				section.deleteRow(args[0].toNumber());
				break;
				
			default:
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
