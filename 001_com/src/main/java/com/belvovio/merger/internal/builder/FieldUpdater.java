/*
 * Builds field results from bookmarked content and list numbers, and sizes columns for a section
 * layout. checkBookmarkRef and refreshField check a referenced bookmark, reject self-references,
 * then copy the bookmarked range into the field result through a visitor pipeline. The get...Text
 * methods build list-number strings through findListInfo and trimTrailingDot, and can append a
 * localized above/below word from LocalizedWords. The private instance is built only by update.
 * Its constructor reads context flags into fields, and layoutSection then adjusts column widths
 * before applyLayout hands the result to SectionLayout.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.ref.RefBoolean;
import com.belvovio.merger.internal.c.a.w.internal.ListUtils;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.StringUtils;
import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.ResourceStream;

import java.util.ArrayList;

class FieldUpdater
{

	/**
	 * Copied from the context in the constructor; canRelayout uses this flag to allow relayout
	 * even when the limit exceeds the available space.
	 */
	private boolean allowShrink;
	/**
	 * True when the context section's story type is 5; canRelayout then refuses relayout.
	 */
	private boolean inTextBox;
	/**
	 * True when the document section properties carry options; together with compatVersion at or
	 * below 11 it blocks relayout.
	 */
	private boolean compatTable;
	private int compatVersion;
	private boolean suppressLayout;
	/**
	 * Set by layoutSection and passed to SectionLayout.setLimits, so layoutSection must run first.
	 */
	private int lastEnd;
	/**
	 * Per-column floor sizes, indexed like the layout's columns; sumSizes reads one entry per
	 * column, so the array must be at least as long as the column count.
	 */
	private int[] minSizes;
	private SectionLayout layout;

	/**
	 * Returns 0 or 2. It returns 0 for an empty name, a bookmark that is not found or a hidden
	 * start. RTF returns 2 once those checks pass. Otherwise it returns 2 only when the bookmark's
	 * nodes include a type-22 node and never reach the field's own start.
	 */
	static int checkBookmarkRef(Field field, String bookmarkName, boolean isRtf)
		throws Exception
	{
		if (StringUtils.isEmpty(bookmarkName))
			return 0;

		Bookmark bookmark = BookmarkHelper.findBookmark(field, bookmarkName);
		if (bookmark == null)
			return 0;

		BookmarkStart start = bookmark.getBookmarkStart();

		if (BookmarkHelper.isHiddenStart(start))
			return 0;

		if (isRtf)
			return 2;

		// The scan stops with 0 at the field's start even if a type-22 node was already seen, so
		// nodes before the start decide nothing on their own.
		boolean containsFieldStart = false;
		for (Node node : bookmark.zzXkx())
		{
			if (node == field.getStart())
				return 0;
			if (node.getNodeType() == 22)
				containsFieldStart = true;
		}

		if (containsFieldStart)
			return 2;

		return 0;
	}

	/**
	 * Searches between the field separator and the update target for the named bookmark and
	 * reports the outcome through the hasBookmarkRef out-parameter. It then adds a SequenceMarker
	 * when noNumbering is set and returns the paragraph of the bookmark start, using the
	 * last-paragraph fallback.
	 */
	static Paragraph updateBookmark(Field field, Bookmark bookmark, boolean noNumbering, 
		RefBoolean hasBookmarkRef)
		throws Exception
	{
		// Both false flags are passed for separator and target alike, so the range is bounded by
		// the two nodes themselves.
		BookmarkRange range = new BookmarkRange(
			field.getSeparator(), false, 
			getUpdateTarget(field), false);

		BookmarkSearch search = new BookmarkSearch(range, bookmark.getName());
		search.search();
		hasBookmarkRef.set(search.hasBookmark());

		updateNested(field, noNumbering);

		BookmarkStart bookmarkStart = bookmark.getBookmarkStart();
		return getParagraphOf(bookmarkStart, true);
	}

	/**
	 * Prefers the math ancestor of the field end when getMathTarget yields one; otherwise the
	 * field end itself.
	 */
	private static Node getUpdateTarget(Field field)
	{
		if (getMathTarget(field) != null)
			return getMathTarget(field);

		return field.getEnd();
	}

	/**
	 * Returns null when the field end has no math ancestor, or when the separator sits in that
	 * same math object. In that case the whole result lies inside one math object, and the plain
	 * field end is used.
	 */
	private static Node getMathTarget(Field field)
	{
		OfficeMath end = getOfficeMath(field.getEnd());
		if (end == null)
			return null;

		OfficeMath sep = getOfficeMath(field.getSeparator());
		if (sep != null && sep == end)
			return null;

		return end;
	}

	/**
	 * Climbs to the type-35 ancestor and returns its zzWme() value, or null when there is no such
	 * ancestor.
	 */
	private static OfficeMath getOfficeMath(Node node)
	{
		OfficeMath math = (OfficeMath) node.getAncestor(35);
		return (math != null) ? math.zzWme() : null;
	}

	/**
	 * Order matters: the self-reference check runs before any change to the document, so an error
	 * result leaves the field untouched. After that come nested handling, an optional range
	 * restart, then either writing the range or removing the bookmark. FieldOk is returned in both
	 * of those branches.
	 */
	static FieldResult refreshField(Field field, Bookmark bookmark, BookmarkRange bookmarkRange, 
		Paragraph target, boolean removeField, boolean noNumbering)
		throws Exception
	{
		// A true noNumbering only survives when the field end's story has type 1; a false value is
		// never turned on here.
		if (noNumbering)
		{
			StoryNode story = field.getEnd().zzXTY();
			noNumbering = story.getStoryType() == 1;
		}

		String error = findSelfReference(field, bookmarkRange, noNumbering);
		if (error != null)
			return new ErrorResult(field, error);

		// Nested handling is driven by whether the range contains a list field start, not by the
		// noNumbering argument.
		updateNested(field, hasFieldStart(bookmarkRange));

		// When the bookmark starts directly in a type-6 or type-5 parent, the range is restarted
		// at the first child of its first type-8 node, keeping the original end and flag.
		Node start = findParagraphChild(bookmark, bookmarkRange);
		if (start != null)
			bookmarkRange = new BookmarkRange(start, true, bookmarkRange.getEndPosition().getNode(), bookmarkRange.getFlag());

		// The TOC visitor is added before the SeparatorReplacer, so the pipeline runs them in that
		// order over the written nodes.
		FieldPipeline pipeline = new FieldPipeline();

		TocEntryVisitor tcVisitor = new TocEntryVisitor(field);
		pipeline.add(tcVisitor);
		pipeline.add(new SeparatorReplacer(field.getSeparator(), field.getEnd()));

		if (!removeField)
		{
			ParagraphFormatter formatter = new ParagraphFormatter(
				new RefreshRule(noNumbering),
				new FieldRulesBuilder());

			FieldRangeWriter.write(bookmarkRange, getUpdateTarget(field), formatter, pipeline,
				true, 13);

			// The written result is moved into target only when target differs from the paragraph
			// holding the bookmark end, using the first-paragraph fallback.
			Paragraph bookmarkParagraph = getParagraphOf(bookmark.getBookmarkEnd(), false);
			if (target != bookmarkParagraph)
			{
				FieldRangeWriter.moveTo(
					field.getStart().getParentParagraph(), target.zzXgJ());
			}
		}
		else
			bookmark.remove();

		return new FieldOk(field);
	}

	/**
	 * When zzXFH() reports 6, the node's zzZkl() is returned directly as the paragraph. Otherwise
	 * CellRefUtil picks the last or first paragraph depending on useLast.
	 */
	private static Paragraph getParagraphOf(Node node, boolean useLast)
	{
		if (node.zzXFH() == 6)
			return (Paragraph) node.zzZkl();

		if (useLast)
			return CellRefUtil.lastParagraph(node);

		return CellRefUtil.firstParagraph(node);
	}

	// HL: проверяем, нет ли самоссылок
	private static String findSelfReference(Field field, BookmarkRange range, boolean noNumbering)
	{
		// Walks the bookmark range and returns the first error message found, or null. Reaching
		// the field's own start is a self-reference. A type-2 node is rejected only when the field
		// start has a type-5 ancestor.
		Node start = field.getStart();
		boolean isInTable = (start.zzZRJ(5) != null);

		BookmarkIterator it = new BookmarkIterator(range);
		boolean moveNext = true;
		while (it.moveNext(moveNext, true))
		{
			Node node = it.getCurrentNode();

			if (node == field.getStart())
				return "Error! Not a valid bookmark self-reference.";

			if (isInTable && (node.getNodeType() == 2))
				return "Error! Not a valid result for table.";

			// Unless noNumbering is set, the iterator is asked with false on the step after a
			// StoryNode, which changes how it moves past that node.
			moveNext = noNumbering || !(node instanceof StoryNode);
		}

		return null;
	}

	/**
	 * True as soon as any type-22 node in the range has a field type that ListInfoUtil treats as a
	 * list field; an empty range gives false.
	 */
	private static boolean hasFieldStart(BookmarkRange range)
	{
		for (Node node : range)
		{
			if ((node.getNodeType() == 22) &&
				ListInfoUtil.isListField(((FieldStart) node).getFieldType()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns null unless the bookmark start's parent has type 6 or 5, and also when the range
	 * holds no type-8 node.
	 */
	private static Node findParagraphChild(Bookmark bookmark, BookmarkRange range)
	{
		CompositeNode parent = bookmark.getBookmarkStart().getParentNode();

		boolean check = (parent.getNodeType() == 6) ||
			(parent.getNodeType() == 5);
		if (!check)
			return null;

		for (Node node : range)
			if (node.getNodeType() == 8)
				return ((CompositeNode) node).getFirstChild();

		return null;
	}

	/**
	 * A field is not updatable when zzWVQ() is true or its start has any type-20 ancestor; in that
	 * case the direction-word helpers return an empty string.
	 */
	static boolean isUpdatable(Field field)
	{
		if (field.zzWVQ())
			return false;

		Node parent = field.getStart().getAncestor(20);
		if (parent != null)
			return false;

		return true;
	}

	static String formatBookmarkValue(Field field, Bookmark bookmark)
	{
		return formatNodeValue(field, bookmark.getBookmarkStart());
	}

	/**
	 * Chooses the word by comparing the node's position with the field start through Node.zzYnA,
	 * using the field's locale.
	 */
	static String formatNodeValue(Field field, Node node)
	{
		if (!isUpdatable(field))
			return "";

		int localeId = field.getLocaleId();
		boolean aboveBelow = Node.zzYnA(node, field.getStart());

		return LocalizedWords.getDirectionWord(localeId, aboveBelow);
	}

	static String formatDirectionWord(Field field, boolean forward)
	{
		if (!isUpdatable(field))
			return "";

		return LocalizedWords.getDirectionWord(field.getLocaleId(), forward);
	}

	private static void updateNested(Field field, boolean noNumbering)
		throws Exception
	{
		if (noNumbering)
		{
			FieldBuilderHelper helper = field.zz1D();
			helper.add(new SequenceMarker(field.getStart().zzVWQ()));
		}
	}

	/**
	 * Builds the list number for the bookmark or paragraph and, when separators is true, appends
	 * the direction word after a space.
	 */
	static String getBookmarkText(Field field, Bookmark bookmark, Paragraph paragraph, 
		boolean reset, boolean separators)
		throws Exception
	{
		String text = getListNumber(bookmark, paragraph, reset);
		if (separators)
			return joinText(field, bookmark, paragraph, text);
		else
			return text;
	}

	static String getParagraphText(Field field, Paragraph paragraph, boolean append)
	{
		String text = getListLabelText(paragraph);
		if (append)
			return joinText(field, null, paragraph, text);
		else
			return text;
	}

	static String getListText(Field field, Bookmark bookmark, Paragraph paragraph, 
		Paragraph start, boolean reset, String separator, boolean append)
		throws Exception
	{
		String text = resolveListNumber(field,
			bookmark, paragraph, start, reset, separator);
		if (append)
			return joinText(field, bookmark, paragraph, text);
		else
			return text;
	}

	static String getBookmarkListText(Field field, Bookmark bookmark, Paragraph paragraph,
		boolean reset, String separator, boolean append)
		throws Exception
	{
		String value = getListNumberWith(bookmark, paragraph, reset, separator);
		if (append)
			return joinText(field, bookmark, paragraph, value);
		else
			return value;
	}

	// возвращаем номер списка для Bookmark или Paragraph
	private static String getListNumber(Bookmark bookmark, Paragraph paragraph, boolean reset)
		throws Exception
	{
		// Falls back to "0" when no list info is found, because computeListNumber then returns
		// null and trimTrailingDot maps that to "0".
		String result = computeListNumber(bookmark, paragraph, reset);
		result = trimTrailingDot(result);
		return result;
	}

	/**
	 * Keeps the label text between the leading and trailing characters that ListLevel.zzXnt
	 * rejects in the number format. A paragraph without a list label yields "0".
	 */
	private static String getListLabelText(Paragraph paragraph)
	{
		if (!paragraph.zzXHb())
			return trimTrailingDot("");

		ListLabel label = paragraph.getListLabel();
		String format = label.zzXO3().getNumberFormat();

		// prefix is the index of the first accepted character and postfix is the count of
		// characters after the last one. For a four-character format whose positions 1 and 2 are
		// accepted, prefix is 1 and postfix is 1. A value of -1 means no accepted character, and
		// both cuts are then skipped.
		int prefix = -1;
		int postfix = -1;
		for (int i = 0; i < format.length(); i++)
		{
			char ch = format.charAt(i);
			if (ListLevel.zzXnt(ch))
			{
				prefix = (prefix != -1) ? prefix : i;
				postfix = format.length() - i - 1;
			}
		}

		String text = label.zzyH();
		if (prefix > 0)
			text = StringHelper.substring(text, 0, prefix);
		if (postfix > 0)
			text = StringHelper.substringFrom(text,
				text.length() - postfix);

		return trimTrailingDot(text);
	}

	private static String resolveListNumber(
		Field field, Bookmark bookmark, Paragraph paragraph,
		Paragraph start, boolean reset, String separator) throws Exception
	{

		// Fields that are not updatable skip the shared-level logic and format from level 0.
		if (!isUpdatable(field))
			return getListNumberWith(bookmark, paragraph, reset, separator);

		ListLabelInfo info = findListInfo(bookmark, paragraph);
		if (info == null)
			return trimTrailingDot(null);

		// The start paragraph's list info, if any, decides how many leading levels are shared and
		// so are left out of the formatted number.
		ListLabelInfo startInfo = findListInfoAt(info, start);

		// число совпадающих уровней с начальным списком
		int level = 0;
		// Counts leading levels that are the same ListLevel object with the same index. For
		// example, indices 2,1,3 against 2,1,1 on the same levels give level 2, and the formatter
		// starts from there.
		if (startInfo != null)
		{
			for (int i = 0; i < info.getLevelCount(); i++)
			{
				ListLevel startLevel = startInfo.getLevel(i);
				ListLevel listLevel = info.getLevel(i);

				int startNumber = startInfo.getLevelIndex(i);
				int listNumber = info.getLevelIndex(i);

				if (startLevel != listLevel || startNumber != listNumber)
					break;

				level++;
			}
		}

		// A null filter (reset false) passes formatting through without the punctuation filter.
		String text = ListNumberFormatter.format(info, level, getFilter(reset), separator);
		text = trimTrailingDot(text);
		return text;
	}

	// последний список с тем же первым уровнем до заданного Paragraph включительно
	private static ListLabelInfo findListInfoAt(ListLabelInfo info, Paragraph at)
	{
		// Scans paragraphs in the subtree that zzVWQ() returns for the start paragraph, in
		// document order. It keeps the last paragraph whose first level is the same object; if the
		// start paragraph is never met, the whole subtree is scanned.
		ListLevel startLevel = info.getLevel(0);
		ListLabelInfo listInfo = null;

		NodeCollection paragraphs = at.zzVWQ().getChildNodes(8, true);
		for (Paragraph paragraph : (Iterable<Paragraph>) paragraphs)
		{
			ListLabelInfo startInfo = getListLevelOf(paragraph);
			if ((startInfo != null) && (startInfo.getLevel(0) == startLevel))
				listInfo = startInfo;

			// прекращаем итерацию на at
			if (paragraph == at)
				break;
		}

		return listInfo;
	}

	/**
	 * Formats from level 0 with the given separator. A missing list info leaves text null, which
	 * trimTrailingDot turns into "0".
	 */
	private static String getListNumberWith(Bookmark bookmark, Paragraph paragraph, 
		boolean reset, String separator)
		throws Exception
	{
		ListLabelInfo info = findListInfo(bookmark, paragraph);

		String text = null;
		if (info != null)
		{
			CharFilter filter = getFilter(reset);
			text = ListNumberFormatter.format(info, 0, filter, separator);
		}

		text = trimTrailingDot(text);
		return text;
	}

	/**
	 * When the direction word is empty the prefix is returned alone; otherwise the result is
	 * prefix, one space, then the word, for example "2" and the word become "2 " followed by the
	 * word.
	 */
	private static String joinText(
		Field field, Bookmark bookmark,
		Paragraph paragraph, String prefix)
	{
		String value = resolveValue(field, bookmark, paragraph);
		if (StringHelper.isEmpty(value))
			return prefix;

		// The capacity is the exact length of the joined string, counting the one separating
		// space.
		int size = prefix.length() + value.length() + 1;
		StringBuilder sb = new StringBuilder(size);

		BuilderUtil.append(sb,prefix);
		sb.append(' ');
		BuilderUtil.append(sb,value);

		return sb.toString();
	}

	private static String resolveValue(
		Field field, Bookmark bookmark,
		Paragraph paragraph)
	{
		if (bookmark != null)
			return formatBookmarkValue(field, bookmark);
		else
			return formatNodeValue(field, paragraph);
	}

	/**
	 * Text without content becomes "0", and only one trailing dot is removed: "1.2." becomes
	 * "1.2", while "3.." becomes "3.".
	 */
	private static String trimTrailingDot(String text)
	{
		if (!StringUtils.hasText(text))
			return "0";

		if (text.charAt(text.length() - 1) == '.')
			return StringHelper.substring(text, 0, text.length() - 1);

		return text;
	}

	/**
	 * Prefers the first list field in the paragraph and falls back to the paragraph's own list
	 * label data.
	 */
	private static ListLabelInfo getListLevelOf(Paragraph paragraph)
	{
		ListLabelInfo info = getFirstListInfo(paragraph);
		if (info != null)
			return getFirstListInfo(paragraph);

		return paragraph.getListLabel().zzZpk();
	}

	private static String computeListNumber(Bookmark bookmark, Paragraph paragraph, boolean reset)
		throws Exception
	{
		ListLabelInfo info = findListInfo(bookmark, paragraph);
		if (info == null)
			return null;

		return ListNumberFormatter.format(info, getFilter(reset));
	}

	/**
	 * Tries sources in a fixed order and stops at the first non-null one. The first is a field in
	 * the paragraph whose zzZ9D() nodes of type 9 include the bookmark start. Then come the
	 * paragraph's list label data, a field whose start is among the bookmark's type-22 nodes, and
	 * finally the paragraph's first field. The result is null when all four fail.
	 */
	private static ListLabelInfo findListInfo(Bookmark bookmark, Paragraph paragraph)
		throws Exception
	{
		// Fields are collected once with kind 90 and reused by every lookup below.
		ArrayList<Field> fields = getFieldsOf(paragraph);

		ListLabelInfo info = toListInfo(findFieldByBookmark(bookmark, fields));

		if (info == null)
			info = paragraph.getListLabel().zzZpk();

		if (info == null)
			info = toListInfo(findFieldByStart(bookmark, fields));

		if (info == null)
			info = toListInfo(firstField(fields));

		return info;
	}

	private static ListLabelInfo toListInfo(Field field)
	{
		if (field == null)
			return null;
		else
			return ListInfoUtil.toListInfo(field);
	}

	private static ListLabelInfo getFirstListInfo(Paragraph paragraph)
	{
		return toListInfo(findFirstListField(paragraph));
	}

	private static Field findFirstListField(Paragraph paragraph)
	{
		ArrayList<Field> fields = FieldCollector.collect(paragraph, false, 90);
		return firstField(fields);
	}

	private static Field firstField(ArrayList<Field> fields)
	{
		// возвращаем первый элемент коллекции
		return (fields.size() == 0) ? null : fields.get(0);
	}

	/**
	 * Returns null for an empty field list or a null bookmark; otherwise the first field whose
	 * collected type-9 nodes contain the bookmark start.
	 */
	private static Field findFieldByBookmark(Bookmark bookmark, ArrayList<Field> fields)
	{
		if (fields.size() == 0)
			return null;
		if (bookmark == null)
			return null;

		for (Field field : fields)
		{
			ArrayList<Node> source = NodeUtil.collect(field.zzZ9D(), 9);
			if (source.contains(bookmark.getBookmarkStart()))
				return field;
		}

		return null;
	}

	/**
	 * Returns null for an empty list or a null bookmark; otherwise the first field whose start
	 * node is among the bookmark's collected type-22 nodes.
	 */
	private static Field findFieldByStart(Bookmark bookmark, ArrayList<Field> fields)
		throws Exception
	{
		if (fields.size() == 0)
			return null;
		if (bookmark == null)
			return null;

		ArrayList<Node> starts = NodeUtil.collect(bookmark.zzXkx(), 22);

		for (Field field : fields)
			if (starts.contains(field.getStart()))
				return field;

		return null;
	}

	private static ArrayList<Field> getFieldsOf(Paragraph paragraph)
	{
		return FieldCollector.collect(paragraph, false, 90);
	}

	/**
	 * reset=true selects the shared punctuation filter; false yields null, meaning no filter.
	 */
	private static CharFilter getFilter(boolean aggregate)
	{
		if (aggregate)
			return PunctuationFilter.INSTANCE;
		else
			return null;
	}

	/**
	 * A stateless filter that accepts only the punctuation characters listed below and maps levels
	 * and indices to themselves, so one shared instance serves all callers.
	 */
	static final class PunctuationFilter implements CharFilter
	{

		static CharFilter INSTANCE = new PunctuationFilter();

		private PunctuationFilter()
		{
		}

		@Override
		public final void reset(int nested)
		{
		}

		@Override
		public final boolean accept(char ch)
		{
			return isPunctuation(ch);
		}

		@Override
		public final int mapLevel(int index)
		{
			return index;
		}

		@Override
		public final int mapIndex(int index)
		{
			return index;
		}

		/**
		 * Accepts exactly fourteen characters: round, square and curly brackets, comma, hyphen,
		 * dot, slash, colon, semicolon, backslash and vertical bar.
		 */
		private static boolean isPunctuation(char ch)
		{
			switch (ch)
			{
				case '(':
				case ')':
				case ',':
				case '-':
				case '.':
				case '/':
				case ':':
				case ';':
				case '[':
				case '\\':
				case ']':
				case '{':
				case '|':
				case '}':
					return true;
				default:
					return false;
			}
		}
	}

	/**
	 * Reads every layout flag from the context before building SectionLayout, because canRelayout
	 * depends on these fields later.
	 */
	private FieldUpdater(LayoutContext context, SectionList layouts, int[] minSizes)
		throws Exception
	{
		this.allowShrink = context.isShrinkAllowed();
		this.inTextBox = (context.getSection().getStoryType() == 5);

		SectionProperties props = (SectionProperties) ((DocumentModel) context.getDocumentModel()).getProperties();
		this.compatTable = (props.getOptions() != null);

		this.suppressLayout = context.getOptions().isSuppressed();

		layouts.getCount();

		this.minSizes = minSizes;

		this.compatVersion = context.getOptions().getCompatVersion();

		int unit = computeSize(context);
		boolean linear = context.getOptions().isLinear();
		// Height and margin limits are divided by 50 with integer division, so a height limit of
		// 1000 gives a limit of 20 and 49 gives 0.
		int maxSize = context.getPageSettings().getWidthLimit(),
			limit = context.getPageSettings().getHeightLimit() / 50,
			spacing = context.getPageSettings().getMarginLimit() / 50;

		this.layout = new SectionLayout(
			layouts, linear, unit, 0,
			maxSize, limit, spacing);
	}

	/**
	 * The only entry point to the instance part: it builds the updater and applies the layout in
	 * one call.
	 */
	static boolean update(LayoutContext context, SectionList layouts, int[] minSizes)
		throws Exception
	{

		FieldUpdater fu = new FieldUpdater(context, layouts, minSizes);
		return fu.applyLayout();
	}

	/**
	 * layoutSection must run before setLimits, because it sets lastEnd. An auto-fit layout then
	 * replaces the computed position with its minimum size.
	 */
	private boolean applyLayout()
	{
		int running = layout.getCurrent();
		running = layoutSection(running);

		if (layout.isAutoFit())
			running = layout.getMinSize();

		layout.setLimits(running, lastEnd);

		return layout.layoutDone();
	}

	/**
	 * Derives the unit from the section setting kind. Kinds 16 and 2048 divide their value by 50,
	 * and kind 1024 does the same with matching rows' value when such rows are found. Every other
	 * case uses the page default. The page offset is added in every case, so a value of 1000 with
	 * offset 5 gives 25.
	 */
	private static int computeSize(LayoutContext context)
		throws Exception
	{
		SectionProperties props = (SectionProperties) ((DocumentModel) context.getDocumentModel()).getProperties();
		SectionSetting setting = (SectionSetting) props.getSetting();

		int unit;
		switch (setting.getSettingKind())
		{
			case 16:
				int size = setting.getValue();
				unit = size / 50;
				break;

			case 1024:
				TableSection section = (TableSection) setting;
				TableRows rows = findMatchingRun(section);
				if (rows != null)
				{
					size = rows.getNumericValue();
					unit = size / 50;
				}
				else
				{
					unit = context.getPageSettings().getDefaultValue();
				}
				break;

			case 2048:
				size = setting.getNumericValue();
				unit = size / 50;
				break;

			default:
				unit = context.getPageSettings().getDefaultValue();
				break;
		}

		unit += context.getPageSettings().getOffset();
		return unit;
	}

	/**
	 * Computes the grid size of the setting's rows and finds the first row whose cell matcher
	 * matches that size, returning null if none does. It then looks for a table with the same grid
	 * size that starts at one of the rows up to the matched row.
	 */
	private static TableRows findMatchingRun(TableSection section)
		throws Exception
	{
		boolean header = section.isHeader();
		TableRows perrun = (TableRows) section.getSetting();
		if (perrun == null)
			return null;

		int size = GridCalculator.calculate(perrun, header);

		// первая строка, ячейка которой находит соответствие
		RowNode row = (RowNode) perrun.getFirstRow();
		for (; row != null; row = (RowNode) row.getNextRow())
		{
			if (row.getCell().getCellMatcher() != null)
			{
				CellMatch matched = row.getCell().getCellMatcher()
					.match((MatchContext) null, size, false);
				if (matched != null)
					break;
			}
		}

		if (row == null)
			return null;

		// end is the row after the match, so the following loop also visits the matched row
		// itself.
		TableRows match = null;
		RowNode end = (RowNode) row.getNextRow();

		// для каждой строки до найденной проверяем до трех таблиц,
		// начинающихся с этой строки и имеющих тот же размер сетки
		for (RowNode test = (RowNode) perrun.getFirstRow(); test != end; test = (RowNode) test.getNextRow())
		{
			// For each row, up to three tables are tried, starting from the row's parent table and
			// moving through getParentSibling. A later match overwrites an earlier one, so the
			// last matching row wins.
			TableRows visit = test.getParentTable();
			for (int i = 0; i < 3; i++)
			{
				// A table whose first row is not the tested row still uses up one of the three
				// attempts.
				if (((RowNode) visit.getFirstRow() != test))
				{
					visit = (TableRows) visit.getParentSibling();
					if (visit == null)
						break;

					continue;
				}

				int size2 = GridCalculator.calculate(visit, header);
				if (size == size2)
				{
					match = visit;
					break;
				}
				else
				{
					visit = (TableRows) visit.getParentSibling();
					if (visit == null)
						break;
				}
			}
		}

		return match;
	}

	/**
	 * Chooses one of three strategies by comparing the budget with the required size, then
	 * compares the running position with the limit. Each branch may change column sizes before
	 * SectionLayout places content.
	 */
	private int layoutSection(int pos)
	{
		int running = layout.getPosition() + layout.getOffsetBefore();
		lastEnd = running;

		// The budget is available plus remaining space, and required is the limit minus the
		// minimum size.
		int budget = layout.getAvailable() + layout.getRemaining();
		int required = layout.getLimit() - layout.getMinSize();
		int result;
		// Example: available 10, remaining 5, limit 40, min size 10 gives a budget of 15 against a
		// required 30. With space available, size becomes 25, available stays 10 and pos moves on
		// by 5.
		if (budget < required)
		{
			boolean hasAvailable = layout.getAvailable() > 0;
			int size;
			int available;
			if (hasAvailable)
			{
				size = required - layout.getRemaining();
				available = layout.getAvailable();
				pos += layout.getRemaining();
			}
			else
			{
				size = required;
				available = layout.getRemaining();
			}

			result = pos + layout.layoutRange(size, available, hasAvailable);
		}
		else if (running < layout.getLimit())
		{
			int from;
			int to;
			// Expands fixed columns when start plus remaining falls short of required, and
			// otherwise shrinks auto columns with spacing taken off both ends.
			boolean avail = (layout.getStart() + layout.getRemaining()) < required;
			if (avail)
			{
				expandAll();

				int gap = layout.getStart() + layout.getRemaining();
				from = gap + layout.getMinSize();
				to = layout.getAvailable() - layout.getStart();
			}
			else
			{
				shrinkAuto();

				from = layout.getStart() + layout.getSpacing() + layout.getMinSize();
				to = layout.getRemaining() - layout.getSpacing();
			}

			result = pos + layout.placeContent(
				to, from, layout.getLimit(),
				false);
		}
		else
		{
			// Resets all column values to their hints. Without relayout the running position is
			// returned as is.
			resetSizes();
			result = running;

			if (canRelayout(running))
			{
				int bound = layout.getAvailableSpace();

				// The budget is the sum of widths after each has been raised to its minimum, so
				// columns are floored before placement.
				layout.setBudget(sumSizes());

				int need = running - layout.getUsed();
				result = layout.placeContent(
					need, layout.getUsed(),
					bound, true);

				// Copies the placed sizes back into each width's size value, then moves the limit
				// to the available space and lastEnd to the used amount.
				syncSizes();

				layout.setLimit(bound);
				lastEnd = layout.getUsed();
			}
		}

		return result;
	}

	/**
	 * Only visible, non-auto columns get their column value copied into the width's size value.
	 */
	private void expandAll()
	{
		for (int i = 0; i < layout.getColumns().getCount(); i++)
		{
			ColumnInfo column = layout.getColumns().getColumn(i);
			if (!column.isHidden() && !column.isAuto())
			{
				int value = column.getValue();
				column.getWidth().setSizeValue(value);
			}
		}
	}
	
	/**
	 * Raises each column width to its minSizes entry in place, so this both changes widths and
	 * returns their total.
	 */
	private int sumSizes()
	{
		int size = 0;
		for (int i = 0; i < layout.getColumns().getCount(); i++)
		{
			ColumnInfo column = layout.getColumns().getColumn(i);
			int spacing = minSizes[i];

			if (column.getWidth().getSize() < spacing)
				column.getWidth().setSize(spacing); 

			size += column.getWidth().getSize();
		}

		layout.getUsed();
		return size;
	}

	/**
	 * Auto columns take their width hint both as column value and as width size.
	 */
	private void shrinkAuto()
	{
		for (int i = 0; i < layout.getColumns().getCount(); i++)
		{
			ColumnInfo column = layout.getColumns().getColumn(i);
			if (column.isAuto())
			{
				column.setValue(column.getWidth().getSizeHint());
				column.getWidth().setSize(column.getWidth().getSizeHint());
			}
		}
	}

	private void resetSizes()
	{
		// сброс размер всех колонок, используем hint
		for (int i = 0; i < layout.getColumns().getCount(); i++)
		{
			ColumnInfo column = layout.getColumns().getColumn(i);
			column.setValue(column.getWidth().getSizeHint());
		}
	}

	/**
	 * Copies each width's size into its size value so both stay the same after placement.
	 */
	private void syncSizes()
	{
		for (int i = 0; i < layout.getColumns().getCount(); i++)
		{
			ColumnWidth width = layout.getColumns().getColumn(i).getWidth();
			width.setSizeValue(layout.getColumns().getColumn(i).getWidth().getSize());
		}
	}

	/**
	 * Relayout is refused when layout is suppressed, inside a text box, or for a section with
	 * options at compat version 11 or lower. Otherwise it needs less available space than
	 * required, and either shrinking allowed or the limit within the available space.
	 */
	private boolean canRelayout(int required)
	{
		if (suppressLayout)
			return false;

		if (inTextBox)
			return false;

		if (compatTable && compatVersion <= 11)
			return false;

		boolean shrink = (layout.getAvailableSpace() < required)
			&& (allowShrink || (layout.getLimit() <= layout.getAvailableSpace()));

		return (shrink);
	}

	/**
	 * Holds the direction-word table and, per instance, a lazily built list of glossaries searched
	 * for building blocks.
	 */
	static class LocalizedWords
	{

		private Document document;
		/**
		 * Null until loadTemplates first runs, and filled only once for each instance.
		 */
		private ArrayList<GlossaryDocument> glossaries;

		// выбор по основному языку локали
		static String getDirectionWord(int localeId, boolean forward)
		{
			// Selects by the low byte of the locale id. For example, 1031 & 0xff is 7, and forward
			// picks the first word of the pair. Ids 2052 and 2092 reduce to 4 and 44 and get their
			// own pair inside those cases. Unlisted bytes fall back to "above"/"below".
			switch (localeId & 0xff)
			{
				case 2:
					if (forward)
						return "\u043e\u0442\u0433\u043e\u0440\u0435";
					return "\u043e\u0442\u0434\u043e\u043b\u0443";
				case 3:
					if (forward)
						return "a dalt";
					return "m\u00e9s avail";
				case 4:
					switch (localeId)
					{
						case 2052:
							if (forward)
								return "\u89c1\u4e0a\u65b9";
							return "\u89c1\u4e0b\u65b9";
						default:
							if (forward)
								return "\u5982\u4e0a";
							return "\u5982\u4e0b";
					}
				case 5:
					if (forward)
						return "naho\u0159e";
					return "dole";
				case 6:
					if (forward)
						return "ovenfor";
					return "nedenfor";
				case 7:
					if (forward)
						return "oben";
					return "unten";
				case 8:
					if (forward)
						return "\u03c0\u03b1\u03c1\u03b1\u03c0\u03ac\u03bd\u03c9";
					return "\u03c0\u03b1\u03c1\u03b1\u03ba\u03ac\u03c4\u03c9";
				case 10:
					if (forward)
						return "m\u00e1s atr\u00e1s";
					return "m\u00e1s adelante";
				case 11:
					if (forward)
						return "yll\u00e4";
					return "alla";
				case 12:
					if (forward)
						return "ci-dessus";
					return "ci-dessous";
				case 14:
					if (forward)
						return "el\u0151bb";
					return "al\u00e1bb";
				case 16:
					if (forward)
						return "pi\u00f9 sopra";
					return "pi\u00f9 sotto";
				case 17:
					if (forward)
						return "\u4e0a\u306e";
					return "\u4e0b\u306e";
				case 18:
					if (forward)
						return "\uc704\ucc38\uc870";
					return "\uc544\ub798\ucc38\uc870";
				case 19:
					if (forward)
						return "hierboven";
					return "hieronder";
				case 20:
					if (forward)
						return "ovenfor";
					return "nedenfor";
				case 21:
					if (forward)
						return "wy\u017cej";
					return "ni\u017cej";
				case 22:
					if (forward)
						return "acima";
					return "abaixo";
				case 24:
					if (forward)
						return "deasupra";
					return "dedesubt";
				case 25:
					if (forward)
						return "\u0432\u044b\u0448\u0435";
					return "\u043d\u0438\u0436\u0435";
				case 26:
					if (forward)
						return "gore";
					return "dolje";
				case 27:
					if (forward)
						return "vy\u0161\u0161ie";
					return "ni\u017e\u0161ie";
				case 29:
					if (forward)
						return "ovan";
					return "nedan";
				case 31:
					if (forward)
						return "\u00fcst";
					return "alt";
				case 34:
					if (forward)
						return "\u0432\u0438\u0449\u0435";
					return "\u043d\u0438\u0436\u0447\u0435";
				case 35:
					if (forward)
						return "\u0432\u044b\u0448\u044d\u0439";
					return "\u043d\u0456\u0436\u044d\u0439";
				case 36:
					if (forward)
						return "zgoraj";
					return "spodaj";
				case 37:
					if (forward)
						return "\u00fclalpool";
					return "allpool";
				case 38:
					if (forward)
						return "virs";
					return "zem";
				case 39:
					if (forward)
						return "auk\u0161\u010diau";
					return "\u017eemiau";
				case 43:
					if (forward)
						return "\u057e\u0565\u057c\u056a\u0578\u0582\u0574";
					return "\u0576\u0565\u057c\u0584\u056a\u0578\u0582\u0574";
				case 44:
					switch (localeId)
					{
						case 2092:
							if (forward)
								return "\u0458\u0443\u0445\u0430\u0440\u044b";
							return "\u0430\u0448\u0430\u0493\u044b";
						default:
							if (forward)
								return "yuxar\u0131";
							return "a\u015fa\u011f\u0131";
					}
				case 45:
					if (forward)
						return "goian";
					return "behean";
				case 54:
					if (forward)
						return "hierbo";
					return "hieronder";
				case 55:
					if (forward)
						return "\u10d6\u10d4\u10db\u10dd\u10d7";
					return "\u10e5\u10d5\u10d4\u10db\u10dd\u10d7";
				case 62:
					if (forward)
						return "Atas";
					return "Bawah";
				case 63:
					if (forward)
						return "\u0436\u043e\u0493\u0430\u0440\u0493\u044b";
					return "\u0442\u04e9\u043c\u0435\u043d\u0433\u0456";
				case 65:
					if (forward)
						return "juu ya";
					return "chini ya";
				case 68:
					if (forward)
						return "\u04e9\u0441\u043a";
					return "\u0430\u0441\u043a\u0430";
				default:
					if (forward)
						return "above";
					return "below";
			}
		}

		LocalizedWords(Document document)
		{
			this.document = document;
		}

		/**
		 * Loads glossaries on the first call, then returns the first matching block. The search
		 * goes through the document's own glossary, then the attached template, then the built-in
		 * template paths.
		 */
		BuildingBlock findBuildingBlock(String name)
			throws Exception
		{
			loadTemplates();

			for (GlossaryDocument glossary : glossaries)
			{
				BuildingBlock block = findBlockByName(glossary, name);
				if (block != null)
					return block;
			}

			return null;
		}

		private static BuildingBlock findBlockByName(GlossaryDocument glossary, String name)
		{
			for (BuildingBlock block : (Iterable<BuildingBlock>) glossary.getBuildingBlocks())
			{
				// Blocks in gallery 24 are never returned, even when their name matches.
				if (block.getGallery() == 24)
					continue;

				if (StringUtils.matches(block.getName(), name))
					return block;
			}

			return null;
		}

		private void loadTemplates() throws Exception
		{
			if (glossaries != null)
				return;

			// The capacity is the number of built-in paths plus one slot for the document itself
			// and one for the attached template.
			int capacity = document.getFieldOptions().getBuiltInTemplatesPaths().length + 2;
			glossaries = new ArrayList<>(capacity);

			addGlossary(document);

			loadTemplate(document.getAttachedTemplate());
			for (String path : document.getFieldOptions().getBuiltInTemplatesPaths())
				loadTemplate(path);
		}

		/**
		 * Empty paths are skipped. The loaded document is used only for its glossary.
		 */
		private void loadTemplate(String path) throws Exception
		{
			if (!StringUtils.hasText(path))
				return;

			try (ResourceStream stream = Document.zzmP(path, document.getResourceLoadingCallback()))
			{
				Document doc = new Document(stream, null, false);
				addGlossary(doc);
			}
			catch (Exception e) // шаблоны, которые не удалось загрузить, пропускаем
			{
			}
		}

		/**
		 * Documents without a glossary add nothing, so the list can hold fewer entries than
		 * templates loaded.
		 */
		private void addGlossary(Document doc)
		{
			if (doc.getGlossaryDocument() != null)
				ListUtils.add(glossaries, (Object) doc.getGlossaryDocument());
		}
	}

	// заменяет найденные спецсимволы между разделителем и концом поля на Run
	static final class SeparatorReplacer extends MathVisitorBase
	{

		/**
		 * Pending separator of the field being visited; it is cleared after each end and checked
		 * in finish.
		 */
		private FieldSeparator currentSeparator;
		private FieldSeparator startSeparator;
		private FieldEnd endMarker;

		SeparatorReplacer(FieldSeparator separator, FieldEnd end)
		{
			// Node types 23 and 24 are the ones this visitor handles, passed to the base visitor.
			super(23, 24);

			this.startSeparator = separator;
			this.endMarker = end;
		}

		/**
		 * Only field characters of field type 70 are passed on to the base visitor; all other
		 * pairs are ignored.
		 */
		@Override
		protected final void visitPair(Node node, Node end)
		{
			FieldChar fldChar = (FieldChar) node;
			if (fldChar.getFieldType() != 70)
				return;

			super.visitPair(node, end);
		}

		@Override
		protected final void visitNode(Node node)
		{
			FieldChar fldChar = (FieldChar) node;
			fldChar.getFieldType();
			// A type-23 node opens a span and a type-24 node closes it. An end without a prior
			// separator starts from the outer field's separator, so text before the first inner
			// separator is covered.
			switch (fldChar.getNodeType())
			{
				case 23:
					currentSeparator = (FieldSeparator) fldChar;
					break;
				case 24:
					if (currentSeparator == null)
						currentSeparator = startSeparator;

					replaceSpecialChars(currentSeparator, fldChar);
					currentSeparator = null;
					break;
			}
		}

		/**
		 * A separator still pending after traversal is closed at the outer field end.
		 */
		@Override
		protected final void finish()
			throws Exception
		{
			super.finish();
			if (currentSeparator != null)
				replaceSpecialChars(currentSeparator, endMarker);
		}

		/**
		 * Each special character whose text contains ControlChar.zzYAz is replaced by a Run of
		 * ControlChar.zzZh8 with a copy of its properties. The Run is inserted before the old
		 * node, and then the old node is removed.
		 */
		private static void replaceSpecialChars(Node start, Node end)
		{
			// All nodes are collected before any are replaced, so the tree is not changed while it
			// is being iterated; null means none were found.
			ArrayList<SpecialChar> chars = collectControlChars(start, end);
			if (chars == null)
				return;

			for (SpecialChar ctrl : (Iterable<SpecialChar>) chars)
			{
				ctrl.getParentNode().insertBefore(
					new Run(ctrl.getDocument(), ControlChar.zzZh8,
						(FieldProperties) ctrl.zzXG3().copy()),
					ctrl);

				ctrl.remove();
			}
		}

		private static ArrayList<SpecialChar> collectControlChars(
			Node start, Node end)
		{
			ArrayList<SpecialChar> chars = null;
			// Both bounds are passed with false flags, the same way updateBookmark builds its
			// range.
			BookmarkRange range = new BookmarkRange(start, false, end, false);

			BookmarkIterator it = new BookmarkIterator(range);
			while (it.moveNext(true, true))
			{
				Node node = it.getCurrentNode();
				if (node.getNodeType() != 26)
					continue;

				SpecialChar ctrl = (SpecialChar) it.getCurrentNode();

				if (StringHelper.contains(ctrl.getText(), ControlChar.zzYAz))
				{
					if (chars == null)
						chars = new ArrayList<>();

					ListUtils.add(chars, ctrl);
				}
			}

			return chars;
		}
	}
}
