/*
 * Defines int codes 0 to 10 for text-note icons as constants and, in a static block, registers the
 * same names and values with EnumBase. The private constructor keeps the class from being
 * instantiated, so callers use only the constants.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/** 
 This enumeration defines possible icons for a text note.
*/
public final class TextIcon extends EnumBase
{
	public final static int Note = 0;
	public final static int Comment = 1;
	public final static int Key = 2;
	public final static int Help = 3;
	public final static int NewParagraph = 4;
	public final static int Paragraph = 5;
	public final static int Insert = 6;
	public final static int Check = 7;
	public final static int Cross = 8;
	public final static int Circle = 9;
	public final static int Star = 10;

	/**
	 * Each name registered here must keep the value of its constant above.
	 */
	static 
	{
		EnumBase.register(new EnumEntryBuilder(TextIcon.class, Integer.class){{
		addEntry("Note", 0L);
		addEntry("Comment", 1L);
		addEntry("Key", 2L);
		addEntry("Help", 3L);
		addEntry("NewParagraph", 4L);
		addEntry("Paragraph", 5L);
		addEntry("Insert", 6L);
		addEntry("Check", 7L);
		addEntry("Cross", 8L);
		addEntry("Circle", 9L);
		addEntry("Star", 10L);
	}});}

	private TextIcon()
	{
	}
}
