/*
 * Holds process-wide static text defaults: the font strategy, a predefined font, a fallback font
 * list and a default size. The font list lives only in FontSubstitutionFactory, and the strategy
 * setter also forwards its value there, so the factory reads the same settings.
 * getDefaultFontForText tries the listed fonts under ListOfFonts, otherwise falls back to
 * getDefaultFont, then lets the factory adjust the choice.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontSubstitutionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

import java.util.List;

public class TextDefaults
{
	private static int defaultFontStrategy = DefaultFontStrategy.SystemFont;

	public static int getDefaultFontStrategy() 
	{
		return TextDefaults.defaultFontStrategy;
	}

	public static void setDefaultFontStrategy(int value) 
	{
		TextDefaults.defaultFontStrategy = value;
		// Keeps the factory's strategy in step with the field; writing the field without this call
		// would leave the two apart.
		FontSubstitutionFactory.setStrategy(value);
	}

	public static Font getDefaultFont() 
	{
		// The predefined font is used only when the strategy is PredefinedFont and a font is set;
		// every other case, including PredefinedFont with a null font, yields Helvetica from
		// FontRepository.
		return (getDefaultFontStrategy() == DefaultFontStrategy.PredefinedFont)&&getPredefinedFont()!=null?getPredefinedFont():FontRepository.findFont("Helvetica");
	}

	static Font predefinedFont = null;

	public static Font getPredefinedFont() 
	{
		return predefinedFont;
	}
	public static void setPredefinedFont(Font value) 
	{
		predefinedFont = value;
	}


	public static void setDefaultFonts(List<Font> value) 
	{
		FontSubstitutionFactory.setFonts(value);
	}
	public static List<Font> getDefaultFonts()
	{
		return FontSubstitutionFactory.getFonts();
	}	

	public static Font getDefaultFontForText(String text)
	{
		Font defaultFont = null;
		// One-element holder that assignFontForText can overwrite; whatever it holds after that
		// call is returned.
		Font[] font=new Font[1];
		if (getDefaultFontStrategy() == DefaultFontStrategy.ListOfFonts && getDefaultFonts() != null && getDefaultFonts().size() != 0 && getDefaultFonts().get(0) != null)
		{
			for(Font fnt : getDefaultFonts())
			{
				font[0] = fnt;
				if (FontSubstitutionFactory.canRenderText(fnt.getIFont(), text))
					return fnt;
				else
				{
					// After a miss the holder is reset to the default font, so when no listed font
					// renders the text, the default font is what reaches the factory.
					defaultFont = getDefaultFont();
					font[0] = defaultFont;
				}
			}
		}
		else
		{
			defaultFont = getDefaultFont();
		}

		FontSubstitutionFactory.assignFontForText(text, defaultFont, font);
		return font[0];
	}

	private static float defaultFontSize = 10;

	static float getDefaultFontSize() 
	{
		return TextDefaults.defaultFontSize;
	}
	static void setDefaultFontSize(float value) 
	{
		TextDefaults.defaultFontSize = value;
	}

	/** 
	 Defines default font strategy
	*/
	public static class DefaultFontStrategy extends EnumBase
	{
		/**
		 * Use system font to produce pdf document
		 */
		public final static int SystemFont = 0;

		/**
		 * Use user defined font to produce pdf document
		 */
		public final static int PredefinedFont = 1;

		/**
		 * Use user defined font list of fonts to be used during document text producing
		 */
		public final static int ListOfFonts = 2;

		/**
		 * Use the first suitable font founded in system font list to produce pdf document
		 */
		public final static int TheFirstSuitableFoundFont = 3;

		/**
		 * Registers each name with the same value as its constant above; the two must change
		 * together.
		 */
		static 
		{       
			EnumBase.register(new EnumEntryBuilder(DefaultFontStrategy.class, Integer.class) {{
				addEntry("SystemFont", 0L);
				addEntry("PredefinedFont", 1L);
				addEntry("ListOfFonts", 2L);
				addEntry("TheFirstSuitableFoundFont", 3L);
			}});
		}

		/** 
		 Creates a new <see cref="T:com.belvovio.merger.internal.c.a.pd.TextDefaults.DefaultFontStrategy"/> instance.
		*/
		private DefaultFontStrategy()
		{
		}
	}
}
