package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;

import java.util.Iterator;

/**
Represents a font family.
*/
@ApiType
@DocReference(value = "T:Aspose.Html.Font.TrueType.TTFontFamily")
class TTFontFamily
{
	/**
	 * At most one font per style value. Adding a font with an existing style replaces the earlier
	 * one.
	 */
	@Internal2
	@Constant
	@DocReference(value = "F:Aspose.Html.Font.TrueType.TTFontFamily.mFamilyName")
	private final String familyName;

	@Internal2
	@Constant
	@DocReference(value = "F:Aspose.Html.Font.TrueType.TTFontFamily.mFonts")
	private final IDictionary<Integer, TrueTypeFont> fonts;

	/**
	Gets the count of fonts in the family.
	 
	@return Count of fonts in the family.
	
	*/
	@PropertyMarker
	@ApiType
	@DocReference(value = "P:Aspose.Html.Font.TrueType.TTFontFamily.Count")
	final int getCount()
	{
		return fonts.size();
	}

	/**
	Gets the name of the family.
	 
	@return The name of the family.
	
	*/
	@PropertyMarker
	@ApiType
	@DocReference(value = "P:Aspose.Html.Font.TrueType.TTFontFamily.FamilyName")
	final String getFamilyName()
	{
		return familyName;
	}

	/**
	Initializes a new instance of the {@link TTFontFamily} class.
	 
	@param familyName
	The family.
	
	*/
	@ApiType
	@DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontFamily.#ctor(string)")
	TTFontFamily(String familyName)
	{
		this.familyName = familyName;
		fonts = new Dictionary<Integer, TrueTypeFont>();
	}

	/**
	Add another font style.
	 
	@param font
	The font.
	
	*/
	@ApiType
	@DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontFamily.Add(TTFont)")
	final void add(TrueTypeFont font)
	{
		if (fonts.containsKey(font.getStyle()))
		{
			fonts.set_Item(font.getStyle(), font);
		}
		else
		{
			fonts.addItem(font.getStyle(), font);
		}
	}

	/**
	Retrieves the related font with the closest style parameters.
	 
	@param style
	The required style parameters.
	@param exactMatch
	Whether an exact match with style parameters is required.
	@return The font with the closest style parameters.
	
	*/
	@ApiType
	@DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontFamily.GetFont(FontStyle,bool)")
	final TrueTypeFont getFont(int style, boolean exactMatch)
	{
		// Lookup order: exact style, then null if exactMatch is set. Otherwise the style is tried
		// with bit 4, 8, 2 or 1 cleared, each cleared from the original style and not
		// cumulatively. Then style 0 is tried, then any font.
		TrueTypeFont font = fonts.containsKey(style) ? fonts.get_Item(style) : null;
		if (font != null)
		{
			return font;
		}
		if (exactMatch)
		{
			return null;
		}
		// For example, style 5 tries 1, then 5 again (bit 8 is not set), then 5, then 4, then 0.
		// Clearing an unset bit only repeats a lookup that already missed.
		int subStyle = style & ~4;
		font = fonts.containsKey(subStyle) ? fonts.get_Item(subStyle) : null;
		if (font != null)
		{
			return font;
		}
		subStyle = style & ~8;
		font = fonts.containsKey(subStyle) ? fonts.get_Item(subStyle) : null;
		if (font != null)
		{
			return font;
		}
		subStyle = style & ~2;
		font = fonts.containsKey(subStyle) ? fonts.get_Item(subStyle) : null;
		if (font != null)
		{
			return font;
		}
		subStyle = style & ~1;
		font = fonts.containsKey(subStyle) ? fonts.get_Item(subStyle) : null;
		if (font != null)
		{
			return font;
		}
		subStyle = (int)0;
		font = fonts.containsKey(subStyle) ? fonts.get_Item(subStyle) : null;
		if (font != null)
		{
			return font;
		}
		// Last resort: the first font in iteration order. Returns null only when the family is
		// empty.
		Iterator iterator = fonts.getValues().iterator();
		try
		{
			if (iterator.hasNext())
			{
				return (TrueTypeFont)iterator.next();
			}
			return null;
		}
		finally
		{
			// Runs on both return paths above.
			if (TypeCast.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}
}
