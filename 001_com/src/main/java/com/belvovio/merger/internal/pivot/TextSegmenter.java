/*
 * Parses in the constructor: escapes are resolved, scanSegment cuts the text into a
 * BreakCollector, and the segments and output go to addSegments. Static ParseState is reset first
 * and read after the loop.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.cells.engine.pivot.data.text.CellStrings;
import com.belvovio.merger.internal.cells.engine.pivot.shared.util.NumberRounder;
import com.belvovio.merger.internal.cells.engine.pivot.shared.util.TextBuffers;

class TextSegmenter extends TextParserBase
{
	TextSegmenter(TextSource textSource, String text)
	{
		super(textSource);
		if (text == null)
		{
			text = textSource.getText();
		}
		this.setOptions(this.source.getOptions());
		char[] chars = text.toCharArray();
		StringBuilder input = new StringBuilder(chars.length);
		StringBuilder output;
		// chars is replaced only when readEscapes succeeds with a non-empty result; input is
		// cleared so it starts empty as the collector's buffer.
		if (this.readEscapes(chars, 0, chars.length, input) && input.length() > 0)
		{
			chars = TextBuffers.toChars(input);
			input.setLength(0);
		}
		int segmentStart = 0;
		int length = chars.length;
		int position = 0;
		output = new StringBuilder(chars.length);
		BreakCollector collector = new BreakCollector(this.source, input, output);
		ParseState.reset(-1);
		while (position < length)
		{
			position = this.scanSegment(chars, position, length, segmentStart, collector);
			// a negative result encodes the position where the next segment starts
			if (position < 0)
			{
				position = -position - 1;
				segmentStart = position;
			}
		}
		// Text after the last segment start stays in input, so finishLine's flush makes it the
		// final segment.
		if (segmentStart < length)
		{
			input.append(chars, segmentStart, length - segmentStart);
		}
		// A negative ParseState position makes the last line count from the output end; otherwise
		// it counts from the slot after that position.
		if (ParseState.position() < 0)
		{
			collector.finishLine(true, collector.getOutput().length());
		}
		else
		{
			collector.finishLine(false, ParseState.position() + 1);
		}
		this.addSegments(collector, CellStrings.fromBuilder(output));
	}

	@Override
	protected double normalize(double value)
	{
		if (ShapeGuideNameChecker.isInvalid(value))
		{
			return 0d;
		}
		return NumberRounder.round(value, ParseState.mode());
	}

	@Override
	protected char[] findSeparator(char[] chars, int[] positions, int[] lengths)
	{
		// Only the first separator is recorded, in slot 1 of both arrays; when none is found they
		// are untouched.
		for (int index = 0; index < chars.length; index++)
		{
			if (chars[index] == this.separator)
			{
				positions[1] = index;
				lengths[1] = 1;
				break;
			}
		}
		return chars;
	}
}
