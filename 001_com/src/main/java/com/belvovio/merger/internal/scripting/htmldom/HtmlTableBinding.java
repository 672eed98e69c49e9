/*
 * Binds an HtmlTableElement to the scripting layer with fourteen properties and eight methods.
 * invokeMember casts the script target to HtmlTableElement, turns the called name into its index
 * in nameTable and dispatches on that index. Getters return wrapped values, with element and
 * collection results carrying an explicit class reference. Text setters pass args[0] through
 * toString, and the create, delete and row methods forward to the table. Everything that returns
 * nothing breaks out to a single voidResult.
 */
package com.belvovio.merger.internal.scripting.htmldom;

import com.belvovio.merger.internal.c.a.s.internal.elements.Element;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlCollection;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlTableCaptionElement;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlTableElement;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlTableSectionElement;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlTableRowElement;
import com.belvovio.merger.internal.c.a.s.internal.interop.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.internal.interop.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptValue;
import com.belvovio.merger.internal.c.a.s.ms.System.Type;

public class HtmlTableBinding extends com.belvovio.merger.internal.c.a.s.internal.bindings.ScriptBinding
{
	private static final Type classRef = ObjectConverter.classRefOf(HtmlTableElement.class);
	/**
	 * Getter and setter names come in pairs at even and odd positions from 0 to 27, followed by
	 * the eight methods at 28 to 35; the case numbers in invokeMember depend on this order.
	 */
	private static final NameIndexMap nameTable = new NameIndexMap(
		"get_caption",
		"set_caption",
		"get_tHead",
		"set_tHead",
		"get_tFoot",
		"set_tFoot",
		"get_rows",
		"set_rows",
		"get_tBodies",
		"set_tBodies",
		"get_align",
		"set_align",
		"get_bgColor",
		"set_bgColor",
		"get_border",
		"set_border",
		"get_cellPadding",
		"set_cellPadding",
		"get_cellSpacing",
		"set_cellSpacing",
		"get_frame",
		"set_frame",
		"get_rules",
		"set_rules",
		"get_summary",
		"set_summary",
		"get_width",
		"set_width",
		"createTHead",
		"deleteTHead",
		"createTFoot",
		"deleteTFoot",
		"createCaption",
		"deleteCaption",
		"insertRow",
	    "deleteRow");
	
	@Override
	public void registerMembers()
	{
		registerMethod("createTHead");
		registerMethod("deleteTHead");
		registerMethod("createTFoot");
		registerMethod("deleteTFoot");
		registerMethod("createCaption");
		registerMethod("deleteCaption");
		registerMethod("insertRow");
		registerMethod("deleteRow");
		
		registerProperty("caption", 3);
		registerProperty("tHead", 3);
		registerProperty("tFoot", 3);
		registerProperty("rows", 3);
		registerProperty("tBodies", 3);
		registerProperty("align", 3);
		registerProperty("bgColor", 3);
		registerProperty("border", 3);
		registerProperty("cellPadding", 3);
		registerProperty("cellSpacing", 3);
		registerProperty("frame", 3);
		registerProperty("rules", 3);
		registerProperty("summary", 3);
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
		HtmlTableElement table = (HtmlTableElement)self.getTarget();
		switch (nameTable.indexOf(name))
		{
			case 0:
				return wrap(table.getCaption(), ObjectConverter.classRefOf(HtmlTableCaptionElement.class));
			
			// setters of the element-valued properties are ignored
			case 1:
				break;
			
			case 2:
				// tHead and tFoot are both wrapped with the HtmlTableSectionElement class
				// reference, the same one that createTHead and createTFoot use.
				return wrap(table.getTHead(), ObjectConverter.classRefOf(HtmlTableSectionElement.class));
				
			case 3:
				break;
			
			case 4:
				return wrap(table.getTFoot(), ObjectConverter.classRefOf(HtmlTableSectionElement.class));
			
			case 5:
				break;
				
			case 6:
				// Both rows and tBodies are wrapped with the HtmlCollection class reference.
				return wrap(table.getRows(), ObjectConverter.classRefOf(HtmlCollection.class));
				
			case 7:
				break;
				
			case 8:
				return wrap(table.getTBodies(), ObjectConverter.classRefOf(HtmlCollection.class));
				
			case 9:
				break;
				
			case 10:
				return wrap(table.getAlign());
				
			case 11:
				table.setAlign(args[0].toString());
				break;
				
			case 12:
				return wrap(table.getBgColor());
				
			case 13:
				table.setBgColor(args[0].toString());
				break;
				
			case 14:
				return wrap(table.getBorder());
				
			case 15:
				// border, cellPadding, cellSpacing and width are converted with toString, so a
				// numeric script value reaches the table as the result of toString.
				table.setBorder(args[0].toString());
				break;
				
			case 16:
				return wrap(table.getCellPadding());
				
			case 17:
				table.setCellPadding(args[0].toString());
				break;
				
			case 18:
				return wrap(table.getCellSpacing());
				
			case 19:
				table.setCellSpacing(args[0].toString());
				break;
				
			case 20:
				return wrap(table.getFrame());
				
			case 21:
				table.setFrame(args[0].toString());
				break;
				
			case 22:
				return wrap(table.getRules());
				
			case 23:
				table.setRules(args[0].toString());
				break;
				
			case 24:
				return wrap(table.getSummary());
				
			case 25:
				table.setSummary(args[0].toString());
				break;
				
			case 26:
				return wrap(table.getWidth());
				
			case 27:
				table.setWidth(args[0].toString());
				break;
				
			case 28:
				// The result of createTHead is wrapped with the section class reference, so
				// scripts can use it like the result of the tHead getter.
				return wrap(table.createTHead(), ObjectConverter.classRefOf(HtmlTableSectionElement.class));
				
			case 29:
				// deleteTHead, deleteTFoot and deleteCaption take no arguments; any arguments
				// passed are ignored and the call returns void.
				table.deleteTHead();
				break;
			
			case 30:
				return wrap(table.createTFoot(), ObjectConverter.classRefOf(HtmlTableSectionElement.class));
				
			case 31:
				table.deleteTFoot();
				break;
				
			case 32:
				return wrap(table.createCaption(), ObjectConverter.classRefOf(HtmlTableCaptionElement.class));
			
			case 33:
				table.deleteCaption();
				break;
				
			case 34:
				// Exactly one argument is required; it is converted with toNumber and passed to
				// insertRow, and the returned row is wrapped with the HtmlTableRowElement class
				// reference.
				if (args.length != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				return wrap(table.insertRow(args[0].toNumber()), ObjectConverter.classRefOf(HtmlTableRowElement.class));
				
			case 35:
				if (args.length != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}
				// deleteRow gets the same single-argument check and toNumber conversion as
				// insertRow, and its result to the script is void.
				table.deleteRow(args[0].toNumber());
				break;
				
			default:
				throw new ScriptException("unknown function");
		}
		
		// Reached by the ignored element setters, the text setters and the delete methods.
		return voidResult();
	}
	
	@Override
	protected Type getParentClassRef()
	{
		return ObjectConverter.classRefOf(Element.class);
	}
}
