/*
 * Turns list paragraphs into nested HTML ul/ol and li elements. A stack of ListState entries
 * mirrors the open list elements, each holding list id, level, CSS counter name and li count.
 * exportListItem closes and opens list elements until the stack top matches the paragraph's level
 * and list id, then starts an li. For lists classified as mode 1, openListElement renders labels
 * with CSS counters, sharing one class rule per distinct counter-reset value. exportParagraph
 * writes the label text itself, including deleted and inserted versions under tracked changes,
 * padded by a spacer span. finish closes whatever remains open.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.AngleConverter;
import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.DateConstants;
import com.belvovio.merger.internal.c.a.w.internal.IntConverter;
import com.belvovio.merger.internal.c.a.w.internal.NodeStack;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.ref.Ref;

import java.util.HashMap;
import java.util.Iterator;

final class HtmlListExporter extends HtmlExporterBase {
	
	/**
	 * True after exportParagraph and false after exportListItem; false before either has run.
	 */
	final boolean getSpanOpen() {
		return this.spanOpen;
	}
	

	HtmlListExporter(
			Document document,
			HtmlSaveOptions saveOptions,
			RunWriter runWriter,
			HtmlContext htmlContext,
			StyleWriter styleWriter,
			FontStyleWriter fontStyleWriter,
			RevisionWriter revisionWriter,
			ListCssWriter listCssWriter,
			ParagraphHook paragraphHook,
			SpanTracker spanTracker)
			throws Exception {
		this.saveOptions = saveOptions;
		this.runWriter = runWriter;
		this.htmlContext = htmlContext;
		this.styleWriter = styleWriter;
		this.fontStyleWriter = fontStyleWriter;
		this.revisionWriter = revisionWriter;
		this.listCssWriter = listCssWriter;
		this.paragraphHook = paragraphHook;
		this.listStack = new NodeStack<ListState>();
		this.spanTracker = spanTracker;
		// Must come after saveOptions is set, because createListLabels switches on its list-label
		// export setting.
		this.listLabels = createListLabels(document);
		this.counterStyles = new HashMap<CounterKey, String>();
	}

	@Override
	final void onStart() {
	}

	@Override
	final void finish() {
		// Each closeListItem pops one entry, so the loop ends with every open li and list element
		// closed and the stack empty.
		while (this.listStack.size() > 0) {
			this.closeListItem();
		}
	}

	@Override
	protected final void exportListItem(Paragraph paragraph, ListItemFormat listFormat, int listLevelNumber)
			throws Exception {
		// Example: stack levels [0, 2] of one list and a level-1 paragraph of that list: levelDiff
		// is -1, the loop closes level 2, the ids match, and the recomputed levelDiff of 1 below
		// opens a new level-1 element.
		int levelDiff = listFormat.getLevelNumber() - this.getCurrentLevel();
		if (levelDiff <= 0) {
			while (this.getCurrentLevel() > listFormat.getLevelNumber()) {
				this.closeListItem();
			}

			// A different list at the same or a shallower level closes one more list element, if
			// any is open, and opens one for the new list, pushed at the paragraph's level.
			if (listFormat.getListId() != this.getCurrentListId()) {
				if (this.getCurrentListId() != -1) {
					this.closeListItem();
				}

				this.openListElement(paragraph, listFormat);
			}
		}

		// Recomputed because the block above may have popped or pushed entries. A deeper level
		// opens exactly one element, so a jump from level 0 to 2 nests a single list, not two; an
		// empty stack reports level -1, so a level-0 paragraph opens one here.
		levelDiff = listFormat.getLevelNumber() - this.getCurrentLevel();
		if (levelDiff > 0) {
			this.openListElement(paragraph, listFormat);
		}

		this.getCurrentList();
		// Ends the previous li of the current list; a freshly opened list has an item count of 0
		// and nothing to close.
		this.closeListItemIfOpen();
		this.htmlContext.getWriter().startElement("li", 2);
		// Counting this li tells the next item, or closeListItem, that an li is open and must be
		// ended.
		this.getCurrentList().setItemCount(this.getCurrentList().getItemCount() + 1);
		if (this.paragraphHook != null) {
			this.paragraphHook.onListItem(paragraph, listFormat);
		}

		this.runWriter.beforeListItem(paragraph, listFormat);
		ParagraphListInfo listInfo = ParagraphListInfo.forParagraph(paragraph);
		int listCategory = this.listLabels.get(listInfo.getList().getListId());
		// isCounterNameEmpty is true when this list element uses no CSS counter; listCategory == 1
		// is the same mode that openListElement turns into counters.
		this.htmlContext.getStyleExporter().writeListItemAttributes(paragraph, listFormat,
				this.getCurrentList().isCounterNameEmpty(),
				listCategory == 1, listLevelNumber, this.saveOptions.getExportRoundtripInformation());
		this.writeListSpacing(paragraph);
		this.spanOpen = false;
	}

	@Override
	protected final void exportParagraph(Paragraph paragraph, ListItemFormat listFormat, int listLevelNumber, boolean styleTypeOrIndent)
			throws Exception {
		this.styleWriter.writeParagraphStyle(paragraph, listFormat, listLevelNumber, styleTypeOrIndent);
		this.spanTracker.reset();
		ParagraphListInfo listInfo = ParagraphListInfo.forParagraph(paragraph);
		// With round-trip export on and revised list info, the label output is wrapped in a span
		// tagged -aw-import, closed under the same condition near the end of the method.
		boolean rtlInformationExported = listInfo.isRevised();
		if (this.saveOptions.getExportRoundtripInformation() && rtlInformationExported) {
			this.htmlContext.getWriter().startElement("span", 0);
			CssDeclarations spanStyle = new CssDeclarations();
			spanStyle.add(new CssProperty("-aw-import", CssKeywords.IMPORT_LABEL));
			this.htmlContext.getWriter().writeStyleAttribute(spanStyle.toCssText());
		}

		// The label changed between the deleted and the inserted revision of the paragraph.
		boolean rtlLabel = paragraph.isListItem() && paragraph.wasListItem()
				&& !StringHelper.areEqual(paragraph.getListLabel().getOriginalLabelString(),
				paragraph.getListLabel().getRevisedLabelString());
		// offset1 accumulates the spacer width after the label; offset2 holds the deleted label's
		// width, used only when the label changed.
		double offset1 = 0.0;
		double offset2 = 0.0;
		boolean styleWritten = false;
		// Deleted-label markup: the label text changed, or the paragraph was a list item and no
		// longer is; spacing is read for state 0, the state writeDeleteMarkup also uses.
		if (rtlLabel || paragraph.wasListItem() && !paragraph.isListItem()) {
			this.writeDeleteMarkup(paragraph, rtlLabel);
			ParagraphSpacing spacing = ParagraphSpacing.compute(paragraph, 0);
			if (spacing.getTabWidth() > 0.0) {
				offset1 = spacing.getTabWidth();
			}

			offset2 = spacing.getLabelWidth();
			styleWritten = true;
		}

		// Inserted-label markup: the label changed, or the paragraph became a list item; when the
		// label changed both branches run, writing the old label and then the new one.
		if (rtlLabel || !paragraph.wasListItem() && paragraph.isListItem()) {
			this.writeInsertMarkup(paragraph, rtlLabel);
			offset1 = Math.max(offset1, ParagraphSpacing.compute(paragraph, 1).getTabWidth());
			styleWritten = true;
		}

		// Without revision markup the current label is written only for paragraphs that are list
		// items now, and the spacer width comes from spacing state 1.
		if (!styleWritten) {
			if (paragraph.isListItem()) {
				listInfo = ParagraphListInfo.forParagraph(paragraph);
				this.writeLabelFont(paragraph, listInfo.getLabelFont(), listInfo.getLabelString());
			}

			offset1 = Math.max(offset1, ParagraphSpacing.compute(paragraph, 1).getTabWidth());
		}

		// With both labels written, the spacer shrinks by the deleted label's width. Example:
		// deleted tab width 36, deleted label width 12, inserted tab width 30 gives max(36, 30) -
		// 12 = 24.
		if (rtlLabel) {
			offset1 -= offset2;
		}

		// writeSpacer writes nothing for a width of zero or less, so a subtraction that leaves no
		// room produces no spacer.
		if (styleTypeOrIndent) {
			this.writeSpacer(offset1, false);
		}

		if (this.saveOptions.getExportRoundtripInformation() && rtlInformationExported) {
			this.htmlContext.getWriter().getCurrentElement().getName();
			this.htmlContext.getWriter().endElement("span");
		}

		this.spanOpen = true;
	}

	@Override
	protected final boolean shouldExportLabel(Paragraph paragraph) {
		ParagraphListInfo paragraphListInfo;
		// Option 0 exports a label unless the classifier put the paragraph's list in mode 2;
		// option 1 never does, option 2 always does, and any other value does not.
		switch (this.saveOptions.getExportListLabels()) {
		case 0:
			paragraphListInfo = ParagraphListInfo.forParagraph(paragraph);
			return this.listLabels.get(paragraphListInfo.getList().getListId()) != 2;
		case 1:
			return false;
		case 2:
			return true;
		default:
			return false;
		}
	}

	private ListLabelCounter createListLabels(Document document) throws Exception {
		// Option 1 and unrecognised values leave listLabels null; only options 0 and 2 run a
		// classifier, each with its own rules.
		switch (this.saveOptions.getExportListLabels()) {
		case 0:
			return ListLabelClassifier.classify(document, this.saveOptions);
		case 1:
			return null;
		case 2:
			return TagListLabelClassifier.classify(document, this.saveOptions);
		default:
			return null;
		}
	}

	private void openListElement(Paragraph paragraph, ListItemFormat listFormat) throws Exception {
		ParagraphListInfo listInfo = ParagraphListInfo.forParagraph(paragraph);
		List list = listInfo.getList();
		ListLevel listLevel = listInfo.getListLevel();
		// Bulleted levels open ul; others open ol, with a start attribute when the first label
		// value is not 1 and list attributes are not omitted, e.g. a list continuing at 4 writes
		// start="4".
		if (BulletListDetector.isBulleted(listLevel)) {
			this.htmlContext.getWriter().startElement("ul", 0);
		} else {
			this.htmlContext.getWriter().startElement("ol", 0);
			int labelValue = listInfo.getLabelValue();
			if (labelValue != 1 && !this.saveOptions.getOmitListAttributes()) {
				this.htmlContext.getWriter().writeAttribute("start", Integer.toString(labelValue));
			}
		}

		// type is written only for built-in number formats and only when neither list attributes
		// nor the list type are omitted.
		if (!this.saveOptions.getOmitListAttributes() && !listLevel.isCustomFormat() && !this.saveOptions.getOmitListType()) {
			HtmlListType numberFormat = HtmlListType.fromLevel(listLevel);
			this.htmlContext.getWriter().writeAttribute("type", numberFormat.getTypeAttribute());
		}

		boolean counterWritten = false;
		// Pushed before the counter name is set and label content is built, so findListState can
		// find this level's own entry.
		ListState listState = new ListState(listFormat.getListId(), listFormat.getLevelNumber());
		this.listStack.push(listState);
		int labelMode = this.listLabels.get(listInfo.getList().getListId());
		if (labelMode == 1) {
			CssDeclarations ulStyle = new CssDeclarations();
			String listIdStr = IntConverter.format(list.getListId());
			String levelStr = IntConverter.format(listLevel.getLevelIndex());
			// Example: list id 3 and level index 1 give the counter name awlistcounter3_1.
			String counterName = "awlistcounter" + listIdStr + "_" + levelStr;
			listState.setCounterName(counterName);
			CounterKey style = new CounterKey();
			style.setValue(HtmlListExporter.buildCounterReset(counterName, listInfo.getLabelValue()));
			this.buildLabelContent(listInfo);
			Ref<String> uls = new Ref<String>((String) null);
			// counterStyles is keyed by the counter-reset value, so a later list with the same
			// counter name and start value reuses the class and adds no new rules.
			boolean newCounter = !BuilderUtil.tryGetValue(this.counterStyles, style, uls);
			String ulStyleId = (String) uls.get();
			ulStyle.setProperty("counter-reset", style.getValue());
			ulStyle.setPropertyText("list-style", "none");
			if (newCounter) {
				// listCounter rises only when a new class is created, giving base names awlist1,
				// awlist2 and so on, which pass through getUniqueClassName before use.
				++this.listCounter;
				String uls1 = "awlist" + IntConverter.format(this.listCounter);
				ulStyleId = this.listCssWriter.getUniqueClassName(uls1);
				this.counterStyles.put(style, ulStyleId);
				CssClassSelector ulStyleRule = CssSelectors.classSelector(ulStyleId);
				CssRule ulStyleGroup = new CssRule(ulStyleRule, ulStyle);
				this.listCssWriter.addRule(ulStyleGroup);
				CssDeclarations liStyle = new CssDeclarations();
				liStyle.setPropertyText("counter-increment", counterName);
				liStyle.setProperty("content", this.buildLabelContent(listInfo));
				this.htmlContext.getStyleExporter().addLabelStyle(paragraph, liStyle);
				// The li rule applies to li descendants of the list's class: each li increments
				// the counter and shows the generated label through content.
				CssCompoundSelector liRule = CssSelectors.typeSelector("li").descendantOf(ulStyleRule);
				CssRule liStyleGroup = new CssRule(liRule, liStyle);
				this.listCssWriter.addRule(liStyleGroup);
			}

			this.htmlContext.getWriter().writeAttribute("class", ulStyleId);
			counterWritten = true;
		}

		this.htmlContext.getStyleExporter().writeListAttributes(paragraph, !counterWritten);
	}

	/**
	 * Builds the counter-reset value. A label value of 4 gives "awlistcounter3_1 3", so the first
	 * increment shows 4; a value of 1 or less gives only the name, and CSS then resets the counter
	 * to 0.
	 */
	private static CssValueList buildCounterReset(String counterName, int labelValue) {
		CssValueList ruleContent = new CssValueList();
		ruleContent.add(new CssIdentifier(counterName));
		if (labelValue > 1) {
			ruleContent.add(new CssInteger(labelValue - 1));
		}

		return ruleContent;
	}

	/**
	 * Walks the level's number format: literal characters are collected into strings, and each
	 * placeholder becomes a counter() call when findListState finds an open entry for that list
	 * and level, or else the level's current number as text.
	 */
	private CssValueList buildLabelContent(ParagraphListInfo listInfo) {
		CssValueList labelContent = new CssValueList();
		StringBuilder label = new StringBuilder();
		int lastLevelNumber = 0;

		for (int i = 0; i < listInfo.getListLevel().getNumberFormat().length(); ++i) {
			char ch = listInfo.getListLevel().getNumberFormat().charAt(i);
			if (!ListLevel.isLevelPlaceholder(ch)) {
				label.append(ch);
			} else {
				char levelNumber = ch;
				// The placeholder character's code is used directly as the index into the list's
				// levels.
				ListLevel listLevel = listInfo.getList().getListLevels().get(levelNumber);
				// Number style 255 hides the number: an open level gets counter style none, a
				// level with no open entry contributes nothing.
				boolean hideNumbers = listLevel.getNumberStyle() == 255;
				ListState listState = this.findListState(listInfo.getList().getListId(), levelNumber);
				if (listState != null) {
					// Pending literal text is flushed first so strings and counter() calls stay in
					// format order.
					if (label.length() > 0) {
						labelContent.add(new CssString(label.toString()));
						label = new StringBuilder();
					}

					// Levels that are open in the output refer to their CSS counter.
					CssValueList counterNode = new CssValueList();
					counterNode.add(new CssIdentifier(listState.getCounterName()));
					String listStyle = hideNumbers ? "none" : HtmlListType.fromLevel(listLevel).getCssStyleName();
					// decimal is the default style of counter(), so it is left out and only other
					// styles are appended after a comma.
					if (!"decimal".equals(listStyle)) {
						counterNode.add(new CssComma());
						counterNode.add(new CssIdentifier(listStyle));
					}

					labelContent.add(new CssFunction("counter", counterNode));
				} else if (!hideNumbers) {
					// lastLevelNumber counts placeholders seen so far, so the second placeholder
					// reads getLevelValues()[1] whichever level it names.
					int listNumberValue = BuilderUtil.toInt(listInfo.getLevelValues()[lastLevelNumber]);
					BuilderUtil.append(label,
							NumberStyleFormatter.format(listNumberValue, listLevel.getNumberStyle(), true));
				}

				++lastLevelNumber;
			}
		}

		if (label.length() > 0) {
			labelContent.add(new CssString(label.toString()));
		}

		// An empty result becomes a single empty string, so the content property always has a
		// value.
		if (labelContent.getCount() == 0) {
			labelContent.add(new CssString(""));
		}

		return labelContent;
	}

	/**
	 * Linear search of every stack entry for the given list id and level; null when no open
	 * element matches.
	 */
	private ListState findListState(int listId, int listLevelNumber) {
		Iterator listState = this.listStack.iterator();

		ListState ls;
		do {
			if (!listState.hasNext()) {
				return null;
			}

			ls = (ListState) listState.next();
		} while (listId != ls.getListId() || listLevelNumber != ls.getLevel());

		return ls;
	}

	/**
	 * Ends the open li, if any, then closes the current list element and pops its entry, keeping
	 * the stack in step with the writer's open elements.
	 */
	private void closeListItem() {
		this.getCurrentLevel();
		this.closeListItemIfOpen();
		if (!"ol".equals(this.htmlContext.getWriter().getCurrentElement().getName())) {
			this.htmlContext.getWriter().getCurrentElement().getName();
		}

		this.htmlContext.getWriter().closeElement();
		this.listStack.pop();
	}

	// Writes an inline-block span that pads the list label to the given width.
	private void writeSpacer(double spacing, boolean forImport) {
		if (!(spacing <= 0.0)) {
			// Widths are clamped to the range 0 to 1584 before use.
			spacing = AngleConverter.clamp(spacing, 0.0, 1584.0);
			// Rounded count of padding characters; the loop below writes one fewer non-breaking
			// space than this. Example: width 36 gives 36 * 0.6857... + 0.5 = 25.19, so 25 and 24
			// spaces, then one ordinary space.
			int imageHeight = (int) (spacing * 0.6857142857142857 + 0.5);
			this.htmlContext.getWriter().startElement("span", 0);
			CssDeclarations spacerStyle = new CssDeclarations();
			spacerStyle.setFont(new CssLength(7.0, 4), new CssString("Times New Roman"));
			spacerStyle.add(new CssProperty("display", CssKeywords.DISPLAY_VALUE));
			spacerStyle.add(new CssProperty("width", new CssLength(spacing, 4)));
			// Round-trip output tags list-item spacers as labels, and tags other spacers only when
			// the count exceeds 1.
			if (this.saveOptions.getExportRoundtripInformation() && (forImport || imageHeight > 1)) {
				spacerStyle.add(new CssProperty("-aw-import", forImport ? CssKeywords.IMPORT_LABEL : CssKeywords.IMPORT_SPACER));
			}

			this.htmlContext.getWriter().writeStyleAttribute(spacerStyle.toCssText());

			while (--imageHeight > 0) {
				this.htmlContext.getWriter().writeRaw("&#xa0;", false);
			}

			this.htmlContext.getWriter().writeText(" ");
			this.htmlContext.getWriter().endElement("span");
		}
	}

	/**
	 * Picks the revision to attribute: a deleted paragraph break first, then a paragraph format
	 * revision, then, only when the label text changed, an anonymous deletion with empty author
	 * and date. The state-0 label is written and the revision ended in every case.
	 */
	private void writeDeleteMarkup(Paragraph paragraph, boolean listLabelToWrite) throws Exception {
		ParagraphListInfo listInfo = ParagraphListInfo.forRevisionState(paragraph, 0);
		Font font = listInfo.getLabelFont();
		if (paragraph.getBreakProperties().isDeleted()) {
			this.revisionWriter.startDeletion(true, this.saveOptions.getExportRoundtripInformation(),
					paragraph.getBreakProperties().getDeleteRevision().getAuthor(),
					paragraph.getBreakProperties().getDeleteRevision().getInternalDateTime(), false);
			this.revisionWriter.startDeletedLabel(font, paragraph.getBreakProperties().getDeleteRevision().getAuthor(), listLabelToWrite);
		} else if (paragraph.getParagraphAttributes().hasFormatRevision()) {
			this.revisionWriter.startDeletion(true, this.saveOptions.getExportRoundtripInformation(),
					paragraph.getParagraphAttributes().getFormatRevision().getAuthor(),
					paragraph.getParagraphAttributes().getFormatRevision().getInternalDateTime(), false);
			this.revisionWriter.startDeletedLabel(font, paragraph.getParagraphAttributes().getFormatRevision().getAuthor(), false);
		} else if (listLabelToWrite) {
			this.revisionWriter.startDeletion(true, this.saveOptions.getExportRoundtripInformation(), "", DateConstants.EMPTY, true);
			this.revisionWriter.startDeletedLabel(font, "", true);
		}

		this.writeLabelFont(paragraph, font, listInfo.getLabelString());
		this.revisionWriter.endRevision();
	}

	/**
	 * Mirror of writeDeleteMarkup for state 1, preferring an inserted paragraph break over a
	 * format revision before the anonymous case.
	 */
	private void writeInsertMarkup(Paragraph paragraph, boolean listLabelToWrite) throws Exception {
		ParagraphListInfo listInfo = ParagraphListInfo.forRevisionState(paragraph, 1);
		Font font = listInfo.getLabelFont();
		if (paragraph.getBreakProperties().isInserted()) {
			this.revisionWriter.startInsertion(true, this.saveOptions.getExportRoundtripInformation(),
					paragraph.getBreakProperties().getInsertRevision().getAuthor(),
					paragraph.getBreakProperties().getInsertRevision().getInternalDateTime(), false);
			this.revisionWriter.startInsertedLabel(font, paragraph.getBreakProperties().getInsertRevision().getAuthor(), false);
		} else if (paragraph.getParagraphAttributes().hasFormatRevision()) {
			this.revisionWriter.startInsertion(true, this.saveOptions.getExportRoundtripInformation(),
					paragraph.getParagraphAttributes().getFormatRevision().getAuthor(),
					paragraph.getParagraphAttributes().getFormatRevision().getInternalDateTime(), false);
			this.revisionWriter.startInsertedLabel(font, paragraph.getParagraphAttributes().getFormatRevision().getAuthor(), false);
		} else if (listLabelToWrite) {
			this.revisionWriter.startInsertion(true, this.saveOptions.getExportRoundtripInformation(), "", DateConstants.EMPTY, true);
			this.revisionWriter.startInsertedLabel(font, "", true);
		}

		this.writeLabelFont(paragraph, font, listInfo.getLabelString());
		this.revisionWriter.endRevision();
	}

	private void writeLabelFont(Paragraph paragraph, Font font, String labelString) throws Exception {
		font.setBidi(paragraph.getParagraphFormat().getBidi());
		
		
		HtmlWriter htmlWriter = this.htmlContext.getWriter();
		// A right-to-left paragraph wraps the label in a span with dir="rtl", closed after the
		// label.
		if (paragraph.getParagraphAttributes().getBidi()) {
			htmlWriter.startElement("span", 0);
			htmlWriter.writeAttribute("dir", "rtl");
		}

		// Stylesheet type 0 writes the label directly; other types may wrap it in a span carrying
		// the paragraph break font's attributes.
		if (this.saveOptions.getCssStyleSheetType() == 0) {
			this.fontStyleWriter.writeLabel(labelString, font);
		} else {
			FieldProperties fieldProperties = paragraph.getBreakProperties();
			// True unless the break properties hold exactly 10 attributes and none of the keys in
			// bidiFontSizes.
			boolean bCsSize = fieldProperties.getAttributeCount() != 10 || fieldProperties.containsAny(bidiFontSizes);
			if (bCsSize) {
				htmlWriter.startElement("span", 0);
				this.htmlContext.getStyleExporter().writeFontAttributes(paragraph.getParagraphBreakFont(), 3, 4, null, this.htmlContext.getSaveContext());
			}

			this.fontStyleWriter.writeLabel(labelString, font);
			if (bCsSize) {
				htmlWriter.getCurrentElement().getName();
				htmlWriter.endElement("span");
			}
		}

		if (paragraph.getParagraphAttributes().getBidi()) {
			htmlWriter.endElement("span");
		}

	}

	/**
	 * Spacer for the li itself, tagged as a label in round-trip output; its width depends on
	 * whether this list element uses counters and on pretty formatting.
	 */
	private void writeListSpacing(Paragraph paragraph) {
		ParagraphSpacing paragraphSpacing = ParagraphSpacing.computeForListItem(paragraph,
				this.getCurrentList().isCounterNameEmpty(), this.saveOptions.getPrettyFormat());
		this.writeSpacer(paragraphSpacing.getTabWidth(), true);
	}

	/**
	 * An li is open only when the top list has started at least one; an empty stack or a zero
	 * count does nothing.
	 */
	private void closeListItemIfOpen() {
		if (this.getCurrentList() != null && this.getCurrentList().getItemCount() > 0) {
			this.htmlContext.getWriter().endElement("li");
			this.htmlContext.getStyleExporter().endListItem();
		}

	}

	/**
	 * Top of the stack; callers treat null as no list open.
	 */
	private ListState getCurrentList() {
		return BuilderUtil.peek(this.listStack);
	}

	private int getCurrentLevel() {
		return this.getCurrentList() != null ? this.getCurrentList().getLevel() : -1;
	}

	private int getCurrentListId() {
		return this.getCurrentList() != null ? this.getCurrentList().getListId() : -1;
	}

	private HtmlSaveOptions saveOptions;
	private RunWriter runWriter;
	private HtmlContext htmlContext;
	private StyleWriter styleWriter;
	private FontStyleWriter fontStyleWriter;
	private RevisionWriter revisionWriter;
	private ListCssWriter listCssWriter;
	private ParagraphHook paragraphHook;
	private NodeStack<ListState> listStack;
	/**
	 * Count of distinct counter classes created, used to number their awlist base names.
	 */
	private int listCounter;
	private SpanTracker spanTracker;
	/**
	 * Per-list label mode from the classifier; null under list-label option 1 or an unknown
	 * option.
	 */
	private ListLabelCounter listLabels;
	/**
	 * Maps each distinct counter-reset value to the class id already emitted for it.
	 */
	private HashMap<CounterKey, String> counterStyles;
	private boolean spanOpen;
	/**
	 * Break-property keys whose presence forces the font span in writeLabelFont.
	 */
	private static int[] bidiFontSizes = {30, 40, 50};

	/**
	 * One open list element: its list id and level, its CSS counter name (empty unless
	 * openListElement set one for a counter-based list) and how many li elements it has started.
	 */
	static final class ListState {
		ListState(int listId, int level) {
			this.counterName = "";
			this.listId = listId;
			this.level = level;
		}

		final int getListId() {
			return this.listId;
		}

		final int getLevel() {
			return this.level;
		}

		final String getCounterName() {
			return this.counterName;
		}

		final void setCounterName(String value) {
			this.counterName = value;
		}

		final boolean isCounterNameEmpty() {
			return StringHelper.areEqual(this.counterName, "");
		}

		final int getItemCount() {
			return this.itemCount;
		}

		final void setItemCount(int value) {
			this.itemCount = value;
		}

		private int listId;
		private int level;
		private String counterName;
		private int itemCount;
	}
}
