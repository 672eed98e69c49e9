/*
 * Holds a font reference in one of two forms: a literal name or a theme font code. The name
 * constructor rejects empty names and leaves the code at 0, and the code constructor leaves the
 * name null. isThemeFont reports which form is held, and getName and getThemeFont each throw when
 * asked for the other form. resolveFontName turns a stored value into a concrete name and consults
 * a Theme only for theme fonts. Equality and hashing use both fields, so two instances match only
 * when name and code both agree.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.BuilderUtil;
import com.belvovio.merger.internal.builder.internal.CharUtil;
import com.belvovio.merger.internal.builder.internal.CharsetInfo;
import com.belvovio.merger.internal.builder.internal.StringHelper;
import com.belvovio.merger.internal.builder.internal.StringUtils;

class FontName extends InternableComplexAttr implements DeepCloneable, Cloneable
{
	private String fontName;
	/**
	 * Stays 0 for name-based fonts; a nonzero value with no name marks a theme font.
	 * fromThemeFontWithFlags stores its flag bits in this same field.
	 */
	private int themeFont = 0;

	private FontName(String fontName)
	{
		if (!StringUtils.isNotEmpty(fontName))
			throw new IllegalStateException("Empty name.");

		this.fontName = fontName;
	}

	private FontName(int themeFont)
	{
		this.themeFont = themeFont;
	}

	/**
	 * Names longer than 31 characters keep only their first 31, so a 40-character name is cut to
	 * characters 0 through 30.
	 */
	static FontName fromName(String fontName)
	{
		String name = fontName.length() > 31
			? fontName.substring(0, 31)
			: fontName;

		return new FontName(name);
	}

	static FontName fromThemeFont(int themeFont)
	{
		return new FontName(themeFont);
	}

	static FontName fromThemeFontWithFlags(int themeFont, int flags)
	{
		// Example: theme font 2 with flags 3 stores 0x20000 | 3 = 0x20003, and isSymbolFont later
		// masks the low 16 bits back to 3.
		return new FontName(themeFontToFlag(themeFont) | (flags));
	}

	static String resolveFontName(Object value, Theme sharedTheme)
	{
		return resolveFontName(value, sharedTheme, FieldProperties.defaultValue());
	}

	static String resolveFontName(Object value, Theme sharedTheme, String auto)
	{
		return resolveFontName(value, sharedTheme, auto, FieldProperties.defaultValue());
	}

	/**
	 * Resolution order: a null value gives null and a named font gives its name. A theme font with
	 * no theme gives defaultName. A theme lookup that yields null or empty text gives auto.
	 */
	static String resolveFontName(Object value, Theme sharedTheme, String auto, String defaultName)
	{
		if (value == null)
			return null;

		FontName fontValue = (FontName)value;
		if (!fontValue.isThemeFont())
			return fontValue.getName();

		if (sharedTheme == null)
			return defaultName;

		String resolvedFontName = sharedTheme.getFontName(fontValue.getThemeFont());
		if (StringUtils.isNotEmpty(resolvedFontName))
			return resolvedFontName;

		return auto;
	}

	@Override
	public boolean equals(Object right)
	{
		return (right instanceof FontName) && isSameFont(this, (FontName)((right instanceof FontName) ? right : null));
	}

	public static boolean isSameFont(FontName left, FontName right)
	{
		if (BuilderUtil.referenceEquals(left, right))
			return true;

		if (BuilderUtil.referenceEquals(null, left))
			return false;

		if (BuilderUtil.referenceEquals(null, right))
			return false;

		return StringHelper.equals(left.fontName, right.fontName) && left.themeFont == right.themeFont;
	}

	@Override
	public int hashCode()
	{
		return StringHelper.format("{0}{1}", fontName, themeFont).hashCode();
	}

	@Override
	public String toString()
	{
		return isThemeFont()
			? Bibliography.ThemeFontNames.toString(themeFont)
			: fontName;
	}

	@Override
	public DeepCloneable deepCloneComplexAttr()
	{
		return (FontName)memberwiseClone();
	}

	/**
	 * Any code other than 1 or 2 throws, so flagged theme fonts can only be built from these two
	 * codes.
	 */
	private static int themeFontToFlag(int themeFont)
	{
		switch (themeFont)
		{
		case 1:
			return 0x10000;
		case 2:
			return 0x20000;
		default:
			throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\n" +
					"Parameter name: themeFont");
		}
	}

	final String getName()
	{
		if (isThemeFont())
			throw new IllegalStateException("Inaccessible because font is defined by theme font.");

		return fontName;
	}

	final int getThemeFont()
	{
		if (!isThemeFont())
			throw new IllegalStateException("Inaccessible because font is defined by font name.");

		return themeFont;
	}

	final boolean isThemeFont()
	{
		return themeFont != 0 && !StringUtils.isNotEmpty(fontName);
	}

	static boolean isSymbolFont(CharsetInfo charset, FontName font) throws Exception
	{
		boolean isSymbol = false;

		if (font != null)
			if (font.isThemeFont())
				isSymbol = (font.getThemeFont() & 0xffff) == 3;
			else
				isSymbol = CharUtil.matchesCharset(charset, font.getName());

		return isSymbol;
	}

	@Override
	public boolean isInheritedComplexAttr()
	{
		return false;
	}

	private Object memberwiseClone()
	{
		try {
			return this.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

}
