/*
 * Turns one spreadsheet row into HTML table cells. writeCells walks the row's cells inside the
 * export's column window and fills the gaps with cell-less items. It stores everything in
 * cellItems, and addOrMergeCell folds adjacent items into the last one where it can. getCellHtml
 * then renders each item as a complete td string. It picks the embedded-image, shape or plain-text
 * builder, and those share helpers for attributes, CSS, borders, fonts, hyperlinks and rotated
 * text. Rendering changes shared state: id counters in exportContext, border flags on each item
 * and a shape cache list. So writeCells must run first, and each item should be rendered once, in
 * order.
 */
package com.belvovio.merger.internal.pivot;

import java.awt.RenderingHints;
import java.util.ArrayList;

/**
 * Holds the items of one row together with the options and converters used to render them. It is
 * also linked upward through parentWriter, so a later row can inspect the items of the rows above
 * it.
 */
class HtmlRowWriter
{
	/**
	 * These four lists are only read, never filled, here. When any of them holds an element,
	 * addEmptyCells creates one item per column instead of a single wide item, and isEmptyRow no
	 * longer reports the row as empty.
	 */
	ArrayList leftCells = null;
	ArrayList rightCells = null;
	ArrayList topCells = null;
	ArrayList bottomCells = null;
	ArrayList pendingCells = null;
	/**
	 * The row number given to the constructor. It drives the list-object lookup, the shape bounds,
	 * getRowHeight, and the EndRow + 1 comparison made against items in parent writers.
	 */
	int rowIndex = -1;
	int spanIndex = -1;
	/**
	 * Items kept in the order they were added. buildStyleAttribute in a later writer reads this
	 * list by position, using its own item's c as the index.
	 */
	ArrayList cellItems = new ArrayList();
	/**
	 * The item most recently appended. addOrMergeCell tries to merge each new item into it, and it
	 * is only read once cellItems is non-empty.
	 */
	private anj lastSpan;
	Row row = null;
	/**
	 * Starts at 1, so getRowHeight covers only rowIndex until this is raised.
	 */
	int rowCount = 1;
	anh exportContext = null;
    private anb exportOwner = null;
	anc unitConverter = null;
    /**
     * When true, appendTdAttributes writes a width attribute for every item. buildStyleAttribute
     * then writes a CSS width only for items whose d is 1.
     */
    boolean fixedWidths = false;
	private HtmlSaveOptions saveOptions;
	int depth = -1;
	/**
	 * Walked upward by buildStyleAttribute to find a span above that hands its top border down to
	 * this row.
	 */
	HtmlRowWriter parentWriter;
	anj currentSpan = null;

	/**
	 * unitConverter is fetched once from owner.c() and reused for every later conversion.
	 * cellItems starts empty, so nothing can be rendered until writeCells or addEmptyCells has
	 * filled it.
	 */
	HtmlRowWriter(anb owner, anh exportContext, Row row, int rowIndex, HtmlSaveOptions options, int depth)
	{
		this.depth = depth;
        exportOwner = owner;
		this.exportContext = exportContext;
		this.rowIndex = rowIndex;
		this.row = row;
		unitConverter = owner.c();
		saveOptions = options;
	}

	void writeCells() throws Exception
	{
		// The window runs from field d up to method d(). lastColumn starts one column to the left
		// of it, so the first gap is filled from startColumn. For example, with startColumn 2 and
		// a first cell at column 5, addEmptyCells fills columns 2 to 4.
		int startColumn = exportContext.d;
		int lastColumn = startColumn - 1;
		int endColumn = exportContext.d();
		row.e();
		int count = row.a();

		// Caps the loop at the first d()+1 cells by index, however many cells the row holds.
		if (count > exportContext.d() + 1)
		{
			count = exportContext.d() + 1;
		}
		for (int i = 0; i < count; i++)
		{
			Cell cell = row.getCellByIndex(i);
			// The third test skips cells that a merged item to the left has already covered.
			if ((cell.getColumn() >= startColumn) && (cell.getColumn() <= endColumn) && (cell.getColumn() > lastColumn))
			{
				// When this check passes, the method returns at once. Items added so far are kept,
				// but none of the trailing padding below is added.
				if (exportOwner.i.h.a(50))
				{
					return;
				}
				if ((lastColumn + 1) != cell.getColumn())
				{
					addEmptyCells(row.getIndex(), lastColumn + 1, cell.getColumn() - 1, false);
				}
				// createCell can return the previous item after merging, so item.c and item.d may
				// describe the combined run rather than this cell alone.
				anj item = createCell(cell, cell.getRow(), cell.getColumn(), cell.r());
				// Cells whose column is at most spanEnd are consumed without creating items. For
				// example, with c=3 and d=2, spanEnd is 4. The loop advances past columns 3 and 4,
				// and on the first column above 4 it steps i back so the for-loop increment lands
				// on that cell.
				if (item.b() && (item.d > 1))
				{
					int spanEnd = (item.d + item.c) - 1;
					// skip the cells covered by the merged span
					i++;
					while (i < count)
					{
						Cell nextCell = row.getCellByIndex(i);
						if (nextCell.getColumn() > spanEnd)
						{
							i--;
							break;
						}
						i++;
					}
					lastColumn = spanEnd;
				}
				else
				{
					// For example, c=3 and d=1 leave lastColumn at 3, so the next cell expected is
					// column 4.
					lastColumn = (item.c + item.d) - 1;
				}
			}
		}

		// After the last cell, looks for a list object that covers this row at the next uncovered
		// column.
		ListObject listObject = findListObject(rowIndex, lastColumn + 1, false);
		listObjects:
		if ((cellItems.size() > 0) && (listObject != null))
		{
			if (listObject.getEndColumn() < exportContext.d())
			{

				// Emits items flagged with n for each column up to the list object's end. It then
				// jumps to the next list object that starts to the right and fills the columns
				// between the two with empty items.
				while (true)
				{
					int listEndColumn = listObject.getEndColumn();
					for (int j = lastColumn + 1; j <= listEndColumn; j++)
					{
						// These items carry no cell, and n is set before h() so that h() runs with
						// the flag already in place.
						anj span = new anj(this, null, rowIndex, j, -1, -1);
						span.n = true;
						span.h();

						addOrMergeCell(span);
					}
					listObject = findListObject(rowIndex, lastColumn + 1, true);
					if ((listObject == null) || (listObject.getEndColumn() > exportContext.d()))
					{
						// Leaving the labelled block also skips the padding call at its end, so no
						// columns are padded after this point.
						break listObjects;
					}
					addEmptyCells(rowIndex, listEndColumn + 1, listObject.getStartColumn() - 1, true);
					// Moves lastColumn so the next pass of the for loop starts exactly at the new
					// list object's first column.
					lastColumn = listObject.getStartColumn() - 1;
				}
			}

			// When lastColumn is already at or past d(), addEmptyCells returns immediately,
			// because its end is below its start.
			addEmptyCells(rowIndex, lastColumn + 1, exportContext.d(), true);
		}
		else
		{
			addEmptyCells(rowIndex, lastColumn + 1, exportContext.d(), true);
		}
		// Adds one extra item past the window while lastColumn is still below exportContext.f. For
		// example, with d()=10, f=12 and lastColumn 10, a single item is added at column 11.
		if (((lastColumn + 1) > exportContext.d()) && (lastColumn < exportContext.f))
		{
			addEmptyCells(rowIndex, lastColumn + 1, lastColumn + 1, true);
		}
	}

	// Finds the list object covering the row at the column, or with supportMerge the next one starting right of it.
	ListObject findListObject(int targetRow, int column, boolean supportMerge)
	{
		boolean matches;

		// Scans exportContext.c().h in order and returns the first match, or null when the
		// collection is null or empty.
		if ((exportContext.c().h != null) && (exportContext.c().h.getCount() > 0))
		{
			for (int i = 0; i < exportContext.c().h.getCount(); i++)
			{
				ListObject listObject = exportContext.c().h.get(i);
				int startRow = listObject.getStartRow();
				int endRow = listObject.getEndRow();
				int endCol = listObject.getEndColumn();
				int startCol = listObject.getStartColumn();
				// For example, take a list object at columns 4–8 covering the row. Without
				// supportMerge, column 6 matches. With supportMerge, column 6 fails because 4 is
				// not greater than 6, while column 2 matches.
				boolean inRange = (targetRow >= startRow) && (targetRow <= endRow) && (column <= endCol);
				if (supportMerge)
				{
					matches = inRange && (startCol > column);
				}
				else
				{
					matches = inRange && (column >= startCol);
				}
				if (matches)
				{
					return listObject;
				}
			}
		}
		return null;
	}

	/**
	 * Drops every item for which a(i) returns false, passing the item's current position in the
	 * shrinking list.
	 */
	void removeBlankCells() throws Exception
	{
		if (cellItems.size() == 0)
		{
			return;
		}
		for (int i = 0; i < cellItems.size(); i++)
		{
			anj item = (anj)cellItems.get(i);
			if (!item.a(i))
			{
				// Stepping i back after a removal keeps the item that slid into slot i from being
				// skipped.
				cellItems.remove(i--);
			}
		}
	}

	/**
	 * The item is initialised with h() before merging, so addOrMergeCell compares a fully set-up
	 * item. The value returned may be the earlier item it was merged into.
	 */
	anj createCell(Cell cell, int rowIndex, int column, int rowSpan) throws Exception
	{
		anj item = new anj(this, cell, rowIndex, column, rowSpan, -1);
		item.h();
		return addOrMergeCell(item);
	}

	// Joins the item to the previous span when possible, otherwise appends it.
	private anj addOrMergeCell(anj item)
	{
		// The first item is always stored and becomes lastSpan, because there is nothing yet to
		// merge with.
		if (cellItems.size() == 0)
		{
			com.belvovio.merger.internal.c.a.c.b.a.a.v.a(cellItems, item);
			lastSpan = item;
			return item;
		}
		// When lastSpan accepts the new item, the item's E and d are added into lastSpan and the
		// item itself is dropped. For example, lastSpan d=2, E=40 plus item d=1, E=20 becomes d=3,
		// E=60.
		if (lastSpan.a(item))
		{
			lastSpan.E += item.E;
			lastSpan.d += item.d;
			return lastSpan;
		}
		com.belvovio.merger.internal.c.a.c.b.a.a.v.a(cellItems, item);
		lastSpan = item;
		return item;
	}

	void addEmptyCells(int row, int startIndex, int endIndex, boolean addSpan) throws Exception
	{
		// A reversed range such as start 5 to end 4 means zero columns and returns without adding
		// anything.
		int count = (endIndex - startIndex) + 1;
		if (endIndex < startIndex)
		{
			return;
		}

		// With pending lists, items are created one column at a time. When an item has an l, the
		// loop jumps to l.a.EndColumn so columns inside that area are not visited again. For
		// example, at i=3 with EndColumn 6, the next column tried is 7.
		if (hasPendingCells())
		{
			for (int i = startIndex; i <= endIndex; i++)
			{
				anj span = new anj(this, null, row, i, -1, -1);
				span.h();

				addOrMergeCell(span);

				if (span.l != null)
				{
					i = span.l.a.EndColumn;
				}
			}
			return;
		}
		// One item per column is made only when all of these hold: merging is not forced, the row
		// is null or unstyled or has borders applied, there are at most 64 columns, and either
		// addSpan is off, there are at most 16 columns, or grid lines are exported. For example,
		// 20 trailing columns with addSpan and no grid lines become one item; with addSpan off
		// they become 20 items.
		if (((!saveOptions.getMergeEmptyTdForcely() &&
			((this.row == null || !this.row.hasCustomStyle()) || this.row.i().isBorderApplied())) &&
			(count <= 0x40)) && ((!addSpan || (count <= 0x10)) || saveOptions.getExportGridLines()))
		{
			for (int j = startIndex; j <= endIndex; j++)
			{
				anj span = new anj(this, null, row, j, -1, -1);
				span.h();
				addOrMergeCell(span);
			}
		}
		else
		{
			// Passing endIndex as the last constructor argument makes this single item stand for
			// the whole range. Per-column items may still merge later through addOrMergeCell.
			anj span = new anj(this, null, row, startIndex, -1, endIndex);
			span.h();
			addOrMergeCell(span);
		}
	}

	/**
	 * Picks the builder in a fixed order: an embedded image wins, then items with a non-empty q,
	 * then plain text. Rendering assigns ids from exportContext counters, so rendering the same
	 * item twice numbers it twice.
	 */
	String getCellHtml(anj cellSpan) throws Exception
	{
		String str = buildImageCellHtml(cellSpan);
		if (str != null)// cell with an embedded image
		{
			return str;
		}
		if ((cellSpan.q != null) && (cellSpan.q.size() != 0))
		{
			return buildShapeCellHtml(cellSpan);
		}
		return buildCellHtml(cellSpan, false);
	}

	
	private String buildShapeCellHtml(anj span) throws Exception
	{
		int count = span.q.size();
		// Reserves 100 characters per amv entry plus 100 as an initial capacity.
		StringBuilder builder = new StringBuilder((0x64 * count) + 100);
		// The td is opened without a class. Its style comes from the shape variant of
		// buildStyleAttribute with vertical alignment on, and the tag is closed by the align text
		// below.
		appendTdAttributes(builder, span, false, false);
		builder.append(buildStyleAttribute(span, false, true));

		if (span.J && span.o)
		{
			builder.append(">");
		}
		else
		{
			// align='left' is written unless both J and o are set on the item.
			builder.append(" align='left'>");
		}
		// The entries in q are written from last to first.
		for (int i = count - 1; i >= 0; i--)
		{
			appendShapeHtml(builder, (amv)span.q.get(i), span);
		}
		// The wrapper element is a div when exportOwner.a() is true and a span otherwise. The
		// inner td comes from buildCellHtml in shape mode, so text sits in a nested one-cell
		// table.
		String str = exportOwner.a() ? "div" : "span";
		builder.append("<" + str + " style='mso-ignore:vglayout2'>");
		builder.append("<table cellpadding='0' cellspacing='0'>");
		builder.append("<tr>");
		builder.append(buildCellHtml(span, true));
		builder.append("</tr>");
		builder.append("</table>");
		builder.append("</" + str + ">");
		builder.append("</td>");
		return com.belvovio.merger.internal.c.a.c.b.a.k.a(builder);
	}

	// Writes a cell whose embedded image is shown as an absolutely positioned picture.
	private String buildImageCellHtml(anj span) throws Exception
	{
		// Returns null when the item has no cell or no image bytes, which lets getCellHtml fall
		// through to the other builders.
		if (span.a == null)
		{
			return null;
		}
		byte[] embeddedImage = span.a.getEmbeddedImage();
		if ((embeddedImage == null) || (embeddedImage.length == 0))
		{
			return null;
		}
		com.belvovio.merger.internal.c.a.c.b.a.d.q stream = new com.belvovio.merger.internal.c.a.c.b.a.d.q(embeddedImage);
		com.belvovio.merger.internal.c.a.c.b.a.b.b_2 image = com.belvovio.merger.internal.c.a.c.b.a.b.b_2.a(stream);
		HtmlSaveOptions options = exportOwner.q;
		String sourceUrl = null;
		// Width is the item's E. Height is derived from p() through cvc.a.
		int width = span.E;
		int height = cvc.a(span.p(), (double)cvc.a());

		// In base64 mode only the first stream.g() bytes are encoded. Otherwise the image is
		// written to a stream obtained from exportOwner, and sourceUrl is the reference
		// exportOwner returns for that stream.
		if (options.getExportImagesAsBase64())
		{
			sourceUrl = com.belvovio.merger.internal.c.a.c.b.a.v.a(span.a.getEmbeddedImage(), 0, (int)stream.g());
		}
		else
		{
			StreamProviderOptions streamOptions = new StreamProviderOptions();
			streamOptions.d = true;
            String name = "EmbededImage" + span.a.c.f + "." + anz.j(options.getImageOptions().getImageType());
            streamOptions.a = exportOwner.a(name);

            sourceUrl = exportOwner.a(streamOptions);

            // The image is written between initStream and closeStream, into the stream exposed by
            // streamOptions.b().
            exportOwner.r.initStream(streamOptions);

            ImageFormat format = asj.a(options.getImageOptions().getImageType());
            image.a(streamOptions.b(), format);

            exportOwner.r.closeStream(streamOptions);
		}
		StringBuilder builder = new StringBuilder(0x80);
		appendTdAttributes(builder, span, false, false);
		builder.append(">");
		builder.append("<span style='mso-ignore:vglayout;position:absolute;");
		builder.append("width:");
		// With both width and image scaling on, the width is the anz.a value taken against
		// exportContext.f(), with no px unit appended. Otherwise the width and the height are both
		// written in px.
		if (saveOptions.getWidthScalable() && saveOptions.getImageScalable())
		{
			builder.append(anz.a(width, exportContext.f()));
			builder.append(";height:");
		}
		else
		{
			builder.append(bii.b(width));
			builder.append("px;height:");
		}
		builder.append(bii.b(height));
		builder.append("px'>");

        StringBuilder tempBuilder = new StringBuilder(0x80);
		// The img tag is built in its own builder and appended whole inside the absolutely
		// positioned span.
		appendImageTag(image, tempBuilder, sourceUrl, "EmbededImage" + span.a.c.f ,width, height);
		builder.append(com.belvovio.merger.internal.c.a.c.b.a.k.a(tempBuilder));
		builder.append("</span>");

		// Entries in q are layered after the image, from last to first.
		if ((span.q != null) && (span.q.size() > 0))
		{
			for (int i = span.q.size() - 1; i >= 0; i--)
			{
				appendShapeHtml(builder, (amv) span.q.get(i), span);
			}
		}
		builder.append("</td>");
		// The stream and the image are released only after all the HTML has been assembled.
		stream.close();
		image.e();
		return com.belvovio.merger.internal.c.a.c.b.a.k.a(builder);
	}

	private void appendImageTag(com.belvovio.merger.internal.c.a.c.b.a.b.b_2 image, StringBuilder builder, String source, String imageName, int width, int height)
	{
		// With both width and image scaling on, the width is 100% while the height stays fixed.
		builder.append("<img width='");
		if (saveOptions.getWidthScalable() && saveOptions.getImageScalable())
		{
			builder.append("100%");
		}
		else
		{
			builder.append(bii.b(width));
		}
		builder.append("' height='");
		builder.append(bii.b(height));
		builder.append("'");
		builder.append(" src=\"");
		if (saveOptions.getExportImagesAsBase64())
		{
			// The options object only receives the image type chosen by appendImageDataPrefix,
			// along with the default font.
			ImageOrPrintOptions options = new ImageOrPrintOptions();
			options.setDefaultFont(saveOptions.getDefaultFontName());
			appendImageDataPrefix(builder, options);
			builder.append(source);
		}
		else
		{
            // Every '#' becomes %23, so the character is not read as the start of a URL fragment.
            builder.append(com.belvovio.merger.internal.c.a.c.b.a._6.a(source, "#", "%23"));
		}
		builder.append("\"");
		builder.append(" name='");
		builder.append(imageName);
		builder.append("'");
		builder.append("/>");
	}

	private void appendShapeHtml(StringBuilder builder, amv pic, anj span) throws Exception
	{
		// Calls h() before the bounds are asked for. The bounds array holds left, top, width and
		// height, plus an optional sixth value that becomes mso-height when it is positive.
		pic.h();
		int[] bounds = pic.a(rowIndex, span, this);
		int left = bounds[0];
		int top = bounds[1];
		int width = bounds[2];
		int height = bounds[3];
		// The z-index is pic.a() + 1, raised by one more when pic.a is set. For example, a() = 2
		// with the flag set gives 4.
		int zIndex = pic.a() + 1;
		if (pic.a)
		{
			zIndex++;
		}
		builder.append("<span style='mso-ignore:vglayout;position:absolute;");
		builder.append("z-index:");
		builder.append(zIndex);
		builder.append(";margin-left:");
		// When pic.a, J and o are all set, alignment 1802 gives a margin of -f()/2, and 259 gives
		// -f()-1. For example, f()=40 gives -20 or -41. Any other case uses the bounds' left
		// value.
		if (pic.a && span.J && span.o )
		{
			if ( span.j.getHorizontalAlignment()  == 1802 ) 
			{
				builder.append(bii.a(((double)-pic.f() / 2)));
			}
			else if (span.j.getHorizontalAlignment()  == 259) 
			{
				builder.append(bii.a((double)(-pic.f() - 1)));
			}
			else
			{
				builder.append(bii.b(left));
			}
		}
		else
		{
			builder.append(bii.b(left));
		}
		builder.append("px;margin-top:");
		builder.append(bii.b(top));
		builder.append("px;width:");
		if (saveOptions.getWidthScalable() && saveOptions.getImageScalable())
		{
			builder.append(anz.a(width, exportContext.f()));
			builder.append(";height:");
		}
		else
		{
			builder.append(bii.b(width));
			builder.append("px;height:");
		}
		builder.append(bii.b(height));
		if ((bounds.length == 6) && (bounds[5] > 0))
		{
			builder.append("px;mso-height:");
			builder.append(bii.b(bounds[5]));
		}
		builder.append("px'>");
		boolean hasLink = pic.i();
		if (hasLink)
		{
			builder.append("<a href=\"");
			String hyperlinkUrl = this.getHyperlinkUrl(pic.h().getHyperlink());

			// The hyperlink's a() result decides two things. Type 1 gets a ../ prefix when
			// exportOwner.n is set, and only types 0 and 1 get a target attribute.
			int type = pic.h().getHyperlink().a(exportOwner.i.getWorksheets());
			if (exportOwner.n && (type == 1))
			{
				builder.append("../");
			}
			// The URL is entity-escaped because it sits inside a double-quoted attribute.
			builder.append(escapeAttribute(hyperlinkUrl));
			builder.append("\"");
			if (span.I)
			{
				builder.append(" style='text-decoration:none;'");
			}
			if ((type == 0) || (type == 1))
			{
				builder.append(" target=\"");
				builder.append(anz.i(saveOptions.getLinkTargetType()));
				builder.append("\"");
			}
			builder.append(">");
		}
		StringBuilder tempBuilder = new StringBuilder(100);
		// Base64 export with image type 68 uses the markup returned by pic.a(saveOptions) instead
		// of an img tag.
		if (saveOptions.getExportImagesAsBase64() && (saveOptions.getImageOptions().getImageType() == 68))
		{
			tempBuilder.append(pic.a(saveOptions));
		}
		else
		{
			appendPictureHtml(pic, tempBuilder, width, height);
		}
		builder.append(com.belvovio.merger.internal.c.a.c.b.a.k.a(tempBuilder));
		if (hasLink)
		{
			builder.append("</a>");
		}
		builder.append("</span>");
	}

	private void appendImageDataPrefix(StringBuilder builder, ImageOrPrintOptions options)
	{
		// Writes the data-URL prefix matching the configured image type and sets that same type on
		// options. For example, type 66 gives a gif prefix, and any unlisted type falls back to
		// png with type 6.
		switch (saveOptions.getImageOptions().getImageType())
		{
			case 5:
				{
					builder.append("data:image/jpeg;base64,");
					options.setImageType(5);
					return;
				}
			case 66:
				{
					builder.append("data:image/gif;base64,");
					options.setImageType(66);
					return;
				}
			case 7:
				{
					builder.append("data:image/bmp;base64,");
					options.setImageType(7);
					return;
				}
		}
		builder.append("data:image/png;base64,");
		options.setImageType(6);
	}
	
	private void appendPictureHtml(amv pic, StringBuilder builder, int imageWidth, int imageHeight) throws Exception
	{
		builder.append("<img width='");
		if (saveOptions.getWidthScalable() && saveOptions.getImageScalable())
		{
			builder.append("100%");
		}
		else
		{
			builder.append(bii.b(imageWidth));
		}
		builder.append("' height='");
		builder.append(bii.b(imageHeight));
		builder.append("'");
		if (saveOptions.getExportImagesAsBase64())
		{
			builder.append(" src=\"");
			ImageOrPrintOptions options = new ImageOrPrintOptions();
			options.setDefaultFont(saveOptions.getDefaultFontName());
			appendImageDataPrefix(builder, options);
			// When pic.a is set, pic.g() is written as the source text as-is, with no rendering.
			if (pic.a)
			{
				builder.append(pic.g());
				builder.append("\"");
			}
			else
			{
				Shape shape = pic.h();
				options.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				String str = null;
				// reuse the data of an already written shape with the same settings
				ArrayList list = exportContext.i;
				// The cache is searched only while it holds fewer than 64 entries, but entries are
				// added while it holds fewer than 65. It therefore grows to at most 65: at size 64
				// it is no longer searched but still grows once.
				if ((list != null) && (list.size() < 0x40))
				{
					int cachedCount = list.size();
					for (int i = 0; i < cachedCount; i++)
					{
						amv cached = (amv)list.get(i);
						if (pic.h().isSameSetting(cached.h()))
						{
							str = pic.g();
							break;
						}
					}
				}
				if (str == null)
				{
					// When anz.a accepts the shape, its stored bytes are encoded directly. Picture
					// data is used for drawing type 8 and OleObject data for 0x18. Other shapes
					// are rendered into a memory stream with text antialiasing on.
					if (anz.a(shape, saveOptions) > -1)
					{
						ab imageData = null;
						if (shape.getMsoDrawingType() == 8)
						{
							imageData = ((Picture)shape).a();
						}
						else if (shape.getMsoDrawingType() == 0x18)
						{
							imageData = ((OleObject) shape).e();
						}
						byte[] buffer = imageData.b();
						str = toBase64(buffer, (buffer == null) ? 0 : buffer.length);
					}
					else
					{
						try
						{
							com.belvovio.merger.internal.c.a.c.b.a.d.q ms = new com.belvovio.merger.internal.c.a.c.b.a.d.q();
							try
							{
								shape.a(ms, options);
								// Only the first ms.g() bytes of the stream buffer are encoded.
								str = toBase64(ms.j(), (int)ms.g());
							}
							finally
							{
								if (ms != null)
								{
									ms.close();
								}
							}
						}
						catch (Exception e)
						{
							// a shape that cannot be rendered gets an empty source
						}
					}
				}
				// A null result writes an empty src value.
				if (str != null)
				{
					builder.append(str);
				}
				builder.append("\"");
				if ((list != null) && (str != null))
				{
					int cachedCount = list.size();
					if (cachedCount < 0x41)
					{
						// The encoded text is stored on pic.c before the entry is cached, so later
						// searches can compare against this shape.
						pic.c = str;
						list.add(pic);
					}
				}
			}
		}
		else
		{
			builder.append(" src=\"");
			// Save format 772 passes the %23-escaped source through g.b. Other formats write it
			// escaped only.
			if (exportOwner.q.getSaveFormat() == 772)
			{
	            builder.append(com.belvovio.merger.internal.c.a.c.b.a.d.g.b(com.belvovio.merger.internal.c.a.c.b.a._6.a(pic.g(), "#", "%23")));
			}
			else
			{
				builder.append(com.belvovio.merger.internal.c.a.c.b.a._6.a(pic.g(), "#", "%23"));
			}
			builder.append("\"");
		}
		// Name, checkbox marker and alt text are written only when pic.a is not set. A shape
		// without alternative text gets alt='1'.
		if (!pic.a)
		{
			Shape shape2 = pic.h();
			if (!"".equals(shape2.getName()))
			{
				builder.append(" name='");
				builder.append(anz.a(shape2.getName(), true));
				builder.append("'");
			}
			if (shape2.getMsoDrawingType() == 11)
			{
				builder.append(" shapeType='");
				builder.append("checkbox");
				builder.append("'");
			}
			if (!"".equals(shape2.getAlternativeText()))
			{
				builder.append(" alt='");
				builder.append(anz.d(shape2.getAlternativeText()));
				builder.append("'");
			}
			else
			{
				builder.append(" alt='1'");
			}
		}
		builder.append("/>");
	}

	private String toBase64(byte[] bytes, int length)
	{
		// Returns null for a null or empty buffer, so the caller writes an empty src.
		if ((bytes == null) || (length == 0))
		{
			return null;
		}
		return com.belvovio.merger.internal.c.a.c.b.a.v.a(bytes, 0, length);
	}

	private void appendAutoFilter(StringBuilder builder, anj span)
	{
		String str;

		// Writes nothing when the item has no H.
		if (span.H == null)
		{
			return;
		}
		CellArea area = span.H.a;
		// The filter field is the item's column offset within the filter area. For example, area
		// StartColumn 2 and c 5 give field 3.
		int fieldIndex = span.c - area.StartColumn;
		FilterColumn column = span.H.getFilterColumns().a(fieldIndex);
		// Only the area's first column carries the range attribute, and it is never written when
		// exportOwner.a() is true.
		if ((area.StartColumn == span.c) && !exportOwner.a())
		{
			builder.append(" x:autofilterrange='" + area.j() + "'");
		}

		if (column == null)
		{
			if (!exportOwner.a())
			{
				builder.append(" x:autofilter='all'");
			}
			return;
		}
		// Handles the filter cases in order: top/bottom first, then a pair of type 6, then a
		// single condition, then two conditions joined by and/or.
		ace afc = new ace(column);
		if (afc.d())
		{
            // One-element arrays act as out parameters: afc.a fills slot 0 of each.
            boolean[] isTop = new boolean[] { false };
            boolean[] isPercent = new boolean[] { false };
            int[] values = new int[] { 0 };
            afc.a(isTop, isPercent, values);
            boolean top = isTop[0];
            boolean percent = isPercent[0];
            int filterValue = values[0];
            str = top ? "top" : "bottom";
			builder.append(" x:autofilter='" + str + "'");
			builder.append(" x:autofiltervalue='" + filterValue);
			// A percent filter appends %, so top 10 percent is written as x:autofiltervalue='10%'.
			if (percent)
			{
				builder.append("%");
			}
			builder.append("'");
			return;
		}
		if ((afc.c == 6) && (afc.d == 6))
		{
			return;
		}
		if (afc.d == 6)
		{
			// With no value and operator 2 or 4, the filter is written as blank or nonblank rather
			// than a custom comparison.
			if ((afc.f == null) && ((afc.c == 2) || (afc.c == 4)))
			{
				if (afc.c == 2)
				{
					builder.append(" x:autofilter='blank'");
					return;
				}
				builder.append(" x:autofilter='nonblank'");
				return;
			}
			builder.append(" x:autofilter='custom'");
			builder.append(" x:autofiltervalue='");
			// The operator prefix uses &lt; and &gt; entities because it sits inside a quoted
			// attribute. Operators not listed here get no prefix.
			switch (afc.c)
			{
				case 0:
					{
						builder.append("&lt;");
						break;
					}
				case 1:
					{
						builder.append("&lt;=");
						break;
					}
				case 3:
					{
						builder.append("&gt;");
						break;
					}
				case 4:
					{
						builder.append("!=");
						break;
					}
				case 5:
					{
						builder.append("&gt;=");
						break;
					}
			}
			builder.append(AutoFilter.b(afc.f));
			builder.append("'");
			return;
		}
		builder.append(" x:autofilter='custom'");
		builder.append(" x:autofiltervalue='" + AutoFilter.b(afc.f));
		// afc.a() chooses whether the two values are joined with and or with or.
		if (afc.a())
		{
			builder.append(",and,");
		}
		else
		{
			builder.append(",or,");
		}
		builder.append(AutoFilter.b(afc.e));
		builder.append("'");
	}

	private void appendTdAttributes(StringBuilder xml, anj span, boolean includeStyle, boolean shape)
	{
		// Leaves the td tag open. Callers append the style attribute and the closing '>'
		// themselves.
		xml.append("<td");
		if ((span.L == 8) && aa.b(span.y))
		{
			xml.append(" dir='RTL' align='right'");
		}
		if (span.g > 1)
		{
			xml.append(" colspan='");
			xml.append(bii.b(span.g));
			xml.append("'");
		}
		// rowspan takes f, while mso-row-span takes e when the two differ and hidden-row display
		// type is 0. For example, e=3 and f=2 give rowspan='2' mso-row-span='3'.
		if (span.e > 1)
		{
			xml.append(" rowspan='");
			xml.append(bii.b(span.f));
			xml.append("'");
			if ((span.e != span.f) && (saveOptions.getHiddenRowDisplayType() == 0))
			{
				xml.append(" mso-row-span='");
				xml.append(bii.b(span.e));
				xml.append("'");
			}
		}
		// The height attribute is written only when m() holds and e does not exceed
		// exportContext.e()+1. The value a(false) is converted through unitConverter.
		if (span.m() && (span.e <= (exportContext.e() + 1)))
		{
			double height = span.a(false);
			xml.append(" height='");
			xml.append(bii.b(unitConverter.a(height)));
			xml.append("'");
		}
		// Items whose i is 15 or -1 get no class. Otherwise the class is the CSS prefix plus "x"
		// plus the number from span.a.
		if (includeStyle && ((span.i != 15) && (span.i != -1)))
		{
			int value = span.a(shape, span.o);
			xml.append(" class='");
			xml.append(saveOptions.getCellCssPrefix());
			xml.append("x").append(bii.b(value));
			xml.append("'");
		}
		if ((span.j != null) && (span.j.getHorizontalAlignment() == 1286))
		{
			xml.append(" align='center'");
		}
		appendAutoFilter(xml, span);
		// The width attribute is E, written for every item in fixed-width mode and for any item
		// whose q is set.
		if (fixedWidths || (span.q != null))
		{
			int spanWidth = span.E;
			xml.append(" width='");
			xml.append(bii.b(spanWidth));
			xml.append("'");
		}
		if (saveOptions.getExportCellCoordinate())
		{
			xml.append(" excelCoordinate='");
			xml.append(span.s());
			xml.append("'");
		}
	}

	private String buildStyleAttribute(anj span, boolean shape, boolean cellVAlign) throws Exception
	{
		boolean hasRelativeShape = false;
		StringBuilder builder;
		// Items with m set get a larger initial buffer, since the font, pattern and border CSS is
		// added for them.
		if (span.m)
		{
			builder = new StringBuilder(300);
		}
		else
		{
			builder = new StringBuilder(150);
		}
		int width = span.E;
		// An item with width 0 gets id t plus exportContext.h, then the counter is raised. When g
		// equals d and h is non-zero, the id comes from exportContext.j.a(), and j is then
		// advanced by d - h. Either way, the numbering is shared by every writer using this
		// context.
		if (width == 0)
		{
			builder.append(" id='t" + exportContext.h + "'");
			exportContext.h++;
		}
		else if ((span.g == span.d) && (span.h != 0))
		{
			builder.append(" id='tc" + exportContext.j.a() + "'");
			exportContext.j.a(span.d - span.h);
		}
		// Records where the style attribute starts, so an empty style can be removed later while
		// the id is kept.
		int length = builder.length();
		builder.append(" style='");
		if (span.I)
		{
			builder.append("text-decoration:none;");
		}
		// The item is hidden when P is set, or when it is rendered as a shape and J is set.
		if (span.P || (shape && span.J))
		{
			builder.append("visibility:hidden;");
		}
		if ((span.d > 1) && !span.a())
		{
			builder.append("mso-ignore:colspan;");
		}
		if (span.m)
		{
			builder.append("mso-ignore:style;");
		}
		if (!shape)
		{
			if (span.K && !span.J )
			{
				builder.append("position: relative;");
			}
			if (span.r())
			{
				if (span.J && span.o )
				{
					builder.append(anz.d(span.j.getHorizontalAlignment()));
					builder.append(";");
				}
				else
				{
					builder.append("text-align: left;");
				}
			}
			// r is written as the right border and s as the bottom border.
			if (span.r != null)
			{
				appendBorder(builder, span.r, 2);
			}
			if (span.s != null)
			{
				appendBorder(builder, span.s, 8);
			}
			if (span.j.hasBorders())
			{
				BorderCollection borders = span.j.d();
				Border border = borders.getByBorderType(4);
				// Looks only when the item's top border has a line style and the sheet's cells.f
				// is non-empty. The walk stops at the first parent item at index c for which b()
				// holds, whether or not it supplies the border. Setting u keeps appendBorderStyles
				// from writing the top border a second time.
				if ((border.getLineStyle() != 0) && (exportContext.c().getCells().f.getCount() > 0))
				{
					// a merged span above that ends on this row takes over its top border
					for (HtmlRowWriter writer = parentWriter; writer != null; writer = writer.parentWriter)
					{
						if (span.c < writer.cellItems.size())
						{
							anj upperSpan = (anj)writer.cellItems.get(span.c);
							if (upperSpan.b())
							{
								if (((upperSpan.l.a.EndRow + 1) == rowIndex) && (upperSpan.s == null))
								{
									appendBorder(builder, border, 4);
									span.u = true;
								}
								break;
							}
						}
					}
				}
				// In vertical-align mode, an item with b() and no r writes its right and left
				// borders here. Setting w and v_2 keeps appendBorderStyles from repeating them.
				if (cellVAlign && ((span.r == null) && span.b()))
				{
					border = borders.getByBorderType(2);
					if (border.getLineStyle() != 0)
					{
						appendBorder(builder, border, 2);
						span.w = true;
					}
					border = borders.getByBorderType(1);
					if (border.getLineStyle() != 0)
					{
						appendBorder(builder, border, 1);
						span.v_2 = true;
					}
				}
			}
		}
		else
		{
			// If any entry in q has a set, the cell becomes relative and transparent.
			// hasRelativeShape then makes appendFontStyles skip the pattern background.
			if ((span.i != 15) && ((span.i != -1) && (span.q != null)))
			{
				for (int i = 0; i < span.q.size(); i++)
				{
					if (((amv)span.q.get(i)).a)
					{
						builder.append("position:relative;background:transparent;");
						hasRelativeShape = true;
						break;
					}
				}
			}
			// Turns off the right and left borders that the style defines for an item with b() and
			// no r.
			if (((!cellVAlign && (span.r == null)) && span.b()) && span.j.hasBorders())
			{
				BorderCollection borders2 = span.j.d();
				if (borders2.getByBorderType(2).getLineStyle() != 0)
				{
					builder.append("border-right:none;");
				}
				if (borders2.getByBorderType(1).getLineStyle() != 0)
				{
					builder.append("border-left:none;");
				}
			}
		}
		// Height comes from p() when m() holds within the row limit, or from o() when m is set and
		// K is not.
		if (span.m() && (span.e <= (exportContext.e() + 1)))
		{
			builder.append("height:");
			builder.append(bii.a(span.p()));
			builder.append("pt;");
		}
		else if (span.m && !span.K)
		{
			builder.append("height:");
			builder.append(bii.a(span.o()));
			builder.append("pt;");
		}
		// For example, in fixed-width mode an item with d=2 gets no CSS width, although
		// appendTdAttributes still writes its width attribute.
		if ((width != 0) && ((fixedWidths || (span.q != null)) && ((span.d == 1) || !fixedWidths)))
		{
			builder.append("width:").append(bii.a(unitConverter.a(width))).append("pt;");
		}
		// The full font, pattern and border CSS is written for m items. A non-shape item gets it
		// only when one of its q entries has a set.
		if (span.m)
		{
			appendFontStyles(span, builder, shape, hasRelativeShape);
		}
		else if (!shape && ((span.i != 15) && ((span.i != -1) && (span.q != null))))
		{
			for (int j = 0; j < span.q.size(); j++)
			{
				if (((amv)span.q.get(j)).a)
				{
					appendFontStyles(span, builder, shape, hasRelativeShape);
					break;
				}
			}
		}
		// When no special background was written and the item's style has pattern 0 and no fill, a
		// patterned row style or column style gets a white background written over it.
		if (!appendBackgroundStyle(span, builder) && ((span.j != null) && ((span.j.getPattern() == 0) && !span.j.isFillApplied())))
		{
			Style rowStyle = null;
			if (row != null)
			{
				rowStyle = row.i();
			}
			if ((rowStyle != null) && (rowStyle.getPattern() != 0))
			{
				builder.append("background:#FFFFFF;");
			}
			else
			{
				Column column = exportContext.c().getCells().getColumns().a;
				// A missing column object gives index -1, which is still passed to d.h.
				int colIndex = (column == null) ? -1 : column.c();
				if (exportContext.c().d.h(colIndex).getPattern() != 0)
				{
					builder.append("background:#FFFFFF;");
				}
			}
		}
		if (span.i())
		{
			builder.append("overflow:hidden;");
		}
		// Hides overflowing wrapped text when its measured C is within 4 of the width. For
		// example, E=60 and C=57 trigger nowrap, because 57 > 56. overflow:hidden is not repeated
		// if i() already wrote it.
		if (exportOwner.q.getHideOverflowWrappedText() &&
			(span.j.isTextWrapped() && (span.C > 0) && (span.C > (span.E - 4))))
		{
			if (!span.i())
			{
				builder.append("overflow:hidden;");
			}
			builder.append("white-space:nowrap;");
		}
		if ((span.e > 1) && (span.j.getHorizontalAlignment() == 1821))
		{
			builder.append("white-space:normal;word-wrap:break-word;");
		}
		if (shape && saveOptions.getExportGridLines())
		{
			builder.append("border:none;");
		}
		if (span.t())
		{
			builder.append("text-decoration:none;");
		}
		if (cellVAlign)
		{
			if (span.J && span.o)
			{
				builder.append(anz.e(span.j.getVerticalAlignment()));
				builder.append(";");
			}
			else
			{
				builder.append("vertical-align:top;");
			}
		}

		// Angles that are not multiples of 90 get a skew of -(90 - angle). For example, 45 gives
		// skew(-45deg), and the shift is half of p() divided by the tangent of be.a(angle).
		int angle = span.j.getRotationAngle();
		if (angle % 90 != 0)
		{
			builder.append("transform:skew(").append(-(90 - angle)).append("deg) ");
			builder.append("translateX(").append(span.p() / 2.0 / Math.tan(com.belvovio.merger.internal.c.a.c.a.b.be.a(angle))).append("pt);");
		}

		// drop an empty style attribute
		if (builder.charAt(builder.length() - 1) == '\'')
		{
			// For example, " id='t3' style='" ends with the quote of the opened attribute, so
			// deleting from length leaves " id='t3'".
			builder.delete(length, length + (builder.length() - length));
		}
		else
		{
			builder.append("'");
		}
		return com.belvovio.merger.internal.c.a.c.b.a.k.a(builder);
	}

	private boolean appendBackgroundStyle(anj cellSpan, StringBuilder builder)
	{
		Color color;
		Style style = cellSpan.j;
		if (style == null)
		{
			return false;
		}
		// Only fills whose r() is 4 or 5 are written here. A return value of false lets
		// buildStyleAttribute fall back to its white-background rule.
		if ((style.r() != 5) && (style.r() != 4))
		{
			return false;
		}
		Color backgroundColor = style.getBackgroundColor();
		Color foregroundColor = style.getForegroundColor();
		int pattern = style.r();
		builder.append(anz.a(color = backgroundColor, foregroundColor, pattern));
		builder.append(anz.g(color, foregroundColor, pattern));
		builder.append(anz.f(color, foregroundColor, pattern));
		builder.append(anz.e(color, foregroundColor, pattern));
		builder.append(anz.d(color, foregroundColor, pattern));
		builder.append(anz.c(color, foregroundColor, pattern));
		builder.append(anz.b(color, foregroundColor, pattern));
		return true;
	}

	private void appendFontStyles(anj cellSpan, StringBuilder builder, boolean isshape, boolean hasRelative) throws Exception
	{
		Style style = cellSpan.j;
		if (null == style)
		{
			return;
		}
		// Collects font, pattern and border CSS in a separate builder and appends it as one
		// string.
		StringBuilder styleBuilder = new StringBuilder(100);

		appendFontStyle(style.getFont(), styleBuilder);

		if (!hasRelative)
		{
			appendPatternStyle(style, styleBuilder);
		}
		if (!isshape)
		{
			appendBorderStyles(cellSpan, style, styleBuilder);
		}
		builder.append(com.belvovio.merger.internal.c.a.c.b.a.k.a(styleBuilder));
	}

	private void appendBorderStyles(anj span, Style style, StringBuilder builder)
	{
		// 0x3f60 gates the whole block. Each side then checks its own bit: 0x400 top, 0x200 right,
		// 0x800 bottom, 0x100 left. Top, right and left are skipped when buildStyleAttribute
		// already wrote them, and are marked as written here. Bottom has no such flag.
		if (style.isModified(0x3f60))
		{
			if (style.isModified(0x400) && !span.u)
			{
				builder.append("border-top:" + anz.a(style, 4, saveOptions.getExportSimilarBorderStyle()) + ";");
				span.u = true;
			}
			if (style.isModified(0x200) && !span.w)
			{
				builder.append("border-right:" + anz.a(style, 2, saveOptions.getExportSimilarBorderStyle()) + ";");
				span.w = true;
			}
			if (style.isModified(0x800))
			{
				builder.append("border-bottom:" + anz.a(style, 8, saveOptions.getExportSimilarBorderStyle()) + ";");
			}
			if (style.isModified(0x100) && !span.v_2)
			{
				builder.append("border-left:" + anz.a(style, 1, saveOptions.getExportSimilarBorderStyle()) + ";");
				span.v_2 = true;
			}
		}
	}

	private void appendPatternStyle(Style style, StringBuilder builder) throws Exception
	{
		String background = "auto";
		String patternColor = "auto";
		String patternName = "";
		String patternImage = "";
		switch (style.getPattern())
		{
			// Pattern 0 writes background none. Pattern 1 uses the foreground colour as a solid
			// background. Any other pattern writes both colours, a named mso-pattern and an inline
			// PNG tile.
			case 0:
				{
					background = "none";
					break;
				}
			case 1:
				{
					if (!style.b.b())
					{
						background = "#" + bii.a(style.getForegroundColor());
					}
					patternName = " none";
					break;
				}
			default:
				{
					if (!style.a_4.b())
					{
						background = "#" + bii.a(style.getBackgroundColor());
					}
					if (!style.b.b())
					{
						patternColor = "#" + bii.a(style.getForegroundColor());
					}
					patternName = " " + xm.b(style.getPattern());
					patternImage = createPatternImage(style);
					break;
				}
		}
		builder.append("background:");
		builder.append(background);
		builder.append(";");
		builder.append("mso-pattern:");
		builder.append(patternColor);
		builder.append(patternName);
		builder.append(";");

		// background-image is added only when createPatternImage produced text.
		if (!"".equals(patternImage))
		{
			builder.append("background-image:url(\"data:image/png;base64,");
			builder.append(patternImage);
			builder.append("\");");
		}
	}

	// Renders the fill pattern to a PNG and returns it as base64.
	private String createPatternImage(Style style) throws Exception
	{
		int hatchStyle = bkr.a(style.getPattern());
		// Both colours are forced to full alpha 0xff. When style.a_4.b() holds, the background
		// becomes white, matching the auto background of appendPatternStyle.
		Color fg = Color.a(0xff, style.getForegroundColor());
		Color bg = Color.a(0xff, style.getBackgroundColor());
		if (style.a_4.b())
		{
			bg = Color.getWhite();
		}
		com.belvovio.merger.internal.c.a.c.a.b.y pattern = new com.belvovio.merger.internal.c.a.c.a.b.y(hatchStyle, fg, bg);
		byte[] buffer = com.belvovio.merger.internal.c.a.c.a.b.ae.a(pattern);
		// pattern.h() is called only after its bytes are taken. The memory stream is closed in
		// finally even when the encoding throws.
		pattern.h();

		com.belvovio.merger.internal.c.a.c.b.a.d.q stream = new com.belvovio.merger.internal.c.a.c.b.a.d.q();
		try
		{
			stream.write(buffer, 0, buffer.length);
			return amv.a(null, stream);
		}
		finally
		{
			if (stream != null)
			{
				stream.close();
			}
		}
	}
	
	private void appendFontStyle(Font font, StringBuilder builder)
	{
		builder.append("font-size:");
		builder.append(bii.a(font.getDoubleSize()));
		builder.append("pt;");
		builder.append("color:#");
		builder.append(bii.a(font.getColor()));
		builder.append(";");
		if (font.isItalic())
		{
			builder.append("font-style:italic;");
		}
		builder.append("font-weight:");
		builder.append(bii.b(font.g()));
		builder.append(";");
		// Produces line-through, underline, "line-through underline" or none. The separate
		// text-line-through and text-underline-style properties follow.
		builder.append("text-decoration:");
		if (font.isStrikeout())
		{
			builder.append("line-through");
		}
		if (font.getUnderline() != 0)
		{
			builder.append(" underline");
		}
		if (!font.isStrikeout() && (font.getUnderline() == 0))
		{
			builder.append("none");
		}
		if (font.isStrikeout())
		{
			builder.append(";text-line-through:single");
		}
		else
		{
			builder.append(";text-line-through:none");
		}
		if (font.getUnderline() != 0)
		{
			builder.append(";text-underline-style:");
			builder.append(ann.a(font.getUnderline()));
		}
		builder.append(";font-family:");
		// When h() is non-zero and generic fonts are on, the configured default font follows the
		// name. Without a default font, h() 1–4 selects serif, sans-serif, monospace or cursive,
		// and anything else falls back to sans-serif. Those cases return early, right after their
		// own semicolon.
		if (font.h() != 0)
		{
			builder.append(quoteString(font.getName()));
			if (saveOptions.getAddGenericFont())
			{
				builder.append(",");
				if ((saveOptions != null) && (saveOptions.getDefaultFontName() != null))
				{
					builder.append(quoteString(saveOptions.getDefaultFontName()) + ";");
				}
				else
				{
					switch (font.h())
					{
						case 1:
							{
								builder.append("serif;");
								return;
							}
						case 2:
							{
								builder.append("sans-serif;");
								return;
							}
						case 3:
							{
								builder.append("monospace;");
								return;
							}
						case 4:
							{
								builder.append("cursive;");
								return;
							}
					}
					builder.append("sans-serif;");
				}
			}
			else
			{
				builder.append(";");
			}
		}
		else
		{
			// When h() is 0, no generic family is added, only the default font when one is
			// configured.
			builder.append(quoteString(font.getName()));
			if (saveOptions.getAddGenericFont())
			{
				builder.append(",");
				if ((saveOptions != null) && (saveOptions.getDefaultFontName() != null))
				{
					builder.append(quoteString(saveOptions.getDefaultFontName()));
				}
			}
			builder.append(";");
		}
	}
	
	static String quoteString(String value)
	{
		// Returns two double quotes when _6.b accepts the value. When amw.a accepts it, the value
		// is wrapped in double quotes. Otherwise it is returned unchanged.
		if (com.belvovio.merger.internal.c.a.c.b.a._6.b(value))
		{
			return "\"\"";
		}
		if (amw.a(value))
		{
			return ("\"" + value + "\"");
		}
		return value;
	}

	private void appendComments(anj span, StringBuilder builder) throws Exception
	{
		// The runs in M are written visibly and the runs in N inside a hidden span. buildCellHtml
		// uses this for rich-text cells.
		if (span.M != null)
		{
			appendTextRuns(builder, span.M, span);
		}
		if (span.N != null)
		{
			builder.append("<span style='display:none'>");
			appendTextRuns(builder, span.N, span);
			builder.append("</span>");
		}
	}

	private void appendTextRuns(StringBuilder builder, ArrayList list, anj block) throws Exception
	{
		int index = 0;
		int count;

		// Trailing-space handling applies only when the horizontal alignment is 259 or 1802.
		boolean isRightAligned = (block.j.getHorizontalAlignment() == 259) ||
			(block.j.getHorizontalAlignment()  == 1802);
		// find the last run that is not blank
		count = list.size() - 1;
		while (count >= 0)
		{
			if (((tg)list.get(count)).a.trim().length() <= 0)
			{
				count--;
				continue;
			}
			break;
		}
		for (int i = 0; i < list.size(); i++)
		{

			tg run = (tg) list.get(i);
			index = -1;
			// A run's font class index comes from exportOwner.d().b keyed by run.b.m(). Runs
			// without a font or without an entry keep -1 and get no font wrapper.
			if ((run.b != null) && exportOwner.d().b.containsKey(run.b.m()))
			{
				index = (Integer)exportOwner.d().b.get(run.b.m());
			}

			String text = run.a;
			// Applies to the last non-blank run and every run after it. For example, with runs
			// "a", "b " and " ", count is 1, so runs 1 and 2 are trimmed.
			boolean isTrailingSpace = isRightAligned && (i >= count);
			appendFormattedRun(builder, run.b, index, text, block, isTrailingSpace);
		}
	}

	private void appendRichText(anj block, StringBuilder builder) throws Exception
	{
		// The optional hidden prefix A and suffix B surround the visible text z. All three sit
		// between one sup or sub pair chosen from the style's font.
		Font font = block.j.i();

		appendScript(builder, font, true);
		if (block.A != null)
		{
			appendHiddenText(block.A, block, builder);
		}
		builder.append(anz.a(block.z, saveOptions.getParseHtmlTagInCell(), exportOwner.c, block.j, block.L, unitConverter, block.a.isRichText()));
		if (block.B != null)
		{
			appendHiddenText(block.B, block, builder);
		}

		appendScript(builder, font, false);
	}

	private void appendHiddenText(String text, anj block, StringBuilder builder) throws Exception
	{
		// Converted with the same settings as visible text, but hidden with display:none.
		builder.append("<span style='display:none'>");
		builder.append(anz.a(
                text, 
                saveOptions.getParseHtmlTagInCell(),
                exportOwner.c, 
                block.j,
                block.L,
                unitConverter, block.a.isRichText()));
		builder.append("</span>");
	}

	private void appendScript(StringBuilder builder, Font font, boolean opening)
	{
		if (font == null)
		{
			return;
		}
		// Superscript wins over subscript. Opening and closing calls must pass the same font for
		// the tags to pair up.
		if (font.isSuperscript())
		{
			builder.append(opening ? "<sup>" : "</sup>");
		}
		else if (font.isSubscript())
		{
			builder.append(opening ? "<sub>" : "</sub>");
		}
	}

	private String buildCellHtml(anj cellSpan, boolean isshape) throws Exception
	{
		if (cellSpan.a == null)
		{
			// An item without a cell is rendered by buildEmptyCellHtml.
			return buildEmptyCellHtml(cellSpan, isshape);
		}
		StringBuilder builder = new StringBuilder(150);
		// The style is built before the td attributes but appended after the data-type attributes.
		// Building it also assigns an id and sets border flags.
		String styleAttribute = buildStyleAttribute(cellSpan, isshape, false);
		appendTdAttributes(builder, cellSpan, true, isshape);
		int textWidth = 0;
		String content = "";
		Cell cell = cellSpan.a;
		int cellWidth = cellSpan.E;
		// Content starts out wrapped in a div whenever the measured C exceeds the width E.
		boolean wrapInDiv = (cellSpan.C > cellSpan.E);
		if (cellSpan.z != null)
		{
			content = cellSpan.z;
			StringBuilder contentBuilder = new StringBuilder(content.length() + 50);
			boolean scaled = false;
			if (cellSpan.j.getShrinkToFit() && !cellSpan.j.isTextWrapped())
			{
				float fullWidth = unitConverter.a(cellSpan.j, cellSpan.z);

				// Shrink-to-fit scales the text by p / fullWidth and shifts it horizontally. For
				// example, p=50 and fullWidth=100 give scale 0.5 and a shift of
				// ((50-100)*0.5/2)/50*100 = -25%. Vertical alignment 0x200 shifts by -50% and
				// 0x210 by +50%; any other alignment shifts by 0.
				if (fullWidth > cellSpan.p)
				{
					if (cellSpan.p > 0f)
					{
						// shrink the text to fit the cell
						float scale = cellSpan.p / fullWidth;
						cell.n();
						contentBuilder.append("<div style='transform:translate(");
						contentBuilder.append(bii.a((float)(((((cellSpan.p - fullWidth) * scale) / 2f) / cellSpan.p) * 100f)));
						contentBuilder.append("%,");

						switch (cellSpan.j.getVerticalAlignment())
						{
							case 0x200:
								contentBuilder.append(bii.a((float)((-scale * 1f) * 100f)));
								break;

							case 0x210:
								contentBuilder.append(bii.a((float)((scale * 1f) * 100f)));
								break;

							default:
								contentBuilder.append(0);
								break;
						}
						contentBuilder.append("%)'>");
						contentBuilder.append("<div style='transform:scale(");
						contentBuilder.append(bii.a(scale));
						contentBuilder.append(")'>");

						scaled = true;
						wrapInDiv = true;
					}
				}
			}

			// A non-zero O pulls the content left by its absolute value in px inside its own div.
			if (cellSpan.O != 0)
			{
				contentBuilder.append("<div style='margin-left:-");
				contentBuilder.append(Math.abs(cellSpan.O));
				contentBuilder.append("px'>");

				wrapInDiv = true;
			}
			appendScript(contentBuilder, cellSpan.j.i(), true);
			// With width 0 the raw text is converted directly. With a positive width, rich-text
			// cells go through their run lists and others through appendRichText, and only then
			// does textWidth take C. A negative width writes no text.
			if (cellWidth == 0)
			{
				contentBuilder.append(anz.a(content,
                    saveOptions.getParseHtmlTagInCell(),
                    exportOwner.c, 
                    cellSpan.j,
                    cellSpan.L, 
                    unitConverter, cellSpan.a.isRichText()));
			}
			else if (cellWidth > 0)
			{

				if (cell.isRichText())
				{
					appendComments(cellSpan, contentBuilder);
				}
				else
				{
					appendRichText(cellSpan, contentBuilder);
				}
					
				textWidth = cellSpan.C;
			}
			appendScript(contentBuilder, cellSpan.j.i(), false);
			if (cellSpan.O != 0)
			{
				contentBuilder.append("</div>");
			}
			if (scaled)
			{
				contentBuilder.append("</div>");
				contentBuilder.append("</div>");
			}
			String html = com.belvovio.merger.internal.c.a.c.b.a.k.a(contentBuilder);

			// Unless _6.b treats the built HTML and the raw text z as the same, the built HTML
			// replaces it. Any '>' in it forces the wrapping div.
			if (!com.belvovio.merger.internal.c.a.c.b.a._6.b(html, content))
			{
				content = html;
				if (content.contains(">"))
				{
					wrapInDiv = true;
				}
			}
		}

		boolean leftPrivate = cellSpan.g();
		boolean clipContent = cellSpan.f();

		appendDataType(builder, cellSpan, styleAttribute);
		if (!com.belvovio.merger.internal.c.a.c.b.a._6.b(styleAttribute))
		{
			builder.append(styleAttribute);
		}
		// A tooltip is added only for text wider than the cell, and only when the style contains
		// overflow or the content holds a hidden span.
		if (saveOptions.getAddTooltipText() && (textWidth > cellWidth))
		{
			if ((styleAttribute.indexOf("overflow") > 0) || (content.indexOf("style='display:none'") > 0))
			{
				builder.append(" title='" + anz.f(cellSpan.y) + "'");
			}
		}
		// Type 0 puts mouse handlers on the td tag before it is closed. Type 2 puts a numbered
		// anchor after the content.
		if (saveOptions.getExportCommentsType() == 0)
		{
			appendCellComment(builder, cellSpan);
		}

		builder.append(">");

		content = rotateText(cellSpan, content);

		// The wrapping div floats right when g() holds. When f() holds it becomes a block with
		// overflow hidden, unless the content already hides overflow.
		if ((leftPrivate && wrapInDiv) || clipContent)
		{
			builder.append("<div style='");

			if (leftPrivate)
			{
				builder.append("float:right");
			}
			if (clipContent)
			{
				if (leftPrivate)
				{
					builder.append(";");
				}
				builder.append("display:block");
				if (!content.contains("overflow:hidden"))
				{
					builder.append(";overflow:hidden");
				}
			}
			builder.append("'>");
		}
		boolean hasHyperlink = false;
		// The anchor is opened only when n() holds. The returned flag says whether an inner font
		// span was also opened, and that span is closed before the anchor.
		if (cellSpan.n())
		{
			hasHyperlink = appendHyperlinkOpen(builder, cellSpan);
		}

		builder.append(content);

		if (saveOptions.getExportCommentsType() == 2)
		{
			appendCellComment(builder, cellSpan);
		}
		if (hasHyperlink)
		{
			builder.append("</span>");
		}
		if (cellSpan.n())
		{
			builder.append("</a>");
		}
		if ((leftPrivate && wrapInDiv) || clipContent)
		{
			builder.append("</div>");
		}

		builder.append("</td>");
		return com.belvovio.merger.internal.c.a.c.b.a.k.a(builder);
	}

	// Wraps the cell content in a div that rotates it by the style's rotation angle.
	private String rotateText(anj cellSpan, String cellContent) throws Exception
	{
		Cell cell = cellSpan.a;
		Style style = cellSpan.j;
		if ((cell == null) || (style == null))
		{
			return cellContent;
		}
		// Angles 0 and 0xff leave the content untouched.
		if ((style.getRotationAngle() == 0) || (style.getRotationAngle() == 0xff))
		{
			return cellContent;
		}
		int textHeight = cellSpan.C;
		// The CSS rotation uses the negated style angle.
		int rotationAngle = -style.getRotationAngle();
		int cellHeight = cvc.a(cellSpan.p(), (double)cvc.a());
		String str = "";
		// Positioning CSS is computed only for vertical alignments 0x210, 0x200 and 0x70a. Other
		// alignments get the rotation alone.
		if (((style.getVerticalAlignment() == 0x210) || ((style.getVerticalAlignment() == 0x200) ||
			(style.getVerticalAlignment() == 0x70a))) && (style.getRotationAngle() != 0))
		{
			com.belvovio.merger.internal.c.a.c.b.a.b.h textSize = cell.a(cellSpan.E, cellHeight, cellSpan.j);
			int sizeWidth = textSize.c();
			int sizeHeight = textSize.b();
			StringBuilder styleBuilder = new StringBuilder();
			int width = cellSpan.q();
			int spanWidth = cellSpan.E;
			double radians = com.belvovio.merger.internal.c.a.c.a.b.be.a(style.getRotationAngle());
			int charWidth = unitConverter.a(cellSpan.j, "#");
			if (sizeWidth > 0)
			{
				// Shrinks the measured height to the lines the text really needs. For example,
				// sizeHeight 80 and charWidth 8 give 5 lines. textHeight 100 over lineWidth 40
				// needs 3 lines, so sizeHeight becomes 80*3/5 = 48.
				int lineWidth = Math.min(sizeWidth, width);
				if ((sizeWidth + charWidth) > width)
				{
					lineWidth = Math.max(sizeWidth, width);
				}
				int lineCount = sizeHeight / (charWidth * 2);
				int neededLines = (textHeight / lineWidth) + (((textHeight % lineWidth) > 0) ? 1 : 0);
				if (((textHeight > 0) && (lineCount > 1)) && (lineCount > neededLines))
				{
					sizeHeight = (sizeHeight * neededLines) / lineCount;
				}
			}
			int lineDivisor = 1;
			// Halves the height used below when the text is just over one line wide, has no <br>,
			// and splits into exactly two parts at spaces.
			if ((((textHeight > width) && (textHeight < (width + charWidth))) && (cellContent.indexOf("<br>") == -1)) && (com.belvovio.merger.internal.c.a.c.b.a._6.d(cellContent, ' ').length == 2))
			{
				lineDivisor = 2;
			}
			// Angles other than ±90 only get a top margin for alignment 0x210, a left margin for
			// wrapped 0x70a text, and a width equal to the cell height when wrapped.
			if ((style.getRotationAngle() != 90) && (style.getRotationAngle() != -90))
			{
				double marginTop = 0.0;
				double marginLeft = 0.0;
				String textAlign = null;
				if (style.getVerticalAlignment() == 0x210)
				{
					marginTop = -spanWidth * Math.cos(radians);
					if (style.isTextWrapped())
					{
						marginTop += (double)(-width / 2);
					}
					textAlign = "left";
				}
				if ((style.getHorizontalAlignment() == 0x70a) && style.isTextWrapped())
				{
					marginLeft = cellHeight / 2 / Math.tan(com.belvovio.merger.internal.c.a.c.a.b.be.a(rotationAngle)) + spanWidth / 2;
				}
				if (marginTop != 0.0)
				{
					styleBuilder.append("margin-top:").append(marginTop).append("px;");
				}
				if (marginLeft != 0.0)
				{
					styleBuilder.append("margin-left:").append(marginLeft).append("px;");
				}
				if (textAlign != null)
				{
					styleBuilder.append("text-align:").append(textAlign).append(";");
				}
				if (style.isTextWrapped())
				{
					styleBuilder.append("width:");
					styleBuilder.append(cellHeight);
					styleBuilder.append("px;");
				}
			}
			else
			{
				// The integer halves drop fractions before widening to double. For example, width
				// 61 and spanWidth 40 give marginLeft 10, not 10.5.
				double marginTop = width / 2;
				if ((rotationAngle % 90) == 0)
				{
					marginTop += (double)(sizeHeight / lineDivisor / 2);
				}
				double marginLeft = (width - spanWidth) / 2;

				if (!style.isTextWrapped())
				{
					if (style.getVerticalAlignment() == 0x210)
					{
						marginTop -= (double)((width - sizeWidth) / 2);
					}
					else if (style.getVerticalAlignment() == 0x70a)
					{
						marginTop = 0.0;
					}
					else if (style.getVerticalAlignment() == 0x200)
					{
						marginTop -= (double)((width + sizeWidth) / 2);
					}
					if (style.getHorizontalAlignment() == 0x70a)
					{
						marginLeft = (sizeWidth - spanWidth) / 2;
					}
					else if (style.getHorizontalAlignment() == 0x700)
					{
						marginLeft = (sizeWidth - spanWidth) / 2;
					}
					else if (style.getHorizontalAlignment() == 0x103)
					{
						marginLeft = (sizeWidth - spanWidth) / 2;
					}
				}
				else if ((style.getVerticalAlignment() == 0x70a) && ((rotationAngle % 90) == 0))
				{
					if (spanWidth > cellHeight)
					{
						marginTop = (double)((spanWidth - cellHeight) / 2);
					}
					else
					{
						marginTop = (width + Math.max(spanWidth, sizeHeight / lineDivisor)) / 2;
					}
				}
				int boxWidth;
				if (style.isTextWrapped())
				{
					boxWidth = width;
				}
				else
				{
					boxWidth = sizeWidth;
				}
				int wrappedLines = 1;
				// Each newline-separated line adds ceil(measured/width) - 1 extra lines, capped at
				// spanWidth / charWidth. For example, lines measuring 130 and 40 with width 60
				// give 2 + 2 + 0 = 4, and a cap of 40/8 = 5 keeps it at 4.
				if (style.isTextWrapped() && !com.belvovio.merger.internal.c.a.c.b.a._6.b(cellSpan.z))
				{
					String[] lines = com.belvovio.merger.internal.c.a.c.b.a._6.d(cellSpan.z, '\n');
					int length = lines.length;
					for (String line : lines)
					{
						length = length + (int)Math.ceil((double)unitConverter.a(cellSpan.j, line) / width) - 1;
					}
					wrappedLines = Math.min(length, spanWidth / charWidth);
				}
				if (style.getRotationAngle() < 0)
				{
					if (style.getHorizontalAlignment() == 0x70a)
					{
						marginTop *= Math.cos(radians);
					}
					if (style.getVerticalAlignment() == 0x70a)
					{
						marginLeft = -((boxWidth / 2) - (charWidth * wrappedLines)) * Math.sin(radians);
					}
				}
				else
				{
					if (style.getVerticalAlignment() == 0x70a)
					{
						marginLeft -= ((spanWidth / 2) - (charWidth * wrappedLines)) * Math.sin(radians);
					}
				}
				styleBuilder.append("width:");
				styleBuilder.append(boxWidth);
				styleBuilder.append("px;");
				if (!com.belvovio.merger.internal.c.a.c.b.a._6.b(cellContent))
				{
					// The px for the height value is supplied by whichever margin string is
					// appended next.
					styleBuilder.append("height:");
					styleBuilder.append(spanWidth);
				}

                if (((style.getVerticalAlignment() == 0x210) || ((style.getVerticalAlignment() == 0x70a) ||
                    (style.getVerticalAlignment() == 0x200))))
                {
                    // Computed margins are written negated. For example, marginTop 40 becomes
                    // margin-top:-40px, and -12 becomes margin-top:12px.
                    if (marginTop >= 0.0)
                    {
                        styleBuilder.append("px;margin-top:-");
                        styleBuilder.append(marginTop);
                    }
                    else
                    {
                        styleBuilder.append("px;margin-top:");
                        styleBuilder.append(Math.abs(marginTop));
                    }
                }
                styleBuilder.append("px;");
                if (marginLeft >= 0.0)
                {
                    styleBuilder.append("margin-left:-");
                    styleBuilder.append(marginLeft);
                }
                else
                {
                    styleBuilder.append("margin-left:");
                    styleBuilder.append(Math.abs(marginLeft));
                }
                styleBuilder.append("px;");
                if (cellSpan.f())
                {
                    styleBuilder.append("overflow:hidden;");
                }
            }
            str = com.belvovio.merger.internal.c.a.c.b.a.k.a(styleBuilder);
		}
		String whiteSpace = "white-space:nowrap;";
		if (style.isTextWrapped())
		{
			whiteSpace = "";
		}
		// Multiples of 90 rotate directly. Other angles rotate by ±90 with half the angle as skew.
		// For example, a style angle of 45 gives rotate(-90deg) skew(-22.5deg). The same transform
		// is repeated under each prefixed property name.
		String transform = "rotate(" + rotationAngle + "deg);";
		if ((rotationAngle % 90) != 0)
		{
			transform = "rotate(" + ((rotationAngle > 0) ? 90 : -90) + "deg) skew(" + (((double)rotationAngle) / 2) + "deg);";
		}
		return (("<div style='" +
			((whiteSpace + str) + "transform: " +
			((((transform + "-o-transform: " +
			transform) + "-webkit-transform: " +
			transform) + "-moz-transform: " +
			transform) + "-ms-transform: " + transform))) + "'>" + cellContent) + "</div>";

	}

	private void appendCellComment(StringBuilder builder, anj cellSpan)
	{
		if (!saveOptions.isExportComments())
		{
			return;
		}
		// The comment is looked up in exportContext.k by the item's G. An item without an entry
		// writes nothing.
		aog comment = (aog) exportContext.k.get(cellSpan.G);
		if (comment == null)
		{
			return;
		}
		if (saveOptions.getExportCommentsType() == 2)
		{
			// The [n] link points at _cells_com_n and carries the name _cells_anchor_n, so each
			// comment can be tied back to its cell.
			int commentIndex = comment.c;

			builder.append("<a  href='#_cells_com_");
			builder.append(commentIndex);
			builder.append("' name='_cells_anchor_");
			builder.append(commentIndex);
			builder.append("'>[");
			builder.append(commentIndex);
			builder.append("]");
			builder.append("</a>");
		}
		else
		{
			// The handlers receive the comment's b, the item's width E, and the writer's row
			// height converted by exportOwner.c().
			builder.append(" onmouseover = \"DisplayComment('");
			builder.append(comment.b);
			builder.append("',");
			builder.append(cellSpan.E);
			builder.append(",");
			double rowHeight = this.getRowHeight();
			builder.append(exportOwner.c().a(rowHeight));
			builder.append(",event)\" ");
			builder.append("onmouseout = \"HiddenComment('");
			builder.append(comment.b);
			builder.append("',event)\" ");
		}
	}

	private void appendDataType(StringBuilder builder, anj cellSpan, String value)
	{
		// Numeric types 2 and 4 get x:num when the shown text z differs from y. Types 0x10 and
		// 0x20 are centred and get x:err. All other types get x:str under the conditions below.
		// None of these x: attributes is written when exportOwner.a() is true.
		switch (cellSpan.L)
		{
			case 2:
			case 4:
				{

					if (cellSpan.y != null)
					{
						if (cellSpan.j.getHorizontalAlignment() == 0x700)
						{
							builder.append(" align='right'");
						}
						if (!com.belvovio.merger.internal.c.a.c.b.a._6.b(cellSpan.z, cellSpan.y) && !exportOwner.a())
						{
							builder.append(" x:num='").append(cellSpan.y).append("'");
						}
					}
					break;
				}
			case 0x10:
			case 0x20:
				{
					builder.append(" align='center'");
					if (!exportOwner.a())
					{
						builder.append(" x:err='").append(cellSpan.y).append("'");
					}
					break;
				}
			default:
				{
					String text = cellSpan.y;
					// x:str is written when there are no hidden parts and z differs from y, or
					// when a formula exists, the angle is not 0xff, and y starts with '='.
					if (((((cellSpan.B == null) &&
						(cellSpan.A == null)) &&
						!com.belvovio.merger.internal.c.a.c.b.a._6.b(cellSpan.z, cellSpan.y)) ||
						((cellSpan.x != null) &&
						((cellSpan.j.getRotationAngle() != 0xff) &&
						((null != text) && ((text.length() > 0) && (text.charAt(0) == '='))))))
						&& !exportOwner.a())
					{
						builder.append(" x:str='").append(anz.f(cellSpan.y)).append("'");
					}
					break;
				}
		}
		String formula = cellSpan.x;
		// Formulas are written only when formula export is on. Array formulas also get
		// x:arrayrange with the item's G.
		if (saveOptions.getExportFormula() && ((formula != null) && ((formula.length() > 0) && !exportOwner.a())))
		{
			if (cellSpan.a.isArrayFormula())
			{
				builder.append(" x:arrayrange='" + cellSpan.G + "'");
			}
			builder.append(" x:fmla='").append(anz.d(formula)).append("'");
		}
	}

	private boolean appendHyperlinkOpen(StringBuilder builder, anj cellSpan)
	{
		boolean hasFontSpan = false;
		String str;
		// With both D and t, an empty anchor named D comes first and the link itself is named t.
		// Otherwise the link takes D, or t when D is null.
		if ((cellSpan.D != null) && (cellSpan.t != null))
		{
			builder.append("<a name=\"");
			builder.append(cellSpan.D);
			builder.append("\"></a>");
			str = cellSpan.t;
		}
		else
		{
			str = (cellSpan.D == null) ? cellSpan.t : cellSpan.D;
		}

		builder.append("<a ");
		if (str != null)
		{
			builder.append("name=\"");
			builder.append(str);
			builder.append("\" ");
		}

		if (cellSpan.k_2 != null)
		{
			int type = -1;
			int colonIndex = -1;
			String hyperlinkUrl = this.getHyperlinkUrl(cellSpan.k_2);
			colonIndex = hyperlinkUrl.indexOf(':');
			type = cellSpan.k_2.a(exportOwner.i.getWorksheets());
			builder.append("href=\"");
			if ((type == 1) && ((colonIndex <= 1) && ((colonIndex != -1) || hyperlinkUrl.startsWith("\\\\"))))
			{
				builder.append("file:///");
			}
			else if (exportOwner.n && (type == 1))
			{
				builder.append("../");
			}
			builder.append(escapeAttribute(hyperlinkUrl));
			builder.append("\" ");
			if (cellSpan.I)
			{
				builder.append("style='text-decoration:none;' ");
			}
			if ((type == 0) || (type == 1))
			{
				builder.append("target=\"");
				String target = anz.i(saveOptions.getLinkTargetType());
				builder.append(target);
				builder.append("\"");

			}
		}
		builder.append(">");

		// Items whose i is not 15 or -1 get an inner span with the cell's font CSS. The true
		// return tells buildCellHtml to close it.
		if ((cellSpan.i != 15) && (cellSpan.i != -1))
		{
			hasFontSpan = true;
			builder.append("<span style='");
			appendFontStyle(cellSpan.j.getFont(), builder);
			builder.append("'>");
		}
		return hasFontSpan;
	}

	private void appendBorder(StringBuilder builder, Border border, int flags)
	{
		// Flags 1, 2, 4 and 8 select the left, right, top and bottom property. Any other value
		// writes nothing at all.
		switch (flags)
		{
			case 1:
				{
					builder.append("border-left:");
					break;
				}
			case 2:
				{
					builder.append("border-right:");
					break;
				}
			case 4:
				{
					builder.append("border-top:");
					break;
				}
			case 8:
				{
					builder.append("border-bottom:");
					break;
				}
			default:
				{
					return;
				}
		}
		String str = anz.a(border.getLineStyle(), saveOptions.getExportSimilarBorderStyle());
		builder.append(str);
		// A line style other than none gets windowtext when border.a.b() holds, and the border's
		// hex colour otherwise.
		if (!"none".equals(str))
		{
			if (border.a.b())
			{
				builder.append(" windowtext;");
			}
			else
			{
				builder.append(" #");
				builder.append(bii.a(border.getColor()));
				builder.append(";");
			}
		}
		else
		{
			builder.append(";");
		}
	}

	private String getHyperlinkUrl(Hyperlink hyperlink)
	{
		String address = null;
		CellArea area = null;
		// One-element arrays receive the address and area found by anz.a.
		String[] addresses = new String[] { address };
		CellArea[] areas = new CellArea[] { area };

		boolean isInternal = anz.a(exportOwner.i.getWorksheets(), hyperlink, addresses, areas);
		address = addresses[0];
		area = areas[0];

		// A non-internal link with no address and an area of exactly 1,1,0,0 becomes a fragment
		// built from the raw address.
		if (!isInternal && ((address == null) && ((area.StartColumn == 1) && ((area.StartRow == 1) && ((area.EndColumn == 0) && (area.EndRow == 0))))))
		{
			return ("#" + hyperlink.getAddress());
		}
		NameCollection names = exportOwner.i.getWorksheets().getNames();
		if (isInternal)
		{
			// The address is cleared when _6.b matches it with the current sheet's name.
			if (com.belvovio.merger.internal.c.a.c.b.a._6.b(address, exportContext.c().getName()))
			{
				address = "";
			}

			String cellUrl = "";

            // An address without '!' is treated as a name and resolved through indexOfName and
            // getNameText. Otherwise the fragment comes from anz.a(area). exportOwner.b supplies
            // the prefix for the sheet address.
            cellUrl = hyperlink.getAddress().indexOf('!') == -1 ? "#" + this.getNameText(names, this.indexOfName(names, hyperlink.getAddress()))
                : anz.a(area);
			return (exportOwner.b(address) + cellUrl);
		}

		int count = names.getCount();
		// Other links are matched against each name's full text and text. A name with a range gets
		// exportOwner.b of that range's b() before the fragment. With no match, the address is
		// returned as-is, or the display text when the address is null.
		for (int i = 0; i < count; i++)
		{
			Name name = names.get(i);
			if ((hyperlink.getAddress() != null) && (hyperlink.getAddress().equals(name.getFullText()) || hyperlink.getAddress().equals(name.getText())))
			{
				Range refersToRange = name.getRange(false);
				String nameText = this.getNameText(names, i);

				if (refersToRange != null)
				{
					return (exportOwner.b(refersToRange.b()) + "#" + nameText);
				}
				return ("#" + nameText);
			}
		}
		return (hyperlink.getAddress() == null) ? hyperlink.getTextToDisplay() : hyperlink.getAddress();
	}

	private static String escapeAttribute(String value)
	{
		// & is replaced first, so the entities added by the later replacements are not escaped
		// again. For example, a<b"c becomes a&lt;b&quot;c.
		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("'", "&#39;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private int indexOfName(NameCollection names, String address)
	{
		int count = names.getCount();
		for (int i = 0; i < count; i++)
		{
			Name name = names.get(i);
			// Returns the first name whose text is exactly equal to the address, or -1 when none
			// is.
			if (name.getText().equals(address) )
			{
				return i;
			}
		}
		return -1;
	}

	// Returns the text of the first name that refers to the same range as the name at the index.
	private String getNameText(NameCollection names, int index)
	{
		Name item = names.get(index);
		Range refersToRange = item.getRange(false);
		if (refersToRange == null)
		{
			return item.getText();
		}
		String refersTo = refersToRange.getRefersTo();
		// Only names before the index are compared, so the lowest-index name with the same
		// refersTo wins. For example, if names 0 and 3 refer to the same range, index 3 yields
		// name 0's text. A name without a range returns its own text.
		for (int i = 0; i < index; i++)
		{
			Name otherName = names.get(i);
			Range otherRange = otherName.getRange(false);
			if ((otherRange != null) && refersTo.equals(otherRange.getRefersTo()))
			{
				return names.get(i).getText();
			}
		}
		return item.getText();
	}

	private void appendFormattedRun(StringBuilder builder, Font runFont, int index, String text, anj span, boolean isTrailingSpace) throws Exception
	{
		// A known font index wraps the run in a font element with the class prefix plus "font"
		// plus the index. Its inline text-decoration is built the same way as in appendFontStyle.
		if (index != -1)
		{
			builder.append("<font class=\"");
			builder.append(saveOptions.getCellCssPrefix());
			builder.append("font");
			builder.append(bii.b(index));
			builder.append("\" style=\"text-decoration: ");
			if (runFont.isStrikeout())
			{
				builder.append("line-through");
			}
			if (runFont.getUnderline() != 0)
			{
				builder.append(" underline");
			}
			if (!runFont.isStrikeout() && (runFont.getUnderline() == 0))
			{
				builder.append("none");
			}
			builder.append(";\">");
			if (runFont.isSuperscript())
			{
				builder.append("<sup>");
			}
			else if (runFont.isSubscript())
			{
				builder.append("<sub>");
			}
		}
		// trailing spaces are trimmed and written as hidden non-breaking spaces
		int trimmedCount = 0;
		if (isTrailingSpace)
		{
			String original = text;
			text = com.belvovio.merger.internal.c.a.c.b.a._6.a(text);
			// For example, if _6.a turns 5 characters into 3, two hidden &nbsp; are written.
			trimmedCount = original.length() - text.length();
		}
		
		builder.append(anz.a(text,
			saveOptions.getParseHtmlTagInCell(),
			exportOwner.c,
			span.j,
			span.L,
			unitConverter, span.a.isRichText()));
		if (index != -1)
		{
			if (runFont.isSuperscript())
			{
				builder.append("</sup>");
			}
			else if (runFont.isSubscript())
			{
				builder.append("</sub>");
			}
			// With a font wrapper, the hidden spaces go inside the font element after the sup or
			// sub is closed. Without one, they follow the text directly.
			if (trimmedCount > 0)
			{
				builder.append("<span style='display:none'>");
				while (trimmedCount-- > 0)
				{
					builder.append("&nbsp;");
				}
				builder.append("</span>");
			}
			builder.append("</font>");
		}
		else if (trimmedCount > 0)
		{
			builder.append("<span style='display:none'>");
			while (trimmedCount-- > 0)
			{
				builder.append("&nbsp;");
			}
			builder.append("</span>");
		}
	}

	private String buildEmptyCellHtml(anj span, boolean shape) throws Exception
	{
		StringBuilder builder = new StringBuilder(50);
		// The style is built with the given shape mode, but the td attributes always use non-shape
		// mode. An item with t gets an empty named anchor inside the cell.
		String style = buildStyleAttribute(span, shape, false);
		appendTdAttributes(builder, span, true, false);
		builder.append(style);
		builder.append(">");
		if (span.t != null)
		{
			builder.append("<a name=\"");
			builder.append(span.t);
			builder.append("\">");
			builder.append("</a>");
		}

		builder.append("</td>");
		
		return com.belvovio.merger.internal.c.a.c.b.a.k.a(builder);
	}


	boolean hasPendingCells()
	{
		// Only the four side lists count here. pendingCells is never consulted.
		return (leftCells != null && leftCells.size() != 0
			|| rightCells != null && rightCells.size() != 0
			|| topCells != null && topCells.size() != 0
			|| bottomCells != null && bottomCells.size() != 0);
	}


	boolean isEmptyRow()
	{
		// A writer with no row, no items and empty side lists is empty.
		if (row == null
			&& cellItems.size() == 0
			&& (leftCells == null || leftCells.size() == 0)
			&& (rightCells == null || rightCells.size() == 0)
			&& (topCells == null || topCells.size() == 0)
			&& (bottomCells == null || bottomCells.size() == 0))
		{
			return true;
		}
		// With forced merging, a blank row with no data cell also counts as empty, unless one of
		// its items has a non-empty q.
		if (saveOptions.getMergeEmptyTdForcely() && row != null && row.isBlank() && row.getFirstDataCell() == null)
		{
			for (int i = 0; i < cellItems.size(); i++)
			{
				anj span = (anj)cellItems.get(i);
				if (span.q != null && span.q.size() > 0)
				{
					return false;
				}
			}
			return true;
		}
		return false;
	}

	double getRowHeight()
	{
		// For example, rowIndex 4 with rowCount 3 asks the row collection for rows 4 to 6.
		int endRow = rowIndex + rowCount - 1;

		return exportContext.c().getCells().getRows().b.b(rowIndex, endRow);
	}

	Row findRow(int index, int rowIndex)
	{
		Row row = null;
		RowCollection rows = exportContext.c().getCells().getRows();
		// With index -1 the lookup is delegated to rows.a.
		if (index == -1)
		{
			return rows.a(rowIndex, true, false, false);
		}
		// Otherwise, scans forward from the given position and stops with null at the first row
		// past rowIndex, so it relies on rows being ordered by index. For example, starting over
		// rows 3, 5 and 8 while looking for 6 stops at 8.
		for (; index < rows.getCount(); index++)
		{
			row = rows.getRowByIndex(index);
			if (row.getIndex() == rowIndex)
			{
				return row;
			}
			if (row.getIndex() > rowIndex)
			{
				return null;
			}
		}
		return null;
	}
}
