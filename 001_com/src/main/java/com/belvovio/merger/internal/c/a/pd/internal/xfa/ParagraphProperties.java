/*
 * Holds the formatting of one XFA paragraph element. The constructor keeps the element as its
 * source and reads hyphenation, spacing, indentation and alignment from it. It sets the color to
 * black. keepLines, keepNext, leading and spaceAfter keep their Java defaults until their setters
 * are called.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.DrColor;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;

class ParagraphProperties {

	private AlignmentElement alignment;

	private IndentationElement indentation;

	private SpacingElement spaceBefore;

	private DrColor color;

	private HyphenationElement hyphenation;

	/**
	 * Set only in the constructor and never replaced, so getSource always returns the element
	 * these properties were read from.
	 */
	private XfaElement source;

	private boolean keepLines;

	private boolean keepNext;

	private int leading;

	private SpacingElement spaceAfter;

	ParagraphProperties(XfaElement para) {
		// Hyphenation is looked up with a SOM path, while the other three are read as direct
		// children by element name.
		source = para;
		// Hyphenation is found by SOM expression, while spacing, indentation and alignment are
		// looked up as direct children by element name.
		hyphenation = TypeCast.as(para.findBySomExpression("#para.#hyphenation"), HyphenationElement.class);
		// Only one spacing child is read, and it becomes spaceBefore; spaceAfter stays null unless
		// setSpaceAfter is called.
		setSpaceBefore(TypeCast.as(para.getChild(SpacingElement.getElementName()), SpacingElement.class));

		setIndentation(TypeCast.as(
				para.getChild(IndentationElement.getElementName()), IndentationElement.class));

		setAlignment(TypeCast.as(para.getChild(AlignmentElement.getElementName()),
				AlignmentElement.class));
		// The color is not read from the element; it always starts as black.
		setColor(DrColor.BLACK);
	}

	AlignmentElement getAlignment() {
		return alignment;
	}

	void setAlignment(AlignmentElement value) {
		alignment = value;
	}

	IndentationElement getIndentation() {
		return indentation;
	}

	void setIndentation(IndentationElement value) {
		indentation = value;
	}

	SpacingElement getSpaceBefore() {
		return spaceBefore;
	}

	void setSpaceBefore(SpacingElement value) {
		spaceBefore = value;
	}

	DrColor getColor() {
		return color;
	}

	void setColor(DrColor value) {
		this.color = value;
	}

	HyphenationElement getHyphenation() {
		return hyphenation;
	}

	XfaElement getSource() {
		return source;
	}

	boolean isKeepLines() {
		return keepLines;
	}

	void setKeepLines(boolean value) {
		keepLines = value;
	}

	boolean isKeepNext() {
		return keepNext;
	}

	void setKeepNext(boolean value) {
		keepNext = value;
	}

	int getLeading() {
		return leading;
	}

	void setLeading(int value) {
		leading = value;
	}

	SpacingElement getSpaceAfter() {
		return spaceAfter;
	}

	void setSpaceAfter(SpacingElement value) {
		spaceAfter = value;
	}
}
