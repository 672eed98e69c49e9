/*
 * Measures one paragraph's elements and derives two content extents, plus a maximum width across
 * the paragraph chain that is computed once and cached. The constructor reads indents and tab
 * stops from the layout context. layout() then walks an ElementCursor one token at a time.
 * classifyNext and readToken group text spans and words, using BreakCursor for hyphenation and
 * computeWidth for widths, and each returned class code drives updates to a LinePosition and an
 * IndentState. After the walk, the LinePosition top and bottom plus baseIndent become contentStart
 * and contentEnd, which read zero until layout() has run.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.AngleConverter;
import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.StringUtils;
import com.belvovio.merger.internal.c.a.w.ref.RefInt;

final class ParagraphLayout {
	// Field Info
	private int contentStart;
	private int contentEnd;

	/**
	 * Integer.MIN_VALUE marks the width as not yet computed; getMaxWidth replaces it on the first
	 * call and returns the cached value afterwards.
	 */
	private int maxWidth = Integer.MIN_VALUE;

	private int leftIndent;
	private int baseIndent;
	private int hangingIndent;

	private LayoutContext context;
	private ElementCursor cursor;
	private IndentState indentState;
	private BreakCursor breakCursor;

	private TabStopList tabStops;

	/**
	 * Holds a span width that readToken measured after a word was already collected; the next
	 * readToken call returns it as its own 10754 token and clears it.
	 */
	private int savedTabPosition;
	/**
	 * Sum of the lengths of fields that computeWidth passed completely during the current token.
	 * It is cleared at the start of each layout pass and added to the position after the switch, a
	 * step the 5120 case skips.
	 */
	private int pendingOffset;
	/**
	 * Set by collectSegment and collectTrailing, and read by readToken and accumulateWidth to
	 * decide whether the following span or word joins the current token.
	 */
	private boolean hasTrailingSpace;
	/**
	 * Set by collectSegment when it stops at a break point outside compat mode; it stops readToken
	 * and accumulateWidth from joining more words.
	 */
	private boolean endOfParagraph;

	// Method Info

	ParagraphLayout(LayoutContext context) throws Exception {
		{
			this.context = context;

			this.indentState = new IndentState();
			this.breakCursor = new BreakCursor();

			// On type code 21577 the constructor returns before reading indents, leaving all three
			// indents at zero and tabStops null; readToken and accumulateWidth null-check tabStops
			// before use.
			if (this.context.getParagraph().findElement(false, false).getTypeCode() == 21577)
				return;

			leftIndent = this.context.getLeftIndent();
			baseIndent = this.context.getFirstLineOffset();
			hangingIndent = this.context.getHangingSize();

			// In compat mode a negative first-line offset becomes zero, so adding baseIndent to
			// the extents cannot lower them.
			if (this.isCompatMode())
				baseIndent = Math.max(0, baseIndent);

			tabStops = TabStopList.create(this.context.getOptions(), true);
		}
	}

	final void layout() throws Exception {
		// The left edge is the limit while the line is not flagged and the right edge is the limit
		// while it is flagged (see getCurrentLimit).
		LinePosition lp = new LinePosition(this.getLeftEdge(), this.getRightEdge());

		this.cursor = new ElementCursor(this.context.getStartElement(), this.context.getStartIndex());
		this.cursor.resetTo(this.context.getStartElement());

		// First element of the current line; alignTabs searches from here for a paragraph end, and
		// each 5120 token moves it forward.
		LayoutElement lineStart = this.context.getParagraph().findElement(true, true);

		int i = 0;
		while (!this.cursor.isExhausted()) {
			// current keeps the element at the start of this token, before classifyNext moves the
			// cursor on.
			LayoutElement current = this.cursor.getCurrent();

			pendingOffset = 0;
			indentState.capture(lp, isCompatMode());

			int num = classifyNext(lp);
			// lp.extra now holds the token width, so position moves to the token's end before the
			// case-specific adjustments.
			lp.position += lp.getExtra();
			switch (num) {
				case 1024:
					indentState.advanceBlock(lp);
					// End of the extent: the width plus startPos when flagged, plus blockStart
					// minus blockWidth inside a block, or else the new position. For example,
					// width 100 with startPos 40 gives 140.
					int end = lp.getExtra();
					if (lp.isFlagged())
						end += indentState.getStartPos();
					else if (indentState.isBlockActive())
						end += (indentState.getBlockStart() - indentState.getBlockWidth());
					else
						end = lp.position;

					lp.extendTo(end);

					indentState.setStartPos(0);
					lp.setOffset(0);
					lp.setFlagged(true);
					break;

				case 2048:
					indentState.setStartPos(0);
					lp.setOffset(lp.getExtra());
					lp.setFlagged(true);

					breakCursor.setState(0);
					current.resetLayout();
					break;

				case 4096:
					// i counts 4096 tokens across the whole paragraph and is never reset per line,
					// so the first such token keeps the current flag and every later one sets it.
					lp.setFlagged(lp.isFlagged() | (i++ > 0));
					// Order matters: endBlock restores the position from the saved position,
					// applyIndent may then move it to the margin, and startBlock opens a new block
					// or extends top from the adjusted values.
					indentState.endBlock(lp, this.isCompatMode());
					applyIndent(lp);
					indentState.startBlock(lp);

					breakCursor.setState(0);
					break;

				// Line end: finish any block, clamp, fix extents, then start the next line.
				// continue skips setMarked, so alignTabs sees whether the previous token was a
				// 5121 token.
				case 5120:
					indentState.applyBlock(lp);
					clampPosition(lp);
					alignTabs(lp, lineStart, current);
					lp.setMargin(this.getRightEdge());
					lineStart = (LayoutElement) current.getNext();
					// reset clears position, offset and marked and sets flagged, but keeps top,
					// bottom, margin and extra, so extents accumulate across lines.
					lp.reset();
					indentState.reset();

					breakCursor.setState(0);
					continue;

				case 5121:
					applyTabStop(lp, current);
					lp.extendTo(lp.position);

					breakCursor.setState(0);
					break;
			}

			// Only a 5121 token leaves the line marked for the next token.
			lp.setMarked(num == 5121);
			lp.position += pendingOffset;
		}

		// baseIndent may have been zeroed by alignTabs during the loop.
		this.contentStart = lp.getTop() + this.baseIndent;
		this.contentEnd = lp.getBottom() + this.baseIndent;
	}

	/**
	 * Raises top to at least the margin unless all three hold: no paragraph end lies in the line,
	 * the line-end element has code 21577, and the offset is not positive. When the previous token
	 * was a 5121 token, no paragraph end was found and the code is 21577, it discards baseIndent
	 * and both extents gathered so far.
	 */
	private void alignTabs(LinePosition lp, LayoutElement from, LayoutElement to) throws Exception {
		boolean hasBreak = hasParagraphBreak(from, to);
		boolean isFirst = to.getTypeCode() == 21577;
		boolean isLast = lp.getOffset() > 0;

		if ((hasBreak || !isFirst) || isLast)
			lp.extendTop(lp.getMargin(), 0);

		boolean b2 = lp.isMarked() && !hasBreak;
		b2 = b2 && isFirst;

		if (b2) {
			baseIndent = 0;
			lp.setTop(0);
			lp.setBottom(0);
		}
	}

	/**
	 * Applies only to element type 12803, when neither option blocks using the indent as a
	 * numbering tab stop and hanging is not negative outside compat mode. It then sets position to
	 * the margin if the saved position lies left of it.
	 */
	private void applyTabStop(LinePosition lp, LayoutElement element) throws Exception {
		if ((element.getTypeCode() == 12803) && !this.context.getOptions().getDoNotUseIndentAsNumberingTabStop() && !this.context.getOptions().isLegacyNumbering() && this.isIndentFree())
			if (indentState.getSavedPos() < lp.getMargin())
				lp.position = lp.getMargin();
	}

	/**
	 * Example with margin 720 and savedPos 300: when flagged, position becomes 720 and extra 420.
	 * When not flagged, savedPos is zeroed first, so extra becomes 720.
	 */
	private void applyIndent(LinePosition lp) {
		if (!this.context.getOptions().isLegacyNumbering() && isIndentFree()) {
			if (indentState.getSavedPos() < lp.getMargin()) {
				if (!lp.isFlagged()) {
					if (!lp.isMarked())
						indentState.getSavedPos();

					indentState.setSavedPos(0);
				}

				lp.position = lp.getMargin();
				lp.setExtra(lp.position - indentState.getSavedPos());
				indentState.setPendingFlag(0);
			}
		}
	}

	/**
	 * Walks from `from` up to but not including `to`, stopping at null; yields false when from
	 * equals to or from is null.
	 */
	private static boolean hasParagraphBreak(LayoutElement from, LayoutElement to) throws Exception {
		boolean result = false;

		for (LayoutElement element = from; (element != to) && (element != null); element = (LayoutElement) element.getNext()) {
			if (result = element.isParagraphEnd())
				break;
		}

		return result;
	}

	final int getContentStart() {
		return this.contentStart;
	}

	final int getContentEnd() {
		return this.contentEnd;
	}

	/**
	 * Walks the paragraph chain through getNext, keeping the largest measureWidth; widths 120, 300
	 * and 80 give 300, and a null first paragraph gives 0. Later changes to the chain are not
	 * seen.
	 */
	final int getMaxWidth() throws Exception {
		if (this.maxWidth == Integer.MIN_VALUE) {
			this.maxWidth = 0;
			Paragraph p = this.context.getParagraph();

			while (p != null) {
				this.maxWidth = Math.max(this.maxWidth, p.measureWidth());
				p = (Paragraph) p.getNext();
			}
		}

		return this.maxWidth;
	}

	private boolean isHyphenAhead() throws Exception {
		// True only for a 9217 element whose character at the cursor is a hyphen.
		if (9217 == cursor.getCurrent().getTypeCode()) {
			if (cursor.getCharacter() == '-') {
				return true;
			}
		}

		return false;
	}

	private boolean isSpecialElement() throws Exception {
		return ImageElement.isImage(this.cursor.getCurrent());
	}

	/**
	 * Images end a word. Classes 1024 and 3072 continue it, class 2048 continues only when not
	 * breakable, and any other class only with type code 10785.
	 */
	private boolean canContinueWord() throws Exception {
		if (isSpecialElement())
			return false;

		boolean result;

		switch (ElementTypes.classify(cursor.getCurrent().getTypeCode())) {
			case 1024:
			case 3072:
				result = true;
				break;

			case 2048:
				result = !cursor.getCurrent().isBreakable();
				break;

			default:
				result = cursor.getCurrent().getTypeCode() == 10785;
				break;
		}

		return result;
	}

	/**
	 * The field-marker test uses the element from before readToken moved the cursor, so a marker
	 * yields 5121 whatever code readToken returned.
	 */
	private int classifyNext(LinePosition lp) throws Exception {
		LayoutElement current = cursor.getCurrent();

		RefInt width = new RefInt(0);
		int typeCode = readToken(width);
		lp.setExtra(width.get());

		int typeCode2 = current.isFieldMarker() ? 5121 : ElementTypes.classify(typeCode);
		return typeCode2;
	}

	// Reads the next run of elements, stores its width and returns its type code.
	private int readToken(RefInt width) throws Exception {
		if ((null != cursor) && !cursor.isExhausted())
			cursor.isAtEnd();

		// A field marker other than type 12803 is a token by itself, with its own width and code
		// 9217.
		if (cursor.getCurrent().isFieldMarker() && cursor.getCurrent().getTypeCode() != 12803) {
			width.set(cursor.getCurrent().getWidth());
			cursor.tryAdvance();
			return 9217;
		}

		// A span left over from the previous call is returned before anything new is read.
		if (savedTabPosition > 0) {
			width.set(savedTabPosition);
			savedTabPosition = 0;
			return 10754;
		}

		int typeCode = cursor.getCurrent().getTypeCode();
		width.set(0);

		boolean isTab = false;
		boolean hasWord = false;

		// Each pass reads one span of text elements and then, if a word can follow, one word run
		// via accumulateWidth. A span is glued into the word (isTab) when a 9747 element or a
		// matching tab stop follows it.
		while (true) {
			int value = readSpanWidth();
			if (value > 0) {
				if (!isTab && !this.cursor.isAtEnd() && (isTab() || ((this.tabStops != null) && this.canContinueWord() && this.tabStops.matchesStop(cursor))))
					isTab = true;

				if (this.cursor.isAtEnd() || !this.canContinueWord())
					isTab = false;

				// An unglued span ends the token. Alone it becomes a 10754 token; after a word it
				// is stashed, so word 400 then span 120 returns 9217 with 400, then 10754 with
				// 120.
				if (!isTab) {
					if (hasWord) {
						savedTabPosition = value;
						break;
					}

					typeCode = 10754;
					width.set(value);
					break;
				}

				typeCode = 9217;
				width.set(width.get() + value);
			} else if (hasWord)
				break;

			boolean canContinue = !this.cursor.isAtEnd() && canContinueWord();
			hasWord |= canContinue;

			if (!canContinue)
				break;

			typeCode = 9217;
			value = accumulateWidth();
			width.set(width.get() + value);

			// A tab stop ahead keeps the next span glued. Otherwise endOfParagraph ends the token,
			// and a trailing 9747 element glues the next span only when reflow is enabled.
			boolean isLastStop = (this.tabStops != null) && this.tabStops.isStopAhead(cursor);
			if (isLastStop)
				isTab = true;
			else {
				if (endOfParagraph)
					break;

				isTab = hasTrailingSpace && this.needsReflow();
			}

			if (this.cursor.isAtEnd())
				break;
		}

		// When no span or word was read, the current element alone becomes the token, and the
		// cursor then moves past it. Spacing gives 21514 with its own width, an image gives 21514
		// with width 0, punctuation gives 10754 with its own width. Anything else takes its width
		// from LineBreakResult, which also sets the pending flag that startBlock reads.
		if ((width.get() == 0) && !hasWord) {
			if (ElementTypes.isSpacing(typeCode)) {
				typeCode = 21514;
				width.set(cursor.getCurrent().getWidth());
			} else if (isSpecialElement()) {
				typeCode = 21514;
			} else if (ElementTypes.isPunctuation(typeCode)) {
				width.set(cursor.getCurrent().getWidth());
				typeCode = 10754;
			} else {
				Paragraph p2 = (Paragraph) cursor.getCurrent().getOwner();
				LineBreakResult lbr = LineBreakResult.breakLine(p2, this.cursor.getCurrent(), indentState.getSavedPos(), 0);
				width.set(lbr.width);

				indentState.setPendingFlag(lbr.pendingFlag);
			}

			cursor.tryAdvance();
		}

		return typeCode;
	}

	/**
	 * Sums consecutive text widths; when tryAdvance fails, the last element is still counted and
	 * the loop stops. Returns 0 when the current element is not text.
	 */
	private int readSpanWidth() throws Exception {
		int total = 0;
		boolean canContinue = true;

		while (this.cursor.getCurrent().isTextElement() && canContinue) {
			total += cursor.getCurrent().getWidth();
			canContinue = cursor.tryAdvance();
		}

		return total;
	}

	/**
	 * Measures segments with collectSegment when no hyphenation positions are pending, otherwise
	 * with collectTrailing, which consumes them. It repeats while a word can continue and one of
	 * these holds: a 9747 element or trailing flag joins it without a paragraph end, a tab stop
	 * matches or lies ahead, or the trailing part crossed a field change.
	 */
	private int accumulateWidth() throws Exception {
		int total = 0;
		boolean flag;
		boolean atStop;
		boolean joined;

		do {
			flag = false;

			// State 2, set by collectSegment, skips the hyphenation lookup for the next segment.
			if (breakCursor.getState() != 2)
				applyHyphenation();

			if (!breakCursor.hasMore())
				total += collectSegment();
			else {
				LayoutElement start = cursor.getCurrent();
				total += collectTrailing();

				if (!breakCursor.hasMore() && !this.cursor.isAtEnd()) {
					ElementField field = start.getField();
					flag = field != cursor.getCurrent().getField();
				}
			}

			if (this.cursor.isAtEnd())
				return total;

			atStop = (this.tabStops != null) && (this.tabStops.matchesStop(cursor) || this.tabStops.isStopAhead(cursor));
			joined = !endOfParagraph && (isTab() || hasTrailingSpace);
		} while (canContinueWord() && (joined || atStop || flag));

		return total;
	}

	/**
	 * Loads break positions only when all of these hold: none are pending, hyphenation and compat
	 * mode are on, the element is class 1024 and not suppressed, its field is absent or a field
	 * kind, it is not a marker, a pattern exists, and the word has text.
	 */
	private void applyHyphenation() throws Exception {
		if (this.breakCursor.hasMore())
			return;

		if (!this.context.isHyphenationEnabled() || !this.isCompatMode() || ElementTypes.classify(this.cursor.getCurrent().getTypeCode()) != 1024)
			return;

		this.isCompatMode();

		if (this.cursor.getCurrent().getBreakInfo().isSuppressed())
			return;

		ElementField f = cursor.getCurrent().getField();
		if ((f != null) && !ElementKind.isFieldKind(f.getFieldType()))
			return;

		if (cursor.getCurrent().isFieldMarker())
			return;

		int language = this.cursor.getCurrent().getLanguage();

		HyphenationPattern hp = Hyphenation.forLanguage(language, this.context.getHyphenationData());
		if (hp == null)
			return;

		String word = ElementKind.readWord(this.cursor.getCurrent(), this.cursor.getIndex());
		if (!StringUtils.hasText(word))
			return;

		this.breakCursor.setPositions(hp.hyphenate(word, this.isCompatMode(), this.context.getOptions().getHyphenationZone()));
	}

	private int collectSegment() throws Exception {
		// The copied cursor lets computeWidth measure from the segment start to wherever the walk
		// stops.
		ElementCursor save = new ElementCursor(this.cursor);

		boolean endOfLine = false;
		boolean endOfSentence = false;

		while (!this.cursor.isAtEnd() && this.canContinueWord()) {
			boolean isBreakPoint = ElementTypes.classify(this.cursor.getCurrent().getTypeCode()) == 3072 || isHyphenAhead();
			boolean isShape = isShapeStart();

			boolean isOverlay = cursor.getCurrent().isLinked();

			endOfLine = isTab();
			cursor.moveNext();

			// Stop rules apply only when neither the element just left nor the new one is linked.
			// A linked element ends the segment with state 2, or keeps state 1 after
			// collectTrailing.
			if (!isOverlay && !cursor.getCurrent().isLinked()) {
				// Stops after a break point when LayoutFlags allow, and before a shape or image
				// with state 0; otherwise state 2 marks that the word continued.
				boolean isFlagged = isBreakPoint && LayoutFlags.isEnabled(this.context.getOptions());
				if (isFlagged) {
					endOfSentence = !this.isCompatMode();
					break;
				}

				if (isShape) {
					breakCursor.setState(0);
					break;
				}

				if (this.isImageElement() && !this.usesLegacyTabs()) {
					breakCursor.setState(0);
					break;
				}

				breakCursor.setState(2);
			} else {
				if (breakCursor.getState() != 1)
					breakCursor.setState(2);

				break;
			}
		}

		this.hasTrailingSpace = endOfLine;
		this.endOfParagraph = endOfSentence;

		int len = computeWidth(save);
		return len;
	}

	private boolean isShapeStart() throws Exception {
		if (!isShapeStartCheck() || (this.usesLegacyTabs() && this.isImageElement()))
			return false;

		return true;
	}

	private boolean isShapeStartCheck() throws Exception {
		if (!this.cursor.isAtEnd() && (this.cursor.getCurrent().getTypeCode() == 25604)) {
			return true;
		}

		return false;
	}

	/**
	 * The cast expects 25604 elements to be ImageElement instances; true only when the image data
	 * holds an image or embedded content.
	 */
	private boolean isImageElement() throws Exception {
		if (!this.isShapeStartCheck())
			return false;

		ImageElement he = (ImageElement) this.cursor.getCurrent();

		ImageData id = he.getImageData();
		if (!id.hasImage() && !id.hasEmbedded())
			return false;

		return true;
	}

	private boolean isTab() throws Exception {
		boolean value = false;

		if (!this.cursor.isAtEnd() && (this.cursor.getCurrent().getTypeCode() == 9747)) {
			value = true;
		}

		return value;
	}

	private int collectTrailing() throws Exception {
		ElementCursor save = new ElementCursor(this.cursor);
		LayoutElement lastElement = null;

		int pending = 0;

		boolean trailing = false;

		// Reads one break position per non-BreakElement element and stops just after the element
		// whose position AngleConverter treats as a separator.
		while (breakCursor.hasMore()) {
			trailing = isTab();

			if (!(this.cursor.getCurrent() instanceof BreakElement)) {
				lastElement = this.cursor.getCurrent();

				if (AngleConverter.isSeparator(breakCursor.readNext())) {
					cursor.moveNext();
					break;
				}
			}

			cursor.moveNext();
		}

		// Once positions run out, a hyphen at the cursor is skipped. If a separator stopped the
		// loop, a BreakElement at the cursor is skipped; otherwise the break width from the last
		// element is added as pending.
		if (!breakCursor.hasMore()) {
			if (isHyphenAhead()) {
				trailing = false;
				cursor.moveNext();
			}
		} else {
			if (this.cursor.getCurrent() instanceof BreakElement) {
				trailing = false;
				cursor.moveNext();
			} else {
				pending = BreakElement.computeBreak((Paragraph) lastElement.getOwner(), lastElement.getBreakInfo());
				trailing = false;
				this.isHyphenAhead();
			}
		}

		this.hasTrailingSpace = trailing;

		// State 1 marks a segment that ended in trailing collection; collectSegment keeps it when
		// it meets a linked element.
		breakCursor.setState(1);

		int len = computeWidth(save);
		return len + pending;
	}

	/**
	 * Walks cp from the saved start to the main cursor's element. Other elements add their full
	 * measure. The cursor's element adds its measure only when cp's index is below the cursor's,
	 * and is skipped at index 0. A FieldElement is measured from cp's prior index up to one before
	 * the cursor's index, and passing one fully adds its length to pendingOffset. Since extra
	 * resets each pass, only a BreakElement visited last adds its width.
	 */
	private int computeWidth(ElementCursor cp) throws Exception {
		int width = 0;
		int extra = 0;

		boolean atCursor;
		do {
			LayoutElement element = cp.getCurrent();
			atCursor = element == this.cursor.getCurrent();

			if (atCursor && (cursor.getIndex() == 0))
				break;

			extra = 0;
			FieldElement f = BuilderUtil.cast(element, FieldElement.class);
			if (f != null) {
				int len = cp.getIndex();
				cp.seek(element);

				int to = atCursor ? (this.cursor.getIndex() - 1) : cp.getIndex();

				boolean isIncomplete = !atCursor;
				if (isIncomplete)
					pendingOffset += f.getLength();

				width += f.measureRange(len, to);
			} else {
				int value = cp.measure();

				if (element instanceof BreakElement)
					extra = value;
				else if (atCursor) {
					if (cp.getIndex() < this.cursor.getIndex())
						width += value;
				} else {
					width += value;
				}
			}

			cp.moveNext();
		} while (!atCursor);

		width += extra;
		return width;
	}

	private void clampPosition(LinePosition lp) {
		// b is true only in compat mode with a negative margin at compat level 16. Example outside
		// b: position 500, extra 100, offset 0 and margin 200 give position 400 and bottom at
		// least 600.
		boolean b = isCompatMode() && lp.getMargin() < 0;
		b = b && context.getCompatSettings().getCompatLevel() == 16;

		int num = lp.getExtra() + lp.getOffset();
		if (!b)
			lp.position -= num;

		if (indentState.isBlockActive()) {
			if (b) {
				indentState.setBlockStart(indentState.getBlockStart() + num);
			}

			indentState.getBlockStart();

			lp.position = indentState.getBlockStart();
		}

		num = lp.position + lp.getMargin();

		if (lp.getBottom() < num)
			lp.setBottom(num);
	}

	private boolean isCompatMode() {
		return context.getOptions().isCompatibleLayout();
	}

	private boolean usesLegacyTabs() {
		return context.getOptions().usesLegacyTabStops();
	}

	/**
	 * -360 gives 360; any non-negative hanging indent gives 0.
	 */
	private int getHangingOffset() {
		return Math.max(0, -hangingIndent);
	}

	private boolean isIndentFree() {
		return !isCompatMode() && getHangingOffset() == 0;
	}

	private int getLeftEdge() {
		// leftIndent 720 with hangingIndent 360 gives 1080 in compat mode and 720 otherwise.
		int pre = isCompatMode() ? Math.max(0, hangingIndent) : 0;
		return leftIndent + pre;
	}

	private int getRightEdge() {
		// leftIndent 720 with hangingIndent -360 gives 1080 in compat mode; with 360 it gives 720.
		int pre = isCompatMode() ? getHangingOffset() : 0;

		return leftIndent + pre;
	}

	private boolean needsReflow() {
		LayoutOptions lps = this.context.getOptions();
		return lps.isReflowEnabled();
	}

	/**
	 * Tracks a block that startBlock opens when a pending flag is set. A block is active while
	 * blockWidth is positive. reset clears the block fields but keeps savedPos, pendingFlag and
	 * targetIndex.
	 */
	static final class IndentState {
		private int startPos;
		private int savedPos;
		private int pendingFlag;
		private int blockStart;
		private int blockWidth;
		private int adjustment;
		private int targetIndex;

		private IndentState() {
		}

		final int getStartPos() {
			return startPos;
		}

		final void setStartPos(int value) {
			startPos = value;
		}

		final int getSavedPos() {
			return savedPos;
		}

		final void setSavedPos(int value) {
			savedPos = value;
		}

		/**
		 * Example in compat mode inside a block: blockStart 200, offset 50 and margin 100 give
		 * savedPos 350.
		 */
		final void capture(LinePosition lp, boolean compatMode) {
			int pos = lp.position;

			if (this.isBlockActive())
				pos = this.blockStart + lp.getOffset();

			if (compatMode)
				pos += lp.getMargin();

			this.savedPos = pos;
		}

		final void setPendingFlag(int flag) {
			pendingFlag = flag;
		}

		final int getBlockStart() {
			return blockStart;
		}

		final void setBlockStart(int value) {
			blockStart = value;
		}

		final int getBlockWidth() {
			return blockWidth;
		}

		final boolean isBlockActive() {
			return blockWidth > 0;
		}

		/**
		 * Example: blockStart 100, blockWidth 300, position 250, extra 50, offset 0, adjustment 0.
		 * The token starts at 200, leaving 200 of the block, so top rises to at least targetIndex
		 * plus 200.
		 */
		final void applyBlock(LinePosition lp) {
			if (!this.isBlockActive())
				return;

			int pos = lp.position;
			int num = lp.getExtra() + lp.getOffset();
			pos -= num;

			int num2 = pos - this.blockStart;
			num2 = (this.blockWidth - num2);

			num2 += adjustment;

			lp.extendTop(this.targetIndex, num2);
		}

		final void endBlock(LinePosition lp, boolean multiple) {
			if (!this.isBlockActive())
				return;

			applyBlock(lp);
			lp.position = this.savedPos + lp.getExtra();

			if (multiple)
				lp.position -= lp.getMargin();

			reset();
		}

		/**
		 * The first advance after startBlock turns startPos into the adjustment. Reaching the
		 * block's end pulls position back by blockWidth and closes the block.
		 */
		final void advanceBlock(LinePosition lp) {
			if (!this.isBlockActive())
				return;

			if (startPos > 0) {
				adjustment = lp.getExtra();
				startPos = 0;
			}

			if (lp.position >= blockStart + blockWidth) {
				lp.position = lp.position - blockWidth;
				reset();
			}
		}

		/**
		 * With a pending flag, opens a block at the current position as wide as the token, bounded
		 * by the current limit. Otherwise it extends top from the token width or the position.
		 */
		final void startBlock(LinePosition lp) {
			if (pendingFlag != 0) {
				blockStart = lp.position;

				startPos = lp.getExtra();
				blockWidth = startPos;

				targetIndex = lp.getCurrentLimit();
			} else {
				if (lp.isFlagged())
					startPos = lp.getExtra();
				else
					startPos = lp.position;

				lp.extendTo(startPos);
			}

			lp.setOffset(0);
		}

		final void reset() {
			blockWidth = 0;
			blockStart = 0;
			adjustment = 0;
			startPos = 0;
		}
	}

	/**
	 * Walks hyphenation break positions; state is 0, 1 or 2 as set by the layout code, and
	 * readNext needs hasMore.
	 */
	static final class BreakCursor {
		private int state;
		private int index;
		private BreakPositions positions;

		private BreakCursor() {
		}

		final int getState() {
			return state;
		}

		final void setState(int value) {
			state = value;
		}

		final void setPositions(BreakPositions value) {
			positions = value;
			index = 0;
		}

		final boolean hasMore() {
			return positions != null && index < positions.getValues().length;
		}

		final int readNext() {
			int num = positions.getValues()[index];
			index++;

			return num;
		}
	}

	static final class LinePosition {
		private int top;
		private int bottom;

		int position;
		private int margin;
		private int offset;
		private int extra;

		private int normalLimit;
		private int flaggedLimit;

		private boolean flagged;
		private boolean marked;

		/**
		 * top and margin start at the normal limit and bottom at 0.
		 */
		LinePosition(int normal, int flagged) {
			this.normalLimit = normal;
			this.flaggedLimit = flagged;

			this.top = this.normalLimit;
			this.margin = this.normalLimit;
		}

		final int getTop() {
			return top;
		}

		final void setTop(int value) {
			top = value;
		}

		final int getBottom() {
			return bottom;
		}

		final void setBottom(int value) {
			bottom = value;
		}

		final void extendTo(int pos) {
			extendTop(this.getCurrentLimit(), pos);
		}

		/**
		 * Raises top to base plus pos and never lowers it.
		 */
		final void extendTop(int base, int pos) {
			int num = base + pos;
			if (top < num)
				top = num;
		}

		final void reset() {
			position = 0;
			offset = 0;
			flagged = true;
			marked = false;
		}

		final int getMargin() {
			return margin;
		}

		final void setMargin(int value) {
			margin = value;
		}

		final boolean isFlagged() {
			return flagged;
		}

		final void setFlagged(boolean value) {
			flagged = value;
		}

		/**
		 * The flagged limit is the right edge that layout passes as the second argument.
		 */
		final int getCurrentLimit() {
			return this.flagged ? this.flaggedLimit : this.normalLimit;
		}

		final int getExtra() {
			return extra;
		}

		final void setExtra(int value) {
			extra = value;
		}

		final int getOffset() {
			return offset;
		}

		final void setOffset(int value) {
			offset = value;
		}

		final boolean isMarked() {
			return marked;
		}

		final void setMarked(boolean value) {
			marked = value;
		}
	}
}
