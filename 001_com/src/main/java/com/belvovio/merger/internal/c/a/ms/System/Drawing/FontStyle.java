/*
 * Bit flags for font styles: Font combines them with OR and tests them with AND. The static block
 * registers the same names and values with the runtime enum registry, where Font's error message
 * looks up a style's name.
 */
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.compat.runtime.ms.System.FlagsAttribute;

@FlagsAttribute
public final class FontStyle
{
	/** 
	 Bold text.
	*/
	public static final int Bold = 1;

	/** 
	 Italic text.
	*/
	public static final int Italic = 2;

	/** 
	 Normal text.
	*/
	public static final int Regular = 0;

	/** 
	 Text with a line through the middle.
	*/
	public static final int Strikeout = 8;

	/** 
	 Underlined text.
	*/
	public static final int Underline = 4;


	/**
	 * The registered values must match the int constants above, for example Strikeout 8.
	 */
	static
	{
		com.belvovio.merger.internal.compat.runtime.ms.System.Enum.register(new com.belvovio.merger.internal.compat.runtime.ms.System.Enum.FlaggedEnum(FontStyle.class, Integer.class)
		{
			{
				addConstant("Bold", 1L);
				addConstant("Italic", 2L);
				addConstant("Regular", 0L);
				addConstant("Strikeout", 8L);
				addConstant("Underline", 4L);
			}
		}
		);
	}
}
