/*
 * Turns an accent command such as \hat, followed by a braced argument, into layout nodes.
 * parseAccent reads the command and looks up its symbol text in accentTable. It then parses the
 * argument through the inherited mathStyle and appends an accent symbol that layoutAccent places
 * above the parsed content. The placeholder letter supplies a reference height, so the accent is
 * raised only as far as the content stands taller than that letter. Parsing moves the shared frame
 * offset and sets nextIndex so the caller can resume after the argument.
 */
package com.belvovio.merger.internal.c.a.pd.internal.formula;

import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontLibrary;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.GlyphMetricsTable;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.FontProvider;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.BoxNode;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.Element2;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.GlyphMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.parser.ModeScore;
import com.belvovio.merger.internal.c.a.pd.internal.parser.ParseStyle;
import com.belvovio.merger.internal.c.a.pd.internal.parser.ParserContext;
import com.belvovio.merger.internal.latex.LayoutUtils;
import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeUtils;
import com.belvovio.merger.internal.c.a.pd.internal.layout.TextScanner;

import java.util.LinkedList;
import java.util.List;

public final class AccentParser extends ModeScore {

	/**
	 * Its glyph is used only for its height; content no taller than it leaves the accent at its
	 * default position.
	 */
	private static final String placeholder = "x";
	private FontProvider fontProvider = FontLibrary.getInstance().getFontProvider();

	/**
	 * Pairs of a command name and the symbol text drawn for it; lookup matches the whole command
	 * exactly, so \widetilde and \tilde are separate entries.
	 */
	private static final String[][] accentTable = {
			{ "\\hat", "ˆ" },
			{ "\\check", "ˇ" },
			{ "\\breve", "˘" },
			{ "\\acute", "ˊ" },
			{ "\\grave", "ˋ" },
			{ "\\tilde", "˜" },
			{ "\\bar", "ˉ" },
			{ "\\vec", " ⃗" },
			{ "\\dot", "˙" },
			{ "\\ddot", "˙˙" },
			{ "\\widetilde", "⁓" },
	};

	public AccentParser(ParserContext context) {
		super(context);
	}

	@Override
	public boolean isAccent(String expression) {
		String[] symbol = lookupAccent(expression);
		return symbol != null;
	}

	@Override
	public List<Element2> parseAccent(String expression, ParseStyle style, ParserContext.Frame frame, int index) {

		// parse control symbol
		String cmd = TextScanner.leadingCommand(expression.substring(index));
		// Assumes the command is in the table, as isAccent checks; the index then skips past the
		// command name.
		String[] accent = lookupAccent(cmd);
		index += accent[0].length();

		// parse argument list
		expression = expression.substring(index);
		StringBuilder buffer = new StringBuilder();
		// buffer receives the text inside the braces, and the returned size is used below to work
		// out where parsing continues.
		int size = TextScanner.scanGroup(expression, buffer, false, LayoutUtils.Brackets.BRACES);
		expression = buffer.toString();
		buffer.delete(0, buffer.length());

		// render content
		List<Element2> nodes = mathStyle.parse(expression, style, new ParserContext.Frame(frame));

		// create accent
		BoxNode accentNode = fontProvider.createSymbol(accent[1], mathStyle.getFontFamily(), frame.offset, frame.baseline, style.getFontSize(), 0, style.getFontName(), LayoutUtils.CoordinateMode.Screen);
		// This node is never added to the result; layoutAccent reads only its text and font name
		// for measurement.
		BoxNode placeHolder = fontProvider.createSymbol(placeholder, mathStyle.getFontFamily(), frame.offset, frame.baseline, style.getFontSize(), 2, style.getFontName(), LayoutUtils.CoordinateMode.Screen);

		// output
		Element2 symbol = layoutAccent(nodes, accentNode, placeHolder, style, frame.baseline);
		// The parsed content comes first and the wrapped accent follows it.
		List<Element2> result = new LinkedList<Element2>(nodes);
		result.add(NodeUtils.wrap(symbol));

		// update context
		frame.offset = LayoutUtils.getBound(nodes, LayoutUtils.MeasureKind.Right);
		nextIndex = index + size - 1;

		return result;
	}

	private String[] lookupAccent(String expression) {
		for (String[] item : accentTable)
			if (item[0].equals(expression))
				return item.clone();
		return null;
	}

	@Override
	public boolean isAccentable() {
		return true;
	}

	private static boolean isSingleLetter(BoxNode node) {
		String text = node.getText();
		if (text.length() != 1)
			return false;
		char ch = text.charAt(0);
		if (Character.isLetter(ch))
			return true;
		return false;
	}

	private static BoxNode getSingleBase(List<Element2> nodes) {
		// Requires the exact Group class, not a subclass, and casts its only child to BoxNode.
		if (nodes.size() == 1 && nodes.get(0).getClass() == ParserContext.Group.class) {
			ParserContext.Group group = (ParserContext.Group)nodes.get(0);
			if (group.size() != 1)
				return null;
			else
				return (BoxNode)group.get(0);
		}
		else
			return null;
	}

	private static Element2 layoutAccent(List<Element2> nodes, BoxNode accent, BoxNode base, ParseStyle style, float baseY) {

		// Only the first character is measured, so a multi-character symbol such as the double dot
		// uses the metrics of one dot.
		GlyphMetrics accentMetrics = GlyphMetricsTable.lookup((accent.getText().charAt(0)), accent.getFontName());
		GlyphMetrics base_metrics = GlyphMetricsTable.lookup((base.getText().charAt(0)), base.getFontName());

		BoxNode internal_base = getSingleBase(nodes);
		boolean is_single_letter = internal_base != null && isSingleLetter(internal_base);

		// A lone letter uses its glyph height from the table; any other content uses its extent
		// above the baseline.
		float above = is_single_letter ? GlyphMetricsTable.lookup((internal_base.getText().charAt(0)), internal_base.getFontName()).getHeight() : (baseY - LayoutUtils.getBound(nodes, LayoutUtils.MeasureKind.Up));
		// For example, content of height 0.9 against a placeholder of 0.43 lifts the accent by
		// 0.47, while shorter content gives 0 and no lift.
		float space = Math.max(above - base_metrics.getHeight(), 0);
		LayoutUtils.setBottom(accent, -space);

		//obtain width to center accent
		float stringWidth = LayoutUtils.getNodeVisualWidth(nodes.get(0));
		float symbolWidth = accentMetrics.getWidth();
		// With content 10 wide and an accent 4 wide, the offset is 3, which centres the accent.
		float offset = (stringWidth - symbolWidth) / 2.0f;
		// A lone letter gets an extra shift along a 13-degree slant, in proportion to how high the
		// accent sits.
		if (is_single_letter)
			offset += (accentMetrics.getHeight() + space) * Math.tan(LayoutUtils.degreesToRadians(13));

		// offset symbol
		LayoutUtils.offsetHorizontal(accent, offset);

		return accent;
	}
}
