/*
 * Holds one paragraph of styled text as an ordered list of TextRun pieces, each carrying its own
 * TextStyle, and exposes the paragraph as if it were one string. The plain text is the
 * concatenation of the run texts, built lazily into cachedText; editing methods such as insert,
 * append, remove and replace end by calling clearCachedValues. Edits turn a position in the whole
 * text into a run index plus an offset by subtracting run lengths, then split, extend, empty or
 * remove runs, and removeEmptyRuns drops zero-length runs while keeping at least one. Paragraph
 * spacing is range-checked in points, and layout sizes come from a PreparedText built from the
 * runs and the paragraph settings.
 */
package com.belvovio.merger.internal.c.a.n;

import com.belvovio.merger.internal.notes.document.model.internal.core.ArrayHelper;
import com.belvovio.merger.internal.notes.document.model.internal.core.DateTimeValue;
import com.belvovio.merger.internal.notes.document.model.internal.core.MathHelper;
import com.belvovio.merger.internal.notes.document.model.internal.core.StringHelper;
import com.belvovio.merger.internal.imaging.Size2;
import com.belvovio.merger.internal.c.a.n.internal.linq.Enumerables;
import com.belvovio.merger.internal.notes.document.model.system.collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.notes.document.model.system.collections.Generic.IGenericEnumerator;
import com.belvovio.merger.internal.notes.document.model.system.collections.Generic.List;
import com.belvovio.merger.internal.notes.document.model.system.collections.Generic.SortedDictionary;
import com.belvovio.merger.internal.notes.document.model.system.exceptions.ArgumentOutOfRangeException;

public class RichText extends Node implements IOutlineElementChildNode, ITaggable, IGenericEnumerable<Character>
{
	/**
	 * Run order is text order, so each run's text is one contiguous slice of getText(). Runs put
	 * here are bound to this node, and removeEmptyRuns unbinds the runs it drops.
	 */
	private final List<TextRun> runs = new List<TextRun>();
	/**
	 * Concatenated run text, rebuilt by getText; null means it must be rebuilt or there are no
	 * runs. Any change to a run's text has to null it through clearCachedValues, or getText,
	 * getLength and indexOf report the old text.
	 */
	private String cachedText;
	/**
	 * Cleared together with the base layout state in resetLayout.
	 */
	private final SortedDictionary<Float, PreparedText> preparedTextCache = new SortedDictionary<Float, PreparedText>();
	private DateTimeValue lastModifiedInternal = new DateTimeValue();
	private ParagraphStyle paragraphStyle;
	private int alignment;
	/**
	 * Nullable spacing values: null means unset and is stored without the range check that
	 * non-null values go through in the setters.
	 */
	private Float spaceBefore;
	private Float spaceAfter;
	private Float lineSpacing;

	public RichText()
	{
		super(8);

		// Defaults to the current time
		setLastModifiedTimeInternal(DateTimeValue.now());

		// Starts as an empty list, so getTags and calculateTagsWidth have a list to work with on a
		// new node.
		tags = new List<ITag>();
	}

	public java.util.Date getLastModifiedTime()
	{
		return DateTimeValue.toDate(getLastModifiedTimeInternal());
	}

	DateTimeValue getLastModifiedTimeInternal()
	{
		return lastModifiedInternal.copy();
	}

	public void setLastModifiedTime(java.util.Date value)
	{
		setLastModifiedTimeInternal(DateTimeValue.fromDate(value));
	}

	void setLastModifiedTimeInternal(DateTimeValue value)
	{
		lastModifiedInternal = value.copy();
	}

	/**
	 * Returns null, not an empty string, when there are no runs, because neither branch runs and
	 * the cache stays null; getLength and the indexOf overloads turn that null into 0 and -1. A
	 * single run's text is used directly without a StringBuilder.
	 */
	public final String getText()
	{
		if (cachedText == null)
		{
			if (runs.size() == 1)
			{
				cachedText = Enumerables.firstItem(runs).getText();
			}
			else if (runs.size() > 1)
			{
				StringBuilder sb = new StringBuilder();
				for (TextRun run : getTextRuns())
				{
					sb.append(run.getText());
				}
				cachedText = sb.toString();
			}
		}

		return cachedText;
	}

	/**
	 * Replaces the text but keeps the run structure: each run in order takes the next getLength()
	 * characters of value, so styles stay on the same character positions. Example: runs "Hello"
	 * and " World" with value "Hi there, everyone" become "Hi th" and "ere, e", and the leftover
	 * "veryone" goes through append. A shorter value truncates the run where it ends and empties
	 * later runs, which removeEmptyRuns then drops.
	 */
	public final void setText(String value)
	{
		if (value == null)
		{
			// A null value is treated as empty, which empties every run.
			value = StringHelper.Empty;
		}

		int currentIndex = 0;
		for (TextRun textRun : getTextRuns())
		{
			if (value.length() - currentIndex >= textRun.getLength())
			{
				textRun.setText(StringHelper.substring(value, currentIndex, textRun.getLength()));
			}
			else if (currentIndex < value.length())
			{
				textRun.setText(StringHelper.substringFrom(value, currentIndex));
			}
			else
			{
				textRun.setText(StringHelper.Empty);
			}
			// Uses the run's length after setText, so a truncated or emptied run advances
			// currentIndex only by what it received.
			currentIndex += textRun.getLength();
		}

		// With no runs the loop does nothing and the whole value is appended; even an empty value
		// then creates one empty run, because append skips empty strings only when runs exist.
		if (currentIndex < value.length())
		{
			append(StringHelper.substringFrom(value, currentIndex));
		}

		removeEmptyRuns();
		clearCachedValues();
	}

	public final int getLength()
	{
		String text = getText();
		return text != null ? text.length() : 0;
	}

	public final ParagraphStyle getParagraphStyle()
	{
		return paragraphStyle;
	}

	public final void setParagraphStyle(ParagraphStyle value)
	{
		paragraphStyle = value;
	}

	@Override
	public int getAlignment()
	{
		return alignment;
	}

	public void setAlignment(int value)
	{
		alignment = value;
	}

	/// <summary>
	/// Gets or sets the space before this paragraph. Value is in points.
	/// </summary>
	public Float getSpaceBefore()
	{
		return spaceBefore;
	}
	public void setSpaceBefore(Float value)
	{
		if (value != null)
		{
			validateParagraphSpace(value.floatValue(), "SpaceBefore");
		}

		spaceBefore = value;
	}

	/// <summary>
	/// Gets or sets the space before this paragraph. Value is in points.
	/// </summary>
	public void setSpaceBefore(float value)
	{
		setSpaceBefore(Float.valueOf(value));
	}

	/// <summary>
	/// Gets or sets the space after this paragraph. Value is in points.
	/// </summary>
	public Float getSpaceAfter()
	{
		return spaceAfter;
	}
	public void setSpaceAfter(Float value)
	{
		if (value != null)
		{
			validateParagraphSpace(value.floatValue(), "SpaceAfter");
		}

		spaceAfter = value;
	}
	/// <summary>
	/// Gets or sets the space after this paragraph. Value is in points.
	/// </summary>
	public void setSpaceAfter(float value)
	{
		setSpaceAfter(Float.valueOf(value));
	}

	/// <summary>
	/// Gets or sets the space between lines.
	/// </summary>
	public Float getLineSpacing()
	{
		return lineSpacing;
	}
	public void setLineSpacing(Float value)
	{
		if (value != null)
		{
			validateParagraphSpace(value.floatValue(), "LineSpacing");
		}

		lineSpacing = value;
	}
	/// <summary>
	/// Gets or sets the space between lines.
	/// </summary>
	public void setLineSpacing(float value)
	{
		setLineSpacing(Float.valueOf(value));
	}

	/**
	 * Returns a one-element sequence with TextStyle.getDefault() whenever the first run's style
	 * equals the default; otherwise one entry per run in run order, repeats included, and an empty
	 * list when there are no runs.
	 */
	public IGenericEnumerable<TextStyle> getStyles()
	{
		if (runs.size() > 0 && TextStyle.getDefault().equals(Enumerables.firstItem(runs).getStyle()))
		{
			return ArrayHelper.asEnumerable(new TextStyle[] {TextStyle.getDefault()});
		}
		else
		{
			List<TextStyle> styles = new List<TextStyle>();
			for (TextRun textRun : getTextRuns())
			{
				styles.add(textRun.getStyle());
			}
			return styles;
		}
	}

	/**
	 * Returns the internal run list itself; changes made through it do not clear the cached text.
	 */
	public final IGenericEnumerable<TextRun> getTextRuns()
	{
		return runs;
	}

	/// <summary>
	/// Tags attached to this document structure node
	/// </summary>
	private List<ITag> tags;
	@Override
	public final List<ITag> getTags()
	{
		return tags;
	}

	private boolean titleText;

	boolean isTitleText()
	{
		return titleText;
	}

	void setTitleText(boolean value)
	{
		titleText = value;
	}

	private boolean titleDate;

	boolean isTitleDate()
	{
		return titleDate;
	}

	void setTitleDate(boolean value)
	{
		titleDate = value;
	}

	private boolean titleTime;

	boolean isTitleTime()
	{
		return titleTime;
	}

	void setTitleTime(boolean value)
	{
		titleTime = value;
	}

	private int languageId;

	int getLanguageId()
	{
		return languageId;
	}

	void setLanguageId(int value)
	{
		languageId = value;
	}

	final TextStyle getDefaultTextStyle()
	{
		ParagraphStyle paragraphStyle = getParagraphStyle() == null ? ParagraphStyle.getDefault() : getParagraphStyle();

		return TextStyle.fromParagraphStyle(paragraphStyle);
	}

	/**
	 * Start and end are reported back to back; the runs are not passed to the visitor one by one.
	 */
	@Override
	public void accept(DocumentVisitor visitor)
	{
		visitor.visitRichTextStart(this);
		visitor.visitRichTextEnd(this);
	}

	/**
	 * The inserted text goes into an existing run and takes its style. The walk stops at the first
	 * run whose length is not below startIndex, so a position on a run boundary lands at the end
	 * of the earlier run: with runs "ab" and "cd", index 2 extends "ab", index 3 lands after "c",
	 * and index 5 leaves i past the last run and throws. An empty value is a no-op once runs
	 * exist.
	 */
	public final RichText insert(int startIndex, String value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException("value");
		}

		int i = 0;
		while (i < runs.size() && runs.get_Item(i).getLength() < startIndex)
		{
			startIndex -= runs.get_Item(i++).getLength();
		}

		if ((i == runs.size() && startIndex > 0) || startIndex < 0)
		{
			throw new IllegalArgumentException("startIndex");
		}

		if (StringHelper.isNullOrEmpty(value) && Enumerables.hasAnyItem(runs))
		{
			return this;
		}

		// With no runs only startIndex 0 reaches this point; the value becomes the first run, even
		// when it is empty.
		if (i == 0 && !Enumerables.hasAnyItem(runs))
		{
			runs.addItem(new TextRun(value).bind(this));
		}
		else
		{
			TextRun run = runs.get_Item(i);
			try
			{
				run.setText(StringHelper.insert(run.getText(), startIndex, value));
			}
			catch (ArgumentOutOfRangeException ex)
			{
				throw new IllegalArgumentException(ex.getParamName());
			}
		}

		clearCachedValues();
		return this;
	}

	/**
	 * Puts value in a run of its own with the given style, using the same position walk as
	 * insert(int, String). Depending on the offset inside run i the new run goes before it, after
	 * it, or splits it: inserting "X" at 2 into run "abcd" gives "ab", "X" and "cd", the last with
	 * a deep clone of the original style.
	 */
	public final RichText insert(int startIndex, String value, TextStyle style)
	{
		if (value == null)
		{
			throw new IllegalArgumentException("value");
		}

		int i = 0;
		while (i < runs.size() && runs.get_Item(i).getLength() < startIndex)
		{
			startIndex -= runs.get_Item(i++).getLength();
		}

		if ((i == runs.size() && startIndex > 0) || startIndex < 0)
		{
			throw new IllegalArgumentException("startIndex");
		}

		if (StringHelper.isNullOrEmpty(value) && Enumerables.hasAnyItem(runs))
		{
			return this;
		}

		if (!Enumerables.hasAnyItem(runs))
		{
			runs.addItem(new TextRun(value, style).bind(this));
			clearCachedValues();
			return this;
		}

		TextRun run = runs.get_Item(i);
		// Offset 0 only survives the walk when the requested index was 0, so this branch puts the
		// new run at the very front.
		if (startIndex == 0)
		{
			runs.insertItem(i, new TextRun(value, style).bind(this));
		}
		else if (startIndex == run.getLength())
		{
			runs.insertItem(i + 1, new TextRun(value, style).bind(this));
		}
		else
		{
			// The remainder is read before run i is truncated on the next line; swapping these
			// steps would lose the tail text.
			String remainder = StringHelper.substringFrom(run.getText(), startIndex);

			runs.get_Item(i).setText(StringHelper.substring(run.getText(), 0, startIndex));
			runs.insertItem(i + 1, new TextRun(value, style).bind(this));
			runs.insertItem(i + 2, new TextRun(remainder, run.getStyle().deepClone()).bind(this));
		}

		removeEmptyRuns();
		clearCachedValues();
		return this;
	}

	/**
	 * Adds the specified string to the RichText before existing content
	 */
	public RichText appendFront(String value)
	{
		if (value == null)
		{
			return this;
		}

		if (StringHelper.isNullOrEmpty(value) && Enumerables.hasAnyItem(runs))
		{
			return this;
		}

		TextRun run = Enumerables.firstOrDefaultItem(runs);
		if (run == null || run.getStyle().isHyperlink())
		{
			runs.insertItem(0, new TextRun(value).bind(this));
		}
		else
		{
			run.setText(StringHelper.concat(new String[] {value, run.getText()}));
		}

		removeEmptyRuns();
		clearCachedValues();
		return this;
	}

	/**
	 * Adds the specified string to the RichText before existing content using specified style
	 */
	public RichText appendFront(String value, TextStyle style)
	{
		if (value == null)
		{
			return this;
		}

		if (StringHelper.isNullOrEmpty(value) && Enumerables.hasAnyItem(runs))
		{
			return this;
		}

		if (style == null)
		{
			return appendFront(value);
		}

		runs.insertItem(0, new TextRun(value, style).bind(this));

		removeEmptyRuns();
		clearCachedValues();
		return this;
	}

	/**
	 * Always adds a separate run at the end; a null style falls back to the merging behaviour of
	 * append(String).
	 */
	public final RichText append(String value, TextStyle style)
	{
		if (value == null)
		{
			return this;
		}

		if (StringHelper.isNullOrEmpty(value) && Enumerables.hasAnyItem(runs))
		{
			return this;
		}

		if (style == null)
		{
			return append(value);
		}
		else
		{
			runs.addItem(new TextRun(value, style).bind(this));
		}

		removeEmptyRuns();
		clearCachedValues();
		return this;
	}

	/**
	 * Adds the specified string to the RichText after existing content
	 */
	public RichText append(String value)
	{
		if (value == null)
		{
			return this;
		}

		if (StringHelper.isNullOrEmpty(value) && Enumerables.hasAnyItem(runs))
		{
			return this;
		}

		TextRun run = Enumerables.lastOrDefaultItem(runs);
		if (run == null || run.getStyle().isHyperlink())
		{
			runs.addItem(new TextRun(value).bind(this));
		}
		else
		{
			run.setText(StringHelper.concat(new String[] {run.getText(), value}));
		}

		removeEmptyRuns();
		clearCachedValues();
		return this;
	}

	/**
	 * Removes the given number of characters, beginning at a specified position.
	 */
	public final RichText remove(int startIndex, int count)
	{
		if (startIndex < 0)
		{
			throw new IllegalArgumentException("startIndex");
		}

		if (count < 0)
		{
			throw new IllegalArgumentException("count");
		}

		if ((startIndex + count) > getLength())
		{
			throw new IllegalArgumentException();
		}

		int i = 0;
		while (i < runs.size() && runs.get_Item(i).getLength() <= startIndex)
		{
			startIndex -= runs.get_Item(i++).getLength();
		}

		removeTextRange(i, startIndex, count);

		clearCachedValues();
		return this;
	}

	/**
	 * Removes everything from startIndex to the end; startIndex equal to the length gives count 0
	 * and a walk past the last run, which removeTextRange treats as nothing to do.
	 */
	public final RichText remove(int startIndex)
	{
		if (startIndex < 0)
		{
			throw new IllegalArgumentException("startIndex");
		}

		if (startIndex > getLength())
		{
			throw new IllegalArgumentException();
		}

		int count = getLength() - startIndex;
		int i = 0;
		while (i < runs.size() && runs.get_Item(i).getLength() <= startIndex)
		{
			startIndex -= runs.get_Item(i++).getLength();
		}

		removeTextRange(i, startIndex, count);

		clearCachedValues();
		return this;
	}

	/**
	 * Works run by run, so run lengths and styles stay as they were.
	 */
	public final RichText replace(char oldChar, char newChar)
	{
		for (TextRun run : runs)
		{
			run.setText(StringHelper.replace(run.getText(), oldChar, newChar));
		}
		removeEmptyRuns();

		clearCachedValues();
		return this;
	}

	/**
	 * Splits the runs into stretches of neighbours that share the same hyperlink flag and address,
	 * and replaces within each stretch, so a match is never found across the edge of a link.
	 * Example: runs "go ", "here" (a link) and " now" form three stretches, and "o h" is not
	 * replaced even though getText contains it.
	 */
	public final RichText replace(String oldValue, String newValue)
	{
		if (oldValue == null)
		{
			throw new IllegalArgumentException("oldValue");
		}

		if (StringHelper.isNullOrEmpty(oldValue))
		{
			throw new IllegalArgumentException("oldValue cannot be empty");
		}

		if (newValue == null)
		{
			newValue = StringHelper.Empty;
		}

		int i = 0;
		while (i < runs.size())
		{
			boolean isHyperlink = runs.get_Item(i).getStyle().isHyperlink();
			String address = runs.get_Item(i).getStyle().getHyperlinkAddress();

			int j = i;
			while (j < runs.size() && runs.get_Item(j).getStyle().isHyperlink() == isHyperlink && StringHelper.areEqual(runs.get_Item(j).getStyle().getHyperlinkAddress(), address))
			{
				++j;
			}

			// j is exclusive: it is the first run of the next stretch, or the run count.
			replaceInRuns(oldValue, newValue, i, j);

			i = j;
		}

		removeEmptyRuns();

		clearCachedValues();
		return this;
	}

	/**
	 * Same stretch grouping as replace(String, String), but each replacement becomes a run of its
	 * own styled with a deep clone of style.
	 */
	public final RichText replace(String oldValue, String newValue, TextStyle style)
	{
		if (oldValue == null)
		{
			throw new IllegalArgumentException("oldValue");
		}

		if (StringHelper.isNullOrEmpty(oldValue))
		{
			throw new IllegalArgumentException("oldValue cannot be empty");
		}

		if (newValue == null)
		{
			newValue = StringHelper.Empty;
		}

		int i = 0;
		while (i < runs.size())
		{
			boolean isHyperlink = runs.get_Item(i).getStyle().isHyperlink();
			String address = runs.get_Item(i).getStyle().getHyperlinkAddress();

			int j = i;
			while (j < runs.size() && runs.get_Item(j).getStyle().isHyperlink() == isHyperlink && StringHelper.areEqual(runs.get_Item(j).getStyle().getHyperlinkAddress(), address))
			{
				++j;
			}

			replaceInRunsWithStyle(oldValue, newValue, style, i, j);

			i = j;
		}

		removeEmptyRuns();

		clearCachedValues();
		return this;
	}

	public final RichText trim(final char... trimChars)
	{
		return trimStart(trimChars).trimEnd(trimChars);
	}

	public final RichText trim(char trimChar)
	{
		return trimStart(trimChar).trimEnd(trimChar);
	}

	public final RichText trim()
	{
		return trimStart().trimEnd();
	}

	/**
	 * Trims runs from the front until one still has text after trimming; runs trimmed to nothing
	 * are dropped by removeEmptyRuns, which keeps one if all of them became empty.
	 */
	public final RichText trimStart(final char... trimChars)
	{
		for (TextRun textRun : getTextRuns())
		{
			if (!StringHelper.isNullOrEmpty(textRun.getText()))
			{
				textRun.setText(StringHelper.trimStart(textRun.getText(), trimChars));
			}

			if (!StringHelper.isNullOrEmpty(textRun.getText()))
			{
				break;
			}
		}

		removeEmptyRuns();
		return this;
	}

	public final RichText trimStart(char trimChar)
	{
		for (TextRun textRun : getTextRuns())
		{
			if (!StringHelper.isNullOrEmpty(textRun.getText()))
			{
				textRun.setText(StringHelper.trimStart(textRun.getText(), new char[] {trimChar}));
			}

			if (!StringHelper.isNullOrEmpty(textRun.getText()))
			{
				break;
			}
		}

		removeEmptyRuns();
		return this;
	}

	public final RichText trimStart()
	{
		for (TextRun textRun : getTextRuns())
		{
			if (!StringHelper.isNullOrEmpty(textRun.getText()))
			{
				textRun.setText(StringHelper.trimStart(textRun.getText()));
			}

			if (!StringHelper.isNullOrEmpty(textRun.getText()))
			{
				break;
			}
		}

		removeEmptyRuns();
		return this;
	}

	/**
	 * Works from the last run backwards, removing each run that is empty after trimming and
	 * stopping at the first one that keeps text. anyRun records that some examined run had
	 * non-null text; if every run was removed, append adds back one empty run. Example: runs "ab"
	 * and "  " trimmed of spaces leave only "ab".
	 */
	public final RichText trimEnd(char... trimChars)
	{
		boolean anyRun = false;

		while (runs.size() != 0)
		{
			TextRun run = runs.get_Item(runs.size() - 1);
			if (run.getText() != null)
			{
				anyRun = true;
			}
			if (!StringHelper.isNullOrEmpty(run.getText()))
			{
				run.setText(StringHelper.trimEnd(run.getText(), trimChars));
			}
			if (!StringHelper.isNullOrEmpty(run.getText()))
			{
				break;
			}

			runs.removeAt(runs.size() - 1);
		}

		if (runs.size() == 0 && anyRun)
		{
			append(StringHelper.Empty);
		}

		return this;
	}

	/**
	 * Single-character variant of the same backwards walk.
	 */
	public final RichText trimEnd(char trimChar)
	{
		boolean anyRun = false;

		while (runs.size() != 0)
		{
			TextRun run = runs.get_Item(runs.size() - 1);
			if (run.getText() != null)
			{
				anyRun = true;
			}
			if (!StringHelper.isNullOrEmpty(run.getText()))
			{
				run.setText(StringHelper.trimEnd(run.getText(), new char[] {trimChar}));
			}
			if (!StringHelper.isNullOrEmpty(run.getText()))
			{
				break;
			}

			runs.removeAt(runs.size() - 1);
		}

		if (runs.size() == 0 && anyRun)
		{
			append(StringHelper.Empty);
		}

		return this;
	}

	/**
	 * Trim the end of a RichText.
	 */
	public final RichText trimEnd()
	{
		boolean anyRun = false;

		while (runs.size() != 0)
		{
			TextRun run = runs.get_Item(runs.size() - 1);
			if (run.getText() != null)
			{
				anyRun = true;
			}
			if (!StringHelper.isNullOrEmpty(run.getText()))
			{
				// Passes an empty character array, leaving the choice of characters to
				// StringHelper.trimEnd.
				run.setText(StringHelper.trimEnd(run.getText(), new char[0]));
			}
			if (!StringHelper.isNullOrEmpty(run.getText()))
			{
				break;
			}

			runs.removeAt(runs.size() - 1);
		}

		if (runs.size() == 0 && anyRun)
		{
			append(StringHelper.Empty);
		}

		return this;
	}

	/**
	 * Every indexOf overload searches the concatenated getText() with the matching
	 * StringHelper.indexOf overload, so positions count characters of the whole paragraph across
	 * runs, and each returns -1 when there are no runs.
	 */
	public final int indexOf(String value, int startIndex, int count, short stringComparison)
	{
		String text = getText();
		return text != null ? StringHelper.indexOf(text, value, startIndex, count, stringComparison) : -1;
	}

	public final int indexOfWithOptions(String value, int startIndex, short stringComparison)
	{
		String text = getText();
		return text != null ? StringHelper.indexOf(text, value, startIndex, stringComparison) : -1;
	}

	public final int indexOf(char value, int startIndex, int count)
	{
		String text = getText();
		return text != null ? StringHelper.indexOf(text, value, startIndex, count) : -1;
	}

	public final int indexOf(String value, short stringComparison)
	{
		String text = getText();
		return text != null ? StringHelper.indexOf(text, value, stringComparison) : -1;
	}

	public final int indexOf(String value, int startIndex, int count)
	{
		String text = getText();
		return text != null ? StringHelper.indexOf(text, value, startIndex, count) : -1;
	}

	public final int indexOf(char value, int startIndex)
	{
		String text = getText();
		return text != null ? StringHelper.indexOf(text, value, startIndex) : -1;
	}

	public final int indexOf(String value)
	{
		String text = getText();
		return text != null ? StringHelper.indexOf(text, value) : -1;
	}

	public final int indexOf(char value)
	{
		String text = getText();
		return text != null ? StringHelper.indexOf(text, value) : -1;
	}

	public final int indexOf(String value, int startIndex)
	{
		String text = getText();
		return text != null ? StringHelper.indexOf(text, value, startIndex) : -1;
	}

	/**
	 * Clears the Rich Text
	 */
	public final RichText clear()
	{
		if (runs.size() > 0)
		{
			Enumerables.firstItem(getTextRuns()).setText(StringHelper.Empty);
			runs.removeRange(1, runs.size() - 1);
		}

		return this;
	}

	/**
	 * Starts from the paragraph style's actual font size and switches to the first run's explicit
	 * font size when it has one; that value is cut to an int, so 10.5 becomes 10.
	 */
	@Override
	float calculateTagsWidth()
	{
		float fontSize = (getParagraphStyle() == null ? ParagraphStyle.getDefault() : getParagraphStyle()).getActualFontSize();

		if (Enumerables.hasAnyItem(getTextRuns()) && Enumerables.firstItem(getTextRuns()).getStyle().getFontSize() != null)
		{
			fontSize = Enumerables.firstItem(getTextRuns()).getStyle().getFontSize().intValue();
		}

		return TagLayout.calculateWidth(tags, fontSize);
	}

	@Override
	void resetLayout()
	{
		super.resetLayout();

		preparedTextCache.clear();
	}

	/**
	 * A fixed minimum for any non-empty text, zero for null or empty text.
	 */
	@Override
	float getMinInnerWidth()
	{
		if (!StringHelper.isNullOrEmpty(getText()))
		{
			return 27;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Only the available width is used; the height comes from the PreparedText laid out at that
	 * width.
	 */
	@Override
	Size2 calculateInnerSize(Size2 availableSpace)
	{
		PreparedText preparedText = getPreparedTextForWidth(availableSpace.getWidth());

		return preparedText.getSize();
	}

	/**
	 * Falls back to DocumentContext.getDefault() when the node has no document or the document has
	 * no context. LayoutConstants.extraWidth is added to the width before PreparedText.create lays
	 * out the runs with the paragraph style, alignment and line spacing.
	 */
	PreparedText getPreparedTextForWidth(float width)
	{
		DocumentContext documentContext = null;

		if (getDocument() != null)
		{
			documentContext = getDocument().getDocumentContext();
		}

		if (documentContext == null)
		{
			documentContext = DocumentContext.getDefault();
		}

		return PreparedText.create(getTextRuns(), width + LayoutConstants.extraWidth, getParagraphStyle(), getAlignment(), getLineSpacing(), documentContext);
	}

	/**
	 * Both bounds are inclusive; a value outside them throws with the property name and the
	 * violated bound in the message.
	 */
	private static void validateParagraphSpace(float paragraphSpace, String propertyName)
	{
		if (MinParagraphSpace > paragraphSpace)
		{
			throw new IllegalArgumentException(StringHelper.format("{0} MUST be greater or equal to {1} points", new Object[] {propertyName, Float.valueOf(MinParagraphSpace)}));
		}
		if (MaxParagraphSpace < paragraphSpace)
		{
			throw new IllegalArgumentException(StringHelper.format("{0} MUST be less or equal to {1} points", new Object[] {propertyName, Float.valueOf(MaxParagraphSpace)}));
		}
	}

	/**
	 * Spacing limits used by validateParagraphSpace, converted through
	 * DisplayUnitsConverter.halfInchToPoint.
	 */
	final static float MinParagraphSpace = DisplayUnitsConverter.halfInchToPoint(0.0F);

	final static float MaxParagraphSpace = DisplayUnitsConverter.halfInchToPoint(27777.777F);

	/**
	 * Drops only the concatenated text; the PreparedText cache is emptied separately by
	 * resetLayout.
	 */
	void clearCachedValues()
	{
		cachedText = null;
	}

	/**
	 * Compacts the list in place: j is the write index, runs with text keep their order and empty
	 * ones are unbound. Lists of zero or one run are left alone. Example: "a", "", "b" becomes
	 * "a", "b". If every run is empty, slot 0 ends up holding the last run examined, which is
	 * bound again and kept, so at least one run remains.
	 */
	private void removeEmptyRuns()
	{
		if (runs.size() <= 1)
		{
			return;
		}

		int j = 0;
		for (int i = 0; i < runs.size(); i++)
		{
			runs.set_Item(j, runs.get_Item(i));
			if (runs.get_Item(j).getLength() != 0)
			{
				++j;
			}
			else
			{
				runs.get_Item(j).unbind();
			}
		}

		if (j == 0)
		{
			runs.get_Item(j++).bind(this);
		}

		// Cuts off the tail left over after compaction.
		runs.removeRange(j, runs.size() - j);
	}

	/**
	 * startIndex is an offset inside run startRun, as found by remove. The loop finds endRun, the
	 * run where the range ends, with origLength the total length of the runs from startRun up to
	 * it. Example: runs "abc", "de", "fgh" with (0, 1, 5) give endRun 2 and origLength 5; the
	 * first run keeps "a", the last keeps "gh" and "de" is removed, leaving "agh".
	 */
	private void removeTextRange(int startRun, int startIndex, int count)
	{
		// A start past the last run, as after remove(getLength()), removes nothing.
		if (startRun == runs.size())
		{
			return;
		}

		int endRun = startRun;
		int origLength = 0;
		while (startRun < runs.size() && origLength + runs.get_Item(endRun).getLength() < startIndex + count)
		{
			origLength += runs.get_Item(endRun++).getLength();
		}

		if (endRun == startRun)
		{
			TextRun runToRemoveFrom = runs.get_Item(startRun);
			// The range lies inside one run; when it covers that whole run, the run is removed
			// instead of being left empty.
			if (runToRemoveFrom.getLength() == count)
			{
				runs.removeAt(startRun);
			}
			else
			{
				runToRemoveFrom.setText(StringHelper.remove(runToRemoveFrom.getText(), startIndex, count));
			}
		}
		else
		{
			int toRemoveStart = startRun;

			// If startIndex == 0, then we do not have to preserve the first text run
			if (startIndex != 0)
			{
				++toRemoveStart;

				TextRun firstRun = runs.get_Item(startRun);
				String fTextRun = firstRun.getText();

				firstRun.setText(StringHelper.substring(fTextRun, 0, startIndex));
			}

			int toRemoveEnd = endRun;

			// If startIndex + count == original run length of runs[endRun],
			// then we do not have to preserve everything from runs[endRun]
			if (origLength + runs.get_Item(endRun).getLength() != startIndex + count)
			{
				--toRemoveEnd;

				TextRun lastRun = runs.get_Item(endRun);
				// Number of characters at the front of endRun that fall inside the range.
				int lastRemoved = startIndex + count - origLength;

				lastRun.setText(StringHelper.substringFrom(lastRun.getText(), lastRemoved));
			}

			// When both end runs are kept and are neighbours, nothing lies between them to remove.
			if (toRemoveStart <= toRemoveEnd)
			{
				runs.removeRange(toRemoveStart, toRemoveEnd - toRemoveStart + 1);
			}
		}

		// A no-op while runs remain; if the removal took every run, this adds one empty run back.
		append(StringHelper.Empty);
	}

	/**
	 * Searches a snapshot of the stretch's text taken before any edit and maps each hit back onto
	 * the edited runs. k is the current run and iIdx its start offset in the stretch; both only
	 * move forward between hits, apart from the final step back in the spanning case. Matches do
	 * not overlap, since each new search starts after the previous hit.
	 */
	private void replaceInRuns(String oldValue, String newValue, int startRunIdx, int endRunIdx)
	{
		StringBuilder sb = new StringBuilder();
		for (int j = startRunIdx; j < endRunIdx; ++j)
		{
			sb.append(runs.get_Item(j).getText());
		}

		String str = sb.toString();

		int startIndex = 0;
		int k = startRunIdx;
		int iIdx = 0;
		int replacements = 0;

		int found;
		while ((found = StringHelper.indexOf(str, oldValue, startIndex)) != -1)
		{
			// Position of the match in the runs after the earlier replacements
			int curI = found - replacements * (oldValue.length() - newValue.length());

			// Each earlier hit changed the length by oldValue.length() - newValue.length(), so
			// curI shifts the snapshot position: replacing "aa" with "b" in "xaayaa", the second
			// hit at 4 maps to 3 in "xbyaa". This loop then skips runs that end at or before curI.
			while (k < endRunIdx && iIdx + runs.get_Item(k).getLength() <= curI)
			{
				iIdx += runs.get_Item(k++).getLength();
			}

			// The whole match lies inside run k, so newValue is spliced into that run and takes
			// its style.
			if (k < endRunIdx && curI + oldValue.length() <= iIdx + runs.get_Item(k).getLength())
			{
				TextRun run = runs.get_Item(k);

				int oldIndex = curI - iIdx;
				int oldEnd = oldIndex + oldValue.length();
				run.setText(StringHelper.concat(new String[] {StringHelper.substring(run.getText(), 0, oldIndex), newValue, StringHelper.substringFrom(run.getText(), oldEnd)}));
			}
			else
			{
				// oldValue spans between multiple TextRuns

				if (StringHelper.isNullOrEmpty(newValue))
				{
					// With nothing to insert, the matched characters are only cut out of the runs
					// they span; runs left empty are dropped later by replace.
					clearTextRange(k, curI - iIdx, oldValue.length());
				}
				else
				{
					// oldReed counts matched characters already handled and newReed counts
					// newValue characters already written; the replacement is spread over the runs
					// the match covered, so each run keeps its style for the part it receives.
					int oldReed = 0;
					int newReed = 0;

					int lastRunLength = 0;
					// The match starts inside run k: keep its prefix and put as much of newValue
					// there as the matched tail of the run allows. Example: runs "ab" and "cd"
					// with "bc" replaced by "XY" make run k "aX", with oldReed and newReed both 1.
					if (curI != iIdx)
					{
						TextRun run = runs.get_Item(k);

						// That's the length of replacement that should be reed from newValue to run
						int len = MathHelper.min(
							MathHelper.min(run.getLength() - (curI - iIdx),
								oldValue.length()), newValue.length());

						String oldRunText = run.getText();

						run.setText(StringHelper.concat(new String[] {StringHelper.substring(oldRunText, 0, curI - iIdx),
							StringHelper.substring(newValue, newReed, len)}));

						oldReed += oldRunText.length() - (curI - iIdx);
						newReed += len;

						lastRunLength = run.getLength();
						iIdx += run.getLength();

						++k;
					}

					// Later runs take their share of the remaining newValue; in the example, run
					// "cd" has m = 1, the last matched character, so it becomes "Y" plus "d",
					// giving "aXYd".
					while (k < endRunIdx && oldReed < oldValue.length() && newReed < newValue.length())
					{
						TextRun run = runs.get_Item(k);

						// That's the number of characters from run, that should be replaced.
						int m = MathHelper.min(run.getLength(), oldValue.length() - oldReed);
						if (m == oldValue.length() - oldReed)
						{
							//
							// If all of the remaining newValue should be set as
							// a value for the next run
							//
							run.setText(StringHelper.concat(new String[] {StringHelper.substringFrom(newValue, newReed),
								StringHelper.substringFrom(run.getText(), m)}));
							newReed = newValue.length();
							lastRunLength = run.getLength();
						}
						else if (m <= newValue.length() - newReed)
						{
							//
							// If the whole cut of string should be set as a value
							// for one run. Cut out m characters from newValue starting from
							// newReed and set as a value for a current TextRun k
							//
							run.setText(StringHelper.substring(newValue, newReed, m));
							newReed += m;

							lastRunLength = m;
						}
						else
						{
							//
							// If only a part of remaining newValue should be set
							// as a value for one run.
							// Reed out all remaining characters from newValue as a value
							// for run k
							//
							run.setText(StringHelper.substringFrom(newValue, newReed));
							newReed = newValue.length();

							lastRunLength = run.getLength();
						}

						oldReed += m;

						iIdx += run.getLength();
						++k;
					}

					// newValue ran out before the matched text did: lastRunLength is where the new
					// text ends in run k - 1, and the rest of the match is cleared from there.
					// With "bc" replaced by "Z", run "ab" becomes "aZ" and clearTextRange cuts the
					// "c" from "cd".
					if (oldReed < oldValue.length())
					{
						clearTextRange(k - 1, lastRunLength, oldValue.length() - oldReed);
					}

					// Steps back to the last run touched, with iIdx at its start, so the next hit
					// is located from there.
					--k;
					iIdx -= runs.get_Item(k).getLength();
				}
			}

			// The next search starts after the matched text in the snapshot.
			startIndex = found + oldValue.length();
			replacements++;
		}
	}

	/**
	 * Same snapshot search and position mapping as replaceInRuns, but newValue always goes into a
	 * new run styled with a deep clone of style, and the runs around it are split or emptied.
	 * endRunIdx is raised whenever runs are inserted, so the stretch bound still points at the
	 * first run after the stretch.
	 */
	private void replaceInRunsWithStyle(String oldValue, String newValue, TextStyle style, int startRunIdx, int endRunIdx)
	{
		StringBuilder sb = new StringBuilder();
		for (int j = startRunIdx; j < endRunIdx; ++j)
		{
			sb.append(runs.get_Item(j).getText());
		}

		String str = sb.toString();

		int startIndex = 0;
		int k = startRunIdx;
		int iIdx = 0;
		int replacements = 0;

		int found;
		while ((found = StringHelper.indexOf(str, oldValue, startIndex)) != -1)
		{
			// Position of the match in the runs after the earlier replacements
			int curI = found - replacements * (oldValue.length() - newValue.length());

			while (k < endRunIdx && iIdx + runs.get_Item(k).getLength() <= curI)
			{
				iIdx += runs.get_Item(k++).getLength();
			}

			if (k < endRunIdx && curI + oldValue.length() <= iIdx + runs.get_Item(k).getLength())
			{
				TextRun run = runs.get_Item(k);

				// The run is exactly the match, so it is swapped for a new styled run.
				if (run.getLength() == oldValue.length())
				{
					// That's OK to replace
					runs.set_Item(k, new TextRun(newValue, style.deepClone()).bind(this));
				}
				else
				{
					String oldRunText = run.getText();

					// Up to three pieces: the kept prefix reusing the run, the styled new text,
					// and the suffix with a clone of the old style. The run is longer than the
					// match here, so at least a prefix or a suffix exists and the list is not
					// empty. Example: "hello world" with "world" replaced gives "hello " and the
					// styled run.
					List<TextRun> newSplitRuns = new List<TextRun>(3);

					if (curI != iIdx)
					{
						run.setText(StringHelper.substring(oldRunText, 0, curI - iIdx));
						newSplitRuns.addItem(run);
					}

					if (!StringHelper.isNullOrEmpty(newValue))
					{
						newSplitRuns.addItem(new TextRun(newValue, style.deepClone()).bind(this));
					}

					if (curI + oldValue.length() < iIdx + oldRunText.length())
					{
						newSplitRuns.addItem(new TextRun(StringHelper.substringFrom(oldRunText, curI - iIdx + oldValue.length()),
							run.getStyle().deepClone()).bind(this));
					}

					runs.set_Item(k, Enumerables.firstItem(newSplitRuns));
					runs.insertRange(k + 1, Enumerables.toGenericList(Enumerables.skip(newSplitRuns, 1)));

					endRunIdx += newSplitRuns.size() - 1;
				}
			}
			else
			{
				// oldValue spans between multiple TextRuns

				// Those runs we will have to completely remove
				int n = k;
				// The loop stops with n at the run holding the match's last character and accLen
				// at that run's start offset; runs passed on the way are emptied, and run k only
				// when the match begins at its start. Example: runs "ab", "cd", "ef" with "bcde"
				// stop at n = 2 with accLen 4 after emptying "cd".
				int accLen = iIdx;
				for (; n < endRunIdx && accLen + runs.get_Item(n).getLength() - curI < oldValue.length(); n++)
				{
					TextRun run = runs.get_Item(n);
					accLen += run.getLength();

					if ((n == k && curI == iIdx) || n != k)
					{
						run.setText(StringHelper.Empty);
					}
				}

				// The match starts inside run k, so only its prefix is kept: "a" in the example.
				if (curI != iIdx)
				{
					TextRun run = runs.get_Item(k);
					run.setText(StringHelper.substring(run.getText(), 0, curI - iIdx));
				}

				// Keeps the part of run n after the match, "f" in the example, or empties run n
				// when the match ends exactly at its end.
				if (accLen + runs.get_Item(n).getLength() != curI + oldValue.length())
				{
					TextRun run = runs.get_Item(n);

					int remove = curI + oldValue.length() - accLen;
					run.setText(StringHelper.substringFrom(run.getText(), remove));
				}
				else
				{
					runs.get_Item(n).setText(StringHelper.Empty);
				}

				if (!StringHelper.isNullOrEmpty(newValue))
				{
					// In the example run 1 becomes the styled "X", giving "a", "X", "f"; when the
					// match ends in run k + 1 itself, a new run is inserted instead and endRunIdx
					// grows by one.
					if (k + 1 != n)
					{
						// The run after k was cleared, so reuse it
						runs.set_Item(k + 1, new TextRun(newValue, style.deepClone()).bind(this));
					}
					else
					{
						// add new TextRun
						runs.insertItem(k + 1, new TextRun(newValue, style.deepClone()).bind(this));
						endRunIdx++;
					}
				}
			}

			startIndex = found + oldValue.length();
			replacements++;
		}
	}

	/**
	 * Cuts count characters starting at offset startIndex of run startRunIdx, across as many runs
	 * as needed; runs are emptied rather than removed, leaving removal to the caller. The tail of
	 * the starting run is trimmed first, then whole runs that fit in remainingCount are emptied,
	 * and the leftover is cut from the front of the next run.
	 */
	private void clearTextRange(int startRunIdx, int startIndex, int count)
	{
		if (startRunIdx == runs.size())
		{
			return;
		}

		int iIdx = 0;

		int remainingCount = count;

		// If we have a starting case
		if (startIndex != 0)
		{
			TextRun run = runs.get_Item(startRunIdx);
			iIdx += run.getLength();

			++startRunIdx;

			// Takes at most the characters after startIndex in this run. Example: run "aZ" with
			// startIndex 2 and count 1 trims nothing and leaves remainingCount 1, which the last
			// step cuts from the next run.
			int toTrim = MathHelper.min(run.getLength() - startIndex, count);
			run.setText(StringHelper.remove(run.getText(), startIndex, toTrim));

			remainingCount -= toTrim;
		}

		while (startRunIdx < runs.size() && iIdx + runs.get_Item(startRunIdx).getLength() < startIndex + count)
		{
			TextRun run = runs.get_Item(startRunIdx);

			// A run longer than what remains holds the end of the range; the final step cuts it.
			if (run.getLength() > remainingCount)
			{
				break;
			}

			remainingCount -= run.getLength();

			run.setText(StringHelper.Empty);

			iIdx += run.getLength();
			++startRunIdx;
		}

		if (remainingCount > 0)
		{
			TextRun run = runs.get_Item(startRunIdx);

			run.setText(StringHelper.substringFrom(run.getText(), remainingCount));
		}
	}

	/**
	 * Iterates over the text as it was when the iterator was created, so later edits are not seen;
	 * null text becomes an empty sequence. remove does nothing and reset rewinds to the first
	 * character.
	 */
	@Override
	public IGenericEnumerator<Character> iterator()
	{
		return new IGenericEnumerator<Character>()

		{
			final String text = getText() == null ? "" : getText();
			@Override
			public void remove()
			{
			}
			@Override
			public boolean hasNext()
			{
				return index < text.length();
			}
			@Override
			public void reset()
			{
				index = 0;
			}
			@Override
			public void dispose()
			{
			}
			@Override
			public Character next()
			{
				return text.charAt(index++);
			}

			int index = 0;
		};
	}
}
