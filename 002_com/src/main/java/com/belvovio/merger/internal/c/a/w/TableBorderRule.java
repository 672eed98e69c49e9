/*
 * Style rule that marks nodes as non-inline and adds display for every node, plus visibility when
 * a hidden attribute is present. For table tags whose rules attribute contains the token "groups"
 * (any case), it also adds left and right border widths and styles.
 */
package com.belvovio.merger.internal.c.a.w;

import com.belvovio.merger.internal.io.binary.internal.StringComparison;
import com.belvovio.merger.internal.io.binary.internal.StringOps;

final class TableBorderRule extends BaseStyleRule
{

	@Override
	protected final boolean isInline()
	{
		return false;
	}

	@Override
	protected final void applyStyles(Node currentNode, StyleList styleList)
	{
		styleList.add(new StyleProperty("display", CssValue.DISPLAY_VALUE));
		// Only whether the attribute exists is checked; its value, even an empty one, does not
		// matter.
		if (currentNode.getAttribute("hidden") != null)
		{
			styleList.add(new StyleProperty("visibility", CssValue.VISIBILITY_VALUE));
		}
		Tag tagNode;
		// Tables with rules="groups" get vertical borders between column groups
		if ((tagNode = currentNode.getTag()) != null && "table".equals(tagNode.getTagName()) && StringOps.containsToken(tagNode.getAttributeValue("rules", ""), "groups", StringComparison.ORDINAL_IGNORE_CASE))
		{
			// One Length instance serves both the left and the right width.
			Length length = new Length(1.0, 6);
			styleList.add(new StyleProperty("border-right-width", length));
			styleList.add(new StyleProperty("border-left-width", length));
			styleList.add(new StyleProperty("border-right-style", CssValue.BORDER_STYLE_VALUE));
			styleList.add(new StyleProperty("border-left-style", CssValue.BORDER_STYLE_VALUE));
		}
	}

}
