/*
 * Gathers table-of-contents entries by walking each section body as a visitor. Each paragraph
 * start goes through processParagraph, which tries the option-selected outline level, then the
 * paragraph outline level, then a style or run-based level. Field callbacks route field types 9,
 * 11 and 12 to the TC, reference and sequence handlers. When the options name a bookmark range,
 * bookmarkReached holds back collection until the bookmark start is visited. fieldDepth tracks
 * whether the walk is inside field code, and all accepted entries accumulate in results.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.BuilderUtil;
import com.belvovio.merger.internal.builder.internal.LabelFactoryBase;
import com.belvovio.merger.internal.builder.internal.RegexPattern;
import com.belvovio.merger.internal.builder.internal.StringHelper;
import com.belvovio.merger.internal.builder.internal.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class TocEntryCollector extends FieldCollector
{
	private TocLevelResolver outlineResolver;
	/**
	 * Count of open field code regions. It is raised at each field start and lowered at a
	 * separator or at an end that closes code, and it never drops below zero.
	 */
	private int fieldDepth;
	private Document document;
	private TocOptions options;
	private Bookmark bookmark;
	private ArrayList<TocEntry> results = new ArrayList<TocEntry>();
	/**
	 * Starts true when no bookmark range is requested, so every paragraph is eligible from the
	 * first one.
	 */
	private boolean bookmarkReached;
	/**
	 * Last paragraph passed through addEntry; a second entry for the same paragraph in a row is
	 * dropped.
	 */
	private Paragraph lastParagraph;
	
	private String tableOfFiguresLabelCache;
	private String captionlessLabelCache;
	
	private static RegexPattern whitespaceRegex = new RegexPattern("[\\s\\p{Z}]", 0);
	
	private TocEntryCollector(Document doc, TocOptions tocOptions) throws Exception
	{
		document = doc;
		options = tocOptions;
		if (options.isBookmarkRange())
			this.bookmark = options.getBookmark();
		else
			bookmarkReached = true;
	
		outlineResolver = new TocLevelResolver(options);
	}
	
	static ArrayList<TocEntry> collect(Document document, TocOptions options) throws Exception
	{
		TocEntryCollector collector = new TocEntryCollector(document, options);
	
		collector.walkSections();
	
		return collector.results;
	}
	
	/**
	 * useStyles is set to the inverse of useOutlineLevels, and list labels are refreshed before
	 * the walk so entries see current numbering.
	 */
	static ArrayList<TocEntry> collectSimple(Document document, boolean useOutlineLevels) throws Exception
	{
		SimpleTocOptions options = new SimpleTocOptions();
		options.setUseStyles(!useOutlineLevels);
		TocEntryCollector collector = new TocEntryCollector(document, options);
	
		document.updateListLabels();
	
		collector.walkSections();
	
		return collector.results;
	}
	
	private void walkSections() throws Exception
	{
		for (Section section : this.document.getSections())
			if (!section.getBody().accept(this))
				return;
	}
	
	@Override
	protected final void processField() throws Exception
	{
		if (options.isBookmarkRange() && !bookmarkReached)
			return;
	
		switch (currentFieldType())
		{
			case 9:
				addTocField((FieldTC)currentField());
				break;
			case 11:
				addRefField((FieldRD)currentField());
				break;
			case 12:
				addSequenceField((FieldSeq)currentField());
				break;
		}
	}
	
	private void addTocField(FieldTC fieldTC) throws Exception
	{
		if (!options.isTocFieldEnabled() && !options.isOutlineEnabled())
			return;
	
	   if (!options.getTocLevels().contains(fieldTC.getLevel()))
		   return;
	
	   // A negative type filter accepts any TC field whose level is in the configured set.
	   // Otherwise the field's type identifier, mapped through typeToLevel, must equal the filter.
	   if (options.getTypeFilter() < 0)
	   {
		   results.add(fieldTC);
		   return;
	   }
	
	   if (options.getTypeFilter() != TocFieldUtil.typeToLevel(fieldTC.getTypeIdentifier()))
		   return;
	
	   results.add(fieldTC);
	}
	
	private void addSequenceField(FieldSeq fieldSeq) throws Exception
	{
		if (!options.isCaptionsEnabled())
			return;
	
		if (!isTableOfFiguresSequence(fieldSeq))
			return;
	
		Paragraph para = fieldSeq.getStart().getParentParagraph();
	
		// With no captionless label, the caption covers the whole paragraph from its first child.
		// Otherwise it starts at the first content after the sequence field, and a missing node
		// yields EntryRange.EMPTY.
		Node captionStart = StringHelper.isNullOrEmpty(options.getCaptionlessTableOfFiguresLabel())
				? para.getFirstChild()
						: findCaptionNode(fieldSeq);
	
				Node captionEnd = para.getLastChild();
	
				addEntry(para, captionStart != null
						? new EntryRange(1, captionStart, captionEnd)
						: EntryRange.EMPTY);
	}
	
	private static Node findCaptionNode(Field node)
	{
		Node next = findNextContentNode(node);
		Run run = BuilderUtil.tryCast(next, Run.class);
		if (run == null)
			return next;
	
		// findNextContentNode skips empty runs, so charAt(0) always has a character to read. A
		// leading whitespace character is split off so the caption starts after it, and when
		// splitAt(1) returns null the next sibling is used instead.
		if (!StringUtils.isWhitespace(run.getText().charAt(0)))
			return run;
	
		if (run.splitAt(1) != null)
			return run;
	
		return run.getNextSibling();
	}
	
	private static Node findNextContentNode(Field node)
	{
		Node next = node.getEnd().getNextSibling();
		for (; next != null; next = next.getNextSibling())
		{
			if (CellRefUtil.isSkippableNodeType(next.getNodeType()))
				continue;
	
			if (next.getNodeType() != 21)
				return next;
	
			Run run = (Run)next;
	
			if (!(run.getText().length() == 0))
				return next;
		}
	
		return null;
	}
	
	private void addRefField(FieldRD fieldRD) throws Exception
	{
		if (!options.isRefEnabled())
			return;
	
	   Document doc = TocFieldUtil.findDocument(fieldRD);
	   if (doc == null)
		   return;
	
	   // The referenced document is walked recursively with options derived through
	   // ListTocOptions. List labels are updated only when that walk yields entries, and one label
	   // factory is shared by every wrapped entry.
	   ArrayList<TocEntry> entries = collect(doc, new ListTocOptions(options));
	   if (entries.size() == 0)
		   return;
	
	   doc.updateListLabels();
	   DocumentLabelFactory labelFactory = new DocumentLabelFactory(doc);
	   for (TocEntry entry : entries)
		   results.add(new BookmarkHolder(entry, doc, labelFactory));
	}
	
	private boolean isTableOfFiguresSequence(FieldSeq fieldSeq) throws Exception
	{
		if (fieldSeq.isResultHidden() || fieldSeq.isRepeatingNumber())
			return false;
	
		if (StringUtils.equalsIgnoreCase(fieldSeq.getSequenceIdentifier(), getTableOfFiguresLabel()))
			return true;
	
		if (StringUtils.equalsIgnoreCase(fieldSeq.getSequenceIdentifier(), getCaptionlessTableOfFiguresLabel()))
			return true;
	
		return false;
	}
	
	private String getTableOfFiguresLabel() throws Exception
	{
		if (tableOfFiguresLabelCache != null)
			return tableOfFiguresLabelCache;
	
		return tableOfFiguresLabelCache = normalizeLabel(options.getTableOfFiguresLabel());
	}
	
	private String getCaptionlessTableOfFiguresLabel() throws Exception
	{
		if (captionlessLabelCache != null)
			return captionlessLabelCache;
	
		return captionlessLabelCache = normalizeLabel(options.getCaptionlessTableOfFiguresLabel());
	}
	
	private static String normalizeLabel(String label)
	{
		if (StringHelper.isNullOrEmpty(label))
			return "";
	
		// Each whitespace or separator character becomes an underscore, so "Figure 1" normalizes
		// to "Figure_1" before the case-insensitive comparison with sequence identifiers.
		return whitespaceRegex.replace(label, "_");
	}
	
	@Override
	public final int visitBookmarkStart(BookmarkStart node)
	{
		this.bookmarkReached = bookmarkReached || isBookmarkStart(node);
		return 0;
	}
	
	private boolean isBookmarkStart(Node node)
	{
		if (bookmark != null)
			if (node == bookmark.getBookmarkStart())
				return true;
	
		return false;
	}
	
	@Override
	public final int visitBookmarkEnd(BookmarkEnd node) throws Exception
	{
		if (isBookmarkEnd(node))
			return 2;
	
		return 0;
	}
	
	@Override
	public final int visitFieldStart(FieldStart node) throws Exception
	{
		enterField();
		return super.visitFieldStart(node);
	}
	
	@Override
	public final int visitFieldSeparator(FieldSeparator node) throws Exception
	{
		exitField();
		return super.visitFieldSeparator(node);
	}
	
	@Override
	public final int visitFieldEnd(FieldEnd node) throws Exception
	{
		boolean exit = false;
	
		// Mapped type 0 always closes field code here. Type 1 closes it only when no separator was
		// passed, since a separator already closed it. Type 2 leaves the count alone, and any
		// other value throws.
		switch (FieldTypeMapper.mapFieldType(node.getFieldType()))
		{
			case 0:
				exit = true;
				break;
			case 1:
				exit = !node.hasSeparator();
				break;
			case 2:
				exit = false;
				break;
			default:
				throw new IllegalArgumentException();
		}
	
		if (exit)
			exitField();
	
		return super.visitFieldEnd(node);
	}
	
	private void enterField()
	{
		fieldDepth++;
	}
	
	private void exitField()
	{
		if (fieldDepth > 0)
			fieldDepth--;
	}
	
	private boolean insideField()
	{
		if (fieldDepth > 0)
			return true;
	
		return false;
	}
	
	private boolean isBookmarkEnd(Node node) throws Exception
	{
		if (bookmark != null)
			if (node == bookmark.getBookmarkEnd())
				return true;
	
		return false;
	}
	
	@Override
	public final int visitParagraphStart(Paragraph para) throws Exception
	{
		processParagraph(para);
		return 0;
	}
	
	private void processParagraph(Paragraph para) throws Exception
	{
		if (isEmptyParagraph(para))
			return;
	
		if (insideField() && !para.isContentAllowed())
			return;
	
		// When TOC fields are enabled but neither styles nor outline levels are, paragraphs
		// contribute nothing.
		if (options.isTocFieldEnabled() && !options.isUseStyles() && !options.isUseOutlineLevels())
			return;
	
		// The first of the three strategies that adds an entry ends processing for this paragraph.
		if (tryOutlineLevel(para))
			return;
	
		if (tryParagraphOutlineLevel(para))
			return;
	
		tryFallbackLevel(para);
	}
	
	private static boolean isEmptyParagraph(Paragraph para)
	{
		if (para.isMarkedDeleted() && para.getRuns().getCount() == 0)
			return true;
	
		return false;
	}
	
	private void addEntry(Paragraph para, EntryRange range)
	{
		// When isExcludeTables is set, a paragraph with an ancestor of node type 5 is skipped.
		if (options.isExcludeTables() && para.getAncestor(5) != null)
			return;
	
		if (this.lastParagraph == para)
			return;
	
		this.lastParagraph = para;
	
		if (insideField())
		{
			addSimpleEntry(para, range.getLevel());
			return;
		}
	
		addRangeEntries(para, range);
	}
	
	private void addSimpleEntry(Paragraph para, int level)
	{
		results.add(new SimpleEntry(para, level));
	}
	
	private void addRangeEntries(Paragraph para, EntryRange range)
	{
		// A range without explicit children that is not unbounded falls back to the paragraph's
		// own start and end nodes.
		Node start = range.getFirstChild() == null && !range.isUnbounded()
				? para.getStartNode()
						: range.getFirstChild();
	
		Node end = range.getLastChild() == null && !range.isUnbounded()
				? para.getEndNode()
						: range.getLastChild();
	
		boolean started = false;
		boolean ended = false;
		boolean containedBookmark = false;
	
		if (start != null && end != null)
		{
			// Walks the range looking for the options' start and end nodes. If the options start
			// lies after the range start, the entry runs from the range start to just before it.
			// If the range end is met after the options end, the entry runs from just after the
			// options end to the range end. Only when neither happens is the full range added
			// unchanged.
			for (Node node : new BookmarkRange(start, end))
			{
				if (node == start)
					started = true;
	
				if (node == options.getEnd())
					ended = true;
	
				if (node == options.getStart() && node != start && started)
				{
					addEntryForRange(para, range.getLevel(), start, options.getStart().getPreviousSibling());
					containedBookmark = true;
				}
				else if (node == end && node != options.getEnd() && ended)
				{
					addEntryForRange(para, range.getLevel(), options.getEnd().getNextSibling(), end);
					containedBookmark = true;
				}
	
			}
		} 
	
		if (!containedBookmark)
			addPlainEntry(para, range);
	}
	
	private void addPlainEntry(Paragraph para, EntryRange range)
	{
		results.add(new ParagraphEntry(para, range));
	}
	
	
	private void addEntryForRange(Paragraph para, int level, Node startNode, Node endNode)
	{
		EntryRange range = new EntryRange(level, startNode, endNode);
		addPlainEntry(para, range);
	}
	
	private boolean tryAddOutlineEntry(Paragraph para, int level)
	{
		if (!LevelRange.isValid(level))
			return false;
	
		EntryRange range = createOutlineRange(para, level);
		if (range == null)
			return false;
	
		addEntry(para, range);
		return true;
	}
	
	private EntryRange createOutlineRange(Paragraph para, int level)
	{
		if (!LevelRange.isValid(level))
			return null;
	
		// Before the bookmark is reached, an outline entry is possible only when the bookmark
		// start sits at the start of this paragraph. In that case the range opens at the bookmark
		// start with no end node.
		if (this.bookmarkReached)
			return new EntryRange(level);
	
	   if (this.bookmark == null)
		   return null;
	
	    if (!isBookmarkAtPageStart(para, this.bookmark.getBookmarkStart()))
	   	 return null;		
	
		return new EntryRange(level, bookmark.getBookmarkStart(), null);
	}
	
	private static boolean isBookmarkAtPageStart(Paragraph para, BookmarkStart bookmark)
	{
		if (!bookmark.isInParagraph(para))
			return false;
	
		// Climbs from the bookmark up to the paragraph. At each level the nearest preceding
		// run-like sibling must be a run holding exactly a page break, while other node kinds are
		// skipped. Example: a page-break run before the bookmark gives true, a text run "A" gives
		// false, and no preceding runs at all gives true.
		for (Node node = bookmark; node != para; node = node.getParentNode())
		{
			while (node.getPreviousSibling() != null)
			{
				node = node.getPreviousSibling();
				if (!(node instanceof RunBase))
					continue;
	
				Run run = BuilderUtil.tryCast(node, Run.class);
				if (run == null || !StringHelper.equals(run.getText(), ControlChar.PAGE_BREAK))
					return false;
	
				break;
			}
		}
	
	   return true;
	}
	
	private boolean tryOutlineLevel(Paragraph para) throws Exception
	{
		if (!options.isUseOutlineLevels())
			return false;
	
		int level = options.getLevelFor(para, para.getStyleValue(1));
		if (tryAddOutlineEntry(para, level))
			return true;
	
		// With outline levels on but styles off, runs are not scanned here. Otherwise any run
		// matching a level can still supply the entry.
		if (options.isUseOutlineLevels() && !options.isUseStyles())
			return false;
	
		return scanParagraphRuns(para, LevelRange.NONE);
	}
	
	private boolean tryParagraphOutlineLevel(Paragraph paragraph) throws Exception
	{
		if (!options.getUseParagraphOutlineLevel())
			return false;
	
		if (options.isUseOutlineLevels() && !options.isUseStyles())
			return false;
	
		int level = TocLevelResolver.getParagraphOutlineLevel(paragraph);
		if (!options.getHeadingLevels().contains(level))
			return false;
	
		return tryAddOutlineEntry(paragraph, level);
	}
	
	private void tryFallbackLevel(Paragraph paragraph) throws Exception
	{
		// The style-based fallback runs only when styles are enabled, or when neither captions nor
		// outline levels are.
		if (options.isCaptionsEnabled() && !options.isUseStyles())
			return;
	
		if (options.isUseOutlineLevels() && !options.isUseStyles())
			return;
	
		if (shouldUseStyleLevel(paragraph))
		{
			int level = outlineResolver.resolveParagraphLevel(paragraph);
	        if (tryAddOutlineEntry(paragraph, level))
	              return;
		}
	
		scanParagraphRuns(paragraph, options.getHeadingLevels());
	}
	
	private boolean shouldUseStyleLevel(Paragraph paragraph) throws Exception
	{
		if (!options.getUseParagraphOutlineLevel())
			return true;
	
		if (TocLevelResolver.getParagraphOutlineLevel(paragraph) != -1)
			return true;
	
		return false;
	}
	
	private boolean scanParagraphRuns(Paragraph para, LevelRange fallbackLevel) throws Exception
	{
		RunLevelMatcher matcher = new RunLevelMatcher(this, fallbackLevel);
		boolean inFieldCode = false;
		boolean added = false;
		// Local copy: a bookmark start met during the scan enables later runs of this paragraph
		// without changing the collector's own flag.
		boolean bookmarkReached = this.bookmarkReached;
	
		for (Node node : new BookmarkRange(para, para))
		{
			switch (node.getNodeType())
			{
				case 22:
					// Nodes between a field start and a field end of field type 13 are treated as
					// field code and skipped.
					if (((FieldStart)node).getFieldType() == 13)
						inFieldCode = true;
					break;
	
				case 24:
					if (((FieldEnd)node).getFieldType() == 13)
						inFieldCode = false;
					break;
			}
	
			if (inFieldCode)
				continue;
	
			switch (node.getNodeType())
			{
				case 21:
					// Several runs may match, but addEntry keeps only the first for a paragraph.
					// Later matches still report true without adding anything.
					if (bookmarkReached && processRun(matcher, (Run)node, para))
						added = true;
					break;
	
				case 9:
	                bookmarkReached = bookmarkReached
	                          || (isBookmarkStart(node) && isBookmarkAtPageStart(para, (BookmarkStart)node));
					break;
	
				case 10:
					if (isBookmarkEnd(node))
						return added;
					break;
			}
		}
	
		return added;
	}
	
	private boolean processRun(RunLevelMatcher matcher, Run run, Paragraph para) throws Exception
	{
		int level = matcher.matchLevel(run, para);
		if (LevelRange.isValid(level))
		{
			Node last = findRunRangeEnd(run, level, para);
			EntryRange range = new EntryRange(level, run, last);
			addEntry(run.getParentParagraph(), range);
			return true;
		}
	
		return false;
	}
	
	private Node findRunRangeEnd(Run run, int matchedLevel, Paragraph parent) throws Exception
	{
		if (run == null)
			return null;
	
		Run end = run;
	
		// Extends the entry across following runs that resolve to the matched level. Example: runs
		// A, B and C at levels 2, 2 and 3, starting from A, end at B. Node type 34 also ends the
		// extension.
		for (Node node : new BookmarkRange(run, false, parent, true))
		{
			switch (node.getNodeType())
			{
				case 21:
					Run endCandidate = (Run)node;
					if (matchedLevel == this.outlineResolver.resolveRunLevel(endCandidate, parent))
					{
						end = endCandidate;
						break;
					}
					return end;
				case 34:
					return end;
			}
		}
	
		return end;
	}
	
	
	final TocLevelResolver getOutlineResolver()
	{
		return outlineResolver;
	}
	
	final static class DocumentLabelFactory extends LabelFactoryBase
	{
		private Document document;
	
		DocumentLabelFactory(Document document)
		{
			this.document = document;
		}
	
		private ListLabelProvider createListLabelValue()
		{
			return new ListLabelProvider(document, new ListLabelSource(document));
		}
	
		@Override
		protected final Object createValue()
		{        
			// Each call builds a fresh label provider over the stored document.
			return createListLabelValue();
		}
	
	}

}
