/*
 * Lets scripts read and write the color, face and size of an HtmlFontElement. invokeMember
 * resolves each accessor name to its index in nameTable and calls the matching getter or setter.
 * Color and face take the argument as text and size takes it as a number, and the setters fall
 * through to voidResult.
 */
package com.belvovio.merger.internal.scripting.htmldom;

import com.belvovio.merger.internal.c.a.s.internal.elements.Element;
import com.belvovio.merger.internal.c.a.s.internal.htmldom.HtmlFontElement;
import com.belvovio.merger.internal.c.a.s.internal.interop.NameIndexMap;
import com.belvovio.merger.internal.c.a.s.internal.interop.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptException;
import com.belvovio.merger.internal.c.a.s.internal.scripting.ScriptValue;
import com.belvovio.merger.internal.c.a.s.ms.System.Type;

public class HtmlFontBinding extends com.belvovio.merger.internal.c.a.s.internal.bindings.ScriptBinding 
{
	private static final Type classRef = ObjectConverter.classRefOf(HtmlFontElement.class);
	private static final NameIndexMap nameTable = new NameIndexMap("get_color", "set_color", "get_face", "set_face", "get_size", "set_size");
	
	@Override
	public void registerMembers()
	{
		registerProperty("color", 3);
        registerProperty("face", 3);
        registerProperty("size", 3);
	}
	
	@Override
	public Type getClassRef()
	{
		return classRef;
	}
	
	@Override
	protected ScriptValue invokeMember(String name, ScriptValue self, ScriptValue[] args)
	{
		HtmlFontElement font = (HtmlFontElement)self.getTarget();
		// Indexes 0 to 5 alternate getter and setter for each property in nameTable order, so the
		// even cases return a value and the odd cases write one.
		switch (nameTable.indexOf(name))
		{
			case 0:
				return wrap(font.getColor());
				
			case 1:
				font.setColor(args[0].toString());
				break;
				
            case 2:
                return wrap(font.getFace());

            case 3:
                font.setFace(args[0].toString());
                break;

            case 4:
                return wrap(font.getSize());

            case 5:
                font.setSize(args[0].toNumber());
                break;
                
			default:
				throw new ScriptException("unknown function");
		}
		// Only the three setters reach this line; getters return directly and unknown names throw.
		return voidResult();
	}
	
	@Override
	protected Type getParentClassRef()
	{
		return ObjectConverter.classRefOf(Element.class);
	}
}
