/*
 * Per-instance cache of Style objects keyed by a StyleOwner together with an int. A null style is
 * stored as one shared default, which isDefaultStyle recognises by reference identity.
 */
package com.belvovio.merger.internal.c.a.w;

import com.belvovio.merger.internal.io.binary.internal.MapOps;
import java.util.HashMap;

final class StyleCache
{

	private HashMap<StyleKey, Style> styles = new HashMap<StyleKey, Style>();

	private static Style defaultStyle = Style.zzzl(2);

	final Style getStyle(StyleOwner currentObject, int updateHasRuleInvocation)
	{
		StyleKey key = new StyleKey(currentObject, updateHasRuleInvocation);
		return MapOps.get(styles, key);
	}

	final void setStyle(StyleOwner currentObject, int updateHasRuleInvocation, Style style)
	{
		StyleKey key = new StyleKey(currentObject, updateHasRuleInvocation);
		// Null is replaced by the shared default, so the map never holds null and callers can tell
		// "set to nothing" apart from "never set".
		if (style == null)
		{
			style = defaultStyle;
		}
		MapOps.put(styles, key, style);
	}

	/**
	 * Compares by reference, so only the exact defaultStyle instance counts; an equal but separate
	 * Style gives false.
	 */
	static boolean isDefaultStyle(Style value)
	{
		if (value == defaultStyle)
		{
			return true;
		}
		return false;
	}

}
