/*
 * Maps numeric file format ids to page loader instances and resolves the one used for a request.
 * The table is filled once per registry in applyLayout, which the constructor calls, and
 * getHandler only reads it. Each id gets its own loader object from a new...Handler method, even
 * when several ids share a loader class.
 */
package com.belvovio.merger.core.pageloader;

import com.belvovio.merger.core.internaldomain.formats.FormatNames;
import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

final class PageLoaderRegistry extends LayoutHelperBase
{
	public PageLoaderRegistry()
	{
		super();
		// The call stays after super() in the constructor body because the handlers field
		// initializer runs only once the super constructor returns, so this is the first point at
		// which the table exists.
		applyLayout();
	}

	// File format id -> page loader
	private final IGenericDictionary<Long, PageLoader2> handlers = new Dictionary<Long, PageLoader2>();

	/**
	 * Every id from 0 through 53 is registered, plus 56 and 59; ids such as 54, 55, 57, 58,
	 * anything above 59 or any negative id have no entry and make getHandler throw. Each id is
	 * added once, and ranges share a class, e.g. 0 through 13 all get a PdfPageLoader.
	 */
	@Override
	protected void applyLayout()
	{
		handlers.addItem(29L, newCellsHandler());
		handlers.addItem(30L, newCellsHandler());
		handlers.addItem(31L, newCellsHandler());
		handlers.addItem(33L, newCellsHandler());
		handlers.addItem(32L, newFixedLayoutHandler());
		handlers.addItem(0L, newPdfHandler());
		handlers.addItem(1L, newPdfHandler());
		handlers.addItem(2L, newPdfHandler());
		handlers.addItem(3L, newPdfHandler());
		handlers.addItem(4L, newPdfHandler());
		handlers.addItem(5L, newPdfHandler());
		handlers.addItem(6L, newPdfHandler());
		handlers.addItem(7L, newPdfHandler());
		handlers.addItem(8L, newPdfHandler());
		handlers.addItem(9L, newPdfHandler());
		handlers.addItem(10L, newPdfHandler());
		handlers.addItem(11L, newPdfHandler());
		handlers.addItem(12L, newPdfHandler());
		handlers.addItem(13L, newPdfHandler());
		handlers.addItem(20L, newSpreadsheetHandler());
		handlers.addItem(21L, newSpreadsheetHandler());
		handlers.addItem(22L, newSpreadsheetHandler());
		handlers.addItem(23L, newSpreadsheetHandler());
		handlers.addItem(27L, newSpreadsheetHandler());
		handlers.addItem(24L, newSpreadsheetHandler());
		handlers.addItem(25L, newSpreadsheetHandler());
		handlers.addItem(26L, newSpreadsheetHandler());
		handlers.addItem(28L, newSpreadsheetHandler());
		handlers.addItem(14L, newSlidesHandler());
		handlers.addItem(16L, newSlidesHandler());
		handlers.addItem(15L, newSlidesHandler());
		handlers.addItem(17L, newSlidesHandler());
		handlers.addItem(18L, newSlidesHandler());
		handlers.addItem(19L, newSlidesHandler());
		handlers.addItem(34L, newPageHandler());
		handlers.addItem(35L, newPageHandler());
		handlers.addItem(36L, newPageHandler());
		handlers.addItem(37L, newPageHandler());
		handlers.addItem(38L, newPageHandler());
		handlers.addItem(39L, newPageHandler());
		handlers.addItem(40L, newPageHandler());
		handlers.addItem(41L, newPageHandler());
		handlers.addItem(42L, newPageHandler());
		handlers.addItem(43L, newWordsHandler());
		handlers.addItem(44L, newImageHandler());
		handlers.addItem(45L, newImageHandler());
		handlers.addItem(49L, newImageHandler());
		handlers.addItem(50L, newImageHandler());
		handlers.addItem(46L, newImageHandler());
		handlers.addItem(47L, newTiffHandler());
		handlers.addItem(48L, newTiffHandler());
		handlers.addItem(51L, newImageHandler());
		handlers.addItem(52L, newImageHandler());
		handlers.addItem(53L, newGraphicsHandler());
		handlers.addItem(56L, newGraphicsHandler());
		handlers.addItem(59L, newPlaceholderHandler());
	}

	public final PageLoader2 getHandler(long fileFormat) throws Exception
	{
		// The check comes first so an unknown id yields FileTypeNotSupportedException with the
		// format's name from FormatNames; for example 54 throws, while 44 returns an
		// ImagePageLoader.
		if (!handlers.containsKey(fileFormat))
		{
			throw new FileTypeNotSupportedException(StringExtensions.format(
					"Requested document operation for '{0}' document type is not supported",
					FormatNames.getFormatName(fileFormat)));
		}

		// The returned loader belongs to this registry, and DocumentPageReader builds a registry
		// per call, so loaders are not reused across reads.
		return handlers.get_Item(fileFormat);
	}

	private PageLoader2 newImageHandler()
	{
		return new ImagePageLoader();
	}

	private PageLoader2 newGraphicsHandler()
	{
		return new GraphicsPageLoader();
	}

	private PageLoader2 newTiffHandler()
	{
		return new TiffPageLoader();
	}

	private PageLoader2 newCellsHandler()
	{
		return new CellsPageLoader();
	}

	private PageLoader2 newPdfHandler()
	{
		return new PdfPageLoader();
	}

	private PageLoader2 newSlidesHandler()
	{
		return new SlidesPageLoader();
	}

	private PageLoader2 newSpreadsheetHandler()
	{
		return new SpreadsheetPageLoader();
	}

	private PageLoader2 newPageHandler()
	{
		return new PageLoader();
	}

	private PageLoader2 newWordsHandler()
	{
		return new WordsPageLoader();
	}

	private PageLoader2 newPlaceholderHandler()
	{
		return new PlaceholderPageLoader();
	}

	private PageLoader2 newFixedLayoutHandler()
	{
		return new FixedLayoutPageLoader();
	}
}
