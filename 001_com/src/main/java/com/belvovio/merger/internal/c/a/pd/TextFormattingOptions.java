/*
 * Holds text layout settings: wrap mode, line-spacing mode, first and subsequent line indents, and
 * a hyphen symbol. Setters for wrap mode, line spacing and both indents raise a dirty flag that
 * other code reads and resets through isDirty and setDirty; the hyphen setter leaves it alone.
 * copy duplicates the four layout settings, and the nested classes register the int codes used for
 * the wrap and spacing modes.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/** 
 Defines text formatting options.
*/
public final class TextFormattingOptions extends TextOptions
{
	/**
	 * Has no field default; each constructor assigns it, the no-argument one to Undefined (3).
	 */
	private int wrapMode;
	private int lineSpacing = LineSpacingMode.FontSize;
	private float subsequentLinesIndent;
	private float firstLineIndent;
	/**
	 * False after construction, because constructors set wrapMode directly and call only the
	 * hyphen setter, neither of which marks it.
	 */
	private boolean dirty;

    private String hyphenSymbol;

	 public TextFormattingOptions(int wrapMode)
	 {
	      setHyphenSymbol(StringHelper.Empty);
	      this.wrapMode = wrapMode;
	 }

	 public TextFormattingOptions()
	 {
		 setHyphenSymbol(StringHelper.Empty);
		 wrapMode = WordWrapMode.Undefined; 
	 }

	boolean isDirty()
	{
		return dirty;
	}

	void setDirty(boolean value)
	{
		dirty = value;
	}

    /**
     * 	Creates a copy with the same wrap mode, line spacing and indents.
     */
    TextFormattingOptions copy() {
        // The copy is filled through the setters, so its dirty flag ends up true, while its hyphen
        // symbol stays the empty value set by the constructor.
        TextFormattingOptions that = new TextFormattingOptions(getWrapMode());
        that.setLineSpacing(getLineSpacing());
        that.setSubsequentLinesIndent(getSubsequentLinesIndent());
        that.setFirstLineIndent(getFirstLineIndent());
        return that;
    }

    /** 
	 Return value specifies the word wrapping production mode
	 
	*/
	public int getWrapMode()
	{
		return wrapMode;
	}

	public void setWrapMode(int value)
	{
		wrapMode = value;
		setDirty(true);
	}

	/** 
	 line spacing
	 
	*/
	public int getLineSpacing()
	{
		return lineSpacing;
	}

	public void setLineSpacing(int value)
	{
		lineSpacing = value;
		setDirty(true);
	}

	/** 
	 Symbol used to signify that a word has been split
	*/
	public final String getHyphenSymbol()
	{
		return hyphenSymbol;
	}

	public final void setHyphenSymbol(String value)
	{
		// Unlike the other setters this does not mark the options dirty.
		hyphenSymbol = value;
	}

	public float getSubsequentLinesIndent()
	{
		return subsequentLinesIndent;
	}

	public void setSubsequentLinesIndent(float value)
	{
		subsequentLinesIndent = value;
		setDirty(true);
	}

	/** 
	 First line indent
	 
	*/
	public final float getFirstLineIndent()
	{
		return firstLineIndent;
	}

	public final void setFirstLineIndent(float value)
	{
		firstLineIndent = value;
		setDirty(true);
	}

	/** 
	 Defines word wrapping production mode
	*/
	public static final class WordWrapMode extends EnumBase
	{
		public final static int NoWrap = 0;
		public final static int DiscretionaryHyphenation = 1;
		public final static int ByWords = 2;
		public final static int Undefined = 3;

		static 
		{
			// Registers each name with the value of its constant; the two must change together.
			EnumBase.register(new EnumEntryBuilder(WordWrapMode.class, Integer.class){{
				addEntry("NoWrap", 0L);
				addEntry("DiscretionaryHyphenation", 1L);
				addEntry("ByWords", 2L);
				addEntry("Undefined", 3L);
			}});
		}

		private WordWrapMode(){}
	}

	/** 
	 Defines line spacing mode
	*/
	public static final class LineSpacingMode extends EnumBase
	{
		public final static int FontSize = 0;
		public final static int FullSize = 1;

            static
            {
                // Same pairing as above: names and values here must match FontSize and FullSize.
                EnumBase.register(new EnumBase.EnumEntryBuilder(LineSpacingMode.class, Integer.class)
                {{
                        addEntry("FontSize", 0L);
                        addEntry("FullSize", 1L);
                    }});
            }

		private LineSpacingMode()
		{
		}
	}
}
