package com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison;

import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.comparison.DiffOperation;
import com.belvovio.merger.internal.c.a.pd.comparison.Operation;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
        Calculates rectangles of text changes.
    */
class ChangeRectangleCalculator {
	/**
	 * The change mark is 2 × markHalfWidth = 0.4 units wide and centred on the insertion point.
	 * Its top rises above the fragment by this share of the fragment's height.
	 */
	private static final double markHeightRatio = 0.3;

	private static final double markHalfWidth = 0.2;

	public ChangeRectangleCalculator(SideBySideComparisonOptions options) {
		this.options = options;
	}

	private final SideBySideComparisonOptions options;
	/**
        Gets all text edits positions.

        @param fragments Extracted fragments with rectangles.
        @param diffs The diffs.
        @param operation Operation to process.
        @param textItemsPositions Item positions.
        @return All text edits positions, that include rectangles.
    */
	final List2<ChangeItem> buildChangeItems(List2<Fragment> fragments, List2<DiffOperation> diffs, Operation operation, Dictionary2<Integer, Integer> textItemsPositions) {
		List2<ChangeItem> changeItems = new List2<ChangeItem>();

		// fragCounter and charCounter hold the position reached in the concatenated text of all
		// fragments. Only diffs whose text exists on this side (the chosen operation and Equal)
		// move this position forward.
		int fragCounter = 0;
		int charCounter = 0;
		int[] lastFragIndexLength = new int[1];
		for (int diffsCounter = 0; diffsCounter < diffs.size(); diffsCounter++) {
			DiffOperation diff = diffs.get_Item(diffsCounter);

			if (diff.getOperation() == operation) {
				int newFragCounter = locateFragmentEnd(fragments, fragCounter, charCounter, diff.getText().length(),
                    lastFragIndexLength);

				// textItemsPositions must contain every diff index that reaches this line or the
				// mark branch below.
				ChangeItem changeItem = new ChangeItem(textItemsPositions.get_Item(diffsCounter), diff);
				addHighlightRects(changeItem.getRectangles(), fragments, fragCounter, newFragCounter, charCounter,
                lastFragIndexLength[0]);
				changeItems.addItem(changeItem);

				// The next diff starts exactly where this one ended, so the end position becomes
				// the new start.
				charCounter = lastFragIndexLength[0];
				fragCounter = newFragCounter;
			} else if (diff.getOperation() == Operation.Equal) {
				fragCounter = locateFragmentEnd(fragments, fragCounter, charCounter, diff.getText().length(),
                    lastFragIndexLength);
				charCounter = lastFragIndexLength[0];
			} else {
				// This text exists only on the other side, so it uses no characters here and the
				// position does not move. Only a thin vertical mark is added at the current spot,
				// and only when additional change marks are enabled.
				if (!options.getAdditionalChangeMarks()) {
					continue;
				}

				ChangeItem changeItem = new ChangeItem(textItemsPositions.get_Item(diffsCounter), diff, true);

				double x;
				// Being one past the last fragment means the preceding text ran to the very end of
				// the page. The mark then goes after the last character. fragCounter stays
				// decremented for the following diffs.
				if (fragCounter == fragments.size()) {
					fragCounter--;
					x = fragments.get_Item(fragCounter).getCharRectangle(
                    fragments.get_Item(fragCounter).getText().length() - 1).getURX();
				} else {
					x = fragments.get_Item(fragCounter).getCharRectangle(charCounter).getLLX();
				}

				Rectangle rect = new Rectangle(x - markHalfWidth, fragments.get_Item(fragCounter).getRect().getLLY(),
                x + markHalfWidth, getMarkY(fragments, fragCounter));
				changeItem.getRectangles().addItem(rect);
				changeItems.addItem(changeItem);
			}
		}

		return changeItems;
	}

	private double getMarkY(List2<Fragment> fragments, int fragCounter) {
		return markHeightRatio * fragments.get_Item(fragCounter).getRect().getHeight()
        + fragments.get_Item(fragCounter).getRect().getURY();

	}

	/**
        Finds the <see cref="Fragment" /> in which the text starting at the given position ends.
    
        @param fragments Extracted fragments.
        @param startFragmentIndex Start fragment index to search.
        @param startCharIndex Start character index to search.
        @param textLength Lenght of searched text.
        @param startFragmentIndexLength Position of lastIndex in fragment.
        @return Returns fragment, that last for text position, or -1 if none.
    */
	private int locateFragmentEnd(List2<Fragment> fragments, int startFragmentIndex, int startCharIndex, int textLength,
            int[] startFragmentIndexLength) {
		// Walks forward from (startFragmentIndex, startCharIndex) over textLength characters. It
		// returns the fragment where the text ends and writes the exclusive end character index to
		// startFragmentIndexLength[0]. For fragments "abc", "de", starting at (0, 1): length 2
		// gives (1, 0), and length 3 gives (1, 1). Text longer than what remains gives -1 for
		// both.
		int endFragIndex = -1;
		int charIndex = startCharIndex;
		startFragmentIndexLength[0] = -1;
		int textLengthInt = textLength;

		for (int fragCounter = startFragmentIndex; fragCounter < fragments.size(); fragCounter++) {
			if (textLengthInt - (fragments.get_Item(fragCounter).getText().length() - charIndex) == 0) {
				endFragIndex = fragCounter + 1;
				startFragmentIndexLength[0] = 0;
				break;
			}

			if (textLengthInt - (fragments.get_Item(fragCounter).getText().length() - charIndex) < 0) {
				endFragIndex = fragCounter;
				startFragmentIndexLength[0] = charIndex + textLengthInt;
				break;
			}

			textLengthInt -= fragments.get_Item(fragCounter).getText().length() - charIndex;
			charIndex = 0;
		}

		return endFragIndex;
	}

	/**
        Adds rectangles of highlights to the list of rectangles.
    
        @param rectanglesList The list rectangles to add.
        @param fragments Extracted fragments.
        @param startFragmentIndex Start fragment index for position.
        @param endFragmentIndex End fragment index for position.
        @param startIndex Start character index for position.
        @param endIndex End character index for position.
    */
	private void addHighlightRects(List2<Rectangle> rectanglesList, List2<Fragment> fragments, int startFragmentIndex,
            int endFragmentIndex, int startIndex, int endIndex) {
		Rectangle fragmentRectangle = fragments.get_Item(startFragmentIndex).getRect();

		// Character indices are end-exclusive, so the right edge is the left edge of the character
		// at endIndex. A start index of 0 uses the fragment's own left edge.
		if (startFragmentIndex == endFragmentIndex) {
			double llx = 0;
			if (startIndex == 0) {
				llx = fragments.get_Item(startFragmentIndex).getRect().getLLX();
			} else {
				llx = fragments.get_Item(startFragmentIndex).getCharRectangle(startIndex).getLLX();
			}

			double urx = fragments.get_Item(startFragmentIndex).getCharRectangle(endIndex).getLLX();

			rectanglesList.add(new Rectangle(llx, fragmentRectangle.getLLY(), urx, fragmentRectangle.getURY()));
			return;
		}

		double llx = fragments.get_Item(startFragmentIndex).getCharRectangle(startIndex).getLLX();
		rectanglesList.add(new Rectangle(llx, fragmentRectangle.getLLY(), fragmentRectangle.getURX(),
            fragmentRectangle.getURY()));
		// The text ended exactly at the end of the start fragment, so no further rectangles are
		// needed.
		if (endFragmentIndex == startFragmentIndex + 1 && endIndex == 0) {
			return;
		}

		for (int i = startFragmentIndex + 1; i <= endFragmentIndex - 1; i++) {
			rectanglesList.add(fragments.get_Item(i).getRect().clone());
		}

		// An end index equal to the fragment count means the text ended at the end of the last
		// fragment. There is no fragment at that index to read.
		if (endFragmentIndex == fragments.size()) {
			return;
		}

		fragmentRectangle = fragments.get_Item(endFragmentIndex).getRect();
		if (endIndex == 0) {
			return;
		}

		double urx = fragments.get_Item(endFragmentIndex).getCharRectangle(endIndex).getLLX();
		rectanglesList.add(new Rectangle(fragmentRectangle.getLLX(), fragmentRectangle.getLLY(), urx,
            fragmentRectangle.getURY()));
	}
}
