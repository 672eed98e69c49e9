/*
 * Models one table cell built from text fragments: it tracks the cell's box (minX/maxX,
 * minY/maxY), its margins, its border-derived paddings, its links to neighbouring cells, its spans
 * and a cached export value. addTextFragment and mergeWith grow the box and the fragment list and
 * mark the cell dirty, and getValue reformats the cell for XLSX only while the cell is dirty. The
 * margin getters feed getCalculatedLeft and getCalculatedRight, and checkMinMargins widens the
 * minimum margins using cells found through the cell's top-cell list. The property and invoke
 * switches expose fields and methods by string name and fall back to FragmentContainer. Static
 * helpers build default style maps.
 */
package com.belvovio.merger.internal.c.a.pd.internal.table;

import com.belvovio.merger.internal.c.a.pd.internal.core.BooleanUtils;
import com.belvovio.merger.internal.c.a.pd.internal.core.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.dynamic.EmptyValue;
import com.belvovio.merger.internal.c.a.pd.internal.dynamic.MethodRef;
import com.belvovio.merger.internal.c.a.pd.internal.dynamic.PropertyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.dynamic.PropertyMap;
import com.belvovio.merger.internal.c.a.pd.internal.dynamic.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.export.CellValueFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.formats.OutputFormat;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.BorderDetector;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.ImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.layout.CellStatistics;
import com.belvovio.merger.internal.c.a.pd.internal.layout.FragmentContainer;
import com.belvovio.merger.internal.c.a.pd.internal.alignment.LayoutElement;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutItem;
import com.belvovio.merger.internal.c.a.pd.internal.layout.Paragraph;
import com.belvovio.merger.internal.c.a.pd.internal.layout.TextFragment;
import com.belvovio.merger.internal.c.a.pd.internal.layout.TextLine;
import com.belvovio.merger.internal.c.a.pd.internal.styles.Alignment;
import com.belvovio.merger.internal.c.a.pd.internal.styles.BorderInfo;
import com.belvovio.merger.internal.c.a.pd.internal.styles.CellColor;
import com.belvovio.merger.internal.c.a.pd.internal.utils.SpanCalculator;

/**
 * Fields used here but not declared in this class (fragments, leftBorder, rightBorder, topBorder,
 * bottomBorder, sameAlignment) are inherited from FragmentContainer.
 */
public class TableCell extends FragmentContainer
{
	/**
	 * Alphabet indexed by columnName; its 26 letters bound the prefix letter that method can
	 * produce.
	 */
	public static String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	public int cellIndex;
	/**
	 * Links to the neighbouring cells. mergeWith rewires the right and bottom links to point back
	 * at the surviving cell, and resetState clears only the vertical ones.
	 */
	public TableCell cellOnBottom;
	public TableCell cellOnLeft;
	public TableCell cellOnRight;
	public TableCell cellOnTop;
	public int cellStyleIndex;
	/**
	 * -1 by default; set only through the "ClonedFromId" property.
	 */
	public int clonedFromId;
	public int columnIndex;
	/**
	 * Can be null; getFirstTextLine, getLastTextLine and collectText check for that, but
	 * addTextLine and calcIsStylesNotEqual dereference it directly, so it must be set before they
	 * run.
	 */
	public ItemList<TextLine> textLines;
	/**
	 * These script flags are sticky: addTextFragment sets them when any added fragment has them
	 * and never clears them.
	 */
	public boolean hasRtl;
	public boolean hasChinese;
	public boolean hasArabic;
	public ItemList<Paragraph> paragraphs;
	public int id;
	public boolean isFakeCell;
	/**
	 * mergeWith clears this flag when the absorbed cell is not empty, and calcIsStylesNotEqual
	 * returns false for an empty cell.
	 */
	public boolean isEmpty;
	public CellFormat format;
	/**
	 * The property name "CellType" reads and writes this field, while the lower-case "cellType"
	 * maps to cellTypeOverride.
	 */
	public CellType cellType;
	public Alignment horizontalAlignment;
	public Alignment verticalAlignment;
	public int cellIndexInRow;
	/**
	 * Defaults to 1. mergeWith combines it through SpanCalculator, and resetState puts it back to
	 * 1.
	 */
	public int horizontalSpan;
	/**
	 * Exposed under the property name "cellStyleIndex", while the field cellStyleIndex is exposed
	 * as "CellStyleIndex".
	 */
	public int styleIndex;
	/**
	 * Dirty flag: addTextFragment sets it, update clears it, and getValue reformats only while it
	 * is set.
	 */
	public boolean isUpdated;
	/**
	 * -1 means unlimited (see isMaxRightMarginUnlimited); the initDefaults value is -1.
	 */
	public double maxRightMargin;
	public double minRightMargin;
	public double maxLeftMargin;
	/**
	 * Stored right padding. setRightBorder sets it to the border x minus maxX; unlike the left
	 * padding it is not recomputed from the border on each read.
	 */
	public double paddingRight;
	public TableRow parentRow;
	/**
	 * -1 means not yet computed; getMaxWidth fills it lazily and mergeWith recomputes it eagerly.
	 */
	public double maxWidth;
	/**
	 * Largest vertical gap between consecutive lines, maintained by addTextLine.
	 */
	public double maxLineSpacing;
	public double maxMediumSymbolWidth;
	/**
	 * Running maximum of detectMaxDistance over every fragment added after the first one.
	 */
	public double maxDistanceBetweenFragments;
	public double minLeftMargin;
	/**
	 * Concatenation of the fragment texts, rebuilt in full by addTextFragment; collectText
	 * computes its text separately.
	 */
	public String text;
	public boolean isFragmentsFormattingNotEqual;
	public String type;
	public boolean hasIntersectedWithSameY;
	public int step;
	/**
	 * Both default to -1 and appear only in toString and the property switches.
	 */
	public int ruleId;
	public boolean notPartOfTable;
	public int verticalSpan;
	public CellType cellTypeOverride;
	/**
	 * Exposed under the property name "testI".
	 */
	public int testValue;
	/**
	 * Cached formatted value returned by getValue; it stays "" until update or setValue runs.
	 */
	public String cellValue;

	/**
	 * Skips initDefaults, so every field declared here keeps its Java default (0, null, false).
	 * For example horizontalSpan stays 0 and paragraphs stays null, so code that uses this
	 * constructor must call initDefaults itself before using the cell. The argument is ignored;
	 * EmptyValue.EMPTY is always passed up.
	 */
	public TableCell(EmptyValue empty) {
		super(EmptyValue.EMPTY);
	}

	/**
	 * Runs initDefaults so that a plain new cell has spans of 1, sentinel margins and an empty
	 * paragraph list.
	 */
	public TableCell() {
		super(EmptyValue.EMPTY);
		initDefaults(this);
	}

	/**
	 * Static so that a subclass constructor can apply these defaults after choosing the EmptyValue
	 * constructor. Each sentinel -1 (maxWidth, maxRightMargin, ruleId, step, clonedFromId) marks a
	 * value not yet known. Each call builds a new paragraphs list, so cells never share one.
	 * cellValue is assigned twice, both times to "".
	 */
	protected static void initDefaults(TableCell tableCell) 
	{
		tableCell.cellValue = "";
		tableCell.testValue = 0;
		tableCell.verticalSpan = 1;
		tableCell.notPartOfTable = false;
		tableCell.ruleId = -1;
		tableCell.step = -1;
		tableCell.hasIntersectedWithSameY = false;
		tableCell.isFragmentsFormattingNotEqual = false;
		tableCell.text = "";
		tableCell.minLeftMargin = 0;
		tableCell.maxDistanceBetweenFragments = 0;
		tableCell.maxMediumSymbolWidth = 0;
		tableCell.maxLineSpacing = 0;
		tableCell.maxWidth = -1;
		tableCell.paddingRight = 0;
		tableCell.maxLeftMargin = 0;
		tableCell.minRightMargin = 0;
		tableCell.maxRightMargin = -1;
		tableCell.isUpdated = false;
		tableCell.styleIndex = 0;
		tableCell.horizontalSpan = 1;
		// The FragmentContainer defaults are applied in the middle of the list, after the margin
		// and span fields and before the neighbour links, indices, flags, paragraphs and
		// alignments.
		FragmentContainer.initDefaults(tableCell);
		tableCell.cellOnLeft = null;
		tableCell.cellOnRight = null;
		tableCell.cellOnTop = null;
		tableCell.cellOnBottom = null;
		tableCell.columnIndex = 0;
		tableCell.cellStyleIndex = 0;
		tableCell.clonedFromId = -1;
		tableCell.cellValue = "";
		tableCell.isFakeCell = false;
		tableCell.type = "String";
		tableCell.isEmpty = false;
		tableCell.hasRtl = false;
		tableCell.hasChinese = false;
		tableCell.hasArabic = false;
		tableCell.paragraphs = new ItemList<>();
		tableCell.format = null;
		tableCell.horizontalAlignment = Alignment.None;
		tableCell.verticalAlignment = Alignment.None;
	}

	// Converts a zero-based column index to a spreadsheet column name (A, B, ..., AA, ...).
	public static String columnName(int index) {
		// Indexes 0 to 25 satisfy index / 25.0 <= 1 and take one letter; for example 25 / 25.0 = 1
		// gives "Z". Larger indexes take a prefix letter at floor(index / 26 - 1), then recurse on
		// index % 26. For example 26 gives prefix 0 and remainder 0, so "AA"; 27 gives "AB"; 52
		// gives prefix 1 and remainder 0, so "BA".
		if (index / 25.0 <= 1)
			return StringHelper.substring(TableCell.letters, index, 1);
		return StringHelper.substring(TableCell.letters, (int) Math.floor(index / 26.0 - 1), 1) + TableCell.columnName(index % 26);
	}

	/**
	 * Builds a new border map on each call, so callers such as calcBorderStyle can change it
	 * freely. Each side and the diagonal get colour "64" and a null style; the two empty arrays
	 * supply no numeric entries.
	 */
	public static Object defaultBorderFormat() {
		return new PropertyMap(new String[]{
				"BottomColor", "BottomStyle", "DiagonalColor", "DiagonalStyle", "LeftColor", "LeftStyle", "RightColor", "RightStyle", "TopColor", "TopStyle"
		}, new Object[]{
				"64", null, "64", null, "64", null, "64", null, "64", null
		}, new String[]{
		}, new double[]{
		});
	}

	/**
	 * Builds a full default cell style: new font and border maps, the default background colour,
	 * left horizontal alignment, no wrapping, no vertical alignment, and five numeric indexes set
	 * to 0.
	 */
	public static Object cellStyle() {
		Object fontStyle = fontStyle();
		Object borderFormat = defaultBorderFormat();
		CellColor color = CellColor.defaultBackground();
		return new PropertyMap(new String[]{"BackgroundColor", "BorderStyle", "FontStyle", "HorizontalAlignment", "IsWrap", "VerticalAlignment"},
				new Object[]{color, borderFormat, fontStyle, Alignment.Left, false, Alignment.None},
				new String[]{"BackgroundIndex", "BorderIndex", "FontIndex", "FormatIndex", "ReadingOrder"},
				new double[]{0, 0, 0, 0, 0});
	}

	/**
	 * Default font map with a fixed font name, no sub- or superscript, size
	 * Paragraph.defaultFontSize and numeric style 0.
	 */
	public static Object fontStyle() {
		CellColor color = CellColor.defaultFont();
		return new PropertyMap(new String[]{"color", "fontName", "isSubScript", "isSuperScript"},
				new Object[]{color, "Calibri", false, false},
				new String[]{"size", "style"},
				new double[]{Paragraph.defaultFontSize, 0});
	}

	public double getMaxLineSpacing() {
		return this.maxLineSpacing;
	}

	/**
	 * Falls back in order to the first text line, the first fragment, then the combined image
	 * height, and returns 0 when none applies.
	 */
	public double getFirstLineMinHeight() {
		if ((this.getFirstTextLine() != null))
			return this.getFirstTextLine().getMinHeight();
		if ((this.getFirstFragment() != null))
			return this.getFirstFragment().getMinHeight();
		if (this.isImage())
			return this.getHeightOfImages();
		return 0F;
	}

	/**
	 * Returns the vertical extent of the union of all image boxes. The first image seeds both
	 * bounds. For example images spanning y 10..30 and 25..50 give 50 - 10 = 40. getImages returns
	 * null unless isImage() is true, so only call this for image cells, as getFirstLineMinHeight
	 * does.
	 */
	public double getHeightOfImages() {
		int i = 0;
		double maxY = 0F;
		double minY = 0F;
		ItemList images = this.getImages();
		while (i < images.count) {
			ImageElement item = (ImageElement) images.get(i);
			if (i++ == 0) {
				maxY = item.maxY;
				minY = item.minY;
			} else {
				maxY = Math.max(item.maxY, maxY);
				minY = Math.min(item.minY, minY);
			}
		}
		return maxY - minY;
	}

	/**
	 * True as soon as any image is flagged textOnLeft. Like getHeightOfImages it relies on
	 * getImages returning a list, so isImage() must be true.
	 */
	public boolean hasTextLefterThenImages() {
		ItemList images = this.getImages();
		for (int i = 0; i < images.count; i++) {
			ImageElement image = (ImageElement) images.get(i);
			if (image.textOnLeft)
				return true;
		}
		return false;
	}

	/**
	 * Mirror of hasTextLefterThenImages for the textOnRight flag, with the same isImage()
	 * precondition.
	 */
	public boolean hasTextRighterThenImages() {
		ItemList images = this.getImages();
		for (int i = 0; i < images.count; i++) {
			ImageElement image = (ImageElement) images.get(i);
			if (image.textOnRight)
				return true;
		}
		return false;
	}

	/**
	 * Returns null both when textLines is null and when it is empty.
	 */
	public TextLine getLastTextLine() {
		if ((this.textLines != null) && (this.textLines.count > 0))
			return this.textLines.get((this.textLines.count - 1));
		return null;
	}

	/**
	 * Does no empty check, unlike the text-line and paragraph getters; callers need at least one
	 * fragment.
	 */
	public TextFragment getFirstFragment() {
		return this.fragments.get(0);
	}

	public TextFragment getLastFragment() {
		return this.fragments.get((this.fragments.count - 1));
	}

	public TextLine getFirstTextLine() {
		if ((this.textLines != null) && (this.textLines.count > 0))
			return this.textLines.get(0);
		return null;
	}

	/**
	 * Assumes paragraphs is non-null, which initDefaults guarantees and the EmptyValue constructor
	 * does not.
	 */
	public Paragraph getLastParagraph() {
		if (this.paragraphs.count > 0)
			return ((Paragraph) this.paragraphs.get((this.paragraphs.count - 1)));
		return null;
	}

	public Paragraph getFirstParagraph() {
		if (this.paragraphs.count > 0)
			return ((Paragraph) this.paragraphs.get(0));
		return null;
	}

	/**
	 * Takes the vertical extent straight from the content box, while the horizontal extent comes
	 * from the border-aware calculated edges.
	 */
	public LayoutElement getCalculatedBox() {
		LayoutElement calculatedBox = new LayoutElement();
		calculatedBox.maxY = this.maxY;
		calculatedBox.minY = this.minY;
		calculatedBox.minX = this.getCalculatedLeft();
		calculatedBox.maxX = this.getCalculatedRight();
		return calculatedBox;
	}

	public double getCalculatedWidth() {
		return this.getCalculatedRight() - this.getCalculatedLeft();
	}

	/**
	 * A detected left border wins. Otherwise the edge sits the effective minimum margin left of
	 * the content; for example minX 100 with margin 4 gives 96.
	 */
	public double getCalculatedLeft() {
		if (this.hasLeftBorder())
			return this.leftBorder.x;
		return (this.minX - this.getMinLeftMargin());
	}

	/**
	 * Same rule as getCalculatedLeft: the right border x if there is one, otherwise maxX plus
	 * getMinRightMargin().
	 */
	public double getCalculatedRight() {
		double newX = 0F;
		if (this.hasRightBorder())
			newX = this.rightBorder.x;
		else
			newX = (this.maxX + this.getMinRightMargin());
		return newX;
	}

	/**
	 * Looks for borders between the neighbouring box and this cell's box. When any are found they
	 * are merged into one format whose "Left" value becomes the border x and whose "color" becomes
	 * the border colour. When none are found any earlier left border is dropped. The raw list is
	 * returned so the caller can inspect the individual borders.
	 */
	public ItemList<Object> detectLeftBorder(LayoutElement cellBox, LayoutElement nearCellBox, BorderDetector bordersDetector) {
		ItemList bordersList = bordersDetector.findBorders(nearCellBox, cellBox, false);
		if (bordersList.count > 0) {
			this.leftBorder = new BorderInfo();
			Object borderFormat = BorderDetector.mergeBorders(bordersList);
			this.leftBorder.x = PropertyHelper.getDouble(borderFormat, "Left", true);
			this.leftBorder.color = PropertyHelper.asString(PropertyHelper.getValue(borderFormat, "color", true));
		} else {
			this.leftBorder = null;
		}
		return bordersList;
	}

	public boolean isNotPartOfTable() {
		return this.notPartOfTable;
	}

	public boolean setNotPartOfTable(boolean value) {
		return this.notPartOfTable = value;
	}

	public TableRow getParentRow() {
		return this.parentRow;
	}

	/**
	 * Returns the container of the parent row, or null when the cell has no row.
	 */
	public TableBlock getParentContainer() {
		if ((this.parentRow != null))
			return this.parentRow.container;
		return null;
	}

	public TableRow setParentRow(TableRow value) {
		return this.parentRow = value;
	}

	/**
	 * Builds a partial copy: only the horizontal bounds, the two minimum margins, the symbol width
	 * and the not-part-of-table flag are copied. Fragments, vertical bounds, borders, links and
	 * spans keep the defaults of a new cell. clone() also returns this.
	 */
	public TableCell cloneCell() {
		TableCell cell = new TableCell();
		cell.minX = this.minX;
		cell.maxX = this.maxX;
		cell.minRightMargin = this.minRightMargin;
		cell.minLeftMargin = this.minLeftMargin;
		cell.maxMediumSymbolWidth = this.maxMediumSymbolWidth;
		cell.setNotPartOfTable(this.isNotPartOfTable());
		return cell;
	}

	/**
	 * Seeds the whole box and the symbol width from one fragment; addTextFragment uses it for the
	 * first fragment only.
	 */
	public void copyOptionsFrom(TextFragment cell) {
		this.minX = cell.minX;
		this.minY = cell.minY;
		this.maxY = cell.maxY;
		this.maxX = cell.maxX;
		this.maxMediumSymbolWidth = cell.getMediumSymbolWidth();
	}

	/**
	 * Links the fragment back to this cell and marks the cell dirty so that the next getValue
	 * reformats. The first fragment sets the box outright; each later one only widens it.
	 */
	public void addTextFragment(TextFragment item) {
		item.parentCell = this;
		this.isUpdated = true;
		if (item.hasRtl)
			this.hasRtl = true;
		if (item.hasChinese)
			this.hasChinese = true;
		if (item.hasArabic)
			this.hasArabic = true;
		if (this.fragments.count == 0) {
			this.copyOptionsFrom(item);
			item.update(true);
		} else {
			// The distance is measured before the box is widened and before the fragment is
			// appended, so detectMaxDistance sees the cell as it was before this fragment.
			this.maxDistanceBetweenFragments = Math.max(this.maxDistanceBetweenFragments, this.detectMaxDistance(item));
			// Box union; for example a box 10..50 with a fragment at 45..80 becomes 10..80.
			if (this.maxY < item.maxY)
				this.maxY = item.maxY;
			if (this.minY > item.minY)
				this.minY = item.minY;
			if (this.minX > item.minX)
				this.minX = item.minX;
			if (this.maxX < item.maxX)
				this.maxX = item.maxX;
			if (this.maxMediumSymbolWidth < item.getMediumSymbolWidth())
				this.maxMediumSymbolWidth = item.getMediumSymbolWidth();
		}
		// Sticky: one flagged fragment marks the whole cell, and nothing here unmarks it.
		if (item.isNotPartOfTable())
			this.setNotPartOfTable(true);
		this.fragments.add(item);
		this.updateText();
		// text is rebuilt from every fragment on each add, so adding n fragments costs time
		// proportional to n squared.
		this.text = "";
		for (int i = 0; i < this.fragments.count; i++) {
			TextFragment cellItem = (TextFragment) this.fragments.get(i);
			this.text += cellItem.getText();
		}
	}

	/**
	 * Compares against the -1 sentinel through the getter.
	 */
	public boolean isMaxRightMarginUnlimited() {
		return (this.getMaxRightMargin() == -1);
	}

	/**
	 * Looks for a layout element present, by identity, in the top-cell lists of both cells whose
	 * parentCell spans the whole range [xMin, xMax]. For example a shared element whose parent
	 * covers 0..200 matches the range 50..150. tableCell2 remembers the last parent tested, so a
	 * parent met again on the next match is not tested twice in a row. Returns false when either
	 * list is null.
	 */
	public boolean hasCommonIntersectedCells(TableCell tableCell, double xMin, double xMax) {

		if ((this.getTopCells() == null) || (tableCell.getTopCells() == null))
			return false;
		TableCell tableCell2 = null;
		ItemList ownCells = this.getTopCells();
		for (int i = 0; i < ownCells.count; i++) {
			LayoutElement tableCell1 = (LayoutElement) ownCells.get(i);
			ItemList otherCells = tableCell.getTopCells();
			for (int j = 0; j < otherCells.count; j++) {
				LayoutElement cell = (LayoutElement) otherCells.get(j);
				if (tableCell1 == cell && tableCell2 != tableCell1.parentCell) {
					tableCell2 = tableCell1.parentCell;
					if ((tableCell2 != null) && (tableCell2.minX <= xMin) && (tableCell2.maxX >= xMax))
						return true;
				}
			}
		}
		return false;
	}

	public int getVerticalSpan() {
		return this.verticalSpan;
	}

	public int setVerticalSpan(int value) {
		return this.verticalSpan = value;
	}

	public boolean isFragmentsFormattingNotEqual() {
		return this.isFragmentsFormattingNotEqual;
	}

	/**
	 * False for a cell with no row; otherwise the row's partOfParagraph flag decides.
	 */
	public boolean isPartOfParagraph() {
		if (this.parentRow == null)
			return false;
		return this.parentRow.partOfParagraph;
	}

	/**
	 * Scans fragments in order: the first image fragment that is not a background decides true,
	 * and the first fragment with non-empty text met before it decides false. Empty-text
	 * fragments, and background images with empty text, are skipped. For example ["", image] gives
	 * true, ["abc", image] gives false and an empty cell gives false.
	 */
	public boolean isImage() {
		for (int i = 0; i < this.fragments.count; i++) {
			TextFragment fragment = (TextFragment) this.fragments.get(i);
			if (fragment.isImage && (!fragment.isBackground())) {
				return true;
			} else {
				if (!PropertyHelper.stringEquals(fragment.getText(), "")) {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Only a cell with exactly one fragment can count as part of an image.
	 */
	public boolean isPartOfImage() {
		if (this.fragments.count == 1)
			return this.fragments.get(0).isPartOfImage;
		return false;
	}

	/**
	 * Returns null for non-image cells. For image cells it collects the imageElement of every
	 * image fragment, background ones included, since only isImage is tested here.
	 */
	public ItemList<ImageElement> getImages() {
		if (this.isImage()) {
			ItemList items = new ItemList<>();
			for (int i = 0; i < this.fragments.count; i++) {
				TextFragment fragment = (TextFragment) this.fragments.get(i);
				if (fragment.isImage)
					items.add((Object) fragment.imageElement);
			}
			return items;
		}
		return null;
	}

	public boolean setFragmentsFormattingNotEqual(boolean value) {
		return this.isFragmentsFormattingNotEqual = value;
	}

	public int getHorizontalSpan() {
		return this.horizontalSpan;
	}

	public int setHorizontalSpan(int value) {
		return this.horizontalSpan = value;
	}

	public double getMaxRightMargin() {
		return this.maxRightMargin;
	}

	public double getPaddingRight() {
		return this.paddingRight;
	}

	public double setPaddingRight(double value) {
		return this.paddingRight = value;
	}

	/**
	 * Derived from the left border each time; for example content at minX 105 with a border at 100
	 * gives 5, and no border gives 0.
	 */
	public double getPaddingLeft() {
		if (this.hasLeftBorder())
			return (this.minX - this.leftBorder.x);
		return 0.0;
	}

	/**
	 * topBorder.y minus maxY, and 0 without a top border.
	 */
	public double getPaddingTop() {
		if (this.hasTopBorder())
			return (this.topBorder.y - this.maxY);
		return 0.0;
	}

	/**
	 * minY minus bottomBorder.y, and 0 without a bottom border.
	 */
	public double getPaddingBottom() {
		if (this.hasBottomBorder())
			return (this.minY - this.bottomBorder.y);
		return 0.0;
	}

	public double setMinRightMargin(double value) {
		return this.minRightMargin = value;
	}

	/**
	 * Stores the requested margin but returns something else: how far the widest qualifying
	 * neighbour box actually reaches. A value of 0 returns at once. Otherwise it scans the top
	 * cells of every fragment for the largest maxX that does not pass maxX + value. For example
	 * maxX 100 and value 30 with boxes ending at 110, 125 and 140 give a limit of 130 and return
	 * 25. The property setters discard this result.
	 */
	public double setMaxRightMargin(double value) {
		this.maxRightMargin = value;
		if (this.maxRightMargin == 0)
			return this.maxRightMargin;
		double rightLimit = this.maxX + this.maxRightMargin;

		double tempMaxX = this.maxX;
		for (int i = 0; i < this.fragments.count; i++) {
			TextFragment fragment = (TextFragment) this.fragments.get(i);
			ItemList boxes = fragment.getTopCells();
			for (int j = 0; j < boxes.count; j++) {
				LayoutElement box = (LayoutElement) boxes.get(j);
				if (box.maxX <= rightLimit && box.maxX > tempMaxX)
					tempMaxX = box.maxX;
			}
		}
		// 0 when no box lies between maxX and the limit; with value -1 the limit is below maxX, so
		// the result is always 0.
		return tempMaxX - this.maxX;
	}

	public double getMaxLeftMargin() {
		return this.maxLeftMargin;
	}

	public double getMaxMediumSymbolWidth() {
		return this.maxMediumSymbolWidth;
	}

	public double getMaxDistanceBetweenFragments() {
		return this.maxDistanceBetweenFragments;
	}

	public double setMaxLeftMargin(double value) {
		return this.maxLeftMargin = value;
	}

	/**
	 * Left padding that is non-zero and smaller than twice the stored margin replaces the margin.
	 * For example with minLeftMargin 4, padding 6 gives 6 (6 < 8), padding 10 gives 4, and no
	 * border (padding 0) gives 4.
	 */
	public double getMinLeftMargin() {
		if ((this.getPaddingLeft() != 0) && (this.getPaddingLeft() < (this.minLeftMargin * 2.0)))
			return this.getPaddingLeft();
		else
			return this.minLeftMargin;
	}

	/**
	 * Empties the list in place instead of replacing it, so other references to the same list also
	 * see it empty.
	 */
	public void clearParagraphs() {
		while (this.paragraphs.count > 0)
			this.paragraphs.pop();
	}

	/**
	 * Same rule as getMinLeftMargin, but it uses the stored paddingRight instead of a
	 * border-derived value.
	 */
	public double getMinRightMargin() {
		if ((this.paddingRight != 0) && (this.paddingRight < (this.minRightMargin * 2.0)))
			return this.paddingRight;
		else
			return this.minRightMargin;
	}

	public double setMinLeftMargin(double value) {
		return this.minLeftMargin = value;
	}

	/**
	 * Cached after the first computation: later changes to the bounds or margins are not reflected
	 * until maxWidth is set back to -1 or mergeWith recomputes it.
	 */
	public double getMaxWidth() {
		if (this.maxWidth == -1)
			this.maxWidth = this.calcMaxWidth();
		return this.maxWidth;
	}

	/**
	 * Width from the furthest allowed left edge to the furthest allowed right edge. For example
	 * minX 100, maxX 200, maxLeftMargin 10 and maxRightMargin 20 give 220 - 90 = 130.
	 */
	public double calcMaxWidth() {
		double leftLimit = this.minX - this.maxLeftMargin;
		return this.maxX + this.maxRightMargin - leftLimit;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * Each cell's x range is widened by its border-derived left padding and its stored right
	 * padding before the overlap test, so cells whose text does not overlap can still intersect
	 * through their padding.
	 */
	public boolean intersectByXWithPaddings(TableCell tableCell) {
		return LayoutElement.rangesIntersect((this.minX - this.getPaddingLeft()), (this.maxX + this.getPaddingRight()), (tableCell.minX - tableCell.getPaddingLeft()),
				(tableCell.maxX + tableCell.getPaddingRight()));
	}

	public String setType(String value) {
		return this.type = value;
	}

	/**
	 * Formats the cell for XLSX, in paragraph mode or not as the caller asks, stores the result
	 * and clears the dirty flag.
	 */
	public void update(boolean asParagraph) {
		this.cellValue = CellValueFormatter.format(OutputFormat.XLSX, this, asParagraph);
		this.isUpdated = false;
	}

	/**
	 * Reformats lazily, choosing paragraph mode from the parent row; a clean cell returns the
	 * cached string untouched.
	 */
	public String getValue() {
		if (this.isUpdated)
			this.update(this.isPartOfParagraph());
		return this.cellValue;
	}

	public String getText() {
		return this.text;
	}

	/**
	 * Overrides the cached value without clearing isUpdated, so if the cell is still dirty the
	 * next getValue replaces this string.
	 */
	public String setValue(String value) {
		return this.cellValue = value;
	}

	public boolean hasBorders() {
		return this.hasBottomBorder() || this.hasLeftBorder() || this.hasRightBorder() || this.hasTopBorder();
	}

	/**
	 * Runs checkMinMargins only against top cells that lie in row rowIndex. Each entry is cast to
	 * TableCell and must have a parent row, or the cast or the row lookup fails.
	 */
	public void detectMinMargins(int rowIndex, boolean ignoreFragments) {
		ItemList cells = this.getTopCells();
		for (int i = 0; i < cells.count; i++) {
			LayoutElement cellItem = (LayoutElement) cells.get(i);
			if (((TableCell) cellItem).getParentRow().getIndex() == rowIndex)
				this.checkMinMargins(((TableCell) cellItem), ignoreFragments);
		}
	}

	/**
	 * Widens this cell's minimum margins toward a nearby cell; cells flagged
	 * hasIntersectedWithSameY are ignored.
	 */
	public void checkMinMargins(TableCell tableCell1, boolean ignoreFragments) {
		if (tableCell1.hasIntersectedWithSameY)
			return;
		// The neighbour's right edge must lie strictly between the current minimum and maximum
		// right limits. For example maxX 100, a minimum right margin of 2, a maximum of 20 and a
		// neighbour ending at 110 (inside 102..120) set the margin to 10. The update is skipped
		// when the left neighbour precedes the candidate.
		if ((tableCell1.maxX > (this.maxX + this.getMinRightMargin())) && (tableCell1.maxX < (this.maxX + this.getMaxRightMargin()))) {
			if ((this.cellOnLeft == null) || !this.cellOnLeft.precedes(tableCell1))
				this.setMinRightMargin(tableCell1.maxX - this.maxX);
		}
		// The neighbour must start left of the current minimum left edge and either right of the
		// maximum left edge, or anywhere when no maximum left margin exists, the column matches
		// and ignoreFragments is set. For example minX 100, minimum margin 2 (edge 98), maximum
		// margin 15 (edge 85) and a neighbour at 90 set the margin to 10.
		if ((tableCell1.minX < this.getMinLeftBorder()) && ((tableCell1.minX > this.getMaxLeftBorder()) || ((this.getMaxLeftMargin() == 0) && (tableCell1.columnIndex == this.columnIndex) && ignoreFragments)))
			this.setMinLeftMargin(this.minX - tableCell1.minX);
	}

	/**
	 * Left content edge minus the effective minimum margin, which may come from the left padding.
	 */
	public double getMinLeftBorder() {
		return (this.minX - this.getMinLeftMargin());
	}

	/**
	 * Lines are expected top to bottom: the gap is the previous last line's minY minus the new
	 * line's maxY. For example 500 - 488 gives 12. A negative gap never lowers the running
	 * maximum, which starts at 0.
	 */
	public void addTextLine(TextLine secondLine) {
		if (this.textLines.count > 0)
			this.maxLineSpacing = Math.max((this.getLastTextLine().minY - secondLine.maxY), this.maxLineSpacing);
		this.textLines.add(secondLine);
	}

	/**
	 * Left content edge minus the stored maximum margin; checkMinMargins uses it as the outer
	 * bound.
	 */
	public double getMaxLeftBorder() {
		return (this.minX - this.getMaxLeftMargin());
	}

	/**
	 * For each side where the other cell reaches further, this cell takes over that side's
	 * statistic, then the counter is reset to 0. The comparisons use the current bounds, so this
	 * must run before the box is merged, as mergeWith does.
	 */
	public void mergeStatistics(TableCell cell) {
		if (this.maxY < cell.maxY)
			this.getStatistics().setTop(cell.getStatistics().getTop());
		if (this.minY > cell.minY)
			this.getStatistics().setBottom(cell.getStatistics().getBottom());
		if (this.maxX < cell.maxX)
			this.getStatistics().setRight(cell.getStatistics().getRight());
		if (this.minX > cell.minX)
			this.getStatistics().setLeft(cell.getStatistics().getLeft());
		this.getStatistics().setCounter(0);
	}

	/**
	 * Absorbs another cell into this one; afterwards this cell holds the union of both boxes,
	 * fragments, top cells and lines.
	 */
	public void mergeWith(TableCell cell) {
		if (this.isEmpty && !cell.isEmpty)
			this.isEmpty = false;
		// Called before the box union below, because mergeStatistics compares the pre-merge
		// bounds.
		this.mergeStatistics(cell);
		this.maxY = Math.max(this.maxY, cell.maxY);
		this.minY = Math.min(this.minY, cell.minY);
		// The other cell's fragments are appended after this cell's own.
		this.fragments = this.fragments.concat(cell.fragments);
		// The right-side margins, padding and border, and the right neighbour link, come from
		// whichever cell reaches further right; the neighbour is relinked so that its left link
		// points back at this cell.
		if (this.maxX < cell.maxX) {
			this.minRightMargin = cell.minRightMargin;
			this.maxRightMargin = cell.maxRightMargin;
			this.paddingRight = cell.paddingRight;
			if (cell.hasRightBorder())
				this.rightBorder = cell.rightBorder;
			if (cell.cellOnRight != null) {
				cell.cellOnRight.cellOnLeft = this;
				this.cellOnRight = cell.cellOnRight;
			}
		}
		// Clears this cell's right link whenever the absorbed cell has none, whichever cell
		// reaches further right.
		if (cell.cellOnRight == null)
			this.cellOnRight = null;
		// Left-side margins and border are taken from the absorbed cell when it starts further
		// left; the left neighbour link is not rewired.
		if (this.minX > cell.minX) {
			this.minLeftMargin = cell.minLeftMargin;
			this.maxLeftMargin = cell.maxLeftMargin;
			if (cell.hasLeftBorder())
				this.leftBorder = cell.leftBorder;
		}
		// The box union runs only after the side comparisons above, which need the pre-merge
		// bounds.
		this.minX = Math.min(this.minX, cell.minX);
		this.maxX = Math.max(this.maxX, cell.maxX);
		if (this.maxMediumSymbolWidth < cell.maxMediumSymbolWidth)
			this.maxMediumSymbolWidth = cell.maxMediumSymbolWidth;
		// Adds the other cell's top cells by identity and counts each new one in the intersected
		// count. The own list is re-read on every pass, so an element repeated in the other list
		// is added only once.
		ItemList otherCells = cell.getTopCells();
		for (int i = 0; i < otherCells.count; i++) {
			LayoutElement tableCell3 = (LayoutElement) otherCells.get(i);
			boolean flag = false;
			ItemList ownCells = this.getTopCells();
			for (int j = 0; j < ownCells.count; j++) {
				LayoutElement cellItem = (LayoutElement) ownCells.get(j);
				if (tableCell3 == cellItem) {
					flag = true;
					break;
				}
			}
			if (!flag) {
				this.getTopCells().add(tableCell3);
				CellStatistics statistics = this.getStatistics();
				statistics.setIntersectedCount(statistics.getIntersectedCount() + 1);
			}
		}
		// Lines go through addTextLine so that maxLineSpacing covers the joined lines; nothing is
		// copied when either cell has no line list.
		if ((this.textLines != null) && (cell.textLines != null)) {
			ItemList lines = cell.textLines;
			for (int i = 0; i < lines.count; i++) {
				TextLine tableCell2 = (TextLine) lines.get(i);
				this.addTextLine(tableCell2);
			}
		}
		// When this cell precedes the other, it inherits the other's bottom neighbour and relinks
		// it. It takes the other's bottom border unless both cells have one and this cell's y is
		// not smaller.
		if (this.precedes(cell)) {
			this.cellOnBottom = cell.cellOnBottom;
			if (this.cellOnBottom != null)
				this.cellOnBottom.cellOnTop = this;
			if ((!this.hasBottomBorder() || !cell.hasBottomBorder()) || (this.bottomBorder.y < cell.bottomBorder.y))
				this.bottomBorder = cell.bottomBorder;
		}
		// Recomputed here because the bounds and margins have just changed, which the lazy cache
		// in getMaxWidth would not notice.
		this.maxWidth = this.calcMaxWidth();
		// Cells further than 40 apart by getMaxDistanceFromCell keep this cell's span; closer ones
		// combine both spans.
		if (this.getMaxDistanceFromCell((LayoutItem) cell) > 40)
			return;
		this.setHorizontalSpan(SpanCalculator.combine(this.getHorizontalSpan(), cell.getHorizontalSpan()));
	}

	/**
	 * Computed fresh each call: it follows the text-line order when a line list exists, otherwise
	 * the fragment order. The stored text field is only rebuilt by addTextFragment.
	 */
	public String collectText() {
		String text = "";
		if (this.textLines != null) {
			ItemList lines = this.textLines;
			for (int i = 0; i < lines.count; i++) {
				TextLine tableCell = (TextLine) lines.get(i);
				ItemList lineFragments = tableCell.fragments;
				for (int j = 0; j < lineFragments.count; j++) {
					TextFragment cellItem = (TextFragment) lineFragments.get(j);
					text += cellItem.getText();
				}
			}
		} else {
			for (int i = 0; i < this.fragments.count; i++) {
				TextFragment fragment = (TextFragment) this.fragments.get(i);
				text += fragment.getText();
			}
		}
		return text;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("-----\n" + this.collectText());
		stringBuilder.append("\n x:" + PropertyHelper.asString((Object) this.minX) + " - " + PropertyHelper.asString((Object) this.maxX) + ", ");
		stringBuilder.append(" y:" + PropertyHelper.asString((Object) this.maxY) + " - " + PropertyHelper.asString((Object) this.minY));
		stringBuilder.append("\n pd " + PropertyHelper.asString((Object) this.getPaddingLeft()) + " - " + PropertyHelper.asString((Object) this.paddingRight));
		stringBuilder.append(" | step: " + this.step);
		stringBuilder.append(" | rule:" + this.ruleId + "\n");
		stringBuilder.append(" min m " + PropertyHelper.asString((Object) this.getMinLeftMargin()) + " - " + PropertyHelper.asString((Object) this.getMinRightMargin()));
		stringBuilder.append(", max m " + PropertyHelper.asString((Object) this.maxLeftMargin) + " - " + PropertyHelper.asString((Object) this.maxRightMargin));
		stringBuilder.append(" same L" + this.sameAlignment.getSameLeft());
		stringBuilder.append(" same R" + this.sameAlignment.getSameRight());
		stringBuilder.append(" same C" + this.sameAlignment.getSameCenter());
		stringBuilder.append(" span " + this.getHorizontalSpan());
		stringBuilder.append(" style " + this.styleIndex);
		stringBuilder.append(" isPara " + BooleanUtils.toText(this.isPartOfParagraph()));
		return stringBuilder.toString();
	}

	/**
	 * Starts from a new default border map and, for each side that has a border, sets its style
	 * with double taking priority over medium, then thin. Colour is written only when the border's
	 * colour is not the default, so default-coloured borders keep "64". The asString calls around
	 * setValue discard their results; only the map changes matter.
	 */
	public Object calcBorderStyle() {
		Object borderStyle = TableCell.defaultBorderFormat();
		if (this.hasLeftBorder()) {
			if (this.leftBorder.isDouble)
				PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "LeftStyle", "double"));
			else
				if (this.leftBorder.isMedium)
					PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "LeftStyle", "medium"));
				else
					PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "LeftStyle", "thin"));
			if (!this.leftBorder.isDefaultColor())
				PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "LeftColor", this.leftBorder.color));
		}
		if (this.hasRightBorder()) {
			if (this.rightBorder.isDouble)
				PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "RightStyle", "double"));
			else
				if (this.rightBorder.isMedium)
					PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "RightStyle", "medium"));
				else
					PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "RightStyle", "thin"));
			if (!this.rightBorder.isDefaultColor())
				PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "RightColor", this.rightBorder.color));
		}
		if (this.hasTopBorder()) {
			if (this.topBorder.isDouble)
				PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "TopStyle", "double"));
			else
				if (this.topBorder.isMedium)
					PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "TopStyle", "medium"));
				else
					PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "TopStyle", "thin"));
			if (!this.topBorder.isDefaultColor())
				PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "TopColor", this.topBorder.color));
		}
		if (this.hasBottomBorder()) {
			if (this.bottomBorder.isDouble)
				PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "BottomStyle", "double"));
			else
				if (this.bottomBorder.isMedium)
					PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "BottomStyle", "medium"));
				else
					PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "BottomStyle", "thin"));
			if (!this.bottomBorder.isDefaultColor())
				PropertyHelper.asString(PropertyHelper.setValue(borderStyle, "BottomColor", this.bottomBorder.color));
		}
		return borderStyle;
	}

	/**
	 * Only a cell with exactly one fragment can be an emulation, and that fragment decides.
	 */
	public boolean isEmulation() {
		if ((this.fragments.count == 1) && this.fragments.get(0).isEmulation)
			return true;
		return false;
	}

	/**
	 * Walks all fragments line by line, comparing each with the one visited just before it (held
	 * in firstFragment, even across line breaks), and returns true at the first mismatch. Empty
	 * cells return false before textLines is read, which otherwise must be non-null.
	 */
	public boolean calcIsStylesNotEqual() {
		if (this.isEmpty)
			return false;
		TextFragment firstFragment = null;
		ItemList lines = this.textLines;
		for (int i = 0; i < lines.count; i++) {
			TextLine tableCell = (TextLine) lines.get(i);
			ItemList lineFragments = tableCell.fragments;
			for (int j = 0; j < lineFragments.count; j++) {
				TextFragment fragment = (TextFragment) lineFragments.get(j);
				if ((firstFragment != null) && (!firstFragment.hasSameFormatting(fragment.getFormatting())))
					return true;
				firstFragment = fragment;
			}
		}
		return false;
	}

	/**
	 * Reads the border x from the "Left" key, as detectLeftBorder does, and derives paddingRight
	 * from it. For example maxX 200 and a border at 206 give a padding of 6. The padding is not
	 * updated if maxX changes later.
	 */
	public void setRightBorder(Object borders) {
		this.rightBorder = new BorderInfo();
		this.rightBorder.x = PropertyHelper.getDouble(borders, "Left", true);
		this.rightBorder.color = PropertyHelper.asString(PropertyHelper.getValue(borders, "color", true));
		this.setPaddingRight(this.rightBorder.x - this.maxX);
	}

	/**
	 * Inserts at position paragraphId in the list, shifting later paragraphs, rather than
	 * replacing one.
	 */
	public void insertParagraph(int paragraphId, Paragraph paragraph) {
		this.paragraphs.insert(paragraphId, paragraph);
	}

	@Override
	public void resetState() {
		super.resetState();
		this.sameAlignment.clear();
		this.cellOnBottom = null;
		this.cellOnTop = null;
		this.setHorizontalSpan(1);
		this.hasIntersectedWithSameY = false;
	}

	@Override
	public double setNumberProperty(String name, double value, boolean returnDefault) {
		if (name != null) {
			switch (name) {
				case "minRightMargin":
					this.minRightMargin = value;
					return value;
				case "ClonedFromId":
					this.clonedFromId = (int) value;
					return value;
				case "minLeftMargin":
					this.minLeftMargin = value;
					return value;
				case "horizontalSpan":
					this.horizontalSpan = (int) value;
					return value;
				case "maxDistanceBetweenFragments":
					this.maxDistanceBetweenFragments = value;
					return value;
				case "CellStyleIndex":
					this.cellStyleIndex = (int) value;
					return value;
				case "ruleId":
					this.ruleId = (int) value;
					return value;
				case "MinLeftMargin":
					this.setMinLeftMargin(value);
					return value;
				case "CellIndex":
					this.cellIndex = (int) value;
					return value;
				case "verticalSpan":
					this.verticalSpan = (int) value;
					return value;
				case "cellStyleIndex":
					this.styleIndex = (int) value;
					return value;
				case "Id":
					this.id = (int) value;
					return value;
				case "step":
					this.step = (int) value;
					return value;
				case "testI":
					this.testValue = (int) value;
					return value;
				case "VerticalSpan":
					this.setVerticalSpan((int) value);
					return value;
				case "maxWidth":
					this.maxWidth = value;
					return value;
				case "cellIndexInRow":
					this.cellIndexInRow = (int) value;
					return value;
				case "maxLineSpacing":
					this.maxLineSpacing = value;
					return value;
				case "MaxRightMargin":
					this.setMaxRightMargin(value);
					return value;
				case "paddingRight":
					this.paddingRight = value;
					return value;
				case "maxLeftMargin":
					this.maxLeftMargin = value;
					return value;
				case "ColumnIndex":
					this.columnIndex = (int) value;
					return value;
				case "PaddingRight":
					this.setPaddingRight(value);
					return value;
				case "maxMediumSymbolWidth":
					this.maxMediumSymbolWidth = value;
					return value;
				case "MinRightMargin":
					this.setMinRightMargin(value);
					return value;
				case "MaxLeftMargin":
					this.setMaxLeftMargin(value);
					return value;
				case "maxRightMargin":
					this.maxRightMargin = value;
					return value;
				case "HorizontalSpan":
					this.setHorizontalSpan((int) value);
					return value;
			}
		}
		return super.setNumberProperty(name, value, returnDefault);
	}

	@Override
	public Object setProperty(String name, Object value, boolean returnDefault) {
		if (name != null) {
			switch (name) {
				case "HasRTL":
					this.hasRtl = PropertyHelper.toBoolean((Boolean) value);
					return value;
				case "Paragraphs":
					this.paragraphs = (ItemList) value;
					return value;
				case "minRightMargin":
					this.minRightMargin = PropertyHelper.toDouble(value);
					return value;
				case "hasIntersectedWithSameY":
					this.hasIntersectedWithSameY = PropertyHelper.toBoolean((Boolean) value);
					return value;
				case "HorizontalAlignment":
					this.horizontalAlignment = (Alignment) value;
					return value;
				case "ClonedFromId":
					this.clonedFromId = PropertyHelper.toInt(value);
					return value;
				case "minLeftMargin":
					this.minLeftMargin = PropertyHelper.toDouble(value);
					return value;
				case "VerticalAlignment":
					this.verticalAlignment = (Alignment) value;
					return value;
				case "CellOnBottom":
					this.cellOnBottom = (TableCell) value;
					return value;
				case "horizontalSpan":
					this.horizontalSpan = PropertyHelper.toInt(value);
					return value;
				case "maxDistanceBetweenFragments":
					this.maxDistanceBetweenFragments = PropertyHelper.toDouble(value);
					return value;
				case "CellStyleIndex":
					this.cellStyleIndex = PropertyHelper.toInt(value);
					return value;
				case "ruleId":
					this.ruleId = PropertyHelper.toInt(value);
					return value;
				case "cellType":
					this.cellTypeOverride = (CellType) value;
					return value;
				case "MinLeftMargin":
					this.setMinLeftMargin(PropertyHelper.toDouble(value));
					return value;
				case "CellOnRight":
					this.cellOnRight = (TableCell) value;
					return value;
				case "CellType":
					this.cellType = (CellType) value;
					return value;
				case "isUpdated":
					this.isUpdated = PropertyHelper.toBoolean((Boolean) value);
					return value;
				case "CellIndex":
					this.cellIndex = PropertyHelper.toInt(value);
					return value;
				case "CellOnTop":
					this.cellOnTop = (TableCell) value;
					return value;
				case "IsEmpty":
					this.isEmpty = PropertyHelper.toBoolean((Boolean) value);
					return value;
				case "NotPartOfTable":
					this.setNotPartOfTable(PropertyHelper.toBoolean((Boolean) value));
					return value;
				case "ParentRow":
					this.setParentRow((TableRow) value);
					return value;
				case "verticalSpan":
					this.verticalSpan = PropertyHelper.toInt(value);
					return value;
				case "cellStyleIndex":
					this.styleIndex = PropertyHelper.toInt(value);
					return value;
				case "Id":
					this.id = PropertyHelper.toInt(value);
					return value;
				case "Type":
					this.setType(PropertyHelper.asString(value));
					return value;
				case "step":
					this.step = PropertyHelper.toInt(value);
					return value;
				case "text":
					this.text = PropertyHelper.asString(value);
					return value;
				case "type":
					this.type = PropertyHelper.asString(value);
					return value;
				case "IsFragmentsFormattingNotEqual":
					this.setFragmentsFormattingNotEqual(PropertyHelper.toBoolean((Boolean) value));
					return value;
				case "Value":
					this.setValue(PropertyHelper.asString(value));
					return value;
				case "testI":
					this.testValue = PropertyHelper.toInt(value);
					return value;
				case "VerticalSpan":
					this.setVerticalSpan(PropertyHelper.toInt(value));
					return value;
				case "maxWidth":
					this.maxWidth = PropertyHelper.toDouble(value);
					return value;
				case "HasChinese":
					this.hasChinese = PropertyHelper.toBoolean((Boolean) value);
					return value;
				case "CellOnLeft":
					this.cellOnLeft = (TableCell) value;
					return value;
				case "cellIndexInRow":
					this.cellIndexInRow = PropertyHelper.toInt(value);
					return value;
				case "maxLineSpacing":
					this.maxLineSpacing = PropertyHelper.toDouble(value);
					return value;
				case "MaxRightMargin":
					this.setMaxRightMargin(PropertyHelper.toDouble(value));
					return value;
				case "notPartOfTable":
					this.notPartOfTable = PropertyHelper.toBoolean((Boolean) value);
					return value;
				case "paddingRight":
					this.paddingRight = PropertyHelper.toDouble(value);
					return value;
				case "isFragmentsFormattingNotEqual":
					this.isFragmentsFormattingNotEqual = PropertyHelper.toBoolean((Boolean) value);
					return value;
				case "maxLeftMargin":
					this.maxLeftMargin = PropertyHelper.toDouble(value);
					return value;
				case "ColumnIndex":
					this.columnIndex = PropertyHelper.toInt(value);
					return value;
				case "PaddingRight":
					this.setPaddingRight(PropertyHelper.toDouble(value));
					return value;
				case "TextLines":
					this.textLines = (ItemList) value;
					return value;
				case "HasArabic":
					this.hasArabic = PropertyHelper.toBoolean((Boolean) value);
					return value;
				case "maxMediumSymbolWidth":
					this.maxMediumSymbolWidth = PropertyHelper.toDouble(value);
					return value;
				case "MinRightMargin":
					this.setMinRightMargin(PropertyHelper.toDouble(value));
					return value;
				case "MaxLeftMargin":
					this.setMaxLeftMargin(PropertyHelper.toDouble(value));
					return value;
				case "cellValue":
					this.cellValue = PropertyHelper.asString(value);
					return value;
				case "maxRightMargin":
					this.maxRightMargin = PropertyHelper.toDouble(value);
					return value;
				case "HorizontalSpan":
					this.setHorizontalSpan(PropertyHelper.toInt(value));
					return value;
				case "IsFakeCell":
					this.isFakeCell = PropertyHelper.toBoolean((Boolean) value);
					return value;
				case "parentRow":
					this.parentRow = (TableRow) value;
					return value;
				case "Format":
					this.format = (CellFormat) value;
					return value;
			}
		}
		return super.setProperty(name, value, returnDefault);
	}

	@Override
	public Object getProperty(String propertyName, boolean checkOwnNameSpace, boolean isNeedAliases, boolean returnIfNotExists) {
		if (propertyName != null) {
			switch (propertyName) {
				case "HasRTL":
					return this.hasRtl;
				case "get_IsEmulation":
					return new MethodRef(this, "get_IsEmulation");
				case "get_ParentContainer":
					return new MethodRef(this, "get_ParentContainer");
				case "FirstParagraph":
					return this.getFirstParagraph();
				case "MaxDistanceBetweenFragments":
					return this.getMaxDistanceBetweenFragments();
				case "Paragraphs":
					return this.paragraphs;
				case "addTextLine":
					return new MethodRef(this, "addTextLine");
				case "getCaculatedWidth":
					return new MethodRef(this, "getCaculatedWidth");
				case "set_MinLeftMargin":
					return new MethodRef(this, "set_MinLeftMargin");
				case "minRightMargin":
					return this.minRightMargin;
				case "hasIntersectedWithSameY":
					return this.hasIntersectedWithSameY;
				case "toString":
					return new MethodRef(this, "toString");
				case "HorizontalAlignment":
					return this.horizontalAlignment;
				case "ClonedFromId":
					return this.clonedFromId;
				case "minLeftMargin":
					return this.minLeftMargin;
				case "getCalculatedBox":
					return new MethodRef(this, "getCalculatedBox");
				case "VerticalAlignment":
					return this.verticalAlignment;
				case "set_NotPartOfTable":
					return new MethodRef(this, "set_NotPartOfTable");
				case "CellOnBottom":
					return this.cellOnBottom;
				case "get_MaxMediumSymbolWidth":
					return new MethodRef(this, "get_MaxMediumSymbolWidth");
				case "get_MaxRightMargin":
					return new MethodRef(this, "get_MaxRightMargin");
				case "horizontalSpan":
					return this.horizontalSpan;
				case "get_IsPartOfImage":
					return new MethodRef(this, "get_IsPartOfImage");
				case "get_MaxWidth":
					return new MethodRef(this, "get_MaxWidth");
				case "set_VerticalSpan":
					return new MethodRef(this, "set_VerticalSpan");
				case "get_HasBorders":
					return new MethodRef(this, "get_HasBorders");
				case "IsPartOfImage":
					return this.isPartOfImage();
				case "maxDistanceBetweenFragments":
					return this.maxDistanceBetweenFragments;
				case "get_MinLeftBorder":
					return new MethodRef(this, "get_MinLeftBorder");
				case "getCalculatedLeft":
					return new MethodRef(this, "getCalculatedLeft");
				case "MinLeftBorder":
					return this.getMinLeftBorder();
				case "getCalculatedRight":
					return new MethodRef(this, "getCalculatedRight");
				case "CellStyleIndex":
					return this.cellStyleIndex;
				case "get_MinLeftMargin":
					return new MethodRef(this, "get_MinLeftMargin");
				case "ruleId":
					return this.ruleId;
				case "cellType":
					return this.cellTypeOverride;
				case "MinLeftMargin":
					return this.getMinLeftMargin();
				case "get_MinRightMargin":
					return new MethodRef(this, "get_MinRightMargin");
				case "CellOnRight":
					return this.cellOnRight;
				case "CellType":
					return this.cellType;
				case "update":
					return new MethodRef(this, "update");
				case "isUpdated":
					return this.isUpdated;
				case "CellIndex":
					return this.cellIndex;
				case "set_PaddingRight":
					return new MethodRef(this, "set_PaddingRight");
				case "CellOnTop":
					return this.cellOnTop;
				case "set_MaxRightMargin":
					return new MethodRef(this, "set_MaxRightMargin");
				case "mergeStatistics":
					return new MethodRef(this, "mergeStatistics");
				case "IsEmpty":
					return this.isEmpty;
				case "IsImage":
					return this.isImage();
				case "get_IsImage":
					return new MethodRef(this, "get_IsImage");
				case "get_HorizontalSpan":
					return new MethodRef(this, "get_HorizontalSpan");
				case "clearParagraphs":
					return new MethodRef(this, "clearParagraphs");
				case "skipStatistics":
					return new MethodRef(this, "skipStatistics");
				case "IsPartOfParagraph":
					return this.isPartOfParagraph();
				case "calcMaxWidth":
					return new MethodRef(this, "calcMaxWidth");
				case "getHeightOfImages":
					return new MethodRef(this, "getHeightOfImages");
				case "MaxLineSpacing":
					return this.getMaxLineSpacing();
				case "NotPartOfTable":
					return this.isNotPartOfTable();
				case "ParentRow":
					return this.getParentRow();
				case "ParentContainer":
					return this.getParentContainer();
				case "HasBorders":
					return this.hasBorders();
				case "detectMinMargins":
					return new MethodRef(this, "detectMinMargins");
				case "copyOptionsFrom":
					return new MethodRef(this, "copyOptionsFrom");
				case "get_FirstParagraph":
					return new MethodRef(this, "get_FirstParagraph");
				case "getText":
					return new MethodRef(this, "getText");
				case "set_IsFragmentsFormattingNotEqual":
					return new MethodRef(this, "set_IsFragmentsFormattingNotEqual");
				case "verticalSpan":
					return this.verticalSpan;
				case "cellStyleIndex":
					return this.styleIndex;
				case "Id":
					return this.id;
				case "Text":
					return this.getText();
				case "Type":
					return this.getType();
				case "step":
					return this.step;
				case "text":
					return this.text;
				case "type":
					return this.type;
				case "set_MinRightMargin":
					return new MethodRef(this, "set_MinRightMargin");
				case "insertParagraph":
					return new MethodRef(this, "insertParagraph");
				case "IsFragmentsFormattingNotEqual":
					return this.isFragmentsFormattingNotEqual();
				case "Value":
					return this.getValue();
				case "clone":
					return new MethodRef(this, "clone");
				case "testI":
					return this.testValue;
				case "VerticalSpan":
					return this.getVerticalSpan();
				case "addTextFragment":
					return new MethodRef(this, "addTextFragment");
				case "PaddingLeft":
					return this.getPaddingLeft();
				case "hasTextLefterThenImages":
					return new MethodRef(this, "hasTextLefterThenImages");
				case "get_ParentRow":
					return new MethodRef(this, "get_ParentRow");
				case "get_IsFragmentsFormattingNotEqual":
					return new MethodRef(this, "get_IsFragmentsFormattingNotEqual");
				case "maxWidth":
					return this.maxWidth;
				case "get_VerticalSpan":
					return new MethodRef(this, "get_VerticalSpan");
				case "set_HorizontalSpan":
					return new MethodRef(this, "set_HorizontalSpan");
				case "MaxWidth":
					return this.getMaxWidth();
				case "HasChinese":
					return this.hasChinese;
				case "getImages":
					return new MethodRef(this, "getImages");
				case "CellOnLeft":
					return this.cellOnLeft;
				case "set_MaxLeftMargin":
					return new MethodRef(this, "set_MaxLeftMargin");
				case "cellIndexInRow":
					return this.cellIndexInRow;
				case "maxLineSpacing":
					return this.maxLineSpacing;
				case "MaxRightMargin":
					return this.getMaxRightMargin();
				case "notPartOfTable":
					return this.notPartOfTable;
				case "paddingRight":
					return this.paddingRight;
				case "isFragmentsFormattingNotEqual":
					return this.isFragmentsFormattingNotEqual;
				case "maxLeftMargin":
					return this.maxLeftMargin;
				case "isMaxRightMarginIsUnlimitted":
					return new MethodRef(this, "isMaxRightMarginIsUnlimitted");
				case "ColumnIndex":
					return this.columnIndex;
				case "get_PaddingTop":
					return new MethodRef(this, "get_PaddingTop");
				case "PaddingRight":
					return this.getPaddingRight();
				case "get_LastParagraph":
					return new MethodRef(this, "get_LastParagraph");
				case "set_Value":
					return new MethodRef(this, "set_Value");
				case "get_FirstFragment":
					return new MethodRef(this, "get_FirstFragment");
				case "hasTextRighterThenImages":
					return new MethodRef(this, "hasTextRighterThenImages");
				case "get_PaddingBottom":
					return new MethodRef(this, "get_PaddingBottom");
				case "TextLines":
					return this.textLines;
				case "LastParagraph":
					return this.getLastParagraph();
				case "setRightBorder":
					return new MethodRef(this, "setRightBorder");
				case "FirstFragment":
					return this.getFirstFragment();
				case "PaddingBottom":
					return this.getPaddingBottom();
				case "get_PaddingLeft":
					return new MethodRef(this, "get_PaddingLeft");
				case "set_ParentRow":
					return new MethodRef(this, "set_ParentRow");
				case "LastFragment":
					return this.getLastFragment();
				case "get_Value":
					return new MethodRef(this, "get_Value");
				case "get_PaddingRight":
					return new MethodRef(this, "get_PaddingRight");
				case "get_MaxLeftBorder":
					return new MethodRef(this, "get_MaxLeftBorder");
				case "get_MaxDistanceBetweenFragments":
					return new MethodRef(this, "get_MaxDistanceBetweenFragments");
				case "HasArabic":
					return this.hasArabic;
				case "maxMediumSymbolWidth":
					return this.maxMediumSymbolWidth;
				case "MaxLeftBorder":
					return this.getMaxLeftBorder();
				case "detectLeftBorder":
					return new MethodRef(this, "detectLeftBorder");
				case "hasCommonIntersectedCells":
					return new MethodRef(this, "hasCommonIntersectedCells");
				case "IsEmulation":
					return this.isEmulation();
				case "get_LastFragment":
					return new MethodRef(this, "get_LastFragment");
				case "MinRightMargin":
					return this.getMinRightMargin();
				case "checkMinMargins":
					return new MethodRef(this, "checkMinMargins");
				case "set_Type":
					return new MethodRef(this, "set_Type");
				case "MaxMediumSymbolWidth":
					return this.getMaxMediumSymbolWidth();
				case "get_MaxLeftMargin":
					return new MethodRef(this, "get_MaxLeftMargin");
				case "MaxLeftMargin":
					return this.getMaxLeftMargin();
				case "get_FirstTextLine":
					return new MethodRef(this, "get_FirstTextLine");
				case "cellValue":
					return this.cellValue;
				case "mergeWith":
					return new MethodRef(this, "mergeWith");
				case "intersectByXWithPaddings":
					return new MethodRef(this, "intersectByXWithPaddings");
				case "FirstTextLine":
					return this.getFirstTextLine();
				case "get_MaxLineSpacing":
					return new MethodRef(this, "get_MaxLineSpacing");
				case "getFirstLineMinHeight":
					return new MethodRef(this, "getFirstLineMinHeight");
				case "maxRightMargin":
					return this.maxRightMargin;
				case "get_NotPartOfTable":
					return new MethodRef(this, "get_NotPartOfTable");
				case "LastTextLine":
					return this.getLastTextLine();
				case "HorizontalSpan":
					return this.getHorizontalSpan();
				case "calcIsStylesNotEqual":
					return new MethodRef(this, "calcIsStylesNotEqual");
				case "IsFakeCell":
					return this.isFakeCell;
				case "get_Text":
					return new MethodRef(this, "get_Text");
				case "get_Type":
					return new MethodRef(this, "get_Type");
				case "get_LastTextLine":
					return new MethodRef(this, "get_LastTextLine");
				case "parentRow":
					return this.parentRow;
				case "PaddingTop":
					return this.getPaddingTop();
				case "get_IsPartOfParagraph":
					return new MethodRef(this, "get_IsPartOfParagraph");
				case "calcBorderStyle":
					return new MethodRef(this, "calcBorderStyle");
				case "Format":
					return this.format;
			}
		}
		return super.getProperty(propertyName, checkOwnNameSpace, isNeedAliases, returnIfNotExists);
	}

	@Override
	public double getNumberProperty(String propertyName, boolean checkOwnNameSpace, boolean isNeedAliases) {
		if (propertyName != null) {
			switch (propertyName) {
				case "MaxDistanceBetweenFragments":
					return this.getMaxDistanceBetweenFragments();
				case "minRightMargin":
					return this.minRightMargin;
				case "ClonedFromId":
					return this.clonedFromId;
				case "minLeftMargin":
					return this.minLeftMargin;
				case "horizontalSpan":
					return this.horizontalSpan;
				case "maxDistanceBetweenFragments":
					return this.maxDistanceBetweenFragments;
				case "MinLeftBorder":
					return this.getMinLeftBorder();
				case "CellStyleIndex":
					return this.cellStyleIndex;
				case "ruleId":
					return this.ruleId;
				case "MinLeftMargin":
					return this.getMinLeftMargin();
				case "CellIndex":
					return this.cellIndex;
				case "MaxLineSpacing":
					return this.getMaxLineSpacing();
				case "verticalSpan":
					return this.verticalSpan;
				case "cellStyleIndex":
					return this.styleIndex;
				case "Id":
					return this.id;
				case "step":
					return this.step;
				case "testI":
					return this.testValue;
				case "VerticalSpan":
					return this.getVerticalSpan();
				case "PaddingLeft":
					return this.getPaddingLeft();
				case "maxWidth":
					return this.maxWidth;
				case "MaxWidth":
					return this.getMaxWidth();
				case "cellIndexInRow":
					return this.cellIndexInRow;
				case "maxLineSpacing":
					return this.maxLineSpacing;
				case "MaxRightMargin":
					return this.getMaxRightMargin();
				case "paddingRight":
					return this.paddingRight;
				case "maxLeftMargin":
					return this.maxLeftMargin;
				case "ColumnIndex":
					return this.columnIndex;
				case "PaddingRight":
					return this.getPaddingRight();
				case "PaddingBottom":
					return this.getPaddingBottom();
				case "maxMediumSymbolWidth":
					return this.maxMediumSymbolWidth;
				case "MaxLeftBorder":
					return this.getMaxLeftBorder();
				case "MinRightMargin":
					return this.getMinRightMargin();
				case "MaxMediumSymbolWidth":
					return this.getMaxMediumSymbolWidth();
				case "MaxLeftMargin":
					return this.getMaxLeftMargin();
				case "maxRightMargin":
					return this.maxRightMargin;
				case "HorizontalSpan":
					return this.getHorizontalSpan();
				case "PaddingTop":
					return this.getPaddingTop();
			}
		}
		return super.getNumberProperty(propertyName, checkOwnNameSpace, isNeedAliases);
	}

	@Override
	public Object invokeMethod(String methodName, Object[] args) {
		if (methodName != null) {
			switch (methodName) {
				case "get_IsEmulation":
					return this.isEmulation();
				case "get_ParentContainer":
					return this.getParentContainer();
				case "addTextLine":
					this.addTextLine((TextLine) args[0]);
					return null;
				case "getCaculatedWidth":
					return this.getCalculatedWidth();
				case "set_MinLeftMargin":
					return this.setMinLeftMargin(PropertyHelper.toDouble(args[0]));
				case "toString":
					return this.toString();
				case "getCalculatedBox":
					return this.getCalculatedBox();
				case "set_NotPartOfTable":
					return this.setNotPartOfTable(PropertyHelper.toBoolean((Boolean) args[0]));
				case "get_MaxMediumSymbolWidth":
					return this.getMaxMediumSymbolWidth();
				case "get_MaxRightMargin":
					return this.getMaxRightMargin();
				case "get_IsPartOfImage":
					return this.isPartOfImage();
				case "get_MaxWidth":
					return this.getMaxWidth();
				case "set_VerticalSpan":
					return this.setVerticalSpan(PropertyHelper.toInt(args[0]));
				case "get_HasBorders":
					return this.hasBorders();
				case "get_MinLeftBorder":
					return this.getMinLeftBorder();
				case "getCalculatedLeft":
					return this.getCalculatedLeft();
				case "getCalculatedRight":
					return this.getCalculatedRight();
				case "get_MinLeftMargin":
					return this.getMinLeftMargin();
				case "get_MinRightMargin":
					return this.getMinRightMargin();
				case "update":
					this.update(PropertyHelper.toBoolean((Boolean) args[0]));
					return null;
				case "set_PaddingRight":
					return this.setPaddingRight(PropertyHelper.toDouble(args[0]));
				case "set_MaxRightMargin":
					return this.setMaxRightMargin(PropertyHelper.toDouble(args[0]));
				case "mergeStatistics":
					this.mergeStatistics((TableCell) args[0]);
					return null;
				case "get_IsImage":
					return this.isImage();
				case "get_HorizontalSpan":
					return this.getHorizontalSpan();
				case "clearParagraphs":
					this.clearParagraphs();
					return null;
				case "skipStatistics":
					return PropertyHelper.invoke((Object) this, methodName, args);
				case "calcMaxWidth":
					return this.calcMaxWidth();
				case "getHeightOfImages":
					return this.getHeightOfImages();
				case "detectMinMargins":
					this.detectMinMargins(PropertyHelper.toInt(args[0]), PropertyHelper.toBoolean((Boolean) args[1]));
					return null;
				case "copyOptionsFrom":
					this.copyOptionsFrom((TextFragment) args[0]);
					return null;
				case "get_FirstParagraph":
					return this.getFirstParagraph();
				case "getText":
					return this.collectText();
				case "set_IsFragmentsFormattingNotEqual":
					return this.setFragmentsFormattingNotEqual(PropertyHelper.toBoolean((Boolean) args[0]));
				case "set_MinRightMargin":
					return this.setMinRightMargin(PropertyHelper.toDouble(args[0]));
				case "insertParagraph":
					this.insertParagraph(PropertyHelper.toInt(args[0]), (Paragraph) args[1]);
					return null;
				case "clone":
					return this.cloneCell();
				case "addTextFragment":
					this.addTextFragment((TextFragment) args[0]);
					return null;
				case "hasTextLefterThenImages":
					return this.hasTextLefterThenImages();
				case "get_ParentRow":
					return this.getParentRow();
				case "get_IsFragmentsFormattingNotEqual":
					return this.isFragmentsFormattingNotEqual();
				case "get_VerticalSpan":
					return this.getVerticalSpan();
				case "set_HorizontalSpan":
					return this.setHorizontalSpan(PropertyHelper.toInt(args[0]));
				case "getImages":
					return this.getImages();
				case "set_MaxLeftMargin":
					return this.setMaxLeftMargin(PropertyHelper.toDouble(args[0]));
				case "isMaxRightMarginIsUnlimitted":
					return this.isMaxRightMarginUnlimited();
				case "get_PaddingTop":
					return this.getPaddingTop();
				case "get_LastParagraph":
					return this.getLastParagraph();
				case "set_Value":
					return this.setValue(PropertyHelper.asString(args[0]));
				case "get_FirstFragment":
					return this.getFirstFragment();
				case "hasTextRighterThenImages":
					return this.hasTextRighterThenImages();
				case "get_PaddingBottom":
					return this.getPaddingBottom();
				case "setRightBorder":
					this.setRightBorder(args[0]);
					return null;
				case "get_PaddingLeft":
					return this.getPaddingLeft();
				case "set_ParentRow":
					return this.setParentRow((TableRow) args[0]);
				case "get_Value":
					return this.getValue();
				case "get_PaddingRight":
					return this.getPaddingRight();
				case "get_MaxLeftBorder":
					return this.getMaxLeftBorder();
				case "get_MaxDistanceBetweenFragments":
					return this.getMaxDistanceBetweenFragments();
				case "detectLeftBorder":
					return this.detectLeftBorder((LayoutElement) args[0], (LayoutElement) args[1], (BorderDetector) args[2]);
				case "hasCommonIntersectedCells":
					return this.hasCommonIntersectedCells((TableCell) args[0], PropertyHelper.toDouble(args[1]), PropertyHelper.toDouble(args[2]));
				case "get_LastFragment":
					return this.getLastFragment();
				case "checkMinMargins":
					this.checkMinMargins((TableCell) args[0], PropertyHelper.toBoolean((Boolean) args[1]));
					return null;
				case "set_Type":
					return this.setType(PropertyHelper.asString(args[0]));
				case "get_MaxLeftMargin":
					return this.getMaxLeftMargin();
				case "get_FirstTextLine":
					return this.getFirstTextLine();
				case "mergeWith":
					this.mergeWith((TableCell) args[0]);
					return null;
				case "intersectByXWithPaddings":
					return this.intersectByXWithPaddings((TableCell) args[0]);
				case "get_MaxLineSpacing":
					return this.getMaxLineSpacing();
				case "getFirstLineMinHeight":
					return this.getFirstLineMinHeight();
				case "get_NotPartOfTable":
					return this.isNotPartOfTable();
				case "calcIsStylesNotEqual":
					return this.calcIsStylesNotEqual();
				case "get_Text":
					return this.getText();
				case "get_Type":
					return this.getType();
				case "get_LastTextLine":
					return this.getLastTextLine();
				case "get_IsPartOfParagraph":
					return this.isPartOfParagraph();
				case "calcBorderStyle":
					return this.calcBorderStyle();
			}
		}
		return super.invokeMethod(methodName, args);
	}

	@Override
	public void collectPropertyNames(ItemList<String> names) {
		names.add("cellValue");
		names.add("testI");
		names.add("cellType");
		names.add("verticalSpan");
		names.add("notPartOfTable");
		names.add("ruleId");
		names.add("step");
		names.add("hasIntersectedWithSameY");
		names.add("type");
		names.add("isFragmentsFormattingNotEqual");
		names.add("text");
		names.add("minLeftMargin");
		names.add("maxDistanceBetweenFragments");
		names.add("maxMediumSymbolWidth");
		names.add("maxLineSpacing");
		names.add("maxWidth");
		names.add("parentRow");
		names.add("paddingRight");
		names.add("maxLeftMargin");
		names.add("minRightMargin");
		names.add("maxRightMargin");
		names.add("isUpdated");
		names.add("cellStyleIndex");
		names.add("horizontalSpan");
		names.add("cellIndexInRow");
		names.add("Value");
		names.add("Type");
		names.add("VerticalSpan");
		names.add("ParentContainer");
		names.add("ParentRow");
		names.add("NotPartOfTable");
		names.add("Text");
		names.add("PaddingBottom");
		names.add("PaddingTop");
		names.add("PaddingLeft");
		names.add("PaddingRight");
		names.add("MaxLeftBorder");
		names.add("MinLeftBorder");
		names.add("MinRightMargin");
		names.add("MinLeftMargin");
		names.add("LastParagraph");
		names.add("FirstParagraph");
		names.add("LastFragment");
		names.add("FirstFragment");
		names.add("MaxWidth");
		names.add("MaxRightMargin");
		names.add("MaxDistanceBetweenFragments");
		names.add("MaxMediumSymbolWidth");
		names.add("MaxLineSpacing");
		names.add("MaxLeftMargin");
		names.add("VerticalAlignment");
		names.add("HorizontalAlignment");
		names.add("HorizontalSpan");
		names.add("CellType");
		names.add("Format");
		names.add("IsPartOfImage");
		names.add("IsEmpty");
		names.add("IsImage");
		names.add("IsPartOfParagraph");
		names.add("IsFragmentsFormattingNotEqual");
		names.add("IsEmulation");
		names.add("IsFakeCell");
		names.add("Id");
		names.add("Paragraphs");
		names.add("HasBorders");
		names.add("HasArabic");
		names.add("HasChinese");
		names.add("HasRTL");
		names.add("TextLines");
		names.add("LastTextLine");
		names.add("FirstTextLine");
		names.add("ColumnIndex");
		names.add("ClonedFromId");
		names.add("CellStyleIndex");
		names.add("CellOnTop");
		names.add("CellOnRight");
		names.add("CellOnLeft");
		names.add("CellOnBottom");
		names.add("CellIndex");

		super.collectPropertyNames(names);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return this.cloneCell();
	}
}
